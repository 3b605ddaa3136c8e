/*
 * Feeds Employee entries to a spinner, labelling each row with the employee's name for both the
 * collapsed spinner and the open drop-down. The two view methods share one layout and identical
 * filling steps, so they must be kept in step when either changes. The Employee object itself
 * rides on each row's TextView as its tag.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;

import java.util.List;

public class EmployeeSpinnerAdapter extends ArrayAdapter<Employee> {

    /**
     * ArrayAdapter holds the list and answers getItem and getCount; resource 0 is given because no
     * default layout is used, both view methods inflating their own.
     */
    public EmployeeSpinnerAdapter(Context context, List<Employee> employeeslist) {
        super(context, 0, employeeslist);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Employee employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // The parent is passed only for layout params and attachToRoot is false, since the
            // spinner attaches the row itself; reused rows skip inflation.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(employee.getEmpName());
        // Storing the Employee as the tag lets code holding only the view get back the full
        // object.
        sptextView.setTag(employee);

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Mirrors getView for rows in the drop-down list.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Employee employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(employee.getEmpName());
        sptextView.setTag(employee);

        // Return the completed view to render on screen
        return convertView;
    }

}
