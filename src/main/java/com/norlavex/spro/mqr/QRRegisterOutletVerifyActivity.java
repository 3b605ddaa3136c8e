/*
 * Loads an existing outlet record from the server by a scanned outlet id and shows it in an
 * editable form. The user corrects the names, owner, phone numbers, addresses and equipment flags,
 * takes a new photo and a location, and the edited record is posted back. onCreate wires the
 * views, starts location updates (directly on older platforms, otherwise through the permission
 * flow into entranceMainScreen) and calls Server_Result_OutLet_Barcode to prefill the form. Static
 * fields hold the state shared between steps: checkbox listeners keep the Yes/No flags,
 * onLocationChanged and onResume supply the location, and onActivityResult sets the photo paths
 * that Submit_data_Open_Outlet reads. Submission runs submit_Update, then validateInputField, then
 * a connectivity check, then Submit_data_Open_Outlet, and a success reply closes the screen.
 */
package com.norlavex.spro.mqr;

import android.Manifest;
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
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norlavex.spro.model.ImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with both the GPS and network providers as their LocationListener, so every fix
 * either provider delivers arrives in onLocationChanged on this activity.
 */
public class QRRegisterOutletVerifyActivity extends AppCompatActivity implements LocationListener{
    SharedPreferences appData;
    public User user;
    DBHandler db;
    public  EditText tv1,Outlet_name_BN,tv2,tv3,tv55;
    public  EditText tv4, tv5, tv10, tv6,Address_BN;
    public  EditText tv7, tv8, tv9;

    /**
     * Each flag holds the literal "Yes" or "No" as it is sent to the server. Only the matching
     * checkbox listener changes it, and onCreate resets it to "No" before that listener is
     * attached.
     */
    public  static  String CHK_Shop_Refrigerator, CHK_Shop_Signing;
    public  static  String CHK_Shop_icbx,CHK_Shop_df,CHK_Shop_vc;
    /**
     * Outlet_ID_User stays empty until the lookup reply fills it, so a submit made before the
     * reply arrives sends an empty Outlet_ID. Sr_ID is the employee id as text and is reused in
     * request parameters and photo file names.
     */
    public static String Outlet_ID_User,get_Route_ID;
    public  static  String SR_Group_ID , Sr_ID;

    private ProgressDialog pDialog;
    private static RequestQueue requestQueue;

    private static final int GPS_REQUEST = 100;
    private static final int CAMERA_REQUEST = 1880;
    private static final int CAMERA_REQUEST1 = 188;



    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    Button button_Verify, button_Counter,button_submit_Update_outlet,po_img_btn,btn_outlet_img;
    ArrayAdapter dataAdapter;

    /**
     * Both paths are relative and are appended to user.appCountry.getAppUrl() when each request is
     * built.
     */
    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleData/MQRupdateOutletSave";
    private final String Get_SR_Outlet_Barcode="api/v2/OrderModuleData/MQROpenOutletCheck";
    public static String outle_image,po_image,outlet_Location;
    /**
     * Holds a location read from the "ComesFrom_Entry_send" preference in onResume. When it is
     * non-empty, Submit_data_Open_Outlet sends it in place of the sensor fix.
     */
    private static String Get_Map_Location="";

    public static LocationManager locationManager;
    public static Location gpsLocation, NetworkLocation;
    private static Double lat, lon;
    private static ImageView imageView_po,imageView_outlet;

    /**
     * file_path_ot is the on-device path of the captured outlet photo and image_server_path_ot is
     * the path reported to the server. onActivityResult sets both, and they stay null until a
     * photo is taken.
     */
    public static String image_server_path_ot,file_path_ot;

    public static TextView TextView_Location;
    public static CheckBox ch_refrigerator, ch_Sining,ch_vc,ch_df,ch_icbx;
    public static String Outlet_Name;

    public static TextView outlet_Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mqr_activity_qrregister_outlet_verify);

        // The same preference file carries the map-picked location between screens through the
        // "ComesFrom_Entry_send" key.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());


        TextView_Location = (TextView) findViewById(R.id.tvLocation);
        imageView_outlet = (ImageView) findViewById(R.id.outlet_picture);

        tv1 = (EditText) findViewById(R.id.edtName);
        outlet_Code = (TextView) findViewById(R.id.tvCode);
        // The outlet name is shown read-only but still goes through validation and is sent on
        // submit.
        tv1.setEnabled(false);
        Outlet_name_BN=(EditText) findViewById(R.id.edtOutletNameBn);

        tv4 = (EditText) findViewById(R.id.edtOwnerName);
        tv5 = (EditText) findViewById(R.id.edtMobile);
        tv55 = (EditText) findViewById(R.id.edtMobile2);

        tv6 = (EditText) findViewById(R.id.edtAddress);
        Address_BN=(EditText) findViewById(R.id.edtAddressBn);

        // Both location keys are blanked before the first onResume runs, which happens right after
        // onCreate. Without this, a location picked for some earlier outlet would be shown here
        // and would take priority on submit.
        SharedPreferences.Editor editor0 = appData.edit();
        editor0.putString("ComesFrom_Entry", "");
        editor0.putString("ComesFrom_Entry_send", "");
        editor0.commit();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras holding "Scanned_outlet_id". That id is the only
        // input to the server lookup started at the end of onCreate.
        String swipe_outlet_id = bundle.getString("Scanned_outlet_id");

        Outlet_ID_User = "";
        Sr_ID =  ""+user.getEmpId();

        ch_vc = (CheckBox) findViewById(R.id.checkBox_vc);
        ch_df = (CheckBox) findViewById(R.id.checkBox_df);
        ch_icbx = (CheckBox) findViewById(R.id.checkBox_icbx);
        // Defaults are set before the listeners are attached, so a box that is never touched is
        // submitted as "No".
        CHK_Shop_icbx="No";
        CHK_Shop_df="No";
        CHK_Shop_vc="No";

        // This listener and the four like it below copy the checked state into the matching static
        // Yes/No string and toast the new value. setChecked calls made while prefilling from the
        // server also fire them, so the strings follow the server's data too.
        ch_icbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CHK_Shop_icbx = "Yes";
                }
                else{
                    CHK_Shop_icbx = "No";
                }
                Toast toast5 = Toast.makeText(getApplicationContext(), CHK_Shop_icbx, Toast.LENGTH_SHORT);

                // The toast's own default view is fetched and set back unchanged, so only the
                // centred gravity differs from a plain toast.
                View view = toast5.getView();
                toast5.setGravity(Gravity.CENTER, 0, 10);
                toast5.setView(view);

                toast5.show();

            }
        });

        ch_df.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CHK_Shop_df = "Yes";
                }
                else{
                    CHK_Shop_df = "No";
                }
                Toast toast5 = Toast.makeText(getApplicationContext(), CHK_Shop_df, Toast.LENGTH_SHORT);

                View view = toast5.getView();
                toast5.setGravity(Gravity.CENTER, 0, 10);
                toast5.setView(view);

                toast5.show();

            }
        });
        ch_vc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CHK_Shop_vc = "Yes";
                }
                else{
                    CHK_Shop_vc = "No";
                }
                Toast toast5 = Toast.makeText(getApplicationContext(), CHK_Shop_vc, Toast.LENGTH_SHORT);

                View view = toast5.getView();
                toast5.setGravity(Gravity.CENTER, 0, 10);
                toast5.setView(view);

                toast5.show();

            }
        });




        // The refrigerator and sign flags use the same pattern as the three above, with their
        // defaults set just before each listener is attached.
        CHK_Shop_Refrigerator = "No";
        ch_refrigerator = (CheckBox) findViewById(R.id.checkBox_Refrigerator);
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CHK_Shop_Refrigerator = "Yes";
                }
                else{
                    CHK_Shop_Refrigerator = "No";
                }
                Toast toast5 = Toast.makeText(getApplicationContext(), CHK_Shop_Refrigerator, Toast.LENGTH_SHORT);

                View view = toast5.getView();
                toast5.setGravity(Gravity.CENTER, 0, 10);
                toast5.setView(view);

                toast5.show();

            }
        });

        CHK_Shop_Signing = "No";
        ch_Sining= (CheckBox) findViewById(R.id.checkBox_Sining);
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CHK_Shop_Signing = "Yes";
                }
                else{
                    CHK_Shop_Signing = "No";
                }
                Toast toast5 = Toast.makeText(getApplicationContext(), CHK_Shop_Signing, Toast.LENGTH_SHORT);

                View view = toast5.getView();
                toast5.setGravity(Gravity.CENTER, 0, 10);
                toast5.setView(view);

                toast5.show();

            }
        });
        button_submit_Update_outlet = (Button) findViewById(R.id.button_submit_Update_outlet);

        btn_outlet_img = (Button) findViewById(R.id.Outlet_image);


        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera. The photo comes back through onActivityResult with request
                // code CAMERA_REQUEST1.
                Get_Outlet_image();
            }
        });

        button_submit_Update_outlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and the connectivity check happen inside submit_Update, so a
                // click alone never sends anything.
                submit_Update();
            }
        });


        TextView_Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // From API 23, dangerous permissions are granted at run time, so location is only started
        // once checkPermission passes, either here or after the request dialog via
        // onRequestPermissionsResult. Below 23 they were granted at install, and updates are
        // registered at once.
        if (Build.VERSION.SDK_INT >= 23){

            if (checkPermission()) {

                entranceMainScreen();

            }
            else {
                requestPermission();

            }

        }
        else {

            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // A minimum time of 1 ms and a distance of 0 ask for updates as often as the provider
            // produces them. The API 23 path in entranceMainScreen throttles to 20000 ms and 10 m
            // instead.
            locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER,
                    1, 0.0f, this);

            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER,
                    1, 0.0f, this);

            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // The last known GPS fix is preferred and the network fix is the fallback. For
            // example, a GPS fix of 23.5 and 90.25 becomes the string "23.5,90.25". If neither
            // provider has a cached fix, the settings alert is shown with an empty provider name,
            // so its title reads " SETTINGS".
            if (gpsLocation != null) {
                final double latitude = gpsLocation.getLatitude();
                final double longitude = gpsLocation.getLongitude();
                String gpsLocation_latitude = Double.toString(latitude);
                String gpsLocation_Longtitude = Double.toString(longitude);

                Toast.makeText(this, "Mobile Location (22GPS): \nLatitude: "+latitude+"\nLongitude: "+longitude,Toast.LENGTH_LONG).show();

                outlet_Location="";
                outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;
                // Passing the cached fix through onLocationChanged also writes it into the
                // location label, which the assignment above does not do.
                onLocationChanged(gpsLocation);
            }
            else if (NetworkLocation != null){


                final double latitude = NetworkLocation.getLatitude();
                final double longitude = NetworkLocation.getLongitude();
                String gpsLocation_latitude = Double.toString(latitude);
                String gpsLocation_Longtitude = Double.toString(longitude);

                Toast.makeText(this, "Mobile Location (22NTW): \nLatitude: "+latitude+"\nLongitude: "+longitude,Toast.LENGTH_LONG).show();


                outlet_Location="";
                outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;

                onLocationChanged(NetworkLocation);
            }
            else {
                Toast.makeText(this, "22 GPS nnnn",Toast.LENGTH_LONG).show();
                showSettingsAlert("");
            }


        }


        // The lookup is sent whatever the permission outcome, so the form is filled even while
        // location is still pending or denied.
        Server_Result_OutLet_Barcode(swipe_outlet_id);
    }

    /**
     * Runs after onCreate and again on every return from another screen. It shows a map-picked
     * location in the label but does not overwrite outlet_Location, because
     * Submit_data_Open_Outlet reads Get_Map_Location directly.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Get_Map_Location="";
        Get_Map_Location = appData.getString("ComesFrom_Entry_send", "");
        if(!Get_Map_Location.equalsIgnoreCase("")){
            TextView_Location.setText(Get_Map_Location);
        }

    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Posts the SR id, country id and scanned outlet id, and expects a JSON array of outlet
     * objects in reply. Each object overwrites the form fields, so if several come back the last
     * one is what the user sees. An empty array shows a "not found" toast and leaves the form
     * blank.
     */
    public void Server_Result_OutLet_Barcode(final String Bar_Outlet_Id)
    {

        pDialog = new ProgressDialog(QRRegisterOutletVerifyActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        Log.e("Rs OutLet_Barcode:",Bar_Outlet_Id );

        RequestQueue queue = getRequestQueue();

        StringRequest postRequest = new StringRequest(Request.Method.POST, (user.appCountry.getAppUrl() +Get_SR_Outlet_Barcode),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        Log.e("Rs Barcode res ",response );

                        // The dialog is dismissed before parsing, so a malformed reply that only
                        // reaches the catch block below does not leave the spinner up.
                        pDialog.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // getString throws JSONException when a key is missing. The
                                    // loop then stops, and fields assigned before the missing key
                                    // keep their new values.
                                    Outlet_ID_User = jsonObject.getString("Outlet_ID");
                                    String  Out_code= jsonObject.getString("Outlet_Code");
                                    Outlet_Name = jsonObject.getString("Outlet_Name");
                                    String  Out_name_Bn= jsonObject.getString("Outlet_Name_Bangla");
                                    String  Out_address = jsonObject.getString("Outlet_Address");
                                    String  Out_address_Bn= jsonObject.getString("outlet_address_Bangla");
                                    String  OuT_owner= jsonObject.getString("Outlet_Owner_Name");
                                    String  Out_Mobile_No= jsonObject.getString("Outlet_Mobile_No");

                                    String  str_refrigerator = jsonObject.getString("refrigerator");
                                    String  Sign = jsonObject.getString("shop_sign");
                                    String  Ice = jsonObject.getString("ice_box");
                                    String  str_df= jsonObject.getString("deep_fridge");
                                    String  str_vc= jsonObject.getString("vc");



                                                                                            tv1.setText(Outlet_Name);
                                                                                            Outlet_name_BN.setText(Out_name_Bn);
                                                                                            // The id and the code are joined with "--". For
                                                                                            // example, Outlet_ID "57" and Outlet_Code "A12" show
                                                                                            // as "57--A12".
                                                                                            outlet_Code.setText(Outlet_ID_User+"--"+Out_code);
                                                                                            tv4.setText(OuT_owner);
                                                                                            tv5.setText(Out_Mobile_No);
                                                                                            tv6.setText(Out_address);
                                                                                            Address_BN.setText(Out_address_Bn);
                                                                                            // Only the exact value "1" (case is ignored but
                                                                                            // irrelevant for digits) ticks a box. Any other
                                                                                            // value leaves the box as it was, and each tick
                                                                                            // fires its listener, which sets the matching flag
                                                                                            // to "Yes".
                                                                                            if(str_refrigerator.equalsIgnoreCase("1")){
                                                                                                ch_refrigerator.setChecked(true);
                                                                                            }
                                                                                            if(Sign.equalsIgnoreCase("1")){
                                                                                                ch_Sining.setChecked(true);
                                                                                            }
                                                                                            if(Ice.equalsIgnoreCase("1")){
                                                                                                ch_icbx.setChecked(true);
                                                                                            }
                                                                                            if(str_df.equalsIgnoreCase("1")){
                                                                                                ch_df.setChecked(true);
                                                                                            }
                                                                                            if(str_vc.equalsIgnoreCase("1")){
                                                                                                ch_vc.setChecked(true);
                                                                                            }



                                }
                            }
                            else {

                                Toast toast5 = Toast.makeText(getApplicationContext(), " No Outlet Found with this code !!!", Toast.LENGTH_LONG);

                                View view = toast5.getView();
                                view.setBackgroundColor(Color.parseColor("#9550f5"));
                                toast5.setGravity(Gravity.CENTER, 0, 0);
                                toast5.setView(view);

                                toast5.show();
                            }

                        }
                        catch (JSONException e) {
                            // A parse failure is only logged. The user sees whatever fields were
                            // filled before the failure.
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Could not load outlet, please try again", Toast.LENGTH_LONG).show();
                        Log.d("login_error", error.toString());
                    }

                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();

                params.put("SR_ID", Sr_ID);
                params.put("country_id", "" + user.getCountryId());
                params.put("Scanned_outlet_id", Bar_Outlet_Id);



                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }

        };

        // The timeout is 35 seconds per attempt, with Volley's default retry count and backoff
        // multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(postRequest);


    }



    /**
     * Copies the photo to its upload folder, gathers the form fields, flags, location and photo
     * path into one map, and wraps it as a single-element JSON array. The array is posted as one
     * form field, "Outlet_Update_Data". The reply must be a JSON object with integer "success" and
     * string "message".
     */
    public void Submit_data_Open_Outlet() {

        HashMap<String, String> aOrdPost_data = new HashMap<>();

        String currentDate = SSCalendar.getCurrentDate();
        ImageModel imageModel = new ImageModel(getContentResolver());


        // The photo is copied into imageFolder/currentDate/outlet. This is the same prefix that
        // onActivityResult put into image_server_path_ot, so the server path points at the copied
        // file when both dates match.
        String outlet_img_path = user.getImageFolder() + "/" + currentDate + "/outlet";
        imageModel.saveImage(file_path_ot, outlet_img_path);



        aOrdPost_data.put("up_emp_id",Sr_ID);
        aOrdPost_data.put("Outlet_ID", Outlet_ID_User);
        aOrdPost_data.put("Outlet_Name", tv1.getText().toString());
        aOrdPost_data.put("Outlet_Name_BN",Outlet_name_BN.getText().toString());
        aOrdPost_data.put("owner_name", tv4.getText().toString());
        aOrdPost_data.put("Mobile_No", tv5.getText().toString());
        aOrdPost_data.put("Mobile_No_2", tv55.getText().toString());
        // A location picked on the map screen beats the sensor fix. It is also copied into
        // outlet_Location so the log line below shows the value actually sent.
        if(Get_Map_Location.equalsIgnoreCase("")) {
            aOrdPost_data.put("Location",outlet_Location );
        }
        else{
            outlet_Location =Get_Map_Location;
            aOrdPost_data.put("Location",outlet_Location);
        }
        aOrdPost_data.put("Refrigerator",CHK_Shop_Refrigerator);
        aOrdPost_data.put("ShopSining",CHK_Shop_Signing);
        aOrdPost_data.put("IceBox",CHK_Shop_icbx);
        aOrdPost_data.put("DeepFredge",CHK_Shop_df);
        aOrdPost_data.put("VC",CHK_Shop_vc);


        aOrdPost_data.put("Outlet_Image", image_server_path_ot);


        aOrdPost_data.put("Address", tv6.getText().toString());
        aOrdPost_data.put("Address_BN", Address_BN.getText().toString());
        aOrdPost_data.put("country_id", "" + user.getCountryId());


        // JSONObject copies the map's string entries, so the field becomes, for example,
        // [{"Outlet_ID":"57","Refrigerator":"Yes",...}], with the key order decided by the
        // HashMap.
        JSONObject sObjOrd_post_data = new JSONObject(aOrdPost_data);
        final JSONArray Order_dataList = new JSONArray().put(sObjOrd_post_data);
        Log.e("RS  Outlet_Update Data", Order_dataList.toString());
        Log.e("AAAA outlet_Location",String.valueOf(outlet_Location) );

        Log.e("Rs 456 Outlet_ID_User",Outlet_ID_User);
        pDialog = new ProgressDialog(QRRegisterOutletVerifyActivity.this);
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
                            JSONObject jsonObj = new JSONObject(response);
                            int getSuccess = jsonObj.getInt("success");
                            String getMessage = jsonObj.getString("message");
                            // A success of 1 shows the server message and then closes the screen
                            // through clearField. Any other value shows the message and keeps the
                            // form open, so the user can correct it and submit again.
                            if (getSuccess == 1) {

                                Toast.makeText(QRRegisterOutletVerifyActivity.this.getApplicationContext(), getMessage, Toast.LENGTH_LONG).show();

                                pDialog.dismiss();

                                clearField();
                            }
                            else {
                                Toast.makeText(QRRegisterOutletVerifyActivity.this.getApplicationContext(), getMessage, Toast.LENGTH_LONG).show();

                                pDialog.dismiss();
                            }


                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Toast.makeText(QRRegisterOutletVerifyActivity.this.getApplicationContext(), "Unexpected server reply, update not confirmed", Toast.LENGTH_LONG).show();
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure dismisses the spinner and only logs the error,
                        // so nothing tells the user the update was not saved.
                        pDialog.dismiss();
                        Log.d("login_error", error.toString());
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("Outlet_Update_Data", Order_dataList.toString());

                return params;
            }
            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // The timeout is 90 seconds per attempt, longer than the lookup's 35 seconds, with the
        // same default retries and backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(postRequest);

    }
    /**
     * finish() only schedules the activity's end, so the resets after it still run. They return
     * the shared static photo and flag state to its defaults, so a later instance does not start
     * with this outlet's values.
     */
    void clearField() {
       finish();
        tv1.setText("");
        tv55.setText("");
        outle_image ="";
        imageView_outlet.setImageBitmap(null);
        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator ="No";
        CHK_Shop_Signing ="No";
    }
    /**
     * Shows a custom "no internet connection" box with a coloured title row and a message row. The
     * OK listener is empty because an AlertDialog button dismisses the dialog by itself.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout lay = new LinearLayout(this);
        lay.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);       // Create a TextView dynamically
        tv.setText("Alert Box!");               // Set the text for text view its text color and gravity
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);

        TextView tv2 = new TextView(this);       // Create a TextView dynamically
        tv2.setTypeface(Typeface.SERIF);
        tv2.setText("You Have Not Internet Connection!");               // Set the text for text view its text color and gravity
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setPadding(20, 20, 20, 20);
        tv2.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv2.setTextSize(15);
        lay.addView(tv);                        // Add the TextView in LinearLayout
        lay.addView(tv2);                        // Add the TextView in LinearLayout
        builder.setView(lay);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();
    }
    private void submit_Update() {
        // Validation runs first, so an offline user still sees field errors. The request is only
        // built once every field passes and the device reports a connection.
        if (!validateInputField()) {
            return;
        }
        else {

            if (!user.isConnectedToInternet()) {
                Dialog();
                return;
            }
            else {
                Submit_data_Open_Outlet();

            }
        }
    }
    /**
     * Checks the fields in screen order and stops at the first failure, putting the error on that
     * field and focusing it, so only one problem is reported per tap. The phone checks test length
     * only, after trimming. For example, "0171234567" has 10 characters and fails, while an
     * 11-character entry passes even if it is not all digits.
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
        if (tv5.getText().toString().trim().length() <11) {
            tv5.setError("Enter Correct Mobile No");
            requestFocus(tv5);
            return false;
        }


        // The second mobile number is optional, but must be complete when given
        if (!tv55.getText().toString().equals("") && tv55.getText().toString().trim().length() <11) {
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

        // A drawable is only set on this view by the camera result, so this check is what
        // guarantees a photo exists before submit.
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }
    /**
     * The keyboard is forced open only when the view actually accepts focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The array order fixes the indexes used in onRequestPermissionsResult: 0 is internet, 1
     * network state, 2 fine location, 3 camera, 4 read storage and 5 write storage. Reordering or
     * adding an entry here requires the same change there.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(QRRegisterOutletVerifyActivity.this, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Location starts only when all six results are granted. Any denial shows a toast and
        // leaves the screen without location updates. An empty result array, which the platform
        // returns when the request is interrupted, does nothing.
        switch (permsRequestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0){
                    boolean internet = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean networkState = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean accessFineLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean camera = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean readExternalFile = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalFile = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    if (internet && networkState && accessFineLocation && camera && readExternalFile && writeExternalFile)
                        entranceMainScreen();
                    else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * All six must be granted. INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at
     * install, so in practice the location, camera and storage permissions decide the result.
     */
    public boolean checkPermission() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result5 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result6 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED &&
                result4 == PackageManager.PERMISSION_GRANTED &&
                result5 == PackageManager.PERMISSION_GRANTED &&
                result6 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * This alert cannot be cancelled and offers only the settings button. The GPS_REQUEST result
     * is not handled in onActivityResult, so returning from settings just resumes the screen, and
     * any new fix arrives through the already registered listener.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        // Setting Dialog Title
        alertDialog.setTitle("GPS SETTINGS");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled! Want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, GPS_REQUEST);
            }
        });


        // Showing Alert Message
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Starts location updates once permission is confirmed, or asks for it again if it is still
     * missing. It uses the same GPS-first, network-fallback seeding as onCreate. Any exception
     * raised while registering or reading providers is caught and printed, so a failure leaves the
     * location label empty rather than crashing the screen.
     */
    private void entranceMainScreen()
    {

        if (Build.VERSION.SDK_INT >= 23){

            if (checkPermission()) {
                try {

                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);


                    // Updates come at most every 20000 ms and only after 10 m of movement, from
                    // each provider separately.
                    locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER,
                            20000, 10, this);

                    locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER,
                            20000, 10, this);

                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


                    if (gpsLocation != null) {
                        final double latitude = gpsLocation.getLatitude();
                        final double longitude = gpsLocation.getLongitude();
                        String gpsLocation_latitude = Double.toString(latitude);
                        String gpsLocation_Longtitude = Double.toString(longitude);

                        outlet_Location="";
                        outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;
                        onLocationChanged(gpsLocation);
                    }
                    else if (NetworkLocation != null){
                        final double latitude = NetworkLocation.getLatitude();
                        final double longitude = NetworkLocation.getLongitude();
                        String gpsLocation_latitude = Double.toString(latitude);
                        String gpsLocation_Longtitude = Double.toString(longitude);


                        outlet_Location="";
                        outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;

                        onLocationChanged(NetworkLocation);
                    }
                    else {
                        // The no-argument alert is used here, unlike the provider-name variant
                        // that onCreate shows on older platforms.
                        showSettingsAlert();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                requestPermission();

            }

        }
        else {

            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER,
                    1, 0.0f, this);

            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER,
                    1, 0.0f, this);

            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                final double latitude = gpsLocation.getLatitude();
                final double longitude = gpsLocation.getLongitude();
                String gpsLocation_latitude = Double.toString(latitude);
                String gpsLocation_Longtitude = Double.toString(longitude);

                outlet_Location="";
                outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;
                onLocationChanged(gpsLocation);
            }
            else if (NetworkLocation != null){
                final double latitude = NetworkLocation.getLatitude();
                final double longitude = NetworkLocation.getLongitude();
                String gpsLocation_latitude = Double.toString(latitude);
                String gpsLocation_Longtitude = Double.toString(longitude);


                outlet_Location="";
                outlet_Location = gpsLocation_latitude + "," + gpsLocation_Longtitude;
                onLocationChanged(NetworkLocation);
            }
            else {
                showSettingsAlert();
            }


        }

    }
    /**
     * Every fix from either provider overwrites outlet_Location and the label, so the latest
     * callback wins. A later fix can replace a map-picked location in the label, but submit still
     * sends Get_Map_Location when it is set. The lat and lon fields keep the same values as
     * doubles.
     */
    @Override
    public void onLocationChanged(Location location) {

        lat = location.getLatitude();
        lon = location.getLongitude();

        outlet_Location = location.getLatitude() + ","+location.getLongitude();
        TextView_Location.setText(outlet_Location);

        Log.e("Rs Update MQR  ", "Latitude:" + location.getLatitude() + ", Longitude:" + location.getLongitude());

    }

    /**
     * The provider state callbacks only log. Disabling a provider does not clear the last location
     * shown.
     */
    @Override
    public void onProviderDisabled(String provider) {
        Log.d("Latitude","disable");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Latitude","enable");

    }

    @Override
    public void onStatusChanged(String provider, int status,
                                Bundle extras) {
        Log.d("Latitude","status");
    }


    /**
     * The provider name is put into the title and message, and an empty name produces " SETTINGS".
     * This variant can be cancelled and opens location settings without expecting a result.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(provider + " SETTINGS");

        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });


        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }



    /**
     * ACTION_IMAGE_CAPTURE is sent without an output URI, so the camera app returns only a small
     * thumbnail bitmap in the "data" extra, which onActivityResult reads. Devices without a camera
     * get a toast and no request.
     */
    public void Get_Outlet_image() {

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both branches below require RESULT_OK, so a cancelled capture leaves the previous photo
        // and paths unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == CAMERA_REQUEST) && (resultCode == RESULT_OK)) {
            Bitmap theImage = (Bitmap) data.getExtras().get("data");
            imageView_po.setImageBitmap(theImage);

            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            theImage.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            byte[] byteArray = bStream.toByteArray();

            po_image = Base64.encodeToString(byteArray, Base64.DEFAULT);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            theImage.compress(Bitmap.CompressFormat.JPEG, 100, out);

            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);
            file.mkdir();

            File file_po = new File(file, "po_img.jpg");

            try {
                file.createNewFile();
                FileOutputStream fout = new FileOutputStream(file_po);
                fout.write(out.toByteArray());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Shows the returned thumbnail, writes it as a quality-100 JPEG to CustomMergeImage on
        // external storage, and records the local and server paths that Submit_data_Open_Outlet
        // uses. Each new capture replaces both paths, so only the last photo is uploaded.
        if ((requestCode == CAMERA_REQUEST1) && (resultCode == RESULT_OK)) {
            Bitmap theImage = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(theImage);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat seconf = new SimpleDateFormat("HHmmss");
            String dateTime1 = seconf.format(Calendar.getInstance().getTime());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currDate = sdf.format(c.getTime());

            File directory = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            // mkdir creates only the last path segment, which is enough here because the external
            // storage root already exists.
            if (!directory.exists()) {
                directory.mkdir();
            }
            // The name is the capture time as HHmmss followed by the employee id and "ot.jpg". For
            // example, a photo taken at 14:05:09 by employee 123 is named "140509123ot.jpg". Two
            // photos in the same second by the same user get the same name, and the newer file
            // overwrites the older.
            String fileName=dateTime1+Sr_ID+"ot.jpg";

            Log.e(" Rs dateTime1 ",dateTime1+"\n"+Sr_ID);
            Log.e(" Rs currDate ",currDate+"\n"+Sr_ID);
            //Write file
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";
            File fileout = new File(filePath, fileName);

            try {
                FileOutputStream stream = new FileOutputStream(fileout);
                theImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The absolute path is the source that Submit_data_Open_Outlet passes to
            // ImageModel.saveImage.
            file_path_ot = fileout.getAbsolutePath();

            // The server path is built as imageFolder/currentDate/outlet/fileName, matching the
            // folder that Submit_data_Open_Outlet copies the photo into.
            image_server_path_ot = user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet/" + fileName;
            Log.e(" Rs file_path_ot ",file_path_ot);
            Log.e(" Rs image_server_path_ot ",image_server_path_ot);

        }
    }
}
