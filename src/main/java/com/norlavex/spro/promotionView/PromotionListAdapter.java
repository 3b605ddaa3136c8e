/*
 * Binds each Promotion in the adapter's list to a freshly inflated promotion_item row, showing a
 * one-based serial number, the promotion id and its name. The ArrayAdapter superclass holds the
 * list and hands out items by position. The inflater is fetched once in the constructor and reused
 * by every getView call.
 */
package com.norlavex.spro.promotionView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.promotion.Promotion;

import java.util.List;

public class PromotionListAdapter extends ArrayAdapter<Promotion> {

    LayoutInflater inflater;


    public PromotionListAdapter(Context context, List<Promotion> items) {
        // Resource id 0 is passed because getView inflates and fills its own layout instead of
        // using ArrayAdapter's default single-TextView binding.
        super(context, 0, items);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        TextView txtPromotionId;
        TextView txtPromotionName;
        TextView txtSL;
        LinearLayout llbg;
        itemView = this.inflater.inflate(R.layout.promotion_item, null);
        Promotion product = getItem(position);
        llbg = (LinearLayout) itemView.findViewById(R.id.llbg);
        txtSL = (TextView) itemView.findViewById(R.id.txtSL);
        txtPromotionId = (TextView) itemView
                .findViewById(R.id.txtPromotionId);
        txtPromotionName = (TextView) itemView
                .findViewById(R.id.txtPromotionName);
        // Position is zero-based, so the first row shows "1". Appending "" turns the int into
        // text, which keeps setText away from its int resource-id overload.
        txtSL.setText(position + 1+"");
        txtPromotionId.setText(product.getPromoId() + "");
        txtPromotionName.setText(product.getPromoName() + "");
        // The promotion is stored as the id view's tag, so it can be read back from that view with
        // getTag.
        txtPromotionId.setTag(product);
        return itemView;
    }


}
