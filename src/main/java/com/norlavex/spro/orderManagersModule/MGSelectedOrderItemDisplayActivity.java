/*
 * Shows the items of the order being taken at one outlet and turns them into a saved order.
 * Outlet, dealer, route and group details are read from the App_settings preferences into public
 * static fields. A header row is drawn for the item table, and a delivery date that defaults to
 * tomorrow can be changed with a date picker. Location is tracked two ways into the same
 * outlet_Location string: getGPS reads the newest last-known fix on create, start and resume, and
 * a GoogleApiClient connection feeds it fused updates. Confirming copies today's local order lines
 * into productive rows, writes one master record through OrderDaoUAE, triggers an upward sync,
 * deletes the working memo order and closes the screen, while menu actions lead to check-out or
 * the main menu.
 */
package com.norlavex.spro.orderManagersModule;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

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
import com.norlavex.spro.mainManu.MainMenuActivity;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.order.view.SignatureActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own location listener and GoogleApiClient callback target, so onConnected,
 * onConnectionSuspended, onConnectionFailed and onLocationChanged are all called on this activity.
 * Most state is public static, so it outlives the instance and is shared with any other code that
 * reads these fields.
 */
public class MGSelectedOrderItemDisplayActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    TextView textView1;
    Spinner spinner_Payment_Type;
    // Gps
    private static final int GPS_REQUEST = 100;
    /**
     * outlet_Location holds the position as "latitude,longitude" text, for example "1.5,2.25".
     * getGPS, onResume and onLocationChanged overwrite it, and get_Order_From_LocalDB stores
     * whatever it holds at confirm time, which is empty when no fix exists. outlet_Location_Last
     * holds only the result of the latest getGPS call.
     */
    public static String outlet_Location, outlet_Location_Last;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * Interval in milliseconds for both the normal and the fastest fused location update set in
     * onCreate. Because it is static, a change made before onCreate affects every new instance.
     */
    public static long minTime = 1000;
    /**
     * Employee id from User as text. It prefixes each line's ID_Qty, keys the memo deletion in
     * go_list and becomes the title of the Sr_ID menu item.
     */
    public static String Login_Sr_ID_order;
    public static String FILE;
    public static Button btn_Spacial_FOC1, btn_Submit_Order, button_Memo_Show,button_add_more_Item, button_finalize1;
    public static TextView tv_Ut_Id, tv_Ut_Mob, tv_dealer_mob, tv_dealer_name;
    public static TextView Gm_DS1, T_gtx1, gross_amnt, p_payable_amnt, Edt_Date;
    /**
     * Passed unchanged to every productive row and to the master insert, so all lines of one
     * confirmation share this value; this class only reads it.
     */
    public static String order_Unique_ID;
    public static String Check_OGet_Outlet_Id;
    public static String Check_Get_OutLet_Name;
    public static String Check_Outlet_Code;
    public static String Check_outlet_mobile;
    public static String Check_outlet_owner_name;
    public static String Check_Outlet_market_name;
    public static String Check_Outlet_lat;
    public static String Outlet_Outlet_lon;
    public static String Outlet_distance;

    public static String Get_Route_Name;
    public static String Get_Route_ID;
    public static String Get_Dealer_ID;
    public static String Get_Dealer_Name;
    public static String Get_Dealer_Mobile;
    public static String Get_SR_Group_ID;
    public static String item_name_sw;
    public static String item_qty_sw;
    public static String Outlet_name_sw;
    public static String order_level_price = "0";
    public static String Get_Gross;
    public static String Get_D_AMT;
    public static String Get_Net_Payable_Amt;
    public static String Route_ID_get;

    public static String P_T_Price;
    public static String P_Discount1;
    public static String Rate;
    public static Float total_amnt = (float) 0.0;
    public static Float Net_Pable_amonut, Net_Vat, Net_Gst;

    public static EditText EditTextItem_Qty_Ctn, EditTextItem_Qty_Pcs;

    /**
     * Finalize_submit_counter is reset to 0 in onCreate and set to 99 by Finalized. onBackPressed
     * shows the submit reminder only when it equals 99.
     */
    public static int Finalize_submit_counter, submit_counter;
    public static String Update_Item_Qty_pics, Update_Item_Qty_ctn;
    /**
     * Kept equal to the text of tv_Delivery_Date in yyyy-MM-dd form. onCreate and the date
     * listener update both together, and confirm stores this copy, not the view text.
     */
    public static String Delivery_Date;
    public static Float Damage_P_QTY, Damage_T_P_Amt, T_D_Amt, T_P_Amt, P_QTY, T_DF_Amt, T_Promo_D_Amt, NET_PAYABLE_AMOUNT, ALL_T_D_Amt;
    DBHandler db;
    private OrderDaoUAE orderDao;

    SharedPreferences appData;

    ArrayList<OrderInfoLocalDBReport> get_Buy_Item_Order_All_Show;
    ArrayList<OrderInfoLocalDBReport> get_Order_All;
    TableLayout table, table2, tb_header;
    public User user;
    RequestQueue queue;
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    public static TextView  tv_Delivery_Date;
    /**
     * Backs the date picker. It starts at the current moment, so the first picker opens on today
     * even though tomorrow is shown, and afterwards it keeps the last picked date.
     */
    final Calendar myCalendar = Calendar.getInstance();

    public ArrayList<String> Dpo_Code = new ArrayList<String>();
    public ArrayList<String> Dpo_Name = new ArrayList<String>();
    Calendar caln = Calendar.getInstance();
    /**
     * Computed once when the instance is created. The memo folder and the PDF path in ShowPdf_Memo
     * both use it, so both point at the same day's folder for the life of this instance.
     */
    String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    /**
     * Folder for per-day memo PDFs under external storage. onCreate creates it, and ShowPdf_Memo
     * rebuilds the same path to find the outlet code's PDF.
     */
    File myDirectory = new File(Environment.getExternalStorageDirectory(), "MyPRG/"+currDate);
    File myDirectory1 = new File(Environment.getExternalStorageDirectory(), ".Mahmud/");
    int row=0;

    /// Static Location Use ///

    public static boolean locationServicesEnabled(Context context) {
        // Returns false only when both the GPS and network providers report disabled. If either
        // check throws, that provider counts as enabled, so a failing check never triggers the
        // settings prompt by itself.
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e("Exception gps_enabled", "");
            gps_enabled = true;
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e("network_enabled", "Exception network_enabled");
            network_enabled = true;

        }

        if (!gps_enabled && !network_enabled) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_order_item_display);

        // Asks for high-accuracy fixes every minTime milliseconds. The request is only registered
        // later, in onConnected, once the client connects and a location permission is granted.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(minTime); // Update location every second
        mLocationRequest.setFastestInterval(minTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        queue = Volley.newRequestQueue(this);

        // A new instance always starts with a null client, so this always builds one that reports
        // connection events back to this activity.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // The settings prompt does not block, so connect and getGPS below still run while location
        // is off.
        if(!locationServicesEnabled(this)){
            showSettingsAlert();
        }

        mGoogleApiClient.connect();
        // Both strings are cleared so that a static value from an earlier instance is not reused.
        // onCreate ignores getGPS's return value, so outlet_Location stays empty until onStart,
        // onResume or a location update fills it.
        outlet_Location = "";
        outlet_Location_Last = "";
        getGPS();


        // The database handler, order DAO and preferences must exist before the preference reads
        // below and before the confirm path uses them.
        db = DBHandler.open(getApplicationContext());
        orderDao = new OrderDaoUAE(this);
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        user = new User(getApplicationContext());

        btn_Submit_Order = (Button) findViewById(R.id.btnConfirm);
        button_Memo_Show = (Button) findViewById(R.id.btnMemo);
        button_add_more_Item = (Button) findViewById(R.id.btnAddMore);

        tv_Ut_Id = (TextView) findViewById(R.id.tvUtId);
        tv_Ut_Mob = (TextView) findViewById(R.id.tvUtMob);

        p_payable_amnt = (TextView) findViewById(R.id.tvPayableAmount);

        // Edt_Date and tv_Delivery_Date are bound to the same view, tvDeliveryDate.
        Edt_Date = (TextView) findViewById(R.id.tvDeliveryDate);

        gross_amnt = (TextView) findViewById(R.id.tvGrossAmount);
        tv_Delivery_Date = (TextView) findViewById(R.id.tvDeliveryDate);

        Finalize_submit_counter = 0;

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);


        DateFormat date_tim = new SimpleDateFormat("yyyy-MM-dd");

        // Default delivery date is tomorrow
        Calendar cl = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on the last day of a month the
        // default becomes the first day of the next month.
        cl.add(Calendar.DATE, 1);
        String tomorrow = date_tim.format(cl.getTime());

        tv_Delivery_Date.setText(""+tomorrow);

        // Seeds Delivery_Date from the view so it holds a valid date even if the picker is never
        // opened.
        Delivery_Date = tv_Delivery_Date.getText().toString();

        tv_Delivery_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });

        /// btn Click Area

        btn_Submit_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty date opens the picker instead of the confirm dialog. Otherwise the user
                // must still accept the confirm dialog before anything is written.
                if (!validate_Delivery_Date()) {
                    return;
                }
                    show_Confirm_Order();
            }
        });

        button_add_more_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the order form and calls finish, so this screen does not stay on the
                // back stack.
                Intent intent = new Intent(getApplicationContext(), MGOrderFromActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Login_Sr_ID_order = "" + user.getEmpId();

        // Every value falls back to an empty string when its key is absent, so a missing outlet
        // gives empty fields rather than null.
        Check_OGet_Outlet_Id = appData.getString("MG_Check_OutLet_Id", "");
        Check_Outlet_Code = appData.getString("MG_Check_Outlet_Code", "");
        Check_Get_OutLet_Name = appData.getString("MG_Check_Outlet_name", "");
        Check_outlet_mobile = appData.getString("MG_Check_outlet_mobile", "");
        Check_outlet_owner_name = appData.getString("MG_Check_Outlet_Owner_Name", "");
        Check_Outlet_market_name = appData.getString("MG_Check_Outlet_Address", "");

        Get_Route_Name = appData.getString("New_send_Route_Name", "");
        Get_Route_ID = appData.getString("MG_Check_Outlet_Route_Id", "");
        Get_Dealer_ID = appData.getString("MG_D_ID_Send", "");
        Get_Dealer_Name = appData.getString("MG_D_Name_Send", "");
        Get_Dealer_Mobile = appData.getString("MG_Dealer_Mobile_Send", "");
        Get_SR_Group_ID = appData.getString("MG_Check_Outlet_Group_Id", "");

        Check_Outlet_lat = appData.getString("MG_Check_Outlet_lat", "");
        Outlet_Outlet_lon = appData.getString("MG_Check_Outlet_lon", "");
        Outlet_distance = appData.getString("MG_Check_Outlet_distance","");

        // Without an outlet name the confirm button is hidden. That button is the only route to
        // show_Confirm_Order in this class, so no order can be written.
        if (Check_Get_OutLet_Name.equals("")) {
            btn_Submit_Order.setVisibility(View.GONE);
        }

        // mkdirs also creates missing parent folders; its boolean result is not checked.
        if (!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        if (!myDirectory1.exists()) {
            myDirectory1.mkdirs();
        }

        // Wrapping the text setting keeps any failure here from skipping the header table and the
        // memo button setup that follow.
        try{
            tv_Ut_Id.setText(Check_Outlet_Code+"--"+Check_Get_OutLet_Name);
            tv_Ut_Mob.setText("Mob:"+Check_outlet_mobile);

        }catch (Exception e) {
            e.printStackTrace();
        }

        tableheader();
        button_Memo_Show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPdf_Memo();

            }
        });

   }

    /**
     * Only Confirm, the positive button, does anything: it runs get_Order_From_LocalDB. Cancel is
     * the neutral button, and the neutral and negative cases just let the dialog close.
     */
    public void show_Confirm_Order() {
        String serverOrRuntime = "Notification!";
        DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        get_Order_From_LocalDB();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder ad = new AlertDialog.Builder(MGSelectedOrderItemDisplayActivity.this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        TextView textView = new TextView(this);
        textView.setText(""+serverOrRuntime);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(10,10,10,10);
        textView.setBackgroundColor(Color.parseColor("#8ec63f"));
        textView.setTextSize(18);



        TextView textView1 = new TextView(this);
        textView1.setTypeface(Typeface.SERIF);
        textView1.setText("Do You Want to Confirm Order ?");
        textView1.setTextColor(Color.parseColor("#000000"));
        textView1.setPadding(20,20,20,20);
        textView1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        textView1.setTextSize(15);


        linearLayout.addView(textView);
        linearLayout.addView(textView1);

        ad.setView(linearLayout);
        // The labels are parsed as HTML so the button text appears bold.
        ad.setPositiveButton(Html.fromHtml("<b>Confirm<b>"), dl);
        ad.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), dl);
        ad.show();
    }

    /**
     * Walks the enabled providers from last to first and keeps the first non-null last-known fix.
     * outlet_Location_Last is cleared first, so with no fix, or a SecurityException from a missing
     * permission, the method returns an empty string rather than null. For a fix at latitude 1.5
     * and longitude 2.25 it stores and returns "1.5,2.25".
     */
    private String getGPS() {
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);

        outlet_Location_Last = "";

        Location l = null;

        try {

            for (int i = providers.size() - 1; i >= 0; i--) {
                l = lm.getLastKnownLocation(providers.get(i));
                if (l != null) break;
            }

            if (l != null) {
                double[] gps = new double[2];
                gps[0] = l.getLatitude();
                gps[1] = l.getLongitude();
                outlet_Location_Last = gps[0] + "," + gps[1];
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }


        return outlet_Location_Last;
    }

    // get GPS loaction
    @Override
    public void onStart() {
        super.onStart();
        // Takes the cached fix at once so a value exists before the first fused update, then
        // connects the client again after the disconnect in onStop.
        outlet_Location = getGPS();
        mGoogleApiClient.connect();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the connect in onStart; after each reconnect, onConnected registers the
        // location updates again.
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getGPS always leaves outlet_Location_Last as a string, either empty or "lat,lon". The
        // check below therefore always takes its first branch, and outlet_Location ends up equal
        // to the last-known value.
        outlet_Location = getGPS();
        mGoogleApiClient.connect();
        if (outlet_Location_Last != null) {
            outlet_Location = outlet_Location_Last;
        }else{
            outlet_Location="";
        }

    }
    /**
     * No handling here: after a failed connection, outlet_Location keeps whatever getGPS or an
     * earlier update put there.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * A suspended connection is likewise ignored, and the last stored location is kept.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Checks only the GPS provider. locationServicesEnabled also accepts the network provider and
     * counts exceptions as enabled.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps_enabled;
    }

    // for gps
    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only if fine or coarse permission is already granted. No
        // permission request is made in this class, so without one outlet_Location depends on
        // getGPS alone.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fused update replaces outlet_Location in the same "lat,lon" form that getGPS uses;
        // outlet_Location_Last is left unchanged.
        Log.e("gps traking", location.toString());

        outlet_Location = location.getLatitude() + "," + location.getLongitude();
        Log.d("Rs outlet_Location ", outlet_Location);
    }

    public void showSettingsAlert() {
        // The dialog cannot be cancelled and has only the SETTINGS button, so the user leaves it
        // by opening the location settings. The result comes back with request code GPS_REQUEST.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(MGSelectedOrderItemDisplayActivity.this,android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialog.setTitle("GPS SETTINGS");
        alertDialog
                .setMessage("GPS is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("SETTINGS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST);
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void get_Order_From_LocalDB() {

        // Three formats of one instant serve different uses: yyyy-MM-dd selects the lines,
        // yyyyMMdd goes into each ID_Qty, and the full timestamp is stored as the order time on
        // both lines and master.
        Calendar cal = Calendar.getInstance();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format( cal.getTime());
        String currentDate4 = new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
        String currentDate8 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());

        // Lines are fetched by today's date string. An empty list skips the loop but still leads
        // to a master insert with no line rows.
        get_Order_All = db.getOrders(""+currentDate);

        int get_item_count = get_Order_All.size();
        for (int i = 0; i < get_item_count; i++) {


            // Calling toString on a null getter result throws. The confirm then stops part-way,
            // with the rows inserted by earlier iterations already written.
            String Item_ID = get_Order_All.get(i).getP_ID().toString();
            String P_Name = get_Order_All.get(i).getP_Name().toString();
            String Item_Short_Name = get_Order_All.get(i).getP_Item().toString();
            String P_QTY = "" + get_Order_All.get(i).getP_Qty();
            String P_Dis = get_Order_All.get(i).getP_Discount();
            String P_T_Price = get_Order_All.get(i).getP_T_Price();
            String Item_rate = get_Order_All.get(i).getRate();
            String Tag_Item_ID1 = get_Order_All.get(i).getTag_Item_ID();
            String r_Unit = get_Order_All.get(i).getR_Unit();
            String d_Unit = get_Order_All.get(i).getD_Unit();

            String strRepFilename = Long.toString(System.nanoTime());
            String append = strRepFilename;

            // With employee id "7" and quantity "12", ID_Qty starts with "712", followed by the
            // eight yyyyMMdd digits and then the nanoTime digits. There are no separators between
            // the parts.
            String ID_Qty = Login_Sr_ID_order + P_QTY + currentDate4 + append;

            // The item factor is looked up per line by item id and stored with that line's row.
            String Get_Item_factor = db.get_Item_factor(Item_ID);
            // All header fields and the four "0" literals are the same for every line. Only the
            // item fields, ID_Qty and the factor change per iteration.
            db.Insert_Productive_Locally( Login_Sr_ID_order, Get_Dealer_ID, Get_Dealer_Name, Check_OGet_Outlet_Id, Check_Get_OutLet_Name,
                    Check_outlet_mobile, Item_ID, P_Name, Item_Short_Name, P_QTY, P_Dis, Tag_Item_ID1, "0", "0", "0",
                    "0", P_T_Price, currentDate8, r_Unit, d_Unit, Delivery_Date, Get_Route_ID, outlet_Location, Get_SR_Group_ID, Item_rate, order_Unique_ID,
                    ID_Qty,Get_Item_factor);

        }

        // One price list id is read for the whole order and stored on the master record.
        String Get_Price_list_Id = db.get_Item_Price_list_id();

        // The master record is written only after all line rows, with the fixed values "1",
        // "Productive", "1" and "0".
        int insertStatus = orderDao.insertOrderToMaster(order_Unique_ID, Login_Sr_ID_order, Get_Dealer_ID, Get_Dealer_Name,
                "1", Check_OGet_Outlet_Id, Check_Get_OutLet_Name, Check_outlet_mobile, "", "", currentDate8,
                Get_Route_ID,Outlet_distance,outlet_Location, Delivery_Date, Get_SR_Group_ID, "Productive", "1",
                Get_Price_list_Id,"0");

        // insertOrderToMaster returns the new row id, or -1 when the insert fails. A failure shows
        // a message and returns, so no sync runs, the memo order is kept and the screen stays open.
        if (insertStatus != -1) {
            Toast.makeText(getApplicationContext(), "Confirm Order Successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "Confirm Order Failed", Toast.LENGTH_LONG).show();
            return;
        }

        // The "up" sync is triggered only after both inserts have run, so the new rows are already
        // stored when it is requested.
        SyncUtils.TriggerRefresh("up");
        go_list();


    }


    /**
     * Runs only after the lines have been copied and the master inserted, so the memo lines are
     * read before this removes them. finish then closes the screen without returning to the order
     * form.
     */
    void go_list() {
        // delete memo order
        db.delete_Order_Last(Login_Sr_ID_order, Outlet_name_sw);

        finish();

    }

    /**
     * Of the three buttons, only Finalize, the neutral one, acts: it calls Finalized. "Cancel
     * Order" and "Nothing" both just close the dialog.
     */
    public void Finalize_Dialog() {
        String serverOrRuntime = "Finalize Alart!";
        DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:


                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        Finalized();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };
        AlertDialog.Builder ad = new AlertDialog.Builder(MGSelectedOrderItemDisplayActivity.this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        TextView textView = new TextView(this);
        textView.setText(""+serverOrRuntime);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(10,10,10,10);
        textView.setBackgroundColor(Color.parseColor("#f26522"));
        textView.setTextSize(18);



        TextView textView1 = new TextView(this);
        textView1.setTypeface(Typeface.SERIF);
        textView1.setText("Do You Want to Finalize?\n If Finalize,Can Not Edit or Add Anything");
        textView1.setTextColor(Color.parseColor("#000000"));
        textView1.setPadding(20,20,20,20);
        textView1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        textView1.setTextSize(15);


        linearLayout.addView(textView);
        linearLayout.addView(textView1);

        ad.setView(linearLayout);

        ad.setPositiveButton(Html.fromHtml("<b>Cancel Order<b>"), dl);
        ad.setNegativeButton(Html.fromHtml("<b>Nothing<b>"), dl);
        ad.setNeutralButton(Html.fromHtml("<b>Finalize<b>"), dl);
        ad.show();
    }

    void Finalized() {
        // Sets the value 99 that onBackPressed checks, keeps confirm and memo enabled, and
        // disables adding items. It then opens SignatureActivity on top, with this screen still
        // open underneath.
        Finalize_submit_counter = 99;
        submit_counter = 0;
        btn_Submit_Order.setEnabled(true);
        button_add_more_Item.setEnabled(false);
        button_Memo_Show.setEnabled(true);
        Intent intent = new Intent(this,SignatureActivity.class);
        startActivity(intent);

    }

    /// show date picker Dialog
    public void DateDialog() {
        // Opens on myCalendar's date, and the shared listener date below writes the user's choice
        // back.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Updating myCalendar first makes the next picker open on this choice. Calendar months
            // start at 0, so a monthOfYear of 0 is printed as "01".
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "yyyy-MM-dd";
            // Locale.US keeps the digits ASCII whatever the device locale is, so the stored string
            // always has the yyyy-MM-dd shape.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            tv_Delivery_Date.setText(sdf.format(myCalendar.getTime()));
            Delivery_Date = tv_Delivery_Date.getText().toString();

        }
    };

    private boolean validate_Delivery_Date() {
        // The text is trimmed, so whitespace alone counts as empty. For an empty date it sets an
        // error marker, restores the hint and calls performClick, which runs the listener from
        // onCreate and opens the picker.
        String str_email = tv_Delivery_Date.getText().toString().trim();
        if (str_email.isEmpty()) {
            tv_Delivery_Date.setError("");
            tv_Delivery_Date.setHint("Delivery Date");
            tv_Delivery_Date.performClick();
            return false;
        }
        return true;
    }

    /// table start
    private void tableheader()
    {
        // Header cells are created with width 0, so each cell's share of the row width comes from
        // its weight alone.
        tb_header = (TableLayout) findViewById(R.id.header_table);

        TableRow tr_head = new TableRow(this);

        TextView labelSL = new TextView(this);
        labelSL.setText("Code Name");
        labelSL.setTextColor(Color.parseColor("#FFC104"));
        labelSL.setGravity(Gravity.CENTER);
        labelSL.setCompoundDrawablePadding(10);
        TableRow.LayoutParams layoutParams_Labelsl = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_Labelsl.weight =(float)0.30;
        labelSL.setLayoutParams(layoutParams_Labelsl);

        TextView labelRate = new TextView(this);
        labelRate.setText("Rate");
        labelRate.setTextColor(Color.parseColor("#FFC104"));
        labelRate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams layoutParams_labelRate  = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelRate.weight = (float)0.20;
        labelRate.setLayoutParams(layoutParams_labelRate);

        TextView labelCtn = new TextView(this);
        labelCtn.setText("Ctn");
        labelCtn.setTextColor(Color.parseColor("#FFC104"));
        labelCtn.setGravity(Gravity.CENTER);
        TableRow.LayoutParams layoutParams_labelCtn  = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelCtn.weight = (float)0.15;
        labelCtn.setLayoutParams(layoutParams_labelCtn);

        TextView labelPcs = new TextView(this);
        labelPcs.setText("Pcs");
        labelPcs.setTextColor(Color.parseColor("#FFC104"));
        labelPcs.setGravity(Gravity.CENTER);
        TableRow.LayoutParams layoutParams_labelPcs  = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelPcs.weight = (float)0.15;
        labelPcs.setLayoutParams(layoutParams_labelPcs);

        TextView labelTpr = new TextView(this);
        labelTpr.setText("Pr.Ds");
        labelTpr.setTextColor(Color.parseColor("#FFC104"));
        labelTpr.setGravity(Gravity.CENTER);
        TableRow.LayoutParams layoutParams_Labeltpr  = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_Labeltpr.weight = (float)0.10;
        labelTpr.setLayoutParams(layoutParams_Labeltpr);

        TextView labelDf = new TextView(this);
        labelDf.setText("DF.Ds");
        labelDf.setTextColor(Color.parseColor("#FFC104"));
        labelDf.setGravity(Gravity.CENTER);

        TableRow.LayoutParams layoutParams_labelDf  = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelDf.weight = (float)0.10;
        labelDf.setLayoutParams(layoutParams_labelDf);

        TextView labelSp = new TextView(this);
        labelSp.setText("SP.Ds");
        labelSp.setTextColor(Color.parseColor("#FFC104"));
        labelSp.setGravity(Gravity.CENTER);

        TableRow.LayoutParams layoutParams_labelSp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelSp.weight = (float)0.10;
        labelSp.setLayoutParams(layoutParams_labelSp);

        TextView labelExcc = new TextView(this);
        labelExcc.setText("Exc+Vat");
        labelExcc.setTextColor(Color.parseColor("#FFC104"));
        labelExcc.setGravity(Gravity.CENTER);


        TableRow.LayoutParams layoutParams_labelExcc = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelExcc.weight = (float)0.10;
        labelExcc.setLayoutParams(layoutParams_labelExcc);

        TextView labelNet = new TextView(this);
        labelNet.setText("Net.Amt");
        labelNet.setTextColor(Color.parseColor("#FFC104"));
        labelNet.setGravity(Gravity.CENTER);

        TableRow.LayoutParams layoutParams_labelNet = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams_labelNet.weight = (float)0.20;
        labelNet.setLayoutParams(layoutParams_labelNet);

        // Only five cells are added to the row: Code Name 0.30, Rate 0.20, Ctn 0.15, Pcs 0.15 and
        // Net.Amt 0.20. These add up to exactly this weight sum of 1, so the five fill the row.
        tr_head.setWeightSum(1);

        labelSL.setBackgroundResource(R.drawable.header_row_border);
        labelRate.setBackgroundResource(R.drawable.header_row_border);
        labelCtn.setBackgroundResource(R.drawable.header_row_border);
        labelPcs.setBackgroundResource(R.drawable.header_row_border);
        labelTpr.setBackgroundResource(R.drawable.header_row_border);
        labelDf.setBackgroundResource(R.drawable.header_row_border);
        labelSp.setBackgroundResource(R.drawable.header_row_border);
        labelExcc.setBackgroundResource(R.drawable.header_row_border);
        labelNet.setBackgroundResource(R.drawable.header_row_border);
        tr_head.addView(labelSL); // add the column to the table row here

        tr_head.addView(labelRate);// add the column to the table row here

        tr_head.addView(labelCtn);// add the column to the table row here

        tr_head.addView(labelPcs);// add the column to the table row here

        tr_head.addView(labelNet);// add the column to the table row here


        // addView appends, so a second call would add a second header row to header_table.
        tb_header.addView(tr_head);
    }

    //// Show Pdf

    void ShowPdf_Memo() {

        // Rebuilds the same per-day folder as myDirectory and expects a file named after the
        // outlet code; for example, code "A1" gives A1.pdf.
        File root = new File( Environment.getExternalStorageDirectory() + "/MyPRG/"+ currDate + File.separator );

        // getUriForFile needs this authority to match a FileProvider declared by the app, and the
        // folder to be covered by its path configuration. Otherwise it throws
        // IllegalArgumentException, which the catch below does not handle.
        Uri path = FileProvider.getUriForFile(this, "com.norlavex.spro.provider", new File(root + "/"+Check_Outlet_Code+".pdf"));

        Log.e("create pdf uri path==>", ""+path);

        try {

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType( path , "application/pdf");

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The read grant lets the viewer app open the content URI without any storage
            // permission of its own.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles application/pdf. The dialog offers a store
            // page for a PDF reader, and "No, Thanks" simply closes it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("No Application Found For PDF File Read!");
            alertDialogBuilder
                    .setMessage("Download one from Android Market?")
                    .setPositiveButton("Yes, Please",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                    marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                                    startActivity(marketIntent);
                                }
                            })
                    .setNegativeButton("No, Thanks", null);
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the reminder toast appears
        // after Finalized has set the counter to 99.
        super.onBackPressed();
        if(Finalize_submit_counter==99){
            Toast toast=Toast.makeText(getApplicationContext(),"Please Submit Order",Toast.LENGTH_SHORT);
            View view = toast.getView();
            // The default toast view gets a bordered background and is shown in the centre of the
            // screen.
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(view);

            toast.show();
        }
    }

    void goCheck_Out(){
        // Moves to the non-productive screen and closes this one; it is reached only from the
        // Check Out button.
        Intent intent = new Intent(this,MGNonProductiveActivity.class);
        startActivity(intent);
        finish();
    }

    public void show_Check_Out() {
        String serverOrRuntime = "Notification!";
        // The dialog has only a negative button, labelled Check Out, so the positive and neutral
        // cases never fire. Leaving without checking out relies on the dialog's default cancel by
        // back or by an outside touch.
        DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        break;
                    case DialogInterface.BUTTON_NEUTRAL:

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        goCheck_Out();
                        break;
                }
            }
        };
        AlertDialog.Builder ad = new AlertDialog.Builder(MGSelectedOrderItemDisplayActivity.this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        TextView textView = new TextView(this);
        textView.setText(""+serverOrRuntime);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(10,10,10,10);
        textView.setBackgroundColor(Color.parseColor("#8ec63f"));
        textView.setTextSize(18);



        TextView textView1 = new TextView(this);
        textView1.setTypeface(Typeface.SERIF);
        textView1.setText("Do You Want to Check Out ?");
        textView1.setTextColor(Color.parseColor("#000000"));
        textView1.setPadding(20,20,20,20);
        textView1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        textView1.setTextSize(15);


        linearLayout.addView(textView);
        linearLayout.addView(textView1);

        ad.setView(linearLayout);

        ad.setNegativeButton(Html.fromHtml("<b>Check Out<b>"), dl);

        ad.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The Sr_ID item shows the SR id as its title. The menu is built after onCreate has set
        // Login_Sr_ID_order.
        getMenuInflater().inflate(R.menu.mgexit_menu, menu);
        MenuItem item = menu.findItem(R.id.Sr_ID);
        item.setTitle(Login_Sr_ID_order);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ones not listed, so none is passed on to the
        // superclass. Log Out starts the main menu without finishing this activity.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_Check_Out:
                show_Check_Out();
                return true;
            case R.id.action_Log_Out:
                MainMenuActivity.start(this);
                return true;
        }
        return true;
    }

    void goback(){

    }
}
