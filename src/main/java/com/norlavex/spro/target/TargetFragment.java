/*
 * Shows a salesman's target dashboard: a gauge with target, achieved and shortfall figures, a
 * grouped bar chart of target against achievement per sub-category, and another per employee. The
 * SalesMan travels as JSON in the fragment arguments and is restored in onCreate. onCreateView
 * posts its employee code to three endpoints. Each request fills its own views when its response
 * arrives, and all three share one progress dialog. Two buttons and the back menu item replace
 * this fragment in R.id.container with a detail fragment or the dashboard, passing on the same
 * SalesMan.
 */
package com.norlavex.spro.target;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.globalDashboard.GlobalDashBoardFragment;
import com.velsator.core.model.SalesMan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetFragment extends Fragment {

    private SalesMan salesMan;
    /**
     * Both charts are filled by handlers of identical structure. In each, x positions start at
     * 1980 and step by one per response row.
     */
    BarChart subCategoryBarChart,srTarget;
    private ProgressDialog progressDialog;
    /**
     * Maps integer x positions of subCategoryBarChart to sub-category labels. Entries persist
     * across responses on this instance, so keys from a longer earlier list remain after a shorter
     * one arrives.
     */
    HashMap<Integer,String> numMap = new HashMap<>();
    /**
     * Plays the same role as numMap for srTarget, mapping x positions to employee names.
     */
    HashMap<Integer,String> empName = new HashMap<>();
    SpeedView speedView;
    TextView txtTarget,txtAchiveAmount,txtShortfall;
    User user;
    private RequestQueue queue;
    /**
     * Serialises the SalesMan with Gson under the "data" argument key so it survives fragment
     * recreation. onCreate parses it back.
     */
    public static TargetFragment newInstance(SalesMan salesMan){
        TargetFragment fragment = new TargetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",new Gson().toJson(salesMan));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Opts into onCreateOptionsMenu so the back item appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // Without arguments salesMan stays null, yet onCreateView dereferences it. The fragment
        // must therefore be created through newInstance.
        if(getArguments()!=null){
            salesMan = new Gson().fromJson(getArguments().getString("data"),SalesMan.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_target,container,false);
        // One dialog is shared by all three requests. It is shown three times and dismissed by
        // whichever response, success or error, comes back first.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        // User supplies the country-specific base URL to which each endpoint path is appended.
        user = new User(getActivity().getApplicationContext());
        subCategoryBarChart = view.findViewById(R.id.subCategoryBarChart);
        srTarget = view.findViewById(R.id.srTarget);
        Button btnSubCat = view.findViewById(R.id.btnSubCategory);
        Button btnSrTarget = view.findViewById(R.id.btnSrTarget);
        speedView = view.findViewById(R.id.speedView);
        txtTarget = view.findViewById(R.id.txtTarget);
        txtAchiveAmount = view.findViewById(R.id.txtAchiveAmount);
        txtShortfall = view.findViewById(R.id.txtShortfall);
        // The three requests go out at once, on one shared queue, and may complete in any order.
        // The chart and text views are looked up before these calls because the callbacks write to
        // them.
        responseSubCategoryTest(salesMan.getEmployCode()+"",user.appCountry.getAppUrl()+"mobile_api/index.php/api/DashBoard/dashBoardTargetBySubCategory");
        responseTarget(salesMan.getEmployCode()+"",user.appCountry.getAppUrl()+"mobile_api/index.php/api/DashBoard/dashBoardTarget");
        responseTargetValueBySr(salesMan.getEmployCode()+"",user.appCountry.getAppUrl()+"mobile_api/index.php/api/DashBoard/dashBoardTargetBySr");
        // Both buttons replace this fragment in R.id.container without adding to the back stack.
        // Each hands the same SalesMan to the detail fragment.
        btnSubCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container,TargetSubCategoryFragment.newInstance(salesMan));
                transaction.commit();
            }
        });
        btnSrTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container,TargetSrFragment.newInstance(salesMan));
                transaction.commit();
            }
        });
        return view;
    }

    /**
     * Posts emp_id to url. On reply it turns the receive_data rows into a grouped bar chart of
     * target against achievement per sub-category, with axis labels taken from numMap.
     */
    public void responseSubCategoryTest(String emp_id, String url) {

        progressDialog.show();
        // The shared RequestQueue is built from the activity on first use, so the fragment must be
        // attached when this runs.
        RequestQueue requestQueue= getRequestQueue();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray array=jsonObject.getJSONArray("receive_data");
                    subCategoryBarChart.setDrawBarShadow(false);
                    subCategoryBarChart.setDrawValueAboveBar(true);
                    subCategoryBarChart.setPinchZoom(false);
                    subCategoryBarChart.setDrawGridBackground(false);
                    subCategoryBarChart.getAxisRight().setEnabled(false);
                    List<BarEntry> barTargetValues = new ArrayList<>();
                    List<BarEntry> barAchivementBarValues = new ArrayList<>();
                    // X positions start at 1980 and increase by one per row. The same start value
                    // is passed to setAxisMinValue and groupBars below, so all three must change
                    // together.
                    int firstVal = 1980;
                    float lastTarget =0;
                    float lastAchieve =0;
                    // Target and achievement arrive as strings and are parsed with
                    // Maths.parseFloat. lastTarget and lastAchieve keep the final row's values for
                    // the padding entry.
                    for(int i=0;i<array.length();i++){
                        JSONObject data = array.getJSONObject(i);
                        numMap.put(firstVal,data.getString("sub_category"));
                        lastTarget = Maths.parseFloat(data.getString("target_value"));
                        lastAchieve = Maths.parseFloat(data.getString("achivement"));
                        barTargetValues.add(new BarEntry(firstVal,Maths.parseFloat(data.getString("target_value"))));
                        barAchivementBarValues.add(new BarEntry(firstVal, (Maths.parseFloat(data.getString("achivement")))));
                        firstVal += 1;
                    }
                    // Adds one extra position after the last row, with a blank label and the last
                    // row's values. Example: three rows take x = 1980, 1981 and 1982, and the
                    // padding entry takes 1983 with the 1982 values. With no rows, the chart holds
                    // only this entry at 1980 with zero values.
                    numMap.put(firstVal,"");
                    barTargetValues.add(new BarEntry(firstVal,lastTarget));
                    barAchivementBarValues.add(new BarEntry(firstVal, lastAchieve));

                    XAxis xAxis = subCategoryBarChart.getXAxis();
                    xAxis.setGranularity(1f);
                    xAxis.setCenterAxisLabels(true);
                    // Labels are looked up in numMap by truncating the axis value to int. A
                    // position with no mapping yields null.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return numMap.get((int) value);
                        }
                    });

                    // On a repeat response the two existing datasets are updated in place. This
                    // assumes index 0 is Target and index 1 is Achievement, as the else branch
                    // creates them.
                    if (subCategoryBarChart.getData() != null &&
                            subCategoryBarChart.getData().getDataSetCount() > 0) {
                        BarDataSet set1 = (BarDataSet) subCategoryBarChart.getData().getDataSetByIndex(0);
                        BarDataSet set2 = (BarDataSet) subCategoryBarChart.getData().getDataSetByIndex(1);

                        set1.setValues(barTargetValues);
                        set2.setValues(barAchivementBarValues);


                        subCategoryBarChart.getData().notifyDataChanged();
                        subCategoryBarChart.notifyDataSetChanged();
                    } else {
                        // The first fill creates both datasets with their colours. Their order
                        // fixes which index the update branch reads.
                        BarDataSet set1 = new BarDataSet(barTargetValues, "Target");
                        set1.setColors(new int[]{Color.rgb(193, 37, 82)});
                        BarDataSet set2 = new BarDataSet(barAchivementBarValues, "Achievement");
                        set2.setColor(Color.parseColor("#228B22"));

                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                        dataSets.add(set1);
                        dataSets.add(set2);

                        BarData data = new BarData(dataSets);

                        subCategoryBarChart.setData(data);
                    }

                    // Group geometry: (bar width 0.46 + bar space 0.02) × 2 datasets + group space
                    // 0.04 = 1.0. That equals the x step of 1, so each group fills exactly one
                    // axis unit starting at 1980.
                    subCategoryBarChart.getBarData().setBarWidth(0.46f);
                    subCategoryBarChart.getXAxis().setAxisMinValue(1980);
                    subCategoryBarChart.groupBars(1980, 0.04f, 0.02f);
                    subCategoryBarChart.invalidate();


                } catch (JSONException e) {
                    // Any JSONException, such as a missing receive_data key, lands here. The
                    // dialog is cancelled and a toast is shown, and the chart is left unchanged.
                    Log.e("Response Data Status:",e.getLocalizedMessage());
                    progressDialog.cancel();
                    Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error dismisses the dialog and shows a toast, leaving the chart as it was.
                progressDialog.cancel();
                Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The employee code is sent as the form field emp_id in the POST body.
                Map<String, String> emp_data =new HashMap<String, String>();
                emp_data.put("emp_id", emp_id);
                Log.e("emp_data", emp_data.toString());
                return emp_data;
            }
        };
        // Sets a 35 s initial timeout with one retry. With multiplier 1.0, Volley adds the current
        // timeout again, so the retry waits 70 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1,1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Follows the same flow as responseSubCategoryTest, but per employee. It reads emp_name,
     * target_value and achive, takes labels from empName and draws into srTarget.
     */
    public void responseTargetValueBySr(String emp_id, String url) {

        progressDialog.show();
        RequestQueue requestQueue= getRequestQueue();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray array=jsonObject.getJSONArray("receive_data");
                    srTarget.setDrawBarShadow(false);
                    srTarget.setDrawValueAboveBar(true);
                    srTarget.setPinchZoom(false);
                    srTarget.setDrawGridBackground(false);
                    srTarget.getAxisRight().setEnabled(false);
                    List<BarEntry> barTargetValues = new ArrayList<>();
                    List<BarEntry> barAchivementBarValues = new ArrayList<>();
                    int firstVal = 1980;
                    float lastTarget =0;
                    float lastAchieve =0;
                    for(int i=0;i<array.length();i++){
                        JSONObject data = array.getJSONObject(i);
                        lastTarget = Maths.parseFloat(data.getString("target_value"));
                        // The achievement key here is achive, whereas the sub-category response
                        // uses achivement.
                        lastAchieve = Maths.parseFloat(data.getString("achive"));
                        empName.put(firstVal,data.getString("emp_name"));
                        barTargetValues.add(new BarEntry(firstVal,Maths.parseFloat(data.getString("target_value"))));
                        barAchivementBarValues.add(new BarEntry(firstVal, (Maths.parseFloat(data.getString("achive")))));
                        firstVal += 1;
                    }
                    // Adds the same padding entry as the sub-category chart: one position past the
                    // last employee, with a blank label and the last row's values.
                    empName.put(firstVal,"");
                    barTargetValues.add(new BarEntry(firstVal,lastTarget));
                    barAchivementBarValues.add(new BarEntry(firstVal, lastAchieve));

                    XAxis xAxis = srTarget.getXAxis();
                    xAxis.setGranularity(1f);
                    xAxis.setCenterAxisLabels(true);
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return empName.get((int) value);
                        }
                    });

                    // Updating in place relies on the dataset order set in the else branch, as in
                    // the sub-category chart.
                    if (srTarget.getData() != null &&
                            srTarget.getData().getDataSetCount() > 0) {
                        BarDataSet set1 = (BarDataSet) srTarget.getData().getDataSetByIndex(0);
                        BarDataSet set2 = (BarDataSet) srTarget.getData().getDataSetByIndex(1);

                        set1.setValues(barTargetValues);
                        set2.setValues(barAchivementBarValues);


                        srTarget.getData().notifyDataChanged();
                        srTarget.notifyDataSetChanged();
                    } else {
                        BarDataSet set1 = new BarDataSet(barTargetValues, "Target");
                        set1.setColors(new int[]{Color.rgb(193, 37, 82)});
                        BarDataSet set2 = new BarDataSet(barAchivementBarValues, "Achievement");
                        set2.setColor(Color.parseColor("#228B22"));

                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                        dataSets.add(set1);
                        dataSets.add(set2);

                        BarData data = new BarData(dataSets);

                        srTarget.setData(data);
                    }

                    // Uses the same geometry as the sub-category chart: groups of width 1.0
                    // starting at 1980.
                    srTarget.getBarData().setBarWidth(0.46f);
                    srTarget.getXAxis().setAxisMinValue(1980);
                    srTarget.groupBars(1980, 0.04f, 0.02f);
                    srTarget.invalidate();


                } catch (JSONException e) {
                    Log.e("Response Data Status:",e.getLocalizedMessage());
                    progressDialog.cancel();
                    Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> emp_data =new HashMap<String, String>();
                emp_data.put("emp_id", emp_id);
                Log.e("emp_data", emp_data.toString());
                return emp_data;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1,1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts emp_id and shows the target, the achievement and their difference on the gauge and in
     * three text views.
     */
    public void responseTarget(String emp_id, String url) {

        progressDialog.show();
        RequestQueue requestQueue= getRequestQueue();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray array=jsonObject.getJSONArray("receive_data");
                    // Every row overwrites the same views, so only the last row in receive_data
                    // stays visible. An empty array leaves the views untouched.
                    for(int i=0;i<array.length();i++){
                        JSONObject data = array.getJSONObject(i);
                        speedView.setUnit("AED");
                        // target_value and achive are read as ints here, not as floats like in the
                        // charts. The gauge's maximum is the target and the needle moves to the
                        // achievement.
                        speedView.setMaxSpeed(data.getInt("target_value"));
                        speedView.speedTo(data.getInt("achive"));
                        txtAchiveAmount.setText(data.getInt("achive")+"");
                        txtTarget.setText(data.getInt("target_value")+"");
                        // Shortfall is target minus achievement: for example, target 50000 and
                        // achive 42000 show 8000. It is negative when achievement exceeds the
                        // target.
                        txtShortfall.setText((data.getInt("target_value") - data.getInt("achive"))+"");
                    }

                } catch (JSONException e) {
                    Log.e("Response Data Status:",e.getLocalizedMessage());
                    progressDialog.cancel();
                    Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> emp_data =new HashMap<String, String>();
                emp_data.put("emp_id", emp_id);
                Log.e("emp_data", emp_data.toString());
                return emp_data;
            }
        };
        // Uses the same timeout and single retry as the chart requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1,1.0f));
        requestQueue.add(stringRequest);
    }

    private RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        return queue;
    }

    @Override
    public void onDestroyView() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroyView();
    }

    /**
     * Adds the back item. This runs only because onCreate called setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.back,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Back replaces this fragment with the dashboard for the same SalesMan. The result of
        // super is still returned whichever item was chosen.
        if(id == R.id.back){
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, GlobalDashBoardFragment.newInstance(salesMan));
            transaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }
}
