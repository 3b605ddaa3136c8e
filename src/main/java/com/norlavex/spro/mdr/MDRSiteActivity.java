/*
 * Hosts the screen for one site. It reads the Site from the launching intent, titles the activity
 * with the site's name, sets up the navigation drawer and embeds SiteActivityFragment for that
 * site and employee. It also tracks the device's position through the fused location client:
 * onStart connects, onConnected and onResume start updates, and onStop disconnects. Every location
 * update writes the current coordinates and distance into the Site, and the first update also
 * shows a dialog with the rounded distance to the shop.
 */
package com.norlavex.spro.mdr;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.User;

public class MDRSiteActivity extends NavigationDrawerActivity implements
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    /**
     * Only the employee id is filled in, from User, before the employee is handed to the fragment.
     */
    Employee employee = new Employee();
    /**
     * 1000 * 10 gives 10,000 ms between requested updates, while FASTEST_INTERVAL limits delivery
     * to at most one update every 5,000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    User user;
    Site site;
    /**
     * Counts location callbacks. The distance dialog is shown only while the count is still 0,
     * which means only for the first fix.
     */
    private int locationChange = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdrsite);

        this.user = new User(getApplicationContext());
        this.employee.setEmpId(this.user.getEmpId());
        if (getIntent().getExtras() != null) {
            // The launcher must put a Parcelable Site under "site", because the title and the
            // fragment below depend on it.
            this.site = getIntent().getExtras().getParcelable("site");
        }
        //noinspection ConstantConditions
        this.setTitle(this.site.getSiteName());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Only the GPS provider is checked. If it is off, the user is asked to open location
        // settings, but setup continues either way.
        if(!isLocationEnabled(getApplicationContext())){
            showSettingsAlert();
        }
        createLocationRequest();
        // The client is built here but connected only in onStart. This activity is registered for
        // both callbacks so that onConnected can start the updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        super.initNavigationDrawer();
        // When the activity is recreated, the fragment manager restores the existing fragment. A
        // new fragment is added only on first creation, so two copies never stack.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            SiteActivityFragment sf = SiteActivityFragment.newInstance(site, employee);
            ft.replace(R.id.container, sf);
            ft.commit();
        }
    }

    /**
     * Overridden without calling super, so the hardware back button does nothing here. Leaving
     * goes through the fragment's back menu item.
     */
    @Override
    public void onBackPressed() {

    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Example: a first fix 123.6 m from the site gives "You are 124 meters away..." through
        // Math.round. Later fixes skip this block.
        if(this.locationChange ==0 && location !=null) {
            this.site.setCurrentLocation(new SSLocation(location.getLatitude(), location.getLongitude(), this.site.getLocation().distance(location)));
            this.locationNotification("You are " + Math.round(this.site.getLocation().distance(location)) + " meters away from Shop \'" + this.site.getSiteName()+"\'.");
        }
        Log.e("Site Lat lon", this.site.getLocation().getLatitude()+"/"+this.site.getLocation().getLongitude());
        Log.e("current Lat lon", location.getLatitude()+"/"+location.getLongitude());
        if(location !=null) {
            // Every update, including the first, refreshes the Site's current location, so the
            // activity's Site always holds the latest fix and distance.
            this.site.setCurrentLocation(new SSLocation(location.getLatitude(), location.getLongitude(), this.site.getLocation().distance(location)));
        }
        this.locationChange++;
    }

    /**
     * Returns true only when the GPS provider is enabled. Any exception from the query is treated
     * as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

        try {
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return gps_enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a prompt that can't be dismissed by back or an outside touch. Settings opens the
     * system location-source screen, and Cancel just closes the dialog.
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MDRSiteActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog
                .setMessage("This app wants to turn on your device\u2019s GPS:");
        alertDialog.setCancelable(false);

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Rebuilds the request with the same intervals before leaving for the settings
                // screen.
                createLocationRequest();
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only on a connected client, and onResume applies the same guard.
        if(this.mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    protected void startLocationUpdates() {
        // If neither fine nor coarse location permission is granted, the method returns silently,
        // so no updates arrive and the site's current location is not refreshed. Permission is not
        // requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Connecting is asynchronous, so updates begin only once onConnected is called back.
        this.mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting while the activity is hidden stops the updates. onStart reconnects, and
        // onConnected then restarts them.
        this.mGoogleApiClient.disconnect();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to the screen while the client is still connected. Before the first
        // connection, onConnected handles the start instead.
        if (this.mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }
    /**
     * Shows msg in the custom_alert_notification layout under the header "Distance Message", with
     * a single Ok button that only dismisses the dialog.
     */
    private void locationNotification(String msg){
        LayoutInflater factory = LayoutInflater.from(MDRSiteActivity.this);
        final View textEntryView = factory.inflate(
                R.layout.custom_alert_notification, null);

        AlertDialog.Builder noteAlert = new AlertDialog.Builder(MDRSiteActivity.this);
        noteAlert.setView(textEntryView);
        noteAlert.setCancelable(false);

        TextView txtHeader = textEntryView.findViewById(R.id.txtHeader);
        TextView txtBody = textEntryView.findViewById(R.id.txtBody);
        txtHeader.setText("Distance Message");

        txtBody.setText(msg);
        noteAlert.setPositiveButton("Ok", null);
        AlertDialog d = noteAlert.create();
        // Set on the created dialog, this overrides the builder's setCancelable(false), so back
        // can dismiss the dialog.
        d.setCancelable(true);
        d.show();
    }
}
