/*
 * Adapter that shows each OutletCategory in a spinner by its category name, using the same
 * custom_spinner_list_item row for both the closed spinner and its drop-down list. Each row's text
 * view carries its OutletCategory as a tag, so a selection handler can read the object back from
 * the view instead of looking it up by position.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OutletCategory;

import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<OutletCategory> {

    public CategorySpinnerAdapter(Context context, List<OutletCategory> outletCategories) {
        // Resource id 0 is passed because both view methods inflate their own row layout instead
        // of using a layout given to ArrayAdapter.
        super(context, 0, outletCategories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        OutletCategory employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(employee.getCategoryName());
        // Tagging the view with the item lets code that holds only the view recover the chosen
        // category.
        tvEmpName.setTag(employee);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        OutletCategory employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(employee.getCategoryName());
        tvEmpName.setTag(employee);
        return convertView;
    }
}
