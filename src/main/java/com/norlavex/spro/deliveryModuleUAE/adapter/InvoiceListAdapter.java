/*
 * Lists one invoice row per site order, filling each row with the site name, item count, payable
 * amount and order id from a DmSiteWiseOrderDetailList. Each row's colour comes from the order
 * type, and its checkbox from a pairing of type and status. setItems replaces the whole list and
 * redraws it. Bound holders send taps and long presses to the OnItemClickListener given at
 * construction, with a flag that tells the two apart, and getTotalAmount sums the payable amounts
 * of the current list.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.DeliveryForeignInvoiceListBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.Holder> {

    /**
     * Starts empty, so getItemCount is 0 and getTotalAmount is 0.0 until setItems is called.
     */
    private  List<DmSiteWiseOrderDetailList> items = new ArrayList<>();
    private final OnItemClickListener listener;
    private Context context;
    User user;

    public InvoiceListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and redraws all rows. The list must not be null, because
     * the count and the total both iterate it.
     */
    public void setItems( List<DmSiteWiseOrderDetailList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public DmSiteWiseOrderDetailList getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context  =  parent.getContext();
        user = new User(context);
        DeliveryForeignInvoiceListBinding binding = DeliveryForeignInvoiceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DmSiteWiseOrderDetailList list  = items.get(position);
        holder.binding.tvName.setText(list.getSiteName());
        // The count is written only when orderLists is non-null; otherwise tvTotalItem is cleared.
        if(list.getOrderLists()!=null){
            holder.binding.tvTotalItem.setText(list.getOrderLists().size()+"");
        }else {
            holder.binding.tvTotalItem.setText("");
        }
        holder.binding.tvTotalInvoiceAmount.setText(Utils.getPriceFormat(list.getTotalPayableAmount()));
        holder.binding.tvInvoice.setText(list.getOrderId());

        // Type 1 gets one colour and every other type gets the other.
        if(list.getType()!=1){
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#ED1B24"));
        }else {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#3E9E26"));
        }
        // The box is checked only for type 1 with status "D" or type 2 with status "11"; for
        // example, type 2 with status "D" stays blank. For types 1 and 2 getStatus is
        // dereferenced, so it must not be null then.
        if((list.getType()==1&&list.getStatus().equals("D"))||(list.getType()==2&&list.getStatus().equals("11"))){

            holder.binding.ivDeliveryStatus.setBackgroundResource(R.drawable.ic_check_box_clicked);
        }else {
            holder.binding.ivDeliveryStatus.setBackgroundResource(R.drawable.ic_check_box_blank);

        }

        holder.onBind(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the row binding so onBindViewHolder can set the views directly.
     */
    public  class Holder  extends RecyclerView.ViewHolder {
        DeliveryForeignInvoiceListBinding binding ;

        GestureDetector mGesture;


        public Holder( DeliveryForeignInvoiceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Listeners are reattached on each bind and read getAdapterPosition when the click
         * happens, so the reported index reflects where the row is at that moment, not where it
         * was bound.
         */
        public void onBind(DmSiteWiseOrderDetailList list){
            itemView.setOnClickListener(view -> {
                listener.onClick(view,getAdapterPosition(),false);
            });
            itemView.setOnLongClickListener(view -> {
                listener.onClick(view,getAdapterPosition(),true);
                // Returning true consumes the long press, so no plain click follows on release.
                return true;
            });

        }

    }
    public interface OnItemClickListener {
        /**
         * isLongClicked is true for a long press and false for a plain tap.
         */
        void onClick(View view, int position,boolean isLongClicked);

    }

    /**
     * Adds totalPayableAmount over every item with no filtering by type or status. For example,
     * 10.5 and 4.25 give 14.75, and an empty list gives 0.0.
     */
    public double getTotalAmount(){
        double sum = 0.0;
        for (DmSiteWiseOrderDetailList list :items) {
            sum = sum + list.getTotalPayableAmount();
        }
        return sum;
    }
}
