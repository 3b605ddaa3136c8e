/*
 * Renders one row per salesman with a serial number, staff id, name and delivery progress for
 * regular and GRV orders. A row is highlighted only when both kinds are fully delivered. Each row
 * keeps its SalesMan in the txtSrId tag for the activity's tap handler.
 */
package com.norlavex.spro.driverTrip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.velsator.core.model.SalesMan;

import java.util.List;

public class TripSalesManAdapter extends ArrayAdapter<SalesMan> {
    LayoutInflater inflater;

    public TripSalesManAdapter(Context context, List<SalesMan> objects) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated every call, so the background is always set fresh below.
        convertView = this.inflater.inflate(R.layout.trip_sales_man_item, null);

        SalesMan salesMan = getItem(position);
        LinearLayout llbg = (LinearLayout) convertView.findViewById(R.id.llbg);

        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtSrId = (TextView) convertView.findViewById(R.id.txtSrId);
        TextView txtSrName = (TextView) convertView.findViewById(R.id.txtSrName);
        TextView txtOrderCount = (TextView) convertView.findViewById(R.id.txtOrderCount);

        // Serial numbers are one-based: position 0 shows "1".
        txtSL.setText((position + 1) + "");


        // Both pairs must match, e.g. 5/5 orders with 1/1 GRV is highlighted, while 5/5 with 0/1
        // stays white. A salesman with zero of each also counts as complete.
        if (salesMan.getDeliveredCount() == salesMan.getOrderCount() && salesMan.getGrvDeliveredCount() == salesMan.getGrvOrderCount()) {
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));

        } else {
            llbg.setBackgroundColor(Color.WHITE);
        }

        txtSrId.setText(salesMan.getStuffId() + "");
        txtSrName.setText(salesMan.getName());
        // Shown as delivered over ordered, a dash, then GRV delivered over GRV ordered, e.g.
        // "3/5-0/1".
        txtOrderCount.setText(salesMan.getDeliveredCount() + "/" + salesMan.getOrderCount() + "-" + salesMan.getGrvDeliveredCount() + "/" + salesMan.getGrvOrderCount());

        // Read back by TripSalesManActivity's tap handler to pick the representative for the next
        // screen.
        txtSrId.setTag(salesMan);

        return convertView;
    }


}
