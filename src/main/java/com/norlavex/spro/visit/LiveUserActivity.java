/*
 * Shows employees' latest reported positions on a Google map and offers actions for each one.
 * onCreate asks for the map asynchronously and calls response() straight away, and the floating
 * button calls response() again. response() fetches the list with Volley, refills the shared
 * mapPointerList and calls generateMap on the map that onMapReady stored. generateMap draws one
 * marker per pointer and tags each marker with its MapPointer. Tapping a marker's info window
 * opens a dialog whose buttons read that tag to open report, outlet, nearby-visit or day-history
 * screens, or to hide the marker.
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.report.SROutletActivity;
import com.norlavex.spro.report.SrReportActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    /**
     * Set only in onMapReady. generateMap also moves the camera through this field, so the list is
     * drawn by whichever comes last: the map or the reply.
     */
    GoogleMap googleMapm;
    /**
     * Holds the pointers from the latest response only: response() empties it before each request,
     * onResponse fills it, and generateMap draws from it.
     */
    MapPointerList mapPointerList = new MapPointerList();
    VolleyHelper volleyHelper=new VolleyHelper();
    /**
     * Shown when each request starts and cancelled in both the success and the error listener.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Supplies the server base URL, the employee id and the country id for the request, and the
     * country id handed on to the report screens.
     */
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_user);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created before the first response() call below, which reads it at once.
        user=new User(getApplicationContext());
        setTitle("Location In 2hr");

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        // Cancelable, so the user can dismiss the spinner with back while a request is still
        // running.
        progressDialog.setCancelable(true);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady. The request started below does not wait for
        // it.
        mapFragment.getMapAsync(this);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Refresh: runs the same fetch-and-redraw cycle as the initial load.
               response();
            }
        });
        // The first load starts at the same time as the asynchronous map request.
        response();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMapm = googleMap;
        // Routes info-window taps to onInfoWindowClick in this activity.
        googleMap.setOnInfoWindowClickListener(this);
        generateMap(googleMap);
    }

    /**
     * Redraws every pointer in mapPointerList onto mapGoogle, replacing all earlier markers. The
     * icon is chosen by type and, for type 0, by channel.
     */
    public void generateMap(GoogleMap mapGoogle) {

        // Clearing also removes markers hidden with "Hide from map", so a refresh brings them
        // back.
        mapGoogle.clear();
        // The info-window adapter is set again on every redraw and built on the application
        // context.
        mapGoogle.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));
        // Counts markers only so that the camera moves for the first pointer alone.
        int i=0;
        for (MapPointer mapPointer : mapPointerList.getMapPointerArray()) {
            LatLng latLng = new LatLng(mapPointer.getLat(), mapPointer.getLon());
            MarkerOptions m = new MarkerOptions();
            // Type 0 gets a plain pin whose colour depends on the channel. Channel 1 is green and
            // any other channel is orange, so type 0 with channel 2 draws an orange pin.
            if(mapPointer.getType()==0){
                if(mapPointer.getChannelId()==1) {
                    m.position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                } else{
                    m.position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }
            }else if(mapPointer.getType()==1){
                // Types 1 to 5 each get their own drawable, rendered together with the site name
                // by getMarkerIconWithLabel.
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_pran_sr)));

            }else if(mapPointer.getType()==2){
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_pran_tsm)));

            }else if(mapPointer.getType()==3){
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_dsm)));

            }else if(mapPointer.getType()==4){
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_pran_hos)));

            }else if(mapPointer.getType()==5){
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_pran_pm)));

            }else{
                // Any other type value, including negative ones, falls back to ic_other.
                m.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(),R.drawable.ic_other)));

            }

            if(i==0){

                // Zooms to level 10 on the first pointer in list order. With an empty list the
                // camera stays where it was.
                googleMapm.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(mapPointer.getLat(),mapPointer.getLon()), 10.0f));
            }

            m.title(mapPointer.getSiteName());
            Marker marker = mapGoogle.addMarker(m);
            marker.setTitle(mapPointer.getSiteName());
            // The MapPointer tag is what onInfoWindowClick casts back and what the info-window
            // adapter reads.
            marker.setTag(mapPointer);

            i++;
        }


    }

    /**
     * Builds a labelled marker bitmap by inflating lay_marker and filling in its image and label.
     * IconGenerator then renders that view, with its own background removed, so the bitmap shows
     * only the inflated view.
     */
    public Bitmap getMarkerIconWithLabel(String label,int imageResource) {
        IconGenerator iconGenerator = new IconGenerator(getApplicationContext());
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lay_marker, null);
        ImageView markerImage = markerView.findViewById(R.id.img_marker);
        TextView tv_label=markerView.findViewById(R.id.tv_label);
        markerImage.setImageResource(imageResource);
        tv_label.setText(label);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        return iconGenerator.makeIcon(label);
    }
    /**
     * Fetches the list for the signed-in user's emp_id and country_id and redraws the map when the
     * reply arrives. Clearing the list first keeps repeated refreshes from stacking the same
     * pointers.
     */
    public void response() {
        mapPointerList.clear();
        progressDialog.show();
        // The request queue is created on the first call and reused afterwards.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        RequestQueue queue = requestQueue;
        // The endpoint path is appended to the base URL of the user's app country.
        String url=user.appCountry.getAppUrl()+"api/v1/map/empList";
        // Both ids are sent as strings, built by concatenation with an empty string.
        Request<?> stringRequest = volleyHelper.getData(url,new HashMap<String, String>(){{put("emp_id",user.getEmpId()+"");put("country_id",user.getCountryId()+"");Log.e("up_data",this.toString());}},new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("down_data",response);
                // The dialog closes before parsing, so it also closes when parsing fails.
                progressDialog.cancel();
                try {
                    mapPointerList.clear();
                    // Expects an object whose "receive_data" holds a "data" array. A missing key
                    // or a wrong type anywhere throws JSONException. Pointers parsed before the
                    // failing item stay in the list, but the map is not redrawn.
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray jsonArray=jsonObj.getJSONObject("receive_data").getJSONArray("data");
                    for(int i=0;i<jsonArray.length();i++) {
                        JSONObject j = jsonArray.getJSONObject(i);
                        MapPointer mapPointer = new MapPointer();
                        mapPointer.setSiteId(j.getInt("site_id"));
                        mapPointer.setSiteName(j.getString("site_name"));
                        mapPointer.setMobile(j.getString("mobile"));
                        mapPointer.setLat(j.getDouble("lat"));
                        mapPointer.setLon(j.getDouble("lon"));
                        mapPointer.setRegionName(j.getString("region_name"));
                        mapPointer.setZoneName(j.getString("zone_name"));
                        mapPointer.setBaseName(j.getString("base_name"));
                        mapPointer.setEmpName(j.getString("emp_name"));
                        mapPointer.setSvName(j.getString("sv_name"));
                        mapPointer.setDistDif(j.getDouble("dist_dif"));
                        mapPointer.setTimeDif(j.getDouble("time_dif"));
                        mapPointer.setType(j.getInt("type"));
                        mapPointer.setLastTime(j.getString("last_time"));
                        // These four fields are not in the response and are set to empty strings.
                        mapPointer.setGroupName("");
                        mapPointer.setBu("");
                        mapPointer.setTypeName("");
                        mapPointer.setRoleName("");
                        mapPointer.setIsVerified(j.getInt("is_verified"));
                        mapPointer.setUserName(j.getString("user_name"));
                        mapPointer.setEmpId(j.getInt("emp_id"));
                        mapPointer.setEmpCode(j.getInt("emp_code"));
                        mapPointer.setRoleId(j.getInt("role_id"));
                        mapPointer.setChannelId(j.getInt("channel_id"));

                        mapPointerList.add(mapPointer);

                    }
                    // An empty array only shows a toast and leaves the title as it was. The map is
                    // still redrawn below, which clears it.
                    if(mapPointerList.getMapPointerArray().size()==0){
                        Toast.makeText(LiveUserActivity.this, "No Item Found", Toast.LENGTH_SHORT).show();
                    }else{
                       // With 12 pointers the title becomes " User Count = 12", including the
                       // leading space.
                       setTitle( " User Count = "+mapPointerList.getMapPointerArray().size());

                    }
                   if (googleMapm != null) generateMap(googleMapm);

                } catch (JSONException e) {
                    // A parse failure is only logged. The user sees the dialog close and nothing
                    // else.
                    Log.e("Response Data Status:", e.getLocalizedMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("down_data",error.toString());
                // On a network error the list stays empty, because response() cleared it, but the
                // old markers stay on the map because generateMap is not called.
                progressDialog.cancel();
            }
        });

        queue.add(stringRequest);
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {

        // Relies on generateMap having tagged every marker with a MapPointer.
        final MapPointer mapPointer = (MapPointer) marker.getTag();

        View modalbox = LayoutInflater.from(LiveUserActivity.this).inflate(R.layout.map_pointer_option, null);
        Button btnReport = (Button) modalbox.findViewById(R.id.btnReport);
        Button btnOutlet = (Button) modalbox.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = (Button) modalbox.findViewById(R.id.btnHideFromMap);
        Button btnAroundHim = (Button) modalbox.findViewById(R.id.btnAroundHim);
        Button btnResetLocation = (Button) modalbox.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = (Button) modalbox.findViewById(R.id.btnDayPointer);
        Button btnClose = (Button) modalbox.findViewById(R.id.btnClose);

        AlertDialog.Builder builder = new AlertDialog.Builder(LiveUserActivity.this);
        builder.setView(modalbox);
        builder.setTitle(mapPointer.getSiteName());

        final AlertDialog alertDialog = builder.create();

        // Tapping outside the dialog also closes it.
        alertDialog.setCanceledOnTouchOutside(true);

        // The reset-location button is always hidden, for every pointer type.
        btnResetLocation.setVisibility(View.GONE);

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // Report: copies the identity fields from the pointer and uses the site name as
                // the name. Figures are zero and other text fields are empty because the pointer
                // has no such data.
                SalesRepresentative salesRepresentative = new SalesRepresentative();


                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                salesRepresentative.setName(mapPointer.getSiteName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0.0);
                salesRepresentative.setTotalTarget(0.0);
                salesRepresentative.setMtdOrder(0.0);
                salesRepresentative.setMtdDelivery(0.0);
                salesRepresentative.setLastMonthMTDDelivery(0.0);
                salesRepresentative.setLastYearMTDDelivery(0.0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");
                // The country id comes from the signed-in user, not from the pointer.
                salesRepresentative.setCountryId(user.getCountryId());

                Intent reportActivity = new Intent(getApplicationContext(), SrReportActivity.class);
                reportActivity.putExtra("salesRepresentative", salesRepresentative);
                startActivity(reportActivity);

            }
        });

        // Outlet: builds the same SalesRepresentative as Report but opens SROutletActivity.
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
                salesRepresentative.setOrderAmount(0.0);
                salesRepresentative.setTotalTarget(0.0);
                salesRepresentative.setMtdOrder(0.0);
                salesRepresentative.setMtdDelivery(0.0);
                salesRepresentative.setLastMonthMTDDelivery(0.0);
                salesRepresentative.setLastYearMTDDelivery(0.0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");
                salesRepresentative.setCountryId(user.getCountryId());

                Intent outletActivity = new Intent(getApplicationContext(), SROutletActivity.class);
                outletActivity.putExtra("salesRepresentative", salesRepresentative);
                startActivity(outletActivity);
            }
        });

        btnAroundHim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // Passes the whole MapPointer, not a SalesRepresentative, to VisitMapActivity.
                Intent visitMapActivity = new Intent(getApplicationContext(), VisitMapActivity.class);
                visitMapActivity.putExtra("mapPointer", mapPointer);
                startActivity(visitMapActivity);


            }
        });

        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // Day pointer: the same fields as Report, except that the name comes from the
                // employee name and not the site name.
                SalesRepresentative salesRepresentative = new SalesRepresentative();


                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                salesRepresentative.setName(mapPointer.getEmpName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0.0);
                salesRepresentative.setTotalTarget(0.0);
                salesRepresentative.setMtdOrder(0.0);
                salesRepresentative.setMtdDelivery(0.0);
                salesRepresentative.setLastMonthMTDDelivery(0.0);
                salesRepresentative.setLastYearMTDDelivery(0.0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");
                salesRepresentative.setCountryId(user.getCountryId());

                Intent visitUserMapHistoryActivity = new Intent(getApplicationContext(), VisitUserMapHistoryActivity.class);
                visitUserMapHistoryActivity.putExtra("salesRepresentative", salesRepresentative);
                startActivity(visitUserMapHistoryActivity);

            }
        });
        // A type 0 pointer keeps only Report, Hide from map and Close.
        if(mapPointer.getType()==0) {

            btnAroundHim.setVisibility(View.GONE);
            btnDayPointer.setVisibility(View.GONE);
            btnOutlet.setVisibility(View.GONE);
        }

        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker stays hidden only until the next generateMap, which clears and
                // redraws every marker.
                marker.setVisible(false);
                alertDialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close also hides the marker's info window, while Hide from map hides the marker
                // itself.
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
        // The toolbar menu holds a single back item.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.back:
                // Back ends this activity and returns to the previous screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
