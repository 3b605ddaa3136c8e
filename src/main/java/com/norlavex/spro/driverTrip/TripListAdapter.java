/*
 * Renders each trip as a row with its code, id, formatted date, vehicle name and order counts.
 * Rows for trips with status 20 are highlighted. Each row keeps its Trip in the txtTripId tag,
 * where TripListActivity's tap handler reads it.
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
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.utility.SSCalendar;

import java.util.List;

public class TripListAdapter extends ArrayAdapter<Trip> {
    LayoutInflater inflater;

    public TripListAdapter(Context context, List<Trip> objects) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated every call and convertView is ignored, so backgrounds and text
        // never carry over from another trip.
        convertView = this.inflater.inflate(R.layout.trip_list_driver_item, null);

        Trip currentclass = getItem(position);
        LinearLayout llbg = (LinearLayout) convertView.findViewById(R.id.llbg);

        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtTripId = (TextView) convertView.findViewById(R.id.txtTripId);
        TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
        TextView txtVehicle = (TextView) convertView.findViewById(R.id.txtVehicle);
        TextView txtOrder = (TextView) convertView.findViewById(R.id.txtOrder);

        // The serial column shows the trip code, not the position.
        txtSL.setText(currentclass.getTripCode() + "");

        // Status 20 gets the highlight colour and every other status is white.
        if (currentclass.getStatusId() == 20) {
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));
        } else {
            llbg.setBackgroundColor(Color.WHITE);
        }
        txtTripId.setText(currentclass.getTripId() + "");
        txtVehicle.setText(currentclass.getVehicleName());
        txtDate.setText(SSCalendar.getFormattedDate(currentclass.getDate()));
        // Shown as pending count, then order count after a slash, then GRV count after a dash,
        // e.g. 3, 10 and 2 display as "3/10-2".
        txtOrder.setText(currentclass.getPendingOrderCount() + "/" + currentclass.getOrderCount() + "-" + currentclass.getGrvCount());

        txtTripId.setTag(currentclass);

        return convertView;
    }


}
