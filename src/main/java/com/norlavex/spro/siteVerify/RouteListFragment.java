/*
 * Shows the signed-in employee's routes, loaded from the server into a RouteList that backs a
 * RouteListAdapter, and tapping a row swaps in RouteSiteListFragment for that route. onCreateView
 * has to create user, progressDialog and the adapter before calling response(). The request reads
 * user and shows the dialog, and its callback refreshes the adapter. response() and response1()
 * call different endpoints, but both append parsed routes to routeList and then notify the
 * adapter.
 */
package com.norlavex.spro.siteVerify;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.RouteList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment listing the employee's routes.
 */
public class RouteListFragment extends Fragment{


    /**
     * Lives as long as the fragment, not its view. Rows added by routeList.add appear only if
     * getRouteArray() returns that same backing list. Nothing here clears it, so each fetch on the
     * same instance adds its routes after the ones already held.
     */
    RouteList routeList = new RouteList();
    VolleyHelper volleyHelper = new VolleyHelper();
    User user;
    RouteListAdapter routeListAdapter;
    private ProgressDialog progressDialog;
    private static RequestQueue routeQueue;

    public static RouteListFragment newInstance() {
        RouteListFragment fragment = new RouteListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_srlist, container, false);
        this.getActivity().setTitle("Route List");
        user= new User(getActivity().getApplicationContext());
        progressDialog =new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // Cancelable lets the user dismiss the dialog with back. The request is not cancelled with
        // it, and its callback still fills the list.
        progressDialog.setCancelable(true);
        routeListAdapter= new RouteListAdapter(getContext(), routeList.getRouteArray());
        ListView listView = (ListView) rootView.findViewById(R.id.lvRouteList);
        listView.setAdapter(routeListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Route is read from the tag RouteListAdapter sets on txtId. The replace adds
                // no back-stack entry, which is why RouteSiteListFragment's back item builds a new
                // RouteListFragment.
                Route route = (Route)view.findViewById(R.id.txtId).getTag();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(
                        R.id.container, RouteSiteListFragment.newInstance(route));
                fragmentTransaction.commit();
            }
        });
        response();
        return rootView;
    }

    /**
     * Requests the employee's route plan. The parameter map is an anonymous HashMap whose
     * initializer runs right here, so emp_id and country_id are read from user at call time. The
     * expected body is receive_data.data, an array of objects with route_id, route_code,
     * route_name and day_name.
     */
    public void response() {
        progressDialog.show();
        // Instantiate the RequestQueue.
        if (routeQueue == null) {
            routeQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        RequestQueue queue = routeQueue;
        // No separator is added, so the base from getAppUrl() has to end with one for the path to
        // join correctly.
        String url = user.appCountry.getAppUrl()+"api/v1/report/employeeRoutePlan";

        // Request a string response from the provided URL and add it to the RequestQueue.
        queue.add(volleyHelper.getData(
                url, new HashMap<String, String>(){
            {
                put("emp_id", "" + user.getEmpId());
                put("country_id", "" + user.getCountryId());
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject jObjectResult = new JSONObject(response);
                    JSONObject JObject = jObjectResult.getJSONObject("receive_data");
                    JSONArray results = JObject.getJSONArray("data");
                    // A JSONException at entry i keeps entries 0 to i-1 already added. For
                    // example, a missing route_name in the third object leaves two routes. An
                    // empty data array adds nothing.
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject answer = results.getJSONObject(i);
                        Route route = new Route();
                        route.setRouteId(answer.getInt("route_id"));
                        route.setRouteCode(answer.getString("route_code"));
                        route.setRouteName(answer.getString("route_name"));
                        route.setDayName(answer.getString("day_name"));
                        routeList.add(route);
                    }

                } catch (JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                // Outside the try, so the list redraws after both success and a parse failure.
                // Volley delivers responses on the main thread, where adapter updates must happen.
                routeListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors only close the dialog; the list keeps whatever it held
                // and no message is shown.
                progressDialog.cancel();
            }
        }));
    }

    /**
     * Alternative fetch that POSTs emp_code and role_id as form fields, which Volley reads from
     * getParams when building the body. It maps day_per_week to the route's frequency instead of
     * reading day_name. Parsing and failure handling match response().
     */
    public void response1() {
        progressDialog.show();
        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        String url = user.appCountry.getAppUrl()+"mobile_api/index.php/api/Site/svRouteList";

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("info_url", url);
                        Log.e("info", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jObjectResult = new JSONObject(response);
                            JSONObject JObject = jObjectResult.getJSONObject("receive_data");
                            JSONArray results = JObject.getJSONArray("data");
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject answer = results.getJSONObject(i);
                                Route route = new Route();
                                route.setRouteId(answer.getInt("route_id"));
                                route.setRouteCode(answer.getString("route_code"));
                                route.setRouteName(answer.getString("route_name"));
                                route.setFrequency(answer.getInt("day_per_week"));
                                routeList.add(route);
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                        routeListAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("emp_code", "" + user.getEmpCode());
                params.put("role_id", "" + user.getRoleId());

                Log.e("emp_data", params.toString());
                return params;
            }
        };
        // 35000 ms timeout per attempt. Each of Volley's default retries grows it by the timeout
        // times the default multiplier, so with one retry and multiplier 1 the second attempt
        // waits up to 70 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.back){
            // This list is the first fragment RouteActivity shows, so back ends the activity
            // rather than swapping fragments.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
