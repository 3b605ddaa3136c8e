/*
 * Lists the sites one salesman's orders go to on a trip, with their delivery, return and
 * collection progress. The trip and the salesman come in as the "trip" and "salesRepresentative"
 * extras; tapping a site opens DriverSalesOrderActivity for that trip, salesman and site. onResume
 * reloads the sites so the progress made there shows on return.
 */
package com.norlavex.spro.driverTrip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.driverSalesOrder.DriverSalesOrderActivity;
import com.norlavex.spro.model.SalesOrderModel;
import com.norlavex.spro.tripEot.EotSiteListAdapter;
import com.velsator.core.model.SalesMan;

/**
 * Both the trip and the salesman are read once from the intent extras in onCreate, and the same
 * objects are reused by onResume's reload and by every tap, which passes them on unchanged.
 */
public class TripSrOrderSitesActivity extends NavigationDrawerActivity {
    Trip trip;
    SalesMan salesRepresentative;
    SalesOrderModel salesOrderModel;
    SiteList siteList = new SiteList();
    EotSiteListAdapter siteListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_sr_order);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        super.initNavigationDrawer();

        // The launching screen must supply both extras; getParcelableExtra yields null for a
        // missing key, so setTitle below would throw without "salesRepresentative".
        trip = getIntent().getParcelableExtra("trip");
        salesRepresentative = getIntent().getParcelableExtra("salesRepresentative");
        setTitle(salesRepresentative.getName());

        // The model reads through this activity's content resolver and is kept in a field so
        // onResume can repeat the same trip and salesman query.
        salesOrderModel = new SalesOrderModel(getContentResolver());
        siteList.setSiteArray(salesOrderModel.getSiteListByTripSalesMan(trip, salesRepresentative).getSiteArray());
        siteListAdapter = new EotSiteListAdapter(getApplicationContext(), siteList.getSiteArray());
        ListView lvSiteList = findViewById(R.id.lvSiteList);
        lvSiteList.setAdapter(siteListAdapter);
        lvSiteList.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped Site comes from the tag on the row's txtSiteId view, not from the list
            // position; a row whose tag is not a Site fails this cast.
            Site site = (Site) view.findViewById(R.id.txtSiteId).getTag();
            Intent intent = new Intent(getApplicationContext(), DriverSalesOrderActivity.class);
            intent.putExtra("trip", trip);
            intent.putExtra("salesRepresentative", salesRepresentative);
            intent.putExtra("site", site);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate, so on first open the site query runs twice
        // before the list is shown.
        siteList.setSiteArray(salesOrderModel.getSiteListByTripSalesMan(trip, salesRepresentative).getSiteArray());
        siteListAdapter.notifyDataSetChanged();
    }
}
