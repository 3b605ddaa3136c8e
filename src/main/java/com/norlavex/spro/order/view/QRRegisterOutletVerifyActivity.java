/*
 * Loads an outlet found by a QR scan, lets the user correct its details, and sends the update back
 * to the server. onCreate reads the scanned id from the intent extras, starts permission and
 * location setup, and posts the id to the check endpoint; the returned JSON array fills the form
 * and the two checkboxes. Location fixes from GPS or network keep outlet_Location and its label
 * current. The camera result saves a JPEG and records a local path and a server path. Submitting
 * validates the form, checks connectivity, stores the image through ImageModel and posts one JSON
 * record. Most of this state lives in static fields, so it outlives any one instance.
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.ImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRRegisterOutletVerifyActivity extends AppCompatActivity implements LocationListener {
    /**
     * These static values are shared between the UI callbacks, the network callbacks and the
     * camera callback, and they keep their values across instances. Outlet_ID_User is set only
     * from the lookup response. file_path_ot and image_server_path_ot are set only by the outlet
     * camera result. outlet_Location is set by each location fix. Submit_data_Open_Outlet reads
     * all of them.
     */
    public static String Sr_ID,SR_Group_ID,Outlet_ID_User,get_Route_ID,CHK_Shop_Refrigerator,CHK_Shop_Signing,outlet_Location,outle_image,po_image,file_path_ot,image_server_path_ot;
    DBHandler db;
    public User user;
    SharedPreferences appData,appData1;
    public static Location gpsLocation,NetworkLocation;
    ArrayAdapter dataAdapter;
    Button po_img_btn,btn_outlet_img;
    public static LocationManager locationManager;
    /**
     * As bound in onCreate: tv1 is the outlet name, tv4 the owner, tv5 the first mobile, tv55 the
     * optional second mobile and tv6 the address; the two _BN fields hold the second-language name
     * and address.
     */
    public EditText tv1,tv6,tv5,tv4,tv2,tv3,tv10,tv7,tv8,tv9,tv55,Address_BN,Outlet_name_BN;
    public static TextView TextView_Location,outlet_Code;
    private static ImageView imageView_po,imageView_outlet;
    Button button_submit_Update_outlet,button_Counter,button_Verify;
    public static CheckBox ch_refrigerator,ch_Sining;
    /**
     * The lookup and the submit share this field, and each call replaces it with a new dialog
     * before showing it.
     */
    private ProgressDialog pDialog;
    private static RequestQueue requestQueue;
    /****Service****/

    private final String Ulr_Open_OutLet_Submit = "api/v2/OrderModuleData/updateOutletSave";
    private final String Get_SR_Outlet_Barcode= "api/v2/OrderModuleData/QROpenOutletCheck";
    /***Image Capture***/
    private static final int CAMERA_REQUEST = 1880;
    /**
     * Request code sent by Get_Outlet_image and matched in onActivityResult to take the outlet
     * photo.
     */
    private static final int CAMERA_REQUEST1 = 188;
    /**
     * Passed when the location settings screen is opened from showSettingsAlert.
     */
    private static final int GPS_REQUEST = 100;
    /**
     * Permission request code, matched in onRequestPermissionsResult before the grant array is
     * read.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS =1;
    /***Image Capture***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrregister_outlet_verify);

        appData1 = getSharedPreferences("App_settings",0);
        // User supplies the employee id, country id, base URL, image folder and the connectivity
        // check used below.
        user=new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());

        /*****************Location*****************/
        TextView_Location = (TextView) findViewById(R.id.tvLocation);
        /***Image*/
        imageView_outlet = (ImageView) findViewById(R.id.outlet_picture);
        tv1 = (EditText) findViewById(R.id.edtName);
        outlet_Code = (TextView) findViewById(R.id.tvCode);
        // The name is filled by the server and can't be edited here. Validation still requires it,
        // so an empty name from the server blocks submit.
        tv1.setEnabled(false);
        Outlet_name_BN = (EditText) findViewById(R.id.edtOutletNameBn);
        tv4 = (EditText) findViewById(R.id.edtOwnerName);
        tv5 = (EditText) findViewById(R.id.edtMobile);
        tv55 = (EditText) findViewById(R.id.edtMobile2);
        tv6 = (EditText) findViewById(R.id.edtAddress);
        Address_BN = (EditText) findViewById(R.id.edtAddressBn);
        // Concatenating with "" turns the id into text, e.g. 1234 becomes "1234". It is sent as
        // SR_ID and up_emp_id and becomes part of the image file name.
        Sr_ID=""+user.getEmpId();

        // The default is set before the listener is attached. When the lookup response calls
        // setChecked(true), the listener fires and switches the flag to "Yes".
        CHK_Shop_Refrigerator = "No";
        ch_refrigerator = (CheckBox) findViewById(R.id.checkBox_Refrigerator);
        // Turns the checked state into the "Yes"/"No" text that the submit posts as Refrigerator,
        // and echoes the new value in a centered toast.
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Refrigerator="Yes";
                } else {
                    CHK_Shop_Refrigerator="No";
                }
                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Refrigerator, Toast.LENGTH_SHORT);
                View view = toast.getView();
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(view);
                toast.show();
            }

        });
        // Same scheme as the refrigerator flag; the value is posted as ShopSining.
        CHK_Shop_Signing = "No";
        ch_Sining = (CheckBox) findViewById(R.id.checkBox_Sining);
        // Keeps CHK_Shop_Signing in step with the checkbox, including changes made by the server
        // response.
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CHK_Shop_Signing="Yes";
                } else {
                    CHK_Shop_Signing="No";
                }
                Toast toast = Toast.makeText(getApplicationContext(), CHK_Shop_Signing, Toast.LENGTH_SHORT);
                View view = toast.getView();
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.setView(view);
                toast.show();
            }

        });
        button_submit_Update_outlet = (Button) findViewById(R.id.button_submit_Update_outlet);
        btn_outlet_img = (Button) findViewById(R.id.Outlet_image);
        /*****put click listener on the button ****/
        btn_outlet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Outlet_image();
            }
        });
        // Submit always passes through submit_Update, which validates and checks connectivity
        // first.
        button_submit_Update_outlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit_Update();
            }
        });

        /********* Location Permission*/
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission(); // Code for permission
            }
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // A minimum time of 1 ms and a distance of 0 ask for every update the provider
            // delivers. Both providers report to the same onLocationChanged, so the most recent
            // fix from either one wins.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A last-known GPS fix is preferred over a network fix. Either one seeds
            // outlet_Location and the label right away, before any live update arrives. With
            // neither, the user is sent toward the location settings.
            if (gpsLocation != null) {
                final double gpsLatitude = gpsLocation.getLatitude();
                final double gpsLongitude = gpsLocation.getLongitude();
                final String mgpsLatitude = Double.toString(gpsLatitude);
                final String mgpsLongitude = Double.toString(gpsLongitude);

                Toast.makeText(this, "Mobile Location (22GPS): \nLatitude: " + gpsLatitude + "\nLongitude: " + gpsLongitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                // Coordinates are stored as "lat,lng" text built with Double.toString; e.g. 23.78
                // and 90.41 give "23.78,90.41".
                outlet_Location = mgpsLatitude + "," + mgpsLongitude;
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                final double networkLatitude = NetworkLocation.getLatitude();
                final double networkLongitude = NetworkLocation.getLongitude();
                final String mnetworkLatitude = Double.toString(networkLatitude);
                final String mnetworkLongitude = Double.toString(networkLongitude);

                Toast.makeText(this, "Mobile Location (22NTW): \nLatitude: " + networkLatitude + "\nLongitude: " + networkLongitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = mnetworkLatitude + "," + mnetworkLongitude;
                onLocationChanged(NetworkLocation);
            } else
                {
                // Reached only when neither provider has a last-known fix.
                DialogManager.build(QRRegisterOutletVerifyActivity.this). showSettingsDialog();
            }
        }
        // The starting intent must carry extras with Scanned_outlet_id. getExtras() returns null
        // when the intent has no extras, and this call would then throw.
        String Scanned_outlet_id = getIntent().getExtras().getString("Scanned_outlet_id");
        // The lookup runs whether or not permissions were granted, since it needs only the
        // network.
        Server_Result_OutLet_Barcode(Scanned_outlet_id);
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /***********SR's Barcode scan*******************/
    public void Server_Result_OutLet_Barcode(final String Bar_Outlet_Id)
    {
        // showing refresh animation before making http call
        pDialog = new ProgressDialog(this);
        // The dialog is cancelable, so the user can dismiss it while the request is still pending.
        // The success listener closes it as soon as a response body arrives.
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        Log.e("Rs OutLet_Barcode:", Bar_Outlet_Id);
        // Lookup and submit share one request queue on the application context.
        RequestQueue Outlet_Barcode_Request = getRequestQueue();
        // The request is a form-encoded POST using the fields from getParams. The body is parsed
        // as a JSON array of outlet rows.
        StringRequest strReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Get_SR_Outlet_Barcode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Rs Barcode res ", response);
                pDialog.dismiss();
                try {
                    JSONArray jsonArr = new JSONArray(response);
                    // Every row overwrites the same widgets and Outlet_ID_User, so with several
                    // rows the last one is shown and submitted. An empty array only shows the
                    // not-found toast.
                    if(jsonArr.length()>0) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            // Kept in a static field because Submit_data_Open_Outlet sends it
                            // later as Outlet_ID. A missing key throws JSONException and leaves
                            // the remaining fields unfilled.
                            Outlet_ID_User = obj.getString("Outlet_ID");
                            final String Outlet_Code = obj.getString("Outlet_Code");
                            final String Outlet_Name = obj.getString("Outlet_Name");
                            final String Outlet_Name_BN = obj.getString("Outlet_Name_Bangla");
                            final String Outlet_Address = obj.getString("Outlet_Address");
                            final String Outlet_Address_BN = obj.getString("outlet_address_Bangla");
                            final String Outlet_owner_name = obj.getString("Outlet_Owner_Name");
                            final String Outlet_Mobile = obj.getString("Outlet_Mobile_No");
                            final String CKH_refrigerator = obj.getString("refrigerator");
                            final String CKH_shop_sign = obj.getString("shop_sign");

                            tv1.setText(Outlet_Name);
                            Outlet_name_BN.setText(Outlet_Name_BN);
                            // The code label joins the id and the code, e.g. id 57 and code "A12"
                            // show "57--A12".
                            outlet_Code.setText(Outlet_ID_User + "--" + Outlet_Code);
                            tv4.setText(Outlet_owner_name);
                            tv5.setText(Outlet_Mobile);
                            tv6.setText(Outlet_Address);
                            Address_BN.setText(Outlet_Address_BN);

                            // Only "1" (case-insensitive) ticks the box. Any other value leaves
                            // the box as it was rather than clearing it. Ticking it runs the
                            // listener, which sets CHK_Shop_Refrigerator to "Yes".
                            if(CKH_refrigerator.equalsIgnoreCase("1")){
                                ch_refrigerator.setChecked(true);
                            }
                            if(CKH_shop_sign.equalsIgnoreCase("1")){
                                ch_Sining.setChecked(true);
                            }
                        }
                    }else {
                        Toast toast = Toast.makeText(getApplicationContext(), " No Outlet Found with this code !!!", Toast.LENGTH_LONG);
                        View view = toast.getView();
                        // Colors the toast's own view, which is put back before it is shown.
                        view.setBackgroundColor(Color.parseColor("#9550f5"));
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();
                    }


                } catch (JSONException e) {
                    // A malformed body is only logged. The progress dialog was already dismissed
                    // before parsing.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures close the dialog, are logged and are reported to the user.
                pDialog.dismiss();
                Log.d("login_error",error.toString());
                Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The SR id, country and scanned id are sent as plain form fields.
                params.put("SR_ID",Sr_ID);
                params.put("country_id",""+user.getCountryId());
                params.put("Scanned_outlet_id",Bar_Outlet_Id);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ApiKey","YOUR_API_KEY");
                return headers;
            }
        };

        // Adding request to request queue
        int socketTimeout = 35000;
        // 35000 ms is the first attempt's timeout. Volley's default retry count and backoff
        // multiplier decide how many further attempts are made and how much longer each waits.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        // Adding request to request queue
        Outlet_Barcode_Request.add(strReq);
    }
    /******* Submit Data On server******/
    public void Submit_data_Open_Outlet() {
        // Every value is a string, collected in a map that becomes a single JSON object.
        HashMap<String, String> Open_OutLet_Data_map = new HashMap<String, String>();
                ImageModel imageModel = new ImageModel(getContentResolver());
                // Copies the captured photo at file_path_ot into the image folder under today's
                // date and /outlet. Validation has already required a photo in the ImageView, and
                // only the camera result sets both that photo and file_path_ot.
                imageModel.saveImage(file_path_ot, user.getImageFolder()+"/"+SSCalendar.getCurrentDate()+"/outlet");
        Open_OutLet_Data_map.put("up_emp_id", Sr_ID);
        Open_OutLet_Data_map.put("Outlet_ID", Outlet_ID_User);
        Open_OutLet_Data_map.put("Outlet_Name", tv1.getText().toString());
        Open_OutLet_Data_map.put("Outlet_Name_BN", Outlet_name_BN.getText().toString());
        Open_OutLet_Data_map.put("owner_name", tv4.getText().toString());
        Open_OutLet_Data_map.put("Mobile_No", tv5.getText().toString());
        Open_OutLet_Data_map.put("Mobile_No_2", tv55.getText().toString());
        // This is the most recent "lat,lng" fix. Because the field is static, it can still hold a
        // fix from an earlier instance if none has arrived in this one.
        Open_OutLet_Data_map.put("Location", outlet_Location);
        Open_OutLet_Data_map.put("Refrigerator", CHK_Shop_Refrigerator);
        Open_OutLet_Data_map.put("ShopSining", CHK_Shop_Signing);
        // The server path was built when the photo was taken: image folder, then date, then
        // /outlet/, then the file name.
        Open_OutLet_Data_map.put("Outlet_Image", image_server_path_ot);
        Open_OutLet_Data_map.put("Address", tv6.getText().toString());
        Open_OutLet_Data_map.put("Address_BN", Address_BN.getText().toString());

        // The country id is sent as text, in the same "" + value form used by the lookup.
        Open_OutLet_Data_map.put("country_id",""+user.getCountryId());

        // The record is wrapped in a one-element array, and that array's text becomes the single
        // form field Outlet_Update_Data.
        JSONObject obj_inv_Order = new JSONObject(Open_OutLet_Data_map);
        final JSONArray Order_dataList = new JSONArray().put(obj_inv_Order);
        Log.e("RS  Outlet_Update Data", Order_dataList.toString());
        Log.e("AAAA outlet_Location",""+outlet_Location);
        Log.e("Rs 456 Outlet_ID_User", Outlet_ID_User);

        // showing refresh animation before making http call
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // The submit uses the same shared queue as the lookup.
        RequestQueue Sr_Order_Qr_Request = getRequestQueue();
        StringRequest strReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Open_OutLet", response.toString());

                try {

                    JSONObject jObj = new JSONObject(response);
                    // The response must be a JSON object with an integer "success" and a
                    // "message". Its message is shown whether success is 1 or not. A non-JSON body
                    // or a missing key goes to the catch block, which closes the dialog and shows
                    // an error.
                    int sucess = jObj.getInt("success");
                    String message = jObj.getString("message");
                    if (sucess == 1) {

                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        pDialog.dismiss();
                        // Only success == 1 resets the form and closes the screen. Any other value
                        // leaves the user's input in place for another try.
                        clearField();
                    } else {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        pDialog.dismiss();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Invalid server response, please try again", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog is closed and the error logged, and the form keeps
                // its values.
                pDialog.dismiss();
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The whole update goes in this one field as JSON text.
                params.put("Outlet_Update_Data", Order_dataList.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ApiKey","YOUR_API_KEY");
                return headers;
            }
        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        Sr_Order_Qr_Request.add(strReq);
    }

    /**
     * finish() only schedules the activity to close, so the resets below still run in this call.
     * Resetting the static image and flag values keeps them from carrying over to the next
     * instance.
     */
    void clearField() {
        finish();
        tv1.setText("");
        tv55.setText("");
        outle_image = "";
        imageView_outlet.setImageBitmap(null);

        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator = "No";
        CHK_Shop_Signing="No";

    }
    /**
     * Builds an alert with a custom title and a message stacked vertically. Its OK listener does
     * nothing, so pressing OK just closes the dialog.
     */
    private void Dialog()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        };

    /*Instantiate an AlertDialog.Builder with its constructor*/
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Display a message on alert dialog
        TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);

        TextView messageText=new TextView(this);
        messageText.setTypeface(Typeface.SERIF);
        messageText.setText("You Have Not Internet Connection!");
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setPadding(20,20,20,20);
        messageText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageText.setTextSize(15);

        layout.addView(title);
        layout.addView(messageText);

        builder.setView(layout);
        // Html.fromHtml renders the button label in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        builder.show();
    }
    /**
     * Validation runs before the connectivity check, so field errors show even when offline.
     * Offline, only the alert is shown and nothing is sent.
     */
    private void submit_Update() {
        if (!validateInputField()) {
            return;
        }
        if (!user.isConnectedToInternet()){
            Dialog();
        }
        else
        {
            Submit_data_Open_Outlet();
        }
    }
    /**
     * The checks run in screen order and stop at the first failure, which gets an error and focus.
     * Both mobile numbers must have at least 11 characters after trimming; e.g. "0171234567" has
     * 10 and fails. The second mobile is optional, but "  " is not equal to "" and trims to length
     * 0, so it fails. The photo is checked last, and only a toast reports it.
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
        if (tv5.getText().toString().trim().length() < 11) {
            tv5.setError("Enter Correct Mobile No");
            requestFocus(tv5);
            return false;
        }
        // The emptiness test uses the untrimmed text, so blank-only input is still checked for
        // length.
        if (!tv55.getText().toString().equals("")) {
            if (tv55.getText().toString().trim().length() < 11) {
                tv55.setError("Enter Correct Mobile No");
                requestFocus(tv55);
                return false;
            }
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
        // The ImageView gets a drawable only from the outlet camera result.
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Asks for all six permissions at once. onRequestPermissionsResult reads the grant results by
     * position, so their order here matters.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions
                (QRRegisterOutletVerifyActivity.this, new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // An empty result array means the request was interrupted, and nothing happens.
                // Otherwise indexes 0 to 5 follow the order in requestPermission: index 3 is
                // CAMERA, 4 is READ_EXTERNAL_STORAGE and 5 is WRITE_EXTERNAL_STORAGE.
                if (grantResults.length > 0) {
                    boolean INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean LOCATIONFINE = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_PHONE_STATE = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    // Location setup starts only when all six are granted. A single denial shows a
                    // toast, and no location is gathered.
                    if (INTERNET && ACCESS_NETWORK_STATE && LOCATIONFINE && READ_PHONE_STATE && WRITE_STORAGE && READ_STORAGE) {
                        entranceMainScreen();
                    } else {
                        // Permission Denied
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when every one of the six permissions that requestPermission asks for is
     * granted.
     */
    public boolean checkPermission() {
        int INTERNET = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.INTERNET);
        int ACCESS_NETWORK_STATE = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.ACCESS_NETWORK_STATE);
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int READ_PHONE_STATE = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.CAMERA);
        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(QRRegisterOutletVerifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return INTERNET == PackageManager.PERMISSION_GRANTED
                && ACCESS_NETWORK_STATE == PackageManager.PERMISSION_GRANTED
                && ACCESS_FINE_LOCATION == PackageManager.PERMISSION_GRANTED
                && READ_PHONE_STATE == PackageManager.PERMISSION_GRANTED
                && READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                && WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog can't be cancelled and has only the SETTINGS button, which opens the system
     * location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(QRRegisterOutletVerifyActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialog.setTitle("GPS SETTINGS");
        alertDialog.setMessage("GPS is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("SETTINGS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST);
                    }
                });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Checks permissions again before touching LocationManager and asks for them if any is
     * missing. Any exception during setup, such as a refused location call, is printed and leaves
     * the location unset. Without a last-known fix it falls back to showSettingsAlert.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                try {
                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (gpsLocation != null) {
                        final double gpsLatitude = gpsLocation.getLatitude();
                        final double gpsLongitude = gpsLocation.getLongitude();
                        final String mgpsLatitude = Double.toString(gpsLatitude);
                        final String mgpsLongitude = Double.toString(gpsLongitude);

                        outlet_Location = "";
                        outlet_Location = mgpsLatitude + "," + mgpsLongitude;
                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        final double networkLatitude = NetworkLocation.getLatitude();
                        final double networkLongitude = NetworkLocation.getLongitude();
                        final String mnetworkLatitude = Double.toString(networkLatitude);
                        final String mnetworkLongitude = Double.toString(networkLongitude);


                        outlet_Location = "";
                        outlet_Location = mnetworkLatitude + "," + mnetworkLongitude;
                        onLocationChanged(NetworkLocation);
                    } else {
                        showSettingsAlert();
                    }
                } catch (Exception e) {
                    // Live updates may still arrive later if the request calls succeeded before
                    // the failure.
                    e.printStackTrace();
                }
            } else {
                requestPermission(); // Code for permission
            }
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                final double gpsLatitude = gpsLocation.getLatitude();
                final double gpsLongitude = gpsLocation.getLongitude();
                final String mgpsLatitude = Double.toString(gpsLatitude);
                final String mgpsLongitude = Double.toString(gpsLongitude);

                outlet_Location = "";
                outlet_Location = mgpsLatitude + "," + mgpsLongitude;
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                final double networkLatitude = NetworkLocation.getLatitude();
                final double networkLongitude = NetworkLocation.getLongitude();
                final String mnetworkLatitude = Double.toString(networkLatitude);
                final String mnetworkLongitude = Double.toString(networkLongitude);

                outlet_Location = "";
                outlet_Location = mnetworkLatitude + "," + mnetworkLongitude;
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert();
            }

        }
    }

    /**
     * Every fix from either provider replaces outlet_Location and refreshes the label. Setup code
     * also calls this directly to show the last-known fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String mlatitude = Double.toString(latitude);
        String mlongitude = Double.toString(longitude);

        outlet_Location = mlatitude + "," + mlongitude;
        TextView_Location.setText(outlet_Location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // Status and provider on/off callbacks are only logged and don't change the stored
        // location.
        Log.d("Latitude", "status");
    }

    @Override
    public void onProviderEnabled(String s) {

        Log.d("Latitude", "enable");
    }

    @Override
    public void onProviderDisabled(String s) {
        Log.d("Latitude", "disable");

    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
    /************ Outlet image capture *****************/
    public void Get_Outlet_image() {

        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns a small bitmap in the "data" extra,
        // which is read in onActivityResult.
        if (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /********* Camera result */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_po.setImageBitmap(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            po_image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File destination = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);
            destination.mkdir();
            File f = new File(destination, "po_img" + ".jpg");
            try {
                destination.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only a successful outlet capture changes state. A cancelled capture leaves the old photo
        // and paths as they were.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {

            // This bitmap is the thumbnail from the "data" extra, and it is both shown and saved.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);
            Calendar cal = Calendar.getInstance();
            // The file name combines the time, the SR id and "ot.jpg". At 14:05:09 with Sr_ID
            // "1234" it is "1405091234ot.jpg", so two captures in the same second overwrite each
            // other.
            String currentTime = new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String date = simpleDateFormat.format(cal.getTime());

            // mkdir creates only this one folder under external storage, and only if it doesn't
            // exist yet.
            File directoryFile = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if (!directoryFile.exists())
                directoryFile.mkdir();
            String imagename = currentTime + Sr_ID+"ot.jpg";
            String smallImage = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";
            File file = new File(smallImage, imagename);
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file);
                // Writes the full bitmap as a JPEG at quality 100. If the file can't be written,
                // the error is printed, the photo is cleared and no paths are recorded.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageBitmap(null);
                return;
            }
            // Local absolute path that Submit_data_Open_Outlet hands to ImageModel.saveImage.
            file_path_ot =(file.getAbsolutePath());
            // Server-side path using the same file name, sent as Outlet_Image.
            image_server_path_ot= user.getImageFolder()+"/"+SSCalendar.getCurrentDate()+"/outlet/"+imagename;
        }
    }
}
