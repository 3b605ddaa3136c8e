/*
 * Binds sales order lines to rows of a product list, one inflated row per item. Each row shows the
 * SKU, its quantity as two parts joined by a dash, the summed discounts and the amounts, colours
 * the status marker by whether the line has any order amount, and marks lines with order type 2 as
 * returns in red.
 */
package com.norlavex.spro.outletReport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class OutletProductAdapter extends ArrayAdapter<SalesOrderLine> {
    LayoutInflater inflater;
    /**
     * Resolved once in the constructor from the productive and normal colour resources, so that
     * getView does not look them up for each row.
     */
    private int focusColor, normalColor;

    public OutletProductAdapter(Context context, List<SalesOrderLine> products) {
        super(context, 0, products);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        focusColor = context.getResources().getColor(R.color.productive);
        normalColor = context.getResources().getColor(R.color.normal);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never used, so each row's state
        // is set from scratch.
        View v = inflater.inflate(R.layout.outlet_product_list_item, null);
        SalesOrderLine t = getItem(position);
        TextView txtItemId = (TextView) v.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) v.findViewById(R.id.txtItemName);
        TextView txtQty = (TextView) v.findViewById(R.id.txtQty);
        TextView txtDiscount = (TextView) v.findViewById(R.id.txtSpDiscount);
        TextView txtGrossAmount = (TextView) v.findViewById(R.id.txtTotalNetAmount);
        TextView txtNetAmount = (TextView) v.findViewById(R.id.txtNetAmount);
        TextView txtOrderType = (TextView) v.findViewById(R.id.txtOrderType);
        TextView txtSubCategory = (TextView) v.findViewById(R.id.txtSubCategory);
        ImageView ivStatus = (ImageView) v.findViewById(R.id.ivStatus);

        // A non-zero total order amount, positive or negative, gets the focus colour; exactly 0
        // gets the normal colour.
        if (t.getTotalOrderAmount() != 0) {
            ivStatus.setBackgroundColor(focusColor);
        } else {
            ivStatus.setBackgroundColor(normalColor);
        }
        // Type id 2 is shown as "Return" with red id and name; every other id, including unknown
        // ones, is shown as "Order" in black.
        if (t.getOrderTypeId() == 2) {
            txtItemId.setTextColor(Color.RED);
            txtItemName.setTextColor(Color.RED);
            txtOrderType.setText("Return");
        } else {
            txtItemId.setTextColor(Color.BLACK);
            txtItemName.setTextColor(Color.BLACK);
            txtOrderType.setText("Order");
        }
        txtItemId.setText(t.getSku().getSkuId() + "");
        txtItemName.setText(t.getSku().getSkuName() + "");
        // Shows orderCtn and orderPcs joined by a dash, for example 3 and 5 giving "3-5".
        txtQty.setText(t.orderCtn() + "-" + t.orderPcs());
        txtSubCategory.setText(t.getSku().getSubCategoryName());
        // The three discount kinds are added before formatting, so 10 + 0 + 2.5 is shown as one
        // amount formatted from 12.5.
        txtDiscount.setText(Maths.formatPrice(t.getSpOrderDiscount() + t.getFocOrderDiscount() + t.getDefOrderDiscount()));
        txtGrossAmount.setText(Maths.formatPrice(t.getTotalOrderAmount()));
        txtNetAmount.setText(Maths.formatPrice(t.getNetAmount()));
        // Keeps the bound line on the name view, so a click handler can read the line back from
        // the view.
        txtItemName.setTag(t);
        return v;
    }

}
