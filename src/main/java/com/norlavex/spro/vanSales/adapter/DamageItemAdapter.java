/*
 * Shows goods-return products in a RecyclerView, one row each with SKU, name, return price,
 * carton/piece quantity and an image, and opens a detail screen when a row is tapped. setItems
 * swaps in a new list and redraws every row. onBindViewHolder fills the row's views and then calls
 * Holder.onBind, which attaches the tap handler. That handler serialises the bound product to JSON
 * with Gson and navigates to damageDetailsUaeFragment, passing it under the "data" key.
 */
package com.norlavex.spro.vanSales.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.GrvRowOrderItemBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.vanSales.viewmodel.GrvOrderUaeViewModel;

import java.util.ArrayList;
import java.util.List;

public class DamageItemAdapter extends RecyclerView.Adapter<DamageItemAdapter.Holder> {
    private List<GrvOrderProduct> items = new ArrayList<>();
    private final Context context;
    private final int colorPromo;
    private final int colorFOC;
    private final int colorNormal;
    private final GrvOrderUaeViewModel vm;


    public DamageItemAdapter(Context context, GrvOrderUaeViewModel vm) {
        this.context = context;
        this.vm = vm;

        colorPromo = context.getResources().getColor(R.color.productive);
        colorFOC = context.getResources().getColor(R.color.nonProductive);
        colorNormal = context.getResources().getColor(R.color.cardNormal);
    }

    /**
     * Keeps the caller's list reference instead of copying it. Any later change to that list only
     * shows up after another notify; notifyDataSetChanged redraws every row.
     */
    public void setItems(List<GrvOrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        GrvRowOrderItemBinding binding = GrvRowOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GrvOrderProduct orderProduct = items.get(position);
        holder.binding.textItemId.setText(orderProduct.getProduct().getSkuCode());
        holder.binding.textItemName.setText(orderProduct.getProduct().getName());
        holder.binding.tvRate.setText(Utils.getPriceFormat(orderProduct.getProduct().getGrvPrice()));
        holder.binding.tvQuantity.setText(getQuantity(orderProduct));


        // The remote image is loaded only when imgShort is non-null and non-empty. The path is
        // appended to Config.getImageBaseUrl(); otherwise a bundled drawable is shown.
        if (orderProduct.getProduct().getImgShort() != null && !orderProduct.getProduct().getImgShort().isEmpty()) {
            Glide.with(context).load(Config.getImageBaseUrl() + orderProduct.getProduct().getImgShort()).placeholder(R.drawable.attendance).circleCrop().into(holder.binding.ItemIcon);
        } else {
            Glide.with(context).load(R.drawable.product_details).circleCrop().into(holder.binding.ItemIcon);
        }

        // Visibility is set on every bind because recycled rows would otherwise keep the tick of
        // the item they showed before.
        holder.binding.ivCheck.setVisibility(orderProduct.isPicked() ? View.VISIBLE : View.GONE);
        holder.binding.tvDefaultDiscount.setVisibility(View.GONE);

        // The status strip always uses the normal colour in this list, whatever the product.
        holder.binding.ivStatus.setBackgroundColor(colorNormal);
        holder.onBind(orderProduct);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds "ctn/pcs" from the attached return order, so 2 cartons and 5 pieces show as "2/5".
     * With no order attached it returns a bare "0".
     */
    String getQuantity(GrvOrderProduct product) {
        if (product.getGrvOrder() != null) {

            return product.getGrvOrder().getCtn() + "/" + product.getGrvOrder().getPcs();
        }
        return "0";
    }

    class Holder extends RecyclerView.ViewHolder {

        GrvRowOrderItemBinding binding;

        public Holder(GrvRowOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener captures the product bound at this moment; rebinding the holder to another
         * item replaces the listener with one for the new product.
         */
        public void onBind(GrvOrderProduct orderProduct) {
            int position = getAdapterPosition();

            binding.getRoot().setOnClickListener(v -> {


                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                // The product travels as a Gson JSON string under "data", so the destination has
                // to deserialise it back into the same type.
                bundle.putString("data", gson.toJson(orderProduct));
                Navigation.findNavController(binding.getRoot()).navigate(R.id.damageDetailsUaeFragment, bundle);


            });
        }
    }

}
