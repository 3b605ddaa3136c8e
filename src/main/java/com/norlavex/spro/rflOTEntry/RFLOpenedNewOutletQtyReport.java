/*
 * Shows a report of the outlets returned for the signed-in employee on a chosen date, sorted by
 * the user's current location. On creation it sets up the toolbar, list and location tracking,
 * then loads today's data. Picking another date from the date button reloads the list for that
 * date. Each load clears and refills one outlets list, and each location fix re-sorts it.
 */
package com.norlavex.spro.rflOTEntry;

import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityNewOutletReportBinding;
import com.norlavex.spro.mqr.OpenedNewOutletQtyReport;
import com.norlavex.spro.order.adapter.OutletAdapter;
import com.norlavex.spro.orderUAE.model.Outlet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RFLOpenedNewOutletQtyReport extends AppCompatActivity {
    private ActivityNewOutletReportBinding binding;
    private Context context;
    private User user;
    /**
     * Declared but never assigned or read in the code shown.
     */
    private OpenedNewOutletQtyReport.PrinterServiceConnection conn = null;
    private List<Outlet> outlets;
    private OutletAdapter outletAdapter;
    /**
     * The employee id as a string, captured once in init and sent as SR_ID with every request.
     */
    private String SR_ID;
    /**
     * Today's date at startup, used as the picker's initial value; it is never updated, so the
     * picker always opens on today.
     */
    private int year,month,day;
    private Calendar cal;
    private String date;
    private Location myLocation;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewOutletReportBinding.inflate(getLayoutInflater());

        init();
        // init must run first because fetchData needs user, context, date and the adapter that
        // init creates.
        fetchData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void init() {
        setContentView(binding.getRoot());

        // Setup Toolbar
        setSupportActionBar(binding.layToolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Outlet Report");

        context = this;
        user = new User(getApplicationContext());
        outlets = new ArrayList<>();

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));

        // Outlet clicks are ignored in this report.
        outletAdapter = new OutletAdapter(context, (outlet, b) -> {
            return null;
        });
        binding.recycler.setAdapter(outletAdapter);

        SR_ID = "" + user.getEmpId();
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        date = SSCalendar.getCurrentDate();
        binding.btnDate.setText(date);

        GPSTrackingService.Companion.start(RFLOpenedNewOutletQtyReport.this, false);
        // Each fix replaces myLocation and re-sorts whatever is loaded; before the first fix
        // myLocation is null.
        GPSTrackingService.Companion.getCurrentLocation().observe(this, location -> {
            myLocation = location;
            outletAdapter.sortByLocation(outlets, location);
        });

        binding.btnDate.setOnClickListener(view -> DateDialog());
    }

    public void DateDialog(){
        // DatePickerDialog gives a 0-based month, so 1 is added; a month index of 2 becomes 3 in
        // the date string.
        DatePickerDialog.OnDateSetListener listener=(view, yearOfSet, monthOfYear, dayOfMonth) -> onPopulateSet(yearOfSet, monthOfYear+1,dayOfMonth);
        DatePickerDialog dpDialog=new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    private void onPopulateSet(int yearOfSet, int monthOfYear, int dayOfMonth) {

        // Numbers are not zero-padded, so this format can differ from the one
        // SSCalendar.getCurrentDate gives on the first load.
        binding.btnDate.setText(yearOfSet+"-"+monthOfYear+"-"+dayOfMonth);
        date = yearOfSet+"-"+monthOfYear+"-"+dayOfMonth;
        // Each pick sends a new request straight away; there is no throttle here.
        fetchData();
    }


    public void fetchData() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);

        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        String Url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/RFLOpenOutletInfo";

        StringRequest postRequest = new StringRequest(Request.Method.POST, Url,
                response -> {
                    DialogManager.hideProgressDialog();

                    // Cleared before parsing, so a failed parse never leaves rows from an earlier
                    // date.
                    outlets.clear();
                    try {
                        // The response is expected to be a bare JSON array with one object per
                        // outlet.
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() >= 1) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Outlet outlet = new Outlet();
                                outlet.setId(jsonObject.getInt("site_id"));
                                outlet.setName(jsonObject.getString("site_name"));
                                outlet.setOutletAddress(jsonObject.getString("site_adrs"));
                                outlet.setCode(jsonObject.getString("site_code"));
                                outlet.setLat(jsonObject.getDouble("geo_lat"));
                                outlet.setLon(jsonObject.getDouble("geo_lon"));
                                outlet.setMobile(jsonObject.getString("mobile"));
                                outlets.add(outlet);
                            }
                            binding.recycler.setVisibility(View.VISIBLE);
                            // Sorts with myLocation, which may still be null if no fix has arrived
                            // yet.
                            outletAdapter.sortByLocation(outlets, myLocation);
                            binding.tvNoData.setVisibility(View.GONE);
                        } else {
                            Utils.showToast(context, "No Data Found");
                            binding.recycler.setVisibility(View.GONE);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // A missing key or bad JSON stops the loop. Rows already parsed are
                        // dropped, the list is hidden and the user is told.
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                        outlets.clear();
                        binding.recycler.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        Utils.showToast(context, "Could not read outlet data");
                    }

                    // Runs on success, on an empty result and after a parse error alike.
                    binding.tvCount.setText("Outlets: " + outlets.size());
                },
                error -> {
                    DialogManager.hideProgressDialog();
                    // On a network error the list is hidden, but outlets keeps its previous
                    // contents.
                    binding.recycler.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    Utils.showToast(context, error.getMessage());
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("SR_ID", SR_ID);
                // Sends the date currently shown on the button: today's date from SSCalendar or
                // the last picked date.
                params.put("Date", date);
                params.put("country_id", user.getCountryId() + "");

                Log.e("Rs params", params.toString());
                return params;
            }

            // Passing some request headers

            @Override

            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("ApiKey", "YOUR_API_KEY");

                return headers;

            }
        };


        int socketTimeout = 35000;
        // The 35 s first timeout doubles to 70 s for the single retry, because the multiplier 1
        // adds the current timeout once.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);

        postRequest.setRetryPolicy(policy);
        queue.add(postRequest);
    }
}
