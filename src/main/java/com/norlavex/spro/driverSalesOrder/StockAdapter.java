/*
 * Renders a trip's items as stock rows showing a serial number, product code, name and remaining
 * stock. Each row's background shows whether the delivered quantity is still below the confirmed
 * quantity. Each row carries its TripItem in a tag for click handling.
 */
package com.norlavex.spro.driverSalesOrder;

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

public class StockAdapter extends ArrayAdapter<TripItem> {
    /**
     * Fetched once from the system service in the constructor and reused for every row.
     */
    LayoutInflater inflater;

    public StockAdapter(Context context, List<TripItem> objects) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no state from another
        // item carries over, at the cost of one inflation per row drawn.
        convertView = this.inflater.inflate(R.layout.trip_db_stock_item, null);

        TripItem tripItem = getItem(position);
        LinearLayout llbg = (LinearLayout) convertView.findViewById(R.id.llbg);

        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtItemId = (TextView) convertView.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) convertView.findViewById(R.id.txtItemName);
        TextView txtStock = (TextView) convertView.findViewById(R.id.txtStock);

        // Serial numbers are one-based: position 0 shows "1".
        txtSL.setText((position + 1) + "");


        // Highlighted while deliveredQty is below confirmQty, e.g. 3 delivered of 10 confirmed. At
        // 10 of 10, or more, the other colour is used.
        if (tripItem.getDeliveredQty() < tripItem.getConfirmQty()) {
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));

        } else {
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));
        }

        txtItemId.setText(tripItem.getProductCode() + "");
        txtItemName.setText(tripItem.getProductName() + "");
        // Shown as stockCtn and stockPcs joined by a dash, e.g. 2 and 5 display as "2-5".
        txtStock.setText(tripItem.stockCtn() + "-" + tripItem.stockPcs() + "");

        txtItemId.setTag(tripItem);

        return convertView;
    }


}
