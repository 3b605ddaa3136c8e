/*
 * Lists trip-wise order lines for returns, showing each line's name, code, carton and piece
 * quantity, rate and item factor. setItems replaces the whole list and rebinds. Context and User
 * are set when a holder is created. Holder.onBind attaches a row click that reports the row's
 * current adapter position through OnItemClickListener.
 */
package com.norlavex.spro.dmsAdvance.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowProductBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList;
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2;

import java.util.ArrayList;
import java.util.List;

public class ReturnProductsAdapter extends RecyclerView.Adapter<ReturnProductsAdapter.Holder> {

    private Context context;
    User user;
    /**
     * After setItems this is the caller's own list reference, not a copy.
     */
    private List<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public ReturnProductsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adopts the given list and rebinds every row.
     */
    public void setItems(List<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the line at the position; an out-of-range index throws.
     */
    public TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        user = new User(context);
        RowProductBinding view = RowProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists item = items.get(position);

        holder.binding.textItemName.setText(item.getItemName());
        holder.binding.textItemId.setText(item.getAMIMCODE());
        holder.binding.tvQuantity.setText(getQty(item));
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getRate()));
        // The tvFocInfo field shows the item factor as plain text.
        holder.binding.tvFocInfo.setText(item.getItemFactor() + "");
        holder.onBind(null);
    }

    /**
     * Splits the invoice quantity by the item factor, for example 30 with factor 12 gives "2 ctn 6
     * pcs". A factor of 0 throws ArithmeticException.
     */
    private String getQty(TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists item) {
        return item.getInvoiceQty() / item.getItemFactor() + " ctn " + item.getInvoiceQty() % item.getItemFactor() + " pcs";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The gesture detector uses this holder as its listener, but every callback returns false or
     * does nothing, so no gesture is consumed.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        RowProductBinding binding;
        GestureDetector mGesture;

        public Holder(RowProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        /**
         * The argument is not read. The click is forwarded only when the holder still has an
         * adapter position, because getBindingAdapterPosition returns -1 (NO_POSITION) while the
         * row is being removed or rebound.
         */
        public void onBind(DmTripWiseSROutletInfoList item) {
            itemView.setOnClickListener(v -> {
                if (getBindingAdapterPosition() >= 0)
                    listener.onClick(v, getBindingAdapterPosition());
            });
        }

        @Override
        public boolean onDown(@NonNull MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(@NonNull MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(@Nullable MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(@Nullable MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

    }

    /**
     * Gets the clicked view and the row's adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
