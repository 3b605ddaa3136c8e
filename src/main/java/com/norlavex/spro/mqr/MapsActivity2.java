/*
 * Shows one outlet and the device's current position as two markers on a Google map, and can post
 * a new location for that outlet to the server. onCreate reads the outlet's coordinates, name and
 * id from the launching intent and asks for the map. Once the map is ready and fine-location
 * permission is held, a GoogleApiClient connects and requests location updates. The first fix
 * redraws both markers and then cancels the updates. The static fields carry these values between
 * the location callback, the floating button handler and the upload request. The upload is sent
 * from the confirmation dialog.
 */
package com.norlavex.spro.mqr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own map, location-client and location-update callback, so every callback in the
 * flow arrives on this activity instance.
 */
public class MapsActivity2 extends FragmentActivity implements OnMapReadyCallback,
        com.google.android.gms.location.LocationListener,GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    SharedPreferences appData;
    private ProgressDialog pDialog;

    /**
     * Created anew in every onCreate. It supplies the employee id, the internet check, the base
     * URL and the country id used by the upload.
     */
    public static User user;




    /**
     * Kept in a field so that onLocationChanged can draw on the map that onMapReady received.
     */
    private GoogleMap mMap;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    /**
     * lat and lon hold the device fix and stay null until onLocationChanged runs. lat_1 and lon_1
     * hold the outlet coordinates parsed in onCreate.
     */
    private static Double lat, lon,  lat_1,lon_1;
    private static String  Get_OutLet_Name;
    private static String Get_Outlet_ID_F;
    /**
     * Static handles to the outlet marker (markerO) and current-position marker (markerC). Both
     * onLocationChanged and the floating button handler replace them.
     */
    private static  Marker markerO, markerC;


    /**
     * Stored from the intent extra of the same name.
     */
    private static String ComesFrom_Entry;
    /**
     * The employee id converted to a string, so it can go into the upload form.
     */
    public static String  SR_ID;

    //Server Url
    private final String Ulr_UpdateOutletLocationFromMap="api/v2/OrderModuleData/MQRUpdateOutletLocationFromMap";
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);

        user = new User(getApplicationContext());
        SR_ID=""+user.getEmpId();


        appData = getSharedPreferences("App_settings", MODE_PRIVATE);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Asynchronous; onMapReady is called later with the map, which starts the location flow.
        mapFragment.getMapAsync(this);


        // The launching intent must carry these extras. getExtras returns null without them, and
        // parseDouble below throws on a null or non-numeric string.
        Bundle extras = getIntent().getExtras();
        String Get_geo_lat= extras.getString("Get_geo_lat");
        String Get_geo_lon= extras.getString("Get_geo_lon");

       Get_OutLet_Name= extras.getString("Get_OutLet_Name_F");
       Get_Outlet_ID_F= extras.getString("Get_Outlet_ID_F");

       ComesFrom_Entry= extras.getString("ComesFrom_Entry");



        lat_1= Double.parseDouble(Get_geo_lat);
        lon_1= Double.parseDouble(Get_geo_lon);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks the same fragment for its map again instead of using mMap, so the redraw
                // runs through a ready map callback.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        // clear removes every marker on the map. The handles are then removed and
                        // nulled, so the statics never point at a marker that is already gone.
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

                        // Outlet marker in hue 120 on the 0–360 color wheel (green), titled with
                        // the outlet name.
                        markerO = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(lat_1, lon_1))
                                .title("Outlet Name: "+Get_OutLet_Name)
                                .icon(BitmapDescriptorFactory.defaultMarker( 120.0f)));


                        // Uses the last device fix. lat and lon are Double and stay null until
                        // onLocationChanged has run, so this marker is only added once a fix exists.
                        if (lat != null && lon != null) {
                        markerC = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(lat, lon))
                                .title("Your Current Point here")
                                .icon(BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_CYAN)));
                        }


                        // Centers on the outlet at zoom 19, closer than the zoom 17 used on a
                        // location fix.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_1, lon_1),19));
                    }
                });
            }
        });



    }



    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * If location permission is granted, the location client is started and
     * the my-location layer is enabled.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept in the field before the permission check, so the map is stored even when
        // location is not started.
        mMap = googleMap;
        // From API 23 on, permission is granted at runtime and is checked here. Below 23 it was
        // granted at install, so the client starts directly. If it is denied, nothing starts and
        // lat and lon stay null.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                //Location Permission already granted
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            }
        }
        else {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }

    }





    /**
     * Asks the user to confirm the new outlet coordinates. Yes submits them if the device is
     * online and otherwise shows Dialog_Net; Cancel only closes the dialog.
     */
    private void New_Outlet_Dialog(final Double latitude, final Double longitude) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:

                        // The connectivity check happens at the moment Yes is tapped, not when the
                        // dialog opens.
                        if (!user.isConnectedToInternet()) {
                            Dialog_Net();
                        } else {
                            Submit_data_Open_Outlet(latitude,longitude);
                        }

                        break;


                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity2.this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(this);
        titleTv.setText("সতর্কতা বার্তা!");
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setCompoundDrawablePadding(20);
        titleTv.setTextColor(Color.parseColor("#FFFFFF"));
        titleTv.setPadding(20, 10, 10, 10);
        titleTv.setBackgroundColor(Color.parseColor("#ff0000"));


        titleTv.setTextSize(22f);

        TextView messageTv = new TextView(this);
        messageTv.setTypeface(Typeface.SERIF);
        messageTv.setText("Do you want to update this '"+Get_OutLet_Name+"' outlet Location: "+latitude+","+longitude+" ????");

        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel <b>"), dialogClickListener);

        messageTv.setTextColor(Color.parseColor("#000000"));
        messageTv.setPadding(20, 20, 20, 20);
        messageTv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageTv.setTextSize(15f);
        layout.addView(titleTv);
        layout.addView(messageTv);
        builder.setView(layout);

        builder.show();
    }




    /**
     * Confirmation dialog whose Yes button finishes the activity. No only dismisses the dialog.
     */
    private void take_Location() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();

                        break;


                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity2.this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(this);
        titleTv.setText("Location Alert !");
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setCompoundDrawablePadding(20);
        titleTv.setTextColor(Color.parseColor("#FFFFFF"));
        titleTv.setPadding(20, 10, 10, 10);
        titleTv.setBackgroundColor(Color.parseColor("#ff0000"));


        titleTv.setTextSize(22f);

        TextView messageTv = new TextView(this);
        messageTv.setTypeface(Typeface.SERIF);
        messageTv.setText("Location Take Success ???");

        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>No <b>"), dialogClickListener);

        messageTv.setTextColor(Color.parseColor("#000000"));
        messageTv.setPadding(20, 20, 20, 20);
        messageTv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageTv.setTextSize(15f);
        layout.addView(titleTv);
        layout.addView(messageTv);
        builder.setView(layout);

        builder.show();
    }


    /**
     * Non-cancelable notice with a single button. Its listener is empty, so the button only closes
     * the dialog.
     */
    private void Dialog_Net() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity2.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setCancelable(false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(this);
        titleTv.setText("সতর্কতা বার্তা!");
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setCompoundDrawablePadding(20);
        titleTv.setTextColor(Color.parseColor("#FFFFFF"));
        titleTv.setPadding(20, 10, 10, 10);
        titleTv.setBackgroundColor(Color.parseColor("#8ec63f"));


        titleTv.setTextSize(22f);

        TextView messageTv = new TextView(this);
        messageTv.setTypeface(Typeface.SERIF);
        messageTv.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u0993 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987 !!!!\n"+"\u09b0\u09c1\u099f\u09c7 \u0986\u0989\u099f\u09b2\u09c7\u099f \u09b8\u09c7\u099f \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");

        messageTv.setTextColor(Color.parseColor("#000000"));
        messageTv.setPadding(20, 20, 20, 20);
        messageTv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageTv.setTextSize(15f);
        layout.addView(titleTv);
        layout.addView(messageTv);
        builder.setView(layout);


        builder.setPositiveButton(Html.fromHtml("<b>ঠিক আছে<b>"), dialogClickListener);
        builder.show();
    }



    /**
     * connect is asynchronous. A successful connection calls onConnected, which places the
     * location request.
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
    public void onConnectionFailed(ConnectionResult p0) {

    }

    @Override
    public void onConnected(Bundle p0) {
        // Only the first delivered fix is used, because onLocationChanged removes this request
        // after drawing.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(20000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Checked again because requestLocationUpdates needs the permission at call time. Without
        // it, no updates are requested.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, (LocationListener) this);
        }
    }

    @Override
    public void onConnectionSuspended(int p0) {

    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called on each fix. It stores the fix in lat and lon and redraws both markers from
        // scratch.
        mLastLocation = location;
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        // Clearing the whole map also drops mCurrLocationMarker, which this method never
        // reassigns.
        mMap.clear();
        if (markerO != null) {
            markerO.remove();
            markerO = null;
        }
        if (markerC != null) {
            markerC.remove();
            markerC = null;
        }

        //Place current location marker
        lat = location.getLatitude();
        lon = location.getLongitude();




        markerO = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat_1, lon_1))
                .title(Get_OutLet_Name)
                .icon(BitmapDescriptorFactory.defaultMarker( 120.0f)));


        markerC = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lon))
                .title("Your Current Point 11")
                .icon(BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_CYAN)));


        // Centers on the device at zoom 17, not on the outlet.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17));



        //stop location updates
        if (mGoogleApiClient != null) {
            // Unregisters after the first fix, so the markers are not redrawn until the client
            // connects and requests updates again.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }


    /**
     * Posts the given coordinates as the outlet's new location while a progress dialog is shown.
     * On success it shows the server message and closes the activity.
     */
    public void Submit_data_Open_Outlet(final Double latitude, final Double longitude) {
        pDialog = new ProgressDialog(MapsActivity2.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        // The request queue is created on the first submit and shared by later ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The relative path has no leading slash, so the base URL from appCountry must end with
        // one.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_UpdateOutletLocationFromMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Open_OutLet", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server reports success as "success" equal to 1, with text in "message".
                    // Any other code only shows the message and keeps the activity open. If the
                    // body is not JSON or lacks either key, the progress dialog closes and a
                    // notice is shown.
                    int code = jsonObject.getInt("success");
                    String msg = jsonObject.getString("message");
                    if (code==1) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        pDialog.dismiss();

                        finish();

                    }

                    else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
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
                // On a network or HTTP error, the dialog closes and the error is only logged, with
                // no message to the user.
                pDialog.dismiss();
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields. Double.toString gives values such as 23.75, and the country
                // id is turned into a string by concatenation.
                Map<String, String> params = new HashMap<String, String>();


                params.put("Outlet_Code", Get_Outlet_ID_F);
                params.put("up_emp_id", SR_ID);
                params.put("latitude", latitude.toString());
                params.put("longitude", longitude.toString());
                params.put("country_id", user.getCountryId()+"");


                Log.e("Rs params", params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Every request carries this fixed ApiKey header.
                headers.put("ApiKey", "YOUR_API_KEY");

                return headers;
            }

        };


        // 90000 ms per attempt. DefaultRetryPolicy grows the timeout by the backoff multiplier on
        // each of its default retries.
        int socketTimeout = 90000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);


    }

}
