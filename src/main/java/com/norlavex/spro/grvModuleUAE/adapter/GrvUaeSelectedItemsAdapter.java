/*
 * Backs the editable list of products chosen for a goods return, showing each row's amount,
 * excise, VAT, discount, factor, expiry and carton/piece quantity. Quantities change through plus
 * and minus buttons or a quantity dialog. Every change goes through validationCheck and
 * itemFactor, which rewrite the row's GRV order, after which the row is redrawn and the listener
 * receives an update action. A swipe handler calls onItemRemoved, which also drops free rows
 * tagged to a removed paid order and keeps them in deletedItems so restoreItem can bring them
 * back.
 */
package com.norlavex.spro.grvModuleUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowSelectedItemUaeBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;

import java.util.ArrayList;
import java.util.List;

public class GrvUaeSelectedItemsAdapter extends RecyclerView.Adapter<GrvUaeSelectedItemsAdapter.Holder> {
    /**
     * Holds only the rows of the latest removal; onItemRemoved clears it first and restoreItem
     * empties it after reinserting.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    private final OnItemClickListener listener;
    private boolean isEditable;
    private Context context;
    private int freeColor, focColor, normalColor;
    private List<GrvOrderProduct> items = new ArrayList<>();

    public GrvUaeSelectedItemsAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.isEditable = true;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setItems(List<GrvOrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the swiped row and reports it to the listener as a delete with its original
     * position. A paid row (total above 0 and order id above 0) also takes along every row whose
     * tag id equals its order id. The scan runs from the end so that removing an entry does not
     * shift indices still to be checked. Tagged rows are recorded with the swiped row's position,
     * not their own.
     */
    public void onItemRemoved(int pos) {
        deletedItems.clear();

        GrvOrderProduct baseItem = items.get(pos);
        deletedItems.add(new DeletedItem(pos, items.get(pos)));

        items.remove(pos);
        notifyItemRemoved(pos);

        double totalPrice = baseItem.getGrvOrder().getTotalPrice();
        int orderTagId = baseItem.getGrvOrder().getId();

        // Also remove the items tagged to the removed paid order
        if (totalPrice > 0 && orderTagId > 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getGrvOrder().getTagId() == orderTagId) {
                    deletedItems.add(new DeletedItem(pos, items.get(i)));
                    items.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }

        listener.onClick(Action.delete, pos, baseItem);
    }

    /**
     * Puts back the recorded rows in the order they were removed, clamping each index to the
     * current size so add stays in bounds; a row recorded at 5 in a list now holding 3 goes to
     * index 3. The listener then gets an update with position 0 and no item.
     */
    public void restoreItem() {
        for (DeletedItem item : deletedItems) {
            int insertPos = Math.min(item.pos, items.size());
            items.add(insertPos, item.item);
            notifyItemInserted(insertPos);
        }
        deletedItems.clear();
        listener.onClick(Action.update, 0, null);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Colours are looked up only on the first holder creation, while the field still holds its
        // default 0.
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
        GrvOrderProduct item = items.get(position);

        holder.binding.tvCodeName.setText(item.getProduct().getSkuCode() + " - " + item.getProduct().getName());
        // getNetAmount also stores price times quantity as a paid row's total price (a free row
        // keeps its 0), so it must run before that total is read below for VAT and the status
        // colour.
        holder.binding.tvAmount.setText(getNetAmount(item));

        holder.binding.tvRateCtn.setVisibility(View.GONE);
        holder.binding.tvRatePcs.setText(Utils.getPriceFormatNoUCode(item.getProduct().getGrvPrice()));
        double dblNetTotal = item.getGrvOrder().getTotalPrice();
        // For example, a total of 100, an excise percent of 5, a quantity of 10 with discount
        // ratio 0.5 and VAT of 5 percent give excise 5, discount 5, a vatable amount of 100 + 5 -
        // 5 = 100 and VAT 5.
        double dblDiscount = item.getGrvOrder().getQuantity() * item.getItemOrderHistory().getDiscountRatio();

        double vatPercentage = item.getProduct().getVatPercent();
        double excise = item.getProduct().getGstPercent() * dblNetTotal * 0.01;

        double vatableAmount = dblNetTotal + excise - dblDiscount;
        double vat = vatableAmount * vatPercentage / 100;
        Log.e("VAT_ISSUE", "vatPercent: " + vatPercentage);
        holder.binding.tvExcise.setText(Utils.getPriceFormat(excise));
        holder.binding.tvVat.setText(Utils.getPriceFormat(vat));

        holder.binding.tvPds.setText(getDiscountAmount(item));
        holder.binding.tvItemFac.setText("Factor " + item.getProduct().getItemFactor());
        holder.binding.tvExpDate.setText("Exp " + item.getGrvOrder().getExpDate());

        holder.binding.ivCheckFoc.setVisibility(View.GONE);
        holder.binding.tvFocInfo.setVisibility(View.GONE);

        // A zero total marks a free row, and it is checked before the FOC flag, so a free FOC
        // product still gets the free colour.
        if (item.getGrvOrder().getTotalPrice() == 0)
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        else if (item.getProduct().isFoc())
            holder.binding.ivStatus.setBackgroundColor(focColor);
        else
            holder.binding.ivStatus.setBackgroundColor(normalColor);

        holder.binding.tvQuantity.setText(getQuantity(item));
        holder.onBind(item);
    }

    String getQuantity(GrvOrderProduct item) {
        if (item.getGrvOrder() != null)
            return item.getGrvOrder().getCtn() + "/" + item.getGrvOrder().getPcs();
        else
            return "0";
    }

    /**
     * Returns the sum of the promo, special and default discounts only when all three are
     * positive; if any of them is 0 the result is "0".
     */
    String getPds(GrvOrderProduct item) {
        if (item.getGrvOrder().getPromoDisc() > 0 && item.getGrvOrder().getSpecialDisc() > 0 && item.getGrvOrder().getDefaultDisc() > 0)
            return Utils.getPriceFormat(item.getGrvOrder().getPromoDisc() + item.getGrvOrder().getSpecialDisc() + item.getGrvOrder().getDefaultDisc());
        else
            return "0";
    }

    private void editQuantity(GrvOrderProduct item, int pos) {
        Dialog dlg = new Dialog(context);
        dlg.setContentView(R.layout.dialog_quantity_fractor);

        dlg.show();
        dlg.setCancelable(false);

        EditText edtCtnQty = dlg.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dlg.findViewById(R.id.edtPcsQty);

        Button btnOk = dlg.findViewById(R.id.btnOk);
        Button btnCancel = dlg.findViewById(R.id.btnCancel);

        edtCtnQty.setText                  ("" + item.getGrvOrder().getCtn());
        edtPcsQty.setText                  ("" + item.getGrvOrder().getPcs());
        btnCancel.setOnClickListener(view -> dlg.dismiss());

        btnOk.setOnClickListener(view -> {
            int nCtn = Utils.getText(edtCtnQty).isEmpty() ? 0 : Integer.valueOf(Utils.getText(edtCtnQty));
            int nLp = Utils.getText(edtPcsQty).isEmpty() ? 0 : Integer.valueOf(Utils.getText(edtPcsQty));

            // Converts the input to pieces with the item factor; 2 cartons and 3 pieces with a
            // factor of 12 give 27. A total of 0 or anything above 999 is rejected with a toast.
            Integer quantity = nCtn * item.getProduct().getItemFactor() + nLp;

            if (quantity == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
            } else if (quantity>999) {
                Utils.showToast(context, "Can not add more than 999 Qty !");
            } else {

                validationCheck(quantity, item);
            }
            // The dialog closes and the listener receives an update for this position whether or
            // not the quantity was accepted.
            dlg.dismiss();
            listener.onClick(Action.update, pos, item);
        });
    }

    /**
     * Returns the formatted gross, GRV price times quantity, after writing it into the order's
     * total price; a free row (total 0) keeps its total and shows 0.
     */
    private String getNetAmount(GrvOrderProduct item) {
        double dblGross = item.getProduct().getGrvPrice() * item.getGrvOrder().getQuantity();

        if (item.getGrvOrder().getTotalPrice() != 0)
            item.getGrvOrder().setTotalPrice(dblGross);
        return Utils.getPriceFormat(item.getGrvOrder().getTotalPrice() == 0 ? 0 : dblGross);
    }

    private String getDiscountAmount(GrvOrderProduct item) {
        double dblDiscount = item.getGrvOrder().getQuantity()*item.getItemOrderHistory().getDiscountRatio();

        return Utils.getPriceFormat(dblDiscount);
    }

    private Double getNetAmountDouble(GrvOrderProduct item) {
        double dblGross = item.getProduct().getGrvPrice() * item.getGrvOrder().getQuantity();
        if (item.getGrvOrder().getTotalPrice() != 0)
            item.getGrvOrder().setTotalPrice(dblGross);
        return item.getGrvOrder().getTotalPrice() == 0 ? 0 : dblGross;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A VAT-reference row whose history has a nonzero ordered quantity cannot go above that
     * quantity; trying only shows a toast and leaves the order unchanged. Every other case applies
     * the quantity through itemFactor.
     */
    public void validationCheck(Integer qty, GrvOrderProduct item) {

        if (item.getItemOrderHistory().getOrderQty()!=0){

            if (qty>item.getItemOrderHistory().getOrderQty()&&item.getGrvOrder().isVatReference()){
                Utils.showToast(context, "You Can`t More than "+item.getItemOrderHistory().getOrderQty()+" Pcs");
            }else {
                if (!item.getGrvOrder().isVatReference()){
                    itemFactor(qty,item);
                }else {
                    itemFactor(qty,item);
                }
            }
        }else {
            itemFactor(qty,item);
        }
    }
    /**
     * Splits a piece count into cartons and loose pieces using the item factor, then sets the
     * total to quantity times GRV price. With a factor of 12, 30 gives 2 cartons and 6 pieces,
     * while 5 gives 0 cartons and 5 pieces.
     */
    public void itemFactor(Integer qty, GrvOrderProduct item){
        if (qty >= item.getProduct().getItemFactor()) {
            Integer ctn = qty / item.getProduct().getItemFactor();
            item.getGrvOrder().setCtn(ctn);
            Integer pcs = qty % item.getProduct().getItemFactor();
            item.getGrvOrder().setPcs(pcs);
        } else {
            item.getGrvOrder().setCtn(0);
            item.getGrvOrder().setPcs(qty);
        }
        item.getGrvOrder().setQuantity(qty);
        item.getGrvOrder().setTotalPrice(qty * item.getProduct().getGrvPrice());
    }

    public enum Action {
        delete,
        itemView, // click
        update,
    }

    public interface OnItemClickListener {
        void onClick(Action action, int pos, GrvOrderProduct item);
    }

    /**
     * Pairs a removed row with the index restoreItem puts it back at.
     */
    static class DeletedItem {
        public  GrvOrderProduct item;
        public int pos;

        public DeletedItem(int pos, GrvOrderProduct item) {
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

        /**
         * Listeners are attached again on every bind so they act on the product the holder
         * currently shows.
         */
        public void onBind(GrvOrderProduct item) {


            // Plus works only on editable paid rows; the new quantity goes through the same
            // validation as the dialog, and then the row is redrawn so its amount and VAT are
            // recomputed.
            binding.imgAdd.setOnClickListener(view -> {
                if (isEditable && item.getGrvOrder().getTotalPrice() > 0) {

                   int itemQty = item.getGrvOrder().getQuantity() + 1;
                    validationCheck(itemQty,item);
                    notifyItemChanged(getAdapterPosition());
                    listener.onClick(Action.update, 0, item);
                }

            });

            binding.imgMinus.setOnClickListener(view -> {
                // Minus is guarded by isReducible, which keeps the quantity at 1 or more.
                if (isEditable && isReducible(item)) {

                    int itemQty = item.getGrvOrder().getQuantity() - 1;
                    validationCheck(itemQty,item);
                    notifyItemChanged(getAdapterPosition());
                    listener.onClick(Action.update, 0, item);
                }
            });

            binding.tvQuantity.setOnClickListener(view -> {
                if (isEditable && item.getGrvOrder().getTotalPrice() > 0)
                    editQuantity(item, getAdapterPosition());
            });

            // A free row (total 0) only shows a toast. Otherwise a product with a promo id shows a
            // toast, and an editable FOC product is passed to the listener as an itemView action.
            itemView.setOnClickListener((View.OnClickListener) view -> {
                if (isEditable && item.getGrvOrder().getTotalPrice() == 0) {
                    Utils.showToast(context, "You can not edit/delete this free item");
                    return;
                }
                if (item.getProduct().getPromoId() > 0 ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", item.getProduct().getPromoId());
                    bundle.putInt("tag", item.getGrvOrder().getTagId());
                    Utils.showToast(context, "Go To Promotion Fragment");
                } else if (isEditable && item.getProduct().isFoc()){
                    listener.onClick(Action.itemView, getAdapterPosition(), item);
                }
            });
        }

        /**
         * Refuses with a toast when any row is a free row tagged to this item's order, or when any
         * row in the list has a promo discount, since && binds before ||. Otherwise the item must
         * be paid and hold more than 1.
         */
        boolean isReducible(GrvOrderProduct item) {
            for (GrvOrderProduct gr : items) {
                if (gr.getGrvOrder().getTagId() == item.getGrvOrder().getId() && gr.getGrvOrder().getTotalPrice() == 0 || gr.getGrvOrder().getPromoDisc() > 0) {
                    Utils.showToast(context, "You can not reduce quantity for this item.");
                    return false;
                }
            }
            return item.getGrvOrder().getTotalPrice() > 0 && item.getGrvOrder().getQuantity() > 1;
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
