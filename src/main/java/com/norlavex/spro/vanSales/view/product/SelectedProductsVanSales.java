/*
 * Shows the van-sales cart held in the activity-scoped OrderVanSalesViewModel, totals it, and
 * drives the order through editing, finalizing, confirming and saving. loadItems fills the running
 * totals, and the Finalize, Confirm and Collection handlers all read them. Finalize leads to the
 * signature screen. When the fragment resumes and the view model reports finalized, finalized()
 * unlocks Confirm. Confirm checks credit and blocks, sets the outlet's status code, and after a
 * yes calls addToMaster. That writes one detail row per product and one header row through
 * OrderDao, deducts stock, starts the upload worker and offers the damage-item screen.
 */
package com.norlavex.spro.vanSales.view.product;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity;
import com.norlavex.spro.common.db.dao.OrderDao;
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
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.view.NonProductiveFragment;
import com.norlavex.spro.printer.MemoModel;
import com.norlavex.spro.vanSales.ItemTouchHelperVanSalesCallback;
import com.norlavex.spro.vanSales.adapter.SelectedItemsAdapterVanSales;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.model.Distribution;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectedProductsVanSales extends Fragment {
    private ActivitySelectedOrderItemDisplayUaeBinding binding;
    private SelectedItemsAdapterVanSales itemsAdapter;
    private OrderDao orderDao;
    public User user;
    private Outlet outlet;
    private List<OrderProduct> items;
    /**
     * Holds "latitude,longitude" from the GPS LiveData and stays null until the first fix arrives,
     * so an order confirmed before then stores a null location.
     */
    private String myLocation;
    private Context context;
    /**
     * Running totals rebuilt from zero on every loadItems call; Confirm, Finalize and addToMaster
     * read them, so they are only as fresh as the last loadItems call.
     */
    private double totalGross;
    private double totalPromoDiscount;
    private double totalSpecialDiscount;
    private double totalDiscount;
    private double totalPayableAmount;
    private double totalGst;
    private double totalVat;
    private double totalDefaultDiscount;
    /**
     * Holds the date chosen in the picker and seeds the next DateDialog, so reopening the picker
     * shows the last pick.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    private final Calendar caln = Calendar.getInstance();
    /**
     * Fixed when the fragment instance is created, not when the memo is printed, and used as the
     * memo's order date.
     */
    private final String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    /**
     * Starts as today's date in init and is replaced by the picker listener; both the memo and
     * every saved OrderMaster row take this value.
     */
    private String deliveryDate;
    private GrvOrderViewModel grvOrderViewModel;
    private OrderVanSalesViewModel viewModel;
    /**
     * Guards against confirming twice: every path into confirmation() first checks it is 0 and
     * sets it to 1. finalized(), the cancel branch of blockOrderDialog and a declined
     * confirmation reset it.
     */
    private int submit_counter = 0;
    /**
     * Employee id followed by a yyMMddHHmmss stamp, built in addToMaster and shared by the header
     * and every detail row of one order.
     */
    private String orderUniqueId;
    /**
     * Whole-number copy of totalPayableAmount used for the credit check; the int cast drops the
     * fraction, so 1000.99 becomes 1000.
     */
    private int invoice_amt;
    private String pdfPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init runs, because init wires listeners and the adapter
        // onto its views.
        binding = ActivitySelectedOrderItemDisplayUaeBinding.inflate(getLayoutInflater(), container, false);

        init();

        // loadItems needs the adapter created in init, so this order of calls is required.
        loadItems();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view model keeps its state across navigation, so returning from the signature screen
        // lands here and switches the buttons to the confirm stage.
        if (viewModel.isFinalized()) {
            finalized();
        } else {
            binding.btnConfirm.setEnabled(false);
            binding.btnCollection.setEnabled(false);
        }

        if (viewModel.isSubmitted()) {
            binding.btnConfirm.setEnabled(false);
        }

        // Collection always ends up disabled on resume whatever the flags say; only a successful
        // addToMaster in this same view enables it.
        binding.btnCollection.setEnabled(false);
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Selected Products");
        }

        context = getContext();
        user = new User(context);
        orderDao = new OrderDao(context);
        // Both view models are scoped to the activity, so the cart, outlet and GRV lines are the
        // same instances the product, special-FOC and signature screens use.
        viewModel = new ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel.class);
        outlet = viewModel.getSelectedOutlet();
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);

        // Of the adapter's actions, only update does anything here: it reruns loadItems so the
        // totals follow quantity edits. Delete and itemView are ignored.
        itemsAdapter = new SelectedItemsAdapterVanSales(context, (action, position, selectedProduct) -> {

            switch (action) {
                case delete:
                    break;
                case update:
                    loadItems();
                    break;
                case itemView:

                    break;
            }

        }, viewModel);

        // The touch callback wraps the same adapter, so gestures on rows act on the list this
        // fragment totals.
        ItemTouchHelperVanSalesCallback itemTouchCallBack = new ItemTouchHelperVanSalesCallback(itemsAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(itemsAdapter);

        try {
            // An outlet with an empty name hides Confirm for good. Any exception in this block,
            // such as a null outlet or name, is printed and skips the rest of the initial button
            // setup.
            if (viewModel.getSelectedOutlet().getName().equals("")) {
                binding.btnConfirm.setVisibility(View.GONE);
            }
            binding.tvUtId.setText("Outlet Code: " + outlet.getCode()
                    + "\nOutlet Name: " + outlet.getName()
                    + "\nOutlet Mob:" + outlet.getMobile()
            );
            binding.tvUtMob.setText("");
            // Initial editing stage: the cart can still change and the order can be finalized, but
            // Confirm, Memo and Collection wait until later stages enable them.
            binding.btnConfirm.setEnabled(false);
            binding.btnFinalize.setEnabled(true);
            binding.btnAddMore.setEnabled(true);
            binding.btnSpacialFOC.setEnabled(true);
            binding.btnMemo.setEnabled(false);
            binding.btnCollection.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.btnConfirm.setOnClickListener(v -> {

            // Disabled at once, before any dialog, so a second tap cannot start another check
            // while one is pending.
            binding.btnConfirm.setEnabled(false);

            // Payment type 2 gets the credit checks. Example: payable 1250.40 gives invoice_amt
            // 1250. With no overdue and a site balance of 1000, 1250 > 1000, so the status becomes
            // 9 and the block dialog shows. With a balance of 1500 the status becomes 1 and
            // confirmation starts.
            if (outlet.getPaymentType() == 2) {
                invoice_amt = (int) totalPayableAmount;

                // Special block 17 is checked first and wins over both the overdue and the balance
                // checks. The status code set here travels into every saved row through
                // getSelectedOutlet().
                if (outlet.getSpecialBlock() == 17) {
                    outlet.setOrderStatusCode(17);
                    specialBlockOrderDialog();
                } else {
                    if (outlet.getSiteOverDue() > 0) {
                        outlet.setSpecialBlock(14);
                        outlet.setOrderStatusCode(14);
                        overDueBlockOrderDialog();
                    } else if (invoice_amt > outlet.getSiteBalance()) {
                        outlet.setSpecialBlock(9);
                        outlet.setOrderStatusCode(9);
                        blockOrderDialog();
                    } else {
                        outlet.setSpecialBlock(0);
                        outlet.setOrderStatusCode(1);
                        if (submit_counter == 0) {
                            submit_counter += 1;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    }
                }
            } else {
                // Other payment types skip the overdue and balance checks; only special block 17
                // can hold them back.
                if (outlet.getSpecialBlock() == 17) {
                    outlet.setSpecialBlock(17);
                    outlet.setOrderStatusCode(17);
                    specialBlockOrderDialog();
                } else {
                    outlet.setSpecialBlock(0);
                    outlet.setOrderStatusCode(1);
                    if (submit_counter == 0) {
                        submit_counter += 1;
                        binding.btnConfirm.setEnabled(false);
                        confirmation();
                    }
                }
            }
        });

        binding.btnMemo.setOnClickListener(view -> {
            DialogManager.build(context).setTitle("Confirmation").setContent("Which one do you want to pick?")
                    .setNegativeTitle("WhatsApp")
                    .setNeutralTitle("View")
                    .show(which -> {
                        // Case 2 builds a fresh PDF and shares it through WhatsApp, case 3 builds
                        // one and opens it. Each press writes a new file with a new order id. Case
                        // 1 only checks the number length.
                        switch (which) {
                            case 1:
                                DialogManager.build(context).showSpecialInput(outlet.getMobile(), "Are you sure to send sms", (input, mobile) -> {
                                    if (mobile.length() < 10) {
                                        Utils.showToast(context, "Please input valid mobile number");
                                    }
                                });


                                break;
                            case 2:
                                pdfPath = createPdf();
                                if (pdfPath != null && getActivity() != null) {
                                    Utils.sharePdfWhatsApp(getActivity(), pdfPath);
                                } else {
                                    Utils.showToast(context, "No pdf file created");
                                }
                                break;
                            case 3:
                                pdfPath = createPdf();
                                if (pdfPath != null) {
                                    File pdfFile = new File(pdfPath);
                                    Utils.showPdf(getContext(), pdfFile.getAbsolutePath());
                                } else {
                                    Utils.showToast(context, "No pdf file created");
                                }
                                break;
                        }
                    });
        });

        binding.btnFinalize.setOnClickListener(view -> {
            // Orders of 10000 or more need a VAT TRN on the outlet. Without one, only the
            // information dialog shows and finalizing is not offered; smaller orders skip the TRN
            // check.
            if (totalPayableAmount >= 10000) {
                if (outlet.getVatTRN().equals("")) {
                    vatTrnNumberDialog();
                } else {
                    finalizeDialog();
                }
            } else {
                finalizeDialog();
            }
        });

        binding.btnCollection.setOnClickListener(view -> {
            // Hands the outlet id, code, payment type and the user's SLGP to the collection
            // screen, tagged with the module type "VanSales".
            Intent intent = new Intent(requireActivity(), ManualInvoiceCollectionActivity.class);
            intent.putExtra("siteId", outlet.getId());
            intent.putExtra("siteCode", outlet.getCode());
            intent.putExtra("partyType", outlet.getPaymentType());
            intent.putExtra("slgpId", user.getSLGP());
            intent.putExtra("moduleType", "VanSales");
            startActivity(intent);
        });

        binding.btnAddMore.setOnClickListener(
                v ->
                        Navigation.findNavController(binding.getRoot())
                                .navigate(R.id.productsFragment)
        );

        binding.btnSpacialFOC.setOnClickListener(
                v ->
                        Navigation.findNavController(binding.getRoot())
                                .navigate(R.id.specialLevelFragment)
        );

        binding.btnInvoiceDis.setOnClickListener(v -> {
            // An empty info string means no invoice-level promo applies. Otherwise, after a yes,
            // the view model recalculates, and loadItems runs only when it returns true, so the
            // totals match the replaced discounts.
            String info = viewModel.getInvoiceInfo();
            if (!info.isEmpty()) {
                DialogManager.build(context).setTitle("Warning").setContent(info + "\n\nPrevious all discount will be removed. Are you sure to process?")
                        .setPositiveTitle("Yes")
                        .setNegativeTitle("No")
                        .show(which -> {
                            if (which == 1 && viewModel.calculateInvoicePromo()) {
                                loadItems();
                            }
                        });
            } else {
                Utils.showToast(context, "No invoice");
            }
        });


        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Adding 0 days leaves today, so the delivery date defaults to the current day until the
        // picker changes it.
        calendar.add(Calendar.DATE, 0);
        Date currentDate = calendar.getTime();
        String formattedDate = sdf.format(currentDate);
        binding.tvDeliveryDate.setText(formattedDate);
        deliveryDate = binding.tvDeliveryDate.getText().toString();


        // The service is started before its LiveData is observed. Observing with the view's
        // lifecycle owner stops updates once this view is destroyed.
        GPSTrackingService.Companion.start(getActivity(), false);

        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), this::onLocationChanged);

    }


    /**
     * The picker's monthOfYear is zero-based, like Calendar.MONTH, so it is set without
     * adjustment. A Locale.US formatter keeps the digits ASCII whatever the device locale.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            binding.tvDeliveryDate.setText(sdf.format(myCalendar.getTime()));
            deliveryDate = binding.tvDeliveryDate.getText().toString();
            // Clears any error earlier set on the field now that a date has been chosen.
            binding.tvDeliveryDate.setError(null);

        }
    };

    /**
     * Builds a MemoModel from the signed-in user, the dealer, the view model's order totals, the
     * cart and the GRV lines, and returns the path PdfCreator gives. Callers treat a null path as
     * no file made.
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

        Distribution distribution = new Distribution();
        distribution.setDealerId(user.getDealerId());
        distribution.setDealerName(user.getDealerName());
        distribution.setBaseName(orderDao.getBaseName());
        distribution.setMobile(user.getDealerMobile());
        distribution.setGroupId(user.getSLGPSelectedOnRoute());

        // The memo's order id is the employee id followed by the current epoch milliseconds, so it
        // differs from the orderUniqueId saved in the database.
        StringBuilder pdfOrderId = new StringBuilder();
        pdfOrderId.append(user.getEmpId());
        pdfOrderId.append(System.currentTimeMillis());

        MemoModel memo = new MemoModel();
        memo.setSr(sr);
        memo.setDealer(distribution);
        memo.setTotalAmount(orderInfo.getGross());
        memo.setTotalDiscount(orderInfo.getDiscount());
        memo.setOrderId(pdfOrderId.toString());
        memo.setOrderDate(currDate);
        memo.setDeliveryDate(deliveryDate);
        memo.setOutlet(outlet);
        memo.setOrderProducts(viewModel.getOrdersLD().getValue());
        memo.setGrvProducts(grvOrderViewModel.getGrvOrdersLD().getValue());
        memo.setTitle(user.getMemoTitle());
        memo.setSubTitle(user.getMemoSubTitle());

        return PdfCreator.getPdfPath(context, memo);
    }

    private void loadItems() {
        // Reads the cart straight from the LiveData value and assumes it is not null; every total
        // is zeroed before the loop, so repeated calls never add up twice.
        items = viewModel.getOrdersLD().getValue();

        itemsAdapter.setItems(items);
        binding.tvTotalCount.setText("Total: " + items.size());
        totalGross = 0;
        totalGst = 0;
        totalVat = 0;
        totalDefaultDiscount = 0;
        totalPromoDiscount = 0;
        totalSpecialDiscount = 0;
        totalPayableAmount = 0;

        Log.e("items", "loadItems: " + new Gson().toJson(items));

        for (OrderProduct item : items) {
            double totalAmount = item.getOrder().getTotalPrice();
            // When the free-item flag is 1, the line's gross is rebuilt as quantity times list
            // price instead of the stored total, so a free line still shows its value.
            if (item.getOrder().getFreeItemDiscountValueShow() == 1) {
                totalAmount = item.getOrder().getQuantity() * item.getProduct().getPrice();
            }
            double vat = item.getProduct().getGstPercent();
            double promoDiscount = item.getOrder().getPromoDisc();
            double specialDiscount = item.getOrder().getSpecialDisc();

            double parsedVat = item.getProduct().getVatPercent();

            Utils.log("VAT: " + parsedVat + ":" + vat);
            double defaultDiscount = item.getOrder().getDefaultDisc();
            // Per line: exc = gross × GST% / 100, and VAT is charged on gross + exc − all
            // discounts. Example: gross 100, GST 5% gives 5; discounts of 10 give a base of 95;
            // VAT 5% gives 4.75; net 99.75.
            double calculatedSGST = (totalAmount * vat * 0.01);
            double discountAmount = defaultDiscount + specialDiscount + promoDiscount;
            double vatAmount = ((totalAmount + calculatedSGST - discountAmount) * parsedVat * 0.01);
            Log.e("TEST110", "totalPrice: " + totalAmount);
            Log.e("TEST110", "gstAmount: " + calculatedSGST);
            Log.e("TEST110", "specialDiscount: " + specialDiscount);
            Log.e("TEST110", "defaultDiscount: " + defaultDiscount);
            Log.e("TEST110", "promoDiscount: " + promoDiscount);
            Log.e("TEST110", "vatAmount: " + vatAmount);
            double subTotalAmount = (totalAmount + calculatedSGST - discountAmount + vatAmount);
            Log.e("TEST110", "netAmount: " + subTotalAmount);
            Log.e("TEST110", "getQuantity: " + item.getOrder().getQuantity());
            Log.e("TEST110", "getPrice: " + item.getProduct().getPrice());

            totalGross += totalAmount;
            Log.e("TEST110", "totalGross: " + totalGross);
            totalGst += calculatedSGST;
            totalVat += vatAmount;
            totalDefaultDiscount += defaultDiscount;
            totalPayableAmount += subTotalAmount;
            Log.e("TEST109", "totalPayableAmount: " + totalPayableAmount);
            totalSpecialDiscount += specialDiscount;
            totalPromoDiscount += promoDiscount;

            // Writes the computed exc and VAT back into each Order, where addToMaster later copies
            // them into the saved rows.
            item.getOrder().setGst(calculatedSGST);
            item.getOrder().setVat(vatAmount);

        }

        // Total discount is the sum of the default, special and promo totals; the payable figure
        // already has them subtracted line by line.
        totalDiscount = totalDefaultDiscount + totalSpecialDiscount + totalPromoDiscount;
        binding.tvGrossAmount.setText("Gross: " + Utils.getPriceFormat(totalGross));
        binding.tvDiscount.setText("Discount: " + Utils.getPriceFormat(totalDiscount));
        binding.tvGst.setText("Exc: " + Utils.getPriceFormat(totalGst) + ", VAT: " + Utils.getPriceFormat(totalVat));
        binding.tvPayableAmount.setText("Payable: " + Utils.getPriceFormat(totalPayableAmount));
    }

    public void vatTrnNumberDialog() {
        DialogManager.build(context)
                .setTitle("Information")
                .setContent("This site has no TRN number. This amount need to have VAT TRN number, please contact with admin or reduce order amount")
                .setPositiveTitle("Ok")
                .show(which -> {
                });
    }

    /**
     * "Continue" still confirms, with status 9 already on the outlet. Any other choice resets the
     * counter and returns the buttons to the editing stage, with Confirm left off.
     */
    public void blockOrderDialog() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("Invoice total amount cross the credit balance. you can not submit order.")
                .setPositiveTitle("Continue")
                .setNegativeTitle("Cancel")
                .show(which -> {
                    if (which == 1) {
                        if (submit_counter == 0) {
                            submit_counter += 1;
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
     * Only a yes moves on to confirmation with status 17; any other answer leaves Confirm disabled
     * from the click handler.
     */
    public void specialBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("Your invoice is temporary blocked for special requirement. Do you want to submit as blocked order?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(which -> {
                    if (which == 1) {
                        if (submit_counter == 0) {
                            submit_counter += 1;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    }
                });
    }


    /**
     * Shows the outlet's overdue amount. "Continue" confirms with status 14 already set;
     * cancelling leaves Confirm disabled.
     */
    public void overDueBlockOrderDialog() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("you can not submit order as customer having over due AED: " + outlet.getSiteOverDue())
                .setPositiveTitle("Continue")
                .setNegativeTitle("Cancel")
                .show(which -> {
                    if (which == 1) {
                        if (submit_counter == 0) {
                            submit_counter += 1;
                            binding.btnConfirm.setEnabled(false);
                            confirmation();
                        }
                    }
                });
    }

    /**
     * Confirm stage: editing, finalizing, invoice discount and Collection are turned off, the
     * adapter is made inactive, and the counter is reset so one confirmation can start.
     */
    void finalized() {
        submit_counter = 0;
        binding.btnConfirm.setEnabled(true);
        binding.btnFinalize.setEnabled(false);
        binding.btnAddMore.setEnabled(false);
        binding.btnSpacialFOC.setEnabled(false);
        binding.btnInvoiceDis.setEnabled(false);
        binding.btnCollection.setEnabled(false);
        binding.btnMemo.setEnabled(true);
        itemsAdapter.setActive(false);
    }

    public void cancelOrderDialog() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("Do you want to cancel this order?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(which -> {
                    if (which == 1) {
                        Navigation.findNavController(binding.getRoot())
                                .navigate(R.id.structureMenuFragment);
                    }
                });
    }

    /**
     * Any answer other than Finalize goes to the cancel question rather than back to editing.
     * Finalize opens the signature screen, and the finalized state is then shown on resume.
     */
    public void finalizeDialog() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("If you finalize this order then can not edit or add anything. Do you want to finalize this order?")
                .setPositiveTitle("Finalize")
                .setNegativeTitle("Cancel Order")
                .show(which -> {
                    if (which == 1) {
                        Navigation.findNavController(binding.getRoot())
                                .navigate(R.id.signatureFragment);
                    } else {
                        cancelOrderDialog();
                    }
                });
    }

    public void confirmation() {
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .setContent("Are you sure to confirm this order?")
                .show(which -> {
                    // Declining resets submit_counter and enables Confirm again, so the order can
                    // still be confirmed.
                    if (which == 1) {
                        addToMaster();
                    } else {
                        submit_counter = 0;
                        binding.btnConfirm.setEnabled(true);
                    }
                });
    }

    /**
     * Saves the order as rows sharing one orderUniqueId: one detail row per cart line, then one
     * header row with the MSP id and distance. Balance, view model state, upload and the damage
     * prompt follow only when the header insert returns 1.
     */
    public void addToMaster() {
        Calendar cln = Calendar.getInstance();
        String orderDate = new SimpleDateFormat("yyyy-MM-dd").format(cln.getTime());
        String orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cln.getTime());
        String datePattern = "yyMMddHHmmss";
        String billNo = new SimpleDateFormat(datePattern).format(new Date());
        // The id is the employee id plus twelve date-time digits from yyMMddHHmmss, so two
        // confirms by one employee within the same second give the same id.
        orderUniqueId = user.getEmpId() + billNo;

        List<OrderProduct> selectedProductList = viewModel.getOrdersLD().getValue();

        for (int i = 0; i < selectedProductList.size(); i++) {

            OrderProduct sp = selectedProductList.get(i);

            Product product = sp.getProduct();
            Order order = sp.getOrder();


            double totalPrice = sp.getOrder().getTotalPrice();

            // Uses the same gross rule as loadItems, so saved totals match the screen for
            // free-item lines.
            if (sp.getOrder().getFreeItemDiscountValueShow() == 1) {
                totalPrice = sp.getOrder().getQuantity() * sp.getProduct().getPrice();
            }

            Log.e("totalPrice", "addToMaster2: " + totalPrice);
            Log.e("totalPrice", "addToMaster3: " + order.getTotalPrice());

            // The default discount is recomputed from the product's percent here, not taken from
            // the order's stored value. Example: 2% of 500 gives 10.
            double defaultDiscount = sp.getProduct().getDefaultDiscountPercent() * totalPrice * 0.01;

            // The line key is the one-based position of the line within this order, then goes
            // through Utils.parseInt before it is stored.
            String lineKey = Integer.toString(i + 1);

            OrderMaster orderMaster = new OrderMaster();
            orderMaster.setUId(orderUniqueId);
            orderMaster.setSrId(user.getEmpId());
            orderMaster.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster.setOrganizationId(user.getCompanyId());
            orderMaster.setOutletId(outlet.getId());
            orderMaster.setOutletCode(outlet.getCode());
            orderMaster.setOutletName(outlet.getName());
            orderMaster.setOutletMobile(outlet.getMobile());
            orderMaster.setOrderDate(orderDate);
            orderMaster.setOrderTime(orderTime);
            orderMaster.setRouteId(user.getRouteId());
            orderMaster.setProductId(product.getId());
            orderMaster.setProductCode(product.getSkuCode());
            orderMaster.setProductName(product.getName());
            orderMaster.setProductItem(product.getCategory());
            orderMaster.setProductQty(order.getQuantity());
            orderMaster.setProductRate(product.getPrice());
            orderMaster.setDefaultDiscount(defaultDiscount);
            orderMaster.setPromoDiscount(order.getPromoDisc());
            orderMaster.setSpecialDiscount(order.getSpecialDisc());
            orderMaster.setProductTotalPrice(totalPrice);
            orderMaster.setRetailUnit(product.getRetailUnit());
            orderMaster.setDealerUnit(product.getDealerUnit());
            orderMaster.setUserLocation(myLocation);
            orderMaster.setDeliveryDate(deliveryDate);
            orderMaster.setGroupId(user.getSLGPSelectedOnRoute());
            orderMaster.setOrderType("Productive");
            orderMaster.setItemPriceListId(product.getItemPriceListId());
            orderMaster.setOrderStatus(viewModel.getSelectedOutlet().getOrderStatusCode());
            orderMaster.setItemFactor(product.getItemFactor());
            orderMaster.setLineKey(Utils.parseInt(lineKey));
            orderMaster.setVatPercent(product.getVatPercent());
            orderMaster.setVat(order.getVat());
            orderMaster.setGstPercent(product.getGstPercent());
            orderMaster.setGst(order.getGst());
            // Free is judged from the stored total price, so a free-item line priced by quantity
            // above is still marked 1 when its stored total is 0.
            int isFree = (sp.getOrder().getTotalPrice() == 0) ? 1 : 0;
            orderMaster.setFree(isFree);
            orderMaster.setDiscountValueShow(sp.getOrder().getFreeItemDiscountValueShow());
            orderMaster.setPromoRef(sp.getOrder().getPromoRef());


            // Stock is reduced by the line quantity only when the detail insert reports 1, so a
            // failed row leaves stock as it was.
            if (orderDao.insertOrderDetails(orderMaster) == 1) {
                orderDao.updateProductStock(sp.getProduct().getId(), sp.getOrder().getQuantity());
            }
        }

        // Reads the price list id from the first line, so this step needs a non-empty cart; an
        // empty list makes get(0) throw.
        int itemPriceListId= selectedProductList.get(0).getProduct().getItemPriceListId();

        //Get the top order MSPId
        int siteMspId = orderDao.getMspId();

        if (outlet != null) {

            OrderMaster orderMaster = new OrderMaster();
            orderMaster.setUId(orderUniqueId);
            orderMaster.setSrId(user.getEmpId());
            orderMaster.setDealerId(user.getModuleType() == 1 ? user.getDealerId() : user.getSubDealerId());
            orderMaster.setDealerName(user.getModuleType() == 1 ? user.getDealerName() : user.getSubDealerName());
            orderMaster.setOrganizationId(user.getCompanyId());
            orderMaster.setOutletId(outlet.getId());
            orderMaster.setOutletCode(outlet.getCode());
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
            orderMaster.setSiteMspId(siteMspId);
            orderMaster.setOutletDistance(outlet.getDistance());


            if (orderDao.insertIntoMaster(orderMaster) == 1) {
                // Credit outlets have the payable total taken off their balance, and the long cast
                // drops the fraction. Example: 1000 − 250.75 = 749.25, stored as 749.
                if (outlet.getPaymentType() == 2) {
                    // deduct the order amount from the site's credit balance
                    double newBalance = outlet.getSiteBalance() - totalPayableAmount;
                    outlet.setSiteBalance((long) newBalance);
                }
                binding.btnCollection.setEnabled(true);
                // The view model is marked confirmed and submitted, so onResume keeps Confirm
                // disabled after this.
                viewModel.onConfirm();
                viewModel.setSubmitted(true);
                Utils.showToast(context, "Confirm Order Successful !");
                UploadDataWorker.Companion.start(context, true, false);
                // The outlet's block and status go back to the normal values so a later order for
                // this outlet starts clean.
                outlet.setSpecialBlock(0);
                outlet.setOrderStatusCode(1);


                DialogManager.build(context)
                        .setTitle("Confirmation")
                        .setContent("Do you have any damage item?")
                        .setPositiveTitle("Yes")
                        .setNegativeTitle("No")
                        .show(which -> {
                            if (which == 1) {
                                // State 4 is set before navigating, so the damage screen sees this
                                // order as confirmed.
                                viewModel.setState(4);
                                Navigation.findNavController(binding.getRoot())
                                        .navigate(R.id.damageProductsFragment);
                            }
                        });


            }
        } else {
            Utils.showToast(context, "No selected outlet");
        }
    }

    /**
     * Opens the picker at the date held in myCalendar; the shared listener writes the choice into
     * deliveryDate.
     */
    public void DateDialog() {
        DatePickerDialog alertDialog = new DatePickerDialog(context,
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        alertDialog.show();
    }

    private void onLocationChanged(Location location) {
        // Joins latitude and longitude with a comma and no space, the string stored as the user
        // location on each row.
        myLocation = location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * Starts an Intent whose target class is NonProductiveFragment.
     */
    void checkout() {
        Intent intent = new Intent(context, NonProductiveFragment.class);
        startActivity(intent);
    }

    /**
     * Shows the user's minimum order amount in a dialog with a red header and a single Ok that
     * does nothing further.
     */
    private void showMinOrderError() {
        DialogManager.build(context)
                .setTitle("Warning")
                .setHeaderColor(Color.parseColor("#FF0000"))
                .setContent("Minimum Order Amount is " + user.getMinOrderAmount())
                .setPositiveTitle("Ok")
                .show(which -> {
                });
    }


}
