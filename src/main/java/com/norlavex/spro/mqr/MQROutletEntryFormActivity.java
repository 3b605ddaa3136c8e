/*
 * Drives an outlet registration form: the user scans a QR code for a new outlet or scans one
 * already in use, fills in name, mobile, market, category and equipment flags, takes a photo, and
 * posts everything to the server. On creation it reads the area codes saved in the "App_settings"
 * preferences, then fires three Volley requests that fill the category and market spinners and the
 * opened-outlet counter. One scanner launch point serves three purposes, and the int field
 * scanType tells onActivityResult which one to run. Location comes from LocationManager callbacks
 * into onLocationChanged and can be replaced by a map-picked value stored in preferences. A
 * successful save restarts the activity to reset the form.
 */
package com.norlavex.spro.mqr;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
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
import androidx.appcompat.widget.Toolbar;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.ImageModel;
import com.norlavex.spro.order.Check;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own LocationListener, so every provider fix lands in onLocationChanged and updates
 * the shared outlet_Location string that is later submitted.
 */
public class MQROutletEntryFormActivity extends AppCompatActivity implements LocationListener {

    /**
     * Only tv1 (outlet name) and tv55 (second mobile number) are bound to views. The other
     * EditText fields are declared but never bound here.
     */
    public EditText tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv55,Address_BN,Outlet_name_BN;
    public static TextView TextView_Location,outlet_Code;
    Check check;
    Spinner sp_District, sp_Thana,sp_Market;
    Spinner SP_Shop_Category,SP_Shop_SUB_Category;

    /**
     * Static form state shared by the listeners and the submit path. The CHK_ fields hold the
     * literal "Yes" or "No" strings that are posted as the equipment flags.
     */
    public static String SR_Group_ID,get_Route_ID,District_name,District_id,Thana_name,Thana_id,Sr_ID,Ward_Code_Send,Ward_Name_Send,Market_name,Market_id,Shop_Category_name
            ,Shop_Category_id,CHK_Shop_Refrigerator, CHK_Shop_Signing,CHK_Shop_icbx,CHK_Shop_df,CHK_Shop_vc,Old_Outlet_Code,New_Outlet_ID;

    /**
     * Market_Name and Market_ID are parallel lists: index i of one matches index i of the other.
     * Index 0 holds the "Select Market Name" / "0" placeholder pair.
     */
    public ArrayList < String > Market_Name = new ArrayList<String>();
    public ArrayList<String> Market_ID = new ArrayList<String>();

    /**
     * Parallel lists for the shop category spinner, with the same index pairing and the
     * placeholder at index 0 as the market lists.
     */
    public ArrayList < String > Shop_Category_Name = new ArrayList<String>();
    public ArrayList<String> Shop_Category_ID = new ArrayList<String>();

    Button btn_sub,button_Verify,button_Counter;
    ArrayAdapter dataAdapter;
    /**
     * Declared but not checked anywhere in this class. The outlet photo uses CAMERA_REQUEST1.
     */
    private static final int CAMERA_REQUEST = 1880;
    private static final int GPS_REQUEST = 100;
    public static Button button_Scan_New,button_Scan_Exist,button_ck_location;
    Button po_img_btn;
    public static LocationManager locationManager;
    public static Location gpsLocation,NetworkLocation;
    /**
     * Holds the location read from the "ComesFrom_Entry_send" preference in onResume. When it is
     * non-empty, submission uses it instead of the GPS or network fix.
     */
    private static String Get_Map_Location = "";
    /**
     * Latest "lat,lon" text, written by onLocationChanged and by the last-known-location lookups.
     * Example: 23.8 and 90.4 become "23.8,90.4".
     */
    public static String outlet_Location;
    /**
     * Server-side relative path for the outlet photo, built when the photo is captured and posted
     * as Outlet_Image.
     */
    public static String image_server_path_ot;
    public static String po_image;
    public static String outle_image;
    /**
     * Absolute path of the JPEG written to external storage. It is handed to ImageModel at submit
     * time.
     */
    public static String file_path_ot;
    private static final int CAMERA_REQUEST1 = 188;
    private static ImageView imageView_outlet,imageView_po;
    public static CheckBox ch_refrigerator,ch_Sining,ch_icbx,ch_df,ch_vc;
    public static int rest_trg;
    public static String Outlet_ID_User1;
    public static String OUTLET_CODE;

    /**
     * Set just before each scan starts: 1 is a new QR code, 2 is verify, 3 is an existing outlet
     * lookup. onActivityResult reads it once the scanner returns.
     */
    int scanType;
    ImageView btn_outlet_img;
    DBHandler db;
    public User user;
    private ProgressDialog pDialog;
    private static Double lat, lon;
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * Relative endpoint paths, each appended to user.appCountry.getAppUrl() to build the full
     * request URL.
     */
    private final String Ulr_Find_District = "api/v2/orderModuleData/market";
    private final String Ulr_SP_Shop_Category = "api/v2/OrderModuleData/MQRoutletCategory";
    SharedPreferences appData;
    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleData/MQROutletSave";
    private final String Ulr_Opened_Outlet_Qty = "api/v2/OrderModuleData/MQROpenOutletCount";
    private final String Get_SR_Outlet_Barcode = "api/v2/OrderModuleData/QROpenOutletCheck";
    private static RequestQueue sharedRequestQueue;

    /**
     * Binds the views and wires their listeners, resets the map-location preferences, loads the
     * area codes, starts the three server loads, and then starts location tracking once
     * permissions allow it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mqr_activity_qroutlet_entry_form);

        Toolbar toolbar = (Toolbar) findViewById(R.id.layToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Outlet Registration From");

        // Holds the area and ward codes and the map-picked location shared with other screens.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());

        db = DBHandler.open(getApplicationContext());

        // Clears both map-location keys with commit(), which writes synchronously. This runs
        // before onResume reads "ComesFrom_Entry_send", so a stale map location from an earlier
        // visit is not reused.
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("ComesFrom_Entry", "");
        editor.putString("ComesFrom_Entry_send", "");
        editor.commit();
        button_Scan_New=(Button)findViewById(R.id.button_Scan_New);
        button_Scan_Exist=(Button)findViewById(R.id.button_Scan_Exist);
        button_ck_location=(Button)findViewById(R.id.btn_ck_location);
        imageView_outlet=(ImageView)findViewById(R.id.outlet_picture);
        sp_Market=(Spinner)findViewById(R.id.sp_Market);
        SP_Shop_Category=(Spinner)findViewById(R.id.sp_Category_Shop);
        TextView_Location=(TextView)findViewById(R.id.tvLocation);
        outlet_Code=(TextView)findViewById(R.id.tvCode);
        // The name field stays disabled until a scan supplies an outlet code. The new-code path or
        // the existing-outlet path enables or fills it.
        tv1=(EditText) findViewById(R.id.edtName);tv1.setHint("Scan First");
        tv1.setEnabled(false);
        tv55=(EditText) findViewById(R.id.edtMobile2);
        // The equipment flags start at "No" so that the submit map holds a value even when a
        // checkbox is never touched.
        CHK_Shop_Refrigerator="No";
        OUTLET_CODE="";
        Old_Outlet_Code="";

        ch_refrigerator=(CheckBox)findViewById(R.id.checkBox_Refrigerator);
        ch_vc=(CheckBox)findViewById(R.id.checkBox_vc);
        ch_df=(CheckBox)findViewById(R.id.checkBox_df);
        ch_icbx=(CheckBox)findViewById(R.id.checkBox_icbx);
        CHK_Shop_icbx="No";
        CHK_Shop_df="No";
        CHK_Shop_vc="No";
        // Each checkbox listener mirrors its checked state into the matching CHK_ string. Calling
        // setChecked(false) in code also fires these listeners, so the strings stay in step.
        ch_icbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_icbx="Yes";
                }
                else {
                    CHK_Shop_icbx="No";
                }

            }
        });
        ch_df.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_df="Yes";
                }
                else {
                    CHK_Shop_df="No";
                }

            }
        });
        ch_vc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_vc="Yes";
                }
                else {
                    CHK_Shop_vc="No";
                }

            }
        });

        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Refrigerator="Yes";
                }
                else {
                    CHK_Shop_Refrigerator="No";
                }

            }
        });

        CHK_Shop_Signing="No";
        ch_Sining=(CheckBox)findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Signing="Yes";
                }
                else {
                    CHK_Shop_Signing="No";
                }

            }
        });


        // Submitting runs the validation chain in submitForm. The actual upload happens only when
        // every check passes and the device is online.
        btn_sub=(Button)findViewById(R.id.button_submit_new_outlet);
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });


        TextView_Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Scan mode 1: the scanned text becomes the new outlet code and the form is reset for
        // entry.
        button_Scan_New.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan_get_New_ID();
            }
        });
        // Scan mode 3: the scanned text is sent to the server to look up an outlet that already
        // exists.
        button_Scan_Exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan_Exist();
            }
        });
        // Shows "0" until Server_Result_Opened_Outlet_Qty replaces it with the count from the
        // server.
        button_Counter=(Button)findViewById(R.id.button_Counter);
        button_Counter.setText("0");
        button_Counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Opens the opened-outlet quantity report screen.
        button_ck_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplication(),OpenedNewOutletQtyReport.class);
                startActivity(i);

            }
        });
        // Scan mode 2: the scanned code is passed to a confirmation dialog that can open the
        // verification screen.
        button_Verify=(Button)findViewById(R.id.button_Verify);
        button_Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });

        // Tapping the image launches the camera. The result comes back to onActivityResult under
        // CAMERA_REQUEST1.
        btn_outlet_img=(ImageView)findViewById(R.id.Outlet_image);
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Outlet_image();
            }
        });


        // Sr_ID and Ward_Code_Send must be set before the requests below run, because their
        // getParams methods read these statics when Volley sends the request.
        try{

            Sr_ID=user.getEmpId()+"";
            SR_Group_ID=appData.getString("Send_SR_Group_ID","");
            District_id=appData.getString("District_Code_Send","");
            District_name=appData.getString("District_Name_Send","");
            Thana_id=appData.getString("Thana_Code_Send","");
            Thana_name=appData.getString("Thana_Name_Send","");
            Ward_Code_Send=appData.getString("Ward_Code_Send","");
            Ward_Name_Send=appData.getString("Ward_Name_Send","");
            Log.d("Rs Ward_Code_Send",Ward_Code_Send);
            Log.d("Rs Ward_Name_Send",Ward_Name_Send);

            // The three requests run asynchronously and in parallel. Each fills its own spinner or
            // button when it returns, so no order between them is guaranteed.
            Server_Result_SP_Shop_Category();
            Server_Result_Opened_Outlet_Qty();
            // The market lists are emptied first because Server_Result_District only appends to
            // them. Without this, entries from a previous instance would remain in the
            // static-backed lists.
            Market_ID.clear();
            Market_Name.clear();
            Server_Result_District();
        }catch (Exception e){
            e.printStackTrace();
        }

        // From API 23 on, location access needs runtime permissions. If they are already granted,
        // tracking starts at once; otherwise the permission prompt goes first and tracking starts
        // from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();
            }
        }
        else {
            // Before API 23, permissions are granted at install time, so tracking starts directly.
            // This branch matches the pre-23 branch of entranceMainScreen, except that it also
            // shows toasts.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // A minimum time of 1 ms and a minimum distance of 0 ask for every fix each provider
            // produces.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

            // Last-known fixes give a location right away, before the first live update arrives.
            // Either value can be null.
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


            // A GPS fix takes priority. The network fix is used only when there is no GPS fix, and
            // the settings alert appears only when neither exists.
            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String user_lat = Double.toString(latitude);
                String user_long = Double.toString(longitude);
                Toast.makeText(this, "Mobile Location (22GPS): \n" + "Latitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = user_lat + "," + user_long;
                onLocationChanged(gpsLocation);

            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String user_lat = Double.toString(latitude);
                String user_long = Double.toString(longitude);
                Toast.makeText(this, "Mobile Location (22NTW): \n" + "Latitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = user_lat + "," + user_long;
                onLocationChanged(NetworkLocation);
            } else {
                // No cached fix from either provider, so the user is sent toward the location
                // settings.
                Toast.makeText(this, "22 GPS nnnn", Toast.LENGTH_LONG).show();
                showSettingsAlert();

            }
        }



    }

    /**
     * Picks up a location chosen on another screen. That screen is expected to write
     * "ComesFrom_Entry_send" before this activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Get_Map_Location ="";

        // An empty value means no map pick was made. In that case the label keeps showing the live
        // "lat,lon" text.
        Get_Map_Location =appData.getString("ComesFrom_Entry_send","");
        if (!Get_Map_Location.equalsIgnoreCase("")) {
            TextView_Location.setText(Get_Map_Location);
        }

    }

    /**
     * Fetches how many outlets this SR has opened and shows the number on button_Counter. The
     * request posts SR_ID and country_id.
     */
    public void Server_Result_Opened_Outlet_Qty() {

        RequestQueue requestQueue = getSharedRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl()+ Ulr_Opened_Outlet_Qty,
                new Response.Listener< String >() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Opened_Outlet_Qty", response);
                        try
                        {


                            // The response is expected to be a JSON array of objects. If there are
                            // several rows, the loop keeps only the last row's Open_Outlet_Qty.
                            JSONArray jsonArray = new JSONArray(response);

                            String response_code = "";
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json_data = jsonArray.getJSONObject(i);
                                    response_code = json_data.getString("Open_Outlet_Qty");
                                }

                                button_Counter.setText(response_code);
                            }else{
                                // An empty array shows "0" and a toast. A JSON parse error only
                                // logs, and the counter keeps its current text.
                                button_Counter.setText("0");
                                Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                            }



                        }  catch (JSONException e) {

                            Log.d("Response Data Status:", e.getLocalizedMessage());

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("login_error", error.toString());


                    }
                })
        {
            // Volley calls getParams at send time and form-encodes the map as the POST body.
            @Override
            protected Map< String, String > getParams() {
                Map< String, String > params = new HashMap< String, String >();
                params.put("SR_ID", Sr_ID);
                params.put("country_id", user.getCountryId()+"");
                return params;
            }
            // Every request in this class sends the same "ApiKey" header.
            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("ApiKey","YOUR_API_KEY");
                return params;
            }


        };

        // The first attempt waits 35000 ms before timing out. Retry count and backoff use Volley's
        // defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Starts the system camera without an output URI. The camera app then returns only a small
     * bitmap in the "data" extra, which onActivityResult saves as a JPEG.
     */
    public void Get_Outlet_image() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(intent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles two kinds of result: scanner results from ZXing, and the camera result for
     * CAMERA_REQUEST1. They are told apart by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for request codes that did not come from
        // IntentIntegrator. Camera and settings results therefore skip the scan branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);


        // getContents() is null when the user backs out of the scanner, and that case only shows
        // "Cancelled".
        if(result != null) {
            if(result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                String passwordText = result.getContents();

                // New outlet code: store the code, enable the name field, and clear the fields and
                // checkboxes that an earlier existing-outlet lookup may have filled.
                if (scanType == 1)
                {
                    outlet_Code.setText(passwordText);
                    OUTLET_CODE= passwordText;
                    Old_Outlet_Code="";
                    tv1.setEnabled(true);
                    tv1.setText("");
                    tv1.setHint("Outlet Name");
                    tv1.requestFocus();
                    tv1.setSelection(tv1.getText().length());
                    tv55.setText("");
                    ch_refrigerator.setChecked(false);
                    ch_Sining.setChecked(false);
                    ch_icbx.setChecked(false);
                    ch_df.setChecked(false);
                    ch_vc.setChecked(false);
                }

                else if (scanType == 2)
                {

                    // Verify mode asks for confirmation before opening the verification screen
                    // with this code.
                    Dialog_Verify(passwordText);
                }

                else if (scanType == 3)
                {

                    // Existing-outlet mode asks the server for the outlet's saved details and
                    // fills the form from them.
                    Server_Result_OutLet_Barcode(passwordText);
                }

            }
        } else {
            // Non-scanner results are passed to the superclass a second time here. They then
            // continue to the camera check below.
            super.onActivityResult(requestCode, resultCode, intent);
        }
        // This block runs only for a successful photo capture. A cancelled capture leaves the
        // image view empty, and validateInputField then blocks submission.
        if(requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK){
            // The thumbnail bitmap is shown in the form, and its JPEG copy is what gets uploaded.
            Bitmap photo = (Bitmap) intent.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);

            // Two time stamps are taken. HHmmss feeds the file name, and yyyy-MM-dd is only
            // logged.
            Calendar mCalendar = Calendar.getInstance();
            SimpleDateFormat sdformat = new SimpleDateFormat("HHmmss");
            Calendar calobj = Calendar.getInstance();
            String dateTime1 = sdformat.format(calobj.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String currDate = df.format(mCalendar.getTime());


            // The folder is created on first use. mkdir makes a single level, which is enough
            // because the parent is the storage root.
            File folder = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if (!folder.exists()) {
                folder.mkdir();
            }

            // File name is the time plus Sr_ID plus "ot.jpg". Example: 14:05:09 and SR 1234 give
            // "1405091234ot.jpg". Two photos taken in the same second by the same SR produce the
            // same name.
            String save_img_name = dateTime1 + Sr_ID + "ot.jpg";
            Log.e(" Rs dateTime1 ", dateTime1 + "\n" + Sr_ID);
            Log.e(" Rs currDate ", currDate + "\n" + Sr_ID);
            String dirPath = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";
            File file1 = new File(dirPath, save_img_name);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file1);
                // Quality 100 is the highest JPEG quality setting. The stream is closed once the
                // JPEG is written.
                try {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageBitmap(null);
                Toast.makeText(this, "Could not save Outlet Image !", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both paths are stored statically for Submit_data_Open_Outlet. The server path joins
            // the user's image folder, the current date, "outlet", and the same file name.
            file_path_ot = file1.getAbsolutePath();
             // The folder part must match the target folder passed to ImageModel.saveImage at
             // submit time, so that Outlet_Image points at the uploaded file.
             image_server_path_ot = user.getImageFolder() + "/"+SSCalendar.getCurrentDate()+"/outlet/" +  save_img_name;
            Log.e(" Rs file_path_ot ", file_path_ot);

        }



    }

    /**
     * Sets scanType before starting the scan, because the scan result only arrives later in
     * onActivityResult.
     */
    private void startScan_get_New_ID() {

        scanType = 1;
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    /**
     * Same scanner as the other modes. Mode 2 sends the result to Dialog_Verify.
     */
    private void startScan() {
        scanType = 2;
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: market placeholder, market
     * chosen, category placeholder, then the text fields and photo. After that it checks
     * connectivity, and only then disables the button and sends.
     */
    private void submitForm() {
        // Both market checks run first, so an unselected market is reported before any text field
        // errors.
        if (!validate_sp_Market()) {
            return;
        }
        if (!validate_sp_Market1()) {
            Toast.makeText(this, "No Market Select !!!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Category check. Its placeholder lives at index 0 of Shop_Category_Name.
        if (!validate_sp_otcg()) {
            return;
        }

        // Name, optional mobile, and photo, checked in that order. The first failure sets an error
        // or shows a toast, then returns.
        if (!validateInputField()) {
            return;
        }


        // With no connection, only the alert dialog is shown and nothing is queued for later.
        check = new Check(this);
        if (!check.isConnectedToInternet()) {
            Dialog();
            return;
        }

        // Disabling the button blocks a second tap while the request is in flight. The success and
        // failure response paths enable it again.
        btn_sub.setEnabled(false);
        Submit_data_Open_Outlet();




    }


    /**
     * Builds one JSON record from the form and the static state, wraps it in a single-element
     * array, and posts it as the form field "data_Open_New_Outlet". It shows a progress dialog
     * until the server answers.
     */
    public void Submit_data_Open_Outlet(){


        // Passes the local JPEG path and the dated server folder to ImageModel. The record below
        // references the same folder through image_server_path_ot.
        ImageModel model = new ImageModel(getContentResolver());
        model.saveImage(file_path_ot,user.getImageFolder() + "/"+SSCalendar.getCurrentDate()+"/outlet");



        // Keys in this map are the field names the save endpoint reads. Values are strings,
        // including the "Yes"/"No" flags.
        Map<String, String> newMap = new HashMap<String, String>();
        newMap.put("up_emp_id",Sr_ID);
        newMap.put("Market_ID",Market_id);
        newMap.put("Market_Name",Market_name);


        // A brand-new code sends the same scanned value as both Outlet_Code and Outlet_Old_Code.
        // After an existing-outlet lookup, Outlet_Old_Code carries the server's code instead.
        if (Old_Outlet_Code.equalsIgnoreCase("")){
            newMap.put("Outlet_Code",outlet_Code.getText().toString());
            newMap.put("Outlet_Old_Code",outlet_Code.getText().toString());
        }else {
            newMap.put("Outlet_Code",outlet_Code.getText().toString());
            newMap.put("Outlet_Old_Code",Old_Outlet_Code);
        }

        newMap.put("Outlet_Name",tv1.getText().toString());
        newMap.put("Mobile_No_2",tv55.getText().toString());

        // A map-picked location wins over the GPS or network fix, and it is also copied into
        // outlet_Location.
        if (Get_Map_Location.equalsIgnoreCase("")){
            newMap.put("Location",outlet_Location);
        }else {
            outlet_Location=Get_Map_Location;
            newMap.put("Location",outlet_Location);
        }

        newMap.put("Shop_Category_id",Shop_Category_id);
        newMap.put("Refrigerator",CHK_Shop_Refrigerator);
        newMap.put("ShopSining",CHK_Shop_Signing);
        newMap.put("IceBox",CHK_Shop_icbx);
        newMap.put("DeepFredge",CHK_Shop_df);
        newMap.put("VC",CHK_Shop_vc);
        newMap.put("Outlet_Image", image_server_path_ot);

        newMap.put("country_id", user.getCountryId() + "");




        // new JSONObject(Map) turns each entry into a JSON string field. The array wrapper carries
        // a single record.
        JSONObject damageObj = new JSONObject(newMap);
        JSONArray Order_dataList = new JSONArray();
        Order_dataList.put(damageObj);



        Log.e("AAAA damageList",  Order_dataList.toString());
        Log.e("AAAA outlet_Location",  String.valueOf(outlet_Location));


        // Reassigns the shared pDialog field. The response handlers dismiss whichever dialog the
        // field holds when they run.
        pDialog = new ProgressDialog(MQROutletEntryFormActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue requestQueue = getSharedRequestQueue();

        // The save endpoint answers with a JSON object that holds an int "success" and a "message"
        // string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl()+ Ulr_Open_OutLet_Submit,
                new Response.Listener< String >() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Open_OutLet", response);
                        try
                        {


                            // Despite its name, jsonArray holds the single response object.
                            JSONObject jsonArray = new JSONObject(response);

                            int success_code = jsonArray.getInt("success");
                            String message = jsonArray.getString("message");

                            // success 1 shows the message and resets the form. Any other value
                            // shows the message and leaves the entered data in place for another
                            // try.
                            if (success_code==1) {

                                Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                                View view = toast.getView();
                                // A text toast has no view of its own from Android 11 on
                                if (view != null) view.setBackgroundColor(Color.parseColor("#9550f5"));

                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                                pDialog.dismiss();
                                // clearField restarts the activity, so the form comes back empty
                                // with a fresh counter.
                                clearField();
                                btn_sub.setEnabled(true);


                            }else {
                                // On failure the button is enabled again, so the user can correct
                                // the data and resubmit.
                                btn_sub.setEnabled(true);
                                Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                                View view = toast.getView();
                                // A text toast has no view of its own from Android 11 on
                                if (view != null) view.setBackgroundColor(Color.parseColor("#9550f5"));

                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                                pDialog.dismiss();
                            }




                        }  catch (JSONException e) {

                            pDialog.dismiss();
                            btn_sub.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "Invalid server response!", Toast.LENGTH_SHORT).show();
                            Log.d("Response Data Status:", e.getLocalizedMessage());

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        btn_sub.setEnabled(true);
                        Log.d("login_error", error.toString());

                    }
                })
        {
            // Order_dataList is captured by the anonymous request and serialized when Volley sends
            // it.
            @Override
            protected Map< String, String > getParams() {
                Map< String, String > params = new HashMap< String, String >();
                params.put("data_Open_New_Outlet",Order_dataList.toString());

                Log.e("Rs params", params.toString());
                return params;
            }
            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("ApiKey","YOUR_API_KEY");
                return params;
            }

        };

        // The save gets a 90000 ms first-attempt timeout, longer than the 35000 ms used for the
        // lookup requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Triggers a sync refresh, then finishes this activity and starts a fresh copy of it. The
     * field resets that follow act on the finishing instance.
     */
    void clearField() {
        // SyncUtils.TriggerRefresh is called before the restart, so the sync request is already
        // made when the new form loads.
        SyncUtils.TriggerRefresh();
        finish();
        startActivity(new Intent(this, MQROutletEntryFormActivity.class));

        // These resets also change static fields (outle_image and the two CHK_ flags) that the new
        // instance shares.
        tv1.setText("");
        outlet_Code.setText("");
        tv55.setText("");
        outle_image = "";
        imageView_outlet.setImageBitmap(null);
        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator="No";
        CHK_Shop_Signing="No";
        Server_Result_Opened_Outlet_Qty();

    }

    /**
     * Returns false when position 0's placeholder is selected, and opens the dropdown so the user
     * picks a category. The check uses reference equality with the same literal added in
     * Server_Result_SP_Shop_Category.
     */
    private boolean validate_sp_otcg() {
        if(SP_Shop_Category.getSelectedItem() == "Select Category Name"){

            SP_Shop_Category.performClick();
            return false;
        }
        return true;
    }

    /**
     * Same placeholder check for the market spinner. An empty adapter gives a null selection,
     * which passes this check and is caught by validate_sp_Market1.
     */
    private boolean validate_sp_Market() {
        if (sp_Market.getSelectedItem() == "Select Market Name") {
            sp_Market.performClick();
            return false;
        }
        return true;
    }

    /**
     * Market_id is set only by the spinner's selection listener. If it is still null, or the
     * spinner has no selection, no market has been selected, and the dropdown is opened.
     */
    private boolean validate_sp_Market1() {
        if (Market_id == null || sp_Market.getSelectedItem() == null) {
            sp_Market.performClick();
            return false;
        }
        return true;
    }

    /**
     * Checks the outlet name, then the optional second mobile number, then the photo. It returns
     * on the first failure.
     */
    private boolean validateInputField() {

        if (tv1.getText().toString().trim().isEmpty()) {
            tv1.setError("Enter Outlet Name");
            requestFocus(tv1);
            return false;
        }
        // A blank mobile number is allowed. A non-blank one must be at least 11 characters after
        // trimming: "0171234567" (10) fails and "01712345678" (11) passes.
        if (!tv55.getText().toString().equals("") && tv55.getText().toString().trim().length() < 11) {
            tv55.setError("Enter Correct Mobile No");
            requestFocus(tv55);
            return false;
        }

        // An empty image view means no photo was captured in this form, since onActivityResult
        // sets the bitmap only on RESULT_OK.
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();

            return false;
        }


        return true;
    }
    /**
     * Focuses the field, and forces the soft keyboard visible only when focus was actually taken.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * No-connection alert with a custom title and message. Its single OK button has an empty
     * listener, so tapping it just closes the dialog.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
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
        msg.setText("You Have Not Internet Connection!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#f5f5f5"));
        msg.setTextSize(15);

        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);

        // Html.fromHtml renders the button label in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();
    }

    /**
     * Looks up an already registered outlet by its scanned code, posting SR_ID, country_id and
     * Scanned_outlet_id. It fills the form with the saved name, mobile, and equipment flags, or
     * reports that the code is not in use.
     */
    public void Server_Result_OutLet_Barcode(final String Bar_Outlet_Id){

        pDialog = new ProgressDialog(MQROutletEntryFormActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = getSharedRequestQueue();

        StringRequest sr = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl()+ Get_SR_Outlet_Barcode, new Response.Listener< String >() {

            @Override
            public void onResponse(String response) {
                Log.d("Rs Barcode res ", response);

                try {



                    // A non-empty array means the code belongs to an outlet. If several rows come
                    // back, each one overwrites the fields and the last row wins.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject json_data = jsonArray.getJSONObject(i);

                            // Reading "Outlet_ID" makes parsing fail when that key is missing,
                            // even though the value itself is not kept.
                            json_data.getString("Outlet_ID");
                            String Outlet_Code = json_data.getString("Outlet_Code");
                            String Outlet_Name = json_data.getString("Outlet_Name");
                            String Outlet_Mobile_No = json_data.getString("Outlet_Mobile_No");
                            String refrigerator = json_data.getString("refrigerator");
                            String shop_sign = json_data.getString("shop_sign");

                            // The saved name is shown but locked, unlike the new-code path, which
                            // enables the field.
                            tv1.setText(Outlet_Name);
                            tv1.setSelection(tv1.getText().length());
                            tv1.setEnabled(false);
                            // Records the server's code so that submission sends it as
                            // Outlet_Old_Code.
                            Old_Outlet_Code=Outlet_Code;

                            tv55.setText(Outlet_Mobile_No);
                            // Only a "1" checks a box. Any other value leaves the box in its
                            // current state rather than clearing it.
                            if (refrigerator.equalsIgnoreCase("1")){
                                ch_refrigerator.setChecked(true);
                            }
                            if (shop_sign.equalsIgnoreCase("1")){
                                ch_Sining.setChecked(true);
                            }


                        }
                    }

                    else {
                        // An empty array means the scanned code has no outlet. The dialog shows
                        // "QRCode *<code>* Not Used".
                        Dialog_After_Scan_Barcode("QRCode *"+Bar_Outlet_Id+"* Not Used",Bar_Outlet_Id);
                    }




                    // The dialog is dismissed only after a successful parse. A parse error
                    // leaves it showing until the user cancels it, which setCancelable(true)
                    // allows.
                    pDialog.dismiss();

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());

                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Could not load outlet, please try again", Toast.LENGTH_LONG).show();
                        Log.d("login_error", error.toString());
                    }
                }
        ) {
            @Override
            protected Map< String, String > getParams() {
                Map< String, String > myData = new HashMap<>();

                // Bar_Outlet_Id is final so that this anonymous request can capture it for the
                // body.
                myData.put("SR_ID", Sr_ID );
                myData.put("country_id", user.getCountryId() + "");
                myData.put("Scanned_outlet_id", Bar_Outlet_Id );

                return myData;
            }

            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("ApiKey","YOUR_API_KEY");
                return params;
            }
        };

        sr.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
    }


    /**
     * Shows a fixed heading plus the text passed as the first argument. The second argument is not
     * displayed.
     */
    private void Dialog_After_Scan_Barcode(String Outlet_ID, String Outlet_Code ) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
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
        msg.setText("Scan QRCode Result !!!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#f5f5f5"));
        msg.setTextSize(15);


        TextView msg1 = new TextView(this);

        msg1.setTypeface(Typeface.SERIF);
        msg1.setText(Outlet_ID);
        msg1.setTextColor(Color.parseColor("#ce00ce"));
        msg1.setPadding(20, 20, 20, 20);
        msg1.setBackgroundColor(Color.parseColor("#f5f5f5"));
        msg1.setTextSize(15);

        layout.addView(title);
        layout.addView(msg);
        layout.addView(msg1);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();
    }

    /**
     * Asks whether to verify the scanned outlet. Yes opens QRRegisterOutletVerifyActivity with the
     * code under "Scanned_outlet_id"; No only shows a toast.
     */
    private void Dialog_Verify(final String bar_code ) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // One listener serves both buttons and tells them apart by the which constant.
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        Intent i2 = new Intent(getApplicationContext(),QRRegisterOutletVerifyActivity.class);
                        i2.putExtra("Scanned_outlet_id",bar_code);
                        startActivity(i2);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        Toast.makeText(MQROutletEntryFormActivity.this.getBaseContext(), "Thank you for keep in touch with us!", Toast.LENGTH_SHORT).show();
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
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);


        TextView msg = new TextView(this);

        msg.setTypeface(Typeface.SERIF);
        msg.setText("Do You wan to verify '"+bar_code+"' outlet????");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#f5f5f5"));
        msg.setTextSize(15);



        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"), dialogClickListener);

        builder.show();
    }

    /**
     * Mode 3 sends the scanned text to Server_Result_OutLet_Barcode.
     */
    private void startScan_Exist() {
        scanType = 3;
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }
    /**
     * Requests all six permissions in one prompt. The order of this array fixes the order of
     * grantResults in onRequestPermissionsResult.
     */
    public void requestPermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{INTERNET, ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    /**
     * Called after the prompt from requestPermission. Location tracking starts only when every
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grantResults index follows the array order in requestPermission. If any of the six
        // is denied, a toast appears and entranceMainScreen is not called.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            boolean internetAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean locAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean camAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean cameraAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean readStorageAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean writeStorageAccepted = grantResults[5] == PackageManager.PERMISSION_GRANTED;


            // All six must be granted. A partial grant is treated the same as a full denial.
            if (internetAccepted && locAccepted && camAccepted && cameraAccepted && readStorageAccepted && writeStorageAccepted) {
                entranceMainScreen();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Returns true only when all six permissions in the requestPermission list are currently
     * granted.
     */
    public boolean checkPermission() {
        int result0 = ContextCompat.checkSelfPermission(this, INTERNET);
        int result1 = ContextCompat.checkSelfPermission(this, ACCESS_NETWORK_STATE);
        int result2 = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION);
        int result3 = ContextCompat.checkSelfPermission(this, CAMERA);
        int result4 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result0 == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED && result5 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Location-settings prompt that cannot be dismissed by tapping outside it or pressing back.
     * Its only button opens the system location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        builder.setTitle("GPS SETTINGS");

        builder.setMessage("GPS is not enabled! Want to go to settings menu?");

        // Uses startActivityForResult with GPS_REQUEST. onActivityResult has no branch for that
        // code, so coming back does not reread the location.
        builder.setPositiveButton("SETTINGS", (dialog, which) -> {

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, GPS_REQUEST);
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Registers for GPS and network updates and seeds outlet_Location from the last-known fix,
     * preferring GPS. With no fix it shows the settings alert; without permission on API 23 and
     * later it asks again.
     */
    @SuppressLint("MissingPermission")
    private void entranceMainScreen() {
        // Permission is checked again because this method is also reached from
        // onRequestPermissionsResult and could be called in other situations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                try {

                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    // The long and float casts only match the method's parameter types. As in
                    // onCreate, this asks for every fix with no time or distance filter.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (long) 1, (float) 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, (long) 1, (float) 0, this);

                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


                    // Calling onLocationChanged with the cached fix updates the on-screen label
                    // immediately, without waiting for the first live update.
                    if (gpsLocation != null) {
                        double latitude = gpsLocation.getLatitude();
                        double longitude = gpsLocation.getLongitude();
                        String user_lat = Double.toString(latitude);
                        String user_long = Double.toString(longitude);
                        outlet_Location = "";
                        outlet_Location = user_lat + "," + user_long;

                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        double latitude = NetworkLocation.getLatitude();
                        double longitude = NetworkLocation.getLongitude();
                        String user_lat = Double.toString(latitude);
                        String user_long = Double.toString(longitude);
                        outlet_Location = "";
                        outlet_Location = user_lat + "," + user_long;
                        onLocationChanged(NetworkLocation);
                    } else {
                        // Neither provider has a cached fix, so the user is prompted to turn on
                        // location.
                        showSettingsAlert();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }

        }

        else{

            // Pre-API-23 path. The manifest grants the permissions at install time, so updates are
            // requested directly.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String user_lat = Double.toString(latitude);
                String user_long = Double.toString(longitude);
                outlet_Location = "";
                outlet_Location = user_lat + "," + user_long;
                onLocationChanged(gpsLocation);

            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String user_lat = Double.toString(latitude);
                String user_long = Double.toString(longitude);
                outlet_Location = "";
                outlet_Location = user_lat + "," + user_long;
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert();

            }
        }

    }

    /**
     * Called for every fix from either provider and for the seeded last-known fix. It overwrites
     * lat, lon, outlet_Location and the label, so the most recent fix from any provider wins.
     */
    @Override
    public void onLocationChanged(Location location) {

        // lat and lon are kept as Double, but the submitted value is the outlet_Location string
        // built below.
        lat = location.getLatitude();
        lon = location.getLongitude();
        outlet_Location = "";
        outlet_Location = location.getLatitude() + "," + location.getLongitude();
        TextView_Location.setText(outlet_Location);

    }



    /**
     * The provider state callbacks only log. Losing a provider does not clear the last location.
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
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        Log.d("Latitude", "status");

    }
    /**
     * Settings prompt for a named provider. Its Settings button starts the settings screen without
     * a request code, and Cancel closes the dialog.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(provider + " SETTINGS");

        alertDialog
                .setMessage(provider + " is not enabled! Want to go to settings menu?");

        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MQROutletEntryFormActivity.this.startActivity(intent);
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
     * Loads the shop categories for the user's country into the category spinner. The placeholder
     * goes at index 0 and the server rows are appended after it.
     */
    public void Server_Result_SP_Shop_Category(){

        // The lists are cleared before the request is sent, and the placeholder is added only when
        // the response arrives, so it ends up at index 0.
        Shop_Category_ID.clear();
        Shop_Category_Name.clear();
        RequestQueue queue = getSharedRequestQueue();

        StringRequest sr = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl()+ Ulr_SP_Shop_Category, new Response.Listener< String >() {

            @Override
            public void onResponse(String response) {
                Log.d("Rs SP_Shop_Category ", response);

                try {
                    // The placeholder ID "0" keeps the two lists the same length, so that position
                    // maps directly to Category_Code.
                    Shop_Category_ID.add("0");
                    Shop_Category_Name.add("Select Category Name");




                    JSONArray jsonArray = new JSONArray(response);


                    // Each row appends one code and one name. A response of two rows gives lists
                    // of size three, and position 2 maps to the second row.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);

                        Shop_Category_ID.add(json_data.getString("Category_Code"));

                        Shop_Category_Name.add(json_data.getString("Category_Name"));
                        Shop_Category_id="";
                        Shop_Category_name="";
                        // The adapter is rebuilt after every row, and the last rebuild covers the
                        // full list. An empty array never reaches this call, so the spinner keeps
                        // its previous adapter.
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
                        Log.d("login_error", error.toString());
                    }
                }
        ) {
            // Only country_id is sent, so the categories do not depend on the ward or the SR.
            @Override
            protected Map < String, String > getParams() {
                Map < String, String > myData = new HashMap<>();

                myData.put("country_id", user.getCountryId() + "");

                return myData;
            }

            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("ApiKey","YOUR_API_KEY");
                return params;
            }
        };

        sr.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
    }
    /**
     * Binds the category names to the spinner. The listener maps the selected position to the
     * matching code through the parallel list.
     */
    public void SET_Category_Shop_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Shop_Category_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_Shop_Category.setAdapter(dataAdapter);
        // Setting the adapter usually fires onItemSelected for position 0, which sets the ID to
        // the placeholder "0" and the name to "Select Category Name".
        SP_Shop_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Shop_Category_id="";
                Shop_Category_name="";
                Shop_Category_name = Shop_Category_Name.get(position);
                Shop_Category_id = Shop_Category_ID.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the markets of the saved ward (Ward_Code_Send) into the market spinner, showing a
     * progress dialog while the request runs.
     */
    public void Server_Result_District(){

        // This dialog goes into the shared pDialog field. If another request replaces the field
        // before this response arrives, the dismiss calls below act on that newer dialog.
        pDialog = new ProgressDialog(MQROutletEntryFormActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        RequestQueue requestQueue = getSharedRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Find_District,
                new Response.Listener< String >() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs District res ", response);
                        try
                        {


                            JSONArray jsonArray = new JSONArray(response);
                            // The placeholder is added only when at least one market came back. An
                            // empty response instead leaves both lists empty.
                            if (jsonArray.length() > 0) {
                                Market_Name.add("Select Market Name");
                                Market_ID.add("0");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json_data = jsonArray.getJSONObject(i);
                                    Market_ID.add(json_data.getString("market_id"));
                                    Market_Name.add(json_data.getString("market_name"));
                                    // The adapter is rebuilt and the dialog dismissed on every
                                    // row. The second and later dismiss calls have no visible
                                    // effect.
                                    SET_Market_Name();
                                    pDialog.dismiss();
                                }
                            }else {

                                // An empty result sets an empty adapter, so the spinner has no
                                // selection and validate_sp_Market1 blocks submission.
                                Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                                Market_Name.clear();
                                Market_ID.clear();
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
                        Log.d("login_error", error.toString());

                    }
                })
        {
            // The ward code comes from preferences in onCreate. If that key was never saved, an
            // empty string is sent.
            @Override
            protected Map< String, String > getParams() {
                Map< String, String > params = new HashMap< String, String >();
                params.put("Ward_Code_Send", Ward_Code_Send);
                params.put("country_id", user.getCountryId()+"");
                return params;
            }
            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("ApiKey","YOUR_API_KEY");
                return params;
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
    /**
     * Binds the market names to the spinner. Selecting position i sets Market_name and Market_id
     * from index i of the two parallel lists.
     */
    public void SET_Market_Name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Market_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_Market.setAdapter(dataAdapter);
        // Picking the placeholder sets Market_id to "0", which is not null, so validate_sp_Market
        // has to catch that case separately.
        sp_Market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Market_id="";
                Market_name="";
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

    private RequestQueue getSharedRequestQueue() {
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

    /**
     * The toolbar's up arrow closes this screen. Every item is reported as handled, because the
     * method always returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return true;
    }
}
