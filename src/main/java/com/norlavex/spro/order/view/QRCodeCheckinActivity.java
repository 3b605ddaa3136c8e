/*
 * Shows a single prompt asking whether to add the outlet named by the launching Intent, then
 * either imports it from the server or closes. On confirmation, addOutletToServer posts the outlet
 * code together with the user's employee, route and country ids. On a success response it builds
 * an Outlet, inserts it through OrderDao, copies the same fields into the "App_settings"
 * preferences under Check_* style keys, and finishes. Every exit path ends in finish(), so the
 * activity never stays on screen after the dialog is answered, unless the device is offline or the
 * server reports failure.
 */
package com.norlavex.spro.order.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.orderUAE.model.Outlet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QRCodeCheckinActivity extends AppCompatActivity {

    /**
     * Local store that receives the imported outlet; it is created in onCreate before any dialog
     * result can reach addOutletToServer.
     */
    private OrderDao orderDao;

    /**
     * The "App_settings" preferences. onCreate reads the SR group and route values from them, and
     * a successful import writes the checked-in outlet into them.
     */
    SharedPreferences appData;
    /**
     * Static, so the values read in onCreate stay reachable from other classes through the class
     * itself, independent of any instance.
     */
    public static String SR_Group_ID;
    public static String get_send_Route_ID;
    public static String ou_id;

    public User user;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_checkin);
        orderDao = new OrderDao(QRCodeCheckinActivity.this);
        user = User.getInstance();

        // Mode 0 is MODE_PRIVATE. Missing keys come back as "", never null.
        appData = getSharedPreferences("App_settings", 0);
        SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
        get_send_Route_ID = appData.getString("New_send_Route_ID", "");

        // Outlet_Code is forwarded unchanged as the site_code request parameter. Comes_From only
        // chooses which close method runs.
        Intent intent = getIntent();
        String getOutletCode = intent.getStringExtra("Outlet_Code");
        String getComesFrom = intent.getStringExtra("Comes_From");

        // The layout has no interactive flow of its own; the dialog result drives everything that
        // follows.
        showOutletDialog(getOutletCode, getComesFrom);


    }

    private void showOutletDialog(String getOutletCode, String getComesFrom) {
        DialogManager.build(this)
                .setTitle("Information")
                .setContent("This outlet is not included. Do you want to include?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(anInt -> {
                    // Result 1 starts the import and result 2 closes the screen. Any other value
                    // does nothing and leaves the activity open.
                    switch (anInt) {
                        case 1:
                            // When offline, the settings dialog is shown instead and the activity
                            // stays open, so the user can reconnect without the outlet being lost.
                            if (!user.isConnectedToInternet()) {
                                DialogManager.build(QRCodeCheckinActivity.this).showSettingsDialog();
                                return;
                            }
                            addOutletToServer(getOutletCode);

                            break;
                        case 2:
                            // The comparison ignores case, so "qrsearch" and "QRSearch" both take
                            // the first branch. Both branches currently just finish the activity.
                            if (getComesFrom.equalsIgnoreCase("QRSearch")) {
                                go_list2();
                            } else {
                                go_list();
                            }
                            break;
                    }
                });
    }

    /**
     * Posts outlet_code to censusOutletImport and handles the JSON reply asynchronously. The
     * method is public and checks connectivity itself, so it is guarded even when called from
     * outside the dialog.
     */
    public void addOutletToServer(String outlet_code) {

        if (!Utils.isConnectedToInternet(this)) {
            Utils.showToast(QRCodeCheckinActivity.this, "Please connect to internet first");
            return;
        }

        // Shown before queueing; both the response listener and the error listener hide it.
        DialogManager.showProgressDialog(QRCodeCheckinActivity.this);

        // A new RequestQueue is created on every call rather than being shared between calls, and
        // is stopped once the reply or error has been delivered.
        RequestQueue queue = Volley.newRequestQueue(QRCodeCheckinActivity.this);
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/orderModuleData/censusOutletImport",
                response -> {
                    // Hidden before parsing, so a malformed reply cannot leave the progress dialog
                    // on screen.
                    DialogManager.hideProgressDialog();
                    queue.stop();
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Only success == 1 counts as imported. Any other number shows the server
                        // message and keeps the activity open.
                        int respond = jsonObject.getInt("success");
                        String message = jsonObject.getString("message");

                        if (respond == 1) {

                            // getString throws if a key is absent. Control then jumps to the catch
                            // below before the DAO or preferences are touched, so a partial outlet
                            // is never stored.
                            String Outlet_ID = jsonObject.getString("Outlet_ID");
                            String Outlet_Code = jsonObject.getString("Outlet_Code");
                            String Outlet_Name = jsonObject.getString("Outlet_Name");
                            String Outlet_Address = jsonObject.getString("Outlet_Address");
                            String Owner_Name = jsonObject.getString("Owner_Name");
                            String Mobile_No = jsonObject.getString("Mobile_No");
                            String outlet_serial = jsonObject.getString("outlet_serial");
                            String geo_lat = jsonObject.getString("geo_lat");
                            String geo_lon = jsonObject.getString("geo_lon");

                            // The typed copy goes through the Utils getters, which parse Outlet_ID
                            // as an int and the coordinates as doubles. The preferences below keep
                            // the raw strings.
                            Outlet currentOutlet = new Outlet();
                            currentOutlet.setId(Utils.getJsonInt(jsonObject, "Outlet_ID"));
                            currentOutlet.setCode(Utils.getJsonString(jsonObject, "Outlet_Code"));
                            currentOutlet.setName(Utils.getJsonString(jsonObject, "Outlet_Name"));
                            currentOutlet.setOutletAddress(Utils.getJsonString(jsonObject, "Outlet_Address"));
                            currentOutlet.setOwner(Utils.getJsonString(jsonObject, "Owner_Name"));
                            currentOutlet.setMobile(Utils.getJsonString(jsonObject, "Mobile_No"));
                            currentOutlet.setLat(Utils.getJsonDouble(jsonObject, "geo_lat"));
                            currentOutlet.setLon(Utils.getJsonDouble(jsonObject, "geo_lon"));

                            orderDao.insertOutlet(currentOutlet);

                            Utils.showToast(getBaseContext(), message);

                            // These keys mirror the outlet for other screens that read them. The
                            // distance is always stored as "0" because the outlet was just
                            // imported.
                            SharedPreferences.Editor edit = appData.edit();
                            edit.putString("Check_OutLet_Id", Outlet_ID);
                            edit.putString("Check_Outlet_Code", Outlet_Code);
                            edit.putString("Check_Outlet_name", Outlet_Name);
                            edit.putString("Check_Outlet_Owner_Name", Owner_Name);
                            edit.putString("Check_Outlet_market_name", Outlet_Address);
                            edit.putString("Check_outlet_mobile", Mobile_No);

                            edit.putString("Check_Outlet_lat", geo_lat);
                            edit.putString("Outlet_Outlet_lon", geo_lon);
                            edit.putString("Outlet_Outlet_distance", "0");

                            // commit() writes synchronously, so the values are saved before
                            // go_list1 finishes the activity.
                            edit.commit();

                            go_list1();


                        } else {
                            Utils.showToast(getBaseContext(), message);
                        }

                    } catch (Exception e) {
                        // Any parse or insert failure is logged and reported in a toast. The
                        // activity stays open.
                        Log.d("Response Data Status:", String.valueOf(e));
                        Utils.showToast(getBaseContext(), "Could not add outlet. Please try again.");
                    }
                }, error -> {
            // Network or timeout errors are logged and the spinner is hidden. The user gets no
            // message, and the activity remains open.
            Log.d("login_error", error.toString());
            DialogManager.hideProgressDialog();
            queue.stop();
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> p = new HashMap<String, String>();
                // The "" + concatenation turns each id into a string; a null id would be sent as
                // the text "null".
                p.put("up_emp_id", "" + user.getEmpId());
                p.put("route_id", "" + user.getRouteId());
                p.put("site_code", outlet_code);
                p.put("country_id", "" + user.getCountryId());
                Log.d("Rs params", p.toString());
                return p;
            }

        };

        // 35 s timeout, one retry, backoff multiplier 1, so the retry also waits 35 s, giving
        // roughly 70 s at worst.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1f));
        queue.add(jsonObjReq);
    }

    /**
     * All three close methods only call finish(). They differ in name only, so callers can choose
     * a route without changing what happens.
     */
    void go_list1() {
        finish();
    }

    void go_list() {
        finish();
    }

    void go_list2() {
        finish();
    }
}
