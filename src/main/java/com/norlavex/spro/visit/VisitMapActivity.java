/*
 * Shows a map centred on one pointer passed in the launching intent, with the points the server
 * reports around it, and lets the user open reports or manage a point from its info window.
 * onCreate adds the passed pointer to the list, builds a fused location client and calls
 * response(). response() asks the server for nearby pointers, refills mapPointerList and redraws
 * through generateMap once the map exists, while onMapReady draws whatever the list holds at that
 * moment. Each device fix is stored in mapPointerSetting; its timestamp sets the circle colour and
 * its distance setting sets the search radius. Tapping an info window reads the MapPointer stored
 * as the marker's tag and offers actions that depend on its type: type 0 is handled as an outlet,
 * every other type as a sales person.
 */
package com.norlavex.spro.visit;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.MapPointerSetting;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.SiteModel;
import com.norlavex.spro.newSite.SiteVerifyActivity;
import com.norlavex.spro.outletReport.OutletReportDetailsActivity;
import com.norlavex.spro.report.SROutletActivity;
import com.norlavex.spro.report.SrReportActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map, location, client-connection and info-window callback, so every callback
 * works on the same fields below.
 */
public class VisitMapActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Set only in onMapReady, so it is null until the map has loaded; response() checks for that
     * before redrawing.
     */
    GoogleMap googleMapm;
    User user;
    VolleyHelper volleyHelper;
    SiteModel siteModel;


    /**
     * The pointer the map is centred on: the circle, the zoom target and the lat/lon sent to the
     * server all come from it. It starts as an empty MapPointer and is replaced by the intent's
     * parcel when extras exist.
     */
    MapPointer mapPointer;
    /**
     * Pointers drawn as markers. response() clears it before each request, so after the first
     * reply it holds only what the server returned, not the pointer added in onCreate.
     */
    MapPointerList mapPointerList;

    /**
     * Holds the last device fix, its timestamp and the search distance; it is built on the
     * application context in onCreate.
     */
    MapPointerSetting mapPointerSetting;

    private ProgressDialog progressDialog;

    /**
     * Requested gap between location updates, 10,000 ms; FASTEST_INTERVAL below caps how often
     * updates may arrive, at 5,000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;

    private final int locationChange = 0;

    private Circle circle;
    private Marker marker;

    private RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Only objects that need no Context are made here; everything needing one waits for onCreate,
     * because an activity has no usable context while it is being constructed.
     */
    public VisitMapActivity(){
        mapPointerList = new MapPointerList();
        mapPointer = new MapPointer();
        volleyHelper = new VolleyHelper();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_map);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mapPointerSetting = new MapPointerSetting(getApplicationContext());

        siteModel = new SiteModel(getContentResolver());
        user = new User(getApplicationContext());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        // Without extras the empty pointer from the constructor stays, so the title, circle and
        // first request use its default values.
        if(getIntent().getExtras()!=null) {
            mapPointer = getIntent().getExtras().getParcelable("mapPointer");
        }

        setTitle(mapPointer.getSiteName());

        // Only the GPS provider is checked; when it is off the user is offered the system
        // settings, and setup continues either way.
        if(!isLocationEnabled(getApplicationContext())){
            showSettingsAlert();
        }

        createLocationRequest();
        // The client is only built here; onStart connects it, and onConnected then starts the
        // location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later with the map; until then googleMapm stays null.
        mapFragment.getMapAsync(this);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Redraws the current list, asks the server again and re-zooms on the centre; when
                // the reply arrives the map is redrawn a second time with the fresh list.
                if(mapPointer!=null) {
                    if (googleMapm != null) {
                        generateMap(googleMapm);
                    }
                    response();
                    if (googleMapm != null) {
                        googleMapm.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 18.0f));
                    }
                }else{
                    Toast.makeText(VisitMapActivity.this,"GPS Device Not Working",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // First server request; it may finish before or after onMapReady, and both paths end in
        // generateMap, so the order does not matter for what is finally drawn.
        response();

        // Seeds the list so the passed pointer gets a marker if the map draws before the first
        // reply arrives.
        mapPointerList.add(mapPointer);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMapm = googleMap;
        googleMap.setOnInfoWindowClickListener(this);

        // Draws the list as it stands: the seed pointer, or whatever a reply has already filled
        // in.
        generateMap(googleMap);

        // Centres on the pointer at zoom 18, close enough for the 10 m circle to be visible.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 18.0f));

    }




    /**
     * Renders lay_marker with the given drawable and label text into a bitmap for use as a marker
     * icon. The null background leaves only the inflated layout, without IconGenerator's default
     * bubble frame.
     */
    public Bitmap getMarkerIconWithLabel(String label, int res) {

        IconGenerator iconGenerator = new IconGenerator(getApplicationContext());

        View markerLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lay_marker, null);

        ImageView markerImage = (ImageView) markerLayout.findViewById(R.id.img_marker);
        TextView markerLabel = (TextView) markerLayout.findViewById(R.id.tv_label);

        markerImage.setImageResource(res);

        markerLabel.setText(label);


        iconGenerator.setContentView(markerLayout);

        iconGenerator.setBackground(null);

        return iconGenerator.makeIcon(label);
    }

    /**
     * Rebuilds the whole map from state: clear() drops every circle and marker, so markers hidden
     * from the info-window dialog reappear on the next call.
     */
    public void generateMap(GoogleMap googleMap) {
        googleMap.clear();

        // A fresh location fix (within two minutes) is drawn green, an older one muted
        if(SSCalendar.minTimeDifference(mapPointerSetting.getDatetime(), SSCalendar.getCurrentTimeStamp())<=2 && SSCalendar.minTimeDifference(mapPointerSetting.getDatetime(), SSCalendar.getCurrentTimeStamp())>=-2) {
            // The difference must fall in -2..2 inclusive: a difference of 1 or -2 counts as fresh
            // and gives a green fill at alpha 128 of 255, while 3 or -3 falls to the else branch.
            circle = googleMap.addCircle(new CircleOptions()
                    .center(new LatLng(mapPointer.getLat(), mapPointer.getLon()))
                    .radius(10)
                    .strokeWidth(2)
                    .strokeColor(Color.GREEN)
                    .fillColor(Color.argb(128, 51, 153, 51))
                    .clickable(true));
        }
        else{
            // Same 10 m radius and green outline as the fresh case; only the fill changes, to a
            // translucent grey-blue.
            circle = googleMap.addCircle(new CircleOptions()
                    .center(new LatLng(mapPointer.getLat(), mapPointer.getLon()))
                    .radius(10)
                    .strokeWidth(2)
                    .strokeColor(Color.GREEN)
                    .fillColor(Color.argb(128, 102, 102, 153))
                    .clickable(true));
        }


        // The adapter supplies the info-window content for every marker added below.
        googleMap.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));


        // The loop variable shadows the mapPointer field, so inside the loop mapPointer is the
        // list entry, not the centre.
        for (MapPointer mapPointer : mapPointerList.getMapPointerArray()) {

            LatLng latLng = new LatLng(mapPointer.getLat(), mapPointer.getLon());
            MarkerOptions markerOptions = new MarkerOptions();

            // Type 0 gets a plain pin coloured by channel, 1 green and any other channel orange;
            // types 1 to 5 get a labelled icon with their own drawable, and any other type a
            // labelled yellow icon.
            if (mapPointer.getType() == 0) {
                if(mapPointer.getChannelId()==1){
                    markerOptions.position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                }
                else {
                    markerOptions.position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }
            } else if (mapPointer.getType() == 1) {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.ic_sr)));
            } else if (mapPointer.getType() == 2) {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.ic_tsm)));
            } else if (mapPointer.getType() == 3) {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.ic_rm)));
            } else if (mapPointer.getType() == 4) {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.ic_hos)));
            } else if (mapPointer.getType() == 5) {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.ic_pm)));
            } else {
                markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_yellow)));
            }

            markerOptions.title(mapPointer.getSiteName());

            Marker marker = googleMap.addMarker(markerOptions);

            marker.setTitle(mapPointer.getSiteName());
            // The tag carries the whole MapPointer so onInfoWindowClick can recover it from the
            // tapped marker.
            marker.setTag(mapPointer);

        }
    }


    /**
     * High-accuracy request using the two intervals above; showSettingsAlert rebuilds the same
     * request before opening settings.
     */
    protected void createLocationRequest() {
        // Create the location request
        mLocationRequest = new LocationRequest()
                .setInterval(INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Reports only whether the GPS provider is enabled, so network location alone counts as off;
     * any exception from the lookup yields false.
     */
    public static boolean isLocationEnabled(Context context){
        LocationManager service = (LocationManager)context.getSystemService(LOCATION_SERVICE);
        try{
            return service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        }catch(Exception e){
            return false;
        }


    }

    /**
     * Not cancelable, so the user must pick Settings or Cancel; neither choice is checked again
     * when they come back.
     */
    private void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog.setMessage("This app wants to turn on your device’s GPS:");
        alertDialog.setCancelable(false);

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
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
     * Does nothing unless one of the two location permissions is granted and the client is
     * connected. It never asks for permission itself, so with neither granted no fixes arrive and
     * the stored fix is never updated.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED|| ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, tying the client to the visible lifecycle; a
        // successful connect leads to onConnected and so to startLocationUpdates.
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
        // Restarts updates when the activity resumes with its client still connected; on a fresh
        // start the client is not yet connected here, and onConnected does it instead.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Suspension and connection failure are ignored; the map still shows server data, and only the
     * stored fix stops updating.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Runs for each fix. The coordinates are saved as strings together with the current time,
     * which generateMap later reads for the circle colour. Nothing is redrawn here; the new values
     * show on the next generateMap or request.
     */
    @Override
    public void onLocationChanged(Location location) {
        mapPointerSetting.setLat(location.getLatitude() + "");
        mapPointerSetting.setLon(location.getLongitude() + "");
        mapPointerSetting.setDatetime(SSCalendar.getCurrentTimeStamp());

        // A centre pointer of type -1 follows the device, so later requests and redraws are
        // centred on the latest fix; any other centre stays where it was passed in.
        if(mapPointer.getType()==-1){
            mapPointer.setLat(location.getLatitude());
            mapPointer.setLon(location.getLongitude());
        }

        Log.e("location",location.toString());
    }


    /**
     * Fetches the pointers around the centre within mapPointerSetting's distance and replaces the
     * list with them.
     */
    public void response() {

        // Cleared before sending, so after an error reply the list holds at most the pointer
        // seeded in onCreate.
        mapPointerList.clear();

        progressDialog.show();
        // The parameters are filled in a double-brace HashMap initializer; the log call runs after
        // the five puts, so it prints every parameter sent.
        StringRequest stringRequest = volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/map/aroundList", new HashMap<String, String>() {{
            put("emp_id", "" + user.getEmpId());
            put("lat", "" + mapPointer.getLat());
            put("lon", "" + mapPointer.getLon());
            put("distance", mapPointerSetting.getDistance());
            put("country_id", "" + user.getCountryId());
            Log.e("up_data", toString());
        }}, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("down_data", response);
                // The dialog is closed before parsing, so it goes away even if parsing fails.
                progressDialog.cancel();
                try {
                    JSONObject receiveData = new JSONObject(response);

                    // The reply must have receive_data.data as an array of objects; a missing key
                    // anywhere throws JSONException and jumps to the catch.
                    JSONArray jsonArray = receiveData.getJSONObject("receive_data").getJSONArray("data");
                    mapPointerList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {


                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MapPointer mapPointer = new MapPointer();
                        mapPointer.setSiteId(jsonObject.getInt("site_id"));
                        mapPointer.setSiteName(jsonObject.getString("site_name"));
                        mapPointer.setMobile(jsonObject.getString("mobile"));
                        mapPointer.setLat(jsonObject.getDouble("lat"));
                        mapPointer.setLon(jsonObject.getDouble("lon"));
                        mapPointer.setRegionName(jsonObject.getString("region_name"));
                        mapPointer.setZoneName(jsonObject.getString("zone_name"));
                        mapPointer.setBaseName(jsonObject.getString("base_name"));
                        mapPointer.setEmpName(jsonObject.getString("emp_name"));
                        mapPointer.setSvName(jsonObject.getString("sv_name"));
                        mapPointer.setDistDif(jsonObject.getDouble("dist_dif"));
                        mapPointer.setTimeDif(jsonObject.getDouble("time_dif"));
                        mapPointer.setType(jsonObject.getInt("type"));
                        mapPointer.setLastTime(jsonObject.getString("last_time"));

                        // These four fields are not read from the reply and are set to empty
                        // strings.
                        mapPointer.setGroupName("");
                        mapPointer.setBu("");
                        mapPointer.setTypeName("");
                        mapPointer.setRoleName("");

                        mapPointer.setIsVerified(jsonObject.getInt("is_verified"));
                        mapPointer.setUserName(jsonObject.getString("user_name"));
                        mapPointer.setEmpId(jsonObject.getInt("emp_id"));
                        mapPointer.setEmpCode(jsonObject.getInt("emp_code"));
                        mapPointer.setRoleId(jsonObject.getInt("role_id"));

                        mapPointer.setChannelId(jsonObject.getInt("channel_id"));


                        // If a later entry lacks a key, the catch skips the remaining entries,
                        // redraws the entries already added and tells the user.
                        mapPointerList.add(mapPointer);
                    }


                    // The map may not be ready yet; onMapReady draws the list then
                    if (googleMapm != null) {
                        generateMap(googleMapm);
                    }

                } catch (JSONException json) {
                    Log.e("Response Data Status:", json.getLocalizedMessage());
                    if (googleMapm != null) {
                        generateMap(googleMapm);
                    }
                    Toast.makeText(VisitMapActivity.this, "Could not read map data", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("down_data", error.toString());
                // On error only the dialog is closed; the list holds nothing from the server.
                progressDialog.cancel();
            }
        });

        // The activity's single request queue is created on first use.
        getRequestQueue().add(stringRequest);
    }

    /**
     * Posts site_id to the given url, reads the reply into a single Site and opens
     * SiteVerifyActivity with it.
     */
    public void responseOutletVerify(String url, final MapPointer mapPointer) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseString) {
                Log.e("responseData", responseString);
                Site site = new Site();

                try {
                    JSONObject responseJsonObject = new JSONObject(responseString);

                    JSONArray jsonArray = responseJsonObject.getJSONObject("receive_data").getJSONArray("data");

                    // Every row writes into the same Site, so with several rows the last one wins;
                    // with no rows an empty Site is still passed on.
                    for (int i = 0; i < jsonArray.length(); i++) {


                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        site.setSiteId(jsonObject.getInt("site_id"));
                        site.setSiteName(jsonObject.getString("site_name"));
                        site.setOwnerMobile(jsonObject.getString("mobile"));
                        site.setAddress(jsonObject.getString("address"));
                        site.setOwnerName(jsonObject.getString("owner_name"));
                        site.setHouseNo(jsonObject.getString("house_no"));
                        site.setVatTrnNumber(jsonObject.getString("vat_trn"));
                    }

                    Intent siteVerifyIntent = new Intent(getApplicationContext(), SiteVerifyActivity.class);

                    siteVerifyIntent.putExtra("site",site);

                    startActivity(siteVerifyIntent);



                } catch (JSONException json) {
                    Log.e("Response Data Status:", json.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the progress dialog is closed on error; no message is shown and no screen
                // is opened.
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> data = new HashMap<>();

                data.put("site_id",mapPointer.getSiteId()+"");

                Log.e("data", data.toString());

                return data;
            }
        };

        getRequestQueue().add(stringRequest);

    }

    /**
     * Builds an action dialog for the tapped marker's pointer, recovered from the tag set in
     * generateMap; which buttons show depends on the pointer's type.
     */
    @Override
    public void onInfoWindowClick (final Marker marker) {

        final MapPointer selectedPointer = (MapPointer) marker.getTag();

        LayoutInflater inflater = LayoutInflater.from(this);
        View viewMarkerOptions = inflater.inflate(R.layout.map_pointer_option, null);

        Button btnReport = (Button) viewMarkerOptions.findViewById(R.id.btnReport);
        Button btnOutlet = (Button) viewMarkerOptions.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = (Button) viewMarkerOptions.findViewById(R.id.btnHideFromMap);
        Button btnResetLocation = (Button) viewMarkerOptions.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = (Button) viewMarkerOptions.findViewById(R.id.btnDayPointer);
        Button btnAroundHim = (Button) viewMarkerOptions.findViewById(R.id.btnAroundHim);
        Button btnClose = (Button) viewMarkerOptions.findViewById(R.id.btnClose);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(viewMarkerOptions);
        dialogBuilder.setTitle(selectedPointer.getSiteName());
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.hide();

                // Outlets open their report with the pointer's Site; every other type is wrapped
                // in a SalesRepresentative instead.
                if (selectedPointer.getType() == 0) {
                    Intent outletAllOrderIntent = new Intent(VisitMapActivity.this, OutletReportDetailsActivity.class);
                    outletAllOrderIntent.putExtra("site", selectedPointer.getSite());
                    startActivity(outletAllOrderIntent);
                } else {
                    // Only identity, name, region and country are filled from the pointer; all
                    // amounts are 0 and the other text fields empty.
                    SalesRepresentative sr = new SalesRepresentative();
                    sr.setStuffId(selectedPointer.getUserName());
                    sr.setEmployId(selectedPointer.getEmpId());
                    sr.setEmpCode(selectedPointer.getEmpCode());
                    sr.setRoleId(selectedPointer.getRoleId());
                    sr.setName(selectedPointer.getSiteName());
                    sr.setMobile("");

                    sr.setOrderAmount(0);
                    sr.setTotalTarget(0);
                    sr.setMtdOrder(0);
                    sr.setMtdDelivery(0);
                    sr.setLastMonthMTDDelivery(0);
                    sr.setLastYearMTDDelivery(0);
                    sr.setAttendanceTime("");
                    sr.setRegion(selectedPointer.getRegionName());
                    sr.setRoleName("");
                    sr.setCountryId(user.getCountryId());

                    Intent srReportIntent = new Intent(getApplicationContext(), SrReportActivity.class);
                    srReportIntent.putExtra("salesRepresentative", sr);
                    startActivity(srReportIntent);
                }
            }
        });

        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.hide();

                // This button is hidden for type 0 below, so in practice the guard only lets it
                // act for non-outlet types.
                if (selectedPointer.getType() != 0) {

                    SalesRepresentative sr = new SalesRepresentative();
                    sr.setStuffId(selectedPointer.getUserName());
                    sr.setEmployId(selectedPointer.getEmpId());
                    sr.setEmpCode(selectedPointer.getEmpCode());
                    sr.setRoleId(selectedPointer.getRoleId());
                    sr.setName(selectedPointer.getSiteName());
                    sr.setMobile("");

                    sr.setOrderAmount(0);
                    sr.setTotalTarget(0);
                    sr.setMtdOrder(0);
                    sr.setMtdDelivery(0);
                    sr.setLastMonthMTDDelivery(0);
                    sr.setLastYearMTDDelivery(0);
                    sr.setAttendanceTime("");
                    sr.setRegion(selectedPointer.getRegionName());
                    sr.setRoleName("");
                    sr.setCountryId(user.getCountryId());

                    Intent outletIntent = new Intent(getApplicationContext(), SROutletActivity.class);
                    outletIntent.putExtra("salesRepresentative", sr);
                    startActivity(outletIntent);
                }
            }
        });


        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.hide();

                SalesRepresentative sr = new SalesRepresentative();
                sr.setStuffId(selectedPointer.getUserName());
                sr.setEmployId(selectedPointer.getEmpId());
                sr.setEmpCode(selectedPointer.getEmpCode());
                sr.setRoleId(selectedPointer.getRoleId());
                // Unlike the other two buttons, the name here is the employee name rather than the
                // site name.
                sr.setName(selectedPointer.getEmpName());
                sr.setMobile("");

                sr.setOrderAmount(0);
                sr.setTotalTarget(0);
                sr.setMtdOrder(0);
                sr.setMtdDelivery(0);
                sr.setLastMonthMTDDelivery(0);
                sr.setLastYearMTDDelivery(0);
                sr.setAttendanceTime("");
                sr.setRegion(selectedPointer.getRegionName());
                sr.setRoleName("");
                sr.setCountryId(user.getCountryId());

                Intent visitUserMapHistoryIntent = new Intent(getApplicationContext(), VisitUserMapHistoryActivity.class);

                visitUserMapHistoryIntent.putExtra("salesRepresentative",sr);

                startActivity(visitUserMapHistoryIntent);
            }
        });

        // Visibility: AroundHim is always hidden; type 0 loses DayPointer and Outlet, and every
        // other type loses ResetLocation.
        btnAroundHim.setVisibility(View.GONE);

        if(selectedPointer.getType()==0){
            btnDayPointer.setVisibility(View.GONE);
            btnOutlet.setVisibility(View.GONE);
        }
        if(selectedPointer.getType()!=0){
            btnResetLocation.setVisibility(View.GONE);
        }

        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding lasts only until generateMap clears and redraws the map.
                marker.setVisible(false);
                alertDialog.hide();
            }
        });
        btnResetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second dialog confirms before the reset; the option dialog stays open behind
                // it.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VisitMapActivity.this);

                alertDialogBuilder.setTitle("Are you Sure Reset Location?");

                final AlertDialog confirmDialog = alertDialogBuilder.create();
                confirmDialog.setCancelable(true);

                // NO has an empty handler because any AlertDialog button already closes the
                // dialog.
                confirmDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Reset Auto", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Resets the site's location in the local store with the current employee
                        // id, then triggers an upload sync; the marker is hidden at once without
                        // waiting for the server.
                        siteModel.siteLocationReset(selectedPointer,user.getEmpId());
                        SyncUtils.TriggerRefresh("up");


                        marker.setVisible(false);
                        alertDialog.hide();

                    }
                });
                confirmDialog.show();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes both the marker's info window and the dialog, leaving the marker visible.
                marker.hideInfoWindow();
                alertDialog.hide();
            }
        });



        alertDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        // Returning true shows the inflated back menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.back) {
            // The back item just finishes this activity and returns to the previous screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
