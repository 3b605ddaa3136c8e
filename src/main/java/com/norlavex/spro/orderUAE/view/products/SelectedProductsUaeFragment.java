/*
 * Shows the cart of one outlet's order, works out its excise, VAT, discount and payable totals,
 * and takes the salesperson through the finalize, confirm, memo and follow-up steps. The order
 * lines, selected outlet, note, delivery date and the finalized and submitted flags live in an
 * activity-scoped OrderUaeViewModel that the other order screens share. This fragment keeps only
 * the derived totals and the button state. Finalize checks the minimum amount and the TRN, then
 * opens the signature screen; onResume later reads the finalized flag and unlocks Confirm. Confirm
 * picks an order status from the outlet's credit, PO, block and balance data. It then either
 * stores a new order through OrderDao and starts an upload, or sends an edited order straight to
 * the server.
 */
package com.norlavex.spro.orderUAE.view.products;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.api.response.UploadResponse;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.extension.ExtensionsKt;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.PdfCreator;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.ActivitySelectedOrderItemDisplayUaeBinding;
import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.norlavex.spro.locationEntry.SimpleUser;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.model.OrderMaster;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.ItemTouchHelperUAECallback;
import com.norlavex.spro.orderUAE.adapter.SelectedItemsUAEAdapter;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.view.NonProductiveFragment;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;
import com.norlavex.spro.printer.MemoModel;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.model.Distribution;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a host activity that owns the shared view models and a NavController, because several
 * handlers navigate by destination id from binding.getRoot().
 */
public class SelectedProductsUaeFragment extends Fragment{

    /**
     * Set in onCreateView. Every method that touches views relies on it, so none of them may run
     * before the view is created.
     */
    private ActivitySelectedOrderItemDisplayUaeBinding binding;
    private Context context;
    /**
     * Rebuilt from the context in init. Both order builders read the employee, dealer, route and
     * group ids from it.
     */
    public User user;
    private OrderUaeViewModel viewModel;
    private GrvOrderViewModel grvOrderViewModel;
    private OrderDao orderDao;
    private SelectedItemsUAEAdapter itemsAdapter;
    /**
     * Read once in init from viewModel.getSelectedOutlet(). The confirm flow writes status and
     * block codes into this reference, but the order builders read the status back through
     * getSelectedOutlet(), so the code only reaches the order when both refer to the same object.
     */
    private Outlet outlet;
    /**
     * Employee id followed by the yyMMddHHmmss time of confirmation, for example employee 1234
     * gives "1234" plus twelve digits. The header row and every line row share it.
     */
    private String orderUniqueId;
    /**
     * The yyyy-MM-dd text shown in tvDeliveryDate. init and DateDialog write it; createPdf and
     * both order builders read it.
     */
    private String deliveryDate;
    private final Calendar myCalendar = Calendar.getInstance();
    private final Calendar caln = Calendar.getInstance();
    /**
     * Formatted once when the fragment is constructed, so a fragment that stays alive past
     * midnight keeps the earlier day on the memo.
     */
    private final String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    /**
     * The totals below are written only by loadItems. totalPayableAmount is later subtracted from
     * the site balance, so it must come from the latest loadItems run.
     */
    private double totalGross;
    private double totalDiscount;
    private double totalDefaultDiscount;
    private double totalSpecialDiscount;
    private double totalPromoDiscount;
    private double totalPayableAmount;
    private double totalGst, totalVat;
    private String myLocation;
    /**
     * The payable amount truncated to an int for the balance check, so 1500.75 becomes 1500.
     */
    private int invoice_amt;
    /**
     * Guard that lets only one confirmation dialog open per finalize. A dialog path sets it to 1
     * when it opens confirmation; finalized(), a declined credit-limit dialog and a declined
     * confirmation set it back to 0.
     */
    private int submit_counter = 0;
    /**
     * Snapshot of the view-model lines, owned here and handed to the adapter. It is cleared and
     * refilled in place rather than replaced, so any reference the adapter keeps to it sees the
     * new content.
     */
    private final List<OrderProduct> items = new ArrayList<>();
    /**
     * Path of the last PDF built by createPdf, or null when building it failed.
     */
    private String pdfPath;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, so the navigation host adds the root view itself.
        binding = ActivitySelectedOrderItemDisplayUaeBinding.inflate(getLayoutInflater(), container, false);
        // init must run before loadItems, because loadItems reads viewModel and fills
        // itemsAdapter, and init creates both.
        init();
        loadItems();
        // The PO upload screen returns a result under "PO_RESULT". The listener is tied to the
        // view lifecycle, so it is removed when the view is destroyed. When backFromPO is true, it
        // asks the GRV question that addToMaster asks directly for outlets without PO.
        getParentFragmentManager()
                .setFragmentResultListener("PO_RESULT", getViewLifecycleOwner(), (requestKey, result) -> {
                    if (result.getBoolean("backFromPO", false))
                        showGrvDialog();
                });
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is created enabled, so it takes every back press while the fragment is
        // started. Before submission a back press does nothing and keeps the user on the order.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel.isSubmitted()) {
                    // State 0 resets the shared view model before leaving. popUpTo with inclusive
                    // true clears the stack down to and including the menu, so pressing back from
                    // the menu cannot return to this finished order.
                    viewModel.setState(0);
                    NavOptions navOptions = new NavOptions.Builder()
                            .setPopUpTo(R.id.structureMenuFragment, true)
                            .build();
                    // Navigate to the menu fragment
                    Navigation.findNavController(binding.getRoot())
                            .navigate(R.id.structureMenuFragment, null, navOptions);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Button state is worked out again from the view-model flags on every resume, which
        // includes returning from the signature screen.
        Utils.log("onResume: " + viewModel.isFinalized());
        // Finalized orders get Confirm unlocked and editing locked. Otherwise editing stays open
        // and Confirm and Collection stay off.
        if (viewModel.isFinalized()) {
            finalized();
        } else {
            binding.btnFinalize.setEnabled(true);
            binding.btnConfirm.setEnabled(false);
            binding.btnCollection.setEnabled(false);
        }
        // Checked after the finalized branch so that a submitted order keeps Confirm off, even
        // though finalized() has just turned it on.
        if (viewModel.isSubmitted()) {
            binding.btnConfirm.setEnabled(false);
            binding.tvDeliveryDate.setEnabled(false);
            binding.tvDeliveryDate.setClickable(false);
            binding.btnExit.setVisibility(View.VISIBLE);
            binding.btnNote.setVisibility(View.GONE);
        }
        // Collection is enabled on resume only once the order has been submitted.
        binding.btnCollection.setEnabled(viewModel.isSubmitted());
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Selected Products");
        }
        // This context is taken when the view is created, and every dialog here is built from it.
        context = getContext();
        user = new User(context);
        orderDao = new OrderDao(context);
        // The activity scope shares the same instances with the product list, signature and
        // special FOC screens. This is what carries lines, flags and the outlet between them.
        viewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        outlet = viewModel.getSelectedOutlet();
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);

        // Delete and row-tap actions are left to the adapter. Only update and priceUpdate run
        // loadItems again, so the totals follow changed quantities or prices.
        itemsAdapter = new SelectedItemsUAEAdapter(context, (action, position, product) -> {
            if (action != SelectedItemsUAEAdapter.Action.delete && action != SelectedItemsUAEAdapter.Action.itemView) {
                if (action == SelectedItemsUAEAdapter.Action.update) {
                    loadItems();
                } else if (action == SelectedItemsUAEAdapter.Action.priceUpdate) {
                    loadItems();
                }
            }
        }, viewModel);
        // Swipe and drag gestures on rows go to the adapter through ItemTouchHelperUAECallback.
        ItemTouchHelper.Callback callback = new ItemTouchHelperUAECallback(itemsAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(itemsAdapter);
        // Any exception here, for example from a null outlet or name, is only printed. The
        // start-up button setup below is then skipped and the layout's own button states remain.
        try {
            // An outlet with an empty name hides Confirm for the whole session.
            if (viewModel.getSelectedOutlet().getName().equals("")) {
                binding.btnConfirm.setVisibility(View.GONE);
            }

            binding.tvUtId.setText(getString(R.string.outlet_code) + ": " + outlet.getCode() + "," + getString(R.string.outlet_name) + ": " + outlet.getName());
            binding.tvUtMob.setText(getString(R.string.outlet_mob_) + outlet.getMobile());
            // State before finalize: only Finalize, Add more and special FOC can be used.
            binding.btnConfirm.setEnabled(false);
            binding.btnFinalize.setEnabled(true);
            binding.btnAddMore.setEnabled(true);
            binding.btnSpacialFOC.setEnabled(true);
            binding.btnMemo.setEnabled(false);
            binding.btnCollection.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clicks are wired after the adapter and outlet are set, because the click lambdas read
        // both.
        initClicks();
        // The default delivery date is tomorrow in yyyy-MM-dd. A date already chosen in the view
        // model takes priority, so returning to this screen keeps the user's choice.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        String nextDay = df.format(cal.getTime());

        if(viewModel.getSelectedDeliveryDate().isEmpty())
            binding.tvDeliveryDate.setText(nextDay);
        else
            binding.tvDeliveryDate.setText(viewModel.getSelectedDeliveryDate());

        // Read back from the view rather than from nextDay, so it holds whichever of the two
        // values was shown.
        deliveryDate = binding.tvDeliveryDate.getText().toString();
        binding.tvDeliveryDate.setOnClickListener(v -> DateDialog());
        // Starts location tracking and keeps myLocation updated while the view lives. Until the
        // first fix arrives, myLocation stays null and any order built sends that null.
        GPSTrackingService.Companion.start(getActivity(), false);
        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), this::onLocationChanged);
    }

    private boolean isEditIntent() {
        // Boolean.TRUE.equals treats a null flag as false, so the order is then stored as a new
        // one.
        return Boolean.TRUE.equals(viewModel.isEditIntent());
    }

    private void initClicks() {
        binding.btnConfirm.setOnClickListener(view -> {
            // The order of the checks sets the priority: temporary outlet first, then the credit
            // flag, then the payment type 2 rules, then all other outlets. Each branch writes the
            // status code onto the outlet before its dialog, so the builders pick it up. A
            // temporary outlet goes to confirmation through the same submit_counter guard.
            if (outlet.isTempOutlet()) {
                outlet.setOrderStatusCode(12);
                if (submit_counter == 0) {
                    submit_counter++;
                    binding.btnConfirm.setEnabled(false);
                    confirmation();
                }
            } else if (outlet.isCredit() == 1) {
                outlet.setOrderStatusCode(44);
                creditBlockOrderDialog();
            } else if (outlet.getPaymentType() == 2) {
                // Truncated before the balance comparison; for example, a payable of 980.9 is
                // compared as 980.
                invoice_amt = (int) totalPayableAmount;
                // PO, special block 17, special block 53 and overdue are all checked before the
                // balance. An outlet with any overdue amount therefore gets code 14 even when its
                // balance would cover the order.
                if (outlet.isPoEnabled() == 1) {
                    outlet.setOrderStatusCode(73);
                    poBlockOrderDialog();
                } else if (outlet.getSpecialBlock() == 17) {
                    outlet.setOrderStatusCode(17);
                    specialBlockOrderDialog();
                } else if (outlet.getSpecialBlock() == 53) {
                    outlet.setOrderStatusCode(53);
                    specialOverPriceDialog();
                } else if (outlet.getSiteOverDue() > 0) {
                    outlet.setSpecialBlock(14);
                    outlet.setOrderStatusCode(14);
                    overDueBlockOrderDialog();
                } else {
                    // Example: a payable of 1500.75 becomes 1500. A balance of 1200 leads to the
                    // credit-limit dialog with code 9; a balance of 2000 sets code 1 and goes
                    // straight to confirmation.
                    if (invoice_amt > outlet.getSiteBalance()) {
                        outlet.setSpecialBlock(9);
                        outlet.setOrderStatusCode(9);
                        blockOrderDialog();
                    } else {
                        outlet.setSpecialBlock(0);
                        outlet.setOrderStatusCode(1);
                        // The counter and the disabled button together stop a second tap from
                        // opening another confirmation.
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    }
                }
            } else {
                // Other payment types skip the credit, PO, overdue and balance checks. Only
                // special blocks 17 and 53 can stop them.
                if (outlet.getSpecialBlock() == 17) {
                    outlet.setSpecialBlock(17);
                    outlet.setOrderStatusCode(17);
                    specialBlockOrderDialog();
                } else if (outlet.getSpecialBlock() == 53) {
                    outlet.setOrderStatusCode(53);
                    specialOverPriceDialog();
                } else {
                    outlet.setSpecialBlock(0);
                    outlet.setOrderStatusCode(1);
                    if (submit_counter == 0) {
                        submit_counter++;
                        binding.btnConfirm.setEnabled(false);
                        confirmation();
                    }
                }
            }
        });
        // Results 2 and 3 each build a fresh PDF from the current data. Result 2 shares it through
        // WhatsApp and result 3 opens it for viewing. Both show a toast when no file was made.
        binding.btnMemo.setOnClickListener(view -> DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.which_one_do_you_want_to_pick))
                .setNegativeTitle(getString(R.string.whatsapp))
                .setNeutralTitle(getString(R.string.view))
                .show(result -> {
                    switch (result) {
                        case 1:
                            DialogManager.build(context).showSpecialInput(outlet.getMobile(), "Are you sure to send sms", (dialog, number) -> {
                                if (number.length() < 10) {
                                    Utils.showToast(context, "Please input valid mobile number");
                                }
                            });
                            break;
                        case 2:
                            pdfPath = createPdf();
                            // Sharing needs an activity, and the dialog callback can arrive after
                            // the fragment is detached, so a null activity falls through to the
                            // toast.
                            if (pdfPath != null && getActivity() != null) {
                                Utils.sharePdfWhatsApp(getActivity(), pdfPath);
                            } else {
                                Utils.showToast(context, getString(R.string.no_pdf_file_created));
                            }
                            break;
                        case 3:
                            pdfPath = createPdf();
                            if (pdfPath != null) {
                                File pdfFile = new File(pdfPath);
                                Utils.showPdf(getContext(), pdfFile.getAbsolutePath());
                            } else {
                                Utils.showToast(context, getString(R.string.no_pdf_file_created));
                            }
                    }
                }));
        // Works like the back press after submission: on yes it resets the state and clears the
        // stack down to the menu.
        binding.btnExit.setOnClickListener(view -> {
            DialogManager.build(requireActivity())
                    .setContent(getString(R.string.do_you_want_to_exit_from_order))
                    .setPositiveTitle(getString(R.string.yes))
                    .setNegativeTitle(getString(R.string.no))
                    .show(result -> {
                        if (result == 1) {
                            viewModel.setState(0);
                            NavOptions navOptions = new NavOptions.Builder()
                                    .setPopUpTo(R.id.structureMenuFragment, true)
                                    .build();
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment, null, navOptions);
                        }
                    });
        });
        // The note is kept in the view model, and both builders copy it into the header row.
        // Returning null satisfies the Kotlin function type that expects Unit.
        binding.btnNote.setOnClickListener(view ->
                ExtensionsKt.showInputDialog(context, getString(R.string.special_note), viewModel.getNote(), s -> {
                    viewModel.setNote(s);
                    return null;
                }));
        // Checks run in order: empty cart, then minimum amount, then TRN for payables of at least
        // 10000. A payable of 12000 with an empty TRN only shows the information dialog and does
        // not finalize; 9999.99 skips the TRN check. The amount is worked out again from items,
        // not taken from the field.
        binding.btnFinalize.setOnClickListener(view -> {
            if (itemsAdapter.getItemCount() == 0) {
                Utils.showToast(requireActivity(), getString(R.string.no_products_found));
            } else if (getTotalPayableAmount() < user.getMinOrderAmount()) {
                showMinOrderError();
            } else if (getTotalPayableAmount() >= 10000) {
                if (outlet.getVatTRN().equals("")) {
                    vatTrnNumberDialog();
                } else {
                    finalizeDialog();
                }
            } else {
                finalizeDialog();
            }
        });
        // Pops back to the product list. The lines stay in the shared view model, so nothing
        // chosen is lost.
        binding.btnAddMore.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        binding.btnSpacialFOC.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).navigate(R.id.specialLevelFragment));
        binding.btnInvoiceDis.setOnClickListener(v -> {
            // An empty string means no invoice promotion applies, and only a toast is shown.
            String invoiceDiscount = viewModel.getInvoiceInfo();
            if (invoiceDiscount.isEmpty()) {
                Utils.showToast(context, getString(R.string.no_invoice));
            } else {
                DialogManager.build(context)
                        .setTitle(getString(R.string.warning))
                        .setContent(invoiceDiscount + "\n\n" + getString(R.string.previous_all_discount_will_be_removed))
                        .setPositiveTitle(getString(R.string.yes))
                        .setNegativeTitle(getString(R.string.no))
                        .show(result -> {
                            if (result == 1) {
                                // Lines are reloaded only when calculateInvoicePromo reports that
                                // it applied, so the totals show the new discounts.
                                if (viewModel.calculateInvoicePromo()) {
                                    loadItems();
                                }
                            }
                        });
            }
        });
        // Opens the collection screen for this outlet, passing its id, code and payment type and
        // the user's group.
        binding.btnCollection.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), ManualInvoiceCollectionActivity.class);
            intent.putExtra("siteId", outlet.getId());
            intent.putExtra("siteCode", outlet.getCode());
            intent.putExtra("partyType", outlet.getPaymentType());
            intent.putExtra("slgpId", user.getSLGP());
            startActivity(intent);
        });
    }

    private void showMinOrderError() {
        // Red header, because the order cannot be finalized below this amount.
        DialogManager.build(context)
                .setTitle(getString(R.string.warning))
                .setHeaderColor(Color.parseColor("#FF0000"))
                .setContent(getString(R.string.minimum_order_amount_is) + " " + user.getMinOrderAmount())
                .setPositiveTitle(getString(R.string.ok))
                .show(listener -> {
                });
    }

    /**
     * Builds the memo PDF from user, dealer, outlet and view-model data. Gross and discount come
     * from viewModel.calculateOrderInfo, not from this fragment's totals. Callers treat a null
     * return as a failed build.
     */
    private String createPdf() {
        OrderInfo orderInfo = viewModel.calculateOrderInfo();
        SimpleUser sr = new SimpleUser();
        sr.setEmpId(user.getEmpId());
        sr.setName(user.getUserName());
        sr.setRouteName(user.getRouteName());
        sr.setMobile(user.getMobile());
        sr.setZoneCode(user.getZONE());
        sr.setStaffId(user.getUserName());
        sr.setCountryName(user.getCountryName());

        Distribution dist = new Distribution();
        dist.setDealerId(user.getDealerId());
        dist.setDealerName(user.getDealerName());
        dist.setBaseName(orderDao.getBaseName());
        dist.setMobile(user.getDealerMobile());
        dist.setGroupId(user.getSLGPSelectedOnRoute());

        // Employee id followed by the current time in milliseconds. It differs from orderUniqueId,
        // which the stored order uses.
        String orderId = "" + user.getEmpId() + System.currentTimeMillis();
        MemoModel model = new MemoModel();
        model.setSr(sr);
        model.setDealer(dist);
        model.setTotalAmount(orderInfo.getGross());
        model.setTotalDiscount(orderInfo.getDiscount());
        model.setOrderId(orderId);
        model.setOrderDate(currDate);
        model.setDeliveryDate(deliveryDate);
        model.setOutlet(outlet);
        // LiveData getValue returns null if no value was ever set. Order and GRV lines are passed
        // exactly as they are held at this moment.
        model.setOrderProducts(viewModel.getOrdersLD().getValue());
        model.setGrvProducts(grvOrderViewModel.getGrvOrdersLD().getValue());
        model.setTitle(user.getMemoTitle());
        model.setSubTitle(user.getMemoSubTitle());
        Log.e("PDFBOX", "createPdf: PdfCreator.getPdfPath");
        return PdfCreator.getPdfPath(context, model);
    }

    /**
     * Copies the view-model lines, records the first known price, works out every total again and
     * writes the results to the views. It runs from onCreateView, from adapter update and
     * priceUpdate actions, and after an invoice promotion.
     */
    private void loadItems() {
        List<OrderProduct> productList = viewModel.getOrdersLD().getValue();
        List<OrderProduct> tempOrderProduct = new ArrayList<>();
        OrderProduct orderProduct;
        for (int i = 0; i < productList.size(); i++) {
            orderProduct = productList.get(i);
            // An old price of 0 means none has been recorded yet. The first load stores the
            // current price, so later price edits leave the first price in oldPrice, which is sent
            // as the old product rate.
            if(orderProduct.getProduct().getOldPrice()==0)
                orderProduct.getProduct().setOldPrice(orderProduct.getProduct().getPrice());
            tempOrderProduct.add(orderProduct);
        }
        // Cleared and refilled rather than replaced, which keeps the same list object for the
        // adapter.
        items.clear();
        items.addAll(tempOrderProduct);

        binding.tvTotalCount.setText(getString(R.string.total_) + " " + items.size());
        itemsAdapter.setItems(items);

        // All totals are reset first, because this method runs many times for the same fragment.
        totalPayableAmount = 0;
        totalGst = 0;
        totalVat = 0;
        totalDefaultDiscount = 0;
        totalPromoDiscount = 0;
        totalSpecialDiscount = 0;
        totalGross = 0;
        for (OrderProduct orderItem : items) {
            double totalPrice = orderItem.getOrder().getTotalPrice();
            // Free-item lines are valued at quantity times price instead of the stored total. For
            // example, 3 units at 2.5 count as 7.5 even when the stored total is 0.
            if (orderItem.getOrder().getFreeItemDiscountValueShow() == 1)
                totalPrice = orderItem.getOrder().getQuantity() * orderItem.getProduct().getPrice();
            double gstPercent = orderItem.getProduct().getGstPercent();
            double promoDiscount = orderItem.getOrder().getPromoDisc();
            double specialDiscount = orderItem.getOrder().getSpecialDisc();
            double vatPercent = orderItem.getProduct().getVatPercent();
            Utils.log("VAT: " + vatPercent + ":" + gstPercent);
            double defaultDiscount = orderItem.getOrder().getDefaultDisc();
            // Example: total 100 with excise 5% gives 5. Default 2, special 1 and promo 2 make a
            // discount of 5. VAT 5% applies to 100 - 5 + 5 = 100, giving 5, so the line is payable
            // at 100 + 5 - 5 + 5 = 105.
            double gst = (totalPrice * gstPercent) * 0.01;

            double pDiscount = defaultDiscount + specialDiscount + promoDiscount;
            // VAT is charged on the net after discounts plus the excise, not on the gross.
            double vat = ((totalPrice - pDiscount + gst) * vatPercent) * 0.01;
            totalGross += totalPrice;
            totalGst += gst;
            totalVat += vat;
            totalDefaultDiscount += defaultDiscount;
            totalPayableAmount += (totalPrice + gst) - (pDiscount) + vat;
            totalSpecialDiscount += specialDiscount;
            totalPromoDiscount += promoDiscount;
            // Writes excise and VAT back onto the line's Order, where both builders read them
            // through getGst and getVat. This is only current if loadItems ran after the last
            // change.
            orderItem.getOrder().setGst(gst);
            orderItem.getOrder().setVat(vat);
        }
        // The three kinds of discount are added only for display. Payable was already reduced line
        // by line.
        totalDiscount = totalDefaultDiscount + totalSpecialDiscount + totalPromoDiscount;
        binding.tvGrossAmount.setText(getString(R.string.gross_) + " " + Utils.getPriceFormat(totalGross));
        binding.tvDiscount.setText(getString(R.string.discount_) + " " + Utils.getPriceFormat(totalDiscount));
        binding.tvGst.setText(getString(R.string.excise_) + " " + Utils.getPriceFormat(totalGst) + ", " + getString(R.string.vat_) + " " + Utils.getPriceFormat(totalVat));
        binding.tvPayableAmount.setText(getString(R.string.payable) + " " + Utils.getPriceFormat(totalPayableAmount));
    }

    /**
     * Uses the same formula as loadItems but changes no field and no view. The two must stay the
     * same, or Finalize checks a different amount than the one shown.
     */
    private double getTotalPayableAmount() {
        double totalPayableAmount = 0;
        for (OrderProduct orderItem : items) {
            double totalPrice = orderItem.getOrder().getTotalPrice();
            if (orderItem.getOrder().getFreeItemDiscountValueShow() == 1)
                totalPrice = orderItem.getOrder().getQuantity() * orderItem.getProduct().getPrice();
            double gstPercent = orderItem.getProduct().getGstPercent();
            double promoDiscount = orderItem.getOrder().getPromoDisc();
            double specialDiscount = orderItem.getOrder().getSpecialDisc();
            double vatPercent = orderItem.getProduct().getVatPercent();
            Utils.log("VAT: " + vatPercent + ":" + gstPercent);
            double defaultDiscount = orderItem.getOrder().getDefaultDisc();
            double gst = (totalPrice * gstPercent) * 0.01;

            double pDiscount = defaultDiscount + specialDiscount + promoDiscount;
            double vat = ((totalPrice - pDiscount + gst) * vatPercent) * 0.01;
            totalPayableAmount += (totalPrice + gst) - (pDiscount) + vat;
        }
        return totalPayableAmount;
    }

    /**
     * Only informs the user. Finalize is not reached from here, so the order stays open until the
     * outlet has a TRN.
     */
    public void vatTrnNumberDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.information))
                .setContent(getString(R.string.this_site_has_no_trn_number))
                .setPositiveTitle(getString(R.string.ok))
                .show(result -> {
                });
    }

    /**
     * The block dialogs share one pattern. Yes goes to the guarded confirmation. No changes
     * nothing, so the outlet keeps the code just set and Confirm stays enabled for another try.
     */
    public void poBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.po_block_msg))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        return;
                    }
                });
    }

    public void specialBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.special_discount_block_msg))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        return;
                    }
                });
    }

    public void specialOverPriceDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.over_pricing_block_msg))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        return;
                    }
                });
    }

    public void creditBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.otcb_msg))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        return;
                    }
                });
    }

    /**
     * The overdue amount is added to the message so the user sees how much is owed.
     */
    public void overDueBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.overdue_block_msg) + outlet.getSiteOverDue())
                .setPositiveTitle(getString(R.string.continue_str))
                .setNegativeTitle(getString(R.string.cancel))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        return;
                    }
                });
    }

    /**
     * Like the other block dialogs on yes. On no it returns to the state before finalize: counter
     * 0, Confirm off, Finalize, Add more and FOC on, memo off.
     */
    public void blockOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.credit_limit_block_msg))
                .setPositiveTitle(getString(R.string.continue_str))
                .setNegativeTitle(getString(R.string.cancel))
                .show(result -> {
                    if (result == 1) {
                        if (submit_counter == 0) {
                            submit_counter++;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    } else {
                        submit_counter = 0;
                        binding.btnConfirm.setEnabled(false);
                        binding.btnFinalize.setEnabled(true);
                        binding.btnAddMore.setEnabled(true);
                        binding.btnSpacialFOC.setEnabled(true);
                        binding.btnMemo.setEnabled(false);
                    }
                });
    }

    /**
     * Locks editing of the finalized order and enables the confirm button.
     */
    void finalized() {
        // Resetting the counter here allows exactly one confirmation after each finalize.
        submit_counter = 0;
        binding.tvDeliveryDate.setEnabled(false);
        binding.btnConfirm.setEnabled(true);
        binding.btnFinalize.setEnabled(false);
        binding.btnAddMore.setEnabled(false);
        binding.btnSpacialFOC.setEnabled(false);
        binding.btnCollection.setEnabled(false);
        binding.btnMemo.setEnabled(true);
        // Rows can no longer be edited, which keeps the lines the same as the totals that were
        // signed for.
        itemsAdapter.setActive(false);
    }

    /**
     * Asks whether to cancel the order and, if so, navigates to the structure menu.
     */
    public void cancelOrderDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.cancel_this_order))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        // Unlike Exit, this navigates without popUpTo, so this screen stays on the
                        // back stack below the menu.
                        Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment);
                    }
                });
    }

    /**
     * Finalize goes on to the signature screen; otherwise the order may be cancelled.
     */
    public void finalizeDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.order_finalize_msg))
                .setPositiveTitle(getString(R.string.finalize))
                .setNegativeTitle(getString(R.string.cancel_order))
                .show(result -> {
                    if (result == 1) {
                        // The signature screen is where the order goes on after finalize. When it
                        // returns, onResume reads isFinalized to unlock Confirm.
                        Navigation.findNavController(binding.getRoot()).navigate(R.id.signatureFragment);

                    } else {
                        cancelOrderDialog();
                    }
                });
    }

    /**
     * On confirmation saves a new order or sends the update of an edited one.
     */
    public void confirmation() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .setContent(getString(R.string.order_confirmation))
                .show(result -> {
                    if (result == 1) {
                        // Once confirmed, Note is hidden, so a note must be set before this point
                        // to be saved with the order.
                        binding.btnConfirm.setEnabled(false);
                        binding.btnExit.setVisibility(View.VISIBLE);
                        binding.btnNote.setVisibility(View.GONE);
                        // The edit flag decides between a local insert followed by a background
                        // upload, and a direct server update.
                        if (!isEditIntent()) {
                            addToMaster();

                        } else {
                            updateOrder();
                        }
                    } else {
                        submit_counter = 0;
                        binding.btnConfirm.setEnabled(true);
                    }
                });
    }

    /**
     * Builds the line rows and a header like addToMaster, but stores nothing locally and posts the
     * edit right away. Stock is reduced for each line, and the view model is marked confirmed and
     * submitted, before the server answers, whatever it answers.
     */
    private void updateOrder() {

        OrderMaster orderMaster = new OrderMaster();
        List<OrderMaster> orderMasterList = new ArrayList<OrderMaster>();
        final Calendar c = Calendar.getInstance();
        String orderDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        String orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        String orderNoID = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        orderUniqueId = user.getEmpId() + orderNoID;
        List<OrderProduct> orderList = viewModel.getOrdersLD().getValue();
        for (int i = 0; i < orderList.size(); i++) {
            OrderProduct orderItem = orderList.get(i);
            Product selectedProduct = orderItem.getProduct();
            Order selectedOrder = orderItem.getOrder();
            double totalPrice = orderItem.getOrder().getTotalPrice();
            if (orderItem.getOrder().getFreeItemDiscountValueShow() == 1)
                totalPrice = orderItem.getOrder().getQuantity() * orderItem.getProduct().getPrice();
            // The default discount is worked out again from the product's percent, not taken from
            // the line: 2% of 250 gives 5.
            double productDiscount = (orderItem.getProduct().getDefaultDiscountPercent() * totalPrice) * 0.01;
            // The line key is the one-based position of the line within this order.
            final String tmpLine = Integer.toString(i + 1);
            OrderMaster orderMaster1 = new OrderMaster();
            orderMaster1.setAddedNew(orderItem.getOrder().isAddedNew());
            orderMaster1.setId(orderItem.getOrder().getId());
            orderMaster1.setUId(orderUniqueId);
            orderMaster1.setSrId(user.getEmpId());
            orderMaster1.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster1.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster1.setOrganizationId(user.getCompanyId());
            orderMaster1.setOutletId(outlet.getId());
            orderMaster1.setOutletName(outlet.getName());
            orderMaster1.setOutletMobile(outlet.getMobile());
            orderMaster1.setOrderDate(orderDate);
            orderMaster1.setOrderTime(orderTime);
            orderMaster1.setRouteId(user.getRouteId());


            orderMaster1.setProductId(selectedProduct.getId());
            orderMaster1.setProductName(selectedProduct.getName());
            orderMaster1.setProductItem(selectedProduct.getCategory());
            orderMaster1.setProductQty(selectedOrder.getQuantity());
            orderMaster1.setProductRate(selectedProduct.getPrice());
            orderMaster1.setOldProductRate(selectedProduct.getOldPrice());
            orderMaster1.setDefaultDiscount(productDiscount);
            orderMaster1.setPromoDiscount(selectedOrder.getPromoDisc());
            orderMaster1.setSpecialDiscount(selectedOrder.getSpecialDisc());

            orderMaster1.setProductTotalPrice(totalPrice);
            orderMaster1.setDiscountValueShow(selectedOrder.getFreeItemDiscountValueShow());
            // Marked free when the free-item flag is set or the stored total is 0, for example a
            // bonus line with total 0.
            orderMaster1.setFree((selectedOrder.getFreeItemDiscountValueShow() == 1 || orderItem.getOrder().getTotalPrice() == 0) ? 1 : 0);
            orderMaster1.setRetailUnit(selectedProduct.getRetailUnit());
            orderMaster1.setDealerUnit(selectedProduct.getDealerUnit());
            orderMaster1.setUserLocation(myLocation);
            orderMaster1.setDeliveryDate(deliveryDate);
            orderMaster1.setGroupId(user.getSLGPSelectedOnRoute());
            orderMaster1.setOrderType("Productive");
            orderMaster1.setItemPriceListId(selectedProduct.getItemPriceListId());
            orderMaster1.setOrderStatus(viewModel.getSelectedOutlet().getOrderStatusCode());
            orderMaster1.setItemFactor(selectedProduct.getItemFactor());
            orderMaster1.setLineKey(Utils.parseInt(tmpLine));
            orderMaster1.setVatPercent(selectedProduct.getVatPercent());
            orderMaster1.setVat(selectedOrder.getVat());
            orderMaster1.setGstPercent(selectedProduct.getGstPercent());
            orderMaster1.setGst(selectedOrder.getGst());

            orderMaster1.setPromoRef(orderItem.getOrder().getPromoRef());
            orderMaster1.setOrderTypeId(viewModel.getOrderTypeId());
            orderMaster1.calTotalPrice();
            orderMasterList.add(orderMaster1);

            orderDao.updateProductStock(orderItem.getProduct().getId(), orderItem.getOrder().getQuantity());
        }
        // The header takes its price list from the first line, so the list must not be empty.
        // Finalize refuses an empty cart, which guarantees this.
        int itemPriceListId = orderList.get(0).getProduct().getItemPriceListId();
        int mspId = orderDao.getMspId();
        if (outlet != null) {
            orderMaster.setUId(orderUniqueId);
            orderMaster.setSrId(user.getEmpId());
            orderMaster.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster.setOrganizationId(user.getCompanyId());
            orderMaster.setOutletId(outlet.getId());
            orderMaster.setOutletName(outlet.getName());
            orderMaster.setOutletMobile(outlet.getMobile());
            orderMaster.setOrderDate(orderDate);
            orderMaster.setOrderTime(orderTime);
            orderMaster.setRouteId(user.getRouteId());
            orderMaster.setUserLocation(myLocation);
            orderMaster.setDeliveryDate(deliveryDate);
            orderMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderMaster.setOrderType("Productive");
            orderMaster.setItemPriceListId(itemPriceListId);
            orderMaster.setOrderStatus(viewModel.getSelectedOutlet().getOrderStatusCode());
            orderMaster.setSiteMspId(mspId);
            orderMaster.setOutletDistance(outlet.getDistance());
            orderMaster.setOrderTypeId(viewModel.getOrderTypeId());
            orderMaster.setNote(viewModel.getNote());

            // Credit outlets have this order deducted from the balance held on the outlet,
            // truncated to long. 5000 - 1234.6 = 3765.4 is stored as 3765.
            if (outlet.getPaymentType() == 2) {
                double updateBalance = outlet.getSiteBalance() - totalPayableAmount;
                outlet.setSiteBalance((long) updateBalance);
            }

            binding.btnCollection.setEnabled(true);
            viewModel.onConfirm();
            viewModel.setSubmitted(true);
            makeTheOutletBackToNormal();

        } else {
            Utils.showToast(context, "No selected outlet");
        }
        // All line rows are serialized as one JSON array and sent in a single field beside the
        // header fields.
        Gson gson = new Gson();
        String itemData = gson.toJson(orderMasterList);
        Call<UploadResponse> call;
        {
            int empId = user.getEmpId();
            // Header fields are passed one by one. The update number and the old total amount come
            // from the view model's edit state.
            call = ApiInterface.Companion.create().updateOrder(orderMaster.getId(), viewModel.getUpdateOrderNo(), empId, user.getEmpId(), orderMaster.getDealerId(),
                    orderMaster.getOrganizationId(), orderMaster.getDealerName(), orderMaster.getOutletId(),
                    orderMaster.getOutletName(), orderMaster.getOutletMobile(),
                    orderMaster.getSiteMspId(), orderMaster.getGroupId(), orderMaster.getUserLocation(),
                    orderMaster.getRouteId(), orderMaster.getDeliveryDate(),
                    orderMaster.getOrderDate(), orderMaster.getItemPriceListId(),
                    orderMaster.getOrderTime(), orderMaster.getOrderType(), orderMaster.getOrderStatus(),
                    orderMaster.getExceptionId(), orderMaster.getExceptionNote(), orderMaster.getOutletDistance(),
                    orderMaster.getOrderTypeId(), user.getCountryId(), orderMaster.getNote(),
                    String.valueOf(viewModel.getTotalOldAmount()), itemData);
        }
        call.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(@NonNull Call<UploadResponse> call, @NonNull Response<UploadResponse> response) {
                DialogManager.hideProgressDialog();
                // A body with id above 0 means success. A message containing "Duplicate" is shown
                // as a duplicate, and anything else as a failure with its message. A null body
                // shows nothing, and onFailure logs and shows a failure toast.
                if (response.body() != null) {
                    int orderNo = response.body().getId();
                    String message = response.body().getMessage();
                    if (orderNo > 0) {
                        Utils.showToast(context, "Order Updated Successfully");
                    } else if (message != null && !message.isEmpty() && message.contains("Duplicate")) {
                        Utils.showToast(context, "Duplicate order");
                    } else {
                        Utils.showToast(context, "Order Updated Failed: " + message);
                    }
                    Utils.log("SaveOrder response: " + response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadResponse> call, @NonNull Throwable t) {
                DialogManager.hideProgressDialog();
                Utils.log("failed : " + t.getMessage());
                Utils.showToast(context, "Order Updated Failed: " + t.getMessage());
            }
        });
    }

    /**
     * Stores each line and then the header in the local database, reducing stock only for lines
     * that were stored. After the header is stored it starts the upload, clears the checkout
     * table, and sends the user to PO upload or the GRV question.
     */
    public void addToMaster() {
        final Calendar c = Calendar.getInstance();
        String orderDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        String orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        String orderNoID = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        orderUniqueId = user.getEmpId() + orderNoID;
        List<OrderProduct> orderList = viewModel.getOrdersLD().getValue();

        for (int i = 0; i < orderList.size(); i++) {
            OrderProduct selectedItem = orderList.get(i);
            Product selectedProduct = selectedItem.getProduct();
            Order selectedOrder = selectedItem.getOrder();

            double totalPrice = selectedItem.getOrder().getTotalPrice();
            if (selectedItem.getOrder().getFreeItemDiscountValueShow() == 1)
                totalPrice = selectedItem.getOrder().getQuantity() * selectedItem.getProduct().getPrice();
            double productDiscount = (selectedItem.getProduct().getDefaultDiscountPercent() * totalPrice) * 0.01;

            // The line key is the one-based position of the line within this order.
            String orderNumber = Integer.toString(i + 1);
            OrderMaster orderMaster = new OrderMaster();
            orderMaster.setUId(orderUniqueId);
            orderMaster.setSrId(user.getEmpId());
            orderMaster.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster.setOrganizationId(user.getCompanyId());
            orderMaster.setOutletId(outlet.getId());
            orderMaster.setOutletName(outlet.getName());
            orderMaster.setOutletMobile(outlet.getMobile());
            orderMaster.setOrderDate(orderDate);
            orderMaster.setOrderTime(orderTime);
            orderMaster.setRouteId(user.getRouteId());


            orderMaster.setProductId(selectedProduct.getId());
            orderMaster.setProductName(selectedProduct.getName());
            orderMaster.setProductItem(selectedProduct.getCategory());
            orderMaster.setProductQty(selectedOrder.getQuantity());
            orderMaster.setProductRate(selectedProduct.getPrice());
            orderMaster.setOldProductRate(selectedProduct.getOldPrice());
            orderMaster.setDefaultDiscount(productDiscount);
            orderMaster.setPromoDiscount(selectedOrder.getPromoDisc());
            orderMaster.setSpecialDiscount(selectedOrder.getSpecialDisc());

            orderMaster.setProductTotalPrice(totalPrice);
            orderMaster.setDiscountValueShow(selectedOrder.getFreeItemDiscountValueShow());
            orderMaster.setFree((selectedOrder.getFreeItemDiscountValueShow() == 1 || selectedItem.getOrder().getTotalPrice() == 0) ? 1 : 0);
            orderMaster.setRetailUnit(selectedProduct.getRetailUnit());
            orderMaster.setDealerUnit(selectedProduct.getDealerUnit());
            orderMaster.setUserLocation(myLocation);
            orderMaster.setDeliveryDate(deliveryDate);
            orderMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderMaster.setOrderType("Productive");
            orderMaster.setItemPriceListId(selectedProduct.getItemPriceListId());
            orderMaster.setOrderStatus(viewModel.getSelectedOutlet().getOrderStatusCode());
            orderMaster.setItemFactor(selectedProduct.getItemFactor());
            orderMaster.setLineKey(Utils.parseInt(orderNumber));
            orderMaster.setVatPercent(selectedProduct.getVatPercent());
            orderMaster.setVat(selectedOrder.getVat());
            orderMaster.setGstPercent(selectedProduct.getGstPercent());
            orderMaster.setGst(selectedOrder.getGst());

            orderMaster.setPromoRef(selectedItem.getOrder().getPromoRef());
            orderMaster.setOrderTypeId(viewModel.getOrderTypeId());

            // Stock is reduced only when the line insert returns 1, so a line that was not stored
            // leaves stock as it was.
            int insert = orderDao.insertOrderDetails(orderMaster);
            if (insert == 1) {
                orderDao.updateProductStock(selectedItem.getProduct().getId(), selectedItem.getOrder().getQuantity());
            }
        }

        int itemPriceListId = orderList.get(0).getProduct().getItemPriceListId();
        int mspId = orderDao.getMspId();
        if (outlet != null) {
            OrderMaster orderMaster = new OrderMaster();
            orderMaster.setUId(orderUniqueId);
            orderMaster.setSrId(user.getEmpId());
            orderMaster.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster.setOrganizationId(user.getCompanyId());
            orderMaster.setOutletId(outlet.getId());
            orderMaster.setOutletName(outlet.getName());
            orderMaster.setOutletMobile(outlet.getMobile());
            orderMaster.setOrderDate(orderDate);
            orderMaster.setOrderTime(orderTime);
            orderMaster.setRouteId(user.getRouteId());
            orderMaster.setUserLocation(myLocation);
            orderMaster.setDeliveryDate(deliveryDate);
            orderMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderMaster.setOrderType("Productive");
            orderMaster.setItemPriceListId(itemPriceListId);
            orderMaster.setOrderStatus(viewModel.getSelectedOutlet().getOrderStatusCode());
            orderMaster.setSiteMspId(mspId);
            orderMaster.setOutletDistance(outlet.getDistance());
            orderMaster.setOrderTypeId(viewModel.getOrderTypeId());
            orderMaster.setNote(viewModel.getNote());
            // Everything below depends on the header insert returning 1. Otherwise no toast,
            // upload or navigation happens, and the screen stays as the confirmation left it.
            int partialInsert = orderDao.insertIntoMaster(orderMaster);
            if (partialInsert == 1) {
                if (outlet.getPaymentType() == 2) {
                    // Uses the payable total from the last loadItems run. For example, a balance
                    // of 8000 and a payable of 2500.5 leave 5499.
                    double updateBalance = outlet.getSiteBalance() - totalPayableAmount;
                    outlet.setSiteBalance((long) updateBalance);
                }
                binding.btnCollection.setEnabled(true);
                viewModel.onConfirm();
                viewModel.setSubmitted(true);
                Utils.showToast(context, getString(R.string.confirm_order_successful));
                // Starts the background upload of the rows just stored.
                UploadDataWorker.Companion.start(context, true, false);
                makeTheOutletBackToNormal();
                // Cleared only after the whole order is stored, so the next order starts with an
                // empty checkout table.
                orderDao.clearCheckoutTable();
                // Outlets with PO go to the PO copy upload with site and group ids. The GRV
                // question comes later, through the PO_RESULT listener.
                if (outlet.isPoEnabled() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("siteId", outlet.getId());
                    bundle.putInt("slgpId", user.getSLGPNew());
                    Navigation.findNavController(binding.getRoot()).navigate(R.id.POCopyUploadFragment, bundle);
                } else {
                    showGrvDialog();
                }
            }
        } else {
            Utils.showToast(context, getString(R.string.no_selected_outlet));
        }
    }

    /**
     * Yes sets state 4 and opens the damage product screen for GRV lines; no leaves the user here
     * with Exit.
     */
    private void showGrvDialog() {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.do_you_have_any_grv_item))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show(result -> {
                    if (result == 1) {
                        viewModel.setState(4);
                        Navigation.findNavController(binding.getRoot()).navigate(R.id.damageProductsFragment);
                    }
                });
    }

    /**
     * Clears the block and puts the status back to 1, so the codes from this confirmation do not
     * carry over to the outlet's next order.
     */
    private void makeTheOutletBackToNormal() {
        outlet.setSpecialBlock(0);
        outlet.setOrderStatusCode(1);
    }

    /**
     * The picker opens on today, so earlier days cannot be chosen. The picked date is stored in
     * both the field and the view model, so it lasts through navigation, and any error on the
     * field is cleared.
     */
    public void DateDialog() {
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog;
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker and Calendar both count months from zero, so monthOfYear is passed on
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat,
                        Locale.US);
                binding.tvDeliveryDate.setText(sdf.format(myCalendar
                        .getTime()));
                deliveryDate = binding.tvDeliveryDate.getText().toString();
                viewModel.setSelectedDeliveryDate(deliveryDate);
                binding.tvDeliveryDate.setError(null);
            }

        };
        dialog = new DatePickerDialog(getActivity(), date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // The minimum is the current moment today, so today can still be picked but earlier days
        // cannot.
        dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        cal.add(Calendar.YEAR, 0);
        // Latest selectable date lies just under six days ahead
        dialog.getDatePicker().setMaxDate(cal.getTimeInMillis() + 518399000L);
        dialog.show();
    }

    private void onLocationChanged(Location location) {
        // Stored as "latitude,longitude" text, for example "25.2,55.3", and copied into every row
        // an order builder creates.
        myLocation = location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * Starts the non-productive screen.
     */
    void checkout() {
        startActivity(new Intent(context, NonProductiveFragment.class));
    }
}
