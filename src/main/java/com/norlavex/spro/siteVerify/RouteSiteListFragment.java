/*
 * Shows the sites of one Route, which arrives as a Parcelable argument, loaded from the server
 * into a SiteList that backs a RouteSiteListAdapter. onCreate reads the route before onCreateView
 * builds the user, dialog and adapter and starts response(), which needs both route and user.
 * Tapping an unverified site opens SiteVerifyActivity with that Site as an extra, while a verified
 * one only shows a toast. The back menu item rebuilds RouteListFragment, which fetches its routes
 * again.
 */
package com.norlavex.spro.siteVerify;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.newSite.SiteVerifyActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment listing the sites of a route.
 */
public class RouteSiteListFragment extends Fragment{


    SiteList siteList = new SiteList();
    VolleyHelper volleyHelper = new VolleyHelper();
    Route route;
    User user;
    RouteSiteListAdapter routeSiteListAdapter;
    private ProgressDialog progressDialog;

    /**
     * Storing the Route as a Parcelable under "route" lets it survive the fragment being recreated
     * from saved state; onCreate reads it back under the same key.
     */
    public static RouteSiteListFragment newInstance(Route route) {
        RouteSiteListFragment fragment = new RouteSiteListFragment();
        Bundle args = new Bundle();
        args.putParcelable("route", route);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments route stays null, and both fetches dereference it when building their
        // parameters.
        if (getArguments() != null) {
            route =(Route) getArguments().getParcelable("route");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sr_site_list, container, false);
        this.getActivity().setTitle("Shop List");
        user= new User(getActivity().getApplicationContext());
        progressDialog =new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        routeSiteListAdapter= new RouteSiteListAdapter(getContext(), siteList.getSiteArray());
        ListView listView = (ListView) rootView.findViewById(R.id.lvRouteSiteList);
        listView.setAdapter(routeSiteListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Site is read from the tag RouteSiteListAdapter sets on txtSiteId. The
                // decision uses isVerified(), the same flag the adapter uses for the green row.
                Site site = (Site)view.findViewById(R.id.txtSiteId).getTag();
                if(!site.isVerified()) {
                    Intent intent = new Intent(getContext(), SiteVerifyActivity.class);
                    intent.putExtra("site", site);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getContext(), "Already Verified", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each view creation starts a new fetch that appends to siteList.
        response();
        return rootView;
    }

    /**
     * Fetches the route plan's sites by route_id and country_id through VolleyHelper. An
     * is_verified of 1 becomes status "Verified" and any other value the not-verified text. Any
     * non-zero visited becomes true, e.g. is_verified 0 with visited 2 gives the not-verified
     * status and visited true.
     */
    public void response() {
        progressDialog.show();
        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url = user.appCountry.getAppUrl()+"api/v1/report/employeeRoutePlanSite";

        // Request a string response from the provided URL and add it to the RequestQueue.
        queue.add(volleyHelper.getData(
                url, new HashMap<String, String>(){
            {
                put("route_id", "" + route.getRouteId());
                put("country_id", "" + user.getCountryId());
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                queue.stop();
                try {
                    JSONObject jObjectResult = new JSONObject(response);
                    // Unlike the route list, receive_data here must be the array itself. An object
                    // shaped like {data:[...]} throws here before any site is added, and the catch
                    // only logs it.
                    JSONArray results = jObjectResult.getJSONArray("receive_data");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject answer = results.getJSONObject(i);
                        Site site = new Site();
                        site.setSiteId(answer.getInt("site_id"));
                        site.setSiteCode(answer.getString("site_code"));
                        site.setSiteName(answer.getString("site_name"));
                        site.setOwnerName(answer.getString("owner_name"));
                        site.setCollectionType(answer.getString("payment"));
                        site.setStatus(answer.getInt("is_verified") == 1 ? "Verified" : " Not Verified");
                        site.setVerified(answer.getInt("is_verified") == 1);
                        site.setVisited(answer.getInt("visited") != 0);
                        siteList.add(site);
                    }

                } catch (JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                // As in the route list, a parse failure at entry i keeps the entries before i, and
                // the adapter is refreshed in either case.
                routeSiteListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the dialog; the list is left unchanged and no message is
                // shown.
                progressDialog.cancel();
                queue.stop();
            }
        }));
    }

    /**
     * Alternative fetch that POSTs route_code as a form field and expects receive_data.data. It
     * fills owner mobile, address, house number, pay mode and last visit. It sets the verified
     * flag directly from is_verified == 1, which the adapter reads for the row colour and icon.
     */
    public void response1() {
        progressDialog.show();
        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        String url = user.appCountry.getAppUrl()+"mobile_api/index.php/api/Site/svRouteSiteList";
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
                                Site site = new Site();
                                site.setSiteId(answer.getInt("site_id"));
                                site.setSiteName(answer.getString("site_name"));
                                site.setOwnerName(answer.getString("owner_name"));
                                site.setOwnerMobile(answer.getString("owner_mobile"));
                                site.setAddress(answer.getString("address"));
                                site.setVerified(answer.getInt("is_verified") == 1 ? true : false);
                                site.setCollectionType(answer.getString("pay_mode"));
                                site.setLastVisit(answer.getString("last_visit"));
                                site.setHouseNo(answer.getString("house_no"));
                                siteList.add(site);
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                        routeSiteListAdapter.notifyDataSetChanged();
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
                // route_code comes from the Route passed in. A null code becomes the text "null"
                // through string concatenation.
                params.put("route_code", "" + route.getRouteCode());

                Log.e("emp_data", params.toString());
                return params;
            }
        };
        // 35 s timeout per attempt, raised by timeout times the default multiplier on each of
        // Volley's default retries.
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
            // A new list fragment is built instead of popped, because RouteListFragment swapped
            // itself out without a back-stack entry. The new instance fetches its routes again.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(
                    R.id.container, RouteListFragment.newInstance());
            fragmentTransaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }


}
