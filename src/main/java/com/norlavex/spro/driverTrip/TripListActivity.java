/*
 * Driver's main trip list. It first loads the user's attendance; if none is found it opens
 * AttendanceActivity and finishes. It then loads all trips through TripModel into TripListAdapter
 * and routes a tapped trip by status: 20 goes to TripSalesManActivity, and 31 goes to
 * DriverTripItemActivity only when no trip is open. Any other case shows a toast. The EOT button
 * opens TripEotActivity, and onResume reloads trips so status changes made in other screens
 * appear.
 */
package com.norlavex.spro.driverTrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.attendance.AttendanceActivity;
import com.norlavex.spro.businessObject.AttendanceList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.AttendanceModel;
import com.norlavex.spro.model.TripModel;
import com.norlavex.spro.tripEot.TripEotActivity;

public class TripListActivity extends NavigationDrawerActivity {
    TripModel tripModel;
    TripListAdapter tripListAdapter;
    /**
     * Shared by row taps; each tap overwrites its target class and "trip" extra before starting
     * it.
     */
    Intent intent = new Intent();
    TripList tripList = new TripList();
    AttendanceModel attendanceModel;
    AttendanceList attendanceList = new AttendanceList();
    /**
     * Supplies the employee id for the attendance lookup and the full name used as the title.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        user = new User(getApplicationContext());

        this.attendanceModel = new AttendanceModel(getContentResolver());

        this.attendanceList.setAttendanceArray(this.attendanceModel.getAttendanceList(user.getEmpId()).getAttendanceArray());

        setTitle(user.getFullName());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        // finish() only schedules the close, so the list and listeners below are still set up on
        // this pass.
        if (this.attendanceList.getAttendanceArray().size() == 0) {
            startActivity(new Intent(getApplicationContext(), AttendanceActivity.class));
            finish();
        }

        ListView lv = (ListView) findViewById(R.id.lvTripList);
        Button bntEOT = (Button) findViewById(R.id.btnEOT);

        this.tripModel = new TripModel(getContentResolver());

        /******************************************************
         * Code For TripModel List Load And Add Adapter
         ******************************************************/

        this.tripList.setTripArray(this.tripModel.getTrips().getTripArray());

        this.tripListAdapter = new TripListAdapter(getApplicationContext(), this.tripList.getTripArray());
        lv.setAdapter(this.tripListAdapter);

        /************************************************************
         * Code For When ListView Item Click Asked Activity Redirect
         ************************************************************/
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trip is read from the tag TripListAdapter stores on txtTripId, not looked up
                // by position.
                Trip trip = (Trip) view.findViewById(R.id.txtTripId).getTag();
                // Status 20 is the value DriverTripItemActivity's save sets once every item is
                // collected.
                if (trip.getStatusId() == 20) {
                    intent.setClass(getApplicationContext(), TripSalesManActivity.class);

                    intent.putExtra("trip", trip);
                    startActivity(intent);

                } else if (trip.getStatusId() == 31 && !TripListActivity.this.tripList.isTripOpen()) {
                    // Status 31 reaches the collection screen only while tripList.isTripOpen() is
                    // false; otherwise it falls through to the toast like any other status.
                    intent.setClass(getApplicationContext(), DriverTripItemActivity.class);

                    intent.putExtra("trip", trip);
                    startActivity(intent);

                } else {
                    Toast.makeText(TripListActivity.this, "Please Close The Previous Trip", Toast.LENGTH_SHORT).show();
                }


            }
        });


        /******************************************************
         * Trip End  Redirect TripEotActivity
         ******************************************************/

        bntEOT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new local intent is used here, so the shared field's extras are not carried
                // into TripEotActivity.
                Intent intent = new Intent(getApplicationContext(), TripEotActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads trips on every return to the front, so a trip moved to status 20 elsewhere is
        // routed and coloured correctly.
        this.tripList.setTripArray(this.tripModel.getTrips().getTripArray());
        this.tripListAdapter.notifyDataSetChanged();
    }
}
