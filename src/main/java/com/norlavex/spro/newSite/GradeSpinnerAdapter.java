/*
 * Adapter that presents OutletGrade items in a spinner by grade name, inflating
 * custom_spinner_list_item for both the selected view and the drop-down rows. Each row's text view
 * is tagged with its OutletGrade, so listeners can get the grade object from the view rather than
 * by position.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OutletGrade;

import java.util.List;

public class GradeSpinnerAdapter extends ArrayAdapter<OutletGrade> {

    public GradeSpinnerAdapter(Context context, List<OutletGrade> grades) {
        super(context, 0, grades);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        OutletGrade employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A recycled convertView is reused as it is; only its text and tag are overwritten, so
            // nothing from the previous grade remains visible.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(employee.getGradeName());
        tvEmpName.setTag(employee);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built the same way as the closed spinner view, so both show the same
        // name and carry the same tag.
        OutletGrade employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(employee.getGradeName());
        tvEmpName.setTag(employee);
        return convertView;
    }
}
