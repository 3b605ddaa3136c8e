/*
 * RecyclerView adapter that shows catalogue items as list rows, with the piece and carton prices
 * in separate text views, along with the code, the name, the FOC text, a favourite heart and a
 * round Glide thumbnail. setItems swaps in a new list and redraws every row. The heart toggles the
 * item's favourite flag in place, changes the icon and reports Action.update. Tapping the row
 * reports Action.itemView with the holder's current position. All events go to the one listener
 * given to the constructor.
 */
package com.norlavex.spro.catalouge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlavex.spro.R;
import com.norlavex.spro.catalouge.model.CatalogResponse;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.CatalogueListItemBinding;
import com.norlavex.spro.order.Config;

import java.util.ArrayList;
import java.util.List;

public class CatalougeListItemAdapter extends RecyclerView.Adapter<CatalougeListItemAdapter.Holder> {
    /**
     * Set from the parent view in onCreateViewHolder and then used for every Glide load in
     * onBindViewHolder.
     */
    private Context context;
    private List<CatalogResponse.ItemCatalouge> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public CatalougeListItemAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the given list by reference, so changes the caller makes to it show on the next bind;
     * a null list would fail in getItemCount.
     */
    public void setItems(List<CatalogResponse.ItemCatalouge> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.context = parent.getContext();
        CatalogueListItemBinding binding = CatalogueListItemBinding.inflate(inflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CatalogResponse.ItemCatalouge item = items.get(position);
        // Pcs shows the unit price, while Ctn below multiplies it by getItemFactory(): a unit
        // price of 2 with a factor of 12 gives a carton value of 24 before formatting.
        holder.binding.tvPcsAmount.setText("Pcs "+Utils.getPriceFormat(item.getItemPrice()));
        holder.binding.tvCtnAmount.setText("Ctn "+Utils.getPriceFormat(item.getItemPrice() * item.getItemFactory()));
        holder.binding.tvCode.setText(item.getItemCode());
        holder.binding.tvItemName.setText(item.getItemName());
        holder.binding.tvFoc.setText(item.getItemFocText());
        // Only a favourite value of exactly 1 shows the filled heart; 0 or any other value shows
        // is_heart.
        holder.binding.ivFavorite.setImageResource(item.isFavorite() != 1 ? R.drawable.is_heart : R.drawable.heart);
        // An empty icon path uses the bundled default image. Otherwise the image base URL is
        // joined with the path, and the default image acts as a placeholder.
        if (!item.getItemSmallIcon().isEmpty()) {
            Glide.with(context).load(Config.getImageBaseUrl() + item.getItemSmallIcon()).placeholder(R.drawable.ic_default_default).circleCrop().into(holder.binding.ivImage);
        } else {
            Glide.with(context).load(R.drawable.ic_default_default).circleCrop().into(holder.binding.ivImage);
        }
        // Listeners are bound on each bind, not once per holder, so each click acts on the item
        // shown at that time.
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onClick(Action action, int position, CatalogResponse.ItemCatalouge item);
    }

    public enum Action {delete, itemView, update}

    public class Holder extends RecyclerView.ViewHolder {
        CatalogueListItemBinding binding;


        public Holder(CatalogueListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(CatalogResponse.ItemCatalouge item) {
            // Flips the flag on the shared item object before telling the listener, so the
            // listener sees the new value; the icon is updated directly, without a rebind.
            binding.ivFavorite.setOnClickListener(view -> {
                if (item.isFavorite() == 1){
                    item.setFavorite(0);
                    listener.onClick(Action.update, 0, item);
                    binding.ivFavorite.setImageResource(R.drawable.is_heart);
                }else {
                    item.setFavorite(1);
                    listener.onClick(Action.update, 0, item);
                    binding.ivFavorite.setImageResource(R.drawable.heart);
                }

            });
            // The position is read when the row is clicked, so it stays correct after the rows
            // above it have moved.
            itemView.setOnClickListener(view -> listener.onClick(Action.itemView, getAdapterPosition(), item));
        }
    }


}
