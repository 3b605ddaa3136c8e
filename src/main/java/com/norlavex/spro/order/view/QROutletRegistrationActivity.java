/*
 * Walks the user through a three-level place picker (district, then thana, then ward), each level
 * filled from its own server call. The district list is requested once in onCreate. Picking a
 * district requests its thanas, and picking a thana requests its wards. Each pick is kept in the
 * matching code and name fields and also committed to "App_settings" under *_Code_Send /
 * *_Name_Send keys. The Next button opens QROutletEntryFormActivity only when all three codes are
 * non-empty. The code and name lists are parallel: index i of a Name list always pairs with index
 * i of its Code list, because both are appended in the same loop.
 */
package com.norlavex.spro.order.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityQroutletRegistrationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QROutletRegistrationActivity extends AppCompatActivity {

    private SharedPreferences appData;
    private User user;

    /**
     * Reused for whichever dropdown was bound most recently. Each dropdown keeps its own reference
     * through setAdapter, so overwriting this field does not affect the others.
     */
    private ArrayAdapter dataAdapter;

    /**
     * Parallel lists. The Name list backs the dropdown, and the clicked position is used as the
     * index into both lists.
     */
    private final ArrayList<String> District_Code = new ArrayList<>();
    private final ArrayList<String> District_Name = new ArrayList<>();

    private final ArrayList<String> Thana_Code = new ArrayList<>();
    private final ArrayList<String> Thana_Name = new ArrayList<>();

    private final ArrayList<String> Ward_Code = new ArrayList<>();
    private final ArrayList<String> Ward_Name = new ArrayList<>();

    /**
     * Current selection per level. "" means nothing has been picked yet, which the Next button
     * checks.
     */
    private String district_name, thana_name, ward_name, district_code, thana_code, ward_code;

    private ActivityQroutletRegistrationBinding binding;

    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQroutletRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.layToolbar.toolbar);
        // requireNonNull throws at once if the layout gives no action bar, instead of failing
        // later on the up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("QR Outlet Registration");

        // Pads the root view's top and bottom by the system bar insets while keeping its own left
        // and right padding, so the toolbar and button sit clear of the status and navigation
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), insets.top, v.getPaddingRight(), insets.bottom);
            return windowInsets;
        });

        user = new User(getApplicationContext());
        appData = getSharedPreferences("App_settings", 0);


        binding.spnDistrict.getRoot().setHint("District");
        binding.spnThana.getRoot().setHint("Thana");
        binding.spnWard.getRoot().setHint("Ward");


        // Every selection starts as "", so Next is rejected until a district, a thana and a ward
        // have each been clicked.
        try {
            district_code = "";
            district_name = "";
            thana_name = "";
            thana_code = "";
            ward_name = "";
            ward_code = "";
            District_Code.clear();
            District_Name.clear();

            // Asynchronous. The click listener below is attached right away, and the dropdowns
            // fill whenever the reply arrives.
            Server_Result_District();

            binding.btnNext.setOnClickListener(v -> {

                // Checked top-down, so the toast names the highest level still unchosen. For
                // example, with nothing picked it says "No District Found" even though thana and
                // ward are empty too.
                if (district_code.equalsIgnoreCase("")) {
                    Utils.showToast(QROutletRegistrationActivity.this, "No District Found");
                } else if (thana_code.equalsIgnoreCase("")) {
                    Utils.showToast(QROutletRegistrationActivity.this, "No Thana Found");
                } else if (ward_code.equalsIgnoreCase("")) {
                    Utils.showToast(QROutletRegistrationActivity.this, "No Ward Found");
                } else {
                    startActivity(new Intent(QROutletRegistrationActivity.this, QROutletEntryFormActivity.class));
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Fetches the district list for the user's country. An empty reply clears all six lists and
     * rebinds all three dropdowns, so no stale thanas or wards remain selectable.
     */
    public void Server_Result_District() {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(QROutletRegistrationActivity.this, "Please connect to internet first");
            return;
        }
        // Hidden in both the success and error listeners, so it never outlives the request.
        DialogManager.showProgressDialog(QROutletRegistrationActivity.this);
        RequestQueue queue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/govDistrict",
                response -> {
                    DialogManager.hideProgressDialog();
                    try {
                        // The reply must be a bare JSON array of objects with district_code and
                        // district_name. Anything else throws JSONException, which is only logged.
                        JSONArray jArray = new JSONArray(response);

                        if (jArray.length() > 0) {

                            for (int a = 0; a < jArray.length(); a++) {

                                JSONObject jsonObject = jArray.getJSONObject(a);

                                String District_code = jsonObject.getString("district_code");
                                String District_name = jsonObject.getString("district_name");

                                District_Code.add(District_code);
                                District_Name.add(District_name);
                                // The adapter is rebuilt on every item. It wraps District_Name
                                // directly, so the last call shows the full list.
                                SET_District_Name();
                            }
                        } else {
                            District_Code.clear();
                            District_Name.clear();
                            Thana_Code.clear();
                            Thana_Name.clear();
                            Ward_Code.clear();
                            Ward_Name.clear();
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                            SET_District_Name();
                            SET_Thana_name();
                            SET_Ward_name();
                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            // Volley errors surface their message in a toast; the selection state stays as it was.
            Utils.showToast(QROutletRegistrationActivity.this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> p = new HashMap<>();
                p.put("country_id", "" + user.getCountryId());
                return p;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> p = new HashMap<>();
                // Each of the three requests sends this same ApiKey header along with its form
                // parameters.
                p.put("ApiKey", "YOUR_API_KEY");
                return p;
            }
        };

        // 35 s timeout with one retry and a multiplier of 1, so up to about 70 s before the error
        // listener runs.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1f));
        queue.add(jsonObjReq);


    }


    /**
     * Binds District_Name to the district dropdown and installs the listener that starts the thana
     * lookup for the picked district.
     */
    public void SET_District_Name() {
        dataAdapter = new ArrayAdapter(QROutletRegistrationActivity.this, android.R.layout.simple_spinner_item, District_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnDistrict.autoComTv.setAdapter(dataAdapter);

        binding.spnDistrict.autoComTv.setOnItemClickListener((parent, view, pos, id) -> {
            district_code = "";
            district_name = "";
            thana_code = "";
            thana_name = "";
            ward_code = "";
            ward_name = "";
            // The picked name's index reads both lists, which only works because they were filled
            // in the same order.
            int index = District_Name.indexOf((String) binding.spnDistrict.autoComTv.getAdapter().getItem(pos));
            district_name = District_Name.get(index);
            district_code = District_Code.get(index);
            // Fires the thana request before the preferences write. The request is asynchronous,
            // so the commit below finishes first in practice.
            Server_Result_Thana(district_code);
            SharedPreferences.Editor edit = appData.edit();
            edit.putString("District_Code_Send", district_code);
            edit.putString("District_Name_Send", district_name);
            // commit() writes synchronously, so the choice is stored before this callback returns.
            edit.commit();
        });
    }


    /**
     * Fetches thanas for send_district_code. The lists are cleared at the top of the reply
     * handler, so choosing a different district replaces the options instead of appending to them.
     */
    public void Server_Result_Thana(String send_district_code) {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(QROutletRegistrationActivity.this, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(QROutletRegistrationActivity.this);
        RequestQueue queue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/govThana",
                response -> {
                    DialogManager.hideProgressDialog();
                    try {
                        // Cleared before parsing, so even a reply that later fails to parse leaves
                        // the thana lists empty rather than mixed.
                        Thana_Code.clear();
                        Thana_Name.clear();
                        JSONArray jArray = new JSONArray(response);

                        if (jArray.length() > 0) {

                            for (int a = 0; a < jArray.length(); a++) {

                                JSONObject jsonObject = jArray.getJSONObject(a);

                                String Thana_code = jsonObject.getString("Thana_Code");
                                String Thana_name = jsonObject.getString("Thana_Name");

                                Thana_Code.add(Thana_code);
                                Thana_Name.add(Thana_name);
                                SET_Thana_name();
                            }
                        } else {
                            Thana_Code.clear();
                            Thana_Name.clear();
                            Ward_Code.clear();
                            Ward_Name.clear();
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                            SET_Thana_name();
                            SET_Ward_name();
                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                        SET_Thana_name();
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(QROutletRegistrationActivity.this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> p = new HashMap<>();
                p.put("send_district_code", send_district_code);
                p.put("country_id", "" + user.getCountryId());
                return p;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> p = new HashMap<>();
                p.put("ApiKey", "YOUR_API_KEY");
                return p;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1f));
        queue.add(jsonObjReq);


    }


    /**
     * Binds Thana_Name to the thana dropdown. Its click handler records the thana and triggers the
     * ward lookup.
     */
    public void SET_Thana_name() {
        dataAdapter = new ArrayAdapter(QROutletRegistrationActivity.this, android.R.layout.simple_spinner_item, Thana_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spnThana.autoComTv.setAdapter(dataAdapter);

        binding.spnThana.autoComTv.setOnItemClickListener((parent, view, pos, id) -> {
            int index = Thana_Name.indexOf((String) binding.spnThana.autoComTv.getAdapter().getItem(pos));
            thana_name = Thana_Name.get(index);
            thana_code = Thana_Code.get(index);
            // The picked code is passed as the parameter of Server_Result_Ward, which shadows the
            // thana_code field inside that method.
            Server_Result_Ward(thana_code);
            SharedPreferences.Editor edit = appData.edit();
            edit.putString("Thana_Code_Send", thana_code);
            edit.putString("Thana_Name_Send", thana_name);
            edit.commit();
        });
    }


    /**
     * Fetches wards for the given thana code. It reads the keys ward_code and ward_name, in lower
     * case unlike the thana keys Thana_Code and Thana_Name.
     */
    public void Server_Result_Ward(String thana_code) {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(QROutletRegistrationActivity.this, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(QROutletRegistrationActivity.this);
        RequestQueue queue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/govWard",
                response -> {
                    DialogManager.hideProgressDialog();
                    try {
                        // Cleared before parsing, so switching thanas replaces the ward options.
                        Ward_Code.clear();
                        Ward_Name.clear();
                        JSONArray jArray = new JSONArray(response);

                        if (jArray.length() > 0) {

                            for (int a = 0; a < jArray.length(); a++) {

                                JSONObject jsonObject = jArray.getJSONObject(a);

                                String Ward_code = jsonObject.getString("ward_code");
                                String Ward_name = jsonObject.getString("ward_name");

                                Ward_Code.add(Ward_code);
                                Ward_Name.add(Ward_name);
                                SET_Ward_name();
                            }
                        } else {
                            Ward_Code.clear();
                            Ward_Name.clear();
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                            SET_Ward_name();
                        }

                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(QROutletRegistrationActivity.this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> p = new HashMap<>();
                p.put("send_thana_code", thana_code);
                p.put("country_id", "" + user.getCountryId());
                return p;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> p = new HashMap<>();
                p.put("ApiKey", "YOUR_API_KEY");
                return p;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1f));
        queue.add(jsonObjReq);


    }


    /**
     * Binds Ward_Name to the ward dropdown. Ward is the last level, so its click only records and
     * persists the choice and starts no further request.
     */
    public void SET_Ward_name() {
        dataAdapter = new ArrayAdapter(QROutletRegistrationActivity.this, android.R.layout.simple_spinner_item, Ward_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spnWard.autoComTv.setAdapter(dataAdapter);

        binding.spnWard.autoComTv.setOnItemClickListener((parent, view, pos, id) -> {
            int index = Ward_Name.indexOf((String) binding.spnWard.autoComTv.getAdapter().getItem(pos));
            ward_name = Ward_Name.get(index);
            ward_code = Ward_Code.get(index);
            SharedPreferences.Editor edit = appData.edit();
            edit.putString("Ward_Code_Send", ward_code);
            edit.putString("Ward_Name_Send", ward_name);
            edit.commit();
        });
    }


    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(QROutletRegistrationActivity.this);
        }
        return requestQueue;
    }


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen. Since true is returned for every item, all menu
        // items are treated as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
