/*
 * The outlets of the SR's route for the manager's legacy order flow: the local outlets of the
 * route saved as New_send_Route_ID (the signed-in route otherwise), nearest first when a position
 * is known. SrOutletListAdapter turns a tap into the MG_Check_* selection and opens
 * MGCheckInMainActivity; the scan button finds the outlet by its QR code instead.
 */
package com.norlavex.spro.orderManagersModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.databinding.ActivitySrTodaysOutletListBinding;
import com.norlavex.spro.orderUAE.model.Outlet;

import java.util.ArrayList;
import java.util.List;

public class SrTodaysOutletListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySrTodaysOutletListBinding binding = ActivitySrTodaysOutletListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.outlets));
        // The scan button is wired before the outlets are loaded, so it works even when the route
        // has no local outlets.
        binding.buttonScan.setOnClickListener(v -> startActivity(new Intent(this, MGQRCodeCheckinActivity.class)));
        SharedPreferences appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        int routeId;
        // New_send_Route_ID is kept as text; an empty default or any non-numeric value throws
        // NumberFormatException, and the signed-in user's route is used instead. For example ""
        // fails to parse, so routeId becomes new User(this).getRouteId().
        try {
            routeId = Integer.parseInt(appData.getString("New_send_Route_ID", ""));
        } catch (NumberFormatException e) {
            routeId = new User(this).getRouteId();
        }
        List<Outlet> outlets = new OrderDao(this).getOutletsByRoute(routeId);
        // The current location can be null when no fix is known yet; every distance is then left
        // at 0.
        Location here = GPSTrackingService.Companion.getCurrentLocation().getValue();
        // Twelve parallel lists with one entry per outlet at the same index; the adapter reads
        // them by position, so they must stay equal in length and order.
        ArrayList<String> ids = new ArrayList<>(), codes = new ArrayList<>(), names = new ArrayList<>(), addresses = new ArrayList<>(),
                mobiles = new ArrayList<>(), routes = new ArrayList<>(), groups = new ArrayList<>(), owners = new ArrayList<>(),
                serials = new ArrayList<>(), lats = new ArrayList<>(), lons = new ArrayList<>(), distances = new ArrayList<>();
        String group = appData.getString("Send_SR_Group_ID", "");
        for (Outlet outlet : outlets) {
            ids.add(String.valueOf(outlet.getId()));
            codes.add(outlet.getCode());
            names.add(outlet.getName());
            addresses.add(outlet.getOutletAddress());
            mobiles.add(outlet.getMobile());
            // Every row carries the same routeId and, below, the same Send_SR_Group_ID, whichever
            // route was chosen above.
            routes.add(String.valueOf(routeId));
            groups.add(group);
            owners.add(outlet.getOwner());
            // The size is read before the add, so serials are 1-based: the first outlet gets "1",
            // the second "2".
            serials.add(String.valueOf(serials.size() + 1));
            lats.add(String.valueOf(outlet.getLat()));
            lons.add(String.valueOf(outlet.getLon()));
            // results[0] starts at 0 and is written by distanceBetween only when a location
            // exists; Math.round then gives whole metres, for example 1234.6 becomes "1235".
            float[] metres = new float[1];
            if (here != null) Location.distanceBetween(here.getLatitude(), here.getLongitude(), outlet.getLat(), outlet.getLon(), metres);
            distances.add(String.valueOf(Math.round(metres[0])));
        }
        binding.tvTitle.setText(appData.getString("New_send_Route_Name", ""));
        // The count is the number of outlets the DAO returned, which is also the number of rows
        // given to the adapter.
        binding.tvCount.setText(getString(R.string.outlets) + ": " + outlets.size());
        binding.list.setAdapter(new SrOutletListAdapter(this, ids, codes, names, addresses, mobiles, routes, groups,
                owners, serials, lats, lons, distances));
    }
}
