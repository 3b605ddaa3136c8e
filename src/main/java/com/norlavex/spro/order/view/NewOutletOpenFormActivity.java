/*
 * Collects the details of a new retail outlet and posts them to the server: local and Bangla
 * names, owner, one or two mobile numbers, local and Bangla addresses, shop category, market,
 * refrigerator and signage flags, a camera photo and the device location. onCreate reads the
 * route, ward, district and thana values saved in the "App_settings" preferences and sends two
 * Volley requests that fill the category and market spinners. It also starts location updates,
 * either directly or after a runtime-permission round trip. The camera result saves the outlet
 * photo and records its local and server paths. Submit validates the fields, hands the photo to
 * ImageModel and posts one JSON record. On success it writes the returned outlet into the local
 * route table and preferences, triggers an upload sync and closes. Spinner listeners, checkbox
 * listeners, location callbacks and the camera result all write into shared static fields, and
 * submit reads those fields at send time.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.ImageModel;
import com.norlavex.spro.order.Check;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOutletOpenFormActivity extends AppCompatActivity implements LocationListener {
    /**
     * Request code for the outlet photo. onActivityResult uses it to tell this capture apart from
     * the one started by Get_Po_image with CAMERA_REQUEST.
     */
    private static final int CAMERA_REQUEST1 = 188;
    private static final int CAMERA_REQUEST = 1880;
    public EditText tv2;
    public EditText tv3;
    public EditText tv6;
    public EditText Address_BN;
    public EditText Outlet_name_BN;
    Spinner sp_District;
    Spinner sp_Thana;
    public EditText tv7;
    Spinner sp_Market;
    public EditText tv10;
    Spinner SP_Shop_Category;
    Spinner SP_Shop_SUB_Category;
    public static TextView outlet_Code;
    public static TextView TextView_Location;
    public EditText tv1;
    public static int Mobile_no;
    public EditText tv4;
    public EditText tv5;
    public EditText tv55;
    public EditText tv8, tv9;
    /**
     * These are static, so they belong to the class rather than to one screen. A value set by an
     * earlier instance of this activity stays until it is reassigned.
     */
    public static String New_Outlet_ID, District_Name_Send, District_Code_Send,
            Thana_Name_Send, Thana_Code_Send, Ward_Name_Send, Ward_Code_Send;
    public static String Shop_sub_Category_name, Shop_Sub_Category_id;
    /**
     * District_id, District_name, Thana_id and Thana_name are first loaded from preferences in
     * onCreate. Only the district and thana spinner listeners replace them. Market_id is cleared
     * in onCreate; Market_id and Market_name are otherwise set only by the market spinner listener.
     */
    public static String Sr_ID, District_id, District_name,
            Thana_id, Thana_name, Market_id,
            Market_name, Company, Route_Name, Region_Id, Zone_Id;
    /**
     * CHK_Shop_Refrigerator and CHK_Shop_Signing always hold "Yes" or "No". outlet_Location holds
     * "latitude,longitude". file_path_ot and image_server_path_ot are set by the outlet-photo
     * camera result and read by Submit_data_Open_Outlet.
     */
    public static String get_Route_ID, Shop_Category_name, Shop_Category_id,
            OUTLET_CODE, company_ID, outle_image, get_SR_Day,
            location, outlet_Location, outlet_id, outlet_name, CHK_Shop_Signing,
            CHK_Shop_Refrigerator, get_send_Route_ID, po_image, Route_id,
            Outlet_image, image_server_path_ot, file_path_ot,
            SR_Group_ID, Address, Base_Code, Base_Name;
    /**
     * These are the last known fixes read when location starts. The GPS fix takes priority over
     * the network fix.
     */
    public static Location NetworkLocation, gpsLocation;
    public static int achiv, rest_trg, T_Target;
    public static LocationManager locationManager;
    /**
     * Both preference handles open the same "App_settings" file, so a value written through one
     * can be read through the other.
     */
    SharedPreferences appData;
    SharedPreferences appData1;
    Button btn_sub, btn_outlet_img ;
    /**
     * These are relative endpoint paths. Each request appends one to user.appCountry.getAppUrl().
     */
    private final String Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory";
    private final String Ulr_Find_District = "api/v2/orderModuleData/market";
    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleDataUAE/outletSave";
    /**
     * The name and ID lists are parallel: the entry at index i of a name list belongs to the entry
     * at index i of its ID list. A spinner position therefore indexes both lists.
     */
    public ArrayList<String> Shop_Category_Name = new ArrayList<String>();
    public ArrayList<String> Shop_Category_ID = new ArrayList<String>();
    public ArrayList<String> Shop_Near_Code = new ArrayList<String>();
    public ArrayList<String> Shop_Near_Location_Name = new ArrayList<String>();
    public ArrayList<String> District_Name = new ArrayList<String>();
    public ArrayList<String> District_ID = new ArrayList<String>();
    public ArrayList<String> Thana_Name = new ArrayList<String>();
    public ArrayList<String> Thana_ID = new ArrayList<String>();
    public ArrayList<String> District_Name1 = new ArrayList<String>();
    public ArrayList<String> District_ID1 = new ArrayList<String>();
    public ArrayList<String> Thana_Name1 = new ArrayList<String>();
    public ArrayList<String> Thana_ID1 = new ArrayList<String>();
    /**
     * After a non-empty market response, index 0 of Market_Name and Market_ID holds the
     * placeholder "Select Market Name" with ID "0".
     */
    public ArrayList<String> Market_Name = new ArrayList<String>();
    public ArrayList<String> Market_ID = new ArrayList<String>();
    public ArrayList<String> Market_Code = new ArrayList<String>();
    public ArrayList<String> Zone_ID = new ArrayList<String>();
    public ArrayList<String> Region_ID = new ArrayList<String>();
    public ArrayList<String> Zone_ID1 = new ArrayList<String>();
    public ArrayList<String> Region_ID1 = new ArrayList<String>();
    Check check;
    public static CheckBox ch_refrigerator, ch_Sining;
    ArrayAdapter dataAdapter;
    Button button_Counter;
    Button button_Verify;
    public static Button button_Scan;
    public static Button button_Check;
    Button po_img_btn;
    /**
     * The market load and the submit both assign this one dialog field. The later assignment
     * replaces the reference that the earlier callbacks dismiss.
     */
    private ProgressDialog pDialog;
    private RequestQueue mQueue;
    private Uri filePath;
    /**
     * validateInputField treats a non-null drawable on imageView_outlet as proof that a photo was
     * taken. The drawable is set by the outlet-photo camera result.
     */
    private static ImageView imageView_po, imageView_outlet;
    public static final String UPLOAD_URL = "http://upload.example/ImageUpload/upload.php";
    public static final String UPLOAD_KEY = "image";
    public static final String TAG = "MY MESSAGE";
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    public User user;
    DBHandler db;
    /**
     * Request code passed when the location settings screen is opened from showSettingsAlert().
     */
    private static final int GPS_REQUEST = 100;
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    public static String Market_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_outlet_open_form);
        // appData and appData1 are two handles to the same preference file.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        appData1 = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());

        imageView_outlet = (ImageView) findViewById(R.id.outlet_picture);
        sp_Market = (Spinner) findViewById(R.id.sp_Market);
        SP_Shop_Category = (Spinner) findViewById(R.id.sp_Category_Shop);
        tv1 = (EditText) findViewById(R.id.edtName);
        Outlet_name_BN = (EditText) findViewById(R.id.edtOutletNameBn);
        tv4 = (EditText) findViewById(R.id.edtOwnerName);
        tv5 = (EditText) findViewById(R.id.edtMobile);
        tv55 = (EditText) findViewById(R.id.edtMobile2);
        tv6 = (EditText) findViewById(R.id.edtAddress);
        Address_BN = (EditText) findViewById(R.id.edtAddressBn);

        // The flags are set to "No" before the listeners are attached, so a checkbox the user
        // never touches is submitted as "No". This also resets a static value left by an earlier
        // instance.
        CHK_Shop_Refrigerator = "No";
        OUTLET_CODE = "";
        ch_refrigerator = (CheckBox) findViewById(R.id.checkBox_Refrigerator);
        // Each toggle rewrites the static flag and shows a centred toast with the new value ("Yes"
        // or "No").
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Refrigerator = "Yes";
                } else {
                    CHK_Shop_Refrigerator = "No";
                }
                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Refrigerator, Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(toastView);
                toast.show();
            }
        });


        // Same default-then-listen pattern as the refrigerator flag.
        CHK_Shop_Signing = "No";
        ch_Sining = (CheckBox) findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Signing = "Yes";
                } else {
                    CHK_Shop_Signing = "No";
                }
                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Signing, Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(toastView);
                toast.show();
            }
        });

        btn_sub = (Button) findViewById(R.id.button_submit_new_outlet);
        // The submit button runs the whole validate-and-send chain in submitForm.
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        btn_outlet_img = (Button) findViewById(R.id.Outlet_image);
        // Starts the camera for the outlet photo. The result arrives in onActivityResult under
        // CAMERA_REQUEST1.
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Get_Outlet_image();
            }
        });

        // This route ID is sent with the outlet and used as the route for the local insert after
        // success. It is "" if the key was never saved.
        get_Route_ID = appData1.getString("New_send_Route_ID", "");
        try {
            // Appending "" turns the employee ID into the string used in the request and in the
            // photo file name.
            Sr_ID = user.getEmpId() + "";
            SR_Group_ID = appData1.getString("Send_SR_Group_ID", "");

            // These are the district, thana and ward values saved in preferences, "" when absent.
            // Submit_data_Open_Outlet sends them unless a district or thana spinner listener
            // replaces them.
            District_id = appData.getString("District_Code_Send", "");
            District_name = appData.getString("District_Name_Send", "");
            Thana_id = appData.getString("Thana_Code_Send", "");
            Thana_name = appData.getString("Thana_Name_Send", "");
            Ward_Code_Send = appData.getString("Ward_Code_Send", "");
            Ward_Name_Send = appData.getString("Ward_Name_Send", "");
            Log.d("Rs Ward_Code_Send", Ward_Code_Send);
            Log.d("Rs Ward_Name_Send", Ward_Name_Send);

            // Both server calls are asynchronous. onCreate carries on at once, and the spinners
            // fill only when the responses arrive.
            Server_Result_SP_Shop_Category();

            // The market lists are emptied so the response handler starts from an empty list and
            // adds its placeholder at index 0.
            Market_ID.clear();
            Market_Name.clear();
            Market_id = null;
            Server_Result_District();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The location view must be bound before the location code below runs, because
        // onLocationChanged writes to it straight away.
        TextView_Location = (TextView) findViewById(R.id.tvLocation);


        // On Android 6.0 and later the permissions are granted at run time. If all six are already
        // held, location starts now. Otherwise the request dialog is shown and entranceMainScreen
        // runs from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();
            }
        } else {
            // Before Android 6.0, permissions are granted at install, so location starts without a
            // check.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // A minimum time of 1 ms and a minimum distance of 0 ask for every update the provider
            // delivers. Each update calls onLocationChanged and overwrites outlet_Location.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

            // The cached fixes are read so a location is shown before any live update arrives. The
            // GPS fix is preferred over the network fix.
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();

                String strLatitude = Double.toString(latitude);
                String strlongitude = Double.toString(longitude);

                Toast.makeText(NewOutletOpenFormActivity.this, "Mobile Location (22GPS): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = strLatitude + "," + strlongitude;
                // Calling the listener directly puts the cached fix into the location text view
                // immediately.
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();

                String strLatitude = Double.toString(latitude);
                String strlongitude = Double.toString(longitude);

                Toast.makeText(NewOutletOpenFormActivity.this, "Mobile Location (22NTW): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = strLatitude + "," + strlongitude;
                onLocationChanged(NetworkLocation);
            } else {
                // Neither provider has a cached fix, so the user is offered the location settings
                // screen.
                Toast.makeText(this, "22 GPS nnnn", Toast.LENGTH_LONG).show();
                showSettingsAlert();
            }
        }
    }

    /**
     * Asks for all six permissions in one system dialog under request code 1. The answer arrives
     * in onRequestPermissionsResult.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(NewOutletOpenFormActivity.this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    /**
     * Location starts once fine location (result 2) is granted. Any denial among the six shows
     * "Permission Denied".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // An empty result array, which happens when the request is interrupted, leaves
                // everything unchanged.
                if (grantResults.length > 0) {
                    boolean isCamera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean Internet = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean Network = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_FINE_LOCATION = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_EXTERNAL_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        entranceMainScreen();
                    }
                    if (!(Internet && Network && ACCESS_FINE_LOCATION && isCamera && READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when all six permissions are granted, and false if any one is missing.
     */
    public boolean checkPermission() {
        int result1 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.INTERNET);
        int result2 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.ACCESS_NETWORK_STATE);
        int result3 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int result4 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.CAMERA);
        int result5 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result6 = ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED && result5 == PackageManager.PERMISSION_GRANTED && result6 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog cannot be cancelled and has only a Settings button, so the user can leave it only
     * by opening the location settings screen.
     */
    public void showSettingsAlert() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialog.setTitle("GPS SETTINGS");
        alertDialog.setMessage("GPS is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, GPS_REQUEST);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * This is reached from onCreate and from the permission callback. It checks fine location again
     * on Android 6.0 and later, so it never registers for location without it. Any exception
     * from the location manager is only logged.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(NewOutletOpenFormActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    // The GPS fix is used first, then the network fix, then the settings dialog if
                    // both are null. This is the same order onCreate uses.
                    if (gpsLocation != null) {
                        double latitude = gpsLocation.getLatitude();
                        double longitude = gpsLocation.getLongitude();
                        String strLatitude = Double.toString(latitude);
                        String strlongitude = Double.toString(longitude);
                        outlet_Location = "";
                        outlet_Location = strLatitude + "," + strlongitude;
                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        double latitude = NetworkLocation.getLatitude();
                        double longitude = NetworkLocation.getLongitude();
                        String strLatitude = Double.toString(latitude);
                        String strlongitude = Double.toString(longitude);
                        outlet_Location = "";
                        outlet_Location = strLatitude + "," + strlongitude;
                        onLocationChanged(NetworkLocation);
                    } else {
                        showSettingsAlert();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String strLatitude = Double.toString(latitude);
                String strlongitude = Double.toString(longitude);
                outlet_Location = "";
                outlet_Location = strLatitude + "," + strlongitude;
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String strLatitude = Double.toString(latitude);
                String strlongitude = Double.toString(longitude);
                outlet_Location = "";
                outlet_Location = strLatitude + "," + strlongitude;
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert();
            }
        }
    }


    /**
     * The fix is stored as latitude and longitude joined by a comma. For example, 23.81 and 90.41
     * become "23.81,90.41". Submit reads outlet_Location when it builds the request, so the most
     * recent fix is the one sent.
     */
    @Override
    public void onLocationChanged(Location location) {
        outlet_Location = location.getLatitude() + "," + location.getLongitude();

        TextView_Location.setText(outlet_Location);
    }

    /**
     * The provider state callbacks only log and do not change the stored location.
     */
    @Override
    public void onProviderDisabled(String arg0) {
        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String arg0) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }

    /**
     * A cancellable version of the settings prompt that names the provider in its title. It opens
     * the settings screen without waiting for a result.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(provider + " SETTINGS");
        alert.setMessage(provider + " is not enabled! Want to go to settings menu?");
        alert.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alert.show();
    }

    /**
     * Loads the shop categories for user.getCountryId(). The POST sends "country_id" as a form
     * field and an ApiKey header. It expects a JSON array of objects with "Category_Code" and
     * "Category_Name", which are appended to the two parallel category lists.
     */
    public void Server_Result_SP_Shop_Category() {
        // The lists are emptied first so a repeated call does not append duplicates.
        Shop_Category_ID.clear();
        Shop_Category_Name.clear();
        RequestQueue requestQueue = queue();
        StringRequest studentRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_SP_Shop_Category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Ulr_SP_Shop_Category  ", Ulr_SP_Shop_Category);
                        Log.d("Rs SP_Shop_Category ", response);
                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonchild = jsonArray.getJSONObject(i);
                                Shop_Category_ID.add(jsonchild.getString("Category_Code"));
                                Shop_Category_Name.add(jsonchild.getString("Category_Name"));
                                // The selection is reset to empty for every element. Until the
                                // category spinner listener fires, Shop_Category_id is sent as "".
                                Shop_Category_id = "";
                                Shop_Category_name = "";
                                // The adapter is rebuilt for each element. After the last one the
                                // spinner shows the full list.
                                SET_Category_Shop_Name();
                            }
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            // A network failure is only logged, and the category spinner stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("country_id", user.getCountryId()+"");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // The timeout is 35000 ms with 1 retry and a backoff multiplier of 1. Volley grows the
        // timeout by timeout × multiplier, so the retry waits 70000 ms.
        studentRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                1,
                1f));
        requestQueue.add(studentRequest);
    }

    /**
     * Binds the category names to the spinner. The listener uses the selected position to read the
     * same index from both the name list and the ID list.
     */
    public void SET_Category_Shop_Name() {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Shop_Category_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_Shop_Category.setAdapter(dataAdapter);
        SP_Shop_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Shop_Category_name = Shop_Category_Name.get(position);
                Shop_Category_id = Shop_Category_ID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }


    /**
     * Checks run in this order: a market chosen other than the placeholder, Market_id set, all
     * input fields valid, internet available. The first check that fails stops the submit.
     */
    private void submitForm() {
        if (validate_sp_Market()) {
            if (!validate_sp_Market1()) {
                Toast.makeText(this, "No Market Select !!!!!", Toast.LENGTH_SHORT).show();
            } else {
                if (validateInputField()) {
                    check = new Check(this);
                    if (check.isConnectedToInternet()) {
                        // The button is disabled before sending so a second tap cannot post the
                        // same outlet while the request is running.
                        btn_sub.setEnabled(false);
                        Submit_data_Open_Outlet();
                    } else {
                        Dialog();
                    }
                }
            }
        }
    }

    /**
     * Fails and opens the dropdown when the selected item is the placeholder text. Opening the
     * dropdown prompts the user to choose.
     */
    private boolean validate_sp_District() {
        if (sp_District.getSelectedItem() == "Select District Name") {
            sp_District.performClick();
            return false;
        }
        return true;
    }

    /**
     * Same placeholder check as the district spinner, for the thana spinner.
     */
    private boolean validate_sp_Thana() {
        if (sp_Thana.getSelectedItem() == "Select Thana Name") {
            sp_Thana.performClick();
            return false;
        }
        return true;
    }

    /**
     * Opens the market dropdown and fails while "Select Market Name" is selected. An empty spinner
     * has no selected item and passes this check.
     */
    private boolean validate_sp_Market() {
        if (sp_Market.getSelectedItem() == "Select Market Name") {
            sp_Market.performClick();
            return false;
        }

        return true;
    }

    /**
     * Market_id is null until the market spinner listener fires at least once in this screen,
     * because onCreate clears it. Any selection, even the placeholder with ID "0", makes it
     * non-null.
     */
    private boolean validate_sp_Market1() {
        if (Market_id == null) {
            sp_Market.performClick();
            return false;
        }

        return true;
    }

    /**
     * Fields are checked in screen order and the first failure stops the check. The failing field
     * gets an error mark and focus. A photo is also required.
     */
    private boolean validateInputField() {

        if (tv1.getText().toString().trim().isEmpty()) {
            tv1.setError("Enter Outlet Name");
            requestFocus(tv1);
            return false;
        }
        if (Outlet_name_BN.getText().toString().trim().isEmpty()) {
            Outlet_name_BN.setError("দোকানের নাম লিখুন");
            requestFocus(Outlet_name_BN);
            return false;
        }

        if (tv4.getText().toString().trim().isEmpty()) {
            tv4.setError("Enter Owner Name");
            requestFocus(tv4);
            return false;
        }


        // The number must be at least 11 characters after trimming. A 10-character entry fails and
        // an 11-character one passes.
        if (tv5.getText().toString().trim().length() < 11) {
            tv5.setError("Enter Correct Mobile No");
            requestFocus(tv5);
            return false;
        }

        // The second mobile number is optional, but must be complete when given
        if (!tv55.getText().toString().equals("") && tv55.getText().toString().trim().length() < 11) {
            tv55.setError("Enter Correct Mobile No");
            requestFocus(tv55);
            return false;
        }

        if (tv6.getText().toString().trim().isEmpty()) {
            tv6.setError("Enter Address");
            requestFocus(tv6);
            return false;
        }
        if (Address_BN.getText().toString().trim().isEmpty()) {
            Address_BN.setError("দোকানের ঠিকানা লিখুন");
            requestFocus(Address_BN);
            return false;
        }


        // The outlet image view has a drawable only after the outlet-photo camera result sets its
        // bitmap.
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * The soft keyboard is forced visible only when the view actually accepts focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Tells the user there is no internet connection. Its OK button has an empty listener, so
     * tapping it just closes the dialog.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);
        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("You Have Not Internet " + "Connection!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);
        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Ok" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Loads the market list for Ward_Code_Send and the user's country. A progress dialog is shown
     * while it runs and is cancellable, so the user can close it.
     */
    public void Server_Result_District() {
        pDialog = new ProgressDialog(NewOutletOpenFormActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue requestQueue = queue();
        StringRequest studentRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_Find_District,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs District res ", response);
                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            // The placeholder goes in at index 0 with ID "0", ahead of the server
                            // rows, so validate_sp_Market can detect that no real market was
                            // chosen.
                            Market_Name.add("Select Market Name");
                            Market_ID.add("0");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonchild = jsonArray.getJSONObject(i);
                                    Market_ID.add(jsonchild.getString("market_id"));
                                    Market_Name.add(jsonchild.getString("market_name"));
                                    // The adapter is rebuilt and the progress dialog is dismissed
                                    // for every element. After the last one the spinner shows the
                                    // placeholder followed by every market.
                                    SET_Market_Name();
                                    pDialog.dismiss();


                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                                Market_ID.clear();
                                Market_Name.clear();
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

                Map<String, String> params = new HashMap<>();
                // The ward code comes from preferences in onCreate and is "" when none was saved.
                params.put("Ward_Code_Send", Ward_Code_Send);
                params.put("country_id", user.getCountryId()+"");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // Same policy as the category request: 35000 ms for the first attempt and 70000 ms for the
        // one retry.
        studentRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                1,
                1f));
        requestQueue.add(studentRequest);

    }

    /**
     * Binds District_Name1 and reads the ID at the same position from District_ID1. The lists
     * without the 1 suffix are not used here.
     */
    public void SET_District_Name() {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, District_Name1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_District.setAdapter(dataAdapter);
        sp_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                District_name = "";
                District_id = "";
                District_name = District_Name1.get(position);
                District_id = District_ID1.get(position);
                Log.e(" Rs dist_id ", "District_id >" + District_id);
                Log.e(" Rs dist_name ", "District_name >" + District_name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Binds Thana_Name1 and reads the ID at the same position from Thana_ID1. A selection
     * overwrites the thana values loaded from preferences.
     */
    public void SET_Thana_Name() {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Thana_Name1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_Thana.setAdapter(dataAdapter);
        sp_Thana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Thana_name = "";
                Thana_id = "";
                Thana_name = Thana_Name1.get(position);
                Thana_id = Thana_ID1.get(position);
                Log.e(" Rs thna_id ", "Thana_id >" + Thana_id);
                Log.e(" Rs thana_name ", "Thana_name >" + Thana_name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Binds the market names. Each selection copies the name and the ID at the same position, so
     * the placeholder yields "Select Market Name" and "0".
     */
    public void SET_Market_Name() {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Market_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_Market.setAdapter(dataAdapter);

        sp_Market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Market_id = "";
                Market_name = "";
                Market_name = Market_Name.get(position);
                Market_id = Market_ID.get(position);
                Log.e(" Rs Market_name ", "Market_name >" + Market_name);
                Log.e(" Rs Market_id ", "Market_id >" + Market_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * The capture intent has no output URI, so the camera app returns only a small bitmap in the
     * "data" extra. The result arrives under CAMERA_REQUEST.
     */
    public void Get_Po_image() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent callCameraApplicationIntent = new Intent();
            callCameraApplicationIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For this capture the bitmap is shown, encoded at JPEG quality 100, and stored as Base64
        // text in po_image. A second encoding is written to "po_img.jpg" under ".sss" on external
        // storage, replacing any earlier file of that name.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            //in case of photo capture using camera
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_po.setImageBitmap(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            po_image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);


            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard + File.separator + "/.sss" + File.separator);
            dir.mkdir();
            File file = new File(dir, "po_img.jpg");

            try {

                dir.createNewFile();
                FileOutputStream fo = new FileOutputStream(file);
                fo.write(byteArrayOutputStream.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // For the outlet capture the thumbnail is shown, which also satisfies the photo check in
        // validateInputField. It is then saved as a JPEG under "CustomMergeImage" on external
        // storage.
        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df1 = new SimpleDateFormat("HHmmss");
            String dateTime1 = df1.format(Calendar.getInstance().getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currDate = sdf.format(c.getTime());

            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard, "/CustomMergeImage/");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The name is the time as HHmmss, then Sr_ID, then "ot.jpg". For example, 14:05:09
            // with Sr_ID "512" gives "140509512ot.jpg". Two photos in the same second share a
            // name, and the second replaces the first.
            String image_name = dateTime1 + Sr_ID + "ot.jpg";
            Log.e(" Rs dateTime1 ", dateTime1 + "\n" + Sr_ID);
            Log.e(" Rs currDate ", currDate + "\n" + Sr_ID);

            String filepath = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";


            File file = new File(filepath, image_name);
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageDrawable(null);
                Toast.makeText(this, "Outlet image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }


            // The local path is later passed to ImageModel.saveImage by Submit_data_Open_Outlet.
            file_path_ot = file.getAbsolutePath();

            // The server path is built from the same image folder, date and "outlet" parts that
            // the submit passes to saveImage, with the file name added. This value is sent as
            // Outlet_Image.
            image_server_path_ot = user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/" + "outlet" + "/" + image_name;

            Log.e(" Rs file_path_ot ", file_path_ot);
            Log.e(" Rs image_server_path_ot ", image_server_path_ot);


        }
    }

    /**
     * Starts the camera for the outlet photo under CAMERA_REQUEST1, or shows a toast if the device
     * reports no camera.
     */
    public void Get_Outlet_image() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent callCameraApplicationIntent = new Intent();
            callCameraApplicationIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First gives the local photo and its dated server folder to ImageModel. It then builds one
     * record from the form fields and shared values, wraps it in a one-element JSON array, and
     * posts it as the "data_Open_New_Outlet" form field. All values are read here, so edits made
     * after this point do not change the request.
     */
    public void Submit_data_Open_Outlet() {
        HashMap<String, String> jsonordermap = new HashMap<String, String>();

        // file_path_ot and the folder come from the outlet camera result and from the same
        // folder-and-date construction used there.
        new ImageModel(getContentResolver()).saveImage(file_path_ot, user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/" + "outlet");


        jsonordermap.put("up_emp_id", Sr_ID);
        jsonordermap.put("District_ID", District_id);
        jsonordermap.put("District_Name", District_name);
        jsonordermap.put("Thana_ID", Thana_id);
        jsonordermap.put("Thana_Name", Thana_name);
        jsonordermap.put("Market_ID", Market_id);
        jsonordermap.put("Market_Name", Market_name);
        jsonordermap.put("Ward_Code_Send", Ward_Code_Send);
        jsonordermap.put("Ward_Name_Send", Ward_Name_Send);
        jsonordermap.put("Outlet_Name", tv1.getText().toString());
        jsonordermap.put("Outlet_Name_BN", Outlet_name_BN.getText().toString());
        jsonordermap.put("Route_ID", get_Route_ID);
        jsonordermap.put("owner_name", tv4.getText().toString());
        jsonordermap.put("Mobile_No", tv5.getText().toString());
        jsonordermap.put("Mobile_No_2", tv55.getText().toString());
        // The most recent fix recorded by onLocationChanged is sent. The value stays unchanged if
        // no fix has arrived since the field was last set.
        jsonordermap.put("Location", outlet_Location);
        jsonordermap.put("Shop_Category_id", Shop_Category_id);
        jsonordermap.put("Refrigerator", CHK_Shop_Refrigerator);
        jsonordermap.put("ShopSining", CHK_Shop_Signing);
        jsonordermap.put("Outlet_Image", image_server_path_ot);
        jsonordermap.put("Address", tv6.getText().toString());
        jsonordermap.put("Address_BN", Address_BN.getText().toString());
        jsonordermap.put("country_id", user.getCountryId() + "");

        JSONObject jsonlogin = new JSONObject(jsonordermap);
        // The server receives an array even though only one outlet is sent.
        final JSONArray damageList = new JSONArray().put(jsonlogin);
        Log.e("AAAA damageList", damageList.toString() + "");
        Log.e("AAAA outlet_Location", outlet_Location + "");


        pDialog = new ProgressDialog(NewOutletOpenFormActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue requestQueue = queue();
        Log.e("Rs Ull_Open_OutLet_Submit", user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit);
        StringRequest studentRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Open_OutLet", response);
                        int checkJson = 0;
                        try {

                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response);
                            // "success" must be 1 for the outlet to be accepted. Any other value
                            // only shows the server's "message". A missing key raises
                            // JSONException, which is logged and lets the user submit again unless
                            // the server already reported the outlet saved.
                            checkJson = jsonObject.getInt("success");
                            String message = jsonObject.getString("message");
                            if (checkJson == 1) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();

                                String outlet_id = jsonObject.getString("Outlet_ID");
                                String outlet_code = jsonObject.getString("Outlet_Code");
                                String outlet_name = jsonObject.getString("Outlet_Name");
                                String outlet_address = jsonObject.getString("Outlet_Address");
                                String owner_name = jsonObject.getString("Owner_Name");
                                String outlet_mobile_no = jsonObject.getString("Mobile_No");
                                String outlet_serial = jsonObject.getString("outlet_serial");
                                String geo_lat = jsonObject.getString("geo_lat");
                                String geo_lon = jsonObject.getString("geo_lon");

                                // The returned outlet ID is passed both as the first and as the
                                // third argument. The outlet is filed under the route from
                                // preferences and SR_Group_ID, and the inserted result is logged.
                                Log.d("Rs ii", "" + db.Insert_Outlet_In_Route(outlet_id, get_Route_ID, outlet_id, outlet_name, owner_name, SR_Group_ID, outlet_mobile_no, outlet_address, outlet_code, outlet_serial, geo_lat, geo_lon));

                                // The new outlet's details are saved under the "Check_" keys with
                                // distance "0". Latitude and longitude go to "Check_Outlet_lat"
                                // and "Outlet_Outlet_lon".
                                SharedPreferences.Editor edt = appData1.edit();
                                edt.putString("Check_OutLet_Id", outlet_id);
                                edt.putString("Check_Outlet_Code", outlet_code);
                                edt.putString("Check_Outlet_name", outlet_name);
                                edt.putString("Check_Outlet_Owner_Name", owner_name);
                                edt.putString("Check_Outlet_market_name", outlet_address);
                                edt.putString("Check_outlet_mobile", outlet_mobile_no);
                                edt.putString("Check_Outlet_lat", geo_lat);
                                edt.putString("Outlet_Outlet_lon", geo_lon);
                                edt.putString("Outlet_Outlet_distance", "0");
                                // commit writes synchronously, so the values are stored before
                                // clearField finishes the activity.
                                edt.commit();

                                clearField();
                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();
                                btn_sub.setEnabled(true);
                            }


                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            pDialog.dismiss();
                            btn_sub.setEnabled(checkJson != 1);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                btn_sub.setEnabled(true);
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params1 = new HashMap<>();
                params1.put("data_Open_New_Outlet", damageList.toString());
                params1.put("country_id", user.getCountryId()+"");
                Log.e("Rs login_error", params1.toString());
                return params1;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // The timeout is 90000 ms with Volley's default retry count of 1 and backoff multiplier of
        // 1, so a retry waits 180000 ms.
        studentRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(studentRequest);
    }

    /**
     * Requests an "up" sync and closes the screen. The statements after finish() still run,
     * because finish only schedules the close. Resetting the static flags to "No" means the next
     * instance does not start with this outlet's values.
     */
    void clearField() {
        SyncUtils.TriggerRefresh("up");
        finish();

        tv1.setText("");
        tv55.setText("");
        outle_image = "";
        Bitmap por = null;
        imageView_outlet.setImageBitmap(por);
        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator = "No";
        CHK_Shop_Signing = "No";
    }

    /**
     * Confirmation dialog: the Yes button finishes the activity, while No has no case in the
     * switch and only closes the dialog. The message includes the static Company value.
     */
    private void Dialog_logout() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(22);
        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Are You Want to Logout From " + Company + " Outlet Census!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);
        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Yes" + "<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>" + "No" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Keeps the default back behaviour, which closes the screen without submitting.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue queue() {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        return mQueue;
    }
}
