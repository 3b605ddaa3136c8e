/*
 * Backs a RecyclerView of delivery invoice lines and lets the user edit quantities, delete lines
 * with undo, and settle free-of-charge (FOC) offers. Row taps, +/- buttons and the quantity dialog
 * change the shared items list in place. Every change is reported through OnItemClickListener; a
 * null view marks a data change rather than a row click. A quantity change drops every free line
 * and clears every promotional discount. The FOC dialog can then add the discount back, append a
 * free line, or apply a flat-rate discount. Free lines and their parent share a tag id taken from
 * the parent's item id, or from getUID when that id is 0.
 */
package com.norlavex.spro.deliveryModule.outletWise.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.SwipSkuListItemBinding;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryInvoiceWiseItem;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInvoiceWiseAdapter extends RecyclerView.Adapter<DeliveryInvoiceWiseAdapter.Holder> {

    /**
     * Row status colours are resolved from resources once, on the first onCreateViewHolder call.
     */
    private int freeColor, focColor, normalColor, colorPromo;
    private Context context;
    User user;

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    /**
     * Receives both real row clicks and data-change notices; the adapter calls it after every
     * edit, removal and restore.
     */
    private final OnItemClickListener listener;

    //Undo list
    static class DeletedItem {
        /**
         * Index the item had in items at the moment it was removed, used as the insert index on
         * restore.
         */
        public int pos;
        public DeliveryInvoiceWiseItem item;

        public DeletedItem(int pos, DeliveryInvoiceWiseItem item) {
            this.pos = pos;
            this.item = item;
        }
    }

    /**
     * Holds only the most recent removal: onItemRemoved clears it first and restoreItem clears it
     * after reinserting.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();

    /**
     * Counter behind getUID; it only grows for the adapter's lifetime.
     */
    private int orderUId = 0;
    private List<DeliveryInvoiceWiseItem> items = new ArrayList<>();

    public DeliveryInvoiceWiseAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is kept as is, not copied, so later edits here change the caller's list too.
     */
    public void setItems(List<DeliveryInvoiceWiseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos and records it for undo. A priced item with a real code also takes
     * out later rows with the same code. The listener is then called with a null view and the
     * original pos.
     */
    public void onItemRemoved(int pos) {
        // Discards any earlier undo state, so only one removal can be undone.
        deletedItems.clear();

        DeliveryInvoiceWiseItem deleteItem = items.get(pos);
        deletedItems.add(new DeletedItem(pos, items.get(pos)));
        items.remove(pos);

        notifyItemRemoved(pos);

        final String itemCode = deleteItem.getItemCode();

        // Also remove the remaining items that share the removed item's code
        if (deleteItem.getUnitPrice() > 0 && !itemCode.equals("") && !itemCode.equals("0")) {

            // Each match is recorded with the index it had just before it was removed, after the
            // earlier removals in this call.
            for (int i = 0; i < items.size(); i++) {

                if (items.get(i).getItemCode().equals(itemCode)) {
                    deletedItems.add(new DeletedItem(i, items.get(i)));
                    items.remove(i);

                    notifyItemRemoved(i);
                    i--;
                }
            }
        }

        listener.onClick(null, pos);
    }

    /**
     * Undoes the last onItemRemoved by reinserting each recorded item at its stored index, in the
     * reverse of the order the items were recorded.
     */
    public void restoreItem() {

        for (int i = deletedItems.size() - 1; i >= 0; i--) {
            DeletedItem deletedItem = deletedItems.get(i);
            items.add(deletedItem.pos, deletedItem.item);
            notifyItemInserted(deletedItem.pos);
        }

        deletedItems.clear();
        // Position 0 is passed because several rows may have come back.
        listener.onClick(null, 0);
    }

    public DeliveryInvoiceWiseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached for the toast, quantity dialog and FOC dialog opened later from
        // row clicks.
        context = parent.getContext();

        // A colour of 0 means the colours are not loaded yet; after loading, this block is
        // skipped.
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.foc);
            normalColor = ContextCompat.getColor(context, R.color.normal);
            colorPromo = context.getResources().getColor(R.color.productive);
        }

        user = new User(context);
        SwipSkuListItemBinding binding = SwipSkuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    /**
     * Binds one row and wires its buttons. Its GestureDetector callbacks all decline or ignore
     * events.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {

        SwipSkuListItemBinding binding;

        GestureDetector mGesture;

        public Holder(SwipSkuListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        /**
         * Click handlers capture the bound item, so each rebind replaces them with ones for the
         * new item.
         */
        public void onBind(final DeliveryInvoiceWiseItem item) {

            binding.imgAdd.setOnClickListener(v -> {
                // Free lines (unit price 0) can't be changed by the +/- buttons.
                if (item.getUnitPrice() > 0) {
                    item.setDeliveryQty(item.getDeliveryQty() + 1);
                    // Example: quantity 4 to 5 at unit price 20 gives an amount of 5 × 20 = 100;
                    // the discount is subtracted only when the row is shown.
                    item.setDeliveryAmount(item.getDeliveryQty() * item.getUnitPrice());

                    // A paid FOC item loses its confirmation after a quantity change, so the offer
                    // must be settled again through ivCheckFoc.
                    if (item.isFOC() && !item.isFreeItem()) {
                        item.setFocConfirm(false);
                    } else {
                        item.setFocConfirm(true);
                    }

                    // Runs before the row refresh, so earlier free lines are dropped and all
                    // discounts are reset to 0.
                    onFreeItemAndDiscountRemove();
                    notifyItemChanged(getBindingAdapterPosition());
                    listener.onClick(null, getBindingAdapterPosition());
                }
            });

            binding.imgMinus.setOnClickListener(v -> {
                if (item.getUnitPrice() > 0 && item.getDeliveryQty() > 0) {

                    item.setDeliveryQty(item.getDeliveryQty() - 1);
                    item.setDeliveryAmount(item.getDeliveryQty() * item.getUnitPrice());

                    if (item.isFOC() && !item.isFreeItem()) {
                        item.setFocConfirm(false);
                    } else {
                        item.setFocConfirm(true);
                    }

                    onFreeItemAndDiscountRemove();

                    notifyItemChanged(getBindingAdapterPosition());
                    listener.onClick(null, getBindingAdapterPosition());
                }
            });

            itemView.setOnClickListener(view -> {
                // Free lines only show a toast. A paid line reaches the listener with its real
                // view only when it is FOC.
                if (item.getUnitPrice() == 0) {
                    Utils.showToast(context, "You can not edit/delete this free item");
                } else {
                    if (item.isFOC()) {
                        listener.onClick(view, getBindingAdapterPosition());
                    }
                }
            });

            binding.tvQuantity.setOnClickListener(v -> editQuantity(item, getBindingAdapterPosition()));

            // Marks the item confirmed before the dialog opens, then redraws every row.
            binding.ivCheckFoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setFocConfirm(true);
                    dialogAskForFOC(item, context);
                    notifyDataSetChanged();
                }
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
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The amount column subtracts the promotional discount from the stored delivery amount.
        final DeliveryInvoiceWiseItem item = items.get(position);

        holder.binding.tvCodeName.setText(item.getItemCode() + "-" + item.getItemName());
        holder.binding.tvRate.setText("" + item.getUnitPrice());
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getDeliveryAmount() - item.getPromotionalDiscount()));
        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getPromotionalDiscount()));
        holder.binding.tvQuantity.setText("" + item.getDeliveryQty());

        Log.e("foc_check", "item: " + new Gson().toJson(item));
        // FOC rows get the FOC colour, or the free colour when their order amount is 0. All other
        // rows get the normal colour.
        if (item.isFOC()) {
            holder.binding.ivStatus.setBackgroundColor(focColor);
            if (item.getOrderAmount() == 0)
                holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else {
            holder.binding.ivStatus.setBackgroundColor(normalColor);
        }
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * User will Change the Quantity from here
     */
    private void editQuantity(final DeliveryInvoiceWiseItem item, final int position) {
        // The dialog can't be cancelled; only OK or Cancel closes it.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity);
        dialog.show();
        dialog.setCancelable(false);

        final EditText edtQuantity = dialog.findViewById(R.id.edtQuantity);
        final Button btnOk = dialog.findViewById(R.id.btnOk);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);

        edtQuantity.setText("" + item.getDeliveryQty());

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOk.setOnClickListener(view -> {
            // The delivery quantity and its amount are stored here. The listener gets the OK
            // button view and the position captured when the dialog opened.
            Integer qty;
            try {
                qty = Integer.parseInt(edtQuantity.getText().toString());
            } catch (NumberFormatException e) {
                Utils.showToast(context, "Please enter a valid quantity");
                return;
            }
            item.setDeliveryQty(qty);
            item.setDeliveryAmount(item.getDeliveryQty() * item.getUnitPrice());
            dialog.dismiss();
            listener.onClick(view, position);

            notifyItemChanged(position);
        });
    }

    // Previously added free items and discounts are removed when any quantity changes
    private void onFreeItemAndDiscountRemove() {
        // Resets the promotional discount on every line and removes each line flagged as a free
        // item, shifting the list as it goes.
        for (int i = 0; i < items.size(); i++) {
            DeliveryInvoiceWiseItem beanOrderProvision = items.get(i);
            beanOrderProvision.setPromotionalDiscount(0.0);
            if (Boolean.TRUE.equals(beanOrderProvision.isFreeItem())) {
                items.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    /**
     * Works out two FOC settlements from the buy-X-get-Y rule in the item's FOC info. Example: 25
     * delivered with max 10, min 3, 1 free and unit price 110 gives base price 100. That yields 2
     * free pieces plus a discount of 50, or a flat discount of 250.
     */
    public void dialogAskForFOC(DeliveryInvoiceWiseItem item, Context context) {
        Log.e("dialogAskForFOC", "dialogAskForFOC: " + new Gson().toJson(item));
        int deliveryQty = item.getDeliveryQty();
        int max_by = item.getFocInfo().getMaxBuyQtn();
        int min_buy = item.getFocInfo().getMinBuyQtn();
        int no_of_free_free_item = item.getFocInfo().getFreeItemQtn();
        double unit_price_mrp = item.getUnitPrice();
        double free_item_price = item.getFocInfo().getFreeItemPrice();

        // Integer division counts whole offer blocks: 25 / 10 = 2 blocks, times 1 free = 2 free
        // pieces.
        final int free_item = (deliveryQty / max_by) * no_of_free_free_item;
        final int rem_item = deliveryQty % max_by;

        // The pieces left over earn a fraction of the free quantity: 5 × (1 / 10) = 0.5.
        final double total_item_free = rem_item * ((double) no_of_free_free_item / max_by);

        // The unit price is spread over paid plus free pieces: 110 × 10 / 11 = 100.
        double item_base_price = unit_price_mrp * max_by / (float) (no_of_free_free_item + max_by);
        Utils.log("MOD: " + item_base_price + ":" + free_item_price + ":" + total_item_free);

        // The leftover counts only when it reaches the minimum buy, here 5 ≥ 3, so 0.5 × 100 = 50.
        // The item's current discount is then added.
        double modifyPriceDiscount = rem_item >= min_buy ? (total_item_free * item_base_price) : 0;
        double modifyPriceFinalDisc = modifyPriceDiscount + item.getPromotionalDiscount();
        Log.e("DISCOUNT_ERROR", "dialogAskForFOC: " + modifyPriceFinalDisc);

        // The flat option turns the whole free pieces into money too: 50 + 2 × 100 = 250.
        final double discount_adjust = modifyPriceFinalDisc + (free_item * item_base_price);
        DialogManager.build(context)
                .setTitle(item.getItemName())
                .setContent("Free item : " + free_item + " pcs and discount : " + Utils.getPriceFormat(modifyPriceFinalDisc) +
                        "\nOr\nTotal discount :" + Utils.getPriceFormat(discount_adjust))
                .setPositiveTitle("Free")
                .setNeutralTitle("Flat Rate")
                .setNegativeTitle("No").setCancelable(false)
                .show(result -> {
                    // Result 1 keeps the partial discount and appends a zero-priced line for the
                    // whole free pieces, linked to the parent by tag id. Result 2 clears the
                    // discount. Result 3 applies the flat discount. All three confirm the FOC.
                    if (result == 1) {
                        item.setPromotionalDiscount(modifyPriceFinalDisc);
                        item.setFocConfirm(true);
                        // The item's id, or a new one from getUID when it is 0, becomes the tag
                        // that ties the free line to this item.
                        final int tagId = item.getItemId() == 0 ? getUID() : item.getItemId();
                        item.setItemId(tagId);
                        item.setTagId(tagId);

                        // No free line is added when the delivery is below one full block.
                        if (free_item > 0) {
                            DeliveryInvoiceWiseItem freeItem = new DeliveryInvoiceWiseItem();
                            freeItem.setDeliveryQty(free_item);
                            freeItem.setUnitPrice(0d);
                            freeItem.setTagId(tagId);
                            freeItem.setItemId(item.getFocInfo().getFreeItemId());

                            addItem(freeItem);
                        }

                    } else if (result == 2) {
                        item.setFocConfirm(true);
                        item.setPromotionalDiscount(0d);
                    } else if (result == 3) {
                        item.setPromotionalDiscount(discount_adjust);
                        item.setFocConfirm(true);
                    }
                    notifyDataSetChanged();
                    listener.onClick(null, items.indexOf(item));
                });
    }

    /**
     * Appends the item to the end of the list and redraws everything. The returned id is the
     * item's own id, or a newly generated one when it is 0.
     */
    public int addItem(DeliveryInvoiceWiseItem item) {
        int id = item.getItemId();
        id = id == 0 ? getUID() : id;
        item.setItemId(id);
        items.add(item);
        notifyDataSetChanged();
        return id;
    }

    /**
     * Gives 101, 201, 301 and so on, so generated ids always end in 01.
     */
    public int getUID() {
        orderUId++;
        return orderUId * 100 + 1;
    }
}
