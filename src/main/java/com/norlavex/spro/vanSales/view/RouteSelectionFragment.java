/*
 * Lets a sales rep choose, one step after another, a visit day, a route, a depot, a sub-depot and
 * a sales group, then downloads that route's outlets. Each choice is saved on the shared User
 * object and then loads the next level. Routes come from the local OrderDao. Depots, sub-depots
 * and sales groups come from Volley POST calls, and outlets from a Retrofit call. Each list picks
 * its first entry automatically, so one day selection runs the whole chain down to the sales
 * group. The Next button starts the outlet download, which replaces the local "outlet" table and
 * navigates to the outlet screen.
 */
package com.norlavex.spro.vanSales.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.AttendanceList;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityRouteOUBaseBinding;
import com.norlavex.spro.model.AttendanceModel;
import com.norlavex.spro.order.model.SalesGroup;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.velsator.core.shared.model.Distribution;
import com.velsator.core.shared.model.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that drives the route-opening flow; all of its selections are kept in User, where the
 * outlet fetch later reads them back.
 */
public class RouteSelectionFragment extends Fragment {

    /**
     * View binding inflated in onCreateView; init() and every later step use it, so init() must
     * not run before it is set.
     */
    private ActivityRouteOUBaseBinding binding;
    /**
     * One adapter field that is reassigned each time any of the five dropdowns is rebuilt; it
     * holds only the adapter built most recently.
     */
    private ArrayAdapter dataAdapter;
    /**
     * Day names for the day dropdown; index 0 is always today.
     */
    private final ArrayList<String> weeklyDayNames = new ArrayList<>();
    private String weekName;
    private Context context;
    private User user;
    /**
     * Routes for the chosen day, read from OrderDao; positions match the route dropdown, so
     * selectRoute indexes this list directly.
     */
    private List<Route> routes = new ArrayList<>();
    private Route selectedRoute;
    private OrderDao orderDao;

    private AttendanceModel attendanceModel;
    /**
     * Filled in init() from the content-resolver-backed AttendanceModel for the current employee.
     */
    private final AttendanceList attendanceList = new AttendanceList();

    // "DEPOT"
    private Distribution selectedDistributor;
    /**
     * Depots parsed from the GetSRDPO response; positions match the depot dropdown.
     */
    private final List<Distribution> distributions = new ArrayList<>();

    // "SU-DPO"
    private Distribution selectedSubDistributor;
    /**
     * Sub-depots parsed from the GetSRSUBDPO response; positions match the sub-depot dropdown and
     * companyIds.
     */
    private final List<Distribution> subDistributions = new ArrayList<>();

    // "SALES-GROUP"
    private SalesGroup selectedSalesGroup;
    private final List<SalesGroup> salesGroups = new ArrayList<>();
    /**
     * "ou_id" strings kept in step with subDistributions (same index = same response row), so
     * selectSubDealer can read the company id of the chosen sub-depot.
     */
    private final List<String> companyIds = new ArrayList<>();

    private RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false; the fragment framework attaches
        // the returned root.
        binding = ActivityRouteOUBaseBinding.inflate(getLayoutInflater(), container, false);

        // Runs the whole setup synchronously, so the day list and route list are already filled
        // when the view is returned.
        init();


        return binding.getRoot();
    }


    private void init() {

        if (getActivity() != null)
            getActivity().setTitle("Route Selection");

        context = getContext();
        user = new User(context);
        orderDao = new OrderDao(context);

        binding.spnDay.getRoot().setHint("Day");
        binding.spnRoute.getRoot().setHint("Route");

        binding.spnDepo.getRoot().setHint("Depo");
        binding.spnSubDepo.getRoot().setHint("Sub Depo");
        binding.spnSalesGroup.getRoot().setHint("Sales Group");

        // Online state is read once here and is not refreshed while the screen stays open.
        binding.tvOnlineStatus.setText((user.isConnectedToInternet() ? "On Line" : "Off Line"));
        // Seeds company and sales-group ids from local data; selectSubDealer and selectSalesGroup
        // later replace these values once the network lists load.
        user.setCompanyId(orderDao.getCompanyId());
        user.setSLGPSelectedOnRoute(orderDao.getGroupId());

        attendanceModel = new AttendanceModel(context.getContentResolver());
        attendanceList.setAttendanceArray(attendanceModel.getAttendanceList(user.getEmpId()).getAttendanceArray());

        // Next does nothing until a sub-depot has been selected, which requires the route, depot
        // and sub-depot calls to have succeeded.
        binding.btnNext.setOnClickListener(view -> {

            if (selectedSubDistributor != null) {
                fetchOutlets();
            }
        });


        // Starts the selection chain; everything after this runs off the chosen day.
        prepareDaySpn();
    }

    /**
     * Sends the route id, company id and sales group already stored in User, so it depends on the
     * earlier selections having written them.
     */
    private void fetchOutlets() {

        // Without a connection this returns before showing the progress dialog, so no dialog is
        // left open.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);
        ApiInterface apiInterface = ApiInterface.Companion.create();

        apiInterface.fetchOutletsUae(user.getEmpId(), user.getCountryId(), user.getRouteId(), user.getCompanyId(), user.getSLGP()).enqueue(new Callback<List<Outlet>>() {
            @Override
            public void onResponse(@NonNull Call<List<Outlet>> call, @NonNull Response<List<Outlet>> response) {
                DialogManager.hideProgressDialog();
                // A failed HTTP status or an empty body only hides the dialog; no message is shown
                // and local outlets stay as they were.
                if (response.isSuccessful() && response.body() != null) {
                    List<Outlet> outlets = response.body();
                    if (!outlets.isEmpty()) {

                        // Clears the table only after a non-empty list arrives; an empty response
                        // leaves the previously stored outlets in place.
                        orderDao.clearTable("outlet");

                        for (Outlet outlet : outlets) {
                            orderDao.insertOutlet(outlet);
                        }

                        // Navigation happens after all inserts have been called, so the next
                        // screen reads the newly stored outlets.
                        Navigation.findNavController(binding.getRoot()).navigate(R.id.navToAroundMeOutlets);
                    } else {
                        Utils.showToast(context, "No outlet found!");
                    }
                }
            }

            // Network or parse failures show the throwable's message as a toast.
            @Override
            public void onFailure(@NonNull Call<List<Outlet>> call, @NonNull Throwable t) {
                DialogManager.hideProgressDialog();
                Utils.showToast(context, t.getMessage());
            }
        });
    }

    /**
     * Builds the day list: today first, then, only when getRouteOpenBlock() is 0, the other six
     * days in Saturday-to-Friday order. Example: on a Tuesday the list is Tuesday, Saturday,
     * Sunday, Monday, Wednesday, Thursday, Friday. A non-zero block leaves only Tuesday.
     */
    private void prepareDaySpn() {
        weeklyDayNames.clear();

        final Date date = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the formatted name matching the English literals compared below,
        // whatever the device language is.
        final String day_name = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());

        weeklyDayNames.add(day_name);

        // Each branch adds the six days other than today, so no day appears twice.
        if (user.getRouteOpenBlock() == 0) {
            if (Objects.equals(day_name, "Saturday")) {

                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");

            } else if (Objects.equals(day_name, "Sunday")) {

                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");


            } else if (Objects.equals(day_name, "Monday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");


            } else if (Objects.equals(day_name, "Tuesday")) {

                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");


            } else if (Objects.equals(day_name, "Wednesday")) {

                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");


            } else if (Objects.equals(day_name, "Thursday")) {

                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Friday");


            } else if (Objects.equals(day_name, "Friday")) {

                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");

            }
        }
        dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, weeklyDayNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnDay.autoComTv.setAdapter(dataAdapter);
        binding.spnDay.autoComTv.setOnItemClickListener((adapterView, view, position, id) -> selectDay(position));

        // Always true because today was added, so a day, and through it the whole chain, is always
        // selected at startup.
        if (weeklyDayNames.size() > 0) {
            binding.spnDay.autoComTv.setText(weeklyDayNames.get(0), false);
            selectDay(0);
        }

    }

    /**
     * Loads the routes for the chosen day from local storage and saves the day in User; it then
     * rebuilds the route dropdown, which may start the network chain.
     */
    private void selectDay(int pos) {

        binding.tvDay.setText(weeklyDayNames.get(pos));

        weekName = weeklyDayNames.get(pos);

        routes = orderDao.getRoutes(weekName);

        user.setRouteDay(weekName);
        // Clears the old route and its text so a route from the previous day is not left shown
        // when the new day has none.
        selectedRoute = null;
        binding.spnRoute.autoComTv.setText(null, true);

        prepareRouteSpinner();

    }

    /*-------------------------------------Route Functions--------------------------------------*/
    public void prepareRouteSpinner() {

        // When routes is null or empty the dropdown is still given an empty adapter, which removes
        // the options of the previous day.
        List<String> routeNames = new ArrayList<>();

        if (routes == null || routes.isEmpty()) {
            Utils.showToast(context, "There is no route for today!!");
        } else {
            for (Route route : routes) {
                routeNames.add(route.getName());
            }
        }

        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, routeNames) {
            @Override
            public boolean isEnabled(int position) {
                return true; // Enable all items
            }
        };

        binding.spnRoute.autoComTv.setAdapter(dataAdapter);
        binding.spnRoute.autoComTv.setOnItemClickListener((adapterView, view, position, id) -> selectRoute(position));

        // No automatic selection when there are no routes, so the depot, sub-depot and sales-group
        // lists keep their previous contents.
        if (routeNames.size() > 0) {
            binding.spnRoute.autoComTv.setText(routeNames.get(0), false);
            selectRoute(0);
        }
    }

    /**
     * Saves route id and name to User, then requests the depots; each route change sends a new
     * depot request.
     */
    private void selectRoute(int position) {
        selectedRoute = routes.get(position);

        user.setRouteId(selectedRoute.getId());
        user.setRouteName(selectedRoute.getName());

        fetchDealers();
    }

    /**
     * Loads the employee's depots. The request sends only employee and country as form parameters,
     * so the result does not depend on the chosen route.
     */
    private void fetchDealers() {
        DialogManager.showProgressDialog(context);
        RequestQueue queue = getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSRDPO",
                response -> {

                    try {
                        // The dialog is hidden before parsing, so a JSONException below cannot
                        // leave it showing.
                        DialogManager.hideProgressDialog();
                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // Cleared only when the response has rows; an empty array keeps the
                            // old depots and shows a toast.
                            distributions.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                Distribution dealer = new Distribution();
                                dealer.setDealerId(jsonObj.getInt("depot_id"));
                                dealer.setDealerName(jsonObj.getString("depot_name"));
                                distributions.add(dealer);
                            }

                            prepareDealerSpinner();

                        } else {
                            Utils.showToast(context, "You Have No Depo Today !");
                        }

                    } catch (JSONException e) {
                        // Any row missing "depot_id" or "depot_name" stops parsing here, and the
                        // depot dropdown is not rebuilt.
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                },
                error -> {
                    DialogManager.hideProgressDialog();
                    Log.d("login_error", error.toString());
                }) {

            // Volley sends these as form fields in the POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> rsParams = new HashMap<>();
                rsParams.put("emp_id", "" + user.getEmpId());
                rsParams.put("country_id", "" + user.getCountryId());
                Log.e("Rs params:", rsParams.toString());
                return rsParams;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        // 35-second timeout with one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(stringRequest);



    }

    /**
     * Builds the depot dropdown from distributions, in the same order as the list.
     */
    private void prepareDealerSpinner() {
        List<String> dealers = new ArrayList<>();
        for (Distribution dealer : distributions) {
            dealers.add(dealer.getDealerName());
        }

        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, dealers) {
            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public boolean isEnabled(int position) {
                return true; // Enable all items
            }
        };

        binding.spnDepo.autoComTv.setAdapter(dataAdapter);

        binding.spnDepo.autoComTv.setOnItemClickListener((adapterView, view, i, id) -> selectDealer(i));

        // Selecting the first depot automatically requests its sub-depots right away.
        if (dealers.size() > 0) {
            binding.spnDepo.autoComTv.setText(dealers.get(0), false);
            selectDealer(0);
        }


    }

    /**
     * Saves the depot in User and loads its sub-depots; selectedDistributor must be set before the
     * request, because getParams reads it.
     */
    private void selectDealer(int position) {

        selectedDistributor = distributions.get(position);

        user.setDealerId(selectedDistributor.getDealerId());
        user.setDealerName(selectedDistributor.getDealerName());
        user.setDealerMobile(selectedDistributor.getMobile());

        // Requests the sub-depots for the depot that was just selected.
        fetchSubDealers();
    }

    /**
     * Loads the sub-depots of selectedDistributor; each response row gives one sub-depot and one
     * company id.
     */
    private void fetchSubDealers() {
        DialogManager.showProgressDialog(context);
        RequestQueue queue = getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSRSUBDPO",
                response -> {

                    try {
                        DialogManager.hideProgressDialog();
                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            subDistributions.clear();
                            // Both parallel lists are cleared together so their indexes stay
                            // aligned.
                            companyIds.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                Distribution dealer = new Distribution();

                                // Read before the depot fields; a row that fails later has already
                                // added its id, so the two lists may differ in length after a
                                // JSONException.
                                companyIds.add(jsonObj.getString("ou_id"));

                                dealer.setDealerId(jsonObj.getInt("depot_id"));
                                dealer.setDealerName(jsonObj.getString("dsp_name"));
                                subDistributions.add(dealer);


                            }

                            prepareSubDealerSpinner();

                        } else {

                            Utils.showToast(context, "No Sub-DPO / OU Under This DPO !");
                        }
                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                },
                error -> {
                    DialogManager.hideProgressDialog();
                    Log.d("login_error", error.toString());
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> sdParams = new HashMap<>();
                sdParams.put("dpo_id", "" + selectedDistributor.getDealerId());
                sdParams.put("emp_id", "" + user.getEmpId());
                sdParams.put("country_id", "" + user.getCountryId());
                Log.e("Rs params:", sdParams.toString());
                return sdParams;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(stringRequest);


    }

    /**
     * Builds the sub-depot dropdown; its positions are the indexes into subDistributions and
     * companyIds.
     */
    private void prepareSubDealerSpinner() {

        List<String> subDealers = new ArrayList<>();
        for (Distribution dealer : subDistributions) {
            subDealers.add(dealer.getDealerName());
        }

        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, subDealers) {
            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public boolean isEnabled(int position) {
                return true; // Enable all items
            }
        };

        binding.spnSubDepo.autoComTv.setAdapter(dataAdapter);

        binding.spnSubDepo.autoComTv.setOnItemClickListener((adapterView, view, i, id) -> selectSubDealer(i));

        if (subDealers.size() > 0) {
            binding.spnSubDepo.autoComTv.setText(subDealers.get(0), false);
            selectSubDealer(0);
        }

    }

    /**
     * Stores the chosen sub-depot and its company id in User and stamps today's date as the route
     * date; it then loads the sales groups.
     */
    private void selectSubDealer(int position) {
        selectedSubDistributor = subDistributions.get(position);

        // Replaces the company id that init() set from local data with the "ou_id" of this row,
        // parsed to an int by Utils.parseInt.
        user.setCompanyId(Utils.parseInt(companyIds.get(position)));

        user.setSubDealerId(selectedSubDistributor.getDealerId());
        user.setSubDealerName(selectedSubDistributor.getDealerName());
        user.setSubDealerMobile(selectedDistributor.getMobile());

        // The route date is set each time a sub-depot is chosen, so it reflects the latest
        // selection.
        user.setRouteDate(SSCalendar.getCurrentDate());

        // Selecting a sub-depot also enables the Next button check in init().
        fetchSalesGroup();


    }

    /**
     * Loads sales groups by employee and country; the choice does not depend on depot or
     * sub-depot.
     */
    private void fetchSalesGroup() {
        DialogManager.showProgressDialog(context);
        RequestQueue queue = getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSrSalesGroup",
                response -> {

                    try {
                        DialogManager.hideProgressDialog();
                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // As with the other lists, an empty response keeps the previous groups
                            // and only shows a toast.
                            salesGroups.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                SalesGroup salesGroup = new SalesGroup();
                                salesGroup.setSalesGroupId(jsonObj.getInt("slgp_id"));
                                salesGroup.setSalesGroupName(jsonObj.getString("slgp_name"));
                                salesGroups.add(salesGroup);


                            }

                            prepareSalesGroupSpinner();

                        } else {

                            Utils.showToast(context, "No Sales Group !");
                        }
                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                },
                error -> {
                    DialogManager.hideProgressDialog();
                    Log.d("salesGroup_error", error.toString());
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> sg_params = new HashMap<>();
                sg_params.put("emp_id", "" + user.getEmpId());
                sg_params.put("country_id", "" + user.getCountryId());
                Log.e("Rs params salesGroup :", sg_params.toString());
                return sg_params;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(stringRequest);


    }

    /**
     * Builds the sales-group dropdown and selects the first group automatically, which overwrites
     * the group id that init() set.
     */
    private void prepareSalesGroupSpinner() {

        List<String> salesGroupList = new ArrayList<>();
        for (SalesGroup salesGroup : salesGroups) {
            salesGroupList.add(salesGroup.getSalesGroupName());
        }

        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, salesGroupList) {
            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public boolean isEnabled(int position) {
                return true; // Enable all items
            }
        };

        binding.spnSalesGroup.autoComTv.setAdapter(dataAdapter);

        binding.spnSalesGroup.autoComTv.setOnItemClickListener((adapterView, view, i, id) -> selectSalesGroup(i));

        if (salesGroupList.size() > 0) {
            binding.spnSalesGroup.autoComTv.setText(salesGroupList.get(0), false);
            selectSalesGroup(0);
        }


    }

    /**
     * Last step of the chain: stores the group id that fetchOutlets sends; it starts no further
     * request.
     */
    private void selectSalesGroup(int position) {
        selectedSalesGroup = salesGroups.get(position);
        user.setSLGPSelectedOnRoute(selectedSalesGroup.getSalesGroupId());
    }


}
