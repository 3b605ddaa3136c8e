/*
 * Collects the details of one damaged product for a GRV line: damage reason, damage type, expiry
 * date, unit price and carton and piece quantities, then validates them and adds the line to the
 * activity-wide GrvOrderUaeViewModel. The product arrives as JSON in the "data" argument. init
 * fills the form, wires the listeners, builds the reason and type dropdowns and at once posts an
 * order-history request. A non-empty history fills the invoice dropdown and switches to
 * with-VAT-reference mode; an empty one switches to without-reference mode. Add runs the price
 * checks, then validateQty, then addQty, which builds the line and leaves the screen after a
 * dialog.
 */
package com.norlavex.spro.vanSales.view.vanGrv;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.databinding.DamageDetailsUaeBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModuleUAE.model.ItemOrderHistory;
import com.norlavex.spro.vanSales.viewmodel.GrvOrderUaeViewModel;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;
import com.velsator.core.promoRecal.model.Product;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both view models come from requireActivity(), so the selected outlet and the collected GRV lines
 * belong to the host activity and outlive this fragment.
 */
public class DamageDetailsUaeFragment extends Fragment {
    private Context context;
    private DamageDetailsUaeBinding binding;
    private OrderVanSalesViewModel viewModel;
    private DBHandler db;
    private User user;
    /**
     * Parsed from the "data" argument. Only its product and whether it already carries a GrvOrder
     * are read here; addQty builds a separate local GrvOrderProduct instead of changing this one.
     */
    private GrvOrderProduct grvOrderProduct;
    /**
     * Product being returned; it supplies code, name, GRV price, item factor and tax rates. init
     * reads it without a null check, so the "data" argument has to be present.
     */
    private Product item;
    /**
     * Collects the selections across listeners: the dropdowns set the reason and type ids, and
     * addQty sets quantities, total price and expiry date. The Add button checks that both ids are
     * above zero before anything else.
     */
    private GrvOrder grvOrder;
    /**
     * true means without VAT reference, where quantity is capped only by the country maximum;
     * false means the quantity is also capped by the selected invoice's order quantity. It starts
     * false, matching the with-reference layout init shows first.
     */
    private boolean directGrvStatus;
    private GrvOrderUaeViewModel grvOrderUaeViewModel;
    /**
     * Keeps the last picked date so that reopening the picker starts there; until a date is picked
     * it holds the current time.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private final ArrayList<String> damageType = new ArrayList<>();
    /**
     * Parallel to damageReasonId: the reason shown at dropdown position i has its id at position i
     * of that list, so both must come back from the database in the same order and length.
     */
    private ArrayList<String> damageReason = new ArrayList<>();
    private ArrayList<String> damageReasonId = new ArrayList<>();
    /**
     * Parallel to orderHistoryList: the invoice code at position i belongs to history row i. Both
     * lists are cleared at the start of every history request.
     */
    private final ArrayList<String> orderInvoiceCodeList = new ArrayList<>();
    private final List<ItemOrderHistory> orderHistoryList = new ArrayList<>();
    /**
     * Copy of the selected invoice row. It is attached to the added line, and addQty may scale its
     * discount ratio down.
     */
    private ItemOrderHistory itemOrderHistory;
    /**
     * A new dialog is created for each history request and dismissed once the response JSON has
     * parsed, or when the request or parse fails.
     */
    ProgressDialog pDialog;
    private RequestQueue requestQueue;
    /**
     * Writes the picked date into myCalendar and shows it in the expiry field as yyyy-MM-dd.
     * Locale.US keeps the digits in ASCII whatever the device locale is.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, the same as Calendar.MONTH, so monthOfYear is
            // stored without adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String value = sdf.format(myCalendar.getTime());
            binding.edtExpireDate.setText(value);
        }

    };
    /**
     * Position of the selected invoice in orderHistoryList, which validateQty reads for the
     * quantity cap. prepareInvoiceCodeSpinner sets it to 0 when it preselects row 0, and a click
     * on a row sets it to that row.
     */
    private int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before init runs, because init writes into its views straight
        // away.
        binding = DamageDetailsUaeBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Order matters here: the product must be parsed before the fields are filled, and both view
     * models must be obtained before getOrderHistory reads the selected outlet.
     */
    private void init() {
        if (getActivity()!=null){
            getActivity().setTitle("Damage Product Details");
        }
        context = getContext();
        db = DBHandler.open(context);
        user = new User(context);
        grvOrder = new GrvOrder();
        itemOrderHistory = new ItemOrderHistory();
        viewModel = new ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel.class);
        grvOrderUaeViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String grvOrderProductObj = bundle.getString("data");
            grvOrderProduct = new Gson().fromJson(grvOrderProductObj, GrvOrderProduct.class);
            item = grvOrderProduct.getProduct();
        }
        binding.spnDamageReason.getRoot().setHint("Damage Reason");
        binding.spnDamageType.getRoot().setHint("Damage Type");
        binding.spnInvoiceList.getRoot().setHint("Invoice History List");
        binding.txtItemCode.setText(item.getSkuCode());
        binding.txtItemName.setText(item.getName());
        // Unit price is editable only when the user's GRV rate-change flag equals 1. The tag keeps
        // the reference price, and the Add button rejects any typed price above it.
        binding.edtItemUnitPrice.setEnabled(user.isGrvRateChangeEnabled() == 1);
        binding.edtItemUnitPrice.setClickable(user.isGrvRateChangeEnabled() == 1);
        binding.edtItemUnitPrice.setText(item.getGrvPrice() + "");
        binding.edtItemUnitPrice.setTag(item.getGrvPrice() + "");
        binding.txtItemCategory.setText(item.getCategory());
        binding.txtItemFactor.setText("" + item.getItemFactor());
        // The screen starts in the with-reference layout; the getOrderHistory call at the end of
        // init settles the final mode.
        binding.layInvoiceSpinner.setVisibility(View.VISIBLE);
        binding.btnLoadHistory.setVisibility(View.VISIBLE);
        binding.btnItemAdd.setVisibility(View.VISIBLE);

        try {
            Date c = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(c);
            // The expiry date defaults to today in the same yyyy-MM-dd format the picker writes.
            String endDate = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.US).format(cal.getTime());
            binding.edtExpireDate.setText(endDate);
            binding.edtExpireDate.setOnClickListener(view ->DateDialog());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        binding.btnItemAdd.setOnClickListener(view -> {
            // Checks run in this order: reason id, type id, non-zero price, price not above the
            // reference tag, and then the quantity rules in validateQty. Only when all of them
            // pass does addQty build the line.
            if (grvOrder.getDamageReasonId() > 0) {
                if (grvOrder.getDamageTypeId() > 0) {
                    String price = binding.edtItemUnitPrice.getText().toString();
                    double unitPrice;
                    try {
                        unitPrice = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        Utils.showToast(context, "Please Enter Unit Price !!");
                        return;
                    }

                    if (unitPrice == 0) {
                        DialogManager.build(requireActivity())
                                .setTitle("Failed!!")
                                .setContent(item.getSkuCode() + "-" + item.getName() + " item price is 0. So you can not submit the GRV. Please contact with the concern to update the price list!!")
                                .setPositiveTitle("Ok")
                                .setHeaderColor(Color.parseColor("#FF0000"))
                                .setCancelable(false)
                                .show(dialog -> {});
                    }else {
                        // The tag holds the reference price, either the item's GRV price or the
                        // selected invoice's rate. For example, with a tag of 12.5, typing 13
                        // shows the toast and typing 12 goes on to validateQty.
                        double prevPrice = Double.parseDouble(binding.edtItemUnitPrice.getTag().toString());
                        if (unitPrice > prevPrice) {
                            Toast.makeText(context, "You can not add unit price more than " + prevPrice, Toast.LENGTH_SHORT).show();
                        } else {
                            validateQty();
                        }
                    }
                } else {
                    Utils.showToast(context, "Please Select Damage Type !!");
                }
            } else {
                Utils.showToast(context, "Please Select Damage Reason !!");
            }
        });
        // Choosing the with-reference button hides Add and reloads the history, and
        // prepareInvoiceCodeSpinner shows Add again once there are invoices. The other button puts
        // the item's own GRV price back into both text and tag, because an invoice rate may have
        // replaced it.
        binding.radioVat.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton rb = radioGroup.findViewById(i);
            // The mode is chosen by comparing the button's label text, so a change to that label
            // in the layout changes which branch runs.
            if (rb.getText().equals("With Vat Reference")) {
                //with vat reference
                directGrvStatus = false;
                binding.layInvoiceSpinner.setVisibility(View.VISIBLE);
                binding.btnLoadHistory.setVisibility(View.VISIBLE);
                binding.btnItemAdd.setVisibility(View.GONE);
                getOrderHistory();

            } else {    //without vat reference
                directGrvStatus = true;
                binding.layInvoiceSpinner.setVisibility(View.GONE);
                binding.btnLoadHistory.setVisibility(View.GONE);
                grvOrder.setVatReference(false);
                binding.btnItemAdd.setVisibility(View.VISIBLE);
                binding.edtItemUnitPrice.setText(item.getGrvPrice() + "");
                binding.edtItemUnitPrice.setTag(item.getGrvPrice() + "");

            }
        });

        binding.btnLoadHistory.setOnClickListener(view -> getOrderHistory());
        prepareDamageReasonSpinner();
        prepareDamageTypeSpinner();
        getOrderHistory();
    }

    public void DateDialog()
    {

        // Opens the picker at the date held in myCalendar; the shared date listener handles the
        // result.
        new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }
    /**
     * Total pieces are cartons times the item factor plus loose pieces; for example, factor 24
     * with 2 cartons and 5 pieces gives 48 + 5 = 53. With a reference, the total must not exceed
     * the selected invoice's order quantity and then the country maximum from getOrderMaxQty;
     * without one, only the maximum applies.
     */
    public void validateQty() {
        if (!directGrvStatus && orderHistoryList.isEmpty()) {
            Utils.showToast(context, "Invoice History Not Loaded !!");
            return;
        }
        String carton = Utils.getText(binding.edtItemCartonQuantity);
        String pcs = Utils.getText(binding.edtItemPcsQuantity);
        int p = 0;
        if (!Utils.getText(binding.edtItemCartonQuantity).isEmpty()) {
            p = Integer.valueOf(Utils.getText(binding.edtItemCartonQuantity));
        }
        int pc = 0;
        if (!Utils.getText(binding.edtItemPcsQuantity).isEmpty()) {
            pc = Integer.valueOf(Utils.getText(binding.edtItemPcsQuantity));
        }
        int pb = p * item.getItemFactor();
        double total_qty = pb + pc;
        int totalQty =  user.appCountry.getOrderMaxQty();

        // The carton branch is taken whenever the carton field has text, so a carton value of "0"
        // is rejected even if pieces were also typed.
        if (!carton.equals(null) && !carton.isEmpty()) {

            if (carton.equals("0")) {
                binding.edtItemCartonQuantity.setError(" Need Carton Qty");
                binding.edtItemPcsQuantity.setError(null);
            } else {
                binding.edtItemPcsQuantity.setError(null);
                binding.edtItemCartonQuantity.setError(null);
                if (!directGrvStatus) { // with vat reference
                    // Compares against the order quantity of the history row at index, which is
                    // the invoice currently selected in the dropdown.
                    if (total_qty > Float.parseFloat(String.valueOf(orderHistoryList.get(index).getOrderQty()))) {
                        Utils.showToast(context, "Can Not Type Item Qty More than IFFFF :" + orderHistoryList.get(index).getOrderQty() + " Pcs \nUnder This  Reference");
                    } else {
                        if (total_qty > totalQty) {
                            double total_carton = totalQty / item.getItemFactor();
                            Utils.showToast(context, "Can Not Added More Than " + totalQty + " Qty / " + total_carton + " Pcs !!!");
                        } else {
                            binding.edtItemUnitPrice.setError(null);
                            addQty();
                        }
                    }
                } else {
                    if (total_qty > totalQty) {
                        double total_carton = totalQty / item.getItemFactor();
                        Utils.showToast(context, "Can Not Added More Than " + totalQty + " Qty / " + total_carton + " Pcs !!!");
                    } else {
                        binding.edtItemUnitPrice.setError(null);
                        addQty();
                    }
                }
            }

        } else if (!pcs.equals(null) && !pcs.isEmpty()) {
            if (pcs.equals("0")) {
                binding.edtItemPcsQuantity.setError(" Need Carton Pcs");
                binding.edtItemCartonQuantity.setError(null);
            } else {
                binding.edtItemPcsQuantity.setError(null);
                binding.edtItemCartonQuantity.setError(null);
                if (!directGrvStatus) {   //with vat reference
                    if (total_qty > Float.parseFloat(String.valueOf(orderHistoryList.get(index).getOrderQty()))) {
                        Utils.showToast(context, "Can Not Type Item Qty More than :" + orderHistoryList.get(index).getOrderQty() + " Pcs \nUnder This  Reference");
                    } else {
                        if (total_qty > totalQty) {
                            Utils.showToast(context, "Can Not Added More Than " + totalQty + " Qty !");
                        } else {
                            binding.edtItemUnitPrice.setError(null);
                            addQty();
                        }
                    }
                } else {
                    // No cartons were entered, so the pieces value equals total_qty and is
                    // compared with the country maximum directly.
                    float maxQty = Float.parseFloat(pcs);
                    if (maxQty > totalQty) {
                        Utils.showToast(context, "Can Not Added More Than " + totalQty + " Qty !");
                    } else {
                        binding.edtItemUnitPrice.setError(null);
                        addQty();
                    }
                }
            }
        } else {

            // Neither quantity was typed, so all three fields are flagged and nothing is added.
            binding.edtNote.setError("Need Damage Note");
            binding.edtItemCartonQuantity.setError(" Need Carton Qty");
            binding.edtItemPcsQuantity.setError(" Need Carton Pcs");

            Utils.showToast(context, "Carton Qty Or Pcs Qty Empty!");
        }
    }

    /**
     * Fills a fixed list with a placeholder row at position 0. Picking a row sets the type id on
     * grvOrder; the placeholder shown on open sets nothing until a row is clicked.
     */
    public void prepareDamageTypeSpinner() {
        damageType.add("Select Damage Type");
        damageType.add("No-Sellable");
        damageType.add("Sellable");

        if (!damageType.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageType);
            binding.spnDamageType.autoComTv.setAdapter(adapter);
            binding.spnDamageType.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                // 1 = non-sellable, 2 = sellable; the prompt leaves it unset
                if (damageType.get(position).equals("No-Sellable"))
                    grvOrder.setDamageTypeId(1);
                else if (damageType.get(position).equals("Sellable"))
                    grvOrder.setDamageTypeId(2);
                else
                    grvOrder.setDamageTypeId(0);
            });
            // The false argument shows the placeholder without filtering the dropdown and without
            // firing the item-click listener.
            binding.spnDamageType.autoComTv.setText(damageType.get(0), false);
        }

    }

    /**
     * Replaces both lists with fresh lists from the database; the clear calls act on the old lists
     * before they are reassigned. A click maps the position to its id through the parallel id
     * list.
     */
    public void prepareDamageReasonSpinner() {

        damageReasonId.clear();
        damageReason.clear();
        damageReasonId = db.Get_Damage_Reason_ID_List();
        damageReason = db.Get_Damage_Reason_List();

        if (!damageReason.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageReason);
            binding.spnDamageReason.autoComTv.setAdapter(adapter);
            binding.spnDamageReason.autoComTv.setOnItemClickListener(((parent, view, position, id) -> grvOrder.setDamageReasonId(Integer.parseInt(damageReasonId.get(position)))));
            if (grvOrderProduct.getGrvOrder() != null) {
                binding.spnDamageReason.autoComTv.setText("" + grvOrder.getDamageReasonId(), false);
            }
            // The first reason is only displayed. grvOrder's reason id is set only by an explicit
            // click, so the reason check on Add still applies.
            binding.spnDamageReason.autoComTv.setText(damageReason.get(0), false);
        }
    }

    /**
     * Posts the employee, outlet, item, company and country ids as form fields to the item
     * order-history endpoint. The reply is read as GRV_Refer_Data.data, an array whose elements
     * each become an ItemOrderHistory with code, id, quantity, rate, tax percents and discount
     * ratio.
     */
    public void getOrderHistory() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Request Order_History....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        orderInvoiceCodeList.clear();
        orderHistoryList.clear();

        // One Volley queue is created on the first call and reused.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        StringRequest postrequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetItemOrderHistory",
                response -> {
                    try {
                        Log.e("DAMAGE", "getOrderHistory: response: "+response );
                        JSONObject jsonResp = new JSONObject(response).getJSONObject("GRV_Refer_Data");
                        JSONArray obj = jsonResp.getJSONArray("data");
                        pDialog.dismiss();
                        orderInvoiceCodeList.clear();
                        orderHistoryList.clear();
                        // Non-empty history forces with-reference mode and marks grvOrder as
                        // VAT-referenced. Empty history checks the without button, whose listener
                        // switches to direct mode and restores the item price.
                        if (obj.length() > 0) {
                            for (int i = 0; i < obj.length(); i++) {
                                ItemOrderHistory orderHistory = new ItemOrderHistory();
                                JSONObject toDoData = obj.getJSONObject(i);
                                orderHistory.setOrderCode(toDoData.getString("ORDER_Code"));
                                orderHistory.setOrderId(toDoData.getString("ORDER_Id"));
                                orderHistory.setOrderQty(toDoData.getInt("Product_order_qty"));
                                orderHistory.setPrice(toDoData.getDouble("Rate"));
                                orderHistory.setGstPercent(toDoData.getDouble("Gst_percent"));
                                orderHistory.setVatPercent(toDoData.getDouble("vat_percent"));
                                orderHistory.setDiscountRatio(toDoData.getDouble("discount_ratio"));
                                orderHistoryList.add(orderHistory);
                                orderInvoiceCodeList.add(orderHistory.getOrderCode());
                                // Runs after every parsed row; each run preselects row 0, so when
                                // the loop ends the dropdown lists every invoice with the first
                                // one selected.
                                prepareInvoiceCodeSpinner();
                            }
                            directGrvStatus = false;
                            binding.with.setChecked(true);
                            grvOrder.setVatReference(true);
                        } else {
                            binding.with.setChecked(false);
                            binding.btnItemAdd.setVisibility(View.VISIBLE);
                            binding.without.setChecked(true);
                        }
                    } catch (JSONException e) {
                        Log.d("Response Damage_Reason:", e.getLocalizedMessage());
                        pDialog.dismiss();
                        Utils.showToast(context, "Order History Could Not Be Loaded !!");
                    }
                },
                error -> {
                    Log.d("Damage_Reason_error", error.toString());
                    pDialog.dismiss();
                    Utils.showToast(context, "Order History Could Not Be Loaded !!");
                }) {
            // getSelectedOutlet() is dereferenced here, so an outlet must already be selected in
            // the activity's OrderVanSalesViewModel.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", user.getEmpId() + "");
                params.put("site_id", viewModel.getSelectedOutlet().getId() + "");
                params.put("item_id", item.getId() + "");
                params.put("ou_id", user.getCompanyId() + "");
                params.put("country_id", user.getCountryId() + "");

                Log.e("Rs params", params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // The first attempt waits 35000 ms. DefaultRetryPolicy allows one retry and grows the
        // timeout by its multiplier, so the retry waits 35000 + 35000 × 1.0 = 70000 ms.
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        postrequest.setRetryPolicy(policy);
        requestQueue.add(postrequest);

    }

    /**
     * Clicking row i copies history row i into itemOrderHistory, makes its rate both the displayed
     * price and the reference tag, and stores i in index for validateQty. Row 0 is preselected the
     * same way, with index reset to 0.
     */
    public void prepareInvoiceCodeSpinner() {
        if (!orderInvoiceCodeList.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, orderInvoiceCodeList);
            binding.spnInvoiceList.autoComTv.setAdapter(adapter);
            binding.spnInvoiceList.autoComTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!orderInvoiceCodeList.isEmpty()){
                        itemOrderHistory.setOrderId(orderHistoryList.get(position).getOrderId());
                        itemOrderHistory.setOrderCode(orderHistoryList.get(position).getOrderCode());
                        itemOrderHistory.setOrderQty(orderHistoryList.get(position).getOrderQty());
                        itemOrderHistory.setDiscountRatio(orderHistoryList.get(position).getDiscountRatio());
                        itemOrderHistory.setVatPercent(orderHistoryList.get(position).getVatPercent());
                        itemOrderHistory.setGstPercent(orderHistoryList.get(position).getGstPercent());
                        itemOrderHistory.setPrice(orderHistoryList.get(position).getPrice());

                        binding.edtItemUnitPrice.setText(orderHistoryList.get(position).getPrice() + "");
                        binding.edtItemUnitPrice.setTag(orderHistoryList.get(position).getPrice() + "");
                        index = position;
                    }
                }
            });
            if (orderInvoiceCodeList.size() > 0) {
                binding.spnInvoiceList.autoComTv.setText(orderInvoiceCodeList.get(0), false);
                index = 0;
                itemOrderHistory.setOrderId(orderHistoryList.get(0).getOrderId());
                itemOrderHistory.setOrderCode(orderHistoryList.get(0).getOrderCode());
                itemOrderHistory.setOrderQty(orderHistoryList.get(0).getOrderQty());
                itemOrderHistory.setDiscountRatio(orderHistoryList.get(0).getDiscountRatio());
                itemOrderHistory.setVatPercent(orderHistoryList.get(0).getVatPercent());
                itemOrderHistory.setGstPercent(orderHistoryList.get(0).getGstPercent());
                itemOrderHistory.setPrice(orderHistoryList.get(0).getPrice());

                binding.edtItemUnitPrice.setText(orderHistoryList.get(0).getPrice() + "");
                binding.edtItemUnitPrice.setTag(orderHistoryList.get(0).getPrice() + "");
            }

            // Add is shown only once there is at least one invoice to reference.
            binding.btnItemAdd.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Parses both quantity fields, treating empty as 0, folds surplus pieces into cartons, builds
     * a Product carrying the chosen price and tax rates, and wraps it with grvOrder and
     * itemOrderHistory into a new GrvOrderProduct for the view model.
     */
    public void addQty() {
        int ctn = 0;
        int pc = 0;
        boolean carton = Utils.getText(binding.edtItemCartonQuantity).isEmpty();
        if (carton)
            ctn = 0;
        else
            ctn = Integer.valueOf(Utils.getText(binding.edtItemCartonQuantity));

        boolean pcs = Utils.getText(binding.edtItemPcsQuantity).isEmpty();
        if (pcs)
            pc = 0;
        else
            pc = Integer.valueOf(Utils.getText(binding.edtItemPcsQuantity));

        String unitPrice = Utils.getText(binding.edtItemUnitPrice);

        // Convert surplus pieces into full cartons
        if (pc >= item.getItemFactor()) {
            // With factor 24 and 53 pieces: 53 / 24 = 2 extra cartons and 53 % 24 = 5 pieces
            // remain, so 2 typed cartons become 4 cartons and 5 pieces.
            int number = pc / item.getItemFactor();
            ctn += number;
            pc = pc % item.getItemFactor();
        }
        double price = Double.parseDouble(unitPrice);
        // Continuing the example: 4 × 24 + 5 = 101 pieces, and at a price of 1.5 the total is 101
        // × 1.5 = 151.5.
        double qty = (ctn * item.getItemFactor()) + pc;
        double total_price = (qty) * (price);

        grvOrder.setQuantity((int) qty);
        grvOrder.setCtn(ctn);
        grvOrder.setPcs(pc);

        try {

            Product product = new Product();

            product.setId(this.item.getId());
            product.setSkuCode(this.item.getSkuCode());
            product.setName(this.item.getName());
            product.setCategory(this.item.getCategory());
            product.setPrice(this.item.getPrice());
            product.setGrvPrice(price);
            // With a reference, the tax rates come from the chosen invoice. Without one, the
            // user's flag decides: 0 zeroes both rates, and any other value uses the item's own
            // rates.
            if (binding.with.isChecked()) {
                product.setGstPercent(itemOrderHistory.getGstPercent());
                product.setVatPercent(itemOrderHistory.getVatPercent());
            } else {
                if (user.isVatExciseCalWithoutVatRef() == 0) {
                    product.setGstPercent(0);
                    product.setVatPercent(0);
                }
                else {
                    product.setGstPercent(this.item.getGstPercent());
                    product.setVatPercent(this.item.getVatPercent());
                }
            }
            product.setItemFactor(this.item.getItemFactor());
            product.setRetailUnit(this.item.getRetailUnit());

            grvOrder.setProductId(product.getId());
            grvOrder.setQuantity(grvOrder.getQuantity());
            grvOrder.setTotalPrice(total_price);
            grvOrder.setTagId(grvOrder.getId());
            grvOrder.setDamageTypeId(grvOrder.getDamageTypeId()); //1 for NON-sellable
            grvOrder.setDamageReasonId(grvOrder.getDamageReasonId());
            grvOrder.setExpDate(Utils.getText(binding.edtExpireDate));
            GrvOrderProduct grvOrderProduct = new GrvOrderProduct();
            grvOrderProduct.setPicked(true);
            grvOrderProduct.setProduct(product);
            grvOrderProduct.setGrvOrder(grvOrder);
            double newUnitPrice = Double.parseDouble(binding.edtItemUnitPrice.getText().toString());
            double oldPrice = Double.parseDouble(binding.edtItemUnitPrice.getTag().toString());
            // Scale the discount ratio down in proportion to a reduced unit price
            if (newUnitPrice<oldPrice){
                // For example, with an old price of 10, a new price of 8 and a ratio of 0.05, the
                // ratio becomes 0.05 × 8 / 10 = 0.04. A ratio of 0 is left unchanged.
                double oldDiscountRatio = itemOrderHistory.getDiscountRatio();
                if (oldDiscountRatio>0)
                    itemOrderHistory.setDiscountRatio(oldDiscountRatio*newUnitPrice/oldPrice);
            }
            grvOrderProduct.setItemOrderHistory(itemOrderHistory);
            // The view model decides what counts as a duplicate. Both outcomes show a dialog, and
            // both dialogs leave this screen when dismissed.
            if (!grvOrderUaeViewModel.isAlreadyAdded(grvOrderProduct)) {
                grvOrderUaeViewModel.addItem(grvOrderProduct);
                showDialog();
            } else {
                showDuplicateDialog();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing this dialog pops the navigation back stack, returning to the previous screen
     * after a successful add.
     */
    void showDialog() {
        DialogManager.build(context)
                .setTitle("Information")
                .setPositiveTitle("Ok")
                .setContent("Item added successfully")
                    .show(dialog-> Navigation.findNavController(binding.getRoot()).popBackStack());

    }

    /**
     * Also pops the back stack, so a duplicate add leaves the screen without changing the
     * collected lines.
     */
    void showDuplicateDialog() {
        DialogManager.build(context)
            .setTitle("Failed")
            .setPositiveTitle("Ok")
            .setContent("Item was already added")
            .setHeaderColor(Color.parseColor("#FF0000"))
            .show(dialog-> Navigation.findNavController(binding.getRoot()).popBackStack());

    }
}
