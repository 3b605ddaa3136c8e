/*
 * Fills a spinner with zones by name, using one layout for both the closed spinner and its
 * dropdown rows. Each row's TextView also carries its Zone as a tag, so code holding only the view
 * can get the object back.
 */
package com.norlavex.spro.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Zone;

import java.util.List;

public class ZoneSpinnerAdapter extends ArrayAdapter<Zone> {
    public ZoneSpinnerAdapter(Context context, List<Zone> objects) {
        // The layout id 0 is never inflated by the base class, because both overrides below
        // inflate custom_spinner_list_item themselves.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Zone object = getItem(position);
        // Reuses a recycled row when one is passed in and inflates a new one only when none
        // exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
//         Lookup view for data population
        TextView tvListVieww = (TextView) convertView.findViewById(R.id.sptextView);
        tvListVieww.setText(object.getName());
        // The tag is reset on every bind, so a recycled view always points at the Zone it
        // currently shows.
        tvListVieww.setTag(object);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same binding as getView, so dropdown rows look like the selected item.
        final Zone object =getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
//         Lookup view for data population
        TextView tvListVieww = (TextView) convertView.findViewById(R.id.sptextView);

        tvListVieww.setText(object.getName());
        tvListVieww.setTag(object);
        // Return the completed view to render on screen
        return convertView;
    }

}
