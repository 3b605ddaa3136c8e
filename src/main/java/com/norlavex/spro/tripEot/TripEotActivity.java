/*
 * Hub screen for the trip that tripList.eotTrip() picks. onCreate sets up the toolbar and
 * navigation drawer, loads all trips through TripModel, and shows StockFragment; each button then
 * swaps the fragment in R.id.container for stock, return stock, EotFragment, site orders,
 * collections or credit, always for that trip. The outlet button instead opens MapsActivity for
 * the same trip.
 */
package com.norlavex.spro.tripEot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TripList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.driverSalesOrder.StockFragment;
import com.norlavex.spro.model.TripModel;

public class TripEotActivity extends NavigationDrawerActivity {

    TripModel tripModel;
    /**
     * Filled once in onCreate; every button asks it again for eotTrip(), so all sections work on
     * the same trip while the list is unchanged.
     */
    TripList tripList = new TripList();
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_eot);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.user = new User(getApplicationContext());
        // The toolbar title shows the user's full name from User rather than a screen name.
        setTitle(this.user.getFullName());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle links the toolbar button to the drawer; syncState sets its icon to match the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();
        Button bTripItem = (Button) findViewById(R.id.btnTripStock);
        Button bReturnItem = (Button) findViewById(R.id.btnReturnStock);
        Button bSite = (Button) findViewById(R.id.btnSite);
        Button bCollection = (Button) findViewById(R.id.btnCollection);
        Button bCredit = (Button) findViewById(R.id.btnCredit);
        Button bEot = (Button) findViewById(R.id.btnEOT);
        Button bOutlet = (Button) findViewById(R.id.btnOutlet);
        tripModel = new TripModel(getContentResolver());


        // Trips are read once here; later changes are not seen until the activity is created
        // again.
        this.tripList.setTripArray(tripModel.getTrips().getTripArray());
        // Only on a fresh start: after a re-creation the fragment manager restores the fragment
        // that was showing, and adding one here would replace it.
        if (savedInstanceState == null) {
            FragmentTransaction trip = getSupportFragmentManager().beginTransaction();
            trip.replace(R.id.container, StockFragment.newInstance(tripList.eotTrip()));
            trip.commit();
        }
        // Each button replaces the container's fragment without adding to the back stack, so Back
        // leaves the activity instead of returning to the previous section.
        bTripItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction trip = getSupportFragmentManager().beginTransaction();
                trip.replace(R.id.container, StockFragment.newInstance(tripList.eotTrip()));
                trip.commit();

            }
        });
        bReturnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction stock = getSupportFragmentManager().beginTransaction();
                stock.replace(R.id.container, ReturnStockFragment.newInstance(tripList.eotTrip()));
                stock.commit();

            }
        });

        bEot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction eot = getSupportFragmentManager().beginTransaction();
                eot.replace(R.id.container, EotFragment.newInstance(tripList.eotTrip()));
                eot.commit();

            }
        });

        bSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction site = getSupportFragmentManager().beginTransaction();
                site.replace(R.id.container, SiteOrderReturnCollectionFragment.newInstance(tripList.eotTrip()));
                site.commit();

            }
        });

        bCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction site = getSupportFragmentManager().beginTransaction();
                site.replace(R.id.container, CollectionViewFragment.newInstance(tripList.eotTrip()));
                site.commit();

            }
        });

        bCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction credit = getSupportFragmentManager().beginTransaction();
                credit.replace(R.id.container, CreditViewFragment.newInstance(tripList.eotTrip()));
                credit.commit();

            }
        });

        bOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MapsActivity reads the trip from the "trip" extra, so the key must match on both
                // sides.
                Intent intent = new Intent(TripEotActivity.this.getApplicationContext(), MapsActivity.class);
                intent.putExtra("trip", tripList.eotTrip());
                startActivity(intent);
            }
        });
    }

}
