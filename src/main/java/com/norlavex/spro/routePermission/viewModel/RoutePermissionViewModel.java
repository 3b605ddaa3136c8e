/*
 * Fetches the data behind the route-permission screens from the app's report API and publishes it
 * to observers: the user's team, the route plan of the selected employee, and the sites on the
 * selected route. Each fetch shows a progress dialog, checks connectivity, sends a form POST
 * through Volley, parses the JSON reply into business objects, and posts the resulting list to its
 * LiveData. Screens share one instance at activity scope: init(Context) must run first, then
 * setSelectedEmp before getEmployeeRoutePlan, and both setSelectedEmp and setSelectedRoute before
 * getRouteWiseSite, because those values are sent as parameters. The site and route lists are
 * static, so all instances of this class share them.
 */
package com.norlavex.spro.routePermission.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoutePermissionViewModel extends ViewModel {

    private MutableLiveData<List<Employee>> muEmployee;
    private MutableLiveData<List<Route>> muRoute;
    private MutableLiveData<List<Site>> muSite;
    /**
     * Static fields belong to the class, not the instance; each call to init swaps them for new
     * empty lists for every instance.
     */
    private static List<Site> sites;
    private static List<Route> routes;
    private List<Employee> employees;
    /**
     * These strings are sent as request parameters as they are; if they are still unset, null is
     * put in the parameter map.
     */
    private String selectedEmp;
    private String selectedRoute;
    private Context context;
    private User user;

    /**
     * Must run before any fetch, because the fetches use context and user from here. It also
     * replaces the LiveData objects, so observers attached before this call stay on the old
     * objects and receive nothing posted afterwards.
     */
    public void init(Context context) {
        this.context = context;
        user = new User(context);
        employees = new ArrayList<>();
        routes = new ArrayList<>();
        sites = new ArrayList<>();
        muEmployee = new MutableLiveData<>();
        muRoute = new MutableLiveData<>();
        muSite = new MutableLiveData<>();

    }

    /**
     * Creates the LiveData on demand so a screen can observe it before init has run; init later
     * replaces it.
     */
    public LiveData<List<Employee>> getEmployeeObserved() {
        if (muEmployee == null)
            muEmployee = new MutableLiveData<>();

        return muEmployee;
    }

    public LiveData<List<Route>> getRouteObserved() {
        if (muRoute == null)
            muRoute = new MutableLiveData<>();

        return muRoute;
    }

    public LiveData<List<Site>> getSiteObserved() {
        if (muSite == null)
            muSite = new MutableLiveData<>();

        return muSite;
    }

    public String getSelectedEmp() {
        return selectedEmp;
    }

    public void setSelectedEmp(String selectedEmp) {
        this.selectedEmp = selectedEmp;
    }

    public String getSelectedRoute() {
        return selectedRoute;
    }

    public void setSelectedRoute(String selectedRoute) {
        this.selectedRoute = selectedRoute;
    }

    /**
     * Asks for the team of the logged-in user, identified by the user's own emp_id and country_id
     * rather than the selection, and reads receive_data as a flat array of emp_id and emp_name
     * entries.
     */
    public void getEmpListData() {
        DialogManager.showProgressDialog(context);
        if (user.isConnectedToInternet()) {
            String strUrl = user.appCountry.getAppUrl() + "api/v1/report/myTeamData";
            // A new Volley queue is created for each call rather than shared across fetches.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                    // A reply that is exactly an empty JSON array, in any letter case, is ignored,
                    // and nothing is posted for it.
                    if (!response.equalsIgnoreCase("[]")) {
                        Log.e("Supervisor info", response);
                        Employee employee;
                        employees = new ArrayList<>();
                        try {
                            JSONObject responseJSONObj = new JSONObject(response);
                            JSONArray receiveDataJsonArray = responseJSONObj.getJSONArray("receive_data");
                            for (int i = 0; i < receiveDataJsonArray.length(); i++) {
                                JSONObject objData = receiveDataJsonArray.getJSONObject(i);
                                employee = new Employee();
                                employee.setEmpId(objData.getInt("emp_id"));
                                employee.setEmpName(objData.getString("emp_name"));
                                employees.add(employee);
                            }

                        } catch (JSONException ex) {
                            Log.e("Response Data Status:", ex.getLocalizedMessage());
                            DialogManager.hideProgressDialog();

                        }
                        // postValue hands the list to observers on the main thread.
                        muEmployee.postValue(employees);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> paramV = new HashMap<>();
                    paramV.put("emp_id", user.getEmpId() + "");
                    paramV.put("country_id", user.getCountryId() + "");
                    return paramV;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }

            };
            // Volley waits 35 000 ms for the first attempt and allows one retry; with a backoff
            // multiplier of 1 the timeout grows by its own size, so the retry waits 70 000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(35), 1, 1f));
            requestQueue.add(stringRequest);
        } else {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, "Internet Not Available !");
        }
    }

    /**
     * Loads the route plan of selectedEmp. The reply has a different shape here: receive_data is
     * an object whose data array holds route_id, route_code, route_name and day_name.
     */
    public void getEmployeeRoutePlan() {
        DialogManager.showProgressDialog(context);
        if (user.isConnectedToInternet()) {
            String strUrl = user.appCountry.getAppUrl() + "api/v1/report/employeeRoutePlan";
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                    if (!response.equalsIgnoreCase("[]")) {
                        Log.e("Supervisor info", response);
                        Route route;
                        routes = new ArrayList<>();
                        try {
                            JSONObject responseJSONObj = new JSONObject(response);
                            JSONObject receiveDataJsonObject = responseJSONObj.getJSONObject("receive_data");
                            JSONArray dataJsonArray = receiveDataJsonObject.getJSONArray("data");

                            for (int i = 0; i < dataJsonArray.length(); i++) {
                                JSONObject objData = dataJsonArray.getJSONObject(i);
                                route = new Route();
                                route.setRouteId(objData.getInt("route_id"));
                                route.setRouteCode(objData.getString("route_code"));
                                route.setRouteName(objData.getString("route_name"));
                                route.setDayName(objData.getString("day_name"));
                                routes.add(route);
                            }

                        } catch (JSONException ex) {
                            // Unlike getEmpListData, this catch block does not hide the progress
                            // dialog; the hide call at the top of onResponse has already run.
                            Log.e("Response Data Status:", ex.getLocalizedMessage());

                        }
                        muRoute.postValue(routes);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> paramV = new HashMap<>();
                    paramV.put("emp_id", selectedEmp);
                    paramV.put("country_id", user.getCountryId() + "");
                    return paramV;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(35), 1, 1f));
            requestQueue.add(stringRequest);
        } else {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, "Internet Not Available !");
        }
    }

    /**
     * Loads the sites on selectedRoute for selectedEmp, with receive_data as a flat array;
     * RouteSitePermissionFragment observes the result through getSiteObserved.
     */
    public void getRouteWiseSite() {
        DialogManager.showProgressDialog(context);
        if (user.isConnectedToInternet()) {

            String strUrl = user.appCountry.getAppUrl() + "api/v1/report/employeeRoutePlanSite";
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                    if (!response.equalsIgnoreCase("[]")) {
                        Log.e("Supervisor info", response);
                        Site site;
                        sites = new ArrayList<>();
                        try {
                            JSONObject responseJSONObj = new JSONObject(response);
                            JSONArray receiveDataJsonArray = responseJSONObj.getJSONArray("receive_data");
                            for (int i = 0; i < receiveDataJsonArray.length(); i++) {
                                JSONObject objData = receiveDataJsonArray.getJSONObject(i);
                                site = new Site();
                                site.setSiteId(objData.getInt("site_id"));
                                site.setSiteCode(objData.getString("site_code"));
                                site.setSiteName(objData.getString("site_name"));
                                site.setOwnerName(objData.getString("owner_name"));
                                // The payment field of the reply is stored as the site's
                                // collection type.
                                site.setCollectionType(objData.getString("payment"));
                                // Any non-zero value counts as true, so 1 or 2 sets the flag and
                                // only 0 clears it; visited is read the same way.
                                int verified = objData.getInt("is_verified");
                                site.setVerified(verified != 0);
                                int visited = objData.getInt("visited");
                                site.setVisited(visited != 0);
                                sites.add(site);


                            }

                        } catch (JSONException ex) {
                            Log.e("Response Data Status:", ex.getLocalizedMessage());

                        }
                        muSite.postValue(sites);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    DialogManager.hideProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> paramV = new HashMap<>();
                    paramV.put("emp_id", selectedEmp);
                    paramV.put("route_id", selectedRoute);
                    paramV.put("country_id", user.getCountryId() + "");
                    // Logs the exact parameters sent, including the selected employee and route.
                    Log.d("routePermission", " " + paramV.toString());
                    return paramV;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(35), 1, 1f));
            requestQueue.add(stringRequest);
        } else {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, "Internet Not Available !");
        }
    }
}
