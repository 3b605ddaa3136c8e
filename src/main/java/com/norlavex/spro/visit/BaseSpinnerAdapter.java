/*
 * Adapts a list of Base items for a spinner. Each item's name is shown in a
 * custom_spinner_list_item row, and the same row is used for the closed spinner and for each
 * drop-down entry.
 */
package com.norlavex.spro.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Base;

import java.util.List;

public class BaseSpinnerAdapter extends ArrayAdapter<Base> {

    public BaseSpinnerAdapter(Context context, List<Base> items) {
        // The resource id 0 is never used, because both view methods below inflate the row layout
        // themselves.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Base item = getItem(position);

        // A recycled row is reused as it is, so inflation only happens when the spinner has no old
        // row to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(item.getName());
        // Tagging the TextView with the Base item lets any code holding the view get the selected
        // object back without a lookup.
        tvSpTextView.setTag(item);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list builds its rows exactly the way getView does.
        Base item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(item.getName());
        tvSpTextView.setTag(item);
        return convertView;
    }
}
