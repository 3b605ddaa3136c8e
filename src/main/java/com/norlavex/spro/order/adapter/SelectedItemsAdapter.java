/*
 * Shows the products picked for an order as a list of rows and lets the user change quantities,
 * remove lines with undo, open promotions or free-item offers, and set a special discount per
 * line. The caller passes in the list and a listener. The adapter changes the list's OrderProduct
 * and Order objects in place and then calls the listener with an Action, so the caller can
 * recompute totals. Removal saves the removed rows in deletedItems, and restoreItem can put them
 * back until the next removal. Dialogs and toasts use the context saved when the first row view is
 * created.
 */
package com.norlavex.spro.order.adapter;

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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowSelectedItemBinding;
import com.norlavex.spro.order.model.OrderProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectedItemsAdapter extends RecyclerView.Adapter<SelectedItemsAdapter.Holder> {

    /**
     * Holds only the rows from the most recent onItemRemoved call, which is the group that
     * restoreItem puts back.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    /**
     * Replaced by setItems with the caller's own list, so removals and restores here also change
     * the caller's list.
     */
    private List<OrderProduct> items = new ArrayList<>();
    private final OnItemClickListener listener;

    private Context context;
    /**
     * Resolved once from color resources in onCreateViewHolder and reused for every row's status
     * strip and FOC text.
     */
    private int colorPromo, freeColor, focColor, normalColor;
    private boolean checkStock;
    /**
     * Starts as true in the constructor; when false, the add, minus, quantity, row and FOC-check
     * taps do nothing.
     */
    private boolean isEditable;

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * delete is reported with the removed row's original position; update usually carries position
     * 0 or the edited row's position, and sometimes a null item.
     */
    public enum Action {
        delete, itemView, update, foc
    }

    public interface OnItemClickListener {
        void onClick(Action action, int position, OrderProduct item);
    }

    public SelectedItemsAdapter(OnItemClickListener listener) {
        this.listener = listener;
        isEditable = true;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void setItems(List<OrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setCheckStock(boolean checkStock) {
        this.checkStock = checkStock;
    }

    /**
     * Pairs a removed row with the index it is put back at by restoreItem.
     */
    static class DeletedItem {
        public DeletedItem(int pos, OrderProduct item) {
            this.pos = pos;
            this.item = item;
        }

        public int pos;
        public OrderProduct item;
    }

    public void onItemRemoved(int position) {
        // Clearing first means each removal replaces the earlier undo set, so only the latest
        // removal can be restored.
        deletedItems.clear();
        final OrderProduct model = items.get(position);
        deletedItems.add(new DeletedItem(position, model));
        items.remove(position);
        notifyItemRemoved(position);

        double amount = model.getOrder().getTotalPrice();
        int tagId = model.getOrder().getTagId();

        Utils.log("Remove: " + tagId);
        // Only a paid line, with total price above zero, cascades; removing a free line takes out
        // just that row.
        if (amount > 0) {
            // Also remove items sharing the removed item's tag, and items tagged -1
            for (int i = items.size() - 1; i >= 0; i--) {
                Order order = items.get(i).getOrder();
                if (order != null) {
                    if ((order.getTagId() != 0 && order.getTagId() == tagId) || (order.getTagId() == -1)) {
                        // The cascaded rows are recorded with the first row's position rather than
                        // their own index; restoreItem's sort puts them in order afterwards.
                        deletedItems.add(new DeletedItem(position, items.get(i)));
                        items.remove(i);
                        notifyItemRemoved(i);
                    }
                }
            }
        }
        listener.onClick(Action.delete, position, model);
    }

    public void restoreItem() {
        for (DeletedItem deletedItem : deletedItems) {
            // Math.min keeps the insert index within range when the list has shrunk below the
            // saved position.
            items.add(Math.min(deletedItem.pos, items.size()), deletedItem.item);
        }
        // Sorting by order id sets the final order, whatever the insert positions were; every
        // restored and remaining row must have a non-null Order here.
        Collections.sort(items, (o1, o2) -> o1.getOrder().getId() - o2.getOrder().getId());
        notifyDataSetChanged();
        deletedItems.clear();
        // Sends update with no item, so the caller refreshes totals for the whole list.
        listener.onClick(Action.update, 0, null);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The colors are loaded only while freeColor is still unset. The parent's context is also
        // kept for the dialogs and toasts opened from row clicks.
        if (freeColor == 0) {
            colorPromo = ContextCompat.getColor(context, R.color.productive);
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }

        RowSelectedItemBinding binding = RowSelectedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OrderProduct model = items.get(position);
        holder.binding.tvCodeName.setText(model.getProduct().getSkuCode() + " - " + model.getProduct().getName());
        holder.binding.tvAmount.setText(Utils.getPriceFormat(model.getTotalPrice()));
        holder.binding.tvRate.setText(Utils.getPriceFormat(model.getProduct().getPrice()));

        // Shows the sum of the promo, special and default discounts as one figure.
        holder.binding.tvPds.setText(Utils.getPriceFormat(model.getOrder().getPromoDisc() + model.getOrder().getSpecialDisc() + model.getOrder().getDefaultDisc()));

        if (checkStock) {
            holder.binding.tvStock.setVisibility(View.VISIBLE);
            // Splits stock into cartons and leftover pieces by the item factor; for example, stock
            // 25 with factor 12 shows "Stock:2/1".
            int itemFactor = model.getProduct().getItemFactor();
            holder.binding.tvStock.setText("Stock:" + (itemFactor > 0 ? model.getProduct().getStockQty() / itemFactor : 0) + "/" + (itemFactor > 0 ? model.getProduct().getStockQty() % itemFactor : model.getProduct().getStockQty()));
        } else {
            holder.binding.tvStock.setVisibility(View.GONE);
        }

        // Sets the strip color in order of priority: a zero-price (free) line gets freeColor, a
        // FOC product gets colorPromo, and any other line gets normalColor. The promo and
        // special-promo checks below can override this.
        if (model.getOrder().getTotalPrice() == 0) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else if (model.getProduct().isFoc()) {
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setTextColor(colorPromo);
        } else {
            holder.binding.ivStatus.setBackgroundColor(normalColor);
        }

        // A paid line that belongs to a promotion is marked as a special promo and hides the FOC
        // confirm icon.
        if (model.getProduct().getPromoId() > 0 && model.getOrder().getTotalPrice() > 0) {
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setText(R.string.special_promo);
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else if (model.getFocInfo() != null) {
            // Builds the FOC text as "max-free,min-percent%" with the free item's name on a second
            // line; for example, 10-1,5-2% then the item name.
            String focDesc = model.getFocInfo().getMaxBuyQtn() + "-" + model.getFocInfo().getFreeItemQtn() +
                    "," + model.getFocInfo().getMinBuyQtn() + "-" +
                    model.getFocInfo().getDiscountPercent() + "%\n" +
                    model.getFocInfo().getFreeItemName();
            holder.binding.tvFocInfo.setText(focDesc);

            // The confirm icon stays visible only while the free offer has not yet been confirmed.
            if (model.isFocConfirm()) {
                holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            } else if (!model.isFocConfirm() && model.getOrder() != null) {
                holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.tvFocInfo.setText("");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }

        holder.binding.tvQuantity.setText(getQuantity(model));

        // Checked last, so a special-promo line always ends up with freeColor and the S.P. text.
        // For example, quantity 10 with specialPromoQty 6 shows "S.P. Free: 6 pcs, Extra: 4".
        if (model.getOrder().isSpecialPromo()) {
            Log.e("SPE_PRO", "onBindViewHolder: " + new Gson().toJson(model));
            holder.binding.ivStatus.setBackgroundColor(freeColor);
            int specialPromoQty = model.getOrder().getSpecialPromoQty();
            int specialPromoRemainQty = model.getOrder().getQuantity() - specialPromoQty;
            if (specialPromoRemainQty > 0)
                holder.binding.tvFocInfo.setText("S.P. Free: " + specialPromoQty + " pcs, Extra: " + specialPromoRemainQty);
            else
                holder.binding.tvFocInfo.setText("S.P. Free: " + specialPromoQty + " pcs");
        }

        holder.onBind(model);

        holder.binding.imgAdd.setOnClickListener(view -> {
            Log.e("Action", "add");
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (isEditable) {
                // Only paid lines can be increased. The new quantity must not exceed the country's
                // order maximum, or a toast is shown and nothing changes.
                if (items.get(pos).getOrder().getTotalPrice() > 0) {
                    int newQuantity = items.get(pos).getOrder().getQuantity() + 1;
                    if (newQuantity <= User.getInstance().appCountry.getOrderMaxQty()) {
                        // itemFactor recomputes the carton and piece split and the total price,
                        // and clears the promo discount before the row is redrawn.
                        itemFactor(newQuantity, items.get(pos));
                        notifyItemChanged(pos);
                        listener.onClick(Action.update, 0, items.get(pos));
                    } else {
                        Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                    }
                }
            }
        });

        holder.binding.imgMinus.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (isEditable) {
                // isReducible refuses free lines and quantities of 1, so the minus button never
                // takes a line below one piece.
                if (isReducible(items.get(pos))) {
                    itemFactor(items.get(pos).getOrder().getQuantity() - 1, items.get(pos));
                    notifyItemChanged(pos);
                    listener.onClick(Action.update, 0, items.get(pos));
                }
            }
        });

        holder.itemView.setOnClickListener(view -> {
            Log.e("Action", "0");
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Free lines only show a toast. Promotion lines open the promotion screen with their
            // promoId and tag. FOC products go to the listener as itemView. Other lines open the
            // special discount dialog.
            if (isEditable && items.get(pos).getOrder().getTotalPrice() == 0) {
                Log.e("Action", "1");
                Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
            } else if (isEditable && items.get(pos).getProduct().getPromoId() > 0) {
                Log.e("Action", "2");
                Bundle bundle = new Bundle();
                bundle.putInt("promoId", items.get(pos).getProduct().getPromoId());
                bundle.putInt("tag", items.get(pos).getOrder().getTagId());
                Navigation.findNavController(holder.itemView).navigate(R.id.navToPromotion, bundle);
            } else if (isEditable && items.get(pos).getProduct().isFoc()) {
                Log.e("Action", "3");
                listener.onClick(Action.itemView, pos, items.get(pos));
            } else if (isEditable) {
                Log.e("Action", "special");
                specialDiscount(items.get(pos), pos);
            }
        });

        holder.binding.tvQuantity.setOnClickListener(view -> {
            Log.e("Action", "Q");
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Free lines cannot have their quantity typed in; paid lines open the carton and piece
            // dialog.
            if (isEditable && items.get(pos).getOrder().getTotalPrice() > 0) {
                editQuantityNew(items.get(pos), pos);
            }
        });

        holder.binding.ivCheckFoc.setOnClickListener(view -> {
            Log.e("Action", "ivCheckFoc");
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (isEditable)
                listener.onClick(Action.foc, pos, items.get(pos));
        });

    }

    /**
     * Formats the order quantity as cartons/pieces; for example, 27 with factor 12 gives "2/3". If
     * the line has no Order, it shows "0".
     */
    String getQuantity(OrderProduct model) {
        String stringQty = "0";
        if (model.getOrder() != null) {
            int itemFactor = model.getProduct().getItemFactor();
            stringQty = String.valueOf(itemFactor > 0 ? model.getOrder().getQuantity() / itemFactor : 0) + "/" +
                    String.valueOf(itemFactor > 0 ? model.getOrder().getQuantity() % itemFactor : model.getOrder().getQuantity());
        }
        return stringQty;
    }

    private void editQuantity(OrderProduct listModel, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtQuantity = dialog.findViewById(R.id.edtQuantity);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        edtQuantity.setText("" + listModel.getOrder().getQuantity());

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnOk.setOnClickListener(view -> {
            int quantity = Utils.parseInt(Utils.getText(edtQuantity));
            if (quantity == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            } else if (quantity > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
            } else {
                listModel.getOrder().setQuantity(quantity);
                listModel.getOrder().setTotalPrice(listModel.getProduct().getPrice() * quantity);
                listModel.getOrder().setPromoDisc(0);
                listModel.setFocConfirm(false);
                dialog.dismiss();
                listener.onClick(Action.update, position, listModel);
            }
        });
    }


    private void editQuantityNew(OrderProduct listModel, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtCtnQnt = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQnt = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        // Fills the fields with the stored carton and piece counts, not with the total quantity.
        edtCtnQnt.setText("" + listModel.getOrder().getCtn());
        edtPcsQnt.setText("" + listModel.getOrder().getPcs());

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnOk.setOnClickListener(view -> {
            int ctn = Utils.parseInt(Utils.getText(edtCtnQnt));
            int pcs = Utils.parseInt(Utils.getText(edtPcsQnt));

            // Turns the input into pieces; for example, 2 cartons and 3 pieces with factor 12 give
            // 27. Extra pieces are allowed here: 1 carton and 15 pieces also give 27, and
            // itemFactor stores that as 2/3.
            int quantity = (ctn * listModel.getProduct().getItemFactor()) + pcs;

            // A total of zero, including empty or unparsable fields if parseInt returns 0 for
            // them, is refused with a toast. A total above the country maximum is also refused. In
            // both cases the dialog stays open.
            if (quantity == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            } else if (quantity > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
            } else {
                itemFactor(quantity, listModel);
                dialog.dismiss();
                listener.onClick(Action.update, position, listModel);
            }
        });
    }

    /**
     * Does nothing when the product or order is missing or the factor is not above zero. Otherwise
     * it divides the quantity into cartons and pieces.
     */
    public void itemFactor(int quantity, OrderProduct listModel) {
        if (listModel.getProduct() != null) {
            int itemFactor = listModel.getProduct().getItemFactor();
            if (itemFactor > 0 && listModel.getOrder() != null) {
                int ctn = quantity / itemFactor;
                int pcs = quantity % itemFactor;

                listModel.getOrder().setCtn(ctn);
                listModel.getOrder().setPcs(pcs);
                listModel.getOrder().setQuantity(quantity);

                // The price is reset to quantity times unit price and the promo discount to zero,
                // and the FOC confirmation is cleared, so the promo and free offer have to be
                // worked out and confirmed again after any quantity change.
                listModel.getOrder().setTotalPrice(quantity * listModel.getProduct().getPrice());
                listModel.getOrder().setPromoDisc(0);
                listModel.setFocConfirm(false);

            }
        }
    }

    private void specialDiscount(OrderProduct listModel, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_special_discount);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtAmount = dialog.findViewById(R.id.edtAmount);
        EditText edtDiscount = dialog.findViewById(R.id.edtDiscount);
        // The per-line special discount limit, as a percent; a limit of 0 means no special
        // discount is allowed.
        double spLimit = User.getInstance().getSpDiscPercentLine();

        // Focus on either field, gained or lost, empties the other one, so usually only one of
        // percent or amount holds input.
        edtAmount.setOnFocusChangeListener((v, hasFocus) -> edtDiscount.setText(""));
        edtDiscount.setOnFocusChangeListener((v, hasFocus) -> edtAmount.setText(""));

        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnOk.setOnClickListener(view -> {
            if (spLimit == 0) {
                Toast.makeText(context, context.getString(R.string.discount_not_allowed_for_this_item), Toast.LENGTH_SHORT).show();
            } else {

                // The discount base is the line total minus the default and promo discounts; for
                // example, 1000 minus 50 minus 0 gives 950.
                double amountToCountDiscount = listModel.getOrder().getTotalPrice() -
                        (listModel.getOrder().getDefaultDisc() + listModel.getOrder().getPromoDisc());

                // Percent entry: the percent is checked against the limit, and the stored discount
                // is base times percent over 100. For example, 5% of 950 stores 47.5.
                if (!Utils.getText(edtDiscount).isEmpty() && Utils.getText(edtDiscount).length() > 0) {
                    double discountInPercent = Utils.parseDouble(Utils.getText(edtDiscount));
                    double calcDiscount = amountToCountDiscount * discountInPercent * 0.01;
                    if (discountInPercent > spLimit) {
                        Utils.showToast(context, context.getString(R.string.special_discount_can_not_be_greater_than, spLimit));
                    } else {
                        listModel.getOrder().setSpecialDisc(calcDiscount);
                        listModel.setSpecialPicked(true);
                        notifyItemChanged(position);
                        dialog.dismiss();
                        listener.onClick(Action.update, position, null);
                    }
                }

                // Amount entry: the limit in money is base times spLimit over 100. For example,
                // with a 10% limit on 950, the cap is 95, so 80 is accepted and 100 is refused.
                if (!Utils.getText(edtAmount).isEmpty()) {
                    double discountAmount = Utils.parseDouble(Utils.getText(edtAmount));
                    double calcAmount = amountToCountDiscount * spLimit * 0.01;

                    Utils.log("am: " + discountAmount + ": " + calcAmount + ":" + amountToCountDiscount);

                    if (discountAmount > calcAmount) {
                        Utils.showToast(context, context.getString(R.string.special_discount_can_not_be_greater_than, spLimit));
                    } else {
                        listModel.getOrder().setSpecialDisc(discountAmount);
                        listModel.setSpecialPicked(true);
                        notifyItemChanged(position);
                        dialog.dismiss();
                        listener.onClick(Action.update, position, null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        RowSelectedItemBinding binding;
        GestureDetector mGesture;

        public Holder(RowSelectedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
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

        public void onBind(OrderProduct model) {
        }
    }

    boolean isReducible(OrderProduct listModel) {
        Log.e("TAG_TEST", "tag: " + listModel.getOrder().getTagId());
        Log.e("TAG_TEST", "id: " + listModel.getOrder().getId());
        Log.e("TAG_TEST", "price: " + listModel.getOrder().getTotalPrice());
        Log.e("TAG_TEST", "dis: " + listModel.getOrder().getPromoDisc());

        // Free lines can never be reduced, and a toast explains why.
        if (listModel.getOrder().getTotalPrice() == 0) {
            Utils.showToast(context, context.getString(R.string.you_can_not_reduce_quantity_for_this_item));
            return false;
        }

        // Reduction is allowed only while the quantity is above 1; removing a line is left to
        // onItemRemoved.
        if (listModel.getOrder().getTotalPrice() > 0 && listModel.getOrder().getQuantity() > 1) {
            return true;
        }

        return false;
    }
}
