/*
 * Runs the attendance screen for the signed-in user: it tracks the device position through a fused
 * location client, falls back to the last known fix, takes a camera thumbnail as proof and records
 * the chosen work status. A submit needs a photo and a network connection. Plain statuses go
 * straight into the local database through Submit_Work_Status_Outlet, while IOM and Leave are
 * first posted as JSON to remote endpoints by background tasks and stored only when the reply is
 * not Failed. Much state lives in static fields: each leave or IOM dialog rebuilds the static date
 * and remark EditTexts, and the tasks and the submit step read whichever instances were built
 * last. Each stored row is followed by handing the photo to ImageModel, an upward SyncUtils
 * refresh and closing the screen.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.ImageModel;
import com.norlavex.spro.order.Check;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Registers itself as the fused location listener and as the GoogleApiClient connection callbacks,
 * so connecting the client leads to onConnected, which requests updates that arrive in
 * onLocationChanged.
 */
public class OrderAttendanceActivity extends AppCompatActivity implements 
        LocationListener, GoogleApiClient.ConnectionCallbacks, 
        GoogleApiClient.OnConnectionFailedListener {
    public static String uriPath = "https://www.demonuts.com/Demonuts/smallvideo.mp4";
    /**
     * Employee id read from User in onCreate; both background tasks send it as StaffId and it is
     * stored with each attendance row.
     */
    public static int Attendance_Sr_Code;
    /**
     * Request code that ties requestPermission to onRequestPermissionsResult; the result handler
     * ignores any other code.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * User name read from User in onCreate.
     */
    public static String Attendance_Sr_ID;

    /**
     * Shows the camera thumbnail. A non-null drawable here is what validateInputField checks
     * before any submit, and Save_In_Gallery clears it again when writing the file fails.
     */
    private static ImageView imageView_outlet;
    public static TextView TextView_Location;
    /**
     * Static references that get a fresh EditText each time one of the leave or IOM dialogs is
     * built, so the date listeners, the tasks and Submit_Work_Status_Outlet all read the fields of
     * the most recently built dialog.
     */
    public static EditText EditText_From_Date,EditText_To_Date,EditText_Lv_IOM_Remarks;
    /**
     * Set to the current date in onCreate along with day, month and year; month is zero-based, as
     * Calendar returns it.
     */
    private Calendar cal;
    Spinner spinner_working_Status,spinner_working_Status_OutletName1;
    private int day;
    private int month;
    private int year;
    Intent mServiceIntent;
    public static LocationManager MlocationManager;
    private static final int GPS_REQUEST = 100;
    /**
     * Request code for the camera intent; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int CAMERA_REQUEST1 = 188;
    protected Context context;
    /**
     * outlet_Location holds the latest position as "lat,lon". onLocationChanged and onResume write
     * it, and the submit stores it in the attendance row.
     */
    public static String outlet_image,outlet_Location;
    /**
     * Absolute path of the last saved photo. Save_In_Gallery sets it and Submit_Work_Status_Outlet
     * passes it to ImageModel.
     */
    public static String file_path;
    public static String f;
    public static String rs;
    private static Button btn_take_Picture,btn_outlet_img_Submit,btnplay;
    ArrayAdapter dataAdapter;
    private ProgressDialog Dialog;
    /**
     * get_status holds the chosen work status and picks the submit path. image_server_path is the
     * destination path built in Save_In_Gallery and stored with the row.
     */
    public static String get_status,get_end_time,get_send_Route_ID,image_server_path,HR_Attendance;
    /**
     * Route, group, base and day values are read from the App_settings preferences in onCreate.
     * When tdf is set to anything other than "0", onCreate shows the device-time dialog with its
     * value.
     */
    public static String Route_ID_get,Group_Id,Base_Code_Send,Day_Name_get,Pinpoint_address,tdf,REmarks ;
    public static String outlet_Location_Last,SyncAdapter,currentVersion="",Get_Server_Version="";
    public static int verCode;
    public static User user;
    /**
     * Start_Lat and Start_Lon come from preferences (default "0") and seed loc1. From_Date_Hris
     * and To_Date_Hris hold dd/MM/yyyy dates sent to the endpoints. leave_type_id is the id picked
     * in the leave dialog.
     */
    public static String Pinpoint_address2,Pinpoint_address3,Start_Lat,Start_Lon, leave_type_name,leave_type_id,From_Date_Hris,To_Date_Hris;
    public static Location location = new Location("");
    public static Location NetworkLocation; public static String GPS_Tracker_Status; public static String UNIQUE_ID;
    public static String Start_Date,End_Date;


    public static String Attendance_OutLet_Name;
    public static String Attendance_Outlet_Id;
    /**
     * Built once in onCreate with the location API. It is connected on create, start and resume
     * and disconnected on stop.
     */
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    SharedPreferences appData;
    public static double lat;
    public static double lon,lat1,lon1;
    /**
     * minTime, in milliseconds, is used as both the normal and the fastest interval of
     * mLocationRequest, so fixes are requested about once per second.
     */
    public static long minDistance = 1;
    public static long minTime = 1000;
    /**
     * Set to zero on every fix and written to the log when Submit is pressed.
     */
    public static float distanceInMeters;
    Check check;
    private static final long INTERVAL = 1000;

    private static final long FASTEST_INTERVAL = 1000;
    /**
     * Shared by both date listeners and both pickers. After a From date is picked, the To picker
     * opens on that same day, and the other way round.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Writes the picked day in two shapes. yyyy-MM-dd goes into the From field, which the tasks
     * parse for the day count. dd/MM/yyyy goes into From_Date_Hris, which is sent as FromDate. Day
     * 7 of month index 2 in year Y gives Y-03-07 and 07/03/Y, because Calendar months start at
     * zero.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String myFormat1 = "dd/MM/yyyy";
            SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
            String datePickerDate="";
            datePickerDate = sdf.format(myCalendar.getTime());
            From_Date_Hris = sdf1.format(myCalendar.getTime());
            EditText_From_Date.setText(datePickerDate);
        }

    };


    /**
     * Same as the From listener but for the To side: yyyy-MM-dd text goes into EditText_To_Date
     * and dd/MM/yyyy into To_Date_Hris, and both are taken from the shared myCalendar.
     */
    final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String myFormat1 = "dd/MM/yyyy";
            SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
            String datePickerDate1="";
            datePickerDate1 = sdf.format(myCalendar.getTime());
            To_Date_Hris = sdf1.format(myCalendar.getTime());
            EditText_To_Date.setText(datePickerDate1);
        }

    };

    /**
     * Backing list of the status spinner. SET_Work_Status appends the three statuses, so callers
     * clear it first to avoid listing each one twice.
     */
    public ArrayList<String> Work_Status_Name =new ArrayList<String>();

    public ArrayList<String> OutLet_ID4= new ArrayList<String>();
    public ArrayList<String> Attendance_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Attendance_DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();

    /**
     * Parallel to Reason_Name: one spinner index picks both the label and the id, so both lists
     * must keep the same order and length.
     */
    public ArrayList<String> Reason_Id=new ArrayList<String>();
    public ArrayList<String> Reason_Name =new ArrayList<String>();
    public static CheckBox isHalfDay;
    /**
     * "1" when the half-day box is ticked, otherwise "0". It is reset to "0" whenever a work
     * status is selected, and the Leave task uses it to take off half a day.
     */
    public static String isHalfDay_Val="0";
    RequestQueue queue;

    public static EditText EditText_Lv_Address;

    /**
     * POST targets for the IOM and Leave tasks respectively.
     */
    String Ulr_hris_Iom_Send="https://hr-api.example:8686/api/service.svc/Iom";
    String Ulr_hris_Leave_Send="https://hr-api.example:8686/api/service.svc/Leave";

    // 1 when the device uses a 24-hour clock, 2 otherwise
    public static int getTime(Context context) {
        if (DateFormat.is24HourFormat(context)) {
            return 1;
        }
        return 2;
    }

    // Whole days between two dates; throws if either cannot be parsed
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            // TimeUnit.DAYS.convert drops any remainder, so a 47-hour gap counts as 1 day. A
            // newDate earlier than oldDate gives a negative count, truncated toward zero.
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Wires up the screen in a fixed order. Database, preferences and User come first, because the
     * status spinner and employee code rely on them. Next come the location request and client,
     * whose connect leads to onConnected, then the views and their listeners. Stored preferences
     * and the start point are read afterwards inside one try block, so a failure there only logs
     * and leaves the later fields in that block unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_attendance);

        db = DBHandler.open(getApplicationContext());
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());

        // Asks for high-accuracy fixes every minTime milliseconds, with the fastest rate capped at
        // the same value.
        mLocationRequest  = new LocationRequest();
        mLocationRequest.setInterval(minTime);
        mLocationRequest.setFastestInterval(minTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        queue = Volley.newRequestQueue(OrderAttendanceActivity.this);

        // The null check keeps a single client per activity instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        //GPS Enable OR Not
        Boolean isLocationEnabled = locationServicesEnabled(OrderAttendanceActivity.this);
        // When both the GPS and network providers are off, the settings dialog is offered; the
        // screen keeps loading either way.
        if (!isLocationEnabled) {
            DialogManager  dm = DialogManager.build(OrderAttendanceActivity.this);
            dm.showSettingsDialog();
        }
        mGoogleApiClient.connect();
        // Both location strings are cleared before getGPS fills outlet_Location_Last from the last
        // known position.
        outlet_Location="";
        outlet_Location_Last="";
        getGPS();
        imageView_outlet = (ImageView) findViewById(R.id.outlet_attendance_picture);
        TextView_Location = (TextView) findViewById(R.id.tvLocation);

        btn_take_Picture = (Button) findViewById(R.id.btn_attendance_take_picture);

        btn_take_Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Get_Outlet_image();
            }
        });


        btn_outlet_img_Submit=(Button)findViewById(R.id.button_attendance_submit);
        btn_outlet_img_Submit.setTextSize(15);
        // The logged distance, address and position show the location state at the moment of the
        // tap; submitForm does the actual checks.
        btn_outlet_img_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Log.d("Rs  distanceInMeters:",distanceInMeters+"\nPinpoint_address3:"+Pinpoint_address3+"\noutlet_Location:"+outlet_Location);

                submitForm();
            }
        });

        spinner_working_Status = (Spinner) findViewById(R.id.spinner_attendance_status);

        Attendance_Sr_ID=user.getUserName();

        Attendance_Sr_Code = user.getEmpId();

        // Needs spinner_working_Status, which is looked up just above, before it can attach the
        // adapter and listener.
        SET_Work_Status();

        try {
            SyncAdapter = appData.getString("SyncAdapter", "");
            // When the sync flag is "1" and the two static version strings differ, the app writes
            // a manual-logout marker, clears its own data with the package manager command and
            // ends the process. commit writes synchronously, before the command runs.
            if (SyncAdapter.equalsIgnoreCase("1"))
            {
                if (!Get_Server_Version.equals(currentVersion)) {
                    try
                    {
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Logout_Manually","101");
                        editor.commit();
                        String packageName = getPackageName();
                        Runtime runtime = Runtime.getRuntime();
                        runtime.exec("pm clear " + packageName);
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
            // Route, group, base and day values come from the App_settings preferences; the end
            // time defaults to "1659" when no value is stored.
            HR_Attendance ="";
            get_send_Route_ID ="";
            Group_Id = appData.getString("Send_SR_Group_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            Base_Code_Send = appData.getString("Base_Code_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            get_end_time = appData.getString("end_time", "1659");


            // The stored start point defaults to 0,0. An unparsable value throws into the catch
            // below and leaves loc1 unset.
            Start_Lat = appData.getString("Start_Lat", "0");
            Start_Lon = appData.getString("Start_Lon", "0");
            Double lat1 = Double.parseDouble(Start_Lat);
            Double lon1 = Double.parseDouble(Start_Lon);
            loc1 = new Location("");
            loc1.setLatitude(lat1);
            loc1.setLongitude(lon1);

        } catch (Exception e) {
            e.printStackTrace();

        }

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);


        // A tdf other than null or "0" is inserted into the device-time dialog's message.
        if(tdf!=null && !tdf.equalsIgnoreCase("0")) {
            Log.e("Rs SyncAdapter:",tdf);
            showDialog_Time(tdf);
        }
    }

    /**
     * Walks the running-service list and returns true at the first entry whose class name matches
     * serviceClass. With no match it logs and returns false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("Service status", "Running");
                return true;
            }
        }
        Log.i("Service status", "Not running");
        return false;
    }

    void changed(){
        finish();
    }
    /**
     * Builds a non-cancelable notice from two text views, with msg1 placed inside the message. Its
     * single button closes this screen and opens the system date and time settings.
     */
    public void showDialog_Time(String msg1) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // finish only schedules the close, so the settings activity below is still
                        // started from this instance.
                        changed();
                        Intent intent=new Intent(Settings.ACTION_DATE_SETTINGS);//show dateTimeSettings
                        startActivity(intent);
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);
        TextView tvtitle = new TextView(this);
        tvtitle.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a8\u09cb\u099f\u09bf\u09b6!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#f26522"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);

        msg.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996\u09c7\u09b0 \u09b8\u09ae\u09af\u09bc \u09b8\u09a0\u09bf\u0995 \u09a8\u09af\u09bc\n\n\u098f\u0996\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09ae\u09af\u09bc: "+msg1+"\n\n\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 (Automatic date and time)\u09b8\u09c7\u099f \u0995\u09b0\u09c1\u09a8 \u09a4\u09be\u09b0\u09aa\u09b0...\n\u09aa\u09c1\u09a8\u09b0\u09be\u09af\u09bc \u0986\u09b0\u0993 \u098f\u0995\u09ac\u09be\u09b0 \u09b8\u09bf\u0999\u09cd\u0995 \u0995\u09b0\u09c1\u09a8");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);
        lltitle.addView(tvtitle);
        lltitle.addView(msg);
        builder.setView(lltitle);
        builder.setPositiveButton(Html.fromHtml("<b>\u09b8\u09c7\u099f\u09bf\u0982 \u098f \u09af\u09be\u09a8<b>"),dialogClickListener);
        AlertDialog ad = builder.show();
    }

    /**
     * Looks through the enabled providers from the last one back to the first, takes the first
     * non-null last-known fix and formats it as "lat,lon". The field is cleared first, so a run
     * with no fix, or a SecurityException when permission is missing, returns an empty string
     * rather than an older value.
     */
    private String getGPS() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);
        outlet_Location_Last="";
        try {
            Location l = null;

            for (int i = providers.size() - 1; i >= 0; i--) {
                l = lm.getLastKnownLocation(providers.get(i));

                if (l != null) break;
            }

            double[] gps = new double[2];

            if (l != null) {
                gps[0] = l.getLatitude();
                gps[1] = l.getLongitude();
                outlet_Location_Last = gps[0]+","+gps[1];
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return outlet_Location_Last;
    }

    /**
     * Refreshes the last known position and reconnects the client each time the activity becomes
     * visible, pairing with the disconnect in onStop.
     */
    @Override
    public void onStart() {
        // Call GoogleApiClient connection when starting the Activity
        super.onStart();
        getGPS();
        mGoogleApiClient.connect();
    }

    /**
     * Disconnects the client built in onCreate; onStart and onResume connect it again.
     */
    @Override
    public void onStop() {
        //Disconnect GoogleApiClient when stopping Activity
        super.onStop();
        mGoogleApiClient.disconnect();

    }

    /**
     * A fresh last-known fix takes priority and is copied into outlet_Location. Without one, any
     * fix shown by onLocationChanged stays on screen, and "Search Location" appears only when no
     * position is known at all.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getGPS();
        mGoogleApiClient.connect();
        if(!outlet_Location_Last.isEmpty()) {
            TextView_Location.setText(outlet_Location_Last);
            outlet_Location = outlet_Location_Last;
        }else if (outlet_Location.isEmpty()) {
            TextView_Location.setText("Search Location");
        }
    }

    /**
     * Checks the GPS provider alone, unlike locationServicesEnabled, which also accepts the
     * network provider.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps_enabled;
    }


    /**
     * Starts fused updates with mLocationRequest once the client connects. With neither fine nor
     * coarse location granted it returns without requesting anything, so no fused fixes arrive.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Suspension and connection failure are ignored; nothing here retries the connection.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    public static Location gpsLocation;
    /**
     * loc1 is the stored start point from preferences and loc2 the latest fix. Both are bare
     * Location objects with only latitude and longitude set.
     */
    Location loc1;
    Location loc2;

    /**
     * Each fix updates lat, lon, outlet_Location and the on-screen text, rebuilds loc2, then
     * reverse-geocodes the point into address strings. Only the first geocoder result is used. An
     * empty result or an IOException leaves Pinpoint_address and Pinpoint_address3 at their
     * previous values.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("gps traking",location.toString());
        distanceInMeters=00;
        lat = location.getLatitude();
        lon = location.getLongitude();
        outlet_Location =lat+","+lon;
        TextView_Location.setText(outlet_Location);
        Log.d("Rs outlet_Location ", outlet_Location);

        loc2 = new Location("");
        loc2.setLatitude(location.getLatitude());
        loc2.setLongitude(location.getLongitude());

        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address; the lookup runs synchronously inside this callback.
            List<Address> addressList = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addressList != null && addressList.size() > 0) {
                String address = addressList.get(0).getAddressLine(0);
                Pinpoint_address3= addressList.get(0).getAddressLine(0);
                // The local names differ from what they hold: country stores the locality and city
                // stores the country name, so the last line of Pinpoint_address is the country.
                String country= addressList.get(0).getLocality();
                String state= addressList.get(0).getAdminArea();
                String city= addressList.get(0).getCountryName();
                String postalcode= addressList.get(0).getPostalCode();
                String knownname = addressList.get(0).getFeatureName();
                String Phone= addressList.get(0).getPhone();
                String Pre= addressList.get(0).getPremises();
                String SubAdminArea1= addressList.get(0).getSubAdminArea();
                String SubLocality1= addressList.get(0).getSubLocality();
                String Throug= addressList.get(0).getThoroughfare();
                Log.d("Rs","getAddress:  country:"+city);
                Log.d("Rs","getAddress:  address:"+address);
                Log.d("Rs","getAddress:  city:"+country);
                Log.d("Rs","getAddress:  state:"+state);
                Log.d("Rs","getAddress:  postalCode:"+postalcode);
                Log.d("Rs","getAddress:  knownName:"+knownname);
                Log.d("Rs","getAddress:  Phone:"+Phone);
                Log.d("Rs","getAddress:  Premises:"+Pre);
                Log.d("Rs","getAddress:  SubAdminArea:"+SubAdminArea1);
                Log.d("Rs","getAddress:  SubLocality:"+SubLocality1);
                Log.d("Rs","getAddress:  Thoroughfare:"+Throug);
                // Any missing part becomes the text "null" through string concatenation.
                // Thoroughfare T, sublocality S, subadmin area A, postal code P, admin area R and
                // country C give five lines: T, S, A-P, R and C.
                Pinpoint_address =Throug+"\n"+SubLocality1+"\n"+SubAdminArea1+"-"+postalcode+"\n"+state+"\n"+city;

            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    //Request Permission

    public void requestPermission() {

        // Requests six permissions in one call. The order of this array fixes the indexes that
        // onRequestPermissionsResult reads.
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                , REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);



    }
    /**
     * Reads the six results by position, in the order used by requestPermission. If any one is
     * denied, it shows a toast and closes the screen. An empty result array is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {

            if (grantResults.length > 0) {

                boolean INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean ACCESS_FINE_LOCATION = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean CAMERA = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean READ_EXTERNAL_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                boolean WRITE_EXTERNAL_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;


                if (!(INTERNET && ACCESS_NETWORK_STATE && ACCESS_FINE_LOCATION && CAMERA && READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE)) {


                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    finish();


                }



            }

        }

    }


    //Check Permission

    public boolean checkPermission() {

        // Returns true only when all six permissions from requestPermission are granted; a single
        // denial gives false.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED && result5 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Fills the status spinner with Start Work, End Work and Can Not Work and installs the
     * listener that sets get_status. It appends to Work_Status_Name, so the Cancel buttons clear
     * the list and adapter before calling it again.
     */
    public void SET_Work_Status(){

        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd");
        String date_send1= today.format(cal5.getTime());//current date
        SimpleDateFormat Current_Time = new SimpleDateFormat("HHmm");
        String Time_send1= Current_Time.format(cal5.getTime());

        Work_Status_Name.add("Start Work");
        Work_Status_Name.add("End Work");
        Work_Status_Name.add("Can Not Work");


        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Work_Status_Name);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_working_Status.setAdapter(dataAdapter);

        spinner_working_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection resets the leave type and half-day flag, so values from an
                // earlier leave dialog do not carry into the next submit.
                get_status = Work_Status_Name.get(position);
                leave_type_id="";
                isHalfDay_Val="0";
                // Choosing Can Not Work leaves for the leave screen at once.
                if(get_status.equals("Can Not Work"))
                {
                    Go_Leave();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }


    //Leave
    void Go_Leave(){
        // Closing this activity right after starting the leave screen means back from there does
        // not return here.
        startActivity(new Intent(OrderAttendanceActivity.this,OrderAttendanceLeaveActivity.class));
        finish();
    }

    /**
     * Every submit needs a captured photo and a network connection, and then branches on
     * get_status. IOM and Leave go through the background tasks, which call
     * Submit_Work_Status_Outlet themselves on success. Any other status is stored at once with the
     * message "Not Save". Without a connection only the alert appears and nothing is stored.
     */
    private void submitForm() {
        if (!validateInputField()) {
            return;
        }
        check = new Check(this);

        if (check.isConnectedToInternet() == false) {
            Dialog();

        } else {
            if (get_status.equals("IOM")) {
                // The tasks copy the dialog fields in their field initialisers, so they are
                // created here on the main thread while those fields hold the user's input.
                AsyncTaskRunner_IOM run = new AsyncTaskRunner_IOM();
                run.execute("start");
            }else if (get_status.equals("Leave")) {
                AsyncTaskRunner_Leave run = new AsyncTaskRunner_Leave();
                run.execute("start");
            } else {
                Submit_Work_Status_Outlet("Not Save");
            }
        }
    }

    /**
     * Opens a picker on the day held in myCalendar; the date listener writes the result into the
     * From field and From_Date_Hris.
     */
    public void DateDialog_FromDate(){


        new DatePickerDialog(OrderAttendanceActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes day/month/year unpadded, with the month exactly as passed, so day 7, month 3 and year
     * Y give "7/3/Y". Unlike the date listeners, it leaves From_Date_Hris untouched.
     */
    private void onPopulateSet_FromDate(int year, int month, int day) {

        // set selected date into Edittext
        EditText_From_Date.setText(day+"/"+month+"/"+year);
    }



    /**
     * Opens a picker on the day held in myCalendar; date1 writes the result into the To field and
     * To_Date_Hris.
     */
    public void DateDialog_ToDate(){

        new DatePickerDialog(OrderAttendanceActivity.this, date1, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Same unpadded day/month/year text for the To field; To_Date_Hris is left untouched.
     */
    private void onPopulateSet_ToDate(int year, int month, int day) {

        // set selected date into Edittext
        EditText_To_Date.setText(day+"/"+month+"/"+year);
    }



    /**
     * First IOM form. It builds new From and To fields prefilled with today in yyyy-MM-dd and an
     * empty reason field, and sets From_Date_Hris and To_Date_Hris to today in dd/MM/yyyy. Back
     * and outside touches cannot cancel it. Done checks From date, To date and reason, in that
     * order; Cancel rebuilds the status spinner.
     */
    public void showDialog_Leave_IOM() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    // Any button press closes the dialog, so each failed check opens a new dialog
                    // to keep the user in the form.
                    case DialogInterface.BUTTON_POSITIVE:
                        if(EditText_From_Date.getText().toString().equals("") )
                        {
                            Log.d("Rs Leave_IOM dddd11",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());
                            // The reopened dialog builds new fields prefilled with today, and then
                            // the From picker opens over it.
                            showDialog_Leave_IOM();
                            DateDialog_FromDate();
                        }
                        else  if(EditText_To_Date.getText().toString().equals("")) {
                            Log.d("Rs Leave_IOM dddd111",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                            // Moves on to the second form, carrying the From date text across.
                            showDialog_Leave_IOM_2(EditText_From_Date.getText().toString());

                        }
                        else  if(EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Log.d("Rs Leave_IOM dddd111",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                            Context context = OrderAttendanceActivity.this.getApplicationContext();
                            CharSequence text = "Need Reason For IOM !!!!!!!!!";
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, text, duration);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // Reopening rebuilds every field, so dates picked earlier return to
                            // today and the reason box is empty again.
                            showDialog_Leave_IOM();
                        }else
                        {
                            // With all three fields filled, nothing is sent from here; the values
                            // stay in the static fields for the Submit button.
                            Log.d("Rs Leave_IOM dddd",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                        }
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        // Cancel restores the status list. The list and adapter are cleared first
                        // because SET_Work_Status appends.
                        Work_Status_Name.clear();
                        dataAdapter.clear();
                        dataAdapter.notifyDataSetChanged();
                        SET_Work_Status();
                        break;

                }
            }
        };
        // Today is formatted twice: yyyy-MM-dd for the visible fields, whose text the day count
        // parses, and dd/MM/yyyy for the dates that are sent.
        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String formatedDate = dateFormatter.format(cal5.getTime());

        dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        From_Date_Hris = dateFormatter.format(cal5.getTime());
        To_Date_Hris=From_Date_Hris;

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        builder.setCancelable(false);
        tvtitle.setText("IOM Input Details!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Please Type Requirement Data");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);


        lltitle.addView(tvtitle);
        lltitle.addView(msg);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt = new TextView(this);
        txt.setText("Select From Date: ");
        txt.setTextColor(Color.BLUE);
        txt.setPadding(20,10, 5, 10);

        EditText_From_Date=new EditText(this);
        EditText_From_Date.setText(formatedDate);
        EditText_From_Date.setPadding(10,10,10,10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(250);
        EditText_From_Date.setHint("Click here");
        // Not focusable, so a tap goes to the click listener and opens the picker instead of the
        // keyboard.
        EditText_From_Date.setFocusable(false);

        ll.addView(txt);
        ll.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_FromDate();
            }
        });


        LinearLayout ll1 = new LinearLayout(this);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt1 = new TextView(this);
        txt1.setText("Select To Date:     ");
        txt1.setTextColor(Color.BLUE);
        txt1.setPadding(20,10, 5, 10);

        EditText_To_Date=new EditText(this);
        EditText_To_Date.setText(formatedDate);
        EditText_To_Date.setPadding(10,10,10,10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(250);
        EditText_To_Date.setHint("Click here");
        EditText_To_Date.setFocusable(false);

        ll1.addView(txt1);
        ll1.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_ToDate();
            }
        });


        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt2 = new TextView(this);
        txt2.setText("IOM Reason:");
        txt2.setTextColor(Color.BLUE);
        txt2.setPadding(20,10, 5, 10);

        EditText_Lv_IOM_Remarks=new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0,10,10,10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(300);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");

        ll2.addView(txt2);
        ll2.addView(EditText_Lv_IOM_Remarks);

        lltitle.addView(ll);
        lltitle.addView(ll1);
        lltitle.addView(ll2);

        builder.setView(lltitle);

        builder.setPositiveButton(Html.fromHtml("<b>Done<b>"),dialogClickListener);

        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"),dialogClickListener);
        AlertDialog ad = builder.show();
    }

    /**
     * Second form, with the From field fixed to _fromDate and the To field starting empty. Done
     * checks the To date first and then the reason. An empty reason leads to the third form with
     * both dates filled in. There is no Cancel button. From_Date_Hris and To_Date_Hris keep
     * whatever the first form or the pickers last set.
     */
    public void showDialog_Leave_IOM_2(String _fromDate) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        if(EditText_To_Date.getText().toString().equals("") ) {
                            Log.d("Rs Leave_IOM dddd222",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                            // Reopens with the same From date, then the To picker opens over the
                            // new dialog.
                            showDialog_Leave_IOM_2(_fromDate);
                            DateDialog_ToDate();

                        }else  if(EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Context context = OrderAttendanceActivity.this.getApplicationContext();
                            CharSequence text = "Need REason For Leave Or IOM !!!!!!!!!";
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, text, duration);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Log.d("Rs Leave_IOM dddd222",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());
                            // Both dates move into the third form, leaving only the reason to
                            // enter.
                            showDialog_Leave_IOM_3(_fromDate,EditText_To_Date.getText().toString());
                        }else
                        {
                            Log.d("Rs Leave_IOM dddd",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                        }
                        break;

                }
            }
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        builder.setCancelable(false);
        tvtitle.setText("Leave Or IOM InPut Details!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Please Type Requirement Data");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);


        lltitle.addView(tvtitle);
        lltitle.addView(msg);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt = new TextView(this);
        txt.setText("Select From Date: ");
        txt.setTextColor(Color.BLUE);
        txt.setPadding(20,10, 5, 10);

        EditText_From_Date=new EditText(this);
        EditText_From_Date.setPadding(0,10,10,10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(165);
        EditText_From_Date.setFocusable(false);
        EditText_From_Date.setText(_fromDate);

        ll.addView(txt);
        ll.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_FromDate();
            }
        });


        LinearLayout ll1 = new LinearLayout(this);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt1 = new TextView(this);
        txt1.setText("Select To Date: ");
        txt1.setTextColor(Color.BLUE);
        txt1.setPadding(20,10, 5, 10);

        EditText_To_Date=new EditText(this);
        EditText_To_Date.setPadding(0,10,10,10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(150);
        EditText_To_Date.setHint("Click here");
        EditText_To_Date.setFocusable(false);

        ll1.addView(txt1);
        ll1.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_ToDate();
            }
        });

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt2 = new TextView(this);
        txt2.setText("Type Leave/IOM Reason:");
        txt2.setTextColor(Color.BLUE);
        txt2.setPadding(20,10, 5, 10);

        EditText_Lv_IOM_Remarks=new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0,10,10,10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(150);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");

        ll2.addView(txt2);
        ll2.addView(EditText_Lv_IOM_Remarks);

        lltitle.addView(ll);
        lltitle.addView(ll1);
        lltitle.addView(ll2);


        builder.setView(lltitle);
        builder.setPositiveButton(Html.fromHtml("<b>Done<b>"),dialogClickListener);

        AlertDialog ad = builder.show();
    }

    /**
     * Third form. Both dates are carried in as text and only the reason is checked. An empty
     * reason shows a toast and reopens this same form.
     */
    public void showDialog_Leave_IOM_3(String _fromDate,String _toDate) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                          if(EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Context context = OrderAttendanceActivity.this.getApplicationContext();
                            CharSequence text = "Need REason For Leave Or IOM !!!!!!!!!";
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, text, duration);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Log.d("Rs Leave_IOM dddd33",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());
                            // This call replaces EditText_Lv_IOM_Remarks before it returns, so the
                            // focus request on the next line reaches the new dialog's field.
                            showDialog_Leave_IOM_3(_fromDate,_toDate);
                            EditText_Lv_IOM_Remarks.requestFocus();
                        }else
                        {
                            Log.d("Rs Leave_IOM dddd333",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                        }
                        break;

                }
            }
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        builder.setCancelable(false);
        tvtitle.setText("Leave Or IOM InPut Details!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Please Type Requirement Data");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);


        lltitle.addView(tvtitle);
        lltitle.addView(msg);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt = new TextView(this);
        txt.setText("Select From Date: ");
        txt.setTextColor(Color.BLUE);
        txt.setPadding(20,10, 5, 10);

        EditText_From_Date=new EditText(this);
        EditText_From_Date.setPadding(0,10,10,10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(165);
        EditText_From_Date.setText(_fromDate);
        EditText_From_Date.setFocusable(false);

        ll.addView(txt);
        ll.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_FromDate();
            }
        });


        LinearLayout ll1 = new LinearLayout(this);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt1 = new TextView(this);
        txt1.setText("Select To Date: ");
        txt1.setTextColor(Color.BLUE);
        txt1.setPadding(20,10, 5, 10);

        EditText_To_Date=new EditText(this);
        EditText_To_Date.setPadding(0,10,10,10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(150);
        EditText_To_Date.setText(_toDate);
        EditText_To_Date.setFocusable(false);

        ll1.addView(txt1);
        ll1.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_ToDate();
            }
        });

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt2 = new TextView(this);
        txt2.setText("Type Leave/IOM Reason:");
        txt2.setTextColor(Color.BLUE);
        txt2.setPadding(20,10, 5, 10);

        EditText_Lv_IOM_Remarks=new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0,10,10,10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(360);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHeight(300);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        // Focus and cursor go to the reason box, the only field this form still needs.
        EditText_Lv_IOM_Remarks.requestFocus();
        EditText_Lv_IOM_Remarks.setSelection(EditText_Lv_IOM_Remarks.getText().length());

        ll2.addView(txt2);
        ll2.addView(EditText_Lv_IOM_Remarks);

        lltitle.addView(ll);
        lltitle.addView(ll1);
        lltitle.addView(ll2);


        builder.setView(lltitle);
        builder.setPositiveButton(Html.fromHtml("<b>Done<b>"),dialogClickListener);

        AlertDialog ad = builder.show();
    }







    /**
     * Back closes the screen without asking for confirmation.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Returns false and focuses the field when the reason is empty; text made only of spaces
     * counts as filled.
     */
    private boolean validateInputField_Lv_IOM_Remarks() {

        if (EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
            EditText_Lv_IOM_Remarks.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Same check for the leave address. It needs showDialog_Leave to have built
     * EditText_Lv_Address first.
     */
    private boolean validateInputField_Lv_Address() {
        if (EditText_Lv_Address.getText().toString().equals("")) {
            EditText_Lv_Address.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Leave form with From and To fields prefilled with today, a leave-type spinner, a reason box,
     * an address box and a half-day checkbox. From_Date_Hris and To_Date_Hris are set to today in
     * dd/MM/yyyy. Done checks the reason, then the address, and reopens a fresh form if either is
     * empty. Cancel restores the status spinner.
     */
    public void showDialog_Leave() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:

                        if (!validateInputField_Lv_IOM_Remarks())//TYPE REASON
                        {
                            // Reopening rebuilds the form's widgets at their defaults.
                            // isHalfDay_Val keeps its last value until the new box changes or a
                            // status is selected.
                            showDialog_Leave();
                        }else  if (!validateInputField_Lv_Address())//TYPE ADDRESS
                        {
                            showDialog_Leave();
                        }else
                        {
                            Log.d("Rs Leave_IOM dddd333",EditText_From_Date.getText().toString()+"::"+EditText_To_Date.getText().toString()+"::"+EditText_Lv_IOM_Remarks.getText().toString());

                        }
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        // By the time Cancel runs, dataAdapter refers to the leave-type adapter
                        // set further down in this method. SET_Work_Status then gives the status
                        // spinner a new adapter.
                        Work_Status_Name.clear();
                        dataAdapter.clear();
                        dataAdapter.notifyDataSetChanged();
                        SET_Work_Status();
                        break;

                }
            }
        };
        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        String From_Date_Hris_Leave = dateFormatter.format(cal5.getTime());
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String formatedDate = dateFormatter.format(cal5.getTime());
        From_Date_Hris =From_Date_Hris_Leave;
        To_Date_Hris=From_Date_Hris_Leave;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        builder.setCancelable(false);
        tvtitle.setText("Leave Input Details!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Please Type Requirement Data");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);


        lltitle.addView(tvtitle);
        lltitle.addView(msg);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt = new TextView(this);
        txt.setText("Select From Date: ");
        txt.setTextColor(Color.BLUE);
        txt.setPadding(20,10, 5, 10);

        EditText_From_Date=new EditText(this);
        EditText_From_Date.setPadding(10,10,10,10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(300);
        EditText_From_Date.setText(formatedDate);
        EditText_From_Date.setFocusable(false);

        ll.addView(txt);
        ll.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_FromDate();
            }
        });


        LinearLayout ll1 = new LinearLayout(this);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt1 = new TextView(this);
        txt1.setText("Select To Date:     ");
        txt1.setTextColor(Color.BLUE);
        txt1.setPadding(20,10, 5, 10);

        EditText_To_Date=new EditText(this);
        EditText_To_Date.setPadding(10,10,10,10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(300);
        EditText_To_Date.setText(formatedDate);
        EditText_To_Date.setFocusable(false);
        ll1.addView(txt1);
        ll1.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateDialog_ToDate();
            }
        });


        LinearLayout ll4 = new LinearLayout(this);
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        ll4.setGravity(Gravity.LEFT);

        TextView txt4 = new TextView(this);
        txt4.setText("Leave Type :");
        txt4.setWidth(250);
        txt4.setPadding(20,0, 5, 0);
        txt4.setTextColor(Color.BLUE);

        // Names and ids are refilled together in matching order: Casual pairs with "2", Sick Leave
        // with "3" and Earn Leave with "5".
        Reason_Name.clear();
        Reason_Id.clear();
        Reason_Name.add("Casual");
        Reason_Id.add("2");
        Reason_Name.add("Sick Leave");
        Reason_Id.add("3");
        Reason_Name.add("Earn Leave");
        Reason_Id.add("5");



        final Spinner spnLeaveType = new Spinner(this);
        spnLeaveType.setPadding(0,0,20,0);
        spnLeaveType.setBackgroundResource(R.drawable.sp_bg);


        // Reassigns the shared dataAdapter field to this spinner's adapter.
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Reason_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLeaveType.setAdapter(dataAdapter);
        spnLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolours the selected item's text. A failure there, such as no child view yet,
                // is only logged, so the chosen type is still recorded below.
                try {

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.YELLOW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                leave_type_name="";
                leave_type_id="";
                // Name and id are taken by the same index, which is why the two lists must stay in
                // step.
                leave_type_name =Reason_Name.get(position);
                leave_type_id =Reason_Id.get(position);
                Log.d("Rs leave_type_name",leave_type_name);
                Log.d("Rs leave_type_id",leave_type_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ll4.addView(txt4);
        ll4.addView(spnLeaveType);


        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt2 = new TextView(this);
        txt2.setText("Leave Reason:   ");
        txt2.setTextColor(Color.BLUE);
        txt2.setPadding(20,10, 5, 10);

        LinearLayout ll5 = new LinearLayout(this);
        ll5.setOrientation(LinearLayout.HORIZONTAL);

        isHalfDay = new CheckBox(this);
        isHalfDay.setTextColor(Color.BLUE);
        isHalfDay.setPadding(20,10, 5, 10);
        isHalfDay.setText("Is Half Day");
        isHalfDay.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the checkbox to the "1"/"0" string that the Leave task sends as HALFDAY and
                // uses to take off half a day.
                if(isChecked)
                {
                    isHalfDay_Val = "1";
                }else{
                    isHalfDay_Val = "0";
                }
            }
        });
        ll5.addView(isHalfDay);



        EditText_Lv_IOM_Remarks=new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0,10,10,10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(300);
        EditText_Lv_IOM_Remarks.setHeight(300);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        EditText_Lv_IOM_Remarks.requestFocus();
        EditText_Lv_IOM_Remarks.setSelection(EditText_Lv_IOM_Remarks.getText().length());

        ll2.addView(txt2);
        ll2.addView(EditText_Lv_IOM_Remarks);
        EditText_Lv_IOM_Remarks.requestFocus();


        LinearLayout ll20 = new LinearLayout(this);
        ll20.setOrientation(LinearLayout.HORIZONTAL);

        TextView txt20 = new TextView(this);
        txt20.setText("Address On Leave:");
        txt20.setTextColor(Color.BLUE);
        txt20.setPadding(20,10, 5, 10);

        EditText_Lv_Address=new EditText(this);
        EditText_Lv_Address.setPadding(0,10,10,10);
        EditText_Lv_Address.setTextColor(Color.RED);
        EditText_Lv_Address.setWidth(300);
        EditText_Lv_Address.setHeight(300);
        EditText_Lv_Address.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_Address.setHint("Address On Leave");
        EditText_Lv_Address.requestFocus();

        ll20.addView(txt20);
        ll20.addView(EditText_Lv_Address);

        // Rows are stacked in this order: dates, leave type, reason, address, half-day box.
        lltitle.addView(ll);
        lltitle.addView(ll1);
        lltitle.addView(ll4);
        lltitle.addView(ll2);
        lltitle.addView(ll20);
        lltitle.addView(ll5);

        builder.setView(lltitle);

        builder.setPositiveButton(Html.fromHtml("<b>Done<b>"),dialogClickListener);

        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"),dialogClickListener);
        AlertDialog ad = builder.show();
    }





    /**
     * Shows the no-connection notice; its OK listener does nothing beyond the automatic dismiss.
     */
    private void Dialog(){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        tvtitle.setText("Alert Box!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(20,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#83BB66"));
        tvtitle.setTextSize(22);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("You Have Not Internet Connection!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        lltitle.addView(tvtitle);
        lltitle.addView(msg);
        builder.setView(lltitle);


        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);

        AlertDialog ad = builder.show();
    }

    /**
     * A photo is required. The image view must have a drawable, which onActivityResult sets and a
     * failed save clears.
     */
    private boolean validateInputField() {

        if (imageView_outlet.getDrawable() == null ) {

            Toast.makeText(getApplicationContext(), "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Launches the camera without an output file, so the result comes back as a small bitmap in
     * the intent extras. Devices without a camera get a toast instead.
     */
    public void Get_Outlet_image() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cam_intent, CAMERA_REQUEST1);

        } else {
            Toast.makeText(getApplicationContext(), "This device doesn't have a Camera",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a successful capture the bitmap is shown first and then written to storage. A cancelled
     * capture leaves the previous photo in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);
            Save_In_Gallery(photo);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 into a folder under external storage and registers
     * it with the media store. It then builds image_server_path from the user's image folder,
     * "/attendance/", SSCalendar's current date and the file name. The name is the HHmmss time
     * followed by the employee id, so 093015 and id 1234 give 0930151234.jpg.
     */
    public void Save_In_Gallery(Bitmap bitmapOrg){

        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat today = new SimpleDateFormat("HHmmss");
        String dateTime= today.format(cal5.getTime());
        File storageDir = new File(Environment.getExternalStorageDirectory(),"/MyCompanyOutlet/");
        // mkdir creates only this one level and its result is not checked, so a folder that cannot
        // be made shows up as the IOException below.
        if(!storageDir.exists()){
            storageDir.mkdir();
        }

        String nam = dateTime + user.getEmpId() + ".jpg";//file name
        Log.e(" Rs dateTime1 ",dateTime+"\n"+user.getEmpId());
        String path1 = Environment.getExternalStorageDirectory ().getPath();
        String new_path=path1+"/MyCompanyOutlet/";
        String file = nam;
        File imageFileFolder = new File(new_path,file);
        // A failing stream constructor is an IOException as well and is caught below; close runs
        // even when compress throws.
        try {
            FileOutputStream out = null;
            out = new FileOutputStream(imageFileFolder);
            try {
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 50,out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the preview makes validateInputField refuse the submit until a new photo is
            // saved.
            imageView_outlet.setImageDrawable(null);
            return;
        }
        // file_path and image_server_path change only after the file is written, so on failure
        // they keep the earlier photo's values.
        file_path=imageFileFolder.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imageFileFolder.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);

        String StorageAddress1="/attendance/";
        image_server_path=user.getImageFolder()+StorageAddress1+ SSCalendar.getCurrentDate()+"/"+nam;


    }

    /**
     * Decodes the file twice. The first pass, with inJustDecodeBounds, reads only the size. The
     * second decodes with a sample size equal to the larger of the two ceiling ratios. A 1600x1200
     * file asked for 800x600 gives ratios 2 and 2, so the sample size is 2. When both ratios are
     * at most 1 the image decodes at full size. The result is also written at quality 100 to a
     * fixed path.
     */
    Bitmap ShrinkBitmap(String file, int width, int height){

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(file, bmpFactoryOptions);

        // A width or height of zero makes the float ratio infinite, which the int cast turns into
        // Integer.MAX_VALUE.
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight/ (float)height);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth/ (float)width);

        if (heightRatio > 1 || widthRatio > 1){
            if (heightRatio > widthRatio){
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }

        bmpFactoryOptions.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(file, bmpFactoryOptions);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        int file_size = Integer.parseInt(String.valueOf(bytes.toByteArray().length/1024));

        try {
            // A missing target folder is only logged; the decoded bitmap is still returned.
            FileOutputStream stream = new FileOutputStream("/sdcard/COMPANY_FMS_IMAGE_SAVE/IMG_attendance.jpg");
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Opened in onCreate and used by Submit_Work_Status_Outlet to insert the attendance row.
     */
    DBHandler db;


    /**
     * Stores one attendance row locally, then hands the photo to ImageModel, triggers an upward
     * sync and closes the screen. The argument is the endpoint reply for IOM and Leave, or "Not
     * Save" for the plain statuses. It reaches the row only through REmarks, and only for IOM and
     * Leave.
     */
    public void Submit_Work_Status_Outlet(String AIOM_Leave_Status_Msg){


        Calendar cal5= Calendar.getInstance();

        // formatedDate carries the full timestamp, Date the day alone and DataG the full month
        // name in the default locale.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatedDate = dateFormatter.format(cal5.getTime());

        SimpleDateFormat dateFormatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String Date = dateFormatter1.format(cal5.getTime());

        SimpleDateFormat dateFormatter_UNI = new SimpleDateFormat("yyyyMMdd");
        String Date_UNI = dateFormatter_UNI.format(cal5.getTime());

        SimpleDateFormat dateFormatter2 = new SimpleDateFormat("HHmmss");
        String Time = dateFormatter2.format(cal5.getTime());
        SimpleDateFormat dateFormatter5 = new SimpleDateFormat("MMMM");
        String DataG = dateFormatter5.format(cal5.getTime());//Month

        SimpleDateFormat dateFormatter4 = new SimpleDateFormat("yyyyMMddHHmmss");
        dateFormatter4.format(cal5.getTime());

        long offsetFromUTC_Bridge = cal5.get(Calendar.ZONE_OFFSET) + cal5.get(Calendar.DST_OFFSET);
        long msSinceMidnight_Room = (cal5.getTimeInMillis() + offsetFromUTC_Bridge) % (24 * 60 * 60 * 1000);
        // Clearing first means plain statuses store empty start, end and remark values rather than
        // those of an earlier leave or IOM.
        Start_Date="";
        End_Date="";
        REmarks="";
        UNIQUE_ID="";
        try {
            if(get_status.equals("Leave") || get_status.equals("IOM"))
            {
                Start_Date="";
                End_Date="";
                REmarks="";
                Start_Date=EditText_From_Date.getText().toString();
                End_Date=EditText_To_Date.getText().toString();
                // The typed reason and the server reply are joined with "--", so reason "sick" and
                // reply OK become "sick--OK".
                REmarks=EditText_Lv_IOM_Remarks.getText().toString()+"--"+AIOM_Leave_Status_Msg;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // A return of 1 counts as success for the toast below; any other value still goes on to
        // the photo and sync steps.
        int FlG = db.Insert_Attendance_Data_Table(
                Group_Id,
                DataG,
                Attendance_Sr_Code+"",
                Attendance_Outlet_Id,
                Attendance_OutLet_Name,
                image_server_path,
                outlet_Location,
                formatedDate,
                Date,
                get_status,
                Route_ID_get,
                Start_Date.toString(),
                End_Date.toString(),
                REmarks
        );

        // The photo hand-off and the sync run whatever FlG is.
        new ImageModel(getContentResolver()).saveImage(file_path,user.getImageFolder()+"/"+SSCalendar.getCurrentDate()+"/attendance");

        SyncUtils.TriggerRefresh("up");

        if (FlG == 1) {
            Context context5 = OrderAttendanceActivity.this.getApplicationContext();
            CharSequence text5 = "Send Attendance Successful";
            int duration5 = Toast.LENGTH_LONG;
            Toast toast5 = Toast.makeText(context5, text5, duration5);
            toast5.show();
        }

        // The screen closes whether or not the insert succeeded.
        Go_Mainactivity();


    }


    /**
     * Closes this activity only.
     */
    void Go_Mainactivity(){

        finish();
    }
    /**
     * Ends the whole process, not just this screen.
     */
    void finish1(){

        System.exit(0);
    }


    /**
     * Notice with a single OK button that ends the process through finish1.
     */
    public void showDialog_Alert() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        finish1();
                        break;

                }
            }
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout lltitle = new LinearLayout(this);
        lltitle.setOrientation(LinearLayout.VERTICAL);

        TextView tvtitle = new TextView(this);
        tvtitle.setText("Notice For You!");
        tvtitle.setGravity(Gravity.CENTER);
        tvtitle.setCompoundDrawablePadding(20);
        tvtitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvtitle.setPadding(10,10, 10, 10);
        tvtitle.setBackgroundColor(Color.parseColor("#f26522"));
        tvtitle.setTextSize(18);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("You Have Not Any Outlet Today For Order");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20,20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        lltitle.addView(tvtitle);
        lltitle.addView(msg);
        builder.setView(lltitle);

        builder.setPositiveButton(Html.fromHtml("<b>ok<b>"),dialogClickListener);
        AlertDialog ad = builder.show();
    }

    /**
     * Inflates the back menu; its item closes the screen in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }
    /**
     * The back item closes the screen; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.back:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both flags start true and keep that value if their provider check throws, so an error counts
     * as enabled. The method returns false only when the GPS and network providers both report
     * disabled; GPS off with network on still gives true.
     */
    public static boolean locationServicesEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = true;
        boolean network_enabled = true;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch(Exception ex) {
            Log.e("Exception gps_enabled", "");
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch(Exception ex) {
            Log.e("network_enabled", "Exception network_enabled");
        }

        // & evaluates both sides, and with plain booleans the result equals &&.
        if(gps_enabled == false & network_enabled == false )
        {return false;}
        else return true;
    }


    /**
     * Posts the IOM request as JSON and handles the reply on the main thread. Its field
     * initialisers copy the reason and both date texts from the static fields when submitForm
     * creates the task, so later edits to a dialog do not change what is sent.
     */
    private class AsyncTaskRunner_IOM extends AsyncTask<String, String , String > {


        HttpURLConnection con;
        BufferedReader reader;

        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        final String Order_Date = dateFormatter.format(cal5.getTime());

        String remrks = EditText_Lv_IOM_Remarks.getText().toString();
        String fd= EditText_From_Date.getText().toString();
        String td= EditText_To_Date.getText().toString();
        @Override
        protected String doInBackground(String... params) {
            String JsonResponse = null;

            try {
                URL url = new URL(Ulr_hris_Iom_Send);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");

                con.setDoOutput(true);
                con.setDoInput(true);

                // Days is the plain difference between the yyyy-MM-dd field texts, so a one-day
                // IOM with equal From and To sends 0, while the Leave task adds one. An unparsable
                // date makes getDateDiff throw, and the catch below turns that into a null result.
                int Dayss=(int) getDateDiff(new SimpleDateFormat("yyyy-MM-dd", Locale.US), fd, td);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Key","HRIS_API_KEY_PLACEHOLDER");

                jsonObject.put("StaffId", Attendance_Sr_Code+"");
                // FromDate and ToDate come from the dd/MM/yyyy values set by the dialogs and
                // pickers, not from the texts parsed above.
                jsonObject.put("FromDate", From_Date_Hris);
                jsonObject.put("ToDate", To_Date_Hris);
                jsonObject.put("Reason", remrks);
                jsonObject.put("Days", Dayss+"");
                jsonObject.put("InTime", "00:00");
                jsonObject.put("OutTime", "00:00");


                // log the request without the API key
                JSONObject loggedObject = new JSONObject(jsonObject.toString());
                loggedObject.remove("Key");
                Log.i("Rs JSON", loggedObject.toString());
                // The body is written before the response is read. getInputStream throws for an
                // error status, which ends in the catch and a null result.
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();


                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                if(reader==null){return null;}
                // Each line is kept with a trailing newline. An empty body returns null, which
                // onPostExecute reports as a failure.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }
                if (buffer.length() == 0) {
                    return null;
                }

                JsonResponse = buffer.toString();
                Log.i("Rs MSG JsonResponse jj ", JsonResponse);


            } catch(Exception e) {
                Log.v("ErrorAPP", e.toString());
            } finally {
                // The connection and reader are released whether the request succeeded or not.
                if (con != null) {
                    con.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    }
                    catch(final IOException e) {
                        Log.e("Error closing stream", e.toString());
                    }
                }
            }


            return JsonResponse;
        }

        /**
         * Runs on the main thread. A null result shows the failure toast. Otherwise quotes are
         * stripped and the text trimmed, and a reply equal to Failed in any letter case shows the
         * failure text. Any other reply, quotes intact, goes to Submit_Work_Status_Outlet and ends
         * up in the stored remarks.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                // request failed or the server sent nothing back
                Toast.makeText(OrderAttendanceActivity.this.getApplicationContext(), "Attendance IOM Submit Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("Rs MSG ss1", result);

            // A reply of "Failed" in quotes with a trailing newline becomes Failed plus the
            // newline, which trim then matches.
            String z = result.replace("\"", "");


            Log.i("Rs MSG  String ; z", z);

            String str="Failed";
            Log.i("Rs MSG  String ; str",str);


            if(z.trim().equalsIgnoreCase(str)) {

                Context context = OrderAttendanceActivity.this.getApplicationContext();
                CharSequence text = "Attendance IOM Submit " + z;
                int duration = Toast.LENGTH_SHORT;
                Toast toast1 = Toast.makeText(context, text, duration);
                toast1.show();
            }
            else
            {
                Submit_Work_Status_Outlet(result);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }
    }


    /**
     * Posts a leave request with type, half-day flag and address on top of the IOM fields. As in
     * the IOM task, the field initialisers copy the reason, address and date texts at
     * construction, so showDialog_Leave must have built EditText_Lv_Address first.
     */
    private class AsyncTaskRunner_Leave extends AsyncTask<String, String , String > {


        HttpURLConnection con;
        BufferedReader reader;

        Calendar cal5= Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        final String Order_Date = dateFormatter.format(cal5.getTime());

        String remrks = EditText_Lv_IOM_Remarks.getText().toString();
        String Address = EditText_Lv_Address.getText().toString();
        String fd= EditText_From_Date.getText().toString();
        String td= EditText_To_Date.getText().toString();
        float dateDifference_F;
        float dateDifference_ff;
        @Override
        protected String doInBackground(String... params) {
            String JsonResponse = null;

            try {
                URL url = new URL(Ulr_hris_Leave_Send);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");

                con.setDoOutput(true);
                con.setDoInput(true);

                // Leave counts both ends, so equal From and To give 1 and a three-day span gives
                // 3. With the half-day flag set, 0.5 is taken off, so a single half day sends 0.5.
                // The float is sent as text, so whole counts look like "3.0".
                int Dayss=(int) getDateDiff(new SimpleDateFormat("yyyy-MM-dd", Locale.US), fd, td) + 1;
                if(isHalfDay_Val.equalsIgnoreCase("1") )
                {
                    dateDifference_ff= (float) Dayss;
                    dateDifference_F = dateDifference_ff - 0.5f;
                }
                else
                {
                    dateDifference_F = Dayss;
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Key","HRIS_API_KEY_PLACEHOLDER");

                jsonObject.put("StaffId", Attendance_Sr_Code+"");
                jsonObject.put("FromDate", From_Date_Hris);
                jsonObject.put("ToDate", To_Date_Hris);
                jsonObject.put("Reason", remrks);
                jsonObject.put("Days", dateDifference_F+"");
                jsonObject.put("InTime", "00:00");
                jsonObject.put("OutTime", "00:00");
                // LTYPEID is the id picked in the leave-type spinner; it is empty if no type was
                // picked since the last status selection.
                jsonObject.put("LTYPEID",leave_type_id);
                jsonObject.put("HALFDAY",isHalfDay_Val);
                jsonObject.put("ADDRESSWHENLEAVE",Address);


                // log the request without the API key
                JSONObject loggedObject = new JSONObject(jsonObject.toString());
                loggedObject.remove("Key");
                Log.i("Rs JSON", loggedObject.toString());
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();


                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                if(reader==null){return null;}
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }
                if (buffer.length() == 0) {
                    return null;
                }

                JsonResponse = buffer.toString();
                Log.i("Rs MSG JsonResponse", JsonResponse);

            } catch(Exception e) {
                Log.v("ErrorAPP", e.toString());
            } finally {
                if (con != null) {
                    con.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    }
                    catch(final IOException e) {
                        Log.e("Error closing stream", e.toString());
                    }
                }
            }


            return JsonResponse;
        }

        /**
         * Same reply handling as the IOM task, with Leave in the failure messages.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                // request failed or the server sent nothing back
                Toast.makeText(OrderAttendanceActivity.this.getApplicationContext(), "Attendance Leave Submit Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("Rs MSG  String ; ss", result);

            String z = result.replace("\"", "");


            Log.i("Rs MSG  String ; z", z);

            String str="Failed";
            Log.i("Rs MSG  String ; str",str);


            if(z.trim().equalsIgnoreCase(str)) {

                Context context = OrderAttendanceActivity.this.getApplicationContext();
                CharSequence text = "Attendance Leave Submit " + z;
                int duration = Toast.LENGTH_SHORT;
                Toast toast1 = Toast.makeText(context, text, duration);
                toast1.show();
            }
            else
            {
                Submit_Work_Status_Outlet(result);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }
    }

}
