/*
 * Shows SalesGroup entries in a spinner, labelling every row with the group's name for the closed
 * spinner and for the drop-down alike. Both view methods inflate and fill one shared layout
 * identically, so edits to one normally belong in the other too. Each row's TextView carries its
 * SalesGroup as the tag.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesGroup;

import java.util.List;

public class SalesGroupSpinnerAdapter extends ArrayAdapter<SalesGroup> {

    /**
     * Resource id 0 goes to ArrayAdapter because the overrides below inflate rows themselves; the
     * list backs getItem and getCount.
     */
    public SalesGroupSpinnerAdapter(Context context, List<SalesGroup> salesGroup) {
        super(context, 0, salesGroup);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SalesGroup salesGroup = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // The row takes layout params from parent but is not attached, leaving that to the
            // spinner; a recycled convertView is reused as is and only refilled.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(salesGroup.getName());
        // With the SalesGroup on the tag, code holding the view can recover the object directly.
        sptextView.setTag(salesGroup);

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Builds drop-down rows exactly as getView builds the selected one.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SalesGroup salesGroup = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(salesGroup.getName());
        sptextView.setTag(salesGroup);

        // Return the completed view to render on screen
        return convertView;
    }

}
