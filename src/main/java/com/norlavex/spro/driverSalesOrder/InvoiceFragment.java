/*
 * Collects a cash site's payment on a trip: the site's open invoices and the credit notes of its
 * delivered returns are listed with the net amount to collect. Collect takes the entered amount;
 * the whole net settles every invoice, a smaller amount settles them in order and leaves the rest
 * as the driver's credit. The collection is saved with its invoices and the printable collection
 * is shown.
 */
package com.norlavex.spro.driverSalesOrder;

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
import com.norlavex.spro.businessObject.Collection;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.CollectionModel;
import com.norlavex.spro.model.InvoiceModel;
import com.velsator.core.model.SalesMan;

/**
 * The site, trip and SR come from the arguments, and the invoices are loaded in onCreateView.
 * Collect checks the amount, settles the invoices, saves the collection and then updates the
 * invoices. Only after that does it switch to the print screen.
 */
public class InvoiceFragment extends Fragment {
    Site site;
    Trip trip;
    SalesMan salesRepresentative;
    InvoiceList invoiceList = new InvoiceList();

    /**
     * The keys used here must match the ones read in onCreate.
     */
    public static InvoiceFragment newInstance(Site site, Trip trip, SalesMan salesRepresentative) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putParcelable("site", site);
        args.putParcelable("trip", trip);
        args.putParcelable("salesRepresentative", salesRepresentative);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            site = getArguments().getParcelable("site");
            trip = getArguments().getParcelable("trip");
            salesRepresentative = getArguments().getParcelable("salesRepresentative");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        User user = new User(requireContext());
        InvoiceModel invoiceModel = new InvoiceModel(requireActivity().getContentResolver());
        // Only this site's invoices for this trip and this SR are loaded.
        invoiceList.setInvoiceArray(invoiceModel.getSiteInvoice(site.getSiteId(), trip.getTripId(), salesRepresentative).getInvoiceArray());
        ((ListView) view.findViewById(R.id.lvInvoice)).setAdapter(new InvoiceAdapter(requireContext(), invoiceList.getInvoiceArray()));
        ((TextView) view.findViewById(R.id.txtTotalNetAmount)).setText(Maths.formatPrice(invoiceList.netAmount()));
        EditText etAmount = view.findViewById(R.id.etAmount);
        // The amount box starts at the net rounded to 2 places, for example 1234.567 becomes
        // 1234.57. Leaving it unchanged therefore takes the full-settlement branch.
        etAmount.setText(String.valueOf(Maths.round(invoiceList.netAmount(), 2)));

        view.findViewById(R.id.btnCollect).setOnClickListener(v -> {
            double amount = Maths.parseDouble(etAmount.getText().toString());
            // The limits use the net rounded to 2 places. With no invoices, Collect does nothing
            // but show the toast.
            if (invoiceList.getInvoiceArray().isEmpty() || amount < 0 || amount > Maths.round(invoiceList.netAmount(), 2)) {
                Toast.makeText(requireContext(), "Amount must be between 0 and the net amount", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an exact match with the rounded net settles everything. Any smaller amount goes
            // to partial settlement.
            if (amount == Maths.round(invoiceList.netAmount(), 2)) {
                invoiceList.fullAppllyedCollection();
            } else {
                // invoiceList.negativeAmount() is added to the entered amount before the invoices
                // are settled in order.
                invoiceList.partialCollection(amount + invoiceList.negativeAmount());
            }
            Collection collection = new Collection();
            // The id is the user name followed by the current milliseconds, so it differs for each
            // tap of one user.
            collection.setCollectionId(user.getUserName() + System.currentTimeMillis());
            collection.setTripId(trip.getTripId());
            collection.setSiteId(site.getSiteId());
            collection.setSite(site);
            collection.setSrId(salesRepresentative.getStuffId());
            // The OU is taken from the first invoice. The check above makes sure that invoice
            // exists.
            collection.setOuId(invoiceList.getInvoiceArray().get(0).getOuId());
            collection.setDate(SSCalendar.getCurrentDate());
            // The stored amount is the entered amount, without the negativeAmount() added for
            // settlement.
            collection.setAmount(amount);
            collection.setPaymentType(1);
            // The collection is saved with the invoices already settled above, and then those
            // invoices are written back.
            new CollectionModel(requireActivity().getContentResolver()).driverCollectionEntry(collection, invoiceList);
            invoiceModel.updateCollection(invoiceList);
            SyncUtils.TriggerRefresh("up");
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CollectionPrintFragment.newInstance(site, salesRepresentative)).commit();
        });
        return view;
    }
}
