/*
 * Shows one employee's attendance between a start date and an end date, both of which begin as
 * today. Picking either date updates its button and the shared startDate/endDate fields, then
 * reloads. fetchData posts those dates with the user's country and employee id, and on reply
 * clears and refills attendanceList, which AttendanceAdapter displays. onResume schedules one
 * silent reload through fetchDataForNewUpdate three seconds later, and onPause cancels it. Other
 * buttons swap payslip, F/L, leave, IOM or responsibility screens into the activity container or
 * start AttendanceActivity, and a stored language choice relabels the screen.
 */
package com.norlavex.spro.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Attendance;
import com.norlavex.spro.businessObject.AttendanceList;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentAttendanceReportBinding;
import com.norlavex.spro.order.view.SalaryPaySlipFragment;
import com.norlavex.spro.report.AttendanceReportFragmentFL;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;
import com.velsator.core.model.SalesMan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceReportFragment extends Fragment {
    private FragmentAttendanceReportBinding binding;
    private User user;
    private Handler handler;
    /**
     * The pickers write these as yyyy-MM-dd text. getParams reads them when a request is sent, so
     * the latest pick is what the server receives.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * A single list instance whose contents are replaced on each reply. The adapter is built over
     * it once, in init.
     */
    private AttendanceList attendanceList = new AttendanceList();
    /**
     * Parsed from the launching intent's "data" extra and handed to the F/L screen. It stays null
     * when the intent has no extras.
     */
    private SalesMan salesRepresentative;
    private AttendanceAdapter attendanceAdapter;
    private RequestQueue requestQueue;


    public AttendanceReportFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no values are put in it.
     */
    public static AttendanceReportFragment newInstance() {
        AttendanceReportFragment fragment = new AttendanceReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAttendanceReportBinding.inflate(inflater, container, false);
        // init must run before fetchData, because the request reads user and the reply handler
        // uses attendanceAdapter, and both are created in init.
        init();
        fetchData();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh main-thread Handler is made on each resume. The post fires once after 3000 ms
        // and does not repeat.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchDataForNewUpdate();
                                }
                            }
                , 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every pending post so the delayed reload cannot run while the fragment is paused.
        // This relies on onResume having created handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void init() {

        if (getActivity() != null)
            getActivity().setTitle("Attendance");


        user = new User(getActivity().getApplicationContext());
        // Both bounds are set before any picker opens, so each picker's non-empty check on the
        // other bound passes whenever getCurrentDate returns text.
        startDate = SSCalendar.getCurrentDate();
        endDate = SSCalendar.getCurrentDate();
        binding.btnStartDate.setText(startDate);
        binding.btnEndDate.setText(endDate);

        // The extra is read only when the intent carries extras.
        if (getActivity().getIntent().getExtras() != null) {

            String data = getActivity().getIntent().getStringExtra("data");

            salesRepresentative = SalesMan.fromJson(data);

        }

        /*end date*/
        final Calendar myCalendarEndDate = Calendar.getInstance();
        // The same Calendar is captured by this listener and by the button handler, so the dialog
        // reopens on the last chosen end date, or on today before any pick.
        DatePickerDialog.OnDateSetListener endDateListener = (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            final String myFormat = "yyyy-MM-dd";
            // Locale.US keeps the digits and separators in ASCII whatever the device locale is,
            // since this text is sent to the server as is.
            SimpleDateFormat strFormatDate = new SimpleDateFormat(myFormat, Locale.US);

            String strDate = strFormatDate.format(myCalendarEndDate.getTime());
            binding.btnEndDate.setText(strDate);
            endDate = strDate;
            // Reloads only when the start date is also set.
            if (!startDate.isEmpty())
                fetchData();

        };


        binding.btnEndDate.setOnClickListener(v -> {

            new DatePickerDialog(getContext(), endDateListener, myCalendarEndDate.get(Calendar.YEAR),
                    myCalendarEndDate.get(Calendar.MONTH),
                    myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
        });


        /*Attendance*/
        attendanceAdapter = new AttendanceAdapter(getContext(), attendanceList.getAttendanceArray());
        // The adapter wraps attendanceList's array. The fetch methods refill that list and call
        // notifyDataSetChanged instead of building a new adapter.
        binding.lvAttendanceList.setAdapter(attendanceAdapter);


        /*start date*/

        final Calendar myCalendarStartDate = Calendar.getInstance();
        // Mirrors the end-date listener, writing startDate and reloading only when endDate is
        // non-empty.
        DatePickerDialog.OnDateSetListener startDateListener = (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            final String myFormat = "yyyy-MM-dd";
            SimpleDateFormat strFormatDate = new SimpleDateFormat(myFormat, Locale.US);

            String strDate = strFormatDate.format(myCalendarStartDate.getTime());
            binding.btnStartDate.setText(strDate);
            startDate = strDate;
            if (!endDate.isEmpty())
                fetchData();

        };

        // Opens on myCalendarStartDate, so the dialog shows the last chosen start date, or today
        // before any pick.
        binding.btnStartDate.setOnClickListener(v -> {
            new DatePickerDialog(getContext(), startDateListener
                    // set DatePickerDialog to point to today's date when it loads up
                    , myCalendarStartDate.get(Calendar.YEAR)
                    , myCalendarStartDate.get(Calendar.MONTH),
                    myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
        });

        // Each of these buttons replaces the contents of R.id.container and adds the change to the
        // back stack, so Back returns to this report.
        binding.payslip.setOnClickListener(v -> {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            SalaryPaySlipFragment salaryPaySlipFragment = new SalaryPaySlipFragment();
            fragmentTransaction.replace(R.id.container, salaryPaySlipFragment).addToBackStack(null);
            fragmentTransaction.commit();
        });

        binding.btnFL.setOnClickListener(v -> {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Passes salesRepresentative, which is null when the intent carried no extras.
            AttendanceReportFragmentFL fl = AttendanceReportFragmentFL.newInstance(salesRepresentative);
            fragmentTransaction.replace(R.id.container, fl).addToBackStack(null);
            fragmentTransaction.commit();
        });


        binding.btnLeave.setOnClickListener(v -> {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            LeaveFragment leaveFragment = LeaveFragment.newInstance();
            fragmentTransaction.replace(R.id.container, leaveFragment).addToBackStack(null);
            fragmentTransaction.commit();
        });

        binding.btnIOM.setOnClickListener(v -> {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            IOMFragment leaveFragment = IOMFragment.newInstance();
            fragmentTransaction.replace(R.id.container, leaveFragment).addToBackStack(null);
            fragmentTransaction.commit();
        });
        binding.btnResponsibility.setOnClickListener(v -> {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ResponsibilityFragment responsibilityFragment = ResponsibilityFragment.newInstance();
            // This one is not added to the back stack, so Back does not return to this report from
            // the responsibility screen.
            fragmentTransaction.replace(R.id.container, responsibilityFragment);
            fragmentTransaction.commit();
        });

        // After AttendanceActivity closes, onResume schedules the delayed reload, which picks up
        // any entry made there.
        binding.btnAdd.setOnClickListener(v -> {

            Intent i = new Intent(getContext(), AttendanceActivity.class);
            startActivity(i);
        });


        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed. A
        // null value leaves the current locale untouched.
        StoreHelper.readStringAsLiveData("selected_language")
                .observe(getViewLifecycleOwner(), language -> {
                    if (language != null) {
                        LocaleUtil.setLocale(requireContext(), language);
                        updateLanguage();
                    }
                });

    }

    /**
     * Reapplies the visible strings after a locale change, because views already showing text do
     * not refresh by themselves.
     */
    private void updateLanguage() {
        binding.btnFL.setText(R.string.f_l);
        binding.btnLeave.setText(R.string.leave);
        binding.payslip.setText(R.string.pay_slip);
        binding.tvStartDateTitle.setText(R.string.start);
        binding.tvEndDateTitle.setText(R.string.end);
        binding.tvNoData.setText(R.string.no_data_found);
        requireActivity().setTitle(R.string.attendance);
    }

    /**
     * Returns silently when offline, leaving the current rows and showing no message.
     */
    public void fetchData() {
        if (!Utils.isConnectedToInternet(getContext())) {
            return;
        }
        // The progress dialog is hidden in both the success and the error callbacks.
        DialogManager.showProgressDialog(getContext());
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        RequestQueue MyRequestQueue = requestQueue;
        // Posts to the country's base URL plus the attendance endpoint. The form fields come from
        // getParams below.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/noteAtt/employeeAttendance",
                response -> {
                    DialogManager.hideProgressDialog();
                    try {
                        // Expects the shape {"receive_data":{"data":[...]}}. A missing key throws
                        // JSONException before the list is cleared, so the previous rows stay.
                        JSONObject reader = new JSONObject(response);
                        JSONObject subReader = reader.getJSONObject("receive_data");
                        JSONArray attendanceArray = subReader.getJSONArray("data");

                        // The list is cleared before parsing. If a row then fails, the rows parsed
                        // so far remain and the rest are dropped.
                        attendanceList.clear();
                        for (int i = 0; i < attendanceArray.length(); i++) {
                            JSONObject obj = attendanceArray.getJSONObject(i);
                            Attendance attendance = new Attendance();
                            attendance.setStatus(Utils.getJsonString(obj, "type"));
                            attendance.setDate(obj.getString("date"));
                            // org.json's getString returns the text "null" for a JSON null, so
                            // each field maps that to a default: empty text, process status id 1,
                            // or process status "Absent". The key names must match the server's
                            // spelling exactly.
                            attendance.setStartTime(obj.getString("start_time").equalsIgnoreCase("null") ? "" : obj.getString("start_time"));
                            attendance.setEndTime(obj.getString("end_time").equalsIgnoreCase("null") ? "" : obj.getString("end_time"));
                            attendance.setOffDay(obj.getString("off_day").equalsIgnoreCase("null") ? "" : obj.getString("off_day"));
                            attendance.setProcessStatusId(obj.getString("prosess_status_id").equalsIgnoreCase("null") ? 1 : obj.getInt("prosess_status_id"));
                            attendance.setProcessStatus(obj.getString("processStatus").equalsIgnoreCase("null") ? "Absent" : obj.getString("processStatus"));
                            attendance.setLeaveReason(obj.getString("leave_reason").equalsIgnoreCase("null") ? "" : obj.getString("leave_reason"));
                            attendance.setIomReason(obj.getString("iom_reason").equalsIgnoreCase("null") ? "" : obj.getString("iom_reason"));
                            attendance.setHolidayReason(obj.getString("holiday_reason").equalsIgnoreCase("null") ? "" : obj.getString("holiday_reason"));
                            Employee employee = new Employee();
                            // A null emp_id becomes 0, which AttendanceAdapter shows without times
                            // and in absentColor.
                            employee.setEmpId(obj.getString("emp_id").equalsIgnoreCase("null") ? 0 : obj.getInt("emp_id"));
                            attendance.setEmployee(employee);
                            attendanceList.add(attendance);
                        }

                    } catch (JSONException e) {
                        // Parse errors are only logged, and the count below still reflects
                        // whatever rows were added.
                        Log.e("Response Data Status:", e.getLocalizedMessage());
                    }


                    // The total and the no-data views toggle on the row count: with 0 rows the
                    // total is hidden and the empty message is shown.
                    binding.tvTotal.setText("Total: " + attendanceList.getAttendanceArray().size());
                    binding.tvTotal.setVisibility(attendanceList.getAttendanceArray().size() > 0 ? View.VISIBLE : View.GONE);
                    binding.tvNoData.setVisibility(attendanceList.getAttendanceArray().size() > 0 ? View.GONE : View.VISIBLE);
                    attendanceAdapter.notifyDataSetChanged();

                }, error -> {
            // On a network error the Volley message is toasted and the list keeps its old rows.
            Utils.showToast(getContext(), error.getMessage());
            DialogManager.hideProgressDialog();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put("country_id", user.getCountryId() + "");
                postParam.put("emp_id", user.getEmpId() + "");
                postParam.put("start_date", startDate + "");
                postParam.put("end_date", endDate + "");

                Log.e("emp_data", postParam.toString());
                return postParam;
            }
        };
        // Each attempt waits 5000 ms, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 5000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyStringRequest.setRetryPolicy(policy);
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Same request and parsing as fetchData but with no progress dialog, since it runs unprompted
     * from the onResume post.
     */
    public void fetchDataForNewUpdate() {
        if (!Utils.isConnectedToInternet(getContext())) {
            return;
        }
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        RequestQueue MyRequestQueue = requestQueue;
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/noteAtt/employeeAttendance",
                response -> {
                    try {
                        JSONObject reader = new JSONObject(response);
                        JSONObject subReader = reader.getJSONObject("receive_data");
                        JSONArray attendanceArray = subReader.getJSONArray("data");

                        // The same clear-then-fill as fetchData, so a silent refresh also replaces
                        // the rows on screen.
                        attendanceList.clear();
                        for (int i = 0; i < attendanceArray.length(); i++) {
                            JSONObject obj = attendanceArray.getJSONObject(i);
                            Attendance attendance = new Attendance();
                            attendance.setStatus(Utils.getJsonString(obj, "type"));
                            attendance.setDate(obj.getString("date"));
                            attendance.setStartTime(obj.getString("start_time").equalsIgnoreCase("null") ? "" : obj.getString("start_time"));
                            attendance.setEndTime(obj.getString("end_time").equalsIgnoreCase("null") ? "" : obj.getString("end_time"));
                            attendance.setOffDay(obj.getString("off_day").equalsIgnoreCase("null") ? "" : obj.getString("off_day"));
                            attendance.setProcessStatusId(obj.getString("prosess_status_id").equalsIgnoreCase("null") ? 1 : obj.getInt("prosess_status_id"));
                            attendance.setProcessStatus(obj.getString("processStatus").equalsIgnoreCase("null") ? "Absent" : obj.getString("processStatus"));
                            attendance.setLeaveReason(obj.getString("leave_reason").equalsIgnoreCase("null") ? "" : obj.getString("leave_reason"));
                            attendance.setIomReason(obj.getString("iom_reason").equalsIgnoreCase("null") ? "" : obj.getString("iom_reason"));
                            attendance.setHolidayReason(obj.getString("holiday_reason").equalsIgnoreCase("null") ? "" : obj.getString("holiday_reason"));
                            Employee employee = new Employee();
                            employee.setEmpId(obj.getString("emp_id").equalsIgnoreCase("null") ? 0 : obj.getInt("emp_id"));
                            attendance.setEmployee(employee);
                            attendanceList.add(attendance);
                        }

                    } catch (JSONException e) {
                        Log.e("Response Data Status:", e.getLocalizedMessage());
                    }


                    // The count and empty-state views update exactly as they do in fetchData.
                    binding.tvTotal.setText("Total: " + attendanceList.getAttendanceArray().size());
                    binding.tvTotal.setVisibility(attendanceList.getAttendanceArray().size() > 0 ? View.VISIBLE : View.GONE);
                    binding.tvNoData.setVisibility(attendanceList.getAttendanceArray().size() > 0 ? View.GONE : View.VISIBLE);
                    attendanceAdapter.notifyDataSetChanged();

                }, error -> {
            // Errors still raise a toast even though the user did not start this refresh.
            Utils.showToast(getContext(), error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put("country_id", user.getCountryId() + "");
                postParam.put("emp_id", user.getEmpId() + "");
                postParam.put("start_date", startDate + "");
                postParam.put("end_date", endDate + "");

                Log.e("emp_data", postParam.toString());
                return postParam;
            }
        };
        int socketTimeout = 5000;

        // Same 5000 ms timeout and default retry settings as fetchData.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyStringRequest.setRetryPolicy(policy);
        MyRequestQueue.add(MyStringRequest);

    }


}
