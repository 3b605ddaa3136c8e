/*
 * Shows the SKUs of one depot, passed in as a MainDepot argument, and lets the user filter them by
 * text. onCreate reads the depot from the arguments; onCreateView builds the list and the search
 * view and then calls response(), which needs that depot for its depot_id parameter. The full
 * server result sits in skuList, and the adapter shows skuListTemp, which the search view switches
 * between all of skuList and a filtered part. The back item returns to a new
 * OutOfStockDepotFragment.
 */
package com.norlavex.spro.outOfStock;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MainDepot;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutOfStockDetailsFragment extends Fragment {
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    VolleyHelper volleyHelper = new VolleyHelper();
    /**
     * Set only from the arguments in onCreate; response() reads its id, so this fragment must be
     * made through newInstance with a depot.
     */
    MainDepot mainDepot;

    User user;
    SearchView txtSearch;
    OutOfStockAdapter outOfStockAdapter;

    /**
     * skuList keeps everything the server sent; skuListTemp is what the adapter shows.
     */
    SKUList skuList = new SKUList();
    SKUList skuListTemp = new SKUList();

    public OutOfStockDetailsFragment() {
        // Required empty public constructor
    }
    public static OutOfStockDetailsFragment newInstance(MainDepot mainDepot) {
        OutOfStockDetailsFragment fragment = new OutOfStockDetailsFragment();
        Bundle args = new Bundle();
        // Stored under the key "mainDepot", which onCreate reads back; the key must match in both
        // places.
        args.putParcelable("mainDepot", mainDepot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Fragment arguments are kept across recreation, so the depot is restored here both on
        // first creation and after a recreation.
        if (getArguments() != null) {
            mainDepot = getArguments().getParcelable("mainDepot");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_out_of_stock_details, container, false);
        user = new User(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        ListView listView = rootView.findViewById(R.id.lvPriceListDetails);
        txtSearch = rootView.findViewById(R.id.txtSearch);

        outOfStockAdapter = new OutOfStockAdapter(getContext(), skuListTemp.getSkuArray());
        listView.setAdapter(outOfStockAdapter);
        txtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the search restores the full list; any other text shows
                // skuList.filterSiteByText(newText), a different filter method from the one the
                // comparison screen calls.
                if (TextUtils.isEmpty(newText)) {
                    skuListTemp.setSkuArray(skuList.getSkuArray());
                } else {
                    skuListTemp.setSkuArray(skuList.filterSiteByText(newText));
                }
                outOfStockAdapter.notifyDataSetChanged();
                return true;
            }
        });
        response();
        return rootView;
    }

    /**
     * Requests the items of the chosen depot for the user's country and turns each receive_data
     * entry into a SKU, with dpot_name mapped to priceName as in the comparison search; the list
     * then shows all of them.
     */
    public void response() {
        progressDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        String service = user.appCountry.getAppUrl()+"api/v1/outOfStock/depotItemData";
        Log.e("Data Status:", service);
        // The initializer runs in order, so the log line after the two puts prints the map with
        // both parameters.
        requestQueue.add(volleyHelper.getData(service, new HashMap<String, String>() {{
            // The depot id is read while the request is built, before it is queued.
            put("depot_id", "" + mainDepot.getDepotId());
            put("country_id", "" + user.getCountryId());
            Log.e("Data Status:", this.toString());
        }}, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject responseData = new JSONObject(response);

                    JSONArray receiveData = responseData.getJSONArray("receive_data");

                    for (int i = 0; i < receiveData.length(); i++) {
                        JSONObject singleData = receiveData.getJSONObject(i);

                        SKU sku = new SKU();

                        sku.setSkuId(singleData.getInt("amim_id"));
                        sku.setSkuName(singleData.getString("amim_name"));
                        sku.setSkuCode(singleData.getString("amim_code"));

                        sku.setSubCategoryId(singleData.getInt("itsg_id"));
                        sku.setSubCategoryName(singleData.getString("itsg_name"));
                        sku.setPriceName(singleData.getString("dpot_name"));

                        skuList.add(sku);
                    }

                } catch (JSONException e) {
                    // On a JSON error, the entries parsed before it are kept and shown.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                }
                // Shows the whole result; a filter typed before the response arrived is not
                // applied again until the text changes.
                skuListTemp.setSkuArray(skuList.getSkuArray());
                outOfStockAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }));
    }
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.back) {
            // Back rebuilds the depot list screen, which requests the depots again when its view
            // is created.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, OutOfStockDepotFragment.newInstance());
            fragmentTransaction.commit();
        }


        return super.onOptionsItemSelected(item);
    }
}
