/*
 * Shows a list of pending blocked GRV orders, one card per order, and reports taps back to its
 * owner. The owner passes a listener to the constructor and then calls setItems; each call
 * replaces the whole list and redraws every row. onBindViewHolder fills the card's text views from
 * the item at that position and then has the holder attach a click handler. That handler sends the
 * itemView action, the row's current position and the bound item to the listener.
 */
package com.norlavex.spro.grvRelease.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.BlockSalesOrderItemBinding;
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse;

import java.util.ArrayList;
import java.util.List;

public class GrvBlockOrderAdapter extends RecyclerView.Adapter<GrvBlockOrderAdapter.Holder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before the first setItems call.
     */
    private List<GrvPendingBlockResponse.GrvPendingBlockResponseItem> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public GrvBlockOrderAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so it must not be null; getItemCount calls
     * size on it.
     */
    public void setItems(List<GrvPendingBlockResponse.GrvPendingBlockResponseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public GrvPendingBlockResponse.GrvPendingBlockResponseItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BlockSalesOrderItemBinding binding = BlockSalesOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GrvPendingBlockResponse.GrvPendingBlockResponseItem item = items.get(position);
        // Appending an empty string turns the date value into text, whatever its type.
        holder.binding.tvDate.setText(item.getDate() + "");
        holder.binding.tvSrInfo.setText(item.getAempUserName() +"-"+item.getAempName());
        holder.binding.tvOutletInfo.setText(item.getSiteCode() + "-" + item.getSiteName());
        holder.binding.tvOrderId.setText(item.getRtanRtnm()+"");
        // The amount goes through the shared price formatter, so it looks the same as prices on
        // other screens.
        holder.binding.tvOrderAmount.setText(Utils.getPriceFormat(item.getRtanAmnt()));



        // The click handler is set again on every bind, so a recycled card reports the item it
        // shows now.
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class Holder extends RecyclerView.ViewHolder {

        BlockSalesOrderItemBinding binding;

        public Holder(BlockSalesOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void onBind(GrvPendingBlockResponse.GrvPendingBlockResponseItem item) {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after rows move; the item is the one captured at bind.
            binding.getRoot().setOnClickListener(v -> listener.onClick(Action.itemView, getAbsoluteAdapterPosition(), item));
        }
    }

    public enum Action {itemView}

    public interface OnItemClickListener {
        void onClick(Action action, int position, GrvPendingBlockResponse.GrvPendingBlockResponseItem item);
    }
}
