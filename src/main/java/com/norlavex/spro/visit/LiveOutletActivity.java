/*
 * Shows outlets and people as markers on a Google map, filtered by a region, zone and base that
 * the user picks in a dialog. At start it posts for the region list. Picking a region fetches
 * zones, and picking a zone fetches bases; each reply refills a list that backs a spinner.
 * Pressing OK posts the chosen codes, parses the reply into mapPointerList and redraws every
 * marker through generateMap. Tapping a marker's info window opens an options dialog that launches
 * report, outlet, history or site-verify screens, or hides or resets the point. The map arrives
 * asynchronously in onMapReady, which draws whatever reply came before it.
 */
package com.norlavex.spro.visit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Base;
import com.norlavex.spro.businessObject.BaseList;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.Region;
import com.norlavex.spro.businessObject.RegionList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.Zone;
import com.norlavex.spro.businessObject.ZoneList;
import com.norlavex.spro.common.utility.User;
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
 * Activity that is both the map-ready callback and the info-window click listener, so taps on
 * markers built here are routed back into onInfoWindowClick of this same instance.
 */
public class LiveOutletActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    private ClusterManager<MapPointer> mClusterManager;
    /**
     * One progress dialog is shared by every request. Only response() shows it, while every error
     * listener cancels it. The user can also dismiss it because onCreate makes it cancelable.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the pointers parsed from the latest liveOutlet reply. response() clears it before each
     * request, and generateMap reads it to place markers, so the two always work on the same list.
     */
    MapPointerList mapPointerList = new MapPointerList();
    /**
     * Backs the region spinner. dataRegion appends to it, and onCreate adds no placeholder row, so
     * its first row is the first region from the server.
     */
    RegionList regionList = new RegionList();
    /**
     * Backs the zone spinner. Row 0 is always the "Select Zone" entry with id 0, because dataZone
     * re-adds it after every clear.
     */
    ZoneList zoneList = new ZoneList();
    /**
     * Backs the base spinner. Row 0 is always the "Select Base" entry with id 0, because dataBase
     * re-adds it after every clear.
     */
    BaseList baseList = new BaseList();
    /**
     * Current filter choices. The spinner listeners replace these with the selected row's tag.
     * Until a row is chosen they are freshly constructed objects, and getParams sends whatever
     * code they hold when the request body is built.
     */
    Region region = new Region();
    Zone zone = new Zone();
    Base base = new Base();
    /**
     * Used only by the "Reset Auto" action, which resets a site's location through the content
     * resolver.
     */
    SiteModel siteModel;
    ZoneSpinnerAdapter zoneSpinnerAdapter;
    RegionSpinnerAdapter regionSpinnerAdapter;
    BaseSpinnerAdapter baseSpinnerAdapter;
    /**
     * Map handed over by onMapReady. It is null until that callback runs, and generateMap moves
     * the camera on this field rather than on its parameter.
     */
    GoogleMap googleMapm;
    /**
     * Supplies the server base URL through appCountry, and the identity values (user name,
     * employee id and code, role id) that the requests post.
     */
    User user;
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_outlet);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setTitle("Outlet Location");
        progressDialog = new ProgressDialog(LiveOutletActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user=new User(getApplicationContext());
        // The placeholders go in before the adapters are built, so the zone and base spinners open
        // on a "Select" row with id 0. The zone listener relies on that id to skip fetching bases.
        zoneList.add(new Zone(0, "", "Select Zone"));
        baseList.add(new Base(0, "", "Select Base"));
        siteModel = new SiteModel(getContentResolver());
        // The adapters are created once and reused by every filter dialog. Lists refreshed by
        // dataZone and dataBase therefore appear the next time the dialog opens, without
        // rebinding.
        regionSpinnerAdapter = new RegionSpinnerAdapter(getApplicationContext(), regionList.getRegionArray());
        zoneSpinnerAdapter = new ZoneSpinnerAdapter(getApplicationContext(), zoneList.getZoneArray());
        baseSpinnerAdapter = new BaseSpinnerAdapter(getApplicationContext(), baseList.getBaseArray());

        // getMapAsync returns at once, and the map is delivered later to onMapReady. Markers
        // cannot be drawn until that callback has stored googleMapm.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Each tap inflates a fresh dialog whose three spinners bind to the shared adapters. The
        // lists carry over, but the new spinners start at position 0. A Spinner reports its
        // initial selection once laid out, so opening the dialog already fires the region listener
        // for the first row.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View popUpView = LayoutInflater.from(LiveOutletActivity.this).inflate(R.layout.popup_region_zone_base_selection, null);
                Spinner regionId = popUpView.findViewById(R.id.spRegionId);
                Spinner zoneId = popUpView.findViewById(R.id.spZoneId);
                Spinner baseId = popUpView.findViewById(R.id.spBaseId);
                regionId.setAdapter(regionSpinnerAdapter);
                zoneId.setAdapter(zoneSpinnerAdapter);
                baseId.setAdapter(baseSpinnerAdapter);
                TextView txtNoteTitle = popUpView.findViewById(R.id.txtNoteTitle);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LiveOutletActivity.this);
                builder.setView(popUpView);
                regionId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                       @Override
                                                       public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                                                           // The selected row's sptextView carries its Region
                                                           // as a tag. The choice is recovered from the view
                                                           // rather than by position, so the cast depends on
                                                           // the region adapter tagging rows with Region
                                                           // objects.
                                                           TextView textView = view.findViewById(R.id.sptextView);
                                                           region = (Region) textView.getTag();
                                                           zone = new Zone(0, "", "Select Zone");
                                                           base = new Base(0, "", "Select Base");
                                                           zoneId.setSelection(0, false);
                                                           baseId.setSelection(0, false);
                                                           baseList.clear();
                                                           baseList.add(new Base(0, "", "Select Base"));
                                                           baseSpinnerAdapter.notifyDataSetChanged();
                                                           // Every region selection refetches zones, including
                                                           // the automatic one when the dialog opens. dataZone
                                                           // clears zoneList first, so zones of an earlier
                                                           // region do not linger.
                                                           dataZone(user.appCountry.getAppUrl()+"mobile_api/index.php/api/OutletReport/zoneList");
                                                       }

                                                       @Override
                                                       public void onNothingSelected(AdapterView<?> adapterView) {

                                                       }
                                                   }
                );
                zoneId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                     @Override
                                                     public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                                                         TextView textView = view.findViewById(R.id.sptextView);
                                                         zone = (Zone) textView.getTag();
                                                         // Row 0 is "Select Zone" with id 0. Picking it keeps
                                                         // the current base list instead of asking the
                                                         // server. Worked example: choosing a zone with id 7
                                                         // posts its code to baseList, while returning to row
                                                         // 0 posts nothing.
                                                         if (zone.getId() != 0) {
                                                             dataBase(user.appCountry.getAppUrl()+"mobile_api/index.php/api/OutletReport/baseList");
                                                         }
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> adapterView) {

                                                     }
                                                 }
                );
                baseId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                     @Override
                                                     public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                                                         TextView textView = view.findViewById(R.id.sptextView);
                                                         // Only records the choice. Nothing is fetched until
                                                         // OK is pressed, and response() then reads this
                                                         // field.
                                                         base = (Base) textView.getTag();
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> adapterView) {

                                                     }
                                                 }
                );

                builder.setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Posts the region, zone and base held at this moment. The builder's
                        // positive button closes the dialog by itself, and the reply then redraws
                        // the map.
                        response(user.appCountry.getAppUrl()+"mobile_api/index.php/api/VisitMap/liveOutlet");
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }

        });

        // The region list is requested once per activity creation. It is not refreshed when the
        // filter dialog opens.
        dataRegion(user.appCountry.getAppUrl()+"mobile_api/index.php/api/OutletReport/empRegionList");

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so that response() can redraw markers after later replies arrive. The info-window
        // listener can be attached only once a map exists, which is from this point on.
        googleMapm = googleMap;
        googleMap.setOnInfoWindowClickListener(this::onInfoWindowClick);
        generateMap(googleMap);
    }

    /**
     * Clears every marker, then adds one per entry of mapPointerList in list order, picking the
     * icon from the pointer's type. An empty list leaves the map blank and the camera where it
     * was. Each marker keeps its pointer as a tag for onInfoWindowClick.
     */
    public void generateMap(GoogleMap googleMap) {
        googleMap.clear();
        // The info window adapter is attached again on every redraw. Windows for all markers added
        // below are then rendered by MapPointerAdapter.
        googleMap.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));

        int counter = 0;
        for (MapPointer mapPointer : mapPointerList.getMapPointerArray()) {
            LatLng marketLocation = new LatLng(mapPointer.getLat(), mapPointer.getLon());
            MarkerOptions latLng = new MarkerOptions();

            // Worked examples: type 0 with channel 1 gets a green default pin, and type 0 with
            // channel 4 gets orange. Type 2 gets map_icon_sr with the site name as a label. A type
            // matching no branch, such as 5, falls to map_icon_yellow with the label.
            if (mapPointer.getType() == 0) {
                if (mapPointer.getChannelId() == 1) {
                    latLng.position(marketLocation).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                } else {
                    latLng.position(marketLocation).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }
            } else if (mapPointer.getType() == 1) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_sv)));
            } else if (mapPointer.getType() == 2) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_sr)));
            } else if (mapPointer.getType() == 3) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_dm)));
            } else if (mapPointer.getType() == 8) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_vs)));
            } else if (mapPointer.getType() == 9) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_sm)));
            } else if (mapPointer.getType() == 12) {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_md)));
            } else {
                latLng.position(marketLocation).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(mapPointer.getSiteName(), R.drawable.map_icon_yellow)));
            }

            // Only the first pointer moves the camera, zooming to level 10 on its position. Later
            // pointers never re-center the view. When called from response(), googleMapm and
            // googleMap are the same object.
            if (counter == 0) {
                googleMapm.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 10));
            }
            latLng.title(mapPointer.getSiteName());
            Marker newMarker = googleMap.addMarker(latLng);
            newMarker.setTitle(mapPointer.getSiteName());
            // The full MapPointer is kept on the marker, so onInfoWindowClick recovers the whole
            // record and not just the title.
            newMarker.setTag(mapPointer);
            counter++;
        }

    }

    /**
     * Renders lay_marker with the given drawable in img_marker and the label in tv_label into a
     * bitmap through IconGenerator. Every call inflates a new view and a new generator, so this
     * work repeats for each labeled marker on each redraw.
     */
    public Bitmap getMarkerIconWithLabel(String label, int resource) {
        IconGenerator iconGenerator = new IconGenerator(getApplicationContext());

        // Create an instance of your custom layout
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lay_marker, null);

        // Find views within your custom layout
        ImageView markerImage = markerView.findViewById(R.id.img_marker);
        TextView markerText = markerView.findViewById(R.id.tv_label);
        markerImage.setImageResource(resource);

        //Set data
        markerText.setText(label);
        //Set Content View
        iconGenerator.setContentView(markerView);
        // Removing the generator's background leaves only the custom layout in the bitmap, without
        // IconGenerator's default bubble frame.
        iconGenerator.setBackground(null);
        //Provide label text
        Bitmap b = iconGenerator.makeIcon(label);

        return b;
    }

    /**
     * Posts user_name, emp_code and role_id. Each region in tbld_region.data is appended to
     * regionList as id, code and name, without clearing the list first.
     */
    public void dataRegion(String dataUrl) {
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, dataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonData = jsonObject.getJSONObject("tbld_region");
                            JSONArray jsonArray = jsonData.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                // A row missing a key throws out of the loop. Regions parsed
                                // before it stay in the list, and the rest of the array is
                                // dropped.
                                regionList.add(new Region(jsonObject1.getInt("region_id"), jsonObject1.getString("region_code"), jsonObject1.getString("region_name")));
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only cancels the shared progress dialog. The region
                        // list keeps whatever it held, and nothing is shown to the user.
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_name", user.getUserName());
                params.put("emp_code", user.getEmpCode() + "");
                params.put("role_id", user.getRoleId() + "");
                Log.e("emp_data", params.toString());
                return params;
            }
        };
        // Sets a 35000 ms initial timeout with Volley's default retry count and backoff
        // multiplier. dataZone and dataBase repeat the same policy, while response() and
        // responseOutletVerify keep Volley's defaults.
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        queue.add(postRequest);
    }

    /**
     * Resets zoneList to just its placeholder, then posts region_code, user_name and emp_id for the
     * region held when called. A reply for that region resets zoneList again and appends each zone
     * in tbld_zone.data as id, code and name. A reply for an earlier region is ignored.
     */
    public void dataZone(String dataUrl) {
        zoneList.clear();
        zoneList.add(new Zone(0, "", "Select Zone"));
        final Region requestedRegion = region;
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, dataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        if (requestedRegion != region) {
                            return;
                        }
                        zoneList.clear();
                        zoneList.add(new Zone(0, "", "Select Zone"));

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonData = jsonObject.getJSONObject("tbld_zone");
                            JSONArray jsonArray = jsonData.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                zoneList.add(new Zone(jsonObject1.getInt("zone_id"), jsonObject1.getString("zone_code"), jsonObject1.getString("zone_name")));
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                        // The notify sits outside the try, so it runs even after a JSON error. The
                        // spinner then shows the placeholder plus any zones parsed before the
                        // failure.
                        zoneSpinnerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Comes from the Region the region listener just stored. That is why the listener
                // updates the field before calling dataZone.
                params.put("region_code", requestedRegion.getCode());
                params.put("user_name", user.getUserName());
                params.put("emp_id", user.getEmpId() + "");
                Log.e("emp_data", params.toString());
                return params;
            }
        };
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        queue.add(postRequest);
    }

    /**
     * Same flow as dataZone, one level down. It resets baseList to its "Select Base" row, posts
     * zone_code of the current zone, and appends the bases from tbld_base.data.
     */
    public void dataBase(String dataUrl) {
        baseList.clear();
        baseList.add(new Base(0, "", "Select Base"));
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, dataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonData = jsonObject.getJSONObject("tbld_base");
                            JSONArray jsonArray = jsonData.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                baseList.add(new Base(jsonObject1.getInt("base_id"), jsonObject1.getString("base_code"), jsonObject1.getString("base_name")));
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                        // Refreshes the base spinner whether or not the reply parsed. A failure
                        // leaves just the placeholder and any bases read before the bad row.
                        baseSpinnerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("zone_code", zone.getCode());
                params.put("user_name", user.getUserName());
                params.put("emp_id", user.getEmpId() + "");
                Log.e("emp_data", params.toString());
                return params;
            }
        };
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        queue.add(postRequest);
    }

    /**
     * Clears the pointers and shows the progress dialog, then posts the filter codes. It parses
     * receive_data.data into MapPointer objects, updates the title and redraws the map.
     */
    public void response(String dataUrl) {
        RequestQueue queue = getRequestQueue();
        Log.e("responseDataUrl", dataUrl);
        // The list is cleared before the request is queued. A failed request leaves it empty,
        // while the old markers stay on the map until the next successful redraw.
        mapPointerList.clear();
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, dataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);

                        // The wait ends as soon as any reply arrives, before parsing, so a
                        // malformed reply also closes the dialog.
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsData = jsonObject.getJSONObject("receive_data");


                            JSONArray jsonArray = jsData.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {


                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MapPointer mapPointer = new MapPointer();

                                // Every key here is required. A row missing one throws, aborting
                                // the loop before the count and generateMap, so the title and map
                                // stay as they were. Pointers parsed before that row remain in the
                                // list.
                                mapPointer.setSiteId(jsonObject1.getInt("site_id"));
                                mapPointer.setSiteName(jsonObject1.getString("site_name"));
                                mapPointer.setMobile(jsonObject1.getString("mobile"));
                                mapPointer.setLat(jsonObject1.getDouble("lat"));
                                mapPointer.setLon(jsonObject1.getDouble("lon"));
                                mapPointer.setRegionName(jsonObject1.getString("region_name"));
                                mapPointer.setZoneName(jsonObject1.getString("zone_name"));
                                mapPointer.setBaseName(jsonObject1.getString("base_name"));
                                mapPointer.setEmpName(jsonObject1.getString("emp_name"));
                                mapPointer.setSvName(jsonObject1.getString("sv_name"));
                                mapPointer.setDistDif(jsonObject1.getDouble("dist_dif"));
                                mapPointer.setTimeDif(jsonObject1.getDouble("time_dif"));
                                mapPointer.setType(jsonObject1.getInt("type"));
                                mapPointer.setLastTime(jsonObject1.getString("last_time"));
                                // These four fields are set to empty strings rather than read from
                                // the reply.
                                mapPointer.setGroupName("");
                                mapPointer.setBu("");
                                mapPointer.setTypeName("");
                                mapPointer.setRoleName("");
                                mapPointer.setIsVerified(jsonObject1.getInt("is_verified"));
                                mapPointer.setUserName(jsonObject1.getString("user_name"));
                                mapPointer.setEmpId(jsonObject1.getInt("emp_id"));
                                mapPointer.setEmpCode(jsonObject1.getInt("emp_code"));
                                mapPointer.setRoleId(jsonObject1.getInt("role_id"));
                                mapPointer.setChannelId(jsonObject1.getInt("channel_id"));
                                mapPointerList.add(mapPointer);

                            }
                            // Worked example: three pointers set the title to " Shop Count = 3".
                            // With zero pointers a toast appears and the title keeps its old text,
                            // but generateMap still runs and clears the map.
                            if (mapPointerList.getMapPointerArray().size() == 0) {
                                Toast.makeText(LiveOutletActivity.this, "No Item Found", Toast.LENGTH_SHORT).show();
                            } else {
                                setTitle(" Shop Count = " + mapPointerList.getMapPointerArray().size());
                            }

                            // Draws on googleMapm once the map is there; otherwise onMapReady draws.
                            if (googleMapm != null) generateMap(googleMapm);


                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", user.getEmpId() + "");
                // Each value is getCode() of the current selection, read when the body is built.
                params.put("region_id", region.getCode());
                params.put("zone_id", zone.getCode());
                params.put("base_id", base.getCode());
                Log.e("data", params.toString());
                return params;
            }
        };
        // No retry policy is set, so Volley's default timeout and retries apply to this request.
        queue.add(postRequest);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MapPointer mapPointer = (MapPointer) marker.getTag();
        View popUpView = LayoutInflater.from(LiveOutletActivity.this).inflate(R.layout.map_pointer_option, null);
        Button btnReport = popUpView.findViewById(R.id.btnReport);
        Button btnOutlet = popUpView.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = popUpView.findViewById(R.id.btnHideFromMap);
        Button btnResetLocation = popUpView.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = popUpView.findViewById(R.id.btnDayPointer);
        Button btnAroundHim = popUpView.findViewById(R.id.btnAroundHim);
        Button btnClose = popUpView.findViewById(R.id.btnClose);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LiveOutletActivity.this);
        builder.setView(popUpView);
        builder.setTitle(mapPointer.getSiteName());
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Type 0 pointers open the outlet report with their Site. Other types need role 1,
                // 2 or 8 to open SrReportActivity, and otherwise a toast appears. Worked example:
                // type 3 with role 8 opens the report, while type 3 with role 5 shows "Report Not
                // available".
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveOutletActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);
                } else {
                    if (mapPointer.getRoleId() == 2 || mapPointer.getRoleId() == 8 || mapPointer.getRoleId() == 1) {


                        // The SalesRepresentative is assembled from the pointer alone. Figures are
                        // zeroed and mobile, attendance time and role name are blank because the
                        // pointer carries none of them. The name is taken from the site name.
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
                        Intent intent = new Intent(getApplicationContext(), SrReportActivity.class);
                        intent.putExtra("salesRepresentative", salesRepresentative);
                        LiveOutletActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(LiveOutletActivity.this, "Report Not available", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // Routes the same way as Report, but for non-zero types it opens SROutletActivity. Its
        // type 0 branch mirrors Report, though this button is hidden for type 0 pointers further
        // down.
        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveOutletActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);
                } else {

                    if (mapPointer.getRoleId() == 2 || mapPointer.getRoleId() == 8 || mapPointer.getRoleId() == 1 ) {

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
                        Intent intent = new Intent(getApplicationContext(), SROutletActivity.class);
                        intent.putExtra("salesRepresentative", salesRepresentative);
                        LiveOutletActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(LiveOutletActivity.this, "Report Not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Opens VisitUserMapHistoryActivity for any pointer it is shown on. Unlike the two buttons
        // above, it names the representative with getEmpName rather than the site name.
        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                SalesRepresentative salesRepresentative = new SalesRepresentative();
                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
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
                Intent intent = new Intent(getApplicationContext(), VisitUserMapHistoryActivity.class);
                intent.putExtra("salesRepresentative", salesRepresentative);
                LiveOutletActivity.this.startActivity(intent);
            }
        });
        // Worked example of the visibility rules: a type 0 pointer keeps Report, Hide, Reset
        // Location and Close. Any other type keeps Report, Outlet, Hide, Day Pointer and Close.
        // Around Him is always hidden.
        btnAroundHim.setVisibility(View.GONE);

        if (mapPointer.getType() == 0) {
            btnOutlet.setVisibility(View.GONE);
            btnDayPointer.setVisibility(View.GONE);
        }
        if(mapPointer.getType() != 0) {
            btnResetLocation.setVisibility(View.GONE);
        }
        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the marker's visibility changes. The next generateMap clears and redraws
                // everything, so the point reappears after the next filter.
                marker.setVisible(false);
                alertDialog.dismiss();
            }
        });
        btnResetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation with three choices. "NO" does nothing beyond closing the
                // confirmation, which leaves the options dialog open.
                AlertDialog.Builder dialog = new AlertDialog.Builder(LiveOutletActivity.this);
                dialog.setTitle("Are you Sure Reset Location?");
                AlertDialog confirmDialog = dialog.create();
                confirmDialog.setCancelable(true);

                // "Reset Now" hides the marker and fetches the outlet's details, which then opens
                // SiteVerifyActivity. Nothing is changed locally here.
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Reset Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        marker.setVisible(false);
                        responseOutletVerify(user.appCountry.getAppUrl()+"mobile_api/index.php/api/VisitMap/outletInfo", mapPointer);

                        alertDialog.dismiss();
                    }
                });

                confirmDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                // "Reset Auto" resets the location through siteModel, tagged with the current
                // employee id, and then requests an "up" sync refresh. No request is posted from
                // this activity for it.
                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Reset Auto", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        siteModel.siteLocationReset(mapPointer, user.getEmpId());
                        SyncUtils.TriggerRefresh("up");
                        marker.setVisible(false);
                        alertDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close also hides the marker's info window. The other actions leave it open
                // behind the dialog.
                marker.hideInfoWindow();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Posts site_id and copies each row of receive_data.data into a single Site, so with several
     * rows the last one wins. An empty array shows a toast and opens nothing. A JSON error or a
     * missing key opens nothing.
     */
    public void responseOutletVerify(String dataUrl, MapPointer mapPointer) {
        RequestQueue queue = getRequestQueue();

        StringRequest postRequest = new StringRequest(Request.Method.POST, dataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);
                        Site site = new Site();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsData = jsonObject.getJSONObject("receive_data");

                            JSONArray jsonArray = jsData.getJSONArray("data");
                            if (jsonArray.length() == 0) {
                                Toast.makeText(getApplicationContext(), "Outlet information not found", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                site.setSiteId(jsonObject1.getInt("site_id"));
                                site.setSiteName(jsonObject1.getString("site_name"));
                                site.setOwnerMobile(jsonObject1.getString("mobile"));
                                site.setAddress(jsonObject1.getString("address"));
                                site.setOwnerName(jsonObject1.getString("owner_name"));
                                site.setHouseNo(jsonObject1.getString("house_no"));
                                site.setVatTrnNumber(jsonObject1.getString("vat_trn"));
                            }
                            Intent intent = new Intent(getApplicationContext(), SiteVerifyActivity.class);

                            intent.putExtra("site", site);

                            startActivity(intent);
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Only the shared progress dialog is cancelled here. It was not shown by this
                    // request, and no screen is opened.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("site_id", mapPointer.getSiteId() + "");
                Log.e("data", params.toString());
                return params;
            }
        };
        // Volley's default retry policy applies, since none is set on this request.
        queue.add(postRequest);
    }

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
        // The back item closes this activity. Any other item goes to the default handling.
        int id = item.getItemId();
        if (id == R.id.back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
