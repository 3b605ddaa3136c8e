/*
 * Shows a list of cash flow accounts in a spinner, with each account's name in a
 * custom_spinner_list_item row, both in the closed spinner and in its drop-down list. Each row's
 * text view also holds the account object as its tag, so a selection listener can read the chosen
 * account straight from the clicked view.
 */
package com.norlavex.spro.cashFlow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CashFlowAccount;

import java.util.List;

public class AccountsSpinnerAdapter extends ArrayAdapter<CashFlowAccount> {

    /**
     * Passes 0 as the layout resource because both view methods below inflate their own row layout
     * and never use the superclass's default inflation.
     */
    public AccountsSpinnerAdapter(Context context, List<CashFlowAccount> values) {
        super(context, 0, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashFlowAccount cashFlowAccount = getItem(position);

        // A recycled row is reused as it is, and only a null view is inflated; the text and tag
        // are then overwritten for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView accountTextView = (TextView) convertView.findViewById(R.id.sptextView);
        accountTextView.setText(cashFlowAccount.getAccountName());
        accountTextView.setTag(cashFlowAccount);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Binds exactly as getView does, so the drop-down rows show and tag the account the same
        // way.
        CashFlowAccount cashFlowAccount = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView accountTextView = (TextView) convertView.findViewById(R.id.sptextView);
        accountTextView.setText(cashFlowAccount.getAccountName());
        accountTextView.setTag(cashFlowAccount);
        return convertView;
    }

}
