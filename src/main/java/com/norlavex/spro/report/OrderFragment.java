/*
 * Shows one sales employee's orders for a date range as a report screen, and lets the user
 * inspect, cancel or print an order. newInstance packs the employee and a starting date into the
 * arguments, onCreate restores them, and onCreateView wires the date pickers, the search box and
 * the list tap handler before loading orders with fetchOrders. Tapping an order stores it in the
 * shared salesOrder field, which fetchOrderLine, orderCancel and orderDataResponse all read, so a
 * tap must come before any of those calls. Each network method checks connectivity, shows a
 * progress dialog, posts a Volley request on a shared queue, and hides the dialog in both the success
 * and the error callback. Memo printing runs from responsePrint through parseData to
 * printerManager, and the options menu opens the printer connection screen.
 */
package com.norlavex.spro.report;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MarketReturnLine;
import com.norlavex.spro.businessObject.MarketReturnLineList;
import com.norlavex.spro.businessObject.Memo;
import com.norlavex.spro.businessObject.MemoLine;
import com.norlavex.spro.businessObject.MemoLineList;
import com.norlavex.spro.businessObject.OrderCancelReason;
import com.norlavex.spro.businessObject.OrganizationUnit;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SubDepot;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.PrinterManager;
import com.norlavex.spro.common.utility.PrinterText;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.SSImage;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter;
import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.locationEntry.SimpleUser;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.printer.MemoModel;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;
import com.velsator.core.model.SalesMan;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.model.Distribution;
import com.velsator.rongta.RongtaPrinterConnectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by the UI listeners and the Volley callbacks. Volley delivers
 * responses on the main thread by default, so these fields are only touched from that thread.
 * Values such as salesOrder are read when a request is built, not when it is answered.
 */
public class OrderFragment extends Fragment {
    /**
     * Employee whose orders are listed. Its employ id and country id form the parameters of
     * fetchOrders and responsePrint, and its country id is also sent by fetchOrderLine, so it has
     * to be restored in onCreate before any request goes out.
     */
    SalesMan salesMan;

    VolleyHelper volleyHelper;
    User user;
    SrSalesOrderListAdapter salesOrderListAdapter;
    SrOrderLineAdapter srOrderLineAdapter;
    /**
     * Full result of the last fetchOrders call. Search never changes it, which is why clearing the
     * query can bring every order back from here.
     */
    SalesOrderList salesOrderList = new SalesOrderList();
    /**
     * Filtered view backing the list adapter. fetchOrders and onQueryTextChange replace its
     * contents from salesOrderList and then notify the adapter.
     */
    SalesOrderList salesOrderListTemp = new SalesOrderList();
    /**
     * Reused for every online print. Its line list is cleared at the start of each response, so
     * lines from an earlier print never carry over into the next one.
     */
    SalesOrder onlineSalesOrderTemp = new SalesOrder();
    /**
     * The four total labels. fetchOrders and the search listener both write them, using the
     * prefixes Total Net, Total Gross, Total Invoice and Total Delivery.
     */
    TextView txtOrderTotalAmount;
    TextView txtOrderGrossTotalAmount;
    TextView txtTotalAmount;
    TextView txtNetAmount;
    Button btnEndDate;
    Button btnStartDate;
    /**
     * Range of the last picker choices. Both start as GetDate, so if the user picks only the end
     * date, the reload uses the date shown on the start button as the start.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Date passed to newInstance. It labels both date buttons and is both ends of the range for
     * the first fetchOrders call.
     */
    String GetDate = "";
    private Context context;
    SSImage image;
    SearchView txtSearch;
    /**
     * Lines of the tapped order. The popup adapter wraps this list's array, and fetchOrderLine
     * clears and refills the same list.
     */
    SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
    /**
     * Order last tapped in the list. It is set before fetchOrderLine runs, and orderCancel and
     * orderDataResponse read it later when the user presses a dialog button.
     */
    SalesOrder salesOrder;
    /**
     * Latest reason reported by the cancel spinner. The Ok button checks its id, and an id of -1
     * counts as no reason chosen.
     */
    OrderCancelReason orderCancelReason;
    /**
     * Memos built by parseData for the current print. responsePrint clears it before each request,
     * and parseData clears it again before it starts adding.
     */
    List<MemoModel> memoList = new ArrayList<>();

    PrinterText printerText;
    /**
     * Made in onCreateView; only parseData uses this. When it is null, no memo is printed and the
     * user is asked to connect a printer instead.
     */
    private PrinterManager printerManager;
    private final int mPrinterIndex = 0;
    private RequestQueue requestQueue;
    private int orderRequestSeq;

    /**
     * Fragments need a public no-argument constructor because the system recreates them through
     * it. All inputs therefore travel in the argument bundle that newInstance sets.
     */
    public OrderFragment() {
        this.volleyHelper = new VolleyHelper();
        this.printerText = new PrinterText();
    }

    /**
     * Stores the employee as JSON under the key data and the date under GetDate. These are the
     * exact keys onCreate reads back, so renaming one side leaves salesMan or GetDate null after
     * creation.
     */
    public static OrderFragment newInstance(SalesMan salesMan, String GetDate) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("data", salesMan.toJson());
        args.putString("GetDate", GetDate);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments survive fragment recreation, so restoring from them here keeps salesMan
            // and GetDate available after a configuration change.
            this.salesMan = SalesMan.fromJson(getArguments().getString("data"));
            this.GetDate = getArguments().getString("GetDate");
        }

        Log.e("SR_REPORT","onCreate: OrderFragment");

        // salesMan is only assigned inside the argument check above, so this title line relies on
        // newInstance having been used to create the fragment.
        if(getActivity() != null) getActivity().setTitle(salesMan.getStuffId() +"- Order");
        // Lets onCreateOptionsMenu add the printer menu to the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // The context is cached here for the toasts and progress dialogs shown later from the
        // network callbacks.
        context = getContext();
        this.image = new SSImage(getContext());
        this.user = User.getInstance();
        this.printerManager = new PrinterManager();

        ListView lvOrderList = view.findViewById(R.id.lvOrderList);
        txtTotalAmount = view.findViewById(R.id.txtTotalAmount);
        txtOrderTotalAmount = view.findViewById(R.id.txtOrderTotalAmount);
        txtOrderGrossTotalAmount = view.findViewById(R.id.txtOrderGrossTotalAmount);
        txtNetAmount = view.findViewById(R.id.txtNetAmount);
        btnStartDate = view.findViewById(R.id.btnStartDate);
        btnEndDate = view.findViewById(R.id.btnEndDate);



        startDate = GetDate;
        endDate = GetDate;


        txtSearch = view.findViewById(R.id.txtSearch);

        final Calendar calender = Calendar.getInstance();
        // The picker opens at the date of view creation each time, not at the date printed on the
        // button. Choosing a date stores it as endDate, shows it on the button, and reloads using
        // whatever startDate currently holds.
        final DatePickerDialog.OnDateSetListener date1 = (view1, year, month, dayOfMonth) -> {
            endDate = SSCalendar.getDate(year, month, dayOfMonth);
            btnEndDate.setText(endDate);
            fetchOrders(startDate, endDate);
        };

        btnEndDate.setText(GetDate);
        btnEndDate.setOnClickListener(view12 -> new DatePickerDialog(getContext(), date1, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH)).show());


        final Calendar calender1 = Calendar.getInstance();
        // Mirrors the end picker for startDate. The reload pairs the new start with the current
        // endDate, which is still GetDate if the end picker was never used.
        final DatePickerDialog.OnDateSetListener date2 = (view12, year, month, dayOfMonth) -> {
            startDate = SSCalendar.getDate(year, month, dayOfMonth);
            btnStartDate.setText(startDate);
            fetchOrders(startDate, endDate);
        };
        btnStartDate.setText(GetDate);
        btnStartDate.setOnClickListener(view13 -> new DatePickerDialog(getContext(), date2, calender1.get(Calendar.YEAR), calender1.get(Calendar.MONTH), calender1.get(Calendar.DAY_OF_MONTH)).show());

        // The adapter is built over salesOrderListTemp's array. Every change to the shown orders
        // therefore goes through that list and is followed by notifyDataSetChanged.
        salesOrderListAdapter = new SrSalesOrderListAdapter(getContext(), salesOrderListTemp.getOrderArray());
        lvOrderList.setAdapter(salesOrderListAdapter);


        // The tapped order comes from the tag on the row's txtOrderId view, which the adapter has
        // to set. It is stored in salesOrder before fetchOrderLine runs because that method's
        // request parameters read the field.
        lvOrderList.setOnItemClickListener((adapterView, view1, position, id) -> {

            View view12 = view1.findViewById(R.id.txtOrderId);
            SalesOrder salesOrder1 = (SalesOrder) view12.getTag();
            salesOrder = salesOrder1;
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity().getApplicationContext());
            View promptView = layoutInflater.inflate(R.layout.popup_order_line, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            ListView lvOrderLineList = promptView.findViewById(R.id.lvOrderLineList);

            // A new line adapter is made on every tap over salesOrderLineList's array.
            // fetchOrderLine clears that list and notifies this adapter when its response arrives,
            // so the popup opens empty and then fills in.
            srOrderLineAdapter = new SrOrderLineAdapter(getContext(), salesOrderLineList.getSalesOrderLineArray());
            lvOrderLineList.setAdapter(srOrderLineAdapter);
            fetchOrderLine();
            alertDialogBuilder.setView(promptView);

            // OK only closes the dialog. All the real actions sit on the negative and neutral
            // buttons added below.
            alertDialogBuilder.setCancelable(false).setPositiveButton("OK", (dialog, id12) -> {

            });

            // Cancelling is offered only to role ids 1 and 2, and only for orders whose status id
            // is 1, 17, 9 or 14. Any other combination shows no Cancel Order button.
            if((user.getRoleId() == 1 || user.getRoleId() == 2) && (salesOrder1.getStatusId() == 1 || salesOrder1.getStatusId() == 17 || salesOrder1.getStatusId() == 9 || salesOrder1.getStatusId() == 14)) {
                // Cancel Order does not send anything by itself. It opens a second dialog with a
                // reason spinner, and only that dialog's Ok button sends the request.
                alertDialogBuilder.setCancelable(false).setNegativeButton("Cancel Order", (arg0, arg1) -> {
                    View reasonPopup = LayoutInflater.from(getActivity()).inflate(R.layout.order_cancel_reason_spinner, null);
                    AlertDialog.Builder reasonAlert = new AlertDialog.Builder(getActivity());

                    Spinner spCancelReason = reasonPopup.findViewById(R.id.spCancelReason);

                    // The reasons come from the local database through CommonDao, not from the
                    // server.
                    spCancelReason.setAdapter(new OrderCancelReasonSpinnerAdapter(getContext(), new CommonDao(context).getOrderCancelReasons()));
                    spCancelReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The row view is checked because it may be null. The reason object is
                            // read from the tag on the row's sptextView, which the spinner adapter
                            // has to set.
                            if (view != null) {
                                OrderCancelReason order_cancel_reason = (OrderCancelReason) view.findViewById(R.id.sptextView).getTag();
                                orderCancelReason = order_cancel_reason;
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });

                    reasonAlert.setView(reasonPopup);

                    reasonAlert.setCancelable(false).setPositiveButton("Ok", (dialog, id13) -> {

                        // An id of -1 only shows a toast. Any other id sends the cancel request
                        // for the order stored in salesOrder.
                        if (orderCancelReason != null && orderCancelReason.getId() != -1) {
                            orderCancel(orderCancelReason.getId());
                        } else {
                            Toast.makeText(getContext(), "Please Select Reason", Toast.LENGTH_SHORT).show();
                        }
                    }).setNegativeButton("Cancel", (dialog, id14) -> {

                    });

                    AlertDialog alertDialog1 = reasonAlert.create();
                    alertDialog1.setCanceledOnTouchOutside(true);
                    alertDialog1.show();

                });
            }
            Log.e("statusId", String.valueOf(salesOrder1.getStatusId()));
            // Module type 1 gets a Print button for status ids 1 and 11, with web and Bluetooth
            // choices. Every other module type gets a web-only Print button for status ids 39 and
            // 11. A builder holds a single neutral button, so at most one of these is added.
            if (this.user.getModuleType() == 1) {
                if(salesOrder1.getStatusId() == 1 || salesOrder1.getStatusId() == 11) {
                    // Print opens a chooser dialog. Web Print is the positive button and Bluetooth
                    // Print is the neutral one.
                    alertDialogBuilder.setCancelable(false).setNeutralButton("Print", (dialog, id15) -> {

                        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setTitle("Please Select Print Option!");

                        final AlertDialog dialog1 = alert.create();
                        dialog1.setCancelable(true);
                        dialog1.setButton(AlertDialog.BUTTON_POSITIVE, "Web Print",
                                (dialog2, which) -> {
                                    Intent intent = null;

                                    // Status 11 switches the order print page for the sales
                                    // invoice page. Both paths end with the country id followed by
                                    // the order's sales order id.
                                    String url = user.appCountry.getAppUrl() + "printer/order/" + user.getCountryId() + "/" + salesOrder1.getSalesOrderID();
                                    if (salesOrder1.getStatusId() == 11)
                                        url = user.appCountry.getAppUrl() + "printer/salesInvoice/" + user.getCountryId() + "/" + salesOrder1.getSalesOrderID();
                                    intent = new Intent("android.intent.action.VIEW",
                                            Uri.parse(url));

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The intent is pinned to one browser package first. If that
                                    // package is not installed, the catch clears the package so
                                    // any app that handles the link can open it.
                                    intent.setPackage("com.android.chrome");
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException exception) {
                                        // Chrome is not installed
                                        intent.setPackage(null);
                                        startActivity(intent);
                                    }
                                });


                        dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "Bluetooth Print",
                                (dialog2, which) -> {
                                    Log.e("STATS", "onCreateView: "+ salesOrder1.getStatusId());
                                    // Status 11 fetches tax invoice data and parses it on the
                                    // invoice branch. Any other status fetches order print data
                                    // and takes the order branch of orderDataResponse, which
                                    // converts carton rates to piece rates.
                                    if (salesOrder1.getStatusId() == 11)
                                        orderDataResponse(user.appCountry.getAppUrl() + "api/v3/UaeTaxInvoicePrint", "invoice");
                                    else
                                        orderDataResponse(user.appCountry.getAppUrl() + "api/v3/UaeOrderInvoicePrint", "order");

                                });

                        dialog1.show();

                    });
                }
            }
            else {
                if ((salesOrder1.getStatusId() == 39) || (salesOrder1.getStatusId() == 11)) {
                    alertDialogBuilder.setCancelable(false).setNeutralButton("Print", (dialog, id15) -> {

                        // The default URL ends at the company id. For country id 15 the order's
                        // site code is appended after the company id.
                        String url = user.appCountry.getAppUrl() + "printer/salesInvoice_ou/" + user.getCountryId() + "/" + salesOrder1.getSalesOrderID()+"/"+user.getCompanyId();

                        if (user.getCountryId() == Config.COUNTRY_KSA) {
                            url = user.appCountry.getAppUrl() + "printer/salesInvoice_ou/" + user.getCountryId() + "/" + salesOrder1.getSalesOrderID()+"/"+user.getCompanyId()+"/"+salesOrder1.getSiteCode();
                        }

                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(url));

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException exception) {
                            // Chrome is not installed
                            intent.setPackage(null);
                            startActivity(intent);
                        }
                    });
                }
            }

            // Buttons must be set on the builder before create, so this call fixes which of OK,
            // Cancel Order and Print appear for the tapped order.
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        });

        // filter orders by search text and recompute totals
        txtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the default handling. Filtering already happens
                // on every keystroke in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query shows every order again. Otherwise the list shows the result of
                // salesOrderList's own text filter.
                if(TextUtils.isEmpty(s))
                    salesOrderListTemp.setOrderArray(salesOrderList.getOrderArray());
                else salesOrderListTemp.setOrderArray(salesOrderList.filterByText(s));

                // These totals come from SalesOrderList methods over the filtered orders, not from
                // the loop in fetchOrders. A change to the status rules in that loop does not
                // reach these labels.
                txtOrderGrossTotalAmount.setText("Total Gross: "+ Utils.getPriceFormat(salesOrderListTemp.orderGrossAmountWithoutCancel()));
                txtOrderTotalAmount.setText("Total Net: "+ Utils.getPriceFormat(salesOrderListTemp.orderAmountWithoutCancel()));
                txtTotalAmount.setText("Total Invoice: "+Utils.getPriceFormat(salesOrderListTemp.orderNetInvoiceAmount()));
                txtNetAmount.setText("Total Delivery: "+Utils.getPriceFormat(salesOrderListTemp.orderNetDeliveryAmount()));
                salesOrderListAdapter.notifyDataSetChanged();
                return true;
            }
        });

        // The first load uses GetDate as both the start and the end of the range.
        fetchOrders(GetDate, GetDate);


        // Observed with the view lifecycle owner so the observer stops when the view is destroyed.
        // A null value leaves the current locale as it is.
        StoreHelper
                .readStringAsLiveData("selected_language")
                .observe(getViewLifecycleOwner(), lang -> {
                    if (lang != null) {
                        LocaleUtil.setLocale(requireContext(), lang);
                        updateLanguage();
                    }
                });
        return view;
    }

    private void updateLanguage() {

    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(requireContext().getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /// ************************Start Online Invoice Print Code Start ******************
    public void orderDataResponse(String url, String orderInvoice) {
        // Fetches print data for the tapped order from url and builds onlineSalesOrderTemp from
        // it. orderInvoice chooses how line amounts are read: "invoice" takes the server's net
        // amount, while anything else computes the amount from cartons and pieces. When offline,
        // the method only shows a toast and returns.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);

        // Requests go on the fragment's shared queue, which is stopped in onDestroy.
        RequestQueue requestQueue = getRequestQueue();



        Request<?> findLocationRequest = volleyHelper.getData(url, new HashMap<String, String>() {
            {
                // The parameters are read from the tapped order when this map is built, so
                // salesOrder must already be set by the list tap.
                put("order_id", OrderFragment.this.salesOrder.getSalesOrderID());
                put("country_id", OrderFragment.this.user.getCountryId() + "");
            }
        }, response -> {
            String str = "RESPONSE_I23";
            Log.e(str, "orderDataResponse: " + response);
            DialogManager.hideProgressDialog();
            // Lines from any earlier print are dropped before parsing. The header fields below
            // simply overwrite the previous values.
            this.onlineSalesOrderTemp.getSalesOrderLineList().clear();
            try {
                // Only the first element of the data array is read. An empty array or a missing
                // key throws JSONException, which the catch logs and shows as a toast.
                JSONObject jsonObject = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                OrganizationUnit ou = new OrganizationUnit();
                ou.setId(jsonObject.getInt("ou_id"));
                ou.setName(jsonObject.getString("ou_name"));
                ou.setInvoiceTitle(jsonObject.getString("invoice_title"));
                ou.setAddress(jsonObject.getString("ou_address"));
                ou.setVatNumber(jsonObject.getString("vat_number"));
                ou.setExciseNumber(jsonObject.getString("exciese_number"));
                this.onlineSalesOrderTemp.setOrganizationUnit(ou);
                // This response format fills no sub depot fields, so an empty SubDepot is attached
                // to the order.
                SubDepot subDepot = new SubDepot();

                this.onlineSalesOrderTemp.setSubDepot(subDepot);
                this.onlineSalesOrderTemp.setSrId(jsonObject.getString("sr_id"));
                this.onlineSalesOrderTemp.setSrName(jsonObject.getString("sr_name"));
                this.onlineSalesOrderTemp.setSrNumber(jsonObject.getString("sr_mobile"));
                this.onlineSalesOrderTemp.setSiteId(jsonObject.getInt("site_id"));
                this.onlineSalesOrderTemp.setSiteName(jsonObject.getString("site_name"));
                Site site = new Site();
                site.setSiteId(jsonObject.getInt("site_id"));
                site.setSiteName(jsonObject.getString("site_name"));
                site.setSiteCode(jsonObject.getString("site_code"));
                site.setAddress(jsonObject.getString("site_address"));
                site.setMobile2(jsonObject.getString("site_mobile"));
                site.setVatTrnNumber(jsonObject.getString("site_trn"));
                this.onlineSalesOrderTemp.setSite(site);
                this.onlineSalesOrderTemp.setOrderId(jsonObject.getString("Order_ID"));
                this.onlineSalesOrderTemp.setDate(jsonObject.getString("order_date"));
                this.onlineSalesOrderTemp.setDeliveryDate(jsonObject.getString("delivery_date"));
                this.onlineSalesOrderTemp.setVatNumber(jsonObject.getString("vat_number"));
                this.onlineSalesOrderTemp.setOrderAmount(jsonObject.getDouble("invoice_amount"));

                JSONArray jsonArray = jsonObject.getJSONArray("orderLine");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject product_object = jsonArray.getJSONObject(i);
                    SKU sku = new SKU();
                    sku.setSkuId(product_object.getInt("Product_id"));
                    sku.setSkuName(product_object.getString("Product_Name"));
                    sku.setCtnSize(product_object.getInt("factor"));
                    sku.setGst(product_object.getDouble("gst"));
                    sku.setVat(product_object.getDouble("vat"));

                    double dgst = Utils.getJsonDouble(product_object, "gst").doubleValue();
                    double dtvat = Utils.getJsonDouble(product_object, "tvat").doubleValue();

                    SalesOrderLine salesOrderLine = new SalesOrderLine();
                    salesOrderLine.setSku(sku);
                    salesOrderLine.setRate(product_object.getDouble("Rate"));
                    salesOrderLine.setDeliveryQty(product_object.getInt("qty"));

                    // Invoice lines take net_amount and total_discount exactly as sent, and keep
                    // Rate unchanged.
                    if (orderInvoice.equals("invoice")) {
                        salesOrderLine.setTotalDeliveryAmount(product_object.getDouble("net_amount"));
                        salesOrderLine.setDefDeliveryDiscount(product_object.getDouble("total_discount"));

                    } else {

                        // Here Rate is a carton price. With Rate 120 and factor 12 the piece rate
                        // is 10, so 2 ctn and 3 pcs give an item price of 240 + 30 = 270. The
                        // delivery amount then adds tvat and gst on top. A factor of 0 makes the
                        // double division give an infinite or NaN rate.
                        double ctnRate = product_object.getDouble("Rate");
                        double rate = ctnRate/sku.getCtnSize();
                        salesOrderLine.setTotalDeliveryAmount((product_object.getDouble("ctn") * ctnRate) + (product_object.getDouble("pcs") * rate) + Utils.getJsonDouble(product_object, "tvat") + Utils.getJsonDouble(product_object, "gst"));
                        salesOrderLine.setDefDeliveryDiscount(product_object.getDouble("Discount"));
                        salesOrderLine.setTotal_Item_Price((product_object.getDouble("ctn") * ctnRate) + (product_object.getDouble("pcs") * rate));
                        salesOrderLine.setRate(rate); //converting ctn to piece Rate
                    }

                    salesOrderLine.setPromoRef(product_object.getString("promo_ref"));
                    this.onlineSalesOrderTemp.getSalesOrderLineList().add(salesOrderLine);

                }

                // The toast shows whatever printerText.invoicePrint returns for the assembled
                // order.
                Toast.makeText(getContext(), this.printerText.invoicePrint(this.onlineSalesOrderTemp), Toast.LENGTH_SHORT).show();

            } catch (JSONException e22) {
                // A missing key or a malformed body stops parsing here. Lines already added stay
                // in onlineSalesOrderTemp until the next response clears them.
                e22.printStackTrace();
                Log.e(str, "error:catch: " + e22.getLocalizedMessage());
                Utils.showToast(context, e22.getLocalizedMessage());
            }
        }, error -> {
            // The progress dialog is hidden first, so it never stays open after a network failure.
            DialogManager.hideProgressDialog();
            Log.e("RESPONSE_I23", "error: " + error.getLocalizedMessage());
            if (error.getMessage() != null) {
                Utils.showToast(context, error.getMessage());
            }

        });

        requestQueue.add(findLocationRequest);
    }


     /**
      * Same flow as orderDataResponse, but for a response whose data is a single object with
      * lowercase keys. Lines take unit price, delivered amount and both delivery discounts
      * directly. The sub depot is filled from depo_id and depo_name.
      */
     public void orderDataResponseOld(String url) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);

        RequestQueue requestQueue = getRequestQueue();



        Request<?> findLocationRequest = volleyHelper.getData(url, new HashMap<String, String>() {
            {
                put("order_id", OrderFragment.this.salesOrder.getSalesOrderID());
                put("country_id", OrderFragment.this.user.getCountryId() + "");
            }
        }, response -> {
            DialogManager.hideProgressDialog();
            this.onlineSalesOrderTemp.getSalesOrderLineList().clear();
            try {
                JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                OrganizationUnit ou = new OrganizationUnit();
                ou.setId(jsonObject.getInt("ou_id"));
                ou.setName(jsonObject.getString("ou_name"));
                ou.setInvoiceTitle(jsonObject.getString("title"));

                ou.setAddress(jsonObject.getString("ou_address"));
                ou.setVatNumber(jsonObject.getString("vat_number"));
                ou.setExciseNumber(jsonObject.getString("exciese_number"));
                this.onlineSalesOrderTemp.setOrganizationUnit(ou);
                SubDepot subDepot = new SubDepot();
                // Unlike orderDataResponse, this format carries the depot, so the sub depot gets a
                // real id and name.
                subDepot.setSubDepotId(jsonObject.getInt("depo_id"));
                subDepot.setSubDepotName(jsonObject.getString("depo_name"));

                this.onlineSalesOrderTemp.setSubDepot(subDepot);

                this.onlineSalesOrderTemp.setSrId(jsonObject.getString("sr_id"));
                this.onlineSalesOrderTemp.setSrName(jsonObject.getString("sr_name"));
                this.onlineSalesOrderTemp.setSiteId(jsonObject.getInt("site_id"));
                this.onlineSalesOrderTemp.setSiteName(jsonObject.getString("site_name"));
                Site site = new Site();
                site.setSiteId(jsonObject.getInt("site_id"));
                site.setSiteName(jsonObject.getString("site_name"));
                site.setSiteCode(jsonObject.getString("site_code"));
                site.setAddress(jsonObject.getString("site_address"));
                site.setMobile2(jsonObject.getString("site_mobile"));
                site.setSiteName(jsonObject.getString("site_name"));
                site.setVatTrnNumber(jsonObject.getString("site_trn"));
                this.onlineSalesOrderTemp.setSite(site);
                this.onlineSalesOrderTemp.setOrderId(jsonObject.getString("order_id"));
                this.onlineSalesOrderTemp.setDate(jsonObject.getString("order_date"));
                this.onlineSalesOrderTemp.setDeliveryDate(jsonObject.getString("delivery_date"));
                this.onlineSalesOrderTemp.setVatNumber(jsonObject.getString("vat_number"));
                this.onlineSalesOrderTemp.setOrderAmount(jsonObject.getDouble("invoice_amount"));

                JSONArray jsonArray = jsonObject.getJSONArray("orderLine");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject product_object = jsonArray.getJSONObject(i);
                    SKU sku = new SKU();
                    sku.setSkuId(product_object.getInt("product_id"));
                    sku.setSkuName(product_object.getString("product_name"));
                    sku.setCtnSize(product_object.getInt("ctn_size"));
                    sku.setGst(product_object.getDouble("gst"));
                    sku.setVat(product_object.getDouble("vat"));

                    SalesOrderLine salesOrderLine = new SalesOrderLine();
                    salesOrderLine.setSku(sku);
                    salesOrderLine.setRate(product_object.getDouble("unit_price"));
                    salesOrderLine.setDeliveryQty(product_object.getInt("delivery_qty"));
                    salesOrderLine.setTotalDeliveryAmount(product_object.getDouble("total_delivered_amount"));
                    salesOrderLine.setDefDeliveryDiscount(product_object.getDouble("def_discount_delivery"));
                    salesOrderLine.setFocDeliveryDiscount(product_object.getDouble("promo_discount_delivery"));
                    salesOrderLine.setPromoRef(product_object.getString("promo_ref"));
                    this.onlineSalesOrderTemp.getSalesOrderLineList().add(salesOrderLine);

                }

                Toast.makeText(getContext(), this.printerText.invoicePrint(this.onlineSalesOrderTemp), Toast.LENGTH_SHORT).show();
            } catch (JSONException e22) {
                e22.printStackTrace();

            }
        }, e -> {
            DialogManager.hideProgressDialog();
            if (e != null && e.getMessage() != null) {
                Utils.showToast(context, e.getMessage());
            }

    });

        requestQueue.add(findLocationRequest);
    }

    /// ************************End Online Invoice Print Code End ******************
    public void fetchOrderLine() {
        // Loads the lines of salesOrder into salesOrderLineList for the popup opened by the list
        // tap. The list is cleared before the request is sent, so the popup stays empty until the
        // response arrives.
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);

        RequestQueue requestQueue = getRequestQueue();
        salesOrderLineList.clear();



        StringRequest findLocationRequest = new StringRequest(Request.Method.POST,  user.appCountry.getAppUrl() +"api/report/orderLineList", response -> {
            DialogManager.hideProgressDialog();

            try {
                // The lines sit under receive_data.data. If either level is missing, the catch
                // below is reached.
                JSONObject jsonObject = new JSONObject(response).getJSONObject("receive_data");

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                    SKU sku = new SKU();
                    sku.setCtnSize(jsonObjectData.getInt("ctn_size"));
                    sku.setSkuId(jsonObjectData.getInt("product_id"));
                    sku.setSkuName(jsonObjectData.getString("product_name"));
                    SalesOrderLine salesOrderLine = new SalesOrderLine();
                    salesOrderLine.setSku(sku);
                    salesOrderLine.setRate(jsonObjectData.getDouble("unit_price"));
                    salesOrderLine.setCtnPrice(jsonObjectData.getDouble("ctn_price"));
                    // Each order_qty, discount and default_discount is copied into the order,
                    // confirm and delivery variants. promo_discount fills only the order and
                    // confirm variants, and total_amount fills the order and delivery totals.
                    salesOrderLine.setOrderQty(jsonObjectData.getInt("order_qty"));
                    salesOrderLine.setConfirmQty(jsonObjectData.getInt("order_qty"));
                    salesOrderLine.setDeliveryQty(jsonObjectData.getInt("order_qty"));
                    salesOrderLine.setSpOrderDiscount(jsonObjectData.getDouble("discount"));
                    salesOrderLine.setSpConfirmDiscount(jsonObjectData.getDouble("discount"));
                    salesOrderLine.setSpDeliveryDiscount(jsonObjectData.getDouble("discount"));
                    salesOrderLine.setDefOrderDiscount(jsonObjectData.getDouble("default_discount"));
                    salesOrderLine.setDefConfirmDiscount(jsonObjectData.getDouble("default_discount"));
                    salesOrderLine.setDefDeliveryDiscount(jsonObjectData.getDouble("default_discount"));
                    salesOrderLine.setFocOrderDiscount(jsonObjectData.getDouble("promo_discount"));
                    salesOrderLine.setFocConfirmDiscount(jsonObjectData.getDouble("promo_discount"));
                    salesOrderLine.setTotalOrderAmount(jsonObjectData.getDouble("total_amount"));
                    salesOrderLine.setTotalDeliveryAmount(jsonObjectData.getDouble("total_amount"));

                    salesOrderLine.setPromoRef(jsonObjectData.getString("promo_ref"));
                    salesOrderLineList.add(salesOrderLine);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("fetchOrderLine", "catch: " + e.getLocalizedMessage());
            }
            // This runs even after a parse error, so any lines parsed before the failure are still
            // shown.
            srOrderLineAdapter.notifyDataSetChanged();
        }, error -> {
            DialogManager.hideProgressDialog();
            if (error != null && error.getMessage() != null) {
                Utils.showToast(context, error.getMessage());
            }
            Log.e("fetchOrderLine", "error: " + error.getLocalizedMessage());
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The order is identified by getOrderId and the country by the employee.
                // orderDataResponse instead sends getSalesOrderID and the user's country.
                params.put("order_id", salesOrder.getOrderId());
                params.put("country_id", salesMan.getCountryId() + "");
                Log.e("up_data", params.toString());
                return params;
            }
        };
        // A 35 second timeout, one retry and a backoff multiplier of 1, so the second attempt also
        // waits 35 seconds.
        findLocationRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(findLocationRequest);

    }

    /**
     * Sends a cancel request for salesOrder with the chosen reason id and the user's employee,
     * role and country ids, then shows the server's receive_data text. The order list is not
     * reloaded here, so the status shown in the list stays the same until fetchOrders runs again.
     */
    public void orderCancel(final int cancelReason) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);


        RequestQueue requestQueue = getRequestQueue();


        Request<?> findLocationRequest = volleyHelper.getData(user.appCountry.getAppUrl() + "api/v1/preOrderCancel", new HashMap<String, String>() {

            {
                put("order_id", salesOrder.getOrderId());
                put("emp_id", user.getEmpId() + "");
                put("role_id", user.getRoleId() + "");
                put("reason_id", cancelReason + "");
                put("country_id", user.getCountryId() + "");

                // Inside this initializer toString belongs to the map itself, so the log line
                // prints the request parameters.
                Log.e("cancel_order", toString());
            }
        }, response -> {
            DialogManager.hideProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.e("Order_cancel", "response: " + response);
                // receive_data is read as a plain message string. If the key is missing, the catch
                // shows the exception text as a toast instead.
                Toast.makeText(getContext(),jsonObject.getString("receive_data"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("cancel_order", "catch error: " + e.getLocalizedMessage());
            }
            srOrderLineAdapter.notifyDataSetChanged();
        }, error -> {
            DialogManager.hideProgressDialog();
            if (error != null && error.getMessage() != null) {
                Utils.showToast(context, error.getMessage());
                Log.e("cancel_order", "error: " + error.getLocalizedMessage());
            }
        });
        requestQueue.add(findLocationRequest);

    }

    /**
     * Reloads the orders for the range str to end, works out the four totals and refreshes the
     * adapter. Both lists are cleared first, so the list is empty while the request runs and stays
     * empty if the request fails.
     */
    public void fetchOrders(final String str, final String end) {
        Log.e("ORDER_FRAG", "str, end: " + str + ", " + end);
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);

        RequestQueue requestQueue = getRequestQueue();
        final int seq = ++orderRequestSeq;
        // The full list and the filtered list are emptied together, so search results from the
        // previous range cannot survive the reload.
        salesOrderList.clear();

        salesOrderListTemp.clear();

        StringRequest fetchOrderRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() +"api/report/employeeOrderList", response -> {
            Log.e("ORDER_FRAG", "fetchOrders: response: " + response);
            DialogManager.hideProgressDialog();
            if (seq != orderRequestSeq) return;
            double totalAmount = 0.0d;
            double TotalInvoiceAmount = 0.0d;
            double TotalDeliveryAmount = 0.0d;
            double totalGrossAmount = 0.0;
            try {
                JSONObject jsonObject = new JSONObject(response).getJSONObject("receive_data");
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                    SalesOrder salesOrder = new SalesOrder();
                    salesOrder.setSiteName(jsonObjectData.getString("site_name"));
                    salesOrder.setSiteCode(jsonObjectData.optString("site_code"));
                    salesOrder.setDate(jsonObjectData.getString("order_date"));
                    salesOrder.setDeliveryDate(jsonObjectData.getString("deliv_date"));
                    salesOrder.setStatus(jsonObjectData.getString("status"));
                    salesOrder.setStatusId(jsonObjectData.getInt("status_id"));
                    salesOrder.setOrderId(jsonObjectData.getString("order_id"));
                    salesOrder.setOrderAmount(jsonObjectData.getDouble("order_amount"));
                    salesOrder.setInvoiceAmount(jsonObjectData.getDouble("invoice_amount"));
                    salesOrder.setDeliveryAmount(jsonObjectData.getDouble("delv_amount"));
                    salesOrder.setOrderVatAmount(jsonObjectData.getDouble("order_vat_amt"));
                    salesOrder.setOrderExciseAmount(jsonObjectData.getDouble("order_excise_amt"));
                    salesOrder.setOrderDiscountAmount(jsonObjectData.getDouble("order_dis_amt"));

                    Log.e("CHECKKK", "fetchOrders: getStatus: " + salesOrder.getStatus());
                    Log.e("CHECKKK", "fetchOrders: getStatusId: " + salesOrder.getStatusId());


                    // Status ids 15, 16, 18 and 21 are left out of the net and gross totals. Gross
                    // removes VAT and excise and adds the discount back: order_amount 105 with VAT
                    // 5, excise 0 and discount 10 gives 105 - 5 - 0 + 10 = 110.
                    if (salesOrder.getStatusId() != 15 && salesOrder.getStatusId() != 16 && salesOrder.getStatusId() != 18  && salesOrder.getStatusId() != 21 ) {
                        totalAmount += jsonObjectData.getDouble("order_amount");
                        totalGrossAmount += jsonObjectData.getDouble("order_amount") - salesOrder.getOrderVatAmount() - salesOrder.getOrderExciseAmount() + salesOrder.getOrderDiscountAmount();
                    }
                    // The invoice total counts every order, while the delivery total skips orders
                    // with status id 38.
                    TotalInvoiceAmount += jsonObjectData.getDouble("invoice_amount");
                    if (salesOrder.getStatusId() != 38) {
                        TotalDeliveryAmount += jsonObjectData.getDouble("delv_amount");
                    }
                    // These keys are read after the totals are updated. A missing type_id, depo or
                    // is_manager throws after this order's amounts were already summed, and the
                    // order itself is never added to the list.
                    salesOrder.setTypeId(jsonObjectData.getInt("type_id"));
                    salesOrder.setDepo(jsonObjectData.getString("depo"));
                    salesOrder.setManagerMemo(jsonObjectData.getInt("is_manager"));

                    salesOrderList.add(salesOrder);
                }
            } catch (JSONException e) {

                Log.e("ORDER_FRAG", "fetchOrders: catch: errors: " + e.getLocalizedMessage());
                Utils.showToast(context, e.getLocalizedMessage());
            }
            // The labels change after a JSONException too, so they never keep the totals of the
            // previous range.
            txtOrderGrossTotalAmount.setText("Total Gross: "+ Utils.getPriceFormat(totalGrossAmount));
            txtOrderTotalAmount.setText("Total Net: "+ Utils.getPriceFormat(totalAmount));
            txtTotalAmount.setText("Total Invoice: "+Utils.getPriceFormat(TotalInvoiceAmount));
            txtNetAmount.setText("Total Delivery: "+Utils.getPriceFormat(TotalDeliveryAmount));

            // This also runs after a parse error, publishing whatever orders were added before the
            // failure.
            salesOrderListTemp.setOrderArray(salesOrderList.getOrderArray());
            salesOrderListAdapter.notifyDataSetChanged();
        }, error -> {
            Log.e("ORDER_FRAG", "fetchOrders: errors: " + error.getLocalizedMessage());
            DialogManager.hideProgressDialog();
            if (error.getMessage() != null) {
                Utils.showToast(context, error.getMessage());
            }
        }) {
            // Volley calls getParams when it sends the request, after fetchOrders has returned.
            // Because str and end are final parameters, later picker changes do not alter a
            // request that is already queued.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("emp_id", salesMan.getEmployId() + "");
                hashMap.put("start_date", str);
                hashMap.put("end_date", end);
                hashMap.put("country_id", salesMan.getCountryId()  + "");
                Log.e("ORDER_FRAG", "params: " + hashMap);
                return hashMap;
            }
        };
        // Same policy as fetchOrderLine: a 35 second timeout with a single retry.
        fetchOrderRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(fetchOrderRequest);
    }

    /**
     * Requests print memos for one order from ApiInterface's base URL rather than the country URL,
     * using the current startDate and endDate fields. The response body goes to parseData, which
     * builds each memo and prints it.
     */
    public void responsePrint(final String orderId) {


        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);


        RequestQueue requestQueue = getRequestQueue();
        // parseData clears memoList again only when data is non-empty. Clearing here means a
        // failed or empty response leaves the list empty.
        memoList.clear();


        Request<?> findLocationRequest = volleyHelper.getData(ApiInterface.Companion.getBaseUrl() +"api/v1/report/employeeOrderPrint", new HashMap<String, String>() {

            {
                put("start_date", startDate);
                put("end_date", endDate);
                put("emp_id", salesMan.getEmployId() + "");
                put("country_id", salesMan.getCountryId() + "");
                put("order_id", orderId);
                // toString here is the map's own, so this logs the parameters being sent.
                Log.e("up_data", toString());
            }
        }, response -> {
            DialogManager.hideProgressDialog();
            parseData(response);
        }, error -> {
            DialogManager.hideProgressDialog();
            if (error != null && error.getMessage() != null) {
                Utils.showToast(context, error.getMessage());
            }
        });
        requestQueue.add(findLocationRequest);

    }
/**
 * Builds a Memo, with its line list and market return list, for each entry under
 * receive_data.data. The gross amount and the discount are stored formatted through
 * Maths.formatPrice, and net payable is totla_amount minus totla_discount: for example, 300 and 20
 * give 280.
 */
private void parseOld(String response){
    try {
        JSONObject jsonObject = new JSONObject(response).getJSONObject("receive_data");

        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject productObj = jsonArray.getJSONObject(i);
            Memo memo = new Memo();

            memo.setTitle(productObj.getString("title"));
            memo.setOrderId(productObj.getString("order_id"));
            memo.setDealerName(productObj.getString("dealer_name"));
            memo.setGroupName(productObj.getString("group_name"));
            memo.setOutletName(productObj.getString("outlet_name"));
            memo.setOutletAddress(productObj.getString("outlet_address"));
            memo.setPrintOutletName(productObj.getString("print_outlet_name"));
            memo.setPrintOutletAddress(productObj.getString("print_outlet_address"));
            memo.setDealerMobile(productObj.getString("dealer_mobile"));
            memo.setOutletOwnerName(productObj.getString("outlet_owner"));
            memo.setOutletMobile(productObj.getString("outlet_mobile"));
            memo.setOrderDate(productObj.getString("order_date"));
            memo.setDeliveryDate(productObj.getString("delivery_date"));

            double totalAmount = productObj.getDouble("totla_amount");
            double totalDiscount = productObj.getDouble("totla_discount");
            memo.setGrossAmount(Maths.formatPrice(totalAmount));
            memo.setTotalDiscount(Maths.formatPrice(totalDiscount));
            memo.setNetPayableAmount(totalAmount - totalDiscount);
            memo.setOutletId(productObj.getString("outlet_id"));
            memo.setStffId(productObj.getString("sr_id"));
            memo.setSrName(productObj.getString("sr_name"));
            memo.setSrMobile(productObj.getString("sr_mobile"));

            JSONArray orderLineArray = productObj.getJSONArray("orderLine");
            MemoLineList memoOrderLineList = new MemoLineList();
            // Quantity, rate, discount and amount are read with getString, so they are kept as
            // text exactly as the server sends them.
            for (int j = 0; j < orderLineArray.length(); j++) {
                JSONObject salesOrderLineObj = orderLineArray.getJSONObject(j);
                MemoLine memoLine = new MemoLine();
                memoLine.setItemName(salesOrderLineObj.getString("product_name"));
                memoLine.setQty(salesOrderLineObj.getString("quantity"));
                memoLine.setRate(salesOrderLineObj.getString("rate"));
                memoLine.setDiscount(salesOrderLineObj.getString("discont"));
                memoLine.setAmount(salesOrderLineObj.getString("price"));
                memoLine.setSkuPrintName(salesOrderLineObj.getString("sku_print_name"));
                memoOrderLineList.add(memoLine);
            }

            JSONArray returnLineArray = productObj.getJSONArray("returnLine");
            MarketReturnLineList marketReturnLineList = new MarketReturnLineList();
            // Return lines carry numeric quantity, carton rate and total, read with getInt and
            // getDouble.
            for (int k = 0; k < returnLineArray.length(); k++) {
                JSONObject returnProductObj = returnLineArray.getJSONObject(k);
                MarketReturnLine marketReturnLine = new MarketReturnLine();

                marketReturnLine.setProductName(returnProductObj.getString("amim_name"));
                marketReturnLine.setQtyOrdered(returnProductObj.getInt("rtdd_qnty"));
                marketReturnLine.setCtnPrice(returnProductObj.getDouble("ctn_rate"));
                marketReturnLine.setTotalAmount(returnProductObj.getDouble("total_amount"));
                marketReturnLineList.add(marketReturnLine);
            }
            memo.setMemoLineList(memoOrderLineList);
            memo.setMarketReturnLineList(marketReturnLineList);
        }
    } catch (JSONException e) {

    }
}
    /**
     * Turns the memo response into MemoModel objects and prints each one as soon as it is built.
     * An empty data array shows No Data Found and returns before memoList is touched.
     */
    private void parseData(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response).getJSONObject("receive_data");
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            if (jsonArray.length() < 1) {
                Utils.showToast(context, "No Data Found");
                return;
            }
            memoList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject memoObj = jsonArray.getJSONObject(i);
                MemoModel memoModel = new MemoModel();

                Outlet outlet = new Outlet();
                // The outlet id and the outlet code both come from site_id, read once as an int
                // and once as a string.
                outlet.setId(memoObj.getInt("site_id"));
                outlet.setName(memoObj.getString("outlet_name"));
                outlet.setNameBn(memoObj.getString("outlet_name_bn"));
                outlet.setOutletAddress(memoObj.getString("outlet_address"));
                outlet.setAddressBn(memoObj.getString("outlet_address_bn"));
                outlet.setMobile(memoObj.getString("outlet_mobile"));
                outlet.setOwner(memoObj.getString("outlet_owner"));
                String marketCode = memoObj.getString("site_id");
                outlet.setCode(marketCode);

                Distribution distribution = new Distribution();
                distribution.setDealerName(memoObj.getString("dealer_name"));
                distribution.setMobile(memoObj.getString("dealer_mobile"));
                distribution.setBaseName(memoObj.getString("base_name"));//base name
                String dealer_Id = memoObj.getString("dealer_id");
                // dealer_id is read as a string and converted with Utils.parseInt.
                distribution.setDealerId(Utils.parseInt(dealer_Id));

                SimpleUser sr = new SimpleUser();
                sr.setStaffId(memoObj.getString("sr_id"));
                sr.setName(memoObj.getString("sr_name"));
                sr.setMobile(memoObj.getString("sr_mobile"));
                // group_name goes through Utils.getJsonString, unlike the neighbouring keys read
                // with getString, which throw when the key is absent.
                String groupName = Utils.getJsonString(memoObj,"group_name");
                sr.setGroupName(groupName);
                sr.setRouteName(memoObj.getString("rout_name"));
                String zoneCode = memoObj.getString("zone_code");
                sr.setZoneCode(zoneCode);

                memoModel.setSr(sr);
                memoModel.setDealer(distribution);
                memoModel.setOutlet(outlet);
                memoModel.setOrderDate(Utils.getJsonString(memoObj,"order_date"));
                memoModel.setDeliveryDate(Utils.getJsonString(memoObj,"delivery_date"));
                memoModel.setOrderId(Utils.getJsonString(memoObj,"order_id"));
                memoModel.setTotalDiscount(memoObj.getDouble("totla_discount"));
                memoModel.setTotalAmount(memoObj.getDouble("totla_amount"));
                // Payable is total minus discount: a totla_amount of 500 and a totla_discount of
                // 25 give 475.
                double payableAmount = memoModel.getTotalAmount() - memoModel.getTotalDiscount();
                memoModel.setPayableAmount(payableAmount);

                JSONArray orderLineArray = memoObj.getJSONArray("orderLine");
                JSONArray returnLineArray = memoObj.getJSONArray("returnLine");

                List<OrderProduct> orderProducts = new ArrayList<>();
                for (int j = 0; j < orderLineArray.length(); j++) {
                    JSONObject orderLineObj = orderLineArray.getJSONObject(j);
                    OrderProduct product = new OrderProduct();
                    // Each line gets its own Order carrying the memo's order id and date.
                    // Quantity, price and discont arrive as strings and are converted with
                    // Utils.parseInt and Utils.parseDouble.
                    Order order = new Order();
                    order.setUId(memoObj.getString("order_id"));
                    order.setCreatedAt(memoObj.getString("order_date"));
                    order.setQuantity(Utils.parseInt(orderLineObj.getString("quantity")));
                    order.setTotalPrice(Utils.parseDouble(orderLineObj.getString("price")));
                    order.setPromoDisc(Utils.parseDouble(orderLineObj.getString("discont")));

                    Product item = new Product();
                    item.setName(orderLineObj.getString("product_name"));
                    item.setSkuCode(orderLineObj.getString("sku_print_name"));
                    String productFactor = orderLineObj.getString("product_factor");
                    item.setItemFactor(Utils.parseInt(productFactor));
                    String price = orderLineObj.getString("rate");
                    item.setPrice(Utils.parseDouble(price));
                    product.setOrder(order);
                    product.setProduct(item);
                    orderProducts.add(product);
                }
                memoModel.setOrderProducts(orderProducts);

                List<GrvOrderProduct> returnProducts = new ArrayList<>();
                for (int j = 0; j < returnLineArray.length(); j++) {
                    JSONObject returnLineObj = returnLineArray.getJSONObject(j);
                    GrvOrderProduct product = new GrvOrderProduct();
                    GrvOrder grvOrder = new GrvOrder();

                    // Return lines read their own order_date and product_code. Order lines instead
                    // use the memo's date and sku_print_name.
                    grvOrder.setCreatedAt(returnLineObj.getString("order_date"));
                    String quantity = returnLineObj.getString("quantity");
                    grvOrder.setQuantity(Utils.parseInt(quantity));

                    Product item = new Product();
                    item.setName(returnLineObj.getString("product_name"));
                    item.setSkuCode(returnLineObj.getString("product_code"));

                    String productFactor = returnLineObj.getString("product_factor");
                    item.setItemFactor(Utils.parseInt(productFactor));
                    String price = returnLineObj.getString("rate");
                    item.setPrice(Utils.parseDouble(price));

                    product.setGrvOrder(grvOrder);
                    product.setProduct(item);

                    returnProducts.add(product);
                }
                memoModel.setGrvProducts(returnProducts);
                // The title and subtitle come from the logged-in user, not from the response.
                memoModel.setTitle(this.user.getMemoTitle());
                memoModel.setSubTitle(this.user.getMemoSubTitle());

                memoList.add(memoModel);

                // The printer check sits inside the loop, after the memo is added. With no printer
                // the method returns after the first memo, so later entries are neither built nor
                // printed. With a printer, each memo prints as soon as it is built.
                if(printerManager == null){
                    Utils.log("printer null");
                    Utils.showToast(context,"Please connect printer");
                    return;
                }

                printerManager.printMemo(memoModel);

            }

        } catch (JSONException e) {
            // A missing key stops the remaining entries. Memos already printed stay printed, and
            // the exception message is shown as a toast.
            Utils.log("EX: "+e.getMessage());
            Utils.showToast(context,e.getMessage());
        }

    }
    /**
     * Adds the printer menu. This needs the setHasOptionsMenu call made in onCreate.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.printer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The printer item opens the printer connection screen. Other items return false so the
        // host activity can still handle them.
        if (item.getItemId()==R.id.printer_menu) {

            startActivity(new Intent(getContext(), RongtaPrinterConnectActivity.class));
            return true;
        }
        return false;
    }

}
