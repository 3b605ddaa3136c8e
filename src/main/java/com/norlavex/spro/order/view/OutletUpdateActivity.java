/*
 * Lets a field user pick an outlet on the current route, edit its details, photograph it and send
 * the changes to the server. onCreate reads the route and group IDs from the "App_settings"
 * preferences and starts location tracking. It then sends two POST requests: one fills the outlet
 * spinner and nine parallel lists, the other fills the category spinner. Choosing an outlet copies
 * the entries at that index into the edit fields and sets Outlet_ID_User. Submitting validates the
 * form, checks connectivity, saves the photo, posts a one-element JSON array and, on success,
 * stores the returned outlet locally and opens the check-in screen.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.ImageModel;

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
 * Implements LocationListener so the activity can register itself with LocationManager for both
 * the GPS and network providers. Each fix from either provider goes to onLocationChanged, which
 * rewrites outlet_Location and the on-screen text.
 */
public class OutletUpdateActivity extends AppCompatActivity implements  LocationListener {
    /**
     * Static state shared between listeners and request callbacks. The two CHK flags start as "No"
     * in onCreate and flip between "Yes" and "No" on toggle. Outlet_ID_User is set by the outlet
     * spinner, outlet_Location holds "lat,lon" from the location code, and the two _ot paths are
     * set after the camera returns. Because these are static, a value left by one instance of the
     * activity is still there when the next instance starts.
     */
    public static String Shop_Category_id,Shop_Category_name,get_Route_ID,CHK_Shop_Refrigerator,CHK_Shop_Signing,
            Outlet_ID_User,Sr_ID,SR_Group_ID,outlet_Location,po_image,outle_image,file_path_ot,image_server_path_ot;

    /**
     * appData is the default preference file. appData1 is the "App_settings" file, which supplies
     * the route and SR group IDs and receives the outlet fields after a successful update.
     */
    SharedPreferences appData,appData1;
    private ProgressDialog pDialog;
    Spinner SP_Shop_Category;
    /**
     * Last known fixes, captured when location tracking starts. GPS is preferred, and the network
     * fix is used only when no cached GPS fix exists.
     */
    public  static Location gpsLocation, NetworkLocation;
    public static LocationManager locationManager;

    Button  button_Verify, button_Counter;
    DBHandler db;
    public User user;
    public EditText tv1, tv2, tv3, tv55, Outlet_name_BN,tv4, tv5,tv6,tv7,tv8,tv9,tv10,Address_BN;
    /**
     * Relative endpoint paths. Each is appended to user.appCountry.getAppUrl() to form the full
     * URL for the category list, the route's outlet list and the update submit.
     */
    private final String Ulr_SP_Shop_Category= "api/v2/OrderModuleData/outletCategory",
            Server_Result_OutLet="api/v2/OrderModuleDataUAE/updateOutlet",
            Ulr_Open_OutLet_Submit="api/v2/OrderModuleDataUAE/updateOutletSave";

    /**
     * Kept in step with Shop_Category_ID: index i in both lists describes the same category. The
     * spinner shows names, and the selected position is used to look up the matching ID.
     */
    public ArrayList<String> Shop_Category_Name = new ArrayList<>();
    public ArrayList<String> Shop_Category_ID = new ArrayList<>();
    public static TextView  TextView_Location,outlet_Code;
    /**
     * Request code passed to startActivityForResult when the no-argument settings alert opens the
     * location settings screen.
     */
    private static final int GPS_REQUEST = 100;

    /**
     * The two camera request codes tell onActivityResult which captured image it is processing.
     * CAMERA_REQUEST1 is the one started by Get_Outlet_image.
     */
    private static final int CAMERA_REQUEST = 1880;
    private static final int CAMERA_REQUEST1 =188;
    Button po_img_btn,btn_outlet_img;
    @SuppressLint("StaticFieldLeak")
    private static ImageView imageView_po, imageView_outlet;
    public static CheckBox ch_refrigerator,ch_Sining;
    /**
     * Code matched in onRequestPermissionsResult to recognise the answer to requestPermission's
     * six-permission request.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * Nine parallel lists filled by Server_Result_OutLet, one entry per outlet in the response.
     * The same index across all nine refers to the same outlet, and the outlet spinner's position
     * is used as that index.
     */
    public ArrayList<String > User_OutLet_ID= new ArrayList<>(),
            User_OutLet_Code= new ArrayList<>(),
            User_Outlet_Name= new ArrayList<>(),
            Outlet_Name_BN= new ArrayList<>(),
            Outlet_Owner_Nmae= new ArrayList<>(),
            Outlet_Mobile= new ArrayList<>(),
            Mobile_No_2= new ArrayList<>(),
            Outlet_Address= new ArrayList<>(),
            Outlet_Address_BN= new ArrayList<>();
    Spinner spinner_Outlet;
    ArrayAdapter dataAdapter;
    Button button_submit_Update_outlet ;

    public OutletUpdateActivity() {
    }

    /**
     * Order matters here. Views must be bound before location tracking starts, because
     * onLocationChanged writes into TextView_Location. The parallel lists must be empty before
     * Server_Result_OutLet appends to them, so that spinner positions line up with list indexes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_update);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        appData1 = this.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());


        TextView_Location = findViewById(R.id.tvLocation);
        imageView_outlet = findViewById(R.id.outlet_picture);
        tv1 = findViewById(R.id.edtName);
        outlet_Code = findViewById(R.id.tvCode);
        Outlet_name_BN = findViewById(R.id.edtOutletNameBn);
        tv4 = findViewById(R.id.edtOwnerName);
        tv5 = findViewById(R.id.edtMobile);
        tv55 = findViewById(R.id.edtMobile2);
        tv6 = findViewById(R.id.edtAddress);
        Address_BN = findViewById(R.id.edtAddressBn);
        spinner_Outlet = findViewById(R.id.sp_Outlet);
        SP_Shop_Category = findViewById(R.id.sp_Category_Shop);

        // Both IDs come from "App_settings" and default to an empty string when absent. In that
        // case the outlet request sends an empty route_id, and the local insert uses an empty
        // route.
        get_Route_ID = appData1.getString("New_send_Route_ID","");
        // Employee ID as a string. It is sent as up_emp_id and also forms part of the outlet image
        // file name.
        Sr_ID = ""+(user.getEmpId());
        SR_Group_ID = appData1.getString("Send_SR_Group_ID","");

        // Each list must start empty so that the first outlet in the response lands at index 0,
        // matching spinner position 0.
        User_OutLet_ID.clear();
        User_OutLet_Code.clear();
        User_Outlet_Name.clear();
        Outlet_Name_BN.clear();
        Outlet_Owner_Nmae.clear();
        Outlet_Mobile.clear();
        Mobile_No_2.clear();
        Outlet_Address.clear();
        Outlet_Address_BN.clear();

        // The default is needed because the listener fires only when the user toggles the box. A
        // box that is never touched is therefore reported as "No" in the submitted Refrigerator
        // field.
        CHK_Shop_Refrigerator="No";
        ch_refrigerator = findViewById(R.id.checkBox_Refrigerator);
        // Maps the checked state to "Yes" or "No" and shows the new value in a toast centred on
        // screen.
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Refrigerator="Yes";
                }
                else{
                    CHK_Shop_Refrigerator="No";
                }

                Toast toast =  Toast.makeText(getApplicationContext(),CHK_Shop_Refrigerator, Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                toast.setGravity(Gravity.CENTER, 0,10);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same pattern as the refrigerator flag. This value is sent as the ShopSining field.
        CHK_Shop_Signing="No";
        ch_Sining = (CheckBox) findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Signing="Yes";
                }
                else{
                    CHK_Shop_Signing="No";

                }
                Toast toast =  Toast.makeText(getApplicationContext(),CHK_Shop_Signing, Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                toast.setGravity(Gravity.CENTER, 0,10);
                toast.setView(toastView);
                toast.show();
            }
        });

        button_submit_Update_outlet = (Button)findViewById(R.id.button_submit_Update_outlet);
        btn_outlet_img = findViewById(R.id.Outlet_image);

        // Opens the camera. The resulting bitmap is what lets validateInputField pass its image
        // check.
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Outlet_image();
            }
        });

        // Submitting runs validation first, then the connectivity check, and only then the upload.
        button_submit_Update_outlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit_Update();
            }
        });


        //OUTLET GPS//////////////
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later, location permission is granted at runtime. If all six
            // permissions are already held, entranceMainScreen starts tracking; otherwise the
            // request is shown and onRequestPermissionsResult continues the flow.
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();
            }
        } else {
            // Below M, permissions are granted at install, so tracking starts directly. A minimum
            // time of 1 ms and a distance of 0 m ask each provider for every update it produces.
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
            // A cached GPS fix is preferred. The network fix is used only when there is no GPS
            // fix. If neither exists, the one-argument settings alert is shown with an empty
            // provider, so its title reads " SETTINGS".
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            gpsLocation = locationGPS;
            if (gpsLocation != null) {

                double latitude = locationGPS.getLatitude();
                double longitude = locationGPS.getLongitude();
                String latitutetext = Double.toString(latitude);
                String longitudetext = Double.toString(longitude);
                Toast.makeText(this,"Mobile Location (22GPS): \nLatitude: "+latitude+"\nLongitude: "+longitude,Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location =latitutetext+","+longitudetext;
                // Calling onLocationChanged directly puts the cached fix on screen without waiting
                // for the first live update.
                onLocationChanged(gpsLocation);
            } else {
                Location locationNetwork = NetworkLocation;
                if (locationNetwork != null) {
                    double latitude = locationNetwork.getLatitude();
                    double longitude = locationNetwork.getLongitude();
                    String latitutetext = Double.toString(latitude);
                    String longitudetext = Double.toString(longitude);
                    Toast.makeText(this,"Mobile Location (22NTW): \nLatitude: "+latitude+"\nLongitude: "+longitude,Toast.LENGTH_LONG).show();
                    outlet_Location ="";
                    outlet_Location =latitutetext+","+longitudetext;
                    onLocationChanged(NetworkLocation);
                } else {
                    Toast.makeText(this,"22 GPS nnnn",Toast.LENGTH_LONG).show();
                    showSettingsAlert("");
                }
            }
        }
        // Both requests run asynchronously. Their responses arrive on the main thread in either
        // order, and each one fills only its own spinner.
        Server_Result_OutLet();
        Server_Result_SP_Shop_Category();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    private static RequestQueue sharedRequestQueue;

    private RequestQueue getSharedRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }



 /**
  * No-connection dialog, built from a coloured header view and a message view. Its positive
  * button's listener does nothing, so pressing it simply closes the dialog.
  */
 private void Dialog(){
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
     LinearLayout layout = new LinearLayout(this);
     layout.setOrientation(LinearLayout.VERTICAL);
     final TextView myMsgBox1 = new TextView(this);
     myMsgBox1.setText(R.string.alert_box);
     myMsgBox1.setGravity(Gravity.CENTER);
     myMsgBox1.setCompoundDrawablePadding(20);
     myMsgBox1.setTextColor(Color.parseColor("#FFFFFF"));
     myMsgBox1.setPadding(20, 10, 10, 10);
     myMsgBox1.setBackgroundColor(Color.parseColor("#83BB66"));
     myMsgBox1.setTextSize(22);
     final TextView myMsgBox = new TextView(this);
     myMsgBox.setTypeface(Typeface.SERIF);
     myMsgBox.setText(R.string.you_have_no_internet_connection);
     myMsgBox.setTextColor(Color.parseColor("#000000"));
     myMsgBox.setPadding(20, 20, 20, 20);
     myMsgBox.setBackgroundColor(Color.parseColor("#F5F5F5"));
     myMsgBox.setTextSize(15);
     layout.addView(myMsgBox1);
     layout.addView(myMsgBox);
     builder.setView(layout);
     builder.setPositiveButton( Html.fromHtml("<b>Ok<b>"), dialogClickListener);
     builder.show();

}
///////Validation////////////////////////////////////////

    private void submit_Update() {
        // Invalid input stops here, before any connectivity check or network work happens.
        if (!validateInputField()) {
            return;
        }
        if (!user.isConnectedToInternet()) {
            Dialog();
        } else {
            Submit_data_Open_Outlet();

        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, marking that field with an
     * error and focusing it. For example, a main mobile number of "0171234567" has 10 characters
     * and fails, while 11 characters pass. The second mobile number is optional: an empty field
     * skips the check, but "   " is not equal to "" and trims to length 0, so it fails.
     */
    private boolean validateInputField() {
        if(tv1.getText().toString().trim().isEmpty()) {
            tv1.setError(getString(R.string.enter_outlet_name));
            requestFocus(tv1);
            return false;
        }
        if(Outlet_name_BN.getText().toString().trim().isEmpty()) {
            Outlet_name_BN.setError("দোকানের নাম লিখুন");
            requestFocus(Outlet_name_BN);
            return false;
        }
        if(tv4.getText().toString().trim().isEmpty()) {
            tv4.setError(getString(R.string.enter_owner_name));
            requestFocus(tv4);
            return false;
        }
        if(tv5.getText().toString().trim().length()<11) {
            tv5.setError(getString(R.string.enter_correct_mobile_no));
            requestFocus(tv5);
            return false;
        }
        if(!tv55.getText().toString().equals("")&& (tv55.getText().toString().trim().length()<11)) {
            tv55.setError(getString(R.string.enter_correct_mobile_no));
            requestFocus(tv55);
            return false;
        }
        if(tv6.getText().toString().trim().isEmpty()) {
            tv6.setError(getString(R.string.enter_address));
            requestFocus(tv6);
            return false;
        }
        if(Address_BN.getText().toString().trim().isEmpty()) {
            Address_BN.setError("দোকানের ঠিকানা লিখুন");
            requestFocus(Address_BN);
            return false;
        }

        // The drawable stays null until a camera result sets a bitmap, and clearField sets it back
        // to null. This makes a photo mandatory for every submit.
        if (imageView_outlet.getDrawable() == null){
            Toast.makeText(this ,getString(R.string.please_take_outlet_image), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Forces the soft keyboard visible only when the field actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

/////GPS//////////////////////////////////////////////

   public void requestPermission() {
        // The six permissions are requested in a fixed order. onRequestPermissionsResult reads
        // grantResults by the same positions, 0 to 5, so any change to this array must be matched
        // there.
        ActivityCompat.requestPermissions(this, new String[]
                        {android.Manifest.permission.INTERNET,
                                android.Manifest.permission.ACCESS_NETWORK_STATE,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        }
                , REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues to entranceMainScreen only when all six results are granted. An empty result
        // array, which happens when the request is interrupted, skips this block and does nothing.
        switch (requestCode) { case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: if (grantResults.length > 0) { boolean internetPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean networkStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean accessFineLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED;
            if (internetPermission && networkStatePermission && accessFineLocation && cameraPermission && readPermission && writePermission) {
                entranceMainScreen();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        }
    }

    /**
     * Returns true only when every one of the six permissions is already granted. A single missing
     * permission makes the callers request all six again.
     */
    public boolean checkPermission() {
        int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET);
        int result2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_NETWORK_STATE);
        int result3 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result5 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result6 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED
                && result5 == PackageManager.PERMISSION_GRANTED
                && result6 == PackageManager.PERMISSION_GRANTED;}
    /**
     * Used by entranceMainScreen when neither provider has a cached fix. It cannot be dismissed by
     * tapping outside, and its only button opens the system location settings with GPS_REQUEST.
     */
    public void showSettingsAlert() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialog.setTitle("GPS SETTINGS" );
        alertDialog.setMessage("GPS is not enabled! Want to go to settings menu?" );
        alertDialog.setPositiveButton("SETTINGS" , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent,GPS_REQUEST);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Checks permissions again before touching LocationManager, so a call made after a denial
     * falls back to requesting. Any exception from registering or reading locations is printed,
     * and outlet_Location keeps its previous value.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                try {
                    locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    gpsLocation = locationGPS;

                    if (gpsLocation != null) {
                        double latitude = locationGPS.getLatitude();
                        double longitude = locationGPS.getLongitude();
                        String latitutetext = Double.toString(latitude);
                        String longitudetext = Double.toString(longitude);
                        outlet_Location = "";
                        outlet_Location =latitutetext+","+longitudetext;
                        onLocationChanged(gpsLocation);
                    } else {
                        Location locationNetwork = NetworkLocation;
                        if (locationNetwork != null) {
                            double latitude = locationNetwork.getLatitude();
                            double longitude = locationNetwork.getLongitude();
                            String latitutetext = Double.toString(latitude);
                            String longitudetext = Double.toString(longitude);
                            outlet_Location = "";
                            outlet_Location =latitutetext+","+longitudetext;
                            onLocationChanged(NetworkLocation);
                        } else {
                            showSettingsAlert();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            gpsLocation = locationGPS;
            if (gpsLocation != null) {
                double latitude = locationGPS.getLatitude();
                double longitude = locationGPS.getLongitude();
                String latitutetext = Double.toString(latitude);
                String longitudetext = Double.toString(longitude);
                outlet_Location = "";
                outlet_Location =latitutetext+","+longitudetext;

                onLocationChanged(gpsLocation);
            } else {
                Location locationNetwork = NetworkLocation;
                if (locationNetwork != null) {
                    double latitude = locationNetwork.getLatitude();
                    double longitude = locationNetwork.getLongitude();
                    String latitutetext = Double.toString(latitude);
                    String longitudetext = Double.toString(longitude);
                    outlet_Location = "";
                    outlet_Location =latitutetext+","+longitudetext;
                    onLocationChanged(NetworkLocation);
                } else {
                    showSettingsAlert();
                }
            }
        }
    }

    /**
     * Stores the fix as "lat,lon" text. For example, latitude 23.81 and longitude 90.41 become
     * "23.81,90.41", which Submit_data_Open_Outlet later sends as Location. Both providers feed
     * this method, so the most recent fix from either one wins.
     */
    @Override
    public void onLocationChanged(Location location) {

        outlet_Location = location.getLatitude()+","+location.getLongitude();
        TextView_Location.setText(outlet_Location);
    }
    /**
     * The provider state callbacks only log; a provider being turned off leaves the last stored
     * location in place.
     */
    public void onProviderDisabled(String provider)
    {
        Log.d("Latitude","disable");
    }
    public void onProviderEnabled(String provider)
    { Log.d("Latitude","enable");
    }
    public void onStatusChanged(String provider, int status,
                                Bundle extras)
    { Log.d("Latitude","status");
    }

    /**
     * Cancelable variant with both a Settings button and a Cancel button. The caller passes the
     * provider name, which is shown in the title and the message.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(provider + " SETTINGS");
        alertDialog
                .setMessage( provider + " is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }

    /**
     * Checks that the device has a camera before sending the capture intent. Because no output
     * file is supplied with the intent, the result comes back as a bitmap in the "data" extra.
     */
    public void Get_Outlet_image(){

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            //Start camera intent
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
        }
        else{
            Toast.makeText(this,getString(R.string.this_device_doesn_t_have_a_camera), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Chooses the branch by request code. Both branches require RESULT_OK, so a cancelled capture
     * leaves the previous image and paths untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_po.setImageBitmap(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses the photo at JPEG quality 100 into a Base64 string stored in po_image. It
            // then compresses again to write po_img.jpg into a folder under external storage.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] ba = baos.toByteArray();
            po_image = Base64.encodeToString(ba, Base64.DEFAULT);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);
            file.mkdir();
            File file2 = new File(file,"po_img.jpg");
            try {
                file.createNewFile();
                FileOutputStream fo = new FileOutputStream(file2);
                fo.write(out.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {
            Bitmap photo1 = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo1);
            // Builds the file name from the time as HHmmss, then Sr_ID, then "ot.jpg". For
            // example, 14:05:09 with Sr_ID 1234 gives "1405091234ot.jpg", so two captures within
            // the same second overwrite each other. currDate is only logged.
            Calendar myCal=Calendar.getInstance();
            String date=new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime());
            String currDate=new SimpleDateFormat("yyyy-MM-dd").format(myCal.getTime());
            File direct = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if(!direct.exists()) {
                direct.mkdir();
            }
            String f_name=date+Sr_ID+"ot"+".jpg";
            Log.e(" Rs dateTime1 ",date+"\n"+Sr_ID);
            Log.e(" Rs currDate ",currDate+"\n"+Sr_ID);
            String path = Environment.getExternalStorageDirectory().getPath()+ "/CustomMergeImage/";
            File file = new File (path, f_name);
            try {
                // Writes the JPEG straight into the file stream. A missing directory or file ends
                // up in the catch block, which clears the preview and returns before the paths
                // below are set.
                FileOutputStream fo = new FileOutputStream(file);
                photo1.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageBitmap(null);
                return;
            }

            // file_path_ot is the local file that Submit_data_Open_Outlet hands to
            // ImageModel.saveImage. image_server_path_ot is the image folder, then the date, then
            // "outlet", then the file name, and it is sent as Outlet_Image. Both use
            // SSCalendar.getCurrentDate, so they match when the capture and the submit happen on
            // the same day.
            file_path_ot       =  file.getAbsolutePath();
            image_server_path_ot    =  user.getImageFolder()+"/"+ SSCalendar.getCurrentDate()+"/"+"outlet"+"/"+f_name;
            Log.e(" Rs file_path_ot ",file_path_ot);
            Log.e(" Rs image_server_path_ot ",image_server_path_ot);
        }
    }

    /**
     * Empties both category lists, then posts country_id. The expected response is a JSON array of
     * objects, each with Category_Code and Category_Name.
     */
    public void Server_Result_SP_Shop_Category() {
        Shop_Category_ID.clear();
        Shop_Category_Name.clear();

        // Get reference to the Volley RequestQueue for connecting to URL //
        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_SP_Shop_Category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Ulr_SP_Shop_Category  ", Ulr_SP_Shop_Category);
                        Log.d("Rs SP_Shop_Category ", response);
                        try {
                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                // JSON Object //
                                JSONObject obj = jsonarray.getJSONObject(i);
                                // The ID and name lists are appended together, so their indexes
                                // stay matched. The selected category is reset to empty on each
                                // element and is set again only through the spinner's selection
                                // listener. The adapter is rebuilt once per element, and after the
                                // last one it holds the full list.
                                Shop_Category_ID.add(obj.getString("Category_Code"));
                                Shop_Category_Name.add(obj.getString("Category_Name"));

                                Shop_Category_id="";
                                Shop_Category_name="";

                                SET_Category_Shop_Name();
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged. Entries read before the failing
                            // element stay in the lists.
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("login_error", error.toString());
                    }
                }
        )

        {
            @Override
            protected Map<String, String> getParams()
            { Map<String, String>  params = new HashMap<String, String>();
                params.put("country_id",""+(user.getCountryId()));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // 35-second socket timeout, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Wraps Shop_Category_Name directly in the adapter. On selection, the position picks both the
     * name and the ID at the same index.
     */
    public void SET_Category_Shop_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Shop_Category_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_Shop_Category.setAdapter(dataAdapter);

        SP_Shop_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                Shop_Category_name = Shop_Category_Name.get(position);
                Shop_Category_id = Shop_Category_ID.get(position);

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }
    /**
     * Saves the captured image through ImageModel into the image folder, then the date, then
     * "outlet". It then builds one map of the form fields plus the static IDs, flags and location,
     * wraps it as a single object in a JSON array, and posts that array as the Outlet_Update_Data
     * form parameter.
     */
    public void Submit_data_Open_Outlet() {
        Map<String, String> jsonValues1 = new HashMap<String, String>();
        ImageModel model = new ImageModel(getContentResolver());
        model.saveImage(file_path_ot,(user.getImageFolder()+"/"+ SSCalendar.getCurrentDate()+ "/outlet"));
        jsonValues1.put("up_emp_id", Sr_ID);
        jsonValues1.put("Outlet_ID", Outlet_ID_User);
        jsonValues1.put("Outlet_Name",tv1.getText().toString());
        jsonValues1.put("Outlet_Name_BN",Outlet_name_BN.getText().toString());
        jsonValues1.put("Route_ID", get_Route_ID);
        jsonValues1.put("owner_name", tv4.getText().toString());
        jsonValues1.put("Mobile_No", tv5.getText().toString());
        jsonValues1.put("Mobile_No_2", tv55.getText().toString());
        jsonValues1.put("Location", outlet_Location);
        jsonValues1.put("Shop_Category_id", Shop_Category_id);
        jsonValues1.put("Refrigerator", CHK_Shop_Refrigerator);
        jsonValues1.put("ShopSining", CHK_Shop_Signing);
        jsonValues1.put("Outlet_Image",  image_server_path_ot);
        jsonValues1.put("Address", tv6.getText().toString());
        jsonValues1.put("Address_BN", Address_BN.getText().toString());
        jsonValues1.put("country_id", ""+(user.getCountryId()));

        JSONObject Outlet_Open_Data = new JSONObject(jsonValues1);
        final JSONArray Order_dataList = new JSONArray();
        Order_dataList.put(Outlet_Open_Data);
        Log.e("RS  Outlet_Update Data", Order_dataList.toString());
        Log.e("AAAA outlet_Location", String.valueOf(outlet_Location));
        // Cancelable progress dialog. The success branch, the failure branch and the error
        // listener all dismiss it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        // Get reference to the Volley RequestQueue for connecting to URL //
        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Open_OutLet", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // A success value of 1 means the update was saved. Any other value
                            // only shows the server's message and keeps the form as it is.
                            int J_Result_Status = jsonObj.getInt("success");
                            String J_Result_Msg = jsonObj.getString("message");

                            if (J_Result_Status == 1) {
                                Toast.makeText(getApplicationContext(),J_Result_Msg, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();

                                String J_Outlet_ID=jsonObj.getString("Outlet_ID");
                                String J_Outlet_Code=jsonObj.getString("Outlet_Code");
                                String J_Outlet_Name=jsonObj.getString("Outlet_Name");
                                String J_Outlet_Address=jsonObj.getString("Outlet_Address");
                                String J_Owner_Name=jsonObj.getString("Owner_Name");
                                String J_Mobile_No=jsonObj.getString("Mobile_No");
                                String J_outlet_serial=jsonObj.getString("outlet_serial");
                                String J_geo_lat=jsonObj.getString("geo_lat");
                                String J_geo_lon=jsonObj.getString("geo_lon");

                                // Inserts the returned outlet into the local route table using
                                // this screen's route and SR group, passing J_Outlet_ID in two
                                // argument positions. Update_OutletName then refreshes the stored
                                // name and address for that outlet on the route. ii is only
                                // logged.
                                int ii=db.Insert_Outlet_In_Route(J_Outlet_ID, get_Route_ID,J_Outlet_ID, J_Outlet_Name,  J_Owner_Name,SR_Group_ID, J_Mobile_No,J_Outlet_Address, J_Outlet_Code, J_outlet_serial,  J_geo_lat, J_geo_lon);
                                db.Update_OutletName(J_Outlet_ID, get_Route_ID, J_Outlet_Name,   J_Outlet_Address);
                                Log.d("Rs ii", ii+"");
                                // Records the updated outlet as the current check-in outlet in
                                // "App_settings", with the distance set to "0". commit writes
                                // synchronously, so the values are on disk before clearField opens
                                // the next screen.
                                SharedPreferences.Editor editor = appData1.edit();
                                editor.putString("Check_OutLet_Id", J_Outlet_ID );
                                editor.putString("Check_Outlet_Code", J_Outlet_Code );
                                editor.putString("Check_Outlet_name", J_Outlet_Name);
                                editor.putString("Check_Outlet_Owner_Name", J_Owner_Name);
                                editor.putString("Check_Outlet_market_name", J_Outlet_Address);
                                editor.putString("Check_outlet_mobile", J_Mobile_No);
                                editor.putString("Check_Outlet_lat", J_geo_lat);
                                editor.putString("Outlet_Outlet_lon", J_geo_lon);
                                editor.putString("Outlet_Outlet_distance", "0");
                                editor.commit();

                                clearField();

                            }
                            else {
                                Toast.makeText(getApplicationContext(),J_Result_Msg, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Log.d("login_error", error.toString());
                    }
                }
        )

        {
            @Override
            protected Map<String, String> getParams()
            { Map<String, String>  params = new HashMap<String, String>();
                params.put("Outlet_Update_Data", Order_dataList.toString());
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // The submit uses a 90-second timeout, longer than the 35 seconds used by the two lookups,
        // with the same default retries and backoff.
        int socketTimeout = 90000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Finishes this activity and opens the check-in screen. The resets that follow act on the
     * finishing instance, apart from the two static flags, which go back to "No" for whatever
     * reads them next.
     */
    void clearField(){
        finish();
        Intent OutLetCheckin = new Intent(this, OutletCheckInFragment.class);
        startActivity(OutLetCheckin);
        tv1.setText("");
        tv55.setText("");
        outle_image="";
        imageView_outlet.setImageBitmap(null);
        ch_refrigerator.setSelected( false );
        ch_Sining.setSelected( false );
        CHK_Shop_Refrigerator="No";
        CHK_Shop_Signing="No";
    }

    /**
     * Clears the selected outlet, then posts route_id and country_id. Each object in the response
     * array must carry all nine keys. A missing key throws JSONException, which stops the loop
     * before SET_OutLet_name runs.
     */
    public void Server_Result_OutLet() {

        Log.d("Rs user.appCountry.getAppUrl() + Server_Result_OutLet  ", user.appCountry.getAppUrl() + Server_Result_OutLet);
        Outlet_ID_User = "";
        // Get reference to the Volley RequestQueue for connecting to URL //
        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Server_Result_OutLet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Server_Result_OutLet  ", Server_Result_OutLet);
                        Log.d("Rs Server_Result_OutLet ", response);
                        try {
                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                // JSON Object //
                                JSONObject obj = jsonarray.getJSONObject(i);

                                User_OutLet_ID.add(obj.getString("Outlet_ID"));
                                User_OutLet_Code.add(obj.getString("Outlet_Code"));
                                User_Outlet_Name.add(obj.getString("Outlet_Name"));
                                Outlet_Name_BN.add(obj.getString("Outlet_Name_BN"));
                                Outlet_Owner_Nmae.add(obj.getString("owner_name"));
                                Outlet_Mobile.add(obj.getString("Mobile_No"));
                                Mobile_No_2.add(obj.getString("Mobile_No_2"));
                                Outlet_Address.add(obj.getString("Address"));
                                Outlet_Address_BN.add(obj.getString("Address_BN"));

                            }

                            // The adapter is attached once, after every outlet has been appended
                            // to the nine lists.
                            SET_OutLet_name();

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("login_error", error.toString());
                    }
                }
        )

        {
            @Override
            protected Map<String, String> getParams()
            { Map<String, String>  params = new HashMap<String, String>();
                params.put("route_id", get_Route_ID);
                params.put("country_id",""+(user.getCountryId()));
                Log.e("Rs vv params",  params.toString());

                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Wraps User_Outlet_Name in the adapter. Selecting an outlet sets Outlet_ID_User and copies
     * the same index from the other eight lists into the code label and the edit fields. Edits
     * made after that are what gets submitted, but choosing the outlet again overwrites them. The
     * selected item's text is coloured white.
     */
    public void SET_OutLet_name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, User_Outlet_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet.setAdapter(dataAdapter);

        spinner_Outlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // On selecting a spinner item
                Outlet_ID_User = "";

                Outlet_ID_User = User_OutLet_ID.get(position);
                String t1 = User_OutLet_Code.get(position);
                String t2 = User_Outlet_Name.get(position);
                String t22 = Outlet_Name_BN.get(position);
                String t4 = Outlet_Owner_Nmae.get(position);
                String t3 = Outlet_Mobile.get(position);
                String t33 = Mobile_No_2.get(position);
                String t5 = Outlet_Address.get(position);
                String t6 = Outlet_Address_BN.get(position);
                outlet_Code.setText(t1);
                tv1.setText(t2);
                Outlet_name_BN.setText(t22);
                tv4.setText(t4);
                tv5.setText(t3);
                tv55.setText(t33);
                tv6.setText(t5);
                Address_BN.setText(t6);

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }
}
