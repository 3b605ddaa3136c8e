/*
 * Lets the user search SKUs by text and shows the results, with a button that moves on to the
 * depot list. Typing only filters results already loaded, through the searchText field and the
 * tempSku list the adapter shows. Pressing Search sends searchText to the searchData endpoint,
 * which refills skuList and then tempSku. The back menu item closes the whole activity, while the
 * price-list button swaps OutOfStockDepotFragment into the same container.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutOfStockComparisonFragment extends Fragment {
    private ProgressDialog progressDialog;

    User user;

    OutOfStockAdapter outOfStockAdapter;

    /**
     * skuList holds the last server result in full; tempSku holds what is on screen, either all of
     * skuList or the text-filtered part of it.
     */
    SKUList skuList = new SKUList();
    SKUList tempSku = new SKUList();
    /**
     * Last text typed in the search view, kept so the Search button can send it; it is reset to
     * empty when the view is cleared.
     */
    String searchText = "";

    VolleyHelper volleyHelper = new VolleyHelper();
    public OutOfStockComparisonFragment() {
        // Required empty public constructor
    }
    public static OutOfStockComparisonFragment newInstance() {
        OutOfStockComparisonFragment fragment = new OutOfStockComparisonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called and the back
        // item does not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_out_of_stock_comparison, container, false);
        user = new User(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        ListView lvPriceList = rootView.findViewById(R.id.tvPriceList);
        Button btnSearch = rootView.findViewById(R.id.btnSearch);
        Button btnPriceList = rootView.findViewById(R.id.btnPriceList);
        androidx.appcompat.widget.SearchView svSearchText = rootView.findViewById(R.id.svSearchText);
        outOfStockAdapter = new OutOfStockAdapter(getContext(), tempSku.getSkuArray());
        lvPriceList.setAdapter(outOfStockAdapter);
        svSearchText.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView; the list is already
                // filtered on every change, and a request is sent only from the Search button.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text restores the full list; otherwise typing "ric" shows
                // skuList.filterSKUByText("ric") and remembers "ric" for the Search button.
                if (TextUtils.isEmpty(newText)) {
                    searchText = "";
                    tempSku.setSkuArray(skuList.getSkuArray());
                } else {
                    searchText = newText;
                    tempSku.setSkuArray(skuList.filterSKUByText(newText));
                }
                outOfStockAdapter.notifyDataSetChanged();
                return true;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search text sends no request and only shows a toast, for example after
                // the search view has been cleared.
                if (!searchText.equalsIgnoreCase("")) {
                    response(searchText);
                }else {
                    Toast.makeText(getContext(),"Please Enter Text",Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnPriceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // No back stack entry is added; OutOfStockDepotFragment's back item returns by
                // building a new instance of this fragment.
                fragmentTransaction.replace(R.id.container, OutOfStockDepotFragment.newInstance());

                fragmentTransaction.commit();
            }
        });
        return rootView;
    }

    /**
     * Sends the search to the searchData endpoint and, on success, rebuilds skuList and tempSku
     * from the receive_data array; the wait dialog stays up until one of the listeners runs.
     */
    public void response(String searchText) {
        progressDialog.show();
        // Cleared before sending, so a successful response replaces the earlier results instead of
        // adding to them.
        skuList.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        String service = user.appCountry.getAppUrl()+"api/v1/outOfStock/searchData";
        // The map is an anonymous HashMap subclass filled in its initializer; searchText here is
        // the method parameter, which shadows the field of the same name.
        requestQueue.add(volleyHelper.getData(service, new HashMap<String, String>() {{
            put("search_text", "" +searchText);
            put("country_id", "" + user.getCountryId());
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

                        // The depot name goes into priceName, which OutOfStockAdapter shows in its
                        // price-list text view.
                        sku.setPriceName(singleData.getString("dpot_name"));

                        skuList.add(sku);
                    }

                } catch (JSONException e) {
                    // A missing key or a wrong type stops the loop at that entry; SKUs already
                    // added stay in skuList and are still shown, without any earlier filter being
                    // reapplied.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                tempSku.setSkuArray(skuList.getSkuArray());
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.back) {
            // As the first screen, back here finishes the activity instead of switching fragments.
            getActivity().finish();
        }


        return super.onOptionsItemSelected(item);
    }

}
