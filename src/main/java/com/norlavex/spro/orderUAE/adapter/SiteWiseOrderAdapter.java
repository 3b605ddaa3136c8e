/*
 * Shows a list of order summaries as cards and passes each tapped card back to a listener supplied
 * by the caller. setItems replaces the whole list and redraws every row. onBindViewHolder fills
 * each card's text, picks a status-strip color from the status id and a card tint from the order
 * type, then wires the click. The context is saved when rows are created and is used during
 * binding to load strings, so binding depends on row creation having run first.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.databinding.RowOutletWiseSalesOrderBinding;
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails;

import java.util.ArrayList;
import java.util.List;

public class SiteWiseOrderAdapter extends RecyclerView.Adapter<SiteWiseOrderAdapter.ViewHolder> {
    /**
     * Receives the tapped row's SiteWiseOrderDetails; it is set once in the constructor.
     */
    private final OnItemClickListener listener;
    private List<SiteWiseOrderDetails> items = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder and read by onBindViewHolder for string lookups.
     */
    private Context context;

    public SiteWiseOrderAdapter(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setItems(List<SiteWiseOrderDetails> items) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(RowOutletWiseSalesOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SiteWiseOrderDetails item = items.get(position);
        holder.binding.txtDate.setText(item.getOrdmDate());
        holder.binding.txtSiteName.setText(item.getSiteName());
        holder.binding.txtStatus.setText(item.getStatus());
        // Appending an empty string turns the numeric amount into text; the same amount also fills
        // txtInvAmount two lines below.
        holder.binding.txtAmount.setText(item.getOrdmAmt() + "");
        holder.binding.txtOrderId.setText(item.getOrdmOrnm());
        holder.binding.txtInvAmount.setText(item.getOrdmAmt() + "");
        // Type 2 gets the returns label; every other type value, including 0, gets the order
        // label.
        holder.binding.txtOrderType.setText(item.getTypeOrder() == 2 ? context.getString(R.string.returns) : context.getString(R.string.order));

        // These twelve status ids get the first strip color and every other id gets the second, so
        // adding an id here moves that status into the first group.
        if (item.getStatusId() == 9 || item.getStatusId() == 12 || item.getStatusId() == 51 || item.getStatusId() == 53
                || item.getStatusId() == 14 || item.getStatusId() == 15 || item.getStatusId() == 16 || item.getStatusId() == 17
                || item.getStatusId() == 18 || item.getStatusId() == 21 || item.getStatusId() == 38 || item.getStatusId() == 44) {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#ED1B24"));
        } else {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#3E9E26"));
        }

        if (item.getTypeOrder() == 2) {
            holder.binding.txtOrderType.setTextColor(Color.parseColor("#ED1B24"));
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFF5F5"));
        } else {
            holder.binding.txtOrderType.setTextColor(Color.parseColor("#3E9E26"));
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#F5FFF5"));
        }
        // Runs on every bind, so a recycled view's click always delivers the item currently at
        // this position.
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    public interface OnItemClickListener {
        void onClick(SiteWiseOrderDetails orderDetails);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowOutletWiseSalesOrderBinding binding;

        public ViewHolder(@NonNull RowOutletWiseSalesOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(SiteWiseOrderDetails orderDetails) {
            // Replaces any earlier listener on the row root and passes the bound details to the
            // adapter's listener.
            binding.getRoot().setOnClickListener(v -> listener.onClick(orderDetails));
        }
    }
}
