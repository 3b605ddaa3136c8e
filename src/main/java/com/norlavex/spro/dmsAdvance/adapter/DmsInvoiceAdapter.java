/*
 * Shows invoice order lines in a list, colours each card by stock availability and free or
 * promotion status, and lets the user change invoice quantities with plus and minus buttons or a
 * carton and piece dialog. Every quantity change goes through itemFactor, which splits the unit
 * count into cartons and pieces and recomputes gross and net amounts; then the listener is told
 * which Action happened so its owner can recalculate totals or promotions. Removing a line with
 * onItemRemoved records what was taken out in deletedItems, so restoreItem can put it back.
 * Per-line stock comes from DmsVM.stockAvailability, and DmsVM.isStockCheckEnable decides whether
 * missing stock blocks edits. Context and User are set in onCreateViewHolder, so binding and click
 * handlers depend on a holder having been created first.
 */
package com.norlavex.spro.dmsAdvance.adapter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.SwipSkuListItemBinding;
import com.norlavex.spro.dmsAdvance.model.DMItemListStockResponse;
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM;
import com.velsator.core.promoRecal.model.OrderList;
import com.velsator.core.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class DmsInvoiceAdapter extends RecyclerView.Adapter<DmsInvoiceAdapter.Holder> {

    private Context context;
    /**
     * Colours are resolved once from resources in onCreateViewHolder and reused for every status
     * bar.
     */
    private int normalColor;
    private int freeColor;
    private int focColor;
    /**
     * Lines taken out by the most recent onItemRemoved call, each with the position it had;
     * cleared at the start of each removal and after restoreItem.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    private DmsVM dmsVM;
    User user;

    private List<Integer> promoIds = new ArrayList<>();

    /**
     * After setItems this is the caller's own list, so removals and quantity edits made here
     * change that list directly.
     */
    private List<OrderList> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public DmsInvoiceAdapter(DmsVM dmsVM, OnItemClickListener listener) {
        this.listener = listener;
        this.dmsVM = dmsVM;

    }

    /**
     * The previous list is emptied before the reference is swapped, and the whole list is rebound.
     */
    public void setItems(List<OrderList> items) {
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        user = new User(context);

        // A zero freeColor means colours are not loaded yet, so the three lookups run only on the
        // first holder creation.
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        final SwipSkuListItemBinding binding = SwipSkuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OrderList item = items.get(position);
        holder.binding.tvCodeName.setText(item.getItemCode() + "/" + item.getItemName());
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getItemRate()));
        holder.binding.tvQuantity.setText(getQuantity(item));

        // Line amount is rate times invoice quantity, for example 12.5 × 24 = 300.
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getItemRate() * item.getInvoiceQty()));
        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getTemporaryDiscount()));

        holder.binding.tvAvailableStock.setVisibility(View.GONE);
        DMItemListStockResponse.DMItemListStockResponseItem stock = dmsVM.stockAvailability(item);
        if (stock != null) {

            // Stock is split into cartons and pieces by the item factor, for example 50 units with
            // factor 12 gives 4 cartons and 2 pieces; a factor of 0 would throw
            // ArithmeticException.
            int cotton = stock.getItemStock() / stock.getItemFactor();
            int pcs = stock.getItemStock() % stock.getItemFactor();
            holder.binding.tvStockQty.setText(context.getString(R.string.stock_format, cotton, pcs));


        }
        // Card colours are picked in priority order: no stock gives grey (stock check on) or light
        // red; stock below the ordered quantity gives a white card with a red bar and, with the
        // check on, the shortage text; otherwise a white card whose bar shows free, promotion or
        // normal.
        if (stock == null || stock.getItemStock() == 0) {
            if (dmsVM.isStockCheckEnable()) {
                holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.lightgray));
                holder.binding.ivStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red_light));
                holder.binding.ivStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }
        } else if (stock.getItemStock() < item.getOrderQty()) {
            if (dmsVM.isStockCheckEnable()) {
                holder.binding.tvAvailableStock.setVisibility(View.VISIBLE);
                holder.binding.tvAvailableStock.setText(context.getString(R.string.order_qty_invoice_qty, item.getOrderQty(), stock.getItemStock()));
            }
            holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.ivStatus.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else {

            holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            if (isFreeItem(item))
                holder.binding.ivStatus.setBackgroundColor(freeColor);
            else if (item.getTotalOrderAmount() != 0 && item.getPromId() != 0)
                holder.binding.ivStatus.setBackgroundColor(focColor);
            else holder.binding.ivStatus.setBackgroundColor(normalColor);
        }

        // When there is no stock record, 0 is passed, so the click handlers treat the line as out
        // of stock.
        holder.onBind(item, stock != null ? stock.getItemStock() : 0);
    }

    private String getQuantity(OrderList item) {
        if (item != null)
            return item.getCtn() + "/" + item.getPcs();
        return "0/0";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Sets the invoice quantity to value and splits it into cartons and pieces, for example 26
     * with factor 12 gives 2 cartons and 2 pieces. It then recomputes gross and net and rebinds
     * the whole list. A null item or a factor of 0 or less leaves the line unchanged. Net example:
     * gross 100, excise 5% gives 5, discounts 10, VAT 5% on 95 gives 4.75, so net = 100 + 4.75 + 5
     * − 10 = 99.75.
     */
    public void itemFactor(int value, OrderList item) {

        if (item != null && item.getItemFactor() > 0) {
            int cotton = value / item.getItemFactor();
            int pcs = value % item.getItemFactor();
            item.setCtn(cotton);
            item.setPcs(pcs);
            item.setInvoiceQty(value);
            item.setInvoiceGrossAmount(item.getInvoiceQty() * item.getItemRate());
            // net = gross + excise + VAT on (gross - discounts + excise) - discounts
            double excls = item.getInvoiceGrossAmount() * item.getExcsPercent() * 0.01;
            double discount = item.getDefaultDiscount() + item.getSpecialDiscount() + item.getPromotionalDiscount();
            double vat = ((item.getInvoiceGrossAmount() - discount + excls) * item.getVatPercent() * 0.01);
            item.setInvoiceNetAmount(item.getInvoiceGrossAmount() + vat + excls - discount);
            notifyDataSetChanged();
        }
    }


    /**
     * Builds a three-line message of item name, stock and invoice quantity, with line breaks
     * turned into <br> tags for the dialog. Both callbacks return null, so the dialog only informs
     * and changes nothing.
     */
    private void showStockQuantityIssueDialog(String itemName, int stockQty, int invoiceQty) {
        String message = context.getString(R.string.item_name) + itemName + "\n" +
                context.getString(R.string.stock_quantity) + stockQty + "\n" +
                context.getString(R.string.invoice_quantity) + invoiceQty + "\n";
        message = message.replace("\n", "<br>");

        ExtensionsKt.showCustomDialog(context, 2, context.getString(R.string.stock_issue), message, false, ExtensionsKt.getString(R.string.ok), ExtensionsKt.getString(R.string.cancel), true, null,
                () -> null,
                () -> null
        );
    }


    /**
     * Opens a carton and piece dialog that can only lower the invoice quantity. The new total is
     * ctn × factor + pcs and must be above 0 and no more than the current invoice quantity.
     */
    private void editQuantity(OrderList item, int position, int stockQty) {
        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);

        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

        edtCtnQty.setText(item.getCtn() + "");
        edtPcsQty.setText(item.getPcs() + "");

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btnOk.setOnClickListener(v -> {
            int ctn = Utils.parseInt(Utils.getText(edtCtnQty));
            int pcs = Utils.parseInt(Utils.getText(edtPcsQty));
            // For example, 1 carton and 5 pieces with factor 12 gives 17 units.
            int qty = ctn * item.getItemFactor() + pcs;

            if (qty == 0)
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            else if (qty <= item.getInvoiceQty()) {
                dialog.dismiss();

                // Promotion lines skip the stock warning and are reported as foc so the promotion
                // can be recalculated.
                if (item.getPromId() > 0) {
                    itemFactor(qty, item);
                    listener.onClick(Action.foc, 0, item);
                } else {

                    // With the stock check on, too little stock only shows a warning; the quantity
                    // is still applied.
                    if (dmsVM.isStockCheckEnable()) {
                        if (stockQty < qty)
                            showStockQuantityIssueDialog(item.getItemName(), stockQty, qty);
                    }
                    itemFactor(qty, item);

                    // The temporary discount is kept only when itemFactor actually stored qty; a
                    // factor of 0 or less leaves the old quantity, and the discount is then
                    // cleared.
                    if (item.getInvoiceQty() != qty) {
                        item.setTemporaryDiscount(0);

                    } else {
                        item.setTemporaryDiscount(item.getDiscount());

                    }

                    notifyItemChanged(position);
                    listener.onClick(Action.update, position, item);
                }
            } else {
                Utils.showToast(context, context.getString(R.string.delivery_quantity_must_be_less_than_order_quantity));
            }
        });
    }

    /**
     * Refills the shared promoIds field with the promo id of every line with a positive promId and
     * returns that same list.
     */
    public List<Integer> getPromoIds() {
        promoIds.clear();

        for (int i = 0; i < items.size(); i++) {
            OrderList item = items.get(i);
            if (item.getPromId() > 0) {
                promoIds.add(item.getPromId());
            }
        }

        return promoIds;

    }

    /**
     * A free line has rate 0 and is tied to a promotion.
     */
    private boolean isFreeItem(OrderList item) {
        return item.getItemRate() == 0 && item.getPromId() != 0;
    }

    /**
     * Drops free promotion lines whose ordered quantity is 0, notifying each removal at its index.
     */
    public void onFreeItemRemoveIfQtyIsZero() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getOrderQty() == 0 && isFreeItem(items.get(i))) {
                items.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    public List<OrderList> getItems() {
        return items;
    }

    /**
     * Only priced lines can be removed. A free line shows a toast and the whole list is rebound,
     * so the swiped row is redrawn in place.
     */
    public void onItemRemoved(int position) {

        Log.e("deletedItems", "onItemRemoved: " + items);
        Log.e("deletedItems", "onItemRemoved: " + new Gson().toJson(items));
        deletedItems.clear();
        OrderList removedItem = items.get(position);
        if (removedItem.getItemRate() != 0) {
            Log.e("deletedItems", "onItemRemoved: " + removedItem.getDiscount());
            // The removed line and its position are stored first, so restoreItem can reinsert it.
            deletedItems.add(new DeletedItem(position, items.get(position)));
            items.remove(position);
            notifyItemRemoved(position);

            // Holds the removed line's item code; further non-free lines with the same code are
            // also removed below.
            String promId = removedItem.getItemCode();

            if (removedItem.getItemRate() > 0 && !promId.equals("") && !promId.equals("0")) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemCode().equals(promId) && !isFreeItem(items.get(i))) {
                        deletedItems.add(0, new DeletedItem(i, items.get(i)));
                        items.remove(i);
                        notifyItemRemoved(i);
                        i--;
                    }
                }
            }

            // Promotion lines are reported as foc so the promotion is recalculated; other lines
            // are reported as update.
            if (removedItem.getPromId() > 0) {
                listener.onClick(Action.foc, position, removedItem);
            } else {
                listener.onClick(Action.update, position, removedItem);
            }
        } else {
            Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
            notifyDataSetChanged();
        }

    }

    /**
     * Reinserts stored lines at their recorded positions in stored order and reports each as foc.
     * It then sends one update with position 0 and a null item, so the listener must accept a null
     * item.
     */
    public void restoreItem() {
        for (final DeletedItem item : deletedItems) {
            items.add(item.pos, item.item);
            notifyItemInserted(item.pos);

            listener.onClick(Action.foc, item.pos, item.item);
        }
        deletedItems.clear();
        listener.onClick(Action.update, 0, null);
    }

    /**
     * Keeps the row binding. The gesture detector has this holder as its listener, but every
     * callback returns false or does nothing, so no gesture is consumed.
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
         * Wires click handlers on each bind; the lambdas capture this bind's item and stock
         * quantity.
         */
        public void onBind(OrderList item, int stockQty) {
            binding.imgAdd.setOnClickListener(v -> {
                // Plus is allowed only on priced lines; with the stock check on and no stock it
                // shows the stock dialog instead.
                if (item.getItemRate() != 0) {

                    if (dmsVM.isStockCheckEnable() && stockQty <= 0) {
                        showStockQuantityIssueDialog(item.getItemName(), stockQty, item.getInvoiceQty());
                    } else {
                        item.setInvoiceQty(item.getInvoiceQty() + 1);
                        itemFactor(item.getInvoiceQty(), item);

                        // The temporary discount applies only when the invoice quantity equals the
                        // ordered quantity exactly; for example, order 24 and invoice 25 clears
                        // it.
                        if (item.getInvoiceQty() != item.getOrderQty()) {
                            item.setTemporaryDiscount(0);

                        } else {
                            item.setTemporaryDiscount(item.getDiscount());
                        }

                        // Promotion lines report foc, and discounted lines report discount without
                        // rebinding. Other lines rebind this row and report update.
                        if (item.getPromId() > 0) {
                            listener.onClick(Action.foc, 0, item);
                        }
                        else {
                            if (item.getDiscount() > 0) {
                                listener.onClick(Action.discount, 0, item);
                            } else {
                                notifyItemChanged(getBindingAdapterPosition());
                                listener.onClick(Action.update, 0, item);
                            }
                        }
                    }

                } else {
                    Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
                }

            });

            binding.imgMinus.setOnClickListener(v -> {
                // Priced non-promotion lines obey the stock check. Priced promotion lines
                // decrement without it and report foc. Free lines only show a toast.
                if (item.getItemRate() != 0 && item.getPromId() == 0) {

                    if (dmsVM.isStockCheckEnable() && stockQty <= 0) {
                        showStockQuantityIssueDialog(item.getItemName(), stockQty, item.getInvoiceQty());
                    } else {

                        decrementItemQty(item);

                        notifyItemChanged(getBindingAdapterPosition());
                        listener.onClick(Action.update, 0, item);

                    }

                } else if (item.getItemRate() != 0 && item.getPromId() != 0) {

                    Log.e("PROMO11", "getPromId: " + item.getPromId());
                    decrementItemQty(item);
                    listener.onClick(Action.foc, 0, item);

                } else {
                    Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
                }
            });

            binding.tvQuantity.setOnClickListener(v -> {
                // Users whose designation id is 14 cannot open the quantity dialog.
                if (user.getDesignationId() != 14) {
                    if (dmsVM.isStockCheckEnable() && stockQty <= 0) {
                        showStockQuantityIssueDialog(item.getItemName(), stockQty, item.getInvoiceQty());
                    } else {
                        editQuantity(item, getBindingAdapterPosition(), stockQty);
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.van_seller_can_not_edit_delete_any_item));
                }
            });

            itemView.setOnClickListener(v -> {
                if (user.getDesignationId() != 14) {
                    // A free line shows a toast, but the tap is still forwarded to the listener.
                    if (item.getItemRate() == 0)
                        Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
                    listener.onClick(Action.itemView, getBindingAdapterPosition(), item);
                } else {
                    Utils.showToast(context, context.getString(R.string.van_seller_can_not_edit_delete_any_item));
                }
            });
        }

        /**
         * Does nothing at zero, so the invoice quantity never goes negative; the discount follows
         * the same equal-to-order rule as plus.
         */
        private void decrementItemQty(OrderList item) {
            Log.e("PROMO11", "getOrderQty: " + item.getOrderQty());
            if (item.getInvoiceQty() != 0) {
                item.setInvoiceQty(item.getInvoiceQty() - 1);
                itemFactor(item.getInvoiceQty(), item);
                if (item.getInvoiceQty() != item.getOrderQty()) {
                    item.setTemporaryDiscount(0);
                } else {
                    item.setTemporaryDiscount(item.getDiscount());
                }
            }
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
     * Position and line kept so a removal can be undone.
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
     * Receives the kind of change, the row position (often 0 when it is not needed) and the
     * affected line.
     */
    public interface OnItemClickListener {
        void onClick(Action action, int pos, OrderList item);
    }

    public enum Action {
        delete,
        itemView,
        update,
        foc,
        discount
    }

    /**
     * Returns the line at the position; an out-of-range index throws.
     */
    public OrderList getItem(int position) {
        return items.get(position);
    }
}
