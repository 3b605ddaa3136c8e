/*
 * Shows the outlets passed in by the launching intent as green markers on a Google map, along with
 * the device's current position as a cyan marker, and can post a coordinate pair to a server
 * endpoint. onCreate reads the outlet list and asks for the map. onMapReady then builds a location
 * client when fine-location permission is held. Once that client connects, onConnected requests
 * updates, and the first onLocationChanged draws all markers, centres the camera and stops further
 * updates. The floating button redraws the same markers on demand from the stored position, and
 * the map, list, markers and coordinates live in static fields shared by every instance.
 */
package com.norlavex.spro.mqr;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map-ready, location-update and client-connection callbacks itself, so it passes
 * this to the map fragment, the fused location API and the client builder.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned in onCreate and later read for the internet check, the country base URL and the
     * country id sent with a submission.
     */
    public static User user;
    SharedPreferences appData;
    /**
     * Employee id turned into a string by concatenation, e.g. 42 becomes "42", and sent as the
     * up_emp_id form field.
     */
    public static String SR_ID;
    private static String ComesFrom_Entry;
    private ProgressDialog pDialog;
    private GoogleMap mMap;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    /**
     * Outlets received through the intent extra "mylist"; every redraw walks it from index 0 to
     * the end.
     */
    private static ArrayList<MQROutletDataPojo> myList;
    /**
     * markerO only ever refers to the last outlet marker added, and markerC to the
     * current-position marker; both are removed and nulled before each redraw.
     */
    private static Marker markerO, markerC;
    /**
     * lat and lon hold the latest device fix and are written only in onLocationChanged; lat_1 and
     * lon_1 end each redraw holding the last outlet's coordinates.
     */
    private static Double lon, lat, lat_1, lon_1;
    /**
     * Overwritten for every outlet during a redraw, so afterwards they name the last outlet in
     * myList, which is the name New_Outlet_Dialog shows.
     */
    private static String Get_OutLet_Name, Get_Outlet_Code;
    /**
     * Relative path appended to the country base URL from user.appCountry in
     * Submit_data_Open_Outlet.
     */
    private final String Ulr_UpdateOutletLocationFromMap = "api/v2/OrderModuleData/MQRUpdateOutletLocationFromMap";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        user = new User(getApplicationContext());
        SR_ID = user.getEmpId() + "";
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered asynchronously through onMapReady, so mMap is not yet set when
        // onCreate returns.
        mapFragment.getMapAsync(this);
        Intent myIntent = getIntent();
        // Both redraw paths call myList.size(), so this extra must be present for either of them
        // to run.
        myList = myIntent.getParcelableArrayListExtra("mylist");
        Log.e("Rs TAG", "got myList:" + myList);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Redraws the map on demand without requesting a new fix, so the cyan marker shows the
        // position last stored by onLocationChanged.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Requests the fragment's map again rather than using mMap, and draws through the
                // instance handed to this callback.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        // clear() already removes every marker, so the explicit removals below
                        // mainly reset markerO and markerC to null.
                        googleMap.clear();
                        if (markerO != null) {
                            markerO.remove();
                            markerO = null;
                        }
                        if (markerC != null) {
                            markerC.remove();
                            markerC = null;
                        }
                        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        // Outlet coordinates arrive as strings; Double.parseDouble throws on a
                        // null or non-numeric value, so every entry needs parseable latitude and
                        // longitude.
                        for (int i = 0; i < myList.size(); i++) {
                            MQROutletDataPojo mPOJO = myList.get(i);
                            String outlet_lat = mPOJO.getOutlet_lat();
                            String outlet_lon = mPOJO.getOutlet_lon();
                            Get_OutLet_Name = mPOJO.getOutlet_name();
                            Get_Outlet_Code = mPOJO.getOutlet_code();
                            lat_1 = Double.parseDouble(outlet_lat);
                            lon_1 = Double.parseDouble(outlet_lon);
                            Log.e("Rs TAG", "state:" + mPOJO.getOutlet_code());
                            // Title joins code and name, e.g. code 105 and name Corner Shop gives
                            // "Outlet Name: 105-Corner Shop".
                            markerO = googleMap.addMarker(new MarkerOptions().position(new LatLng(lat_1, lon_1)).title("Outlet Name: " + Get_Outlet_Code + "-" + Get_OutLet_Name).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));


                        }
                        // The cyan marker uses lat and lon as last set by onLocationChanged.
                        if (lat != null && lon != null) {
                            markerC = googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("Your Current Point here").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN)));
                        }
                        // After the loop, lat_1/lon_1 are the last outlet's coordinates, so the
                        // camera centres on that outlet at zoom 19, closer than the zoom 17 used
                        // when a fix arrives.
                        if (lat_1 != null && lon_1 != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_1, lon_1), 19f));
                        }
                    }
                });
            }

        });


    }

    /**
     * Stores the map and, when location permission is available, starts the
     * location client and enables the my-location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // From API 23 fine location is a runtime permission, so the client and my-location layer
        // start only if it is already granted. Nothing here requests it, so without it no fix is
        // ever received. Below 23 the install-time grant is assumed.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }


    }

    /**
     * Builds a confirmation dialog for sending the given coordinates. Only the Yes button acts: it
     * checks connectivity, shows Dialog_Net when offline and otherwise posts through
     * Submit_data_Open_Outlet. Cancel shares the listener but matches no case, so the dialog just
     * closes.
     */
    private void New_Outlet_Dialog(final Double latitude_outlet, final Double longitude_outlet) {
        DialogInterface.OnClickListener _onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (!user.isConnectedToInternet()) {
                            Dialog_Net();
                        } else {
                            Submit_data_Open_Outlet(latitude_outlet, longitude_outlet);

                        }
                        break;
                }
            }


        };
        // The layout is a red header TextView over a light grey body TextView, stacked vertically
        // and set as the dialog's whole custom view.
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout linearLayout = new LinearLayout(MapsActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView myMsg = new TextView(MapsActivity.this);
        myMsg.setText("সতর্কতা বার্তা!");
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        myMsg.setCompoundDrawablePadding(20);
        myMsg.setTextColor(Color.parseColor("#FFFFFF"));
        myMsg.setPadding(20, 10, 10, 10);
        myMsg.setBackgroundColor(Color.parseColor("#ff0000"));
        myMsg.setTextSize(22);
        TextView msgText = new TextView(MapsActivity.this);
        msgText.setTypeface(Typeface.SERIF);
        // The name shown comes from the static Get_OutLet_Name, that is, the last outlet processed
        // by the most recent redraw.
        msgText.setText("Do you want to update this '" + Get_OutLet_Name + "' outlet Location: " + latitude_outlet + ","
                + longitude_outlet + " ????");
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), _onClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel <b>"), _onClickListener);
        msgText.setTextColor(Color.parseColor("#000000"));
        msgText.setPadding(20, 20, 20, 20);
        msgText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msgText.setTextSize(15);
        linearLayout.addView(myMsg);
        linearLayout.addView(msgText);
        builder.setView(linearLayout);
        builder.show();


    }

    /**
     * Asks whether the location was taken. Yes finishes the activity, while No only closes the
     * dialog, since the switch has no case for the neutral button.
     */
    private void take_Location() {

        DialogInterface.OnClickListener _onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }


        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout linearLayout = new LinearLayout(MapsActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView myMsg = new TextView(MapsActivity.this);
        myMsg.setText("Location Alert !");
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        myMsg.setCompoundDrawablePadding(20);
        myMsg.setTextColor(Color.parseColor("#FFFFFF"));
        myMsg.setPadding(20, 10, 10, 10);
        myMsg.setBackgroundColor(Color.parseColor("#ff0000"));
        myMsg.setTextSize(22);

        TextView msgText = new TextView(MapsActivity.this);
        msgText.setTypeface(Typeface.SERIF);
        msgText.setText("Location Take Success ???");
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), _onClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>No <b>"), _onClickListener);
        msgText.setTextColor(Color.parseColor("#000000"));
        msgText.setPadding(20, 20, 20, 20);
        msgText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msgText.setTextSize(15);
        linearLayout.addView(myMsg);
        linearLayout.addView(msgText);
        builder.setView(linearLayout);
        builder.show();

    }

    /**
     * Shows a notice when no internet connection is available. Its single button's listener does
     * nothing, so pressing it only closes the dialog.
     */
    private void Dialog_Net() {
        DialogInterface.OnClickListener _onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }


        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // Blocks back-press and outside-touch dismissal, leaving the button as the only way to
        // close the notice.
        builder.setCancelable(false);
        LinearLayout linearLayout = new LinearLayout(MapsActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView myMsg = new TextView(MapsActivity.this);
        myMsg.setText("সতর্কতা বার্তা!");
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        myMsg.setCompoundDrawablePadding(20);
        myMsg.setTextColor(Color.parseColor("#FFFFFF"));
        myMsg.setPadding(20, 10, 10, 10);
        myMsg.setBackgroundColor(Color.parseColor("#8ec63f"));
        myMsg.setTextSize(22);
        TextView msgText = new TextView(MapsActivity.this);
        msgText.setTypeface(Typeface.SERIF);
        msgText.setText("আপনার কোনও ইন্টারনেট সংযোগ নেই !!!!\nরুটে আউটলেট সেট করার জন্য ইন্টারনেট সংযোগ প্রয়োজন");
        msgText.setTextColor(Color.parseColor("#000000"));
        msgText.setPadding(20, 20, 20, 20);
        msgText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msgText.setTextSize(15);
        linearLayout.addView(myMsg);
        linearLayout.addView(msgText);
        builder.setView(linearLayout);
        builder.setPositiveButton(Html.fromHtml("<b>ঠিক আছে<b>"), _onClickListener);
        builder.show();
    }

    /**
     * connect() is asynchronous, with onConnected or onConnectionFailed called later. Each call
     * creates and connects a fresh client and replaces the previous reference.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for a 10000 ms interval at balanced-power priority. Because onLocationChanged
        // removes the updates on its first call, only one fix is drawn per connection.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(20000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Permission is checked again because requestLocationUpdates requires it; without it no
        // updates are requested and this callback draws nothing.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        //Place outlet markers and current location marker
        mMap.clear();
        // The mMap.clear() above has already taken these markers off the map; nulling the
        // references keeps them from pointing at removed markers.
        if (markerO != null) {
            markerO.remove();
            markerO = null;
        }
        if (markerC != null) {
            markerC.remove();
            markerC = null;
        }
        // Stores the fix in the static lat/lon so the floating button can redraw the
        // current-position marker later.
        lat = location.getLatitude();
        lon = location.getLongitude();
        // Same outlet loop as the button handler; afterwards lat_1/lon_1 and the name fields hold
        // the last outlet's values.
        for (int i = 0; i < myList.size(); i++) {
            MQROutletDataPojo mPOJO = myList.get(i);
            String outlet_lat = mPOJO.getOutlet_lat();
            String outlet_lon = mPOJO.getOutlet_lon();
            Get_OutLet_Name = mPOJO.getOutlet_name();
            Get_Outlet_Code = mPOJO.getOutlet_code();
            lat_1 = Double.parseDouble(outlet_lat);
            lon_1 = Double.parseDouble(outlet_lon);
            Log.e("Rs TAG", "state:" + mPOJO.getOutlet_code());
            markerO = mMap.addMarker(new MarkerOptions().position(new LatLng(lat_1, lon_1)).title("Outlet Name: " + Get_Outlet_Code + "-" + Get_OutLet_Name).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));


        }
        markerC = mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("Your Current Point 11").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN)));
        // Centres the camera on the device at zoom 17, unlike the button, which centres on the
        // last outlet.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17f));

        //stop location updates
        if (mGoogleApiClient != null) {
            // Removing updates after the first fix makes this a one-shot placement; later movement
            // is not tracked unless the client connects again.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Posts the coordinates with the employee and country ids as form fields, showing a progress
     * dialog until a reply or error arrives. When the reply's success value is 1, the server
     * message is toasted and the activity finishes. Any other value toasts the message and stays
     * on the map.
     */
    public void Submit_data_Open_Outlet(final Double latitude, final Double longitude) {

        pDialog = new ProgressDialog(MapsActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Creates a new request queue for each submission.
        RequestQueue queue = Volley.newRequestQueue(MapsActivity.this);
        StringRequest sr = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_UpdateOutletLocationFromMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                Log.d("Rs Open_OutLet",response );
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing or mistyped,
                    // which lands in the catch below, where the dialog is dismissed and a notice shown.
                    int msg = jsonObj.getInt("success");
                    String msgs = jsonObj.getString("message");
                    if (msg == 1) {
                        Toast.makeText(getApplicationContext(), msgs, Toast.LENGTH_LONG).show();
                        pDialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), msgs, Toast.LENGTH_LONG).show();
                        pDialog.dismiss();

                    }
                } catch (JSONException e) {
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Invalid server response", Toast.LENGTH_LONG).show();
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors dismiss the progress dialog and are only logged, so
                // the user sees no message.
                queue.stop();
                pDialog.dismiss();
                Log.d("login_error", error.toString());

            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form-encoded POST body; each value is a string,
                // e.g. latitude 23.81 becomes "23.81".
                Map<String, String> params = new HashMap<String, String>();
                params.put("up_emp_id", SR_ID);
                params.put("latitude", latitude.toString());
                params.put("longitude", longitude.toString());
                params.put("country_id", user.getCountryId() + "");
                Log.e("Rs params", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request carries an ApiKey header with the value below.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        /**********************time out *****************/
        int socketTimeout = 90000;
        // Sets a 90000 ms initial socket timeout, keeping Volley's default retry count and backoff
        // multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        /**********************time out *****************/
        queue.add(sr);
    }
}
