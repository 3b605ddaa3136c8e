/*
 * Binds credit invoices to list rows, showing serial number, date, invoice code, site, invoice
 * amount, unpaid remainder and collected amount. The row background marks the invoice status. The
 * transaction type decides whether the three amounts carry a minus sign. Each row view keeps its
 * invoice as a tag on the invoice id view.
 */
package com.norlavex.spro.tripEot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class DmCreditAdapter extends ArrayAdapter<Invoice> {

    LayoutInflater inflater;

    public DmCreditAdapter (Context context, List<Invoice> data) {
        super(context, 0, data);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflate a fresh row view
        convertView = inflater.inflate(R.layout.dm_credit_invoice_item, null);
        // Get the data item for this position
        Invoice invoice = getItem(position);
        // Lookup view for data population
        //LL Background
        LinearLayout ll = convertView.findViewById(R.id.llbg);
        //SL
        TextView txtSL = convertView.findViewById(R.id.txtSL);
        //Date
        TextView txtDate = convertView.findViewById(R.id.txtDate);
        //Invoice Id
        TextView txtInvoiceId = convertView.findViewById(R.id.txtInvoiceId);
        //Invoice Amount
        TextView txtInvoiceAmount = convertView.findViewById(R.id.txtInvoiceAmount);
        //SiteId
        TextView txtSiteId = convertView.findViewById(R.id.txtSiteId);
        //Site Name
        TextView txtSiteName = convertView.findViewById(R.id.txtSiteName);
        //Not Paid
        TextView txtNotPaid = convertView.findViewById(R.id.txtNotPaid);
        //Collected Amount
        TextView txtCollectedAmount = convertView.findViewById(R.id.txtCollectedAmount);

        // Invoices with status id 2 get one background colour and all other statuses get the
        // other; EotFragment also uses status 2 through getByStatus when counting these invoices.
        if (invoice.getStatusId() == 2) {
            ll.setBackgroundColor(Color.parseColor("#A5D6A7"));
        }else{
            ll.setBackgroundColor(Color.parseColor("#fc855a"));
        }

        //Render
        txtSL.setText("" + (position + 1));
        txtDate.setText(invoice.getDate());
        txtInvoiceId.setText(invoice.getInvoiceCode());
        txtSiteId.setText("" + invoice.getSiteId());
        txtSiteName.setText(invoice.getSiteName());

        if (invoice.getTransactionType() == 1) {
            txtInvoiceAmount.setText(Maths.formatPrice(invoice.getInvoiceAmount()));
            // The unpaid part is the invoice amount minus the collected amount, e.g. 500 invoiced
            // and 200 collected shows a formatted 300.
            txtNotPaid.setText(Maths.formatPrice(invoice.getInvoiceAmount() - invoice.getCollectedAmount()));
            txtCollectedAmount.setText(Maths.formatPrice(invoice.getCollectedAmount()));
        }else {
            // For any transaction type other than 1, a minus sign is put in front of each
            // formatted amount, so the same 500 and 200 show as -500, -300 and -200 in their
            // formatted form.
            txtInvoiceAmount.setText("-"+Maths.formatPrice(invoice.getInvoiceAmount()));
            txtNotPaid.setText("-"+Maths.formatPrice(invoice.getInvoiceAmount() - invoice.getCollectedAmount()));
            txtCollectedAmount.setText("-"+Maths.formatPrice(invoice.getCollectedAmount()));
        }

        // The tag lets code holding the row fetch the invoice with getTag.
        txtInvoiceId .setTag(invoice);
        // Return the completed view to render on screen
        return convertView;
    }
}
