/*
 * Shows the outlets on one route for one employee and lets the user search them, open an outlet,
 * or add a new one. The route and employee arrive as fragment arguments. onCreateView builds the
 * list and then calls response(), which fetches the route's sites and fills siteList. siteListTemp
 * holds what the list currently shows, and the search box and onResume both rebuild it from
 * siteList. Tapping an unverified outlet opens SiteVerifyActivity; tapping a verified one shows a
 * read-only detail popup.
 */
package com.norlavex.spro.newSite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteSiteListFragment extends Fragment {
    Employee employee;
    Route route;
    /**
     * Every site returned by the server for this route is added here, and this list is never
     * filtered.
     */
    SiteList siteList = new SiteList();
    /**
     * The subset that is shown; the adapter was built over this list's array, and it is reset from
     * siteList or from a filter result.
     */
    SiteList siteListTemp = new SiteList();
    SiteAdapter siteAdapter;
    SearchView svSiteSearch;
    private ProgressDialog progressDialog;
    User user;
    VolleyHelper volleyHelper = new VolleyHelper();

    public RouteSiteListFragment() {
        // Required empty public constructor
    }

    /**
     * The "route" and "employee" keys must match the ones read back in onCreate. response() reads
     * route without a null check, so the fragment should be created through this method.
     */
    public static RouteSiteListFragment newInstance(Route route, Employee employee) {
        RouteSiteListFragment fragment = new RouteSiteListFragment();
        Bundle args = new Bundle();
        args.putParcelable("route", route);
        args.putParcelable("employee", employee);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            employee = getArguments().getParcelable("employee");
            route = getArguments().getParcelable("route");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_route_site_list, container, false);

        getActivity().setTitle("Outlet List");

        user = new User(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        svSiteSearch = view.findViewById(R.id.svSiteSearch);
        ListView lvSite = (ListView) view.findViewById(R.id.lvRouteSiteList);


        // The adapter is kept in a field so that the search listener, onResume and the network
        // callback can tell it to redraw.
        siteAdapter = new SiteAdapter(getContext(), siteListTemp.getSiteArray());
        lvSite.setAdapter(siteAdapter);

        svSiteSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because
                // filtering already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter your list from your input
                if (TextUtils.isEmpty(query)) {
                    // Clearing the query brings back the full unfiltered list.
                    siteListTemp.setSiteArray(siteList.getSiteArray());
                }
                else {
                    siteListTemp.setSiteArray(siteList.filterSiteByText(query));
                }
                siteAdapter.notifyDataSetChanged();
                // True marks the text change as handled.
                return true;
            }
        });

        lvSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Site comes from the tag SiteAdapter.getView puts on the row's txtSiteId
                // view, not from the adapter position.
                Site site = (Site) view.findViewById(R.id.txtSiteId).getTag();
                // The route is attached before the branch, so the site carries this fragment's
                // route both to the verification screen and to the popup, which reads base and
                // route names from it.
                site.setSiteRoute(route);
                // Unverified outlets go to SiteVerifyActivity, and the method returns there, so no
                // popup is shown for them.
                if (site.isVerified() == false) {
                    Intent intent = new Intent(getContext(), SiteVerifyActivity.class);
                    intent.putExtra("employee", employee);
                    intent.putExtra("site", site);
                    startActivity(intent);
                    return;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity().getApplicationContext());
                View promptView = layoutInflater.inflate(R.layout.popup_outlet_view, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                TextView txtSiteCode = (TextView) promptView.findViewById(R.id.txtSiteCode);
                TextView txtBaseName = (TextView) promptView.findViewById(R.id.txtBaseName);
                TextView txtRouteName = (TextView) promptView.findViewById(R.id.txtRouteName);
                TextView txtSiteId = (TextView) promptView.findViewById(R.id.txtSiteId);
                TextView txtOutletNameEnglish = (TextView) promptView.findViewById(R.id.txtOutletNameEnglish);
                TextView txtOutletNameBangla = (TextView) promptView.findViewById(R.id.txtOutletNameBangla);
                TextView txtOutletAddressEnglish = (TextView) promptView.findViewById(R.id.txtOutletAddressEnglish);
                TextView txtOutletAddressBangla = (TextView) promptView.findViewById(R.id.txtOutletAddressBangla);
                TextView txtOutletOwnerEnglish = (TextView) promptView.findViewById(R.id.txtOutletOwnerEnglish);
                TextView txtOutletOwnerBangla = (TextView) promptView.findViewById(R.id.txtOutletOwnerBangla);
                TextView txtOutletMobile1 = (TextView) promptView.findViewById(R.id.txtOutletMobile1);
                TextView txtOutletMobile2 = (TextView) promptView.findViewById(R.id.txtOutletMobile2);
                TextView txtEmailCode = (TextView) promptView.findViewById(R.id.txtEmailCode);
                TextView txtRegNo = (TextView) promptView.findViewById(R.id.txtRegNo);
                TextView txtMakaniNo = (TextView) promptView.findViewById(R.id.txtMakaniNo);
                TextView txtVatNo = (TextView) promptView.findViewById(R.id.txtVatNo);

                txtBaseName.setText(site.getSiteRoute().getBase().getName());
                txtRouteName.setText(site.getSiteRoute().getRouteName());
                txtSiteId.setText(site.getSiteId() + "");
                txtSiteCode.setText(site.getSiteCode());
                txtOutletNameEnglish.setText(site.getSiteName());
                txtOutletNameBangla.setText(site.getSiteLnName());
                txtOutletAddressEnglish.setText(site.getAddress());
                txtOutletAddressBangla.setText(site.getLnAddress());
                txtOutletOwnerEnglish.setText(site.getOwnerName());
                txtOutletOwnerBangla.setText(site.getOwnerLnName());
                txtOutletMobile1.setText(site.getOwnerMobile());
                txtOutletMobile2.setText(site.getMobile2());
                txtEmailCode.setText(site.getEmail());
                txtRegNo.setText(site.getRegNo());
                txtMakaniNo.setText(site.getHouseNo());
                txtVatNo.setText(site.getVatTrnNumber());



                // setup a dialog window
                alertDialogBuilder.setView(promptView);
                // The OK listener does nothing because AlertDialog buttons close the dialog by
                // themselves. The back key cannot close it, but a touch outside can (see below).
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick( DialogInterface dialog,int id) {
                            }
                        });
                // create an alert dialog
                final AlertDialog alert = alertDialogBuilder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();

            }
        });
        // The fetch starts only after the adapter and progressDialog exist, because the callback
        // uses both.
        response();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, for example from SiteVerifyActivity or
        // NewSiteActivity. It re-sorts the sites and resets the shown list to all sites, which
        // discards any search filter. On first display it usually runs before the response
        // arrives, while both lists are still empty.
        siteList.sortById();
        siteListTemp.setSiteArray(siteList.getSiteArray());
        siteListTemp.sortById();
        siteAdapter.notifyDataSetChanged();
    }

    /**
     * Posts route_id and country_id to the routeSite endpoint through VolleyHelper.getData, then
     * turns each element of "receive_data" into a Site. Parsed sites are appended to siteList, and
     * the shown list is rebuilt from it. The progress dialog is shown until a response or an error
     * arrives.
     */
    public void response(){
        progressDialog.show();

        final String URL = user.appCountry.getAppUrl() + "api/v1/site/routeSite";
        Map<String, String> params = new HashMap<String, String>() {
            {
                // Both ids are sent as strings, so an id of 12 becomes "12".
                put("route_id", route.getRouteId() + "");
                put("country_id", user.getCountryId() + "");
            }
        };
        // A new request queue is created on each call.
        final RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request request = volleyHelper.getData(URL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                requestQueue.stop();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing "receive_data" key or any missing field throws JSONException.
                    // Sites parsed before the failure stay in siteList.
                    JSONArray funList = jsonObject.getJSONArray("receive_data");

                    for (int i = 0; i < funList.length(); ++i) {
                        JSONObject jsonScheduleObject = funList.getJSONObject(i);
                        Site site = new Site();
                        site.setSiteId(jsonScheduleObject.getInt("site_id"));
                        site.setSiteCode(jsonScheduleObject.getString("site_code"));
                        site.setSiteName(jsonScheduleObject.getString("site_name"));
                        site.setSiteLnName(jsonScheduleObject.getString("site_olnm"));
                        site.setAddress(jsonScheduleObject.getString("site_adrs"));
                        site.setLnAddress(jsonScheduleObject.getString("site_olad"));
                        site.setOwnerName(jsonScheduleObject.getString("site_ownm"));
                        site.setOwnerLnName(jsonScheduleObject.getString("site_olon"));
                        site.setOwnerMobile(jsonScheduleObject.getString("site_mob1"));
                        site.setMobile2(jsonScheduleObject.getString("site_mob2"));
                        site.setEmail(jsonScheduleObject.getString("site_emal"));
                        site.setRegNo(jsonScheduleObject.getString("site_reg"));
                        site.setHouseNo(jsonScheduleObject.getString("site_hsno"));
                        site.setVatTrnNumber(jsonScheduleObject.getString("site_vtrn"));
                        // Any non-zero site_vrfy counts as verified, and only 0 counts as
                        // unverified.
                        site.setVerified(jsonScheduleObject.getInt("site_vrfy") != 0);
                        site.setMarketId(-1);
                        siteList.add(site);
                    }

                } catch (JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
                // Runs after both success and a parse failure, so a partial list is still shown
                // sorted by id.
                siteListTemp.setSiteArray(siteList.getSiteArray());
                siteListTemp.sortById();
                siteAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, the dialog is closed and the list stays as it was.
                progressDialog.cancel();
                requestQueue.stop();
            }
        });
        requestQueue.add(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.add_back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // "add" opens NewSiteActivity with the same route and employee this fragment holds.
        if (id == R.id.add) {
            Intent intent = new Intent(getContext(), NewSiteActivity.class);
            intent.putExtra("route", route);
            intent.putExtra("employee", employee);
            startActivity(intent);
            return true;
        }

        else if (id == R.id.back) {
            // "back" swaps the employee's route list into the container. The transaction is not
            // added to the back stack, so the system back key does not return here.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, RouteListFragment.newInstance(employee));
            fragmentTransaction.commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
