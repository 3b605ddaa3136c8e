/*
 * Shows the damage products held in the activity-scoped GrvOrderUaeViewModel, lets the user edit
 * or swipe them away, and recomputes the gross, discount, excise, VAT and payable totals. On
 * submit it writes each product as a detail row and one master row to the local database, starts
 * an upload worker and navigates back. The view model's LiveData holds the list: adapter callbacks
 * push changes into it, and its observer refreshes the adapter and the totals. prepareTotal writes
 * rounded tax values back into each item, so it must have run before addToMaster reads them.
 */
package com.norlavex.spro.grvModuleUAE.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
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
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DamageSelectedFragment extends Fragment {

    private FragmentDamageSelectedBinding binding;
    private GrvUaeSelectedItemsAdapter listAdapter;
    private GrvOrderUaeViewModel grvOrderUaeViewModel;
    private OrderUaeViewModel orderUaeViewModel;
    DBHandler db;
    private Context context;
    private User user;
    private List<GrvOrderProduct> items;
    private Outlet outlet;
    public GrvOrderProduct grvOrderProduct;
    private static Double lat, lon;
    /**
     * Totals are reset to zero and rebuilt from the whole list on every prepareTotal call.
     */
    private double totalPayableAmount, totalVat, totalGross, totalGst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDamageSelectedBinding.inflate(inflater, container, false);
        // init wires views through binding, so it must run after inflation.
        init();
        return binding.getRoot();
    }

    private void init() {
        if(getActivity() != null){
            getActivity().setTitle("Selected Damage Products");
        }

        context = getContext();
        user = new User(context);
        db = DBHandler.open(context);
        items = new ArrayList<>();
        // Both view models are scoped to the activity, so the outlet and the picked products come
        // from earlier screens in the same activity.
        orderUaeViewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        outlet = orderUaeViewModel.getSelectedOutlet();
        grvOrderUaeViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel.class);



        // The date is prefilled, so the date check in addToMaster passes unless the user clears
        // it.
        binding.edtGrvDate.setText(Utils.getDateAfter(0));

        // On delete, the current list is re-posted so the observer runs again and recomputes the
        // totals. On update, the value is read back at once because postValue delivers to
        // observers only later, so totals refresh immediately.
        listAdapter = new GrvUaeSelectedItemsAdapter(context, (action, position, product) -> {
            if (action == GrvUaeSelectedItemsAdapter.Action.delete) {
                grvOrderUaeViewModel.updateOrders();
            }
            if (action == GrvUaeSelectedItemsAdapter.Action.update) {
                if (product != null) {
                    grvOrderUaeViewModel.updateOrder(product);
                    items = grvOrderUaeViewModel.getGrvOrdersLD().getValue();
                    prepareTotal();
                }
            }
        });
        // Swipe and drag gestures on the list are routed through the adapter by this callback.
        GrvUaeItemTouchHelperCallback callback = new GrvUaeItemTouchHelperCallback(listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.listview);

        binding.listview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listview.setAdapter(listAdapter);

        // Every post replaces the local list and refreshes the adapter and totals; the view
        // lifecycle owner stops delivery once the view is destroyed.
        grvOrderUaeViewModel.getGrvOrdersLD().observe(getViewLifecycleOwner(), items -> {
            this.items = items;
            listAdapter.setItems(items);
            prepareTotal();

        });

        binding.btnSubmit.setOnClickListener(view -> {
            addToMaster();
        });

        binding.edtGrvDate.setOnClickListener(view -> {
            DateDialog();
        });
    }

    /**
     * Keeps the last picked date, so the dialog reopens on it rather than on today.
     */
    final Calendar myCalendar = Calendar.getInstance();

    public void DateDialog() {

        new DatePickerDialog(context, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so they are stored without
            // adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String fetchdate = "yyyy-MM-dd";
            // Locale.US keeps the digits ASCII whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat(fetchdate, Locale.US);

            binding.edtGrvDate.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * Per item, GST is charged on the line total, and VAT is charged on gross plus GST minus
     * discount. Example: total 100, GST 10%, VAT 5%, quantity 2, discount ratio 1.5 gives discount
     * 3, GST 10, base 107, VAT 5.35 and payable 110 + 5.35 − 3 = 112.35.
     */
    private void prepareTotal() {
        List<GrvOrderProduct> items = this.items;

        totalPayableAmount = 0;
        totalGst = 0;
        totalVat = 0;
        totalGross = 0;
        double totalDiscount = 0;

        for (GrvOrderProduct grvOrder : items) {
            double gross = grvOrder.getGrvOrder().getTotalPrice();
            double grossWithGst = 0.0;
            double vatOnGst = 0.0;
            double payableTotal = 0.0;

            double gstPercent = grvOrder.getProduct().getGstPercent();
            double vatPercent = grvOrder.getProduct().getVatPercent();
            Log.e("prepareTotal", "totalPrice: " + gross);
            Log.e("prepareTotal", "gstPercent: " + gstPercent);

            // The discount is per unit, so it scales with quantity.
            double discount = grvOrder.getGrvOrder().getQuantity() * grvOrder.getItemOrderHistory().getDiscountRatio();

            double gstAmount = gross * gstPercent * 0.01;
            grossWithGst = gross + gstAmount;

            vatOnGst = ((grossWithGst - discount) * vatPercent) / 100;
            payableTotal = grossWithGst + vatOnGst - discount;
            Log.e("prepareTotal", "gstAmount: " + gstAmount);
            Log.e("prepareTotal", "vatAmount: " + vatOnGst);
            Log.e("prepareTotal", "netAmount: " + payableTotal);

            // The displayed gross is rebuilt from quantity times GRV price, not from the line
            // total used in the tax math, so the two can differ.
            totalGross += grvOrder.getGrvOrder().getQuantity() * grvOrder.getProduct().getGrvPrice();
            totalDiscount += discount;
            totalGst += gstAmount;
            totalVat += vatOnGst;
            totalPayableAmount += payableTotal;

            // Each value is rounded through the price formatter and parsed back, which needs the
            // formatter to return a plain number string. addToMaster persists these stored values.
            grvOrder.getItemOrderHistory().setGstPercent(Double.parseDouble(Utils.getPriceFormatNoUCode(gstPercent)));
            grvOrder.getItemOrderHistory().setVatPercent(Double.parseDouble(Utils.getPriceFormatNoUCode(vatPercent)));
            grvOrder.getGrvOrder().setGst(Double.parseDouble(Utils.getPriceFormatNoUCode(gstAmount)));
            grvOrder.getGrvOrder().setVat(Double.parseDouble(Utils.getPriceFormatNoUCode(vatOnGst)));
        }

        binding.tvGrossAmount.setText("Gross" + ": " + Utils.getPriceFormat(totalGross));
        binding.tvDiscount.setText("Discount" + ": " + Utils.getPriceFormat(totalDiscount));
        // The VAT/GST label shows the VAT total and the Excise label shows the GST total.
        binding.tvVat.setText("VAT/GST" + ": " + Utils.getPriceFormat(totalVat));
        binding.tvGst.setText("Excise" + ": " + Utils.getPriceFormat(totalGst));
        binding.tvPayableAmount.setText("Payable" + ": " + Utils.getPriceFormat(totalPayableAmount));

    }

    private void addToMaster() {
        // Both the GRV number and the date are required; nothing is written without them.
        if (Utils.getText(binding.edtGrvNumber).isEmpty() || Utils.getText(binding.edtGrvDate).isEmpty()) {
            Utils.showToast(context, "Please Enter GRV Number & Date");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateNow = simpleDateFormat.format(calendar.getTime());

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String grvDateAdded = simpleDateFormat2.format(calendar.getTime());

        // The timestamp runs from a two-digit year down to seconds and is appended to the employee
        // id.
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        String time = simpleDateFormat3.format(new Date());

        // The same id is stored on every detail row and on the master row, linking them.
        String grvId = user.getEmpId() + time;
        String empId = String.valueOf(user.getEmpId());
        // Each item's values are stringified for the insert; the order code is passed in the
        // product-size argument position.
        for (int i = 0; i < items.size(); i++) {

            String product_ids = String.valueOf(items.get(i).getProduct().getId());
            String cat_ids = String.valueOf(items.get(i).getProduct().getCategory());
            String product_names = String.valueOf(items.get(i).getProduct().getName());
            String product_qtys = String.valueOf(items.get(i).getGrvOrder().getQuantity());
            String product_prices = String.valueOf(items.get(i).getProduct().getGrvPrice());
            String product_totals = String.valueOf(items.get(i).getGrvOrder().getTotalPrice());
            String product_reason_ids_creates = String.valueOf(items.get(i).getGrvOrder().getDamageTypeId());
            String item_reason = String.valueOf(items.get(i).getGrvOrder().getDamageReasonId());
            String item_factors = String.valueOf(items.get(i).getProduct().getItemFactor());
            String item_vats = String.valueOf(items.get(i).getGrvOrder().getVat());
            String item_gsts = String.valueOf(items.get(i).getGrvOrder().getGst());
            String item_discVals = String.valueOf(items.get(i).getItemOrderHistory().getDiscountRatio());
            String item_gst_percents = String.valueOf(items.get(i).getItemOrderHistory().getGstPercent());
            String item_vat_percents = String.valueOf(items.get(i).getItemOrderHistory().getVatPercent());
            String item_prdct_size = String.valueOf(items.get(i).getItemOrderHistory().getOrderCode());
            String item_prdct_exp_date = String.valueOf(items.get(i).getGrvOrder().getExpDate());

            db.Insert_Grv_Detail_Locally(product_ids, product_qtys, product_totals, item_reason, item_gst_percents, item_vat_percents, item_factors, item_vats, item_gsts, product_prices, item_prdct_size, item_discVals, item_prdct_exp_date, grvId, product_reason_ids_creates);

        }
        // This value is passed unchanged into the master row.
        String gpsOnReport = db.get_Item_GRV_Price_listUAE();
        int isFullDamage = 0;
        int isChk_instr = 0;
        int isOnline = 0;
        // All three flags are sent as 0. A return value of 1 means success. Any other value
        // returns without a toast, upload or navigation, while the detail rows inserted above stay
        // in the database.
        int isGrvSubmit = db.Insert_GRV_Master_Table(grvId, empId, "" + user.getSubDealerId(), "" + user.getCompanyId(), "" + outlet.getId(), "" + outlet.getCode(), "" + user.getRouteId(), "" + isFullDamage, "" + isChk_instr, "" + isOnline, "" + user.getSLGPSelectedOnRoute(), gpsOnReport, Utils.getText(binding.edtGrvNumber), Utils.getText(binding.edtGrvDate));
        if (isGrvSubmit == 1) {
            Utils.showToast(context, "Confirm Damage Successful");
        } else {
            return;
        }

        // The upload is started only after the master row has been written.
        UploadDataWorker.Companion.start(context, true, false);
        // Popping up to the destination inclusively and then navigating to it clears this flow
        // from the back stack and opens a fresh instance. The flag decides which home screen is
        // used.
        if (grvOrderUaeViewModel.isFromNewOrderModule()) {
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.navMain, true).build();
            Navigation.findNavController(binding.getRoot()).navigate(R.id.navMain, null, navOptions);
        } else {
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.structureMenuFragment, true).build();
            Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment, null, navOptions);
        }

    }
}
