/*
 * Shows outlets for the signed-in user and lets them search the list, reload it by thana, or open
 * an outlet for editing. On creation it builds the list and adapter, starts location tracking and
 * loads the thana choices. The first location fix loads the outlets around the user, and later
 * fixes only re-sort them. The refresh button opens a thana dialog, and its choice reloads the
 * list from the server. Both loads replace the contents of one shared outlets list, which is also
 * published to Global.tmpOutlets so onResume can restore it.
 */
package com.norlavex.spro.rflOTEntry;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.Global;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.DialogDownloadOutletBinding;
import com.norlavex.spro.databinding.FragmentOutletSearchBinding;
import com.norlavex.spro.order.adapter.OutletAdapter;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.outletManagementUAE.EditOutletActivity;
import com.norlavex.spro.outletManagementUAE.Thana;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutletSearchFragment extends Fragment {
    private FragmentOutletSearchBinding binding;
    private User user;
    private Location myLocation;
    private Context context;
    /**
     * The same instance is assigned to Global.tmpOutlets after each load, so clearing or refilling
     * it also changes what onResume restores.
     */
    private List<Outlet> outlets;
    private OutletAdapter outletAdapter;
    /**
     * Filled by fetchThanaList; the dialog builds its spinner from whatever this holds when it
     * opens, so it is empty until that request succeeds.
     */
    private List<Thana> thanaList;
    /**
     * Set by picking a spinner entry and kept across dialogs, so a later submit without a new pick
     * reuses the previous thana.
     */
    private String thanaId;
    /**
     * Time in milliseconds of the last successful thana download; it starts at 0, so the first
     * refresh is never throttled.
     */
    private long lastDownload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOutletSearchBinding.inflate(inflater, container, false);

        // init must run before fetchThanaList because it creates the user and context that the
        // request reads.
        init();
        fetchThanaList();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restore previously downloaded outlets and pass them to the adapter.
        if (!Global.tmpOutlets.isEmpty()) {
            // Takes over the global reference rather than copying it, so this fragment and
            // Global.tmpOutlets keep sharing one list.
            outlets = Global.tmpOutlets;
            outletAdapter.setOutlets(outlets);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.back, menu);
        // The menu is cleared right after inflating, so only the search item added below remains.
        menu.clear();

        MenuItem item = menu.add("Search");
        item.setIcon(R.drawable.sr);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        SearchView searchView = new SearchView(getContext());

        // The platform SearchView has no accessor for its text field, so it is looked up by its
        // framework resource name to set hint and colour.
        TextView searchText = (TextView) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));

        searchText.setHint("Search by Name ...");
        searchText.setTextColor(getResources().getColor(R.color.white));


        searchView.setOnCloseListener(() -> false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning true marks the change as handled.
                filterOutlets(newText);
                return true;
            }
        });

        item.setActionView(searchView);
    }

    void init() {
        setHasOptionsMenu(true);
        context = getContext();

        user = new User(context);
        outlets = new ArrayList<>();
        thanaList = new ArrayList<>();

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        // Only users whose verification permission is 9 or 11 can open an outlet for editing;
        // everyone else gets a toast. The click's second argument is not used.
        outletAdapter = new OutletAdapter(context, (outlet, b) -> {
            if (user.getOut_Veri_Permission() == 9 || user.getOut_Veri_Permission() == 11) {
                EditOutletActivity.start(context, outlet, true);
            } else {
                Toast.makeText(context, "You are not permitted for this option !!!", Toast.LENGTH_SHORT).show();
            }

            return null;
        });
        binding.list.setAdapter(outletAdapter);

        binding.fabRefresh.setOnClickListener(view -> showDialog());

        // Location fixes arrive through the LiveData below, tied to the view lifecycle so updates
        // stop when the view is destroyed.
        GPSTrackingService.Companion.start(getActivity(), false);
        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), this::onLocationChanged);
    }

    void fetchAroundOutlets() {
        // Both checks return before the progress dialog is shown, so nothing is left spinning when
        // there is no network or no fix yet.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        if (myLocation == null) {
            Utils.showToast(context, "No location found!");
            return;
        }

        DialogManager.showProgressDialog(context);
        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/aroundOutlet",
                response -> {
                    queue.stop();
                    DialogManager.hideProgressDialog();
                    Gson gson = new Gson();

                    try {
                        JSONObject object = new JSONObject(response);
                        // The outlets are expected under OutletBank_Table.data. The list is only
                        // replaced once parsing succeeds; a parse failure keeps it and shows a toast.
                        JSONArray array = object.getJSONObject("OutletBank_Table").getJSONArray("data");
                        List<Outlet> parsed = Arrays.asList(gson.fromJson(array.toString(), Outlet[].class));
                        outlets.clear();
                        outlets.addAll(parsed);
                        Global.tmpOutlets = outlets;
                        // Sorts by the tracker's latest value rather than myLocation, which holds
                        // only the first fix.
                        outletAdapter.sortByLocation(outlets, GPSTrackingService.Companion.getCurrentLocation().getValue());
                        binding.tvOutletCount.setText("Outlets: " + outlets.size());
                    } catch (Exception e) {
                        Utils.showToast(context, "Could not read outlet list");
                    }
                }, error -> {
            queue.stop();
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("country_id", user.getCountryId() + "");
                params.put("geo_lat", myLocation.getLatitude() + "");
                params.put("geo_lon", myLocation.getLongitude() + "");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        int socketTimeout = 35000;
        // Volley's DefaultRetryPolicy with a 35 s timeout, one retry and multiplier 1 doubles the
        // timeout for the retry: 35000 plus 35000 gives 70000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    /**
     * Case-insensitive substring match on the name: query "ab" keeps "Cab Store" and "ABC Mart".
     * An empty query shows the full list and its size.
     */
    void filterOutlets(String query) {
        List<Outlet> tmp = new ArrayList<>();

        for (Outlet outlet : outlets) {
            if (outlet.getName().toLowerCase().contains(query.toLowerCase())){
                tmp.add(outlet);
            }
        }

        if (!query.isEmpty()) outletAdapter.setOutlets(tmp);
        else outletAdapter.setOutlets(outlets);

        // Uses the label "Total:" while the loaders write "Outlets:", so the label shows which
        // path last updated the count.
        binding.tvOutletCount.setText("Total: " + (query.isEmpty() ? outlets.size() : tmp.size()));
    }

    void onLocationChanged(Location location) {
        // The first non-null fix is stored once and triggers the nearby load. Later fixes only
        // re-sort the current list and never replace myLocation.
        if (location == null) return;

        if (myLocation != null) {
            outletAdapter.sortByLocation(outlets, location);
            outletAdapter.setOutlets(outlets);
            binding.tvOutletCount.setText("Total: " + outlets.size());
        } else {
            myLocation = location;

            // Users with role id 1 never get the automatic nearby load. The empty check stops a
            // second fetch when onResume already restored outlets.
            if (user.getRoleId() != 1 && outlets.isEmpty()) fetchAroundOutlets();
        }
    }

    void showDialog() {
        long millis = System.currentTimeMillis() - lastDownload;
        // For example, a tap 15 s after a successful download gives 15 < 20 and is refused with a
        // toast.
        if (TimeUnit.MILLISECONDS.toSeconds(millis) < 20) {
            Utils.showToast(context, "Please wait for 20 seconds");
            return;
        }

        DialogDownloadOutletBinding binding = DialogDownloadOutletBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);

        dialog.setContentView(binding.getRoot());

        binding.spnThan.getRoot().setHint("Thana");

        List<String> data = new ArrayList<>();

        for (Thana thana : thanaList) data.add(thana.getName());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, data);
        binding.spnThan.autoComTv.setAdapter(adapter);
        // The position maps straight into thanaList because the spinner data was built from it in
        // the same order.
        binding.spnThan.autoComTv.setOnItemClickListener((parent, view, position, id) -> thanaId = thanaList.get(position).getId());

        dialog.show();

        binding.btnSubmit.setOnClickListener(view -> {
            // Submitting needs a picked thana; without one the dialog stays open.
            if (thanaId == null) {
                Utils.showToast(context, "Please select a thana");
                return;
            }
            dialog.dismiss();
            fetchOutlets(thanaId);
        });

        binding.btnCancel.setOnClickListener(view -> dialog.dismiss());
    }

    void fetchThanaList() {
        DialogManager.showProgressDialog(context);
        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleData/SrThanalinklist",
                response -> {
                    queue.stop();
                    DialogManager.hideProgressDialog();
                    Gson gson = new Gson();
                    // Replaces the list with a fixed-size view of the parsed array; it is only
                    // read afterwards.
                    thanaList = Arrays.asList(gson.fromJson(response, Thana[].class));
                }, error -> {
            queue.stop();
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", user.getEmpId() + "");
                params.put("country_id", user.getCountryId() + "");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    private void fetchOutlets(String thanaId) {
        DialogManager.showProgressDialog(context);

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleData/outletsByThana",
                response -> {
                    queue.stop();
                    DialogManager.hideProgressDialog();

                    Gson gson = new Gson();

                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONObject("OutletBank_Table").getJSONArray("data");
                        List<Outlet> parsed = Arrays.asList(gson.fromJson(array.toString(), Outlet[].class));
                        outlets.clear();
                        outlets.addAll(parsed);
                        // Set only once a response has been parsed, so a failed download does not
                        // start the 20-second wait.
                        lastDownload = System.currentTimeMillis();
                        Global.tmpOutlets = outlets;
                        // Parses and publishes the same way as fetchAroundOutlets, including the
                        // shared Global.tmpOutlets reference and the toast on a parse error.
                        outletAdapter.sortByLocation(outlets, GPSTrackingService.Companion.getCurrentLocation().getValue());
                        binding.tvOutletCount.setText("Outlets: " + outlets.size());
                    } catch (Exception e) {
                        Utils.showToast(context, "Could not read outlet list");
                    }
                }, error -> {
            queue.stop();
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", user.getEmpId() + "");
                params.put("emp_role_id", user.getRoleId() + "");
                params.put("than_id", thanaId + "");
                params.put("country_id", user.getCountryId() + "");
                Log.e("Rs params _District", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        queue.add(request);
    }
}
