/*
 * Adapter that lists Employee objects in list_item rows, each showing a one-based serial number
 * and the employee name. The serial text view is tagged with its Employee so that click handlers,
 * such as the one in EmpListFragment, can read the employee back from the clicked row.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;

import java.util.List;

public class EmpListAdapter extends ArrayAdapter<Employee> {

    public EmpListAdapter(Context context, List<Employee> employeeList) {
        super(context, 0, employeeList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Employee employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        TextView tvSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView tvName = (TextView) convertView.findViewById(R.id.txtName);

        // Populate the data into the template view using the data object
        tvSL.setText((position+1)+"");
        tvName.setText(employee.getEmpName());
        // EmpListFragment's item click listener reads this tag from txtSL and casts it to
        // Employee, so the tag must stay on that view.
        tvSL.setTag(employee);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Employee employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Drop-down rows reuse the list_item layout and are filled exactly as in getView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        TextView tvSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView tvName = (TextView) convertView.findViewById(R.id.txtName);

        // Populate the data into the template view using the data object
        tvSL.setText((position+1)+"");
        tvName.setText(employee.getEmpName());
        tvSL.setTag(employee);
        return convertView;
    }
}
