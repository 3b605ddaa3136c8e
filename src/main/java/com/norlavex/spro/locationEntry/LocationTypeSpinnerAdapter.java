/*
 * Adapts a list of LocationTypeM items for a spinner. The closed view and each drop-down row
 * inflate custom_spinner_list_item, display the type's name and tag the text view with the type
 * object. A listener can read the chosen type from the view's tag.
 */
package com.norlavex.spro.locationEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LocationTypeM;

import java.util.List;

public class LocationTypeSpinnerAdapter extends ArrayAdapter<LocationTypeM> {

    public LocationTypeSpinnerAdapter(Context context, List<LocationTypeM> locationTypeMs) {
        // The 0 layout id is never used, because getView and getDropDownView inflate the row
        // layout themselves.
        super(context, 0, locationTypeMs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationTypeM locationTypeM = getItem(position);

        // A recycled row is reused when available; a new one is inflated only when convertView is
        // null.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);

        textview.setText(locationTypeM.getName());
        // The tag holds the LocationTypeM itself, so the selected object travels with its view.
        textview.setTag(locationTypeM);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationTypeM locationTypeM = getItem(position);

        // Drop-down rows repeat the closed view's recycling and binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.sptextView);

        textview.setText(locationTypeM.getName());
        textview.setTag(locationTypeM);
        return convertView;
    }
}
