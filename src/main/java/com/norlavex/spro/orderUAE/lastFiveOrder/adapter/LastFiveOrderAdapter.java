/*
 * Shows a list of past orders in a RecyclerView, one row per ReceiveData, and reports row taps to
 * the OnItemClickListener given at construction. setItems supplies the list, onCreateViewHolder
 * inflates rows through view binding, and onBindViewHolder fills the text fields and then lets the
 * ViewHolder attach the click handler for that row's item.
 */
package com.norlavex.spro.orderUAE.lastFiveOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.databinding.RowOutletWiseSalesOrderLastFiveBinding;
import com.norlavex.spro.orderUAE.lastFiveOrder.model.LastFiveOrderResponse;

import java.util.ArrayList;
import java.util.List;

public class LastFiveOrderAdapter extends RecyclerView.Adapter<LastFiveOrderAdapter.ViewHolder> {

    private final OnItemClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is first called.
     */
    private List<LastFiveOrderResponse.ReceiveData> items = new ArrayList<>();
    private Context context;

    public LastFiveOrderAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LastFiveOrderResponse.ReceiveData> items) {
        // Keeps the caller's list itself, and notifyDataSetChanged redraws every row because no
        // finer change information is given.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RowOutletWiseSalesOrderLastFiveBinding binding = RowOutletWiseSalesOrderLastFiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LastFiveOrderAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LastFiveOrderResponse.ReceiveData  item = items.get(position);

        holder.binding.txtDate.setText(item.getDate());
        holder.binding.txtSiteName.setText(item.getSiteName());
        holder.binding.txtStatus.setText(item.getStatus());
        holder.binding.txtSrName.setText(item.getSrInfo());
        // Both the amount and the invoice amount views show getORDERAMT, turned into text by
        // joining it to an empty string.
        holder.binding.txtAmount.setText(""+item.getORDERAMT());
        holder.binding.txtOrderId.setText(item.getOrdmOrnm());
        holder.binding.txtInvAmount.setText(""+item.getORDERAMT());
        holder.binding.txtOrderType.setVisibility(View.GONE);


        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RowOutletWiseSalesOrderLastFiveBinding binding;


        public ViewHolder(RowOutletWiseSalesOrderLastFiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(@NonNull LastFiveOrderResponse.ReceiveData item) {
            // Set on every bind, so a recycled row always reports the item it currently shows
            // rather than the one it was first bound to.
            binding.getRoot().setOnClickListener(view -> listener.onClick(item));
        }
    }

    public interface OnItemClickListener {
        void onClick(LastFiveOrderResponse.ReceiveData item);
    }
}
