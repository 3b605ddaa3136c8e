/*
 * Shows a memo for one sales order, which arrives as a parcelable argument. Its lines are loaded
 * through SalesOrderLineModel, listed with MemoAdapter and summed into total, discount, excise,
 * VAT and VAT-inclusive fields. The print button works only when the order's status id is 11. It
 * then offers two routes, and each one first asks CommonDao whether any records are still
 * unsynced. Web print opens a server invoice URL in a browser, while Bluetooth print posts the
 * order and country ids with Volley, rebuilds an order in onlineSalesOrderTemp from the JSON reply
 * and hands it to PrinterText. Separately, the view binds to the print service through
 * PrinterServiceConnection, which keeps mGpService set while the service is connected.
 */
package com.norlavex.spro.driverSalesOrder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OrganizationUnit;
import com.norlavex.spro.businessObject.OrganizationUnitList;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SubDepot;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.PrinterText;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.OrganizationUnitModel;
import com.norlavex.spro.model.SalesOrderLineModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemoFragment extends Fragment {

    /**
     * Holds the lines loaded for salesOrder in onCreateView; its array feeds both the header
     * totals and the MemoAdapter rows.
     */
    SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
    private static final String ARG_SALES_ORDER = "salesOrder";
    /**
     * salesOrder is set only from the fragment arguments in onCreate. onlineSalesOrderTemp is
     * reused across Bluetooth prints, and each response clears its line list before refilling it.
     */
    SalesOrder salesOrder, onlineSalesOrderTemp = new SalesOrder();
    User user;
    SalesOrderLineModel salesOrderLineModel;
    OrganizationUnitModel organizationUnitModel;

    /**
     * Created in onCreateView and cancelled on every outcome of orderDataResponse: success, JSON
     * failure or network error.
     */
    private ProgressDialog progressDialog;

    /**
     * Set when PrinterServiceConnection receives the binder and reset to null when the service
     * disconnects.
     */
    private GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    private int mPrinterIndex = 0;
    private RequestQueue requestQueue;
    /**
     * Filled from OrganizationUnitModel in onCreateView by copying the unit array into this list
     * object, rather than replacing the field.
     */
    OrganizationUnitList organizationUnitList = new OrganizationUnitList();
    PrinterText printerText = new PrinterText();

    VolleyHelper volleyHelper = new VolleyHelper();


    /**
     * Binds to the service for the aidl.GpPrintService action inside this app's own package.
     * BIND_AUTO_CREATE starts the service if it is not running, and the binder arrives later
     * through PrinterServiceConnection callbacks.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent("aidl.GpPrintService");
        intent.setPackage(getActivity().getPackageName());
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stores the order under ARG_SALES_ORDER in the arguments bundle, because Android re-creates
     * fragments through the empty constructor and restores only their arguments.
     */
    public static MemoFragment newInstance(SalesOrder order) {
        MemoFragment fragment = new MemoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SALES_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, salesOrder keeps its default of null.
        if (getArguments() != null) {
            salesOrder = getArguments().getParcelable(ARG_SALES_ORDER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_memo, container, false);

        user = new User(getActivity().getApplicationContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        // Cancelable, so the user can dismiss the wait dialog with the back button.
        progressDialog.setCancelable(true);


        organizationUnitModel = new OrganizationUnitModel(getActivity().getContentResolver());
        organizationUnitList.setOrganizationUnitArray(organizationUnitModel.organizationUnitList().getOrganizationUnitArray());

        ListView lvOrderLineList = view.findViewById(R.id.lvOrderLineList);
        TextView txtTotalExclExciseDuty = view.findViewById(R.id.txtTotalExclExciseDuty);
        TextView txtTotalDiscount = view.findViewById(R.id.txtTotalDiscount);
        TextView txtExciseDuty = view.findViewById(R.id.txtExciseDuty);
        TextView txtExciseNetAmount = view.findViewById(R.id.txtExciseNetAmount);
        TextView txtInclVatAmount = view.findViewById(R.id.txtInclVatAmount);
        TextView txtVatAmount = view.findViewById(R.id.txtVatAmount);

        Button btnPrint = view.findViewById(R.id.btnPrint);

        salesOrderLineModel = new SalesOrderLineModel(getActivity().getContentResolver());
        // Lines are read for the argument order, and everything shown below is computed from this
        // one list, so the header totals and the rows describe the same lines.
        salesOrderLineList.setSalesOrderLineArray(salesOrderLineModel.salesOrderLines(salesOrder).getSalesOrderLineArray());

        txtTotalExclExciseDuty.setText(Maths.formatPrice(salesOrderLineList.netAmount()));
        txtTotalDiscount.setText(Maths.formatPrice(salesOrderLineList.grossDiscount()));

        txtExciseDuty.setText(Maths.formatPrice(salesOrderLineList.totalExciseDuty()));
        // The excise-inclusive total is the list's net amount plus total excise duty, e.g. 500 +
        // 25 = 525.
        txtExciseNetAmount.setText(Maths.formatPrice(salesOrderLineList.netAmount()+salesOrderLineList.totalExciseDuty()));

        MemoAdapter memoAdapter = new MemoAdapter(getContext(), salesOrderLineList.getSalesOrderLineArray());

        txtVatAmount.setText(""+Maths.formatPrice(salesOrderLineList.totalVatAmount()));
        // The VAT-inclusive total is rounded by netAmountFraction to the round digit of the user's
        // app country, unlike the per-line VAT amount, which the adapter rounds to two places.
        txtInclVatAmount.setText(""+Maths.formatPrice(salesOrderLineList.netAmountFraction(user.appCountry.getRoundDigit())));

        lvOrderLineList.setAdapter(memoAdapter);

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(salesOrder.getStatusId() == 11){

                    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                    View confirmDialog = layoutInflater.inflate(R.layout.confirm_dialog, null);

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                    alertBuilder.setTitle("Please Select Print Option!");

                    // The two print routes are attached as the positive and neutral buttons of the
                    // created dialog; as with any AlertDialog button, tapping one also dismisses
                    // the dialog.
                    final AlertDialog alertDialog = alertBuilder.create();
                    alertDialog.setCancelable(true);

                    alertDialog.setButton(alertDialog.BUTTON_POSITIVE, "Web Print", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getUnSyncs reports pending local records through this lambda, which
                            // returns null to satisfy its return type. Printing goes ahead only on
                            // an empty list; otherwise an upload is requested and the user is told
                            // to try again.
                            new CommonDao(requireContext()).getUnSyncs(list -> {

                                if(list.size() == 0) {
                                    // The URL is the country's app base URL followed by
                                    // printer/salesInvoice/{countryId}/{salesOrderId}, e.g. base +
                                    // printer/salesInvoice/2/1045.
                                    String webPrintURL = user.appCountry.getAppUrl() + "printer/salesInvoice/" + user.getCountryId() + "/" + salesOrder.getSalesOrderID();

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrintURL));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // A specific browser package is tried first; the catch below
                                    // clears the package so that any app able to handle the URL
                                    // can open it.
                                    intent.setPackage("com.android.chrome");
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        // Chrome browser presumably not installed so allow user to choose instead
                                        intent.setPackage(null);
                                        startActivity(intent);
                                    }
                                }else {
                                    // Requests an upload sync. The getActivity check then skips
                                    // the toast if the fragment was detached before the callback
                                    // ran.
                                    SyncUtils.TriggerRefresh("up");
                                    if (getActivity() == null) return null;
                                    Toast.makeText(getActivity().getApplicationContext(), "Data Uploading Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                                return null;
                            });
                        }
                    });

                    alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "Bluetooth Print", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new CommonDao(requireContext()).getUnSyncs(list -> {
                                if(list.size() == 0) {
                                    // Posts to the api/v1/printer/salesInvoicePrint endpoint;
                                    // orderDataResponse parses the reply and passes it to
                                    // PrinterText.
                                    orderDataResponse(user.appCountry.getAppUrl() + "api/v1/printer/salesInvoicePrint");
                                }else {
                                    if (getActivity() == null) return null;
                                    // Unlike the web route, which goes through SyncUtils, this
                                    // route starts the upload worker directly; the getActivity
                                    // check above keeps it from running on a detached fragment.
                                    UploadDataWorker.Companion.start(getActivity(), true, false);
                                    Toast.makeText(getActivity().getApplicationContext(), "Data Uploading Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                                return null;
                            });
                        }
                    });

                    alertDialog.show();

                }else{
                    Toast.makeText(getActivity().getApplicationContext(), "Print Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The print service is bound every time the view is created.
        connection();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (conn != null) {
            getActivity().unbindService(conn);
            conn = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Reuses one Volley request queue, built on the first call, and posts order_id and country_id, so
     * salesOrder and user (set in onCreateView) must already be present.
     */
    public void orderDataResponse(String url){
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        progressDialog.show();

        HashMap<String, String> jsonBody = null;
        // Double-brace initialisation creates an anonymous HashMap subclass; the numeric ids are
        // turned into strings by concatenation.
        jsonBody = new HashMap<String, String>(){{
            put("order_id", ""+salesOrder.getSalesOrderID());
            put("country_id", ""+user.getCountryId());
        }};

        // VolleyHelper.getData builds the request from the URL and the parameter map; Volley
        // delivers both listeners on the main thread, so they may touch views and toasts.
        StringRequest stringRequest = volleyHelper.getData(url, jsonBody, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Supervisor info", response);
                // Lines from any earlier print are cleared first, so repeated prints do not pile
                // lines into the reused onlineSalesOrderTemp.
                onlineSalesOrderTemp.getSalesOrderLineList().clear();
                progressDialog.cancel();
                try {

                    JSONObject rootObj = new JSONObject(response);
                    // Every field below is read with strict getters, so a missing key or a wrong
                    // type throws JSONException. The order is then left partly filled and nothing
                    // is printed.
                    JSONObject dataObj = rootObj.getJSONObject("data");

                    OrganizationUnit organizationUnit = new OrganizationUnit();
                    organizationUnit.setId(dataObj.getInt("ou_id"));
                    organizationUnit.setName(dataObj.getString("ou_name"));
                    organizationUnit.setInvoiceTitle(dataObj.getString("title"));
                    organizationUnit.setAddress(dataObj.getString("ou_address"));
                    organizationUnit.setVatNumber(dataObj.getString("vat_number"));
                    organizationUnit.setExciseNumber(dataObj.getString("exciese_number"));
                    onlineSalesOrderTemp.setOrganizationUnit(organizationUnit);

                    SubDepot subDepot = new SubDepot();
                    subDepot.setSubDepotId(dataObj.getInt("depo_id"));
                    subDepot.setSubDepotName(dataObj.getString("depo_name"));
                    onlineSalesOrderTemp.setSubDepot(subDepot);

                    onlineSalesOrderTemp.setSrId(dataObj.getString("sr_id"));
                    onlineSalesOrderTemp.setSrName(dataObj.getString("sr_name"));
                    // The site id and name are stored on the order itself and again inside the
                    // Site object built below.
                    onlineSalesOrderTemp.setSiteId(dataObj.getInt("site_id"));
                    onlineSalesOrderTemp.setSiteName(dataObj.getString("site_name"));

                    Site site = new Site();
                    site.setSiteId(dataObj.getInt("site_id"));
                    site.setSiteName(dataObj.getString("site_name"));
                    site.setSiteCode(dataObj.getString("site_code"));
                    site.setAddress(dataObj.getString("site_address"));
                    site.setMobile2(dataObj.getString("site_mobile"));
                    site.setSiteName(dataObj.getString("site_name"));
                    site.setVatTrnNumber(dataObj.getString("site_trn"));
                    onlineSalesOrderTemp.setSite(site);

                    onlineSalesOrderTemp.setOrderId(dataObj.getString("order_id"));

                    onlineSalesOrderTemp.setDate(dataObj.getString("order_date"));
                    onlineSalesOrderTemp.setDeliveryDate(dataObj.getString("delivery_date"));
                    onlineSalesOrderTemp.setVatNumber(dataObj.getString("vat_number"));

                    onlineSalesOrderTemp.setOrderAmount(dataObj.getDouble("invoice_amount"));

                    JSONArray salesOrderLineArray = dataObj.getJSONArray("orderLine");
                    // Each orderLine entry becomes a SKU plus a SalesOrderLine. Only the Def and
                    // Foc delivery discounts are set, with promo_discount_delivery going into the
                    // Foc field, so the Sp discount keeps the SalesOrderLine's initial value.
                    for(int j =0; j < salesOrderLineArray.length(); j++) {
                        JSONObject salesOrderLineObj = salesOrderLineArray.getJSONObject(j);
                        SKU sku = new SKU();
                        sku.setSkuId(salesOrderLineObj.getInt("product_id"));
                        sku.setSkuName(salesOrderLineObj.getString("product_name"));
                        sku.setCtnSize(salesOrderLineObj.getInt("ctn_size"));

                        sku.setGst(salesOrderLineObj.getDouble("gst"));
                        sku.setVat(salesOrderLineObj.getDouble("vat"));

                        SalesOrderLine salesOrderLine = new SalesOrderLine();
                        salesOrderLine.setSku(sku);
                        salesOrderLine.setRate(salesOrderLineObj.getDouble("unit_price"));
                        salesOrderLine.setDeliveryQty(salesOrderLineObj.getInt("delivery_qty"));
                        salesOrderLine.setTotalDeliveryAmount(salesOrderLineObj.getDouble("total_delivered_amount"));
                        salesOrderLine.setDefDeliveryDiscount(salesOrderLineObj.getDouble("def_discount_delivery"));
                        salesOrderLine.setFocDeliveryDiscount(salesOrderLineObj.getDouble("promo_discount_delivery"));
                        salesOrderLine.setPromoRef(salesOrderLineObj.getString("promo_ref"));

                        onlineSalesOrderTemp.getSalesOrderLineList().add(salesOrderLine);
                    }

                    // Passes the rebuilt order to PrinterText.invoicePrint and shows the string it
                    // returns as a toast.
                    String printResult = printerText.invoicePrint(onlineSalesOrderTemp);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), printResult, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only closes the wait dialog; nothing is printed and no
                // message is shown.
                progressDialog.cancel();
            }
        }
        );

        requestQueue.add(stringRequest);

    }

    /**
     * An inner class, so its callbacks can write the fragment's mGpService field directly.
     */
    class PrinterServiceConnection implements ServiceConnection {



        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            // Called when the service connection is lost, so the binder is dropped rather than
            // kept after the service has gone.
            mGpService = null;
        }



        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stub.asInterface wraps the raw binder so the print service can be called through the
            // GpService interface.
            mGpService = GpService.Stub.asInterface(service);
            Log.i("ServiceConnection", "onServiceConnected() called");
        }
    }
}
