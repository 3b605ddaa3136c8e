/*
 * Spinner adapter for Site objects: both the closed spinner and its drop-down show the site name
 * in the same row layout. Each row's text view carries its Site as a tag, which MapsActivity reads
 * back when an entry is picked, so the tag and the shown name must always come from the same
 * position.
 */
package com.norlavex.spro.tripEot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;

import java.util.List;

public class SiteSpAdapter extends ArrayAdapter<Site> {
    LayoutInflater inflater;

    public SiteSpAdapter(Context context, List<Site> sites) {
        super(context, 0, sites);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reuses convertView when the spinner passes one, so only the text and tag are reset for the
     * new position.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Get the data item for this position
        Site site = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);

        // Populate the data into the template view using the data object
        tvName.setText(site.getSiteName());
        // Set on every call, not only after inflation, because a reused view would otherwise still
        // carry the previous site.
        tvName.setTag(site);
        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Builds drop-down rows exactly as getView does, so an entry picked from the open list carries
     * the same Site tag.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Site site = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);

        // Populate the data into the template view using the data object
        tvName.setText(site.getSiteName());
        // As in getView, a reused row must get the new site's tag or the selection listener would
        // read the old site.
        tvName.setTag(site);
        // Return the completed view to render on screen
        return convertView;
    }
}
