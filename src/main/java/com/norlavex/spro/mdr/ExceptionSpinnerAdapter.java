/*
 * Supplies a Spinner with SiteVisitStatus rows, showing each status name in
 * custom_spinner_list_item for both the closed spinner and its drop-down list. Each row's TextView
 * also carries the status object as its tag, which is how SiteActivityFragment's selection
 * listener gets the chosen status back from the clicked view.
 */
package com.norlavex.spro.mdr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SiteVisitStatus;

import java.util.List;

public class ExceptionSpinnerAdapter extends ArrayAdapter<SiteVisitStatus> {

    public ExceptionSpinnerAdapter(Context context, List<SiteVisitStatus> siteVisitStatusArray) {

        // Passing 0 as the layout resource works only because both view methods below inflate
        // their own layout instead of relying on ArrayAdapter's default one.
        super(context, 0, siteVisitStatusArray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SiteVisitStatus siteVisitStatus = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A recycled view is reused as it is, so the text and tag below must be rewritten on
            // every call.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(siteVisitStatus.getStatusName());
        // The tag holds the status object itself, not its id, and readers cast it back to
        // SiteVisitStatus.
        sptextView.setTag(siteVisitStatus);
        // Return the completed view to render on screen
        return convertView;
    }

    // Override and set spinner drop down pull resources
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Get the data item for this position
        SiteVisitStatus siteVisitStatus = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(siteVisitStatus.getStatusName());
        // Kept the same as getView so that drop-down rows and the selected row carry the same tag.
        sptextView.setTag(siteVisitStatus);
        // Return the completed view to render on screen
        return convertView;
    }
}
