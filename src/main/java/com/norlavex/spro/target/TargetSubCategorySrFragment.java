/*
 * Shows each sales rep's target, achievement and shortfall for one sub-category, fetched from a
 * server endpoint, plus the column totals. newInstance stores the sub-category as a Parcelable and
 * the SalesMan as a Gson JSON string in the arguments, and onCreate reads both back. onCreateView
 * builds the list and progress dialog, then calls responseTargetValue. That method POSTs the
 * employee code and sub-category id, appends each returned row to the shared targetValueList
 * behind the adapter, and then calls setTotal. The back menu item swaps this fragment for
 * TargetSubCategoryFragment with the same salesMan.
 */
package com.norlavex.spro.target;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TargetSubCategory;
import com.norlavex.spro.businessObject.TargetValue;
import com.norlavex.spro.businessObject.TargetValueList;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.velsator.core.model.SalesMan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetSubCategorySrFragment extends Fragment {
    User user;
    SalesMan salesMan;
    TextView txtTargetAmount,txtAchiveAmount, txtShortfall;
    TargetValueAdapter targetValueAdapter;
    /**
     * Holds the rows the adapter shows; responseTargetValue only ever adds to it, and setTotal
     * sums over it.
     */
    TargetValueList targetValueList = new TargetValueList();
    TargetSubCategory subCategory ;
    private ProgressDialog progressDialog;

    /**
     * The keys "subCategory" and "data" must match the ones onCreate reads; the SalesMan travels
     * as JSON text and is rebuilt with Gson on the other side.
     */
    public static TargetSubCategorySrFragment newInstance(TargetSubCategory subCategory, SalesMan salesMan) {
        TargetSubCategorySrFragment fragment = new TargetSubCategorySrFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putParcelable("subCategory", subCategory);
        args.putString("data", gson.toJson(salesMan));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments both fields stay null, and getParams later calls
        // subCategory.getSubCategoryId(), so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            subCategory = getArguments().getParcelable("subCategory");
            salesMan = new Gson().fromJson(getArguments().getString("data"), SalesMan.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_target_sub_category_sr, container, false);

        // The dialog must exist before responseTargetValue runs, since that method calls show()
        // first; being cancelable, the user can close it while the request keeps running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user = new User(getActivity().getApplicationContext());

        ListView lvSrTarget = (ListView)root.findViewById(R.id.lvSrTarget);

        txtTargetAmount = (TextView)root.findViewById(R.id.txtTargetAmount);
        txtAchiveAmount = (TextView)root.findViewById(R.id.txtAchiveAmount);
        txtShortfall = (TextView)root.findViewById(R.id.txtShortfall);

        // The adapter is given targetValueList's array, so each add followed by
        // notifyDataSetChanged shows up in the list.
        targetValueAdapter = new TargetValueAdapter(getContext(), targetValueList.getTargetValueArray());
        lvSrTarget.setAdapter(targetValueAdapter);

        // Sends a request every time the view is created; the URL is the country's base app URL
        // followed by the endpoint path.
        responseTargetValue(user.getEmpCode()+"", user.appCountry.getAppUrl() + "mobile_api/index.php/api/DashBoard/dashBoardTargetBySubCategorySr");

        return root;
    }

    /**
     * myData is sent as emp_id, and a new Volley queue is created for each call.
     */
    public void responseTargetValue(final String myData, String Url) {
        progressDialog.show();
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        // The dialog is closed before parsing, so it also closes when the JSON
                        // turns out to be bad.
                        progressDialog.cancel();
                        requestQueue.stop();

                        try {
                            JSONObject jsonObjectReveivedData = new JSONObject(response);
                            // The response must be an object holding a "receive_data" array; if
                            // the key is missing, a JSONException is thrown and the toast is
                            // shown.
                            JSONArray jsonArray = jsonObjectReveivedData.getJSONArray("receive_data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);

                                TargetValue targetValue = new TargetValue();
                                targetValue.setId(item.getInt("sr_emp_id"));
                                targetValue.setName(item.getString("emp_name"));
                                targetValue.setTargetValue(item.getDouble("target_value"));
                                // A JSON null under "achive" is read back by getString as the text
                                // "null", and it is counted as an achievement of 0.
                                targetValue.setAchievementValue("null".equals(item.getString("achive")) ? 0 : item.getDouble("achive"));

                                targetValueList.add(targetValue);
                                targetValueAdapter.notifyDataSetChanged();
                            }

                            // Totals are refreshed only after every row parses; if parsing fails
                            // midway, rows already added stay in the list but the totals are not
                            // updated.
                            setTotal();

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                            Toast.makeText(getContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error closes the dialog and shows a toast, and the list and
                        // totals stay as they were.
                        progressDialog.cancel();
                        requestQueue.stop();
                        Utils.showToast(getContext(), "Internet Connection Problem");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("emp_id", myData);
                MyData.put("sub_category_id", subCategory.getSubCategoryId() + "");

                Log.e("emp_data", MyData.toString());

                return MyData;
            }
        };

        // With a backoff multiplier of 1f, the single retry waits 35000 + 35000 × 1 = 70000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000, //set time out in milliseconds
                1, //maximum number of retry
                1f
        ));

        requestQueue.add(stringRequest);

    }

    /**
     * Each total comes from a summing method on TargetValueList and is formatted with
     * Maths.formatPrice.
     */
    public void setTotal() {
        txtTargetAmount.setText(Maths.formatPrice(targetValueList.totalTargetAmount()));
        txtAchiveAmount.setText(Maths.formatPrice(targetValueList.totalAchiveAmount()));
        txtShortfall.setText(Maths.formatPrice(targetValueList.totalShortFallAmount()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // handle item selection
        switch (id) {
            case R.id.back:
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Passes salesMan so the parent list reloads for the same salesman; the replace is
                // not added to the back stack.
                fragmentTransaction.replace(R.id.container, TargetSubCategoryFragment.newInstance(salesMan));
                fragmentTransaction.commit();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
