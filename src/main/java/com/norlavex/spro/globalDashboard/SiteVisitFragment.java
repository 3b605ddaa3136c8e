/*
 * Shows a sales man's team as a list of site-visit figures for one date, and lets the user drill
 * down through that team. newInstance packs the sales man as JSON into the arguments, and onCreate
 * restores him. onCreateView builds the views, wires the date picker and row clicks, then calls
 * response. response posts the person's ids, the session date and the country id to the dashboard
 * endpoint, rebuilds the shared list from the reply, fills the total fields and refreshes the
 * adapter. The chosen date lives in the session history object, so the picker, the request and the
 * drill-down all read it from there.
 */
package com.norlavex.spro.globalDashboard;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesRepresentativeList;
import com.norlavex.spro.common.utility.CallManager;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.SessionDashHistory;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.nonProductive.SiteVisitedSrAdapter;
import com.norlavex.spro.report.SrReportActivity;
import com.velsator.core.model.SalesMan;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SiteVisitFragment extends Fragment {

    /**
     * Set in onCreateView from a package lookup: true only when the package named there is
     * installed.
     */
    boolean app_installed;
    TextView txtVisited, txtDate;
    SiteVisitedSrAdapter srListAdapter;
    TextView txtMemo, txtPe;
    TextView txtOutlet, txtLPC, txtStrikeRate;
    /**
     * Backs the list adapter through its array, so clearing and refilling it here changes what the
     * ListView shows after notifyDataSetChanged.
     */
    SalesRepresentativeList salesRepresentativeList = new SalesRepresentativeList();
    private SalesMan salesMan;
    private ProgressDialog progressDialog;
    /**
     * Holds the selected date and the people visited; the request parameters and the drill-down
     * take the date from here, not from startDate.
     */
    SessionDashHistory sessionDashHistory = new SessionDashHistory();
    VolleyHelper volleyHelper = new VolleyHelper();
    String startDate;
    User user;
    private RequestQueue queue;


    /**
     * Serializes the sales man with Gson under "data" so onCreate can rebuild him with
     * SalesMan.fromJson; the date goes in as a plain string under "date".
     */
    public static SiteVisitFragment newInstance(SalesMan salesMan, String date) {
        SiteVisitFragment fragment = new SiteVisitFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String data = gson.toJson(salesMan);
        args.putString("data", data);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            salesMan = SalesMan.fromJson(data);
            // startDate is later replaced in onCreateView by the session date, so the value read
            // here does not reach the request.
            startDate = (String) (Object) getArguments().getParcelable("date");
        }
    }

    /**
     * Counts the days left after today in a month of totalDays days; on the last day of the month
     * it returns 0, which response treats as a separate case.
     */
    static int calculateRestOfDays(int totalDays) {
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        return totalDays - today;
    }

    /**
     * Takes a 1-based month (1 to 12), so callers add 1 to Calendar.MONTH, which is 0-based; the
     * current year is used only to decide February.
     */
    static int calculateDaysOfMonth(int month) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        } else if (month == 2) {
            // February is 29 days in a leap year
            if (isLeapYear(year)) {
                return 29;
            }
            return 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }
        // Any month outside 1 to 12 falls through to 0 days, which makes calculateRestOfDays
        // negative.
        return 0;
    }

    /**
     * Gregorian rule: years divisible by 4 are leap years, except century years, which are leap
     * years only when divisible by 400.
     */
    static boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_site_visit_sr_list, container, false);
        user = new User(getActivity().getApplicationContext());
        getActivity().setTitle(salesMan.getName());
        // Records this sales man in the session history each time the view is built, including
        // when a drill-down creates a new fragment.
        sessionDashHistory.add(salesMan);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        ListView lvSrList = view.findViewById(R.id.lvSrList);
        txtDate = view.findViewById(R.id.txtDate);
        txtOutlet = view.findViewById(R.id.txtOutlet);
        txtVisited = view.findViewById(R.id.txtVisited);
        txtMemo = view.findViewById(R.id.txtMemo);
        txtStrikeRate = view.findViewById(R.id.txtStrikeRate);
        txtLPC = view.findViewById(R.id.txtLPC);
        txtPe = view.findViewById(R.id.txtPe);
        PackageManager pckManager = getActivity().getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
        // branch is the "not installed" result.
        try {
            pckManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        // The adapter is given the list's array once; later responses mutate that same array
        // instead of creating a new adapter.
        srListAdapter = new SiteVisitedSrAdapter(getActivity().getApplicationContext(), salesRepresentativeList.getSalesRepresentativeArray());
        lvSrList.setAdapter(srListAdapter);


        final Calendar myCalendar = Calendar.getInstance();

        // Picking a date stores it in the session history before calling response, because
        // response reads the date from the session, not from startDate.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                txtDate.setText(startDate);
                Timber.d("date: %s", startDate);
                sessionDashHistory.setDate(startDate);
                response();
            }
        };
        // Shows the date already held in the session, so a drilled-down fragment keeps the date
        // that was picked on the previous level.
        startDate = sessionDashHistory.getDate();
        txtDate.setText(startDate);
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on the current day, whatever date is being shown.
                new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        /* Setup on item click listener */
        lvSrList.setOnItemClickListener((parent, view1, position, id) -> {
            // The row's SalesMan is taken from the tag on its name TextView, which the adapter
            // must set for this cast to work.
            TextView txtName = view1.findViewById(R.id.txtName);
            final SalesMan sr = (SalesMan) txtName.getTag();
            DialogManager.build(getContext())
                    .setTitle("Confirmation")
                    .setContent("Please select an option")
                    .setPositiveTitle("Report")
                    .setNegativeTitle("Call")
                    .show(option -> {
                        // Option 2 dials the person's trimmed mobile number; option 1 either opens
                        // a report or drills down one level.
                        switch (option) {
                            case 2:
                                CallManager.show(getContext(), sr.getMobile().trim());
                                break;
                            case 1:
                                // Role 1 is the leaf level: it gets a report activity with the
                                // person as JSON, while any other role replaces this fragment with
                                // one for that person.
                                if (sr.getRoleId() == 1) {
                                    Intent intent = new Intent(getContext(), SrReportActivity.class);
                                    Gson gson = new Gson();
                                    String data = gson.toJson(sr);
                                    intent.putExtra("data", data);
                                    startActivity(intent);
                                } else {
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    // The session date is passed along, and the new fragment reads
                                    // the same session date again in onCreateView.
                                    ft.replace(R.id.container, SiteVisitFragment.newInstance(sr, sessionDashHistory.getDate()));
                                    ft.commit();
                                }
                                break;
                        }
                    });
        });
        // Loads data for the initial date as soon as the views and listeners exist, since response
        // writes into the text fields set up above.
        response();
        return view;
    }

    public void response() {

        progressDialog.show();

        Log.e("Params", "emp_id: " + salesMan.getEmployId());
        Log.e("Params", "role_id: " + salesMan.getRoleId());
        Log.e("Params", "date: " + sessionDashHistory.getDate());
        Log.e("Params", "country_id: " + user.getCountryId());


        // One Volley queue is created on the first call and reused, so each date change or view
        // creation sends its own request through it.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        queue.add(
                volleyHelper.getData(
                        user.appCountry.getAppUrl() + "api/v1/g_dashboard/dashBoard1SiteSrDate",
                        new HashMap<String, String>() {{
                            put("emp_id", "" + salesMan.getEmployId());
                            put("role_id", "" + salesMan.getRoleId());
                            put("date", "" + sessionDashHistory.getDate());
                            put("country_id", "" + user.getCountryId());
                        }},
                        response -> {
                            // The list is emptied before parsing so each response fully replaces
                            // the previous rows, and repeated calls don't add duplicates.
                            salesRepresentativeList.clear();
                            progressDialog.cancel();
                            Log.d("SiteVisitFragment_F","response: " + response);
                            try {
                                JSONObject data = new JSONObject(response);
                                JSONArray receiveData = data.getJSONArray("receive_data");
                                // Every entry must carry all the keys read below; getString,
                                // getInt and getDouble throw JSONException on a missing key, which
                                // stops parsing with only the earlier rows added.
                                for (int i = 0; i < receiveData.length(); i++) {
                                    JSONObject object = receiveData.getJSONObject(i);
                                    SalesMan sr = new SalesMan();
                                    sr.setStuffId(object.getString("aemp_usnm"));
                                    sr.setEmployId(object.getInt("emp_id"));
                                    sr.setName(object.getString("sr_name"));
                                    sr.setMobile(object.getString("mobile_no"));
                                    sr.setRoleId(object.getInt("role_id"));
                                    sr.setRoleName(object.getString("role_name"));
                                    sr.setTotalSite(object.getInt("tSite"));
                                    sr.setTotalVisited(object.getInt("vSite"));
                                    sr.setTotalMemo(object.getInt("mSite"));
                                    sr.setTotalStrike(object.getDouble("strike_rate"));
                                    sr.setTotalLPC(object.getDouble("lpc"));
                                    sr.setTotalPE(object.getDouble("pe"));
                                    sr.setItemLineNum(object.getInt("numberItemLine"));
                                    sr.setCountryId(object.getInt("country_id"));
                                    salesRepresentativeList.add(sr);

                                    // The target uses the current real day, not the selected date,
                                    // so picking a past date still divides by the days left in
                                    // this month.
                                    Calendar c = Calendar.getInstance();
                                    int month = c.get(Calendar.MONTH);
                                    int today = c.get(Calendar.DAY_OF_MONTH);
                                    Timber.d("dayOfMonthStr: month %s", month);
                                    Timber.d("dayOfMonthStr: today %s", today);
                                    Timber.d("dayOfMonthStr: totalDays %s", calculateDaysOfMonth(month + 1));
                                    Timber.d("dayOfMonthStr: restDays %s", calculateRestOfDays(calculateDaysOfMonth(month + 1)));
                                    int mTarget = object.getInt("m_target");
                                    int mOrder = object.getInt("m_order");
                                    // Example: on day 10 of a 30-day month, restDays is 20, and
                                    // with m_target 500 and m_order 200 the remaining 300 gives a
                                    // daily target of 15. The quotient is computed in double
                                    // arithmetic, keeping any fractional part.
                                    int restDays = calculateRestOfDays(calculateDaysOfMonth(month + 1));
                                    double todayTarget = 0;
                                    if (restDays > 0) {
                                        todayTarget = (double) (mTarget - mOrder) / restDays;
                                    } else {
                                        // On the last day (or past it, when restDays is negative)
                                        // the whole outstanding amount becomes today's target
                                        // instead of dividing by zero.
                                        todayTarget = mTarget - mOrder;
                                    }
                                    Timber.d("dayOfMonthStr: todayTarget %s", todayTarget);
                                    sr.setTodayTarget(todayTarget);
                                }
                                // The totals come from the list's aggregate getters and are
                                // rounded to two decimals for the rate fields; they are only
                                // updated when the whole reply parsed.
                                txtOutlet.setText("" + salesRepresentativeList.getTotalOutlet());
                                txtVisited.setText("" + salesRepresentativeList.getTotalVisited());
                                txtMemo.setText("" + salesRepresentativeList.getTotalMemo());
                                txtStrikeRate.setText("" + Maths.round(salesRepresentativeList.getTotalStrikeRate(), 2));
                                txtLPC.setText("" + Maths.round(salesRepresentativeList.getTotalLPC(), 2));
                                txtPe.setText("" + Maths.round(salesRepresentativeList.getTotalPe(), 2));
                            } catch (JSONException e) {
                                Log.e("Response Data Status:", e.getLocalizedMessage());
                                progressDialog.cancel();
                            }
                            // Runs after the try block, so the list refreshes even when parsing
                            // stopped part way, showing whatever rows were added.
                            srListAdapter.notifyDataSetChanged();
                        },
                        error -> {
                            // On a network error only the progress dialog is closed; the list and
                            // totals keep their previous contents.
                            progressDialog.cancel();
                        }

                )
        );
    }

    @Override
    public void onDestroy() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }

}
