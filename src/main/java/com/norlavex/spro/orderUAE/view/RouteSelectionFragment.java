/*
 * Drives a cascading selection screen: day, then route from the local database, then depot,
 * sub-depot and sales group from three server calls. Each selection writes its values into the
 * shared User settings and auto-selects the first entry of the next list, which triggers the next
 * load, so one day choice runs the whole chain down to the sales group. Every list maps spinner
 * positions directly to indices of a backing list, and each stage keeps its old data when the
 * server returns nothing. The screen proceeds only when attendance records exist, and Next only
 * navigates once a sub-depot has been chosen.
 */
package com.norlavex.spro.orderUAE.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.attendance.AttendanceActivity;
import com.norlavex.spro.businessObject.AttendanceList;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityRouteOUBaseBinding;
import com.norlavex.spro.model.AttendanceModel;
import com.norlavex.spro.order.model.SalesGroup;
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

public class RouteSelectionFragment extends Fragment {
    private Context context;
    private DBHandler db;
    private OrderDao dao;
    private User user;
    private AttendanceModel attendanceModel;


    /**
     * Assigned in onCreateView before init runs; every other method touches views through it, so
     * none may run before the view is inflated.
     */
    private ActivityRouteOUBaseBinding binding;

    /**
     * Position 0 is always today; the remaining entries, if any, are the other six days in
     * Saturday-to-Friday order.
     */
    private final ArrayList<String> weeklyDayNames = new ArrayList<>();
    /**
     * Replaced on every day change with the DAO result, which may be null or empty;
     * prepareRouteSpinner checks both before selectRoute indexes into it.
     */
    private List<Route> routes = new ArrayList<>();
    private Route selectedRoute;
    /**
     * Cleared and refilled only when the server returns a non-empty array, so an empty reply
     * leaves the previous depots in place.
     */
    private final List<Distribution> distributions = new ArrayList<>();
    private Distribution selectedDistributor;
    private final List<Distribution> subDistributions = new ArrayList<>();
    private Distribution selectedSubDistributor;
    private final List<SalesGroup> salesGroups = new ArrayList<>();
    private SalesGroup selectedSalesGroup;

    /**
     * Parallel to subDistributions: entry i holds the ou_id of sub-depot i, and selectSubDealer
     * reads both with the same position.
     */
    private final List<String> companyIds = new ArrayList<>();
    private final AttendanceList attendanceList = new AttendanceList();
    /**
     * Reassigned by every prepare method; each spinner keeps its own adapter reference, so only
     * the latest one is held here.
     */
    private ArrayAdapter dataAdapter;
    private String weekName;
    private RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityRouteOUBaseBinding.inflate(getLayoutInflater(), container, false);
        init();
        return (binding.getRoot());
    }

    /**
     * Seeds company and group ids from the DAO before any selection; selectSubDealer and
     * selectSalesGroup overwrite them later in the chain.
     */
    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Route Selection");
        }
        context = getContext();
        user = new User(context);
        db = DBHandler.open(context);
        dao = new OrderDao(context);

        binding.spnDay.getRoot().setHint("Day");
        binding.spnRoute.getRoot().setHint("Route");
        binding.spnDepo.getRoot().setHint("Depo");
        binding.spnSubDepo.getRoot().setHint("Sub Depo");
        binding.spnSalesGroup.getRoot().setHint("Sales Group");

        // Checked once when the view is built; the label does not follow later connectivity
        // changes.
        if (user.isConnectedToInternet()) {
            binding.tvOnlineStatus.setText("On Line");
        } else {
            binding.tvOnlineStatus.setText("Off Line");
        }

        user.setCompanyId(dao.getCompanyId());
        user.setSLGPSelectedOnRoute(dao.getGroupId());

        attendanceModel = new AttendanceModel(context.getContentResolver());
        attendanceList.setAttendanceArray(attendanceModel.getAttendanceList(user.getEmpId()).getAttendanceArray());
        // With no attendance rows the attendance screen is started and the day spinner is never
        // built, so no route or server call happens here.
        if (attendanceList.getAttendanceArray().size() == 0)
            startActivity(new Intent(context, AttendanceActivity.class));
        else
            prepareDaySpn();

        // Only the sub-depot is checked; a missing sales group does not block navigation.
        binding.btnNext.setOnClickListener(v -> {
            if (selectedSubDistributor != null) {
                NavController controller = Navigation.findNavController(binding.getRoot());
                controller.navigate(R.id.navToAroundMeOutlets);
            } else {
                Toast.makeText(context, "Sub Depo is null", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Builds the day list and selects day 0. When getRouteOpenBlock() is 0 every other weekday is
     * appended, skipping today; for example, on Tuesday the list is Tuesday, Saturday, Sunday,
     * Monday, Wednesday, Thursday, Friday. For any other value only today is offered.
     */
    private void prepareDaySpn() {
        weeklyDayNames.clear();
        Date dt = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the day name in English on every device, so it matches the literals
        // compared below.
        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dt.getTime());
        weeklyDayNames.add(dayOfTheWeek);
        if (user.getRouteOpenBlock() == 0) {
            if (Objects.equals(dayOfTheWeek, "Saturday")) {
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Sunday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Monday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Tuesday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Wednesday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Thursday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Thursday")) {
                weeklyDayNames.add("Saturday");
                weeklyDayNames.add("Sunday");
                weeklyDayNames.add("Monday");
                weeklyDayNames.add("Tuesday");
                weeklyDayNames.add("Wednesday");
                weeklyDayNames.add("Friday");
            } else if (Objects.equals(dayOfTheWeek, "Friday")) {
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
        binding.spnDay.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectDay(position);
        });
        // Always true because today was just added, so the cascade starts immediately with today.
        if (weeklyDayNames.size() > 0) {
            binding.spnDay.autoComTv.setText(weeklyDayNames.get(0), false);
            selectDay(0);
        }
    }

    /**
     * Clears the previous route choice and its text before reloading routes for the chosen day,
     * then rebuilds the route spinner, which auto-selects again.
     */
    private void selectDay(int position) {
        binding.tvDay.setText("" + weeklyDayNames.get(position));
        weekName = weeklyDayNames.get(position);
        routes = dao.getRoutes(weekName);
        user.setRouteDay(weekName);
        selectedRoute = null;
        binding.spnRoute.autoComTv.setText(null, true);
        prepareRouteSpinner();
    }

    /**
     * On an empty or null route list it shows a toast and sets an empty adapter without selecting
     * anything, so the depot and lower spinners keep their earlier values.
     */
    public void prepareRouteSpinner() {
        List<String> list = new ArrayList<>();
        if (routes != null && !routes.isEmpty()) {
            for (Route route : routes) {
                list.add(route.getName());
            }
        } else {
            Utils.showToast(context, "There is no route for today!!");
        }
        // Every row reports enabled, so all entries are selectable.
        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, list) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }
        };

        binding.spnRoute.autoComTv.setAdapter(dataAdapter);
        binding.spnRoute.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectRoute(position);
        });
        // Auto-selecting position 0 starts the depot request without any user tap.
        if (list.size() > 0) {
            binding.spnRoute.autoComTv.setText(list.get(0), false);
            selectRoute(0);
        }
    }

    /**
     * Stores the route id and name in User and then loads depots; the depot request sends only
     * employee and country, not the route.
     */
    private void selectRoute(int position) {
        selectedRoute = routes.get(position);
        user.setRouteId(selectedRoute.getId());
        user.setRouteName(selectedRoute.getName());
        fetchDealers();
    }

    /**
     * Shows a progress dialog and POSTs to the depot endpoint. A successful reply is a JSON array
     * of objects with depot_id and depot_name, which replaces distributions and rebuilds the depot
     * spinner. The fragment's one RequestQueue serves every call, and the dialog is hidden at the
     * start of the success handler.
     */
    private void fetchDealers() {
        /*
          progress dialog
         */
        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSRDPO",
                response -> {
                    try {
                        DialogManager.hideProgressDialog();

                        Utils.log(response + " fetchDealers");
                        // Throws JSONException if the body is not an array; the catch below only
                        // logs it and leaves the lists unchanged.
                        JSONArray jarrResponse = new JSONArray(response);
                        // An empty array leaves the previous depots and spinner as they were and
                        // only shows a toast.
                        if (jarrResponse.length() > 0) {
                            distributions.clear();
                            for (int i = 0; i < jarrResponse.length(); i++) {
                                JSONObject jobjResponse = jarrResponse.getJSONObject(i);
                                Distribution distribution = new Distribution();
                                distribution.setDealerId(jobjResponse.getInt("depot_id"));
                                distribution.setDealerName(jobjResponse.getString("depot_name"));
                                distributions.add(distribution);
                            }
                            prepareDealerSpinner();
                        } else {
                            Utils.showToast(context, "You Have No Depo Today !");
                        }
                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                },
                error -> {
                    DialogManager.hideProgressDialog();
                    Log.d("login_error", error.toString());
                    Utils.showToast(context, "Could not load Depo list !");
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());

                Log.e("Rs params fetch delear:", params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        /*
        set time out
         */
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjReq);
    }

    /**
     * Lists depot names in the order of distributions, so position i in the dropdown is
     * distributions.get(i).
     */
    private void prepareDealerSpinner() {
        List<String> list = new ArrayList<>();
        for (Distribution distribution : distributions) {
            list.add(distribution.getDealerName());
        }
        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, list) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };

        binding.spnDepo.autoComTv.setAdapter(dataAdapter);
        binding.spnDepo.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectDealer(position);
        });
        // Auto-selects the first depot, which immediately starts the sub-depot request.
        if (list.size() > 0) {
            binding.spnDepo.autoComTv.setText(list.get(0), false);
            selectDealer(0);
        }
    }

    /**
     * Copies the chosen depot's id, name and mobile into User and then loads its sub-depots. The
     * mobile is whatever the Distribution holds, because the parse above sets only id and name.
     */
    private void selectDealer(int position) {
        selectedDistributor = distributions.get(position);
        user.setDealerId(selectedDistributor.getDealerId());
        Log.e("selectedDistributor", "selectDealer: " + selectedDistributor.getDealerId());
        user.setDealerName(selectedDistributor.getDealerName());
        user.setDealerMobile(selectedDistributor.getMobile());
        fetchSubDealers();
    }

    /**
     * Same pattern as fetchDealers, but posts the selected depot id. getParams reads
     * selectedDistributor when Volley sends the request, so it uses the depot selected at that
     * moment.
     */
    private void fetchSubDealers() {
        /*
          progress dialog
         */
        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSRSUBDPO",
                response -> {
                    try {
                        DialogManager.hideProgressDialog();

                        Utils.log(response + " fetchSubDealers");
                        JSONArray jarrResponse = new JSONArray(response);
                        if (jarrResponse.length() > 0) {
                            subDistributions.clear();
                            companyIds.clear();
                            for (int i = 0; i < jarrResponse.length(); i++) {
                                JSONObject jobjResponse = jarrResponse.getJSONObject(i);
                                Distribution distribution = new Distribution();
                                // ou_id is kept as a string in the parallel list and converted
                                // only when a sub-depot is selected.
                                companyIds.add(jobjResponse.getString("ou_id"));
                                distribution.setDealerId(jobjResponse.getInt("depot_id"));
                                // The sub-depot name comes from dsp_name, not depot_name as in the
                                // depot reply.
                                distribution.setDealerName(jobjResponse.getString("dsp_name"));
                                subDistributions.add(distribution);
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
                    Utils.showToast(context, "Could not load Sub Depo list !");
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("dpo_id", "" + selectedDistributor.getDealerId());
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());

                Log.e("Rs params SubDealer :", params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        /*
        set time out
         */
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjReq);
    }

    /**
     * Lists sub-depot names in subDistributions order and auto-selects the first one, which also
     * enables the Next button's check.
     */
    private void prepareSubDealerSpinner() {
        List<String> list = new ArrayList<>();
        for (Distribution distribution : subDistributions) {
            list.add(distribution.getDealerName());
        }
        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, list) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        binding.spnSubDepo.autoComTv.setAdapter(dataAdapter);
        binding.spnSubDepo.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectSubDealer(position);
        });
        if (list.size() > 0) {
            binding.spnSubDepo.autoComTv.setText(list.get(0), false);
            selectSubDealer(0);
        }
    }

    /**
     * Sets the company id from the parallel ou_id (replacing the DAO value set in init), stores
     * the sub-depot id and name, stamps today's route date, and then loads sales groups.
     */
    private void selectSubDealer(int position) {
        selectedSubDistributor = subDistributions.get(position);
        user.setCompanyId(Utils.parseInt(companyIds.get(position)));
        user.setSubDealerId(selectedSubDistributor.getDealerId());
        user.setSubDealerName(selectedSubDistributor.getDealerName());
        user.setSubDealerMobile(selectedDistributor.getMobile());
        user.setRouteDate(SSCalendar.getCurrentDate());
        fetchSalesGroup();
    }

    /**
     * Same request pattern for sales groups. Only employee and country are posted, so the result
     * does not depend on the chosen depot or sub-depot.
     */
    private void fetchSalesGroup() {
        /*
          progress dialog
         */
        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetSrSalesGroup",
                response -> {
                    try {
                        DialogManager.hideProgressDialog();

                        // Each element must carry slgp_id as an int and slgp_name; if either is
                        // missing, JSONException stops the loop and the old list stays.
                        JSONArray jarrResponse = new JSONArray(response);
                        if (jarrResponse.length() > 0) {
                            salesGroups.clear();
                            for (int i = 0; i < jarrResponse.length(); i++) {
                                JSONObject jobjResponse = jarrResponse.getJSONObject(i);
                                SalesGroup salesGroup = new SalesGroup();
                                salesGroup.setSalesGroupId(jobjResponse.getInt("slgp_id"));
                                salesGroup.setSalesGroupName(jobjResponse.getString("slgp_name"));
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
                    Utils.showToast(context, "Could not load Sales Group list !");
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());

                Log.e("Rs params salesGroup :", params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        /*
        set time out
         */
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjReq);
    }

    /**
     * Lists sales group names in salesGroups order and auto-selects the first, ending the cascade.
     */
    private void prepareSalesGroupSpinner() {
        List<String> list = new ArrayList<>();
        for (SalesGroup salesGroup : salesGroups) {
            list.add(salesGroup.getSalesGroupName());
        }
        dataAdapter = new ArrayAdapter<String>(context, R.layout.row_spinner, list) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        binding.spnSalesGroup.autoComTv.setAdapter(dataAdapter);
        binding.spnSalesGroup.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            selectSalesGroup(position);
        });
        if (list.size() > 0) {
            binding.spnSalesGroup.autoComTv.setText(list.get(0), false);
            selectSalesGroup(0);
        }
    }

    /**
     * Overwrites the group id seeded from the DAO in init with the chosen sales group.
     */
    private void selectSalesGroup(int position) {
        selectedSalesGroup = salesGroups.get(position);
        user.setSLGPSelectedOnRoute(selectedSalesGroup.getSalesGroupId());
    }
}
