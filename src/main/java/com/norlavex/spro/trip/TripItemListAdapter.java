/*
 * Fills one row per TripItem with its serial number, product code, name and confirmed quantity
 * shown as "cartons-pieces". A row is highlighted greenLight whenever the issued pieces differ
 * from the confirmed quantity.
 */
package com.norlavex.spro.trip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TripItem;

import java.util.List;

public class TripItemListAdapter  extends ArrayAdapter<TripItem> {

    LayoutInflater inflater;

    public TripItemListAdapter(Context context, List<TripItem> objects) {
        super(context, 0, objects);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        final View item = inflater.inflate(R.layout.trip_item_list_item, null);
        TripItem tripItem = getItem(position);
        LinearLayout llbg = (LinearLayout) item.findViewById(R.id.llbg);
        TextView txtSl = (TextView) item.findViewById(R.id.txtSL);
        TextView txtItemId = (TextView) item.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) item.findViewById(R.id.txtItemName);
        TextView txtCtn = (TextView) item.findViewById(R.id.txtCtn);

        txtSl.setText((position + 1) + "");

        // Highlighted when issued and confirmed differ: issued 24 with confirmed 20 is greenLight,
        // while 24 and 24 is white.
        if (!(tripItem.getIssuedPcs() == tripItem.getConfirmQty())) {
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        } else {
            llbg.setBackgroundColor(Color.WHITE);
        }

        txtItemId.setText(tripItem.getProductCode() + "");
        txtItemName.setText(tripItem.getProductName());
        // Shows the confirmed quantity split as cartons and pieces, for example "3-5".
        txtCtn.setText(tripItem.confirmCtn() + "-" + tripItem.confirmPcs() + "");
        // TripItemActivity's click handler reads the TripItem back from this tag.
        txtItemId.setTag(tripItem);

        return item;
    }

}
