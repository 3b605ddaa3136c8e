/*
 * Shows the SKUs of one price list with their carton prices, VAT, excise and net amount
 * (PriceSKUAdapter). The list's id and name come as arguments; the rows come from the
 * priceListItemData endpoint for the list and the user's country. The back item returns to the
 * country's price lists.
 */
package com.norlavex.spro.priceListAll;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Price;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * skuList gathers the rows of the one price list named in the arguments. The adapter is bound to
 * its array once, in onCreateView.
 */
public class PriceListAllDetailsFragment extends Fragment {

    SKUList skuList = new SKUList();
    PriceSKUAdapter priceSKUAdapter;
    User user;
    VolleyHelper volleyHelper = new VolleyHelper();
    /**
     * The queue is created on the first request, reused for later ones and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    public static PriceListAllDetailsFragment newInstance(Price price) {
        PriceListAllDetailsFragment fragment = new PriceListAllDetailsFragment();
        Bundle args = new Bundle();
        // The price id is stored and sent as a string, the form the priceListItemData request
        // parameter takes.
        args.putString("price_id", price.getPriceId());
        args.putString("price_name", price.getPriceName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu, onCreateOptionsMenu is never called and the back item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // The queue is still null when no request was made, so stop is skipped. Otherwise stopping
        // it halts pending work once the fragment is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_price_list, container, false);
        user = new User(getContext());
        // requireArguments throws when no arguments are set. So the fragment must be made through
        // newInstance, which always sets price_id and price_name.
        getActivity().setTitle(requireArguments().getString("price_name"));
        ListView listView = rootView.findViewById(R.id.tvPriceList);
        // Rows are shown only if skuList.add puts them into this same array, since the response
        // handler only calls notifyDataSetChanged.
        priceSKUAdapter = new PriceSKUAdapter(getContext(), skuList.getSkuArray());
        listView.setAdapter(priceSKUAdapter);
        // Loading starts with every view creation. skuList is never cleared, so a repeated call
        // appends the list's rows again after the ones already there.
        response(requireArguments().getString("price_id"));
        return rootView;
    }

    public void response(String priceId) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        requestQueue.add(volleyHelper.getData(user.appCountry.getAppUrl() + "api/v1/report/priceListItemData", new HashMap<String, String>() {{
            put("price_id", priceId);
            put("country_id", user.getCountryId() + "");
        }}, response -> {
            try {
                JSONArray receiveData = new JSONObject(response).getJSONArray("receive_data");
                for (int i = 0; i < receiveData.length(); i++) {
                    // The rows use the same JSON fields as the price comparison search, so both
                    // screens parse them with the one shared parser.
                    skuList.add(PriceComparisonFragment.priceSku(receiveData.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Log.e("Response Data Status:", e.getLocalizedMessage());
            }
            // The list is refreshed even after a parse error and shows the rows parsed up to the
            // failing item.
            priceSKUAdapter.notifyDataSetChanged();
        }, error -> Log.e("Price list items", String.valueOf(error))));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The back item comes from R.menu.back, and this fragment handles it in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back does not pop anything; it replaces this fragment with a new PriceListAllFragment.
        // As nothing is on the back stack, this fragment is destroyed and its queue stopped.
        if (item.getItemId() == R.id.back) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PriceListAllFragment.newInstance()).commit();
        }
        // Every item, the handled back item included, also goes to super, and its result is what
        // is returned.
        return super.onOptionsItemSelected(item);
    }
}
