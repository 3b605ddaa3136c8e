/*
 * Records a leave or IOM request along with a camera photo and the device's current location,
 * posts the request to an HR web API, then stores an attendance row locally and starts an upload
 * sync. Choosing "Leave" or "IOM" in the status spinner opens a dialog whose input fields are held
 * in static fields. The submit button checks for a photo and a connection, then starts the
 * matching background task. When the server reply is not "Failed", Submit_Work_Status_Outlet
 * writes the database row, saves the image and returns to the main menu. Location comes from
 * fused-provider updates and from last-known provider fixes, both written into the shared
 * outlet_Location string.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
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
import com.norlavex.spro.mainManu.MainMenuActivity;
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
 * Acts as its own fused-location listener and Play-services connection callback, so the same
 * instance receives the fixes it asks for in onConnected.
 */
public class OrderAttendanceLeaveActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final long INTERVAL = 1000 * 1; //1 Sec
    private static final long FASTEST_INTERVAL = 1000 * 1; // 1 Sec
    public static LocationManager MlocationManager;
    /**
     * Route, group and base values read from the "App_settings" preferences in onCreate; Group_Id
     * and Route_ID_get go into the attendance row, while Start_Date, End_Date, REmarks and
     * UNIQUE_ID are cleared and refilled on each Submit_Work_Status_Outlet call.
     */
    public static String Base_Code_Send, Route_ID_get, Group_Id, Day_Name_get, Start_Date, End_Date, REmarks, UNIQUE_ID;
    private static final int GPS_REQUEST = 100;
    private static final int CAMERA_REQUEST1 = 188;
    /**
     * get_status holds the text of the selected status spinner item. The two date strings hold the
     * chosen dates in dd/MM/yyyy form for the JSON body, separate from the yyyy-MM-dd text shown
     * in the date fields.
     */
    public static String get_status, From_Date_Hris, To_Date_Hris;
    /**
     * Static references to the fields of whichever leave or IOM dialog was built last. Each dialog
     * builder replaces them with new EditTexts, so the submit path and the background tasks read
     * the most recently shown dialog.
     */
    public static EditText EditText_From_Date, EditText_Lv_IOM_Remarks, EditText_Lv_Address, EditText_To_Date;
    public static String leave_type_name, leave_type_id;
    public static CheckBox isHalfDay;
    /**
     * "1" when the half-day box is ticked, otherwise "0". It is reset to "0" on every status
     * selection and read by the leave task both for the day count and for the HALFDAY field.
     */
    public static String isHalfDay_Val = "0";
    /**
     * Pinpoint_address3 holds the first address line from the geocoder; Pinpoint_address holds a
     * multi-line address built from street, sub-locality, district, postcode, state and country.
     */
    public static String Pinpoint_address2, Pinpoint_address, Pinpoint_address3;
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    public static TextView TextView_Location;
    /**
     * Start_Lat and Start_Lon default to "0" and are parsed into loc1 in onCreate;
     * Attendance_Sr_ID holds the employee id and is sent as StaffId.
     */
    public static String Start_Lat, Start_Lon, get_end_time, get_send_Route_ID, Attendance_Outlet_Id, Attendance_OutLet_Name, SyncAdapter, Attendance_Sr_ID, Get_Server_Version = "";
    private static ImageView imageView_outlet;
    private static Button btn_take_Picture, btn_outlet_img_Submit, btnplay;
    /**
     * outlet_Location holds the latest fix as "lat,lon" text and goes into the attendance row.
     * outlet_Location_Last holds what getGPS found from the providers' last-known fixes.
     */
    public static String f, rs, HR_Attendance, outlet_Location, GPS_Tracker_Status, outlet_Location_Last, outlet_image;
    /**
     * file_path is the local JPEG written by Save_In_Gallery; image_server_path is the remote path
     * stored with the attendance row. Both stay at their last values until the next photo is
     * taken.
     */
    public static String image_server_path, file_path, uriPath = "https://www.demonuts.com/Demonuts/smallvideo.mp4";
    public static String currentVersion = "";
    public static int verCode;
    /**
     * Reset to 0 on each location update and only logged at submit time.
     */
    public static float distanceInMeters;
    public static double lat1, lon1, lat, lon;
    public static Location location = new Location("");
    /**
     * loc1 is built from the stored start coordinates; loc2 is rebuilt from each new fix.
     */
    Location loc1, loc2;
    /**
     * minTime, in milliseconds, is used for both the normal and the fastest interval of the fused
     * location request.
     */
    public static long minDistance = 1, minTime = 1000;
    /**
     * Shared by both date pickers, so a picker opens on the date last picked in either field, not
     * on the date currently shown in its own field.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    private ProgressDialog Dialog;
    RequestQueue queue;
    protected Context context;
    /**
     * One adapter field serves two spinners: SET_Work_Status points it at the status list, and
     * showDialog_Leave repoints it at the leave-type list.
     */
    ArrayAdapter dataAdapter;
    Spinner spinner_working_Status, spinner_working_Status_OutletName1;
    public static User user;
    DBHandler db;
    /**
     * When not null and not "0", onCreate shows this text as the server time in the
     * wrong-device-time notice.
     */
    public static String tdf;
    SharedPreferences appData;
    public static Location NetworkLocation, gpsLocation;
    Check check;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Intent mServiceIntent;
    /**
     * Picker callback for the From field. It writes yyyy-MM-dd into the visible field and
     * dd/MM/yyyy into From_Date_Hris. The day count is parsed from the visible text and the JSON
     * date from the static string, so both must be set together.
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
            // The dialog builders set both static date strings to today, so this line only matters
            // once the user actually picks a From date.
            From_Date_Hris = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.getTime());
            EditText_From_Date.setText(sdf.format(myCalendar.getTime()));
        }

    };
    /**
     * Same as the From listener, but writes the To field and To_Date_Hris.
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
            To_Date_Hris = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.getTime());
            EditText_To_Date.setText(sdf.format(myCalendar.getTime()));
        }

    };
    /**
     * Status spinner items. SET_Work_Status appends to this list, so it must be cleared before
     * that method is called again or the items would appear twice.
     */
    public ArrayList<String> Work_Status_Name = new ArrayList<String>();
    public ArrayList<String> OutLet_ID4 = new ArrayList<String>();
    public ArrayList<String> Attendance_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Attendance_DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();
    /**
     * Kept index-aligned with Reason_Name: the selected spinner position picks both the display
     * name and the id sent as LTYPEID.
     */
    public ArrayList<String> Reason_Id = new ArrayList<String>();
    public ArrayList<String> Reason_Name = new ArrayList<String>();
    /**
     * Endpoints for the two POSTs. Each background task opens a new connection to its own URL.
     */
    String Ulr_hris_Iom_Send = "https://hris.example:8686/api/hrisapi.svc/Iom";
    String Ulr_hris_Leave_Send = "https://hris.example:8686/api/hrisapi.svc/Leave";

    /**
     * Returns true when either the GPS or the network provider is on. A provider whose check
     * throws keeps its default of true, so an exception never makes this report location as off.
     */
    public static boolean locationServicesEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);

        // Exceptions will be thrown if provider is not permitted.
        boolean gps_enabled = true;
        boolean network_enabled = true;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e("Exception gps_enabled", "");
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e("network_enabled", "Exception network_enabled");
        }
        return gps_enabled || network_enabled;
    }

    /**
     * Returns 1 when the device uses the 24-hour clock and 2 otherwise.
     */
    public static int getTime(Context context) {
        return (DateFormat.is24HourFormat(context) ? 1 : 2);
    }

    /**
     * Parses both strings with the given format and converts the millisecond gap to whole days.
     * TimeUnit.convert truncates toward zero, so any gap under 24 hours counts as 0. With
     * yyyy-MM-dd, the 3rd and the 5th of one month give 2, and swapping them gives -2. A parse
     * failure is rethrown as IllegalArgumentException, which each task's catch turns into a null
     * result.
     */
    public static long getDateDiff(SimpleDateFormat simpleDateFormat, String date1, String date2) {
        try {
            return TimeUnit.DAYS.convert(simpleDateFormat.parse(date2).getTime() - simpleDateFormat.parse(date1).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Opens the database, preferences and user, then sets up location. It may clear the app's data
     * when sync and version checks demand it. It then wires the photo and submit buttons, fills
     * the status spinner, loads route and start-point values, and shows the time notice when tdf
     * asks for it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_attendance_leave);

        db = DBHandler.open(getApplicationContext());
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());
        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        // One-second, high-accuracy updates. They only begin once onConnected confirms a location
        // permission.
        mLocationRequest.setInterval(minTime);
        mLocationRequest.setFastestInterval(minTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        queue = Volley.newRequestQueue(this);
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }
        // Only prompts the user; setup continues whether or not location gets turned on.
        if (!locationServicesEnabled(this)) {
            DialogManager.build(this).showSettingsDialog();
        }
        // connect is also called in onStart and onResume. The Play-services client does nothing
        // when it is already connected or connecting.
        mGoogleApiClient.connect();
        outlet_Location = "";
        outlet_Location_Last = "";
        // Fills outlet_Location_Last early. The value reaches the location text in onResume,
        // because TextView_Location is looked up further down.
        getGPS();
        imageView_outlet = (ImageView) findViewById(R.id.outlet_attendance_picture);

        TextView_Location = (TextView) findViewById(R.id.tvLocation);

        btn_take_Picture = (Button) findViewById(R.id.btn_attendance_take_picture);
        btn_take_Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Get_Outlet_image();
            }
        });
        btn_outlet_img_Submit = (Button) findViewById(R.id.button_attendance_submit);
        btn_outlet_img_Submit.setTextSize(15);
        btn_outlet_img_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the current distance, geocoded address and location before validation runs.
                Log.d("Rs  distanceInMeters:",
                        distanceInMeters + "\n"
                                + "Pinpoint_address3:" + Pinpoint_address3 + "\n"
                                + "outlet_Location:" + outlet_Location + "" );
                submitForm();
            }
        });
        spinner_working_Status = (Spinner) findViewById(R.id.spinner_attendance_status);

        // Read before SET_Work_Status, because any later submit sends this id as StaffId and
        // writes it into the attendance row.
        Attendance_Sr_ID = "" + user.getEmpId();
        SET_Work_Status();
        try {
            SyncAdapter = appData.getString("SyncAdapter", "");

            // When the sync flag is "1" and the server version text differs from currentVersion, a
            // manual-logout marker is committed. Then "pm clear" wipes this package's data and the
            // process exits. The marker is written with commit, not apply, so it is on disk before
            // the process ends.
            if (SyncAdapter.equalsIgnoreCase("1")) {
                if (!Get_Server_Version.equals(currentVersion)) {
                    try {
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Logout_Manually", "101");
                        editor.commit();

                        String packageName = getPackageName();
                        Runtime.getRuntime().exec("pm clear " + packageName);
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            HR_Attendance = "";
            get_send_Route_ID = "";
            Group_Id = appData.getString("Send_SR_Group_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            Base_Code_Send = appData.getString("Base_Code_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            // Defaults used when a key is missing: "1659" for the end time, and "0" for each start
            // coordinate, which places loc1 at latitude and longitude 0.
            get_end_time = appData.getString("end_time", "1659");
            Start_Lat = appData.getString("Start_Lat", "0");
            Start_Lon = appData.getString("Start_Lon", "0");
            // A stored value that is not a number throws here. The catch below then skips loc1,
            // leaving it null.
            Double dest_lat = Double.parseDouble(Start_Lat);
            Double dest_lon = Double.parseDouble(Start_Lon);
            loc1 = new Location("");
            loc1.setLatitude(dest_lat);
            loc1.setLongitude(dest_lon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Get current Date
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // tdf is static and not set in this method, so the notice depends on a value set before
        // this activity was created.
        if (tdf != null) {

            if (!tdf.equalsIgnoreCase("0")) {
                Log.e("Rs SyncAdapter:", tdf);

                showDialog_Time(tdf);
            }

        }

    }


    /**
     * Scans the running services for one whose class name equals the given class's name, and logs
     * the outcome either way.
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


    /**
     * Closes this activity. It is called before the date settings screen is opened.
     */
    void changed() {


        finish();
    }

    /**
     * Builds a notice that cannot be cancelled, shows the given server time inside it, and offers
     * a single button. That button finishes this activity and opens the system date and time
     * settings.
     */
    public void showDialog_Time(String txt) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        changed();
                        Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivity(i);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        break;

                    case DialogInterface.BUTTON_NEUTRAL:

                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        String title = "আপনার জন্য নোটিশ!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#f26522"));
        tvTitle.setTextSize(18);
        TextView tvMsg = new TextView(this);
        String msg = "আপনার ডিভাইসের তারিখের সময় সঠিক নয়" + "\n\n" + "এখন সার্ভারের সময়: " + txt + "\n\n" + "দয়া করে (Automatic date and time)"
                + "সেট করুন তারপর...\n"
                + "পুনরায় আরও একবার সিঙ্ক করুন";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "সেটিং এ যান" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Returns the newest last-known fix as "lat,lon", or "" when no enabled provider has one or
     * the location permission is missing. The result is also stored in outlet_Location_Last.
     */
    private String getGPS() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);

        /* Loop over the array backwards, and if you get an accurate location, then break out the loop*/
        Location l = null;
        outlet_Location_Last = "";
        try {
            // Walks the enabled providers from last to first and stops at the first one that has a
            // fix. With providers [passive, network, gps], gps is tried first.
            for (int i = providers.size() - 1; i >= 0; i--) {
                l = lm.getLastKnownLocation(providers.get(i));
                if (l != null) break;
            }
            if (l != null) {
                double[] gps = new double[]{l.getLatitude(), l.getLongitude()};
                // A fix at 23.8, 90.4 becomes "23.8,90.4".
                outlet_Location_Last = (gps[0] + "," + gps[1]);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return outlet_Location_Last;
    }

    /**
     * Refreshes the last-known fix and makes sure the client is connecting whenever the activity
     * becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        getGPS();
        mGoogleApiClient.connect();
    }

    /**
     * Disconnecting the client also stops the fused updates requested in onConnected; they are
     * requested again after the next connect.
     */
    @Override
    public void onStop() {
        super.onStop();

        mGoogleApiClient.disconnect();
    }

    /**
     * A last-known fix takes priority and overwrites outlet_Location. Without one, an earlier
     * fused fix is kept on screen, and "Search Location" appears only when no location has been
     * seen at all.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getGPS();
        mGoogleApiClient.connect();
        if(!outlet_Location_Last.isEmpty()){
            TextView_Location.setText(outlet_Location_Last);
            outlet_Location=outlet_Location_Last;
        }else if (outlet_Location.isEmpty()) {
            TextView_Location.setText("Search Location");
        }

    }

    /**
     * Checks only the GPS provider, unlike locationServicesEnabled, which also accepts the network
     * provider.
     */
    public boolean isLocationEnabled(Context mContext) {
        LocationManager lm = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Runs once the Play-services client connects, and asks for fused updates using
     * mLocationRequest.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested when either the fine or the coarse location permission is granted.
        // With neither, the method returns and no updates arrive until a later connection.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Called for each fused fix, on the main thread. It updates the shared location text and the
     * on-screen label, then reverse-geocodes the point into the two address strings.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("gps traking", location.toString());
        distanceInMeters = 0;
        lat = location.getLatitude();
        lon = location.getLongitude();

        // This value is stored in the attendance row, so the row carries the latest fix taken
        // before submit.
        outlet_Location = (lat + "," + lon);
        TextView_Location.setText(outlet_Location);
        Log.d("Rs outlet_Location ", outlet_Location);
        loc2 = new Location("");

        loc2.setLatitude(location.getLatitude());
        loc2.setLongitude(location.getLongitude());
        try {
            // getFromLocation is a blocking lookup and it runs on the main thread here. An
            // IOException leaves both address strings at their earlier values.
            Geocoder geo = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geo.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                Pinpoint_address3 = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                String Phone = addresses.get(0).getPhone();
                String Premises = addresses.get(0).getPremises();
                String SubAdminArea = addresses.get(0).getSubAdminArea();
                String SubLocality = addresses.get(0).getSubLocality();
                String Thoroughfare = addresses.get(0).getThoroughfare();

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
                // Any missing part shows up as the text "null" in this multi-line address.
                Pinpoint_address = Thoroughfare + "\n"
                        + SubLocality + "\n"
                        + SubAdminArea + "-" + postalCode + "\n"
                        + state + "\n"
                        + country;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for six permissions in one request. onRequestPermissionsResult reads its results in
     * this exact order.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS

        );

    }

    /**
     * Result positions follow the array passed in requestPermission: internet, network state, fine
     * location, camera, storage read, storage write. If any of the six is denied, a toast is shown
     * and the activity closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled request arrives with an empty results array, and this check skips it.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            boolean Internet = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean Location = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean Camera = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean ExStorage = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean ExStorage1 = grantResults[5] == PackageManager.PERMISSION_GRANTED;
            if (!(Internet && ACCESS_NETWORK_STATE && Location && Camera && ExStorage && ExStorage1)) {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Returns true only when all six permissions requested by requestPermission are granted.
     */
    public boolean checkPermission() {
        int Internet = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int ACCESS_NETWORK_STATE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int Location = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int Camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int ExStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int ExStorage1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return Internet == PackageManager.PERMISSION_GRANTED && ACCESS_NETWORK_STATE == PackageManager.PERMISSION_GRANTED && Location == PackageManager.PERMISSION_GRANTED && Camera == PackageManager.PERMISSION_GRANTED && ExStorage == PackageManager.PERMISSION_GRANTED && ExStorage1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fills the status spinner with "Select Type", "Leave" and "IOM", and sets a new adapter.
     * Picking "Leave" or "IOM" opens that type's input dialog; "Select Type" opens nothing.
     */
    public void SET_Work_Status() {
        Calendar now2 = Calendar.getInstance();

        String Curr_date2 = new SimpleDateFormat("yyyy-MM-dd").format(now2.getTime());
        String Curr_tim = new SimpleDateFormat("HHmm").format(now2.getTime());
        Work_Status_Name.add("Select Type");
        Work_Status_Name.add("Leave");
        Work_Status_Name.add("IOM");
        // Creating adapter for spinner
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Work_Status_Name);


        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_working_Status.setAdapter(dataAdapter);
        // The listener is replaced each time the spinner is rebuilt, so only one listener is
        // active at a time.
        spinner_working_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                get_status = Work_Status_Name.get(position);
                // Clears any leave type and half-day choice from an earlier dialog before a new
                // one is opened.
                leave_type_id = "";
                isHalfDay_Val = "0";

                if (get_status.equals("Leave")) {
                    showDialog_Leave();

                }
                if (get_status.equals("IOM")) {
                    showDialog_Leave_IOM();


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Submission order: a photo must be present, then a connection must be available. "IOM" and
     * "Leave" post to the server first. Any other status skips the server and writes the
     * attendance row straight away, with "Not Save" as the server message.
     */
    private void submitForm() {
        if (!validateInputField()) {
            return;
        } else {


            // Check is given this activity as its context and then asked whether a connection
            // exists; without one, only the alert is shown.
            check = new Check(this);

            if (!check.isConnectedToInternet()) {
                Dialog();
            } else {
                // get_status is only set by a spinner selection, and the IOM and Leave comparisons
                // here depend on it.
                if (get_status.equals("IOM")) {
                    new AsyncTaskRunner_IOM().execute("start");

                } else if (get_status.equals("Leave")) {
                    new AsyncTaskRunner_Leave().execute("start");
                } else {
                    Submit_Work_Status_Outlet("Not Save");
                }
            }
        }
    }

    /**
     * Opens a picker on myCalendar's current date; the date listener fills the From field and
     * From_Date_Hris.
     */
    public void DateDialog_FromDate() {
        new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    // Method to set the values in the widget
    private void onPopulateSet_FromDate(int year, int month, int day) {
        // Writes day/month/year as passed in, separated by slashes.
        EditText_From_Date.setText(day + "/" + month + "/" + year);
    }

    /**
     * Opens a picker on myCalendar's current date; the date1 listener fills the To field and
     * To_Date_Hris.
     */
    public void DateDialog_ToDate() {
        new DatePickerDialog(this, date1, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    // Method to set the values in the widget
    private void onPopulateSet_ToDate(int year, int month, int day) {
        EditText_To_Date.setText(day + "/" + month + "/" + year);
    }

    /**
     * First IOM dialog. It resets both static date strings to today and builds new From, To and
     * reason fields with both dates set to today. Done checks the fields in order and moves on to
     * a follow-up dialog when one is empty. Cancel rebuilds the status spinner.
     */
    public void showDialog_Leave_IOM() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // An empty From field reopens this dialog, which resets the fields, and
                        // then opens the From picker above it.
                        if (EditText_From_Date.getText().toString().equals("")) {
                            Log.d("Rs Leave_IOM dddd11", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            showDialog_Leave_IOM();
                            DateDialog_FromDate();


                        } else if (EditText_To_Date.getText().toString().equals("")) {

                            Log.d("Rs Leave_IOM dddd111", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            String edt = EditText_From_Date.getText().toString();
                            showDialog_Leave_IOM_2(edt);
                        } else if (EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Log.d("Rs Leave_IOM dddd111", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            Toast toast = Toast.makeText(getApplicationContext(), "Need Reason For IOM !!!!!!!!!", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            showDialog_Leave_IOM();
                        } else {
                            // All fields filled: the dialog just closes, and the static fields
                            // keep the values for the submit button to read.
                            Log.d("Rs Leave_IOM dddd", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        // Reset the status spinner
                        Work_Status_Name.clear();
                        // The status list is cleared directly. dataAdapter is also cleared; if a
                        // leave dialog set it to the leave-type adapter, this also empties
                        // Reason_Name. SET_Work_Status then fills the status list again and
                        // creates a new adapter.
                        dataAdapter.clear();
                        dataAdapter.notifyDataSetChanged();
                        SET_Work_Status();
                        break;
                }
            }
        };
        Calendar now1 = Calendar.getInstance();

        String Curr_date1 = new SimpleDateFormat("yyyy-MM-dd").format(now1.getTime());
        // The JSON body takes dates from these strings, not from the fields, so they start at
        // today in case the user never opens a picker.
        To_Date_Hris = From_Date_Hris = new SimpleDateFormat("dd/MM/yyyy").format(now1.getTime());

        AlertDialog.Builder builder = new AlertDialog.Builder(OrderAttendanceLeaveActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        builder.setCancelable(false);
        String title = "IOM Input Details!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvTitle.setTextSize(18);

        TextView tvMsg = new TextView(this);

        String msg = "Please Type Requirement Data";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        LinearLayout layoutFrom = new LinearLayout(this);
        layoutFrom.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_From = new TextView(this);
        String strASM_From = "Select From Date: ";
        ASM_From.setText(strASM_From);

        ASM_From.setTextColor(android.graphics.Color.BLUE);
        ASM_From.setPadding(20, 10, 5, 10);
        // Each build replaces the static field, so any earlier dialog's field no longer reaches
        // the submit path.
        EditText_From_Date = new EditText(this);
        EditText_From_Date.setText(Curr_date1);
        EditText_From_Date.setPadding(10, 10, 10, 10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(250);
        EditText_From_Date.setHint("Click here");
        // The field cannot take focus, so its text changes only through the picker or code.
        EditText_From_Date.setFocusable(false);
        layoutFrom.addView(ASM_From);
        layoutFrom.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_FromDate();
            }
        });

        LinearLayout layout_To_Date = new LinearLayout(this);
        layout_To_Date.setOrientation(LinearLayout.HORIZONTAL);
        final TextView ASM_To_Date = new TextView(this);
        String strASM_To_Date = "Select To Date:     ";
        ASM_To_Date.setText(strASM_To_Date);

        ASM_To_Date.setTextColor(android.graphics.Color.BLUE);
        ASM_To_Date.setPadding(20, 10, 5, 10);

        EditText_To_Date = new EditText(this);

        EditText_To_Date.setText(Curr_date1);
        EditText_To_Date.setPadding(10, 10, 10, 10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(250);
        EditText_To_Date.setHint("Click here");
        EditText_To_Date.setFocusable(false);
        layout_To_Date.addView(ASM_To_Date);
        layout_To_Date.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_ToDate();
            }
        });

        LinearLayout Layout_Lv_Type = new LinearLayout(this);
        Layout_Lv_Type.setOrientation(LinearLayout.HORIZONTAL);
        TextView ACCountContrl = new TextView(this);
        String strSup = "IOM Reason:";
        ACCountContrl.setText(strSup);
        ACCountContrl.setTextColor(android.graphics.Color.BLUE);
        ACCountContrl.setPadding(20, 10, 5, 10);
        EditText_Lv_IOM_Remarks = new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0, 10, 10, 10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(300);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        Layout_Lv_Type.addView(ACCountContrl);
        Layout_Lv_Type.addView(EditText_Lv_IOM_Remarks);
        layout1.addView(layoutFrom);
        layout1.addView(layout_To_Date);
        layout1.addView(Layout_Lv_Type);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Done" + "<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>" + "Cancel" + "<b>"), dialogClickListener);

        builder.show();
    }

    /**
     * Second IOM dialog. It takes the From text from the first dialog, leaves To blank, and adds a
     * reason field. Done checks To, then the reason. It has no Cancel button, because the dialog
     * cannot be cancelled and only Done closes it.
     */
    public void showDialog_Leave_IOM_2(final String srtD) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // An empty To field rebuilds this dialog with the same From text and opens
                        // the To picker.
                        if (EditText_To_Date.getText().toString().equals("")) {
                            Log.d("Rs Leave_IOM dddd222", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            showDialog_Leave_IOM_2(srtD);
                            DateDialog_ToDate();
                        } else if (EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Need REason For Leave Or IOM !!!!!!!!!", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Log.d("Rs Leave_IOM dddd222", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            String edt2 = EditText_To_Date.getText().toString();
                            showDialog_Leave_IOM_3(srtD, edt2);
                        } else {
                            Log.d("Rs Leave_IOM dddd", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderAttendanceLeaveActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        builder.setCancelable(false);
        String title = "Leave Or IOM InPut Details!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvTitle.setTextSize(18);

        TextView tvMsg = new TextView(this);

        String msg = "Please Type Requirement Data";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        LinearLayout layoutFrom = new LinearLayout(this);
        layoutFrom.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_From = new TextView(this);
        String strASM_From = "Select From Date: ";
        ASM_From.setText(strASM_From);

        ASM_From.setTextColor(android.graphics.Color.BLUE);
        ASM_From.setPadding(20, 10, 5, 10);
        EditText_From_Date = new EditText(this);
        EditText_From_Date.setPadding(0, 10, 10, 10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(165);
        EditText_From_Date.setFocusable(false);
        // The first dialog's text is shown in yyyy-MM-dd form, the same form the day count parses.
        EditText_From_Date.setText(srtD);
        layoutFrom.addView(ASM_From);
        layoutFrom.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_FromDate();
            }
        });

        LinearLayout layout_To_Date = new LinearLayout(this);
        layout_To_Date.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_To_Date = new TextView(this);
        String strASM_To_Date = "Select To Date: ";
        ASM_To_Date.setText(strASM_To_Date);

        ASM_To_Date.setTextColor(android.graphics.Color.BLUE);
        ASM_To_Date.setPadding(20, 10, 5, 10);
        EditText_To_Date = new EditText(this);
        EditText_To_Date.setPadding(0, 10, 10, 10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(150);
        EditText_To_Date.setHint("Click here");
        EditText_To_Date.setFocusable(false);
        layout_To_Date.addView(ASM_To_Date);
        layout_To_Date.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_ToDate();
            }
        });

        LinearLayout Layout_Lv_Type = new LinearLayout(this);
        Layout_Lv_Type.setOrientation(LinearLayout.HORIZONTAL);
        TextView ACCountContrl = new TextView(this);
        String strSup = "Type Leave/IOM Reason:";
        ACCountContrl.setText(strSup);
        ACCountContrl.setTextColor(android.graphics.Color.BLUE);
        ACCountContrl.setPadding(20, 10, 5, 10);
        EditText_Lv_IOM_Remarks = new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0, 10, 10, 10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(150);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        Layout_Lv_Type.addView(ACCountContrl);
        Layout_Lv_Type.addView(EditText_Lv_IOM_Remarks);
        layout1.addView(layoutFrom);
        layout1.addView(layout_To_Date);
        layout1.addView(Layout_Lv_Type);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Done" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Third dialog. It keeps both date texts and asks only for the reason. It rebuilds itself
     * until the reason is filled in.
     */
    public void showDialog_Leave_IOM_3(final String StrtD, final String EndD) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // Rebuilding gives a new, empty reason field; requestFocus then acts on
                        // that new field.
                        if (EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Need REason For Leave Or IOM !!!!!!!!!", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Log.d("Rs Leave_IOM dddd33", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                            showDialog_Leave_IOM_3(StrtD, EndD);
                            EditText_Lv_IOM_Remarks.requestFocus();
                        } else {
                            Log.d("Rs Leave_IOM dddd333", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderAttendanceLeaveActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        builder.setCancelable(false);
        String title = "Leave Or IOM InPut Details!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvTitle.setTextSize(18);

        TextView tvMsg = new TextView(this);

        String msg = "Please Type Requirement Data";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        LinearLayout layoutFrom = new LinearLayout(this);
        layoutFrom.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_From = new TextView(this);
        String strASM_From = "Select From Date: ";
        ASM_From.setText(strASM_From);

        ASM_From.setTextColor(android.graphics.Color.BLUE);
        ASM_From.setPadding(20, 10, 5, 10);
        EditText_From_Date = new EditText(this);
        EditText_From_Date.setPadding(0, 10, 10, 10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(165);
        EditText_From_Date.setText(StrtD);
        EditText_From_Date.setFocusable(false);
        layoutFrom.addView(ASM_From);
        layoutFrom.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_FromDate();
            }
        });

        LinearLayout layout_To_Date = new LinearLayout(this);
        layout_To_Date.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_To_Date = new TextView(this);
        String strASM_To_Date = "Select To Date: ";
        ASM_To_Date.setText(strASM_To_Date);
        ASM_To_Date.setTextColor(android.graphics.Color.BLUE);
        ASM_To_Date.setPadding(20, 10, 5, 10);
        EditText_To_Date = new EditText(this);
        EditText_To_Date.setPadding(0, 10, 10, 10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(150);
        EditText_To_Date.setText(EndD);
        EditText_To_Date.setFocusable(false);
        layout_To_Date.addView(ASM_To_Date);
        layout_To_Date.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_ToDate();
            }
        });

        LinearLayout Layout_Lv_Type = new LinearLayout(this);
        Layout_Lv_Type.setOrientation(LinearLayout.HORIZONTAL);
        TextView ACCountContrl = new TextView(this);
        String strSup = "Type Leave/IOM Reason:";
        ACCountContrl.setText(strSup);
        ACCountContrl.setTextColor(android.graphics.Color.BLUE);
        ACCountContrl.setPadding(20, 10, 5, 10);
        EditText_Lv_IOM_Remarks = new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0, 10, 10, 10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(360);
        EditText_Lv_IOM_Remarks.setHeight(300);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        // Focus and cursor go to the reason field, since it is the only field still missing in
        // this dialog.
        EditText_Lv_IOM_Remarks.requestFocus();
        EditText_Lv_IOM_Remarks.setSelection(EditText_Lv_IOM_Remarks.getText().length());

        Layout_Lv_Type.addView(ACCountContrl);
        Layout_Lv_Type.addView(EditText_Lv_IOM_Remarks);
        layout1.addView(layoutFrom);
        layout1.addView(layout_To_Date);
        layout1.addView(Layout_Lv_Type);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Done" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Returns false and focuses the reason field when it is empty.
     */
    private boolean validateInputField_Lv_IOM_Remarks() {
        if (EditText_Lv_IOM_Remarks.getText().toString().equals("")) {
            EditText_Lv_IOM_Remarks.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Returns false and focuses the leave address field when it is empty. That field exists only
     * after showDialog_Leave has run.
     */
    private boolean validateInputField_Lv_Address() {
        if (EditText_Lv_Address.getText().toString().equals("")) {
            EditText_Lv_Address.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Leave dialog with dates, a leave-type spinner, reason, address and a half-day box. Done
     * rebuilds the dialog until both reason and address are filled in. Cancel rebuilds the status
     * spinner.
     */
    public void showDialog_Leave() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // Reason is checked before address. Either one missing rebuilds the whole
                        // dialog, which resets both dates to today and clears the text fields.
                        if (!validateInputField_Lv_IOM_Remarks()) {

                            showDialog_Leave();
                        } else if (!validateInputField_Lv_Address()) {
                            showDialog_Leave();
                        } else {
                            Log.d("Rs Leave_IOM dddd333", EditText_From_Date.getText().toString() + "::" + EditText_To_Date.getText().toString() + "::" + EditText_Lv_IOM_Remarks.getText().toString());

                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        // Reset the status spinner
                        Work_Status_Name.clear();
                        dataAdapter.clear();
                        dataAdapter.notifyDataSetChanged();
                        SET_Work_Status();
                        break;
                }
            }
        };
        Calendar now1 = Calendar.getInstance();

        String Curr_date1 = new SimpleDateFormat("dd/MM/yyyy").format(now1.getTime());

        String Curr_date = new SimpleDateFormat("yyyy-MM-dd").format(now1.getTime());
        // The JSON dates start as today in dd/MM/yyyy, matching the yyyy-MM-dd text shown in the
        // fields.
        From_Date_Hris = To_Date_Hris = Curr_date1;

        AlertDialog.Builder builder = new AlertDialog.Builder(OrderAttendanceLeaveActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        builder.setCancelable(false);
        String title = "Leave Input Details!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#8c78d9"));
        tvTitle.setTextSize(18);

        TextView tvMsg = new TextView(this);

        String msg = "Please Type Requirement Data";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        LinearLayout layoutFrom = new LinearLayout(this);
        layoutFrom.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_From = new TextView(this);
        String strASM_From = "Select From Date: ";
        ASM_From.setText(strASM_From);

        ASM_From.setTextColor(android.graphics.Color.BLUE);
        ASM_From.setPadding(20, 10, 5, 10);
        EditText_From_Date = new EditText(this);
        EditText_From_Date.setPadding(10, 10, 10, 10);
        EditText_From_Date.setTextColor(Color.RED);
        EditText_From_Date.setWidth(300);
        EditText_From_Date.setText(Curr_date);
        EditText_From_Date.setFocusable(false);
        layoutFrom.addView(ASM_From);
        layoutFrom.addView(EditText_From_Date);
        EditText_From_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_FromDate();
            }
        });

        LinearLayout layout_To_Date = new LinearLayout(this);
        layout_To_Date.setOrientation(LinearLayout.HORIZONTAL);
        TextView ASM_To_Date = new TextView(this);
        String strASM_To_Date = "Select To Date:     ";
        ASM_To_Date.setText(strASM_To_Date);

        ASM_To_Date.setTextColor(android.graphics.Color.BLUE);
        ASM_To_Date.setPadding(20, 10, 5, 10);
        EditText_To_Date = new EditText(this);
        EditText_To_Date.setText(Curr_date);
        EditText_To_Date.setPadding(10, 10, 10, 10);
        EditText_To_Date.setTextColor(Color.RED);
        EditText_To_Date.setWidth(300);

        EditText_To_Date.setFocusable(false);
        layout_To_Date.addView(ASM_To_Date);
        layout_To_Date.addView(EditText_To_Date);
        EditText_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_ToDate();
            }
        });

        LinearLayout Layout_Lv_Type_ALL = new LinearLayout(this);
        Layout_Lv_Type_ALL.setOrientation(LinearLayout.HORIZONTAL);
        Layout_Lv_Type_ALL.setGravity(Gravity.LEFT);
        TextView Lv_Type = new TextView(this);
        String strlv = "Leave Type :";
        Lv_Type.setText(strlv);
        Lv_Type.setWidth(250);
        Lv_Type.setPadding(20, 0, 5, 0);
        Lv_Type.setTextColor(android.graphics.Color.BLUE);
        // Cleared first because each dialog build adds the three types again. Names and ids are
        // added in pairs, so index i of one list matches index i of the other.
        Reason_Name.clear();
        Reason_Id.clear();
        Reason_Name.add("Casual");
        Reason_Id.add("2");
        Reason_Name.add("Sick Leave");
        Reason_Id.add("3");
        Reason_Name.add("Earn Leave");
        Reason_Id.add("5");
        Spinner Leave_Type_Spinner = new Spinner(this);
        Leave_Type_Spinner.setPadding(0, 0, 20, 0);
        Leave_Type_Spinner.setBackgroundResource(R.drawable.sp_bg);
        // Creating adapter for spinner
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Reason_Name);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Leave_Type_Spinner.setAdapter(dataAdapter);
        // A selection sets both the name and the id from the same position; for example, position
        // 1 gives "Sick Leave" and "3".
        Leave_Type_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.YELLOW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                leave_type_name = "";
                leave_type_id = "";
                leave_type_name = Reason_Name.get(pos);
                leave_type_id = Reason_Id.get(pos);
                Log.d("Rs leave_type_name", leave_type_name);
                Log.d("Rs leave_type_id", leave_type_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        Layout_Lv_Type_ALL.addView(Lv_Type);
        Layout_Lv_Type_ALL.addView(Leave_Type_Spinner);

        LinearLayout Layout_Lv_Type = new LinearLayout(this);
        Layout_Lv_Type.setOrientation(LinearLayout.HORIZONTAL);
        TextView ACCountContrl = new TextView(this);
        String strSup = "Leave Reason:   ";
        ACCountContrl.setText(strSup);
        ACCountContrl.setTextColor(android.graphics.Color.BLUE);
        ACCountContrl.setPadding(20, 10, 5, 10);

        LinearLayout layoutFrom_lv = new LinearLayout(this);
        layoutFrom_lv.setOrientation(LinearLayout.HORIZONTAL);
        isHalfDay = new CheckBox(this);
        isHalfDay.setTextColor(Color.BLUE);
        isHalfDay.setPadding(20, 10, 5, 10);
        isHalfDay.setText("Is Half Day");

        // Keeps the static half-day value in step with the box, for the leave task's day count and
        // HALFDAY field.
        isHalfDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isHalfDay_Val = "1";
                } else {
                    isHalfDay_Val = "0";
                }
            }
        });

        layoutFrom_lv.addView(isHalfDay);

        EditText_Lv_IOM_Remarks = new EditText(this);
        EditText_Lv_IOM_Remarks.setPadding(0, 10, 10, 10);
        EditText_Lv_IOM_Remarks.setTextColor(Color.RED);
        EditText_Lv_IOM_Remarks.setWidth(300);
        EditText_Lv_IOM_Remarks.setHeight(300);
        EditText_Lv_IOM_Remarks.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_IOM_Remarks.setHint("Type Reason");
        EditText_Lv_IOM_Remarks.requestFocus();
        EditText_Lv_IOM_Remarks.setSelection(EditText_Lv_IOM_Remarks.getText().length());
        EditText_Lv_IOM_Remarks.requestFocus();
        Layout_Lv_Type.addView(ACCountContrl);
        Layout_Lv_Type.addView(EditText_Lv_IOM_Remarks);

        //Address
        LinearLayout Layout_Lv_Address = new LinearLayout(this);
        Layout_Lv_Address.setOrientation(LinearLayout.HORIZONTAL);
        TextView lblAddress = new TextView(this);
        String strAddress = "Address On Leave:";
        lblAddress.setText(strAddress);
        lblAddress.setTextColor(android.graphics.Color.BLUE);
        lblAddress.setPadding(20, 10, 5, 10);
        EditText_Lv_Address = new EditText(this);
        EditText_Lv_Address.setPadding(0, 10, 10, 10);
        EditText_Lv_Address.setTextColor(Color.RED);
        EditText_Lv_Address.setWidth(300);
        EditText_Lv_Address.setHeight(300);
        EditText_Lv_Address.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Lv_Address.setHint("Address On Leave");
        EditText_Lv_Address.requestFocus();

        Layout_Lv_Address.addView(lblAddress);
        Layout_Lv_Address.addView(EditText_Lv_Address);
        layout1.addView(layoutFrom);
        layout1.addView(layout_To_Date);
        layout1.addView(Layout_Lv_Type_ALL);
        layout1.addView(Layout_Lv_Type);
        layout1.addView(Layout_Lv_Address);
        layout1.addView(layoutFrom_lv);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Done" + "<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>" + "Cancel" + "<b>"), dialogClickListener);

        builder.show();

    }

    /**
     * Shows a "no internet" alert. Its Ok button only closes the dialog.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder((OrderAttendanceLeaveActivity.this));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        String title = "Alert Box!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(20, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#83BB66"));
        tvTitle.setTextSize(22);
        TextView tvMsg = new TextView(this);
        String msg = "You Have Not Internet Connection!";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout.addView(tvTitle);
        layout.addView(tvMsg);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>" + "Ok" + "<b>"), dialogClickListener);
        builder.show();

    }

    //Image
    private boolean validateInputField() {
        // The photo counts as taken when the image view holds a drawable; Save_In_Gallery clears
        // it when writing the file fails, so that case fails here too.
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(getApplicationContext(), "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Starts the camera app for a result when the device reports a camera; the photo arrives in
     * onActivityResult under CAMERA_REQUEST1.
     */
    public void Get_Outlet_image() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(getApplicationContext(), "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture returns a result other than RESULT_OK and changes nothing.
        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {

            // Reads the small bitmap the camera app puts in the "data" extra, because the intent
            // gives no output file.
            Bitmap image = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(image);
            Save_In_Gallery(image);

        }
    }

    /**
     * Writes the photo as a JPEG at quality 50 into a folder on external storage and registers it
     * with the media store. It also records both the local path and the remote path used for the
     * attendance row.
     */
    public void Save_In_Gallery(Bitmap finalBitmap) {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
        String dateTime = dateFormat.format(c.getTime());
        File myDir1 = new File(Environment.getExternalStorageDirectory(), "/MyOrgAttan/");
        if (!myDir1.exists())
            myDir1.mkdir();
        // The name is the time plus the employee id; at 14:05:09 with id 77 it is "14050977.jpg".
        // Two photos taken in the same second get the same name, and the second overwrites the
        // first.
        String fname = dateTime + user.getEmpId() + ".jpg";
        Log.e(" Rs dateTime1 ", dateTime + "\n" + user.getEmpId());
        String folderToSave = Environment.getExternalStorageDirectory().getPath() + "/MyOrgAttan/";
        File file = new File(folderToSave, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the image makes validateInputField fail, so no row is submitted without a
            // saved file.
            imageView_outlet.setImageDrawable(null);
            return;
        }
        // Set only after a successful write; Submit_Work_Status_Outlet passes this path to
        // ImageModel.
        file_path = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Remote path: the user's image folder, then the current date from SSCalendar, then
        // "attendance", then the file name.
        image_server_path = (user.getImageFolder() + "/" + SSCalendar
                .getCurrentDate() + "/attendance/" + fname);

    }


    /**
     * Decodes the file twice. The first pass reads only the size and picks a sampling factor, and
     * the second pass decodes at that scale. It also writes the result at full JPEG quality to a
     * fixed file, and returns the smaller bitmap.
     */
    Bitmap ShrinkBitmap(String file, int width, int height) {

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

        // Ratios are rounded up; a 3000 by 4000 image aimed at 600 by 800 gives a height ratio of
        // 5 and a width ratio of 5.
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) height);

        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) width);

        // The larger ratio is used, so both sides fit within the target. When both ratios are 1 or
        // less, the image is decoded at full size.
        if (heightRatio > 1 || widthRatio > 1) {

            if (heightRatio > widthRatio) {

                bmpFactoryOptions.inSampleSize = heightRatio;

            } else {

                bmpFactoryOptions.inSampleSize = widthRatio;

            }

        }

        // Turning off bounds-only mode makes the second decode return pixel data.
        bmpFactoryOptions.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        int size1 = bytes.toByteArray().length / 1024;

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    new FileOutputStream("/sdcard/ORG_FMS_IMAGE_SAVE/IMG_attendance.jpg"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Posts an IOM request to the HR API. It returns the response body, or null if anything fails
     * or the body is empty. onPostExecute then either reports the failure or records attendance.
     */
    private class AsyncTaskRunner_IOM extends AsyncTask<String, String, String> {


        HttpURLConnection con;
        BufferedReader reader;


        Calendar FileDate_cc = Calendar.getInstance();
        final String Order_Date = new SimpleDateFormat("dd/MM/yyyy").format(FileDate_cc.getTime());
        /**
         * These initializers run when the task is built on the main thread in submitForm, so the
         * field text is captured before the background work starts.
         */
        String remrks = EditText_Lv_IOM_Remarks.getText().toString();
        String fd = EditText_From_Date.getText().toString();
        String td = EditText_To_Date.getText().toString();

        @Override
        protected String doInBackground(String... params) {

            try {
                URL url = new URL(Ulr_hris_Iom_Send);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);

                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // IOM days are the plain gap with no added day, so the same start and end date
                // sends "0".
                long dateDifference = getDateDiff(myFormat, fd, td);
                int dif1 = (int) dateDifference;
                String day = "" + dif1;

                JSONObject jsonParam = null;
                // Dates come from the dd/MM/yyyy static strings, and Days from the gap between the
                // yyyy-MM-dd field texts.
                jsonParam = new JSONObject();
                jsonParam.put("Key", "YOUR_HRIS_API_KEY");
                jsonParam.put("StaffId", Attendance_Sr_ID);
                jsonParam.put("FromDate", From_Date_Hris);
                jsonParam.put("ToDate", To_Date_Hris);
                jsonParam.put("Reason", remrks);
                jsonParam.put("Days", day);
                jsonParam.put("InTime", "00:00");
                jsonParam.put("OutTime", "00:00");
                Log.i("Rs JSON", jsonParam.toString());
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonParam.toString());
                os.flush();
                os.close();
                // getInputStream throws for an error HTTP status. The catch then returns null, so
                // a server error is reported as failure.
                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                // Read Server Response
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                // An empty body is reported like a failed call.
                if (sb.length() == 0) {
                    return null;
                }

                String JsonResponse = sb.toString();
                Log.i("Rs MSG JsonResponse jj ", JsonResponse);
                return JsonResponse;

            } catch (Exception ex) {
                Log.v("ErrorAPP", ex.toString());
                return null;
            } finally {
                // Runs on every path, including the early null returns. It disconnects and closes
                // the reader only if they were created.
                if (con != null) {
                    con.disconnect();
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        Log.e("Error closing stream", ex.toString());
                    }
                }
            }

        }

        @Override
        protected void onPostExecute(String z) {
            super.onPostExecute(z);
            // Runs on the main thread. A null result only shows a toast and leaves the form in
            // place so it can be submitted again.
            if (z == null) {
                Toast.makeText(getApplicationContext(), "Attendance IOM Submit Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("Rs MSG ss1", z);

            // Quotes are removed before the check, so the JSON string "Failed" followed by a
            // newline still matches after trim.
            String str = z.replace("\"", "");
            Log.i("Rs MSG  String ; z", str);
            Log.i("Rs MSG  String ; str", "Failed");
            if (str.trim().equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(), "Attendance IOM Submit " + str, Toast.LENGTH_SHORT).show();

            } else {

                // On success the raw reply, quotes included, goes on to be appended to the stored
                // remarks.
                Submit_Work_Status_Outlet(z);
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
     * Posts a leave request, which adds the leave type, half-day flag and address to the IOM
     * fields. The day count includes both end dates and subtracts a half for a half-day.
     */
    private class AsyncTaskRunner_Leave extends AsyncTask<String, String, String> {


        HttpURLConnection con;
        BufferedReader reader;


        Calendar FileDate_cc = Calendar.getInstance();
        final String Order_Date = new SimpleDateFormat("dd/MM/yyyy").format(FileDate_cc.getTime());
        String remrks = EditText_Lv_IOM_Remarks.getText().toString();
        /**
         * Only the leave dialog creates this field, and this task only runs when the status is
         * "Leave".
         */
        String Address = EditText_Lv_Address.getText().toString();

        String fd = EditText_From_Date.getText().toString();
        String td = EditText_To_Date.getText().toString();
        float dateDifference_F;
        float dateDifference_ff;

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(Ulr_hris_Leave_Send);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);

                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                long dateDifference = getDateDiff(myFormat, fd, td);
                // Both end dates count: from the 3rd to the 5th gives a gap of 2 and a count of 3.
                int dif1 = (int) dateDifference + 1;


                // A half-day leave counts half a day less
                if (isHalfDay_Val.equalsIgnoreCase("1")) {
                    // Taking the same range as a half day gives 2.5.
                    dateDifference_ff = dif1;
                    dateDifference_F = dateDifference_ff - 0.5f;

                } else {
                    // A whole-day count is stored as a float, so the JSON Days string reads "3.0",
                    // not "3".
                    dateDifference_F = dif1;
                }

                JSONObject jsonParam = null;
                jsonParam = new JSONObject();
                jsonParam.put("Key", "YOUR_HRIS_API_KEY");
                jsonParam.put("StaffId", Attendance_Sr_ID);
                jsonParam.put("FromDate", From_Date_Hris);
                jsonParam.put("ToDate", To_Date_Hris);
                jsonParam.put("Reason", remrks);
                jsonParam.put("Days", "" + dateDifference_F);
                jsonParam.put("InTime", "00:00");
                jsonParam.put("OutTime", "00:00");
                // Empty when no leave type has been selected since the status spinner last fired,
                // because that selection clears it.
                jsonParam.put("LTYPEID", leave_type_id);
                jsonParam.put("HALFDAY", isHalfDay_Val);
                jsonParam.put("ADDRESSWHENLEAVE", Address);
                Log.i("Rs JSON", jsonParam.toString());
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonParam.toString());
                os.flush();
                os.close();
                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                // Read Server Response
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                if (sb.length() == 0) {
                    return null;
                }

                String JsonResponse = sb.toString();
                Log.i("Rs MSG JsonResponse", JsonResponse);
                return JsonResponse;

            } catch (Exception ex) {
                Log.v("ErrorAPP", ex.toString());
                return null;
            } finally {
                if (con != null) {
                    con.disconnect();
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        Log.e("Error closing stream", ex.toString());
                    }
                }
            }

        }

        @Override
        protected void onPostExecute(String z) {
            super.onPostExecute(z);
            // Same handling as the IOM task, with leave wording in the toasts.
            if (z == null) {
                Toast.makeText(getApplicationContext(), "Attendance Leave Submit Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("Rs MSG  String ; ss", z);

            String str = z.replace("\"", "");
            Log.i("Rs MSG  String ; z", str);
            Log.i("Rs MSG  String ; str", "Failed");
            if (str.trim().equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(), "Attendance Leave Submit " + str, Toast.LENGTH_SHORT).show();

            } else {

                Submit_Work_Status_Outlet(z);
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
     * Writes one attendance row from the current status, dialog fields, photo path and location.
     * It then queues the photo, starts an upload sync and returns to the main menu. The server
     * reply is appended to the remarks, for example "sick--OK".
     */
    public void Submit_Work_Status_Outlet(String z_msg) {
        Calendar now = Calendar.getInstance();
        String Curr_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime());
        String Curr_date1_send = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        String Curr_date_send = new SimpleDateFormat("yyyyMMdd").format(now.getTime());
        String Curr_tim = new SimpleDateFormat("HHmmss").format(now.getTime());
        String CURR_MON_N = new SimpleDateFormat("MMMM").format(now.getTime());
        // Time is captured once, so every formatted value here describes the same moment.
        String unique = new SimpleDateFormat("yyyyMMddHHmmss").format(now.getTime());
        // Milliseconds elapsed since local midnight
        int roundOffset = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
        // Adds the zone and daylight offsets to UTC millis before taking the remainder of a day,
        // which gives local time of day; at 01:00 local this gives 3,600,000.
        long msInDay = (now.getTimeInMillis() + roundOffset) % (1000 * 60 * 60 * 24);
        // Cleared first so a status other than Leave or IOM stores empty dates and remarks, not
        // values left over from an earlier call.
        Start_Date = "";
        End_Date = "";
        REmarks = "";
        UNIQUE_ID = "";
        try {
            if (get_status.equals("Leave")) {

                Start_Date = EditText_From_Date.getText().toString();
                End_Date = EditText_To_Date.getText().toString();
                // Leave and IOM fill the same three values the same way; only the dialog that
                // built the fields differs.
                REmarks = EditText_Lv_IOM_Remarks.getText().toString()+"--"+z_msg;
            } else if (get_status.equals("IOM")) {

                Start_Date = EditText_From_Date.getText().toString();
                End_Date = EditText_To_Date.getText().toString();
                REmarks = EditText_Lv_IOM_Remarks.getText().toString()+"--"+z_msg;


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Group, month name, employee, outlet, remote image path, location, full timestamp, date,
        // status, route, dates and remarks go into the row, and the returned status is checked
        // below.
        int submit_status = db.Insert_Attendance_Data_Table(Group_Id, CURR_MON_N, Attendance_Sr_ID, Attendance_Outlet_Id, Attendance_OutLet_Name,
                image_server_path, outlet_Location, Curr_date, Curr_date1_send, get_status, Route_ID_get,
                Start_Date, End_Date, REmarks
        );

        // Hands the local file and its remote folder to ImageModel. The remote folder matches
        // image_server_path minus the file name.
        new ImageModel(this.getContentResolver()).saveImage(file_path, user.getImageFolder() + "/" + SSCalendar.getCurrentDate() + "/attendance");

        // Asks the sync layer for an "up" refresh so the new row and image get uploaded.
        SyncUtils.TriggerRefresh("up");
        // Success is announced only for status 1. The navigation below runs whatever the status.
        if (submit_status == 1) {
            Toast.makeText(getApplicationContext(), "Send Attendance Successful", Toast.LENGTH_LONG).show();


        }
        Go_Mainactivity();
    }

    /**
     * Opens the main menu and closes this activity, so Back does not return to a form that was
     * already submitted.
     */
    void Go_Mainactivity() {

        Intent intent = new Intent(this, MainMenuActivity.class);

        startActivity(intent);
        finish();
    }

    /**
     * Ends the whole process, not just this activity.
     */
    void finish1() {
        System.exit(0);
    }

    /**
     * Shows a "no outlet today" notice; its button ends the process through finish1.
     */
    public void showDialog_Alert() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish1();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(OrderAttendanceLeaveActivity.this);
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        //First TextView
        TextView tvTitle = new TextView(this);
        String title = "Notice For You!";
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#f26522"));
        tvTitle.setTextSize(18);
        TextView tvMsg = new TextView(this);

        String msg = "You Have Not Any Outlet Today For Order";
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout1.addView(tvTitle);
        layout1.addView(tvMsg);
        builder.setView(layout1);
        builder.setPositiveButton(Html.fromHtml("<b>" + "ok" + "<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Left empty: a failed connection just means no fused updates arrive, and getGPS still
     * supplies last-known fixes.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds the back item from the menu resource; onOptionsItemSelected handles it.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    /**
     * The back item closes this activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.back:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Closes the activity directly, like the back menu item, without calling the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        OrderAttendanceLeaveActivity.this.finish();
    }
}
