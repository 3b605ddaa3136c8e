/*
 * RecyclerView adapter that shows delivered order lines from DeliveredItemsResponse as read-only
 * rows. setItems swaps in the list and redraws everything. Each bind splits the line's quantity
 * into cartons and pieces using its factor and writes them back onto the line. It then shows
 * code/name, unit rate, quantity, amount and total discount. The holder's onBind does nothing, and
 * every gesture callback declines its event, so rows carry no edit controls.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ListItemDeliveredBinding;
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse;
import com.velsator.core.promoRecal.model.OrderList;

import java.util.ArrayList;
import java.util.List;

public class DeliveredItemListAdapter extends RecyclerView.Adapter<DeliveredItemListAdapter.Holder> {

    private final OnItemClickListener listener;
    /**
     * Row colors are resolved from resources on the first view creation; a value of 0 means they
     * are not loaded yet.
     */
    private int freeColor;
    private int focColor;
    private int normalColor;

    private Context context;
    private List<Integer> promoIds = new ArrayList<>();


    User user;

    private List<DeliveredItemsResponse.OrderLine> items = new ArrayList<>();


    public DeliveredItemListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; later changes to that list show
     * only after another notify call.
     */
    public void setItems(List<DeliveredItemsResponse.OrderLine> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public List<DeliveredItemsResponse.OrderLine> getItems() {
        return items;
    }


    public DeliveredItemsResponse.OrderLine getItem(int pos) {
        return items.get(pos);
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        user = new User(context);
        // freeColor still being 0 is the guard that loads all three colors exactly once.
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        ListItemDeliveredBinding binding = ListItemDeliveredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        DeliveredItemsResponse.OrderLine item = items.get(position);
        if (item != null) {
            // Cartons and pieces are recomputed only when the factor is positive, e.g. qty 25 with
            // factor 12 gives 2 ctn and 1 pcs, shown as "2/1". With any other factor the line
            // keeps the ctn/pcs it already had.
            if (item.getFactor() > 0) {
                int ctn = item.getQty() / item.getFactor();
                int pcs = item.getQty() % item.getFactor();

                item.setCtn(ctn);
                item.setPcs(pcs);
            }
        }

        holder.binding.tvCodeName.setText(item.getProductId() + "/" + item.getProductName());

        // The shown rate is the stored rate divided by the factor (the stored rate itself when the
        // factor is zero), and the amount multiplies that by qty, e.g. rate 120, factor 12, qty 25
        // gives 10 and then 250.
        int factor = item.getFactor() != 0 ? item.getFactor() : 1;
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getRate() / factor));
        holder.binding.tvQuantity.setText(getQuantity(item));
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getRate()/factor * item.getQty()));

        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getTotalDiscount()));
        holder.onBind(item);
    }

    private String getQuantity(DeliveredItemsResponse.OrderLine item) {
        // Formats the line as cartons/pieces from the values last set on it.
        return item != null ? item.getCtn() + "/" + item.getPcs() : "0/0";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Actions passed to OnItemClickListener.
     */
    public enum Action {
        delete, itemView, update, foc, discount
    }

    /**
     * Splits qty by the OrderList's factor, stores ctn, pcs and the delivery quantity, then
     * redraws all rows. It does nothing when the item is null or the factor is not positive.
     */
    public void itemFactor(int qty, OrderList item) {
        if (item != null) {
            if (item.getItemFactor() > 0) {
                int ctn = qty / item.getItemFactor();
                int pcs = qty % item.getItemFactor();

                item.setCtn(ctn);
                item.setPcs(pcs);
                item.setDeliveryQty(qty);
                notifyDataSetChanged();
            }

        }
    }


    /**
     * Wraps the row binding and builds a GestureDetector with itself as listener; every callback
     * returns false, so no gesture is consumed.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {

        GestureDetector mGesture;
        ListItemDeliveredBinding binding;

        public Holder(ListItemDeliveredBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);

        }

        public void onBind(DeliveredItemsResponse.OrderLine item) {
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

    }

    /**
     * Pairs a list position with the OrderList entry that held it.
     */
    static class DeletedItem {
        public int pos;
        public OrderList item;

        public DeletedItem(int pos, OrderList item) {
            this.pos = pos;
            this.item = item;
        }
    }


    public interface OnItemClickListener {
        void onClick(Action action, int position, OrderList item);
    }
}
