/*
 * Shows a list of cash flow move types in a spinner, labelling each row with the move name
 * followed by its id in parentheses, so a name Sale with id 4 reads Sale(4). It uses the same row
 * layout and text view as the account adapter. The move type object is stored as the text view's
 * tag, so callers can get it back from a selected view.
 */
package com.norlavex.spro.cashFlow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CashFlowMoveType;

import java.util.List;

public class CashFlowMoveTypeAdapter extends ArrayAdapter<CashFlowMoveType> {

    public CashFlowMoveTypeAdapter(Context context, List<CashFlowMoveType> values) {
        // The superclass never inflates layout id 0 here, because both overrides inflate
        // custom_spinner_list_item themselves.
        super(context, 0, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashFlowMoveType cashFlowMoveType = getItem(position);

        // Only a null convertView is inflated; a recycled row gets fresh text and a fresh tag for
        // this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView flowTextView = (TextView) convertView.findViewById(R.id.sptextView);
        flowTextView.setText(cashFlowMoveType.getCashMoveName() + "(" + cashFlowMoveType.getCashMoveId() + ")");
        flowTextView.setTag(cashFlowMoveType);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same label and tag as getView, so the open list and the closed spinner match.
        CashFlowMoveType cashFlowMoveType = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView flowTextView = (TextView) convertView.findViewById(R.id.sptextView);
        flowTextView.setText(cashFlowMoveType.getCashMoveName() + "(" + cashFlowMoveType.getCashMoveId() + ")");
        flowTextView.setTag(cashFlowMoveType);
        return convertView;
    }

}
