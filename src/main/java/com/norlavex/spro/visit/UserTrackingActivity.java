/*
 * Shows a map of employee positions fetched from a report endpoint and lets the user act on any
 * marker. onCreate prepares the progress dialog and asks for the map asynchronously, then posts a
 * request at once and again on each tap of the floating button. response clears the shared
 * mapPointerList, parses the JSON reply into MapPointer objects and hands the list to generateMap,
 * which redraws every marker with an icon chosen by type and stores the pointer in the marker tag.
 * onMapReady stores the map and registers this activity for info-window taps, so onInfoWindowClick
 * can read the tag back and open a dialog that starts report, outlet, nearby-map or day-history
 * screens for that pointer.
 */
package com.norlavex.spro.visit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.report.SROutletActivity;
import com.norlavex.spro.report.SrReportActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTrackingActivity extends AppCompatActivity implements OnMapReadyCallback,GoogleMap.OnInfoWindowClickListener {

    /**
     * Built from the application context in onCreate; supplies the base URL through appCountry and
     * the emp_id and country_id values posted with each request.
     */
    User user;
    /**
     * Shared by response, which clears and refills it, and generateMap, which reads it to draw
     * markers; each request starts by emptying it, so the map reflects only the latest reply.
     */
    MapPointerList mapPointerList = new MapPointerList();
    /**
     * Stays null until onMapReady runs; generateMap adds markers to the map passed to it but moves
     * the camera through this field.
     */
    GoogleMap googleMap;

    /**
     * Shown when a request is sent and cancelled on both success and error; it is cancelable, so
     * the user can dismiss it with back while waiting.
     */
    private ProgressDialog progressDialog;

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tracking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        user = new User(getApplicationContext());

        setTitle("Location In 2hr");


        progressDialog = new ProgressDialog(UserTrackingActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        // The map loads asynchronously, and onMapReady is called later with the GoogleMap
        // instance.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        FloatingActionButton fab = findViewById(R.id.fab);

        // Refreshes the map by resending the same request; each call clears the current list
        // before anything is fetched.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                response(user.appCountry.getAppUrl() + "api/report/mapAllEmpList");
            }
        });
        // The first request is sent right away rather than from onMapReady, so it runs while the
        // map may still be loading.
        response(user.appCountry.getAppUrl() + "api/report/mapAllEmpList");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Registering here routes taps on any marker's info window to onInfoWindowClick.
        this.googleMap.setOnInfoWindowClickListener(this);
        generateMap(googleMap);
    }

    /**
     * Redraws the map from mapPointerList: clears all markers, installs MapPointerAdapter for the
     * info windows, then adds one marker per pointer in list order. With an empty list the map is
     * only cleared and the camera does not move.
     */
    public void generateMap(GoogleMap googleMap)
    {
        googleMap.clear();

        googleMap.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));

        int i = 0;
        for (MapPointer mapPointer : mapPointerList.getMapPointerArray()) {
            LatLng userPosition = new LatLng(mapPointer.getLat(), mapPointer.getLon());
            MarkerOptions markerOptions = new MarkerOptions();
            // Type 0 uses a default pin tinted by channel: channel 1 gets HUE_RED plus 120, a hue
            // of 120 degrees, and any other channel gets orange. Types 1 to 5 each get a labelled
            // icon with their own drawable, and every other type falls back to map_icon_yellow
            // with the same label.
            if (mapPointer.getType() == 0) {
                if (mapPointer.getChannelId() == 1) {
                    markerOptions.position(userPosition).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED + 120.0f));
                } else {
                    markerOptions.position(userPosition).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }

            } else if (mapPointer.getType() == 1) {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_sr)));
            }
            else if (mapPointer.getType() == 2) {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_tsm)));
            }
            else if (mapPointer.getType() == 3) {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_rm)));
            }
            else if (mapPointer.getType() == 4) {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_hos)));
            }
            else if (mapPointer.getType() == 5) {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_pm)));
            }
            else {
                markerOptions.position(userPosition).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.map_icon_yellow)));
            }

            // Center the camera on the first pointer
            if(i==0){
                // Zoom level 10 is applied only while i is 0, so with three pointers in the reply
                // the camera animates once, to the first, and the other two are placed without
                // moving it.
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 10));
            }
            markerOptions.title(mapPointer.getSiteName());
            Marker marker = googleMap.addMarker(markerOptions);
            marker.setTitle(mapPointer.getSiteName());
            // Storing the whole pointer in the tag is what lets onInfoWindowClick recover the
            // record behind a tapped marker.
            marker.setTag(mapPointer);

            i = i + 1;
        }
    }

    /**
     * Builds a marker bitmap from lay_marker, putting the given drawable in its image view and the
     * name in its label. IconGenerator renders that view with its own background removed, so only
     * the layout's content appears. A new generator and inflated view are made on every call, one
     * per labelled marker.
     */
    public Bitmap getMarkerIconWithLabel(String name, int img) {
        IconGenerator iconFactory = new IconGenerator(getApplicationContext());

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View rowView = inflater.inflate(R.layout.lay_marker, null);

        ImageView imageView = rowView.findViewById(R.id.img_marker);
        TextView title = rowView.findViewById(R.id.tv_label);

        imageView.setImageResource(img);
        title.setText(name);
        iconFactory.setContentView(rowView);
        iconFactory.setBackground(null);


        return iconFactory.makeIcon(name);
    }


    /**
     * Posts emp_id and country_id to the given URL and, on success, rebuilds mapPointerList and
     * redraws the map. The list is cleared before the request is sent, so it is empty while
     * waiting and stays empty after a failed request.
     */
    public void response(String url) {
        // One Volley queue is kept for this activity, and a request still in flight from an
        // earlier call is cancelled so that only the latest reply fills the list.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        RequestQueue queue = requestQueue;
        queue.cancelAll(this);
        Log.e("responseDataUrl", url);
        mapPointerList.clear();

        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);

                        progressDialog.cancel();

                        try {
                            // Expects a top-level object whose receive_data object holds a data
                            // array. Any missing key or wrong type throws JSONException, which is
                            // only logged and skips both the title update and the map redraw;
                            // pointers parsed before the failing item stay in mapPointerList.
                            JSONArray jsonArray = new JSONObject(response).getJSONObject("receive_data").getJSONArray("data");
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
                                // Group, business unit, type name and role name are not read from
                                // the reply and are set to empty strings.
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

                                // Items are appended in reply order, which is also the order
                                // generateMap uses, so the first item in the array decides where
                                // the camera goes.
                                mapPointerList.add(mapPointer);
                            }


                            // An empty array still reaches generateMap, which clears the map, and
                            // only a toast is shown; a non-empty one puts the count in the title,
                            // so five items give " User Count = 5".
                            if (mapPointerList.getMapPointerArray().size() == 0) {
                                Toast.makeText(UserTrackingActivity.this, "No Item Found", Toast.LENGTH_SHORT).show();
                            } else {
                                setTitle(" User Count = "+mapPointerList.getMapPointerArray().size());
                            }

                            // onMapReady draws the list when the map comes after the reply.
                            if (googleMap != null) generateMap(googleMap);

                        } catch (JSONException ex) {
                            Log.e("Response Data Status:", ex.getLocalizedMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is closed; the list, already
                // cleared, stays empty and the previously drawn markers remain on the map.
                progressDialog.cancel();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                data.put("emp_id", user.getEmpId() + "");
                data.put("country_id",user.getCountryId() + "");

                Log.e("data",data.toString());
                return data;
            }
        };

        stringRequest.setTag(this);
        queue.add(stringRequest);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The tag set in generateMap carries the MapPointer for this marker, and every button
        // listener below reads from it.
        MapPointer mapPointer = (MapPointer) marker.getTag();

        View view = LayoutInflater.from(UserTrackingActivity.this).inflate(R.layout.map_pointer_option, null);

        Button btnReport = view.findViewById(R.id.btnReport);
        Button btnOutlet = view.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = view.findViewById(R.id.btnHideFromMap);
        Button btnAroundHim = view.findViewById(R.id.btnAroundHim);
        Button btnResetLocation = view.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = view.findViewById(R.id.btnDayPointer);
        Button btnClose = view.findViewById(R.id.btnClose);

        AlertDialog.Builder builder = new AlertDialog.Builder(UserTrackingActivity.this);
        builder.setView(view);
        builder.setTitle(mapPointer.getSiteName());
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        // The reset-location button is hidden for every marker, whatever its type.
        btnResetLocation.setVisibility(View.GONE);

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // The report, outlet and day-history actions each build a SalesRepresentative from
                // the pointer's user name, employee id, employee code, role id and region, with
                // zero amounts and empty strings for the rest, and pass it under the
                // salesRepresentative extra.
                SalesRepresentative salesRepresentative = new SalesRepresentative();
                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                // Report and outlet use the site name as the representative's name, while day
                // history uses the employee name.
                salesRepresentative.setName(mapPointer.getSiteName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0);
                salesRepresentative.setTotalTarget(0);
                salesRepresentative.setMtdOrder(0);
                salesRepresentative.setMtdDelivery(0);
                salesRepresentative.setLastMonthMTDDelivery(0);
                salesRepresentative.setLastYearMTDDelivery(0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");


                // The dialog is dismissed before the next screen starts, so it is not shown over this
                // activity on return.
                Intent intent = new Intent(UserTrackingActivity.this.getApplicationContext(), SrReportActivity.class);
                intent.putExtra("salesRepresentative", salesRepresentative);
                UserTrackingActivity.this.startActivity(intent);
            }
        });

        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                SalesRepresentative salesRepresentative = new SalesRepresentative();
                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                salesRepresentative.setName(mapPointer.getSiteName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0);
                salesRepresentative.setTotalTarget(0);
                salesRepresentative.setMtdOrder(0);
                salesRepresentative.setMtdDelivery(0);
                salesRepresentative.setLastMonthMTDDelivery(0);
                salesRepresentative.setLastYearMTDDelivery(0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");

                Intent intent = new Intent(UserTrackingActivity.this.getApplicationContext(), SROutletActivity.class);
                intent.putExtra("salesRepresentative", salesRepresentative);
                UserTrackingActivity.this.startActivity(intent);
            }
        });

        btnAroundHim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                Intent intent = new Intent(UserTrackingActivity.this.getApplicationContext(), VisitMapActivity.class);
                // Unlike the other actions, this one passes the whole MapPointer, under the
                // mapPointer extra, instead of a SalesRepresentative.
                intent.putExtra("mapPointer", mapPointer);

                UserTrackingActivity.this.startActivity(intent);
            }
        });

        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                SalesRepresentative salesRepresentative = new SalesRepresentative();
                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                // Here the employee name is used rather than the site name used by the report and
                // outlet actions.
                salesRepresentative.setName(mapPointer.getEmpName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0);
                salesRepresentative.setTotalTarget(0);
                salesRepresentative.setMtdOrder(0);
                salesRepresentative.setMtdDelivery(0);
                salesRepresentative.setLastMonthMTDDelivery(0);
                salesRepresentative.setLastYearMTDDelivery(0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");


                Intent intent = new Intent(UserTrackingActivity.this.getApplicationContext(), VisitUserMapHistoryActivity.class);
                intent.putExtra("salesRepresentative", salesRepresentative);
                UserTrackingActivity.this.startActivity(intent);
            }
        });

        // For type 0 pointers the nearby-map, day-history and outlet buttons are hidden, leaving
        // report, hide and close.
        if(mapPointer.getType()==0){
            btnAroundHim.setVisibility(View.GONE);
            btnDayPointer.setVisibility(View.GONE);
            btnOutlet.setVisibility(View.GONE);
        }

        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is only made invisible, not removed; the next generateMap call clears
                // the map and draws it again, so a refresh brings it back.
                marker.setVisible(false);
                alertDialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also hides the marker's info window, so the map returns to its plain
                // state.
                marker.hideInfoWindow();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.back) {
            // The back menu item closes this activity instead of passing the event on.
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
