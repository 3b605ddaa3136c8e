/*
 * Supplies a spinner with Department entries, showing each department's name in one TextView for
 * both the closed spinner and its drop-down list. Both view methods fill the same layout the same
 * way, so a change to one usually needs copying to the other. Each row also carries its Department
 * as a tag.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Department;

import java.util.List;

public class DepertmentSpinnerAdapter extends ArrayAdapter<Department> {

    /**
     * Layout resource 0 is passed because both view methods below inflate their own row;
     * ArrayAdapter keeps the list and serves getItem and the item count.
     */
    public DepertmentSpinnerAdapter(Context context, List<Department> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Department department = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the spinner's layout
            // params; a recycled convertView skips inflation and only has its text and tag
            // overwritten.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(department.getName());
        // The tag lets the selected Department be read back from the TextView instead of looking
        // it up by position.
        sptextView.setTag(department);

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Same row as getView, used for each entry of the open drop-down list.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Department department = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(department.getName());
        sptextView.setTag(department);

        // Return the completed view to render on screen
        return convertView;
    }

}
