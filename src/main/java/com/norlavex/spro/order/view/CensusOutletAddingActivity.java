/*
 * Lets a field user pick a district, thana and market, then lists census outlets from the server
 * that are not yet on the saved route. onCreate resolves the device location, reverse-geocodes its
 * district into getLocality and at once asks for thanas by that locality. Every thana response
 * then loads the user's own markets into the market spinner. Choosing a district reloads thanas,
 * choosing a thana loads its markets, and the search button fetches outlets for market_id,
 * dropping any that DBHandler reports as already in the route. Selections live in static fields
 * and in parallel lists whose indexes must stay aligned.
 */
package com.norlavex.spro.order.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.order.adapter.CheckCensusOutletAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the LocationListener for both the GPS and the network provider, so every fix from
 * either one arrives in onLocationChanged and overwrites the shared coordinates and locality.
 */
public class CensusOutletAddingActivity extends AppCompatActivity implements LocationListener {
    /**
     * Preferences file "App_settings": the day name and route id are read from it, and each
     * district, thana and ward selection is written back to it under the *_Send keys.
     */
    SharedPreferences appData;
    public static Button btn_order,btn_search,button_map;

    private static ListView LV_Outlet_list;
    /**
     * Static, so these views outlive a single activity instance; each SET_* method swaps in a new
     * adapter and a new selection listener on them.
     */
    public static Spinner sp_market, spinnerRoute,spinner_District,spinner_Thana,spinner_ward;
    public static TextView outlet_serialize, prices;
    public static EditText edt_search;
    public static TextView tv_count,load_district;
    /**
     * counter_on is reset to 0 and then counts only the outlets actually appended to the list by
     * the last search response, that is, the rows not skipped as already in the route.
     */
    public static int price,counter_on,counter_off;
    public static boolean online;
    public User user;
    DBHandler db;
    CheckCensusOutletAdapter gridViewAdapter;
    ProgressBar progressBar;
    /**
     * district_code, thana_code, market_id and the matching names hold the current spinner
     * selections that later requests read. get_send_Route_ID and Day_Name_get come from
     * preferences in onCreate and are only read afterwards.
     */
    public static String SR_Group_ID,Day_Name_get,User_name,SR_ID ,get_send_Route_ID,Server_Census_Data,district_name,district_code,thana_name,thana_code,ward_name,ward_code;
    /**
     * OutLet_ID, Outlet_Code, DealerWise_Outlet_name, Market_Name, Outlet_Mobile, Outlet_Lat,
     * Outlet_Lon and OwnerName are handed to the list adapter by reference and filled row by row
     * in the same order, so entry i of each list describes the same outlet. Clearing or adding to
     * one without the others misaligns the rows.
     */
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Outlet_Code = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Src = new ArrayList<String>();

    public ArrayList<String> Outlet_Owner_Name = new ArrayList<String>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    public ArrayList<String> Site_Address = new ArrayList<String>();

    public ArrayList<String> Outlet_Region_Code = new ArrayList<String>();
    public ArrayList<String> Outlet_Zone_Code = new ArrayList<String>();
    public ArrayList<String> Outlet_Base_Code = new ArrayList<String>();
    public ArrayList<String> Site_due_amount = new ArrayList<String>();
    public ArrayList<String> Site_order_amount = new ArrayList<String>();
    public ArrayList<String> Outlet_Site_ID = new ArrayList<String>();
    public ArrayList<String> Outlet_Channel = new ArrayList<String>();
    public ArrayList<String> Outlet_Sub_Channel = new ArrayList<String>();
    public ArrayList<String> Site_Payment_Type = new ArrayList<String>();

    public ArrayList<String> Site_Limit = new ArrayList<String>();
    public ArrayList<String> Site_Balance = new ArrayList<String>();
    public ArrayList<String> Site_Order_Expire_Day = new ArrayList<String>();
    /**
     * Market_NameData and Market_IdData are parallel: the market spinner shows names, and the
     * selection listener reads the id at the same position. Both are always cleared and filled
     * together.
     */
    public ArrayList<String> Market_NameData = new ArrayList<String>();
    public ArrayList<String> Market_IdData = new ArrayList<String>();
    public ArrayList<String> SR_Name = new ArrayList<String>();
    public ArrayList<String> SR_Mobile = new ArrayList<String>();
    public ArrayList<String> Order_Type = new ArrayList<String>();
    public ArrayList<String> Payment_Type = new ArrayList<String>();
    public ArrayList<String> Market_Name = new ArrayList<String>();
    public ArrayList<String> Outlet_Lat = new ArrayList<String>();
    public ArrayList<String> Outlet_Lon = new ArrayList<String>();
    public ArrayList<String> Distance = new ArrayList<String>();
    public ArrayList<String> OwnerName = new ArrayList<String>();
    public static String market_id;
    public static String market_name;
    public static String ou_id;
    /**
     * Last known fix, sent as geo_lat and geo_lon with the market and outlet requests. Both stay
     * at 0.0 until a first fix arrives, and being static they keep the previous visit's values.
     */
    public static double getLatitude;
    public static double getLongitude;
    protected LocationManager locationManager;
    private RequestQueue requestQueue;

    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    /**
     * District name taken from the geocoder's sub-admin area with a trailing " District" removed,
     * then sent as send_district_getLocality by the geo thana lookup. It keeps its old value when
     * geocoding returns nothing.
     */
    public static String getLocality;
    public static Location NetworkLocation ,gpsLocation;
    private ProgressDialog pDialog,pDialog_dst,pDialog_tha,pDialog_word,pDialog1;
    /**
     * One shared adapter reference; each SET_* method replaces it with a new adapter for its own
     * spinner, so it only ever points at the most recently bound list.
     */
    public static ArrayAdapter dataAdapter;

    /**
     * District, thana and ward lists are code/name pairs. When the server returns rows, index 0 is
     * a placeholder whose code is "0" and whose name reads "Select ...", so real entries start at
     * index 1.
     */
    public ArrayList<String> District_Code= new ArrayList<String>();
    public ArrayList<String> District_Name= new ArrayList<String>();

    public ArrayList<String> Thana_Code= new ArrayList<String>();
    public ArrayList<String> Thana_Name= new ArrayList<String>();

    public ArrayList<String> Ward_Code= new ArrayList<String>();
    public ArrayList<String> Ward_Name= new ArrayList<String>();

    /**
     * Endpoint paths relative to user.appCountry.getAppUrl(). Ulr_Ward is the one
     * Server_Result_Ward posts to, and its response holds markets (mktm_name, mktm_code), not
     * wards.
     */
    private final  String Ulr_District   ="api/v2/orderModuleData/govDistrict";
    private final  String Ulr_Thana_From_Geo   ="api/v2/orderModuleData/govThana1";
    private final  String Ulr_Thana   ="api/v2/orderModuleData/govThana";
    private final  String Ulr_Ward1   ="api/v2/orderModuleData/govWard";
    private final  String Ulr_Ward   ="api/v2/orderModuleData/UsingThana_GetMarket";
    public static  String Start_Edt_Date,End_Edt_Date;
    int sum = 0;
    public static String Total_price;
    /**
     * The order matters: views and the list adapter are bound first, then location is resolved so
     * getLocality can be set from a last-known fix, and only then is the geo thana request sent.
     * When permission still has to be granted, the thana request goes out before any fix and
     * carries whatever getLocality already holds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_census_outlet_adding);
        user = new User(getApplicationContext());
        // online is set to false here and never changed by this class.
        online = false;
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);

        db = DBHandler.open(getApplicationContext());
        tv_count = (TextView) findViewById(R.id.tvCount);
        edt_search = (EditText) findViewById(R.id.button_scan);

        sp_market = (Spinner) findViewById(R.id.spinner_market);
        btn_search = (Button) findViewById(R.id.button_search);

        load_district = (TextView) findViewById(R.id.btn_load_district);
        spinner_District = (Spinner) findViewById(R.id.spinner_DistrictN);
        spinner_Thana = (Spinner) findViewById(R.id.spinner_ThanaN);
        LV_Outlet_list = (ListView) findViewById(R.id.list);
        // The selection strings are static and survive from an earlier visit, so they are emptied
        // before anything reads them. district_name in particular goes out in the geo thana
        // request a few lines below.
        try {
            district_code="";district_name="";
            thana_name=""; thana_code="";
            ward_name="";ward_code="";
            // Both keys default to empty; an empty route id is then passed to CheckOutletInRoute
            // for every outlet in a search.
            Day_Name_get         = appData.getString("Day_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter keeps references to these eight lists, so the search responses only mutate
        // them and call notifyDataSetChanged. Assigning a new list to one of these fields would
        // detach it from the adapter.
        gridViewAdapter = new CheckCensusOutletAdapter(CensusOutletAddingActivity.this,
                OutLet_ID,Outlet_Code,DealerWise_Outlet_name,Market_Name,
                Outlet_Mobile,Outlet_Lat,Outlet_Lon,OwnerName);
        LV_Outlet_list.setAdapter(gridViewAdapter);
        // Market lists start empty; they are filled by Get_SR_Setup_Market or Server_Result_Ward
        // once a thana response arrives.
        Market_NameData.clear();
        Market_IdData.clear();
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All eight outlet lists are cleared together before a new request, because both
                // response handlers only append; without this, repeated searches would pile up
                // rows and mix old results with new ones.
                clearOutletLists();
                if(!edt_search.getText().toString().equalsIgnoreCase("") && market_id != null && !market_id.equalsIgnoreCase("") && !market_id.equalsIgnoreCase("0")){
                    Get_Outlet_From_Census_DataUsing_Market_AND_Search();
                }else{
                    Get_Outlet_From_Census_Only_Market_Data();
                }
            }
        });



        // From Android 6.0 location access needs a runtime grant. If the grant is already held,
        // the location setup runs now; otherwise it runs from onRequestPermissionsResult after the
        // user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();
            }
        } else {
            // Before Android 6.0, permissions are granted at install, so updates are registered
            // directly; this repeats the pre-M branch of entranceMainScreen.
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            // A 1 ms minimum interval and 0 m minimum distance ask for updates as often as each
            // provider can supply them, and each update runs the geocoder in onLocationChanged.
            locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // A cached GPS fix is preferred over a network fix. With neither cached, the user is
            // offered the location settings while the registered listeners wait for a live fix.
            if (gpsLocation != null) {
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert("GPS");
            }
        }


        // Runs the geo-based thana lookup at startup, using getLocality set by the location step
        // above when a cached fix could be geocoded.
        Server_Result_Thana();


        // Districts are loaded only on demand; selecting one then drives the district-based thana
        // lookup.
        load_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Server_Result_District();
            }
        });


    }




    /**
     * Request permission.
     */
    public void requestPermission() {
        // Requests six permissions in a fixed order; onRequestPermissionsResult reads grantResults
        // by position, so index 0 is INTERNET and index 5 is WRITE_EXTERNAL_STORAGE. Reordering
        // this array means changing those indexes as well.
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

        }, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }


    /**
     * Handles only REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS with a non-empty result array. An empty
     * array, which Android gives when the request is interrupted, is ignored and the screen stays
     * open without location updates.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);

        if (permsRequestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.length > 0) {


            // Each index matches the position of the permission in the array built in
            // requestPermission.
            boolean internetPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean accessStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean locationPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean readStoragePermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean writeStoragePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED;


            // All six must be granted. A single denial shows a toast and closes the screen, so
            // partial access never reaches the location setup.
            if (internetPermission && accessStatePermission && locationPermission && cameraPermission && readStoragePermission
                    && writeStoragePermission) {
                entranceMainScreen();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Function to show settings alert dialog On pressing Settings button will lauch Settings Options
     */


    public void showSettingsAlert(String provider) {

        // The provider string is used only in the title and message text; the positive button
        // always opens the system location settings.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CensusOutletAddingActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);

        // Setting Dialog Title
        alertDialog.setTitle(provider + " SETTINGS");

        // Setting Dialog Message
        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Only opens the settings screen; nothing here re-reads location on return, and
                // any later fix reaches onLocationChanged through the listeners that are already
                // registered.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                CensusOutletAddingActivity.this.startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Returns true only if all six are granted. INTERNET and ACCESS_NETWORK_STATE are normal
     * permissions granted at install, so in practice the result depends on location, camera and
     * storage.
     */
    public boolean checkPermission() {
        int resultInternet = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.INTERNET);
        int resultNetState = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_NETWORK_STATE);
        int resultLocation = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCamera = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        int resultReadStorage = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultWriteStorage = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return resultInternet == PackageManager.PERMISSION_GRANTED &&
                resultNetState == PackageManager.PERMISSION_GRANTED &&
                resultLocation == PackageManager.PERMISSION_GRANTED &&
                resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultReadStorage == PackageManager.PERMISSION_GRANTED &&
                resultWriteStorage == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Starts location updates and resolves the current position.
     */
    private void entranceMainScreen() {

        // Checks the grant again because this method is reached both from onCreate and from the
        // permission callback; without the grant it starts another permission request instead of
        // touching the LocationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // Any exception from registering updates or reading cached fixes is printed and
                // swallowed, leaving the coordinates at their previous values.
                try {
                    locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 1, 0, this);
                    NetworkLocation = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    if (gpsLocation != null) {
                        double lat = gpsLocation.getLatitude();
                        double lon = gpsLocation.getLongitude();
                        String latitude = Double.toString(lat);
                        String longitude = Double.toString(lon);
                        // Passing the cached fix into onLocationChanged sets the coordinates and
                        // getLocality at once, without waiting for the first live update.
                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        double lat = NetworkLocation.getLatitude();
                        double lon = NetworkLocation.getLongitude();
                        String latitude = Double.toString(lat);
                        String longitude = Double.toString(lon);
                        onLocationChanged(NetworkLocation);
                    } else {
                        // Reached only when both providers lack a cached fix; the alert offers the
                        // settings screen, while the registered listeners can still deliver a fix
                        // later.
                        showSettingsAlert("GPS");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            // Pre-M path: same provider registration and GPS-first fallback as above, but without
            // the try block or a permission check.
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                double lat = gpsLocation.getLatitude();
                double lon = gpsLocation.getLongitude();
                String latitude = Double.toString(lat);
                String longitude = Double.toString(lon);
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double lat = NetworkLocation.getLatitude();
                double lon = NetworkLocation.getLongitude();
                String latitude = Double.toString(lat);
                String longitude = Double.toString(lon);
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert("GPS");
            }

        }
    }

    /**
     * Called by both providers and directly with a cached fix. It stores the coordinates first, so
     * they are updated even if geocoding fails, then reverse-geocodes on the calling thread to
     * derive getLocality.
     */
    @Override
    public void onLocationChanged(Location location) {
        getLatitude = location.getLatitude();
        getLongitude = location.getLongitude();

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            // Only the first address is used, so one result is enough.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); // Here 1 represent max location result to returned, by documents it recommended 1 to 5
            // With no address, getLocality keeps its earlier value; the coordinates above are
            // still updated.
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0); // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
                String address1 = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();

                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
                String Phone = addresses.get(0).getPhone();
                String Premises = addresses.get(0).getPremises();
                String SubAdminArea = addresses.get(0).getSubAdminArea();
                String SubLocality = addresses.get(0).getSubLocality();
                String Thoroughfare = addresses.get(0).getThoroughfare();

                // These fields are read only for logging; getLocality is derived from the
                // sub-admin area alone.
                Log.d("Rs", "getAddress:  country:" + country);
                Log.d("Rs", "getAddress:  address:" + address);
                Log.d("Rs", "getAddress:  city:" + city);
                Log.d("Rs", "getAddress:  state:" + state);
                Log.d("Rs", "getAddress:  postalCode:" + postalCode);
                Log.d("Rs", "getAddress:  knownName:" + knownName);
                Log.d("Rs", "getAddress:  Phone:" + Phone);
                Log.d("Rs", "getAddress:  Premises:" + Premises);
                Log.d("Rs", "getAddress:  SubAdminArea:" + SubAdminArea);
                Log.d("Rs", "getAddress:  SubLocality:" + SubLocality);
                Log.d("Rs", "getAddress:  Thoroughfare:" + Thoroughfare);
                String str = SubAdminArea;
                // Everything before " District" is kept. For example "Sylhet District" splits into
                // "Sylhet" plus an empty tail, so getLocality becomes "Sylhet"; a value without
                // that suffix is kept whole.
                if (str != null) {
                String[] arrOfStr = str.split(" District");
                getLocality= arrOfStr[0];
                // The apostrophe form is rewritten as "Coxs Bazar" before it is sent as
                // send_district_getLocality. The match ignores case.
                if(getLocality.equalsIgnoreCase("Cox's Bazar")){
                    getLocality="Coxs Bazar";
                }
                }
                Log.d("Rs", "getAddress:  district :" + getLocality);


            }
        } catch (IOException e) {
            e.printStackTrace();
        };

    }

    /**
     * Provider state callbacks only log; enabling or disabling a provider does not trigger a new
     * lookup.
     */
    @Override
    public void onProviderDisabled(String provider) {
        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }



    /**
     * Clears the district lists before the request, so a slow or failed response leaves the
     * district spinner with whatever it showed before until the next adapter binding.
     */
    public void Server_Result_District() {
        District_Code.clear();District_Name.clear();
        pDialog_dst = new ProgressDialog(this);
        pDialog_dst.setMessage("Sending Request..dis");
        pDialog_dst.setIndeterminate(false);
        pDialog_dst.setCancelable(true);

        pDialog_dst.show();
        Log.d("Rs Ulr_District", "api/v2/orderModuleData/govDistrict");

        // One Volley queue is shared by every request of this screen and stopped when it is
        // destroyed.
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl()+ "api/v2/orderModuleData/govDistrict", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_base", response);
                try {
                    // The dialog is dismissed before parsing, so it also closes when the response
                    // is not valid JSON. On a network error only the log runs, and the dialog
                    // stays until the user cancels it.
                    pDialog_dst.dismiss();
                    JSONArray jArr = new JSONArray(response);
                    if (jArr.length() > 0) {
                        // The placeholder row goes in first so that position 0 of the spinner maps
                        // to code "0".
                        District_Code.add("0");
                        District_Name.add("Select District");
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);
                            String Code = obj.getString("district_code");
                            String Name = obj.getString("district_name");
                            District_Code.add(Code);
                            District_Name.add(Name);
                            // Runs after every appended row, rebinding the spinner each time; the
                            // last pass binds the complete list.
                            SET_District_Name();
                        }
                    } else {
                        // With no districts, the thana and market lists are emptied too and all
                        // three spinners are rebound, so none of them keeps choices from an
                        // earlier district.
                        District_Code.clear();
                        District_Name.clear();
                        Thana_Code.clear();
                        Thana_Name.clear();
                        Market_NameData.clear();Market_IdData.clear();
                        SET_Market_Name1();
                        Toast.makeText(getApplicationContext(),"No Data Found district", Toast.LENGTH_LONG).show();
                        SET_District_Name();
                        SET_Thana_name();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("country_id", user.getCountryId() + "");
                Log.d("Rs params _District", params.toString());
                return params;
            }
            // Every request in this class sends the same ApiKey header alongside its form
            // parameters.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        // A 35000 ms timeout with Volley's default retry count of 1 and backoff multiplier of 1:
        // the first attempt waits 35 s, the retry waits 35000 + 35000 × 1 = 70 s, so a dead server
        // can take about 105 s to fail.
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }
    /**
     * Binding a new adapter usually makes the spinner report position 0 once, so the placeholder
     * row itself triggers a thana request with district code "0".
     */
    public void SET_District_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, District_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_District.setAdapter(dataAdapter);
        spinner_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selection clears the thana and market lists and rebinds both spinners before
                // asking for the new district's thanas, so no thana or market from the previous
                // district stays selectable while the request is pending.
                district_code="";district_name="";
                district_name      = District_Name.get(position);
                district_code      = District_Code.get(position);
                Thana_Code.clear();Thana_Name.clear();
                Market_NameData.clear();Market_IdData.clear();
                SET_Thana_name();
                SET_Market_Name1();
                Server_Result_Thana(district_code);
                Log.d("Rs district_code", district_code);
                Log.d("Rs district_name", district_name);

                // commit writes synchronously, so the District_*_Send values are on disk before
                // the listener returns.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("District_Code_Send", district_code);
                editor.putString("District_Name_Send", district_name);
                editor.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Thanas for the given district code. Whatever the result, the handler then calls
     * Get_SR_Setup_Market, so the market spinner switches to the user's setup markets until a
     * specific thana is chosen.
     */
    public void Server_Result_Thana(String send_district_code) {
        pDialog_tha = new ProgressDialog(this);
        pDialog_tha.setMessage("Sending Request..thana");
        pDialog_tha.setIndeterminate(false);
        pDialog_tha.setCancelable(true);

        pDialog_tha.show();
        Log.d("Rs Ulr_Thana", user.appCountry.getAppUrl()+ Ulr_Thana);
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl()+ Ulr_Thana, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_dealer res ", response);
                try {
                    pDialog_tha.dismiss();
                    // Lists are cleared in the response rather than before the request, so a
                    // second response arriving later replaces the first instead of being merged
                    // with it.
                    Thana_Code.clear();Thana_Name.clear();
                    JSONArray jArr = new JSONArray(response);
                    if (jArr.length() > 0) {
                        Thana_Code.add("0");
                        Thana_Name.add("Select Thana");

                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);

                            String Thana_Code_Get = obj.getString("Thana_Code");
                            String Thana_Name_Get = obj.getString("Thana_Name");

                            Thana_Code.add(Thana_Code_Get);
                            Thana_Name.add(Thana_Name_Get);
                            // Rebinding after each row, as with districts; only the final binding
                            // matters.
                            SET_Thana_name();
                        }
                    }else{
                        Thana_Code.clear();
                        Thana_Name.clear();
                        Toast.makeText(getApplicationContext(), "No Data Found Thana", Toast.LENGTH_LONG).show();
                        SET_Thana_name();
                    }
                    // Runs on both the filled and the empty branch, but not when the response
                    // fails to parse.
                    Get_SR_Setup_Market();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("send_district_code", send_district_code);
                params.put("country_id", user.getCountryId() + "");
                Log.e("Rs Ulr_Thana params", params.toString());
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }

    /**
     * Geo-based thana lookup run at startup. The district code is fixed at "0"; the server gets
     * the geocoded locality and the current district_name, which onCreate has just set to empty.
     */
    public void Server_Result_Thana() {
        pDialog_tha = new ProgressDialog(this);
        pDialog_tha.setMessage("Sending Request..thana");
        pDialog_tha.setIndeterminate(false);
        pDialog_tha.setCancelable(true);

        pDialog_tha.show();
        Log.e("Rs Ulr_Thana_From_Geo", user.appCountry.getAppUrl()+ Ulr_Thana_From_Geo);
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl()+ Ulr_Thana_From_Geo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_Thana_From_Geo", response);
                try {
                    pDialog_tha.dismiss();
                    Thana_Code.clear();Thana_Name.clear();
                    JSONArray jArr = new JSONArray(response);
                    if (jArr.length() > 0) {
                        Thana_Code.add("0");
                        Thana_Name.add("Select Thana");

                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);

                            String Thana_Code_Get = obj.getString("Thana_Code");
                            String Thana_Name_Get = obj.getString("Thana_Name");

                            Thana_Code.add(Thana_Code_Get);
                            Thana_Name.add(Thana_Name_Get);
                            // Uses the Geo binder, whose selection handling is the same as
                            // SET_Thana_name's.
                            SET_Thana_name_Geo();
                        }
                    }else{
                        Thana_Code.clear();
                        Thana_Name.clear();
                        Toast.makeText(getApplicationContext(), "No Data Found Thana", Toast.LENGTH_LONG).show();
                        SET_Thana_name_Geo();
                    }
                    Get_SR_Setup_Market();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sending "0" instead of a real code leaves the locality and district name as the
                // only location data in the request.
                params.put("send_district_code", "0");
                params.put("send_district_getLocality", getLocality == null ? "" : getLocality);
                params.put("send_district_Name", district_name);
                params.put("country_id", user.getCountryId() + "");
                Log.e("Rs Ulr_Thana params", params.toString());
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }

    /**
     * On selection, stores the thana, empties the market spinner, and, only for a real thana (code
     * not "0"), requests that thana's markets. Choosing the placeholder leaves the market spinner
     * empty and market_id unchanged.
     */
    public void SET_Thana_name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Thana_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_Thana.setAdapter(dataAdapter);
        spinner_Thana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                thana_name="";thana_code="";
                thana_name      = Thana_Name.get(position);
                thana_code      = Thana_Code.get(position);
                Log.d("Rs thana_code", thana_code);
                Log.d("Rs thana_name", thana_name);
                Market_NameData.clear();Market_IdData.clear();
                SET_Market_Name1();
                // Skipping code "0" avoids a market request for the "Select Thana" row, which the
                // spinner reports when the adapter is bound.
                if(!thana_code.equalsIgnoreCase("0")){
                    Server_Result_Ward(thana_code);
                }
                // The thana selection is saved under Thana_Code_Send and Thana_Name_Send even when
                // it is the placeholder.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Thana_Code_Send", thana_code);
                editor.putString("Thana_Name_Send", thana_name);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same selection behaviour as SET_Thana_name; the two differ only in which thana request fills
     * the list they display.
     */
    public void SET_Thana_name_Geo() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Thana_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_Thana.setAdapter(dataAdapter);
        spinner_Thana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                thana_name      = "";     thana_code      = "";
                thana_name      = Thana_Name.get(position);
                thana_code      = Thana_Code.get(position);
                Log.d("Rs thana_code", thana_code);
                Log.d("Rs thana_name", thana_name);
                Market_NameData.clear();Market_IdData.clear();
                SET_Market_Name1();
                if(!thana_code.equalsIgnoreCase("0")){
                    Server_Result_Ward(thana_code);
                }
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Thana_Code_Send", thana_code);
                editor.putString("Thana_Name_Send", thana_name);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Despite its name, this loads markets for a thana: it posts to Ulr_Ward and reads mktm_name
     * and mktm_code. The parameter hides the static thana_code field, so the request carries the
     * code passed in, together with the static district_code.
     */
    public void Server_Result_Ward(String thana_code) {
        pDialog_word = new ProgressDialog(this);
        pDialog_word.setMessage("Sending Request..mmm");
        pDialog_word.setIndeterminate(false);
        pDialog_word.setCancelable(true);

        pDialog_word.show();
        Log.d("Rs Ulr_Ulr_Ward Market", user.appCountry.getAppUrl()+ Ulr_Ward);
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl()+ Ulr_Ward, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_dealer res ", response);
                try {
                    // Both market lists are cleared together before refilling, keeping name i and
                    // id i paired.
                    Market_NameData.clear();Market_IdData.clear();
                    pDialog_word.dismiss();
                    JSONArray jArr = new JSONArray(response);
                    if (jArr.length() > 0) {
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);
                            String mktm_name = obj.getString("mktm_name");
                            String mktm_code = obj.getString("mktm_code");
                            Market_NameData.add(mktm_name);
                            Market_IdData.add(mktm_code);
                        }
                        // No placeholder row is added, so after rebinding the spinner selects the
                        // first real market and its listener sets market_id from it. With an empty
                        // list no selection fires and market_id stays "".
                        market_id = "";market_name = "";
                        SET_Market_Name1();
                    } else {
                        market_id = "";market_name = "";
                        SET_Market_Name1();
                        Toast.makeText(getApplicationContext(), "No Data Found market", Toast.LENGTH_LONG).show();
                        Market_NameData.clear();Market_IdData.clear();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // district_code is the static selection, which is empty when the thana came from
                // the geo lookup.
                params.put("send_district_code", district_code);
                params.put("send_thana_code", thana_code);
                params.put("country_id", user.getCountryId() + "");
                Log.e("Rs Ulr_Market params", params.toString());
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }


    /**
     * On selection, stores the ward and saves it to preferences; the selected item's text is shown
     * in white.
     */
    public void SET_Ward_name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Ward_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_ward.setAdapter(dataAdapter);
        spinner_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
               // Code and name are read at the same position of the parallel ward lists.
               ward_name = "";ward_code = "";
               ward_name      = Ward_Name.get(position);
               ward_code      = Ward_Code.get(position);
               Log.d("Rs ward_name", ward_name);
               Log.d("Rs ward_code", ward_code);

                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Ward_Code_Send", ward_code);
                editor.putString("Ward_Name_Send", ward_name);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }



    /**
     * Loads the markets set up for this employee, sending the employee id, current coordinates,
     * country and day name. It replaces the market spinner contents whenever a thana response
     * arrives.
     */
    public void Get_SR_Setup_Market() {
        // Lists are cleared before the request, so the market spinner goes empty right away if it
        // is rebound while the request is pending.
        Market_NameData.clear();Market_IdData.clear();
        pDialog1 = new ProgressDialog(this);
        pDialog1.setMessage("Please Wait !!! Sending Request...wwww");
        pDialog1.setIndeterminate(false);
        pDialog1.setCancelable(true);
        pDialog1.show();
        Log.e("Rs  User_SetUpMarket", user.appCountry.getAppUrl() + "api/v2/orderModuleData/User_SetUpMarket");
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + "api/v2/orderModuleData/User_SetUpMarket", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog1.dismiss();
                try {
                    JSONArray jArr = new JSONArray(response);
                    if (jArr.length() > 0) {

                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);
                            // These locals hide the static market_name and market_id only inside
                            // the loop; the resets after the loop target the static fields.
                            String market_name = obj.getString("market_name");
                            String market_id = obj.getString("market_id");
                            Market_NameData.add(market_name);
                            Market_IdData.add(market_id);
                        }
                        // market_id is emptied before rebinding, so a stale id from an earlier
                        // list cannot be sent; the spinner's first selection then sets it from the
                        // new list.
                        market_id = "";market_name = "";
                        SET_Market_Name();
                    } else {
                        Toast.makeText(getApplicationContext(),"No Data Found", Toast.LENGTH_LONG).show();
                        market_id = "";market_name = "";
                        SET_Market_Name();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", user.getEmpId() + "");
                params.put("geo_lat", getLatitude + "");
                params.put("geo_lon", getLongitude + "");
                params.put("country_id", user.getCountryId() + "");
                params.put("user_day_name",Day_Name_get);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }

    /**
     * Maps the selected position to a market id through the parallel lists. With an empty list no
     * selection fires and market_id keeps its last value.
     */
    public void SET_Market_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Market_NameData);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_market.setAdapter(dataAdapter);
        sp_market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                market_id="";market_name="";
                market_id      = Market_IdData.get(position);
                market_name      = Market_NameData.get(position);

                Log.d("Rs market_id", market_id);
                Log.d("Rs market_name", market_name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Behaves the same as SET_Market_Name; this one is used after clearing on district or thana
     * changes and after a thana's markets load.
     */
    public void SET_Market_Name1() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Market_NameData);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_market.setAdapter(dataAdapter);
        sp_market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                market_id = "";market_name = "";
                market_id      = Market_IdData.get(position);
                market_name      = Market_NameData.get(position);
                Log.d("Rs market_id", market_id);
                Log.d("Rs market_name", market_name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Fetches outlets of the selected market near the current coordinates and appends to the
     * adapter's lists only those not already on the saved route.
     */
    public void Get_Outlet_From_Census_Only_Market_Data() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait !!! Sending Request...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + "api/v2/orderModuleData/aroundOutlet_UsingMarket", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONArray jArr = new JSONArray(response);
                   // The counter restarts for each response and, once the loop finishes, holds the
                   // number of rows actually shown.
                   counter_on=0;
                    Location crntLoc = new Location("");
                    crntLoc.setLatitude(getLatitude);
                    crntLoc.setLongitude(getLongitude);
                    // The label shows zero while the response is processed and is overwritten with
                    // the final count once the loop ends.
                    tv_count.setText("Total Outlet Qty:" + counter_on);
                    if (jArr.length() > 0) {
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);
                            String Outlet_Code_Get = obj.getString("Outlet_Code");
                            // CheckOutletInRoute returns "1" when the outlet code is already on
                            // route get_send_Route_ID; those rows are skipped entirely. For
                            // example, 5 rows with 2 already routed give 3 list rows and "Outlet
                            // Qty:3".
                            String Checking= db.CheckOutletInRoute(get_send_Route_ID,Outlet_Code_Get);
                              if(Checking.equalsIgnoreCase("1")){
                                continue;
                            }else{
                                // The remaining fields are read only after the route check, so a
                                // skipped row may lack them without causing a JSONException.
                                String Outlet_ID_Get = obj.getString("Outlet_ID");
                                String Outlet_Name_Get   = obj.getString("Outlet_Name");
                                String Mobile_Get = obj.getString("Mobile");
                                String Market_Name_Get = obj.getString("Market_Name");
                                String Address_Get = obj.getString("Address");
                                String Lat_Get = obj.getString("Lat");
                                String Lon_Get = obj.getString("Lon");
                                String OwnerName_Get = obj.getString("OwnerName");

                                counter_on++;
                                OutLet_ID.add(Outlet_ID_Get);
                                Outlet_Code.add(Outlet_Code_Get);
                                DealerWise_Outlet_name.add(Outlet_Name_Get);
                                // Market and address are joined with "-" for display, for example
                                // "Bazar-Road 5"; this combined text is the only place the address
                                // is kept.
                                Market_Name.add(Market_Name_Get+"-"+Address_Get);
                                Outlet_Mobile.add(Mobile_Get);
                                Outlet_Lat.add(Lat_Get);
                                Outlet_Lon.add(Lon_Get);
                                OwnerName.add(OwnerName_Get);
                                // Notifying after every appended row refreshes the list as it
                                // grows; all eight lists have already received this row's entry.
                                gridViewAdapter.notifyDataSetChanged();

                            }

                        }
                    } else {
                        counter_on=0;
                        gridViewAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),"No Data Found", Toast.LENGTH_LONG).show();
                    }
                    tv_count.setText("Outlet Qty:" + counter_on);
                    // Reached only when the whole response parses; a JSONException or network
                    // error clears the rows, closes the dialog and tells the user instead.
                    pDialog.dismiss();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    showSearchFailure();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                showSearchFailure();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", user.getEmpId() + "");
                params.put("geo_lat", getLatitude + "");
                params.put("geo_lon", getLongitude + "");
                params.put("country_id", user.getCountryId() + "");
                // market_id is whatever the market spinner last selected, or "" after a market
                // list reset.
                params.put("user_market_id", market_id == null ? "" : market_id);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }


    /**
     * Same flow as the market-only lookup, but posts to the search endpoint and also sends the
     * text typed into edt_search as user_search_text.
     */
    public void Get_Outlet_From_Census_DataUsing_Market_AND_Search() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait !!! Sending Request...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + "api/v2/orderModuleData/aroundOutlet_UsingSearch", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONArray jArr = new JSONArray(response);
                   counter_on=0;
                    Location crntLoc = new Location("");
                    crntLoc.setLatitude(getLatitude);
                    crntLoc.setLongitude(getLongitude);
                    tv_count.setText("Total Outlet Qty:" + counter_on);
                    if (jArr.length() > 0) {
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject obj = jArr.getJSONObject(i);
                            String Outlet_Code_Get = obj.getString("Outlet_Code");
                            String Checking= db.CheckOutletInRoute(get_send_Route_ID,Outlet_Code_Get);
                            // Logs each code with its route check result, "1" meaning the outlet
                            // is skipped.
                            Log.d("Rs CheckOutletInRoute ", Outlet_Code_Get+"--"+Checking);
                              if(Checking.equalsIgnoreCase("1")){
                                continue;
                            }else{
                                String Outlet_ID_Get = obj.getString("Outlet_ID");
                                String Outlet_Name_Get   = obj.getString("Outlet_Name");
                                String Mobile_Get = obj.getString("Mobile");
                                String Market_Name_Get = obj.getString("Market_Name");
                                String Address_Get = obj.getString("Address");
                                String Lat_Get = obj.getString("Lat");
                                String Lon_Get = obj.getString("Lon");
                                String OwnerName_Get = obj.getString("OwnerName");

                                counter_on++;
                                OutLet_ID.add(Outlet_ID_Get);
                                Outlet_Code.add(Outlet_Code_Get);
                                DealerWise_Outlet_name.add(Outlet_Name_Get);
                                // Display text combines market name and address, as in the
                                // market-only lookup.
                                Market_Name.add(Market_Name_Get+"-"+Address_Get);
                                Outlet_Mobile.add(Mobile_Get);
                                Outlet_Lat.add(Lat_Get);
                                Outlet_Lon.add(Lon_Get);
                                OwnerName.add(OwnerName_Get);
                                gridViewAdapter.notifyDataSetChanged();

                            }

                        }
                    } else {
                       counter_on=0;
                        gridViewAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),"No Data Found", Toast.LENGTH_LONG).show();
                    }
                    tv_count.setText("Outlet Qty:" + counter_on);
                    pDialog.dismiss();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    showSearchFailure();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                showSearchFailure();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", user.getEmpId() + "");
                params.put("geo_lat", getLatitude + "");
                params.put("geo_lon", getLongitude + "");
                params.put("country_id", user.getCountryId() + "");
                params.put("user_market_id", market_id);
                // The text is read when Volley builds the request body, not when the button was
                // pressed.
                params.put("user_search_text",edt_search.getText().toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY"); return headers;}
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }





    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /** Empties the eight outlet lists that the search replies fill. */
    private void clearOutletLists() {
        OutLet_ID.clear();
        Outlet_Code.clear();
        Market_Name.clear();
        DealerWise_Outlet_name.clear();
        Outlet_Mobile.clear();
        Outlet_Lat.clear();
        Outlet_Lon.clear();
        OwnerName.clear();
    }

    private void showSearchFailure() {
        clearOutletLists();
        counter_on = 0;
        gridViewAdapter.notifyDataSetChanged();
        tv_count.setText("Outlet Qty:" + counter_on);
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "Outlet search failed", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Closes this screen; no result is passed back to the caller.
     */
    void go_list() {

        finish();
    }

    /**
     * Back goes through go_list, so leaving by back always ends with finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        go_list();
    }


}
