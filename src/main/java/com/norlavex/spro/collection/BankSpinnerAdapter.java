/*
 * Adapts a list of Bank items for a spinner. The closed view and each drop-down row inflate
 * custom_spinner_list_item, show the bank's name and tag the text view with the bank, so a
 * listener can read the chosen bank from the view's tag or from the selected item.
 */
package com.norlavex.spro.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Bank;

import java.util.List;

public class BankSpinnerAdapter extends ArrayAdapter<Bank> {

    public BankSpinnerAdapter(Context context, List<Bank> banks) {
        super(context, 0, banks);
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
        Bank bank = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = convertView.findViewById(R.id.sptextView);
        textview.setText(bank.getName());
        textview.setTag(bank);
        return convertView;
    }
}
