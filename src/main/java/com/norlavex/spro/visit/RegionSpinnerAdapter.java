/*
 * Adapts a list of Region items for a spinner. Each region's name is shown in a
 * custom_spinner_list_item row, and both the closed spinner and its drop-down list use that row.
 */
package com.norlavex.spro.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Region;

import java.util.List;

public class RegionSpinnerAdapter  extends ArrayAdapter<Region> {

    public RegionSpinnerAdapter(Context context, List<Region> items) {
        // The resource id 0 is never used, because the row layout is inflated directly in both
        // view methods.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Region item = getItem(position);

        // A recycled row is reused, so inflation happens only when the spinner has none to hand
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(item.getName());
        // Tagging the TextView with the Region lets code holding the view recover the selected
        // region object.
        tvSpTextView.setTag(item);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows are built the same way as getView.
        Region item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(item.getName());
        tvSpTextView.setTag(item);
        return convertView;
    }
}
