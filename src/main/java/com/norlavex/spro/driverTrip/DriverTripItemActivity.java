/*
 * Screen where a driver marks each item of a trip as collected. The trip arrives as a parcelable
 * "trip" extra, and its items are loaded through TripItemModel into tripItemList, which backs
 * DriverTripItemAdapter. The adapter reports checkbox changes back through itemSelected. Save only
 * goes ahead when every item is selected: it changes the trip status to 20, opens
 * TripSalesManActivity with the trip, requests a sync and closes this screen. onResume reloads the
 * items from the store.
 */
package com.norlavex.spro.driverTrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripItem;
import com.norlavex.spro.businessObject.TripItemList;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.SalesOrderModel;
import com.norlavex.spro.model.TripItemModel;
import com.norlavex.spro.model.TripModel;

public class DriverTripItemActivity extends NavigationDrawerActivity {

    /**
     * Set only from the "trip" extra; onCreate reads its id regardless, so the activity must be
     * launched with that extra.
     */
    Trip trip;
    TripModel tripModel;
    TripItemModel tripItemModel;
    DriverTripItemAdapter tripItemListAdapter;
    SalesOrderModel salesOrderModel;
    /**
     * Reused by the save button; its class and "trip" extra are set just before starting the next
     * screen.
     */
    Intent intent = new Intent();
    /**
     * Holds the loaded items and the per-item selection state that the save button checks.
     */
    TripItemList tripItemList = new TripItemList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_trip_item);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Trip Item List");

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        if (getIntent().getExtras() != null) {
            this.trip = (Trip) getIntent().getExtras().getParcelable("trip");
        }

        ListView lv = (ListView) findViewById(R.id.lvTripItemList);
        Button btnSave = (Button) findViewById(R.id.btnSave);


        // All three models read and write through this activity's content resolver.
        this.tripItemModel = new TripItemModel(getContentResolver());
        this.salesOrderModel = new SalesOrderModel(getContentResolver());
        this.tripModel = new TripModel(getContentResolver());


        /******************************************************
         * Code For TripItemModel List Load And Add Adapter
         ******************************************************/

        this.tripItemList.setTripItemArray(this.tripItemModel.getDriverTripDetails(this.trip.getTripId()).getTripItemArray());

        // The activity passes itself so the adapter can call itemSelected when a checkbox is
        // clicked.
        this.tripItemListAdapter = new DriverTripItemAdapter(getApplicationContext(), this.tripItemList.getTripItemArray(),this);
        lv.setAdapter(this.tripItemListAdapter);


        /********************************************************************
         * When all items are collected, change the trip status and
         * redirect to TripSalesManActivity
         ********************************************************************/

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When any item is still unselected, only a toast is shown; the status and the
                // screen stay as they are.
                if (DriverTripItemActivity.this.tripItemList.isAllSelected()) {

                    // Status 20 is the value TripListActivity checks to open TripSalesManActivity
                    // directly, so later taps on this trip skip the collection screen.
                    tripModel.driverTripStatusChange(trip,20);

                    intent.setClass(getApplicationContext(), TripSalesManActivity.class);

                    intent.putExtra("trip", trip);
                    startActivity(intent);

                    // The sync is requested after the status change has been written. finish()
                    // then removes this screen, so Back from the salesman list does not return to
                    // collection.
                    SyncUtils.TriggerRefresh("up");
                    finish();

                } else {
                    Toast.makeText(DriverTripItemActivity.this, "Please Collect All Product", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the items from the store each time the screen returns to the front, then redraws
        // the list.
        this.tripItemList.setTripItemArray(this.tripItemModel.getDriverTripDetails(this.trip.getTripId()).getTripItemArray());
        this.tripItemListAdapter.notifyDataSetChanged();
    }

    /**
     * Called from the adapter's checkbox listener; true marks the item selected and false clears
     * it.
     */
    public void itemSelected(TripItem tripItem, Boolean i) {
        this.tripItemList.itemSelected(tripItem, i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
