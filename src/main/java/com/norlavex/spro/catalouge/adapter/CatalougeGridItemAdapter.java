/*
 * RecyclerView adapter that shows catalogue items as grid cells. Each cell has carton and piece
 * prices, the code, the name, the FOC text, a favourite heart and a round thumbnail loaded through
 * Glide. Callers pass a whole list to setItems, which replaces the reference and redraws every
 * cell. Tapping the heart flips the item's favourite flag in place, swaps the icon and reports
 * Action.update to the listener. Tapping the cell reports Action.itemView. The listener is given
 * once at construction and decides what to do with each event.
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
import com.norlavex.spro.databinding.CatalogueGridItemBinding;
import com.norlavex.spro.order.Config;

import java.util.ArrayList;
import java.util.List;

public class CatalougeGridItemAdapter extends RecyclerView.Adapter<CatalougeGridItemAdapter.Holder> {
    /**
     * Taken from the parent in onCreateViewHolder and used for the Glide loads, so it is set only
     * once the first holder has been created.
     */
    private Context context;
    private List<CatalogResponse.ItemCatalouge> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public CatalougeGridItemAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself and does not copy it, so later changes to that list appear on
     * the next bind. Null is not accepted, since getItemCount calls size() on it.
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
        CatalogueGridItemBinding binding = CatalogueGridItemBinding.inflate(inflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CatalogResponse.ItemCatalouge item = items.get(position);
        // The carton price is the piece price times getItemFactory(): a price of 12.5 with a
        // factor of 24 gives a carton value of 300 and a piece value of 12.5, each passed through
        // Utils.getPriceFormat.
        holder.binding.tvAmount.setText("Ctn "+ Utils.getPriceFormat(item.getItemPrice() * item.getItemFactory()) + " / Pcs "+Utils.getPriceFormat(item.getItemPrice()));
        holder.binding.tvCode.setText(item.getItemCode());
        holder.binding.tvItemName.setText(item.getItemName());
        holder.binding.tvFoc.setText(item.getItemFocText());
        // Any favourite value other than 1 counts as not favourite and gets the is_heart icon.
        holder.binding.ivFavorite.setImageResource(item.isFavorite() != 1 ? R.drawable.is_heart : R.drawable.heart);
        // An empty icon path loads the bundled default image. Otherwise the path is appended to
        // Config.getImageBaseUrl(), and the default image shows while it loads.
        if (!item.getItemSmallIcon().isEmpty()) {
            Glide.with(context).load(Config.getImageBaseUrl() + item.getItemSmallIcon()).placeholder(R.drawable.ic_default_default).circleCrop().into(holder.binding.ivItemImage);
        } else {
            Glide.with(context).load(R.drawable.ic_default_default).circleCrop().into(holder.binding.ivItemImage);
        }
        // The click listeners are attached again on every bind, so a recycled holder acts on the
        // item now at its position.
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
        CatalogueGridItemBinding binding;


        public Holder(CatalogueGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(CatalogResponse.ItemCatalouge item) {
            // The item object itself is changed and the icon is swapped directly, with no
            // notifyItemChanged call, so a later rebind of this item shows the same state.
            binding.ivFavorite.setOnClickListener(view -> {
                if (item.isFavorite() == 1){
                    item.setFavorite(0);
                    // getAdapterPosition() is read at click time, so the index sent follows the
                    // holder's current place in the list.
                    listener.onClick(Action.update, getAdapterPosition(), item);
                    binding.ivFavorite.setImageResource(R.drawable.is_heart);
                }else {
                    item.setFavorite(1);
                    listener.onClick(Action.update, getAdapterPosition(), item);
                    binding.ivFavorite.setImageResource(R.drawable.heart);
                }

            });
            itemView.setOnClickListener(view -> listener.onClick(Action.itemView, getAdapterPosition(), item));
        }
    }


}
