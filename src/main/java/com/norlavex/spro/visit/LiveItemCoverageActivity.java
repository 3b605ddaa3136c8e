/*
 * Shows outlets on a Google map, filtered by category, sub-category, SKUs, region, channel, user,
 * colour and date range, and lets the user act on a tapped outlet. onCreate seeds the filter lists
 * and starts four POST requests to fill them, then wires a floating button that opens the filter
 * dialog. Choosing a category reloads sub-categories through dataZone, and choosing a sub-category
 * reloads SKUs through dataBase. Pressing OK calls response, which posts the filters held in the
 * activity's fields, rebuilds mapPointerList and redraws markers through generateMap. A tapped
 * info window opens onInfoWindowClick's action dialog, which can open reports, hide the marker or
 * reset the outlet's location.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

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
 * The activity is its own map-ready callback and info-window listener, so googleMap is null until
 * onMapReady runs, and every marker drawn by generateMap carries its MapPointer as tag for
 * onInfoWindowClick to read back.
 */
public class LiveItemCoverageActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    GoogleMap googleMap;
    User user;
    private ClusterManager<MapPointer> mClusterManager;
    /**
     * Shown only by response and cancelled by response's success path and by every request's error
     * listener, so a failed list load also closes a dialog opened by an earlier search.
     */
    private ProgressDialog progressDialog;
    /**
     * Cleared when each search starts and refilled from its reply; generateMap draws from it and
     * the title counts are taken from it.
     */
    MapPointerList mapPointerList = new MapPointerList();
    /**
     * Fixed colour choices with ids 0, 1 and 2; the chosen id is posted as red_green, so 0 means
     * no colour was picked.
     */
    RegionList redOrGreenList = new RegionList();
    /**
     * Despite the name it holds the categories loaded by dataCategory and backs the spRegionId
     * spinner; unlike the other lists it gets no leading placeholder.
     */
    RegionList regionList = new RegionList();
    /**
     * Regions from dataRegion, led by a "Select Region" entry with id 0 and empty code.
     */
    RegionList regionListOr = new RegionList();
    /**
     * Channels from dataChannel, led by a "Select Channel" entry with id 0.
     */
    RegionList channelList = new RegionList();
    /**
     * Users from dataEmployee; each entry keeps emp_id as id and user_name as code, and that code
     * is what response posts as sr_id.
     */
    RegionList employeeList = new RegionList();
    /**
     * Holds the sub-categories of the chosen category; dataZone clears it and puts the "Select Sub
     * Category" entry back at index 0 before each reload.
     */
    ZoneList zoneList = new ZoneList();
    /**
     * Holds SKUs as Base entries; dataBase resets it to a "Select SKU" entry plus the loaded
     * items.
     */
    BaseList baseList = new BaseList();
    /**
     * Each adapter is built once in onCreate from its list's array; dataZone and dataBase call
     * notifyDataSetChanged after refilling their lists so the spinners show the new rows.
     */
    RegionSpinnerAdapter redOrGreenSpinnerAdapter;
    RegionSpinnerAdapter regionSpinnerAdapter;
    RegionSpinnerAdapter regionSpinnerAdapterOr;
    RegionSpinnerAdapter channelListAdapter;
    RegionSpinnerAdapter spEmployeeListAdapter;
    ZoneSpinnerAdapter zoneSpinnerAdapter;
    BaseSpinnerAdapter baseSpinnerAdapter;
    /**
     * Only its id is used: set from the spRegionId selection, posted as category_id by dataZone
     * and response, and used to restore that spinner when the dialog reopens.
     */
    Category category = new Category();
    /**
     * Takes the id and name of the selected sub-category row; its id drives dataBase and is posted
     * as sub_category_id in the search.
     */
    SubCategory subCategory = new SubCategory();
    Base base = new Base();
    /**
     * Both dates are yyyy-MM-dd strings; every opening of the filter dialog resets them to their
     * defaults before the user can pick new ones.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Built over the content resolver in onCreate and used only by the "Reset Auto" action.
     */
    SiteModel siteModel;
    /**
     * Ids of the ticked SKUs, rebuilt on every multi-spinner change and posted in its toString
     * form, for example [5, 9], or [] when nothing is ticked.
     */
    ArrayList<Long> skuArray = new ArrayList<>();
    /**
     * Final so the same list object is handed to the multi-spinner on each dialog opening;
     * dataBase empties and refills it in place.
     */
    final List<KeyPairBoolData> skuPairList = new ArrayList<>();


    //For Single Filter
    Region region = new Region();
    /**
     * Unlike the three fields below, it is mutated through setId rather than replaced, since only
     * its id is ever posted.
     */
    Region redGreen = new Region();
    /**
     * Replaced by the Region tagged on the chosen row; only its id is posted, as channel_id.
     */
    Region channel = new Region();
    /**
     * Replaced by the chosen user row; response posts its code, which dataEmployee filled from
     * user_name, so the "Select User" entry posts an empty sr_id.
     */
    Region employee = new Region();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placeholders are added before the adapters are built, so index 0 of the zone, base and
        // colour spinners is always a "Select" entry with id 0 that the index helpers fall back
        // to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_item_covarage);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String title = "Item Location";
        setTitle(title);

        // Cancelable, so the user can close the wait dialog with back while a search is still
        // running; the reply is still processed when it arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user = new User(getApplicationContext());

        zoneList.add(new Zone(0, "", "Select Zone"));
        baseList.add(new Base(0, "", "Select Base"));
        // The lists built here live as long as the activity, so the dialog shows the same data
        // each time the button is pressed.
        siteModel = new SiteModel(getContentResolver());

        redOrGreenList.add(new Region(0, "", "Select Color"));
        redOrGreenList.add(new Region(1, "", "Red"));
        redOrGreenList.add(new Region(2, "", "Green"));

        // The adapters are created from the lists' arrays before any request returns; the region,
        // channel, user and category lists are filled later by their loaders.
        redOrGreenSpinnerAdapter = new RegionSpinnerAdapter(getApplicationContext(), redOrGreenList.getRegionArray());
        regionSpinnerAdapter = new RegionSpinnerAdapter(getApplicationContext(), regionList.getRegionArray());
        regionSpinnerAdapterOr = new RegionSpinnerAdapter(getApplicationContext(), regionListOr.getRegionArray());
        channelListAdapter = new RegionSpinnerAdapter(getApplicationContext(), channelList.getRegionArray());
        spEmployeeListAdapter = new RegionSpinnerAdapter(getApplicationContext(), employeeList.getRegionArray());
        zoneSpinnerAdapter = new ZoneSpinnerAdapter(getApplicationContext(), zoneList.getZoneArray());
        baseSpinnerAdapter = new BaseSpinnerAdapter(getApplicationContext(), baseList.getBaseArray());

        // getMapAsync calls onMapReady later on the main thread; until then googleMap is null and
        // generateMap has no map to draw on.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Each press inflates a new filter view and builds a new dialog; the chosen values survive
        // only through the activity's fields.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View vf = LayoutInflater.from(LiveItemCoverageActivity.this).inflate(R.layout.popup_item_coverage_selection, null);
                Spinner spRegionId = (Spinner) vf.findViewById(R.id.spRegionId);
                Spinner spRedOrGreen = (Spinner) vf.findViewById(R.id.spRedOrGreen);
                Spinner spregionIdOr = (Spinner) vf.findViewById(R.id.spRegionIdOr);
                Spinner spChannel = (Spinner) vf.findViewById(R.id.spChannel);
                SearchableSpinner spEmployee = (SearchableSpinner) vf.findViewById(R.id.spEmployee);
                Spinner spZoneId = (Spinner) vf.findViewById(R.id.spZoneId);

                // The SKU multi-select sits in the layout slot named spBaseId; it replaces the
                // single SKU spinner that baseList and baseSpinnerAdapter would back.
                MultiSpinnerSearch sMultiSkuId = (MultiSpinnerSearch) vf.findViewById(R.id.spBaseId);

                // The listener rebuilds skuArray from scratch on each change: if ids 5, 7 and 9
                // are listed and 5 and 9 are ticked, skuArray becomes [5, 9].
                sMultiSkuId.setItems(skuPairList, new MultiSpinnerListener() {
                    @Override
                    public void onItemsSelected(List<KeyPairBoolData> items) {
                        skuArray.clear();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                skuArray.add(items.get(i).getId());
                            }
                        }
                    }
                });

                // Each spinner gets its adapter and is then moved to the row matching the last
                // chosen id; for example redGreen id 2 selects position 2, "Green".
                spRedOrGreen.setAdapter(redOrGreenSpinnerAdapter);
                int rgIndex = getRedGreenIndex(spRedOrGreen, redGreen.getId());
                spRedOrGreen.setSelection(rgIndex);

                // Because the category list has no placeholder, a category id of 0 matches no row
                // and the helper's fallback selects the first real category.
                spRegionId.setAdapter(regionSpinnerAdapter);
                int rIndex = getCategoryIndex(spRegionId, category.getId());
                spRegionId.setSelection(rIndex);

                spregionIdOr.setAdapter(regionSpinnerAdapterOr);
                int rindex = getRegionIndex(spregionIdOr, region.getId());
                spregionIdOr.setSelection(rindex);

                spChannel.setAdapter(channelListAdapter);
                int chindex = getChannelIndex(spChannel, channel.getId());
                spChannel.setSelection(chindex);

                // The user spinner reuses getChannelIndex, which works because user entries are
                // Region objects matched on emp_id.
                spEmployee.setAdapter(spEmployeeListAdapter);
                int sr = getChannelIndex(spEmployee, employee.getId());
                spEmployee.setSelection(sr);

                // Sub-category rows are Zone objects, so this spinner needs the Zone-based helper;
                // a Region cast here would throw.
                spZoneId.setAdapter(zoneSpinnerAdapter);
                int bIndex = getSubCategoryIndex(spZoneId, subCategory.getId());
                spZoneId.setSelection(bIndex);

                final TextView txtFromDate = (TextView) vf.findViewById(R.id.txtFromDate);
                final TextView txtEndDate = (TextView) vf.findViewById(R.id.txtEndDate);

                // The calendar starts at the current moment, so the picker first opens on today
                // and later on the last picked end date while this dialog stays open.
                final Calendar endCalendar = Calendar.getInstance();
                final DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, as Calendar.MONTH expects, so it is stored
                        // without adjustment before formatting.
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, monthOfYear);
                        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        // Locale.US keeps ASCII digits and a fixed layout whatever the device
                        // locale, which the server-side date fields rely on.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        String ed = sdf.format(endCalendar.getTime());
                        txtEndDate.setText(ed);
                        // Both the visible text and the posted field are updated, so the label
                        // always shows what response will send.
                        endDate = ed;
                    }

                };

                // Resetting here means an end date picked in an earlier opening is discarded; each
                // new dialog starts from the current date.
                endDate = SSCalendar.getCurrentDate();
                txtEndDate.setText(SSCalendar.getCurrentDate());
                txtEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(LiveItemCoverageActivity.this, endDateListener, endCalendar
                                .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                                endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });


                // A separate calendar keeps the start picker independent of the end picker;
                // nothing checks that the start date is before the end date.
                final Calendar startCalendar = Calendar.getInstance();
                final DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, monthOfYear);
                        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        String sd = sdf.format(startCalendar.getTime());
                        txtFromDate.setText(sd);
                        startDate = sd;

                    }

                };

                // The start date defaults to SSCalendar.dateByMinusDayMonth applied to the current
                // date with 7, and the same value is shown and stored.
                startDate = SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7);
                txtFromDate.setText(SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7));
                txtFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(LiveItemCoverageActivity.this, startDateListener, startCalendar
                                .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                                startCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    }
                });

                // The builder gets the inflated view before the listeners are attached; the
                // listeners write to activity fields as soon as a row is selected, not when OK is
                // pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveItemCoverageActivity.this);
                builder.setView(vf);
                // Each listener reads the model from the tag on the row's sptextView, so the
                // adapter must tag that view with the row's Region or Zone or the cast fails.
                spRedOrGreen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Region colorId = (Region) tv.getTag();
                        redGreen.setId(colorId.getId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Any category change, including to the current one, calls dataZone, which clears
                // the sub-category list and fetches the rows for the new category id.
                spRegionId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Region categoryId = (Region) tv.getTag();
                        category.setId(categoryId.getId());
                        dataZone(user.appCountry.getAppUrl() + "mobile_api/index.php/api/SKU/skuSubCategoryList");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The whole Region is kept, so response can post its code (region_code from
                // dataRegion) as region_id; the placeholder posts an empty string.
                spregionIdOr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Region regionId = (Region) tv.getTag();
                        region = regionId;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Channel rows are stored whole, but only the id reaches the search as channel_id.
                spChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Region channelId = (Region) tv.getTag();
                        channel = channelId;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The chosen user's Region is stored whole; its code, filled from user_name, is
                // what the search posts.
                spEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Region empId = (Region) tv.getTag();
                        employee = empId;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The name is stored alongside the id, but only the id is posted.
                spZoneId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view.findViewById(R.id.sptextView);
                        Zone sizeId = (Zone) tv.getTag();
                        subCategory.setId(sizeId.getId());
                        subCategory.setName(sizeId.getName());
                        // The id-0 placeholder does not trigger dataBase, so choosing "Select Sub
                        // Category" leaves the previous SKU list and any ticked SKU ids in place.
                        if (sizeId.getId() != 0) {
                            dataBase(user.appCountry.getAppUrl() + "mobile_api/index.php/api/SKU/itemList");
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Only OK starts a search; closing the dialog another way still leaves the fields
                // changed by the listeners, so the next OK uses those values.
                builder.setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // response reads every filter field when the request's parameters
                                // are built, so the search reflects the selections at the time OK
                                // was pressed.
                                response(user.appCountry.getAppUrl() + "mobile_api/index.php/api/VisitMap/liveOutletItem");
                            }
                        });

                AlertDialog alert = builder.create();
                // Touching outside dismisses the dialog without searching.
                alert.setCanceledOnTouchOutside(true);

                alert.show();

            }
        });

        // The four startup loaders run in parallel and each parses into its own list;
        // sub-categories and SKUs are loaded only after a category or sub-category is chosen.
        dataCategory(user.appCountry.getAppUrl() + "mobile_api/index.php/api/SKU/skuCategoryList");

        dataRegion(user.appCountry.getAppUrl() + "mobile_api/index.php/api/OutletReport/empRegionList");
        dataChannel(user.appCountry.getAppUrl() + "mobile_api/index.php/api/OutletReport/channelList");
        dataEmployee(user.appCountry.getAppUrl() + "mobile_api/index.php/api/VisitMap/employeeList");
    }

    /**
     * Resets zoneList to the placeholder, then POSTs the selected category id and the user's name
     * and emp id, and appends one Zone per row of tbld_sub_category.data.
     */
    public void dataZone(String urlString) {
        zoneList.clear();

        zoneList.add(new Zone(0, "", "Select Sub Category"));

        // A new request queue is made on every call and stopped once its reply or error arrives.
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_sub_category").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);

                        // The sub-category id is stored both as the numeric id and as the string
                        // code, so code and id always match for these rows.
                        zoneList.add(new Zone(obj.getInt("sub_category_id"), obj.getString("sub_category_id"), obj.getString("sub_category_name")));
                    }
                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }
                // Placed after the try so the spinner refreshes even when parsing fails.
                zoneSpinnerAdapter.notifyDataSetChanged();
                requestQueue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                userInputData.put("category_id", category.getId() + "");
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_id", user.getEmpId() + "");
                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }
        };
        // Allows 35000 ms per attempt with Volley's default retry count and backoff, so a slow
        // reply can cause the request to be sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The listener is set here once, not in generateMap, so markers redrawn by later searches
        // keep sending clicks to onInfoWindowClick.
        googleMap = map;
        googleMap.setOnInfoWindowClickListener(this);
        generateMap(map);
    }

    // The index helpers return the last matching position, or 0 if none matches.
    private int getRedGreenIndex(Spinner spinner, int myString) {
        // Every item must be a Region or the cast throws; the id is compared with ==, so a filter
        // id that appears twice selects its later position.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            Region region = (Region) spinner.getItemAtPosition(i);
            if (myString == region.getId()) {
                index = i;
            }

        }
        return index;
    }


    private int getCategoryIndex(Spinner spinner, int myString) {
        // The category spinner has no placeholder row, so a result of 0 may point to a real
        // category rather than a "Select" entry.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            Region region = (Region) spinner.getItemAtPosition(i);
            if (myString == region.getId()) {
                index = i;
            }

        }
        return index;
    }

    private int getRegionIndex(Spinner spinner, int myString) {
        // Used for the region spinner, whose row 0 is the "Select Region" placeholder with id 0.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            Region region = (Region) spinner.getItemAtPosition(i);
            if (myString == region.getId()) {
                index = i;
            }

        }
        return index;
    }

    private int getChannelIndex(Spinner spinner, int myString) {
        // Also serves the user spinner, since both hold Region items compared by id.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            Region region = (Region) spinner.getItemAtPosition(i);
            if (myString == region.getId()) {
                index = i;
            }

        }
        return index;
    }

    private int getSubCategoryIndex(Spinner spinner, int myString) {
        // The only helper that casts to Zone, matching the sub-category spinner's items.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            Zone zone = (Zone) spinner.getItemAtPosition(i);
            if (myString == zone.getId()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Redraws from scratch: map.clear removes every earlier marker, including ones hidden from the
     * action dialog, and then one marker is added per pointer.
     */
    public void generateMap(GoogleMap map) {
        map.clear();
        // The info-window adapter is reattached on each redraw after clear.
        map.setInfoWindowAdapter(new MapPointerAdapter(getApplicationContext()));
        int index = 0;
        for (MapPointer mapPointer : mapPointerList.getMapPointerArray()) {
            LatLng latLng = new LatLng(mapPointer.getLat(), mapPointer.getLon());
            MarkerOptions markerOptions = new MarkerOptions();

            // Type 1 means the reply's type field held a value and draws green; type 0 draws red,
            // which matches the G and R counts in the title.
            if (mapPointer.getType() == 1) {
                markerOptions.position(latLng)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            } else {
                markerOptions.position(latLng)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_RED));

            }

            // Only the first pointer moves the camera, at zoom 8; an empty list leaves the camera
            // where it was.
            if (index == 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPointer.getLat(), mapPointer.getLon()), 8));
            }


            markerOptions.title(mapPointer.getSiteName());

            // addMarker returns the Marker whose tag is set to the pointer, which
            // onInfoWindowClick casts back to MapPointer.
            Marker m1 = map.addMarker(markerOptions);
            m1.setTitle(mapPointer.getSiteName());
            m1.setTag(mapPointer);
            index++;
        }


    }

    /**
     * Builds a marker bitmap by inflating lay_marker, setting its image to the given drawable
     * resource and its label to value, then rendering that view through IconGenerator.
     */
    public Bitmap getMarkerIconWithLabel(String value, int img_marker) {
        IconGenerator iconGenerator = new IconGenerator(getApplicationContext());
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lay_marker, null);
        ImageView img_marker_iv = (ImageView) view.findViewById(R.id.img_marker);
        TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
        img_marker_iv.setImageResource(img_marker);
        tv_label.setText(value);
        iconGenerator.setContentView(view);
        // Clearing the background makes only the inflated view appear in the bitmap, without
        // IconGenerator's default bubble.
        iconGenerator.setBackground(null);

        return iconGenerator.makeIcon(value);
    }

    public void dataRegion(String urlString) {
        // Appends a placeholder and then the server rows without clearing first, so each extra
        // call would add a second "Select Region" entry and duplicate regions.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        regionListOr.add(new Region(0, "", "Select Region"));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    // Regions keep their region_code as code, which is later posted as region_id.
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_region").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);
                        regionListOr.add(new Region(obj.getInt("region_id"), obj.getString("region_code"), obj.getString("region_name")));
                    }
                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                // The three list loaders started from onCreate post the same user name, employee
                // code and role id, so their lists depend on the logged-in user.
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_code", user.getEmpCode() + "");
                userInputData.put("role_id", user.getRoleId() + "");

                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Same append-only pattern as dataRegion: placeholder first, then one Region per row of
     * tbld_channel.data.
     */
    public void dataChannel(String urlString) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        channelList.add(new Region(0, "", "Select Channel"));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_channel").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);

                        // Channel rows keep channel_code as code, but the search posts only the
                        // channel id.
                        channelList.add(new Region(obj.getInt("channel_id"), obj.getString("channel_code"), obj.getString("channel_name")));
                    }
                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_code", user.getEmpCode() + "");
                userInputData.put("role_id", user.getRoleId() + "");

                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Fills the user spinner; each row's user_name goes into the code slot, which the search posts
     * as sr_id.
     */
    public void dataEmployee(String urlString) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        employeeList.add(new Region(0, "", "Select User"));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_employee").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);
                        // emp_id becomes the id used to restore the spinner, and emp_name is the
                        // shown name.
                        employeeList.add(new Region(obj.getInt("emp_id"), obj.getString("user_name"), obj.getString("emp_name")));
                    }
                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_code", user.getEmpCode() + "");
                userInputData.put("role_id", user.getRoleId() + "");

                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Fills regionList with categories and adds no placeholder, so the category spinner's first
     * row is a real category.
     */
    public void dataCategory(String urlString) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_category").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);
                        // The category id is used for both id and code.
                        regionList.add(new Region(obj.getInt("category_id"), obj.getString("category_id"), obj.getString("category_name")));
                    }
                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_code", user.getEmpCode() + "");
                userInputData.put("role_id", user.getRoleId() + "");

                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    public void dataBase(String urlString) {
        // The lists are emptied before the request goes out, so the SKU multi-spinner shows no
        // items until the reply arrives, and stays empty if it fails.
        baseList.clear();
        baseList.add(new Base(0, "", "Select SKU"));
        // skuArray is cleared with the list, so ids ticked under an earlier sub-category are not
        // posted with the new one.
        skuPairList.clear();
        skuArray.clear();
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray appDataList = jsonObject1.getJSONObject("tbld_sku").getJSONArray("data");
                    for (int i = 0; i < appDataList.length(); i++) {
                        JSONObject obj = appDataList.getJSONObject(i);
                        // Each SKU is added twice: as a Base for baseList and as an unticked
                        // KeyPairBoolData for the multi-spinner.
                        baseList.add(new Base(obj.getInt("sku_id"), obj.getString("sku_id"), obj.getString("sku_name")));
                        KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
                        keyPairBoolData.setId(obj.getInt("sku_id"));
                        keyPairBoolData.setName(obj.getString("sku_name"));
                        keyPairBoolData.setSelected(false);
                        skuPairList.add(keyPairBoolData);
                    }

                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }
                // Refreshes the single-SKU adapter; the multi-spinner reads skuPairList directly
                // the next time the dialog is built.
                baseSpinnerAdapter.notifyDataSetChanged();
                requestQueue.stop();
            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                        requestQueue.stop();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                // The sub-category id is read when the request is sent, matching the row most
                // recently chosen in spZoneId.
                userInputData.put("sub_category_id", subCategory.getId() + "");
                userInputData.put("user_name", user.getUserName());
                userInputData.put("emp_id", user.getEmpId() + "");
                Log.e("emp_data", userInputData.toString());
                return userInputData;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Shows the wait dialog, clears the previous results, POSTs the filters and, on success,
     * rebuilds mapPointerList from receive_data.data and redraws the map.
     */
    public void response(String urlString) {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        Log.e("responseDataUrl", urlString);
        progressDialog.show();
        // Clearing before the request means a failed search leaves mapPointerList empty while the
        // old markers remain on the map.
        mapPointerList.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseData", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONObject("receive_data").getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Each row becomes one MapPointer; every read field must be present, or
                        // getInt, getDouble or getString throws and the remaining rows are
                        // skipped.
                        MapPointer mapPointer = new MapPointer();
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
                        // A JSON null read through getString comes back as the text null, so rows
                        // with no type become 0 (red) and all others 1 (green).
                        mapPointer.setType(jsonObject1.getString("type").equalsIgnoreCase("null") ? 0 : 1);
                        mapPointer.setLastTime(jsonObject1.getString("last_time"));
                        // Group, bu, type name and role name are not in this reply and are set to
                        // empty strings.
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
                    // An empty result shows a toast and restores the default title, and generateMap
                    // still runs and clears the map.
                    if (mapPointerList.getMapPointerArray().size() == 0) {
                        Toast.makeText(LiveItemCoverageActivity.this, "No Item Found", Toast.LENGTH_SHORT).show();
                        LiveItemCoverageActivity.this.setTitle("Item Location");
                    } else {
                        // Title format is green+red=total; with 3 green and 2 red pointers it
                        // reads " G+R=T 3+2=5".
                        LiveItemCoverageActivity.this.setTitle(" G+R=T " + mapPointerList.countByType(1) + "+" + mapPointerList.countByType(0) + "=" + mapPointerList.getMapPointerArray().size());
                    }
                    if (googleMap != null) generateMap(googleMap);
                    // The wait dialog is closed only after the redraw; a parse failure skips this
                    // line and leaves it open until the user cancels it.
                    progressDialog.cancel();

                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                // The dates hold whatever the dialog last set, yyyy-MM-dd strings.
                userInputData.put("start_date", startDate);
                userInputData.put("end_date", endDate);

                userInputData.put("emp_id", user.getEmpId() + "");
                // Region and user are posted by code, not id; their "Select" entries have empty
                // codes and so post empty strings.
                userInputData.put("sr_id", employee.getCode());
                userInputData.put("channel_id", channel.getId() + "");
                userInputData.put("red_green", redGreen.getId() + "");
                userInputData.put("region_id", region.getCode());
                userInputData.put("category_id", category.getId() + "");
                userInputData.put("sub_category_id", subCategory.getId() + "");
                // The list's toString form is posted as one parameter, for example [5, 9].
                userInputData.put("sku_ids", skuArray.toString());
                Log.e("data", userInputData.toString());
                return userInputData;
            }

        };
        // No retry policy is set, so this search uses Volley's default timeout and retries, unlike
        // the list loaders' 35000 ms.
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the MapPointer tagged on the marker by generateMap and builds a dialog of actions for
     * that outlet.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {
        final MapPointer mapPointer = (MapPointer) marker.getTag();
        View vf = LayoutInflater.from(this).inflate(R.layout.map_pointer_option, null);

        Button btnReport = (Button) vf.findViewById(R.id.btnReport);
        Button btnOutlet = (Button) vf.findViewById(R.id.btnOutlet);
        Button btnHideFromMap = (Button) vf.findViewById(R.id.btnHideFromMap);
        Button btnResetLocation = (Button) vf.findViewById(R.id.btnResetLocation);
        Button btnDayPointer = (Button) vf.findViewById(R.id.btnDayPointer);
        Button btnAroundHim = (Button) vf.findViewById(R.id.btnAroundHim);
        Button btnClose = (Button) vf.findViewById(R.id.btnClose);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(vf);
        // The dialog title is the outlet's site name, the same text as the marker title.
        builder.setTitle(mapPointer.getSiteName());

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts.
                alertDialog.dismiss();
                // Both branches start the same details screen with the pointer's site extra, so
                // type makes no difference here.
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveItemCoverageActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LiveItemCoverageActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);
                }
            }
        });

        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.hide();
                if (mapPointer.getType() == 0) {
                    Intent intent = new Intent(LiveItemCoverageActivity.this, OutletReportDetailsActivity.class);
                    intent.putExtra("site", mapPointer.getSite());
                    startActivity(intent);
                } else {
                    // Only role ids 1, 2 and 8 open SROutletActivity; any other role gets a toast
                    // instead.
                    if (mapPointer.getRoleId() == 2 || mapPointer.getRoleId() == 8 || mapPointer.getRoleId() == 1) {
                        SalesRepresentative salesRepresentative = new SalesRepresentative();
                        salesRepresentative.setStuffId(mapPointer.getUserName());
                        salesRepresentative.setEmployId(mapPointer.getEmpId());
                        salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                        salesRepresentative.setRoleId(mapPointer.getRoleId());
                        // The representative's name is taken from the site name here, while the
                        // day-pointer action below uses the employee name.
                        salesRepresentative.setName(mapPointer.getSiteName());
                        salesRepresentative.setMobile("");
                        // Amounts, targets, mobile, attendance time and role name are zeroed or
                        // blanked because the pointer has no values for them.
                        salesRepresentative.setOrderAmount(0.0);
                        salesRepresentative.setTotalTarget(0.0);
                        salesRepresentative.setMtdOrder(0.0);
                        salesRepresentative.setMtdDelivery(0.0);
                        salesRepresentative.setLastMonthMTDDelivery(0.0);
                        salesRepresentative.setLastYearMTDDelivery(0.0);
                        salesRepresentative.setAttendanceTime("");
                        salesRepresentative.setRegion(mapPointer.getRegionName());
                        salesRepresentative.setRoleName("");

                        Intent intent = new Intent(LiveItemCoverageActivity.this.getApplicationContext(), SROutletActivity.class);
                        intent.putExtra("salesRepresentative", salesRepresentative);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LiveItemCoverageActivity.this, "Report Not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btnDayPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.hide();

                // Builds a SalesRepresentative from the pointer's user, ids, role and region and
                // opens VisitUserMapHistoryActivity with it.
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

                Intent intent = new Intent(LiveItemCoverageActivity.this.getApplicationContext(), VisitUserMapHistoryActivity.class);
                intent.putExtra("salesRepresentative", salesRepresentative);
                startActivity(intent);

            }
        });

        // These three buttons are hidden, so their listeners never fire; only Report, Hide From
        // Map, Reset Location and Close are reachable.
        btnAroundHim.setVisibility(View.GONE);

        btnOutlet.setVisibility(View.GONE);
        btnDayPointer.setVisibility(View.GONE);
        if (mapPointer.getType() == 0) {

        } else {

        }

        // Hiding affects only this marker on the client; the next search's generateMap clears the
        // map and draws the outlet again if it is returned.
        btnHideFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.setVisible(false);
                alertDialog.dismiss();
            }
        });

        // Opens a confirmation dialog with three choices: "Reset Now" fetches the outlet's data
        // and opens the verify screen, "Reset Auto" resets it locally and syncs, and "NO" only
        // closes the dialog.
        btnResetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveItemCoverageActivity.this);
                builder.setTitle("Are you Sure Reset Location?");
                AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Reset Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The marker is hidden before the outlet request is sent, so it stays
                        // hidden even if that request fails.
                        marker.setVisible(false);
                        responseOutletVerify(user.appCountry.getAppUrl() + "mobile_api/index.php/api/VisitMap/outletInfo", mapPointer);
                        alertDialog.dismiss();
                    }
                });

                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Reset Auto", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Passes the pointer and the user's emp id to siteModel, then
                        // TriggerRefresh with "up" requests a sync.
                        siteModel.siteLocationReset(mapPointer, user.getEmpId());
                        SyncUtils.TriggerRefresh("up");
                        marker.setVisible(false);
                        alertDialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the map's info window and the action dialog.
                marker.hideInfoWindow();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * POSTs the pointer's site id, copies the reply's outlet fields into a Site and opens
     * SiteVerifyActivity with it.
     */
    public void responseOutletVerify(String urlString, final MapPointer mapPointer) {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseData", response);
                // A single Site is reused for all rows, so with several rows the last row's values
                // win; an empty data array shows a toast and opens nothing.
                Site site = new Site();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONObject("receive_data").getJSONArray("data");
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
                    // The screen starts only after the whole array parses; a parse error logs and
                    // opens nothing.
                    Intent intent = new Intent(LiveItemCoverageActivity.this.getApplicationContext(), SiteVerifyActivity.class);
                    intent.putExtra("site", site);
                    startActivity(intent);

                } catch (final JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }

            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error path touches the wait dialog, which this request never
                        // shows itself.
                        progressDialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> userInputData = new HashMap<String, String>();
                // Only the site id is sent, taken from the pointer captured when the action dialog
                // was built.
                userInputData.put("site_id", mapPointer.getSiteId() + "");
                Log.e("data", userInputData.toString());
                return userInputData;
            }

        };

        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the back menu whose back item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item closes this screen; any other item goes to the default handling.
        if (item.getItemId() == R.id.back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
