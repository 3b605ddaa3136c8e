/*
 * Fragment that requests the signed-in user's team from the myTeamData endpoint and lists the
 * returned employees by name. onCreateView builds the progress dialog, the adapter and the row
 * click listener before calling response(), because the request callbacks use both the dialog and
 * the adapter. The success callback parses each employee into employeeList and then tells the
 * adapter to refresh. Tapping a row swaps the container to a RouteListFragment for that employee,
 * and the back menu item finishes the hosting activity.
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
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.EmployeeList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmpListFragment extends Fragment {

    EmpListAdapter empListAdapter;
    User user;
    VolleyHelper volleyHelper = new VolleyHelper();
    EmployeeList employeeList = new EmployeeList();
    private ProgressDialog progressDialog;


    public EmpListFragment() {
        // Required empty public constructor
    }

    public static EmpListFragment newInstance(){
        EmpListFragment fragment = new EmpListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_emp_list, container, false);
        getActivity().setTitle("User List");
        // User is built from the context here and read by response() for the base URL, emp id and
        // country id, so it must be set before response() runs.
        user = new User(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // Cancelable lets the user dismiss the dialog; nothing here stops the request, and its
        // callbacks still cancel the dialog when they run.
        progressDialog.setCancelable(true);

        ListView lv = (ListView)view.findViewById(R.id.lvEmpList);
        empListAdapter = new EmpListAdapter(getContext(),employeeList.getEmployeeArray());
        lv.setAdapter(empListAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row's txtSL view carries the Employee that EmpListAdapter set as its
                // tag.
                TextView tvIdTag = view.findViewById(R.id.txtSL);
                Employee employee = (Employee) tvIdTag.getTag();

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // The transaction is not added to the back stack; the route list returns here
                // through its own back menu item, which builds a new EmpListFragment.
                ft.replace(R.id.container, RouteListFragment.newInstance(employee)).commit();
            }
        });

        // The request is sent only after the dialog and adapter exist, because its callbacks use
        // both.
        response();
        return  view;
    }

    public void response(){
        progressDialog.show();

        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request request = volleyHelper.getData(user.appCountry.getAppUrl()+ "api/v1/report/myTeamData", new HashMap<String, String>() {
            {
                put("emp_id", user.getEmpId() + "");
                put("country_id", user.getCountryId() + "");
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                requestQueue.stop();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a top-level object whose receive_data field is an array of objects,
                    // each with an integer emp_id and a string emp_name; a missing or mistyped
                    // field throws JSONException.
                    JSONArray jsonArray = jsonObject.getJSONArray("receive_data");

                    for (int i=0; i<jsonArray.length();i++){
                        JSONObject empJO = jsonArray.getJSONObject(i);
                        Employee emp = new Employee();
                        emp.setEmpId(empJO.getInt("emp_id"));
                        emp.setEmpName(empJO.getString("emp_name"));
                        employeeList.add(emp);
                    }
                } catch (JSONException e) {
                    // A bad entry stops the loop there; employees added before it stay in the list
                    // and are still shown, because notifyDataSetChanged runs after the catch.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                empListAdapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is closed, and the list stays as it
                // was.
                progressDialog.cancel();
                requestQueue.stop();

            }
        });

        requestQueue.add(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==R.id.back) {
            // Back finishes the whole hosting activity instead of swapping fragments.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
