/*
 * Renders each SalesOrderLine as a sr_sales_order_line_item row. A row shows the SKU name, the
 * quantity as ctn()-pcs(), the combined other discounts, the special discount and the total
 * delivery amount. Lines with a zero rate get a coloured background and all others are white. The
 * inflater is fetched once, and each getView call inflates a new row.
 */
package com.norlavex.spro.report;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.common.utility.Utils;

import java.util.List;

public class SrOrderLineAdapter extends ArrayAdapter<SalesOrderLine> {

    LayoutInflater inflater;

    public SrOrderLineAdapter(Context context, List<SalesOrderLine> items) {
        // Resource id 0 is passed because getView inflates and fills its own layout.
        super(context, 0, items);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        TextView txtItemName;
        TextView txtQty;
        TextView txtOtherDiscount;
        TextView txtSpDiscount;
        TextView txtTotalNetAmount;
        LinearLayout llbg;

        itemView = this.inflater.inflate(R.layout.sr_sales_order_line_item,
                null);
        SalesOrderLine salesOrderLine = getItem(position);
        llbg = (LinearLayout) itemView.findViewById(R.id.llbg);
        txtItemName = (TextView) itemView.findViewById(R.id.txtItemName);
        txtQty = (TextView) itemView.findViewById(R.id.txtQty);
        txtOtherDiscount = (TextView) itemView.findViewById(R.id.txtOtherDiscount);
        txtSpDiscount = (TextView) itemView.findViewById(R.id.txtSpDiscount);
        txtTotalNetAmount = (TextView) itemView.findViewById(R.id.txtTotalNetAmount);

        // A zero rate marks the row with the highlight colour. In the else branch, -1 is ARGB
        // 0xFFFFFFFF, which is opaque white.
        if (salesOrderLine.getRate() == 0) {
            llbg.setBackgroundColor(Color.parseColor("#fd6d38"));
        } else {
            llbg.setBackgroundColor(-1);
        }
        txtItemName.setText(
                salesOrderLine.getSku().getSkuName() );
        txtQty.setText(salesOrderLine.ctn() + "-" + salesOrderLine.pcs());
        // Other discount is getFocOrderDiscount plus getDefOrderDiscount, summed before
        // formatting. For example, 10 and 5 are passed to getPriceFormat as 15.
        txtOtherDiscount.setText(Utils.getPriceFormat(salesOrderLine.getFocOrderDiscount() +
                salesOrderLine.getDefOrderDiscount()));
        txtSpDiscount
                .setText(Utils.getPriceFormat(salesOrderLine.getSpOrderDiscount()));
        txtTotalNetAmount
                .setText(Utils.getPriceFormat(
                        salesOrderLine.getTotalDeliveryAmount()));

        // The order line is kept as the name view's tag, so it can be read back from that view
        // with getTag.
        txtItemName.setTag(salesOrderLine);
        return itemView;
    }


}
