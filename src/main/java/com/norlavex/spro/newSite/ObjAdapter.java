/*
 * Adapter that lists Obj items by name in a spinner, using custom_spinner_list_item for both the
 * selected item and the drop-down list. Each row's text view holds its Obj as a tag, for listeners
 * that receive only the view.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Obj;

import java.util.List;

public class ObjAdapter extends ArrayAdapter<Obj> {

    public ObjAdapter(Context context, List<Obj> objList) {
        // Passing 0 as the layout resource works here because both overrides inflate their own row
        // layout.
        super(context, 0, objList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Obj obj = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(obj.getName());
        tvEmpName.setTag(obj);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Mirrors getView, so the open list and the closed spinner show the same text and carry
        // the same tag.
        Obj obj = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvEmpName = (TextView) convertView.findViewById(R.id.sptextView);

        tvEmpName.setText(obj.getName());
        tvEmpName.setTag(obj);
        return convertView;
    }
}
