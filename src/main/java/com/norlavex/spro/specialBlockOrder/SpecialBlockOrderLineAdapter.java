/*
 * Renders the sales order lines of a special block order as rows. Each row shows a serial number,
 * the SKU, the carton price, the quantity, the gross amount, the discounts and the net amount.
 * getView inflates a new row per line and picks the background colour from the discount, quantity
 * and promo fields. It computes the net by subtracting the Foc, default and special discounts from
 * the gross, then stores the line as the tag of the item id view.
 */
package com.norlavex.spro.specialBlockOrder;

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

public class SpecialBlockOrderLineAdapter extends ArrayAdapter<SalesOrderLine> {
    LayoutInflater inflater;

    public SpecialBlockOrderLineAdapter(Context context, List<SalesOrderLine> orderLineList) {
        super(context, 0, orderLineList);
        inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View salesLineView = inflater.inflate(R.layout.block_sales_order_line_item, null);
        SalesOrderLine salesOrderLine = getItem(position);

        LinearLayout llbg=(LinearLayout)salesLineView.findViewById(R.id.llbg);
        TextView txtSL = (TextView) salesLineView.findViewById(R.id.txtSL);
        TextView txtItemId = (TextView) salesLineView.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) salesLineView.findViewById(R.id.txtItemName);
        TextView txtUnitPrice = (TextView) salesLineView.findViewById(R.id.txtUnitPrice);
        TextView txtQty = (TextView) salesLineView.findViewById(R.id.txtQty);
        TextView txtTotalGross = (TextView) salesLineView.findViewById(R.id.txtTotalGross);
        TextView txtOtherDiscount = (TextView) salesLineView.findViewById(R.id.txtOtherDiscount);
        TextView txtSpDiscount = (TextView) salesLineView.findViewById(R.id.txtSpDiscount);
        TextView txtTotalNetAmount = (TextView) salesLineView.findViewById(R.id.txtTotalNetAmount);

        // The serial number is one-based, so position 0 shows 1.
        txtSL.setText((position+1)+"");
        // The row is green when a confirmed special discount sits on a line with a positive gross,
        // or when the line has a confirmed quantity, zero gross and no promo reference; every
        // other line gets the fixed fallback colour. For example, a line with confirmQty 5, gross
        // 0 and no promo reference is green, but the same line with a promo reference is not.
        if((salesOrderLine.getSpConfirmDiscount()>0 && salesOrderLine.getTotalOrderAmount()>0) ||(salesOrderLine.getConfirmQty()>0 && salesOrderLine.getTotalOrderAmount()==0 && salesOrderLine.getPromoRef().equalsIgnoreCase(""))){
            llbg.setBackgroundColor( getContext().getResources().getColor(R.color.greenLight));
        }
        else{
            llbg.setBackgroundColor( Color.parseColor("#F5D6F7"));
        }
        txtItemId.setText(salesOrderLine.getSku().getSkuId()+"");
        txtItemName.setText(salesOrderLine.getSku().getSkuName()+"");
        txtUnitPrice.setText(salesOrderLine.getCtnPrice()+"");
        // The orderCtn and orderPcs values are joined by a dash, so 3 and 4 display as 3-4.
        txtQty.setText(salesOrderLine.orderCtn()+"-"+salesOrderLine.orderPcs());
        txtTotalGross.setText( Maths.formatPrice (salesOrderLine.getTotalOrderAmount()));
        // The other-discount column combines the Foc and default discounts into one figure,
        // keeping the special discount in its own column.
        txtOtherDiscount.setText(Maths.formatPrice (salesOrderLine.getFocOrderDiscount()+salesOrderLine.getDefOrderDiscount()));
        txtSpDiscount.setText(Maths.formatPrice (salesOrderLine.getSpOrderDiscount()));
        // Net equals gross minus all three discounts. For example, a gross of 1000 with Foc 50,
        // default 20 and special 30 gives 900, which is then formatted by Maths.formatPrice.
        txtTotalNetAmount.setText(Maths.formatPrice (salesOrderLine.getTotalOrderAmount()
                -salesOrderLine.getFocOrderDiscount()
                - salesOrderLine.getDefOrderDiscount()
                - salesOrderLine.getSpOrderDiscount()));

        txtItemId.setTag(salesOrderLine);

        return salesLineView;
    }

}
