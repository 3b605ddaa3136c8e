/*
 * Feeds a list of LocationCompanyM objects to a spinner, showing each item's name in the single
 * TextView of custom_spinner_list_item. getView and getDropDownView share the same logic for the
 * closed view and the drop-down rows. Each reuses a recycled view when one is given. Each also
 * tags the TextView with the item, so a selection handler can read the object back.
 */
package com.norlavex.spro.locationEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LocationCompanyM;

import java.util.List;

public class LocationCompanySpinnerAdapter extends ArrayAdapter<LocationCompanyM> {
    public LocationCompanySpinnerAdapter(Context context, List<LocationCompanyM> users) {
        // Resource id 0 is passed because both view methods inflate their own layout;
        // ArrayAdapter's default view creation is never relied on.
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationCompanyM user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // The layout is inflated with attachToRoot false, because the Spinner adds the
            // returned view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        tvName.setText(user.getName());
        // The tag carries the whole LocationCompanyM, so callers can recover its fields from the
        // view without indexing the list.
        tvName.setTag(user);
        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * This method is overridden because the adapter was built with no layout resource. Without it,
     * the drop-down rows would fall back to ArrayAdapter's default inflation.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationCompanyM user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        tvName.setText(user.getName());
        tvName.setTag(user);
        // Return the completed view to render on screen
        return convertView;
    }
}
