/*
 * Collects a dealer registration form (reference, dlr code, organisation, operator name and ID,
 * plus a district and thana), then saves it to the "App_settings" preferences and opens
 * UploadImageActivity. When the screen opens it loads districts from the server into a spinner.
 * Picking a district fetches that district's thanas into a second spinner. The spinner selections
 * reach submitForm through the static district and thana fields, so a district and thana must be
 * picked before submitting. Both spinners have a placeholder at index 0, which submitForm rejects.
 */
package com.norlavex.spro.bizlyElectrician;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityNewUserEntryDealerBinding;
import com.norlavex.spro.order.Check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lists come in Code/Name pairs whose indexes line up with spinner positions, and index 0 of
 * each pair is the placeholder added on load. Selections are kept in static fields, so the
 * listeners and submitForm all read the same values.
 */
public class NewUserEntryDealerActivity extends AppCompatActivity {
    SharedPreferences appData;
    com.norlavex.spro.order.Check check;
    public EditText edt_ref_no,edt_dlr_code,edt_org,edt_Oprator_Name,edt_Operator_ID;
    public Spinner sp_district,sp_thana;
    public ImageButton btn_check_out;

    public ArrayList<String> District_Code = new ArrayList<>();
    public ArrayList<String> District_Name = new ArrayList<>();
    public ArrayList<String> Thana_Code = new ArrayList<>();
    public ArrayList<String> Thana_Name = new ArrayList<>();

    public static String district_name ,district_code;
    public static String thana_name,thana_code;
    public ArrayAdapter dataAdapter;

    /**
     * Relative paths that are appended to user.appCountry.getAppUrl() when a request is built.
     */
    private String Ulr_District = "api/v2/BizliModuleData/govDistrict";
    private String Ulr_Thana = "api/v2/BizliModuleData/govThana";
    private ProgressDialog pDialog_tha,pDialog_dst;

    private ActivityNewUserEntryDealerBinding binding;

    public User user;

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding's root becomes the content view and supplies the toolbar, while the
        // form fields below are looked up by id in that same inflated layout.
        binding = ActivityNewUserEntryDealerBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_new_user_entry_dealer);
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.layToolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The same preferences store receives the live spinner picks (District_/Thana_ keys) and,
        // on submit, the full form (Dealer_ and *_Send keys).
        appData = getSharedPreferences("App_settings", Context.MODE_PRIVATE);

        // user supplies the base URL and the country_id sent with both lookups, so it must exist
        // before Server_Result_District runs.
        user = new User(getApplicationContext());

        edt_ref_no = (EditText)findViewById(R.id.edt_ref_no);
        edt_dlr_code = (EditText)findViewById(R.id.edt_dlr_code);
        edt_org = (EditText)findViewById(R.id.edt_org);
        edt_Oprator_Name = (EditText)findViewById(R.id.edt_Oprator_Name);
        edt_Operator_ID = (EditText)findViewById(R.id.edt_Operator_ID);

        sp_district = (Spinner)findViewById(R.id.sp_district_dlr);
        sp_thana = (Spinner)findViewById(R.id.sp_thana_dlr);

        Button btn_submit_next4 = (Button) findViewById(R.id.btn_submit_next4);
        btn_submit_next4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        // Starts the chain: districts load, the district spinner fills, and selecting a district
        // triggers the thana load.
        Server_Result_District();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to whatever started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(com.android.volley.Request<?> request) {
                    return true;
                }
            });
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(NewUserEntryDealerActivity.this);
        }
        return requestQueue;
    }

    /**
     * The checks run in a fixed order: text fields, then district, then thana, then connectivity.
     * Each one stops at the first failure, so only one problem is shown per tap.
     */
    private void submitForm() {
        if (!validateInputField()) {
            return;
        }else {
            if (!validate_sp_District()) {
                return;
            } else {
                if (!validate_sp_Thana()) {
                    return;
                } else {
                    //input validate passed
                    check = new Check(NewUserEntryDealerActivity.this);
                    if (!check.isConnectedToInternet()) {
                        Utils.showToast(NewUserEntryDealerActivity.this, "Please connect to internet first");
                        return;
                    }else {
                        // district_* and thana_* come from the spinner listeners, not from the
                        // views, so they hold the last pick made.
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Dealer_District_Code_Send", district_code);
                        editor.putString("Dealer_District_Name_Send", district_name);

                        editor.putString("Dealer_Thana_Code_Send", thana_code);
                        editor.putString("Dealer_Thana_Name_Send", thana_name);

                        editor.putString("ref_no_Send", edt_ref_no.getText().toString());
                        editor.putString("dlr_code_Send", edt_dlr_code.getText().toString());
                        editor.putString("ORG_Send", edt_org.getText().toString());
                        editor.putString("Oprator_Name_Send", edt_Oprator_Name.getText().toString());
                        editor.putString("Operator_ID_Send", edt_Operator_ID.getText().toString());
                        // commit() writes synchronously, so the values are stored before
                        // UploadImageActivity starts and can read them.
                        editor.commit();
                        startActivity(new Intent(NewUserEntryDealerActivity.this, UploadImageActivity.class));
                    }
                }
            }
        }

    }

    /**
     * The placeholder label is the same string literal added at index 0 by the district load.
     * Matching it means nothing was chosen, so the dropdown is opened to prompt a choice.
     */
    private boolean validate_sp_District() {
        if (sp_district.getSelectedItem() == "Select District") {
            sp_district.performClick();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same check for the thana spinner, whose index 0 is added by the thana load.
     */
    private boolean validate_sp_Thana() {
        if (sp_thana.getSelectedItem() == null || sp_thana.getSelectedItem() == "Select Thana") {
            sp_thana.performClick();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks trimmed text in on-screen order and marks only the first empty field. For example,
     * with a reference filled in and the dlr code blank, the error lands on the dlr code and the
     * later fields are not looked at.
     */
    private boolean validateInputField() {
        if (edt_ref_no.getText().toString().trim().isEmpty()) {
            edt_ref_no.setError("Enter Referance");
            requestFocus(edt_ref_no);
            return false;
        } else if (edt_dlr_code.getText().toString().trim().isEmpty()) {
            edt_dlr_code.setError("Enter Delear Codes");
            requestFocus(edt_dlr_code);
            return false;
        } else if (edt_org.getText().toString().trim().isEmpty()) {
            edt_org.setError("Enter Organization");
            requestFocus(edt_org);
            return false;
        }else if (edt_Oprator_Name.getText().toString().trim().isEmpty()) {
            edt_Oprator_Name.setError("Enter Operator Name");
            requestFocus(edt_Oprator_Name);
            return false;
        }else if (edt_Operator_ID.getText().toString().trim().isEmpty()) {
            edt_Operator_ID.setError("Enter Operator ID");
            requestFocus(edt_Operator_ID);
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus())
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Clearing first keeps a repeat call from adding a second copy of every district after the old
     * ones.
     */
    public void Server_Result_District() {
        /** Clear all List **/
        District_Code.clear();
        District_Name.clear();

        pDialog_dst = new ProgressDialog(this);
        pDialog_dst.setMessage("Sending Request..dis");
        pDialog_dst.setIndeterminate(false);
        pDialog_dst.setCancelable(true);
        pDialog_dst.show();
        Log.d("Rs Ulr_District", Ulr_District);
        RequestQueue queue = getRequestQueue();
        // The request is a POST, and its country_id form parameter comes from getParams. The
        // response is expected to be a JSON array of objects that have district_code and
        // district_name.
        StringRequest MyStringRequest = new StringRequest(com.android.volley.Request.Method.POST, user.appCountry.getAppUrl() + Ulr_District, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //This code is executed if the server responds, whether or not the response contains data.
                //The String 'response' contains the server's response.

                Log.d("Rs Ulr_base", response.toString());
                try {
                    // The dialog is dismissed before parsing, so a malformed body still closes it;
                    // the JSONException is only logged.
                    pDialog_dst.dismiss();
                    JSONArray Result_array = new JSONArray(response);
                    if (Result_array.length() > 0) {

                        // The placeholder goes in first, so district n from the server sits at
                        // position n+1 in both lists. For example, one item {"district_code":"10"}
                        // gives codes ["0","10"], and position 1 maps to "10".
                        District_Code.add ("0");
                        District_Name.add ("Select District");
                        for (int i = 0; i < Result_array.length(); i++) {
                            JSONObject objects = Result_array.getJSONObject(i);

                            District_Code.add(objects.getString("district_code"));
                            District_Name.add(objects.getString("district_name"));
                            // The adapter is rebuilt on every pass of the loop; only the last pass
                            // counts, because by then the lists are full.
                            SET_District_Name();
                        }
                    } else {
                        // An empty array clears both district and thana lists, so neither spinner
                        // keeps choices from an earlier load.
                        District_Code.clear();
                        District_Name.clear();

                        Thana_Code.clear();
                        Thana_Name.clear();

                        Toast.makeText(getApplicationContext(), "No Data Found district", Toast.LENGTH_LONG).show();
                        SET_District_Name();
                        SET_Thana_name();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() { //Create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                //This code is executed if there is an error.
                Log.d("login_error", error.toString());
                pDialog_dst.dismiss();
                Toast.makeText(getApplicationContext(), "Could not load districts", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("country_id", "" + user.getCountryId());
                Log.d("Rs params _District", MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("ApiKey", "YOUR_API_KEY");
                return MyData;
            }
        };

        // 35000 ms timeout, one retry, and backoff multiplier 1.0. Volley adds timeout ×
        // multiplier before the retry, so the second attempt gets 70000 ms.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(MyStringRequest);
    }

    /**
     * Sets a new adapter and re-registers the listener every time it is called. The adapter wraps
     * District_Name, so later changes to that list show up only after this method runs again.
     */
    public void SET_District_Name() {
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,District_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_district.setAdapter(dataAdapter);
        sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long itemID)
            {
                // Position indexes both lists, which works because they were filled in step.
                // Choosing the placeholder gives code "0" and name "Select District".
                district_code="";
                district_name= "";
                district_name= District_Name.get(position);
                district_code= District_Code.get(position);

                // The old thanas are cleared and the spinner is rebound before the new request.
                // This way no thana from the previous district can stay selected while the new
                // list loads.
                Thana_Code.clear();
                Thana_Name.clear();

                SET_Thana_name();

                // district_name is set above because the thana request reads it when Volley builds
                // the parameters.
                Server_Result_Thana(district_code);

                Log.d("Rs district_code",district_code.toString());
                Log.d("Rs district_name",district_name.toString());

                // These keys track the live pick; submitForm separately stores the final values
                // under the Dealer_ prefixed keys.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("District_Code_Send", district_code);
                editor.putString("District_Name_Send", district_name);
                editor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * send_district_code is captured when the call is made, but district_name is read from the
     * static field when getParams runs. If another district is picked before this request is
     * built, the two can differ.
     */
    public void Server_Result_Thana(final String send_district_code) {
        pDialog_tha = new ProgressDialog(this);
        pDialog_tha.setMessage("Sending Request..thana");
        pDialog_tha.setIndeterminate(false);
        pDialog_tha.setCancelable(true);
        pDialog_tha.show();
        Log.d("Rs Ulr_Thana", user.appCountry.getAppUrl() + Ulr_Thana);
        RequestQueue queue = getRequestQueue();
        StringRequest MyStringRequest = new StringRequest(com.android.volley.Request.Method.POST, user.appCountry.getAppUrl() + Ulr_Thana, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //This code is executed if the server responds, whether or not the response contains data.
                //The String 'response' contains the server's response.
                Log.d("Rs Ulr_dealer res ", response.toString());
                try {
                    pDialog_tha.dismiss();
                    if (!send_district_code.equals(district_code)) {
                        return;
                    }
                    // Clearing again here drops any entries added between the district pick and
                    // this response, so only this response's thanas remain.
                    Thana_Code.clear();
                    Thana_Name.clear();
                    JSONArray Result_array = new JSONArray(response);
                    if (Result_array.length() > 0) {
                        // The placeholder at index 0 lines the thana lists up with spinner
                        // positions, just as the district lists are.
                        Thana_Code.add ("0");
                        Thana_Name.add("Select Thana");
                        for (int i = 0; i < Result_array.length(); i++) {
                            JSONObject objects = Result_array.getJSONObject(i);
                            Thana_Code.add(objects.getString("Thana_Code"));
                            Thana_Name.add(objects.getString("Thana_Name"));
                            SET_Thana_name();
                        }

                    } else {
                        // An empty result leaves the thana spinner with no entries at all, not
                        // even the placeholder.
                        Thana_Code.clear();
                        Thana_Name.clear();
                        Toast.makeText(getApplicationContext(), "No Data Found Thana", Toast.LENGTH_LONG).show();
                        SET_Thana_name();
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() { //Create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                //This code is executed if there is an error.
                Log.d("login_error", error.toString());
                pDialog_tha.dismiss();
                Toast.makeText(getApplicationContext(), "Could not load thanas", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // Three form fields are sent: the district code, the district name, and the same
                // country_id the district request uses.
                MyData.put("send_district_code", send_district_code);
                MyData.put("send_district_Name", district_name);
                MyData.put("country_id", "" + user.getCountryId());
                Log.e("Rs Ulr_Thana params", MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("ApiKey", "YOUR_API_KEY");
                return MyData;
            }
        };

        // Same timeout and retry settings as the district request.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(MyStringRequest);
    }

    /**
     * Shares the dataAdapter field with SET_District_Name. The district spinner still keeps
     * its own adapter, because setAdapter is given the object directly.
     */
    public void SET_Thana_name() {
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,Thana_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_thana.setAdapter(dataAdapter);
        sp_thana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long itemID)
            {
                thana_name="";
                thana_code="";
                // Position maps into both thana lists at once; the placeholder gives code "0".
                thana_name= Thana_Name.get(position);
                thana_code= Thana_Code.get(position);

                Log.d("Rs thana_code",thana_code.toString());
                Log.d("Rs thana_name",thana_name.toString());

                // Stored under the non-prefixed keys; on submit they are copied to Dealer_Thana_*
                // from the static fields.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Thana_Code_Send", thana_code);
                editor.putString("Thana_Name_Send", thana_name);
                editor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
}
