/*
 * Shows one row per trip item in a RecyclerView, filling each row from a DmItemWiseTripDetails
 * entry. setItems replaces the whole list and redraws every row. onBindViewHolder picks the row's
 * content from the item's type: type 1 shows trip stock and current stock, while any other type
 * hides the trip stock line and labels the available quantity as received stock. After the texts
 * are set, the item is handed to the row's Holder through onBind.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.databinding.DeliveryItemWiseTripListBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DmItemWiseTripDetails;

import java.util.ArrayList;
import java.util.List;

public class DmItemWiseTripDetailsListAdapter extends RecyclerView.Adapter<DmItemWiseTripDetailsListAdapter.Holder> {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private  List<DmItemWiseTripDetails> items = new ArrayList<>();
    private final OnItemClickListener listener;
    private Context context;
    User user;

    public DmItemWiseTripDetailsListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and redraws every row. The list must not be null, since
     * getItemCount and onBindViewHolder call into it.
     */
    public void setItems( List<DmItemWiseTripDetails> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An index outside the current list makes the list throw IndexOutOfBoundsException.
     */
    public DmItemWiseTripDetails getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Read from the parent on every view creation, so context and user follow the RecyclerView
        // the rows belong to.
        context  =  parent.getContext();
        user = new User(context);
        DeliveryItemWiseTripListBinding binding = DeliveryItemWiseTripListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        DmItemWiseTripDetails details =  items.get(position);
        holder.binding.tvName.setText(details.getItemName());
        // All types other than 1 are handled alike. For example, type 2 shows availableQty as
        // "Received Stock" and hides tvTripStock, while type 1 shows inventoryQty as trip stock
        // and availableQty as current stock.
        if(details.getType()!=1){
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#F9522D"));
            holder.binding.tvTripStock.setVisibility(View.GONE);
            holder.binding.tvCurrentStock.setText("Received Stock: " +details.getAvailableQty());
        }else {
            holder.binding.tvTripStock.setVisibility(View.VISIBLE);
            holder.binding.tvTripStock.setText("Trip Stock: " +details.getInventoryQty());
            holder.binding.tvCurrentStock.setText("Current Stock: " +details.getAvailableQty());

        }
        // Runs after the texts are set, so the holder receives the same item that was just
        // displayed.
        holder.onBind(details);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the row binding so binding code can reach the views directly. It also serves as the
     * callback of its own GestureDetector, whose methods all return false and so consume no
     * gesture.
     */
    public  class Holder  extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener{
        DeliveryItemWiseTripListBinding binding ;

        GestureDetector mGesture;


        public Holder( DeliveryItemWiseTripListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);

        }

        /**
         * Runs on every bind and replaces any click listener set on the row before.
         */
        public void onBind(DmItemWiseTripDetails details){
            itemView.setOnClickListener(view -> {

            });
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }
    /**
     * Takes the clicked view and its position in the list.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);

    }
}
