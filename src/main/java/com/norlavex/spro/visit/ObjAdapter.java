/*
 * Adapts a list of Obj items for a spinner. Each item's name is shown in a
 * custom_spinner_list_item row, and both the closed spinner and its drop-down rows are built the
 * same way.
 */
package com.norlavex.spro.visit;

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
    LayoutInflater inflater;

    public ObjAdapter(Context context, List<Obj> bankList) {
        // The resource id 0 is never used, because both view methods inflate the row layout
        // themselves.
        super(context, 0, bankList);
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Obj obj = getItem(position);

        // A recycled row is reused, so the layout is inflated only when no old row is handed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(obj.getName());
        // The tag carries the Obj itself, so code holding the row's TextView can get the chosen
        // item back.
        tvSpTextView.setTag(obj);

        return convertView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows repeat getView exactly, so the open list and the closed spinner look
        // the same.
        Obj obj = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvSpTextView = (TextView) convertView.findViewById(R.id.sptextView);
        tvSpTextView.setText(obj.getName());
        tvSpTextView.setTag(obj);

        return convertView;
    }
}
