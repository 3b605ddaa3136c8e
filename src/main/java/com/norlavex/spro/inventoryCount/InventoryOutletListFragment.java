/*
 * Lists the outlets of the user's current route, fetched from the server into a SiteList. Tapping
 * an outlet opens InventoryStockActivity with that Site as the "site" extra.
 */
package com.norlavex.spro.inventoryCount;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InventoryOutletListFragment extends Fragment {

    /**
     * siteList and siteNames are filled in the same loop and order, so index i of one matches
     * index i of the other and the list position picks the Site.
     */
    SiteList siteList = new SiteList();
    List<String> siteNames = new ArrayList<>();
    VolleyHelper volleyHelper = new VolleyHelper();
    User user;
    ArrayAdapter<String> adapter;

    public static InventoryOutletListFragment newInstance() {
        return new InventoryOutletListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sr_site_list, container, false);
        user = new User(requireActivity().getApplicationContext());
        // The adapter holds the siteNames list itself, so clearing and adding to it followed by
        // notifyDataSetChanged refreshes the rows.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, siteNames);
        ListView listView = rootView.findViewById(R.id.lvRouteSiteList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), InventoryStockActivity.class);
            // The position indexes siteList, which works only while the two lists stay in step as
            // filled by response.
            intent.putExtra("site", siteList.getSiteArray().get(position));
            startActivity(intent);
        });
        // A new request runs each time the view is created, for example when returning to this
        // fragment from the back stack.
        response();
        return rootView;
    }

    /**
     * Fetches the sites of the user's route by route_id and country_id and shows each as
     * "name (code)".
     */
    public void response() {
        // A fresh queue per call, stopped in whichever callback runs first, since each call sends
        // only one request.
        RequestQueue queue = Volley.newRequestQueue(requireContext());
        String url = user.appCountry.getAppUrl() + "api/v1/site/routeSite";
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the numeric ids into the string form the form
        // parameters need.
        params.put("route_id", "" + user.getRouteId());
        params.put("country_id", "" + user.getCountryId());
        queue.add(volleyHelper.getData(url, params, response -> {
            queue.stop();
            // Both lists are cleared before parsing so a repeat fetch replaces the rows instead of
            // appending duplicates.
            siteList.getSiteArray().clear();
            siteNames.clear();
            // getInt and getString throw on a missing key; sites parsed before the bad row stay
            // listed, later ones are dropped, and the list is still refreshed below.
            try {
                JSONArray results = new JSONObject(response).getJSONArray("receive_data");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject answer = results.getJSONObject(i);
                    Site site = new Site();
                    site.setSiteId(answer.getInt("site_id"));
                    site.setSiteCode(answer.getString("site_code"));
                    site.setSiteName(answer.getString("site_name"));
                    siteList.add(site);
                    siteNames.add(site.getSiteName() + " (" + site.getSiteCode() + ")");
                }
            } catch (JSONException e) {
                Log.e("Inventory outlets", e.getLocalizedMessage());
            }
            adapter.notifyDataSetChanged();
        }, error -> {
            // On a failed request the lists keep whatever they held before, so an earlier result
            // stays on screen.
            queue.stop();
            Log.e("Inventory outlets", "" + error.getMessage());
        }));
    }
}
