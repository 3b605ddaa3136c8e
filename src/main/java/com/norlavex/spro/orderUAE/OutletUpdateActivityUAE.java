/*
 * Lets a user pick an existing outlet on the route, edit its details, photograph it and send the
 * update to the server. onCreate wires the views, reads route and group ids from the App_settings
 * preferences, starts location tracking once the six runtime permissions are held, and fires two
 * POST requests that fill the outlet spinner and the shop-category spinner. Choosing an outlet
 * copies its stored fields from parallel lists into the edit boxes, and the camera result writes
 * the photo to external storage and records both its local and server paths. Submitting validates
 * the form, uploads the image through ImageModel, posts the fields as a one-element JSON array,
 * caches the returned outlet in preferences and closes the screen. Many values sit in static
 * fields, so they are shared with any other instance of the activity.
 */
package com.norlavex.spro.orderUAE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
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

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.location.LocationManager.NETWORK_PROVIDER;

/**
 * The activity is its own LocationListener, so the GPS and network providers both deliver fixes to
 * onLocationChanged here, which keeps outlet_Location and the location label current for as long
 * as the registrations last.
 */
public class OutletUpdateActivityUAE extends AppCompatActivity implements LocationListener {

    /**
     * get_Route_ID and Sr_ID are filled in onCreate and sent with both the outlet list request and
     * the update. Outlet_ID_User holds the id of the outlet chosen in the spinner and is empty
     * until a selection is made.
     */
    public static String Shop_Category_id, get_Route_ID, Sr_ID, outle_image;
    /**
     * CHK_Shop_Refrigerator and CHK_Shop_Signing hold the strings "Yes" or "No" exactly as they
     * are posted, not booleans. Both are reset to "No" in onCreate and again in clearField.
     */
    public static String CHK_Shop_Refrigerator, CHK_Shop_Signing, Outlet_ID_User, SR_Group_ID, po_image;
    public static TextView TextView_Location, outlet_Code;
    public static Location NetworkLocation, gpsLocation;
    public static LocationManager locationManager;
    private static ImageView imageView_outlet;
    public static CheckBox ch_refrigerator, ch_Sining;
    public static String Shop_Category_name;
    /**
     * Absolute local path of the last outlet photo. It and image_server_path_ot below are set
     * together in onActivityResult and stay null until a photo has been taken.
     */
    public static String file_path_ot;
    public static String image_server_path_ot;
    public EditText tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv55, Outlet_name_BN, Address_BN;

    /**
     * Location as "latitude,longitude", so a fix of 25.2048 and 55.2708 becomes "25.2048,55.2708".
     * It stays null until the first fix is seeded or an update arrives, and it is what
     * Submit_data_Open_Outlet sends as Location.
     */
    public static String outlet_Location;

    private static ImageView imageView_po;
    /**
     * Request code for the outlet photo, matched in onActivityResult. It must stay different from
     * CAMERA_REQUEST so the two result branches do not both run.
     */
    private static final int CAMERA_REQUEST1 = 188;
    private static final int GPS_REQUEST = 100;

    Button po_img_btn, btn_outlet_img;
    Button button_submit_Update_outlet, button_Counter, button_Verify;
    Spinner SP_Shop_Category, spinner_Outlet;
    SharedPreferences appData, appData1;
    ArrayAdapter dataAdapter;
    DBHandler db;
    private Context context;
    /**
     * Category names and codes are appended together, one pair per response element, so a spinner
     * position picks the same index in both lists.
     */
    public ArrayList<String> Shop_Category_Name = new ArrayList<>();
    public ArrayList<String> Shop_Category_ID = new ArrayList<>();
    /**
     * The nine outlet lists from here down are appended together, one entry per outlet in server
     * order. An index into User_Outlet_Name therefore picks the matching id, code, owner, mobiles
     * and addresses. Adding to one list without the others breaks the lookup in SET_OutLet_name.
     */
    public ArrayList<String> User_OutLet_ID = new ArrayList<>();
    public ArrayList<String> User_OutLet_Code = new ArrayList<>();
    public ArrayList<String> User_Outlet_Name = new ArrayList<>();
    public ArrayList<String> Outlet_Name_BN = new ArrayList<>();
    public ArrayList<String> Outlet_Owner_Nmae = new ArrayList<>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<>();
    public ArrayList<String> Mobile_No_2 = new ArrayList<>();
    public ArrayList<String> Outlet_Address = new ArrayList<>();
    public ArrayList<String> Outlet_Address_BN = new ArrayList<>();
    private ProgressDialog pDialog;

    private static final int CAMERA_REQUEST = 1880;

    /**
     * Relative endpoints. Each is appended to user.appCountry.getAppUrl() when its request is
     * built.
     */
    private final String Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory";
    private final String Server_Result_OutLet = "api/v2/OrderModuleDataUAE/updateOutlet";
    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleDataUAE/updateOutletSave";

    /**
     * Single request code for the batch permission prompt. onRequestPermissionsResult ignores
     * callbacks that carry any other code.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    public User user;

    private static RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outlet_update_uae);
        context = this;
        // Every preference read and written here uses this one private file, including the route
        // id and the outlet cached after a successful save.
        appData1 = getSharedPreferences("App_settings", Context.MODE_PRIVATE);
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
        // Empty when no route was stored, in which case the outlet request is sent with an empty
        // route_id.
        get_Route_ID = appData1.getString("New_send_Route_ID", "");

        // The employee id is kept as a string. It is sent as up_emp_id and also becomes part of
        // each outlet photo's file name.
        Sr_ID = user.getEmpId() + "";
        SR_Group_ID = appData1.getString("Send_SR_Group_ID", "");
        // The lists are fresh instance fields, so clearing them only guarantees they are empty
        // before Server_Result_OutLet starts appending.
        User_OutLet_ID.clear();
        User_OutLet_Code.clear();
        User_Outlet_Name.clear();
        Outlet_Name_BN.clear();
        Outlet_Owner_Nmae.clear();
        Outlet_Mobile.clear();
        Mobile_No_2.clear();
        Outlet_Address.clear();
        Outlet_Address_BN.clear();

        // Default flag before any toggle. The listener below overwrites it with "Yes" or "No" and
        // echoes the new value in a centred toast.
        CHK_Shop_Refrigerator = "No";
        ch_refrigerator = findViewById(R.id.checkBox_Refrigerator);
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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


        CHK_Shop_Signing = "No";
        ch_Sining = findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

        button_submit_Update_outlet = findViewById(R.id.button_submit_Update_outlet);
        btn_outlet_img = findViewById(R.id.Outlet_image);

        //------------- get outlet picture ---------
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Get_Outlet_image();
            }
        });

        // Submission always goes through submit_Update, which validates the form before any
        // network work starts.
        button_submit_Update_outlet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submit_Update();
            }
        });


        // From API 23 on, location and camera need runtime grants, so tracking starts only after
        // checkPermission passes or the user grants the request. Older versions register for
        // updates directly in the else branch.
        if (Build.VERSION.SDK_INT >= 23) {

            if (checkPermission()) {
                //permission granted
                entranceMainScreen();
            } else {
                //permission not granted then request permission
                requestPermission();
            }
        } else {

            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // A 1 ms minimum interval and a 0 m minimum distance ask for every update either
            // provider produces, and each one reaches onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

            // Last known fixes seed the location at once. GPS is preferred, and the network fix is
            // used only when GPS has none.
            NetworkLocation = locationManager.getLastKnownLocation(NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                final double latitude = gpsLocation.getLatitude();
                final double longitude = gpsLocation.getLongitude();
                String latStr = Double.toString(latitude);
                String lonStr = Double.toString(longitude);

                Toast.makeText(this, "Mobile Location (22GPS): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();

                outlet_Location = "";
                outlet_Location = latStr + "," + lonStr;

                // Called by hand so the label shows the seeded fix before any live update arrives.
                // It rebuilds outlet_Location in the same "lat,lon" form.
                onLocationChanged(gpsLocation);

            } else if (NetworkLocation != null) {
                final double latitude = NetworkLocation.getLatitude();
                final double longitude = NetworkLocation.getLongitude();
                String latStr = Double.toString(latitude);
                String lonStr = Double.toString(longitude);

                Toast.makeText(this, "Mobile Location (22NTW): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();

                outlet_Location = "";
                outlet_Location = latStr + "," + lonStr;

                onLocationChanged(NetworkLocation);
            } else {
                // With neither provider holding a fix, the settings dialog is shown and
                // outlet_Location keeps its earlier value until an update arrives.
                DialogManager.build(context).showSettingsDialog();
            }
        }


        // The two requests are asynchronous and independent. Their callbacks fill the two spinners
        // in whichever order the responses come back.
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


    /**
     * Checks the form, then connectivity, and only then starts the upload. A failed check shows a
     * field error or the settings dialog and leaves the form as it is.
     */
    private void submit_Update() {
        if (validateInputField()) {

            if (!user.isConnectedToInternet()){
                DialogManager.build(context).showSettingsDialog();
            } else {
                Submit_data_Open_Outlet();
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, setting an error on that
     * field and focusing it, so only one message shows at a time. Returns true only when every
     * check passes, including the presence of a photo.
     */
    private boolean validateInputField() {

        if (tv1.getText().toString().trim().isEmpty()) {
            tv1.setError("Enter Outlet Name");
            requestFocus(tv1);
            return false;

        } else if (Outlet_name_BN.getText().toString().trim().isEmpty()) {
            Outlet_name_BN.setError("দোকানের নাম লিখুন");
            requestFocus(Outlet_name_BN);
            return false;

        } else if (tv4.getText().toString().trim().isEmpty()) {
            tv4.setError("Enter Owner Name");
            requestFocus(tv4);
            return false;

        } else if (tv5.getText().toString().trim().length() < 11) {
            tv5.setError("Enter Correct Mobile No");
            requestFocus(tv5);
            return false;

        } else if (!tv55.getText().toString().equals("") && tv55.getText().toString().trim().length() < 11) {
            tv55.setError("Enter Correct Mobile No");
            requestFocus(tv55);
            return false;

        } else if (tv6.getText().toString().trim().isEmpty()) {
            tv6.setError("Enter Address");
            requestFocus(tv6);
            return false;

        } else if (Address_BN.getText().toString().trim().isEmpty()) {
            Address_BN.setError("দোকানের ঠিকানা লিখুন");
            requestFocus(Address_BN);
            return false;

        } else if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * When the view accepts focus, the soft keyboard is forced visible so the user can correct the
     * field at once.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * The order of this array fixes the result indexes read in onRequestPermissionsResult. Keep
     * the two in step when adding or removing a permission.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{INTERNET
                ,
                ACCESS_NETWORK_STATE
                ,
                ACCESS_FINE_LOCATION
                ,
                CAMERA
                ,
                READ_EXTERNAL_STORAGE
                ,
                WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }


    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);

        // An empty grantResults means the prompt was interrupted, and the callback then does
        // nothing.
        if (permsRequestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.length > 0) {

            // These local booleans shadow the static permission imports. Indexes 0 to 5 follow the
            // order of the array passed in requestPermission.
            boolean INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean ACCESS_FINE_LOCATION = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean CAMERA = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean READ_EXTERNAL_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;


            // All six must be granted before tracking starts. A single denial shows a toast and
            // leaves location tracking off.
            if (INTERNET &&
                    ACCESS_NETWORK_STATE &&
                    ACCESS_FINE_LOCATION &&
                    CAMERA &&
                    READ_EXTERNAL_STORAGE &&
                    WRITE_EXTERNAL_STORAGE

            ) {

                entranceMainScreen();

            } else {
                Toast.makeText(OutletUpdateActivityUAE.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //runtime permission
    public boolean checkPermission() {

        // Returns true only when every one of the six permissions requested together is granted
        // right now. One missing grant makes the whole check false.
        int result = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, INTERNET);
        int result1 = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, ACCESS_NETWORK_STATE);
        int result2 = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, ACCESS_FINE_LOCATION);
        int result3 = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, CAMERA);
        int result4 = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, READ_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(OutletUpdateActivityUAE.this, WRITE_EXTERNAL_STORAGE);


        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED &&
                result4 == PackageManager.PERMISSION_GRANTED &&
                result5 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Starts location tracking. On API 23 and later it re-checks the permissions and requests any
     * that are missing; otherwise it registers both providers and seeds outlet_Location from the
     * last known GPS or network fix.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                // Any exception while registering or reading fixes, such as a SecurityException,
                // is printed and swallowed, and location then stays unset.
                try {

                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);


                    NetworkLocation = locationManager.getLastKnownLocation(NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


                    if (gpsLocation != null) {
                        final double latitude = gpsLocation.getLatitude();
                        final double longitude = gpsLocation.getLongitude();
                        String latStr = Double.toString(latitude);
                        String lonStr = Double.toString(longitude);

                        outlet_Location = "";
                        outlet_Location = latStr + "," + lonStr;

                        onLocationChanged(gpsLocation);

                    } else if (NetworkLocation != null) {
                        final double latitude = NetworkLocation.getLatitude();
                        final double longitude = NetworkLocation.getLongitude();
                        String latStr = Double.toString(latitude);
                        String lonStr = Double.toString(longitude);

                        outlet_Location = "";
                        outlet_Location = latStr + "," + lonStr;

                        onLocationChanged(NetworkLocation);

                    } else {
                        DialogManager.build(context).showSettingsDialog();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // you must take permission
                requestPermission();
            }
        } else {
            // no need for permission
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // The pre-23 path repeats the same registration and seeding without any permission
            // check.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);


            NetworkLocation = locationManager.getLastKnownLocation(NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String latStr = Double.toString(latitude);
                String lonStr = Double.toString(longitude);

                outlet_Location = "";
                outlet_Location = latStr + "," + lonStr;

                onLocationChanged(gpsLocation);

            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String latStr = Double.toString(latitude);
                String lonStr = Double.toString(longitude);

                outlet_Location = "";
                outlet_Location = latStr + "," + lonStr;

                onLocationChanged(NetworkLocation);
            } else {
                DialogManager.build(context).showSettingsDialog();
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // Overwrites outlet_Location with the newest fix and shows it. Updates are requested at 1
        // ms and 0 m from two providers, so the value posted on submit is whichever fix arrived
        // last.
        outlet_Location = "";
        outlet_Location = location.getLatitude() + "," + location.getLongitude();
        TextView_Location.setText(outlet_Location);


    }

    /**
     * The provider callbacks only log. They never clear outlet_Location, so a disabled provider
     * leaves the last fix in place.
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
     * Starts the camera only when the device reports one. The thumbnail comes back to
     * onActivityResult under CAMERA_REQUEST1.
     */
    public void Get_Outlet_image() {
        PackageManager pm = getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);

        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(0, 0, data);

        // Branch for CAMERA_REQUEST: it shows the photo in imageView_po, keeps a Base64 JPEG copy
        // in po_image and writes the same bytes to po_img.jpg in a .sss folder on external
        // storage.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // No output URI is given to the capture intent, so the result's "data" extra holds
            // only the small thumbnail bitmap.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_po.setImageBitmap(photo);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The same bitmap is compressed twice at quality 100: once for the Base64 string and
            // once for the bytes written to the file.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            po_image = Base64.encodeToString(byteArray, Base64.DEFAULT);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);
            f.mkdir();
            File destination = new File(f, "po_img.jpg");

            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Branch for the outlet photo started by Get_Outlet_image. It shows the thumbnail, saves
        // it under CustomMergeImage and records the paths used on submit.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);
            Calendar cal = Calendar.getInstance();

            // The time of day as HHmmss forms the file name prefix. For example, 14:30:05 with
            // Sr_ID 1234 gives "1430051234ot.jpg", so names repeat only when one user takes two
            // photos in the same second.
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
            Calendar calendar = Calendar.getInstance();
            String currentDate = sdf.format(calendar.getTime());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currDate = simpleDateFormat.format(cal.getTime());

            // Creates the folder when it is missing. mkdir makes only this last level under
            // external storage.
            File folder = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if (!folder.exists()) {
                folder.mkdir();
            }

            String file_name = (currentDate + Sr_ID + "ot.jpg");
            Log.e(" Rs dateTime1 ", currentDate + "\n" + Sr_ID);
            Log.e(" Rs currDate ", currDate + "\n" + Sr_ID);
            String pt = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";

            File file = new File(pt, file_name);
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                // The full-quality JPEG is written straight to the file. An IOException is
                // printed and the photo is dropped, so the paths below are not recorded.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();

            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageBitmap(null);
                return;
            }

            // file_path_ot is the local source that ImageModel uploads on submit.
            // image_server_path_ot is the remote path sent as Outlet_Image, built from the image
            // folder, SSCalendar's current date, "outlet" and the same file name.
            file_path_ot = file.getAbsolutePath();
            image_server_path_ot = user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet/" + file_name;
        }
    }



    /**
     * Reloads the shop categories for the user's country. Both category lists are cleared before
     * the request, and the response array refills them in step, one Category_Code and
     * Category_Name per element.
     */
    public void Server_Result_SP_Shop_Category() {

        Shop_Category_ID.clear();
        Shop_Category_Name.clear();

        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_SP_Shop_Category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs SP_Shop_Category ", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo_inside = jsonArray.getJSONObject(i);

                                String SP_Category_ID = jo_inside.getString("Category_Code");
                                String SP_Category_Name = jo_inside.getString("Category_Name");

                                Shop_Category_ID.add(SP_Category_ID);
                                Shop_Category_Name.add(SP_Category_Name);

                                // Inside the loop, the chosen category is reset and the spinner is
                                // rebuilt for every element. With three categories the spinner
                                // gets three adapters in turn, and the last one holds all three
                                // names.
                                Shop_Category_id = "";
                                Shop_Category_name = "";
                                SET_Category_Shop_Name();
                            }
                        } catch (JSONException e) {
                            // A malformed element stops parsing. Categories read before it stay in
                            // the lists and in the spinner.
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("login_error", error.toString());

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // getParams is overridden on a POST StringRequest, so Volley sends country_id as a
                // form-encoded body.
                Map<String, String> params = new HashMap<>();
                params.put("country_id", user.getCountryId() + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request in this class sends the same ApiKey header.
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };

        // 35 s timeout with one retry. Volley grows the timeout by the 1.0 multiplier on retry, so
        // the second attempt waits about 70 s.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(postRequest);
    }



    /**
     * Binds the spinner to the category names and stores the matching code in Shop_Category_id on
     * selection. The code is what the update posts, and it stays empty until a selection callback
     * runs.
     */
    public void SET_Category_Shop_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Shop_Category_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_Shop_Category.setAdapter(dataAdapter);

        SP_Shop_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // The same position indexes both lists because they were filled together in
                // Server_Result_SP_Shop_Category.
                Shop_Category_name = Shop_Category_Name.get(position);
                Shop_Category_id = Shop_Category_ID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Uploads the photo through ImageModel into the same remote folder as image_server_path_ot,
     * then posts every form field as one JSON object wrapped in a one-element array under the
     * Outlet_Update_Data form key.
     */
    public void Submit_data_Open_Outlet() {

        // start outlet information update
        HashMap<String, String> map = new HashMap<>();
        ImageModel model = new ImageModel(getContentResolver());
        // file_path_ot comes from the camera result, and validateInputField has already required a
        // photo in the view before this runs.
        model.saveImage(file_path_ot, user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet");

        map.put("up_emp_id", Sr_ID);
        // Outlet_ID_User comes from the outlet spinner. It is empty when no outlet has been
        // selected since Server_Result_OutLet reset it.
        map.put("Outlet_ID", Outlet_ID_User);
        map.put("Outlet_Name", tv1.getText().toString());
        map.put("Outlet_Name_BN", Outlet_name_BN.getText().toString());
        map.put("Route_ID", get_Route_ID);
        map.put("owner_name", tv4.getText().toString());
        map.put("Mobile_No", tv5.getText().toString());
        map.put("Mobile_No_2", tv55.getText().toString());
        map.put("Location", outlet_Location);
        map.put("Shop_Category_id", Shop_Category_id);
        map.put("Refrigerator", CHK_Shop_Refrigerator);
        map.put("ShopSining", CHK_Shop_Signing);
        map.put("Outlet_Image", image_server_path_ot);
        map.put("Address", tv6.getText().toString());
        map.put("Address_BN", Address_BN.getText().toString());
        map.put("country_id", user.getCountryId() + "");

        // The object is built from a HashMap, so its keys follow no fixed order.
        JSONObject json = new JSONObject(map);
        final JSONArray Order_dataList = new JSONArray().put(json);

        Log.e("RS  Outlet_Update Data", Order_dataList.toString());
        Log.e("AAAA outlet_Location", String.valueOf(outlet_Location));


        // The dialog is cancellable, so the user can hide it while the request keeps running. The
        // success, failure and network-error paths each dismiss it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();


        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Open_OutLet", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A success value of 1 means the server saved the update. Any other
                            // value only shows the server message and keeps the form open.
                            int status = jsonObject.getInt("success");
                            String message = jsonObject.getString("message");

                            if (status == 1) {

                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                pDialog.dismiss();

                                // Fields returned for the saved outlet. A missing key throws
                                // JSONException and skips the cache write and clearField.
                                String Outlet_ID = jsonObject.getString("Outlet_ID");
                                String Outlet_Code = jsonObject.getString("Outlet_Code");
                                String Outlet_Name = jsonObject.getString("Outlet_Name");
                                String Outlet_Address = jsonObject.getString("Outlet_Address");
                                String Owner_Name = jsonObject.getString("Owner_Name");
                                String Mobile_No = jsonObject.getString("Mobile_No");
                                String serial = jsonObject.getString("outlet_serial");
                                String geo_lat = jsonObject.getString("geo_lat");
                                String geo_lon = jsonObject.getString("geo_lon");

                                // The saved outlet is cached under the Check_ and Outlet_Outlet_
                                // keys with distance "0". commit writes it synchronously, so the
                                // data is stored before clearField finishes the activity.
                                SharedPreferences.Editor editor = appData1.edit();
                                editor.putString("Check_OutLet_Id", Outlet_ID);
                                editor.putString("Check_Outlet_Code", Outlet_Code);
                                editor.putString("Check_Outlet_name", Outlet_Name);
                                editor.putString("Check_Outlet_Owner_Name", Owner_Name);
                                editor.putString("Check_Outlet_market_name", Outlet_Address);
                                editor.putString("Check_outlet_mobile", Mobile_No);
                                editor.putString("Check_Outlet_lat", geo_lat);
                                editor.putString("Outlet_Outlet_lon", geo_lon);
                                editor.putString("Outlet_Outlet_distance", "0");
                                editor.commit();

                                clearField();

                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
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
                        // error
                        pDialog.dismiss();
                        Log.d("login_error", error.toString());

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The whole array travels as one string form field rather than as a JSON body.
                params.put("Outlet_Update_Data", Order_dataList.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // 90 s timeout with one retry, longer than the list requests to allow for the full update.
        // The 1.0 multiplier makes the retry wait about 180 s.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                1, 1.0f));
        queue.add(postRequest);
    }

    /**
     * Requests an upload sync through SyncUtils and finishes the activity, then resets the name,
     * second mobile, photo and flags. finish only schedules the close, so the resets still run on
     * the live views.
     */
    void clearField(){
        SyncUtils.TriggerRefresh("up");
        this.finish();
        tv1.setText("");
        tv55.setText("");
        outle_image = "";
        imageView_outlet.setImageBitmap(null);
        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        // The static flags are reset so another instance does not inherit "Yes" values; onCreate
        // resets them as well.
        CHK_Shop_Refrigerator = "No";
        CHK_Shop_Signing = "No";
    }


    //----------------------- Outlet Information -------------------//

    public void Server_Result_OutLet() {
        // Cleared first so an id from an earlier load is never posted before the user makes a new
        // selection.
        Outlet_ID_User = "";
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Server_Result_OutLet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Each element adds one entry to all nine lists, which keeps them
                            // aligned by index for the spinner.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo_inside = jsonArray.getJSONObject(i);

                                String Outlet_ID = jo_inside.getString("Outlet_ID");
                                String Outlet_Code = jo_inside.getString("Outlet_Code");
                                String Outlet_Name = jo_inside.getString("Outlet_Name");
                                String outlet_name_bn = jo_inside.getString("Outlet_Name_BN");
                                String Owner_Name = jo_inside.getString("owner_name");
                                String Mobile_No = jo_inside.getString("Mobile_No");
                                String mobile_no_2 = jo_inside.getString("Mobile_No_2");
                                String Address = jo_inside.getString("Address");
                                String Address_bn = jo_inside.getString("Address_BN");

                                User_OutLet_ID.add(Outlet_ID);
                                User_OutLet_Code.add(Outlet_Code);
                                User_Outlet_Name.add(Outlet_Name);
                                Outlet_Name_BN.add(outlet_name_bn);
                                Outlet_Owner_Nmae.add(Owner_Name);
                                Outlet_Mobile.add(Mobile_No);
                                Mobile_No_2.add(mobile_no_2);
                                Outlet_Address.add(Address);
                                Outlet_Address_BN.add(Address_bn);
                            }
                            // The spinner is built once, after the whole array is parsed, so the
                            // lists are complete and aligned when it reads them.
                            SET_OutLet_name();

                        } catch (JSONException e) {
                            // A malformed element stops parsing before SET_OutLet_name runs, so
                            // the outlet spinner then stays empty.
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("login_error", error.toString());

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The stored route id and the user's country select which outlets come back.
                params.put("route_id", get_Route_ID);
                params.put("country_id", user.getCountryId() + "");

                Log.e("Rs vv params", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                1, 1.0f));
        queue.add(postRequest);
    }



    /**
     * Binds the spinner to the outlet names. A selection fills every edit box from the same index
     * in the parallel lists.
     */
    public void SET_OutLet_name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, User_Outlet_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet.setAdapter(dataAdapter);

        spinner_Outlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // getChildAt(0) is the selected item shown in the closed spinner, and its text is
            // recoloured white on each selection.
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                Outlet_ID_User = "";
                // The chosen outlet's id is what Submit_data_Open_Outlet sends as Outlet_ID. Every
                // other value below comes from the same position and overwrites whatever the user
                // had typed.
                Outlet_ID_User = User_OutLet_ID.get(pos);

                String Outlet_Code = User_OutLet_Code.get(pos);
                String Outlet_Name = User_Outlet_Name.get(pos);
                String outlet_name_bn = Outlet_Name_BN.get(pos);
                String Owner_Name = Outlet_Owner_Nmae.get(pos);
                String Mobile_No = Outlet_Mobile.get(pos);
                String mobile_no_2 = Mobile_No_2.get(pos);
                String Address = Outlet_Address.get(pos);
                String Address_bn = Outlet_Address_BN.get(pos);

                outlet_Code.setText(Outlet_Code);
                tv1.setText(Outlet_Name);
                Outlet_name_BN.setText(outlet_name_bn);
                tv4.setText(Owner_Name);
                tv5.setText(Mobile_No);
                tv55.setText(mobile_no_2);
                tv6.setText(Address);
                Address_BN.setText(Address_bn);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Keeps the previous Outlet_ID_User and field values unchanged.
                return;
            }
        });

    }




}
