/*
 * Adapts a list of collection or payment types for a spinner: each row shows the type's name and
 * tags the text view with the type, so a listener can read the chosen type from the view's tag.
 */
package com.norlavex.spro.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CollectionType;

import java.util.List;

public class CollectionTypeSpinnerAdapter extends ArrayAdapter<CollectionType> {

    public CollectionTypeSpinnerAdapter(Context context, List<CollectionType> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        CollectionType item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView textview = convertView.findViewById(R.id.sptextView);
        textview.setText(item.getName());
        textview.setTag(item);
        return convertView;
    }
}
