/*
 * Adapts a list of LocationSectionM items for a spinner. Both the closed view and each drop-down
 * row inflate custom_spinner_list_item, set the item's name as text and store the item as the text
 * view's tag. A selection listener can then recover the section object straight from the view.
 */
package com.norlavex.spro.locationEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LocationSectionM;

import java.util.List;

public class LocationSectionSpinnerAdapter extends ArrayAdapter<LocationSectionM> {

    public LocationSectionSpinnerAdapter(Context context, List<LocationSectionM> locationSectionMs) {
        // Passes 0 as the layout resource, which goes unused because both overrides inflate their
        // own row layout.
        super(context, 0, locationSectionMs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationSectionM locationSectionM = getItem(position);

        // Reuses a recycled row when one is passed in, so inflation happens only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);

        textview.setText(locationSectionM.getName());
        // Tagging with the whole LocationSectionM lets code holding the view read the selected
        // section without indexing the list.
        textview.setTag(locationSectionM);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationSectionM locationSectionM = getItem(position);

        // Drop-down rows use the same layout and binding as the closed spinner view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);

        textview.setText(locationSectionM.getName());
        textview.setTag(locationSectionM);
        return convertView;
    }
}
