/*
 * Adapts a list of LocationM items for a spinner. Both the closed view and each drop-down row
 * inflate custom_spinner_list_item, show the item's name and tag the text view with the item
 * itself. Code reading the selection can get the object back from the view's tag.
 */
package com.norlavex.spro.locationEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LocationM;

import java.util.List;

public class LocationMasterSpinnerAdapter extends ArrayAdapter<LocationM> {

    public LocationMasterSpinnerAdapter(Context context, List<LocationM> locationMs) {
        // The resource id 0 is never used, because both view methods inflate their own layout.
        super(context, 0, locationMs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationM locationM = getItem(position);

        // Reuses a recycled row when the spinner passes one, and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);
        textview.setText(locationM.getName());
        // The tag carries the whole LocationM, so a listener can read it from the view without
        // going back to the list.
        textview.setTag(locationM);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationM locationM = getItem(position);

        // Same recycling and binding as getView, applied to the open drop-down list.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);

        textview.setText(locationM.getName());
        textview.setTag(locationM);
        return convertView;
    }
}
