/*
 * Lets the user search server records of a type picked with radio buttons, lists them in a
 * RecyclerView and opens an action dialog for a tapped row. A search button press calls fetchData
 * or fetchAroundOutlets. Each of these clears searchRowList, fills it from the JSON response and
 * hands its rows to the adapter and the total label. Typing in the SearchView then filters that
 * same list in memory, with no network call. The latest GPS fix is kept in myLocation and used for
 * request parameters and distances. A ZXing scan result is written into the query box, and dialog
 * buttons start report, map or history screens with row fields as extras.
 */
package com.norlavex.spro.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SearchRow;
import com.norlavex.spro.businessObject.SearchRowList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.CallManager;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.databinding.ActivitySearchDataBinding;
import com.norlavex.spro.globalDashboard.GlobalDashboardActivity;
import com.norlavex.spro.locationEntry.LocationReportDetailsActivity;
import com.norlavex.spro.order.view.MapActivity;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.outletReport.OutletReportDetailsActivity;
import com.norlavex.spro.report.SrReportActivity;
import com.norlavex.spro.report.model.MapData;
import com.norlavex.spro.search.model.ResponseSearch;
import com.norlavex.spro.search.msp.view.MspItemNavActivity;
import com.norlavex.spro.search.nonMsp.view.NonMspItemNavActivity;
import com.norlavex.spro.search.summaryReport.view.SummaryReportNavActivity;
import com.norlavex.spro.visit.VisitUserMapHistoryActivity;
import com.velsator.core.model.SalesMan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchDataActivity extends AppCompatActivity {
    private ActivitySearchDataBinding binding;
    private SearchView svSearchText;
    private RadioGroup radioTypeGroup;
    /**
     * Assigned from the checked radio id on each search or scan click. fetchData reads its label
     * as search_type, so it must be set before fetchData runs.
     */
    private RadioButton radioTypeButton;

    /**
     * Holds the last non-empty query, or "" once the box is cleared. The search button uses it to
     * choose, in outlet mode, between a text search and a nearby-outlet search.
     */
    private String searchText = "";

    /**
     * Latest fix from the GPS LiveData, null until the first emission. While null, requests carry
     * no geo_lat/geo_lon and calculateDistance returns 0.
     */
    private Location myLocation;

    /**
     * Full row set of the last fetch. Both fetch methods clear and refill it, and the text filter
     * builds the displayed list from it.
     */
    private final SearchRowList searchRowList = new SearchRowList();
    private SearchAdapter searchAdapter;
    /**
     * Cleared at the start of fetchData and given the same row array as searchRowList after each
     * successful response.
     */
    private final SearchRowList searchRowListTemp = new SearchRowList();
    private User user;

    /**
     * Builds the request object that fetchData adds to a Volley queue.
     */
    private final VolleyHelper volleyHelper = new VolleyHelper();

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before init because init sets its root as the content view and
        // reads its toolbar, list and radio views.
        binding = ActivitySearchDataBinding.inflate(getLayoutInflater());
        init();
    }

    private void init() {
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layToolbar.toolbar);
        // The action bar can be null when the theme provides none, so the up arrow is only enabled
        // when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Search");

        user = new User(getApplicationContext());

        // These views come from the same layout that binding inflated, so findViewById finds them
        // once setContentView has run.
        final Button btnSearch = (Button) findViewById(R.id.btnSearch);
        final Button btnScan = (Button) findViewById(R.id.btnScan);
        svSearchText = (SearchView) findViewById(R.id.svSearchText);
        radioTypeGroup = (RadioGroup) findViewById(R.id.radioType);

        // Expands the search view and gives it focus so the user can type at once without tapping
        // the icon first.
        svSearchText.setIconifiedByDefault(true);
        svSearchText.setFocusable(true);
        svSearchText.setIconified(false);
        svSearchText.requestFocusFromTouch();

        // The adapter reports the row and the id of the clicked view. The call icon dials the
        // row's mobile directly, and any other id opens the options dialog.
        searchAdapter = new SearchAdapter((row, id) -> {
            if (id == R.id.ivCall) {
                CallManager.show(this, row.getMobile());
            } else {
                onItemClick(row);
            }
        });
        binding.lvSiteList.setLayoutManager(new LinearLayoutManager(this));
        binding.lvSiteList.setAdapter(searchAdapter);

        svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because server
                // searches start only from the search button.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering is local. For example, after a fetch of 20 rows, typing "ab" shows
                // only the rows filterSearchRowByText returns and Total shows their count.
                // Clearing the box restores all 20.
                if (!TextUtils.isEmpty(query)) {
                    searchText = query;
                    searchAdapter.setList(searchRowList.filterSearchRowByText(query));
                    binding.tvTotal.setText("Total: " + searchRowList.filterSearchRowByText(query).size());
                } else {
                    searchText = "";
                    searchAdapter.setList(searchRowList.getSearchRowArray());
                    binding.tvTotal.setText("Total: " + searchRowList.getSearchRowArray().size());
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        btnSearch.setOnClickListener(view -> {
            // Caches the checked button so fetchData can send its label as search_type.
            int selectedId = radioTypeGroup.getCheckedRadioButtonId();
            radioTypeButton = (RadioButton) findViewById(selectedId);

            // In outlet mode, typed text starts a server text search. Empty text falls back to the
            // nearby-outlet search, which needs a fix, or else shows "Empty location". Every other
            // type always calls fetchData, even with empty text.
            if (binding.radioOutlet.isChecked()) {
                if (!searchText.isEmpty()) {
                    fetchData(searchText, "");
                } else {
                    if (myLocation != null) {
                        Utils.hideKeyboard(this, binding.svSearchText);
                        fetchAroundOutlets();
                    } else
                        Utils.showToast(this, "Empty location");
                }
            } else {
                Utils.hideKeyboard(this, binding.svSearchText);
                fetchData(searchText, "");
            }
        });

        btnScan.setOnClickListener(view -> startScan());

        // Lifecycle-bound observer. Each new fix only updates myLocation and never starts a search
        // by itself.
        GPSTrackingService.Companion.getCurrentLocation().observe(this, this::loadOutletsByLocation);
    }

    private void loadOutletsByLocation(Location location) {
        this.myLocation = location;
    }

    /**
     * Builds the options dialog for one row. Which buttons show is decided by the radio checked
     * when the row is tapped, not by the one checked when the data was fetched.
     */
    public void onItemClick(final SearchRow searchRow) {

        final LayoutInflater inflater = LayoutInflater.from(SearchDataActivity.this);
        final View view = inflater.inflate(R.layout.map_pointer_option, null);
        final Button btnCall = (Button) view.findViewById(R.id.btnCall);
        final Button btnWhatsApp = (Button) view.findViewById(R.id.btnWhatsApp);
        final Button btnReport = (Button) view.findViewById(R.id.btnReport);
        final Button btnReport1 = (Button) view.findViewById(R.id.btnReport1);
        final Button btnOutlet = (Button) view.findViewById(R.id.btnOutlet);
        final Button btnHideFromMap = (Button) view.findViewById(R.id.btnHideFromMap);
        final Button btnResetLocation = (Button) view.findViewById(R.id.btnResetLocation);
        final Button btnDayPointer = (Button) view.findViewById(R.id.btnDayPointer);
        final Button btnAroundHim = (Button) view.findViewById(R.id.btnAroundHim);
        final Button btnLast6Npro = (Button) view.findViewById(R.id.btnLast6Npro);
        final Button btnMspItemReport = (Button) view.findViewById(R.id.btnMspItemReport);
        final Button btnAllItemReport = (Button) view.findViewById(R.id.btnAllItemReport);
        final Button btnSummaryReport = (Button) view.findViewById(R.id.btnSummaryReport);
        final Button btnClose = (Button) view.findViewById(R.id.btnClose);


        final AlertDialog.Builder dlg = new AlertDialog.Builder(SearchDataActivity.this);
        dlg.setView(view);
        dlg.setTitle(searchRow.getTrnName());
        final AlertDialog dialog = dlg.create();
        dialog.setCanceledOnTouchOutside(true);

        // Call is always offered, while outlet, hide, reset, around and WhatsApp actions are
        // always hidden here.
        btnCall.setVisibility(View.VISIBLE);
        btnOutlet.setVisibility(View.GONE);
        btnHideFromMap.setVisibility(View.GONE);
        btnResetLocation.setVisibility(View.GONE);
        btnAroundHim.setVisibility(View.GONE);
        btnWhatsApp.setVisibility(View.GONE);

        // User mode offers btnReport1 and the three item reports. Every other mode offers
        // btnReport and btnLast6Npro instead.
        if (radioTypeGroup.getCheckedRadioButtonId() == R.id.radioUser) {
            btnLast6Npro.setVisibility(View.GONE);

            btnReport.setVisibility(View.GONE);
            btnReport1.setVisibility(View.VISIBLE);

            btnMspItemReport.setVisibility(View.VISIBLE);
            btnAllItemReport.setVisibility(View.VISIBLE);
            btnSummaryReport.setVisibility(View.VISIBLE);
        } else {
            btnReport1.setVisibility(View.GONE);
            btnReport.setVisibility(View.VISIBLE);
            btnLast6Npro.setVisibility(View.VISIBLE);

            btnMspItemReport.setVisibility(View.GONE);
            btnAllItemReport.setVisibility(View.GONE);
            btnSummaryReport.setVisibility(View.GONE);
        }

        // The three item-report screens all receive the row's trnId as empId and its typeId as
        // roleId.
        btnMspItemReport.setOnClickListener(view1 -> {
            Intent intent = new Intent(SearchDataActivity.this, MspItemNavActivity.class);
            intent.putExtra("empId", searchRow.getTrnId());
            intent.putExtra("roleId", searchRow.getTypeId());
            startActivity(intent);
        });

        btnAllItemReport.setOnClickListener(view1 -> {
            Intent intent = new Intent(SearchDataActivity.this, NonMspItemNavActivity.class);
            intent.putExtra("empId", searchRow.getTrnId());
            intent.putExtra("roleId", searchRow.getTypeId());
            startActivity(intent);
        });

        btnSummaryReport.setOnClickListener(view1 -> {
            Intent intent = new Intent(SearchDataActivity.this, SummaryReportNavActivity.class);
            intent.putExtra("empId", searchRow.getTrnId());
            intent.putExtra("roleId", searchRow.getTypeId());
            intent.putExtra("empName", searchRow.getTrnName());
            startActivity(intent);
        });

        // Outlet mode sends a map point to MapActivity. Any other mode sends the SalesMan JSON to
        // VisitUserMapHistoryActivity, in which employ id and employ code both take trnId.
        btnDayPointer.setOnClickListener(v -> {

            // hide keeps the dialog object alive instead of dismissing it as the other buttons do.
            dialog.hide();

            SalesMan salesMan = new SalesMan();
            salesMan.setStuffId(searchRow.getTrnCode());
            salesMan.setName(searchRow.getTrnName());
            salesMan.setEmployId(searchRow.getTrnId());
            salesMan.setEmployCode(searchRow.getTrnId());
            salesMan.setRoleId(searchRow.getTypeId());
            salesMan.setMobile(searchRow.getMobile());
            salesMan.setAttendanceTime("");
            salesMan.setRoleName("");

            Log.e("MAP_DATA", "searchRow.getTypeId(): " + searchRow.getTypeId());
            Log.e("MAP_DATA", "binding.radioOutlet.isSelected(): " + binding.radioOutlet.isSelected());
            Log.e("MAP_DATA", "binding.radioOutlet.isChecked(): " + binding.radioOutlet.isChecked());


            if (binding.radioOutlet.isChecked()) {
                List<MapData> mapDataList = new ArrayList<>();

                MapData mapData = new MapData();
                mapData.setLat(searchRow.getGeoLat());
                mapData.setLon(searchRow.getGeoLon());
                mapData.setSiteName(searchRow.getTrnName());
                mapData.setMobile(searchRow.getMobile());
                mapData.setSiteId(searchRow.getTrnId());

                mapDataList.add(mapData);
                // The point is wrapped in a one-element list, so MapActivity always receives a
                // JSON array, even for a single outlet.
                String data = new Gson().toJson(mapDataList);
                Log.e("MAP_DATA", "onItemClick: " + (new Gson().toJson(data)));

                Intent intent = new Intent(SearchDataActivity.this, MapActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SearchDataActivity.this, VisitUserMapHistoryActivity.class);
                intent.putExtra("data", salesMan.toJson());
                startActivity(intent);
            }

        });

        btnHideFromMap.setOnClickListener(v -> dialog.dismiss());

        // Routes by the row's typeId. Role 2 opens the dashboard only when the current user's role
        // id is strictly greater. For example, user 3 gets the dashboard and user 2 gets
        // "Permission denied". Role 1 opens SrReport, role 4 opens the location report, and 3 or
        // any other value opens the outlet report.
        btnReport.setOnClickListener(v -> {
            dialog.dismiss();

            SalesMan sporEmploye = new SalesMan();
            sporEmploye.setStuffId(searchRow.getTrnCode());
            sporEmploye.setName(searchRow.getTrnName());
            sporEmploye.setEmployId(searchRow.getTrnId());
            sporEmploye.setEmployCode(searchRow.getTrnId());
            sporEmploye.setRoleId(searchRow.getTypeId());
            sporEmploye.setMobile(searchRow.getMobile());
            sporEmploye.setSiteId(searchRow.getTrnId());
            sporEmploye.setCountryId(user.getCountryId());
            Site site = new Site();

            Log.e("getRoleId", "onItemClick: " + sporEmploye.getRoleId());
            // The intent declared in case 1 stays in scope for the later cases of the same switch
            // block, and each of them assigns it before use.
            switch (sporEmploye.getRoleId()) {
                case 2:
                    if (user.getRoleId() > sporEmploye.getRoleId()) {
                        Intent intent = new Intent(getApplicationContext(), GlobalDashboardActivity.class);
                        intent.putExtra("data", sporEmploye.toJson());
                        startActivity(intent);
                    } else {
                        Utils.showToast(getApplicationContext(), "Permission denied");
                    }
                    break;

                case 1:
                    Intent intent = new Intent(getApplicationContext(), SrReportActivity.class);
                    intent.putExtra("data", sporEmploye.toJson());
                    startActivity(intent);
                    break;

                case 3:
                    intent = new Intent(getApplicationContext(), OutletReportDetailsActivity.class);
                    intent.putExtra("data", sporEmploye.toJson());
                    startActivity(intent);
                    break;

                case 4:
                    // Role 4 sends a Site object extra instead of the SalesMan JSON the other
                    // cases send.
                    site.setSiteId(searchRow.getTrnId());
                    site.setSiteName(searchRow.getTrnName());
                    site.setSiteCode(searchRow.getTrnCode());
                    intent = new Intent(getApplicationContext(), LocationReportDetailsActivity.class);
                    intent.putExtra("site", site);
                    startActivity(intent);
                    break;

                default:
                    intent = new Intent(getApplicationContext(), OutletReportDetailsActivity.class);
                    intent.putExtra("data", sporEmploye.toJson());
                    startActivity(intent);
                    break;

            }


        });


        // Any role above 1 needs a strictly greater user role. For example, row role 3 with user
        // role 3 is denied, while row role 3 with user role 4 opens the dashboard. Role 1 or lower
        // opens SrReport with no check.
        btnReport1.setOnClickListener(v -> {
            dialog.dismiss();

            SalesMan sporEmploye = new SalesMan();
            sporEmploye.setStuffId(searchRow.getTrnCode());
            sporEmploye.setName(searchRow.getTrnName());
            sporEmploye.setEmployId(searchRow.getTrnId());
            sporEmploye.setEmployCode(searchRow.getTrnId());
            sporEmploye.setRoleId(searchRow.getTypeId());
            sporEmploye.setMobile(searchRow.getMobile());
            sporEmploye.setCountryId(user.getCountryId());

            Log.e("ROLE_ID", "user: " + user.getRoleId());
            Log.e("ROLE_ID", "sales: " + sporEmploye.getRoleId());

            if (sporEmploye.getRoleId() > 1) {
                if (user.getRoleId() > sporEmploye.getRoleId()) {
                    Intent intent = new Intent(getApplicationContext(), GlobalDashboardActivity.class);
                    intent.putExtra("data", sporEmploye.toJson());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), SrReportActivity.class);
                intent.putExtra("data", sporEmploye.toJson());
                startActivity(intent);
            }


        });


        // The dialog is dismissed before the call screen opens, and the number is trimmed of
        // surrounding spaces first.
        btnCall.setOnClickListener(v -> {
            dialog.dismiss();

            CallManager.show(this, searchRow.getMobile().trim());
        });

        // Passes the row's trnId as selected_outlet_id and leaves the dialog open behind the new
        // screen.
        btnLast6Npro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SearchDataActivity.this, NproActivity.class);
                intent.putExtra("selected_outlet_id", searchRow.getTrnId());
                startActivity(intent);
            }
        });

        btnHideFromMap.setOnClickListener(v -> dialog.dismiss());

        btnClose.setOnClickListener(view1 -> dialog.dismiss());

        // Shown only after every listener is attached, so no button is live without its handler.
        dialog.show();

    }

    //start scan with zxing
    private void startScan() {
        // Records the checked radio as the search button does. initiateScan launches the ZXing
        // scanner, whose result comes back through onActivityResult.
        int selectedId = radioTypeGroup.getCheckedRadioButtonId();
        radioTypeButton = (RadioButton) findViewById(selectedId);
        final IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }


    /**
     * Turns the bitmap into ARGB ints, wraps them in a luminance source and binarizes with
     * HybridBinarizer for MultiFormatReader. Any decode exception shows "Image Not Clear".
     */
    void scanQRImage(Bitmap bMap) {
        // One int per pixel, so a 640x480 image needs 307200 entries, read row by row with a
        // stride equal to the width.
        int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
        bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        try {
            int selectedId = radioTypeGroup.getCheckedRadioButtonId();
            radioTypeButton = (RadioButton) findViewById(selectedId);

            reader.decode(bitmap);

        } catch (Exception e) {
            Utils.showToast(this, "Image Not Clear");
        }
    }


    /**
     * Asks the server for outlets near the current fix and shows them nearest first. It returns
     * early with a toast when there is no connection.
     */
    void fetchAroundOutlets() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }
        // The progress dialog is hidden in both the success and the error callback.
        DialogManager.showProgressDialog(this);

        // One RequestQueue is shared by all requests of this screen.
        final RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/aroundOutlet", response -> {
            DialogManager.hideProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Outlets sit under OutletBank_Table.data and are mapped by Gson into Outlet
                // objects, then copied field by field into rows.
                JSONArray siteArray = jsonObject.getJSONObject("OutletBank_Table").getJSONArray("data");
                Outlet[] outletArray = new Gson().fromJson(siteArray.toString(), Outlet[].class);

                // Cleared before filling so the list holds only this response's outlets.
                searchRowList.clear();

                for (Outlet outlet : outletArray) {
                    SearchRow searchRow = new SearchRow();
                    searchRow.setTrnId(outlet.getId());
                    searchRow.setTrnCode(outlet.getCode());
                    searchRow.setAddress(outlet.getOutletAddress());
                    searchRow.setTrnName(outlet.getName());
                    searchRow.setOwner(outlet.getOwner());
                    searchRow.setMobile(outlet.getMobile());
                    searchRow.setGeoLat(outlet.getLat());
                    searchRow.setGeoLon(outlet.getLon());
                    // typeName carries the distance in metres from the current fix, formatted by
                    // Utils.getDigitFigure with 2 as its second argument.
                    searchRow.setTypeName(Utils.getDigitFigure(calculateDistance(searchRow.getGeoLat(), searchRow.getGeoLon()), 2));
                    searchRow.setTypeId(searchRow.getTypeId());

                    searchRowList.add(searchRow);
                }
                // Sorts by the parsed distance, nearest first. For example, 120.5 and 37.25 end up
                // ordered 37.25 then 120.5. The " M" suffix is added only afterwards, so the
                // comparator parses bare numbers.
                Collections.sort(searchRowList.getSearchRowArray(), (first, second) ->
                        Double.valueOf(Utils.parseDouble(first.getTypeName())).compareTo(Utils.parseDouble(second.getTypeName())));

                for (SearchRow searchRow : searchRowList.getSearchRowArray()) {
                    // Adds the unit for display, turning 37.25 into "37.25 M".
                    searchRow.setTypeName(searchRow.getTypeName() + " M");
                }
                searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
                searchAdapter.setList(searchRowList.getSearchRowArray());
                binding.tvTotal.setText("Total: " + searchRowList.getSearchRowArray().size());


            } catch (JSONException e) {
                // A malformed response is only logged, and the list and total keep their previous
                // values.
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
        }) {
            // Volley calls this when it builds the POST body, so geo values come from myLocation
            // at send time and are left out while it is null.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("country_id", "" + user.getCountryId());
                if (myLocation != null) {
                    params.put("geo_lat", "" + myLocation.getLatitude());
                    params.put("geo_lon", "" + myLocation.getLongitude());
                }
                Utils.log("PARA:::::::::::: " + params);
                Log.e("fetchAroundOutlets", "getParams: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The request carries an ApiKey header.
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // 35000 ms initial timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Straight-line distance in metres, using Location.distanceTo, from the given point to the
     * last fix. It returns 0.0 when there is no fix yet.
     */
    public double calculateDistance(double lat, double lng) {
        Location loc1 = new Location("");
        loc1.setLatitude(lat);
        loc1.setLongitude(lng);

        Location loc2 = new Location("");

        if (myLocation == null) return 0.0d;

        loc2.setLatitude(myLocation.getLatitude());
        loc2.setLongitude(myLocation.getLongitude());

        return loc1.distanceTo(loc2);
    }

    /**
     * Runs a server search for the selected type. The searchText parameter shadows the field, and
     * both callers pass an empty scannedString.
     */
    void fetchData(final String searchText, final String scannedString) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(this);

        // Read before the request is sent, so the response is handled for the type selected at
        // search time even if the radio changes meanwhile.
        final String radioText = radioTypeButton.getText().toString();

        // Both lists are emptied at call time. The adapter keeps showing the old rows until the
        // response handler replaces them.
        searchRowListTemp.clear();
        searchRowList.clear();

        final Map<String, String> params = new HashMap<>();
        params.put("emp_id", "" + user.getEmpId());
        params.put("search_type", radioText);
        params.put("scan_code", scannedString);
        params.put("search_text", searchText);
        params.put("country_id", "" + user.getCountryId());

        if (myLocation != null) {
            params.put("geo_lat", "" + myLocation.getLatitude());
            params.put("geo_lon", "" + myLocation.getLongitude());
        }

        Utils.log("PARAM: " + params);

        getRequestQueue().add(volleyHelper.getData(user.appCountry.getAppUrl() + "api/v3/searchDataList_New", params,
                response -> {
                    Log.e("SEARCH", "fetchData: " + response);
                    DialogManager.hideProgressDialog();
                    final Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Rows sit inside the receive_data object, which Gson maps onto
                        // ResponseSearch.
                        jsonObject = jsonObject.getJSONObject("receive_data");
                        ResponseSearch responseSearch = gson.fromJson(jsonObject.toString(), ResponseSearch.class);
                        for (SearchRow searchRow : responseSearch.getData()) {
                            // Only outlet rows get a distance in typeName, and other types keep
                            // the typeName the server sent.
                            if (radioText.equalsIgnoreCase("Outlet")) {
                                searchRow.setTypeName(Utils.getDigitFigure(calculateDistance(searchRow.getGeoLat(), searchRow.getGeoLon()), 2));
                            }
                            searchRow.setTypeId(searchRow.getTypeId());
                            searchRowList.add(searchRow);
                        }
                    } catch (JSONException e) {
                        Log.e("Response Data Status:", e.toString());
                    }

                    // Runs after the try block, so outlet rows added before a parse failure still
                    // get the suffix and are shown.
                    if (radioText.equalsIgnoreCase("Outlet")) {
                        for (SearchRow searchRow : searchRowList.getSearchRowArray()) {
                            searchRow.setTypeName(searchRow.getTypeName() + " M");
                        }
                    }

                    searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
                    searchAdapter.setList(searchRowList.getSearchRowArray());
                    binding.tvTotal.setText("Total: " + searchRowList.getSearchRowArray().size());


                    // Also shown when parsing failed before any row was added.
                    if (searchRowList.getSearchRowArray().size() == 0) {
                        Utils.showToast(this, "No matching record found");
                    } else {
                        searchRowList.getSearchRowArray().size();

                    }
                }, error -> {
                    Log.e("down_data", error.toString());
                    DialogManager.hideProgressDialog();
                    Utils.showToast(getApplicationContext(), error.toString());
                }));
    }

    /**
     * parseActivityResult returns null for results that do not come from the scanner. A null
     * getContents means the scan was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            //we have a result
            if (scanningResult.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // Writes the scanned code into the box without submitting it. That fires
                // onQueryTextChange, which filters the loaded rows locally rather than querying
                // the server.
                svSearchText.requestFocus();
                svSearchText.setQuery(scanningResult.getContents(), false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

        // Request code 1 with RESULT_OK carries a picked image URI. The image is loaded as a
        // bitmap and decoded, and an IOException is only printed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri selectedImage = intent.getData();
            try {
                Bitmap bitMap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                scanQRImage(bitMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location tracking runs only while the screen is in the foreground. It stops here and is
        // restarted in onResume.
        GPSTrackingService.Companion.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GPSTrackingService.Companion.start(this,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
