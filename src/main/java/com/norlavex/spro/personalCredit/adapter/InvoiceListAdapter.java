/*
 * Shows a list of SiteWiseCollectionDetailsData rows in a RecyclerView and sends row taps to the
 * listener given at construction. Each row shows the site name, the formatted due amount and the
 * order code. setItems swaps in a new backing list and redraws every row. getTotalDue sums the due
 * amounts of whatever list is current.
 */
package com.norlavex.spro.personalCredit.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.DeliveryForeignInvoiceListBinding;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.Holder> {

    private final OnItemClickListener listener;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before setItems is first called.
     */
    private List<SiteWiseCollectionDetailsData> items = new ArrayList<>();
    private Context context;
    User user;

    public InvoiceListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference without copying it and redraws everything; passing null
     * makes getItemCount and getTotalDue throw.
     */
    public void setItems(List<SiteWiseCollectionDetailsData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public SiteWiseCollectionDetailsData getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is taken from the parent on every view creation, so it is set only once the
        // first row has been created.
        context = parent.getContext();
        user = new User(context);
        DeliveryForeignInvoiceListBinding binding = DeliveryForeignInvoiceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SiteWiseCollectionDetailsData item = items.get(position);

        holder.binding.tvName.setText(item.getSiteName());
        holder.binding.tvTotalInvoiceAmount.setText(Utils.getPriceFormat(item.getDueAmount()));
        holder.binding.tvInvoice.setText(item.getOrderCode());
        // Rebinding the click on every bind keeps a recycled holder from reporting the item it
        // showed before.
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sums over every item in the backing list, not only the visible rows; an empty list gives 0,
     * and dues of 100.5 and 49.5 give 150.0.
     */
    public double getTotalDue(){
        double dueAmount=0;
        for (SiteWiseCollectionDetailsData item : items){
            dueAmount += item.getDueAmount();
        }
        return dueAmount;
    }

    public interface OnItemClickListener {
        void onClick(SiteWiseCollectionDetailsData site);
    }


    public class Holder extends RecyclerView.ViewHolder {
        DeliveryForeignInvoiceListBinding binding;
        GestureDetector mGesture;

        public Holder(DeliveryForeignInvoiceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(SiteWiseCollectionDetailsData item) {
            // The lambda captures this bind's item, so a tap reports the row as it was last bound.
            itemView.setOnClickListener(view -> listener.onClick(item));
        }


    }
}
