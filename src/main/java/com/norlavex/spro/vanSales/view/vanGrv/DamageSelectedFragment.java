/*
 * Shows the damaged products picked for a van-sales GRV and lets the user edit or remove them. It
 * shows running totals and saves the result to the local database as one detail row per product
 * plus one master row. The product list lives in the activity-scoped GrvOrderUaeViewModel, so it
 * is shared with the screens that picked the items. Its LiveData feeds both the adapter and
 * prepareTotal, and adapter callbacks push edits back into the view model. prepareTotal stores
 * rounded GST and VAT amounts on each item, and addToMaster later saves those stored values, so
 * totals must have run on the current list before submit.
 */
package com.norlavex.spro.vanSales.view.vanGrv;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentDamageSelectedBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModuleUAE.GrvUaeItemTouchHelperCallback;
import com.norlavex.spro.grvModuleUAE.adapter.GrvUaeSelectedItemsAdapter;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.vanSales.viewmodel.GrvOrderUaeViewModel;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DamageSelectedFragment extends Fragment {
    private Context context;
    private User user;
    DBHandler db;
    private Outlet outlet;
    private FragmentDamageSelectedBinding binding;
    /**
     * Built in init; its delete and update callbacks are how row edits reach the view model.
     */
    private GrvUaeSelectedItemsAdapter listAdapter;
    private GrvOrderUaeViewModel grvOrderUaeViewModel;
    /**
     * Local reference to the view model's current list; the observer and the update callback
     * reassign it, and prepareTotal and addToMaster iterate it.
     */
    private List<GrvOrderProduct> items;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDamageSelectedBinding.inflate(inflater, container, false);
        // init runs before the root is returned because it wires listeners and observers onto the
        // freshly inflated binding.
        init();
        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Selected Damage Products");
        }
        context = getContext();
        user = User.getInstance();
        db = DBHandler.open(context);
        items = new ArrayList<>();
        // Both view models are fetched from the activity's store, so they are the same instances
        // the earlier screens filled; the outlet chosen there is read once here.
        OrderVanSalesViewModel orderVanSalesViewModel = new ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel.class);
        outlet = orderVanSalesViewModel.getSelectedOutlet();
        grvOrderUaeViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel.class);
        // Prefills the date field with the value Utils.getDateAfter(0) returns, so a date is
        // present even if the picker is never opened.
        binding.edtGrvDate.setText(Utils.getDateAfter(0));

        listAdapter = new GrvUaeSelectedItemsAdapter(context, (action, position, item) -> {
            // On delete the view model re-posts its list, so the observer below refreshes the
            // adapter and recomputes totals.
            if (action == GrvUaeSelectedItemsAdapter.Action.delete) {
                grvOrderUaeViewModel.updateOrders();
            }

            if (action == GrvUaeSelectedItemsAdapter.Action.update && item != null) {
                grvOrderUaeViewModel.updateOrder(item);
                // updateOrder changes the held list in place, so getValue already reflects the
                // edit before the posted value is delivered, and totals can be recomputed at once.
                items = grvOrderUaeViewModel.getGrvOrdersLD().getValue();
                prepareTotal();
            }
        });


        // Attaches the gestures defined by GrvUaeItemTouchHelperCallback to the list, passing the
        // adapter so gesture results act on its rows.
        GrvUaeItemTouchHelperCallback callback = new GrvUaeItemTouchHelperCallback(listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.listview);

        binding.listview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listview.setAdapter(listAdapter);

        // Observed with the view's lifecycle owner so the subscription ends when this view is
        // destroyed and a new one is made on re-creation.
        grvOrderUaeViewModel.getGrvOrdersLD().observe(getViewLifecycleOwner(), orders -> {
            items = orders;
            listAdapter.setItems(orders);
            prepareTotal();
        });

        binding.btnSubmit.setOnClickListener(v -> addToMaster());

        binding.edtGrvDate.setOnClickListener(v -> {
            DateDialog();
        });
    }

    /**
     * Opens the picker on myCalendar's current value: the moment the fragment was created at
     * first, then the last date picked.
     */
    public void DateDialog() {
        new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    final Calendar myCalendar = Calendar.getInstance();
    /**
     * The picker's zero-based month is stored as is, since Calendar.MONTH uses the same base;
     * Locale.US keeps the yyyy-MM-dd text in ASCII digits.
     */
    final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String selecteddate = sdf.format(myCalendar.getTime());
        binding.edtGrvDate.setText(selecteddate); //set date in edit text
    };

    /**
     * Sums the per-line amounts into the five labels and writes each line's rounded GST and VAT
     * back onto the item for later saving.
     */
    private void prepareTotal() {
        double grossAmount = 0.0;
        double discount = 0.0;
        double vat = 0.0;
        double gst = 0.0;
        double payableAmount = 0.0;

        // Example line: totalPrice 100, quantity 2, discount ratio 1.5, GST 5%, VAT 5%; discount
        // is 2 × 1.5 = 3, GST 5 × 100 × 0.01 = 5, VAT 5 × (100 + 5 − 3) / 100 = 5.1, payable 100 +
        // 5 + 5.1 − 3 = 107.1.
        for (GrvOrderProduct orderProduct: items) {
            double totalPrice = orderProduct.getGrvOrder().getTotalPrice();
            double gstPercent = orderProduct.getProduct().getGstPercent();
            double vatPercent = orderProduct.getProduct().getVatPercent();
            //calc discount
            double discountAmount = (orderProduct.getGrvOrder().getQuantity() * orderProduct.getItemOrderHistory().getDiscountRatio());
            //calc GST
            double gstAmount = (gstPercent) * totalPrice * 0.01;
            //calc VAT
            double vatAmount = (vatPercent) * (totalPrice + gstAmount - discountAmount) / 100.0;
            //gross price
            grossAmount += orderProduct.getGrvOrder().getQuantity() * orderProduct.getProduct().getGrvPrice();
            // Gross uses quantity × GRV unit price, not totalPrice, so it can differ from the base
            // that GST, VAT and payable use.
            discount += discountAmount;
            gst += gstAmount;
            vat += vatAmount;
            payableAmount += ((totalPrice + gstAmount + vatAmount) - discountAmount);

            // Each value is formatted by getPriceFormatNoUCode and parsed back, so the stored
            // percents and amounts carry that rounding; these are what addToMaster saves.
            orderProduct.getItemOrderHistory().setGstPercent(Double.parseDouble(Utils.getPriceFormatNoUCode(gstPercent)));
            orderProduct.getItemOrderHistory().setVatPercent(Double.parseDouble(Utils.getPriceFormatNoUCode(vatPercent)));
            orderProduct.getGrvOrder().setGst(Double.parseDouble(Utils.getPriceFormatNoUCode(gstAmount)));
            orderProduct.getGrvOrder().setVat(Double.parseDouble(Utils.getPriceFormatNoUCode(vatAmount)));

        }

        binding.tvGrossAmount.setText("Gross: " + Utils.getPriceFormat(grossAmount));
        binding.tvDiscount.setText("Discount: " + Utils.getPriceFormat(discount));
        binding.tvVat.setText("VAT: " + Utils.getPriceFormat(vat));
        binding.tvGst.setText("GST: " + Utils.getPriceFormat(gst));
        binding.tvPayableAmount.setText("Payable: " + Utils.getPriceFormat(payableAmount));
    }

    private void addToMaster() {
        // Both the GRV number and date must be non-empty; otherwise only a toast is shown and
        // nothing is written.
        if (Utils.getText(binding.edtGrvNumber).isEmpty() || Utils.getText(binding.edtGrvDate).isEmpty()) {
            Utils.showToast(context,"Please Enter GRV Number & Date");
        } else {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            String strDate = dateFormat.format(c.getTime());

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDateCreat = dateFormat1.format(c.getTime());

            SimpleDateFormat dateFormatReturn = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
            String strDateReturn = dateFormatReturn.format(new Date());

            // One GRV id is shared by every detail row and the master row: the employee id
            // followed by a 12-digit yyMMddHHmmss stamp.
            String grvId = user.getEmpId() + strDateReturn;
            String executiveId = String.valueOf(user.getEmpId());

            // One detail row is inserted per selected item, all keyed by grvId, before the master
            // row is written.
            for (int i = 0; i < items.size(); i++) {
                String productId = String.valueOf(items.get(i).getProduct().getId());
                String productCategory = items.get(i).getProduct().getCategory();
                String productName = items.get(i).getProduct().getName();
                String grvQty = String.valueOf(items.get(i).getGrvOrder().getQuantity());
                String grvPrizePerQty = String.valueOf(items.get(i).getProduct().getGrvPrice());
                String grvValue = String.valueOf(items.get(i).getGrvOrder().getTotalPrice());
                String damageTypeID = String.valueOf(items.get(i).getGrvOrder().getDamageTypeId());
                String damageReasonID = String.valueOf(items.get(i).getGrvOrder().getDamageReasonId());
                String uomId = String.valueOf(items.get(i).getProduct().getItemFactor());
                // VAT, GST and their percents are the values stored by the last prepareTotal run,
                // not recomputed here.
                String vat = String.valueOf(items.get(i).getGrvOrder().getVat());
                String gst = String.valueOf(items.get(i).getGrvOrder().getGst());
                String discount = String.valueOf(items.get(i).getItemOrderHistory().getDiscountRatio());
                String gstP = String.valueOf(items.get(i).getItemOrderHistory().getGstPercent());
                String vatP = String.valueOf(items.get(i).getItemOrderHistory().getVatPercent());
                String grossValue = items.get(i).getItemOrderHistory().getOrderCode();

                String expiryDate = String.valueOf(items.get(i).getGrvOrder().getExpDate());

                db.Insert_Grv_Detail_Locally(productId, grvQty, grvValue, damageReasonID, gstP, vatP, uomId, vat, gst, grvPrizePerQty,
                        grossValue, discount, expiryDate, grvId, damageTypeID);
            }

            // The price list text comes from the database and is saved with the master row.
            String GrvPriceList = db.get_Item_GRV_Price_listUAE();
            // These three master fields are always saved as "0" from this screen.
            String docradio = "0";
            String reasonId = "0";
            String qty = "0";
            String reproducible = "" + user.getSLGPSelectedOnRoute();


            // The master row ties the GRV id to the executive, sub-dealer, company, outlet, route
            // and the user-entered GRV number and date.
            int ins = db.Insert_GRV_Master_Table(grvId, executiveId, "" + user.getSubDealerId(), "" + user.getCompanyId(),
                    "" + outlet.getId(),
                    outlet.getCode(), "" + user.getRouteId(), docradio, reasonId, qty, reproducible, GrvPriceList,
                    Utils.getText(binding.edtGrvNumber), Utils.getText(binding.edtGrvDate)
            );
            // Only a result of 1 leads to the toast, upload and navigation; any other result
            // leaves the screen as it is, with the detail rows already inserted.
            if (ins == 1) {
                Utils.showToast(context, "Confirm Damage Successful");
                UploadDataWorker.Companion.start(context, true, false);
                // Popping up to and including the structure menu before navigating to it clears
                // this flow from the back stack, so Back does not return here.
                NavOptions options = new NavOptions.Builder()
                        .setPopUpTo(R.id.structureMenuFragment, true)
                        .build();
                NavController navController = Navigation.findNavController(binding.getRoot());
                navController.navigate(R.id.structureMenuFragment, null, options);
            }
        }
    }

    public GrvOrderProduct grvOrderProduct;
}
