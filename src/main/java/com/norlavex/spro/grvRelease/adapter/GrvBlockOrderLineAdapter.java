/*
 * Shows the line items of one blocked GRV order: product code and name, order reference, rate,
 * quantity, amount and GRV type. setItems replaces the list and redraws all rows.
 * onCreateViewHolder stores the parent's context and loads two card colours from resources on the
 * first call only. onBindViewHolder formats each row, splitting the raw quantity into cartons and
 * loose pieces using the item's factor.
 */
package com.norlavex.spro.grvRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.BlockGrvOrderLineItemBinding;
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse;

import java.util.ArrayList;
import java.util.List;

public class GrvBlockOrderLineAdapter extends RecyclerView.Adapter<GrvBlockOrderLineAdapter.Holder> {

    private List<GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists> items = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    private Context context;
    private int specialColor, normalColor;

    public GrvBlockOrderLineAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public void setItems(List<GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // A colour value of 0 means the colours are not loaded yet. The resource lookup therefore
        // runs once and later view holders reuse the cached values.
        if (specialColor == 0) {
            specialColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        BlockGrvOrderLineItemBinding binding = BlockGrvOrderLineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists item = items.get(position);
        holder.binding.tvCodeName.setText(item.getAMIMCODE()+"-"+item.getItemName());
        holder.binding.tvOrderRef.setText("Order Ref: " + item.getOrderRefNo());
        holder.binding.tvRate.setText("Rate: " + Utils.getPriceFormat(item.getRate()));
        // The raw quantity is counted in pieces. For example, a quantity of 27 with a factor of 12
        // shows as "Qty: 2-3", meaning 2 cartons and 3 pieces.
        int qtyTemp = item.getORDDQNTY();
        // The item factor must not be zero; integer division or remainder by zero throws
        // ArithmeticException.
        int cartonQty = qtyTemp / item.getItemFactor();
        int pieceQty = qtyTemp % item.getItemFactor();
        holder.binding.tvQuantity.setText("Qty: " + cartonQty + "-" + pieceQty);
        // Rate and amount share the same price formatter, so both follow one number format.
        holder.binding.tvAmount.setText("Amount: " + Utils.getPriceFormat(item.getOrddOamt()));
        holder.binding.tvGrvType.setText("Type: " + item.getGrvType());

        holder.onBind(item);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        BlockGrvOrderLineItemBinding binding;

        public Holder(BlockGrvOrderLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void onBind(GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists item) {
        }
    }

    public enum Action {update, itemView}

    public interface OnItemClickListener {
        void onClick(Action action, int position, GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists item);
    }
}
