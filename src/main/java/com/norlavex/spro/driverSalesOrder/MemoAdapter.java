/*
 * Renders each line of a sales order memo as one row of the trip_sales_order_line_item layout.
 * Each row shows the product, price, discount and quantity, then the amounts from gross through
 * excise duty to the VAT-inclusive total. Every figure comes from the SalesOrderLine's own getters
 * and derived methods and is passed through Maths.formatPrice. The adapter keeps no state besides
 * the inflater, so the rows always reflect the list given at construction.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.Context;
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

public class MemoAdapter extends ArrayAdapter<SalesOrderLine> {

    LayoutInflater inflater;
    public MemoAdapter(Context context, List<SalesOrderLine> salesOrderLines) {
        // Resource id 0 is passed because getView is overridden and inflates its own row layout,
        // so the base adapter's default text binding is never used.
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

        txtProductId.setText(""+item.getSku().getSkuId());
        txtProductName.setText(item.getSku().getSkuName());
        txtUnitPrice.setText(Maths.formatPrice(item.getRate()));
        // The discount column is the sum of the Def, Sp and Foc delivery discounts, e.g. 2 + 0 +
        // 1.5 is shown formatted as 3.5.
        txtDiscount.setText(""+Maths.formatPrice(item.getDefDeliveryDiscount()+item.getSpDeliveryDiscount()+item.getFocDeliveryDiscount()));
        // Quantity is shown as ctn() and pcs() joined by a hyphen, e.g. 3 and 4 display as 3-4.
        txtQty.setText(item.ctn()+"-"+item.pcs());
        txtAmount.setText(Maths.formatPrice(item.getTotalDeliveryAmount()));
        // The net amount subtracts those same three discounts from the total delivery amount, e.g.
        // 100 - (2 + 0 + 1.5) = 96.5, so it always equals the Amount column minus the Discount
        // column.
        txtNetAmount.setText(Maths.formatPrice(item.getTotalDeliveryAmount()- item.getDefDeliveryDiscount() - item.getSpDeliveryDiscount() - item.getFocDeliveryDiscount()));

        txtExciseDutyAmount.setText(Maths.formatPrice(item.exciseDuty()));
        // The excise-inclusive figure adds excise duty to totalAmountWithDisc(), which is a
        // separate method from the net value computed just above.
        txtInclExciseDutyAmount.setText(Maths.formatPrice(item.totalAmountWithDisc()+item.exciseDuty()));

        txtVat.setText(""+Maths.formatPrice(item.getSku().getVat()));

        // The VAT amount is rounded to two decimal places before formatting, e.g. 4.8251 becomes
        // 4.83.
        txtVatAmount.setText(""+Maths.formatPrice(Maths.round(item.vatAmount(),2)));
        txtInclVatAmount.setText(""+Maths.formatPrice(item.netFractionAmount()));

        // The whole line object is stored as the product-id view's tag, so code that holds the row
        // view can get back the bound SalesOrderLine.
        txtProductId.setTag(item);

        return view;
    }
}
