/*
 * Shows on a map the locations a sales representative recorded on one date, fetched from a report
 * endpoint. onCreate reads the representative from the intent extras, starts loading the map and
 * immediately requests the current date's points. A floating button opens a dialog whose date
 * picker overwrites reportDate, and its OK button repeats the request. response() empties the
 * shared mapPointerList, posts emp_id and reportDate, turns each returned row into a MapPointer
 * and hands the filled list to generateMap. generateMap draws markers and a connecting line on the
 * map that onMapReady stored.
 */
package com.norlavex.spro.visit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.velsator.core.model.SalesMan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitUserMapHistoryActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Representative whose history is shown; its employee id is posted with every request and its
     * name titles both the screen and the date dialog.
     */
    SalesRepresentative salesRepresentative;
    User user;
    /**
     * Map handed over by onMapReady; every parsed reply is drawn on it through generateMap.
     */
    GoogleMap googleMapm;
    /**
     * Points from the latest reply in server order, which is the order of the drawn route; emptied
     * at the start of each request and refilled by its listener.
     */
    MapPointerList mapPointerList = new MapPointerList();
    /**
     * Date posted with each request; it starts as the current date and is later replaced by the
     * picker's yyyy-MM-dd text.
     */
    String reportDate="";
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_user_map_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Gives the first request, sent at the end of onCreate, a date before the user picks one.
        reportDate=SSCalendar.getCurrentDate();
        user= new User(this.getApplicationContext());
        if (getIntent().getExtras() != null) {
            salesRepresentative = getIntent().getExtras().getParcelable("salesRepresentative");
        }
        // The search and SR outlet screens send the user as SalesMan JSON under "data".
        if (salesRepresentative == null && getIntent().hasExtra("data")) {
            SalesMan salesMan = SalesMan.fromJson(getIntent().getStringExtra("data"));
            salesRepresentative = new SalesRepresentative();
            salesRepresentative.setName(salesMan.getName());
            salesRepresentative.setEmployId(salesMan.getEmployId());
        }
        this.setTitle(salesRepresentative.getName());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Only starts loading; the map itself arrives later through onMapReady.
        mapFragment.getMapAsync(this);
        FloatingActionButton fab = findViewById(R.id.fab);
        // Each press builds a fresh dialog view, a fresh calendar and a fresh listener.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater=LayoutInflater.from(VisitUserMapHistoryActivity.this);
                View promptsView=layoutInflater.inflate(R.layout.map_pointer_date_picker, null);
                final TextView btnDate= promptsView.findViewById(R.id.btnDate);
                // Initialize
                final Calendar myCalendar = Calendar.getInstance();
                // monthOfYear is zero-based as DatePicker gives it, so 0 is January;
                // Calendar.MONTH takes the same base, and the MM pattern then prints it as 01.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        btnDate.setText(sdf.format(myCalendar.getTime()));
                        // Stored at once rather than on OK, so a picked date stays in reportDate
                        // even if the dialog is dismissed, and any later request uses it.
                        reportDate=sdf.format(myCalendar.getTime());
                    }
                };
                //Set up the date to be posted into dialog
                btnDate.setText(reportDate);
                btnDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens at myCalendar's values, which are now on first use and
                        // the last pick afterwards, because the listener writes the pick back into
                        // myCalendar.
                        new DatePickerDialog(VisitUserMapHistoryActivity.this, date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    }
                });

                AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(VisitUserMapHistoryActivity.this);
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setTitle(salesRepresentative.getName());
                alertDialogBuilder
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // OK re-requests with whatever reportDate holds; response() clears
                                // the old points first, so the map is redrawn with the new day
                                // only.
                                response(user.appCountry.getAppUrl()+ "api/report/mapEmpHistoryList");
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog=alertDialogBuilder.create();
                // Tapping outside closes the dialog without sending a request.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });
        // Initial load for the current date, sent without waiting for the dialog.
        response(user.appCountry.getAppUrl()+ "api/report/mapEmpHistoryList");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMapm= googleMap;
        // A reply that came before the map is drawn now.
        if (mapPointerList.getMapPointerArray().size() > 0) generateMap(googleMap);
    }

    /**
     * Clears the map and draws one marker per point in list order. The first point gets a yellow
     * labelled icon and the camera, the last gets a red pin, and the others get green pins. A
     * polyline then joins every point. With three points this gives yellow, green, red; with one
     * point only the first branch runs, so it is yellow; with none, only an empty polyline is
     * added.
     */
    public void generateMap(GoogleMap googleMap){
        googleMap.clear();
        int pointIndex=0;
        // Positions are gathered into one array so the whole route goes to a single add call on
        // the polyline.
        LatLng[] latLngsPoint=new LatLng[mapPointerList.getMapPointerArray().size()];
        for (int latLngPointIndex=0; latLngPointIndex<mapPointerList.getMapPointerArray().size(); latLngPointIndex++){
            latLngsPoint[latLngPointIndex]= new LatLng(mapPointerList.getMapPointerArray().get(latLngPointIndex).getLat(),mapPointerList.getMapPointerArray().get(latLngPointIndex).getLon());
        }
        for (MapPointer mapPointer:mapPointerList.getMapPointerArray()){
            if (pointIndex==0){
                googleMap.addMarker(new MarkerOptions().position(new LatLng(mapPointer.getLat(), mapPointer.getLon())).title(SSCalendar.getDateTime(mapPointer.getLastTime())).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(SSCalendar.getDateTime(mapPointer.getLastTime()),R.drawable.map_icon_yellow))));
                // Centres on the first point at zoom 18, a street-level view.
                googleMapm.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 18.0f));
            }else if (pointIndex==mapPointerList.getMapPointerArray().size()-1){
                googleMap.addMarker(new MarkerOptions().position(new LatLng(mapPointer.getLat(), mapPointer.getLon())).title(SSCalendar.getDateTime(mapPointer.getLastTime())).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            }else {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(mapPointer.getLat(), mapPointer.getLon())).title(SSCalendar.getDateTime(mapPointer.getLastTime())).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            }
            pointIndex++;
        }
        // Joins the points in list order, so the line follows the order the server sent them in.
        googleMap.addPolyline(new PolylineOptions().clickable(true).add(latLngsPoint));
    }


    /**
     * Builds the labelled marker image. It inflates lay_marker, sets the given drawable and text
     * on it, and lets IconGenerator render that view into a Bitmap. Only the first point of a
     * route uses it.
     */
    public Bitmap getMarkerIconWithLabel(String markerLabel, int markerIcon){
        IconGenerator iconGenerator = new IconGenerator(this.getApplicationContext());
        View markerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.lay_marker,null);
        ImageView markerImageView = markerView.findViewById(R.id.img_marker);
        TextView txt_label = markerView.findViewById(R.id.tv_label);
        markerImageView.setImageResource(markerIcon);
        txt_label.setText(markerLabel);
        iconGenerator.setContentView(markerView);
        // Drops IconGenerator's default bubble so only the inflated layout shows in the bitmap.
        iconGenerator.setBackground(null);
        return iconGenerator.makeIcon(markerLabel);
    }
    public void response(String url){
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        // Drops an earlier request still in flight so only this reply fills the list.
        requestQueue.cancelAll(this);
        // Emptied before sending, so the reply replaces the points rather than being added to
        // them; the list stays empty until the reply is parsed.
        mapPointerList.clear();
        StringRequest stringRequest = new StringRequest (Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsevolley) {
                        try {
                            Log.e("responseData", responsevolley);
                            JSONObject dataObject = new JSONObject (responsevolley);
                            // Expects an object with receive_data holding a data array. A missing
                            // key or a wrong type in any row throws JSONException. Rows parsed
                            // before it are then dropped and the cleared map is redrawn.
                            JSONObject receive_data= dataObject.getJSONObject("receive_data");
                            JSONArray rec_data=receive_data.getJSONArray("data");
                            for (int index=0; index<rec_data.length(); index++){
                                JSONObject jsonobject = rec_data.getJSONObject(index);
                                MapPointer mapPointer= new MapPointer();
                                mapPointer.setSiteId(jsonobject.getInt("site_id"));
                                mapPointer.setSiteName(jsonobject.getString("site_name"));
                                mapPointer.setMobile(jsonobject.getString("mobile"));
                                mapPointer.setLat(jsonobject.getDouble("lat"));
                                mapPointer.setLon(jsonobject.getDouble("lon"));
                                mapPointer.setRegionName(jsonobject.getString("region_name"));
                                mapPointer.setZoneName(jsonobject.getString("zone_name"));
                                mapPointer.setBaseName(jsonobject.getString("base_name"));
                                mapPointer.setEmpName(jsonobject.getString("emp_name"));
                                mapPointer.setSvName(jsonobject.getString("sv_name"));
                                mapPointer.setDistDif(jsonobject.getDouble("dist_dif"));
                                mapPointer.setTimeDif(jsonobject.getDouble("time_dif"));
                                mapPointer.setType(jsonobject.getInt("type"));
                                mapPointer.setLastTime(jsonobject.getString("last_time"));
                                // These four fields are not read from the reply and are set to
                                // empty strings.
                                mapPointer.setGroupName("");
                                mapPointer.setBu("");
                                mapPointer.setTypeName("");
                                mapPointer.setRoleName("");
                                mapPointer.setIsVerified(jsonobject.getInt("is_verified"));
                                mapPointer.setUserName(jsonobject.getString("user_name"));
                                mapPointer.setEmpId(jsonobject.getInt("emp_id"));
                                mapPointer.setEmpCode(jsonobject.getInt("emp_code"));
                                mapPointer.setRoleId(jsonobject.getInt("role_id"));
                                mapPointer.setChannelId(jsonobject.getInt("channel_id"));
                                mapPointerList.add(mapPointer);
                            }
                            // Draws once, after every row has been added; onMapReady draws it when the map comes later.
                            if (googleMapm != null) generateMap(googleMapm);
                        } catch (JSONException e) {
                            Log.e("Response Data Status:",e.getLocalizedMessage());
                            showLoadFailure();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showLoadFailure();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                // Appending "" turns the numeric employee id into the string the map needs.
                data.put("emp_id", salesRepresentative.getEmployId()+"");
                data.put("date",reportDate);
                Log.e("data",data.toString());
                return data;
            }

        };
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    private void showLoadFailure() {
        mapPointerList.clear();
        if (googleMapm != null) generateMap(googleMapm);
        Toast.makeText(this, "Could not load the map history", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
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
            // The back menu item closes the activity and returns to the previous screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
