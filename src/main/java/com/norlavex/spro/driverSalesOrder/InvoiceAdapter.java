/*
 * Fills a list row from the collection invoice layout for each Invoice, showing its serial number,
 * date, code, site and amounts. Rows with transaction type 1 show the amounts as formatted, and
 * every other type shows them with a leading minus sign.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class InvoiceAdapter extends ArrayAdapter<Invoice> {

    /**
     * Obtained once in the constructor and used to inflate every row.
     */
    LayoutInflater inflater;


    public InvoiceAdapter(Context context, List<Invoice> objects) {
        // Resource id 0 goes unused because getView inflates its own layout.
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no view is recycled.
        View view = inflater.inflate(R.layout.collection_invoice_item,null);

        Invoice invoice = getItem(position);

        LinearLayout llbg = (LinearLayout) view.findViewById(R.id.llbg);
        TextView txtSL = (TextView) view.findViewById(R.id.txtSL);
        TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
        TextView txtInvoiceId = (TextView) view.findViewById(R.id.txtInvoiceId);
        TextView txtInvoiceAmount = (TextView) view.findViewById(R.id.txtInvoiceAmount);
        TextView txtSiteId = (TextView) view.findViewById(R.id.txtSiteId);
        TextView txtSiteName = (TextView) view.findViewById(R.id.txtSiteName);
        TextView txtNotPaid = (TextView) view.findViewById(R.id.txtNotPaid);
        TextView txtCollectedAmount = (TextView) view.findViewById(R.id.txtCollectedAmount);

        // Serial numbers start at 1, so position 0 shows 1.
        txtSL.setText(""+(position+1));
        txtDate.setText(""+invoice.getDate());
        txtInvoiceId.setText(""+invoice.getInvoiceCode());
        txtSiteId.setText(""+invoice.getSiteId());
        txtSiteName.setText(invoice.getSiteName());

        // Type 1 shows the formatted amounts as they are. Any other type puts '-' in front of the
        // same formatted values.
        if(invoice.getTransactionType() == 1) {
            txtInvoiceAmount.setText(""+ Maths.formatPrice(invoice.getInvoiceAmount()));
            // The not-paid column shows the invoice amount minus the collected amount.
            txtNotPaid.setText(""+ Maths.formatPrice(invoice.getInvoiceAmount() - invoice.getCollectedAmount()));
            txtCollectedAmount.setText(""+Maths.formatPrice(invoice.getCollectedAmount()));
        } else {
            txtInvoiceAmount.setText("-"+Maths.formatPrice(invoice.getInvoiceAmount()));
            txtNotPaid.setText("-"+Maths.formatPrice( invoice.getInvoiceAmount() - invoice.getCollectedAmount()));
            txtCollectedAmount.setText("-"+Maths.formatPrice(invoice.getCollectedAmount()));
        }

        // Stores the Invoice as this view's tag so code holding the view can get the Invoice back.
        txtInvoiceId.setTag(invoice);
        return view;
    }
}
