/*
 * Renders each SKU as one row showing its price list name, identity, carton prices, VAT, excise
 * and net amount. getView reuses a recycled row when one is given and fills its text views from
 * the SKU at that position. It also tags the serial-number view with the SKU so a click handler
 * can read it back.
 */
package com.norlavex.spro.priceListAll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class PriceSKUAdapter extends ArrayAdapter<SKU> {
    public PriceSKUAdapter(Context context, List<SKU> skuList) {
        super(context, 0, skuList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SKU sku = getItem(position);
        // Inflates only when no recycled row is passed; a reused row has every text view
        // overwritten below, so no stale text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.price_sku_search, parent, false);
        }

        View view = convertView;
        LinearLayout llBg = (LinearLayout) view.findViewById(R.id.llbg);
        TextView txtSL = (TextView) view.findViewById(R.id.txtSL);
        TextView txtSku = (TextView) view.findViewById(R.id.txtSku);
        TextView txtVat = (TextView) view.findViewById(R.id.txtVat);
        TextView txtExcise = (TextView) view.findViewById(R.id.txtSkuExcise);
        TextView txtCrossPrice = (TextView) view.findViewById(R.id.txtNetAmount);
        TextView txtPrice = (TextView) view.findViewById(R.id.txtSkuPrice);
        TextView txtGrv = (TextView) view.findViewById(R.id.txtSkuGrvPrice);
        TextView txtPriceName = (TextView) view.findViewById(R.id.txtPriceList);

        // Serial numbers are one-based: position 0 shows "1".
        txtSL.setText((position+1) + "");
        txtPriceName.setText(sku.getPriceName());
        // For example, name Cola, code C1 and carton size 24 give "Cola(C1)/24".
        txtSku.setText(sku.getSkuName()+"("+sku.getSkuCode()+")/"+sku.getCtnSize());
        txtPrice.setText("Price:"+sku.getCtnPrice()+"/ctn");
        txtGrv.setText("GRV:"+sku.getGrvPrice()+"/ctn");
        txtVat.setText("Vat:"+sku.getVat()+"%");
        // The excise figure comes from the GST getter and is rounded to two places through
        // Maths.round.
        txtExcise.setText("Excise:" + Maths.round(sku.getGst(), 2) + "%");
        // The net amount is converted with Double.valueOf before Maths.formatPrice formats it.
        txtCrossPrice.setText("Net:" + Maths.formatPrice(Double.valueOf(sku.getNetAmount())) + "/ctn");

        // Tagging txtSL lets a click listener read the SKU back from the row, the same way the
        // price list fragment reads its Price.
        txtSL.setTag(sku);
        return convertView;
    }
}
