/*
 * Renders each Price as one price_list_item row: a one-based serial and the price list's name. The
 * serial view carries its Price as a tag, which PriceListAllFragment reads back when a row is
 * tapped.
 */
package com.norlavex.spro.priceList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Price;

import java.util.List;

public class PriceListAdapter extends ArrayAdapter<Price> {
    public PriceListAdapter(Context context, List<Price> priceList) {
        super(context, 0, priceList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Price price = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.price_list_item, parent, false);
        }
        TextView txtSL = convertView.findViewById(R.id.txtSL);
        TextView txtPriceName = convertView.findViewById(R.id.txtPriceList);
        txtSL.setText((position + 1) + "");
        txtPriceName.setText(price.getPriceName());
        txtSL.setTag(price);
        return convertView;
    }
}
