/*
 * Lets a spinner list NoteType entries, each row showing the type's note name both in the
 * collapsed spinner and in the open drop-down. The two view methods repeat the same
 * inflate-and-fill steps on a shared layout, so they should change together. The NoteType object
 * is stored on each row's TextView as its tag.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.NoteType;

import java.util.List;

public class TypeSpinnerAdapter extends ArrayAdapter<NoteType> {

    /**
     * ArrayAdapter keeps the list for getItem and getCount; 0 stands in for a layout because both
     * view methods inflate their own rows.
     */
    public TypeSpinnerAdapter(Context context, List<NoteType> ntTypes) {
        super(context, 0, ntTypes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        NoteType ntType = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Passing parent with attachToRoot false applies its layout params while the spinner
            // does the attaching; reused rows skip inflation entirely.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(ntType.getNoteName());
        // The NoteType on the tag can be pulled back from the view without a position lookup.
        sptextView.setTag(ntType);

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Drop-down rows reuse getView's layout and filling steps.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        NoteType ntType = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView sptextView = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        sptextView.setText(ntType.getNoteName());
        sptextView.setTag(ntType);

        // Return the completed view to render on screen
        return convertView;
    }

}
