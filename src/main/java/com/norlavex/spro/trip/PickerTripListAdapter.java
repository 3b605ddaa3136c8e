/*
 * Fills one row per Trip with its serial number, trip id, driver and vehicle. Trips with status id
 * 8 get the greenLight background, and all other trips are white.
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
import com.norlavex.spro.businessObject.Trip;

import java.util.List;

public class PickerTripListAdapter extends ArrayAdapter<Trip> {

    LayoutInflater inflater;

    public PickerTripListAdapter(Context context, List<Trip> objects) {
        super(context, 0, objects);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        final View item = inflater.inflate(R.layout.trip_list_item, null);
        Trip trip = getItem(position);
        LinearLayout llbg = (LinearLayout) item.findViewById(R.id.llbg);
        TextView txtSl = (TextView) item.findViewById(R.id.txtSL);
        TextView txtTripId = (TextView) item.findViewById(R.id.txtTripId);
        TextView txtDriverName = (TextView) item.findViewById(R.id.txtDriverName);
        TextView txtVehicle = (TextView) item.findViewById(R.id.txtVehicle);

        // Only status id 8 gets the greenLight background; every other status is drawn white.
        if(trip.getStatusId() == 8) {
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        } else {
            llbg.setBackgroundColor(Color.WHITE);
        }

        txtSl.setText((position + 1) + "");
        txtTripId.setText(trip.getTripId() + "");
        txtDriverName.setText(trip.getDriverName());
        txtVehicle.setText(trip.getVehicleName());
        // PickerTripListActivity's click handler reads the Trip back from this tag.
        txtTripId.setTag(trip);

        return item;
    }
}
