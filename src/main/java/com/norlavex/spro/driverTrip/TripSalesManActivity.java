/*
 * Lists the sales representatives linked to one trip. The trip comes in as a parcelable "trip"
 * extra and is passed to SalesOrderModel.tripSalesMan to load the list, which backs
 * TripSalesManAdapter. Tapping a row opens TripSrOrderSitesActivity with both the trip and the
 * representative taken from the row's tag. onResume reloads the list so delivery progress made in
 * later screens shows when the user returns.
 */
package com.norlavex.spro.driverTrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesRepresentativeList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.model.SalesOrderModel;
import com.norlavex.spro.model.TripModel;
import com.velsator.core.model.SalesMan;

public class TripSalesManActivity extends NavigationDrawerActivity {
    /**
     * Set only from the "trip" extra; onCreate passes it straight to tripSalesMan, so the activity
     * must be launched with that extra.
     */
    Trip trip;
    TripModel tripModel;
    SalesOrderModel salesOrderModel;
    TripSalesManAdapter tripSalesManAdapter;
    /**
     * Reused by row taps; class and both extras are overwritten before each start.
     */
    Intent intent = new Intent();
    SalesRepresentativeList salesRepresentativeList = new SalesRepresentativeList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_sales_man);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Trip Sales Man");

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        if (getIntent().getExtras() != null) {
            this.trip = (Trip) getIntent().getExtras().getParcelable("trip");
        }

        this.tripModel = new TripModel(getContentResolver());
        this.salesOrderModel = new SalesOrderModel(getContentResolver());
        // The list is loaded before the adapter is created, so the first draw already has the
        // representatives.
        this.salesRepresentativeList.setSalesRepresentativeArray(this.salesOrderModel.tripSalesMan(this.trip).getSalesRepresentativeArray());

        ListView lv = (ListView) findViewById(R.id.lvTripSalesManList);


        /******************************************************
         * Code For TripSalesMan List Load And Add Adapter
         ******************************************************/

        this.tripSalesManAdapter = new TripSalesManAdapter(getApplicationContext(), this.salesRepresentativeList.getSalesRepresentativeArray());
        lv.setAdapter(this.tripSalesManAdapter);


        /************************************************************
         * Code For When ListView Item Click Asked Activity Redirect
         ************************************************************/
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The representative comes from the tag the adapter stores on txtSrId, not from
                // the tapped position.
                SalesMan salesRepresentative = (SalesMan) view.findViewById(R.id.txtSrId).getTag();

                intent.setClass(getApplicationContext(), TripSrOrderSitesActivity.class);

                // Both objects travel as extras, so the next screen needs no further lookup to
                // know which trip and representative it serves.
                intent.putExtra("trip", trip);
                intent.putExtra("salesRepresentative", salesRepresentative);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return so the delivered counts shown in each row reflect orders handled
        // in later screens.
        this.salesRepresentativeList.setSalesRepresentativeArray(this.salesOrderModel.tripSalesMan(this.trip).getSalesRepresentativeArray());
        this.tripSalesManAdapter.notifyDataSetChanged();
    }
}
