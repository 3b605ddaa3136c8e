/*
 * Renders each MainDepot as one custom_spinner_list_item row showing the depot name, in both the
 * closed view and the drop-down. Each row's text view also carries its MainDepot as a tag, which
 * OutOfStockDepotFragment reads back in its item-click handler to learn which depot was tapped.
 */
package com.norlavex.spro.outOfStock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MainDepot;

import java.util.ArrayList;

public class MainDepotSpinnerAdapter extends ArrayAdapter<MainDepot> {

    public MainDepotSpinnerAdapter(Context context, ArrayList<MainDepot> users) {
        // The resource id passed up is 0 because both view methods inflate their own layout rather
        // than letting ArrayAdapter inflate one.
        super(context, 0, users);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        MainDepot mainDepot = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvCategoryName = (TextView)convertView.findViewById(R.id.sptextView);

        tvCategoryName.setText(mainDepot.getDepotName());

        // A reused view gets its tag overwritten here, so it never keeps pointing at the depot of
        // a row it showed before.
        tvCategoryName.setTag(mainDepot);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same binding as getView, so the open drop-down rows are drawn and tagged exactly like
        // the selected row.
        MainDepot mainDepot = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvCategoryName = (TextView)convertView.findViewById(R.id.sptextView);

        tvCategoryName.setText(mainDepot.getDepotName());

        tvCategoryName.setTag(mainDepot);
        // Return the completed view to render on screen
        return convertView;
    }
}
