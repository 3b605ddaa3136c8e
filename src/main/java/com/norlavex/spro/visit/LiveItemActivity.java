/*
 * Shows on a map the places returned for a chosen category, sub-category, SKU set, region and date
 * range, and lets the user act on each marker. At start the activity loads the category and region
 * lists. The floating button opens a filter dialog: choosing a category or region reloads
 * sub-categories through dataZone, and choosing a sub-category loads SKUs through dataBase. OK
 * calls response, which fills mapPointerList and redraws markers through generateMap. Filter
 * choices live in shared fields (category, subCategory, region, skuArray, startDate, endDate),
 * which each request's getParams reads at send time. The map must be ready through onMapReady
 * before any results are drawn.
 */
package com.norlavex.spro.visit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerListener;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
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
import com.norlavex.spro.businessObject.Category;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.Region;
import com.norlavex.spro.businessObject.RegionList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SubCategory;
import com.norlavex.spro.businessObject.Zone;
import com.norlavex.spro.businessObject.ZoneList;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.SiteModel;
import com.norlavex.spro.newSite.SiteVerifyActivity;
import com.norlavex.spro.outletReport.OutletReportDetailsActivity;
import com.norlavex.spro.report.SROutletActivity;
import com.norlavex.spro.report.SrReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map-ready callback and marker info-window listener, so both the map handle and
 * marker actions go through this instance.
 */
public class LiveItemActivity extends AppCompatActivity
        implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    /**
     * Results of the latest live-item request; response clears it before each request and
     * generateMap draws from it.
     */
    MapPointerList mapPointerList=new MapPointerList();
    /**
     * regionSpinnerAdapter lists categories, stored as Region objects in regionList, while
     * regionSpinnerAdapterOr lists real regions from regionListOr.
     */
    RegionSpinnerAdapter regionSpinnerAdapter,regionSpinnerAdapterOr;
    /**
     * Filled by dataCategory with category entries, each wrapped as a Region whose id and code
     * both come from category_id.
     */
    RegionList regionList=new RegionList();
    /**
     * Filled by dataRegion: a "Select Region" placeholder with id 0, then one entry per region
     * from the server.
     */
    RegionList regionListOr=new RegionList();
    /**
     * Lists sub-categories held in zoneList; dataZone notifies it after each reload.
     */
    ZoneSpinnerAdapter zoneSpinnerAdapter;
    BaseSpinnerAdapter baseSpinnerAdapter;
    /**
     * Always starts with a placeholder of id 0, first "Select Zone" and, after any dataZone call,
     * "Select Sub Category".
     */
    ZoneList zoneList=new ZoneList();
    /**
     * Rebuilt by dataBase with a "Select SKU" placeholder followed by one Base per SKU.
     */
    BaseList baseList=new BaseList();

    /**
     * Supplies the server base URL through appCountry and the employee, user name and role values
     * sent with every request.
     */
    User user;
    /**
     * Only the id is used: the category spinner sets it, and it is sent as category_id by both
     * dataZone and response.
     */
    Category category=new Category();

    /**
     * Set from the chosen sub-category row; an id of 0 means the placeholder is selected, and no
     * SKU load runs for it.
     */
    SubCategory subCategory=new SubCategory();

    Base base=new Base();
    /**
     * Dates use the yyyy-MM-dd form. Each time the filter dialog opens they are reset to their
     * defaults, so choices from an earlier dialog do not carry over.
     */
    String startDate="";
    String endDate="";
    /**
     * Ids of the SKUs ticked in the multi-select; response sends its toString form, so ids 12 and
     * 34 go as "[12, 34]" and no selection goes as "[]".
     */
    ArrayList<Long> skuArray=new ArrayList<>();
    /**
     * Final because the same list object is handed to the multi-select spinner; dataBase clears
     * and refills this instance instead of replacing it.
     */
    final List<KeyPairBoolData> skuPairList = new ArrayList<>();
    /**
     * Chosen region; response sends its code, not its id, as region_id.
     */
    Region region=new Region();

    /**
     * Builds the progress dialog, placeholder lists and adapters before any request can reply,
     * then asks for the map and starts the category and region loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle("Item Location");
        // Shared by all requests: response shows it and cancels it on success, and every error
        // listener cancels it.
        progressDialog=new ProgressDialog(LiveItemActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user=new User(getApplicationContext());
        // Placeholders go in before the adapters are built, so the spinners are never empty and
        // position 0 always has id 0.
        zoneList.add(new Zone(0,"","Select Zone"));
        baseList.add(new Base(0,"","Select Base"));
        siteModel=new SiteModel(getContentResolver());
        regionSpinnerAdapter =new RegionSpinnerAdapter(getApplicationContext(),regionList.getRegionArray());
        regionSpinnerAdapterOr =new RegionSpinnerAdapter(getApplicationContext(),regionListOr.getRegionArray());
        zoneSpinnerAdapter =new ZoneSpinnerAdapter(getApplicationContext(),zoneList.getZoneArray());
        baseSpinnerAdapter =new BaseSpinnerAdapter(getApplicationContext(),baseList.getBaseArray());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; until then googleMapm is null, so results must
        // not be drawn before that call.
        mapFragment.getMapAsync(this);
        FloatingActionButton fab = findViewById(R.id.fab);
        // Each tap builds a new filter dialog, with new spinners, date pickers and listeners bound
        // to the shared adapters and fields.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater liOutlet = LayoutInflater.from(LiveItemActivity.this);
                View promptViewOutlet = liOutlet.inflate(R.layout.popup_category_sub_category_sku_selection, null);
                final android.app.AlertDialog.Builder alertDialogBuilderOutlet = new android.app.AlertDialog.Builder( LiveItemActivity.this);
                final Spinner spinnerR = promptViewOutlet.findViewById(R.id.spRegionId);
                final Spinner spinnerOr = promptViewOutlet.findViewById(R.id.spRegionIdOr);
                final Spinner spinnerZ = promptViewOutlet.findViewById(R.id.spZoneId);
                MultiSpinnerSearch spinnerB = promptViewOutlet.findViewById(R.id.spBaseId);
                // The multi-select shows whatever skuPairList holds at this moment, which is the
                // SKUs from the last dataBase reply.
                spinnerB.setItems(skuPairList, new MultiSpinnerListener() {

                    @Override
                    public void onItemsSelected(List<KeyPairBoolData> items) {
                        // The listener reports the full current selection each time
                        skuArray.clear();
                        // Rebuilding from scratch keeps skuArray equal to the current ticks; for
                        // items A(ticked), B, C(ticked) it becomes [idA, idC].
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                skuArray.add(items.get(i).getId());
                            }
                        }
                    }
                });
                spinnerR.setAdapter(regionSpinnerAdapter);
                // Restores the earlier category choice. The index helpers fall back to 0, the
                // placeholder, when the saved id is not in the list.
                spinnerR.setSelection(getCategoryIndex(spinnerR,category.getId()));
                spinnerOr.setAdapter(regionSpinnerAdapterOr);
                // Restores the earlier region through the same id scan, using the Region kept in
                // the region field.
                spinnerOr.setSelection(getRegionIndex(spinnerOr, region.getId()));
                spinnerZ.setAdapter(zoneSpinnerAdapter);
                // Restores the earlier sub-category. zoneList may have been rebuilt since, so a
                // missing id again falls back to the placeholder.
                spinnerZ.setSelection(getSubCategoryIndex(spinnerZ, subCategory.getId()));
                final TextView txtFromDate = promptViewOutlet.findViewById(R.id.txtFromDate);
                final TextView txtEndDate = promptViewOutlet.findViewById(R.id.txtEndDate);
                // Starts at today and only changes when a date is picked, so the end picker
                // reopens on the last picked date within this dialog.
                final Calendar myCalendarE = Calendar.getInstance();

                final DatePickerDialog.OnDateSetListener dateE = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendarE.set(Calendar.YEAR, year);
                        myCalendarE.set(Calendar.MONTH, monthOfYear);
                        myCalendarE.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The same pattern as SSCalendar's defaults keeps the field text and the
                        // value sent to the server in one format, e.g. 2 March 2024 becomes
                        // "2024-03-02".
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        txtEndDate.setText(sdf.format(myCalendarE.getTime()));
                        endDate=sdf.format(myCalendarE.getTime());
                    }

                };
                // Defaults the end date to today each time the dialog opens, replacing any date
                // chosen in an earlier dialog.
                endDate= SSCalendar.getCurrentDate();
                txtEndDate.setText(SSCalendar.getCurrentDate());
                txtEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(LiveItemActivity.this, dateE, myCalendarE
                                .get(Calendar.YEAR), myCalendarE.get(Calendar.MONTH),
                                myCalendarE.get(Calendar.DAY_OF_MONTH)).show();

                    }
                });
                // Starts at today rather than at the default start date, so the first start picker
                // opens on today's date.
                final Calendar myCalendarF = Calendar.getInstance();

                final DatePickerDialog.OnDateSetListener dateF = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendarF.set(Calendar.YEAR, year);
                        myCalendarF.set(Calendar.MONTH, monthOfYear);
                        myCalendarF.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        txtFromDate.setText(sdf.format(myCalendarF.getTime()));
                        startDate=sdf.format(myCalendarF.getTime());
                    }

                };
                // The default start date is derived from today through
                // SSCalendar.dateByMinusDayMonth with 7, and the text view shows the same value.
                startDate=SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(),7);
                txtFromDate.setText(SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(),7));
                txtFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(LiveItemActivity.this, dateF, myCalendarF
                                .get(Calendar.YEAR), myCalendarF.get(Calendar.MONTH),
                                myCalendarF.get(Calendar.DAY_OF_MONTH)).show();

                    }
                });
                // A one-element array lets the anonymous listener below store the chosen Zone,
                // since a captured local must be final.
                final Zone[] zoneT = new Zone[1];
                alertDialogBuilderOutlet.setView(promptViewOutlet);
                // Spinners report their first selection once laid out, so this listener also runs
                // on dialog open and triggers a sub-category load for the restored category.
                spinnerR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen entry is read from the row view's tag rather than from the
                        // position, so the adapter must tag sptextView with its Region.
                        TextView siteStatusView = view.findViewById(R.id.sptextView);
                        Region region = (Region) siteStatusView.getTag();
                        category.setId(region.getId());
                        String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/SKU/skuSubCategoryList";
                        dataZone(url);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Picking a region replaces the region field and reloads sub-categories with the
                // current category id; zoneList is rebuilt even though the category has not
                // changed.
                spinnerOr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView siteStatusView = view.findViewById(R.id.sptextView);
                        region = (Region) siteStatusView.getTag();
                        String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/SKU/skuSubCategoryList";
                        dataZone(url);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Records the chosen sub-category. Only a real entry, one with a non-zero id,
                // starts an SKU load, so selecting the placeholder leaves skuPairList as it was.
                spinnerZ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView siteStatusView = view.findViewById(R.id.sptextView);
                        zoneT[0] = (Zone) siteStatusView.getTag();
                        subCategory.setId(zoneT[0].getId());
                        subCategory.setName(zoneT[0].getName());
                        if(zoneT[0].getId()!=0){
                            String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/SKU/itemList";
                            dataBase(url);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // OK sends one live-item request built from the fields as they stand when Volley
                // builds the body.
                alertDialogBuilderOutlet
                        .setCancelable(true)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/VisitMap/liveItem";
                                        response(url);
                                    }
                                });
                android.app.AlertDialog alertDialog = alertDialogBuilderOutlet.create();
                // Touching outside closes the dialog without a request, but choices already stored
                // in the fields are kept for the next dialog.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();

            }
        });
        // Both startup loads run at once and fill their lists asynchronously; the filter spinners
        // show only what has arrived by the time the dialog opens.
        String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/SKU/skuCategoryList";
        dataCategory(url);
        String url1=user.appCountry.getAppUrl()+"mobile_api/index.php/api/OutletReport/empRegionList";
        dataRegion(url1);

    }
    /**
     * Posts the filter fields to the live-item endpoint and turns each returned row into a
     * MapPointer. All calls share the activity's request queue, and the progress dialog stays up until
     * parsing ends or the request fails.
     */
    public void response(String url){
        RequestQueue queue = getRequestQueue();
        Log.e("responseDataUrl", url);
        progressDialog.show();
        // Cleared before sending so that the results of successive searches never accumulate.
        mapPointerList.clear();
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);
                        try {
                            // Expects {"receive_data":{"data":[...]}}. A missing key or wrong type
                            // jumps to the catch, which logs, cancels the dialog, redraws the rows
                            // parsed before the failure and shows a toast.
                            JSONObject myJsonr = new JSONObject(response);
                            JSONObject dapiObject = myJsonr.getJSONObject("receive_data");
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                MapPointer mapPointer=new MapPointer();
                                mapPointer.setSiteId(dataObject.getInt("site_id"));
                                mapPointer.setSiteName(dataObject.getString("site_name"));
                                mapPointer.setMobile(dataObject.getString("mobile"));
                                mapPointer.setLat(dataObject.getDouble("lat"));
                                mapPointer.setLon(dataObject.getDouble("lon"));
                                mapPointer.setRegionName(dataObject.getString("region_name"));
                                mapPointer.setZoneName(dataObject.getString("zone_name"));
                                mapPointer.setBaseName(dataObject.getString("base_name"));
                                mapPointer.setEmpName(dataObject.getString("emp_name"));
                                mapPointer.setSvName(dataObject.getString("sv_name"));
                                mapPointer.setDistDif(dataObject.getDouble("dist_dif"));
                                mapPointer.setTimeDif(dataObject.getDouble("time_dif"));
                                mapPointer.setType(dataObject.getInt("type"));
                                mapPointer.setLastTime(dataObject.getString("last_time"));
                                // These fields are absent from this endpoint's reply, so they are
                                // set to empty strings for the info-window adapter and later
                                // screens.
                                mapPointer.setGroupName("");
                                mapPointer.setBu("");
                                mapPointer.setTypeName("");
                                mapPointer.setRoleName("");
                                mapPointer.setIsVerified(dataObject.getInt("is_verified"));
                                mapPointer.setUserName(dataObject.getString("user_name"));
                                mapPointer.setEmpId(dataObject.getInt("emp_id"));
                                mapPointer.setEmpCode(dataObject.getInt("emp_code"));
                                mapPointer.setRoleId(dataObject.getInt("role_id"));
                                mapPointer.setChannelId(dataObject.getInt("channel_id"));
                                mapPointerList.add(mapPointer);
                            }
                            // An empty reply only shows a toast and leaves the title as it was;
                            // otherwise the title shows the count, e.g. 25 rows give " Shop Count
                            // = 25".
                            if(mapPointerList.getMapPointerArray().size()==0){
                                Toast.makeText(LiveItemActivity.this,"No Item Found",Toast.LENGTH_SHORT).show();
                            }else {
                                setTitle(" Shop Count = "+mapPointerList.getMapPointerArray().size());
                            }
                            // Redraws even when the reply is empty, which clears the old markers,
                            // once the map is there; otherwise onMapReady draws.
                            if (googleMapm != null) generateMap(googleMapm);
                            progressDialog.cancel();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                            if (googleMapm != null) generateMap(googleMapm);
                            Toast.makeText(LiveItemActivity.this,"Invalid Response",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network or server error the dialog is cancelled with nothing shown, and
                // mapPointerList stays empty because it was cleared at send time.
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("start_date", startDate);
                MyData.put("end_date", endDate);
                MyData.put("emp_id", user.getEmpId()+"");
                // region_id carries the region code, not its numeric id.
                MyData.put("region_id", region.getCode());
                MyData.put("category_id", category.getId()+"");
                MyData.put("sub_category_id", subCategory.getId()+"");
                // The list is sent in its toString form, with brackets and comma separators, not
                // as JSON built by a library.
                MyData.put("sku_ids", skuArray.toString());
                Log.e("data", MyData.toString());
                return MyData;
            }
        };
        queue.add(myReq);

    }
    /**
     * Wipes all markers and redraws one per MapPointer, so markers hidden earlier from the option
     * dialog appear again after each search.
     */
    public void generateMap(GoogleMap m) {
        m.clear();
        // The custom info-window adapter is reinstalled on each redraw, and it builds each
        // marker's popup.
        m.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));
        int position = 0;
        for (MapPointer s : mapPointerList.getMapPointerArray()) {
            LatLng sydney = new LatLng(s.getLat(), s.getLon());
            MarkerOptions mapMarker = new MarkerOptions();
            // Type 0 gets a stock pin coloured by channel: green for channel 1, orange for any
            // other. Types 1, 2, 3, 8, 9 and 12 get their own labelled drawable, and any other
            // type gets the yellow labelled icon.
            if (s.getType() == 0) {
                if (s.getChannelId() == 1) {
                    mapMarker.position(sydney)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                } else {
                    mapMarker.position(sydney)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }
            } else if (s.getType() == 1) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_sv)));

            } else if (s.getType() == 2) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_sr)));

            } else if (s.getType() == 3) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_dm)));

            } else if (s.getType() == 8) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_vs)));

            } else if (s.getType() == 9) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_sm)));

            } else if (s.getType() == 12) {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_md)));

            } else {
                mapMarker.position(sydney)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(s.getSiteName(), R.drawable.map_icon_yellow)));

            }
            // Only the first point moves the camera, to zoom level 8; with no points the camera
            // stays where it was.
            if (position == 0) {
                googleMapm.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(s.getLat(), s.getLon()), 8));

            }
            mapMarker.title(s.getSiteName());
            // The title is set both in the options and on the marker; the dialog opened by
            // onInfoWindowClick uses the site name from the tag instead.
            Marker marker = m.addMarker(mapMarker);
            marker.setTitle(s.getSiteName());
            // The MapPointer tag is how onInfoWindowClick gets back the full record for the tapped
            // marker.
            marker.setTag(s);
            position++;
        }
    }
    /**
     * Renders a marker bitmap that shows the given drawable with the label text, using the
     * lay_marker layout and a new IconGenerator on each call.
     */
    public Bitmap getMarkerIconWithLabel(String label,int resourceId) {
        IconGenerator mIconGenerator = new IconGenerator(getApplicationContext());
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lay_marker,null);
        ImageView mImageView = markerView.findViewById(R.id.img_marker);
        TextView mTextView = markerView.findViewById(R.id.tv_label);
        mImageView.setImageResource(resourceId);
        mTextView.setText(label);
        mIconGenerator.setContentView(markerView);
        // Removing the generator's default background leaves only the inflated view in the bitmap.
        mIconGenerator.setBackground(null);
        // makeIcon renders the content view set above, so the text passed here is not drawn over
        // it.
        return mIconGenerator.makeIcon(label);


    }
    /**
     * Scans every entry and returns the last position whose Region id equals the given id, or 0
     * when none matches. For ids [0, 5, 9], asking for 9 gives 2 and asking for 4 gives 0, the
     * placeholder.
     */
    private int getCategoryIndex(Spinner spinner, int myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            Region region=(Region) spinner.getItemAtPosition(i);
            if(myString== region.getId()){
                index = i;
            }
        }
        return index;
    }
    /**
     * Same scan as getCategoryIndex, used for the region spinner, with the same fallback to
     * position 0.
     */
    private int getRegionIndex(Spinner spinner, int myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            Region region=(Region) spinner.getItemAtPosition(i);
            if(myString== region.getId()){
                index = i;
            }
        }
        return index;
    }
    /**
     * Same last-match scan over Zone entries; every entry must be a Zone or the cast fails.
     */
    private int getSubCategoryIndex(Spinner spinner, int myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            Zone zone=(Zone) spinner.getItemAtPosition(i);
            if(myString== zone.getId()){
                index = i;
            }
        }
        return index;
    }
    /**
     * Keeps the map for generateMap and routes info-window taps to onInfoWindowClick.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMapm=googleMap;
        googleMapm.setOnInfoWindowClickListener(this);
        generateMap(googleMap);
    }
    GoogleMap googleMapm;
    SiteModel siteModel;

    /**
     * Builds an option dialog for the tapped marker. Which buttons show depends on the pointer's
     * type: type 0 rows show Report, Hide, Reset Location and Close, and every other type shows
     * Report, Outlet, Day Pointer, Hide and Close.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {
        // The tag set in generateMap; every button handler below reads this record.
        final MapPointer mapPointer = (MapPointer) marker.getTag();
        LayoutInflater linflaterChooser = LayoutInflater.from(LiveItemActivity.this);
        View viewChooser = linflaterChooser.inflate(R.layout.map_pointer_option, null);
        final Button btnReport = viewChooser.findViewById(R.id.btnReport);
        Button btnOutlet = viewChooser.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = viewChooser.findViewById(R.id.btnHideFromMap);
        Button btnResetLocation = viewChooser.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = viewChooser.findViewById(R.id.btnDayPointer);
        Button btnAroundHim = viewChooser.findViewById(R.id.btnAroundHim);
        Button btnClose = viewChooser.findViewById(R.id.btnClose);

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(LiveItemActivity.this);
        alert.setView(viewChooser);
        alert.setTitle(mapPointer.getSiteName());

        final android.app.AlertDialog alertDialog = alert.create();
        alertDialog.setCanceledOnTouchOutside(true);
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // Type 0 rows open the outlet report with the Site from the pointer; every other
                // type goes to the employee reports, depending on role.
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveItemActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);

                } else {

                    // Only role ids 1, 2 and 8 have a report screen; any other role just gets a
                    // toast and the option dialog stays closed.
                    if (mapPointer.getRoleId() == 2 || mapPointer.getRoleId() == 8 || mapPointer.getRoleId() == 1) {
                        // Builds a SalesRepresentative from the pointer, with its name taken from
                        // the site name and every order, target and delivery figure set to 0, for
                        // the report screen to show.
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
                        startActivity(intent);

                    } else {
                        Toast.makeText(LiveItemActivity.this, "Report Not available", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Same branching as Report but opens SROutletActivity. This button is hidden for type 0,
        // so through the visible button only the employee branch runs.
        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveItemActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);

                } else {

                    if (mapPointer.getRoleId() == 2 || mapPointer.getRoleId() == 8 || mapPointer.getRoleId() == 1) {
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
                        startActivity(intent);
                    } else {
                        Toast.makeText(LiveItemActivity.this, "Report Not available", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Opens the day-pointer history for the pointer's employee; unlike the report buttons, the
        // name comes from getEmpName.
        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                startActivity(intent);
            }
        });
        // Around Him is always hidden, Outlet and Day Pointer are hidden for type 0, and Reset
        // Location is hidden for every other type.
        btnAroundHim.setVisibility(View.GONE);
        if (mapPointer.getType() == 0) {
            btnOutlet.setVisibility(View.GONE);
            btnDayPointer.setVisibility(View.GONE);
        }

        if (mapPointer.getType() != 0) {
            btnResetLocation.setVisibility(View.GONE);
        }
        // Hides only this marker on screen; nothing is sent, and the next generateMap shows it
        // again.
        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.setVisible(false);
                alertDialog.dismiss();
            }
        });
        // Asks for confirmation with three choices: "Reset Now" sits on the negative slot and
        // opens verification, "Reset Auto" sits on the positive slot and resets locally, and "NO"
        // does nothing beyond closing the confirmation.
        btnResetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder;

                alertDialogBuilder = new AlertDialog.Builder(LiveItemActivity.this);


                alertDialogBuilder.setTitle("Are you Sure Reset Location?");


                AlertDialog alertDialog2 = alertDialogBuilder.create();
                alertDialog2.setCancelable(true);

                alertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, "Reset Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The marker is hidden at once, before the outlet-info request replies.
                        marker.setVisible(false);
                        String url=user.appCountry.getAppUrl()+"mobile_api/index.php/api/VisitMap/outletInfo";
                        responseOutletVerify(url,mapPointer);
                        alertDialog.dismiss();
                    }
                });

                alertDialog2.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                alertDialog2.setButton(DialogInterface.BUTTON_POSITIVE, "Reset Auto", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Records the reset locally through the content provider, then asks the
                        // sync layer for an "up" sync to send it to the server.
                        siteModel.siteLocationReset(mapPointer, user.getEmpId());
                        SyncUtils.TriggerRefresh("up");
                        marker.setVisible(false);
                        alertDialog.dismiss();
                    }

                });
                alertDialog2.show();

            }
        });
        // Closes the marker's own popup as well as the option dialog.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Posts the site id, reads the outlet details and opens SiteVerifyActivity with them. On a
     * parse error it only logs and opens nothing.
     */
    public void responseOutletVerify(String url,MapPointer mapPointers){
        RequestQueue queue = getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);
                        try {
                            JSONObject myJsonr = new JSONObject(response);
                            JSONObject dapiObject = myJsonr.getJSONObject("receive_data");
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            if (dataArray.length() == 0) {
                                Toast.makeText(getApplicationContext(), "Outlet information not found", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // One Site object is reused across the loop, so with several rows the
                            // last row's values win.
                            Site site=new Site();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                site.setSiteId(dataObject.getInt("site_id"));
                                site.setSiteName(dataObject.getString("site_name"));
                                site.setOwnerMobile(dataObject.getString("mobile"));
                                site.setAddress(dataObject.getString("address"));
                                site.setOwnerName(dataObject.getString("owner_name"));
                                site.setHouseNo(dataObject.getString("house_no"));
                                site.setVatTrnNumber(dataObject.getString("vat_trn"));
                            }

                            // Runs whenever parsing succeeds.
                            Intent intent = new Intent(getApplicationContext(), SiteVerifyActivity.class);
                            intent.putExtra("site", site);
                            startActivity(intent);

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // This request never shows the progress dialog; cancelling it here only matters if
                // a search is still showing it.
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("site_id", mapPointers.getSiteId() + "");
                Log.e("data", MyData.toString());
                return MyData;
            }
        };
        queue.add(myReq);
    }

    /**
     * Inflates the back menu, whose item onOptionsItemSelected treats as close.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    /**
     * The back item finishes the activity; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.back) {
            finish();
            return (true);
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Created in onCreate; all requests share the one instance.
     */
    private ProgressDialog progressDialog;
    private ClusterManager<MapPointer> mClusterManager;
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
        }
        super.onDestroy();
    }
    /**
     * Reloads the SKUs for the current sub-category into both baseList and skuPairList. Both are
     * reset before sending, so until the reply arrives the SKU picker has nothing to show.
     */
    public void dataBase(String url){
        // The placeholder goes back in first, so baseList always starts with id 0 even if the
        // request fails.
        baseList.clear();
        baseList.add(new Base(0,"","Select SKU"));
        skuPairList.clear();
        skuArray.clear();
        RequestQueue queue = getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        try {
                            JSONObject myJsonr = new JSONObject(response);
                            // Expects {"tbld_sku":{"data":[...]}}. A parse failure keeps the SKUs
                            // read so far and still reaches the notify below.
                            JSONObject dapiObject = myJsonr.getJSONObject("tbld_sku");
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                // sku_id is read twice, as an int for the id and as a string for
                                // the code, e.g. 42 and "42".
                                baseList.add(new Base(dataObject.getInt("sku_id"), dataObject.getString("sku_id"), dataObject.getString("sku_name")));
                                KeyPairBoolData h=new KeyPairBoolData();
                                h.setId(dataObject.getInt("sku_id"));
                                h.setName(dataObject.getString("sku_name"));
                                h.setSelected(false);
                                skuPairList.add(h);
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                        }
                        // Runs after both success and parse failure, so the adapter always
                        // reflects whatever was loaded.
                        baseSpinnerAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("sub_category_id", ""+ subCategory.getId());
                MyData.put("user_name",user.getUserName());
                MyData.put("emp_id", user.getEmpId()+"");
                Log.e("emp_data", MyData.toString());
                return MyData;
            }
        };
        // Waits up to 35000 ms per try, with Volley's default retry count and backoff multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(myReq);

    }
    /**
     * Loads the regions the user may pick, keyed by the user's name, code and role. It appends to
     * regionListOr without clearing, so each call adds another placeholder; in the code here it
     * runs once, from onCreate.
     */
    public void dataRegion(String url){
        RequestQueue queue = getRequestQueue();
        // The placeholder is added before sending, so it always stays at position 0 ahead of the
        // server's regions.
        regionListOr.add(new Region(0,"","Select Region"));
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        try {
                            JSONObject myJsonr = new JSONObject(response);
                            // Expects {"tbld_region":{"data":[...]}}. Each region keeps its
                            // numeric id and its region_code; response sends the code.
                            JSONObject dapiObject = myJsonr.getJSONObject("tbld_region");
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                regionListOr.add(new Region(dataObject.getInt("region_id"), dataObject.getString("region_code"), dataObject.getString("region_name")));
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("user_name",user.getUserName());
                MyData.put("emp_code", user.getEmpCode()+"");
                MyData.put("role_id", user.getRoleId()+"");
                Log.e("emp_data", MyData.toString());
                return MyData;
            }
        };
        myReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(myReq);

    }
    /**
     * Loads the categories into regionList as Region objects, with the same user parameters,
     * timeout and append-without-clear behaviour as dataRegion.
     */
    public void dataCategory(String url){
        RequestQueue queue = getRequestQueue();
        // Placeholder at position 0 with id 0, so an untouched category spinner sends category_id
        // 0.
        regionList.add(new Region(0,"","Select Category"));
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        try {
                            JSONObject myJsonr = new JSONObject(response);
                            JSONObject dapiObject = myJsonr.getJSONObject("tbld_category");
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                // category_id fills both the id and the code, and category_name
                                // becomes the shown name.
                                regionList.add(new Region(dataObject.getInt("category_id"), dataObject.getString("category_id"), dataObject.getString("category_name")));
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("user_name",user.getUserName());
                MyData.put("emp_code", user.getEmpCode()+"");
                MyData.put("role_id", user.getRoleId()+"");
                Log.e("emp_data", MyData.toString());
                return MyData;
            }
        };
        myReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(myReq);

    }
    /**
     * Reloads sub-categories for the current category id. It runs on every category or region
     * selection, including the first selection reported when the dialog opens.
     */
    public void dataZone(String url){
        // Clearing first drops sub-categories from an earlier category, so stale entries never
        // stay selectable while the new list loads.
        zoneList.clear();
        zoneList.add(new Zone(0,"","Select Sub Category"));
        RequestQueue queue = getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        try {
                            JSONObject myJsonr = new JSONObject(response);
                            // Expects {"tbld_sub_category":{"data":[...]}}. On a parse failure the
                            // entries read so far stay, and the notify below still runs.
                            JSONObject dapiObject = myJsonr.getJSONObject("tbld_sub_category");
                            zoneList.clear();
                            zoneList.add(new Zone(0,"","Select Sub Category"));
                            JSONArray dataArray = dapiObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                zoneList.add(new Zone(dataObject.getInt("sub_category_id"), dataObject.getString("sub_category_id"), dataObject.getString("sub_category_name")));
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                        }
                        // Refreshes the sub-category spinner. If the previously chosen
                        // sub-category is gone, the spinner falls back to a valid position and
                        // reports that new selection.
                        zoneSpinnerAdapter.notifyDataSetChanged();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                // Reads category.id when sending, so a quick second category pick may send the
                // newer id for both queued requests.
                MyData.put("category_id", ""+ category.getId());
                MyData.put("user_name",user.getUserName());
                MyData.put("emp_id", user.getEmpId()+"");
                Log.e("emp_data", MyData.toString());
                return MyData;
            }
        };
        myReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(myReq);

    }
}
