/*
 * Delivers one order of a site (status 23): its lines are listed with the quantity to deliver,
 * which starts as the confirmed quantity and may be lowered, within the stock left on the trip,
 * by tapping a line. Deliver saves the delivered lines, takes them off the trip's stock, writes
 * the order's invoice, marks the order delivered (11) and shows its memo.
 */
package com.norlavex.spro.driverSalesOrder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.businessObject.TripItem;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.InvoiceModel;
import com.norlavex.spro.model.SalesOrderLineModel;
import com.norlavex.spro.model.SalesOrderModel;
import com.norlavex.spro.model.TripItemModel;

/**
 * The order comes in through arguments, and its lines are loaded in onCreateView. The Deliver
 * button then writes in this order: lines, trip stock, invoice, order status. Only after that does
 * it switch to the memo.
 */
public class DriverOrderDeliveryFragment extends Fragment {
    /**
     * This is set in onCreate from the "salesOrder" argument. onCreateView reads it without a null
     * check, so the fragment must be built through newInstance.
     */
    SalesOrder salesOrder;
    /**
     * This one list backs the adapter, the totals and the delivery writes, so changing a line here
     * shows up in all three.
     */
    SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
    SalesOrderLineModel salesOrderLineModel;
    TripItemModel tripItemModel;
    SalesOrderLineAdapter salesOrderLineAdapter;
    TextView txtTotalGross, txtTotalDiscount, txtInclVatAmount;
    User user;

    /**
     * The order goes into the arguments under "salesOrder", the same key onCreate reads back.
     */
    public static DriverOrderDeliveryFragment newInstance(SalesOrder salesOrder) {
        DriverOrderDeliveryFragment fragment = new DriverOrderDeliveryFragment();
        Bundle args = new Bundle();
        args.putParcelable("salesOrder", salesOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            salesOrder = getArguments().getParcelable("salesOrder");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_order_delivery, container, false);
        user = new User(requireContext());
        txtTotalGross = view.findViewById(R.id.txtTotalGross);
        txtTotalDiscount = view.findViewById(R.id.txtTotalDiscount);
        txtInclVatAmount = view.findViewById(R.id.txtInclVatAmount);
        salesOrderLineModel = new SalesOrderLineModel(requireActivity().getContentResolver());
        tripItemModel = new TripItemModel(requireActivity().getContentResolver());
        // The trip is taken from the order's site. Both the stock lookup and the delivery writes
        // use it.
        final int tripId = salesOrder.getSite().getTripId();
        salesOrderLineList.setSalesOrderLineArray(salesOrderLineModel.salesOrderLines(salesOrder).getSalesOrderLineArray());
        // The trip's stock is copied onto each line whose SKU id matches a trip product. For
        // example, trip stock 40 for SKU 5 sets stock 40 on SKU 5's line. Lines with no matching
        // trip item keep the stock they were loaded with.
        for (TripItem tripItem : tripItemModel.getDriverTripDetails(tripId).getTripItemArray()) {
            for (SalesOrderLine line : salesOrderLineList.getSalesOrderLineArray()) {
                if (line.getSku().getSkuId() == tripItem.getProductId()) {
                    line.getSku().setStockQty(tripItem.getStockQty());
                }
            }
        }
        salesOrderLineAdapter = new SalesOrderLineAdapter(requireContext(), salesOrderLineList.getSalesOrderLineArray());
        ListView lvOrderLineList = view.findViewById(R.id.lvOrderLineList);
        lvOrderLineList.setAdapter(salesOrderLineAdapter);
        // The position indexes the same list the adapter shows, so the dialog edits the tapped
        // line itself.
        lvOrderLineList.setOnItemClickListener((parent, row, position, id) -> editQuantity(salesOrderLineList.getSalesOrderLineArray().get(position)));

        view.findViewById(R.id.btnDeliver).setOnClickListener(v -> {
            // Every line is checked before anything is written. A single line whose delivery
            // quantity is above its stock stops the whole delivery, and nothing is saved.
            for (SalesOrderLine line : salesOrderLineList.getSalesOrderLineArray()) {
                if (line.getDeliveryQty() > line.getSku().getStockQty()) {
                    Toast.makeText(requireContext(), "Not enough stock of " + line.getSku().getSkuName(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            salesOrderLineModel.updateDelivery(salesOrderLineList);
            for (SalesOrderLine line : salesOrderLineList.getSalesOrderLineArray()) {
                // The trip is reduced by each line's delivery quantity, one write per line.
                tripItemModel.addDelivered(tripId, line.getSku().getSkuId(), line.getDeliveryQty());
            }
            new InvoiceModel(requireActivity().getContentResolver()).saveInvoice(salesOrder, tripId, salesOrderLineList, user);
            // The order is saved as status 11, with the net amount rounded to the country's
            // digits.
            new SalesOrderModel(requireActivity().getContentResolver()).salesOrderStatusChange(salesOrder, 11,
                    salesOrderLineList.netAmountFraction(user.appCountry.getRoundDigit()), 0);
            // The in-memory order is changed to match the saved status, so the memo gets status
            // 11.
            salesOrder.setStatusId(11);
            // An upload sync is asked for only after all the local writes are done.
            SyncUtils.TriggerRefresh("up");
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MemoFragment.newInstance(salesOrder)).commit();
        });
        refreshTotal();
        return view;
    }

    /**
     * The current quantity is shown split into cartons and pieces. The two entries are joined back
     * into pieces before the limits are checked.
     */
    private void editQuantity(SalesOrderLine line) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ctn_pcs_input, null);
        EditText etCtn = dialogView.findViewById(R.id.etStockCTN);
        EditText etPcs = dialogView.findViewById(R.id.etStockPCS);
        etCtn.setText(String.valueOf(line.ctn()));
        etPcs.setText(String.valueOf(line.pcs()));
        new AlertDialog.Builder(getActivity()).setView(dialogView).setNegativeButton("Cancel", null)
                .setPositiveButton("Ok", (dialog, which) -> {
                    // Each text is cut to a whole number first, then cartons are multiplied by the
                    // carton size. For example, ctn "1.5", pcs "5" and size 12 give 1 × 12 + 5 =
                    // 17.
                    int qty = (int) Maths.parseDouble(etCtn.getText().toString()) * line.getSku().getCtnSize()
                            + (int) Maths.parseDouble(etPcs.getText().toString());
                    // The quantity may not exceed either the confirmed quantity or the trip stock.
                    // For example, confirmed 24 rejects 29. A rejected entry only shows the toast
                    // and leaves the line as it was.
                    if (qty > line.getConfirmQty() || qty > line.getSku().getStockQty()) {
                        Toast.makeText(requireContext(), "More than confirmed or in stock", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // After the model changes the line, the list and the totals are redrawn from
                    // the same line objects.
                    salesOrderLineModel.deliver(line, qty);
                    salesOrderLineAdapter.notifyDataSetChanged();
                    refreshTotal();
                }).show();
    }

    /**
     * All three totals are recomputed from the current lines. Only the net is rounded to the
     * country's digits before it is formatted.
     */
    private void refreshTotal() {
        txtTotalGross.setText(Maths.formatPrice(salesOrderLineList.grossAmount()));
        txtTotalDiscount.setText(Maths.formatPrice(salesOrderLineList.grossDiscount()));
        txtInclVatAmount.setText(Maths.formatPrice(salesOrderLineList.netAmountFraction(user.appCountry.getRoundDigit())));
    }
}
