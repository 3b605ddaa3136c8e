/*
 * Shows a trip's item-wise stock on two lists, trip stock and GRV, each with a running quantity
 * total. onCreate calls init to set up the toolbar, user settings, trip number and the two
 * adapters, then prepareData to POST the trip code and country to the server. The response
 * listener parses the JSON array into items, splits it by type into stockItems and grvItems,
 * pushes both into their adapters and calls prepareTotal. The adapter callbacks also call
 * prepareTotal, so the totals are always recomputed from items rather than kept up to date piece
 * by piece.
 */
package com.norlavex.spro.deliveryModuleUAE.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.common.utility.Global;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityTripStockUaeBinding;
import com.norlavex.spro.deliveryModuleUAE.adapter.DmItemWiseTripDetailsListAdapter;
import com.norlavex.spro.deliveryModuleUAE.model.DmItemWiseTripDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripStockUAEActivity extends AppCompatActivity {
    ActivityTripStockUaeBinding binding;
    User user;
    private Context context;
    ProgressDialog pDialog;
    /**
     * roundDigit is a format pattern built in init; tripNo is the trip code sent to the server.
     */
    String tripNo, roundDigit;
    DmItemWiseTripDetailsListAdapter stockAdapter, grvAdapter;
    RequestQueue queue;

    /**
     * Holds every parsed row, including rows with zero quantity; the totals are summed from this
     * list, not from the two filtered lists.
     */
    public List<DmItemWiseTripDetails> items = new ArrayList<>();
    public List<DmItemWiseTripDetails> stockItems = new ArrayList<>();
    public List<DmItemWiseTripDetails> grvItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripStockUaeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init must run first, because prepareData reads user and tripNo and its listener uses
        // both adapters.
        init();
        prepareData();
    }

    public void init() {
        this.context = getApplicationContext();
        if (context == null) {
            return;
        }

        setSupportActionBar(binding.layToolbar.toolbar);
        setTitle("Trip Stock");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        user = new User(context);
        // With a round number of 2 this yields the currency symbol followed by "%.2f".
        roundDigit = Global.CURRENCY_SYM_BD + "%." + user.appCountry.getRoundNumber() + "f";
        // Requires the launching Intent to carry extras; with no extras at all, getExtras returns
        // null and this line throws.
        tripNo = getIntent().getExtras().getString("tripNo");

        // A null view from the adapter means only the totals need refreshing; otherwise the row at
        // pos is looked up in stockItems before the totals are refreshed.
        stockAdapter = new DmItemWiseTripDetailsListAdapter((v, pos) -> {
            if (v == null) {
                prepareTotal();
                return;
            }
            DmItemWiseTripDetails stock = stockItems.get(pos);
            switch (v.getId()) {

            }
            prepareTotal();
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(stockAdapter);

        // Works the same as the stock adapter but indexes grvItems, so pos must be a position in
        // the GRV list.
        grvAdapter = new DmItemWiseTripDetailsListAdapter((v, pos) -> {
            if (v == null) {
                prepareTotal();
                return;
            }
            DmItemWiseTripDetails stock = grvItems.get(pos);
            switch (v.getId()) {

            }
            prepareTotal();
        });
        binding.recyclerGrv.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerGrv.setAdapter(grvAdapter);

    }

    private void prepareData() {
        if (user.isConnectedToInternet()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Server Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

            final String url = user.appCountry.getAppUrl() + "api/v2/orderModuleData/dmItemWiseTripDetails";

            // A new queue is built on each call to prepareData.
            queue = Volley.newRequestQueue(this);

            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            // Only a body that is exactly an empty JSON array counts as no data;
                            // any other body goes to Gson.
                            if (!response.equalsIgnoreCase("[]")) {
                                Gson gson = new Gson();
                                DmItemWiseTripDetails[] arrayItems = gson.fromJson(response, DmItemWiseTripDetails[].class);
                                // Arrays.asList gives a fixed-size list backed by the parsed
                                // array, so items is replaced on each response, never added to.
                                items = Arrays.asList(arrayItems);
                                // The dialog is dismissed on every path, the error listener
                                // included.
                                pDialog.dismiss();

                                // Both lists are cleared before filling, so a repeated response
                                // does not duplicate rows.
                                stockItems.clear();
                                grvItems.clear();

                                for (DmItemWiseTripDetails item : items) {
                                    // Type 1 goes to trip stock and type 2 to GRV, each only when
                                    // its available quantity is not zero; rows of any other type
                                    // appear in neither list.
                                    if (item.getType() == 1 && item.getAvailableQty() != 0) {
                                        stockItems.add(item);
                                    } else if (item.getType() == 2 && item.getAvailableQty() != 0) {
                                        grvItems.add(item);
                                    }
                                }
                                stockAdapter.setItems(stockItems);
                                stockAdapter.notifyDataSetChanged();
                                grvAdapter.setItems(grvItems);
                                grvAdapter.notifyDataSetChanged();
                                prepareTotal();

                            } else {
                                pDialog.dismiss();
                                Utils.showToast(getApplicationContext(), "Item Wise Stock Data Not Found !");
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("outletInfoError", error.toString());
                            pDialog.dismiss();
                            Utils.showToast(getApplicationContext(), "Server Request Failed !");
                        }
                    }

            ) {
                // Volley sends these as form fields in the POST body; the country id is turned
                // into a string by concatenation.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("country_id", user.getCountryId() + "");
                    params.put("trip_code", tripNo);

                    Log.e("Rs Trip wise", params.toString());

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("ApiKey", "API_KEY_PLACEHOLDER");

                    return headers;
                }


            };

            // Allows each attempt 35000 ms before timing out, with Volley's default retry count
            // and backoff.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);

        } else {
            Utils.showToast(getApplicationContext(), "Internet Not Available !");
        }
    }

    /**
     * Sums available quantities over all of items, so rows dropped from the lists for zero
     * quantity add nothing anyway.
     */
    public void prepareTotal() {
        int total = 0;
        int stock = 0;
        int grv = 0;

        try {
            for (DmItemWiseTripDetails item : items) {
                // Any type other than 1 counts as GRV. For example, rows of type 1 with 5, type 2
                // with 3 and type 3 with 2 give stock 5, GRV 5 and total 10.
                if (item.getType() != 1) {
                    grv += item.getAvailableQty();
                } else {
                    stock += item.getAvailableQty();
                }
            }
            total = grv + stock;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The labels are always set, even before any response arrives, in which case every value
        // shows 0.
        binding.tvTotalTripStock.setText("Total Trip Stock: " + stock);
        binding.tvTotalGrvStock.setText("Total GRV Stock: " + grv);
        binding.tvTotalStock.setText("Total Stock: " + total);

    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
