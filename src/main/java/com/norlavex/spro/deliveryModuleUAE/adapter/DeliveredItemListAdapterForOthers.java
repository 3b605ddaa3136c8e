/*
 * RecyclerView adapter for editable delivery lines held as OrderList entries. Each row shows the
 * delivered quantity as cartons/pieces and a status color for free, promotion or normal lines. The
 * plus, minus and quantity-dialog controls change deliveryQty within the invoice quantity and
 * recompute cartons/pieces through itemFactor. Each change is reported to the listener as foc,
 * discount or update so the host can recalculate. onItemRemoved deletes a row, plus other non-free
 * rows with the same item code, and records them in deletedItems so restoreItem can put them back.
 * The list is held by reference, so every mutation here also changes the caller's list.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ListItemDeliveredBinding;
import com.velsator.core.promoRecal.model.OrderList;

import java.util.ArrayList;
import java.util.List;

public class DeliveredItemListAdapterForOthers extends RecyclerView.Adapter<DeliveredItemListAdapterForOthers.Holder> {

    private final OnItemClickListener listener;
    /**
     * Rows removed by the latest onItemRemoved call, each with its position, for restoreItem to
     * replay.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    /**
     * Status colors, loaded once from resources on the first view creation.
     */
    private int freeColor;
    private int focColor;
    private int normalColor;

    private Context context;
    private List<Integer> promoIds = new ArrayList<>();


    User user;

    private List<OrderList> items = new ArrayList<>();


    public DeliveredItemListAdapterForOthers(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; the removal methods below
     * require this list to be mutable.
     */
    public void setItems(List<OrderList> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public List<OrderList> getItems() {
        return items;
    }


    /**
     * Removes the row at pos and records it for restoreItem. When the row has a positive rate and
     * an item code other than "" or "0", other non-free rows with that code are removed too.
     * Afterwards the listener hears foc if the removed row had a positive promotion id, else
     * update, so the host can recalculate totals.
     */
    public void onItemRemoved(int pos) {
        // Clearing first means only the most recent removal can be undone.
        deletedItems.clear();
        OrderList item = items.get(pos);
        Log.e("deletedItems", "onItemRemoved: " + new Gson().toJson(item));
        deletedItems.add(new DeletedItem(pos, items.get(pos)));
        items.remove(pos);
        notifyItemRemoved(pos);

        String itemCode = item.getItemCode();
        double discount = item.getItemRate();
        if (discount > 0 && !itemCode.equals("") && !itemCode.equals("0")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemCode().equals(itemCode) && !isFreeItem(items.get(i))) {

                    deletedItems.add(0, new DeletedItem(i, items.get(i)));
                    items.remove(i);
                    notifyItemRemoved(i);
                    i--;
                }
            }

        }

        if (item.getPromId() > 0) {
            listener.onClick(Action.foc, pos, item);
        } else {
            listener.onClick(Action.update, pos, item);
        }

    }

    /**
     * Reinserts recorded rows at their saved positions in reverse order of removal, reporting
     * each one as foc. It then sends a single update with position 0 and a null item, and sends
     * that update even when nothing was recorded.
     */
    public void restoreItem() {
        for (DeletedItem deletedItem : deletedItems) {
            items.add(deletedItem.pos, deletedItem.item);
            notifyItemInserted(deletedItem.pos);
            listener.onClick(Action.foc, deletedItem.pos, deletedItem.item);
        }
        deletedItems.clear();
        listener.onClick(Action.update, 0, null);

    }

    public OrderList getItem(int pos) {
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

        OrderList item = items.get(position);
        if (item != null) {
            // Cartons and pieces come from deliveryQty, not the invoice quantity, e.g. deliveryQty
            // 30 with factor 12 shows "2/6". With a factor of 0 or less, the stored ctn/pcs are
            // shown unchanged.
            if (item.getItemFactor() > 0) {
                int ctn = item.getDeliveryQty() / item.getItemFactor();
                int pcs = item.getDeliveryQty() % item.getItemFactor();

                item.setCtn(ctn);
                item.setPcs(pcs);
            }
        }

        holder.binding.tvCodeName.setText(item.getItemCode() + "/" + item.getItemName());

        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getItemRate()));
        holder.binding.tvQuantity.setText(getQuantity(item));
        // Amount is rate times delivered quantity, e.g. 2.5 x 30 = 75.0. The discount column shows
        // temporaryDiscount, which the editing paths set to the full discount only when
        // deliveryQty equals invoiceQty.
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getItemRate() * item.getDeliveryQty()));

        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getTemporaryDiscount()));

        // Free rows (rate 0 with a promotion id) are checked first. Promotion rows need both a
        // non-zero order amount and a promotion id; every other row is normal.
        if (isFreeItem(item)) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else if ((item.getTotalOrderAmount() != 0) && ((item.getPromId() != 0))) {
            holder.binding.ivStatus.setBackgroundColor(focColor);
        } else {
            holder.binding.ivStatus.setBackgroundColor(normalColor);
        }
        holder.onBind(item);
    }

    private String getQuantity(OrderList item) {
        return item != null ? item.getCtn() + "/" + item.getPcs() : "0/0";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public enum Action {
        delete, itemView, update, foc, discount
    }

    /**
     * Splits qty by the factor, stores ctn, pcs and deliveryQty, then redraws all rows; null items
     * or non-positive factors are left untouched.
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

    public interface OnItemClickListener {
        void onClick(Action action, int position, OrderList item);
    }

    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {

        GestureDetector mGesture;
        ListItemDeliveredBinding binding;

        public Holder(ListItemDeliveredBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);

        }

        /**
         * Reattaches the row's click listeners on every bind so they always act on the item
         * currently bound to this holder.
         */
        public void onBind(OrderList item) {

            binding.imgAdd.setOnClickListener(v -> {
                // A zero rate marks a free item, which cannot be edited.
                if (item.getItemRate() != 0) {

                    // Increments only while below the invoice quantity, e.g. with invoice 24 and
                    // 23 delivered, deliveryQty becomes 24 and the line's discount is copied into
                    // temporaryDiscount.
                    if (item.getInvoiceQty() > item.getDeliveryQty()) {
                        item.setDeliveryQty(item.getDeliveryQty() + 1);

                        itemFactor(item.getDeliveryQty(), item);

                        if (item.getInvoiceQty() == (item.getDeliveryQty())) {
                            item.setTemporaryDiscount(item.getDiscount());
                        }

                        // Promotion lines report foc and discounted lines report discount; only
                        // plain lines get an explicit row redraw before update. itemFactor has
                        // already redrawn all rows whenever the factor is positive.
                        if (item.getPromId() > 0) {
                            listener.onClick(Action.foc, 0, item);
                        } else {
                            if (item.getDiscount() > 0) {
                                listener.onClick(Action.discount, 0, item);
                            } else {
                                notifyItemChanged(getBindingAdapterPosition());
                                listener.onClick(Action.update, 0, item);
                            }
                        }
                    } else {
                        Utils.showToast(context, "Delivery quantity must be less than order quantity!!");
                    }
                } else {
                    Utils.showToast(context, "You can not edit/delete this free item!!");
                }

            });

            // Minus works on any non-free line. Promotion lines report foc; other lines are
            // redrawn and report update. In both cases decrementItemQty will not go below 1.
            binding.imgMinus.setOnClickListener(v -> {
                if (item.getItemRate() != 0) {
                    if (item.getPromId() == 0) {
                        decrementItemQty(item);
                        if (item.getInvoiceQty() != item.getDeliveryQty()) {
                            item.setTemporaryDiscount(0.0);
                        }

                        notifyItemChanged(getBindingAdapterPosition());
                        listener.onClick(Action.update, 0, item);
                    } else {
                        Log.e("PROMO11", "getPromId: " + item.getPromId());
                        decrementItemQty(item);

                        listener.onClick(Action.foc, 0, item);
                    }
                } else {
                    Utils.showToast(context, "You can not edit/delete this free item!!");
                }

            });

            // Opens the carton/piece dialog for this row's current adapter position.
            binding.tvQuantity.setOnClickListener(v -> editQuantity(item, getAdapterPosition()));


        }

        /**
         * Lowers deliveryQty by one and recomputes cartons/pieces only while the quantity is above
         * 1, so the minimum is 1. At 1 it just shows a toast, and the caller still notifies the
         * listener afterwards.
         */
        private void decrementItemQty(OrderList item) {
            Log.e("PROMO11", "getDeliveryQty: " + item.getDeliveryQty());
            if (item.getDeliveryQty() > 1) {
                item.setDeliveryQty(item.getDeliveryQty() - 1);

                itemFactor(item.getDeliveryQty(), item);
            } else {
                Utils.showToast(context, "Quantity must be getter than 1");
            }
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
     * Shows a non-cancelable dialog prefilled with the row's cartons and pieces. OK converts them
     * back to pieces as ctn x factor + pcs, e.g. 2 ctn and 6 pcs with factor 12 give 30.
     */
    private void editQuantity(OrderList item, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        edtCtnQty.setText("" + item.getCtn());
        edtPcsQty.setText("" + item.getPcs());

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {

            int ctnQty = Utils.parseInt(Utils.getText(edtCtnQty));
            int pcsQty = Utils.parseInt(Utils.getText(edtPcsQty));

            int qty = (ctnQty * item.getItemFactor()) + pcsQty;

            // A total of 0 is rejected and the dialog stays open; any total up to invoiceQty is
            // accepted and closes it.
            if (qty == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
                return;
            }
            if (qty <= (item.getInvoiceQty())) {
                dialog.dismiss();
                // Promotion lines leave temporaryDiscount to the host through foc; other lines
                // have it set here before the update is reported.
                if (item.getPromId() > 0) {
                    itemFactor(qty, item);
                    listener.onClick(Action.foc, 0, item);
                } else {
                    itemFactor(qty, item);
                    // the discount only applies when the full invoice quantity is delivered
                    if (item.getInvoiceQty() != qty) {
                        item.setTemporaryDiscount(0.0);
                    } else {
                        item.setTemporaryDiscount(item.getDiscount());
                    }

                    notifyItemChanged(position);
                    listener.onClick(Action.update, position, item);
                }
            } else {

                Utils.showToast(context, "Delivery quantity must be less than order quantity!!");
            }

        });

    }

    /**
     * Appends the id of every row with a positive promotion id to the promoIds field and returns
     * that same list; it keeps ids from earlier calls and repeats ids shared by several rows.
     */
    public List<Integer> getPromoIds() {

        for (int i = 0; i < items.size(); i++) {
            OrderList item = items.get(i);
            if (item.getPromId() > 0) {
                promoIds.add(item.getPromId());
            }
        }
        return promoIds;
    }

    /**
     * Undo snapshot: the OrderList and the position it held when removed.
     */
    static class DeletedItem {
        public int pos;
        public OrderList item;

        public DeletedItem(int pos, OrderList item) {
            this.pos = pos;
            this.item = item;
        }
    }

    /**
     * A free item has rate 0 and a non-zero promotion id; a zero-rate line without a promotion is
     * not free by this test.
     */
    private boolean isFreeItem(OrderList item) {
        return item.getItemRate() == 0 && (item.getPromId() != 0)
                ;
    }

    /**
     * Drops free rows whose delivery quantity has reached 0. The i-- re-examines the same index
     * after each removal so adjacent free rows are not skipped.
     */
    public void onFreeItemRemoveIfQtyIsZero() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDeliveryQty() == 0 && isFreeItem(items.get(i))) {
                items.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }
}
