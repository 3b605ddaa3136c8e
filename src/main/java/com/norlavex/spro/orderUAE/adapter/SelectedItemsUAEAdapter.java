/*
 * Shows the lines of an order in a RecyclerView and lets the user delete them, undo the last
 * deletion, change quantities and edit per-piece rates. The host supplies the list through
 * setItems, and the adapter changes that same list in place. Every quantity change goes through
 * itemFactor, which recomputes cartons, pieces, total price and default discount and saves the
 * line through orderVm.updateOrder. After each change the listener receives an Action so the host
 * can refresh its totals. The isActive flag gates removal, restore and most row handlers, and
 * restoreItem only undoes the most recent onItemRemoved call.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowSelectedItemUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SelectedItemsUAEAdapter extends RecyclerView.Adapter<SelectedItemsUAEAdapter.Holder> {

    /**
     * These colours are loaded on the first onCreateViewHolder because they need a Context; a
     * value of 0 means they have not been loaded yet.
     */
    private int freeColor, focColor, normalColor;
    private final OnItemClickListener listener;
    private final OrderUaeViewModel orderVm;
    /**
     * Holds the rows taken out by the latest onItemRemoved call, each with an index. It is cleared
     * at the start of every removal, so restoreItem can undo only one removal.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    // Prevents the two rate watchers from triggering each other endlessly
    private boolean userChange = true;

    /**
     * When false, onItemRemoved, restoreItem, isReducible and the quantity and navigation click
     * handlers all do nothing.
     */
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Taken from the parent in onCreateViewHolder. The dialogs and toasts use it, so they need at
     * least one view holder to have been created first.
     */
    private Context context;
    /**
     * setItems stores the caller's list reference, so the removals, inserts and sort done here
     * also change that list; getItems returns the same instance.
     */
    private List<OrderProduct> items = new ArrayList<>();

    /**
     * Pairs a removed line with the row index it is to be put back at.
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
     * The position argument is 0 for several update callbacks, and the product is null for the
     * update sent by restoreItem, so implementations must accept both.
     */
    public interface OnItemClickListener {
        void onClick(Action action, int position, OrderProduct orderProduct);
    }

    /**
     * delete fires when a line with a positive total is removed, update after any quantity change,
     * removal or restore, priceUpdate after a rate edit, and itemView when a FOC row is tapped.
     */
    public enum Action {
        delete, itemView, update, priceUpdate
    }

    public SelectedItemsUAEAdapter(Context context, OnItemClickListener clickListener, OrderUaeViewModel orderVm) {
        this.listener = clickListener;
        this.orderVm = orderVm;
        isActive = true;
    }

    /**
     * Rebinds every row. deletedItems is left as it is, so a later restoreItem would put the old
     * rows into the new list.
     */
    public void setItems(List<OrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes row i and tells the view model by order id. If the removed line has a positive
     * total, every remaining row with the same non-zero tag id, or with tag -1, is also removed.
     * For example, removing a paid line tagged 5 also removes a free line tagged 5. The listener
     * then gets delete (paid lines only) and update.
     */
    public void onItemRemoved(final int i) {
        Log.e("onItemRemoved", "isActive: " + isActive);
        if (!isActive) return;

        // Drop the previous undo set so that only this removal can be restored.
        deletedItems.clear();

        OrderProduct deletedOrderProduct = items.get(i);

        Log.e("onItemRemoved", "deletedOrderProduct: " + new Gson().toJson(deletedOrderProduct));

        deletedItems.add(new DeletedItem(i, deletedOrderProduct));
        items.remove(i);
        notifyItemRemoved(i);
        // Only the main row is removed through the view model; the tag-linked rows below are
        // removed from the adapter list alone.
        orderVm.removeItem(deletedOrderProduct.getOrder().getId());

        final double totalPrice = deletedOrderProduct.getOrder().getTotalPrice();
        final int orderTagId = deletedOrderProduct.getOrder().getTagId();

        if (totalPrice > 0) {
            // Also remove the items linked to the same tag, and those tagged -1
            for (int a = items.size() - 1; a >= 0; a--) {
                final Order order = items.get(a).getOrder();
                // A tag of 0 is excluded from the match, so a removed line with tag 0 only sweeps
                // rows tagged -1 and not every untagged row.
                if (order != null && (((order.getTagId() != 0 && order.getTagId() == orderTagId) || order.getTagId() == -1))) {
                    // Linked rows are saved with the removed row's index i, so restoreItem puts
                    // them back around that spot before sorting.
                    deletedItems.add(new DeletedItem(i, items.get(a)));
                    items.remove(a);
                    notifyItemRemoved(a);
                }
            }
            listener.onClick(Action.delete,i,deletedOrderProduct);
        }
        listener.onClick(Action.update, i, deletedOrderProduct);

    }

    /**
     * Puts each saved row back at its index, capped at the list size so the insert cannot go out
     * of range. It then sorts all rows by ascending order id, so the final order depends on ids,
     * not on the saved indexes.
     */
    public void restoreItem() {
        if (!isActive)return;

        for (DeletedItem deletedItem : deletedItems) {
            items.add(Math.min(deletedItem.pos, items.size()), deletedItem.item);
        }
        // The comparator subtracts order ids, so every item needs a non-null Order here.
        Collections.sort(items, (orderProduct, t1) -> orderProduct.getOrder().getId() - t1.getOrder().getId());
        notifyDataSetChanged();
        deletedItems.clear();

        listener.onClick(Action.update, 0, null);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }

        // attachToRoot is false because RecyclerView attaches the row view itself.
        RowSelectedItemUaeBinding binding = RowSelectedItemUaeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // The row, price and quantity click handlers below, like imgAdd and imgMinus, look up the
        // current adapter position when clicked.
        final int pos = position;
        final OrderProduct orderProduct = items.get(pos);
        holder.binding.tvCodeName.setText(orderProduct.getProduct().getSkuCode() + " - " + orderProduct.getProduct().getName());

        holder.binding.tvAmount.setText(getNetAmount(orderProduct));

        String ratePcs = Utils.getPriceFormat(orderProduct.getProduct().getPrice());
        // The carton rate is the piece price times the item factor; for example 2.5 × 12 gives 30.
        String rateCtn = Utils.getPriceFormat(orderProduct.getProduct().getPrice() * orderProduct.getProduct().getItemFactor());

        holder.binding.tvRateCtn.setText(rateCtn);
        holder.binding.tvRatePcs.setText(ratePcs);

        holder.binding.tvVat.setText(Utils.getPriceFormat(getVatAmount(orderProduct)));


        Double gst = orderProduct.getOrder().getGst();

        Timber.e("GST: %s", gst);
        Timber.e("GST: %s", orderProduct.getProduct().getGstPercent());

        // Excise is price × quantity × GST percent / 100, with no discount applied; for example
        // 2.5 × 24 × 5 / 100 gives 3.0.
        holder.binding.tvExcise.setText(Utils.getPriceFormat(orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity() * orderProduct.getProduct().getGstPercent() / 100));
        holder.binding.tvFocInfo.setText("");

        holder.binding.tvPds.setText(getAllDiscount(orderProduct));
        holder.binding.tvItemFac.setVisibility(View.GONE);
        holder.binding.tvExpDate.setVisibility(View.GONE);
        holder.binding.ivCheckFoc.setVisibility(View.GONE);

        // Picks the FOC label in order: zero total shows "free", a promo with no default discount
        // shows the special promo text, a promo with a default discount shows that percent, FOC
        // info shows its rule, and otherwise the default discount percent or nothing is shown.
        if (orderProduct.getOrder().getTotalPrice() == 0) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
            holder.binding.tvFocInfo.setText(context.getString(R.string.free));
        } else if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() == 0 && orderProduct.getOrder().getTotalPrice() > 0) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
            holder.binding.tvFocInfo.setText(context.getString(R.string.special_promo));
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() > 0 && orderProduct.getOrder().getTotalPrice() > 0) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
            holder.binding.tvFocInfo.setText(orderProduct.getProduct().getDefaultDiscountPercent() + " %");
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else if (orderProduct.getFocInfo() != null) {
            StringBuilder tvFocInfo = new StringBuilder();
            // The text reads "maxBuy-freeQty,minBuy-discount%" followed by the free item name on a
            // new line; for example "10-1,5-3%".
            tvFocInfo.append(orderProduct.getFocInfo().getMaxBuyQtn() + "-" + orderProduct.getFocInfo().getFreeItemQtn() + ",");
            tvFocInfo.append(orderProduct.getFocInfo().getMinBuyQtn() + "-" + orderProduct.getFocInfo().getDiscountPercent() + "%" + "\n");
            tvFocInfo.append(orderProduct.getFocInfo().getFreeItemName());
            holder.binding.tvFocInfo.setText(tvFocInfo.toString());
            // The check mark shows while the FOC offer is unconfirmed; itemFactor clears
            // focConfirm on every quantity change, so it reappears after each edit.
            holder.binding.ivCheckFoc.setVisibility(orderProduct.isFocConfirm() ? View.INVISIBLE : View.VISIBLE);

        } else {

            Log.e("BUG_DF_D", "getFocInfo: getDefaultDiscountPercent: " + orderProduct.getProduct().getDefaultDiscountPercent());

            holder.binding.tvFocInfo.setText(orderProduct.getProduct().getDefaultDiscountPercent() > 0 ? orderProduct.getProduct().getDefaultDiscountPercent() + " %" : "");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }


        // Sets the status colour again from the same three conditions as the first label branches,
        // overriding the colours set above. FOC products and lines with FOC info get focColor, and
        // all others get normalColor.
        if (orderProduct.getOrder().getTotalPrice() == 0 || (orderProduct.getProduct().getPromoId() > 0 &&
                orderProduct.getProduct().getDefaultDiscountPercent() == 0 && orderProduct.getOrder().getTotalPrice() > 0) || (orderProduct.getProduct().getPromoId() > 0 &&
                orderProduct.getProduct().getDefaultDiscountPercent() > 0 && orderProduct.getOrder().getTotalPrice() > 0)) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else if (orderProduct.getProduct().isFoc() || orderProduct.getFocInfo() != null)
            holder.binding.ivStatus.setBackgroundColor(focColor);
        else holder.binding.ivStatus.setBackgroundColor(normalColor);


        // Shown as cartons/pieces, for example "2/6".
        holder.binding.tvQuantity.setText(getQuantity(orderProduct));

        // On a promo line with no default discount, this opens the promotion screen with its
        // promoId and tag. Otherwise, on a promo line with a discount or any paid line, it adds
        // one minimum order quantity, checked against stock and the country maximum. For example,
        // quantity 12 and MOQ 6 give 18, which is refused if stock is 15. Free non-promo lines do
        // nothing.
        holder.binding.imgAdd.setOnClickListener(v -> {
            OrderProduct orderProductBind = items.get(holder.getBindingAdapterPosition());

            if (orderProductBind.getProduct().getPromoId() > 0 &&
                    orderProductBind.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                Bundle bundle = new Bundle();
                bundle.putInt("promoId", orderProductBind.getProduct().getPromoId());
                bundle.putInt("tag", orderProductBind.getOrder().getTagId());
                Navigation.findNavController(holder.itemView).navigate(R.id.navToPromotion, bundle);
            } else if (orderProductBind.getProduct().getPromoId() > 0 &&
                    orderProductBind.getProduct().getDefaultDiscountPercent() > 0 && isActive) {

                int quantityNew = orderProductBind.getOrder().getQuantity() + orderProductBind.getProduct().getMinOrderQty();
                if (quantityNew > orderProductBind.getProduct().getStockQty()) {
                    Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProductBind.getProduct().getStockQty()));
                    return;
                }
                if (quantityNew > User.getInstance().appCountry.getOrderMaxQty()) {
                    Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                    return;
                }
                itemFactor(quantityNew, orderProductBind);
                notifyItemChanged(holder.getBindingAdapterPosition());
                listener.onClick(Action.update, 0, orderProduct);


            } else if (orderProductBind.getOrder().getTotalPrice() > 0 && isActive) {

                int quantityNew = orderProductBind.getOrder().getQuantity() + orderProductBind.getProduct().getMinOrderQty();
                if (quantityNew > orderProductBind.getProduct().getStockQty()) {
                    Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProductBind.getProduct().getStockQty()));
                    return;
                }

                if (quantityNew > User.getInstance().appCountry.getOrderMaxQty()) {
                    Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                    return;
                }
                itemFactor(quantityNew, orderProductBind);
                notifyItemChanged(holder.getBindingAdapterPosition());
                listener.onClick(Action.update, 0, orderProductBind);
            }
        });

        // Mirrors imgAdd. Promo lines with no default discount go to the promotion screen, and
        // promo lines with a discount drop by one MOQ. Other lines drop by one MOQ only when
        // isReducible allows it.
        holder.binding.imgMinus.setOnClickListener(v -> {
            OrderProduct orderProductBind = items.get(holder.getBindingAdapterPosition());

            Log.e("TestPromo", "getPromoId: " + orderProductBind.getProduct().getPromoId());
            Log.e("TestPromo", "getSkuCode: " + orderProductBind.getProduct().getSkuCode());
            Log.e("TestPromo", "getDefaultDiscountPercent: " + orderProductBind.getProduct().getDefaultDiscountPercent());
            Log.e("TestPromo", "isActive: " + isActive);

            if (orderProductBind.getProduct().getPromoId() > 0 && orderProductBind.getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                Bundle bundle = new Bundle();
                bundle.putInt("promoId", orderProductBind.getProduct().getPromoId());
                bundle.putInt("tag", orderProductBind.getOrder().getTagId());
                Navigation.findNavController(holder.itemView).navigate(R.id.navToPromotion, bundle);
            } else if (orderProductBind.getProduct().getPromoId() > 0 &&
                    orderProductBind.getProduct().getDefaultDiscountPercent() > 0 && isActive) {
                int quantityNew = orderProductBind.getOrder().getQuantity() - orderProductBind.getProduct().getMinOrderQty();
                if (quantityNew <= 0) return;
                itemFactor(quantityNew, orderProductBind);
                orderVm.updateOrder(orderProductBind);
                notifyItemChanged(holder.getBindingAdapterPosition());
                listener.onClick(Action.update, 0, orderProductBind);

            } else if (holder.isReducible(orderProductBind)) {
                itemFactor(orderProductBind.getOrder().getQuantity() - orderProductBind.getProduct().getMinOrderQty(), orderProductBind);
                orderVm.updateOrder(orderProductBind);
                notifyItemChanged(holder.getBindingAdapterPosition());
                listener.onClick(Action.update, 0, orderProductBind);
            }
        });


        // A free line shows a can't-edit toast, a promo line with no default discount opens the
        // promotion screen, and a FOC product is passed to the listener as itemView.
        holder.itemView.setOnClickListener(v -> {
            final int cur = holder.getBindingAdapterPosition();
            if (cur == RecyclerView.NO_POSITION) return;

            if (items.get(cur).getOrder().getTotalPrice() == 0 && isActive) {
                Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
            } else if (items.get(cur).getProduct().getPromoId() > 0 && items.get(cur).getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                Bundle bundle = new Bundle();
                bundle.putInt("promoId", items.get(cur).getProduct().getPromoId());
                bundle.putInt("tag", items.get(cur).getOrder().getTagId());
                Navigation.findNavController(holder.itemView).navigate(R.id.navToPromotion, bundle);
            } else if (items.get(cur).getProduct().isFoc() && isActive) {
                Log.e("TestPromo", "onBind4: ");
                listener.onClick(Action.itemView, cur, items.get(cur));
            }
        });

        // Opens the rate editor for the row at its current position; this handler does not check isActive.
        holder.binding.holderPrice.setOnClickListener(l -> {
            final int cur = holder.getBindingAdapterPosition();
            if (cur == RecyclerView.NO_POSITION) return;
            editRate(items.get(cur), cur);
        });
        // Free lines show a toast, promo lines with no default discount open the promotion screen,
        // and paid lines open the quantity dialog.
        holder.binding.tvQuantity.setOnClickListener(l -> {
            final int cur = holder.getBindingAdapterPosition();
            if (cur == RecyclerView.NO_POSITION) return;

            if (items.get(cur).getOrder().getTotalPrice() == 0 && isActive) {
                Utils.showToast(context, context.getString(R.string.you_can_not_edit_delete_this_free_item));
            } else if (items.get(cur).getProduct().getPromoId() > 0 && items.get(cur).getProduct().getDefaultDiscountPercent() == 0 && isActive) {
                Bundle bundle = new Bundle();
                bundle.putInt("promoId", items.get(cur).getProduct().getPromoId());
                bundle.putInt("tag", items.get(cur).getOrder().getTagId());
                Navigation.findNavController(holder.itemView).navigate(R.id.navToPromotion, bundle);

            } else if (items.get(cur).getOrder().getTotalPrice() > 0 && isActive) {
                editQuantityNew(items.get(cur), cur);
            }
        });

    }

    /**
     * The base is price × quantity. GST percent is added, all three discounts are subtracted, and
     * VAT percent is taken of the result. For example, 2 × 10 = 20, plus 5% GST gives 21, minus a
     * discount of 1 gives 20, and 5% VAT of that is 1.0.
     */
    private double getVatAmount(OrderProduct orderProduct) {

        double price = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity();
        double gst = (orderProduct.getProduct().getGstPercent() * price) * 0.01;
        price += gst;
        Order order = orderProduct.getOrder();
        double discount = order != null ? order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc() : 0;
        price -= discount;
        return (price) * (orderProduct.getProduct().getVatPercent()) * 0.01;
    }

    String getQuantity(OrderProduct orderProduct) {
        if (orderProduct.getOrder() != null) {
            // Integer division and remainder by the item factor, which must not be 0; for example,
            // quantity 30 with factor 12 gives "2/6".
            String ctn = String.valueOf(orderProduct.getOrder().getQuantity() / orderProduct.getProduct().getItemFactor());
            String pcs = String.valueOf(orderProduct.getOrder().getQuantity() % orderProduct.getProduct().getItemFactor());
            Log.e("getQuantity", "getQuantity: " + ctn + "/" + pcs);
            return ctn + "/" + pcs;
        } else {
            return "0";
        }

    }

    /**
     * The default discount formatted as a price, or an empty string when it is not positive.
     */
    private String getDefaultDiscount(OrderProduct orderProduct) {
        if (orderProduct.getOrder().getDefaultDisc() > 0)
            return Utils.getPriceFormat(orderProduct.getOrder().getDefaultDisc());
        else return "";
    }

    /**
     * The sum of the default, special and promo discounts, or 0 when the line has no Order.
     */
    private String getAllDiscount(OrderProduct orderProduct) {
        Order order = orderProduct.getOrder();
        double disc = order != null ? order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc() : 0;
        return Utils.getPriceFormat(disc);
    }

    /**
     * Opens a quantity dialog filled with the current carton and piece counts. OK converts them to
     * pieces and rejects zero, a value that is not a multiple of the MOQ, a value over stock and a
     * value over the country maximum. Only a valid value is applied through itemFactor, which is
     * followed by an update callback.
     */
    private void editQuantityNew(final OrderProduct orderProduct, final int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        // Not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);

        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        edtCtnQty.setText("" + orderProduct.getOrder().getCtn());
        edtPcsQty.setText("" + orderProduct.getOrder().getPcs());

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            // Total pieces = cartons × item factor + pieces; for example 1 carton and 3 pieces
            // with factor 12 give 15.
            int qtn = (Utils.parseInt(Utils.getText(edtCtnQty))) * orderProduct.getProduct().getItemFactor() + (Utils.parseInt(Utils.getText(edtPcsQty)));
            int moq = orderProduct.getProduct().getMinOrderQty();
            // An MOQ of 0 is treated as 1 so the modulo below cannot divide by zero.
            moq = moq == 0 ? 1 : moq;
            int multiple = qtn % moq;

            if (qtn == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            } else if (multiple != 0) {
                // The pieces still needed to reach the next multiple; for example 15 with MOQ 4
                // leaves 3, so the toast asks for 1 more piece.
                multiple = moq - multiple;
                Utils.showToast(context, context.getString(R.string.please_add_pcs_more, multiple));

            } else if (qtn > orderProduct.getProduct().getStockQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
            } else if (qtn > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
            } else {
                itemFactor(qtn, orderProduct);
                dialog.dismiss();
                listener.onClick(Action.update, position, orderProduct);
            }
        });
    }

    /**
     * Opens a dialog with the carton and piece rates, which two watchers keep in step. OK accepts
     * a non-zero piece rate that is not below the product's old price. It then passes the new and
     * old prices to orderVm.updateChangesAfterRateChange and sends priceUpdate.
     */
    private void editRate(final OrderProduct orderProduct, final int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rate_change);
        dialog.show();
        dialog.setCancelable(false);

        // The rate layout reuses the quantity field ids, edtCtnQty and edtPcsQty.
        EditText edtCtnRate = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsRate = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        edtCtnRate.setText(Utils.getPriceFormatWithoutSymbol(orderProduct.getProduct().getPrice() * orderProduct.getProduct().getItemFactor()));
        edtPcsRate.setText(Utils.getPriceFormatWithoutSymbol(orderProduct.getProduct().getPrice()));


        edtCtnRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Piece rate = carton rate / item factor; for example 30 / 12 gives 2.5.
                if (userChange) {

                    String input = charSequence.toString();
                    // An empty field counts as 0, so clearing one field sets the other to "0.0".
                    if (input.isEmpty()) input = "0";
                    double output;
                    try {
                        output = Double.parseDouble(input) / orderProduct.getProduct().getItemFactor();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    userChange = false;
                    // String.valueOf writes the raw double, such as "2.5" or "30.0", not the
                    // formatted price.
                    edtPcsRate.setText(String.valueOf(output));
                    userChange = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtPcsRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (userChange) {
                    String input = charSequence.toString();
                    if (input.isEmpty()) input = "0";
                    // Carton rate = piece rate × item factor; for example 2.5 × 12 gives 30.0.
                    double output;
                    try {
                        output = Double.parseDouble(input) * orderProduct.getProduct().getItemFactor();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    userChange = false;
                    edtCtnRate.setText(String.valueOf(output));
                    userChange = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            String pcsInput = edtPcsRate.getText().toString();
            // An empty field becomes 0, which the zero check below rejects.
            double pcsPrice;
            try {
                pcsPrice = Double.parseDouble(pcsInput.isEmpty() ? "0" : pcsInput);
            } catch (NumberFormatException e) {
                pcsPrice = 0;
            }

            Log.e("pcsPrice", "editRate: " + pcsPrice);
            Log.e("pcsPrice", "oldPrice: " + orderProduct.getProduct().getOldPrice());

            if (pcsPrice == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            } else if (pcsPrice < orderProduct.getProduct().getOldPrice()) {
                Utils.showToast(context, context.getString(R.string.price_can_t_be_less_then_actual_price));
            } else {
                orderVm.updateChangesAfterRateChange(orderProduct, pcsPrice, orderProduct.getProduct().getOldPrice());
                dialog.dismiss();
                listener.onClick(Action.priceUpdate, position, orderProduct);
            }
        });
    }

    /**
     * Uses the same steps as getVatAmount, then amount = base + GST + VAT − discount. With the
     * numbers from getVatAmount this is 20 + 1 + 1.0 − 1 = 21.
     */
    private String getNetAmount(OrderProduct orderProduct) {

        double price = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity();
        double gst = (orderProduct.getProduct().getGstPercent() * price) * 0.01;
        price += gst;
        Order order = orderProduct.getOrder();
        double discount = order != null ? order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc() : 0;
        price -= discount;
        double vat = (price) * (orderProduct.getProduct().getVatPercent()) * 0.01;
        double amount = gst + vat;
        amount = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity() + amount - discount;

        // A free line shows 0 unless its free-item discount value is non-zero.
        amount = orderProduct.getOrder().getTotalPrice() == 0 && orderProduct.getOrder().getFreeItemDiscountValueShow() == 0 ? 0 : amount;

        return Utils.getPriceFormat(amount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row binding and a GestureDetector. Every gesture callback returns false or does
     * nothing, so none of them consume an event.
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
         * For FOC products, reduction is blocked while any free row (total 0) is tagged with this
         * product's id. Otherwise, and for other products, the line must be paid and have a
         * quantity above its minimum order quantity.
         */
        boolean isReducible(OrderProduct orderProduct) {
            if (!isActive) return false;

            if (orderProduct.getProduct().isFoc()) {
                for (OrderProduct integerReduceModelEntry : items) {
                    if (integerReduceModelEntry.getOrder() != null && integerReduceModelEntry.getOrder().getTagId() == orderProduct.getProduct().getId() && integerReduceModelEntry.getOrder().getTotalPrice() == 0)
                        return false;
                }
                return orderProduct.getOrder().getTotalPrice() > 0 && orderProduct.getOrder().getQuantity() > orderProduct.getProduct().getMinOrderQty();
            } else {
                return orderProduct.getOrder().getTotalPrice() > 0 && orderProduct.getOrder().getQuantity() > orderProduct.getProduct().getMinOrderQty();
            }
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

    /**
     * Applies a new total piece quantity to the line's Order. It sets cartons and pieces by the
     * item factor, the quantity, and a total of quantity × price; for example 30 pieces with
     * factor 12 at price 2 give 2 cartons, 6 pieces and a total of 60. It then resets the promo
     * discount, unconfirms FOC and saves through orderVm.updateOrder. It does nothing when there
     * is no product, no order, or an item factor of 0 or less.
     */
    public void itemFactor(int qtn, OrderProduct orderProduct) {

        if (orderProduct.getProduct() != null && orderProduct.getProduct().getItemFactor() > 0) {

            if (orderProduct.getOrder() != null) {
                int ctn = qtn / orderProduct.getProduct().getItemFactor();
                int pcs = qtn % orderProduct.getProduct().getItemFactor();
                orderProduct.getOrder().setCtn(ctn);
                orderProduct.getOrder().setPcs(pcs);
                orderProduct.getOrder().setQuantity(qtn);
                orderProduct.getOrder().setTotalPrice(qtn * orderProduct.getProduct().getPrice());

                // Computed from the OrderProduct's own getTotalPrice() times the default discount
                // percent / 100; for example 60 × 5 / 100 gives 3.
                double defaultDist = orderProduct.getTotalPrice() * orderProduct.getProduct().getDefaultDiscountPercent() / 100;
                orderProduct.getOrder().setDefaultDisc(defaultDist);
                orderProduct.getOrder().setPromoDisc(0);
                orderProduct.setFocConfirm(false);

                orderVm.updateOrder(orderProduct);
            }
        }
    }

    /**
     * Returns the same list the adapter changes, not a copy.
     */
    public List<OrderProduct> getItems() {
        return items;
    }
}
