/*
 * Shows a list of nearby outlets from parallel string lists and colours each row by its visit
 * status from DBHandler. Tapping a row either opens OutletCheckInFragment for an outlet already in
 * the current route or offers to add the outlet to that route. Both paths first save the chosen
 * outlet's details in the App_settings preferences under the same keys. The add path first posts
 * the outlet code to a census import endpoint and saves the returned outlet through DBHandler.
 * Route, group and SR values sit in static fields that every getView call reloads, so click
 * handlers and the request read whatever the latest bind loaded.
 */
package com.norlavex.spro.order.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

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
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.order.Check;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.order.view.OutletCheckInFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every constructor list is indexed by the same row position. getCount follows OutLet_ID, so each
 * other list must be at least as long, or getView throws IndexOutOfBoundsException for the extra
 * rows.
 */
public class CheckOutletAdapterMap extends BaseAdapter {

    private final Context context;

    private final ArrayList<String> OutLet_ID;

    DBHandler db;
    /**
     * These are static, so all instances share them. getView overwrites them from preferences and
     * User on every bind, and the click handler, getParams and the local insert read them later.
     */
    public static String get_send_Route_ID, SR_Group_ID, Day_Name_get, SR_ID;

    /**
     * This is static and is reassigned by every constructor call. All preference reads and writes
     * in this class go through this App_settings file.
     */
    public static SharedPreferences appData;

    public static SharedPreferences.Editor editor1;

    public static int count;
    private final ArrayList<String> Outlet_Code;
    private final ArrayList<String> DealerWise_Outlet_name;
    private final ArrayList<String> Market_Name;
    private final ArrayList<String> Outlet_Mobile;
    private final ArrayList<String> Distance;
    private final ArrayList<String> outlet_offline_online;
    private final ArrayList<String> Outlet_Owner_Name;
    private ArrayList<String> Outlet_Lat;
    private ArrayList<String> Outlet_Lon;
    private ArrayList<String> Order_Type;
    private ArrayList<String> Payment_Type;
    private ArrayList<String> SR_Name;
    private ArrayList<String> SR_Mobile;
    /**
     * This is static, so it only points at the serial TextView of the row bound most recently.
     */
    public static TextView Serial;
    public User user;

    /**
     * A new dialog is created for each census request and is dismissed when a response arrives.
     */
    private ProgressDialog pDialog;

    /**
     * One Volley queue shared by all census requests, created on first use.
     */
    private static RequestQueue requestQueue;


    public CheckOutletAdapterMap(Context context, ArrayList<String> outletID,
                                 ArrayList<String> outlet_Code,
                                 ArrayList<String> Des_Outlet_name,
                                 ArrayList<String> Market_name,
                                 ArrayList<String> Outlet_mobile,
                                 ArrayList<String> Distance,
                                 ArrayList<String> outlet_offline_online,
                                 ArrayList<String> vh_owner_name) {

        this.context = context;
        OutLet_ID = outletID;
        Outlet_Code = outlet_Code;
        DealerWise_Outlet_name = Des_Outlet_name;
        Market_Name = Market_name;
        Outlet_Mobile = Outlet_mobile;

        this.Distance = Distance;
        this.outlet_offline_online = outlet_offline_online;
        Outlet_Owner_Name = vh_owner_name;

        appData = context.getSharedPreferences("App_settings",
                Context.MODE_PRIVATE);
        // The constructor probes for the WhatsApp package once. A NameNotFoundException means the
        // package is absent, and the resulting flag decides whether Calling_Dialog offers the
        // WhatsApp button.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

    }


    @Override
    public int getCount() {
        return OutLet_ID.size();
    }

    @Override
    public Object getItem(int i) {
        return OutLet_ID.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows cannot be told apart by their id.
        return 0;
    }


    /**
     * Its false initializer runs before the constructor body, so the value set by the package
     * probe in the constructor is the one that stays.
     */
    boolean app_installed = false;


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused and a new one is inflated only when none is passed in. Every
        // text and background below is set on each call, so a reused row is fully rebound and
        // keeps nothing from its earlier position.
        View rowView = view;
        if (rowView == null) {
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.listitemcheckoutletmap, parent, false);

        }


        // The database handle and User are fetched again on every bind, and this refreshes the
        // shared static route, group and SR values.
        db = DBHandler.open(context);
        user = new User(context);
        get_send_Route_ID = appData.getString("New_send_Route_ID", "");
        SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
        // Adding the value to an empty string turns the employee id into text for the request
        // parameters.
        SR_ID = "" + user.getEmpId();

        LinearLayout llv = (LinearLayout) rowView.findViewById(R.id.List_layout);

        TextView tv_outlet_name = (TextView) rowView.findViewById(R.id.text1);
        TextView tv_market_name = (TextView) rowView.findViewById(R.id.text1_owner);
        TextView mobile_number = (TextView) rowView.findViewById(R.id.text);
        TextView time_over = (TextView) rowView.findViewById(R.id.text10);
        ImageView Call = (ImageView) rowView.findViewById(R.id.icon);

        Serial = (TextView) rowView.findViewById(R.id.Tv_Serial);


        String strNewOutlet_ID = OutLet_ID.get(position);


        // The code and name are joined with a dash, so code "A12" and name "Shop" display as "A12
        // - Shop".
        String strOutlet_Name = Outlet_Code.get(position) + " - " + DealerWise_Outlet_name.get(position);
        String strMarket_Name = Market_Name.get(position);
        String strMobileNo = Outlet_Mobile.get(position);

        // Despite its name, this holds the distance for the row. It is final so the click listener
        // can pass it on, and a value of 250 shows as "250 Meter".
        final String strMRP = Distance.get(position);

        String strClick = outlet_offline_online.get(position);

        String str_outlet_owner_name = Outlet_Owner_Name.get(position);

        final String outlet_code = Outlet_Code.get(position);


        tv_outlet_name.setText(strOutlet_Name);
        tv_market_name.setText("Address:" + strMarket_Name + "\nOwner:" + str_outlet_owner_name);
        Call.setBackgroundResource(R.drawable.call_ic);
        mobile_number.setText(strMobileNo);
        time_over.setText(strMRP + " " + "Meter");

        // The serial is 1-based, so position 0 shows "1". It starts red, and only the Productive
        // case changes it.
        Serial.setText("" + (position + 1));
        Serial.setTextColor(Color.RED);
        Serial.setTextSize(18);

        Log.i("Rs SS get_send_Route_ID ", get_send_Route_ID);
        db.get_Visited_Data(strNewOutlet_ID);
        // The status string is compared exactly and is case-sensitive. Productive gives a green
        // serial and a light green row, Non_Productive gives a lemonchiffon row, and any other
        // value, including an empty one, gives darksalmon.
        String outlet_status = db.get_Visited(strNewOutlet_ID);
        Log.i("Rs SS Outlet_Id ", strNewOutlet_ID + "----Visited  " + outlet_status);

        if (outlet_status.equals("Productive")) {
            Serial.setTextColor(Color.GREEN);
            llv.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
        } else if (outlet_status.equals("Non_Productive")) {
            llv.setBackgroundColor(context.getResources().getColor(R.color.lemonchiffon));

        } else {
            llv.setBackgroundColor(context.getResources().getColor(R.color.darksalmon));
        }


        // This check runs after the status colouring, so a value of "2" always ends up powderblue
        // whatever the visit status. The serial text then takes the same colour as its background.
        if (strClick.equals("2")) {
            Serial.setTextColor(context.getResources().getColor(R.color.powderblue));
            llv.setBackgroundColor(context.getResources().getColor(R.color.powderblue));
        }

        // Route membership is looked up at click time, not at bind time. It uses the static route
        // id from the latest bind together with this row's outlet code.
        llv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = db.CheckOutletInRoute(get_send_Route_ID, outlet_code);

                Log.i("Rs CheckOutletInRoute ", status + "---" + get_send_Route_ID + "---" + outlet_code);


                // Only a result of "1" counts as in the route, compared without regard to case.
                // Any other result, such as "0", opens the dialog asking whether to add the
                // outlet.
                if (status.equalsIgnoreCase("1")) {


                    // The lookup uses the outlet code rather than the outlet id, and the displayed
                    // distance is passed along so it can be stored.
                    getOutletAllInfo(outlet_code, strMRP);


                } else {
                    Check_Outlet_Dialog(outlet_code);
                }

            }

        });


        return rowView;


    }

    /**
     * The dialog offers a direct SIM call, a WhatsApp chat when the package probe succeeded, or
     * "Nothing". The mobile number is trimmed before it is used in either intent.
     */
    public void Calling_Dialog(final String outlet_mobile) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        String po = "tel:" + outlet_mobile.trim();
                        Intent phone = new Intent(Intent.ACTION_CALL);
                        phone.setData(Uri.parse(po));

                        // If CALL_PHONE has not been granted, the handler returns without starting
                        // the call, and the dialog closes as its buttons do.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            return;

                        } else {
                            context.startActivity(phone);

                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        // An explicit component opens the WhatsApp Conversation activity directly,
                        // and the "jid" extra selects the contact.
                        Intent sendIntent = new Intent("android.intent.action.MAIN");

                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));


                        // After stripping, a 10-digit number such as 1712345678 gets "880" in
                        // front and becomes 8801712345678. An 11-digit number such as 01712345678
                        // gets "88" and also becomes 8801712345678. Any other length, such as
                        // +880-1712345678 which strips to 13 digits, is passed on unchanged.
                        String number = outlet_mobile.trim().replace("-", "").replace("+", ""); // the phone number without '-' or '+'

                        // prepend the country code when it is missing
                        if (number.length() == 10) {
                            number = "880" + number;
                        } else if (number.length() == 11) {
                            number = "88" + number;
                        }


                        sendIntent.putExtra("jid", number + "@s.whatsapp.net"); //phone number without "+" prefix

                        context.startActivity(sendIntent);

                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        //layout Dynamic
        LinearLayout llv = new LinearLayout(context);
        llv.setOrientation(LinearLayout.VERTICAL);

        //TextView For AlartBox Title
        TextView em_id = new TextView(context);
        em_id.setText("Calling Option Alart!");
        em_id.setGravity(Gravity.CENTER);
        em_id.setCompoundDrawablePadding(20);
        em_id.setTextColor(Color.parseColor("#FFFFFF"));
        em_id.setPadding(10, 10, 10, 10);
        em_id.setBackgroundColor(Color.parseColor("#f26522"));
        em_id.setTextSize(18);

        //TextView for AlartBox Title Message
        TextView tv = new TextView(context);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("Please choose your calling option");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);

        llv.addView(em_id);
        llv.addView(tv);

        builder.setView(llv);

        // The positive button exists only when the package probe succeeded. The negative button
        // only closes the dialog, and the neutral button places the SIM call.
        if (app_installed) {
            builder.setPositiveButton(Html.fromHtml("<b>What's App<b>"), dialogClickListener);
            builder.setNegativeButton(Html.fromHtml("<b>Nothing<b>"), dialogClickListener);
            builder.setNeutralButton(Html.fromHtml("<b>Sim Call<b>"), dialogClickListener);
        } else {
            builder.setNegativeButton(Html.fromHtml("<b>Nothing<b>"), dialogClickListener);
            builder.setNeutralButton(Html.fromHtml("<b>Sim Call<b>"), dialogClickListener);
        }
        builder.show();

    }


    ArrayList<OrderInfoLocalDBReport> get_Item_Order_All_Show;

    /**
     * Despite its name, strClick receives the outlet code from the row click. Each record returned
     * by get_outlet_info is written and committed in turn, so when there are several records the
     * last one's values stay. If the lookup returns nothing, the click does nothing: no
     * preferences are written and no screen opens.
     */
    void getOutletAllInfo(String strClick, String distance) {

        get_Item_Order_All_Show =
                db.get_outlet_info(strClick);

        int SIZE = get_Item_Order_All_Show.size();
        if (SIZE > 0) {
            for (int i = 0; i < SIZE; i++) {
                String outlet_id = get_Item_Order_All_Show.get(i).getOutletId();
                String outlet_code = get_Item_Order_All_Show.get(i).getOutlet_Code();
                String out_name = get_Item_Order_All_Show.get(i).getOutletName();
                String owner_name = get_Item_Order_All_Show.get(i).getOwner_Name();
                String outlet_mobile = get_Item_Order_All_Show.get(i).getOutLet_Mobile_Number();

                String outlet_address = get_Item_Order_All_Show.get(i).getOutlet_Address();
                String outlet_lat = get_Item_Order_All_Show.get(i).getLat();
                String outlet_lon = get_Item_Order_All_Show.get(i).getLon();

                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Check_OutLet_Id", outlet_id);
                editor.putString("Check_Outlet_Code", outlet_code);
                editor.putString("Check_Outlet_name", out_name);
                editor.putString("Check_Outlet_Owner_Name", owner_name);
                editor.putString("Check_Outlet_market_name", outlet_address);
                editor.putString("Check_outlet_mobile", outlet_mobile);

                editor.putString("Check_Outlet_lat", outlet_lat);
                // Latitude uses a Check_ key, but longitude and distance use Outlet_ keys. The
                // census import writes exactly the same keys, so both paths must change together.
                editor.putString("Outlet_Outlet_lon", outlet_lon);
                editor.putString("Outlet_Outlet_distance", distance);


                // commit() writes synchronously, so the values are stored before
                // OutletCheckInFragment is started below.
                editor.commit();
            }

            Intent intent = new Intent(context, OutletCheckInFragment.class);
            context.startActivity(intent);
        }
    }


    /**
     * This dialog is shown from Check_Outlet_Dialog when Check reports no internet connection. It
     * cannot be cancelled and has a single button whose empty listener only closes it.
     */
    private void Dialog_Net() {

        DialogInterface.OnClickListener dialogClickListener1 = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);

        builder.setCancelable(false);

        //layout Dynamic
        LinearLayout llv = new LinearLayout(context);
        llv.setOrientation(LinearLayout.VERTICAL);

        //TextView For AlartBox Title
        TextView em_id = new TextView(context);
        em_id.setText("সতর্কতা বার্তা!");
        em_id.setGravity(Gravity.CENTER);
        em_id.setCompoundDrawablePadding(20);
        em_id.setTextColor(Color.parseColor("#FFFFFF"));
        em_id.setPadding(20, 10, 10, 10);
        em_id.setBackgroundColor(Color.parseColor("#8ec63f"));
        em_id.setTextSize(22);

        //TextView for AlartBox Title Message
        TextView tv = new TextView(context);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("আপনার কোনও ইন্টারনেট সংযোগ নেই !!!!\nরুটে আউটলেট সেট করার জন্য ইন্টারনেট সংযোগ প্রয়োজন");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);

        llv.addView(em_id);
        llv.addView(tv);

        builder.setView(llv);
        builder.setPositiveButton(Html.fromHtml("<b>ঠিক আছে<b>"), dialogClickListener1);

        builder.show();

    }

    /**
     * The request posts the outlet code with the SR, route and country values and shows a progress
     * dialog while it waits. A success response is stored both in DBHandler and in preferences,
     * and then go_list opens the check-in screen.
     */
    public void Server_Result_OutLet_From_Census(final String outlet_code) {

        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        // The shared Volley queue is created on the first call and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        RequestQueue queue = requestQueue;


        StringRequest request = new StringRequest(
                Request.Method.POST,
                user.appCountry.getAppUrl() + "api/orderModuleData/censusOutletImport",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        Log.d("Rs Add_Outlet_Into_Current_Route", response);

                        try {


                            // The progress dialog is dismissed before parsing, so it closes even
                            // when the JSON below fails to parse.
                            pDialog.dismiss();


                            JSONObject response_json = new JSONObject(response);


                            int status = 0;

                            // getInt and getString throw if "success" or "message" is missing or
                            // "success" is not a number. The catch below then only logs the
                            // exception and shows no toast.
                            status = response_json.getInt("success");
                            String message = response_json.getString("message");

                            String Outlet_ID, Outlet_Code, Outlet_Name, Outlet_Address,
                                    Contact_Name, Mobile_No, outlet_serial, geo_lat, geo_lon;

                            // Only status 1 stores the outlet and opens the next screen. Status 10
                            // and status 0 only show the server message, and any other status
                            // shows nothing.
                            if (status == 1) {

                                        Outlet_ID = response_json.getString("Outlet_ID");
                                        Outlet_Code = response_json.getString("Outlet_Code");
                                        Outlet_Name = response_json.getString("Outlet_Name");
                                        Outlet_Address = response_json.getString("Outlet_Address");
                                        Contact_Name = response_json.getString("Owner_Name");
                                        Mobile_No = response_json.getString("Mobile_No");
                                        outlet_serial = response_json.getString("outlet_serial");
                                        geo_lat = response_json.getString("geo_lat");
                                        geo_lon = response_json.getString("geo_lon");

                                        // The returned value is only logged. Here the route comes
                                        // from the static route id and the group from the static
                                        // SR_Group_ID.
                                        int ii = db.Insert_Outlet_In_Route(Outlet_ID, get_send_Route_ID,
                                                Outlet_ID, Outlet_Name, Contact_Name,
                                                SR_Group_ID, Mobile_No, Outlet_Address, Outlet_Code, outlet_serial,
                                                geo_lat, geo_lon);


                                        Log.d("Rs ii", ii + "");


                                        SharedPreferences.Editor editor = appData.edit();
                                        editor.putString("Check_OutLet_Id", Outlet_ID);
                                        editor.putString("Check_Outlet_Code", Outlet_Code);
                                        editor.putString("Check_Outlet_name", Outlet_Name);
                                        editor.putString("Check_Outlet_Owner_Name", Contact_Name);
                                        editor.putString("Check_Outlet_market_name", Outlet_Address);
                                        editor.putString("Check_outlet_mobile", Mobile_No);
                                        editor.putString("Check_Outlet_lat", geo_lat);
                                        editor.putString("Outlet_Outlet_lon", geo_lon);
                                        // The distance is stored as "0" because this path has no
                                        // distance measured for the newly imported outlet.
                                        editor.putString("Outlet_Outlet_distance", "0");

                                        editor.commit();

                                Toast toast = Toast.makeText(context,
                                        message,
                                        Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setBackgroundResource(R.drawable.textinputborder);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                                go_list();
                            } else if (status == 10) {
                                Toast toast = Toast.makeText(context,
                                        message,
                                        Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setBackgroundResource(R.drawable.textinputborder);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                            } else if (status == 0) {

                                Toast toast = Toast.makeText(context,
                                        message,
                                        Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setBackgroundResource(R.drawable.textinputborder);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                            }


                        } catch (Exception e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or server error is logged, the progress dialog is closed and the user
                // is told the request failed.
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(context, "Request failed, please try again", Toast.LENGTH_LONG).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("up_emp_id", SR_ID);
                params.put("route_id", get_send_Route_ID);
                params.put("site_code", outlet_code);
                params.put("country_id", user.getCountryId() + "");

                Log.d("Rs params", params.toString());
                return params;
            }


        };

        // Each attempt may wait 35000 ms. DefaultRetryPolicy retries up to its default count and
        // grows the timeout by its backoff multiplier on each retry.
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        queue.add(request);

    }


    /**
     * This opens the check-in screen after a successful import. The screen reads nothing passed
     * here, because the outlet's details were already committed to preferences.
     */
    void go_list() {

        Intent intent = new Intent(context, OutletCheckInFragment.class);
        context.startActivity(intent);
    }

    /**
     * Despite its name, outletId receives the outlet code from the row click. The positive button
     * checks connectivity first: with no connection it shows Dialog_Net, and otherwise it sends
     * the census import. The neutral button only closes the dialog, and the negative case is never
     * reached because no negative button is set.
     */
    private void Check_Outlet_Dialog(final String outletId) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Check check = new Check(context);
                        if (!check.isConnectedToInternet()) {
                            Dialog_Net();
                        } else {
                            Server_Result_OutLet_From_Census(outletId);

                        }


                        break;

                    case DialogInterface.BUTTON_NEUTRAL:

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);

        // The dialog cannot be cancelled, so the user has to pick one of its buttons.
        builder.setCancelable(false);

        //layout Dynamic
        LinearLayout llv = new LinearLayout(context);
        llv.setOrientation(LinearLayout.VERTICAL);

        //TextView For AlartBox Title
        TextView em_id = new TextView(context);
        em_id.setText("সতর্কতা বার্তা!");
        em_id.setGravity(Gravity.CENTER);
        em_id.setCompoundDrawablePadding(20);
        em_id.setTextColor(Color.parseColor("#FFFFFF"));
        em_id.setPadding(20, 10, 10, 10);
        em_id.setBackgroundColor(Color.parseColor("#ff0000"));
        em_id.setTextSize(22);

        //TextView for AlartBox Title Message
        TextView tv = new TextView(context);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("\nএই আউটলেটটি আপনার রুটে যুক্ত হয়নি\nআপনি কি এটি আপনার রুটে যুক্ত করতে চান?");
        // The buttons can be added before the message text is styled, because nothing is displayed
        // until show() is called at the end.
        builder.setPositiveButton(Html.fromHtml("<b>হ্যাঁ<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>না<b>"), dialogClickListener);

        //layout Design
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);

        llv.addView(em_id);
        llv.addView(tv);

        builder.setView(llv);

        //Default Alert Dialog show
        builder.show();
    }
}
