/*
 * Feeds a spinner with MasterRole items and labels each role with text from stringGen. stringGen
 * is given the count that the shared MapPointerList returns for the role's code. The closed view
 * and the dropdown rows use the same layout and the same labelling, and each label's TextView
 * carries its MasterRole as a tag. Counts are read each time a row is bound, so the labels reflect
 * the pointer list as it stands then.
 */
package com.norlavex.spro.myMaps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.MasterRole;

import java.util.List;

public class MasterRoleListAdapter extends ArrayAdapter<MasterRole> {

    /**
     * Holds the caller's list by reference, so label counts follow whatever that list holds when a
     * row is bound.
     */
    MapPointerList mapPointerList;
    LayoutInflater inflater;

    public MasterRoleListAdapter(Context context, List<MasterRole> mapOptionList, MapPointerList mapPointerList) {
        super(context, 0, mapOptionList);
        this.mapPointerList = mapPointerList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MasterRole masterRole = getItem(position);

        // A recycled view is reused when the spinner offers one; only a null convertView leads to
        // inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.sptextView);

        // The label is the role's stringGen result, given the number countByTypeName reports for
        // this role's code.
        tvName.setText(masterRole.stringGen(mapPointerList.countByTypeName(masterRole.getCode())));
        tvName.setTag(masterRole);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Mirrors getView so each dropdown entry shows the same count-bearing label as the
        // selected item.
        MasterRole masterRole = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.sptextView);
        tvName.setText(masterRole.stringGen(mapPointerList.countByTypeName(masterRole.getCode())));
        tvName.setTag(masterRole);
        return convertView;
    }
}
