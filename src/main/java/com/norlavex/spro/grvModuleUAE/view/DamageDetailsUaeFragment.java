/*
 * Records a goods-return (GRV) line for one product and adds it to a list shared through an
 * activity-scoped view model. The product arrives as JSON in the fragment arguments; init() fills
 * the fields, wires the listeners, loads reasons from the local database and types from a fixed
 * list, then fetches the product's past invoices from the server. The user either picks an invoice
 * (reference mode, price and quantity capped by that invoice) or works without one (direct mode).
 * Add runs the price checks, then validateQty(), then addQty(), which builds the product copy and
 * hands it to the view model before leaving the screen. grvOrder, itemOrderHistory,
 * orderHistoryList and index are the state these steps share.
 */
package com.norlavex.spro.grvModuleUAE.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.utils.ExtensionsKt;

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

public class DamageDetailsUaeFragment extends Fragment {
    private DamageDetailsUaeBinding binding;
    private User user;
    private Context context;
    /**
     * Fixed list rebuilt by prepareDamageTypeSpinner; position 0 is the prompt text.
     */
    private final ArrayList<String> damageType = new ArrayList<>();
    /**
     * Parallel to damageReasonId: the spinner position picked in this list is the index used to
     * read the matching id.
     */
    private ArrayList<String> damageReason = new ArrayList<>();
    private ArrayList<String> damageReasonId = new ArrayList<>();
    /**
     * Parallel to orderHistoryList: the invoice spinner shows these codes, and a spinner position
     * indexes both lists.
     */
    private final ArrayList<String> orderInvoiceCodeList = new ArrayList<>();
    private final List<ItemOrderHistory> orderHistoryList = new ArrayList<>();
    private DBHandler db;
    /**
     * Holds the last picked expiry date, so the date picker reopens on it instead of on today.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private Product item;
    /**
     * Collects the user's choices (reason id, type id, VAT reference flag) from several listeners;
     * addQty fills in quantities and price and attaches it to the new list entry.
     */
    private GrvOrder grvOrder;
    /**
     * Copy of the selected invoice row; addQty may rescale its discount before attaching it.
     */
    private ItemOrderHistory itemOrderHistory;
    /**
     * Position of the selected invoice in orderHistoryList; validateQty reads the quantity cap
     * from it. Starts at 0, matching the row preselected by prepareInvoiceCodeSpinner.
     */
    private int index = 0;
    ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private GrvOrderUaeViewModel grvOrderUaeViewModel;
    private OrderUaeViewModel viewModel;
    private GrvOrderProduct grvOrderProduct;
    /**
     * True in direct mode (no invoice reference), which skips the invoice quantity cap in
     * validateQty.
     */
    private boolean directGrvStatus;

    public DamageDetailsUaeFragment() {
        // Required empty public constructor
    }

    @SuppressLint("LongLogTag")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("GRV Product Details");
        }
        context = getContext();
        db = DBHandler.open(context);
        user = new User(context);
        grvOrder = new GrvOrder();
        itemOrderHistory = new ItemOrderHistory();
        // Both view models are scoped to the activity, so the selected outlet and the GRV item
        // list are the same instances other screens of that activity use.
        viewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        grvOrderUaeViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "data" argument is a JSON GrvOrderProduct; its product becomes item, which every
            // field and request below reads.
            grvOrderProduct = new Gson().fromJson(bundle.getString("data"), GrvOrderProduct.class);
            item = grvOrderProduct.getProduct();
            Log.e("VAT_ISSUE","item on details: "+new Gson().toJson(item));
        }
        binding.spnDamageReason.getRoot().setHint("GRV Reason");
        binding.spnDamageType.getRoot().setHint("GRV Type");
        binding.spnInvoiceList.getRoot().setHint("Invoice History List");

        binding.txtItemCode.setText(item.getSkuCode());
        binding.txtItemName.setText(item.getName());
        Log.e("isGrvRateChangeEnabled", "init: " + user.isGrvRateChangeEnabled());
        // The unit price can be edited only when the user flag equals 1; any other value locks it
        // to the loaded price.
        binding.edtItemUnitPrice.setEnabled(user.isGrvRateChangeEnabled() == 1);
        binding.edtItemUnitPrice.setClickable(user.isGrvRateChangeEnabled() == 1);
        binding.edtItemUnitPrice.setText(item.getGrvPrice() + "");
        // The tag keeps the reference price: Add rejects any entered price above it, and addQty
        // compares against it to rescale the discount.
        binding.edtItemUnitPrice.setTag(item.getGrvPrice()+"");
        binding.txtItemCategory.setText(item.getCategory());
        binding.txtItemFactor.setText(String.valueOf(item.getItemFactor()));
        // Reference mode is shown first; getOrderHistory switches to direct mode when the server
        // returns no rows.
        binding.layInvoiceSpinner.setVisibility(View.VISIBLE);
        binding.btnLoadHistory.setVisibility(View.VISIBLE);
        binding.btnItemAdd.setVisibility(View.VISIBLE);

        try {
            Date date = new Date();
            Calendar mcurrentDate = Calendar.getInstance();
            java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mcurrentDate.setTime(date);
            String dateNow = df.format(mcurrentDate.getTime());
            // The expiry date defaults to today in yyyy-MM-dd form, the same format the picker
            // writes back.
            binding.edtExpireDate.setText(dateNow);
            binding.edtExpireDate.setOnClickListener(v -> DateDialog());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checks run in a fixed order: reason chosen, type chosen, price not zero, price not above
        // the tag, then validateQty(). A reason or type id stays unset until the user picks from
        // that spinner, so Add is refused until both are picked.
        binding.btnItemAdd.setOnClickListener(view -> {
            if (grvOrder.getDamageReasonId() > 0) {
                if (grvOrder.getDamageTypeId() > 0) {
                    String untPrice = binding.edtItemUnitPrice.getText().toString();
                    double tag = Double.parseDouble(binding.edtItemUnitPrice.getTag().toString());
                    if (zeroPriceError(untPrice)) {
                        return;
                    }
                    // Example: with a tag of 12.5, entering 13 shows the toast and stops, while
                    // 12.5 or 10 go on to the quantity checks.
                    if (Double.parseDouble(untPrice) > tag) {
                        Toast.makeText(context, "You can not add unit price more than " + tag, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    validateQty();

                } else
                    Utils.showToast(context, "Please Select GRV Type !!");
            } else
                Utils.showToast(context, "Please Select GRV Reason !!");
        });


        // The radio text decides the mode: "With Vat Reference" refetches invoices and hides Add
        // until an invoice list is built; any other choice enters direct mode.
        binding.radioVat.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            if (radioButton.getText().equals("With Vat Reference")) {
                directGrvStatus = false;
                binding.layInvoiceSpinner.setVisibility(View.VISIBLE);
                binding.btnLoadHistory.setVisibility(View.VISIBLE);
                binding.btnItemAdd.setVisibility(View.GONE);
                getOrderHistory();
            } else {
                directGrvStatus = true;
                binding.layInvoiceSpinner.setVisibility(View.GONE);
                binding.btnLoadHistory.setVisibility(View.GONE);
                grvOrder.setVatReference(false);
                binding.btnItemAdd.setVisibility(View.VISIBLE);
                // Direct mode puts back the item's own GRV price as both the value and the cap,
                // replacing any invoice rate left over from reference mode.
                binding.edtItemUnitPrice.setText(item.getGrvPrice()+"");
                binding.edtItemUnitPrice.setTag(item.getGrvPrice()+"");
            }
        });
        binding.btnLoadHistory.setOnClickListener(view -> {
            getOrderHistory();
        });
        // Reasons come from the local database and types from a fixed list; the history request
        // runs last and fills the invoice spinner when its response arrives.
        prepareDamageReasonSpinner();
        prepareDamageTypeSpinner();
        getOrderHistory();
    }

    /**
     * Returns true, after showing a dialog that cannot be cancelled, when the text parses to
     * exactly zero ("0" or "0.00" alike); the caller then stops the add. Text that does not parse
     * shows a toast and also returns true.
     */
    private boolean zeroPriceError(String untPrice) {
        double priceUntPrice;
        try {
            priceUntPrice=Double.parseDouble(untPrice);
        } catch (NumberFormatException e) {
            Utils.showToast(context, "Please Enter Unit Price !!");
            return true;
        }
        if (priceUntPrice==0) {
            DialogManager.build(requireActivity())
                    .setTitle("Failed!!")
                    .setContent(item.getSkuCode() + "-" + item.getName() + " item price is 0. So you can not submit the GRV. Please contact with the concern to update the price list!!")
                    .setPositiveTitle("Ok")
                    .setHeaderColor(Color.parseColor("#FF0000"))
                    .setCancelable(false)
                    .show(d -> {
                    });
            return true;
        }else return false;
    }

    /**
     * Opens a date picker on the date held in myCalendar; the chosen date is written back through
     * the date listener below.
     */
    public void DateDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The picker's month is zero-based like Calendar.MONTH, so it is stored without
            // adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formattedDate = df.format(myCalendar.getTime());
            binding.edtExpireDate.setText(formattedDate);
        }
    };

    @SuppressLint("LongLogTag")
    public void validateQty() {
        if (!directGrvStatus && orderHistoryList.isEmpty()) {
            Utils.showToast(context, "Invoice History Not Loaded !!");
            return;
        }
        String qtyCtn = Utils.getText(binding.edtItemCartonQuantity);
        String qtyPcs = Utils.getText(binding.edtItemPcsQuantity);
        int inQty = 0;
        int inQty2 = 0;
        if (!Utils.getText(binding.edtItemCartonQuantity).isEmpty()) {
            inQty = Integer.valueOf(Utils.getText(binding.edtItemCartonQuantity));
        }
        if (!Utils.getText(binding.edtItemPcsQuantity).isEmpty()) {
            inQty2 = Integer.valueOf(Utils.getText(binding.edtItemPcsQuantity));
        }

        // Total in pieces. Example: item factor 12, 2 cartons and 5 pieces give 2 * 12 + 5 = 29.
        double totalQty = (inQty * item.getItemFactor()) + inQty2;

        // A non-empty carton field decides the branch; the pieces field is checked only when
        // cartons are empty. Only the exact text "0" is rejected as a zero quantity.
        if (!qtyCtn.isEmpty()) {
            if (qtyCtn.equals("0")) {
                binding.edtItemCartonQuantity.setError(" Need Carton Qty");
                binding.edtItemPcsQuantity.setError(null);
            } else {
                binding.edtItemPcsQuantity.setError(null);
                binding.edtItemCartonQuantity.setError(null);
                if (!directGrvStatus) {
                    // Example: if the selected invoice ordered 24 pieces, 29 is refused with a
                    // toast while 24 or fewer proceed.
                    if (totalQty <= Float.parseFloat(String.valueOf(orderHistoryList.get(index).getOrderQty()))) {
                        binding.edtItemUnitPrice.setError(null);
                        addQty();
                    } else {
                        Utils.showToast(context, "Can Not Type Item Qty More than :" + orderHistoryList.get(index).getOrderQty() + " Pcs Under This  Reference");
                    }

                } else {
                    binding.edtItemUnitPrice.setError(null);
                    addQty();
                }
            }
        } else if (!qtyPcs.isEmpty()) {
            if (qtyPcs.equals("0")) {
                binding.edtItemPcsQuantity.setError(" Need Carton Pcs");
                binding.edtItemCartonQuantity.setError(null);
            } else {
                binding.edtItemPcsQuantity.setError(null);
                binding.edtItemCartonQuantity.setError(null);
                if (!directGrvStatus) {
                    if (totalQty <= Float.parseFloat(String.valueOf(orderHistoryList.get(index).getOrderQty()))) {
                        binding.edtItemUnitPrice.setError(null);
                        addQty();
                    } else {
                        Utils.showToast(context, "Can Not Type Item Qty More than :" + orderHistoryList.get(index).getOrderQty() + " Pcs \nUnder This  Reference");
                    }

                } else {
                    binding.edtItemUnitPrice.setError(null);
                    addQty();
                }
            }
        } else {
            // Both quantity fields are empty: errors are flagged on the note and both quantity
            // fields, and nothing is added.
            binding.edtNote.setError("Need GRV Note");
            binding.edtItemCartonQuantity.setError(" Need Carton Qty");
            binding.edtItemPcsQuantity.setError(" Need Carton Pcs");
            Utils.showToast(context, "Carton Qty Or Pcs Qty Empty!");
        }

    }

    /**
     * Appends the three fixed entries and shows the prompt entry until the user picks one.
     */
    public void prepareDamageTypeSpinner() {
        damageType.add("Select GRV Type");
        damageType.add("No-Sellable");
        damageType.add("Sellable");
        if (!damageType.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageType);
            binding.spnDamageType.autoComTv.setAdapter(adapter);
            binding.spnDamageType.autoComTv.setOnItemClickListener((adapterView, view, position, l) -> {
                // "No-Sellable" maps to type id 1, "Sellable" to 2; the prompt leaves it unset.
                if (damageType.get(position).equals("No-Sellable")) {
                    grvOrder.setDamageTypeId(1);
                } else if (damageType.get(position).equals("Sellable")) {
                    grvOrder.setDamageTypeId(2);
                } else grvOrder.setDamageTypeId(0);
            });
            binding.spnDamageType.autoComTv.setText(damageType.get(0), false);
        }
    }

    @SuppressLint("LongLogTag")
    public void prepareDamageReasonSpinner() {
        damageReasonId.clear();
        damageReason.clear();
        // The id and name lists come from the local database and must keep the same order, because
        // a position in one indexes the other.
        damageReasonId = db.Get_Damage_Reason_ID_List();
        damageReason = db.Get_Damage_Reason_List();
        if (!damageReason.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageReason);
            binding.spnDamageReason.autoComTv.setAdapter(adapter);
            binding.spnDamageReason.autoComTv.setOnItemClickListener((adapterView, view, position, l) -> {
                // The reason id is parsed from its stored string when the user picks; the text
                // shown below does not set it.
                grvOrder.setDamageReasonId(Integer.parseInt(damageReasonId.get(position)));

            });
            if (grvOrderProduct.getGrvOrder() != null)
                binding.spnDamageReason.autoComTv.setText(grvOrder.getDamageReasonId() + "", false);
            // The spinner ends up showing the first reason name; grvOrder receives a reason id
            // only through the click listener.
            binding.spnDamageReason.autoComTv.setText(damageReason.get(0), false);
        }
    }


    @SuppressLint("LongLogTag")
    public void getOrderHistory() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Request Order_History....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Both lists are cleared before the request so rows from an earlier call do not pile up.
        orderInvoiceCodeList.clear();
        orderHistoryList.clear();
        String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetItemOrderHistory";

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        RequestQueue queue = requestQueue;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.d("Damage_Reason", "response: " + response);
                        JSONObject jsonObj = new JSONObject(response);
                        // The rows are expected under GRV_Refer_Data.data; a different shape
                        // throws JSONException and ends in the catch below.
                        JSONArray jsonArray = jsonObj.getJSONObject("GRV_Refer_Data").getJSONArray("data");
                        pDialog.dismiss();

                        Log.d("Damage_Reason", "jsonArray: " + jsonArray.length());
                        Log.d("Damage_Reason", "jsonArray: " + jsonArray);
                        // With no rows and a no-order flag of 0, a dialog is shown whose action
                        // pops back off this screen; any other flag value falls through to direct
                        // mode below.
                        if (jsonArray.length() == 0 && user.getNoOrderGrvValue() == 0) {
                            ExtensionsKt.showCustomDialogJava(context,2,
                                    "Order History Not Found",
                                    "We did not find any order history for this item. Please check the item code or contact support.",
                                    false,
                                    "Ok",
                                    "",
                                    false,
                                    null,
                                    () -> {
                                        Navigation.findNavController(binding.getRoot()).popBackStack();
                                    },
                                    () -> {});
                            return;
                        }
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemOrderHistory order = new ItemOrderHistory();
                                JSONObject singleObject = jsonArray.getJSONObject(i);
                                order.setOrderCode(singleObject.getString("ORDER_Code"));
                                order.setOrderId(singleObject.getString("ORDER_Id"));
                                order.setOrderQty(singleObject.getInt("Product_order_qty"));
                                order.setPrice(singleObject.getDouble("Rate"));
                                order.setGstPercent(singleObject.getDouble("Gst_percent"));
                                order.setVatPercent(singleObject.getDouble("vat_percent"));
                                order.setDiscountRatio(singleObject.getDouble("discount_ratio"));
                                orderHistoryList.add(order);
                                orderInvoiceCodeList.add(order.getOrderCode());
                                // The spinner is rebuilt after each row, so the final call holds
                                // every row and preselects the first.
                                prepareInvoiceCodeSpinner();
                            }
                            // Rows were found: reference mode is set, and grvOrder is flagged as
                            // tied to an invoice.
                            directGrvStatus = false;
                            binding.with.setChecked(true);
                            binding.without.setChecked(false);
                            grvOrder.setVatReference(true);

                        } else {
                            // No rows: the without-reference radio is checked and Add is shown so
                            // a direct GRV can still be entered.
                            binding.with.setChecked(false);
                            binding.without.setChecked(true);
                            binding.btnItemAdd.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        // Parse errors are logged, the progress dialog is closed and the user told.
                        Log.d("Damage_Reason:", e.getLocalizedMessage());
                        pDialog.dismiss();
                        Utils.showToast(context, "Order History Could Not Be Loaded !!");
                    }
                }, volleyError -> {
                    Log.d("Damage_Reason_error", volleyError.toString());
                    pDialog.dismiss();
                    Utils.showToast(context, "Order History Could Not Be Loaded !!");
                }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", "" + user.getEmpId());
                // The newer SLGP value is sent when it is non-zero; otherwise the older one is
                // used.
                params.put("slgp_id", String.valueOf(user.getSLGPNew() == 0 ? user.getSLGP() : user.getSLGPNew()));
                params.put("site_id", "" + viewModel.getSelectedOutlet().getId());
                params.put("item_id", "" + item.getId());
                params.put("ou_id", "" + user.getCompanyId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("Damage_Reason_params", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // 35-second timeout with one retry; a backoff multiplier of 1.0 keeps the retry at the
        // same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        queue.add(request);
    }

    @SuppressLint("LongLogTag")
    public void prepareInvoiceCodeSpinner() {
        if (!orderInvoiceCodeList.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, orderInvoiceCodeList);
            binding.spnInvoiceList.autoComTv.setAdapter(adapter);
            binding.spnInvoiceList.autoComTv.setOnItemClickListener((adapterView, view, position, l) -> {
                if (!orderInvoiceCodeList.isEmpty()) {
                    // Fields are copied into a separate object rather than holding the row, so the
                    // discount rescaling in addQty leaves orderHistoryList unchanged.
                    itemOrderHistory.setOrderId(orderHistoryList.get(position).getOrderId());
                    itemOrderHistory.setOrderCode(orderHistoryList.get(position).getOrderCode());
                    itemOrderHistory.setOrderQty(orderHistoryList.get(position).getOrderQty());
                    itemOrderHistory.setDiscountRatio(orderHistoryList.get(position).getDiscountRatio());
                    itemOrderHistory.setVatPercent(orderHistoryList.get(position).getVatPercent());
                    itemOrderHistory.setGstPercent(orderHistoryList.get(position).getGstPercent());
                    itemOrderHistory.setPrice(orderHistoryList.get(position).getPrice());
                    // The invoice rate becomes both the shown price and the tag cap checked by
                    // Add.
                    binding.edtItemUnitPrice.setText(orderHistoryList.get(position).getPrice() + "");
                    binding.edtItemUnitPrice.setTag(orderHistoryList.get(position).getPrice() + "");
                    // Remembered so validateQty compares against this invoice's ordered quantity.
                    index = position;
                }
            });
            // Preselects row 0, copies it the same way and resets index to 0.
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
            binding.btnItemAdd.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("LongLogTag")
    public void addQty() {
        int qtyCtn;
        int qty;

        if (Utils.getText(binding.edtItemCartonQuantity).isEmpty()) {
            qtyCtn = 0;
        } else {
            qtyCtn = Integer.parseInt(Utils.getText(binding.edtItemCartonQuantity));
        }
        if (!Utils.getText(binding.edtItemPcsQuantity).isEmpty()) {
            qty = Integer.parseInt(Utils.getText(binding.edtItemPcsQuantity));
        } else {
            qty = 0;
        }
        String untPrice = Utils.getText(binding.edtItemUnitPrice);
        // Surplus pieces roll over into cartons. Example: factor 12, 2 cartons and 30 pieces
        // become 4 cartons and 6 pieces, 54 pieces in total.
        if (qty >= item.getItemFactor()) {
            qtyCtn += (qty / item.getItemFactor());
            qty %= item.getItemFactor();
        }


        float unitPrice = Float.parseFloat(untPrice);
        double totalQty = (qtyCtn * item.getItemFactor()) + qty;
        // Price per piece times total pieces. Example: 2.5 * 54 = 135.
        double totalPrice = unitPrice * totalQty;

        grvOrder.setQuantity((int) totalQty);
        grvOrder.setCtn(qtyCtn);
        grvOrder.setPcs(qty);

        try {

            // A new Product is built with the entered unit price as its GRV price, leaving the
            // item passed in unchanged.
            Product _itm = new Product();
            _itm.setId(item.getId());
            _itm.setSkuCode(item.getSkuCode());
            _itm.setName(item.getName());
            _itm.setCategory(item.getCategory());
            _itm.setPrice(item.getPrice());
            _itm.setGrvPrice(unitPrice);
            // With the reference radio checked, VAT and GST come from the selected invoice;
            // otherwise they are zero when the user flag is 0, else the item's own rates.
            if (binding.with.isChecked()) {
                _itm.setGstPercent(itemOrderHistory.getGstPercent());
                _itm.setVatPercent(itemOrderHistory.getVatPercent());
            }else{
                if (user.isVatExciseCalWithoutVatRef()==0){
                    _itm.setGstPercent(0);
                    _itm.setVatPercent(0);
                }else {
                    _itm.setGstPercent(item.getGstPercent());
                    _itm.setVatPercent(item.getVatPercent());
                }
                Log.e("Item_vat","isVatExciseCalWithoutVatRef: "+user.isVatExciseCalWithoutVatRef());
                Log.e("Item_vat","vat: "+item.getVatPercent());
            }
            _itm.setItemFactor(item.getItemFactor());
            _itm.setRetailUnit(item.getRetailUnit());

            grvOrder.setProductId(_itm.getId());
            grvOrder.setQuantity(grvOrder.getQuantity());
            grvOrder.setTotalPrice(totalPrice);
            grvOrder.setTagId(grvOrder.getId());
            grvOrder.setDamageTypeId(grvOrder.getDamageTypeId());
            grvOrder.setDamageReasonId(grvOrder.getDamageReasonId());
            grvOrder.setExpDate(Utils.getText(binding.edtExpireDate));

            GrvOrderProduct grvOrderProduct = new GrvOrderProduct();
            grvOrderProduct.setPicked(true);
            grvOrderProduct.setProduct(_itm);
            grvOrderProduct.setGrvOrder(grvOrder);
            // When the entered price is below the cap, the invoice discount is scaled by the same
            // ratio as the price.
            double newGrvPrice = Double.parseDouble(binding.edtItemUnitPrice.getText().toString());
            double oldGrvPrice = Double.parseDouble(binding.edtItemUnitPrice.getTag().toString());
            if (newGrvPrice < oldGrvPrice) {
                double oldDiscount = itemOrderHistory.getDiscountRatio();
                if (oldDiscount > 0) {
                    // Example: discount 10, cap 20, entered 15 gives 10 * 15 / 20 = 7.5.
                    double newDiscount = (oldDiscount * newGrvPrice) / oldGrvPrice;
                    itemOrderHistory.setDiscountRatio(newDiscount);
                }
            }
            // The same itemOrderHistory instance is attached, carrying any rescaled discount.
            grvOrderProduct.setItemOrderHistory(itemOrderHistory);

            // The view model decides duplicates; either outcome shows a dialog that then leaves
            // this screen.
            if (!grvOrderUaeViewModel.isAlreadyAdded(grvOrderProduct)) {
                grvOrderUaeViewModel.addItem(grvOrderProduct);
                showDialog();

            } else {
                showDuplicateDialog();
            }
        } catch (NumberFormatException e) {
            // A price field that cannot be parsed ends the add with only a stack trace, so nothing
            // is added.
            e.printStackTrace();
        }
    }

    /**
     * Confirms the add; pressing Ok pops back to the previous screen.
     */
    void showDialog() {
        DialogManager.build(context)
                .setTitle("Information")
                .setPositiveTitle("Ok")
                .setContent("Item added successfully")
                .show(dialog -> {
                    Navigation.findNavController(binding.getRoot()).popBackStack();
                });
    }

    /**
     * Reports a duplicate; Ok still pops back, leaving the list as it was.
     */
    void showDuplicateDialog() {
        DialogManager.build(context).setTitle("Failed")
                .setPositiveTitle("Ok")
                .setContent("Item was already added")
                .setHeaderColor(Color.parseColor("#FF0000"))
                .show(dialog -> {
                    Navigation.findNavController(binding.getRoot()).popBackStack();
                });
    }
}
