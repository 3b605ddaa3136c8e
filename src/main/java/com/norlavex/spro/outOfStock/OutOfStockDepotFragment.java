/*
 * Loads the depots for the user's country from the depotData endpoint as soon as the view is
 * created and shows them through MainDepotSpinnerAdapter. Tapping a row opens
 * OutOfStockDetailsFragment for that depot in the same container, and the back menu item returns
 * to a new OutOfStockComparisonFragment. Rows appear only once the response arrives, since the
 * adapter starts over a still-empty mainDepotList.
 */
package com.norlavex.spro.outOfStock;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MainDepot;
import com.norlavex.spro.businessObject.MainDepotList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutOfStockDepotFragment extends Fragment {
    private ProgressDialog progressDialog;

    private RequestQueue requestQueue;

    User user;

    MainDepotSpinnerAdapter mainDepotSpinnerAdapter;

    VolleyHelper volleyHelper = new VolleyHelper();

    /**
     * The adapter is built over this list's array and refreshed after response() adds to the list.
     */
    MainDepotList mainDepotList = new MainDepotList();

    /**
     * The depot tapped last, recovered from the tapped row's tag.
     */
    MainDepot mainDepot;
    public OutOfStockDepotFragment() {
        // Required empty public constructor
    }
    public static OutOfStockDepotFragment newInstance() {
        OutOfStockDepotFragment fragment = new OutOfStockDepotFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_out_of_stock_depot_list, container, false);
        user = new User(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        ListView lvPriceList = rootView.findViewById(R.id.tvPriceList);
        mainDepotSpinnerAdapter = new MainDepotSpinnerAdapter(getContext(), mainDepotList.getMainDepotArray());
        lvPriceList.setAdapter(mainDepotSpinnerAdapter);
        lvPriceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The MainDepot comes from the tag MainDepotSpinnerAdapter set on the row's text
                // view, not from the position, so it stays tied to the row as it was drawn.
                TextView textView = view.findViewById(R.id.sptextView);
                mainDepot = (MainDepot) textView.getTag();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The depot travels to the details fragment as a Parcelable argument and supplies
                // the depot_id for that fragment's request.
                fragmentTransaction.replace(R.id.container, OutOfStockDetailsFragment.newInstance(mainDepot));

                fragmentTransaction.commit();
            }
        });

        // Called after the adapter is set, so the response's notifyDataSetChanged always has an
        // adapter to refresh.
        response();
        return rootView;
    }

    /**
     * Requests the depots for the user's country; each receive_data entry becomes a MainDepot from
     * dpot_id and dpot_name, and the list is then refreshed. Whichever listener runs closes the
     * wait dialog.
     */
    public void response() {
        progressDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        String service = user.appCountry.getAppUrl()+"api/v1/outOfStock/depotData";
        requestQueue.add(volleyHelper.getData(service, new HashMap<String, String>() {{
            // Only country_id is sent; the depot list is not narrowed by any search text.
            put("country_id", "" + user.getCountryId());
        }}, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley calls these listeners on the main thread, so the adapter can be updated
                // directly.
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject responseData = new JSONObject(response);
                    JSONArray receiveData = responseData.getJSONArray("receive_data");

                    for (int i = 0; i < receiveData.length(); i++) {
                        JSONObject singleData = receiveData.getJSONObject(i);

                        MainDepot mainDepot = new MainDepot();

                        mainDepot.setDepotId(singleData.getInt("dpot_id"));
                        mainDepot.setDepotName(singleData.getString("dpot_name"));

                        mainDepotList.add(mainDepot);
                    }

                } catch (JSONException e) {
                    // A JSON error stops at the bad entry; depots parsed before it stay in the
                    // list and are still shown.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                mainDepotSpinnerAdapter.notifyDataSetChanged();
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
            // Back goes to a fresh comparison fragment rather than popping a back stack, so its
            // earlier search text and results are not kept.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, OutOfStockComparisonFragment.newInstance());
            fragmentTransaction.commit();
        }


        return super.onOptionsItemSelected(item);
    }
}
