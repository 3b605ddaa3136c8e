/*
 * Turns each SKU into a list row showing its code, name, barcode and a "good-bad" quantity. The
 * SKU is attached to the row as a tag, and InventoryStockActivity reads it back on click.
 */
package com.norlavex.spro.inventoryCount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;

import java.util.List;

public class SkuListAdapter extends ArrayAdapter<SKU> {

    public SkuListAdapter(Context context, List<SKU> employees) {
        // Passes 0 as the layout id because getView inflates stock_sku_list_item itself.
        super(context, 0, employees);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SKU sku = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stock_sku_list_item, parent, false);
        }
        TextView txtSkuId = (TextView) convertView.findViewById(R.id.txtId);
        TextView txtSkuName = (TextView) convertView.findViewById(R.id.txtName);
        TextView txtBarcode = (TextView) convertView.findViewById(R.id.txtBarCode);
        TextView txtQty = (TextView) convertView.findViewById(R.id.txtQty);
        // The quantity view is made visible when good plus bad is above zero; for example, 3 good
        // and 0 bad shows "3-0".
        if(sku.getStockQty()+sku.getBadQty()>0){
            txtQty.setVisibility(View.VISIBLE);
        } else {
            txtQty.setVisibility(View.GONE);
        }
        txtSkuId.setText("" + sku.getSkuCode());
        txtSkuName.setText("" + sku.getSkuName());
        txtBarcode.setText("" + sku.getSkuBarCode());
        txtQty.setText(sku.getStockQty()+"-"+sku.getBadQty());
        // The activity's click listener reads this tag to find out which SKU was tapped.
        txtSkuName.setTag(sku);
        return convertView;
    }
}
