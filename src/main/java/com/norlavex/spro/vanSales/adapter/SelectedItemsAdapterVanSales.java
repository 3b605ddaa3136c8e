/*
 * A RecyclerView adapter that lists the product lines selected for a van-sales order and lets the
 * user change them. Each row shows code and name, rates, net amount, VAT, excise, the summed
 * discounts and a carton/piece quantity. The row's colour and label show whether the line is free,
 * FOC, promotional or discounted. The add, minus and quantity controls recompute a line through
 * itemFactor and report back to the OnItemClickListener. Removing a paid line also removes its
 * linked lines and remembers them so restoreItem can put them back. The isActive flag gates every
 * change.
 */
package com.norlavex.spro.vanSales.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowSelectedItemUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Owns the list given to setItems, mutating it on removal, restore and quantity edits, and reports
 * every change to the listener supplied at construction.
 */
public class SelectedItemsAdapterVanSales extends RecyclerView.Adapter<SelectedItemsAdapterVanSales.Holder> {

    private final OnItemClickListener listener;
    private final OrderVanSalesViewModel orderVm;
    /**
     * Rows taken out by the latest onItemRemoved call; cleared at the start of each removal and
     * after a restore, so only one removal can be undone.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    private List<OrderProduct> items = new ArrayList<>();
    private Context context;
    /**
     * Resolved once from resources in onCreateViewHolder; a freeColor of zero means they are not
     * loaded yet.
     */
    private int freeColor, focColor, normalColor;
    /**
     * Starts true; when false, removal, restore and every row click handler do nothing.
     */
    private boolean isActive;

    public SelectedItemsAdapterVanSales(Context context, OnItemClickListener listener, OrderVanSalesViewModel orderVm) {
        this.listener = listener;
        this.orderVm = orderVm;
        isActive = true;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Keeps the caller's list object itself, so later removals and inserts change that same list.
     */
    public void setItems(List<OrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos, then, if that line has a positive total price, also removes every
     * line tagged with its non-zero tagId and every line tagged -1. A paid removal fires delete
     * and then update; a free line fires only update.
     */
    public void onItemRemoved(int pos) {
        if (!isActive) {
            return;
        }
        deletedItems.clear();
        OrderProduct del = items.get(pos);
        deletedItems.add(new DeletedItem(pos, del));
        items.remove(pos);
        notifyItemRemoved(pos);
        //remove all child items linked to the removed item
        double totalPrice = del.getOrder().getTotalPrice();
        int tagId = del.getOrder().getTagId();
        // If the removed line's tagId is 0, the tag test below never matches, so only lines tagged
        // -1 go with it.
        if (totalPrice > 0) {
            // Walks backwards so removing index i does not shift the indices still to be visited.
            for (int i = items.size() - 1; i >= 0; i--) {
                Order order = items.get(i).getOrder();
                if (order != null) {
                    if ((order.getTagId() != 0 && order.getTagId() == tagId) || order.getTagId() == -1) {
                        // Linked lines are recorded with the parent's position pos, not their own
                        // index; restoreItem's sort puts them back in order.
                        deletedItems.add(new DeletedItem(pos, items.get(i)));
                        items.remove(i);
                        notifyItemRemoved(i);
                    }
                }
            }
            listener.onClick(Action.delete, pos, del);
        }
        listener.onClick(Action.update, pos, del);
    }

    /**
     * Puts back every line from the last removal. Positions past the end are clamped: with 3 rows
     * left, a line recorded at 5 is inserted at 3.
     */
    public void restoreItem() {
        if (!isActive) {
            return;
        }
        for (DeletedItem deletedItem : deletedItems) {
            items.add(Math.min(deletedItem.pos, items.size()), deletedItem.item);
        }
        // Sorting by order id sets the final order, whatever the insert positions were.
        Collections.sort(items, (o1, o2) -> o1.getOrder().getId() - o2.getOrder().getId());
        // Many positions may have moved, so the whole list is redrawn instead of single inserts.
        notifyDataSetChanged();
        deletedItems.clear();
        // Position 0 with a null item signals a change to the whole list, not to one row.
        listener.onClick(Action.update, 0, null);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the dialog and toasts in editQuantity and the holders; these handlers run
        // only on rows created here.
        context = parent.getContext();
        // Colours are looked up only on the first view created; later holders reuse them.
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        RowSelectedItemUaeBinding binding = RowSelectedItemUaeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderProduct item = items.get(position);
        holder.binding.tvCodeName.setText(item.getProduct().getSkuCode() + " - " + item.getProduct().getName());
        holder.binding.tvAmount.setText(getNetAmount(item));
        // Carton rate is the piece price times the item factor; price 2.5 with factor 12 shows 30.
        holder.binding.tvRateCtn.setText(Utils.getPriceFormat((item.getProduct().getPrice() * item.getProduct().getItemFactor())));
        holder.binding.tvRatePcs.setText(Utils.getPriceFormat(item.getProduct().getPrice()));
        holder.binding.tvVat.setText(Utils.getPriceFormat(getVatAmount(item)));
        // Excise is price × quantity × gstPercent / 100; 2.5 × 24 × 10 / 100 gives 6.
        holder.binding.tvExcise.setText(Utils.getPriceFormat((item.getProduct().getPrice() * item.getOrder().getQuantity() * item.getProduct().getGstPercent() / 100)));
        holder.binding.tvFocInfo.setText("");
        double allDisc = item.getProduct().getDefaultDiscountPercent();
        holder.binding.tvPds.setText(getAllDiscount(item));
        holder.binding.tvItemFac.setVisibility(View.GONE);
        holder.binding.tvExpDate.setVisibility(View.GONE);
        holder.binding.ivCheckFoc.setVisibility(View.GONE);
        int bgColor = normalColor;
        String dis = "";
        int checkFoc = View.GONE;
        // The first matching case wins: a zero total means a free line, even when the product is
        // FOC or promotional. checkFoc is VISIBLE only for an unconfirmed FOC offer; INVISIBLE
        // keeps the check's space without showing it.
        if (item.getOrder().getTotalPrice() == 0) {
            bgColor = freeColor;
            dis = "Free";
            checkFoc = View.INVISIBLE;
        } else if (item.getProduct().isFoc()) {
            bgColor = focColor;
            checkFoc = View.INVISIBLE;
        } else if (item.getProduct().getPromoId() > 0 && item.getOrder().getTotalPrice() > 0) {
            bgColor = freeColor;
            dis = item.getProduct().getDefaultDiscountPercent() == 0 ? "Special Promo" : item.getProduct().getDefaultDiscountPercent() + " %";
        } else if (item.getFocInfo() != null) {
            // Builds "maxBuy-freeQty,minBuy-discount%" plus the free item's name on a second line;
            // maxBuy 10, free 1, minBuy 5, discount 2.0 gives "10-1,5-2.0%".
            dis = item.getFocInfo().getMaxBuyQtn()
                    + "-" + item.getFocInfo().getFreeItemQtn() + "," +
                    item.getFocInfo().getMinBuyQtn() + "-" +
                    item.getFocInfo().getDiscountPercent() + "%";
            dis = dis + "\n" + item.getFocInfo().getFreeItemName();
            if (!item.isFocConfirm()) {
                checkFoc = View.VISIBLE;
            } else {
                checkFoc = View.INVISIBLE;
            }
        } else if (allDisc > 0) {
            dis = item.getProduct().getDefaultDiscountPercent() + " %";
            checkFoc = View.INVISIBLE;
        } else {
            bgColor = normalColor;
            checkFoc = View.INVISIBLE;
        }
        holder.binding.ivStatus.setBackgroundColor(bgColor);
        holder.binding.tvFocInfo.setText(dis);
        holder.binding.ivCheckFoc.setVisibility(checkFoc);
        holder.binding.tvQuantity.setText(getQuantity(item));

        //send item to view holder
        holder.onBind(item);
    }

    /**
     * Gross is price × quantity, zeroed for a free line with no display value. Tax at gstPercent
     * is added, the default, special and promo discounts are subtracted, and vatPercent of the
     * result is returned. Price 10 × 6 = 60, plus 5% tax 3, minus discounts 6, gives 57; at 5% VAT
     * the result is 2.85.
     */
    private double getVatAmount(OrderProduct op) {
        double netAmount = op.getProduct().getPrice() * op.getOrder().getQuantity();
        if (op.getTotalPrice() == 0 && op.getOrder().getFreeItemDiscountValueShow() == 0) {
            netAmount = 0;
        }
        double totalTax = (netAmount * op.getProduct().getGstPercent() * 0.01);
        Order order = op.getOrder();
        double discount = 0.0;
        if (order != null) {
            discount = order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc();
        }
        netAmount = netAmount - discount + totalTax;
        return netAmount * op.getProduct().getVatPercent() * 0.01;
    }

    /**
     * Returns "cartons/pieces" by dividing the quantity by the item factor; 27 with factor 12
     * gives "2/3". A line without an order shows "0".
     */
    String getQuantity(OrderProduct product) {
        if (product.getOrder() != null) {

            return String.valueOf(product.getOrder().getQuantity() / product.getProduct().getItemFactor())
                    + "/"
                    + String.valueOf(product.getOrder().getQuantity() % product.getProduct().getItemFactor());
        }
        return "0";
    }

    private String getDefaultDiscount(OrderProduct product) {
        if (product.getOrder().getDefaultDisc() > 0) {
            return Utils.getPriceFormat(product.getOrder().getDefaultDisc());
        } else return "";
    }

    /**
     * Adds the default, special and promo discounts; with no order it formats zero.
     */
    private String getAllDiscount(OrderProduct product) {
        double allDiscTotal = 0;
        Order order = product.getOrder();
        if (order != null) {
            allDiscTotal += order.getDefaultDisc();
            allDiscTotal += order.getSpecialDisc();
            allDiscTotal += order.getPromoDisc();
        }
        return Utils.getPriceFormat(allDiscTotal);
    }

    /**
     * Opens a quantity dialog filled with the line's current cartons and pieces. OK turns them
     * into cartons × itemFactor + pieces (2 cartons, 3 pieces, factor 12 gives 27), checks the
     * total, applies it through itemFactor and reports update at pos.
     */
    private void editQuantity(OrderProduct item, int pos) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        // Not cancelable, so only the Cancel or a valid OK closes the dialog.
        dialog.setCancelable(false);

        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        if (item.getOrder() == null) {
            edtCtnQty.setText("0");
            edtPcsQty.setText("0");
        } else {
            edtCtnQty.setText("" + item.getOrder().getCtn());
            edtPcsQty.setText("" + item.getOrder().getPcs());
        }

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnOk.setOnClickListener(view -> {
            int ctnQty = Utils.parseInt(Utils.getText(edtCtnQty));
            int pcsQty = Utils.parseInt(Utils.getText(edtPcsQty));

            int quantity = (ctnQty * item.getProduct().getItemFactor()) + pcsQty;

            // A zero total or one above the product's stock shows a toast and leaves the dialog
            // open for correction.
            if (quantity == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
            } else if (quantity > item.getProduct().getStockQty()) {
                Utils.showToast(context, "Can not add more than " + item.getProduct().getStockQty() + " Qty !");
            } else {
                itemFactor(quantity, item);
                dialog.dismiss();
                listener.onClick(Action.update, pos, item);
            }
        });
    }

    /**
     * Shows price × quantity, or zero when the line is free and has no display value; discounts
     * and taxes are not applied here.
     */
    private String getNetAmount(OrderProduct op) {
        double netAmount = op.getProduct().getPrice() * op.getOrder().getQuantity();
        if (op.getOrder().getTotalPrice() == 0 && op.getOrder().getFreeItemDiscountValueShow() == 0)
            netAmount = 0;
        return Utils.getPriceFormat(netAmount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * delete is sent after a paid line is removed, itemView when a FOC row is tapped, and update
     * after any quantity or list change.
     */
    public enum Action {
        delete, itemView, update
    }

    public interface OnItemClickListener {
        void onClick(Action action, int pos, OrderProduct item);
    }

    /**
     * Does nothing without a product, without an order, or when the item factor is not positive,
     * which avoids dividing by zero. Otherwise it splits quantity into cartons and pieces, sets
     * the quantity and total price (quantity × price), and sets the default discount to that
     * percent of item.getTotalPrice(). A value of 54 at 5% gives 2.7.
     */
    public void itemFactor(int quantity, OrderProduct item) {
        if (item.getProduct() != null && item.getProduct().getItemFactor() > 0) {
            if (item.getOrder() != null) {
                int ctn = quantity / item.getProduct().getItemFactor();
                int pcs = quantity % item.getProduct().getItemFactor();
                item.getOrder().setCtn(ctn);
                item.getOrder().setPcs(pcs);
                item.getOrder().setQuantity(quantity);
                item.getOrder().setTotalPrice(quantity * item.getProduct().getPrice());

                double netAmount = item.getTotalPrice();

                double disc = netAmount * item.getProduct().getDefaultDiscountPercent() / 100;
                item.getOrder().setDefaultDisc(disc);
                // Any quantity change clears the promo discount and the FOC confirmation, so the
                // FOC check shows again for lines that carry an offer.
                item.getOrder().setPromoDisc(0);
                item.setFocConfirm(false);
            }
        }
    }

    /**
     * A removed line and the position it is to be reinserted at by restoreItem.
     */
    static class DeletedItem {
        public int pos;
        public OrderProduct item;

        public DeletedItem(int pos, OrderProduct item) {
            this.pos = pos;
            this.item = item;
        }
    }

    /**
     * Holds the row's view binding. Its gesture callbacks consume nothing: each returns false or
     * does nothing.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        RowSelectedItemUaeBinding binding;
        GestureDetector mGesture;

        public Holder(@NonNull RowSelectedItemUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        /**
         * Re-wires every listener on each bind so the lambdas act on the line now shown in this
         * holder, not one bound earlier.
         */
        public void onBind(OrderProduct op) {

            // A promotion with no default discount opens the promotion screen with its promoId and
            // tag. A discounted promotion or any paid line goes up by one, capped at the product's
            // stock. A free line that is not a discounted promotion does nothing.
            binding.imgAdd.setOnClickListener(view -> {
                if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", op.getProduct().getPromoId());
                    bundle.putInt("tag", op.getOrder().getTagId());
                    Navigation.findNavController(itemView)
                            .navigate(R.id.navToPromotion, bundle);
                } else if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() > 0 && isActive) {
                    int quantity = op.getOrder().getQuantity() + 1;
                    if (quantity > op.getProduct().getStockQty()) {
                        Utils.showToast(context, "Can not add more than " + op.getProduct().getStockQty() + " Qty !");
                    } else {
                        itemFactor(quantity, op);
                        // Redraws only this row, then reports update with position 0 so the
                        // listener can recompute totals.
                        notifyItemChanged(getAbsoluteAdapterPosition());
                        listener.onClick(Action.update, 0, op);
                    }
                } else if (op.getOrder().getTotalPrice() > 0 && isActive) {
                    int quantity = op.getOrder().getQuantity() + 1;
                    if (quantity > op.getProduct().getStockQty()) {
                        Utils.showToast(context, "Can not add more than " + op.getProduct().getStockQty() + " Qty !");
                    } else {
                        itemFactor(quantity, op);
                        notifyItemChanged(getAbsoluteAdapterPosition());
                        listener.onClick(Action.update, 0, op);
                    }
                }
            });
            // Mirrors the add button. A discounted promotion decrements directly; other lines
            // decrement only when isReducible allows it. Both save through orderVm.updateOrder
            // before redrawing.
            binding.imgMinus.setOnClickListener(view -> {

                if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", op.getProduct().getPromoId());
                    bundle.putInt("tag", op.getOrder().getTagId());
                    Navigation.findNavController(itemView)
                            .navigate(R.id.navToPromotion, bundle);
                } else if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() > 0 && isActive) {
                    if (op.getOrder().getQuantity() <= 1) {
                        return;
                    }
                    int quantity = op.getOrder().getQuantity() - 1;
                    itemFactor(quantity, op);
                    orderVm.updateOrder(op);
                    notifyItemChanged(getAbsoluteAdapterPosition());
                    listener.onClick(Action.update, 0, op);
                } else if (isReducible(op)) {
                    int quantity = op.getOrder().getQuantity() - 1;
                    itemFactor(quantity, op);
                    orderVm.updateOrder(op);
                    notifyItemChanged(getAbsoluteAdapterPosition());
                    listener.onClick(Action.update, 0, op);
                }
            });
            // Tapping a free line only shows a toast. A promotion with no discount opens the
            // promotion screen, and a FOC line is handed to the listener as itemView.
            itemView.setOnClickListener(view -> {

                if (op.getOrder().getTotalPrice() == 0 && isActive) {
                    Utils.showToast(context, "You can not edit/delete this free item");
                } else if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", op.getProduct().getPromoId());
                    bundle.putInt("tag", op.getOrder().getTagId());
                    Navigation.findNavController(itemView)
                            .navigate(R.id.navToPromotion, bundle);
                } else if (op.getProduct().isFoc() && isActive) {
                    listener.onClick(Action.itemView, getAbsoluteAdapterPosition(), op);
                }
            });
            // Free lines and undiscounted promotions are handled as on a row tap; any other paid
            // line opens the quantity dialog.
            binding.tvQuantity.setOnClickListener(view -> {
                if (op.getOrder().getTotalPrice() == 0 && isActive) {
                    Utils.showToast(context, "You can not edit/delete this free item");
                } else if (op.getProduct().getPromoId() > 0 && op.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", op.getProduct().getPromoId());
                    bundle.putInt("tag", op.getOrder().getTagId());
                    Navigation.findNavController(itemView)
                            .navigate(R.id.navToPromotion, bundle);
                } else if (op.getOrder().getTotalPrice() > 0 && isActive) {
                    editQuantity(op, getAbsoluteAdapterPosition());
                }

            });

        }

        /**
         * False when inactive. False for a FOC product when any listed line is tagged with this
         * product's id and has a zero total. Otherwise a line must be paid and have quantity above
         * 1, so the minus button never takes it to zero; a quantity of 1 returns false.
         */
        boolean isReducible(OrderProduct op) {
            boolean b = true;
            if (!isActive) {
                b = false;
            } else if (op.getProduct().isFoc()) {
                // a FOC item with a linked free item cannot be reduced
                for (OrderProduct p : items) {
                    if (p.getOrder() != null && p.getOrder().getTagId() == op.getProduct().getId()) {
                        if (p.getOrder().getTotalPrice() == 0) {
                            b = false;
                            break;
                        }
                    }
                }
            }
            if (b) {
                b = op.getOrder().getTotalPrice() > 0 && op.getOrder().getQuantity() > 1;
            }
            return b;
        }

        /**
         * Returning false from onDown means the detector claims none of the later gestures.
         */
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
}
