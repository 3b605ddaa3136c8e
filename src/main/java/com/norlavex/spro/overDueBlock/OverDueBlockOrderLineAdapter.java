/*
 * Renders one row per line of an over-due blocked order with what is to be delivered of it: the
 * delivered cartons and pieces, the unit price, the gross, the discounts and the net. The row
 * keeps its SalesOrderLine in the txtItemId tag for the tap handler.
 */
package com.norlavex.spro.overDueBlock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.databinding.OverDueBlockSalesOrderLineItemBinding;

import java.util.List;

public class OverDueBlockOrderLineAdapter extends ArrayAdapter<SalesOrderLine> {

    public OverDueBlockOrderLineAdapter(Context context, List<SalesOrderLine> lines) {
        super(context, 0, lines);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverDueBlockSalesOrderLineItemBinding binding = OverDueBlockSalesOrderLineItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        SalesOrderLine line = getItem(position);
        binding.txtSL.setText(String.valueOf(position + 1));
        binding.txtItemId.setText(String.valueOf(line.getSku().getSkuId()));
        binding.txtItemName.setText(line.getSku().getSkuName());
        binding.txtUnitPrice.setText(Maths.formatPrice(line.getRate()));
        binding.txtQty.setText(line.ctn() + "-" + line.pcs());
        binding.txtTotalGross.setText(Maths.formatPrice(line.getTotalDeliveryAmount()));
        binding.txtOtherDiscount.setText(Maths.formatPrice(line.getDefDeliveryDiscount() + line.getFocDeliveryDiscount()));
        binding.txtSpDiscount.setText(Maths.formatPrice(line.getSpDeliveryDiscount()));
        binding.txtTotalNetAmount.setText(Maths.formatPrice(line.getTotalDeliveryAmount() - line.totalDiscount()));
        binding.txtItemId.setTag(line);
        return binding.getRoot();
    }
}
