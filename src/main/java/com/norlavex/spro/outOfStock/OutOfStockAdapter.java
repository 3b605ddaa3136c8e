/*
 * Binds a list of SKU objects to out_of_stock_search rows, each showing a serial number, the name
 * with its code in brackets, the sub-category and the price name. OutOfStockComparisonFragment and
 * OutOfStockDetailsFragment both use it over the filtered copy of their SKU lists.
 */
package com.norlavex.spro.outOfStock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;

import java.util.List;

public class OutOfStockAdapter extends ArrayAdapter<SKU> {
    public OutOfStockAdapter(Context context, List<SKU> treeCategory) {
        super(context, 0, treeCategory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SKU sku = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.out_of_stock_search, parent, false);
        }
        // Lookup view for data population
        MaterialCardView llbg = (MaterialCardView)convertView.findViewById(R.id.llbg);
        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtSku = (TextView) convertView.findViewById(R.id.txtSku);
        TextView txtsubCategorySku = (TextView) convertView.findViewById(R.id.txtsubCategorySku);
        TextView txtPriceList = (TextView) convertView.findViewById(R.id.txtPriceList);

        // The serial is the one-based position, so the first row shows 1; it follows the current
        // filtered order, not the SKU id.
        txtSL.setText("" + (position+1));
        txtPriceList.setText(sku.getPriceName());
        // For example, the name Juice with the code J01 gives Juice(J01), with no space before the
        // bracket.
        String temp = sku.getSkuName()+"("+sku.getSkuCode()+")"
                ;
        txtSku.setText(temp);
        txtsubCategorySku.setText(sku.getSubCategoryName());
        txtSL.setTag(sku);


        // Return the completed view to render on screen
        return convertView;
    }
}
