/*
 * Shows damage items as rows, each with SKU code, name, formatted GRV price, a carton/piece
 * quantity and a round product image loaded with Glide. The list is replaced as a whole through
 * setItems. Each bind also attaches a click handler that sends the row's product as JSON in a
 * bundle to the damage details destination through the Navigation component. Colours are resolved
 * once from resources in the constructor, before any row is bound.
 */
package com.norlavex.spro.grvModuleUAE.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.GrvRowOrderItemBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel;
import com.norlavex.spro.order.Config;

import java.util.ArrayList;
import java.util.List;

public class DamageItemAdapter extends RecyclerView.Adapter<DamageItemAdapter.Holder> {
    private final int colorPromo, colorFOC, colorNormal;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<GrvOrderProduct> items = new ArrayList<>();

    private GrvOrderUaeViewModel vm;


    public DamageItemAdapter(Context context, GrvOrderUaeViewModel vm) {
        this.context = context;
        this.vm = vm;
        Resources res = context.getResources();
        colorPromo = res.getColor(R.color.productive);
        colorFOC = res.getColor(R.color.nonProductive);
        colorNormal = res.getColor(R.color.cardNormal);
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row, so later changes to
     * that list show only after another notify call.
     */
    public void setItems(List<GrvOrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GrvRowOrderItemBinding binding = GrvRowOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GrvOrderProduct item = items.get(position);

        holder.binding.textItemId.setText("" + item.getProduct().getSkuCode());
        holder.binding.textItemName.setText(item.getProduct().getName());
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getProduct().getGrvPrice()));
        holder.binding.tvQuantity.setText(getQuantity(item));

        item.getProduct().getImgShort();

        // A non-empty short image path is appended to the configured image base URL, with a
        // placeholder while it loads; an empty path shows the avatar drawable instead.
        if (!item.getProduct().getImgShort().isEmpty()) {
            Glide.with(context).load(Config.getImageBaseUrl() + item.getProduct().getImgShort())
                    .placeholder(R.drawable.attendance)
                    .circleCrop()
                    .into(holder.binding.ItemIcon);

        } else
            Glide
                    .with(context)
                    .load(R.drawable.ic_avatar)
                    .circleCrop()
                    .into(holder.binding.ItemIcon);

        // The check mark follows the picked flag and is set both ways, because holders are reused
        // for other rows.
        holder.binding.ivCheck.setVisibility(item.isPicked() ? View.VISIBLE : View.GONE);
        holder.binding.tvDefaultDiscount.setVisibility(View.GONE);

        holder.binding.ivStatus.setBackgroundColor(colorNormal);

        holder.onBind(item);

    }

    /**
     * Builds the quantity as cartons then pieces, for example 2 cartons and 6 pieces give "2/6"; a
     * product with no GRV order shows "0".
     */
    String getQuantity(GrvOrderProduct item) {
        if (item.getGrvOrder() != null)
            return item.getGrvOrder().getCtn() + "/" + item.getGrvOrder().getPcs();
        else
            return "0";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        GrvRowOrderItemBinding binding;

        public Holder(GrvRowOrderItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void onBind(GrvOrderProduct item) {
            getAdapterPosition();
            // The listener is set again on every bind so a reused holder always sends the product
            // it currently shows.
            binding.getRoot().setOnClickListener(view -> {
                // Pass the selected item as JSON to the damage details screen
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                String data = gson.toJson(item);
                bundle.putString("data", data);
                Log.e("VAT_ISSUE", "selected data: " + new Gson().toJson(data));
                Navigation.findNavController(binding.getRoot()).navigate(R.id.damageDetailsUaeFragment, bundle);
            });
        }
    }
}
