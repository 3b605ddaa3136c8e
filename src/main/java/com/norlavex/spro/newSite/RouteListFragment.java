/*
 * Fragment that shows the route plan of one employee, received as a Parcelable argument from
 * EmpListFragment, by calling the employeeRoutePlan endpoint. onCreate reads the employee;
 * onCreateView builds the progress dialog, the adapter and the click listener and then calls
 * response(). The response callback parses routes, each with its base, into routeList and
 * refreshes the adapter. Tapping a route opens RouteSiteListFragment with that route and the same
 * employee, and the back menu item swaps in a new EmpListFragment.
 */
package com.norlavex.spro.newSite;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Base;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.RouteList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteListFragment extends Fragment {

    User user;
    RouteListAdapter routeListAdapter;
    RouteList routeList = new RouteList();
    VolleyHelper volleyHelper = new VolleyHelper();
    /**
     * Set from the arguments in onCreate, used by response() for emp_id and passed on when a route
     * is clicked; it stays null if the fragment has no arguments.
     */
    Employee employee;
    private ProgressDialog progressDialog;
    private static RequestQueue sharedRequestQueue;


    public RouteListFragment() {
        // Required empty public constructor
    }

    public static RouteListFragment newInstance(Employee employee){
        RouteListFragment fragment = new RouteListFragment();
        Bundle args = new Bundle();
        // Stored under the key "employee", which onCreate reads back, so the two keys must match.
        args.putParcelable("employee",employee);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        if (getArguments()!=null){
            employee = getArguments().getParcelable("employee");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_route_list, container, false);
        getActivity().setTitle("Route List");
        // User supplies the base URL and the country id for the request; the emp id comes from the
        // selected employee, not from the signed-in user.
        user = new User(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        routeListAdapter = new RouteListAdapter(getContext(),routeList.getRouteArray());
        ListView lv = (ListView)view.findViewById(R.id.lvRouteList);
        lv.setAdapter(routeListAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row's txtId view holds the Route that RouteListAdapter set as its
                // tag.
                TextView tvIdTag = view.findViewById(R.id.txtId);
                Route route = (Route) tvIdTag.getTag();

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Both the route and the employee are handed on, so the next screen knows whose
                // route it shows.
                ft.replace(R.id.container, RouteSiteListFragment.newInstance(route,employee)).commit();
            }
        });
        response();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==R.id.back) {
            // Back replaces this screen with a new EmpListFragment, which sends its team request
            // again instead of restoring the earlier list.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, EmpListFragment.newInstance()).commit();

        }
        return super.onOptionsItemSelected(item);
    }

    public void response(){
        progressDialog.show();

        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        RequestQueue requestQueue = sharedRequestQueue;

        // emp_id is the chosen team member's id, so the request returns that employee's routes,
        // while country_id still comes from the signed-in user.
        Request request = volleyHelper.getData(user.appCountry.getAppUrl()+ "api/v1/report/employeeRoutePlan", new HashMap<String, String>() {
            {
                put("emp_id", employee.getEmpId() + "");
                put("country_id", user.getCountryId() + "");
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataJO = jsonObject.getJSONObject("receive_data");
                    // Unlike the team endpoint, the array sits one level deeper: receive_data is
                    // an object whose data field holds the route array.
                    JSONArray jsonArray = dataJO.getJSONArray("data");


                    for (int i=0; i<jsonArray.length();i++){
                        JSONObject routeJO = jsonArray.getJSONObject(i);
                        Route route = new Route();
                        route.setRouteId(routeJO.getInt("route_id"));
                        route.setRouteCode(routeJO.getString("route_code"));
                        route.setRouteName(routeJO.getString("route_name"));

                        route.setDayName(routeJO.getString("day_name"));

                        // Each route gets its own Base, built from the flat base_id and base_name
                        // fields of the same JSON entry.
                        Base base = new Base();
                        base.setId(routeJO.getInt("base_id"));
                        base.setName(routeJO.getString("base_name"));
                        route.setBase(base);

                        routeList.add(route);
                    }
                } catch (JSONException e) {
                    // A missing or mistyped field ends parsing at that entry; routes parsed before
                    // it are kept and still shown after the notify below.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                routeListAdapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only closes the dialog, and the list keeps whatever it held.
                progressDialog.cancel();

            }
        });

        requestQueue.add(request);
    }
}
