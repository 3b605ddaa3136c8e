/*
 * Lists the products ordered or returned at one outlet within a chosen date range and shows
 * totals, with a text filter. response() clears the full list, posts the outlet id, dates and
 * country id, and rebuilds salesOrderLineList from the reply. It then points
 * salesOrderLineListTemp at that array and writes the totals. The adapter is bound to
 * salesOrderLineListTemp's array, and the search listener swaps that array for a filtered one and
 * recomputes the totals. The date pickers and the search box work on the same shared lists and
 * dates.
 */
package com.norlavex.spro.outletReport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.velsator.core.model.SalesMan;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletProductFragment extends Fragment {


    /**
     * Holds every line from the last response; the search filter always starts from this list,
     * never from the filtered one.
     */
    SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
    /**
     * Holds the lines currently displayed and summed; it is either the full array or the result of
     * filterByText.
     */
    SalesOrderLineList salesOrderLineListTemp = new SalesOrderLineList();
    OutletProductAdapter srProductAdapter;
    SalesMan salesMan;
    TextView txtTotalAmount, txtNetAmount, txtOrderTotalAmount;
    SearchView txtSearch;
    String startDate = "", endDate = "";
    Button btnStartDate, btnEndDate;
    private ProgressDialog progressDialog;
    User user;
    private String url;
    private RequestQueue requestQueue;
    private StringRequest pendingRequest;

    /**
     * Stores the outlet as JSON under the "data" key so that onCreate can rebuild it; its site id
     * goes into every request.
     */
    public static OutletProductFragment newInstance(SalesMan salesMan) {
        OutletProductFragment fragment = new OutletProductFragment();
        Bundle args = new Bundle();
        args.putString("data", salesMan.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            salesMan = SalesMan.fromJson(getArguments().getString("data"));
        }
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outlet_product, container, false);

        user = new User(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        getActivity().setTitle("Outlet Product");
        ListView listView = (ListView) view.findViewById(R.id.lvSrProduct);
        // The adapter gets the array that salesOrderLineListTemp returns at this point, and
        // notifyDataSetChanged is what makes later contents appear.
        srProductAdapter = new OutletProductAdapter(getContext(), salesOrderLineListTemp.getSalesOrderLineArray());
        listView.setAdapter(srProductAdapter);
        btnStartDate = (Button) view.findViewById(R.id.btnStartDate);
        btnEndDate = (Button) view.findViewById(R.id.btnEndDate);
        txtTotalAmount = (TextView) view.findViewById(R.id.txtTotalAmount);
        txtOrderTotalAmount = (TextView) view.findViewById(R.id.txtOrderTotalAmount);
        txtNetAmount = (TextView) view.findViewById(R.id.txtNetAmount);


        // The default range ends today and starts at SSCalendar.dateByMinusDayMonth applied to
        // today with 7, and the buttons show both values.
        startDate = SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7);
        endDate = SSCalendar.getCurrentDate();
        txtSearch = (SearchView) view.findViewById(R.id.txtSearch);

        btnStartDate.setText(startDate);
        btnEndDate.setText(endDate);

        // The product-list endpoint is built from the country's base URL held by User.
        url = user.appCountry.getAppUrl() +
                "api/outlet/siteProductList";

        // Captured once, so the end-date dialog always opens on the day the view was created.
        final Calendar myCalendar1 = Calendar.getInstance();
        // A chosen end date is stored, shown and followed by a new request; the start date is left
        // as it was.
        final DatePickerDialog.OnDateSetListener date1 = (view1, year, monthOfYear, dayOfMonth) -> {
            endDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
            btnEndDate.setText(endDate);
            response();

        };
        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), date1, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final Calendar myCalendar = Calendar.getInstance();
        // A chosen start date reloads in the same way; each dialog sets only its own bound.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                btnStartDate.setText(startDate);
                response();

            }

        };
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        txtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query restores the full array; any other text uses filterByText on the
                // full list, so deleting characters widens the result again.
                if (TextUtils.isEmpty(s))
                    salesOrderLineListTemp.setSalesOrderLineArray(salesOrderLineList.getSalesOrderLineArray());
                else
                    salesOrderLineListTemp.setSalesOrderLineArray(salesOrderLineList.filterByText(s));
                // Totals follow the filtered lines. The order total shows invOrderAmount with
                // grvOrderAmount in brackets, the total shows invNetAmount with grvNetAmount in
                // brackets, and the net is their difference; for example, 1000 and 150 give
                // "1000(150)" and 850 before formatting.
                txtOrderTotalAmount.setText(Maths.format(salesOrderLineListTemp.invOrderAmount()) +
                        "(" + Maths.format(salesOrderLineListTemp.grvOrderAmount()) + ")");
                txtTotalAmount.setText((Maths.format(salesOrderLineListTemp.invNetAmount()) + "(" +
                        Maths.format(salesOrderLineListTemp.grvNetAmount()) + ")"));
                txtNetAmount.setText(("" + Maths.format(salesOrderLineListTemp.invNetAmount() -
                        salesOrderLineListTemp.grvNetAmount())));
                srProductAdapter.notifyDataSetChanged();
                return true;
            }
        });

        response();

        return view;
    }

    /**
     * Sends one request for the current range and rebuilds both lists from the reply; the filter
     * text is not applied again, so the whole list shows after a reload.
     */
    public void response() {
        progressDialog.show();
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        if (pendingRequest != null)
            pendingRequest.cancel();
        // The full list is emptied before the request goes out, so lines from the previous range
        // are never mixed in.
        salesOrderLineList.clear();
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This reply nests the rows in receive_data.data; the data array is expected
                    // under a receive_data object, not receive_data itself.
                    JSONObject receiveObject = jsonObject.getJSONObject("receive_data");
                    JSONArray dataArray = receiveObject.getJSONArray("data");
                    int l = dataArray.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        SKU sku = new SKU();
                        // The carton size is set on the SKU together with the other product fields
                        // before the line is built.
                        sku.setCtnSize(object.getInt("ctn_size"));
                        sku.setSkuId(object.getInt("product_id"));
                        sku.setSkuName(object.getString("product_name"));
                        sku.setSubCategoryName(object.getString("sub_category"));


                        SalesOrderLine salesOrderLine = new SalesOrderLine();
                        salesOrderLine.setSku(sku);
                        salesOrderLine.setOrderQty(object.getInt("order_qty"));
                        salesOrderLine.setSpOrderDiscount(object.getDouble("discount"));
                        salesOrderLine.setTotalOrderAmount(object.getDouble("total_amount"));
                        salesOrderLine.setNetAmount(object.getDouble("net_amount"));
                        // The type_id value sets the order type that the adapter shows as Return
                        // when it equals 2.
                        salesOrderLine.setOrderTypeId(object.getInt("type_id"));
                        salesOrderLineList.add(salesOrderLine);


                    }

                    // After a full parse the displayed list points back at the unfiltered array,
                    // and the totals below use the full list.
                    salesOrderLineListTemp.setSalesOrderLineArray(salesOrderLineList.getSalesOrderLineArray());


                    txtOrderTotalAmount.setText(Maths.format(salesOrderLineList.invOrderAmount()) +
                            "(" + Maths.format(salesOrderLineList.grvOrderAmount()) + ")");
                    txtTotalAmount.setText((Maths.format(salesOrderLineList.invNetAmount()) + "(" +
                            Maths.format(salesOrderLineList.grvNetAmount()) + ")"));
                    txtNetAmount.setText(("" + Maths.format(salesOrderLineList.invNetAmount() -
                            salesOrderLineList.grvNetAmount())));

                } catch (JSONException e) {
                    // A missing key stops parsing at that row; rows added before it stay in
                    // salesOrderLineList, but the displayed array and the totals are not updated.
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();

                }
                // Runs after both success and parse failure, so the list always refreshes from
                // whatever salesOrderLineListTemp now holds.
                srProductAdapter.notifyDataSetChanged();

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is closed; no totals or rows are
                // changed here.
                progressDialog.cancel();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> p = new HashMap<String, String>();

                p.put("country_id", user.getCountryId() + "");
                p.put("site_id", salesMan.getSiteId() + "");
                p.put("start_date", startDate + "");
                p.put("end_date", endDate + "");

                Log.e("up_data", p.toString());
                return p;
            }
        };

        // No retry policy is set on this request, so it uses Volley's defaults, and all calls
        // share one queue.
        pendingRequest = sr;
        requestQueue.add(sr);
    }

}
