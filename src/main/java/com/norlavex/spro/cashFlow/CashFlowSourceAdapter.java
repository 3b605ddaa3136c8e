/*
 * Shows a list of cash flow sources in a spinner, labelling each row with the source name and then
 * the value of getBalance() in parentheses, joined by plain string concatenation with no other
 * formatting. The source object is set as the tag of the row's text view, so a selection handler
 * can read it back from the row.
 */
package com.norlavex.spro.cashFlow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CashFlowSource;

import java.util.List;

public class CashFlowSourceAdapter extends ArrayAdapter<CashFlowSource> {

    public CashFlowSourceAdapter(Context context, List<CashFlowSource> values) {
        // Layout id 0 is passed because both getView and getDropDownView inflate the row layout
        // themselves.
        super(context, 0, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashFlowSource cashFlowSource = getItem(position);

        // A row is inflated only when there is no recycled view; a reused row has its text and tag
        // replaced for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView sourceTextView = (TextView) convertView.findViewById(R.id.sptextView);
        // The balance shown is whatever the source object held when this row was bound; the row
        // changes only when the spinner asks for it again.
        sourceTextView.setText(cashFlowSource.getCashSourceName() + "(" + cashFlowSource.getBalance() + ")");
        sourceTextView.setTag(cashFlowSource);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CashFlowSource cashFlowSource = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView sourceTextView = (TextView) convertView.findViewById(R.id.sptextView);
        sourceTextView.setText(cashFlowSource.getCashSourceName() + "(" + cashFlowSource.getBalance() + ")");
        sourceTextView.setTag(cashFlowSource);
        return convertView;
    }

}
