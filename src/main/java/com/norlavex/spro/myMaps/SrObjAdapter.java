/*
 * Fills sales order rows from a list of Obj, showing a 1-based serial number, data1 in the time
 * field, the name as the site and the code in the amount field. Recycled views are reused. The Obj
 * is stored as the tag of the serial-number view so a caller can recover it from the row.
 */
package com.norlavex.spro.myMaps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Obj;

import java.util.List;

public class SrObjAdapter extends ArrayAdapter<Obj> {

    LayoutInflater inflater;
    public SrObjAdapter(Context context, List<Obj> objArrayList) {
        super(context, 0, objArrayList);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Obj obj = getItem(position);
        // Inflation happens only when no recycled row is offered; with attachToRoot false the
        // parent supplies only layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_sr_sales_order_item, parent, false);
        }
        TextView txtSL=(TextView)convertView.findViewById(R.id.txtSL);
        TextView txtTime=(TextView)convertView.findViewById(R.id.txtTime);
        TextView txtSiteName=(TextView)convertView.findViewById(R.id.txtSiteName);
        TextView txtAmount=(TextView)convertView.findViewById(R.id.txtAmount);

        // Position 0 is shown as "1", position 4 as "5".
        txtSL.setText("" + (position + 1));
        txtTime.setText(obj.getData1());
        txtSiteName.setText(obj.getName());
        txtAmount.setText(obj.getCode());
        // The row's Obj can be read back from the txtSL view without going through the adapter
        // position.
        txtSL.setTag(obj);
        return convertView;
    }
}
