/*
 * Adapts a list of LeaveType items for a spinner. The closed view and each drop-down row inflate
 * custom_spinner_list_item, show the type's name and tag the text view with the type, so the
 * leave screen reads the chosen type from the view's tag.
 */
package com.norlavex.spro.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LeaveType;

import java.util.List;

public class LeaveTypeSpinnerAdapter extends ArrayAdapter<LeaveType> {

    public LeaveTypeSpinnerAdapter(Context context, List<LeaveType> leaveTypes) {
        super(context, 0, leaveTypes);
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
        LeaveType leaveType = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = convertView.findViewById(R.id.sptextView);
        textview.setText(leaveType.getName());
        textview.setTag(leaveType);
        return convertView;
    }
}
