/*
 * Lets a user pick an order date, load that date's undelivered outlets and their orders from the
 * server, view one order's item lines with running totals, and submit those lines as a delivery.
 * Control runs from onCreate through init and getOutletInfo, which fills outletInfoArray and
 * orderInfoArray. spOutletImp and spOrderImp then build the two dropdowns and auto-select the
 * first entries, which triggers getOrderDetailsFromServer to load line items into the static items
 * list. The adapter, prepareTotal and sendDataFromServer all read that one list, so every refresh
 * must replace or clear it and then notify the adapter. Changing the date, tapping search or a
 * successful submit reruns the whole chain, and a set of dialog helpers edits or deletes single
 * rows and writes edited quantities to the local database.
 */
package com.norlavex.spro.deliveryModule.outletWise.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityOutletWiseDeliveryBinding;
import com.norlavex.spro.deliveryModule.outletWise.OutletWiseDeliveryItemTouchHelperCallback;
import com.norlavex.spro.deliveryModule.outletWise.adapter.DeliveryInvoiceWiseAdapter;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryInvoiceWiseItem;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryOutletWiseInfo;

import com.norlavex.spro.order.Config;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all request, dropdown and dialog state for one delivery session; the static fields below
 * outlive the instance and are reachable by class name.
 */
public class OutletWiseDeliveryActivity extends AppCompatActivity {

    /**
     * Line items of the currently selected order. getOrderDetailsFromServer replaces the reference
     * and passes it to the adapter through setItems, while delete_row and a successful submit
     * change the list in place, so the adapter keeps seeing the same object in those cases.
     */
    public static ArrayList<DeliveryInvoiceWiseItem> items;
    private ActivityOutletWiseDeliveryBinding binding;
    private Context context;
    private DeliveryInvoiceWiseAdapter invoiceWiseAdapter;
    private ProgressDialog pDialog;
    /**
     * Both adapters are rebuilt from scratch each time spOutletImp or spOrderImp runs, so they
     * never hold entries from an earlier search.
     */
    ArrayAdapter orderAdapter, outletAdapter;
    /**
     * Static and created in init; supplies the connectivity check, the country base URL, the
     * employee and country ids and the per-country limits used throughout.
     */
    public static User user;
    DBHandler db;
    private RequestQueue sharedRequestQueue;
    /**
     * The current date in yyyy-MM-dd, set once in init and sent as delivery_date; it is separate
     * from the order date shown in edtSelectedDate.
     */
    String deliveryDate;
    /**
     * Backs the date picker. It starts at the current moment, not at the day before that init
     * writes into the field, so the picker opens on the current day until the user picks a date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * One entry per outlet from the last outlet fetch; only outlet id and name are set on these
     * entries.
     */
    ArrayList<DeliveryOutletWiseInfo> outletInfoArray = new ArrayList<>();
    /**
     * A flat list of every outlet's orders, each linked to its outlet through parentId, which
     * spOrderImp filters on.
     */
    ArrayList<DeliveryOutletWiseInfo> orderInfoArray = new ArrayList<>();
    /**
     * Names for the outlet dropdown. The click handler indexes outletInfoArray by the clicked
     * position, so the two lists line up only while every outlet has a non-null name.
     */
    List<String> outletSpinnerData = new ArrayList<>();
    List<String> orderIdSpinnerData = new ArrayList<>();
    /**
     * Parallel to orderIdSpinnerData: position i in the order dropdown maps to orderId.get(i),
     * which is the id sent to the detail request.
     */
    List<Integer> orderId = new ArrayList<>();
    /**
     * init must run before getOutletInfo because the fetch reads user, binding and the adapter
     * that init sets up. The content view is attached afterwards, and the fetch result is
     * delivered later on the main thread, so the views exist by the time the callback touches
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOutletWiseDeliveryBinding.inflate(getLayoutInflater());
        init();
        getOutletInfo();
        setContentView(binding.getRoot());

        // Pads the root layout's top and bottom by the system bar insets so content is not drawn
        // under the status or navigation bar; left and right padding stay as they were, and the
        // insets are returned so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), systemBars.bottom);
                    return insets;
                });
    }
    /**
     * Sets up the toolbar, default dates, user, database, click handlers and the recycler. It is
     * called once from onCreate, before the first fetch.
     */
    public void init() {
        context = this;
        setSupportActionBar(binding.layToolbar.toolbar);
        setTitle("Outlet Wise Delivery");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts empty rather than null, so prepareTotal and sendDataFromServer can iterate it
        // before any order has loaded.
        items = new ArrayList<>();

        // Formatted with Locale.US, like the selected date below and the picker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        deliveryDate = simpleDateFormat.format(new Date());

        // The default order date is one day before the current date. Calendar.add rolls back
        // across month and year boundaries, so the first day of a month yields the last day of the
        // previous month.
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, -1);
        String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());

        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());

        binding.spOutletName.getRoot().setHint("Outlet Name");
        binding.spOrderId.getRoot().setHint("Order Id");
        binding.edtSelectedDate.setText(selectedDate);
        // Picking a date in the dialog also refetches outlets, through the date listener below.
        binding.edtSelectedDate.setOnClickListener(v-> {
            DateDialog();
        });
        binding.btnSearch.setOnClickListener(v-> {
            getOutletInfo();
        });
        binding.btnDelivery.setOnClickListener(v-> {
            // Submits the loaded items; sendDataFromServer disables this button first.
            sendDataFromServer();
        });
        // The adapter reports row events here. Whether the view is null or an actual row, totals
        // are recomputed from the current items, so a quantity edited inside a row shows in the
        // gross and payable amounts.
        invoiceWiseAdapter = new DeliveryInvoiceWiseAdapter((view, position) -> {
            if(view == null){
                prepareTotal();
            }else{
                DeliveryInvoiceWiseItem item = items.get(position);
                prepareTotal();
            }
        });
        // Attaches the touch helper callback, built around the same adapter, to the recycler
        // before the layout manager and adapter are set.
        OutletWiseDeliveryItemTouchHelperCallback callback = new OutletWiseDeliveryItemTouchHelperCallback( invoiceWiseAdapter );
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recycler);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter( invoiceWiseAdapter );
    }
    /**
     * Fetches outlets and their open orders for the date in edtSelectedDate, then hands off to
     * spOutletImp. The delivery button is re-enabled first because sendDataFromServer disables it
     * while a submit is in progress.
     */
    public void getOutletInfo() {
        binding.btnDelivery.setEnabled(true);
        // When offline, only a toast is shown and the current dropdowns and items stay as they
        // are.
        if (user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(this);
            String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/employeeOutletOrderInfo";
            // One request queue is shared between requests and stopped in onDestroy.
            RequestQueue requestQueue = getRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    response -> {
                        // Only the exact text "[]" takes the no-data path, which empties items,
                        // clears the table and sets totals to zero. An empty array written
                        // differently parses and reaches the length check below.
                        if (!response.equalsIgnoreCase("[]")) {
                            try {

                                DialogManager.hideProgressDialog();
                                // Both lists are cleared before refilling, so a repeated search
                                // replaces the earlier results instead of appending to them.
                                outletInfoArray.clear();
                                orderInfoArray.clear();

                                JSONArray jsonArray = new JSONArray(response);

                                if(jsonArray.length() > 0){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonRec = jsonArray.getJSONObject(i);

                                        // getJSONArray throws when orderIdLists is missing. That
                                        // sends control to the catch below, and outlets parsed
                                        // before that point are kept.
                                        JSONArray innerJsonArray = jsonRec.getJSONArray("orderIdLists");

                                        // The outlet entry carries only id and name; its orders
                                        // become separate entries below.
                                        DeliveryOutletWiseInfo outletWiseInfo = new DeliveryOutletWiseInfo();
                                        outletWiseInfo.setOutletId(jsonRec.getInt("OutLet_ID"));
                                        outletWiseInfo.setOutletName(jsonRec.getString("OutLet_Name"));
                                        outletInfoArray.add(outletWiseInfo);

                                        if (innerJsonArray.length() > 0){
                                            for (int j = 0; j < innerJsonArray.length(); j++) {

                                                JSONObject innerJsonRec = innerJsonArray.getJSONObject(j);
                                                // Each order entry records its outlet's id as
                                                // parentId, which is how spOrderImp finds the orders
                                                // of one outlet.
                                                DeliveryOutletWiseInfo outletWise = new DeliveryOutletWiseInfo();
                                                outletWise.setParentId(outletWiseInfo.getOutletId());
                                                outletWise.setOrderId(innerJsonRec.getInt("Order_ID"));
                                                outletWise.setOrderCode(innerJsonRec.getString("Order_Code"));
                                                orderInfoArray.add(outletWise);
                                            }
                                        }

                                    }

                                }else{
                                    // Reached when the response parses to an array with no
                                    // elements even though its text is not exactly "[]".
                                    Utils.showToast(getApplicationContext(), "No Un Delivery Order in List");
                                }

                            } catch (JSONException e) {
                                Log.d("Response Data Status:", e.getLocalizedMessage());
                            }

                            // Runs after the try block whether or not parsing finished, so the
                            // dropdowns show whatever was parsed.
                            spOutletImp();

                        } else {
                            // A fresh list is assigned and passed to the adapter, so the table and
                            // totals both drop to empty.
                            items = new ArrayList<>();
                            invoiceWiseAdapter.setItems(items);
                            invoiceWiseAdapter.notifyDataSetChanged();
                            prepareTotal();
                            DialogManager.hideProgressDialog();
                            Utils.showToast(getApplicationContext(),"Delivery Invoice Data Not Found !");
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are logged and the progress dialog is hidden.
                    Log.d("outletInfoError",error.toString() );
                    DialogManager.hideProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("country_id", ""+ user.getCountryId());
                    params2.put("emp_id", "" + user.getEmpId());
                    params2.put("start_date", binding.edtSelectedDate.getText().toString());

                    Log.e("Rs GetOutletNameAndID", params2.toString());
                    return params2;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("ApiKey", "YOUR_API_KEY");
                    return params;
                }
            };
            // Timeout of 35000 ms with one retry and a backoff multiplier of 1. Volley grows the
            // timeout by itself times the multiplier, so the retry waits up to 70000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1,
                    1.0f));
            requestQueue.add(stringRequest);
        } else {
            Utils.showToast(getApplicationContext(), "Internet Not Available !");
        }

    }
    /**
     * Rebuilds the outlet dropdown from outletInfoArray and auto-selects the first outlet. That
     * cascades into spOrderImp and then the detail fetch, so one search leads straight to a filled
     * table.
     */
    public void spOutletImp() {

        outletSpinnerData.clear();

        for (DeliveryOutletWiseInfo outletInfo : outletInfoArray) {
            if (outletInfo.getOutletName() != null) {
                outletSpinnerData.add(outletInfo.getOutletName());
            }
        }
        // The isEnabled override makes every dropdown row selectable.
        outletAdapter = new ArrayAdapter(OutletWiseDeliveryActivity.this,
                R.layout.row_spinner, outletSpinnerData) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }
        };
        binding.spOutletName.autoComTv.setAdapter(outletAdapter);
        // Clears any earlier selection before the new adapter's entries are offered.
        binding.spOutletName.autoComTv.setText("");
        // The clicked position is used directly as an index into outletInfoArray. The order text
        // is cleared so it is not left showing an order from the previous outlet before spOrderImp
        // refills it.
        binding.spOutletName.autoComTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(outletInfoArray.isEmpty()){
                    Log.d("isEmpty","outletInfo Array Empty");
                }else{
                    binding.spOrderId.autoComTv.setText("");
                    spOrderImp("" + outletInfoArray.get(position).getOutletId());
                }
            }
        });
        // setText with filter false fills the field without triggering the dropdown's filtering
        // popup, and the first outlet's orders are then loaded.
        if (outletInfoArray.size() > 0) {
            binding.spOutletName.autoComTv.setText("" + outletInfoArray.get(0).getOutletName(), false);
            spOrderImp("" + outletInfoArray.get(0).getOutletId());
        }
    }

    /**
     * Builds the order dropdown for one outlet. outletId arrives as a decimal string and is parsed
     * back to int to compare with parentId; callers always pass "" plus an int.
     */
    public void spOrderImp(String outletId) {

        // Both parallel lists are cleared together so their positions stay aligned.
        orderIdSpinnerData.clear();
        orderId.clear();

        for (DeliveryOutletWiseInfo orderInfo : orderInfoArray) {
            // For outlet 12 with orders 101 and 102, the loop fills orderIdSpinnerData with their
            // two codes and orderId with [101, 102].
            if (orderInfo.getParentId().intValue() == (Integer.parseInt(outletId))) {
                orderIdSpinnerData.add(orderInfo.getOrderCode());
                orderId.add(orderInfo.getOrderId());
            }
        }
        orderAdapter = new ArrayAdapter(OutletWiseDeliveryActivity.this,
                R.layout.row_spinner, orderIdSpinnerData) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }
        };

        binding.spOrderId.autoComTv.setAdapter(orderAdapter);
        // The listener captures this call's outletId, so a click fetches details for the outlet
        // that was selected when the dropdown was built.
        binding.spOrderId.autoComTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(orderInfoArray.isEmpty()){
                    Log.d("isEmpty","outletInfo Array Empty");
                }else{
                    getOrderDetailsFromServer(outletId, "" + orderId.get(position));
                }
            }
        });
        // Auto-selects and loads the first order, mirroring the first-outlet selection in
        // spOutletImp.
        if (!orderIdSpinnerData.isEmpty()) {
            binding.spOrderId.autoComTv.setText("" + orderIdSpinnerData.get(0), false);
            getOrderDetailsFromServer(outletId,"" +orderId.get(0));

        }
    }

    /**
     * Loads the item lines of one order into items and refreshes the table and totals. Each call
     * creates a new ProgressDialog and stores it in pDialog, which the response callback
     * dismisses.
     */
    public void getOrderDetailsFromServer(String outletId, String orderId) {

        if (user.isConnectedToInternet()) {

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

            RequestQueue requestQueue = getRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    user.appCountry.getAppUrl() + "api/v2/OrderModuleData/GetOutletWiseOrderDetails",
                    new Response.Listener < String > () {
                        @Override
                        public void onResponse(String response) {

                            Log.e("OrderDetails", response);
                            // The exact text "[]" dismisses the dialog, empties items and shows a
                            // toast; items is rebound below.
                            if (!response.equalsIgnoreCase("[]")) {
                                try {
                                    pDialog.dismiss();
                                    // Rows are collected into a local list and swapped into items
                                    // only after the whole array parses, so a JSONException
                                    // partway through leaves the previously shown items unchanged.
                                    ArrayList<DeliveryInvoiceWiseItem> dataList = new ArrayList<>();

                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonRec = jsonArray.getJSONObject(i);

                                        DeliveryInvoiceWiseItem invoiceWiseItem = new DeliveryInvoiceWiseItem();
                                        invoiceWiseItem.setOutletId(outletId);
                                        invoiceWiseItem.setOrderId(orderId);
                                        invoiceWiseItem.setGroupId(jsonRec.getInt("Group_Id"));
                                        invoiceWiseItem.setDealerId(jsonRec.getInt("Dealer_Id"));
                                        invoiceWiseItem.setRouteId(jsonRec.getInt("Route_Id"));
                                        invoiceWiseItem.setItemId(jsonRec.getInt("Item_Id"));
                                        invoiceWiseItem.setItemCode(jsonRec.getString("Item_Code"));
                                        invoiceWiseItem.setItemName(jsonRec.getString("Item_Name"));
                                        // Delivery quantity and amount start equal to the ordered
                                        // values, so by default the whole order counts as
                                        // delivered.
                                        invoiceWiseItem.setOrderQty(jsonRec.getInt("Order_Qty"));
                                        invoiceWiseItem.setDeliveryQty(jsonRec.getInt("Order_Qty"));
                                        invoiceWiseItem.setItemFactor(jsonRec.getInt("Item_Factor"));
                                        invoiceWiseItem.setUnitPrice(jsonRec.getDouble("Unit_Price"));
                                        invoiceWiseItem.setPromotionalDiscount(jsonRec.getDouble("Promotional_Discount"));
                                        invoiceWiseItem.setPromoId(jsonRec.getString("prom_id"));
                                        invoiceWiseItem.setOrderAmount(jsonRec.getDouble("Order_Amt"));
                                        invoiceWiseItem.setDeliveryAmount(jsonRec.getDouble("Order_Amt"));
                                        invoiceWiseItem.setGeoLat(jsonRec.getString("geo_lat"));
                                        invoiceWiseItem.setGeoLon(jsonRec.getString("geo_lon"));
                                        invoiceWiseItem.setItemStockQty(jsonRec.getString("Item_Stock_B_Qty"));

                                        // Each row is checked against the local database through
                                        // OrderDao, with a new DAO created per row.
                                        int itemId = jsonRec.getInt("Item_Id");
                                        //Check Free FOC Or Not
                                        OrderDao orderDao = new OrderDao(context);
                                        boolean isFoc = orderDao.isFoc(itemId);
                                        invoiceWiseItem.setFOC(isFoc);
                                        // A row counts as a free item when its delivery amount is
                                        // exactly 0.
                                        invoiceWiseItem.setFreeItem(invoiceWiseItem.getDeliveryAmount() == 0);
                                        //Get FOC Info
                                        if(!Objects.equals(invoiceWiseItem.getPromoId(), "0")){
                                            int promotionId = Integer.parseInt(invoiceWiseItem.getPromoId());
                                            invoiceWiseItem.setFocInfo(orderDao.getFocInfo(promotionId));
                                        }
                                        dataList.add(invoiceWiseItem);

                                    }

                                    // The swap happens only after every row is built.
                                    items = dataList;
                                    Log.e("items_list", "onResponse: " + new Gson().toJson(items));
                                } catch (JSONException e) {
                                    Log.d("Response Data Status:", e.getLocalizedMessage());
                                }

                            } else {
                                pDialog.dismiss();
                                items = new ArrayList<>();
                                Utils.showToast(getApplicationContext(),"Delivery Invoice Data Not Found !");
                            }
                            // Runs on both the data and the "[]" paths, so the adapter and totals
                            // always reflect the current items after a response.
                            invoiceWiseAdapter.setItems(items);
                            invoiceWiseAdapter.notifyDataSetChanged();
                            prepareTotal();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are logged, pDialog is dismissed and the table is emptied.
                    Log.d("Rs OutletWiseDelivery",error.toString() );
                    pDialog.dismiss();
                    items = new ArrayList<>();
                    invoiceWiseAdapter.setItems(items);
                    invoiceWiseAdapter.notifyDataSetChanged();
                    prepareTotal();
                    Utils.showToast(getApplicationContext(), "Order Details Not Loaded !");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("SR_ID", "" + user.getEmpId());
                    params2.put("country_id", "" + user.getCountryId());
                    params2.put("OutLet_ID", outletId);
                    params2.put("Order_ID", orderId);
                    params2.put("S_Date", binding.edtSelectedDate.getText().toString());
                    Log.e("Rs OrderDetails", params2.toString());
                    return params2;
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("ApiKey", "YOUR_API_KEY");
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
            requestQueue.add(stringRequest);
        } else {
            Utils.showToast(getApplicationContext(), "Internet Not Available !");
        }
    }

    /**
     * Gross amount is the sum of deliveryQty times unitPrice over all items. For example, 3 at
     * 12.5 plus 2 at 40 gives 37.5 + 80 = 117.5. It does not subtract promotionalDiscount or use
     * deliveryAmount, and the payable figure is the gross passed through Utils.convertPayable.
     */
    public void prepareTotal(){
        double grossAmount = 0;
        try {

            for (DeliveryInvoiceWiseItem invoiceWiseItem: items) {

                // unitPrice is turned into text and parsed back to a double before multiplying.
                grossAmount  = grossAmount + (invoiceWiseItem.getDeliveryQty() * Double.parseDouble(invoiceWiseItem.getUnitPrice() + ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvGrossAmount.setText("Gross Amount: " + Utils.getPriceFormat(grossAmount));
        binding.tvPayableAmount.setText("Payable Amount: " + Utils.getPriceFormat(Utils.convertPayable(grossAmount)));
    }

    /**
     * Opens the picker at myCalendar's value, which is the last picked date or else the current
     * date.
     */
    public void DateDialog() {
        new DatePickerDialog(OutletWiseDeliveryActivity.this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * Stores the picked day in myCalendar so the next picker opens on it, writes it to the field
     * in yyyy-MM-dd with Locale.US, and refetches outlets for that date.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String formattedDate  = sdf.format( myCalendar.getTime() );

            binding.edtSelectedDate.setText(formattedDate);
            getOutletInfo();
        }

    };


    /**
     * FOC rows go to the delete/edit choice. Other rows open the quantity dialog with every
     * discount and tax argument at zero, so goto_update computes zero tax for them.
     * Boolean.TRUE.equals treats a null isFOC as false.
     */
    private void checkFOC(DeliveryInvoiceWiseItem item, int position) {
        if (Boolean.TRUE.equals(item.isFOC())) {
            Check_FOC_Edit_Confirm(position, item);
        } else {
            showLogRowData(position, item.getItemId() + "", item.getItemName(), item.getUnitPrice() + "",
                    item.getItemFactor() + "", 0.0F, 0.0F, 0.0F, "0", 0.0F);
        }
    }

    /**
     * Offers three choices for a row: Delete removes it, Edit opens the FOC detail screen, and
     * Cancel only dismisses the dialog.
     */
    public void Check_FOC_Edit_Confirm(int pos, DeliveryInvoiceWiseItem deliveryItem) {


        // One listener serves all three buttons, telling them apart by the button constant passed
        // as which.
        android.content.DialogInterface.OnClickListener o = (dialog, which) -> {

            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    // Positive button clicked
                    delete_row(pos);
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    // Negative button clicked
                    go_foc(pos, deliveryItem);

                    break;
                default:
                    // Neutral/Other button clicked
                    break;
            }
        };
        // Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Header Text
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // The dialog body is built by hand as a header and a message in a vertical layout instead
        // of using the builder's title and message.
        TextView headerText = new TextView(this);
        headerText.setText("Notification!");
        headerText.setGravity(Gravity.CENTER);
        headerText.setCompoundDrawablePadding(20);
        headerText.setTextColor(Color.parseColor("#FFFFFF"));
        headerText.setPadding(10, 10, 10, 10);
        headerText.setBackgroundColor(Color.parseColor("#8ec63f"));
        headerText.setTextSize(18);


        // Body Text
        TextView bodyText = new TextView(this);
        bodyText.setTypeface(Typeface.SERIF);
        bodyText.setText("Do You Want to Delete / Edit This Item ??");
        bodyText.setTextColor(Color.parseColor("#000000"));
        bodyText.setPadding(20, 20, 20, 20);
        bodyText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bodyText.setTextSize(15);

        // Add views to the layout
        linearLayout.addView(headerText);
        linearLayout.addView(bodyText);
        builder.setView(linearLayout);

        // Button labels are HTML so they render bold.
        builder.setPositiveButton(Html.fromHtml("<b>Delete<b>"), o);
        builder.setNegativeButton(Html.fromHtml("<b>Edit<b>"), o);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), o);
        builder.show();


    }

    /**
     * Removes one row from the shared list and notifies the adapter of that single position; pos
     * must be a current index or remove throws.
     */
    public void delete_row(int pos) {
        DeliveryInvoiceWiseItem deleteItem = items.get(pos);
        items.remove(pos);
        invoiceWiseAdapter.notifyItemRemoved(pos);
    }

    /**
     * Opens ItemDetailsFocAddActivity with the row position and the item serialized to JSON by
     * Gson. onResume recomputes totals and rebinds when this screen returns to the front.
     */
    void go_foc(int pos, DeliveryInvoiceWiseItem deliveryItem) {

        Intent intent = new Intent(OutletWiseDeliveryActivity.this, ItemDetailsFocAddActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("item", new Gson().toJson(deliveryItem));
        this.startActivity(intent);
    }

    /**
     * Raw quantity strings from the most recent update, kept in static fields so they remain
     * readable after goto_update returns.
     */
    public static String Update_Item_Qty_pics;
    public static String Update_Item_Qty_ctn;

    /**
     * Static so goto_update can read the inputs of the dialog currently shown; each showLogRowData
     * call replaces all four with new views.
     */
    public static EditText EditTextItem_Qty_Ctn, EditTextItem_Qty_Pcs, EditTextItem_SPD_Amt, EditTextItem_SPD_Per;

    /**
     * Builds the update/delete dialog for one row. Update reads the discount fields, treating
     * empty as "0", and passes them with the remaining arguments to goto_update. Delete removes
     * the row. SPD_percent is only logged and cv_ratio is not read.
     */
    public void showLogRowData(final int pos, final String item_id, String item_name, final String item_price, String item_factor,
                               final float SPD_percent, final float cv_ratio, final float Df_d_percent, final String vat_percent, final float gst_percnt) {

        DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {

                String SPD_df_percnt;
                String SPD_d_percnt;
                switch (which) {
                    case Dialog.BUTTON_POSITIVE:
                        // Positive button clicked
                        Log.e("Item Update2", SPD_percent + "");
                        // The amount and percent fields are mutually exclusive through their
                        // watchers, so at most one of these normally holds a non-zero value.
                        if (!EditTextItem_SPD_Amt.getText().toString().isEmpty()) {
                            SPD_df_percnt = EditTextItem_SPD_Amt.getText().toString();
                        } else {
                            SPD_df_percnt = "0";
                        }
                        if (!EditTextItem_SPD_Per.getText().toString().isEmpty()) {
                            SPD_d_percnt = EditTextItem_SPD_Per.getText().toString();
                        } else {
                            SPD_d_percnt = "0";
                        }
                        Log.e("Rs Item PD_Amt f", SPD_df_percnt + "");
                        Log.e("Rs Item SPD_Per f", SPD_d_percnt + "");
                        goto_update(item_id, item_price, item_factor, Df_d_percent, vat_percent, gst_percnt, SPD_df_percnt, SPD_d_percnt);
                        // After the update is attempted, the soft keyboard's visibility is
                        // toggled.
                        InputMethodManager inputManager = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        break;
                    case Dialog.BUTTON_NEGATIVE:
                        // Negative button clicked
                        delete_row(pos);
                        InputMethodManager inputManager1 = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        break;

                    default:
                        // Neutral/Other button clicked
                        break;
                }
            }
        };
        // Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Header Text
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView headerText = new TextView(this);
        headerText.setText("Notification!");
        headerText.setGravity(Gravity.CENTER);
        headerText.setCompoundDrawablePadding(20);
        headerText.setTextColor(Color.parseColor("#FFFFFF"));
        headerText.setPadding(10, 10, 10, 10);
        headerText.setBackgroundColor(Color.parseColor("#8ec63f"));
        headerText.setTextSize(18);


        // Body Text
        TextView bodyText = new TextView(this);
        bodyText.setTypeface(Typeface.SERIF);
        bodyText.setText("Are You Want to Delete / Update This Item ?");
        bodyText.setTextColor(Color.parseColor("#000000"));
        bodyText.setPadding(20, 20, 20, 20);
        bodyText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bodyText.setTextSize(15);

        TextView ItemCode_Text = new TextView(this);
        ItemCode_Text.setText("Item Code: " + item_id);
        ItemCode_Text.setPadding(10, 10, 10, 10);

        TextView ItemName_Text = new TextView(this);
        ItemName_Text.setText("Item Name: " + item_name);
        ItemName_Text.setPadding(10, 10, 10, 10);

        LinearLayout To_add_lay_cartoon = new LinearLayout(this);
        To_add_lay_cartoon.setOrientation(LinearLayout.HORIZONTAL);
        TextView ItemQty_Ctn_Text = new TextView(this);
        ItemQty_Ctn_Text.setText("Item Qty Ctn: ");
        ItemQty_Ctn_Text.setPadding(10, 10, 5, 10);
        EditTextItem_Qty_Ctn = new EditText(this);
        EditTextItem_Qty_Ctn.setPadding(5, 10, 10, 10);
        EditTextItem_Qty_Ctn.setWidth(200);
        EditTextItem_Qty_Ctn.setText("0");

        // Cartons accept decimals, while pieces and the two discount fields accept whole numbers
        // only.
        EditTextItem_Qty_Ctn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditTextItem_Qty_Ctn.setHint("Type Item in Ctn");
        EditTextItem_Qty_Ctn.setSelection(EditTextItem_Qty_Ctn.getText().length());
        Log.e("Item Update4", SPD_percent + "");

        To_add_lay_cartoon.addView(ItemQty_Ctn_Text);
        To_add_lay_cartoon.addView(EditTextItem_Qty_Ctn);
        LinearLayout To_add_lay_pic = new LinearLayout(this);
        To_add_lay_pic.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout To_add_lay_SPD = new LinearLayout(this);
        To_add_lay_SPD.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout To_add_lay_SPD_ = new LinearLayout(this);
        To_add_lay_SPD_.setOrientation(LinearLayout.HORIZONTAL);


        TextView ItemQty_Pcs_Text = new TextView(this);
        ItemQty_Pcs_Text.setText("Item Qty Pcs: ");
        ItemQty_Pcs_Text.setPadding(10, 10, 5, 10);
        EditTextItem_Qty_Pcs = new EditText(this);
        EditTextItem_Qty_Pcs.setPadding(5, 10, 10, 10);
        EditTextItem_Qty_Pcs.setWidth(200);
        EditTextItem_Qty_Pcs.setText("0");
        // The country's order maximum is used as a character limit, so with a value of 3 the
        // pieces field accepts at most three digits.
        int inputMaxLength = user.appCountry.getOrderMaxQty();
        EditTextItem_Qty_Pcs.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLength)});
        EditTextItem_Qty_Pcs.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextItem_Qty_Pcs.setHint("Type Item in Pcs");

        To_add_lay_pic.addView(ItemQty_Pcs_Text);
        To_add_lay_pic.addView(EditTextItem_Qty_Pcs);


        // Amount
        TextView SPD_amt_set = new TextView(this);
        SPD_amt_set.setText("Discount Amt: ");
        SPD_amt_set.setPadding(10, 10, 5, 10);
        EditTextItem_SPD_Amt = new EditText(this);
        EditTextItem_SPD_Amt.setPadding(5, 10, 10, 10);
        EditTextItem_SPD_Amt.setWidth(200);
        EditTextItem_SPD_Amt.setText("0");

        // The discount amount field uses the same character limit as the quantity.
        int inputMaxLengthAmt = user.appCountry.getOrderMaxQty();
        EditTextItem_SPD_Amt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLengthAmt)});
        EditTextItem_SPD_Amt.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextItem_SPD_Amt.setHint("Discount Amt");

        To_add_lay_SPD.addView(SPD_amt_set);
        To_add_lay_SPD.addView(EditTextItem_SPD_Amt);

        //Percent
        TextView SPD_lay_Text = new TextView(this);
        SPD_lay_Text.setText("Discount Percent: ");
        SPD_lay_Text.setPadding(10, 10, 5, 10);
        EditTextItem_SPD_Per = new EditText(this);
        EditTextItem_SPD_Per.setPadding(5, 10, 10, 10);
        EditTextItem_SPD_Per.setWidth(200);
        EditTextItem_SPD_Per.setText("0");

        // The discount percent field also uses that character limit.
        int inputMaxLengthPercent = user.appCountry.getOrderMaxQty();
        EditTextItem_SPD_Per.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLengthPercent)});
        EditTextItem_SPD_Per.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextItem_SPD_Per.setHint("Discount Percent");

        To_add_lay_SPD_.addView(SPD_lay_Text);
        To_add_lay_SPD_.addView(EditTextItem_SPD_Per);

        // Tapping the carton field resets pieces to 0, and tapping pieces resets cartons, so a
        // quantity is entered in one unit at a time.
        EditTextItem_Qty_Ctn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditTextItem_Qty_Ctn.setCursorVisible(true);
                EditTextItem_Qty_Pcs.setText("0");
            }
        });
        EditTextItem_Qty_Pcs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditTextItem_Qty_Ctn.setText("0");
            }
        });
        // Typing into the amount field clears the percent field. Clearing sets empty text, so the
        // other watcher sees length 0 and does not clear back, which prevents a loop.
        EditTextItem_SPD_Amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    EditTextItem_SPD_Per.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Typing into the percent field clears the amount field, in the same way.
        EditTextItem_SPD_Per.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    EditTextItem_SPD_Amt.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Add views to the layout
        linearLayout.addView(headerText);
        linearLayout.addView(bodyText);
        linearLayout.addView(ItemCode_Text);
        linearLayout.addView(ItemName_Text);
        linearLayout.addView(To_add_lay_pic);
        // The two discount rows are added only for country id 5. Elsewhere the hidden fields keep
        // their initial "0", so goto_update gets "0" for both discounts.
        if (user.getCountryId() == Config.COUNTRY_RFL) {
            linearLayout.addView(To_add_lay_SPD);
            linearLayout.addView(To_add_lay_SPD_);
        }

        builder.setView(linearLayout);

        // Positive is Update, negative is Delete and neutral is Cancel, matching the cases in the
        // listener above.
        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"), o);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), o);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), o);
        builder.show();
    }

    //goto update database

    public void goto_update(String item_id, String item_price, String item_factor, float Df_d_percent, String vat_percent, float gst_percnt, String SPD_df_percnt, String SPD_d_percnt) {


        // Reads the static dialog fields and writes the new quantity, price and tax to the local
        // database; it must run while those fields belong to the dialog currently shown. Empty
        // quantity fields become "0" first so the float parsing below does not fail.
        if (EditTextItem_Qty_Ctn.getText().toString().isEmpty()) {
            EditTextItem_Qty_Ctn.setText("0");
        }
        if (EditTextItem_Qty_Pcs.getText().toString().isEmpty()) {
            EditTextItem_Qty_Pcs.setText("0");
        }

        Update_Item_Qty_ctn = EditTextItem_Qty_Ctn.getText().toString();
        Update_Item_Qty_pics = EditTextItem_Qty_Pcs.getText().toString();
        // Total pieces are cartons times the item factor plus loose pieces: 2 cartons with a
        // factor of 12 plus 5 pieces gives 29.
        Float cFactor = Float.parseFloat(Update_Item_Qty_ctn);
        Float vFactor = Float.parseFloat(Update_Item_Qty_pics);
        Float factor = Float.parseFloat(item_factor);
        float Qty = cFactor * factor + vFactor;
        float Price = Float.parseFloat(item_price);
        float Vat = Float.parseFloat(vat_percent);
        // Line value before discounts: 29 pieces at a price of 10 gives 290.
        float pric_qty = Price * Qty;

        // The gst_percnt and Df_d_percent shares of the line value; both are 0 on the path from
        // checkFOC.
        float pric_qty_vat = pric_qty * gst_percnt / 100;

        float pric_qty_df = pric_qty * Df_d_percent / 100;
        int max_qty = user.appCountry.getOrderMaxQty();
        float discount_percentAmt = user.getSPDP();
        // The cast truncates toward zero, so 2.5 cartons times 12 gives 30.0 and becomes "30",
        // while 0.05 cartons times 12 gives 0.6 and becomes "0".
        String TQty = (int) Qty + "";


        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String TTP = String.format("%.2f", pric_qty_df);
        String STP = String.format("%.2f", pric_qty);
        // Tax is Vat percent of the value less the Df share plus the gst share; with every rate 0
        // this yields "0.0".
        String TAX = Float.toString((pric_qty - pric_qty_df + pric_qty_vat) * Vat / 100);
        // A discount amount is per piece and takes priority over a percent. For example, 2 per
        // piece on 29 pieces gives 58, while 5 percent of 290 gives 14.5.
        float input_SPD_p;
        if (!SPD_df_percnt.equalsIgnoreCase("0")) {
            input_SPD_p = Float.parseFloat(SPD_df_percnt) * Qty;
        } else if (!SPD_d_percnt.equalsIgnoreCase("0")) {
            input_SPD_p = Float.parseFloat(SPD_d_percnt) * pric_qty / 100;
        } else {
            input_SPD_p = 0;
        }
        // The discount as a percent of the line value is compared with user.getSPDP(); 58 on 290
        // is 20 percent and is rejected when the limit is 15. With float division, 0 discount on 0
        // value gives NaN, which never compares greater and passes, while a non-zero discount on 0
        // value gives Infinity and is rejected.
        if (input_SPD_p * 100 / pric_qty > discount_percentAmt) {


            Toast toast = Toast.makeText(getApplicationContext(), "Add Order Fail!!\n" + "Can Not give Discount More than =" + discount_percentAmt + " % ot Total Amt", Toast.LENGTH_LONG);
            toast.show();
        } else if (TQty.length() > max_qty) {
            Toast.makeText(getApplicationContext(), " Can Not Added More Than " + max_qty + " digit Qty !!! ", Toast.LENGTH_LONG).show();
            Utils.showToast(this, " Can Not Added More Than ");
        } else {
            // A quantity that truncates to zero opens the explanation dialog, so deleting is the
            // only way to remove an item.
            if (TQty.equalsIgnoreCase("0") || TQty.equalsIgnoreCase("0.0")) {
                Update_Item_Qty_Edit_Dialog();
            } else {
                String input_SPD = String.format("%.2f", input_SPD_p);
                // Only the local database row keyed by item_id is written. A return value above
                // zero counts as success, and the items list and table are not changed here.
                if (db.Uae_Update_Item_Qty_SPD_And_Price(item_id, TQty, STP, TAX, input_SPD) > 0) {
                    Utils.showToast(this, "Updated Successful!");
                } else {
                    Utils.showToast(this, "Not Updated");
                }
            }
        }
    }

    /**
     * Informational dialog with a single OK button whose listener does nothing; clicking it simply
     * dismisses the dialog.
     */
    public void Update_Item_Qty_Edit_Dialog() {
        android.content.DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
            }
        };
        // Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Header Text
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView headerText = new TextView(this);
        headerText.setText("Item Update Alart!");
        headerText.setGravity(Gravity.CENTER);
        headerText.setCompoundDrawablePadding(20);
        headerText.setTextColor(Color.parseColor("#FFFFFF"));
        headerText.setPadding(10, 10, 10, 10);
        headerText.setBackgroundColor(Color.parseColor("#f26522"));
        headerText.setTextSize(18);


        // Body Text
        TextView bodyText = new TextView(this);
        bodyText.setTypeface(Typeface.SERIF);
        bodyText.setText("You Can't use 0 Ctn or 0 pcs Qty For Update!\nIf No Need this Item ,Use Delete");
        bodyText.setTextColor(Color.parseColor("#000000"));
        bodyText.setPadding(20, 20, 20, 20);
        bodyText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bodyText.setTextSize(15);

        // Add views to the layout
        linearLayout.addView(headerText);
        linearLayout.addView(bodyText);

        builder.setView(linearLayout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), o);
        builder.show();
    }

    /**
     * Serializes every loaded item and posts them in one request. The button is disabled first and
     * re-enabled by a success or failure response, when nothing is sent, or by the getOutletInfo
     * that a successful submit triggers.
     */
    public void sendDataFromServer() {

        binding.btnDelivery.setEnabled(false);
        JSONArray jsonArray = new JSONArray();
        if (!items.isEmpty()) {
            for (DeliveryInvoiceWiseItem invoiceWiseItem : items) {

                // Every value is sent as a string. invoiceId carries the order id and freeItemId
                // carries the promo id.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("outletId", invoiceWiseItem.getOutletId());
                hashMap.put("invoiceId", invoiceWiseItem.getOrderId());
                hashMap.put("groupId", invoiceWiseItem.getGroupId() + "");
                hashMap.put("dealerId", invoiceWiseItem.getDealerId() + "");
                hashMap.put("routeId", invoiceWiseItem.getRouteId() + "");
                hashMap.put("itemId", invoiceWiseItem.getItemId() + "");
                hashMap.put("itemCode", invoiceWiseItem.getItemCode() + "");
                hashMap.put("itemName", invoiceWiseItem.getItemName() + "");
                hashMap.put("orderQty", invoiceWiseItem.getOrderQty() + "");
                hashMap.put("deliveryQty", invoiceWiseItem.getDeliveryQty() + "");
                hashMap.put("itemFactor", invoiceWiseItem.getItemFactor() + "");
                hashMap.put("unitPrice", invoiceWiseItem.getUnitPrice() + "");
                hashMap.put("freeItemId", invoiceWiseItem.getPromoId() + "");
                hashMap.put("promotionalDiscount", invoiceWiseItem.getPromotionalDiscount() + "");
                hashMap.put("orderAmount", invoiceWiseItem.getOrderAmount() + "");
                hashMap.put("deliveryAmount", invoiceWiseItem.getDeliveryAmount() + "");
                hashMap.put("geoLat", invoiceWiseItem.getGeoLat());
                hashMap.put("geoLon", invoiceWiseItem.getGeoLon());
                hashMap.put("itemStockQty", invoiceWiseItem.getItemStockQty());

                // One JSON object per item, in list order.
                jsonArray.put(new JSONObject(hashMap));
            }

            if (user.isConnectedToInternet()) {

                // Shown only once the array is built and the device is online.
                DialogManager.showProgressDialog(context);
                String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/SubmitInvoiceWiseDelivery";
                RequestQueue requestQueue = getRequestQueue();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Rs Ulr_Check_pas res ", response);

                                try {
                                    // The response must be a JSON object with an int success and a
                                    // string message, or the catch only logs and the progress
                                    // dialog stays up.
                                    JSONObject jsonObject = new JSONObject(response);
                                    int success = jsonObject.getInt("success");
                                    String message = jsonObject.getString("message");

                                    DialogManager.hideProgressDialog();
                                    // On success, both dropdown texts and the shared items list
                                    // are cleared in place, so the adapter, which holds the same
                                    // list, shows nothing, and the outlets are then reloaded for
                                    // the same date.
                                    if (success == 1) {

                                        binding.spOutletName.autoComTv.setText("");
                                        binding.spOrderId.autoComTv.setText("");
                                        items.clear();
                                        getOutletInfo();
                                        Utils.showToast(getApplicationContext(), message);
                                        invoiceWiseAdapter.notifyDataSetChanged();
                                        binding.btnDelivery.setEnabled(true);

                                    } else if (success == 0) {
                                        binding.btnDelivery.setEnabled(true);
                                        Utils.showToast(getApplicationContext(), message);
                                        invoiceWiseAdapter.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    Log.d("Response Data Status:", e.getLocalizedMessage());
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("login_error", error.toString());
                        DialogManager.hideProgressDialog();
                        binding.btnDelivery.setEnabled(true);
                        Utils.showToast(getApplicationContext(), "Delivery Not Submitted !");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("invoice_wise_delivery", jsonArray.toString());
                        params.put("SR_ID", "" + user.getEmpId());
                        params.put("country_id", "" + user.getCountryId());
                        params.put("order_date", binding.edtSelectedDate.getText().toString());
                        params.put("delivery_date", deliveryDate);

                        Log.e("Rs params  ", params.toString());
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("ApiKey", "YOUR_API_KEY");
                        return headers;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1,
                        1.0f));
                requestQueue.add(stringRequest);
            } else {
                binding.btnDelivery.setEnabled(true);
                Utils.showToast(getApplicationContext(), "Internet Not Available !");
            }
        } else {
            binding.btnDelivery.setEnabled(true);
            Utils.showToast(getApplicationContext(), "There is no data in your list !");
        }
    }

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        prepareTotal();
        invoiceWiseAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Works out a free-of-charge offer for one row from its FOC rule and shows it in a dialog
     * titled with the item name. A getMaxBuyQtn of 0 makes the integer modulo throw
     * ArithmeticException.
     */
    public void dialogAskForFOC(DeliveryInvoiceWiseItem deliveryItem, Context context){
        Log.e("dialogAskForFOC", "dialogAskForFOC: "+new Gson().toJson(deliveryItem) );
        int deliveryQuantity = deliveryItem.getDeliveryQty();
        int buyQtyCtn = deliveryItem.getFocInfo().getMaxBuyQtn();
        int focRule = deliveryItem.getFocInfo().getMinBuyQtn();
        int freeQtyCtn = deliveryItem.getFocInfo().getFreeItemQtn();
        double unitPrice = deliveryItem.getUnitPrice();
        double freePrice = deliveryItem.getFocInfo().getFreeItemPrice();

        int mod = deliveryQuantity%buyQtyCtn;
        // Only the remainder of the delivered quantity counts toward the offer. With maxBuyQtn 10,
        // freeItemQtn 2, a delivery of 27 and a unit price of 12: mod is 7, the free share is 2/10
        // times 7 = 1.4, and the spread price is 120/12 = 10.
        double freeQtyNow = (freeQtyCtn/(double)buyQtyCtn)*mod;
        // price per piece once the free quantity is spread over the bought quantity
        double unitPriceNow = (buyQtyCtn * unitPrice)/(float)(buyQtyCtn + freeQtyCtn);

        Utils.log("MOD: "+unitPriceNow+":"+freePrice+":"+freeQtyNow);

        int freePriceNow = 0;
        double discountNow = 0;
        // The free share is priced only when the remainder reaches getMinBuyQtn. In the example, a
        // minimum of 5 gives 1.4 times 10 = 14.
        if(mod >= focRule){
            discountNow = freeQtyNow * unitPriceNow;
        }
        // The row's promotional discount is added whether or not the threshold was met, so 14 plus
        // a promotion of 3 gives 17.
        discountNow += deliveryItem.getPromotionalDiscount();

        Log.e("DISCOUNT_ERROR", "dialogAskForFOC: "+discountNow);
        // The dialog cannot be cancelled by tapping outside, so the user must press Free, Flat
        // Rate or No.
        DialogManager.build(context)
                .setTitle(deliveryItem.getItemName())
                .setContent(
                        "Free item : "+freePriceNow+" pcs "+"and "+
                                "discount : "+Utils.getPriceFormat(discountNow)+"\n"+
                                "Or\n"+
                                "Total discount :"+Utils.getPriceFormat(freePriceNow*unitPriceNow + discountNow))
                .setPositiveTitle("Free")
                .setNeutralTitle("Flat Rate")
                .setNegativeTitle("No")
                .setCancelable(false)
                .show(dialogCode -> {});
    }
}
