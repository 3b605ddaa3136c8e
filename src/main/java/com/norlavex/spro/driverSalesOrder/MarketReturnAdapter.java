/*
 * Renders one row per market return of a site: serial number, return id and date, green once
 * delivered (11), red when closed undelivered (8). The row keeps its MarketReturn in the
 * txtReturnId tag for the tap handler.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.databinding.MarketReturnItemBinding;

import java.util.List;

public class MarketReturnAdapter extends ArrayAdapter<MarketReturn> {

    public MarketReturnAdapter(Context context, List<MarketReturn> marketReturns) {
        super(context, 0, marketReturns);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketReturnItemBinding binding = MarketReturnItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        MarketReturn marketReturn = getItem(position);
        binding.txtSL.setText(String.valueOf(position + 1));
        binding.txtReturnId.setText(marketReturn.getReturnId());
        binding.txtDate.setText(marketReturn.getDate());
        binding.txtReturnId.setTag(marketReturn);
        if (marketReturn.getStatusId() == 11) {
            binding.llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));
        } else if (marketReturn.getStatusId() == 8) {
            binding.llbg.setBackgroundColor(Color.parseColor("#fc855a"));
        } else {
            binding.llbg.setBackgroundColor(Color.WHITE);
        }
        return binding.getRoot();
    }
}
