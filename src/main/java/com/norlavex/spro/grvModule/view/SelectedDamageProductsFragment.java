/*
 * Shows the damage products picked so far, their totals and a payment-type choice. On confirmation
 * it writes them to the local database as one damage record. The list lives in a GrvOrderViewModel
 * shared with the activity: an observer copies it into the adapter and recomputes totals, and
 * edits made in the adapter flow back into that ViewModel. The outlet comes from the shared
 * OrderViewModel, and the position comes from GPSTrackingService, which must report at least one
 * fix before submit goes ahead. addToMaster inserts one detail row per item and then a header row
 * keyed by the same unique id, starts sync and upload, and navigates away.
 */
package com.norlavex.spro.grvModule.view;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Route;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.databinding.FragmentGrvSelectedItemDisplayBinding;
import com.norlavex.spro.grvModule.GrvItemTouchHelperCallback;
import com.norlavex.spro.grvModule.adapter.GrvSelectedItemsAdapter;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.viewModel.OrderViewModel;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.velsator.core.shared.model.Distribution;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectedDamageProductsFragment extends Fragment {

    DBHandler db;
    private Context context;
    public User user;
    private OrderDao dao;

    private FragmentGrvSelectedItemDisplayBinding binding;

    private GrvSelectedItemsAdapter listAdapter;
    private List<GrvOrderProduct> items;
    private GrvOrderViewModel grvOrderViewModel;
    private Outlet outlet;
    private OrderViewModel orderViewModel;

    /**
     * Last fix from GPSTrackingService. It stays null until the first location arrives, and submit
     * is blocked while it is null.
     */
    private Location myLocation;
    private String myLocationStr;

    private Distribution selectedDistributor;
    public GrvOrderProduct grvOrderProduct;
    private List<String> paymentType;
    /**
     * Employee id followed by a 12-digit yyMMddHHmmss timestamp. The header and every detail row
     * of one submission share it.
     */
    private String orderUniqueId;
    private String loginSrIdOrder;

    public ArrayList<String> Payment_Type = new ArrayList<String>();
    public Route route;


    public SelectedDamageProductsFragment() {
        paymentType = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before init() because init wires adapters and listeners onto its
        // views.
        binding = FragmentGrvSelectedItemDisplayBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null)
            getActivity().setTitle("Damage Products");

        context = getContext();

        db = DBHandler.open(context);
        dao = new OrderDao(context);

        user = new User(context);


        myLocationStr = "";


        items = new ArrayList<>();
        // Both ViewModels are scoped to the activity, so the picked items and the selected outlet
        // are the same instances that other fragments of this activity use.
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);

        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);

        // Read once here, and later used for the null check and coordinates in addToMaster. A
        // later change of outlet is not seen until the view is recreated.
        outlet = orderViewModel.getSelectedOutlet();

        listAdapter = new GrvSelectedItemsAdapter(context, (action, position, product) -> {
            // Delete only re-posts the current list, so the observer below refreshes the adapter
            // and the totals from it.
            if (action == GrvSelectedItemsAdapter.Action.delete) {
                grvOrderViewModel.updateOrders();
                return;
            }

            if (action == GrvSelectedItemsAdapter.Action.itemView) {
            } else if (action == GrvSelectedItemsAdapter.Action.update) {
                if (product != null) {
                    grvOrderViewModel.updateOrder(product);
                }

                // updateOrder edits the ViewModel's list in place, so getValue already holds the
                // change before its postValue is delivered. That lets the totals be recomputed at
                // once.
                items = grvOrderViewModel.getGrvOrdersLD().getValue();
                prepareTotal();
            }
        });

        GrvItemTouchHelperCallback callback = new GrvItemTouchHelperCallback(listAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(binding.listview);
        binding.listview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listview.setAdapter(listAdapter);

        binding.spnPaymentType.getRoot().setHint("Select Payment Type");
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed. Every
        // posted list replaces items, the adapter contents and both totals.
        grvOrderViewModel.getGrvOrdersLD().observe(getViewLifecycleOwner(), items -> {
            this.items = items;
            listAdapter.setItems(items);
            prepareTotal();
        });

        binding.btnSubmit.setOnClickListener(view -> {
            // Without a fix there are no coordinates to store or to measure the outlet distance
            // from, so the settings dialog is shown instead of saving.
            if (myLocation == null) {
                DialogManager.build(context).showSettingsDialog();
                return;
            }

            // An empty list is ignored silently, with no dialog.
            if (items.isEmpty()) return;

            DialogManager.build(context)
                    .setTitle("Confirmation")
                    .setPositiveTitle("Yes")
                    .setNegativeTitle("No")
                    .setContent("Are you sure to confirm this damage?")
                    .show(option -> {
                        // Only option 1 saves; any other result leaves everything unchanged.
                        if (option == 1) {
                            addToMaster();
                        }
                    });
        });

        preparePaymentTypeSpinner();

        GPSTrackingService.Companion.start(getActivity(), false);
        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), location -> {
            // Each new fix overwrites the last one. The string form is latitude,longitude, for
            // example 23.81,90.41.
            myLocationStr = location.getLatitude() + "," + location.getLongitude();
            myLocation = location;
        });
    }

    /**
     * Fills the dropdown with three fixed labels and maps the chosen label to a numeric code on
     * grvOrderProduct: Cash gives 1, and both Credit and Check give 3. The code starts at 1 and
     * the text is preset to Cash to match.
     */
    private void preparePaymentTypeSpinner(){
        paymentType.clear();
        paymentType.add("Cash");
        paymentType.add("Credit");
        paymentType.add("Check");

        grvOrderProduct = new GrvOrderProduct();
        grvOrderProduct.setPaymentType(1);


        if (!paymentType.isEmpty()) {
            ArrayAdapter<String> adapterItemSpinner = new ArrayAdapter<String>(context, R.layout.row_spinner, paymentType);

            binding.spnPaymentType.autoComTv.setAdapter(adapterItemSpinner);

            binding.spnPaymentType.autoComTv.setOnItemClickListener((parent, arg1, pos, id) -> {
                if (paymentType.get(pos).equals("Cash")) {
                    grvOrderProduct.setPaymentType(1);
                } else if (paymentType.get(pos).equals("Credit")) {
                    grvOrderProduct.setPaymentType(3);
                } else {
                    grvOrderProduct.setPaymentType(3);
                }
            });

            // The false argument stops filtering, so the dropdown does not pop open when the
            // default text is set.
            binding.spnPaymentType.autoComTv.setText(paymentType.get(0),false);
        }

    }

    /**
     * Totals come from the ViewModel's own list, not from items, so they reflect the latest posted
     * or in-place edited value.
     */
    private void prepareTotal() {
        OrderInfo orderInfo = grvOrderViewModel.calculateOrderInfo();
        binding.tvTotalAmount.setText(Utils.getSpanString("Total Amount: ", Utils.getPriceFormat(orderInfo.getGross())));
        binding.tvTotalQty.setText(Utils.getSpanString("Total Qty: ", orderInfo.getQty()+""));
    }


    /**
     * Writes the current items as detail rows and then one header row, all keyed by orderUniqueId.
     * Detail rows carry the per-item figures; the header carries who, where and when.
     */
    private void addToMaster() {

        Calendar c = Calendar.getInstance();
        // expDate is yyyyMMdd and is used as both grvDate and expDate on the header, and as
        // expDate on every detail row.
        SimpleDateFormat oracleDfWithDate = new SimpleDateFormat("yyyyMMdd");
        String expDate = oracleDfWithDate.format(c.getTime());
        SimpleDateFormat oracleDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String expDateTime = oracleDf.format(c.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        // For example, employee id 57 at 09:05:03 gives "57" followed by six date digits and then
        // 090503.
        String uniqueId = sdf.format(new Date());
        orderUniqueId = user.getEmpId() + uniqueId;
        loginSrIdOrder = String.valueOf(user.getEmpId());

        // Unit price and factor come from the product, while quantity, line total and damage type
        // come from the item's own GrvOrder.
        for (int i = 0; outlet != null && i < items.size(); i++) {
            GrvOrder grvOrderDetails = new GrvOrder();
            grvOrderDetails.setuId(orderUniqueId);
            grvOrderDetails.setProductId(items.get(i).getProduct().getId());
            grvOrderDetails.setQuantity(items.get(i).getGrvOrder().getQuantity());
            grvOrderDetails.setPrice(items.get(i).getProduct().getPrice());
            grvOrderDetails.setTotalPrice(items.get(i).getGrvOrder().getTotalPrice());
            grvOrderDetails.setDamageTypeId(items.get(i).getGrvOrder().getDamageTypeId());
            grvOrderDetails.setFactor(items.get(i).getProduct().getItemFactor());
            grvOrderDetails.setExpDate(expDate);

            dao.insertIntoDamageDetails(grvOrderDetails);
        }

        int grvItemPriceListId = dao.getGrvItemPriceListId();

        if (outlet != null) {
            Location selectedLocation = new Location("");
            selectedLocation.setLatitude(outlet.getLat());
            selectedLocation.setLongitude(outlet.getLon());

            // Straight-line distance in metres from the device to the outlet. It is rounded to two
            // decimals by formatting and then parsing, so 152.4567 becomes 152.46.
            float outletDistance = myLocation.distanceTo(selectedLocation);
            String outletDistanceStr = String.format(Locale.US, "%.2f", outletDistance);
            String userLocationStr = myLocation.getLatitude() + "," + myLocation.getLongitude();

            GrvOrder grvOrder = new GrvOrder();
            grvOrder.setuId(orderUniqueId);
            // Role 1 records the employee id as the SR id; every other role uses the stored SR id.
            grvOrder.setSrId(user.getRoleId() != 1 ? user.getSrId() : user.getEmpId());
            grvOrder.setDealerId(user.getDealerId());
            grvOrder.setOrganizationId(user.getCompanyId());
            grvOrder.setOutletId(orderViewModel.getSelectedOutlet().getId());
            grvOrder.setRouteId(user.getRouteId());
            grvOrder.setLat(myLocation.getLatitude());
            grvOrder.setLon(myLocation.getLongitude());
            grvOrder.setOutletDistance(Utils.parseDouble(outletDistanceStr));
            grvOrder.setUserLocation(userLocationStr);
            grvOrder.setGroupId(user.getSLGPSelectedOnRoute());

            grvOrder.setItemPriceListId(grvItemPriceListId);
            grvOrder.setGrvNumber("0");
            grvOrder.setGrvDate(expDate);
            grvOrder.setExpDate(expDate);


            final long result = dao.insertIntoDamage(grvOrder);
            // The success steps run only when the insert returns exactly 1: state 3 is set, sync
            // and upload are started, and the view navigates to navToSelectedItems.
            if (result == 1) {
                orderViewModel.setState(3);
                Utils.showToast(context, "Confirm Damage Successful");
                SyncUtils.TriggerRefresh();
                UploadDataWorker.Companion.start(context, true, false);
                Navigation.findNavController(binding.getRoot()).navigate(R.id.navToSelectedItems);
            }

            // When entered from the new-order module, the shared flags, picked items and selected
            // outlet are reset whatever the insert returned.
            if (grvOrderViewModel.isFromNewOrderModule()) {
                grvOrderViewModel.setFromNewOrderModule(false);
                grvOrderViewModel.setExecutedOnce(false);
                grvOrderViewModel.clearSelectedItems();
                orderViewModel.clearSelectedOutlet();
            }
        } else {
            // With no outlet, no header row is written.
            Utils.showToast(context, "No selected outlet");
        }
    }

}
