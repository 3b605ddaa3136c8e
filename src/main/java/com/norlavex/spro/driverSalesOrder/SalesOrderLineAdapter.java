/*
 * Renders each sales order line as a row with the same product, price, discount, quantity and
 * amount columns as the memo rows. It also tints the row background to flag the line's stock and
 * quantity state. Like the memo adapter, it keeps no state beyond the inflater and reads every
 * figure from the SalesOrderLine.
 */
package com.norlavex.spro.driverSalesOrder;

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
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class SalesOrderLineAdapter extends ArrayAdapter<SalesOrderLine> {

    LayoutInflater inflater;
    public SalesOrderLineAdapter(Context context, List<SalesOrderLine> salesOrderLines) {
        // Resource id 0 goes unused because getView inflates its own row layout.
        super(context, 0, salesOrderLines);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.trip_sales_order_line_item, null);
        SalesOrderLine item = getItem(position);


        LinearLayout llbg = view.findViewById(R.id.llbg);
        TextView txtProductId = view.findViewById(R.id.txtProductId);
        TextView txtProductName = view.findViewById(R.id.txtProductName);
        TextView txtUnitPrice = view.findViewById(R.id.txtUnitPrice);
        TextView txtDiscount = view.findViewById(R.id.txtDiscount);
        TextView txtQty = view.findViewById(R.id.txtQty);
        TextView txtAmount = view.findViewById(R.id.txtAmount);
        TextView txtNetAmount = view.findViewById(R.id.txtNetAmount);
        TextView txtExciseDutyAmount = view.findViewById(R.id.txtExciseDutyAmount);
        TextView txtInclExciseDutyAmount = view.findViewById(R.id.txtInclExciseDutyAmount);
        TextView txtVat = view.findViewById(R.id.txtVat);
        TextView txtVatAmount = view.findViewById(R.id.txtVatAmount);
        TextView txtInclVatAmount = view.findViewById(R.id.txtInclVatAmount);

        // The order of the checks matters: stock availability is tested before the quantity
        // comparison. For example, a line with no stock and confirm 5 against delivery 3 still
        // gets the first colour, and only a line that has stock and equal quantities, such as 5
        // and 5, stays white.
        if(!item.isStockAvailable()){
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));  //red
        }else if(item.getConfirmQty() != item.getDeliveryQty()){
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7")); //Green
        }else{
            llbg.setBackgroundColor(Color.WHITE); //white
        }

        txtProductId.setText(""+item.getSku().getSkuId());
        txtProductName.setText(item.getSku().getSkuName());
        txtUnitPrice.setText(Maths.formatPrice(item.getRate()));
        // The discount column is the sum of the Def, Sp and Foc delivery discounts, e.g. 4 + 1 + 5
        // shows as 10.
        txtDiscount.setText(""+Maths.formatPrice(item.getDefDeliveryDiscount()+item.getSpDeliveryDiscount()+item.getFocDeliveryDiscount()));
        txtQty.setText(item.ctn()+"-"+item.pcs());
        txtAmount.setText(""+Maths.formatPrice(item.getTotalDeliveryAmount()));
        // The net amount is the total delivery amount minus those same three discounts, e.g. 200 -
        // 10 = 190.
        txtNetAmount.setText(""+Maths.formatPrice(item.getTotalDeliveryAmount()- item.getDefDeliveryDiscount() - item.getSpDeliveryDiscount() - item.getFocDeliveryDiscount()));

        txtExciseDutyAmount.setText(""+Maths.formatPrice(item.exciseDuty()));
        // The excise-inclusive figure builds on totalAmountWithDisc() rather than on the net value
        // shown above.
        txtInclExciseDutyAmount.setText(""+Maths.formatPrice(item.totalAmountWithDisc()+item.exciseDuty()));

        txtVat.setText(""+Maths.formatPrice(item.getSku().getVat()));

        // The VAT amount is rounded to two places before formatting, e.g. 12.3456 becomes 12.35.
        txtVatAmount.setText(""+Maths.formatPrice(Maths.round(item.vatAmount(),2)));
        txtInclVatAmount.setText(""+Maths.formatPrice(item.netFractionAmount()));

        // The row's product-id view carries the SalesOrderLine as its tag, so whoever holds the
        // view can recover the line.
        txtProductId.setTag(item);

        return view;
    }
}
