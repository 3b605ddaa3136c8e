/*
 * Handles one scanned outlet code. onCreate reads the stored Send_sr_id, looks up its group and
 * today's route, and then shows a yes/no dialog for the code. The neutral button closes the
 * screen. The positive button either shows a connectivity dialog or posts the code to the
 * MGCensusOutletScan endpoint. On success the returned outlet is inserted into the local route
 * table, and its fields are written to the App_settings MG_Check_* keys before
 * MGCheckInMainActivity starts. The static SR_ID, SR_Group_ID and get_send_Route_ID are filled in
 * onCreate and later read by the request parameters and the response callback.
 */
package com.norlavex.spro.orderManagersModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.norlavex.spro.common.utility.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static fields are shared by every instance and outlive finish(), so each new instance must
 * overwrite them in onCreate before any request is sent.
 */
public class MGQRCodeCheckinActivity extends AppCompatActivity {
    public static String SR_ID, SR_Group_ID, ou_id;
    DBHandler db;
    SharedPreferences appData;
    public User user;
    /**
     * The route chosen for today's weekday; it is sent as route_id and stored with the inserted
     * outlet and in MG_Check_Outlet_Route_Id.
     */
    public static String get_send_Route_ID;
    /**
     * Shown while the request is pending and dismissed as the first step of onResponse.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgqrcode_checkin);
        user = new User(getApplicationContext());
        // The same preferences file that SrOutletListAdapter reads and writes, so the MG_Check_*
        // keys written here are shared with that path.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        db = DBHandler.open(getApplicationContext());

        Calendar calendar1 = Calendar.getInstance();
        Date da = calendar1.getTime();

        // "EEEE" with Locale.ENGLISH gives the full English weekday name whatever the device
        // language, e.g. a Wednesday yields "Wednesday", which is the key passed to
        // Get_ToDay_Route_ID.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String Day_Name_get = sdf.format(da.getTime());

        // Falls back to an empty string when Send_sr_id was never saved; that empty value is then
        // used for the group lookup and sent as up_emp_id.
        SR_ID = appData.getString("Send_sr_id", "");
        SR_Group_ID = db.Get_Group_ID(SR_ID + "");

        get_send_Route_ID = db.Get_ToDay_Route_ID(Day_Name_get);

        Intent intent = getIntent();
        // The scanned code from the launching intent; it is carried unchanged into the dialog
        // listener and then into site_code.
        String Scan_Result = intent.getStringExtra("Outlet_Code");

        // The dialog opens at once, so the user's button choice drives everything else this screen
        // does.
        Check_Outlet_Dialog(Scan_Result);
    }

    /**
     * Modal notice used when there is no connection at tap time. Its button listener is empty, so
     * pressing it only dismisses the dialog and the activity is not finished.
     */
    private void Dialog_Net() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        };
        AlertDialog.Builder ad = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // Non-cancelable, so back presses and outside taps do not close it; only the button does.
        ad.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final TextView textView = new TextView(this);
        // set the text in the CharSequence
        textView.setText("\u09b8\u09a4\u09b0\u09cd\u0995\u09a4\u09be \u09ac\u09be\u09b0\u09cd\u09a4\u09be!");
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        //Change text Color
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        //Change TextView Padding
        textView.setPadding(20, 10, 10, 10);
        //Change TextView Background Color
        textView.setBackgroundColor(Color.parseColor("#8ec63f"));
        //Increase/ Change text Size
        textView.setTextSize(22);

        final TextView textView1 = new TextView(this);
        // set the text in the CharSequence
        textView1.setTypeface(Typeface.SERIF);
        textView1.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u0993 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987 !!!!\n\u09b0\u09c1\u099f\u09c7 \u0986\u0989\u099f\u09b2\u09c7\u099f \u09b8\u09c7\u099f \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
        //Change text Color
        textView1.setTextColor(Color.parseColor("#000000"));
        //Change TextView Padding
        textView1.setPadding(20, 20, 20, 20);
        //Change TextView Background Color
        textView1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        //Increase/ Change text Size
        textView1.setTextSize(15);

        // add TextView to the linearLayout
        linearLayout.addView(textView);

        linearLayout.addView(textView1);
        // set the customView to be the LinearLayout
        ad.setView(linearLayout);

        // Html.fromHtml renders the button label in bold.
        ad.setPositiveButton(Html.fromHtml("<b>\u09a0\u09bf\u0995 \u0986\u099b\u09c7<b>"), dialogClickListener);
        // show dialog
        ad.show();

    }

    /**
     * Outlet_Code is final so the anonymous listener can capture it for the server call.
     * AlertDialog dismisses itself after any button, so each branch only decides what happens
     * next.
     */
    private void Check_Outlet_Dialog(final String Outlet_Code) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        go_list();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        // Connectivity is checked when the button is pressed, not in onCreate, so
                        // the state at the moment of choosing is what counts.
                        if (!user.isConnectedToInternet()) {
                            Dialog_Net();
                        } else {
                            Server_Result_OutLet_From_Census(Outlet_Code);
                        }
                        break;
                }
            }
        };
        AlertDialog.Builder ad = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        ad.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final TextView textView = new TextView(this);
        // set the text in the CharSequence
        textView.setText("\u09b8\u09a4\u09b0\u09cd\u0995\u09a4\u09be \u09ac\u09be\u09b0\u09cd\u09a4\u09be!");
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        //Change text Color
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        //Change TextView Padding
        textView.setPadding(20, 10, 10, 10);
        //Change TextView Background Color
        textView.setBackgroundColor(Color.parseColor("#ff0000"));
        //Increase/ Change text Size
        textView.setTextSize(22);

        final TextView textView1 = new TextView(this);
        // set the text in the CharSequence
        textView1.setTypeface(Typeface.SERIF);
        textView1.setText("\n\u098f\u0987 \u0986\u0989\u099f\u09b2\u09c7\u099f\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09c1\u099f\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u09b9\u09af\u09bc\u09a8\u09bf\n\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09c1\u099f\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?");
        // Buttons may be registered before the text views are styled, because nothing is built
        // until show() is called.
        ad.setPositiveButton(Html.fromHtml("<b>\u09b9\u09cd\u09af\u09be\u0981<b>"), dialogClickListener);
        ad.setNeutralButton(Html.fromHtml("<b>\u09a8\u09be<b>"), dialogClickListener);
        //Change text Color
        textView1.setTextColor(Color.parseColor("#000000"));
        //Change TextView Padding
        textView1.setPadding(20, 20, 20, 20);
        //Change TextView Background Color
        textView1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        //Increase/ Change text Size
        textView1.setTextSize(15);

        // add TextView to the linearLayout
        linearLayout.addView(textView);

        linearLayout.addView(textView1);


        // set the customView to be the LinearLayout
        ad.setView(linearLayout);

        ad.show();
    }

    /**
     * Posts the outlet code as form parameters and parses a JSON reply that has integer success
     * and string message fields.
     */
    public void Server_Result_OutLet_From_Census(final String Outlet_Code_QR) {
        pDialog = new ProgressDialog(MGQRCodeCheckinActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        // Cancelable, so back closes the progress dialog, but the queued request keeps running and
        // its callback still fires.
        pDialog.show();

        // A new request queue is created on every call.
        final RequestQueue queue = Volley.newRequestQueue(MGQRCodeCheckinActivity.this);
        String Url_Site = user.appCountry.getAppUrl() + "api/v2/ManagersOrderModuleData/MGCensusOutletScan";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url_Site, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                queue.stop();
                Log.d("Rs Add_Outlet_Into_Current_Route", response);
                try {
                    // Dismissing before parsing means a malformed reply that throws below still
                    // clears the progress dialog.
                    pDialog.dismiss();
                    JSONObject jObj = new JSONObject(response);
                    // getInt and getString throw when a key is missing, which jumps to the catch
                    // and leaves the activity open.
                    int success = jObj.getInt("success");
                    String message = jObj.getString("message");
                    // Only 1 and 0 are handled; any other success value shows nothing and keeps
                    // the screen open.
                    if (success == 1) {
                        String Outlet_ID = jObj.getString("Outlet_ID");
                        String Outlet_Code = jObj.getString("Outlet_Code");
                        String Outlet_name = jObj.getString("Outlet_Name");
                        String Outlet_Address = jObj.getString("Outlet_Address");
                        String Owner_Name = jObj.getString("Owner_Name");
                        String Outlet_mobile = jObj.getString("Mobile_No");
                        String Outlet_Serial = jObj.getString("outlet_serial");
                        String Outlet_Lat = jObj.getString("geo_lat");
                        String Outlet_Lon = jObj.getString("geo_lon");

                        // Outlet_ID is passed in both the first and third positions. The insert
                        // result is only logged, so a failed insert does not stop the flow.
                        Log.d("Rs ii", "" + db.Insert_Outlet_In_Route(Outlet_ID, get_send_Route_ID, Outlet_ID, Outlet_name, Owner_Name, SR_Group_ID,
                                Outlet_mobile, Outlet_Address, Outlet_Code, Outlet_Serial, Outlet_Lat, Outlet_Lon));
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        View toastView = toast.getView();
                        if (toastView != null) {
                            toastView.setBackgroundResource(R.drawable.textinputborder);
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        if (toastView != null) {
                            toast.setView(toastView);
                        }
                        toast.show();
                        // The same MG_Check_* keys that the adapter's row click writes, so either
                        // path leaves an identical selection. Distance is fixed to "0" here.
                        // commit() writes synchronously, so the values are stored before go_list1
                        // starts the next activity.
                        SharedPreferences.Editor editor1 = appData.edit();
                        editor1.putString("MG_Check_OutLet_Id", Outlet_ID);
                        editor1.putString("MG_Check_Outlet_Code", Outlet_Code);
                        editor1.putString("MG_Check_Outlet_name", Outlet_name);
                        editor1.putString("MG_Check_Outlet_Owner_Name", Owner_Name);
                        editor1.putString("MG_Check_Outlet_Address", Outlet_Address);
                        editor1.putString("MG_Check_outlet_mobile", Outlet_mobile);
                        editor1.putString("MG_Check_Outlet_lat", Outlet_Lat);
                        editor1.putString("MG_Check_Outlet_lon", Outlet_Lon);
                        editor1.putString("MG_Check_Outlet_distance", "0");
                        editor1.putString("MG_Check_Outlet_Route_Id", get_send_Route_ID);
                        editor1.putString("MG_Check_Outlet_Group_Id", SR_Group_ID);
                        editor1.commit();
                        go_list1();
                    } else if (success == 0) {
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        View toastView = toast.getView();
                        if (toastView != null) {
                            toastView.setBackgroundResource(R.drawable.textinputborder);
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        if (toastView != null) {
                            toast.setView(toastView);
                        }
                        toast.show();
                        // On a reported failure the message is toasted and the screen closes,
                        // returning to whatever launched it.
                        MGQRCodeCheckinActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Parsing problems are only logged; no message is shown to the user.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts are logged, the progress dialog is dismissed, a
                // message is shown and the screen closes.
                queue.stop();
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Request failed, please try again", Toast.LENGTH_LONG).show();
                MGQRCodeCheckinActivity.this.finish();
            }
        }) {
            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // For a POST, Volley form-encodes these pairs into the request body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("up_emp_id", SR_ID);
                params.put("route_id", get_send_Route_ID);
                params.put("site_code", Outlet_Code_QR);
                params.put("country_id", "" + user.getCountryId());
                Log.d("Rs params", params.toString());
                return params;
            }

        };
        // The timeout starts at 35000 ms with one retry and backoff multiplier 1.0. Volley grows
        // the timeout by timeout×multiplier per retry, so the retry waits 70000 ms, for about 105
        // s in the worst case.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(stringRequest);
    }


    /**
     * Finishing after starting the next activity removes this screen from the back stack, so back
     * from MGCheckInMainActivity does not return here.
     */
    void go_list1() {
        Intent intent = new Intent(getApplicationContext(), MGCheckInMainActivity.class);
        startActivity(intent);
        MGQRCodeCheckinActivity.this.finish();
    }

    /**
     * Closes the screen without sending anything or changing stored selection.
     */
    void go_list() {
        MGQRCodeCheckinActivity.this.finish();
    }


}
