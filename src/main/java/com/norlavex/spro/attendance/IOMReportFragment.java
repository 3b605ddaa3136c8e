/*
 * Lists the signed-in employee's IOM entries for a chosen date range. onCreateView wires two date
 * pickers that write yyyy-MM-dd strings into the startDate and endDate fields, and it binds an
 * IOMAdapter to the list held by iomDataList. It calls response() once with today's dates and
 * again on each Search tap. response() clears that list, POSTs country, employee and both date
 * fields as form parameters, parses receive_data.data into IOMData objects added to the same list,
 * and then notifies the adapter. The options menu replaces the container with IOMFragment or
 * AttendanceReportFragment.
 */
package com.norlavex.spro.attendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.IOMData;
import com.norlavex.spro.businessObject.IOMDataList;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IOMReportFragment extends Fragment {

    ListView lvIOMList;
    Button btnStartDate, btnEndDate;
    IOMAdapter iomAdapter;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    User user;
    /**
     * getParams reads these when Volley builds the request body, not when response() is called.
     */
    String startDate = "", endDate = "";
    /**
     * This list is shared with iomAdapter: response() refills it and then notifies the adapter.
     */
    IOMDataList iomDataList = new IOMDataList();

    public static IOMReportFragment newInstance() {
        
        Bundle args = new Bundle();
        
        IOMReportFragment fragment = new IOMReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the add and back items do
        // not appear.
        setHasOptionsMenu(true);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_iomreport, container, false);

        getActivity().setTitle("IOM List");

        btnStartDate = view.findViewById(R.id.btnStartDate);
        btnEndDate = view.findViewById(R.id.btnEndDate);
        Button btnSearch = view.findViewById(R.id.btnSearch);
        lvIOMList = view.findViewById(R.id.lvIOMList);


        // Both dates start at SSCalendar.getCurrentDate(), so the automatic first request covers
        // only the current day.
        startDate = SSCalendar.getCurrentDate();
        endDate = SSCalendar.getCurrentDate();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // The user can dismiss the dialog with back; the request keeps running, and its callback
        // cancels the dialog again.
        progressDialog.setCancelable(true);

        user =  new User(getActivity().getApplicationContext());

        // Keeps the last picked end date so the picker reopens on it; it starts at the current
        // time.
        final Calendar myCalendarEndDate = Calendar.getInstance();
        // This local listener hides the String field endDate, which is why the callback writes
        // IOMReportFragment.this.endDate.
        DatePickerDialog.OnDateSetListener endDate =new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarEndDate.set(Calendar.YEAR, year);
                myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
                myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is 0-based like Calendar.MONTH, so it is stored unchanged; for
                // example, day 5 with monthOfYear 2 formats with month "03" and day "05".
                // Locale.US keeps the digits ASCII on any device locale.
                String myEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarEndDate.getTime());
                btnEndDate.setText(myEndDate);
                IOMReportFragment.this.endDate = myEndDate;
            }

        };
        btnEndDate.setText(SSCalendar.getCurrentDate());
        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), endDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The adapter wraps the very list object that response() clears and fills, so no new
        // adapter is needed per search.
        iomAdapter = new IOMAdapter(getContext(), iomDataList.getIomDataArray());
        lvIOMList.setAdapter(iomAdapter);

        final Calendar myCalendarStartDate = Calendar.getInstance();
        // As with the end date, this local hides the startDate field; the callback writes the
        // field through IOMReportFragment.this.
        DatePickerDialog.OnDateSetListener startDate =new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarStartDate.set(Calendar.YEAR, year);
                myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
                myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myStartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarStartDate.getTime());
                btnStartDate.setText(myStartDate);
                IOMReportFragment.this.startDate = myStartDate;
            }

        };
        btnStartDate.setText(SSCalendar.getCurrentDate());
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), startDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever dates the fields hold right now, so a date picked in a dialog
                // takes effect only on the next search.
                response(user.appCountry.getAppUrl() + "api/employeeIOM");
            }
        });

        String url = user.appCountry.getAppUrl() + "api/employeeIOM";
        // Loads the default range as soon as the view is built, without waiting for Search.
        response(url);

        // Reapplies the stored language through LocaleUtil whenever it changes. The observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        StoreHelper.readStringAsLiveData("selected_language").observe(getViewLifecycleOwner(), language -> {
            if (language != null) {
                LocaleUtil.setLocale(requireContext(), language);
            }
        });

        return view;
    }

    /**
     * Reuses one Volley queue per fragment and shows the progress dialog until the reply or
     * error callback cancels it.
     */
    public void response(String url){

        progressDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Emptied before sending, so results of an earlier search never mix with the new ones.
        iomDataList.clear();
        iomAdapter.notifyDataSetChanged();

        Log.e("Response Data Status:", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.cancel();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            Log.e("receive_data", response);

                            JSONObject jsonObjectReceiveData = jsonObject.getJSONObject("receive_data");

                            JSONArray jsonArrayData = jsonObjectReceiveData.getJSONArray("data");

                            // Each element needs from_date, to_date, day_count, start_time,
                            // end_time, reason and status_id. A missing key or wrong type throws
                            // JSONException, which ends the loop but keeps the entries already
                            // added.
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonDataObject = jsonArrayData.getJSONObject(i);
                                IOMData iomData = new IOMData();

                                iomData.setFromDate(jsonDataObject.getString("from_date"));
                                iomData.setToDate(jsonDataObject.getString("to_date"));
                                iomData.setDayCount(jsonDataObject.getInt("day_count"));
                                // On Android, getString returns the text "null" for a JSON null,
                                // so such values are stored as empty strings instead.
                                iomData.setStartTime(jsonDataObject.getString("start_time").equalsIgnoreCase("null")?"":jsonDataObject.getString("start_time"));
                                iomData.setEndTime(jsonDataObject.getString("end_time").equalsIgnoreCase("null")?"":jsonDataObject.getString("end_time"));
                                iomData.setReason(jsonDataObject.getString("reason").equalsIgnoreCase("null")?"":jsonDataObject.getString("reason"));
                                iomData.setStatusId(jsonDataObject.getInt("status_id"));

                                iomDataList.add(iomData);

                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                        // Runs even after a JSONException, so any rows parsed before the failure
                        // are still shown.
                        iomAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle post for error here
                        progressDialog.cancel();
                        Log.e("Response Data Status:", String.valueOf(error));
                        Toast.makeText(progressDialog.getContext(), "Could not load IOM list", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<>();
                params.put("country_id", user.getCountryId()+"");
                params.put("emp_id", user.getEmpId()+"");
                params.put("start_date", startDate+"");
                params.put("end_date", endDate+"");

                Log.e("emp_data", params.toString());
                return params;
            }

        };

        // Each attempt waits 5000 ms at first, and Volley's default retry count and backoff
        // multiplier lengthen the timeout on each retry.
        int socketTimeout = 5000;//5 seconds
        com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // add_back supplies the add and back items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.add_back, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both cases replace the container content without adding to the back stack, so system
        // back does not return here.
        switch (id){
            case R.id.add:
                FragmentTransaction add=getActivity().getSupportFragmentManager().beginTransaction();
                add.replace(R.id.container, IOMFragment.newInstance());
                add.commit();
                return true;
            case R.id.back:
                FragmentTransaction back=getActivity().getSupportFragmentManager().beginTransaction();
                back.replace(R.id.container, AttendanceReportFragment.newInstance());
                back.commit();
                return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
