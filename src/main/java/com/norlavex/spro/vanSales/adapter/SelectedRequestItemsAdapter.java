/*
 * Shows the picked order lines for editing. Each row shows code and name, amounts, a carton/piece
 * quantity, the summed discounts, a status colour and promo or free-offer text. Plus and minus
 * buttons change the quantity by one through itemFactor, a quantity tap opens an input dialog, and
 * a row tap opens a special-discount dialog. Every change mutates the shared OrderProduct objects
 * in place and is reported to the OnItemClickListener with an Action. The last removed row is
 * remembered so restoreItem can put it back, and isEditable gates most edits.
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

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowSelectedItemUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SelectedRequestItemsAdapter extends RecyclerView.Adapter<SelectedRequestItemsAdapter.Holder> {

    /**
     * Holds at most one entry, because onItemRemoved clears it before adding and restoreItem
     * clears it after re-inserting.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Resolved once, on the first onCreateViewHolder; a freeColor of 0 serves as the "not loaded
     * yet" marker.
     */
    private int freeColor, normalColor, focColor,colorPromo;
    /**
     * Captured from the parent in onCreateViewHolder, so the dialogs and toasts only work after at
     * least one holder has been created.
     */
    private Context context;
    private List<OrderProduct> items = new ArrayList<>();
    /**
     * When false, the plus, minus, quantity and FOC taps do nothing; the row tap that opens the
     * special discount does not check it.
     */
    private boolean isEditable;

    public SelectedRequestItemsAdapter(OnItemClickListener listener) {
        this.listener = listener;
        isEditable = true;
    }

    public void setIsEditable(boolean editable) {
        this.isEditable = editable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Keeps the caller's list by reference, so later removals and restores also change that list.
     */
    public void setItems(List<OrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the row and remembers only this removal for undo. The item is unpicked and reported
     * as delete with its old position. pos must be a valid index.
     */
    public void onItemRemoved(int pos) {
        deletedItems.clear();
        OrderProduct item = items.get(pos);
        deletedItems.add(new DeletedItem(pos, item));
        items.remove(pos);
        notifyItemRemoved(pos);
        item.setPicked(false);
        listener.onClick(Action.delete, pos, item);
    }

    /**
     * Formats cartons/pieces, e.g. 2 cartons and 3 pieces gives "2/3"; it returns "0" when there
     * is no order.
     */
    String getQuantity(OrderProduct item) {
        if (item.getOrder() != null)
            return item.getOrder().getCtn()+"/"+item.getOrder().getPcs();
        else
            return "0";
    }

    /**
     * Re-picks each remembered item and inserts it at its old position, clamped to the list size.
     * For example, pos 5 in a 3-item list appends at index 3. The whole list is then re-sorted, so
     * the final order depends on order ids, not on the saved positions.
     */
    public void restoreItem() {
        for (DeletedItem it : deletedItems) {
            it.item.setPicked(true);
            items.add(Math.min(it.pos, items.size()), it.item);
        }
        // Sorts by ascending order id via subtraction; every item needs a non-null order or the
        // comparator throws.
        Collections.sort(items, (o1, o2) -> Objects.requireNonNull(o1.getOrder())
                .getId() - o2.getOrder().getId());
        notifyDataSetChanged();
        deletedItems.clear();
        // Reports a general update with position 0 and no item.
        listener.onClick(Action.update, 0, null);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (freeColor == 0) {
            colorPromo = ContextCompat.getColor(context, R.color.productive);
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        RowSelectedItemUaeBinding binding = RowSelectedItemUaeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Assumes getOrder() is non-null, since the discount and status lines below call it
        // without checking.
        OrderProduct item = items.get(position);
        holder.binding.tvCodeName.setText(item.getProduct().getSkuCode() + " - " + item.getProduct()
                .getName());
        holder.binding.tvAmount.setText(Utils.getPriceFormat(item.getTotalPrice()));
        holder.binding.tvRatePcs.setText(Utils.getPriceFormat(item.getProduct().getPrice()));
        // Carton rate is piece price times item factor, e.g. 2.5 × 12 = 30.
        holder.binding.tvRateCtn.setText(Utils.getPriceFormat(item
                .getProduct().getPrice() * item.getProduct().getItemFactor()));
        holder.binding.tvItemFac.setText(String.valueOf(item.getProduct().getItemFactor()));
        // The shown discount is promo + special + default, e.g. 5 + 3 + 2 = 10.
        double dis = item.getOrder().getPromoDisc() + item.getOrder()
                .getSpecialDisc() + item.getOrder().getDefaultDisc();
        holder.binding.tvPds.setText(Utils.getPriceFormat(dis));

        // A zero order total marks a free line first, then an FOC product, else normal; a promo
        // line with a positive total is recoloured in the next block.
        if (item.getOrder().getTotalPrice() == 0)
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        else if (item.getProduct().isFoc())
            holder.binding.ivStatus.setBackgroundColor(focColor);
        else
            holder.binding.ivStatus.setBackgroundColor(normalColor);

        // Promo lines take precedence over FOC text and hide the FOC check icon.
        if(item.getProduct().getPromoId()> 0 && item.getOrder().getTotalPrice() > 0){
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setText("Special Promo");
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        }else if (item.getFocInfo() != null) {
            // Builds "maxBuy-freeQty,minBuy-discount%" followed by the free item name on a second
            // line.
            String foc = item.getFocInfo().getMaxBuyQtn() + "-"
                    + item.getFocInfo().getFreeItemQtn() + ","
                    + item.getFocInfo().getMinBuyQtn()
                    + "-" + item.getFocInfo().getDiscountPercent()
                    + "%\n" + item.getFocInfo().getFreeItemName();
            holder.binding.tvFocInfo.setText(foc);
            // The check icon hides once the offer is confirmed and shows while it is unconfirmed.
            if (item.isFocConfirm())
                holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            else if (!item.isFocConfirm() && item.getOrder() != null)
                holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvFocInfo.setText("");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }

        holder.binding.tvQuantity.setText(getQuantity(item));
        // Handlers are reattached on every bind because holders are recycled for other items.
        holder.onBind(item);
    }

    private void editQuantity(OrderProduct item, int pos) {
        Dialog quantityDialog = new Dialog(context);
        quantityDialog.setContentView(R.layout.dialog_quantity);
        quantityDialog.show();
        // Only the OK and Cancel buttons close this dialog.
        quantityDialog.setCancelable(false);

        EditText edt = quantityDialog.findViewById(R.id.edtQuantity);
        Button btn_ok = quantityDialog.findViewById(R.id.btnOk);
        Button btn_cancel = quantityDialog.findViewById(R.id.btnCancel);
        edt.setText(item.getOrder().getQuantity() + "");

        btn_cancel.setOnClickListener(view -> quantityDialog.dismiss());
        btn_ok.setOnClickListener(view -> {
            int quantity = Utils.parseInt(Utils.getText(edt));
            // Rejects zero and anything above the country's maximum order quantity.
            if (quantity == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
            } else if (quantity > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, "Can not add more than " + User.getInstance().appCountry.getOrderMaxQty() + " Qty !");
            } else {
                item.getOrder().setQuantity(quantity);
                // Total becomes quantity × piece price, e.g. 4 × 2.5 = 10. The promo discount and
                // FOC confirmation are reset, so the check icon shows again on rebind.
                item.getOrder().setTotalPrice(quantity * item.getProduct().getPrice());
                item.getOrder().setPromoDisc(0);
                item.setFocConfirm(false);
                itemFactor(quantity, item);
                quantityDialog.dismiss();
                notifyItemChanged(pos);
                listener.onClick(Action.update, pos, item);
            }
        });
    }

    /**
     * Takes the discount either as a percent or as an amount. Focusing one field clears the other,
     * so normally only one holds text. The percent cap comes from the user's line setting.
     */
    private void specialDiscount(OrderProduct item, int pos) {
        Dialog quantityDialog = new Dialog(context);
        quantityDialog.setContentView(R.layout.dialog_special_discount);
        quantityDialog.show();
        quantityDialog.setCancelable(false);

        EditText etAmount = quantityDialog.findViewById(R.id.edtAmount);
        EditText etDiscount = quantityDialog.findViewById(R.id.edtDiscount);
        double discountPercent = User.getInstance().getSpDiscPercentLine();
        etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            etDiscount.setText("");
        });
        etDiscount.setOnFocusChangeListener((v, hasFocus) -> {
            etAmount.setText("");
        });
        Button btn_ok = quantityDialog.findViewById(R.id.btnOk);
        Button btn_cancel = quantityDialog.findViewById(R.id.btnCancel);

        btn_cancel.setOnClickListener(view -> quantityDialog.dismiss());
        btn_ok.setOnClickListener(view -> {
            // Base is total minus default and promo discounts, e.g. 100 − (5 + 5) = 90.
            double amount = (item.getOrder()
                    .getTotalPrice() - (item.getOrder().getDefaultDisc() + item.getOrder().getPromoDisc()));
            // Percent path: 10% of 90 gives 9; rejected when the percent exceeds the cap.
            if (!Utils.getText(etDiscount).isEmpty() && Utils.getText(etDiscount).length() > 0) {
                double discountPer = Utils.parseDouble(Utils.getText(etDiscount));
                double discountAmount = (amount * discountPer * 0.01);
                if (discountPer > discountPercent) {
                    Utils.showToast(context, "Special discount % can not be greater than " + discountPercent + "%");
                } else {
                    item.getOrder().setSpecialDisc(discountAmount);
                    item.setSpecialPicked(true);
                    notifyItemChanged(pos);
                    quantityDialog.dismiss();
                    // Reports the update without an item.
                    listener.onClick(Action.update, pos, null);
                }
            }
            // Amount path: the cap is cap% of the base, e.g. 15% of 90 = 13.5, so 20 is rejected.
            if (!Utils.getText(etAmount).isEmpty()) {
                double discount = Utils.parseDouble(Utils.getText(etAmount));
                double spAmount = (discountPercent * amount * 0.01);
                Utils.log("am: " + discount + ": " + spAmount + ":" + amount);
                if (discount > spAmount) {
                    Utils.showToast(context, "Special discount amount can not be greater than " + spAmount);
                } else {
                    item.getOrder().setSpecialDisc(discount);
                    item.setSpecialPicked(true);
                    notifyItemChanged(pos);
                    quantityDialog.dismiss();
                    listener.onClick(Action.update, pos, null);
                }
            }
        });
    }

    /**
     * Splits a quantity into cartons and pieces, e.g. 27 with factor 12 gives 2 ctn and 3 pcs.
     * Total becomes qan × price, and the promo discount and FOC confirmation are reset. Nothing
     * happens without a product, an order or a positive factor, which also avoids dividing by
     * zero.
     */
    public void itemFactor(int qan, OrderProduct item) {
        if (item.getProduct() != null && item.getProduct().getItemFactor() > 0
                && item.getOrder() != null) {
            int ctn = qan / item.getProduct().getItemFactor();
            int pcs = qan % item.getProduct().getItemFactor();
            item.getOrder().setCtn(ctn);
            item.getOrder().setPcs(pcs);
            item.getOrder().setQuantity(qan);
            item.getOrder().setTotalPrice(qan * item.getProduct().getPrice());
            item.getOrder().setPromoDisc(0);
            item.setFocConfirm(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface OnItemClickListener {
        void onClick(Action action, int pos, OrderProduct vo);
    }

    public enum Action {delete, itemView, update, foc}

    /**
     * Remembers a removed item with the position it had, for restoreItem.
     */
    static class DeletedItem {
        public int pos;
        public OrderProduct item;

        public DeletedItem(int pos, OrderProduct item) {
            this.pos = pos;
            this.item = item;
        }
    }

    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        RowSelectedItemUaeBinding binding;
        GestureDetector mGesture;

        public Holder(RowSelectedItemUaeBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        public void onBind(OrderProduct item) {

            binding.imgAdd.setOnClickListener(view -> {
                if (isEditable) {
                    // Only paid lines can be increased; free lines (total 0) are left unchanged.
                    if (item.getOrder().getTotalPrice() > 0) {
                        int qua = item.getOrder().getQuantity() + 1;
                        if (qua > User.getInstance().appCountry.getOrderMaxQty()) {
                            Utils.showToast(context, "Can not add more than " + User.getInstance().appCountry.getOrderMaxQty() + " Qty !");
                        } else {
                            itemFactor(qua, item);
                            // The row is redrawn at its current position, but the listener always
                            // gets position 0.
                            notifyItemChanged(getBindingAdapterPosition());
                            listener.onClick(Action.update, 0, item);
                        }
                    }
                }
            });
            binding.imgMinus.setOnClickListener(view -> {
                if (isEditable) {
                    // The minus button works only when isReducible allows it, which keeps the
                    // quantity at 1 or more.
                    if (isReducible(item)) {
                        int qua = item.getOrder().getQuantity() - 1;
                        itemFactor(qua, item);
                        notifyItemChanged(getBindingAdapterPosition());
                        listener.onClick(Action.update, 0, item);
                    }
                }
            });
            itemView.setOnClickListener(view -> {
                if (isEditable) {
                    if (item.getOrder().getTotalPrice() == 0) {
                        Utils.showToast(context, "You can not edit/delete this free item");
                        return;
                    }
                    if(isEditable && item.getProduct().getPromoId() > 0){
                        Bundle bundle = new Bundle();
                        bundle.putInt("promoId", item.getProduct().getPromoId());
                        bundle.putInt("tag",item.getOrder().getTagId());
                        Navigation.findNavController(itemView).navigate(R.id.navToPromotion,bundle);
                    }
                    else if(isEditable && item.getProduct().isFoc())
                        listener.onClick(Action.itemView, getAdapterPosition(), item);
                }

            });
            // Only paid lines open the quantity dialog.
            binding.tvQuantity.setOnClickListener(view -> {

                if (isEditable && item.getOrder().getTotalPrice() > 0)
                    editQuantity(item, getAdapterPosition());

            });

            binding.ivCheckFoc.setOnClickListener(view -> {
                if (isEditable)
                    listener.onClick(Action.foc, getAdapterPosition(), item);
            });

            binding.getRoot().setOnClickListener(view -> {
                specialDiscount(item, getAdapterPosition());
            });
        }

        /**
         * Blocks reduction with a toast when any row is a free line tagged to this order's id, or
         * when any row at all carries a promo discount. Otherwise it requires a paid line with
         * quantity above 1.
         */
        boolean isReducible(OrderProduct order) {
            for (OrderProduct e : items) {
                if ((e.getOrder().getTagId() == order.getOrder().getId() &&
                        e.getOrder().getTotalPrice() == 0) || e.getOrder().getPromoDisc() > 0) {
                    Utils.showToast(context, "You can not reduce quantity for this item.");
                    return false;
                }
            }
            return order.getOrder().getTotalPrice() > 0 && order.getOrder().getQuantity() > 1;
        }

        /**
         * Gesture callbacks consume nothing except flings, which return true.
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
            return true;
        }
    }
}
