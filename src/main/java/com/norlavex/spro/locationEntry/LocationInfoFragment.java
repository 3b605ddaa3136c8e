/*
 * Shows the details of one site. The site arrives in the fragment arguments from newInstance and
 * is read back in onCreate. onCreateView builds the progress dialog, user and views, then calls
 * response(), which sends the site code and country id through Volley and fills the text views
 * from the JSON reply. When the reply has a non-zero latitude, the direction icon opens a maps
 * directions view from the site's current location to the returned point. response() relies on
 * onCreate having set site and onCreateView having created everything it touches.
 */
package com.norlavex.spro.locationEntry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link LocationInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class LocationInfoFragment extends Fragment {
    /**
     * Created in onCreateView and shown by response() before it sends a request; only the success and error
     * callbacks cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Built from the application context in onCreateView; supplies the base URL and country id
     * that response() sends.
     */
    User user;
    String startDate = "";
    String endDate = "";
    Site site;
    /**
     * Emptied at the start of every response() call.
     */
    ArrayList<String> dataRow = new ArrayList<>();
    Button btnStartDate, btnEndDate;
    VolleyHelper volleyHelper = new VolleyHelper();
    private static RequestQueue requestQueue;
    /**
     * Filled by the success callback in response(); distance and both mobile views start hidden.
     */
    TextView txtSiteName,txtSiteCode,txtArea,txtSiteAddress,txtType,txtMobile1,txtMobile2,txtDistance, txtSite;
    ImageView txtDirection;
    public LocationInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the site under the key "site", the same key onCreate reads, so the fragment can
     * rebuild its state from its arguments whenever it is recreated.
     */
    public static LocationInfoFragment newInstance(Site site) {
        LocationInfoFragment fragment = new LocationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("site", site);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the back item would not
        // appear.
        setHasOptionsMenu(true);
        // With no arguments, site stays null, and response() dereferences it.
        if (getArguments() != null) {
            site = getArguments().getParcelable("site");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_info, container, false);
        // The dialog must exist before response() runs at the end of this method.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // Cancelable lets the user dismiss the dialog, but the request keeps running and its
        // callback still fills the views.
        progressDialog.setCancelable(true);
        user = new User(getActivity().getApplicationContext());
        btnStartDate = (Button) view.findViewById(R.id.btnStartDate);
        btnEndDate = (Button) view.findViewById(R.id.btnEndDate);

        getActivity().setTitle("Location Info");

        txtSiteName = (TextView) view.findViewById(R.id.txtSiteName);
        txtSiteCode = (TextView) view.findViewById(R.id.txtSiteCode);
        txtArea = (TextView) view.findViewById(R.id.txtArea);
        txtSiteAddress = (TextView) view.findViewById(R.id.txtSiteAddress);
        txtType = (TextView) view.findViewById(R.id.txtType);
        txtMobile1 = (TextView) view.findViewById(R.id.txtMobile1);
        txtMobile2 = (TextView) view.findViewById(R.id.txtMobile2);
        txtDistance = (TextView) view.findViewById(R.id.txtDistance);
        txtDirection = (ImageView) view.findViewById(R.id.txtDirection);

        // The success callback sets text on the mobile views but never changes their visibility,
        // so they stay hidden.
        txtDistance.setVisibility(View.GONE);
        txtMobile1.setVisibility(View.GONE);
        txtMobile2.setVisibility(View.GONE);

        // Runs each time the view is created, so switching back to this fragment fetches the
        // details again.
        response();
        return view;
    }

    /**
     * Shows the dialog, then queues one POST-style request through VolleyHelper; the callbacks
     * later run on the main thread and update the views.
     */
    public void response() {
        dataRow.clear();
        // An empty site code sends no request.
        if (!site.getSiteCode().equalsIgnoreCase("")){
            progressDialog.show();
            // One request queue is shared by every call.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
            }
            RequestQueue queue = requestQueue;
            queue.add(volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/note/barCodeDetails", new HashMap<String, String>() {
                        {
                            // The site code is sent as "bar_code"; the empty-string concatenation
                            // turns each value into a String, so a null becomes "null".
                            put("bar_code", ""+site.getSiteCode());
                            put("country_id", ""+user.getCountryId());
                            Log.e("up_data", this.toString());
                        }
                    }, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is cancelled before parsing, so a malformed reply still
                            // clears it.
                            progressDialog.cancel();
                            Log.e("down_data", response);
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // The reply must hold receive_data.data; a missing key throws
                                // JSONException. Fields set before the failure keep their new
                                // text. For example, if "site_mob2" is absent, name through
                                // Mobile1 are filled, but the direction icon is never wired.
                                JSONObject jsonObject = jsonObj.getJSONObject("receive_data").getJSONObject("data");
                                txtSiteName.setText("Name: " + jsonObject.getString("site_name"));
                                txtSiteCode.setText("Code: " + jsonObject.getString("site_code"));
                                txtArea.setText("Area : " + jsonObject.getString("location_master"));
                                txtType.setText("Type: " + jsonObject.getString("type_name"));
                                txtSiteAddress.setText("Address: " + jsonObject.getString("site_adrs"));
                                txtMobile1.setText("Mobile1: " + jsonObject.getString("site_mob1"));
                                txtMobile2.setText("Mobile2: " + jsonObject.getString("site_mob2"));
                                // Only a latitude of exactly 0 hides directions: lat 0.0 with lon
                                // 90.5 skips this block, while lat 23.8 shows the icon.
                                if(jsonObject.getDouble("lat") != 0) {
                                    txtDirection.setVisibility(View.VISIBLE);
                                    final double lat = jsonObject.getDouble("lat");
                                    final double lon = jsonObject.getDouble("lon");
                                    final Location siteLoc = new Location("");
                                    siteLoc.setLatitude(lat);
                                    siteLoc.setLongitude(lon);
                                    txtDirection.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The start point is read from
                                            // site.getCurrentLocation() at click time, not when
                                            // the reply arrives; ACTION_VIEW lets the system
                                            // choose an app for the URL.
                                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                                    Uri.parse("http://maps.google.com/maps?saddr=" + site.getCurrentLocation().getLatitude() + "," + site.getCurrentLocation().getLongitude() + "&daddr="+lat+","+lon));
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                // Json parsing error
                                Log.e("Response Data Status:", e.getLocalizedMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error the views keep their layout text and
                            // only the dialog is closed.
                            Log.e("down_data", error.toString());
                            progressDialog.cancel();
                        }
                    }));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishes the whole host activity rather than returning to a previous fragment.
            case R.id.back:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
