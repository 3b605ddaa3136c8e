/*
 * Collects the details of a new outlet on one form and posts them to the server as a single JSON
 * record. The form takes names, owner, phone numbers, address, market, shop category, refrigerator
 * and signing flags, a location fix and a camera photo. onCreate binds the views and reads ward
 * and route values from the "App_settings" preferences. It then starts two Volley POSTs that fill
 * parallel name and ID lists behind the market and category spinners, and starts location updates
 * once permissions allow. Spinner listeners, checkbox listeners, the location callback and the
 * camera result write static fields such as Market_id, Shop_Category_id, outlet_Location, the
 * Yes/No flags and the image paths, and Submit_data_Open_Outlet reads them later, so submission
 * only carries what those callbacks have already stored. On a successful save the activity
 * triggers an "up" sync and finishes.
 */
package com.norlavex.spro.orderUAE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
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
import com.norlavex.spro.common.utility.DialogManager;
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

/**
 * Implements LocationListener so that the activity itself is registered with LocationManager and
 * receives every GPS and network fix through onLocationChanged.
 */
public class NewOutletOpenFormActivityUae extends AppCompatActivity implements LocationListener {
    DBHandler db;
    Check check;
    Button btn_sub, btn_outlet_img, po_img_btn, button_Verify, button_Counter;
    /**
     * Static UI references and values live on the class, not the instance, so they keep their last
     * values from one opening of this screen to the next until something overwrites them.
     */
    public static Button button_Check, button_Scan;
    public static CheckBox ch_refrigerator;
    public static CheckBox ch_Sining;
    public EditText tv1, Outlet_name_BN, tv2, tv3, tv4, tv5, tv55, tv6, tv7, tv8, tv9, tv10, Address_BN;
    /**
     * Holds the text "Yes" or "No" that is sent as Refrigerator. onCreate sets it to "No" and the
     * checkbox listener keeps it in step with the box.
     */
    public static String CHK_Shop_Refrigerator;
    public static String CHK_Shop_Signing;
    public static String outle_image;
    public static String OUTLET_CODE;
    public static String outlet_id, outlet_name, get_Route_ID, Sr_ID;
    public static String get_send_Route_ID;
    /**
     * Two distinct request codes let onActivityResult tell an outlet photo (CAMERA_REQUEST1) from
     * a PO photo (CAMERA_REQUEST).
     */
    private static final int CAMERA_REQUEST1 = 188;
    private static final int CAMERA_REQUEST = 1880;
    private static ImageView imageView_outlet;
    private static ImageView imageView_po;
    private ProgressDialog pDialog;
    private Bitmap bitmap1, bitmap2;
    private Uri filePath;
    SharedPreferences appData;
    SharedPreferences appData1;
    private static final int GPS_REQUEST = 100;
    public static final String UPLOAD_URL = "http://imagehost.example/ImageUpload/upload.php";
    public static final String UPLOAD_KEY = "image";
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    public static final String TAG = "MY MESSAGE";
    /**
     * Relative path. Every request appends it to user.appCountry.getAppUrl(), so the host depends
     * on the user's country settings.
     */
    private final String Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory";

    public static String SR_Group_ID;
    public static String District_Code_Send, District_Name_Send, Thana_Code_Send, Thana_Name_Send, Route_id, Route_Name;
    public static String Ward_Code_Send, Ward_Name_Send, Market_name, Market_id, Market_code;
    public static String Zone_Id, Region_Id;
    public static String Base_Name, Base_Code, company_ID, Company;
    public static TextView outlet_Code;
    public static TextView TextView_Location;
    public static LocationManager locationManager;
    /**
     * Last known fixes read when updates start. They seed outlet_Location before the first live
     * update arrives.
     */
    public static Location NetworkLocation, gpsLocation;
    public static int T_Target, achiv, rest_trg, Mobile_no;
    /**
     * Always formatted as "latitude,longitude" and replaced by every new fix. The latest value is
     * what gets submitted as Location.
     */
    public static String outlet_Location;
    public static String location;
    public static String Shop_Category_name, Shop_Category_id, Shop_sub_Category_name, Shop_Sub_Category_id, Address;

    Spinner SP_Shop_Category, SP_Shop_SUB_Category, sp_District, sp_Thana, sp_Market;

    /**
     * Shop_Category_Name and Shop_Category_ID are parallel lists: index i in one belongs to index
     * i in the other, and the spinner position is used to read both.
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
     * Market_Name and Market_ID are parallel in the same way. After a non-empty market response,
     * index 0 holds the placeholder row and its ID "0".
     */
    public ArrayList<String> Market_Name = new ArrayList<String>();
    public ArrayList<String> Market_ID = new ArrayList<String>();
    public ArrayList<String> Market_Code = new ArrayList<String>();
    public ArrayList<String> Zone_ID = new ArrayList<String>();
    public ArrayList<String> Region_ID = new ArrayList<String>();
    public ArrayList<String> Zone_ID1 = new ArrayList<String>();
    public ArrayList<String> Region_ID1 = new ArrayList<String>();
    public User user;

    /**
     * Despite the field name, the response from this path is parsed as a list of markets
     * (market_id, market_name) for the ward code sent.
     */
    private final String Ulr_Find_District = "api/v2/orderModuleData/market";
    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleDataUAE/outletSave";
    public static String Thana_name, District_name, Thana_id, District_id;
    /**
     * file_path_ot is the local path of the saved outlet JPEG, and image_server_path_ot is the
     * remote path sent as Outlet_Image. Both are set together when the outlet photo comes back
     * from the camera.
     */
    public static String file_path_ot, image_server_path_ot;
    public static String po_image, New_Outlet_ID, Outlet_image, get_SR_Day;
    /**
     * Shared by every SET_ method. Each call replaces it with a new adapter, so it only ever
     * refers to the adapter bound most recently.
     */
    ArrayAdapter dataAdapter;
    private static RequestQueue sharedRequestQueue;


    /**
     * The lint suppression covers the pre-Marshmallow branch, which calls location APIs without a
     * runtime check because permissions on those versions are granted at install. The steps run in
     * order: layout, preferences, views and listeners, stored route and ward values, the two
     * network fetches, and finally location setup.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_outlet_open_form_uae);

        // Both handles point at the same "App_settings" preferences file, so reading a key through
        // either one gives the same value.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        appData1 = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());

        imageView_outlet = (ImageView) findViewById(R.id.outlet_picture);

        sp_Market = (Spinner) findViewById(R.id.sp_Market);
        SP_Shop_Category = (Spinner) findViewById(R.id.sp_Category_Shop);

        TextView_Location = (TextView) findViewById(R.id.tvLocation);

        tv1 = (EditText) findViewById(R.id.edtName);
        Outlet_name_BN = (EditText) findViewById(R.id.edtOutletNameBn);
        tv4 = (EditText) findViewById(R.id.edtOwnerName);
        tv5 = (EditText) findViewById(R.id.edtMobile);
        tv55 = (EditText) findViewById(R.id.edtMobile2);
        tv6 = (EditText) findViewById(R.id.edtAddress);
        Address_BN = (EditText) findViewById(R.id.edtAddressBn);


        // Sets the default before the listener is attached, so a box the user never touches still
        // submits "No". OUTLET_CODE is cleared because it is static and would otherwise keep an
        // older value.
        CHK_Shop_Refrigerator = "No";
        OUTLET_CODE = "";
        ch_refrigerator = (CheckBox) findViewById(R.id.checkBox_Refrigerator);
        // Each change rewrites the flag as "Yes" or "No" and shows the new value in a toast,
        // giving the user visible confirmation of the state that will be sent.
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Refrigerator = "Yes";
                } else {
                    CHK_Shop_Refrigerator = "No";
                }

                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Refrigerator, Toast.LENGTH_SHORT);
                View view = toast.getView();
                // Centres the toast with a 10 px vertical offset, then sets back the toast's own
                // view before showing it.
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(view);
                toast.show();
            }

        });

        // Same pattern as the refrigerator flag: default "No", with the listener below keeping the
        // text in step with the box.
        CHK_Shop_Signing = "No";
        ch_Sining = (CheckBox) findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Signing = "Yes";
                } else {
                    CHK_Shop_Signing = "No";
                }

                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Signing, Toast.LENGTH_SHORT);
                View view = toast.getView();
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(view);
                toast.show();
            }

        });


        btn_sub = (Button) findViewById(R.id.button_submit_new_outlet);
        // All validation and sending go through submitForm; the click handler itself holds no
        // logic.
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        btn_outlet_img = (Button) findViewById(R.id.Outlet_image);
        // Opens the camera for the outlet photo. The image arrives later in onActivityResult under
        // CAMERA_REQUEST1.
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Outlet_image();
            }
        });


        // Read from preferences written elsewhere under "New_send_Route_ID". It is an empty string
        // when that key was never stored, and it is later sent as Route_ID.
        get_Route_ID = appData1.getString("New_send_Route_ID", "");
        // Any exception thrown while reading values or starting the fetches is only printed, so
        // the form still opens, possibly with empty spinners.
        try {
            // The empty-string concatenation turns the employee id into text whatever type
            // getEmpId returns. That text is also used in photo file names.
            Sr_ID = "" + user.getEmpId();

            SR_Group_ID = appData1.getString("Send_SR_Group_ID", "");
            District_id = appData.getString("District_Code_Send", "");
            District_name = appData.getString("District_Name_Send", "");
            Thana_id = appData.getString("Thana_Code_Send", "");
            Thana_name = appData.getString("Thana_Name_Send", "");

            // The market fetch posts Ward_Code_Send, so it has to be loaded before
            // Server_Result_District is called a few lines below.
            Ward_Code_Send = appData.getString("Ward_Code_Send", "");
            Ward_Name_Send = appData.getString("Ward_Name_Send", "");

            Log.d("Rs Ward_Code_Send", Ward_Code_Send);
            Log.d("Rs Ward_Name_Send", Ward_Name_Send);

            // Both fetches are asynchronous. Their responses arrive later on the main thread and
            // fill the spinners at that point, not here.
            Server_Result_SP_Shop_Category();

            // Cleared first so that the placeholder row added in the response lands at index 0 and
            // a repeated call does not duplicate entries.
            Market_ID.clear();
            Market_Name.clear();
            Market_id = null;
            Market_name = null;
            Server_Result_District();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On Marshmallow and later, permissions are checked at runtime. If all six are already
        // granted, location starts at once; otherwise the request dialog appears and
        // entranceMainScreen runs from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();
            }
        } else {
            // Pre-Marshmallow
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // A minimum time of 1 ms and a minimum distance of 0 ask the providers for every fix
            // they produce, each one delivered to onLocationChanged.
            locationManager.requestLocationUpdates(locationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
            // Last known fixes give a location straight away. The GPS fix is preferred, and the
            // network fix is used only when GPS has none.
            NetworkLocation = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);


            if (gpsLocation != null) {
                double gpsLatitude = gpsLocation.getLatitude();
                double gpsLongitude = gpsLocation.getLongitude();

                String latitude = Double.toString(gpsLatitude);
                String longitude = Double.toString(gpsLongitude);

                // Shows the seed coordinates in a toast, for example "Latitude: 25.2 Longitude:
                // 55.3", before they are formatted into outlet_Location.
                Toast.makeText(this, "Mobile Location (22GPS): \nLatitude: " + gpsLatitude + "\nLongitude: " + gpsLongitude, Toast.LENGTH_LONG).show();

                outlet_Location = "";
                outlet_Location = latitude + "," + longitude;
                // Calling the listener directly also writes the seed value into the location
                // TextView, which this branch does not set itself.
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double nLatitude = NetworkLocation.getLatitude();
                double nLongitude = NetworkLocation.getLongitude();

                String latitude = Double.toString(nLatitude);
                String longitude = Double.toString(nLongitude);
                Toast.makeText(this, "Mobile Location (22NTW): \nLatitude: " + nLatitude + "\nLongitude: " + nLongitude, Toast.LENGTH_LONG).show();

                outlet_Location = "";
                outlet_Location = latitude + "," + longitude;
                onLocationChanged(NetworkLocation);
            } else {
                // Neither provider has a stored fix, so the user is sent to the settings dialog.
                // outlet_Location stays as it was until a live update arrives.
                DialogManager.build(this).showSettingsDialog();
            }

        }
    }


    /**
     * The order of this array matters: onRequestPermissionsResult reads grantResults by position 0
     * to 5, which map to these six permissions in this order. Request code 1 ties the answer back
     * to this call.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The literal 1 matches the code passed in requestPermission.
        if (requestCode == 1) {
            // An interrupted request delivers empty arrays. In that case nothing happens: no toast
            // is shown and location is not started.
            if (grantResults.length > 0) {
                boolean internetPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean networkStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean accessFinePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean storeReadPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                boolean storeWritePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                // Location starts once fine location is granted. Any denial among the six shows
                // "Permission Denied".
                if (accessFinePermission) {
                    entranceMainScreen();
                }
                if (!(internetPermission && networkStatePermission && accessFinePermission && cameraPermission && storeReadPermission && storeWritePermission)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Returns true only when every one of the six permissions is granted. This is the same set
     * that requestPermission asks for.
     */
    public boolean checkPermission() {
        int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int networkStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int accessFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int cameraPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readExternalFile = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalFile = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        return internetPermission == PackageManager.PERMISSION_GRANTED
                && networkStatePermission == PackageManager.PERMISSION_GRANTED
                && accessFinePermission == PackageManager.PERMISSION_GRANTED
                && cameraPermission1 == PackageManager.PERMISSION_GRANTED
                && readExternalFile == PackageManager.PERMISSION_GRANTED
                && writeExternalFile == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks permissions again because it is also reached from the permission result. It then
     * registers for updates on both providers and seeds outlet_Location from the best last known
     * fix, GPS first.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(locationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
                    NetworkLocation = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);
                    if (gpsLocation != null) {

                        double gpsLatitude = gpsLocation.getLatitude();
                        double gpsLongitude = gpsLocation.getLongitude();

                        String latitude = Double.toString(gpsLatitude);
                        String longitude = Double.toString(gpsLongitude);

                        outlet_Location = "";
                        outlet_Location = latitude + "," + longitude;
                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        double nLatitude = NetworkLocation.getLatitude();
                        double nLongitude = NetworkLocation.getLongitude();
                        String latitude = Double.toString(nLatitude);
                        String longitude = Double.toString(nLongitude);
                        outlet_Location = "";
                        outlet_Location = latitude + "," + longitude;
                        onLocationChanged(NetworkLocation);

                    } else {
                        DialogManager.build(this).showSettingsDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            // PRE-Marshmallow
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(locationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);
            if (gpsLocation != null) {

                double gpsLatitude = gpsLocation.getLatitude();
                double gpsLongitude = gpsLocation.getLongitude();

                String latitude = Double.toString(gpsLatitude);
                String longitude = Double.toString(gpsLongitude);

                outlet_Location = "";
                outlet_Location = latitude + "," + longitude;
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double nLatitude = NetworkLocation.getLatitude();
                double nLongitude = NetworkLocation.getLongitude();
                String latitude = Double.toString(nLatitude);
                String longitude = Double.toString(nLongitude);
                outlet_Location = "";
                outlet_Location = latitude + "," + longitude;
                onLocationChanged(NetworkLocation);
            } else {
                DialogManager.build(this).showSettingsDialog();
            }
        }
    }


    @Override
    public void onLocationChanged(Location current_location) {
        double dblLatitude = current_location.getLatitude();
        double dblLongitude = current_location.getLongitude();

        String latitude = Double.toString(dblLatitude);
        String longitude = Double.toString(dblLongitude);

        // Cleared and reassigned in one step; the end result is just the freshly built string.
        outlet_Location = "";
        outlet_Location = latitude + "," + longitude;
        TextView_Location.setText(outlet_Location);

    }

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
     * Fetches shop categories for the user's country. The response must be a JSON array of objects
     * with Category_Code and Category_Name, which are appended to the two parallel lists.
     */
    public void Server_Result_SP_Shop_Category() {
        // Cleared first so that a repeated call rebuilds the lists instead of appending duplicates
        // to them.
        Shop_Category_ID.clear();
        Shop_Category_Name.clear();

        RequestQueue requestQueue = getRequestQueue();

        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_SP_Shop_Category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A response that is not a JSON array, or a row missing either key,
                            // throws. The catch only logs, so the spinner keeps whatever rows were
                            // added before the failure.
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                String cat_id = jObj.getString("Category_Code");
                                Shop_Category_ID.add(cat_id);

                                String cat_name = jObj.getString("Category_Name");
                                Shop_Category_Name.add(cat_name);

                                // Runs once per row: the selected category is blanked and the
                                // adapter rebuilt each time. With three categories the spinner is
                                // rebound three times, and the final binding lists all three.
                                Shop_Category_id = "";
                                Shop_Category_name = "";
                                SET_Category_Shop_Name();
                            }

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.d("login_error", error.toString());
                    }
                }
        ) {
            // Volley sends these entries as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("country_id", "" + user.getCountryId());

                return MyData;
            }

            // Every request in this class sends the same ApiKey header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // Uses a 35-second timeout with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    /**
     * Binds Shop_Category_Name to the category spinner. On selection, the entry at the chosen
     * position is copied from both parallel lists, so the lists must stay the same length.
     */
    public void SET_Category_Shop_Name() {
        //Creating an ArrayAdapter using the string array and a default spinner layout
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Shop_Category_Name);
        //Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        //Applying the adapter to our spinner
        SP_Shop_Category.setAdapter(dataAdapter);
        SP_Shop_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes both lists. For example, position 2 yields the third
                // name and the third Category_Code.
                Shop_Category_name = Shop_Category_Name.get(position);
                Shop_Category_id = Shop_Category_ID.get(position);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Stops at the first failed check, in this order: market chosen, then the text fields and
     * photo, then connectivity. Only when all pass is the request sent.
     */
    private void submitForm() {
        // The first check rejects the placeholder row, and the second rejects a Market_id that no
        // selection has set yet. The empty branch means both checks passed.
        if (validate_sp_Market()) {
            if (validate_sp_Market1()) {

            } else {
                Toast.makeText(this, "No Market Select !!!!!", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            return;
        }


        if (!validateInputField()) {
            return;
        }


        // Creates a new Check on each submit to test connectivity at the moment of sending. With
        // no connection the user only sees an alert and nothing is queued.
        check = new Check(this);
        //checking the Internet connectivity
        if (!check.isConnectedToInternet()) {
            Dialog();
        } else {
            // Disabled before the request goes out so that repeated taps cannot post the outlet
            // twice. It is enabled again only after a failure response, an unreadable response or
            // a network error.
            btn_sub.setEnabled(false);
            Submit_data_Open_Outlet();

        }
    }


    /**
     * Returns false and opens the dropdown when the selected item is the "Select District Name"
     * placeholder; otherwise returns true.
     */
    private boolean validate_sp_District() {
        if (sp_District.getSelectedItem() == "Select District Name") {
            sp_District.performClick();
            return false;

        }
        return true;
    }

    /**
     * Same rule for the thana spinner and its "Select Thana Name" placeholder.
     */
    private boolean validate_sp_Thana() {
        if (sp_Thana.getSelectedItem() == "Select Thana Name") {
            sp_Thana.performClick();
            return false;

        }
        return true;
    }

    /**
     * The placeholder string is the same literal that Server_Result_District adds as the first
     * market row, so a spinner left on that row fails here and its dropdown is opened with
     * performClick.
     */
    private boolean validate_sp_Market() {

        if (sp_Market.getSelectedItem() == "Select Market Name") {
            sp_Market.performClick();
            return false;

        }

        return true;
    }

    /**
     * Market_id is static and written only by the market spinner listener. Null means no selection
     * has been reported since this screen was opened.
     */
    private boolean validate_sp_Market1() {

        if (Market_id == null) {
            sp_Market.performClick();
            return false;

        }

        return true;
    }


    /**
     * Checks fields top to bottom and stops at the first failure, setting an error on that field
     * and focusing it. Both mobile numbers must have at least 11 characters after trimming, so a
     * 10-character "0501234567" fails while 11 characters pass. Only length is checked, not the
     * characters themselves.
     */
    private boolean validateInputField() {


        if (tv1.getText().toString().trim().isEmpty()) {
            tv1.setError("Enter Outlet Name");
            requestFocus(tv1);
            return false;
        }
        if (Outlet_name_BN.getText().toString().trim().isEmpty()) {
            Outlet_name_BN.setError("\u09a6\u09cb\u0995\u09be\u09a8\u09c7\u09b0 \u09a8\u09be\u09ae \u09b2\u09bf\u0996\u09c1\u09a8");
            requestFocus(Outlet_name_BN);
            return false;
        }
        if (tv4.getText().toString().trim().isEmpty()) {
            tv4.setError("Enter Owner Name");
            requestFocus(tv4);
            return false;
        }
        if (tv5.getText().toString().trim().length() < 11) {
            tv5.setError("Enter Correct Mobile No");
            requestFocus(tv5);
            return false;
        }
        // The second mobile number is optional. This test uses the untrimmed text, so "   " enters
        // the branch and then fails the 11-character check because it trims to empty.
        if (!tv55.getText().toString().equals("")) {
            if (tv55.getText().toString().trim().length() < 11) {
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
                Address_BN.setError("\u09a6\u09cb\u0995\u09be\u09a8\u09c7\u09b0 \u09a0\u09bf\u0995\u09be\u09a8\u09be \u09b2\u09bf\u0996\u09c1\u09a8");
                requestFocus(Address_BN);
                return false;
            }
            // Whether a photo exists is judged only by the ImageView having a drawable, and that
            // drawable is set only when the camera returns an outlet image.
            if (imageView_outlet.getDrawable() == null) {
                Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
                return false;
            }

        } else if (tv6.getText().toString().trim().isEmpty()) {
            tv6.setError("Enter Address");
            requestFocus(tv6);
            return false;
        }
        if (Address_BN.getText().toString().trim().isEmpty()) {
            Address_BN.setError("\u09a6\u09cb\u0995\u09be\u09a8\u09c7\u09b0 \u09a0\u09bf\u0995\u09be\u09a8\u09be \u09b2\u09bf\u0996\u09c1\u09a8");
            requestFocus(Address_BN);
            return false;
        }

        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Forces the soft keyboard visible only if the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Builds a no-internet alert from a coloured title and a message text. The OK button only
     * closes it, so the user must tap submit again once connected.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                switch (button) {
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LinearLayout layout_v = new LinearLayout(this);
        layout_v.setOrientation(LinearLayout.VERTICAL);

        TextView Title = new TextView(this);
        Title.setText("Alert Box!");
        Title.setGravity(Gravity.CENTER);
        Title.setCompoundDrawablePadding(20);
        Title.setTextColor(Color.parseColor("#FFFFFF"));
        Title.setPadding(20, 10, 10, 10);
        Title.setBackgroundColor(Color.parseColor("#83BB66"));
        Title.setTextSize(22);

        TextView tv = new TextView(this);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("You Have Not Internet Connection!");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);


        layout_v.addView(Title);
        layout_v.addView(tv);
        alertDialog.setView(layout_v);


        // Html.fromHtml renders the label in bold.
        alertDialog.setPositiveButton(Html.fromHtml("<b>" + "Ok" + "<b>"), dialogClickListener);

        alertDialog.show();

    }


    /**
     * Posts Ward_Code_Send and country_id and fills the market lists from the market_id and
     * market_name fields of the response. A cancelable progress dialog is shown while the request
     * is pending.
     */
    public void Server_Result_District() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();


        RequestQueue requestQueue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Find_District,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs District res ", response);
                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            // The placeholder is added before the server rows, so server row i
                            // lands at index i+1. For example, two markets give Market_Name =
                            // [placeholder, A, B] and Market_ID = ["0", idA, idB].
                            Market_Name.add("Select Market Name");
                            Market_ID.add("0");

                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jObj = jsonArray.getJSONObject(i);
                                    String Market_id = jObj.getString("market_id");
                                    Market_ID.add(Market_id);

                                    String Market_name = jObj.getString("market_name");
                                    Market_Name.add(Market_name);
                                    // The spinner is rebound and the dialog dismissed on every
                                    // row, so after the last row the adapter holds all markets.
                                    SET_Market_Name();
                                    pDialog.dismiss();


                                }

                            } else {
                                // An empty array also removes the placeholder, leaving the spinner
                                // with no rows. getSelectedItem then returns null, not the
                                // placeholder, so Market_id alone decides validation.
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.d("login_error", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> MyData = new HashMap<String, String>();
                // The ward code comes from preferences read in onCreate, where the default is an
                // empty string.
                MyData.put("Ward_Code_Send", Ward_Code_Send);
                MyData.put("country_id", "" + user.getCountryId());

                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        // Uses the same 35-second timeout and default retry policy as the category request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    /**
     * Binds District_Name1 to sp_District. On selection, the district name and id at that position
     * are copied from the parallel District_Name1 and District_ID1 lists.
     */
    public void SET_District_Name() {

        //Creating an ArrayAdapter using the string array and a default spinner layout
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, District_Name1);
        //Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        //Applying the adapter to our spinner
        sp_District.setAdapter(dataAdapter);
        sp_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                District_name = "";
                District_id = "";
                District_name = District_Name1.get(position);
                District_id = District_ID1.get(position);

                Log.e(" Rs dist_id ", "District_id >" + District_id);
                Log.e(" Rs dist_name ", "District_name >" + District_name);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds Thana_Name1 to sp_Thana, reading Thana_ID1 at the same position in the same way as the
     * district spinner.
     */
    public void SET_Thana_Name() {

        //Creating an ArrayAdapter using the string array and a default spinner layout
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Thana_Name1);
        //Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        //Applying the adapter to our spinner
        sp_Thana.setAdapter(dataAdapter);
        sp_Thana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Thana_name = "";
                Thana_id = "";
                Thana_name = Thana_Name1.get(position);
                Thana_id = Thana_ID1.get(position);

                Log.e(" Rs thna_id ", "Thana_id >" + Thana_id);
                Log.e(" Rs thana_name ", "Thana_name >" + Thana_name);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds Market_Name to sp_Market. Choosing the placeholder row sets Market_id to "0", which is
     * not null and so passes validate_sp_Market1.
     */
    public void SET_Market_Name() {

        //Creating an ArrayAdapter using the string array and a default spinner layout
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Market_Name);
        //Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        //Applying the adapter to our spinner
        sp_Market.setAdapter(dataAdapter);
        sp_Market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first and then read by position from the parallel lists. Both values
                // stay static until the next selection.
                Market_id = "";
                Market_name = "";
                Market_name = Market_Name.get(position);
                Market_id = Market_ID.get(position);

                Log.e(" Rs Market_name ", "Market_name >" + Market_name);
                Log.e(" Rs Market_id ", "Market_id >" + Market_id);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Launches the camera under CAMERA_REQUEST. The first block of onActivityResult handles the
     * result.
     */
    public void Get_Po_image() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Neither camera intent passes an output file, so both branches read only the small thumbnail
     * Bitmap that ACTION_IMAGE_CAPTURE returns in the "data" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            Bitmap photo = (Bitmap) data.getExtras().get("data");

            imageView_po.setImageBitmap(photo);

            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();

            // The thumbnail is compressed to JPEG at quality 100 and Base64-encoded into po_image.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
            byte[] imageBytes = baos1.toByteArray();

            po_image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            // The same thumbnail is compressed a second time and written as po_img.jpg inside a
            // hidden ".sss" folder on external storage. Each new capture overwrites that file.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);
            directory.mkdir();
            File Photoname = new File(directory, "po_img.jpg");

            try {
                directory.createNewFile();
                FileOutputStream fo = new FileOutputStream(Photoname);
                fo.write(bytes.toByteArray());

                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Outlet photo result. The thumbnail is shown in the form, and that is what later
        // satisfies the photo check in validateInputField.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {

            Bitmap photo = (Bitmap) data.getExtras().get("data");

            imageView_outlet.setImageBitmap(photo);

            Calendar c = Calendar.getInstance();
            // The file name is built from the time as HHmmss, then Sr_ID, then "ot". For example,
            // 14:30:05 with Sr_ID 1234 gives "1430051234ot.jpg", so two captures in the same
            // second share one name.
            String dateTime1 = new SimpleDateFormat("HHmmss").format(Calendar.getInstance()
                    .getTime());

            // currDate is only logged. The server path uses SSCalendar.getCurrentDate() instead.
            String currDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());


            // mkdir creates only this one folder level and runs only when the folder is missing.
            File myDir = new File(android.os.Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if (!myDir.exists())
                myDir.mkdir();

            String pic_name = dateTime1 + Sr_ID + "ot" + ".jpg";
            Log.e(" Rs dateTime1 ", dateTime1 + "\n" + Sr_ID);
            Log.e(" Rs currDate ", currDate + "\n" + Sr_ID);

            String mPath = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";
            File file = new File(mPath, pic_name);

            FileOutputStream outStream = null;
            try {
                // The JPEG is written at quality 100. If the file cannot be written, the photo is
                // cleared and the user is asked to take it again.
                outStream = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageDrawable(null);
                Toast.makeText(this, "Outlet Image could not be saved !", Toast.LENGTH_SHORT).show();
                return;
            }

            file_path_ot = "";

            file_path_ot = file.getAbsolutePath();

            image_server_path_ot = "";
            // Built as image folder / current date / "outlet" / file name, for example
            // "<folder>/<date>/outlet/1430051234ot.jpg". This directory matches the one passed to
            // ImageModel.saveImage on submit.
            image_server_path_ot = user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet" + "/" + pic_name;


        }

    }


    /**
     * Opens the camera under CAMERA_REQUEST1, or shows a toast when the device reports no camera
     * feature.
     */
    public void Get_Outlet_image() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the outlet photo to ImageModel, gathers form fields and static values into one map,
     * wraps it in a one-element JSON array and posts it as data_Open_New_Outlet. The response must
     * be a JSON object with an integer success and a message.
     */
    public void Submit_data_Open_Outlet() {
        Map<String, Object> OutletTicketMap3 = new HashMap<>();
        ImageModel im = new ImageModel(getContentResolver());
        // Runs before the request is queued and whatever its outcome. It uses file_path_ot from
        // the most recent outlet capture and the same folder scheme as image_server_path_ot.
        im.saveImage(file_path_ot, user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet");

        // District and thana values come from preferences unless their spinners were used. Market
        // values come from the market spinner listener.
        OutletTicketMap3.put("up_emp_id", Sr_ID);
        OutletTicketMap3.put("District_ID", District_id);
        OutletTicketMap3.put("District_Name", District_name);
        OutletTicketMap3.put("Thana_ID", Thana_id);
        OutletTicketMap3.put("Thana_Name", Thana_name);
        OutletTicketMap3.put("Market_ID", Market_id);
        OutletTicketMap3.put("Market_Name", Market_name);

        OutletTicketMap3.put("Ward_Code_Send", Ward_Code_Send);
        OutletTicketMap3.put("Ward_Name_Send", Ward_Name_Send);
        OutletTicketMap3.put("Outlet_Name", tv1.getText().toString());
        OutletTicketMap3.put("Outlet_Name_BN", Outlet_name_BN.getText().toString());
        OutletTicketMap3.put("Route_ID", get_Route_ID);
        OutletTicketMap3.put("owner_name", tv4.getText().toString());
        OutletTicketMap3.put("Mobile_No", tv5.getText().toString());
        OutletTicketMap3.put("Mobile_No_2", tv55.getText().toString());
        // Sends the most recent fix, so the outlet position is wherever the device was when submit
        // was tapped.
        OutletTicketMap3.put("Location", outlet_Location);
        OutletTicketMap3.put("Shop_Category_id", Shop_Category_id);
        OutletTicketMap3.put("Refrigerator", CHK_Shop_Refrigerator);
        OutletTicketMap3.put("ShopSining", CHK_Shop_Signing);
        OutletTicketMap3.put("Outlet_Image", image_server_path_ot);

        OutletTicketMap3.put("Address", tv6.getText().toString());
        OutletTicketMap3.put("Address_BN", Address_BN.getText().toString());

        OutletTicketMap3.put("country_id", "" + user.getCountryId());


        // Produces a single-element array such as [{"up_emp_id":"1234","Market_ID":"57",...}],
        // which is serialised to text in getParams.
        JSONObject jsonObject = new JSONObject(OutletTicketMap3);
        JSONArray Order_dataList = new JSONArray();
        Order_dataList.put(jsonObject);


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Open_OutLet", response);
                        int success = 0;
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Only success equal to 1 counts as saved. Any other value shows the
                            // server message and enables the button again so the user can correct
                            // and resend.
                            success = jsonObj.getInt("success");
                            String msg = jsonObj.getString("message");
                            if (success == 1) {

                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();


                                // Each getString throws if its key is missing. The catch below
                                // only logs, so clearField and finish are then skipped even though
                                // the save succeeded.
                                String Outlet_ID = jsonObj.getString("Outlet_ID");
                                String Outlet_Code = jsonObj.getString("Outlet_Code");
                                String Outlet_Name = jsonObj.getString("Outlet_Name");
                                String Outlet_Address = jsonObj.getString("Outlet_Address");
                                String Owner_Name = jsonObj.getString("Owner_Name");
                                String Mobile_No = jsonObj.getString("Mobile_No");
                                String outlet_serial = jsonObj.getString("outlet_serial");
                                String geo_lat = jsonObj.getString("geo_lat");
                                String geo_lon = jsonObj.getString("geo_lon");


                                // Triggers the upload sync and closes the screen.
                                clearField();

                            } else {

                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();
                                btn_sub.setEnabled(true);

                            }


                        } catch (JSONException e) {
                            // When a response cannot be parsed, the dialog is closed and btn_sub
                            // is enabled again so the user can resend, unless the server already
                            // reported the outlet saved.
                            pDialog.dismiss();
                            btn_sub.setEnabled(success != 1);
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        pDialog.dismiss();
                        btn_sub.setEnabled(true);
                        Log.d("login_error", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // Uses the array built in the enclosing method, which is effectively final and so
                // can be captured here.
                MyData.put("data_Open_New_Outlet", Order_dataList.toString());
                MyData.put("country_id", "" + user.getCountryId());
                Log.e("Rs login_error", MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // Uses a 90-second timeout, longer than the lookups, with the default retry count and
        // backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);

    }

    /**
     * Triggers an "up" sync and then finishes. finish only schedules the close, so the resets
     * below still run, and the static Yes/No flags return to "No" for the next time this screen
     * opens.
     */
    void clearField() {


        SyncUtils.TriggerRefresh("up");
        finish();


        tv1.setText("");
        tv55.setText("");
        outle_image = "";
        imageView_outlet.setImageBitmap(null);
        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator = "No";
        CHK_Shop_Signing = "No";


    }


    /**
     * Yes finishes the activity and No just closes the dialog. Company is inserted into the
     * message by string concatenation, so a null value appears as the text "null".
     */
    private void Dialog_logout() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                switch (button) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LinearLayout layout_v = new LinearLayout(this);
        layout_v.setOrientation(LinearLayout.VERTICAL);

        TextView Title = new TextView(this);
        Title.setText("Alert Box!");
        Title.setGravity(Gravity.CENTER);
        Title.setCompoundDrawablePadding(20);
        Title.setTextColor(Color.parseColor("#FFFFFF"));
        Title.setPadding(20, 10, 10, 10);
        Title.setBackgroundColor(Color.parseColor("#f26522"));
        Title.setTextSize(22);

        TextView tv = new TextView(this);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("Are You Want to Logout From " + Company + " Outlet Census!");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);


        layout_v.addView(Title);
        layout_v.addView(tv);
        alertDialog.setView(layout_v);


        alertDialog.setPositiveButton(Html.fromHtml("<b>" + "Yes" + "<b>"), dialogClickListener);

        alertDialog.setNegativeButton(Html.fromHtml("<b>" + "No" + "<b>"), dialogClickListener);

        alertDialog.show();

    }

    /**
     * Adds nothing to the default back behaviour, so leaving the screen discards unsubmitted
     * input.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
