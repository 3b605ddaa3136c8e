/*
 * Shows a trip's credit invoices, as loaded by the invoice model's dmCreditInvoiceList for the
 * trip id, in a list bound through DmCreditAdapter, with their summed credit amount below. The
 * trip comes in through the arguments set by newInstance and read in onCreate. The list and the
 * total are built in onCreateView.
 */
package com.norlavex.spro.tripEot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.model.InvoiceModel;

public class CreditViewFragment extends Fragment {

    InvoiceModel invoiceModel;
    Trip trip;
    InvoiceList invoiceList = new InvoiceList();
    TextView txtTotalNetAmount;

    public static CreditViewFragment newInstance(Trip trip) {
        CreditViewFragment fragment = new CreditViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("trip",trip);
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
        View view = inflater.inflate(R.layout.fragment_credit_view, container, false);
        ListView lvCollection = view.findViewById(R.id.lvCollection);
        txtTotalNetAmount = view.findViewById(R.id.txtTotalNetAmount);
        invoiceModel = new InvoiceModel(getActivity().getContentResolver());
        // Needs trip to be non-null, which holds when the fragment was made with newInstance; the
        // invoices are fetched once for each new view.
        invoiceList.setInvoiceArray(invoiceModel.dmCreditInvoiceList(trip.getTripId()).getInvoiceArray());
        DmCreditAdapter adapter = new DmCreditAdapter(getActivity().getApplicationContext(), invoiceList.getInvoiceArray());
        lvCollection.setAdapter(adapter);
        refreshTotal();
        return view;
    }

    /**
     * The total comes from invoiceList.dmCreditAmount over the invoices loaded in onCreateView,
     * where txtTotalNetAmount is also set.
     */
    public void refreshTotal() {
        txtTotalNetAmount.setText(Maths.formatPrice(invoiceList.dmCreditAmount()));
    }
}
