/*
 * Draws each market return line as a row with serial number, product, carton price, quantity as
 * cartons-pieces, delivered amount, discount, excise and VAT figures. Rows whose delivered
 * quantity differs from the ordered one are highlighted. Each row carries its line object as the
 * tag on txtProductId, which MarketReturnDeliveryFragment reads when a row is tapped.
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
import com.norlavex.spro.businessObject.MarketReturnLine;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class MarketReturnLineAdapter extends ArrayAdapter<MarketReturnLine> {

    LayoutInflater inflater;

    /**
     * Resource id 0 is passed because getView inflates its own row layout.
     */
    public MarketReturnLineAdapter(Context context, List<MarketReturnLine> objects) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no color or tag is
        // carried over from another line, at the cost of one inflation per row.
        convertView = inflater.inflate(R.layout.trip_return_order_line_item, null);
        MarketReturnLine marketReturnLine = getItem(position);
        LinearLayout lLayoutbg = (LinearLayout) convertView.findViewById(R.id.llbg);

        TextView txtSl = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtItemNo = (TextView) convertView.findViewById(R.id.txtProductId);
        TextView txtItemName = (TextView) convertView.findViewById(R.id.txtProductName);
        TextView txtPrice = (TextView) convertView.findViewById(R.id.txtUnitPrice);
        TextView txtQty = (TextView) convertView.findViewById(R.id.txtQty);


        TextView txtTotal = (TextView) convertView.findViewById(R.id.txtAmount);
        TextView txtDis = (TextView) convertView.findViewById(R.id.txtDisAmount);
        TextView txtExciseDutyAmount = (TextView) convertView.findViewById(R.id.txtExciseDutyAmount);
        TextView txtInclExciseDutyAmount = (TextView) convertView.findViewById(R.id.txtInclExciseDutyAmount);


        TextView txtvat = (TextView) convertView.findViewById(R.id.txtVat);
        TextView txtVatAmount = (TextView) convertView.findViewById(R.id.txtVatAmount);
        TextView txtInclVat = (TextView) convertView.findViewById(R.id.txtInclVatAmount);

        // The serial number is 1-based: position 0 shows "1".
        txtSl.setText("" + (position +1));
        // A line is highlighted whenever delivered differs from ordered, including lines not yet
        // delivered; white means the full ordered quantity was delivered.
        if (marketReturnLine.getQtyOrdered() != marketReturnLine.getQtyDelivered()) {
            lLayoutbg.setBackgroundColor(Color.parseColor("#A5D6A7"));
        } else {
            lLayoutbg.setBackgroundColor(Color.WHITE);
        }
        txtItemNo.setText(""+marketReturnLine.getProductId());
        txtItemName.setText(marketReturnLine.getProductName());

        txtPrice.setText(Maths.formatPrice(marketReturnLine.getCtnPrice()));
        // The quantity is shown as cartons-pieces, for example "2-5" for two cartons and five
        // pieces.
        txtQty.setText(marketReturnLine.ctn() + "-" + marketReturnLine.pcs());
        txtTotal.setText(Maths.formatPrice(marketReturnLine.getTotalAmountDelivered()));

        txtDis.setText(Maths.formatPrice(marketReturnLine.deliveryDiscountAmount()));
        // Excise and VAT figures are rounded to 2 places with Maths.round, while the price, amount
        // and discount go through Maths.formatPrice.
        txtExciseDutyAmount.setText(""+Maths.round(marketReturnLine.exciseDuty(), 2));
        txtInclExciseDutyAmount.setText(""+Maths.round(marketReturnLine.totalAmountWithExcise(), 2));

        txtvat.setText(""+Maths.round(marketReturnLine.getVat(),2));
        txtVatAmount.setText(""+Maths.round(marketReturnLine.vatAmount(),2));
        txtInclVat.setText(""+marketReturnLine.totalAmountWithRoundFraction());

        // The tag is set on every draw, so a tapped row always yields the line shown at that
        // position.
        txtItemNo.setTag(marketReturnLine);
  return convertView;
    }
}
