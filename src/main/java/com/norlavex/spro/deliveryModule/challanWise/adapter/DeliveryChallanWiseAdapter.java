/*
 * Lists challan items in a RecyclerView, with row controls to change each item's delivery
 * quantity. setItems swaps in the list and redraws it. onCreateViewHolder keeps the context and
 * loads the row colours once. onBindViewHolder fills the row text, then Holder.onBind wires the
 * plus, minus and tap-to-edit controls. Each change alters the ChallanItemInfo in place, then
 * calls the listener with the view and position, then redraws that row. Plus stops at the order
 * quantity and minus at zero.
 */
package com.norlavex.spro.deliveryModule.challanWise.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.SwipSkuListItemBinding;
import com.norlavex.spro.deliveryModule.challanWise.model.ChallanItemInfo;
import com.norlavex.spro.order.model.OrderProduct;

import java.util.ArrayList;
import java.util.List;

public class DeliveryChallanWiseAdapter extends RecyclerView.Adapter<DeliveryChallanWiseAdapter.Holder> {

    /**
     * Held by reference: setItems stores the caller's list, and quantity edits change the
     * ChallanItemInfo objects the caller also sees.
     */
    private List<ChallanItemInfo> items = new ArrayList<>();
    private final OnItemClickListener listener;

    User user;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * The list must not be null, since getItemCount calls size() on it; every row is redrawn.
     */
    public void setItems(List<ChallanItemInfo> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public DeliveryChallanWiseAdapter( OnItemClickListener listener) {
        this.listener = listener;
    }

    public ChallanItemInfo getItem(int position){
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for editQuantity and the toasts, so those need a holder to have been created first.
        // A freeColor of 0 means the colours are not loaded yet.
        context = parent.getContext();
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.foc);
            normalColor = ContextCompat.getColor(context, R.color.normal);
        }
        user = new User(context);
        SwipSkuListItemBinding binding = SwipSkuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChallanItemInfo item = items.get(position);

        holder.binding.tvCodeName.setText(item.getItemCode() + "-" + item.getProductItemName());
        holder.binding.tvRate.setText(item.getProductRate()+"");

        // The amount shown is the order item price, which the plus and minus handlers recompute as
        // delivery quantity times rate.
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getTotalOrderItemPrice()));
        holder.binding.tvPds.setText(""+item.getMemoCount());

        // A row is marked free only when both rate and price are 0. For example, rate 0 and price
        // 0 gives freeColor, while rate 0 with price 5 gives normalColor.
        if (item.getProductRate()==0 &&item.getTotalOrderItemPrice()==0)
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        else
            holder.binding.ivStatus.setBackgroundColor(normalColor);

       holder.binding.tvQuantity.setText(item.getTotalDeliveryItemQuantity()+"");


        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Opens a non-cancelable dialog prefilled with the current delivery quantity, so only Cancel
     * or an accepted OK closes it.
     */
    private void editQuantity(ChallanItemInfo item, int position) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtQuantity = dialog.findViewById(R.id.edtQuantity);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        edtQuantity.setText(item.getTotalDeliveryItemQuantity()+"");

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnOk.setOnClickListener(view -> {
            int quantity;
            try {
                quantity = Integer.parseInt(edtQuantity.getText().toString());
            } catch (NumberFormatException e) {
                // empty or non-numeric input leaves the dialog open
                return;
            }
            // Accepts values up to and including the order quantity. With an order of 10, typing
            // 10 is saved and 11 shows the toast with the dialog still open.
            if (quantity <= item.getTotalOrderItemQuantity()){
                item.setTotalDeliveryItemQuantity(quantity);
                item.setTotalOrderItemPrice(item.getTotalDeliveryItemQuantity() * item.getProductRate());
                dialog.dismiss();
                // The position is the one captured when the dialog opened; the listener runs
                // before the row is redrawn.
                listener.onClick(view, position);
                notifyItemChanged(position);

            }else
                Utils.showToast(context, "Delivery quantity must be less than order quantity!!");
        });

    }



    /**
     * Holds one row's binding; the gesture callbacks all return false or do nothing.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener{

        SwipSkuListItemBinding binding;
        GestureDetector mGesture;
        public Holder(@NonNull SwipSkuListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            mGesture = new GestureDetector(itemView.getRoot().getContext(), this);

        }



        /**
         * Runs on every bind, replacing the listeners so they work on the item now shown in this
         * row.
         */
        public void onBind(ChallanItemInfo item){



            binding.imgAdd.setOnClickListener(view -> {
                // Increments only while delivery is below the order quantity. With order 5 and
                // delivery 4, delivery becomes 5 and price 5 times rate; further taps show the
                // toast.
                if (item.getTotalOrderItemQuantity()>item.getTotalDeliveryItemQuantity()) {
                    item.setTotalDeliveryItemQuantity(item.getTotalDeliveryItemQuantity() + 1);
                    item.setTotalOrderItemPrice(item.getTotalDeliveryItemQuantity() * item.getProductRate());
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current position even if rows moved since binding.
                    DeliveryChallanWiseAdapter.this.listener.onClick(view, getAdapterPosition());
                    notifyItemChanged(getAdapterPosition());
                }else
                    Utils.showToast(context, "Delivery quantity must be less than order quantity!!");



            });

            binding.imgMinus.setOnClickListener(view -> {
                // Stops at zero. With rate 12 and quantity 3, a tap gives quantity 2 and price 24.
                if (item.getTotalDeliveryItemQuantity() > 0) {
                    item.setTotalDeliveryItemQuantity(item.getTotalDeliveryItemQuantity() - 1);
                    item.setTotalOrderItemPrice((item.getTotalDeliveryItemQuantity() * item.getProductRate()));
                    DeliveryChallanWiseAdapter.this.listener.onClick(view, getAdapterPosition());
                    notifyItemChanged(getAdapterPosition());
                }else
                    Utils.showToast(context, "Quantity must be getter than 0");
            });


            itemView.setOnClickListener(view -> {

            });

            // Tapping the quantity opens the edit dialog for this row's item.
            binding.tvQuantity.setOnClickListener(v -> editQuantity(item, getAdapterPosition()));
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
     * Filled by onCreateViewHolder; the colour ints stay 0 until the first holder is created.
     */
    private Context context;
    private int freeColor;
    private int focColor;
    private int normalColor;


    /**
     * Splits a quantity into cartons and pieces by the product's item factor; 25 with factor 12
     * gives 2 cartons and 1 piece. It also stores the quantity and quantity times price, then
     * clears the promo discount and FOC confirmation. Nothing changes when the product or order is
     * null, or when the factor is not positive, which also avoids dividing by zero.
     */
    public void itemFactor(int quantity, OrderProduct op, int position) {

        if (op.getProduct() !=null) {
            if (op.getProduct().getItemFactor() > 0) {
                if (op.getOrder()!=null) {
                    int ctn = quantity / op.getProduct().getItemFactor();
                    int pcs = quantity % op.getProduct().getItemFactor();

                    op.getOrder().setCtn(ctn);
                    op.getOrder().setPcs(pcs);

                    op.getOrder().setQuantity(quantity);
                    op.getOrder().setTotalPrice(quantity * op.getProduct().getPrice());
                    op.getOrder().setPromoDisc(0);
                    op.setFocConfirm(false);
                }
            }
        }
    }




}
