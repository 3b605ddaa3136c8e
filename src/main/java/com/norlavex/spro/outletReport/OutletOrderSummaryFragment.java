/*
 * Shows a summary of one outlet's visits, orders and invoices for a date range that the user
 * picks, fetched from the server. A SalesMan passed in through newInstance travels in the fragment
 * arguments as JSON and is rebuilt in onCreate. onCreateView wires the views and two date pickers,
 * sets the default range, and makes the first call to fetchData. Every date change calls fetchData
 * again, which first resets the fields through resetView and then fills them from the server
 * response. startDate, endDate and site are shared state read by the request parameters and by
 * resetView.
 */
package com.norlavex.spro.outletReport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.velsator.core.model.SalesMan;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletOrderSummaryFragment extends Fragment {

    /**
     * Outlet being reported on; its site id is sent with each request, and its code, name and
     * mobile fill the header whenever the view is reset.
     */
    SalesMan site;
    Button btnStartDate, btnEndDate;
    TextView txtSite, txtOwnerName, txtAreaName, txtOrderAmount, txtInvoiceAmount, txtInvoiceCount, txtVisitFrequency, txtVisited,
            txtSubCategoryCount, txtLPC, txtSKUCount, txtSiteMobile;
    User user;
    /**
     * Range bounds sent as start_date and end_date, in the string form that SSCalendar produces;
     * the date listeners replace them before calling fetchData.
     */
    String startDate = "", endDate = "";
    private String outletUrl;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    /**
     * Stores the outlet as JSON under the "data" key so that onCreate can rebuild it when the
     * fragment is created again; onCreateView reads site, so the fragment is expected to come from
     * this factory.
     */
    public static OutletOrderSummaryFragment newInstance(SalesMan site) {
        OutletOrderSummaryFragment fragment = new OutletOrderSummaryFragment();
        Bundle args = new Bundle();
        args.putString("data", site.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            site = SalesMan.fromJson(getArguments().getString("data"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outlet_order_summary, container, false);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user = new User(getActivity().getApplicationContext());
        // The summary endpoint is built from the country's base URL held by User, so the User must
        // exist before this line.
        outletUrl = user.appCountry.getAppUrl() + "api/outlet/siteHistoryList";
        btnStartDate = (Button) view.findViewById(R.id.btnStartDate);
        btnEndDate = (Button) view.findViewById(R.id.btnEndDate);
        getActivity().setTitle("Outlet Info");
        txtSite = (TextView) view.findViewById(R.id.txtSite);
        txtOwnerName = (TextView) view.findViewById(R.id.txtOwnerName);
        txtAreaName = (TextView) view.findViewById(R.id.txtAreaName);
        txtSiteMobile = (TextView) view.findViewById(R.id.txtSiteMobile);
        txtVisited = (TextView) view.findViewById(R.id.txtVisited);
        txtInvoiceCount = (TextView) view.findViewById(R.id.txtInvoiceCount);
        txtOrderAmount = (TextView) view.findViewById(R.id.txtOrderAmount);
        txtInvoiceAmount = (TextView) view.findViewById(R.id.txtInvoiceAmount);
        txtSubCategoryCount = (TextView) view.findViewById(R.id.txtSubCategoryCount);
        txtVisitFrequency = (TextView) view.findViewById(R.id.txtVisitFrequency);
        txtLPC = (TextView) view.findViewById(R.id.txtLPC);
        txtSKUCount = (TextView) view.findViewById(R.id.txtSKUCount);

        // Fills the header from the argument before any response arrives; fetchData later
        // overwrites it with the server's values.
        txtSite.setText(site.getSiteCode() + "-" + site.getSiteName());
        txtSiteMobile.setText(site.getMobile());
        txtOwnerName.setText(site.getName());

        // Both bounds start as today; startDate is then replaced by the default start computed
        // further down.
        startDate = SSCalendar.getCurrentDate();
        endDate = SSCalendar.getCurrentDate();
        // Captured once, so the end-date dialog always opens on the day the view was created, not
        // on the date picked last.
        final Calendar myCalendar1 = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Picking an end date updates the field and the button, then reloads right away,
                // so each pick sends one request.
                endDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                btnEndDate.setText(endDate);
                fetchData();

            }

        };
        btnEndDate.setText(SSCalendar.getCurrentDate());
        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), date1, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                btnStartDate.setText(startDate);
                fetchData();

            }

        };
        // The default start is SSCalendar.dateByMinusDayMonth applied to today with 7; the button
        // shows the same computed value.
        startDate = SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7);
        btnStartDate.setText(SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7));
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The first load runs once the views and default dates exist, because fetchData and
        // resetView write to these views.
        fetchData();

        return view;
    }

    /**
     * Clears the fields, shows the progress dialog, and posts the outlet id, date range and
     * country id; the callbacks on the main thread then fill the views or close the dialog.
     */
    public void fetchData() {
        resetView();
        progressDialog.show();
        // The RequestQueue is created on the first call and shared by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        StringRequest sr = new StringRequest(Request.Method.POST, outletUrl, response -> {
            progressDialog.cancel();
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("receive_data");
                int l = jsonArray.length();
                // Each element overwrites the same fields, so with several rows only the last one
                // stays on screen; with an empty array the zeros set by resetView remain.
                for (int i = 0; i < l; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    txtVisited.setText(object.getString("visitCount"));
                    txtInvoiceCount.setText(object.getString("invoiceCount"));
                    txtOrderAmount.setText(object.getString("orderAmount"));
                    txtInvoiceAmount.setText(object.getString("invoiceAmount"));
                    txtSubCategoryCount.setText(object.getString("subCategoryCount"));
                    txtVisitFrequency.setText(object.getString("routeFrequency"));
                    txtLPC.setText(object.getString("lpc"));
                    txtSKUCount.setText(object.getString("skuCount"));
                    txtSite.setText(object.getString("site_code") + "-" + object.getString("site_name"));
                    txtOwnerName.setText(object.getString("owner_name"));
                    txtSiteMobile.setText(object.getString("mobile"));
                    txtAreaName.setText(object.getString("area_name"));
                    // Stores the code returned by the server on the in-memory outlet, so the next
                    // resetView shows that code in the header.
                    site.setSiteCode(object.getString("site_code"));

                }
            } catch (JSONException e) {
                Log.e("Response Data Status:", e.getLocalizedMessage());
                // Any missing key or malformed body lands here and shows a connectivity message,
                // leaving whatever fields were set before the failing key.
                Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // On a network or server error the dialog is closed and a message is shown; the fields
            // keep the zeros from resetView.
            progressDialog.cancel();
            Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> p = new HashMap<>();
                p.put("site_id", site.getSiteId() + "");
                p.put("start_date", startDate);
                p.put("end_date", endDate);
                p.put("country_id", user.getCountryId() + "");

                Log.e("emp_data", p.toString());
                return p;
            }
        };
        // Uses a 35000 ms timeout with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(sr);
    }

    /**
     * Sets every count and amount to "0" and restores the header from site, so a failed or empty
     * response never leaves figures from an earlier range.
     */
    private void resetView() {
        txtVisited.setText("0");
        txtInvoiceCount.setText("0");
        txtOrderAmount.setText("0");
        txtInvoiceAmount.setText("0");
        txtSubCategoryCount.setText("0");
        txtVisitFrequency.setText("0");
        txtLPC.setText("0");
        txtSKUCount.setText("0");
        txtSite.setText(site.getSiteCode() + "-" + site.getSiteName());
        txtOwnerName.setText(site.getName());
        txtSiteMobile.setText(site.getMobile());
        txtAreaName.setText("");

    }
}
