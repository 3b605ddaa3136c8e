/*
 * Builds one list row per MapPointer, showing a 1-based row number, the user name and the site
 * name, and tints the row when its verified flag is 1. Each row's txtId view carries its
 * MapPointer as a tag, so a click handler can get the item back from the row view alone.
 */
package com.norlavex.spro.myMaps;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointer;

import java.util.List;

public class MapUserListAdapter extends ArrayAdapter<MapPointer> {

    LayoutInflater inflater;

    public MapUserListAdapter(Context context, List<MapPointer> dataModelList) {
        super(context, 0, dataModelList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Every call inflates a new row and ignores the passed view, so the row's background,
        // texts and tag are all set below for the current item.
        View row = inflater.inflate(R.layout.row_search, null);
        MapPointer mapPointer = getItem(pos);
        final LinearLayout llbg = row.findViewById(R.id.llbg);
        TextView txtSL = row.findViewById(R.id.txtSL);
        TextView txtId = row.findViewById(R.id.txtId);
        TextView txtName = row.findViewById(R.id.txtName);
        // Only the value 1 counts as verified; any other value, 0 included, gets a white
        // background.
        if(mapPointer.getIsVerified()==1){
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }else {
            llbg.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Position is zero-based, so the first row shows "1".
        txtSL.setText("" + (pos + 1));
        txtId.setText(mapPointer.getUserName());
        txtName.setText(mapPointer.getSiteName());
        // UserSearchActivity reads this tag back from R.id.txtId when a row is clicked.
        txtId.setTag(mapPointer);
        return row;
    }
}
