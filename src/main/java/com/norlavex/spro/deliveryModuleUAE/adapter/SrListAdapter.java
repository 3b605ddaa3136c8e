/*
 * Lists the SR entries of a delivery trip in a RecyclerView, showing each one's name and staff id,
 * with a call button when a mobile number exists. A row tap is passed to OnItemClickListener as
 * the view and its adapter position, and the host reads the row through getItem. setItems swaps in
 * the given list and rebinds every row. The context used for calls is taken in onCreateViewHolder,
 * so it is set once any row exists.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.common.utility.CallManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.databinding.DeliveryForeignSrListBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList;

import java.util.ArrayList;
import java.util.List;

public class SrListAdapter extends RecyclerView.Adapter<SrListAdapter.Holder> {
    private Context context;
    /**
     * Backing list; setItems stores the caller's list without copying, so later changes to it
     * appear after the next notify.
     */
    private List<DmTripWiseSROutletInfoList> items;
    private final OnItemClickListener listener;
    User user;

    public SrListAdapter(OnItemClickListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    public void setItems(List<DmTripWiseSROutletInfoList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public DmTripWiseSROutletInfoList getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the call button's click handler; set when the first row is created.
        context = parent.getContext();
        user = new User(context);
        DeliveryForeignSrListBinding binding = DeliveryForeignSrListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DmTripWiseSROutletInfoList item = items.get(position);
        holder.binding.tvName.setText(item.getEmpName());
        holder.binding.tvCode.setText(item.getStaffId());
        // Address and distance are cleared on every bind so a recycled row never keeps another
        // entry's text.
        holder.binding.tvAddress.setText("");
        holder.binding.tvDistance.setText("");
        // An empty number hides the call icon; otherwise a tap calls through CallManager with this
        // row's number. The listener is set again on each bind so a recycled icon always uses the
        // current row.
        if (item.getEmpMobile().isEmpty()) {
            holder.binding.ivCall.setVisibility(View.GONE);
        } else {
            holder.binding.ivCall.setVisibility(View.VISIBLE);
            holder.binding.ivCall.setOnClickListener(v -> {
                CallManager.show(context, item.getEmpMobile());
            });
        }
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Holds the row binding; the gesture callbacks all return false and handle nothing.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        DeliveryForeignSrListBinding binding;
        GestureDetector mGesture;

        public Holder(DeliveryForeignSrListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        public void onBind(DmTripWiseSROutletInfoList item) {

            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a row is being
                // removed or the data awaits layout; such taps are dropped so getItem is never
                // given an invalid index.
                if (getAdapterPosition() >= 0) {
                    listener.onClick(v, getAdapterPosition());
                }
            });

        }


        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
