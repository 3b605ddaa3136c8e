/*
 * Shows the products picked for one outlet's order, keeps their totals up to date, and turns a
 * confirmed order into local database rows that an upload worker then sends. The shared
 * OrderViewModel owns the order lines, and its LiveData drives both the adapter and prepareTotal.
 * The confirm button runs several gates in turn: delivery date, a GPS fix, FOC confirmation and an
 * optional stock check. Only then does addToMaster write one detail row per product and one
 * summary master row, all under the same orderUniqueId. Once the order is confirmed, the same
 * button exits, and the memo button can share or show a PDF or send an SMS.
 */
package com.norlavex.spro.order.view.product;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.CheckInOut;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.PdfCreator;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.ActivitySelectedOrderItemDisplayBinding;
import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.norlavex.spro.locationEntry.SimpleUser;
import com.norlavex.spro.mainManu.MainMenuActivity;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.ItemTouchHelperCallback;
import com.norlavex.spro.order.LinearLayoutManagerWrapper;
import com.norlavex.spro.order.adapter.SelectedItemsAdapter;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.model.OrderMaster;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.order.view.NonProductiveFragment;
import com.norlavex.spro.order.viewModel.OrderViewModel;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.printer.MemoModel;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.model.Distribution;
import com.velsator.core.utils.ExtensionsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class SelectedProductsFragment extends Fragment {
    private ActivitySelectedOrderItemDisplayBinding binding;
    private NavController navController;
    private Context context;
    private SelectedItemsAdapter adapter;
    /**
     * Current order lines, assigned by the orders observer or refreshed after an adapter update;
     * confirm and addToMaster read it directly instead of going back to the view model.
     */
    private List<OrderProduct> items;
    private User user;
    /**
     * myLocationStr stays "" until the first GPS fix arrives. deliveryDate starts at tomorrow and
     * is replaced by the date picker or by validate_Delivery_Date.
     */
    private String orderUniqueId, myLocationStr, deliveryDate;
    /**
     * Never changed after construction, so the date picker always opens on the day the fragment
     * was created, not on the last date chosen.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    private OrderDao dao;
    private Outlet outlet;
    private Location myLocation;
    private OrderViewModel orderViewModel;
    private GrvOrderViewModel grvOrderViewModel;
    private final Calendar caln = Calendar.getInstance();
    /**
     * Formatted once when the fragment is built, so a memo created after midnight still carries
     * the earlier day.
     */
    private final String currDate = new SimpleDateFormat("yyyy-MM-dd")
            .format(caln.getTime()); // Date of Order
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init() must run after the binding exists, because it wires every view and observer
        // through it.
        binding = ActivitySelectedOrderItemDisplayBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The NavController is looked up here because the root view must already be attached to
        // the navigation host; the add-more and damage flows rely on it being set before any
        // click.
        navController = Navigation.findNavController(binding.getRoot());
    }

    private void init() {
        context = getContext();
        if (getActivity() != null) {
            getActivity().setTitle(getString(R.string.selected_items));
        }
        dao = new OrderDao(context);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);
        // A state above 3 (goToDamage sets 4) is lowered to 3 when coming back here; any other
        // state becomes 2.
        if (orderViewModel.getState() > 3) {
            orderViewModel.setState(3);
        } else {
            orderViewModel.setState(2);
        }
        outlet = orderViewModel.getSelectedOutlet();
        // Adapter callback: delete persists the lines, foc offers free goods only if the product
        // qualifies, and update saves one line and then recomputes totals at once from the
        // LiveData's current value.
        adapter = new SelectedItemsAdapter((action, i, product) -> {
            if (action == SelectedItemsAdapter.Action.delete) {
                orderViewModel.updateOrders();
            } else if (action == SelectedItemsAdapter.Action.foc) {
                if (orderViewModel.isFocEligible(product)) {
                    product.setFocConfirm(true);
                    orderViewModel.dialogAskForFOC(product, context);
                } else {
                    Utils.showToast(context, getString(R.string.not_applicable_for_that_amount));
                }
            } else if (action == SelectedItemsAdapter.Action.update) {
                if (product != null) {
                    orderViewModel.updateOrder(product, true);
                }
                // Re-reads the list straight away so that totals reflect the edit even before the
                // orders observer fires.
                items = orderViewModel.getOrdersLD().getValue();
                prepareTotal();
            }
        });
        // When the saved language changes, the locale is applied and the static button and title
        // texts are reset in that language.
        StoreHelper.readStringAsLiveData("selected_language").observe(getViewLifecycleOwner(), lng -> {
            if (lng != null) {
                LocaleUtil.setLocale(requireContext(), lng);
                updateLanguage();
            }
        });
        adapter.setCheckStock(orderViewModel.isCheckStock());
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // Swipe handling comes from ItemTouchHelperCallback, which is tied to the same adapter
        // that shows the rows.
        helper.attachToRecyclerView(binding.recycler);
        binding.recycler.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        myLocationStr = "";
        user = User.getInstance();
        deliveryDate = Utils.getDateAfter(1);
        binding.tvDeliveryDate.setText(deliveryDate);
        // GST and VAT lines are shown only for country ids 3 and 6; every other country hides both
        // totals.
        if (user.getCountryId() == Config.COUNTRY_UAE || user.getCountryId() == Config.COUNTRY_SINGAPORE) {
            binding.tvGstAmount.setVisibility(View.VISIBLE);
            binding.tvVat.setVisibility(View.VISIBLE);
        } else {
            binding.tvGstAmount.setVisibility(View.GONE);
            binding.tvVat.setVisibility(View.GONE);
        }
        if (outlet != null) {
            binding.tvUtId.setText(outlet.getCode() + "--" + outlet.getName());
            binding.tvUtMob.setText(getString(R.string.mob, outlet.getMobile()));
            // An outlet with an empty name hides the confirm button, so no order can be saved for
            // it.
            if (outlet.getName().isEmpty()) {
                binding.btnConfirm.setVisibility(View.GONE);
            }
        }
        binding.tvDeliveryDate.setOnClickListener(a -> DateDialog());
        binding.btnConfirm.setOnClickListener(view -> {
            // Items reach the adapter only through the orders observer, so a non-zero count also
            // means items is not null for the loops below.
            if (adapter.getItemCount() == 0) {
                Utils.showToast(requireActivity(), getString(R.string.no_products_found));
                return;
            }
            // The button text is switched to exit by the isConfirmed observer, so this branch runs
            // only for an already confirmed order. It resets the state to 0 and leaves either by
            // back press (planner flow) or by navigating to the around-me outlets screen.
            if (binding.btnConfirm.getText().toString().equals(getString(R.string.exit))) {
                orderViewModel.setState(0);
                if (orderViewModel.isFromPlanner == 1) {
                    orderViewModel.triggerForExit = true;
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else {
                    ExtensionsKt.navigateSafe(this, R.id.navToAroundMeOutletsFromOrders, null, null);
                }
                return;
            }
            // Returns false only when the date field was empty. It then refills the field with
            // tomorrow, so the user has to press confirm a second time.
            if (validate_Delivery_Date()) {
                // addToMaster needs a real Location to compute the outlet distance, so without a
                // fix the user is sent to the settings dialog instead.
                if (myLocation == null) {
                    DialogManager.build(context).showSettingsDialog();
                } else if (!orderViewModel.isNeedFocConfirm(context)) {
                    if (orderViewModel.isCheckStock()) {
                        StringBuilder message = new StringBuilder("<b>Those items are out of stock:</b><br>");
                        boolean ischeck = true;
                        // Stops at the first product whose stock is missing or below its ordered
                        // quantity, for example a stock of 2 and quantity 3 giving -1. That one name goes into the
                        // dialog and the loop breaks, so no other product is listed.
                        for (OrderProduct op : items) {
                            if (op != null) {
                                Integer stockQuantity = orderViewModel.getStockQuantityHashMap(Objects.requireNonNull(op.getProduct()).getId());
                                if (stockQuantity == null || stockQuantity - op.getOrder().getQuantity() < 0) {
                                    ischeck = false;
                                    message.append(op.getProduct().getName()).append("<br>");
                                    ExtensionsKt.showCustomDialog(
                                            context,
                                            4,
                                            getString(R.string.stock_check),
                                            message.toString(),
                                            true,
                                            getString(R.string.add_to_wishlist),
                                            getString(R.string.cancel),
                                            false,
                                            null,
                                            () -> {
                                                // Choosing add-to-wishlist still saves the order,
                                                // with the master row flagged 1; cancel does nothing
                                                // and leaves the order unsaved.
                                                updateStockEntity();
                                                addToMaster(1);
                                                return null;
                                            },
                                            () -> null
                                    );
                                    break;
                                }
                            }
                        }
                        // With every product in stock, the stock is reduced and the order is saved
                        // with no confirmation dialog.
                        if (ischeck) {
                            updateStockEntity();
                            addToMaster(0);
                        }
                    } else {
                        // Without stock checking, the order is saved only when the positive button
                        // (1) is chosen.
                        DialogManager.build(context).setTitle(getString(R.string.confirmation)).setPositiveTitle(getString(R.string.yes)).setNegativeTitle(getString(R.string.no)).setContent(getString(R.string.are_you_sure_to_confirm_this_order)).show(ActionButtonClickListener -> {
                            if (ActionButtonClickListener == 1) {
                                addToMaster(0);
                            }
                        });
                    }
                }
            }
        });
        binding.btnInvoice.setOnClickListener(view -> {
            // Whether an invoice discount was spread over the lines is decided in
            // calculateInvoicePromo; this only reports the result.
            boolean invoiceApplied = orderViewModel.calculateInvoicePromo();
            if (invoiceApplied) {
                Utils.showToast(context, getString(R.string.invoice_discount_distributed));
            } else {
                Utils.showToast(context, getString(R.string.there_is_no_invoice_discount));
            }
        });
        binding.btnAddMore.setOnClickListener(v -> {
            // Lines are saved to the view model before going back, so the product list screen sees
            // the current selection.
            orderViewModel.updateOrders();
            navController.popBackStack();
        });
        binding.btnMemo.setOnClickListener(v -> {
            DialogManager.build(context)
                    .setTitle(getString(R.string.confirmation))
                    .setContent(getString(R.string.which_one_do_you_want_to_pick))
                    .setNegativeTitle(getString(R.string.whatsapp))
                    .setNeutralTitle(getString(R.string.view))
                    .show(ActionButtonClickListener -> {
                        // 1: positive (sms), 2: negative (whatsapp), 3: neutral (view)
                        switch (ActionButtonClickListener) {
                            case 2:
                                // pdfPath is rebuilt on every tap, so the shared or viewed file
                                // always matches the current lines and GRV items.
                                pdfPath = createPdf();
                                if (pdfPath != null && getActivity() != null) {
                                    Utils.sharePdfWhatsApp(getActivity(), pdfPath);
                                } else {
                                    Utils.showToast(context, getString(R.string.no_pdf_file_created));
                                }
                                break;
                            case 3:
                                pdfPath = createPdf();
                                if (pdfPath != null) {
                                    File file = new File(pdfPath);
                                    Utils.showPdf(getContext(), file.getAbsolutePath());
                                } else {
                                    Utils.showToast(context, getString(R.string.no_pdf_file_created));
                                }
                                break;
                            // The SMS dialog starts with the outlet's mobile; any input shorter
                            // than 10 characters is rejected before sending.
                            case 1:
                                DialogManager.build(context)
                                        .showSpecialInput(outlet.getMobile(), "Are you sure to send sms", (dialogInterface, mobile) -> {
                                            if (mobile.length() < 10) {
                                                Utils.showToast(context, getString(R.string.please_input_valid_mobile_number));
                                            } else {
                                                sendSms(orderViewModel.getSmsBody(), mobile);
                                            }
                                        });
                                break;
                        }
                    });
        });
        binding.btnSpecial.setOnClickListener((view) -> specialDiscount());
        binding.btnNote.setOnClickListener((view) -> com.norlavex.spro.common.extension.ExtensionsKt.showInputDialog(context, "Special Note", orderViewModel.getNote(), (note) -> {
            orderViewModel.setNote(note);
            return null;
        }));
        // On each list change, every product's stockQty is taken from the view model's stock map,
        // using 0 when the product has no entry; the adapter and totals are then refreshed.
        orderViewModel.getOrdersLD().observe(getViewLifecycleOwner(), products -> {
            items = products;
            Log.e("SELECTED_ORDER_LIST", "init: " + new Gson().toJson(items));
            for (OrderProduct product : items) {
                if (product.getProduct() != null) {
                    int stockQty = orderViewModel.getStockQuantityHashMap(product.getProduct().getId()) != null ? orderViewModel.getStockQuantityHashMap(product.getProduct().getId()) : 0;
                    product.getProduct().setStockQty(stockQty);
                }
            }
            adapter.setItems(items);
            prepareTotal();
        });
        // Before confirmation, editing and discounts are allowed and the memo is off. After it,
        // the reverse holds and the confirm button becomes exit.
        orderViewModel.isConfirmed().observe(getViewLifecycleOwner(), confirmed -> {
            binding.btnConfirm.setText(getString(confirmed ? R.string.exit : R.string.confirm));
            binding.btnAddMore.setEnabled(!confirmed);
            binding.btnSpecial.setEnabled(!confirmed);
            binding.btnInvoice.setEnabled(!confirmed);
            binding.btnMemo.setEnabled(confirmed);
            adapter.setIsEditable(!confirmed);
        });
        GPSTrackingService.Companion.start(getActivity(), false);
        // The string form is kept for detail rows and the Location for the distance and check-in
        // coordinates; both always change together.
        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), location -> {
            myLocationStr = location.getLatitude() + "," + location.getLongitude();
            myLocation = location;
        });
    }

    /**
     * Builds the stock left after this order for every complete line: stock minus ordered
     * quantity. For example, stock 10 and quantity 3 give 7, while a product with no stock entry
     * and quantity 3 gives -3.
     */
    private void updateStockEntity() {
        List<Product> products = new ArrayList<>();
        for (OrderProduct op : items) {
            if (op != null && op.getProduct() != null && op.getOrder() != null) {
                Product product = new Product();
                product.setId(op.getProduct().getId());
                Integer stockQuantity = orderViewModel.getStockQuantityHashMap(op.getProduct().getId());
                product.setStockQty((stockQuantity != null ? stockQuantity : 0) - op.getOrder().getQuantity());
                products.add(product);
            }
        }
        orderViewModel.updateStock(products);
    }

    private void updateLanguage() {
        binding.btnInvoice.setText(R.string.invoice_dis);
        binding.btnSpecial.setText(R.string.special_dis);
        binding.btnNote.setText(R.string.note);
        binding.tvDeliveryDateTitle.setText(R.string.delivery_date);
    }

    /**
     * Dialog with two inputs that clear each other when either gains focus, so normally only one
     * holds a value. The discount field is applied with true and the amount field with false, and
     * both are applied if both have values.
     */
    private void specialDiscount() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_special_discount);
        dialog.show();
        // Not cancelable, so only OK or Cancel closes it.
        dialog.setCancelable(false);
        EditText edt_amount = dialog.findViewById(R.id.edtAmount);
        EditText edt_discount = dialog.findViewById(R.id.edtDiscount);
        edt_amount.setOnFocusChangeListener((v, hasFocus) -> edt_discount.setText(""));
        edt_discount.setOnFocusChangeListener((v, hasFocus) -> edt_amount.setText(""));
        Button btn_ok = dialog.findViewById(R.id.btnOk);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(
                (v1) -> dialog.dismiss()
        );
        btn_ok.setOnClickListener((v1) -> {
            if (!Utils.getText(edt_discount).isEmpty() && Utils.getText(edt_discount).length() > 0) {
                double discount = Utils.parseDouble(Utils.getText(edt_discount));
                orderViewModel.onSpecialDiscount(context, discount, true);
            }
            if (!Utils.getText(edt_amount).isEmpty()) {
                double discount = Utils.parseDouble(Utils.getText(edt_amount));
                orderViewModel.onSpecialDiscount(context, discount, false);
            }
            dialog.dismiss();
        });
    }

    /**
     * Posts the SMS text to the server, which sends it; the request is dropped with a toast when
     * offline or when the mobile is empty.
     */
    private void sendSms(String smsBody, String mobile) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        if (mobile.isEmpty()) {
            Utils.showToast(context, getString(R.string.no_mobile_number_is_exist));
            return;
        }
        String flag;
        // change_phone is "0" when the number is the outlet's own mobile and "1" when the user
        // typed a different one.
        flag = outlet.getMobile().equals(mobile) ? "0" : "1";
        // A new Volley queue is created for every send and stopped once the request completes.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        String finalFlag = flag;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/SubmitInvoiceSMS", response -> {
            requestQueue.stop();
            Utils.showToast(context, getString(R.string.sms_is_sent_successfully));
        }, error -> {
            requestQueue.stop();
            Utils.showToast(context, error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map1 = new HashMap<>();
                map1.put("country_id", "" + user.getCountryId());
                map1.put("site_id", "" + outlet.getId());
                map1.put("site_mobile", mobile);
                map1.put("emp_id", "" + user.getEmpId());
                map1.put("change_phone", finalFlag);
                map1.put("sms_body", smsBody);
                return map1;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // Volley policy: a 35 second timeout, one retry and a backoff multiplier of 1.0, so the
        // retry uses the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Reads every total from calculateOrderInfo; the payable amount is also passed through
     * Utils.convertPayable before formatting.
     */
    private void prepareTotal() {
        OrderInfo info = orderViewModel.calculateOrderInfo();
        binding.tvGrossAmount.setText(Utils.getSpanString("Gross: ", Utils.getPriceFormat(info.getGross())));
        binding.tvGstAmount.setText(Utils.getSpanString("GST: ", Utils.getPriceFormat(info.getGst())));
        binding.tvVat.setText(Utils.getSpanString("VAT: ", Utils.getPriceFormat(info.getVat())));
        binding.tvDiscountAmount.setText(Utils.getSpanString("Discount: ", Utils.getPriceFormat(info.getDiscount())));
        binding.tvPayableAmount.setText(Utils.getSpanString("Payable: ", Utils.getPriceFormat(Utils.convertPayable(info.getPayable()))));
    }

    /**
     * Saves the order: it checks device time and outlet, writes one detail row per item, then
     * writes the summary master row. Only when that insert returns exactly 1 does it mark the
     * order confirmed, start the upload, close the check-in and offer the damage flow. The caller
     * must make sure myLocation is set, because the distance step reads it without a check.
     */
    private void addToMaster(int wishListFlag) {
        String orderId;
        if (!Utils.isValidMobileServerTime()) {
            Utils.showToast(context, "Please check your mobile time or sync once");
            return;
        }
        if (outlet == null) {
            Utils.showToast(context, getString(R.string.not_outlet_found));
            return;
        }
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat orderDate = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String date = orderDate.format(c.getTime());
        final String time = orderTime.format(c.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String dateFormat = simpleDateFormat.format(new Date());
        // The order key joins the employee id with a 12-digit yyMMddHHmmss stamp, for example
        // employee 57 giving "57" followed by those 12 digits; every row of this order shares it.
        orderUniqueId = user.getEmpId() + dateFormat;
        for (int i = 0; i < items.size(); i++) {
            OrderProduct item = items.get(i);
            Order order = item.getOrder();
            Product product = item.getProduct();
            double promo = order.getPromoDisc();
            double special = order.getSpecialDisc();
            // The line key is the one-based position of the line within this order.
            String orderLineId = Integer.toString(i + 1);
            OrderMaster orderDetailMaster = new OrderMaster();
            orderDetailMaster.setUId(orderUniqueId);
            // A role id of 1 uses the employee's own id as SR id; any other role uses the assigned
            // SR id.
            int srId = user.getRoleId() == 1 ? user.getEmpId() : user.getSrId();
            orderDetailMaster.setSrId(srId);
            orderDetailMaster.setDealerId(user.getDealerId());
            orderDetailMaster.setDealerName(user.getDealerName());
            orderDetailMaster.setOrganizationId(user.getCompanyId());
            orderDetailMaster.setOutletId(outlet.getId());
            orderDetailMaster.setOutletName(outlet.getName());
            orderDetailMaster.setOutletMobile(outlet.getMobile());
            orderDetailMaster.setOrderDate(date);
            orderDetailMaster.setOrderTime(time);
            orderDetailMaster.setRouteId(user.getRouteId());
            orderDetailMaster.setProductId(product.getId());
            orderDetailMaster.setProductName(product.getName());
            orderDetailMaster.setProductItem(product.getCategory());
            orderDetailMaster.setProductQty(order.getQuantity());
            orderDetailMaster.setProductRate(product.getPrice());
            orderDetailMaster.setPromoDiscount(promo);
            orderDetailMaster.setSpecialDiscount(special);
            orderDetailMaster.setProductTotalPrice(item.getTotalPrice());
            orderDetailMaster.setRetailUnit(product.getRetailUnit());
            // Only country id 6 gets a fixed GST percent of 7.0 on detail rows.
            if (user.getCountryId() == Config.COUNTRY_SINGAPORE) {
                orderDetailMaster.setGstPercent(7.0);
            }
            orderDetailMaster.setDealerUnit(product.getDealerUnit());
            orderDetailMaster.setUserLocation(myLocationStr);
            orderDetailMaster.setDeliveryDate(deliveryDate);
            orderDetailMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderDetailMaster.setOrderType("Productive");
            orderDetailMaster.setItemFactor(product.getItemFactor());
            orderDetailMaster.setLineKey(Utils.parseInt(orderLineId));
            Log.e("orderTypeCode", "addToMaster2: " + orderViewModel.getOrderTypeCode());
            orderDetailMaster.setOrderTypeId(orderViewModel.getOrderTypeCode());
            orderDetailMaster.setPromoRef(order.getPromoRef());
            // The per-line wishlist flag is set only when stock is checked: it is 1 when the stock
            // left after this line is below 0, for example stock 5 and quantity 6 giving -1.
            if (orderViewModel.isCheckStock()) {
                Integer stockQuantity = orderViewModel.getStockQuantityHashMap(product.getId());
                if ((stockQuantity != null ? stockQuantity : 0) - order.getQuantity() < 0) {
                    orderDetailMaster.setAddToWishList(1);
                } else {
                    orderDetailMaster.setAddToWishList(0);
                }
            }
            dao.insertOrderDetails(orderDetailMaster);
        }
        int itemPriceListId = dao.getItemPriceListId();
        if (outlet != null) {
            String distance, outletLocation;
            Location outletLoc = new Location("");
            outletLoc.setLatitude(outlet.getLat());
            outletLoc.setLongitude(outlet.getLon());
            // distanceTo gives metres from the device to the outlet's coordinates, formatted to
            // two decimals (for example 123.456 becomes "123.46") and parsed back into a double
            // for the master row.
            distance = String.format(Locale.US, "%.2f", myLocation.distanceTo(outletLoc));
            orderId = String.valueOf(distance);
            // Built from the device fix, so the master row stores where the user stood, in the
            // same format as myLocationStr.
            outletLocation = this.myLocation.getLatitude() + "," + this.myLocation.getLongitude();
            OrderMaster orderDetailMaster = new OrderMaster();
            orderDetailMaster.setUId(orderUniqueId);
            int srID = user.getRoleId() == 1 ? user.getEmpId() : user.getSrId();
            orderDetailMaster.setSrId(srID);
            orderDetailMaster.setDealerId(user.getDealerId());
            orderDetailMaster.setDealerName(user.getDealerName());
            orderDetailMaster.setOrganizationId(user.getCompanyId());
            orderDetailMaster.setOutletId(outlet.getId());
            orderDetailMaster.setOutletName(outlet.getName());
            orderDetailMaster.setOutletMobile(outlet.getMobile());
            orderDetailMaster.setOrderDate(date);
            orderDetailMaster.setOrderTime(time);
            orderDetailMaster.setRouteId(user.getRouteId());
            orderDetailMaster.setOutletDistance(Utils.parseDouble(orderId));
            orderDetailMaster.setUserLocation(outletLocation);
            orderDetailMaster.setDeliveryDate(deliveryDate);
            orderDetailMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderDetailMaster.setOrderType("Productive");
            orderDetailMaster.setItemPriceListId(itemPriceListId);
            orderDetailMaster.setOrderTypeId(orderViewModel.getOrderTypeCode());
            orderDetailMaster.setOrderStatus(1);
            orderDetailMaster.setNote(orderViewModel.getNote());
            // The master row takes the flag chosen at confirm time (1 after add-to-wishlist,
            // otherwise 0), separate from the per-line flags.
            orderDetailMaster.setAddToWishList(wishListFlag);
            long success = dao.insertIntoMaster(orderDetailMaster);
            if (success == 1) {
                orderViewModel.onConfirm();
                Utils.showToast(context, getString(R.string.confirm_order_successful));
                UploadDataWorker.Companion.start(context, true, false);
                saveCheckInOut(outlet.getId());
                // After saving: yes goes to the damage entry screen, and no only resets the GRV
                // view model.
                DialogManager.build(context).setTitle(getString(R.string.confirmation)).setContent(getString(R.string.do_you_have_any_damage_item)).setPositiveTitle(getString(R.string.yes)).setNegativeTitle(getString(R.string.no)).show(ActionButtonClickListener -> {
                    if (ActionButtonClickListener == 1) {
                        goToDamage();
                    } else if (ActionButtonClickListener == 2) {
                        grvOrderViewModel.init(context);
                    }
                });
            }
        } else {
            Utils.showToast(context, getString(R.string.no_selected_outlet));
        }
    }
    /**
     * Closes an open "Checked in" record (type 0) for this site by keeping its id and start time
     * and setting the end time to now. If no open record exists, it saves a new one that starts
     * now with the device coordinates, when a fix exists.
     */
    private void saveCheckInOut(int siteId) {
        CheckInOut checkInOut = new CheckInOut();
        checkInOut.setNote("Productive");
        checkInOut.setType(0);
        CommonDao commonDao = new CommonDao(requireContext());
        CheckInOut existingCheckIn  = commonDao.getCheckInOutBySiteAndNote(String.valueOf(siteId),"Checked in",0);
        if(existingCheckIn != null) {
            checkInOut.setId(existingCheckIn.getId());
            checkInOut.setStartTime(existingCheckIn.getStartTime());
            checkInOut.setEndTime(SSCalendar.getCurrentTimeStamp());
            commonDao.updateCheckInOut(checkInOut);
        }else {
            checkInOut.setEmpId(user.getEmpId());
            checkInOut.setSite_Id(String.valueOf(siteId));
            checkInOut.setSlgp_Id(String.valueOf(user.getSLGPSelectedOnRoute()));
            checkInOut.setDate(SSCalendar.getCurrentDate());
            if(myLocation != null){
                checkInOut.setGeo_lat(String.valueOf(myLocation.getLatitude()));
                checkInOut.setGeo_lon(String.valueOf(myLocation.getLongitude()));
            }
            checkInOut.setStartTime(SSCalendar.getCurrentTimeStamp());
            commonDao.saveCheckInOut(checkInOut);
        }
    }

    /**
     * State 4 marks the damage flow; init lowers it to 3 when this screen is shown again. The
     * damage table is cleared and the GRV model reset before navigating, so the damage screen
     * starts empty.
     */
    void goToDamage() {
        orderViewModel.setState(4);
        dao.clearDamageTable();
        grvOrderViewModel.init(context);
        navController.navigate(R.id.navToGRV);
    }

    public void DateDialog() {
        new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stores the picked date as the delivery date and clears any error mark; monthOfYear is
     * zero-based and passed on to SSCalendar.getDate unchanged.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
            deliveryDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
            binding.tvDeliveryDate.setText(deliveryDate);
            binding.tvDeliveryDate.setError(null);
        }
    };

    /**
     * The local deliveryDate hides the field of the same name; the field is assigned only through
     * this.deliveryDate when the text is empty.
     */
    private boolean validate_Delivery_Date() {
        boolean isValid = true;
        String deliveryDate = Utils.getDateAfter(1);
        if (binding.tvDeliveryDate.getText().toString().trim().isEmpty()) {
            binding.tvDeliveryDate.setText(deliveryDate);
            this.deliveryDate = deliveryDate;
            binding.tvDeliveryDate.setError(null);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Builds the memo from the current totals, the user's SR and dealer details, the outlet, the
     * order lines and the GRV lines, and returns the path from PdfCreator. The memo order id is a
     * fresh join of employee id and current milliseconds, so it differs from the stored
     * orderUniqueId.
     */
    private String createPdf() {
        OrderInfo orderInfo = orderViewModel.calculateOrderInfo();
        SimpleUser sr = new SimpleUser();
        sr.setEmpId(user.getEmpId());
        sr.setName(user.getUserName());
        sr.setRouteName(user.getRouteName());
        sr.setMobile(user.getMobile());
        sr.setZoneCode(user.getZONE());
        sr.setStaffId(user.getUserName());
        sr.setCountryName(user.getCountryName());
        Distribution dealer = new Distribution();
        dealer.setDealerId(user.getDealerId());
        dealer.setDealerName(user.getDealerName());
        dealer.setBaseName(dao.getBaseName());
        dealer.setMobile(user.getDealerMobile());
        dealer.setGroupId(user.getSLGPSelectedOnRoute());
        String orderId = user.getEmpId() + "" + System.currentTimeMillis();
        MemoModel memoModel = new MemoModel();
        memoModel.setSr(sr);
        memoModel.setDealer(dealer);
        memoModel.setTotalAmount(orderInfo.getGross());
        memoModel.setTotalDiscount(orderInfo.getDiscount());
        memoModel.setOrderId(orderId);
        memoModel.setOrderDate(currDate);
        memoModel.setDeliveryDate(deliveryDate);
        memoModel.setOutlet(outlet);
        memoModel.setOrderProducts(orderViewModel.getOrdersLD().getValue());
        memoModel.setGrvProducts(grvOrderViewModel.getGrvOrdersLD().getValue());
        memoModel.setTitle(user.getMemoTitle());
        memoModel.setSubTitle(user.getMemoSubTitle());
        return PdfCreator.getPdfPath(context, memoModel);
    }

    /**
     * Holds the last PDF path created by the memo button; it is overwritten on every share or
     * view.
     */
    private String pdfPath;

    //     Menu Items
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, including ids not handled here.
        int id = item.getItemId();
        if (id == R.id.action_Check_Out) {
            DialogManager.build(context)
                    .setTitle(getString(R.string.confirmation))
                    .setContent(getString(R.string.do_you_want_to_check_out))
                    .setPositiveTitle(getString(R.string.yes))
                    .setNegativeTitle(getString(R.string.no))
                    .show(ActionButtonClickListener -> {
                        if (ActionButtonClickListener == 1) {
                            startActivity(new Intent(context, NonProductiveFragment.class));
                        }
                    });
            return true;
        } else if (id == R.id.action_Log_Out) {
            Intent intent = new Intent(context, MainMenuActivity.class);
            // Clearing the task and starting a new one makes the main menu the only screen left in
            // the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return true;
    }
}
