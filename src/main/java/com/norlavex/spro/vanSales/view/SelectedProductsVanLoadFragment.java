/*
 * Shows the van-load request items already picked into the activity-scoped VanSalesVM, shows their
 * running total, lets the user pick a delivery date and submits the request. Swipe gestures and
 * row actions in SelectedRequestItemsAdapter call back here so the total is recomputed from the
 * view model after each change. Confirm checks the list and the load-request limit before
 * disabling itself and calling vanSalesVM.onSubmit. A "success" result clears the back stack up to
 * home. Any other result re-enables the button and shows the returned text. Navigation relies on
 * navController, which is only set once the view is attached, in onResume.
 */
package com.norlavex.spro.vanSales.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.PdfCreator;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.SelectedProductsBinding;
import com.norlavex.spro.locationEntry.SimpleUser;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.printer.MemoModel;
import com.norlavex.spro.vanSales.ItemTouchHelperCallback;
import com.norlavex.spro.vanSales.adapter.SelectedRequestItemsAdapter;
import com.norlavex.spro.vanSales.model.Dealer;
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM;
import com.velsator.core.shared.model.Distribution;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectedProductsVanLoadFragment extends Fragment {

     private Context context;
     private SelectedProductsBinding binding;
     private NavController navController;
     private User user;
     private OrderDao dao;
     private VanSalesVM vanSalesVM;
     private SelectedRequestItemsAdapter adapter;
     private final Calendar myCalendar = Calendar.getInstance();
     private final Calendar calendar = Calendar.getInstance();
     /**
      * Formatted once when the fragment is constructed, as yyyy-MM-dd, and used as the memo's
      * order date, so it keeps that day even if the screen stays open past midnight.
      */
     private final String currDate=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    /**
     * Starts as the day after today and is replaced only through the date picker listener or
     * validate_Delivery_Date.
     */
    private String deliveryDate;
    private String pdfPath;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectedProductsBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up here rather than in onCreateView because findNavController needs the root view
        // attached to a NavHost; the confirm and add-more handlers assume this has run.
        navController = Navigation.findNavController(binding.getRoot());
    }

    private void init(){
        context = getContext();
        if (getActivity() != null) {
            getActivity().setTitle("Selected Items");
        }
        dao = new OrderDao(context);
        // Scoped to the activity, so the selected items, dealers and load limit are the same
        // instance the earlier product-selection screen filled.
        vanSalesVM = new ViewModelProvider(requireActivity()).get(VanSalesVM.class);

        // Delete and update change the view model's selection, so the total is rebuilt from
        // calculateOrderInfo rather than adjusted in place; foc leaves the total as it is.
        adapter = new SelectedRequestItemsAdapter((action, position, order) -> {
            if (action == SelectedRequestItemsAdapter.Action.delete){
                prepareTotal();
            } else if (action == SelectedRequestItemsAdapter.Action.foc){
            } else if (action == SelectedRequestItemsAdapter.Action.update) {
                if (order != null) {
                    prepareTotal();
                }
                prepareTotal();
            }
        });

        // Routes swipe and drag gestures on the list to the adapter through
        // ItemTouchHelperCallback.
        ItemTouchHelperCallback callback=new ItemTouchHelperCallback(adapter);
        ItemTouchHelper helper=new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recycler);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);

        user = User.getInstance();

        deliveryDate=Utils.getDateAfter(1);
        binding.tvDeliveryDate.setText(deliveryDate);
        binding.tvDeliveryDate.setOnClickListener(view -> DateDialog());

        // Checks run in order: an empty list first, then a limit already below zero, then a total
        // above the limit. For example, with 5000 available and a 6200 total the third check
        // reports "limit is 5000". The "Exit" label is only checked after these, so an over-limit
        // list blocks it too.
        binding.btnConfirm.setOnClickListener(view -> {
            if (adapter.getItemCount() == 0)
                Utils.showToast(requireActivity(),"No products found!!");
            else if(vanSalesVM.getAvailableLoadReqAmount()<0){
                Utils.showToast(requireActivity(),"Failed!! You already crossed your load request limit!!");
            }
            else  if(getTotalAmount()>vanSalesVM.getAvailableLoadReqAmount()){
                Utils.showToast(requireActivity(),"Failed!! Your load request limit is "+vanSalesVM.getAvailableLoadReqAmount());
            }
            else if(binding.btnConfirm.getText().equals("Exit"))
                navController.navigate(R.id.navToAroundMeOutletsFromOrders);
                else {
                // Disabled before the asynchronous submit so a second tap cannot send the request
                // twice; only the failure branch turns it back on.
                binding.btnConfirm.setClickable(false);
                binding.btnConfirm.setEnabled(false);

                vanSalesVM.onSubmit(context, result -> {
                    // Any result other than the exact string "success" is treated as an error
                    // message and shown to the user.
                    if(result.equals("success")){
                        Utils.showToast(context,"Successfully submitted");

                        // Pops everything up to and including the home destination, so Back cannot
                        // return to the submitted request.
                        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.navToHome, true).build();
                        Navigation.findNavController(binding.getRoot()).navigate(R.id.navToHome, null, navOptions);

                    }else {
                        binding.btnConfirm.setClickable(true);
                        binding.btnConfirm.setEnabled(true);
                        Utils.showToast(context,result);
                    }

                    // The callback type expects a return value; null is returned in both branches.
                    return null;
                });
                }

        });

        binding.btnInvoice.setOnClickListener(view -> {
        });
        binding.btnAddMore.setOnClickListener(view -> navController.popBackStack());

        // The list shows the view model's selection directly; the total is then computed once for
        // the initial display.
        adapter.setItems(vanSalesVM.getSelectedOrders());

        prepareTotal();
    }

    /**
     * Dealer names are added in the same order as getDealers, so the clicked position indexes
     * straight back into the dealers list.
     */
    private void prepareDealer() {
        binding.spnDealer.getRoot().setHint("Select Dpo");
        List<String> list = new ArrayList<>();
        List<Dealer> dealers = vanSalesVM.getDealers();
        for (Dealer dealer : dealers) {
            list.add(dealer.getName());
        }

        ArrayAdapter<String> arrayAdp = new ArrayAdapter<>(context, R.layout.row_spinner, list);
        binding.spnDealer.autoComTv.setAdapter(arrayAdp);
        binding.spnDealer.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            Dealer dealer = dealers.get(position);
            vanSalesVM.setDealer(dealer);
        });
    }

    /**
     * The shown total is the view model's payable amount passed through convertPayable, then
     * price-formatted.
     */
    private void prepareTotal() {
        OrderInfo orderInfo = vanSalesVM.calculateOrderInfo();
        binding.tvPayableAmount.setText(Utils.getSpanString("Total: ",
                Utils.getPriceFormat(Utils.convertPayable(orderInfo.getPayable()))));
    }

    /**
     * Uses the same converted payable as the displayed total, so the limit check compares the
     * figure the user sees.
     */
    private double getTotalAmount() {
        OrderInfo orderInfo = vanSalesVM.calculateOrderInfo();
        return Utils.convertPayable(orderInfo.getPayable());
    }

    final DatePickerDialog.OnDateSetListener date =(view, year, month, dayOfMonth) -> {
        // Also clears any error shown on the date label.
        deliveryDate=SSCalendar.getDate(year,month,dayOfMonth);
        binding.tvDeliveryDate.setText(deliveryDate);
        binding.tvDeliveryDate.setError(null);

    };

    /**
     * The picker always opens on the date the fragment was constructed, not on the currently
     * chosen delivery date.
     */
    public void DateDialog(){
        new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * Returns false, and refills the label and field with tomorrow's date, only when the label is
     * blank; any text present counts as valid.
     */
    private boolean validate_Delivery_Date(){
        boolean state=true;
        String deliveryDate=Utils.getDateAfter(1);
        if(binding.tvDeliveryDate.getText().toString().trim().isEmpty()){
            binding.tvDeliveryDate.setText(deliveryDate);
            // The local deliveryDate shadows the field, so the field is set explicitly through
            // this.
            this.deliveryDate=deliveryDate;
            binding.tvDeliveryDate.setError(null);
            state=false;
        }
        return state;
    }

    /**
     * Builds a memo from the logged-in User singleton, the dealer fields and the view model's
     * gross and discount, then returns the file path from PdfCreator.getPdfPath.
     */
    private String createPdf() {
        OrderInfo orderInfo = vanSalesVM.calculateOrderInfo();
        SimpleUser simpleUser = new SimpleUser();
        simpleUser.setEmpId(user.getEmpId());
        simpleUser.setName(user.getUserName());
        simpleUser.setRouteName(user.getRouteName());
        simpleUser.setMobile(user.getMobile());
        simpleUser.setZoneCode(user.getZONE());
        simpleUser.setStaffId(user.getUserName());
        simpleUser.setCountryName(user.getCountryName());

        Distribution dealer = new Distribution();
        dealer.setDealerId(user.getDealerId());
        dealer.setDealerName(user.getDealerName());
        dealer.setBaseName(dao.getBaseName());
        dealer.setMobile(user.getDealerMobile());
        dealer.setGroupId(user.getSLGPSelectedOnRoute());

        // The leading "" makes this string concatenation, not addition: employee id 1203 with a
        // clock reading of 1700 gives "12031700".
        String orderId=""+user.getEmpId() + System.currentTimeMillis();

        MemoModel memo=new MemoModel();
        memo.setSr(simpleUser);
        memo.setDealer(dealer);
        memo.setTotalAmount(orderInfo.getGross());
        memo.setTotalDiscount(orderInfo.getDiscount());
        memo.setOrderId(orderId);
        memo.setOrderDate(currDate);
        memo.setDeliveryDate(deliveryDate);
        memo.setTitle(user.getMemoTitle());
        memo.setSubTitle(user.getMemoSubTitle());

        String path=PdfCreator.getPdfPath(context,memo);
        return path;
    }

}
