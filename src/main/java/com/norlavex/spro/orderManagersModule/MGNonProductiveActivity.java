/*
 * Records a visit to an outlet as non-productive, with a reason and a free-text remark, and saves
 * it as an order row tagged "Non_Productive". onCreate reads the outlet, route and dealer details
 * that an earlier screen left in the "App_settings" preferences, then loads the reason list from
 * the local database. Location comes from two paths that both write the shared static
 * outlet_Location_productive_onLine_order: getGPS() takes the last known fix on start and resume,
 * and fused-location updates overwrite it after the client connects. Submitting checks the
 * location and remark, inserts the row through OrderDaoUAE, asks SyncUtils for an upload and
 * closes the screen.
 */
package com.norlavex.spro.orderManagersModule;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norlavex.spro.common.db.dao.OrderDaoUAE;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.databinding.FragmentNonProductiveBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own fused-location listener and Google API client callback, so the client built in
 * onCreate reports straight back into this instance.
 */
public class MGNonProductiveActivity extends AppCompatActivity
        implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Only Reason and Reason_id are filled in the code here; they are parallel lists, so the id
     * for the reason at index i is at index i of Reason_id.
     */
    public ArrayList<String> OutLet_ID4 = new ArrayList<String>();
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();
    public ArrayList<String> Reason = new ArrayList<String>();
    public ArrayList<String> Reason_id = new ArrayList<String>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    /**
     * These are static, so their values outlive this screen and are shared with any later instance
     * until overwritten; each submit reads them as they stand at that moment.
     */
    public static String selectedReason, Outlet_Mobile_Number,
            Get_Route_Name, SR_ID_get, Send_SR_Group_ID, Route_ID_Get, Day_Name_get, D_Id_get, DealerName_get, Get_Dealer_Mobile,
            Base_Code_Send, outlet_Location, Outlet_distance, Outlet_Id, Outlet_Outlet_lon, Check_Outlet_lat, Check_Outlet_Code, OutLet_Name,
            Check_outlet_owner_name, Check_Outlet_market_name, get_send_Route_ID, outlet_Location_productive_onLine_order, Reason_reson_id, outlet_Location_Last;
    private static String Bar;
    public static LocationManager locationManager;
    public static Location gpsLocation, NetworkLocation;
    public static long minDistance = 1;
    /**
     * Used as both the normal and fastest interval of the fused location request, so updates are
     * asked for about once a second.
     */
    public static long minTime = 1000;  // in Milliseconds
    /**
     * A static view reference, written from onResume and from every location callback.
     */
    public static TextView TextView_Location;

    TextView Rest_Remark;
    GoogleApiClient mGoogleApiClient;
    com.google.android.gms.location.LocationRequest mLocationRequest;
    Button btn_submit_Reason;
    /**
     * Static as well, so the text watcher and the reason picker reach it without a reference to
     * the activity.
     */
    private static EditText EditText_remrk;
    SharedPreferences appData;
    ArrayAdapter dataAdapter;
    TextView tv;
    public User user;
    RequestQueue queue;
    DBHandler db;
    private FragmentNonProductiveBinding binding;
    private OrderDaoUAE orderDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is set as the content first, because every findViewById and binding
        // lookup below needs that layout in place.
        binding = FragmentNonProductiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextView_Location = (TextView) findViewById(R.id.tvLocation);
        tv = (TextView) findViewById(R.id.textView4);
        tv.setText("MG NoN Productive Form");
        binding.layReason.getRoot().setHint("Select Reason");
        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());
        orderDao = new OrderDaoUAE(this);


        // The request is built before the client connects, because onConnected passes it to
        // requestLocationUpdates.
        mLocationRequest = new com.google.android.gms.location.LocationRequest();
        mLocationRequest.setInterval(minTime);
        mLocationRequest.setFastestInterval(minTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        queue = Volley.newRequestQueue(this);


        // The client always has this activity as its connection and failure callback, so
        // onConnected starts the updates once the connection is made.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Only the GPS provider is checked; if it is off, the settings dialog opens at once,
        // before the screen is used.
        final boolean isGPSEnabled = isLocationEnabled(MGNonProductiveActivity.this);
        if (!isGPSEnabled) {
            //create the settings alert dialog
            showSettingsAlert();
        }

        mGoogleApiClient.connect();

        // The keys read below have an "MG_" prefix, apart from the route name; any missing key
        // becomes an empty string rather than null.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);

        EditText_remrk = (EditText) findViewById(R.id.EditText_remrk);
        Rest_Remark = (TextView) findViewById((R.id.rest_remark));

        // Prefixing an empty string turns the numeric employee id into text; it also starts every
        // order id built on submit.
        SR_ID_get = "" + user.getEmpId();

        try {

            Outlet_Id = appData.getString("MG_Check_OutLet_Id", "");
            Check_Outlet_Code = appData.getString("MG_Check_Outlet_Code", "");
            OutLet_Name = appData.getString("MG_Check_Outlet_name", "");
            Outlet_Mobile_Number = appData.getString("MG_Check_outlet_mobile", "");
            Check_outlet_owner_name = appData.getString("MG_Check_Outlet_Owner_Name", "");
            Check_Outlet_market_name = appData.getString("MG_Check_Outlet_Address", "");
            Get_Route_Name = appData.getString("New_send_Route_Name", "");
            get_send_Route_ID = appData.getString("MG_Check_Outlet_Route_Id", "");
            D_Id_get = appData.getString("MG_D_ID_Send", "");
            DealerName_get = appData.getString("MG_D_Name_Send", "");
            Get_Dealer_Mobile = appData.getString("MG_Dealer_Mobile_Send", "");
            Send_SR_Group_ID = appData.getString("MG_Check_Outlet_Group_Id", "");
            Check_Outlet_lat = appData.getString("MG_Check_Outlet_lat", "");
            Outlet_Outlet_lon = appData.getString("MG_Check_Outlet_lon", "");
            Outlet_distance = appData.getString("MG_Check_Outlet_distance", "");

            // Looks up the visit state stored for this outlet id; the Intents built in either
            // branch are never started, so the screen stays open in every case.
            String check_visited = db.get_Visited(Outlet_Id);

            if (check_visited.equals("Productive")) {

                Intent i = new Intent(MGNonProductiveActivity.this, SrTodaysOutletListActivity.class);

            } else if (check_visited.equals("Non_Productive")) {

                Intent i = new Intent(MGNonProductiveActivity.this, SrTodaysOutletListActivity.class);

            }

            // Runs inside the try, so any exception thrown above is printed and skips this call,
            // leaving the reason dropdown empty.
            Server_Result_Reason();

        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_submit_Reason = (Button) findViewById(R.id.btn_SubmitOrder);

        // Submit checks location first and remarks second, and only a screen that passes both
        // writes a row.
        btn_submit_Reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // A null or empty location opens the GPS dialog; getGPS() returns an empty string
                // when no fix exists.
                if (outlet_Location_productive_onLine_order == null || outlet_Location_productive_onLine_order.isEmpty()) {
                    //create the settings alert dialog
                    showSettingsAlert();
                } else {

                    // The remark must be non-empty; picking a reason fills it automatically, so
                    // choosing from the list is enough to pass.
                    if (EditText_remrk.getText().toString().equals("")) {
                        EditText_remrk.setError("Need Remarks");
                        EditText_remrk.requestFocus();
                    } else {
                        EditText_remrk.setError(null);
                        Server_Send_Reason();
                    }
                }
            }
        });

        EditText_remrk.addTextChangedListener(EditText_Remark_Watcher);

    }

    /**
     * Returns "lat,lon" from the first provider with a cached fix, or an empty string when there
     * is none or the permission is missing.
     */
    private String getGPS() {
        LocationManager lm = (LocationManager) MGNonProductiveActivity.this
                .getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);

        // Reset first, so a failed lookup never leaves an older reading in the shared field.
        outlet_Location_Last = "";

        Location l = null;
        try {
            // Providers are tried from the last one in the list back to the first, and the first
            // non-null fix wins.
            for (int i = providers.size() - 1; i >= 0; i--) {
                l = lm.getLastKnownLocation(providers.get(i));
                if (l != null) break;

            }
            double[] gps = new double[2];
            if (l != null) {
                gps[0] = l.getLatitude();
                gps[1] = l.getLongitude();

                // Doubles are joined with a comma in their default text form, for example 23.81
                // and 90.41 become "23.81,90.41".
                outlet_Location_Last = gps[0] + "," + gps[1];

            }


        } catch (SecurityException e) {
            // A missing location permission lands here, and the empty string set above is
            // returned.
            e.printStackTrace();
        }
        return outlet_Location_Last;
    }

    /**
     * Seeds the location with a cached fix before the fused updates begin arriving.
     */
    @Override
    public void onStart() {
        super.onStart();
        outlet_Location_productive_onLine_order = getGPS();
        mGoogleApiClient.connect();
    }

    /**
     * Pairs with the connect in onStart, so location updates stop while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
        if (TextView_Location == findViewById(R.id.tvLocation)) {
            TextView_Location = null;
        }
        if (EditText_remrk == findViewById(R.id.EditText_remrk)) {
            EditText_remrk = null;
        }
    }

    /**
     * Refreshes the cached fix each time the screen returns and shows it until a live update
     * replaces it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        outlet_Location_productive_onLine_order = getGPS();
        mGoogleApiClient.connect();
        // getGPS() has just set outlet_Location_Last to at least an empty string, so the first
        // branch is taken and an empty value clears the label.
        if (MGNonProductiveActivity.outlet_Location_Last != null) {
            MGNonProductiveActivity.TextView_Location.setText(outlet_Location_Last);
            outlet_Location_productive_onLine_order = outlet_Location_Last;
        } else {
            MGNonProductiveActivity.TextView_Location.setText("Search Location");
            outlet_Location_productive_onLine_order = "";
        }
    }

    /**
     * The body is empty and never calls super, so the back key does nothing and the screen closes
     * only after a submit.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Reports only whether the GPS provider is on; network location is not considered here.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Holding either fine or coarse permission is enough to request updates; with neither, the
     * method returns silently and no live location arrives.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Each fix overwrites the shared location and the label, so a submit always sends the most
     * recent reading.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        Log.e("gps traking", location.toString());
        double c_latitude = location.getLatitude();
        double c_longitude = location.getLongitude();

        outlet_Location_productive_onLine_order = c_latitude + "," + c_longitude;
        MGNonProductiveActivity.TextView_Location.setText(outlet_Location_productive_onLine_order);
        Log.d("Rs outlet_Location ", outlet_Location_productive_onLine_order);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * The request code that ties requestPermission to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 25;

    /**
     * Asks for the three permissions in a fixed order, which the result handler relies on when it
     * reads grantResults by index.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(MGNonProductiveActivity.this,
                new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // Indexes 0, 1 and 2 follow the order of the request array; if any of the three is
                // denied, a toast is shown and the screen closes.
                if (grantResults.length > 0) {
                    boolean INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_FINE_LOCATION = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (!INTERNET || !ACCESS_NETWORK_STATE || !ACCESS_FINE_LOCATION) {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * True only when all three permissions are granted.
     */
    public boolean checkPermission() {
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown from onCreate when GPS is off and from submit when no location has been set.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MGNonProductiveActivity.this,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        // Setting Dialog Title
        alertDialog.setTitle("GPS SETTINGS");
        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled! Want to go to settings menu?");
        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 222);
            }
        });

        // With no negative button and cancelling turned off, the dialog closes only through the
        // Settings button.
        alertDialog.setCancelable(false);
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * The request code 222 matches the settings screen opened from the GPS dialog; returning from
     * it takes no action here, and the new location comes through onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 222:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the timestamps, writes one order-master row from the static outlet, dealer and route
     * fields, then triggers an upload sync and closes the screen.
     */
    public void Server_Send_Reason() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate_2 = df1.format(c.getTime());

        SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMdd");
        String formattedDate_1 = df2.format(c.getTime());

        long time = System.nanoTime(); //n second precision
        String aa = Long.toString(time);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyMMddHHmmss");
        String currentDateandTime2 = sdf2.format(new Date());

        // The employee id followed by a 12-digit second-resolution stamp, so employee "57" gives
        // "57" plus twelve digits; two submits by the same employee in one second give the same
        // id.
        String orderIdM = SR_ID_get + currentDateandTime2;


        //success
        long success = orderDao.insertOrderToMaster(
                orderIdM,
                SR_ID_get,
                D_Id_get,
                DealerName_get,
                "1",
                Outlet_Id,
                OutLet_Name,
                Outlet_Mobile_Number,
                Reason_reson_id,
                EditText_remrk.getText().toString(),
                formattedDate,
                get_send_Route_ID,
                Outlet_distance,
                outlet_Location_productive_onLine_order,
                formattedDate_2,
                Send_SR_Group_ID,
                "Non_Productive",
                "1",
                "",
                "0"
        );
        // insertOrderToMaster returns the new row id, or -1 when the insert fails. A failure shows
        // a message and returns, so no sync runs and the screen stays open.
        if (success != -1) {
            Toast.makeText(getApplicationContext(), "Submit Reason Successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "Submit Reason Failed", Toast.LENGTH_LONG).show();
            return;
        }
        // The sync runs after the local insert, so the new row is already stored when the upload
        // starts.
        SyncUtils.TriggerRefresh("up");
        go_list();
    }

    void go_list() {
        finish();
    }

    /**
     * Reads reason names and ids in two separate queries, which must return matching lengths and
     * order for the index lookup in SET_Reason.
     */
    public void Server_Result_Reason() {

        Reason = db.Get_Non_Productive_Reason_List();
        Reason_id = db.Get_Non_Productive_Reason_Id_List();

        // With an empty list the dropdown gets no adapter and Reason_reson_id keeps whatever
        // static value it already held.
        if (!Reason.isEmpty()) {

            selectedReason = "";
            Reason_reson_id = "";

            SET_Reason();

        }

    }

    /**
     * The list passed to the adapter is Reason itself, so a click position maps directly into both
     * parallel lists.
     */
    public void SET_Reason() {

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Reason);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.layReason.autoComTv.setAdapter(dataAdapter);

        // Copying the reason into the remark and moving the cursor to the end fills the required
        // remark and still lets the user add to it.
        binding.layReason.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectedReason = Reason.get(position);
            Reason_reson_id = Reason_id.get(position);

            EditText_remrk.setText(selectedReason);
            EditText_remrk.setSelection(EditText_remrk.getText().length());
        });

    }

    /**
     * Keeps the remark error and the remaining-character label up to date as the user types.
     */
    private final TextWatcher EditText_Remark_Watcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            // Shows the error as soon as the field is cleared, not only when submit is pressed.
            if (s.length() == 0) {

                EditText_remrk.setError("Need Remarks");

            } else {
                EditText_remrk.setError(null);
            }

        }

        public void afterTextChanged(Editable s) {

            // Counts down from 150, so 20 typed characters show 130; nothing here limits the
            // length, and text over 150 characters shows a negative number.
            Rest_Remark.setText("You Have Rest Character For Remarks : " + (150 - s.length()));

        }
    };

}
