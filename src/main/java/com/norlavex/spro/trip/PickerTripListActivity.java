/*
 * Lists picker trips loaded through TripModel from the content resolver, inside a
 * navigation-drawer activity. Tapping a row reads the Trip from the row's tag and opens
 * TripItemActivity with it as the "trip" extra. onResume reloads the trips and notifies the
 * adapter so the rows show current data after returning.
 */
package com.norlavex.spro.trip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripList;
import com.norlavex.spro.model.TripModel;

public class PickerTripListActivity extends NavigationDrawerActivity {
    /**
     * One Intent is reused for every click; setClass and putExtra overwrite the class and the
     * "trip" extra each time.
     */
    Intent intent = new Intent();
    PickerTripListAdapter tripListAdapter;
    TripList tripList = new TripList();
    TripModel tripModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_trip_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Trip List");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's toggle button; syncState sets the icon to match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        ListView lvPickerTripList = findViewById(R.id.lvPickerTripList);
        tripModel = new TripModel(getContentResolver());
        // The list must be filled before the adapter below is built from tripList's array.
        tripList.setTripArray(tripModel.getPickerTrips().getTripArray());

        Log.e("getTripArray ", tripList.getTripArray().size() + "");

        tripListAdapter = new PickerTripListAdapter(getApplicationContext(), tripList.getTripArray());
        lvPickerTripList.setAdapter(tripListAdapter);
        lvPickerTripList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView txtTripId = view.findViewById(R.id.txtTripId);
                // The Trip comes from the tag PickerTripListAdapter puts on txtTripId, not from
                // position.
                Trip trip = (Trip) txtTripId.getTag();
                intent.setClass(getApplicationContext(), TripItemActivity.class);
                // The cast picks the Parcelable overload of putExtra; TripItemActivity reads it
                // back under the same "trip" key.
                intent.putExtra("trip", (Parcelable) trip);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity resumes, so trips whose status changed while
        // TripItemActivity was open are drawn again.
        tripList.setTripArray(tripModel.getPickerTrips().getTripArray());
        tripListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Back finishes the activity instead of navigating up.
        if (id == R.id.back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
