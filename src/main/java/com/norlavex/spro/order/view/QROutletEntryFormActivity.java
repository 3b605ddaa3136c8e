/*
 * Lets a field user register a new outlet from a QR code. Scanning fills the outlet code and
 * unlocks the name field. The user then picks a market and a shop category loaded from the server,
 * takes a photo, and submits everything as one JSON record over Volley. On creation the activity
 * starts three POST requests (category list, opened-outlet count, market list) and observes GPS
 * updates, so the latest "lat,lng" is ready when the form is sent. A single scanType field decides
 * what a scan result means when it returns through onActivityResult: a usage check, a hand-off to
 * verification, or filling the form. Submission runs the validators in order, saves the photo,
 * posts the record, and on success reopens a fresh instance of this screen.
 */
package com.norlavex.spro.order.view;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.databinding.ActivityQroutletEntryFormBinding;
import com.norlavex.spro.model.ImageModel;
import com.norlavex.spro.order.Check;

import java.io.File;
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
 * Form state lives in fields shared by the click listeners, the Volley callbacks and
 * onActivityResult. Volley delivers responses on the main thread, so all of these touch the fields
 * on the same thread.
 */
public class QROutletEntryFormActivity extends AppCompatActivity {


    private Button button_Scan, button_Verify, btn_sub, button_Counter, button_Check;
    private EditText tv1, tv55;
    private TextView TextView_Location, outlet_Code;
    private ImageView imageView_outlet;

    private SharedPreferences appData;
    /**
     * Read from the App_settings preferences in onCreate, with an empty string as the default, and
     * sent as the filter for the market list request.
     */
    private String Ward_Code_Send;
    /**
     * Shared by both drop-downs; each SET_ method replaces it with a new adapter.
     */
    private ArrayAdapter dataAdapter;
    /**
     * Market_id and Shop_Category_id stay null or empty until the user taps a drop-down item, and
     * that is exactly what the validators test.
     */
    private String Market_name, Market_id, Shop_Category_id;
    /**
     * Market_Name and Market_ID are index-aligned: row i of the market response goes into both, so
     * a drop-down position picks the matching id. The two Shop_Category lists follow the same
     * rule.
     */
    private final ArrayList<String> Market_Name = new ArrayList<String>();
    private final ArrayList<String> Market_ID = new ArrayList<String>();
    private final ArrayList<String> Shop_Category_Name = new ArrayList<String>();
    private final ArrayList<String> Shop_Category_ID = new ArrayList<String>();
    private CheckBox ch_Sining, ch_refrigerator;

    /**
     * These mirror the two checkboxes as the strings Yes or No, which is the form the submit
     * payload sends.
     */
    private String CHK_Shop_Signing;
    private String CHK_Shop_Refrigerator;

    /**
     * Relative endpoint paths, appended to user.appCountry.getAppUrl() each time a request is
     * built.
     */
    private final String Ulr_Find_District, Ulr_SP_Shop_Category, Ulr_Open_OutLet_Submit,
            Ulr_Opened_Outlet_Qty, Get_SR_Outlet_Barcode;
    private String Sr_ID;
    private User user;
    private Check check;
    /**
     * Set just before each scan: 1 checks whether a code is already used, 2 offers verification,
     * and 3 fills the outlet code. onActivityResult branches on this value.
     */
    private int scanType;

    /**
     * Request code for the camera intent; it keeps camera results apart from scanner results in
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST1 = 188;

    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    /**
     * Latest GPS fix as "latitude,longitude" text; it stays null until the first location arrives.
     */
    private String outlet_Location;
    /**
     * file_path_ot is the local JPEG written after a photo, and image_server_path_ot is the remote
     * path sent as Outlet_Image. Both are set together in onActivityResult.
     */
    private String file_path_ot, image_server_path_ot;
    private ActivityQroutletEntryFormBinding binding;
    private static RequestQueue sharedRequestQueue;

    public QROutletEntryFormActivity() {
        Ulr_Find_District = "api/v2/orderModuleData/market";
        Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory";
        Ulr_Open_OutLet_Submit = "api/v2/OrderModuleData/QROutletSave";
        Ulr_Opened_Outlet_Qty = "api/v2/OrderModuleData/QROpenOutletCount";
        Get_SR_Outlet_Barcode = "api/v2/OrderModuleData/QROpenOutletCheck";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding serves the toolbar and the two drop-downs. The other views are looked up by
        // id from the same inflated root.
        binding = ActivityQroutletEntryFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.layToolbar.toolbar);
        // requireNonNull throws if no action bar exists; setSupportActionBar just above installs
        // the toolbar so one is present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Outlet Entry");

        binding.spnMarket.getRoot().setHint("Market");
        binding.spnCategory.getRoot().setHint("Shop Category");

        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());

        button_Scan = findViewById(R.id.button_Scan);
        button_Check = findViewById(R.id.button_Check);

        imageView_outlet = findViewById(R.id.outlet_picture);

        TextView_Location = findViewById(R.id.tvLocation);
        outlet_Code = findViewById(R.id.tvCode);

        tv1 = findViewById(R.id.edtName);
        // The name field stays disabled until a type 3 scan supplies an outlet code and enables
        // it.
        tv1.setHint("Scan First");

        tv1.setEnabled(false);

        tv55 = findViewById(R.id.edtMobile2);

        ch_refrigerator = findViewById(R.id.checkBox_Refrigerator);
        // Set to No before the listener is attached, so a box the user never touches still sends
        // No.
        CHK_Shop_Refrigerator = "No";
        ch_refrigerator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    CHK_Shop_Refrigerator = "Yes";
                } else
                    CHK_Shop_Refrigerator = "No";
            }
        });

        ch_Sining = findViewById(R.id.checkBox_Sining);
        CHK_Shop_Signing = "No";
        ch_Sining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    CHK_Shop_Signing = "Yes";
                } else
                    CHK_Shop_Signing = "No";
            }
        });

        btn_sub = findViewById(R.id.button_submit_new_outlet);

        // Submit runs the validators first; nothing is posted unless all of them pass.
        btn_sub.setOnClickListener(view -> submitForm());

        // The three scan buttons differ only in the scanType they set: Check uses 1, Verify uses 2
        // and Scan uses 3.
        button_Check.setOnClickListener(v -> {
            startScan_1();
        });

        button_Counter = findViewById(R.id.button_Counter);
        button_Counter.setText("0");

        // Tapping the counter does nothing; its text is set only by
        // Server_Result_Opened_Outlet_Qty.
        button_Counter.setOnClickListener(v -> {
        });

        button_Verify = findViewById(R.id.button_Verify);
        button_Verify.setOnClickListener(v -> startScan());

        button_Scan.setOnClickListener(v -> {
            startScan_get_ID();
        });

        binding.OutletImage.setOnClickListener(v -> Get_Outlet_image());

        try {
            // Sr_ID is filled before the requests below, whose parameters read it.
            Sr_ID = "" + user.getEmpId();

            Ward_Code_Send = appData.getString("Ward_Code_Send", "");
            // Three independent requests start here. Each one shows and hides the shared progress
            // dialog, and their responses may arrive in any order.
            Server_Result_SP_Shop_Category();

            Server_Result_Opened_Outlet_Qty();
            // Both market lists are cleared before the request because the response handler only
            // appends to them.
            Market_ID.clear();
            Market_Name.clear();
            Server_Result_District();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The observer is tied to this activity's lifecycle and overwrites outlet_Location on
        // every update, so a submit sends the most recent fix.
        GPSTrackingService.Companion.start(this, false);
        GPSTrackingService.Companion.getCurrentLocation().observe(this, location -> {
            outlet_Location = location.getLatitude() + "," + location.getLongitude();
            TextView_Location.setText(outlet_Location);
        });

        // The settings dialog is only offered; the form still loads when location is off.
        if (!Utils.isLocationEnabled(this)) {
            DialogManager.build(this).showSettingsDialog();
        }
    }

//========================  Server_Result_Opened_Outlet_Qty  =======================================
    public void Server_Result_Opened_Outlet_Qty() {

        // Fetches how many outlets this SR has opened and shows the number on the counter button.
        // When offline it shows a toast and sends no request.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(this);

        // All requests go through one queue shared across calls.
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_Opened_Outlet_Qty, response -> {
            DialogManager.hideProgressDialog();

            JSONArray jsonArray;
            String Open_Outlet_Qty = "";

            try {
                jsonArray = new JSONArray(response);

                // Each row overwrites Open_Outlet_Qty, so only the last row is shown: rows holding
                // 5 then 7 display 7. An empty array shows 0 and a toast.
                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Open_Outlet_Qty = jsonArray.getJSONObject(i).getString("Open_Outlet_Qty");
                    }
                    button_Counter.setText(Open_Outlet_Qty);

                } else {
                    button_Counter.setText("0");
                    Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();


                }

            } catch (JSONException e) {
                // A malformed response is only logged, and the counter keeps its previous text.
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> Parms = new HashMap<>();

                // Posted as form fields, so the count is scoped to this SR and country.
                Parms.put("SR_ID", Sr_ID);
                Parms.put("country_id", user.getCountryId() + "");
                return Parms;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                // Every request in this activity sends this same ApiKey header.
                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }


        };

        // Initial timeout of 35000 ms, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);


    }

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    public void Get_Outlet_image() {
        // Checks for a camera first. The photo comes back to onActivityResult under
        // CAMERA_REQUEST1.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(this, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // parseActivityResult returns null for results that did not come from the scanner. That
        // lets a camera result pass this block and reach the check below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {//we have a result
            // Null contents means the user backed out of the scan.
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                if (scanType == 1) {
                    Server_Result_OutLet_Barcode(result.getContents());

                } else if (scanType == 2) {
                    Dialog_Verify(result.getContents());

                } else {
                    // Type 3, or any other value, lands here: the scanned text becomes the outlet
                    // code and the name field is unlocked for typing.
                    outlet_Code.setText(result.getContents());
                    tv1.setEnabled(true);
                    tv1.setHint("Outlet Name");

                    tv1.requestFocus();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT, the camera returns only a small thumbnail Bitmap in the data
            // extra, and that thumbnail is what gets shown and saved.
            Bitmap photo = (Bitmap) intent.getExtras().get("data");

            imageView_outlet.setImageBitmap(photo);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HHmmss");
            String formattedDate1 = df.format(Calendar.getInstance().getTime());
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
            String Date_Today = df2.format(c.getTime());
            File OPath = new File(Environment.getExternalStorageDirectory(), "/CustomMergeImage/");
            if (!OPath.exists()) {
                OPath.mkdir();
            }
            // The name is the capture time, then Sr_ID, then ot.jpg. At 14:05:09 with Sr_ID 123 it
            // is 140509123ot.jpg, so two photos taken in the same second by the same SR share one
            // file.
            String str_imageName = formattedDate1 + Sr_ID + "ot.jpg";
            String str_root_path = Environment.getExternalStorageDirectory().getPath() + "/CustomMergeImage/";
            File file = new File(str_root_path, str_imageName);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // Written as JPEG at quality 100.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (IOException e) {
                e.printStackTrace();
                imageView_outlet.setImageBitmap(null);
                return;
            }
            file_path_ot = file.getAbsolutePath();

            // Mirrors the folder passed to saveImage during submit: image folder, current date,
            // outlet, then the same file name.
            image_server_path_ot = (user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet/" + str_imageName);

        }
    }

    private void startScan_get_ID() {
        // Type 3 routes the scan result into the form fields.
        scanType = 3;
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.initiateScan();
    }

    private void startScan() {
        // Type 2 routes the scan result to Dialog_Verify.
        scanType = 2;
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.initiateScan();
    }

    // submitting the form
    private void submitForm() {
        // Checks run in the order market, category, input fields. The first failure stops the
        // submit and leaves the button enabled.
        if (!validate_sp_Market()) {
            return;
        }

        if (!validateCategory()) {
            Toast.makeText(this, "No Market Select !!!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!validateInputField()) {
            return;
        }

        // A new Check is created on each submit and is used only for this connectivity test.
        check = new Check(this);
        if (!check.isConnectedToInternet()) {
            DialogManager.build(this).showSettingsDialog();
            return;
        }
        // Disabled before the request so a second tap cannot post the same outlet twice; the
        // response handler enables it again.
        btn_sub.setEnabled(false);
        Submit_data_Open_Outlet();


    }

    public void Submit_data_Open_Outlet() {
        // The photo is handed to ImageModel for the dated outlet folder before the record is
        // posted.
        ImageModel imageModel = new ImageModel(getContentResolver());
        imageModel.saveImage(file_path_ot, user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/outlet");

        HashMap<String, String> data = new HashMap<>();

        data.put("up_emp_id", Sr_ID);
        data.put("Market_ID", Market_id);
        data.put("Market_Name", Market_name);

        data.put("Outlet_Code", outlet_Code.getText().toString());
        data.put("Outlet_Name", tv1.getText().toString());

        data.put("Mobile_No_2", tv55.getText().toString());

        // Sends the last observed GPS fix held in outlet_Location.
        data.put("Location", outlet_Location);
        data.put("Shop_Category_id", Shop_Category_id);

        data.put("Refrigerator", CHK_Shop_Refrigerator);
        data.put("ShopSining", CHK_Shop_Signing);

        data.put("Outlet_Image", image_server_path_ot);

        data.put("country_id", user.getCountryId() + "");
        // All fields go into one JSON object wrapped in a one-element array. The array's text is
        // then sent as the single form field data_Open_New_Outlet.
        JSONObject Order_dataobj = new JSONObject(data);
        JSONArray Order_dataList = new JSONArray();
        Order_dataList.put(Order_dataobj);
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            btn_sub.setEnabled(true);
            return;
        }

        DialogManager.showProgressDialog(this);

        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_Open_OutLet_Submit, response -> {
            DialogManager.hideProgressDialog();

            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(response);

                // The response must be an object with an integer success and a string message. The
                // message is shown whatever the outcome, and only success 1 resets the form.
                int success = jsonObject.getInt("success");
                String message = jsonObject.getString("message");

                Utils.showToast(this, message);

                if (success == 1) {
                    clearField();
                    btn_sub.setEnabled(true);
                } else {
                    btn_sub.setEnabled(true);
                }

            } catch (JSONException e) {
                Log.d("Response Data Status:", e.getLocalizedMessage());
                btn_sub.setEnabled(true);
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
            btn_sub.setEnabled(true);
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("data_Open_New_Outlet", Order_dataList.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }
        };

        // The submit gets a longer initial timeout of 90000 ms, with default retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    void clearField() {

        // Requests a sync, then replaces this screen with a new instance of itself. The new
        // instance reloads the lists and the counter from scratch.
        SyncUtils.TriggerRefresh();
        this.finish();
        Intent intent = new Intent(this, QROutletEntryFormActivity.class);
        startActivity(intent);

        // The resets below act on the finishing instance; the new instance starts from its own
        // defaults.
        tv1.setText("");
        outlet_Code.setText("");

        tv55.setText("");

        imageView_outlet.setImageBitmap(null);

        ch_refrigerator.setSelected(false);
        ch_Sining.setSelected(false);
        CHK_Shop_Refrigerator = "No";
        CHK_Shop_Signing = "No";

        Server_Result_Opened_Outlet_Qty();

    }

    /**
     * Validating market    & Shop Category
     */
    private boolean validate_sp_Market() {

        // Market_id is set only by picking a drop-down item, so typed text alone does not pass. A
        // failure opens the list.
        if (Market_id == null || Market_id.isEmpty()) {
            binding.spnMarket.autoComTv.showDropDown();
            return false;
        }

        return true;
    }

    private boolean validateCategory() {
        // Same rule for the category: only a picked item sets Shop_Category_id.
        if (Shop_Category_id == null || Shop_Category_id.isEmpty()) {
            binding.spnCategory.autoComTv.showDropDown();
            return false;
        }

        return true;
    }

    // Validating Outlet Name
    private boolean validateInputField() {
        if (tv1.getText().toString().trim().isEmpty()) {
            tv1.setError("Enter Outlet Name");
            requestFocus(tv1);
            return false;
        }
        // The second mobile number is optional. When given, trimmed text shorter than 11
        // characters fails, so 10 digits is rejected and 11 is accepted. A value of only spaces
        // counts as given and fails.
        if (!tv55.getText().toString().equals("")) {
            String s = tv55.getText().toString().trim();
            if (s.length() < 11) {

                tv55.setError("Enter Correct Mobile No");
                requestFocus(tv55);
                return false;
            }
        }// end if for getText()!=""

        // validating Image
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(this, "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }


    private void requestFocus(View view) {
        // Forces the keyboard visible only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void Server_Result_OutLet_Barcode(final String Bar_Outlet_Id) {
        // Asks the server whether the scanned code is already linked to an outlet. The response
        // holds one row per match.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(this);

        // Like the other requests, this one uses the shared queue built on the application
        // context.
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Get_SR_Outlet_Barcode,
                response -> {
                    DialogManager.hideProgressDialog();
                    JSONArray jsonArray;

                    try {
                        jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // Each returned row opens its own dialog naming the outlet. An empty
                            // array reports the code as not used.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                // getString throws JSONException if Outlet_ID is absent, which
                                // ends the loop in the catch below.
                                obj.getString("Outlet_ID");
                                String OULET_NAME = obj.getString("Outlet_Name");

                                Dialog_After_Scan_Barcode("QRCode *" + Bar_Outlet_Id + "*\nUsed in *" + OULET_NAME + "* Outlet");

                            }


                        } else {
                            Dialog_After_Scan_Barcode("QRCode *" + Bar_Outlet_Id + "* Not Used");
                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> parameters = new HashMap<>();
                parameters.put("SR_ID", Sr_ID);
                parameters.put("country_id", user.getCountryId() + "");

                parameters.put("Scanned_outlet_id", Bar_Outlet_Id);

                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);


    }

    private void Dialog_After_Scan_Barcode(String Msg_OutLet) {
        // Shows the scan check message; the choice callback takes no action on either answer.
        DialogManager.build(this).setTitle("Confirmation").setContent(Msg_OutLet).setPositiveTitle("Yes").setNegativeTitle("No").show(choice -> {

        });

    }

    private void Dialog_Verify(String outletId) {
        DialogManager.build(this).setTitle("Confirmation").setContent("Do you want to verify " + outletId + " outlet?").setPositiveTitle("Yes").setNegativeTitle("No").show(choice -> {
            // Only choice 1 opens QRRegisterOutletVerifyActivity, passing the scanned id as
            // Scanned_outlet_id.
            if (choice == 1) {
                Intent intent = new Intent(getApplicationContext(), QRRegisterOutletVerifyActivity.class);
                intent.putExtra("Scanned_outlet_id", outletId);
                startActivity(intent);
            }
        });
    }

    private void startScan_1() {
        // Type 1 routes the scan result to Server_Result_OutLet_Barcode.
        scanType = 1;
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.initiateScan();
    }

    public void requestPermission() {

        // The order of this array fixes the index of each permission in grantResults.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        INTERNET,
                        ACCESS_NETWORK_STATE,
                        ACCESS_FINE_LOCATION,
                        CAMERA,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                }, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {

                // Indexes 0 to 5 follow the order of the array requested in requestPermission.
                boolean internetPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean accessNetworkState = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean accessFineLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean storeCameraPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean readPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                boolean writeStoragePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                // Any single denial shows one toast; nothing else changes.
                if (!internetPermission || !accessNetworkState || !accessFineLocation || !storeCameraPermission
                        || !readPermission || !writeStoragePermission) {

                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    public boolean checkPermission() {
        int internetResult = ContextCompat.checkSelfPermission(this, INTERNET);
        int accessNetworkResult = ContextCompat.checkSelfPermission(this, ACCESS_NETWORK_STATE);
        int accessLocationResult = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION);
        int CameraResult = ContextCompat.checkSelfPermission(this, CAMERA);
        int ReadResult = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int WriteResult = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        // True only if all six permissions are granted.
        return internetResult == PackageManager.PERMISSION_GRANTED && accessNetworkResult == PackageManager.PERMISSION_GRANTED &&
                accessLocationResult == PackageManager.PERMISSION_GRANTED && CameraResult == PackageManager.PERMISSION_GRANTED &&
                ReadResult == PackageManager.PERMISSION_GRANTED && WriteResult == PackageManager.PERMISSION_GRANTED;
    }

    public void Server_Result_SP_Shop_Category() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(this);

        // The lists are cleared before the request so a repeat call does not duplicate entries.
        Shop_Category_ID.clear();
        Shop_Category_Name.clear();

        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_SP_Shop_Category,
                response -> {
                    DialogManager.hideProgressDialog();

                    JSONArray jsonArray;

                    try {
                        jsonArray = new JSONArray(response);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            String Category_Code_ID = obj.getString("Category_Code");
                            String Category_Code_Name = obj.getString("Category_Name");

                            Shop_Category_ID.add(Category_Code_ID);
                            Shop_Category_Name.add(Category_Code_Name);

                            // Each row resets the selected category and rebuilds the adapter over
                            // the growing list. After the loop, the drop-down holds every row and
                            // no category is selected.
                            Shop_Category_id = "";
                            SET_Category_Shop_Name();

                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> parameters = new HashMap<>();

                parameters.put("country_id", user.getCountryId() + "");

                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);


    }

    public void SET_Category_Shop_Name() {

        // The adapter wraps the live Shop_Category_Name list, so its positions line up with
        // Shop_Category_ID.
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Shop_Category_Name);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnCategory.autoComTv.setAdapter(dataAdapter);


        // A selection is resolved by the picked name's index into the parallel id list.
        binding.spnCategory.autoComTv.setOnItemClickListener((parent, view, position, id) -> Shop_Category_id = Shop_Category_ID.get(Shop_Category_Name.indexOf((String) binding.spnCategory.autoComTv.getAdapter().getItem(position))));
    }

//========================  Server_Result_District  =======================================
    public void Server_Result_District() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(this);

        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + Ulr_Find_District,
                response -> {
                    DialogManager.hideProgressDialog();
                    JSONArray jsonArray;

                    try {
                        jsonArray = new JSONArray(response);

                        // An empty array clears both lists and rebinds, leaving an empty
                        // drop-down.
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                String Market_ID_ = obj.getString("market_id");
                                String Market_Name_ = obj.getString("market_name");

                                Market_ID.add(Market_ID_);
                                Market_Name.add(Market_Name_);

                                // The adapter is rebuilt after each row, so the final one covers
                                // all markets.
                                SET_Market_Name();

                            }


                        } else {
                            Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                            Market_ID.clear();
                            Market_Name.clear();
                            SET_Market_Name();

                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> parameters = new HashMap<>();

                parameters.put("Ward_Code_Send", Ward_Code_Send);
                parameters.put("country_id", user.getCountryId() + "");
                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put("ApiKey", "YOUR_API_KEY");

                return params;
            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);


    }

    public void SET_Market_Name() {

        // Same pattern as the categories: the adapter wraps Market_Name, and a click reads both
        // lists at the index of the picked name.
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Market_Name);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnMarket.autoComTv.setAdapter(dataAdapter);

        binding.spnMarket.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            int index = Market_Name.indexOf((String) binding.spnMarket.autoComTv.getAdapter().getItem(position));
            Market_name = Market_Name.get(index);
            Market_id = Market_ID.get(index);
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
