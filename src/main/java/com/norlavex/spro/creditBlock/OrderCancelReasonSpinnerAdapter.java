/*
 * Adapts a list of OrderCancelReason items for a spinner. The closed view and each drop-down row
 * inflate custom_spinner_list_item, show the reason's name and tag the text view with the reason,
 * so a listener can read the chosen reason from the view's tag or from the selected item.
 */
package com.norlavex.spro.creditBlock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OrderCancelReason;

import java.util.List;

public class OrderCancelReasonSpinnerAdapter extends ArrayAdapter<OrderCancelReason> {

    public OrderCancelReasonSpinnerAdapter(Context context, List<OrderCancelReason> reasons) {
        super(context, 0, reasons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        OrderCancelReason reason = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = convertView.findViewById(R.id.sptextView);
        textview.setText(reason.getName());
        textview.setTag(reason);
        return convertView;
    }
}
