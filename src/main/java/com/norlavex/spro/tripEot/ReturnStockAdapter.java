/*
 * Turns each TripItem into a list row showing its position, product code, name and stock, tinting
 * the row by whether delivery has reached the confirmed quantity.
 */
package com.norlavex.spro.tripEot;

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

public class ReturnStockAdapter extends ArrayAdapter<TripItem> {
    LayoutInflater inflater;

    public ReturnStockAdapter(Context context, List<TripItem> users) {
        super(context, 0, users);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, so convertView is never reused.
        convertView = inflater.inflate(R.layout.trip_stock_item, null);
        TripItem item = getItem(position);
        LinearLayout llbg = (LinearLayout) convertView.findViewById(R.id.llbg);
        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtItemId = (TextView) convertView.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) convertView.findViewById(R.id.txtItemName);
        TextView txtStock = (TextView) convertView.findViewById(R.id.txtStock);
        txtSL.setText("" + (position + 1));
        // One colour while the delivered quantity is below the confirmed one, the other once it is
        // equal or greater; for example 4 delivered of 6 confirmed takes the first.
        if (item.getDeliveredQty() < item.getConfirmQty())
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));
        else
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));
        txtItemId.setText("" + item.getProductCode());
        txtItemName.setText(item.getProductName());
        // Stock reads as stockCtn() and stockPcs() joined by a hyphen, such as "3-5".
        txtStock.setText(item.stockCtn() + "-" + item.stockPcs());
        // The tag keeps the item so a caller can get it back from the row.
        txtItemId.setTag(item);
        return convertView;
    }
}
