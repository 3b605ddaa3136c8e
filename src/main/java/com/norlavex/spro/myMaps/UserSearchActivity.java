/*
 * Lets the user search for employees by text, lists the matches, and opens either a report screen
 * or a map around the chosen person. Typing stores the search text and filters the results already
 * loaded into mapPointerListTemp, whose array backs the list adapter. Pressing the search button
 * posts the text and the user's employee id to the server. The reply is parsed into MapPointer
 * objects in mapPointerList, whose array is then handed to mapPointerListTemp. Clicking a row
 * recovers its MapPointer from the row tag, builds a SalesRepresentative from it and shows a
 * dialog to choose between the report screen and the map around that person.
 */
package com.norlavex.spro.myMaps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.MapPointerList;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.common.utility.MapPointerSetting;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.globalDashboard1.GlobalDashboard1Activity;
import com.norlavex.spro.report.SrReportActivity;
import com.norlavex.spro.visit.VisitMapActivity;
import com.velsator.core.model.SalesMan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSearchActivity extends NavigationDrawerActivity {
    MapUserListAdapter siteMapPointerAdapter;
    /**
     * Full result set of the last server search; cleared before each request and refilled by the
     * response parser.
     */
    MapPointerList mapPointerList=new MapPointerList();
    /**
     * Displayed subset; the text filter and the response handler both replace its array.
     */
    MapPointerList mapPointerListTemp=new MapPointerList();
    User user;
    private ProgressDialog progressDialog;
    MapPointerSetting mapPointerSetting;
    /**
     * Last non-empty query, or "" after the box is cleared; the search button refuses to send
     * while it is "".
     */
    String searchText="";
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        super.initNavigationDrawer();
        // Shown when a request is queued and cancelled by both the success and error listeners;
        // being cancelable lets the user dismiss it while the request is still running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        // Used only by the map button, which writes the distance setting before opening the map
        // screen.
        mapPointerSetting=new MapPointerSetting(getApplicationContext());
        user = new User(getApplicationContext());
        final ListView lvSiteList = findViewById(R.id.lvSiteList);
        final Button btnSearch = findViewById(R.id.btnSearch);
        final SearchView svSearchText = findViewById(R.id.svSearchText);
        // The adapter is built over the array mapPointerListTemp holds at this point.
        siteMapPointerAdapter = new MapUserListAdapter(getApplicationContext(), mapPointerListTemp.getMapPointerArray());
        lvSiteList.setAdapter(siteMapPointerAdapter);
        svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves keyboard submission to the default handling; the server
                // search runs only from the button.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                // An empty query restores the full result list instead of filtering; for example,
                // clearing "ab" brings back every loaded pointer.
                if (TextUtils.isEmpty(searchText)) {
                    UserSearchActivity.this.searchText="";
                    mapPointerListTemp.setMapPointerArray(mapPointerList.getMapPointerArray());
                } else {
                    UserSearchActivity.this.searchText=searchText;
                    // This filter only narrows results already fetched; the same text goes to the
                    // server when the button is pressed.
                    mapPointerListTemp.setMapPointerArray(mapPointerList.filterMapPointerByText(searchText));
                }
                // Runs in both branches so the list redraws after any change to the query.
                siteMapPointerAdapter.notifyDataSetChanged();
                return true;
            }


        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text stored by onQueryTextChange; after typing "rah", the POST carries
                // search_text "rah".
                if(!searchText.equalsIgnoreCase("")) {
                    // The endpoint path is appended directly to getAppUrl() with no separator
                    // added.
                    response(user.appCountry.getAppUrl() + "api/report/mapSearchUserList", searchText);
                }else {
                    Toast.makeText(getApplicationContext(),"Please Enter Text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        lvSiteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row's MapPointer comes from the tag MapUserListAdapter set on
                // R.id.txtId, not from the adapter position.
                final MapPointer mapPointer = (MapPointer) view.findViewById(R.id.txtId).getTag();
                // Fields the pointer lacks are set to empty strings or zeros; the stuff id comes
                // from the user name, and both name fields come from the site name.
                SalesRepresentative salesRepresentative = new SalesRepresentative();
                salesRepresentative.setStuffId(mapPointer.getUserName());
                salesRepresentative.setEmployId(mapPointer.getEmpId());
                salesRepresentative.setEmpCode(mapPointer.getEmpCode());
                salesRepresentative.setRoleId(mapPointer.getRoleId());
                salesRepresentative.setName(mapPointer.getSiteName());
                salesRepresentative.setShortName(mapPointer.getSiteName());
                salesRepresentative.setMobile("");
                salesRepresentative.setOrderAmount(0);
                salesRepresentative.setTotalTarget(0);
                salesRepresentative.setMtdOrder(0);
                salesRepresentative.setMtdDelivery(0);
                salesRepresentative.setLastMonthMTDDelivery(0);
                salesRepresentative.setLastYearMTDDelivery(0);
                salesRepresentative.setAttendanceTime("");
                salesRepresentative.setRegion(mapPointer.getRegionName());
                salesRepresentative.setRoleName("");
                // The report screens read the person as a SalesMan in JSON under "data".
                SalesMan salesMan = new SalesMan();
                salesMan.setStuffId(mapPointer.getUserName());
                salesMan.setEmployId(mapPointer.getEmpId());
                salesMan.setEmployCode(mapPointer.getEmpCode());
                salesMan.setRoleId(mapPointer.getRoleId());
                salesMan.setName(mapPointer.getSiteName());
                salesMan.setMobile(mapPointer.getMobile());
                salesMan.setCountryId(user.getCountryId());
                View reportorMaps = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_report_or_maps, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(UserSearchActivity.this);
                Button btnReport = reportorMaps.findViewById(R.id.btnReport);
                Button btnMaps = reportorMaps.findViewById(R.id.btnMaps);
                btnReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Role ids above 1 open GlobalDashboard1Activity only when the logged-in
                        // user's role id is strictly greater: a user with role 4 may open role 3
                        // but not role 4. Role ids of 1 or less always open the SR report
                        // without this check.
                        if(mapPointer.getRoleId()>1) {
                            if(user.getRoleId()>mapPointer.getRoleId()) {
                                Intent intent = new Intent(getApplicationContext(), GlobalDashboard1Activity.class);
                                intent.putExtra("salesRepresentative", salesRepresentative);
                                intent.putExtra("data", salesMan.toJson());
                                startActivity(intent);
                            }else {
                                Toast.makeText(getApplicationContext(),"Permission Denied",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Intent intent = new Intent(getApplicationContext(), SrReportActivity.class);
                            intent.putExtra("salesRepresentative", salesRepresentative);
                            intent.putExtra("data", salesMan.toJson());
                            startActivity(intent);
                        }
                    }
                });
                btnMaps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The shared distance setting is written as "1" before the map around the
                        // pointer opens.
                        mapPointerSetting.setDistance("1");
                        Intent intent = new Intent(getApplicationContext(), VisitMapActivity.class);
                        intent.putExtra("mapPointer", mapPointer);
                        startActivity(intent);
                    }
                });
                builder.setView(reportorMaps);
                final AlertDialog alertDialog = builder.create();
                // Tapping outside closes the chooser; neither button dismisses it here.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });

    }

    /**
     * Posts emp_id and search_text to url as form parameters and rebuilds mapPointerList from the
     * reply; one Volley queue is created on the first call and reused afterwards.
     */
    public void response(String url, final String searchText) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("responseData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must be an object whose receive_data holds a data array. A
                            // missing key or wrongly typed field throws JSONException, which is
                            // logged and ends parsing; pointers added so far stay in
                            // mapPointerList but are not handed to mapPointerListTemp.
                            jsonObject = jsonObject.getJSONObject("receive_data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");


                            for (int i = 0; i < jsonArray.length(); i++) {
                                // jsonObject is reused to hold each array element in turn.
                                jsonObject = jsonArray.getJSONObject(i);
                                MapPointer mapPointer=new MapPointer();
                                mapPointer.setSiteId(jsonObject.getInt("site_id"));
                                mapPointer.setSiteName(jsonObject.getString("site_name"));
                                mapPointer.setMobile(jsonObject.getString("mobile"));
                                mapPointer.setLat(jsonObject.getDouble("lat"));
                                mapPointer.setLon(jsonObject.getDouble("lon"));
                                mapPointer.setRegionName(jsonObject.getString("region_name"));
                                mapPointer.setZoneName(jsonObject.getString("zone_name"));
                                mapPointer.setBaseName(jsonObject.getString("base_name"));
                                mapPointer.setEmpName(jsonObject.getString("emp_name"));
                                mapPointer.setSvName(jsonObject.getString("sv_name"));
                                mapPointer.setDistDif(jsonObject.getDouble("dist_dif"));
                                mapPointer.setTimeDif(jsonObject.getDouble("time_dif"));
                                mapPointer.setType(jsonObject.getInt("type"));
                                mapPointer.setLastTime(jsonObject.getString("last_time"));
                                mapPointer.setIsVerified(jsonObject.getInt("is_verified"));
                                mapPointer.setUserName(jsonObject.getString("user_name"));
                                mapPointer.setEmpId(jsonObject.getInt("emp_id"));
                                mapPointer.setEmpCode(jsonObject.getInt("emp_code"));
                                mapPointer.setRoleId(jsonObject.getInt("role_id"));
                                mapPointer.setChannelId(jsonObject.getInt("channel_id"));
                                mapPointer.setBu(jsonObject.getString("bu"));
                                mapPointer.setGroupName(jsonObject.getString("group_name"));
                                mapPointer.setRoleName(jsonObject.getString("role_name"));
                                // The type name is also filled from role_name, so it matches the
                                // role name.
                                mapPointer.setTypeName(jsonObject.getString("role_name"));
                                mapPointerList.add(mapPointer);
                            }
                            // Reached only when every element parsed without error.
                            mapPointerListTemp.setMapPointerArray(mapPointerList.getMapPointerArray());
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                        // Placed outside the try so the list redraws after both a full parse and a
                        // parse failure.
                        siteMapPointerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error only the dialog is closed; mapPointerList
                        // stays empty, since it was cleared before the request.
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", user.getEmpId() + "");
                params.put("search_text", searchText);
                Log.e("data", params.toString());
                return params;
            }
        };

        // Clearing before queuing keeps results of an earlier search from mixing with the new
        // ones.
        mapPointerList.clear();
        // The dialog is shown before the request is queued, so either listener's cancel has an
        // open dialog to close.
        progressDialog.show();
        Log.e("responseDataURL", url);
        requestQueue.add(stringRequest);
    }
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    /**
     * Inflates R.menu.back into the action bar; returning true displays it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back item finishes this activity; any other item goes to NavigationDrawerActivity's
        // handling.
        if (id==R.id.back) {
           this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
