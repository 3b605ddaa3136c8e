/*
 * Builds the screen for registering a new outlet on a route, gathers its details, and saves it
 * locally through OutletDataModel before asking SyncUtils to push changes up. GoogleApiClient is
 * connected in onStart and disconnected in onStop, and updates are requested once it connects;
 * each fix fills the outlet's coordinates and a reverse-geocoded address, and Save does nothing
 * until one has arrived. The district, thana, ward and market spinners cascade: districts load on
 * create, and each choice fetches the next level from the server. The ward and market ids are kept
 * in SessionSetting, so a later visit reloads that ward's markets and reselects the market. A
 * camera activity returns an image path that becomes the outlet's picture.
 */
package com.norlavex.spro.newSite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Obj;
import com.norlavex.spro.businessObject.ObjList;
import com.norlavex.spro.businessObject.OutletCategory;
import com.norlavex.spro.businessObject.OutletCategoryList;
import com.norlavex.spro.businessObject.OutletGrade;
import com.norlavex.spro.businessObject.OutletGradeList;
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.camera.CameraActivity;
import com.norlavex.spro.common.utility.Constants;
import com.norlavex.spro.common.utility.SessionSetting;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.MasterDataModel;
import com.norlavex.spro.model.OutletDataModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own fused-location listener and GoogleApiClient callback target, so fixes
 * and connection events all arrive on these methods.
 */
public class NewSiteActivity extends NavigationDrawerActivity
        implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{
    /**
     * Incremented on every onLocationChanged call, whether or not a location was supplied.
     */
    private int locationChange=0;
    /**
     * Sent to CameraActivity and replaced by the value it returns, so the next capture starts with
     * the camera used last time.
     */
    int camera_id=0;
    Employee employee;
    /**
     * Read from the intent extras; onCreate dereferences it without a null check to show the base
     * and route names.
     */
    Route route;
    /**
     * Filled from the local store in onCreate and sorted by id before being bound to its spinner.
     */
    OutletGradeList outletGradeList = new OutletGradeList();
    OutletCategoryList outletCategoryList = new OutletCategoryList();
    EditText etOutletNameEnglish,etOutletNameBangla,etOutletAddressEnglish,etOutletAddressBangla,etOutletOwnerEnglish,etOutletOwnerBangla;
    EditText etEmailCode,etOutletMobile1,etOutletMobile2,etRegNo,etMakaniNo,etVatNo;
    TextView txtLatLon,txtAddressOnMap;
    OutletDataModel outletDataModel;
    /**
     * First address line from the latest successful geocode; it stays empty until one succeeds,
     * and this value is what Save stores as the map address.
     */
    String addressOnMap="";
    Location location;
    User user ;
    SessionSetting sessionSetting;
    VolleyHelper volleyHelper = new VolleyHelper();
    private static RequestQueue requestQueue;
    /**
     * Lists behind the cascading spinners. Entries are added as responses arrive, and the matching
     * adapter is then told to refresh. An entry with id 0 is the "Select" placeholder, which every
     * listener ignores.
     */
    ObjList district= new ObjList();
    ObjList thana= new ObjList();
    ObjList ward= new ObjList();
    ObjList market= new ObjList();
    ObjAdapter districtAdapter,thanaAdapter,wardAdapter,marketAdapter;
    Spinner spMarket;
    /**
     * One dialog is shared by all four lookups; each response, parse failure or error cancels it.
     */
    private ProgressDialog progressDialog;
    MasterDataModel masterDataModel;

    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;

    /**
     * Collects choices as they happen (route, category, grade, market, location, image); the text
     * fields are copied in only when Save is pressed.
     */
    Site site = new Site();
    ImageView ivImage;
    /**
     * Preferred update interval is 10 000 ms, and updates never arrive faster than every 5 000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_site);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("New Outlet");
        // Without extras, employee and route stay null, and the route lookups further down fail.
        if (getIntent().getExtras() != null) {
            employee = getIntent().getExtras().getParcelable("employee");
            route = getIntent().getExtras().getParcelable("route");
            site.setSiteRoute(route);
        }
        user = new User(getApplicationContext());
        sessionSetting = new SessionSetting(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        masterDataModel = new MasterDataModel(this.getContentResolver());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        super.initNavigationDrawer();
        // Only the GPS provider is checked. The settings prompt is advisory: the request and
        // client below are built either way.
        if (!isLocationEnabled(getApplicationContext()))
            showSettingsAlert();
        createLocationRequest();
        // client used for the fused location updates
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Seeds id-0 placeholders so each spinner opens on "Select". The market list gets its
        // placeholder inside marketResponse, because it is rebuilt on every ward change.
        district.add(new Obj(0, "Select", ""));
        thana.add(new Obj(0, "Select", ""));
        ward.add(new Obj(0, "Select", ""));

        Spinner spOutletCategory = (Spinner) findViewById(R.id.spOutletCategory);
        Spinner spOutletGrade = (Spinner) findViewById(R.id.spOutletGrade);
        Spinner spDistrict = (Spinner) findViewById(R.id.spDistrict);
        Spinner spThana = (Spinner) findViewById(R.id.spThana);
        Spinner spWard = (Spinner) findViewById(R.id.spWard);
         spMarket = (Spinner) findViewById(R.id.spMarket);
        TextView txtBaseName = (TextView) findViewById(R.id.txtBaseName);
        TextView txtRouteName = (TextView) findViewById(R.id.txtRouteName);
        etOutletNameEnglish = (EditText) findViewById(R.id.etOutletNameEnglish);
        etOutletNameBangla = (EditText) findViewById(R.id.etOutletNameBangla);
        etOutletAddressEnglish = (EditText) findViewById(R.id.etOutletAddressEnglish);
        etOutletAddressBangla = (EditText) findViewById(R.id.etOutletAddressBangla);
        etOutletOwnerEnglish = (EditText) findViewById(R.id.etOutletOwnerEnglish);
        etOutletOwnerBangla = (EditText) findViewById(R.id.etOutletOwnerBangla);
        txtAddressOnMap = (TextView) findViewById(R.id.txtAddressOnMap);
        etEmailCode = (EditText) findViewById(R.id.etEmailCode);
        etOutletMobile1 = (EditText) findViewById(R.id.etOutletMobile1);
        etOutletMobile2 = (EditText) findViewById(R.id.etOutletMobile2);
        etRegNo = (EditText) findViewById(R.id.etRegNo);
        etMakaniNo = (EditText) findViewById(R.id.etMakaniNo);
        etVatNo = (EditText) findViewById(R.id.etVatNo);
        txtLatLon = (TextView) findViewById(R.id.txtLatLon);
        ImageView imgCameraBtn = (ImageView) findViewById(R.id.imageBtn);
        Button btnSave = (Button) findViewById(R.id.btnSave);
        ivImage = (ImageView) findViewById(R.id.ivImage);

        outletDataModel = new OutletDataModel(getContentResolver());
        // Base and route names come straight from the route passed in the intent.
        txtBaseName.setText(route.getBase().getName());
        txtRouteName.setText(route.getRouteName());
        // Categories and grades come from the local store, not the server, and are sorted by id so
        // spinner order is stable.
        outletCategoryList.setOutletCategoryArray(outletDataModel.outletCategory().getOutletCategoryArray());
        outletCategoryList.sortById();
        outletGradeList.setOutletGradeArray(outletDataModel.outletGrade().getOutletGradeArray());
        outletGradeList.sortById();
        CategorySpinnerAdapter outletCategoryAdapter = new CategorySpinnerAdapter(getApplicationContext(), outletCategoryList.getOutletCategoryArray());
        GradeSpinnerAdapter outletGradeAdapter = new GradeSpinnerAdapter(getApplicationContext(), outletGradeList.getOutletGradeArray());
        districtAdapter  = new ObjAdapter(getApplicationContext(), district.getObjectArray());
        thanaAdapter = new ObjAdapter(getApplicationContext(), thana.getObjectArray());
        wardAdapter = new ObjAdapter(getApplicationContext(), ward.getObjectArray());
        marketAdapter = new ObjAdapter(getApplicationContext(), market.getObjectArray());
        spOutletCategory.setAdapter(outletCategoryAdapter);
        spOutletGrade.setAdapter(outletGradeAdapter);
        spDistrict.setAdapter(districtAdapter);
        spThana.setAdapter(thanaAdapter);
        spWard.setAdapter(wardAdapter);
        spMarket.setAdapter(marketAdapter);
        // Each listener reads the model object stored as the tag on the row's sptextView, so the
        // adapters must tag their rows with the object.
        spOutletCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                // The choice goes straight onto the site. A spinner reports its starting position
                // once laid out, so the first category becomes the default without a tap.
                OutletCategory selectedCategory = (OutletCategory) container.findViewById(R.id.sptextView).getTag();
                site.setOutletCategory(selectedCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spOutletGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                OutletGrade selectedGrade = (OutletGrade) container.findViewById(R.id.sptextView).getTag();
                site.setOutletGrade(selectedGrade);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Choosing a real district (id not 0) fetches its thanas; the placeholder triggers
        // nothing.
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                Obj selectedDistrict = (Obj) container.findViewById(R.id.sptextView).getTag();
                if(selectedDistrict.getId()!=0)
                {
                    thanaResponse(selectedDistrict.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Choosing a real thana fetches its wards in the same way.
        spThana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                Obj selectedThana = (Obj) container.findViewById(R.id.sptextView).getTag();
                if(selectedThana.getId()!=0)
                {
                   wardResponse(selectedThana.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // A real ward both loads its markets and is stored in the session, so the next visit can
        // reload those markets before any district is picked.
        spWard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                Obj selectedWard = (Obj) container.findViewById(R.id.sptextView).getTag();
                if(selectedWard.getId()!=0)
                {
                    marketResponse(selectedWard.getId());
                    sessionSetting.setWardId(selectedWard.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Choosing the placeholder leaves the session holding whatever market id it had before,
        // and clears the site's market id.
        spMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View container, int position, long id) {
                Obj selectedMarket = (Obj) container.findViewById(R.id.sptextView).getTag();
                if(selectedMarket.getId()!=0)
                {
                    sessionSetting.setMarketId(selectedMarket.getId());
                }
                site.setMarketId(selectedMarket.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Launches the camera with request code 34, which onActivityResult matches. The folder
        // name is returned with the result and prefixed to the saved image name.
        imgCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                intent.putExtra("camera_id", camera_id);
                intent.putExtra("folderName","site_image");
                startActivityForResult(intent, Constants.CAMERA_REQUEST);

            }
        });
        // Districts always load. If a ward was stored earlier, its markets load at once, so the
        // market spinner can be filled before the cascade is walked again.
        districtResponse();
        if(sessionSetting.getWardId() !=0){
            marketResponse(sessionSetting.getWardId());
        }
        // Save runs in two stages. First a location fix must exist. Then the text fields are
        // copied onto the site and site.formValidate decides whether it can be stored.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (site.getLocation() != null) {
                    site.setSiteName(etOutletNameEnglish.getText().toString());
                    site.setSiteLnName(etOutletNameBangla.getText().toString());
                    site.setAddress(etOutletAddressEnglish.getText().toString());
                    site.setLnAddress(etOutletAddressBangla.getText().toString());
                    site.setOwnerName(etOutletOwnerEnglish.getText().toString());
                    site.setOwnerLnName(etOutletOwnerBangla.getText().toString());
                    //Mandatory Fields

                    site.setOwnerMobile(etOutletMobile1.getText().toString());
                    site.setMobile2(etOutletMobile2.getText().toString());
                    site.setMapAddress(addressOnMap);
                    site.setEmail(etEmailCode.getText().toString());
                    site.setRegNo(etRegNo.getText().toString());
                    site.setHouseNo(etMakaniNo.getText().toString());
                    site.setVatTrnNumber(etVatNo.getText().toString());
                    // On success the site goes to local storage, an upward sync is requested with
                    // "up", and the screen closes.
                    if (site.formValidate()) {
                        outletDataModel.saveSite(site);
                        SyncUtils.TriggerRefresh("up");
                        finish();
                    } else {
                        // Only these four fields are marked when empty. If validation fails for
                        // another reason, the toast is the only sign.
                        if(TextUtils.isEmpty(etOutletNameEnglish.getText()))
                        { etOutletNameEnglish.setError("Required");}

                        if(TextUtils.isEmpty(etOutletAddressEnglish.getText()))
                        { etOutletAddressEnglish.setError("Required");}

                        if(TextUtils.isEmpty(etOutletOwnerEnglish.getText()))
                        { etOutletOwnerEnglish.setError("Required");}

                        if(TextUtils.isEmpty(etOutletMobile1.getText()))
                        { etOutletMobile1.setError("Required");}
                        Toast.makeText(NewSiteActivity.this, "Please Fill the Mandatory Fields", Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    // With no fix yet nothing is saved, and the user is told to wait for GPS.
                    Toast.makeText(NewSiteActivity.this, "Searching for GPS Location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Requests the district list for the user's country through volleyHelper.getData. The reply is
     * expected as {"receive_data":{"data":[{"id","name","code"},...]}}. Each item becomes an Obj
     * added to district, and the spinner refreshes after the loop.
     */
    public void districtResponse(){
        progressDialog.show();
        // All lookups share one Volley queue.
        RequestQueue queue = getRequestQueue();
        queue.add(this.volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/site/district",
                new HashMap<String, String>() {{
                    put("country_id", user.getCountryId()+"");
                }}
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        // The dialog closes before parsing, so a malformed reply still dismisses
                        // it.
                        progressDialog.cancel();
                        // A missing key or wrong type throws JSONException and ends the loop.
                        // Items added before that stay in the list, but notifyDataSetChanged is
                        // skipped.
                        try {
                            //getting the whole json object from the response
                            JSONObject wholeJsonObject = new JSONObject(response);
                            JSONObject receiveData = wholeJsonObject.getJSONObject("receive_data");
                            JSONArray itemArray = receiveData.getJSONArray("data");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < itemArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject logArray = itemArray.getJSONObject(i);
                                Obj objectDetail = new Obj();
                                objectDetail.setName(logArray.getString("name"));
                                objectDetail.setId(logArray.getInt("id"));
                                objectDetail.setCode(logArray.getString("code"));
                                district.add(objectDetail);
                            }
                            districtAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only close the dialog; the list keeps its placeholder.
                progressDialog.cancel();
            }
        }));
    }
    /**
     * Same request and parsing as districtResponse, keyed by district_id, with results replacing
     * the thana list after its placeholder.
     */
    public void thanaResponse(final int districtId){
        progressDialog.show();
        RequestQueue queue = getRequestQueue();
        queue.add(this.volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/site/thana",
                new HashMap<String, String>() {{
                    put("district_id", districtId +"");
                    put("country_id", user.getCountryId()+"");
                }}
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing matches districtResponse, and the same JSONException rule
                        // applies.
                        Log.e("Supervisor info", response);
                        progressDialog.cancel();
                        try {
                            //getting the whole json object from the response
                            JSONObject wholeJsonObject = new JSONObject(response);
                            JSONObject receiveData = wholeJsonObject.getJSONObject("receive_data");
                            JSONArray itemArray = receiveData.getJSONArray("data");
                            thana.clear();
                            thana.add(new Obj(0, "Select", ""));
                            //now looping through all the elements of the json array
                            for (int i = 0; i < itemArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject logArray = itemArray.getJSONObject(i);
                                Obj objectDetail = new Obj();
                                objectDetail.setName(logArray.getString("name"));
                                objectDetail.setId(logArray.getInt("id"));
                                objectDetail.setCode(logArray.getString("code"));
                                thana.add(objectDetail);
                            }
                            thanaAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }));
    }
    /**
     * Same pattern again, keyed by thana_id, with results replacing the ward list after its
     * placeholder.
     */
    public void wardResponse(final int thanaId){
        progressDialog.show();
        RequestQueue queue = getRequestQueue();
        queue.add(this.volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/site/ward",
                new HashMap<String, String>() {{
                    put("thana_id", thanaId +"");
                    put("country_id", user.getCountryId()+"");
                }}
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing matches districtResponse, and the same JSONException rule
                        // applies.
                        Log.e("Supervisor info", response);
                        progressDialog.cancel();
                        try {
                            //getting the whole json object from the response
                            JSONObject wholeJsonObject = new JSONObject(response);
                            JSONObject receiveData = wholeJsonObject.getJSONObject("receive_data");
                            JSONArray itemArray = receiveData.getJSONArray("data");
                            ward.clear();
                            ward.add(new Obj(0, "Select", ""));
                            //now looping through all the elements of the json array
                            for (int i = 0; i < itemArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject logArray = itemArray.getJSONObject(i);
                                Obj objectDetail = new Obj();
                                objectDetail.setName(logArray.getString("name"));
                                objectDetail.setId(logArray.getInt("id"));
                                objectDetail.setCode(logArray.getString("code"));
                                ward.add(objectDetail);
                            }
                            wardAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }));
    }
    /**
     * Unlike the district lookup, this one rebuilds the market list from scratch for each ward, with
     * the placeholder first, so markets from an earlier ward do not linger. The spinner is not
     * told about the clear until the response arrives.
     */
    public void marketResponse(final int wardId){
        progressDialog.show();
        // Clearing before the request means the list holds only the placeholder while the request
        // is in flight.
        market.clear();
        market.add(new Obj(0, "Select", ""));
        RequestQueue queue = getRequestQueue();
        queue.add(this.volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/site/market",
                new HashMap<String, String>() {{
                    put("ward_id", wardId +"");
                    put("country_id", user.getCountryId()+"");
                }}
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing matches districtResponse, and the same JSONException rule
                        // applies.
                        Log.e("Supervisor info", response);
                        progressDialog.cancel();
                        try {
                            //getting the whole json object from the response
                            JSONObject wholeJsonObject = new JSONObject(response);
                            JSONObject receiveData = wholeJsonObject.getJSONObject("receive_data");
                            JSONArray itemArray = receiveData.getJSONArray("data");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < itemArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject logArray = itemArray.getJSONObject(i);
                                Obj objectDetail = new Obj();
                                objectDetail.setName(logArray.getString("name"));
                                objectDetail.setId(logArray.getInt("id"));
                                objectDetail.setCode(logArray.getString("code"));
                                market.add(objectDetail);
                            }
                            marketAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                        // Runs even after a parse failure. If a market was remembered, the spinner
                        // jumps to it; changing the selection lets the market listener copy the id
                        // onto the site.
                        if(sessionSetting.getMarketId()!=0)
                        {
                            spMarket.setSelection(getMarketIndex(spMarket));
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }));

    }
    private RequestQueue getRequestQueue(){
        if(requestQueue==null){
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    /**
     * Linear scan for the remembered market id. It returns the last matching position, or 0 (the
     * placeholder) when none matches. Example: items Select(0), A(12), B(15) with a stored id of
     * 15 give index 2; a stored 99 gives 0.
     */
    private int getMarketIndex(Spinner spinner){
        int index=0;

        for (int i=0;i<spinner.getCount();i++){
            // Each spinner item is cast to Obj, so the market adapter must return Obj from
            // getItemAtPosition.
            Obj obj = (Obj) spinner.getItemAtPosition(i);
            if (sessionSetting.getMarketId() == obj.getId()){
                index = i;
            }
        }
        return index;
    }
    /**
     * Connecting here leads to onConnected, where location updates start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // establish the connected to the google client.
        mGoogleApiClient.connect();
    }

    /**
     * Disconnecting ends update delivery while the screen is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // disconnect the google client.
        mGoogleApiClient.disconnect();
    }

    /**
     * Covers returning from settings or the camera while still connected. On first start the
     * client is not connected yet, and onConnected starts the updates instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // continue requesting the location update
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Called once the client connects; the isConnected check guards startLocationUpdates, which
     * needs a live client.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // continue requesting the location update
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Every fix overwrites the site's location, so the coordinates saved are the most recent ones.
     * The latitude/longitude text is refreshed at the same time.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(location!=null){
            this.location = location;
            txtLatLon.setText(location.getLatitude()+"/"+location.getLongitude());
            site.setLocation(new SSLocation(location.getLatitude(), location.getLongitude()));

            // The reverse geocode runs inline and asks for at most one result. If it finds nothing
            // or throws IOException, the previous addressOnMap and text stay.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;

            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                    String postalCode = addresses.get(0).getPostalCode();
                    addressOnMap = address;
                    // If the result has no postal code, string concatenation shows the word null.
                    txtAddressOnMap.setText("Address:" + address + " Zip Code:" + postalCode);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        locationChange++;
    }

    /**
     * Interruptions need no action; updates stop, and onResume or a reconnect resumes them.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // The connection has been interrupted.
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    // defining the location request
    protected void createLocationRequest() {
        // Asks for high-accuracy fixes at the intervals above. Called again from the settings
        // dialog, which replaces this object with an identical one.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    /**
     * Reports only whether the GPS provider is enabled, and returns false if the query throws for
     * any reason.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
           return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Non-cancelable prompt. Settings opens the system location settings screen, and Cancel just
     * dismisses it. The activity carries on either way, and location updates only succeed once a
     * provider is available.
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewSiteActivity.this);
        alertDialog.setTitle("GPS Settings");
        alertDialog.setMessage("This app wants to turn on your device’s GPS:");
        alertDialog.setCancelable(false);

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                createLocationRequest();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }
    // Trigger new location updates at interval
    protected void startLocationUpdates() {

        // Check Permissions Now
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse location granted, this returns without requesting
            // updates or asking for permission, so no fix arrives and Save keeps refusing.
            return;
        }
        // Updates go to this activity's onLocationChanged until the client disconnects in onStop.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);

    }
    /**
     * Tapping outside the focused EditText clears its focus and hides the soft keyboard. The event
     * is still passed on, so the tapped view handles it normally.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent event )
    {
        if( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            View v = getCurrentFocus();
            if ( v instanceof EditText)
            {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect( outRect );
                // Raw screen coordinates are compared with the field's global visible rectangle,
                // so both use the same screen space.
                if (!outRect.contains( (int)event.getRawX(), (int)event.getRawY() ))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
                    imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Handles the camera result; a cancelled capture changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check if the request code is same as what is passed  here it is 34
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==Constants.CAMERA_REQUEST && resultCode==RESULT_OK)
        {
            Bundle extras = data.getExtras();
            String imageName = extras.getString("imageName");
            String folderName = extras.getString("folderName");
            // The returned camera id is kept for the next capture.
            camera_id = extras.getInt("camera_id");
            // The site stores the folder name plus only the file part of the returned path. The
            // preview decodes the full path. Example: imageName "/x/site_image/123.jpg" with
            // folderName "site_image" stores "site_image/123.jpg".
            if(imageName.length()>0)
            {
                site.setSiteImage(folderName+"/"+imageName.substring(imageName.lastIndexOf("/")+1));
                Bitmap bitmapImage = BitmapFactory.decodeFile(imageName);
                ivImage.setImageBitmap(bitmapImage);
            }
        }

    }
    /**
     * Adds the back item to the toolbar menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    /**
     * The back item closes the screen without saving anything entered; other items fall through to
     * the navigation drawer base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
