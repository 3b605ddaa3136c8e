/*
 * Shows a trip's sites on a Google map as coloured markers joined by a line, ordered by distance
 * from a reference site. onCreate reads the trip from the launching intent, fills siteList through
 * SalesOrderModel and the spinner, and asks for the map asynchronously; onMapReady then draws
 * around a fixed start point. The location client connects in onStart and disconnects in onStop,
 * and once connected it delivers fixes into ssLocation. Picking a spinner entry redraws around
 * that site, and the floating button redraws around the latest fix, so every redraw goes through
 * generateMap.
 */
package com.norlavex.spro.tripEot;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.model.SalesOrderModel;

import java.util.ArrayList;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Stays null until onMapReady runs, which is why the spinner listener checks it before
     * drawing.
     */
    GoogleMap googleMapm;
    /**
     * Latest fix from onLocationChanged; while it is still null the floating button shows a toast
     * instead of drawing.
     */
    SSLocation ssLocation;
    SiteList siteList = new SiteList();
    /**
     * Updates are asked for every 10 000 ms, and FASTEST_INTERVAL lets them arrive as often as
     * every 5 000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    private final int locationChange = 0;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * Reference point named "Current Location" in onCreate; onMapReady and the floating button
     * give it a location, and onLocationChanged measures each fix against it.
     */
    Site site;
    SalesOrderModel salesOrderModel;
    Trip trip;

    public MapsActivity() {
        this.site = new Site();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        Spinner spSite = (Spinner) findViewById(R.id.spSiteList);


        // The trip comes as the "trip" parcelable extra that TripEotActivity puts on the intent;
        // without extras trip stays null and is still passed to getSiteListByTripMap.
        if (getIntent().getExtras() != null) {
            this.trip = getIntent().getExtras().getParcelable("trip");
        }
        this.site.setSiteName("Current Location");
        // Only offers the settings dialog; the setup below goes on whether or not the user turns
        // location on.
        if (!isLocationEnabled(getApplicationContext())) {
            showSettingsAlert();
        }
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        salesOrderModel = new SalesOrderModel(getContentResolver());
        this.siteList.setSiteArray(salesOrderModel.getSiteListByTripMap(this.trip).getSiteArray());
        spSite.setAdapter(new SiteSpAdapter(getApplicationContext(), siteList.getSiteArray()));

        // getMapAsync returns at once and onMapReady is called later, so googleMapm cannot be used
        // until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        spSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Site is read back from the tag SiteSpAdapter set on the row's text view, not
                // from the adapter position.
                TextView tvSite = (TextView) view.findViewById(R.id.sptextView);
                Site site = (Site) tvSite.getTag();
                if (googleMapm != null) {
                    generateMap(googleMapm, site);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        FloatingActionButton myFab = (FloatingActionButton) findViewById(R.id.fab);
        myFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves the reference site to the last fix, resets its distance to zero, and
                // redraws the map around it.
                if (ssLocation != null) {
                    site.setLocation(ssLocation);
                    site.getLocation().setDistance(0);
                    generateMap(googleMapm, site);
                } else {
                    Toast.makeText(MapsActivity.this, "GPS Device Not Working", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMapm = googleMap;

        // Fixed start coordinates for the reference site, kept until the floating button copies a
        // real fix into it.
        site.setLocation(new SSLocation(24.4635992, 55.3298698));

        generateMap(googleMap, site);

        // Zoom in, animating the camera.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(site.getLocation().getLatitude(), site.getLocation().getLongitude()), 10));
    }

    /**
     * Clears the map and redraws every entry of siteList.shortByDistance(site), called once to
     * fill the polyline points and again to place markers. The first entry gets a yellow marker,
     * the entry at index num (the site-list size) a red one, and all others green; each title is
     * the formatted distance followed by " Meter / " and the site name. With three sites num is 3,
     * so ary has four slots and red appears only if the sorted list has a fourth entry.
     */
    public void generateMap(GoogleMap googleMap, Site site) {
        googleMap.clear();
        Site st;
        int num = this.siteList.getSiteArray().size();
        int i = 0;
        LatLng[] ary = new LatLng[num + 1];
        ArrayList<Site> siteArrayList = this.siteList.shortByDistance(site);
        for (int k = 0; k < siteArrayList.size(); k++) {
            ary[k] = new LatLng(siteArrayList.get(k).getLocation().getLatitude(), siteArrayList.get(k).getLocation().getLongitude());
        }
        for (Site site2 : this.siteList.shortByDistance(site)) {
            if (i == 0) {
                st = site2;
                googleMap.addMarker(new MarkerOptions().position(new LatLng(st.getLocation().getLatitude(), st.getLocation().getLongitude())).title(Maths.formatPrice(st.getLocation().getDistance()) + " Meter / " + st.getSiteName())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)));

            } else if (i == num) {
                st = site2;
                googleMap.addMarker(new MarkerOptions().position(new LatLng(st.getLocation().getLatitude(), st.getLocation().getLongitude())).title(Maths.formatPrice(st.getLocation().getDistance()) + " Meter / " + st.getSiteName())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

            } else {
                st = site2;
                googleMap.addMarker(new MarkerOptions().position(new LatLng(st.getLocation().getLatitude(), st.getLocation().getLongitude())).title(Maths.formatPrice(st.getLocation().getDistance())+" Meter / "+st.getSiteName())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            }

            i++;


        }
        // Polylines are useful for marking paths and routes on the map.
        googleMap.addPolyline(new PolylineOptions().clickable(true).add(ary));
    }


    /**
     * Builds the request that startLocationUpdates passes to the fused location API; the settings
     * dialog rebuilds it with the same values.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks only the GPS provider, so network-only location counts as off; any exception from the
     * check is also reported as false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

            return false;
        }

    }

    private void showSettingsAlert() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapsActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog.setMessage("This app wants to turn on your device’s GPS:");

        // Not cancelable, so Back or an outside tap cannot dismiss it; one of the two buttons must
        // be pressed.
        alertDialog.setCancelable(false);

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                createLocationRequest();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Requests updates only when fine or coarse location permission is granted and the client is
     * connected; otherwise it returns without asking for permission or retrying.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mGoogleApiClient.isConnected()) {

                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which starts the updates; onStop disconnects, ending
        // them while the activity is hidden.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the client is not yet connected, onConnected starts the updates instead, so one of
        // the two paths always covers a resume.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix stores its distance from the reference site's current location, which
        // onMapReady or the floating button set; the button resets that distance to zero when it
        // copies the fix into the site.
        this.ssLocation = new SSLocation(location.getLatitude(), location.getLongitude(), this.site.getLocation().distance(location));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
