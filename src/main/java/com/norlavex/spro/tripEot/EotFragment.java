/*
 * Shows the end-of-trip summary for one trip and lets the user request the trip's end.
 * onCreateView loads the trip's sites, sales orders, market returns, collections and credit
 * invoices once through the models, and shows each as a done/total count. The request button then
 * checks those same loaded lists, plus a list of unsynced records from CommonDao. Only when every
 * check passes and the trip has status 20 does it move the trip to status 5 and trigger an upload
 * sync.
 */
package com.norlavex.spro.tripEot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CollectionList;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.MarketReturnList;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.CollectionModel;
import com.norlavex.spro.model.InvoiceModel;
import com.norlavex.spro.model.MarketReturnModel;
import com.norlavex.spro.model.SalesOrderModel;
import com.norlavex.spro.model.TripModel;

public class EotFragment extends Fragment {

    Trip trip;
    User user;
    TripModel tripModel;
    SiteList siteList = new SiteList();
    SalesOrderModel salesOrderModel;
    SalesOrderList salesOrderList = new SalesOrderList();
    MarketReturnModel marketReturnModel;
    MarketReturnList marketReturnList = new MarketReturnList();
    CollectionModel collectionModel;
    CollectionList collectionList = new CollectionList();
    InvoiceModel invoiceModel;
    InvoiceList cashCredit = new InvoiceList();

    public static EotFragment newInstance(Trip trip) {
        EotFragment fragment = new EotFragment();
        Bundle args = new Bundle();
        args.putParcelable("trip", trip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trip = getArguments().getParcelable("trip");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_eot, container, false);
        user = new User(getContext());
        Button btnEotRequest = view.findViewById(R.id.btnEotRequest);
        TextView txtCustomer = view.findViewById(R.id.txtCustomer);
        TextView txtOrderCount = view.findViewById(R.id.txtOrderCount);
        TextView txtGrvCount = view.findViewById(R.id.txtGrvCount);
        TextView txtCashCollectionCount = view.findViewById(R.id.txtCashCollectionCount);
        TextView txtCreditCollectionCount = view.findViewById(R.id.txtCreditCollectionCount);
        TextView txtCashCreditCount = view.findViewById(R.id.txtCashCreditCount);

        marketReturnModel = new MarketReturnModel(getActivity().getContentResolver());
        salesOrderModel = new SalesOrderModel(getActivity().getContentResolver());
        collectionModel = new CollectionModel(getActivity().getContentResolver());
        tripModel = new TripModel(getActivity().getContentResolver());
        invoiceModel = new InvoiceModel(getActivity().getContentResolver());
        // These loads run once per view creation; the click handler below reads these same lists
        // rather than loading them again.
        siteList.setSiteArray(salesOrderModel.getSiteListByTripStatus(trip).getSiteArray());
        salesOrderList.setOrderArray(salesOrderModel.getSlesOrder(trip).getOrderArray());
        marketReturnList.setMarketReturnArray(marketReturnModel.getReturnOrder(trip).getMarketReturnArray());
        collectionList.setCollectionArray(collectionModel.collectionList(trip).getCollectionArray());
        // Credit invoices are looked up by trip id, unlike the other lists, which take the whole
        // trip.
        cashCredit.setInvoiceArray(invoiceModel.dmCreditInvoiceList(trip.getTripId()).getInvoiceArray());

        // Count
        int orderCount = salesOrderList.filterOrderCountByStatusId(11) + salesOrderList.filterOrderCountByStatusId(8);
        // Orders and returns in status 11 or 8 both count as done; e.g. 3 orders in status 11 and
        // 2 in status 8 out of 7 orders shows 5/7.
        int grvCount = marketReturnList.filterReturnOrderCountByStatusId(11) + marketReturnList.filterReturnOrderCountByStatusId(8);
        // Order Delivered & recons
        txtOrderCount.setText(orderCount + "/" + salesOrderList.getOrderArray().size());

        // grv delivered & recons
        txtGrvCount.setText(grvCount + "/" + marketReturnList.getMarketReturnArray().size());
        // Cash collected & total Cash Customer
        txtCashCollectionCount.setText(siteList.filterCashCollected("cash",collectionList) + "/" + siteList.filterSiteByType("cash"));
        // Credit collected & total credit customer
        txtCreditCollectionCount.setText(siteList.filterCashCollected("credit",collectionList) + "/" + siteList.filterSiteByType("credit"));
        // Cash credit Renderer
        txtCashCreditCount.setText(cashCredit.getByStatus(2)
                + "/" + cashCredit.getInvoiceArray().size());
        // The customer count is the number of sites loaded for the trip.
        txtCustomer.setText(siteList.getSiteArray().size() + "");

        // The unsynced records are requested when the button is tapped and handed to the callback,
        // not taken from the loads above.
        btnEotRequest.setOnClickListener(v -> {
            new CommonDao(requireContext()).getUnSyncs(unSyncs -> {
                // All four conditions must hold: no order or return in status 23,
                // siteList.cashCollected true for the loaded collections, no unsynced records, and
                // every credit invoice in status 2. For example, 4 of 5 invoices in status 2 fails
                // the check.
                int UnSync = unSyncs.size();
                //Condition to change trip status
                if ((salesOrderList.filterOrderCountByStatusId(23) + marketReturnList.filterReturnOrderCountByStatusId(23) == 0)
                        && (siteList.cashCollected(collectionList)
                        && UnSync == 0)
                        && (cashCredit.getByStatus(2) == cashCredit.getInvoiceArray().size())) {
                    // Only a trip in status 20 is moved on; status 5 is saved through the model
                    // and also set on the in-memory trip, so a second tap in the same view finds 5
                    // and shows the already-requested message.
                    if (trip.getStatusId() == 20) {
                        //trip status change
                        tripModel.driverTripStatusChange(trip, 5);
                        //Trip mark for sync
                        trip.setStatusId(5);
                        // Sync is triggered with the argument up only after the new status has
                        // been saved.
                        SyncUtils.TriggerRefresh("up");
                        // With no activity attached there is nothing to show the toast on, so it
                        // returns early; the callback returns a value, and every path returns
                        // null.
                        if (getActivity() == null) return null;
                        Toast.makeText(getActivity().getApplicationContext(), "EOT Requested Successful", Toast.LENGTH_SHORT).show();
                    } else {
                        if (getActivity() == null) return null;
                        Toast.makeText(getActivity().getApplicationContext(), "Already EOT Requested", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When a check fails, a sync is triggered with no argument before the user is
                    // told to finish the remaining tasks.
                    SyncUtils.TriggerRefresh();
                    if (getActivity() == null) return null;
                    Toast.makeText(getActivity().getApplicationContext(), "Please Complete All Task", Toast.LENGTH_SHORT).show();
                }
                return null;
            });
        });
        return view;
    }
}
