/*
 * Spinner adapter that shows each SalesGroup by its name. It uses the same row layout for the
 * closed spinner and for its drop-down.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesGroup;

import java.util.List;

public class SalesGroupSpinnerAdapter extends ArrayAdapter<SalesGroup> {

    public SalesGroupSpinnerAdapter(Context context, List<SalesGroup> salesGroupList) {
        // The resource id is 0 because both view methods inflate custom_spinner_list_item
        // themselves.
        super(context, 0, salesGroupList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        SalesGroup salesGroup = getItem(position);

        // Recycled rows are reused, and only a missing one is inflated.
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item,parent, false);
        }
        TextView spTextView = convertView.findViewById(R.id.sptextView);
        spTextView.setText(salesGroup.getName());
        // The tag lets a caller read the SalesGroup back from the row view.
        spTextView.setTag(salesGroup);
        return convertView;
    }
    /**
     * Same logic as getView, so the drop-down rows look the same as the selected item.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        SalesGroup salesGroup = getItem(position);
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item,parent, false);
        }
        TextView spTextView = convertView.findViewById(R.id.sptextView);
        spTextView.setText(salesGroup.getName());
        spTextView.setTag(salesGroup);
        return convertView;
    }
}
