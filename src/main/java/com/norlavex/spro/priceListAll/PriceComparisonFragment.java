/*
 * Compares the prices of SKUs across the country's price lists: Search sends the typed text to the
 * priceSearchData endpoint and lists each matching SKU once per price list (PriceSKUAdapter shows
 * the list's name on each row); typing filters the rows already loaded. The Price List button
 * opens the country's price lists.
 */
package com.norlavex.spro.priceListAll;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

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

/**
 * skuList keeps every row of the last search. tempSku holds what the list view is meant to show,
 * either all of skuList or its filtered subset.
 */
public class PriceComparisonFragment extends Fragment {

    User user;
    PriceSKUAdapter priceSKUAdapter;
    SKUList skuList = new SKUList();
    SKUList tempSku = new SKUList();
    /**
     * This holds the latest typed text, never null, with "" when the box is empty. The Search
     * button sends it.
     */
    String searchText = "";
    VolleyHelper volleyHelper = new VolleyHelper();

    public static PriceComparisonFragment newInstance() {
        PriceComparisonFragment fragment = new PriceComparisonFragment();
        // An empty argument bundle is set so that getArguments is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** One SKU of a price list as the price endpoints send it. */
    static SKU priceSku(JSONObject data) throws JSONException {
        // Each getX call throws JSONException when its key is missing or of the wrong type.
        // PriceListAllDetailsFragment parses its rows with this same method.
        SKU sku = new SKU();
        sku.setSkuId(data.getInt("amim_id"));
        sku.setSkuCode(data.getString("amim_code"));
        sku.setSkuName(data.getString("amim_name"));
        sku.setCtnSize(data.getInt("ctn_size"));
        sku.setCtnPrice(data.getDouble("ctn_price"));
        sku.setGrvPrice(data.getDouble("grv_price"));
        sku.setVat(data.getDouble("vat"));
        sku.setGst(data.getDouble("gst"));
        sku.setNetAmount(data.getDouble("net_amount"));
        sku.setPriceName(data.getString("price_name"));
        return sku;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_out_of_stock_comparison, container, false);
        user = new User(getContext());
        getActivity().setTitle("Price Comparison");
        ListView lvPriceList = rootView.findViewById(R.id.tvPriceList);
        priceSKUAdapter = new PriceSKUAdapter(getContext(), tempSku.getSkuArray());
        lvPriceList.setAdapter(priceSKUAdapter);
        SearchView svSearchText = rootView.findViewById(R.id.svSearchText);
        svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling. A network search
                // starts only from the Search button.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null or empty text becomes "", which the Search button treats as nothing to
                // search.
                searchText = TextUtils.isEmpty(newText) ? "" : newText;
                // Typing filters only the rows already loaded, with no new request. Clearing the
                // box brings back the full result of the last search.
                tempSku.setSkuArray(searchText.isEmpty() ? skuList.getSkuArray() : skuList.filterSKUByText(newText));
                priceSKUAdapter.notifyDataSetChanged();
                return true;
            }
        });
        rootView.findViewById(R.id.btnSearch).setOnClickListener(view -> {
            // An empty box shows a toast instead of sending a request.
            if (!searchText.isEmpty()) {
                response(searchText);
            } else {
                Toast.makeText(getContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
            }
        });
        // The price lists replace this fragment without a back stack entry.
        rootView.findViewById(R.id.btnPriceList).setOnClickListener(view ->
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, PriceListAllFragment.newInstance()).commit());
        return rootView;
    }

    public void response(String text) {
        // The old results are cleared as soon as the search starts, before any response, so the
        // rows of two searches never mix.
        skuList.clear();
        // Each search builds a new Volley request queue and sends the text and the user's country
        // id as string parameters.
        Volley.newRequestQueue(getContext()).add(volleyHelper.getData(user.appCountry.getAppUrl() + "api/v1/report/priceSearchData", new HashMap<String, String>() {{
            put("search_text", text);
            put("country_id", user.getCountryId() + "");
        }}, response -> {
            try {
                JSONArray receiveData = new JSONObject(response).getJSONArray("receive_data");
                // If one item fails to parse, the loop stops there. The rows added before it stay,
                // and the catch only logs the error.
                for (int i = 0; i < receiveData.length(); i++) {
                    skuList.add(priceSku(receiveData.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Log.e("Response Data Status:", e.getLocalizedMessage());
            }
            // After each response, tempSku is reset to the full result of the search and the list
            // is refreshed, even after a parse error.
            tempSku.setSkuArray(skuList.getSkuArray());
            priceSKUAdapter.notifyDataSetChanged();
        }, error -> Log.e("Price search", String.valueOf(error))));
    }
}
