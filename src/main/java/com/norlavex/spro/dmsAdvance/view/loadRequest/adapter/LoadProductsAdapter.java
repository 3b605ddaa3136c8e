/*
 * Shows the order lines of a load request, one row per item with name, code, ordered quantity
 * split by factor, price and request code. Plus and minus buttons let the user step an invoice
 * quantity up or down. The adapter keeps the list handed to setItems and edits its items in place,
 * so getItems returns the same objects with the changed quantities. Each change rebinds only that
 * row through notifyItemChanged.
 */
package com.norlavex.spro.dmsAdvance.view.loadRequest.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ItemLoadProductsBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList;
import com.norlavex.spro.dmsAdvance.view.loadRequest.response.LoadRequestResponse;

import java.util.ArrayList;
import java.util.List;

public class LoadProductsAdapter extends RecyclerView.Adapter<LoadProductsAdapter.Holder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems swaps in the caller's list
     * itself rather than a copy.
     */
    private List<LoadRequestResponse.LoadRequestResponseItem.OrderIdLists> items = new ArrayList<>();
    private final OnItemClickListener listener;
    private Context context;
    User user;


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public LoadProductsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LoadRequestResponse.LoadRequestResponseItem.OrderIdLists> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public LoadRequestResponse.LoadRequestResponseItem.OrderIdLists getItem(int position) {
        return items.get(position);
    }

    public List<LoadRequestResponse.LoadRequestResponseItem.OrderIdLists> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and user are reassigned each time a holder is created; the quantity-limit toast
        // later uses this context.
        context = parent.getContext();
        user = new User(context);
        ItemLoadProductsBinding binding = ItemLoadProductsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        LoadRequestResponse.LoadRequestResponseItem.OrderIdLists orderIdLists = items.get(position);

        holder.binding.textItemName.setText(orderIdLists.getAmimName());
        holder.binding.textItemId.setText(orderIdLists.getAmimCode());
        holder.binding.tvQuantity.setText(getQty(orderIdLists));
        holder.binding.tvRate.setText(Utils.getPriceFormat(orderIdLists.getOrddUprc()));
        holder.binding.tvLoadrequestNo.setText(orderIdLists.getLodmCode());

        // The ceiling is the ordered quantity. With 5 ordered and an invoice quantity of 5, the
        // new value 6 is rejected with a toast, while an invoice quantity of 4 would become 5.
        holder.binding.imgAdd.setOnClickListener(v -> {
            int newQnty = items.get(position).getInvQnty() + 1;
            LoadRequestResponse.LoadRequestResponseItem.OrderIdLists item = items.get(position);
            if (newQnty > item.getOrddQnty()) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.you_can_not_add_more_than) + item.getOrddQnty(), Toast.LENGTH_SHORT).show();

            } else {
                orderIdLists.setInvQnty(newQnty);
                notifyItemChanged(position);
            }
        });

        // Quantity never goes below zero: at 0 the new value -1 is ignored and the press does
        // nothing.
        holder.binding.imgMinus.setOnClickListener(v -> {
            int newQnty = orderIdLists.getInvQnty() - 1;
            if (newQnty >= 0) {
                orderIdLists.setInvQnty(newQnty);
                notifyItemChanged(position);
            }
        });

    }

    /**
     * Splits the ordered quantity by factor into whole units and a remainder; with whole-number
     * values, 25 ordered and a factor of 12 give "2/1". A factor of 0 gives no whole units, so
     * the whole ordered quantity shows as the remainder.
     */
    private String getQty(LoadRequestResponse.LoadRequestResponseItem.OrderIdLists orderIdLists) {
        if (orderIdLists.getFactor() == 0)
            return "0/" + orderIdLists.getOrddQnty();
        return orderIdLists.getOrddQnty() / orderIdLists.getFactor() + "/" + orderIdLists.getOrddQnty() % orderIdLists.getFactor();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps the item binding and also creates a GestureDetector with itself as listener; every
     * gesture callback below declines the event by returning false or doing nothing.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {

        ItemLoadProductsBinding binding;
        GestureDetector mGesture;

        public Holder(@NonNull ItemLoadProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        public void onBind(DmTripWiseSROutletInfoList dmTripWiseSROutletInfoList) {
            itemView.setOnClickListener(v -> {
                // The guard skips clicks while the row has no adapter position (-1), such as
                // during a removal.
                if (getBindingAdapterPosition() >= 0)
                    listener.onClick(v, getBindingAdapterPosition());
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
