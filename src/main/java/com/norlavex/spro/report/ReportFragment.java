/*
 * Shows one salesman's daily performance as counts, amounts and four gauges. The salesman arrives
 * as JSON in the fragment arguments. onCreateView binds the views, sets the date to today and
 * calls fetchData, which posts the employee id, date and country id to the report endpoint and
 * fills the views from the first report in the reply. Picking a date in the dialog replaces
 * startDate and fetches again. Headings are re-read from resources whenever the stored language
 * changes.
 */
package com.norlavex.spro.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentReportBinding;
import com.norlavex.spro.report.model.Report;
import com.norlavex.spro.report.model.ResponseReport;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;
import com.velsator.core.model.SalesMan;
import com.velsator.core.utils.GaugeView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReportFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the salesman JSON and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "data";
    private Context context;
    private FragmentReportBinding binding;
    User user;
    /**
     * Date sent with each report request. It is set to today in onCreateView and replaced by each
     * picked date.
     */
    String startDate;


    SalesMan salesMan;

    /**
     * Each gauge, caption and value sits in its own included meter layout. Suffixes 1 to 4 match
     * meter1 to meter4 and the methods targetOrder, siteVisit, targetDelivery and siteMemo, in
     * that order.
     */
    GaugeView gaugeView1, gaugeView2, gaugeView3, gaugeView4;
    ConstraintLayout layout1, layout2, layout3, layout4;
    TextView progressView1, progressView2, progressView3, progressView4;
    TextView textViewTag1, textViewTag2, textViewTag3, textViewTag4;

    BarChart subCategoryBarChart;

    TextView txtTarget, txtAchiveAmount, txtShortfall;

    private RequestQueue requestQueue;


    public ReportFragment() {
        // Required empty public constructor
    }


    /**
     * The salesman is serialised to a JSON string so the argument Bundle holds only a string, and
     * the fragment can be rebuilt from it after recreation.
     */
    public static ReportFragment newInstance(SalesMan salesMan) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, salesMan.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments salesMan stays null, and onCreateView reads it for the title, so
            // the fragment has to be created through newInstance.
            salesMan = SalesMan.fromJson(getArguments().getString(ARG_PARAM1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentReportBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // The context stored here is what fetchData later uses for its toast and progress dialog.
        context = getContext();
        user = new User(context);
        getActivity().setTitle(salesMan.getStuffId() + "-" + salesMan.getName());

        subCategoryBarChart = rootView.findViewById(R.id.subCategoryBarChart);
        txtTarget = rootView.findViewById(R.id.txtTarget);
        txtAchiveAmount = rootView.findViewById(R.id.txtAchiveAmount);
        txtShortfall = rootView.findViewById(R.id.txtShortfall);

        // Holds the last picked date so the dialog reopens on it. It starts at the current date.
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = (datePicker, year, month, day) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            // The month arrives zero-based from the DatePicker and is passed to SSCalendar.getDate
            // unchanged.
            startDate = SSCalendar.getDate(year, month, day);
            binding.txtdate.setText(startDate);

            // Every confirmed date starts a new request immediately.
            fetchData();
        };

        layout1 = rootView.findViewById(R.id.meter1);
        // All four meter layouts use the same child ids, so each lookup goes through its own meter
        // layout rather than the root view.
        textViewTag1 = layout1.findViewById(R.id.text_view);
        progressView1 = layout1.findViewById(R.id.progress_view);
        gaugeView1 = layout1.findViewById(R.id.gaugeView);
        layout2 = rootView.findViewById(R.id.meter2);
        textViewTag2 = layout2.findViewById(R.id.text_view);
        progressView2 = layout2.findViewById(R.id.progress_view);
        gaugeView2 = layout2.findViewById(R.id.gaugeView);


        layout3 = rootView.findViewById(R.id.meter3);
        textViewTag3 = layout3.findViewById(R.id.text_view);
        progressView3 = layout3.findViewById(R.id.progress_view);
        gaugeView3 = layout3.findViewById(R.id.gaugeView);

        layout4 = rootView.findViewById(R.id.meter4);
        textViewTag4 = layout4.findViewById(R.id.text_view);
        progressView4 = layout4.findViewById(R.id.progress_view);
        gaugeView4 = layout4.findViewById(R.id.gaugeView);


        // The label and startDate both start at today's date, so the first request and the shown
        // date agree.
        binding.txtdate.setText(SSCalendar.getCurrentDate());
        startDate = SSCalendar.getCurrentDate();

        binding.txtdate.setOnClickListener(view -> new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());
        // The first request for today is sent as soon as the view is built. Its reply arrives
        // later on the response callback.
        fetchData();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // non-null language is applied to the context before the headings are reloaded.
        StoreHelper.readStringAsLiveData("selected_language").observe(getViewLifecycleOwner(), lang -> {
            if (lang != null) {
                LocaleUtil.setLocale(context, lang);
                updateLanguage();
            }
        });
        return rootView;
    }

    /**
     * Only these headings are reloaded. The gauge captions set in the four gauge methods keep
     * their fixed English text.
     */
    private void updateLanguage() {
        binding.achieve.setText(getString(R.string.achievement));
        binding.todayOrder.setText(getString(R.string.today_order));
        binding.noOfShop.setText(getString(R.string.no_of_shop));
        binding.lineSku.setText(getString(R.string.line_sku));
        binding.shopsVisited.setText(getString(R.string.shops_visited));
        binding.linePerCall.setText(getString(R.string.line_per_call));
        binding.noOfMemo.setText(getString(R.string.no_of_memo));
        binding.strikeRateTv.setText(getString(R.string.strike_rate));
        binding.notOrdered.setText(getString(R.string.not_ordered));
        binding.mTarget.setText(getString(R.string.m_target));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    public void fetchData() {
        // Returns early when the fragment is detached, because Volley.newRequestQueue below needs
        // the activity.
        if (getActivity() == null) return;
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        // Records the requested date on the User object before the request is sent.
        user.setSelectedDate(this.startDate);
        DialogManager.showProgressDialog(context);
        // The request queue is created on the first call and shared between calls.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST,
                user.appCountry.getAppUrl() + "api/v1/report/employeeReport",
                response -> {
                    Log.e("REAPONSE", "fetchData: " + response);
                    DialogManager.hideProgressDialog();
                    Gson gson = new Gson();
                    ResponseReport reportResponse = null;
                    try {
                        // A parse failure is only logged and leaves reportResponse null, so the
                        // views keep whatever they showed before.
                        reportResponse = gson.fromJson(response, ResponseReport.class);
                    } catch (Exception e) {
                        Log.d("fetchData", "fetchData: " , e);
                    }

                    // Only the first report is used. An empty list also leaves the screen
                    // unchanged.
                    if (reportResponse != null && !reportResponse.getReports().isEmpty()) {
                        Report report = reportResponse.getReports().get(0);
                        // Sites visited are memos plus not-ordered outlets. For example, 12 memos
                        // and 3 not ordered give 15, which is also the value the siteVisit gauge
                        // uses.
                        int site_visit = report.getMemoCount() + report.getNotOrder();
                        binding.txtAmount.setText(Utils.getPriceFormat(report.getTodayOrder()));
                        binding.txtNoSite.setText(report.getOutletCount() + "");
                        binding.txtSiteVisit.setText(site_visit + "");
                        binding.txtMemo.setText(report.getMemoCount() + "");
                        binding.txtException.setText(report.getNotOrder() + "");
                        binding.txtStrikeRate.setText(report.getStrikeRate() + "");
                        binding.txtTotalSku.setText(report.getTotalLine() + "");
                        binding.txtLinePerCall.setText(report.getLinePerCall() + "");
                        binding.txtUpdatedAt.setText(report.getTimeGen());
                        // Target and achievement are divided by 1000 before formatting, so 250000
                        // is passed to getPriceFormat as 250.0.
                        binding.txtMonthlyTarget.setText(Utils.getPriceFormat(report.getTotalTarget() / 1000.0));
                        binding.txtTotalAchive.setText(Utils.getPriceFormat(report.getTotalAchieved() / 1000.0));
                        // The gauges take ints, so fractional target, achievement and delivery
                        // amounts are truncated here.
                        targetOrder((int) report.getTotalTarget(), (int) report.getTotalAchieved());
                        siteVisit(report.getOutletCount(), site_visit);
                        targetDelivery((int) report.getTotalTarget(), (int) report.getTotalDelivery());
                        siteMemo(report.getOutletCount(), report.getMemoCount());

                    }

                },
                error -> {
                    DialogManager.hideProgressDialog();
                    Utils.showToast(context, "Could not load report for " + startDate + ", please try again");
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", salesMan.getEmployId() + "");
                params.put("date", startDate);
                params.put("country_id", salesMan.getCountryId() + "");
                Log.e("emp_data", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // This header is attached to every report request.
                headers.put("ApiKey", "YOUR_API_KEY");

                return headers;
            }
        };
        // The first attempt may take up to 35 seconds, and there is one retry. With a backoff
        // multiplier of 1.0 the retry uses the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Converts achievement to a whole percentage of target. The float division stops integer
     * division from collapsing results to 0. For example, 150000 of 200000 gives 75. A target of 0
     * or less leaves 0 instead of dividing by zero, and results above 100 pass through unchanged.
     */
    void targetOrder(int target, int achive) {
        int progress = 0;
        if (target > 0) {
            progress = (int) (achive / (float) target * 100);
        }
        textViewTag1.setText("Target/Order");
        progressView1.setText(String.valueOf(progress));
        gaugeView1.setProgressWithAnimation(progress);


    }

    /**
     * Visited outlets as a percentage of all outlets, truncated. For example, 15 visited of 40
     * gives 37.5, shown as 37.
     */
    public void siteVisit(int totalCustomer, int visit) {
        int progress = 0;
        if (totalCustomer > 0) {
            progress = (int) (visit / (float) totalCustomer * 100);
        }

        textViewTag2.setText("Total Shop/visited");
        progressView2.setText(String.valueOf(progress));
        gaugeView2.setProgressWithAnimation(progress);


    }

    /**
     * Delivery as a percentage of target, with the same zero guard and truncation as targetOrder.
     */
    public void targetDelivery(int target, int delivery) {
        int progress = 0;
        if (target > 0) {
            progress = (int) (delivery / (float) target * 100);
        }
        textViewTag3.setText("Target/Delivery");
        progressView3.setText(String.valueOf(progress));
        gaugeView3.setProgressWithAnimation(progress);


    }

    /**
     * The first parameter receives the outlet count. For example, 12 memos across 40 outlets gives
     * 30.
     */
    public void siteMemo(int siteMemo, int memo) {
        int progress = 0;
        if (siteMemo > 0) {
            progress = (int) (memo / (float) siteMemo * 100);
        }
        textViewTag4.setText("Total Shop/Memo");
        progressView4.setText(String.valueOf(progress));
        gaugeView4.setProgressWithAnimation(progress);

    }

}
