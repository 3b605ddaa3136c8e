/*
 * Loads the user's country price lists into a list and lets the user open one or go back to the
 * comparison screen. When the view is built, the fragment creates an empty PriceList, binds a
 * PriceListAdapter to its price array, and calls response(). response() posts the country id, adds
 * one Price per receive_data entry, then tells the adapter to redraw. Tapping a row reads the
 * Price tagged on its txtSL view and replaces the container with PriceListAllDetailsFragment. The
 * progress dialog is shown before the request and cancelled on every outcome.
 */
package com.norlavex.spro.priceListAll;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Price;
import com.norlavex.spro.businessObject.PriceList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.priceList.PriceListAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceListAllFragment extends Fragment {

    private ProgressDialog progressDialog;
    PriceList priceList;
    /**
     * Holds the last tapped row's Price; the response handler declares its own local Price, so
     * parsing never writes this field.
     */
    Price price;
    PriceListAdapter priceListAdapter;
    User user;
    VolleyHelper volleyHelper = new VolleyHelper();
    private RequestQueue requestQueue;

    public PriceListAllFragment() {
        // Required empty public constructor
    }

    public static PriceListAllFragment newInstance() {
        PriceListAllFragment fragment = new PriceListAllFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty because the fragment takes no input; the country comes
        // from User when the request is built.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never invokes onCreateOptionsMenu, so the back item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_price_list, container, false);
        // A fresh PriceList on every view creation means returning to this screen starts empty and
        // fetches again, instead of appending to earlier rows.
        priceList = new PriceList();
        user = new User(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // Cancelable lets the user dismiss the dialog while the request keeps running; the
        // handlers still cancel it when the request ends.
        progressDialog.setCancelable(true);

        ListView listView = rootView.findViewById(R.id.tvPriceList);
        // The adapter is bound before any data exists; rows appear only after the response handler
        // adds to priceList and calls notifyDataSetChanged.
        priceListAdapter = new PriceListAdapter(getContext(), priceList.getPriceArray());
        listView.setAdapter(priceListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the row's txtSL view carrying its Price as a tag; the cast fails if
                // the tag is missing or of another type.
                price = (Price)view.findViewById(R.id.txtSL).getTag();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, PriceListAllDetailsFragment.newInstance(price));
                fragmentTransaction.commit();
            }
        });

        response();
        return rootView;
    }

    public void response() {
        progressDialog.show();


        // Create the RequestQueue once for this fragment
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }

        // Build the price list request and add it to the RequestQueue.
        requestQueue.add(volleyHelper.getData(user.appCountry.getAppUrl() + "api/v1/report/priceListData", new HashMap<String, String>() {{
            // Concatenating with an empty string turns the country id into the text value the
            // String map needs.
            put("country_id", user.getCountryId() + "");

        }}, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();

                try {
                    JSONObject weeklyPlan = new JSONObject(response);
                    // Expects a top-level object holding a receive_data array; if that key is
                    // missing, JSONException is thrown and no rows are added.
                    JSONArray user_plan_array = weeklyPlan.getJSONArray("receive_data");


                    // Each element needs both price_id and price_name; if one is missing the loop
                    // stops there, and rows added before it stay in the list.
                    for (int i = 0; i < user_plan_array.length(); i++) {
                        JSONObject jPlan = user_plan_array.getJSONObject(i);
                        Price price = new Price();
                        price.setPriceId(jPlan.getString("price_id"));
                        price.setPriceName(jPlan.getString("price_name"));
                        priceList.add(price);
                    }

                } catch (JSONException e) {

                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }

                // Runs after both a full parse and a parse failure, so a partly filled list is
                // still shown.
                priceListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the list is left unchanged, empty on first load,
                // and the user sees no message.
                progressDialog.cancel();
            }

        }));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.back:
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, PriceComparisonFragment.newInstance());
                fragmentTransaction.commit();
                break;
        }
        // Returns the superclass result even after handling back, so this method does not itself
        // report the item as consumed.
        return super.onOptionsItemSelected(item);
    }

}
