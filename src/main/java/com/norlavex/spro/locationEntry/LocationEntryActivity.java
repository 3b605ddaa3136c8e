/*
 * Registers a coded location record: the user scans or types a code, picks a location, company,
 * department, section and type from cascading spinners, and the GPS fix and geocoded address fill
 * in as they arrive. Every listener writes into one LocationDetailsM model. Save validates that
 * model and writes it to the local database through CommonDao. Update posts it to the server
 * together with a replacement code. The check button looks up the primary code on the server and
 * shows the site's details, with the distance from the current fix, in a dialog.
 */
package com.norlavex.spro.locationEntry;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.LocationCompanyM;
import com.norlavex.spro.businessObject.LocationDetailsM;
import com.norlavex.spro.businessObject.LocationDptM;
import com.norlavex.spro.businessObject.LocationM;
import com.norlavex.spro.businessObject.LocationSectionM;
import com.norlavex.spro.businessObject.LocationTypeM;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.ScannerActivity;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.databinding.ActivityLocationEntryBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the whole form state in locationDetailsM across all listeners; nothing is stored until
 * Save or Update is pressed, and the screen closes after a local save, a successful server update
 * or the up arrow.
 */
public class LocationEntryActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; only its root and toolbar are used, all other views are looked up by
     * id.
     */
    private ActivityLocationEntryBinding binding;

    private CommonDao commonDao;
    /**
     * Single mutable model that every spinner, scan, input dialog and GPS callback writes into;
     * Save, Update and the lookup read it back.
     */
    private LocationDetailsM locationDetailsM;
    private User user;
    /**
     * Top-level location rows, loaded once from the local database in onCreate and never reloaded.
     */
    private List<LocationM> locationList;
    private Button btnSave;
    private Button btn_Update;
    private ImageView btnScan;
    private ImageView btnScan_Update;
    private ImageView btnCheck;
    private Spinner spType,spLocation,spAcmp,spDepart,spSection;
    private EditText etName;
    private TextView txtBarCode;
    private TextView txtBarCode_Update;
    private TextView txtLatLon;
    private TextView txtAddress;
    /**
     * Last address line returned by the geocoder; stays empty until a fix resolves to at least one
     * address.
     */
    private String address ="";
    private List<LocationTypeM> locationTypeList;
    /**
     * These three lists are handed to their adapters once and are then cleared and refilled in
     * place, so each adapter keeps the same list object; assigning a new list here would leave the
     * spinner showing stale rows.
     */
    private List<LocationCompanyM> locationCompList;
    private LocationCompanySpinnerAdapter locationCompanySpinnerAdapter ;
    private LocationDepartmentSpinnerAdapter locationDepartmentSpinnerAdapter ;
    private LocationSectionSpinnerAdapter locationSectionSpinnerAdapter ;
    private List<LocationDptM> locationDptList;
    private List<LocationSectionM> locationSecList;
    /**
     * Cleared at the start of each lookup in response().
     */
    private ArrayList<String> dataRow = new ArrayList<>();
    /**
     * Builds the lookup request sent in response().
     */
    private VolleyHelper volleyHelper = new VolleyHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layToolbar.toolbar);
        // The action bar is non-null only because setSupportActionBar ran just before;
        // requireNonNull throws otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Location Register");
        commonDao = new CommonDao(this);
        locationDetailsM = new LocationDetailsM();
        user = new User(getApplicationContext());
        // Both lists come straight from the local database; an empty table gives an empty spinner,
        // so no selection callback runs and the model's matching id is never set.
        locationList = commonDao.getLocations();
        locationTypeList = commonDao.getLocationTypes();
        locationCompList  = new ArrayList<>();
        locationDptList   = new ArrayList<>();
        locationSecList   = new ArrayList<>();
        btnCheck = findViewById(R.id.btnLocation);
        txtLatLon = findViewById(R.id.txtLatLon);
        txtAddress = findViewById(R.id.txtAddress);
        btnSave = findViewById(R.id.btnSave);
        btn_Update = findViewById(R.id.btn_Update);
        // Update stays hidden until a replacement code is scanned or typed; at that point Save is
        // hidden instead, so only one of the two is offered.
        btn_Update.setVisibility(View.INVISIBLE);
        txtBarCode = findViewById(R.id.txtBarCode);
        txtBarCode_Update = findViewById(R.id.txtBarCode_Update);
        btnScan = findViewById(R.id.btnScan);
        btnScan_Update = findViewById(R.id.btnScan_Update);
        spType =  findViewById(R.id.spType);
        spLocation = findViewById(R.id.spLocation);
        spAcmp = findViewById(R.id.spAcmp);
        spDepart = findViewById(R.id.spDepart);
        spSection = findViewById(R.id.spSection);
        etName= findViewById(R.id.etName);
        LocationTypeSpinnerAdapter spinnerAdapter = new LocationTypeSpinnerAdapter(this, locationTypeList);
        LocationMasterSpinnerAdapter spinnerAdapter2 = new LocationMasterSpinnerAdapter(this, locationList);
        locationCompanySpinnerAdapter = new LocationCompanySpinnerAdapter(this, locationCompList);
        locationDepartmentSpinnerAdapter = new LocationDepartmentSpinnerAdapter(this, locationDptList);
        locationSectionSpinnerAdapter = new LocationSectionSpinnerAdapter(this, locationSecList);
        spType.setAdapter(spinnerAdapter);
        spLocation.setAdapter(spinnerAdapter2);
        spAcmp.setAdapter(locationCompanySpinnerAdapter);
        spDepart.setAdapter(locationDepartmentSpinnerAdapter);
        spSection.setAdapter(locationSectionSpinnerAdapter);

        // The lookup needs a code already in the model, which is set only by scanning or by
        // confirming the input dialog.
        btnCheck.setOnClickListener(view -> {
            if (!locationDetailsM.getCode().isEmpty()) {
                response();
            } else {
                Toast.makeText(LocationEntryActivity.this, "Please Scan Code", Toast.LENGTH_SHORT).show();
            }
        });

        // Location -> company -> department -> section: each selection reloads the next spinner
        spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each row view carries its model object as the tag of its sptextView, so the
                // chosen item is read from the view rather than by position.
                LocationM locationM = (LocationM) view.findViewById(R.id.sptextView).getTag();
                // Only the company list is refilled here; departments and sections are refilled
                // from the company and department callbacks in turn.
                locationDetailsM.setLocationId(locationM.getId());
                locationCompList.clear();
                locationCompList.addAll(commonDao.getLocationCompanies(locationM.getId()));
                locationCompanySpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spAcmp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationCompanyM locatioDptM = (LocationCompanyM) view.findViewById(R.id.sptextView).getTag();
                // Stores the chosen company id and fetches that company's departments from the
                // local database by that id.
                locationDetailsM.setCompanyId(locatioDptM.getId());
                locationDptList.clear();
                locationDptList.addAll(commonDao.getLocationDpts(locatioDptM.getId()));
                locationDepartmentSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDepart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationDptM locationDptM1 = (LocationDptM) view.findViewById(R.id.sptextView).getTag();
                // Stores the department id and refills the section list for it.
                locationDetailsM.setDptId(locationDptM1.getId());
                locationSecList.clear();
                locationSecList.addAll(commonDao.getLocationSections(locationDptM1.getId()));
                locationSectionSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationSectionM locationSectionM1 = (LocationSectionM) view.findViewById(R.id.sptextView).getTag();
                // Section and type are leaves of the form: they only record their id in the model.
                locationDetailsM.setSectionId(locationSectionM1.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationTypeM locationTypeM = (LocationTypeM) view.findViewById(R.id.sptextView).getTag();
                locationDetailsM.setTypeId(locationTypeM.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both input dialogs start from the model's latest code; only a callback type of 1 stores
        // the text, any other type leaves model and label unchanged.
        txtBarCode.setOnClickListener(v -> DialogManager.build(LocationEntryActivity.this)
                .showSpecialInput(locationDetailsM.getLatestCode(), "Please input code", (type, text) -> {
                    if (type == 1) {
                        // Typing here sets the primary code, which both the lookup and Save use.
                        locationDetailsM.setCode(text);
                        txtBarCode.setText(text);
                    }
                }));
        txtBarCode_Update.setOnClickListener(v -> DialogManager.build(LocationEntryActivity.this)
                .showSpecialInput(locationDetailsM.getLatestCode(), "Please input new code", (type, text) -> {
                    if (type == 1) {
                        // Entering a replacement code switches the screen into update mode, the
                        // same way a scanned replacement does: Update shown, Save hidden.
                        locationDetailsM.setLatestCode(text);
                        txtBarCode_Update.setText(text);
                        btn_Update.setVisibility(View.VISIBLE);
                        btnSave.setVisibility(View.INVISIBLE);
                    }
                }));
        btnScan.setOnClickListener(v -> startScan());
        btnScan_Update.setOnClickListener(v -> startScan_update());

        btnSave.setOnClickListener(v -> {
            // The name is copied from the EditText just before validation, so the latest typing
            // counts even if no spinner changed afterward.
            locationDetailsM.setName(Utils.getText(etName));
            // Save writes only to the local database and closes the screen; nothing is sent to the
            // server, and the time is stamped only once validation passes.
            if (locationDetailsM.formValidate()) {
                locationDetailsM.setTime(Utils.getCurrentDateTime());
                commonDao.saveLocationDetails(locationDetailsM);
                finish();
            } else {
                Toast.makeText(LocationEntryActivity.this, "Please Check Required Field Missing", Toast.LENGTH_SHORT).show();
            }
        });
        btn_Update.setOnClickListener(v -> {
            locationDetailsM.setName(Utils.getText(etName));
            // Two-stage check: first both code labels must show text (this activity's
            // formValidate), then the model's own validation; each failure gets its own toast.
            if (formValidate()) {
                if (locationDetailsM.formValidate()) {
                    update();
                } else {
                    Toast.makeText(LocationEntryActivity.this, "Please Select All field  AND Type Location Name then try", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(LocationEntryActivity.this, "Please scan both QR code then try", Toast.LENGTH_SHORT).show();
            }
        });

        // Location fixes are observed bound to this activity's lifecycle, so delivery stops once
        // it is destroyed; each fix goes to onLocationChanged.
        GPSTrackingService.Companion.start(LocationEntryActivity.this, false);
        GPSTrackingService.Companion.getCurrentLocation().observe(this, this::onLocationChanged);
    }

    /**
     * Sends the form with old and new codes to the server as a one-element JSON array in a single
     * form field; the local database is not touched.
     */
    private void update() {
        // Checked again here because the button check reads the labels, while this reads the
        // model's latest code.
        if (locationDetailsM.getLatestCode().isEmpty()) {
            Utils.showToast(LocationEntryActivity.this, "Please scan/input new code");
            return;
        }
        // Numeric values become strings by concatenation with "", e.g. an id of 12 is sent as
        // "12".
        Map<String,String> jsonDataMap = new HashMap<>() ;
        jsonDataMap.put("up_emp_id",""+user.getEmpId());
        jsonDataMap.put("old_locd_code",locationDetailsM.getCode());
        jsonDataMap.put("locd_code",locationDetailsM.getLatestCode());
        jsonDataMap.put("country_id",""+user.getCountryId());
        jsonDataMap.put("locm_id",""+locationDetailsM.getLocationId());
        jsonDataMap.put("lcmp_id",""+locationDetailsM.getCompanyId());
        jsonDataMap.put("ldpt_id",""+locationDetailsM.getDptId());
        jsonDataMap.put("lsct_id",""+locationDetailsM.getSectionId());
        jsonDataMap.put("ltyp_id",""+locationDetailsM.getTypeId());
        jsonDataMap.put("locd_name",locationDetailsM.getName());
        // Coordinates are whatever the last GPS fix wrote into the model.
        jsonDataMap.put("geo_lat",""+locationDetailsM.getLat());
        jsonDataMap.put("geo_lon",""+locationDetailsM.getLon());
        jsonDataMap.put("geo_adrs",locationDetailsM.getAddress());
        // The timestamp is taken when the request is built, not when the server receives it.
        jsonDataMap.put("locd_time",Utils.getCurrentDateTime());

        // Built from a map of strings, so every value, coordinates included, appears in the JSON
        // as a string.
        JSONObject singleJsonObject = new JSONObject(jsonDataMap);
        JSONArray Order_dataList = new JSONArray().put(singleJsonObject);

        // Offline, nothing is queued; the user has to press Update again.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(LocationEntryActivity.this, "Please connect to internet first");
        } else {
            DialogManager.showProgressDialog(LocationEntryActivity.this);
            // A new request queue is created for each call.
            RequestQueue queue = Volley.newRequestQueue(LocationEntryActivity.this);
            StringRequest request = new StringRequest(
                    Request.Method.POST,
                    user.appCountry.getAppUrl() + "api/v1/note/updateLocation",
                    s -> {
                        DialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int success = jsonObject.getInt("success");
                            String message = jsonObject.getString("message");
                            // Only success 1 closes the screen; any other value keeps the form
                            // open for another try, and the server's message is shown either way.
                            if (success == 1) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged; the progress dialog was already
                            // hidden, so the screen stays usable.
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    },
                    error -> {
                        DialogManager.hideProgressDialog();
                        Utils.showToast(LocationEntryActivity.this, error.getMessage());
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    String Order_data = Order_dataList.toString();
                    params.put("Location_QR_Update_Data", Order_data);
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> header = new HashMap<>();
                    header.put("ApiKey", "YOUR_API_KEY");
                    return header;
                }
            };
            // 90-second initial timeout and one retry; with a multiplier of 1.0 Volley doubles the
            // timeout for the retry, so a failing call can take about 90 s plus 180 s before the
            // error callback runs.
            request.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
            queue.add(request);
        }
    }

    /**
     * True only when both code labels show text; it reads the labels, not the model, so it
     * reflects what the user sees.
     */
    public boolean formValidate() {
        return !TextUtils.isEmpty(txtBarCode.getText()) && !TextUtils.isEmpty(txtBarCode_Update.getText());
    }

    /**
     * Runs for every fix from the GPS LiveData; null fixes are ignored, so earlier coordinates are
     * kept.
     */
    private void onLocationChanged(Location location) {
        if (location != null) {
            txtLatLon.setText(location.getLatitude() + "/" + location.getLongitude());
            locationDetailsM.setLat(location.getLatitude());
            locationDetailsM.setLon(location.getLongitude());
            // The geocoder is called synchronously here and asked for at most one result; only
            // that result's first address line is used.
            Geocoder geocoder = new Geocoder(LocationEntryActivity.this, Locale.getDefault());
            try {
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // An empty result leaves the previous address in place; an IOException is only
                // printed, and the coordinates set above still stand.
                if(!addressList.isEmpty()) {
                    address = addressList.get(0).getAddressLine(0);
                    txtAddress.setText("Address:"+address);
                    locationDetailsM.setAddress(address);
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the primary code on the server and shows the returned site details in a dialog; it
     * changes nothing in the model.
     */
    public void response() {
        // Returns early so no progress or detail dialog is opened on a closing activity.
        if(isFinishing()){
            return; //  activity is finishing
        }
        if (!user.isConnectedToInternet()) {
            Utils.showToast(LocationEntryActivity.this, "Please connect to internet first");
        }
        else {
            // The progress dialog is shown before the code check; the code is known to be
            // non-empty only because the check button tests it first.
            DialogManager.showProgressDialog(LocationEntryActivity.this);
            dataRow.clear();
            if (!locationDetailsM.getCode().isEmpty()) {
                // Uses the application context, so the queue does not hold a reference to the
                // activity.
                RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
                // The parameter map is an anonymous HashMap subclass filled in its initializer
                // block with the code and country id.
                StringRequest volleyRequest = this.volleyHelper.getData(this.user.appCountry.getAppUrl() + "api/v1/note/barCodeDetails", new HashMap<String, String>() {
                    {
                        this.put("bar_code", locationDetailsM.getCode());
                        this.put("country_id", "" + LocationEntryActivity.this.user.getCountryId());
                        Log.e("up_data", this.toString());
                    }
                }, s -> {
                    DialogManager.hideProgressDialog();
                    try {
                        JSONObject responseObject = new JSONObject(s);
                        // Expects receive_data.data; a missing key or wrong type throws
                        // JSONException, which is only logged below, so no dialog appears.
                        JSONObject jsonObjectRead = responseObject.getJSONObject("receive_data");
                        JSONObject jsonObject = jsonObjectRead.getJSONObject("data");
                        View dialogLayout = LayoutInflater.from(LocationEntryActivity.this).inflate(R.layout.location_details_dialog, null);
                        TextView txtSiteName = dialogLayout.findViewById(R.id.txtSiteName);
                        TextView txtSiteCode = dialogLayout.findViewById(R.id.txtSiteCode);
                        TextView txtArea = dialogLayout.findViewById(R.id.txtArea);
                        TextView txtSiteAddress = dialogLayout.findViewById(R.id.txtSiteAddress);
                        TextView txtType = dialogLayout.findViewById(R.id.txtType);
                        TextView txtMobile1 = dialogLayout.findViewById(R.id.txtMobile1);
                        TextView txtMobile2 = dialogLayout.findViewById(R.id.txtMobile2);
                        TextView txtDistance = dialogLayout.findViewById(R.id.txtDistance);
                        ImageView txtDirection = dialogLayout.findViewById(R.id.txtDirection);
                        txtSiteName.setText("Name: " + jsonObject.getString("site_name"));
                        txtSiteCode.setText("Code: " + jsonObject.getString("site_code"));
                        txtArea.setText("Area : " + jsonObject.getString("location_master"));
                        txtType.setText("Type: " + jsonObject.getString("type_name"));
                        txtSiteAddress.setText("Address: " + jsonObject.getString("site_adrs"));
                        txtMobile1.setText("Mobile1: "+jsonObject.getString("site_mob1"));
                        txtMobile2.setText("Mobile2: "+jsonObject.getString("site_mob2"));
                        // A latitude of exactly 0 is treated as having no coordinates and keeps
                        // the two mobile numbers; otherwise they are hidden and distance and
                        // directions shown instead.
                        if (jsonObject.getDouble("lat") != 0){
                            txtMobile1.setVisibility(View.GONE);
                            txtMobile2.setVisibility(View.GONE);
                            txtDistance.setVisibility(View.VISIBLE);
                            txtDirection.setVisibility(View.VISIBLE);
                            double lat = jsonObject.getDouble("lat");
                            double lon = jsonObject.getDouble("lon");
                            Location lc1 = new Location("");
                            lc1.setLatitude(lat);
                            lc1.setLongitude(lon);
                            Location lc2 = new Location("");
                            lc2.setLatitude(locationDetailsM.getLat());
                            lc2.setLongitude(locationDetailsM.getLon());
                            // distanceTo gives metres from the model's current fix to the site;
                            // dividing by 1000 gives kilometres, e.g. 2500 m becomes 2.5 before it
                            // is passed to Maths.round with 0.
                            txtDistance.setText("Distance: "+ Maths.round(lc2.distanceTo(lc1) / 1000, 0) +" KM");
                            // Opens a map view from the current position to the site; the site's
                            // lat and lon are captured when the reply arrives, while the start
                            // point is read from the model at tap time.
                            txtDirection.setOnClickListener(view -> {
                                Intent direction = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr="+locationDetailsM.getLat()+","+locationDetailsM.getLon()+"&daddr="+lat+","+lon));
                                startActivity(direction);
                            });
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(LocationEntryActivity.this);
                        builder.setView(dialogLayout);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(true);
                        // OK only dismisses; the dialog can also be cancelled.
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                (dialog, which) -> {
                                });
                        alertDialog.show();
                    }catch (JSONException e) {
                        Log.e("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
                    DialogManager.hideProgressDialog();
                    Utils.showToast(LocationEntryActivity.this, error.getMessage());
                });
                queue.add(volleyRequest);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Opens the scanner and observes its shared response; a non-null result becomes the primary
     * code in both label and model, and null shows a failure toast.
     */
    private void startScan() {
        ScannerActivity.Companion.start(this);
        ScannerActivity.Companion.getResponse().observe(this, response -> {
            if (response != null) {
                txtBarCode.setText(response);
                locationDetailsM.setCode(response);
            } else {
                Utils.showToast(LocationEntryActivity.this, "Scan failed. Please try again");
            }
        });
    }

    /**
     * Same scanner, but the result becomes the replacement code and switches the buttons to update
     * mode, as the manual input dialog does.
     */
    private void startScan_update() {
        ScannerActivity.Companion.start(this);
        ScannerActivity.Companion.getResponse().observe(this, response -> {
            if (response != null) {
                locationDetailsM.setLatestCode(response);
                txtBarCode_Update.setText(response);
                btn_Update.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.INVISIBLE);
            } else {
                Utils.showToast(LocationEntryActivity.this, "Scan failed. Please try again");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles the up arrow enabled in onCreate by closing the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
