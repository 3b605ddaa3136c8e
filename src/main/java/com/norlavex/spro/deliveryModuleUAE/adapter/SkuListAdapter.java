/*
 * Shows the SKU lines of a delivery invoice in a RecyclerView and lets the user change delivery
 * quantities, split returned goods into good and bad GRV amounts, and remove lines with undo. Row
 * taps, plus/minus buttons and quantity dialogs change the OrderList objects in place. They then
 * report to OnItemClickListener with an Action so the host can recalculate: foc for promotion
 * lines, discount for discounted lines, update otherwise. Each quantity is kept as a total
 * deliveryQty and also as a carton/piece pair that itemFactor() derives from itemFactor. The
 * context and user fields are set in onCreateViewHolder, so dialogs and toasts need at least one
 * row to have been created.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.SwipSkuListItemBinding;
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM;
import com.velsator.core.promoRecal.model.OrderList;

import java.util.ArrayList;
import java.util.List;

public class SkuListAdapter extends RecyclerView.Adapter<SkuListAdapter.Holder> {
    /**
     * Holds the rows taken out by the latest onItemRemoved call, each with the position it had,
     * for restoreItem. It is cleared at the start of every removal, so only the most recent
     * removal can be undone.
     */
    private final List<DeletedItem> deletedItems = new ArrayList<>();
    private final TripVM tripVm;
    private final OnItemClickListener listener;
    private Context context;
    /**
     * Backing list used directly, not copied, so edits made by the dialogs and buttons change the
     * caller's OrderList objects.
     */
    private List<OrderList> items;
    User user;
    /**
     * Resolved once from resources in the first onCreateViewHolder call; 0 marks them as not yet
     * loaded.
     */
    private int freeColor, focColor, normalColor;

    /**
     * Collects promotion ids for getPromoIds; each call appends to this same list and returns it.
     */
    private List<Integer> promoIds = new ArrayList<>();

    public SkuListAdapter(TripVM tripVm, OnItemClickListener listener) {
        this.tripVm = tripVm;
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Empties the list held until now, then keeps the given list itself as the backing list, and
     * rebinds every row.
     */
    public void setItems(List<OrderList> items) {
        this.items.clear();
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<OrderList> getItems() {
        return this.items;
    }

    /**
     * Removes the row at removedPos. A line with itemRate 0 counts as free and is refused: a toast
     * is shown and all rows are rebound with the list unchanged. For a priced line whose item code
     * is not blank and not "0", other non-free rows with the same code are removed as well. The
     * host is then told with foc if the removed line had a promotion, so it can be recalculated,
     * otherwise with update.
     */
    public void onItemRemoved(final int removedPos) {
        Log.e("deletedItems", "onItemRemoved: " + items);
        Log.e("deletedItems", "onItemRemoved: " + new Gson().toJson(items));

        // Only the latest removal is kept for undo.
        deletedItems.clear();

        // Read before removal so the removed line is still at hand for the checks and the callback
        // below.
        final OrderList orderList = items.get(removedPos);

        if (orderList.getItemRate() != 0) {

            String itemCode = orderList.getItemCode();

            Log.e("deletedItems", "onItemRemoved: " + orderList.getDiscount());
            deletedItems.add(new DeletedItem(removedPos, items.get(removedPos)));

            items.remove(removedPos);
            notifyItemRemoved(removedPos);
            if (orderList.getItemRate() > 0 && !itemCode.equals("") && !itemCode.equals("0")) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemCode().equals(itemCode) && !isFreeItem(items.get(i))) {

                        deletedItems.add(0, new DeletedItem(i, items.get(i)));
                        items.remove(i);
                        notifyItemRemoved(i);
                        i--;
                    }
                }
            }
            // The position passed is the old index of the removed line, which that index no longer
            // holds.
            if (orderList.getPromId() > 0) {
                listener.onClick(Action.foc, removedPos, orderList);
            } else {
                listener.onClick(Action.update, removedPos, orderList);
            }

        } else {
            // context comes from onCreateViewHolder, so this toast relies on a row having been
            // created.
            Utils.showToast(context, "You can not remove free item");
            notifyDataSetChanged();
        }
    }

    /**
     * Puts saved rows back at their saved positions, in reverse order of removal, with an insert
     * notice and a foc callback for each. It then sends one update with position 0 and a null
     * item, so the listener must accept a null OrderList for update.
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

    /**
     * Pairs a removed OrderList with the index it had in items when it was taken out.
     */
    static class DeletedItem {
        public int pos;
        public OrderList item;

        public DeletedItem(int pos, OrderList item) {
            this.pos = pos;
            this.item = item;
        }
    }

    public OrderList getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Kept for the dialogs and toasts raised later from click handlers.
        context = parent.getContext();
        user = new User(context);
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.nonProductive);
            normalColor = ContextCompat.getColor(context, R.color.cardNormal);
        }
        SwipSkuListItemBinding binding = SwipSkuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderList item = items.get(position);
        holder.binding.tvCodeName.setText(item.getItemCode() + "/" + item.getItemName());
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getItemRate()));
        holder.binding.tvQuantity.setText(getQuantity(item));
        // Free lines with discountValueShow 0 show a net amount of 0 whatever their rate; every
        // other line shows rate times deliveryQty, e.g. rate 2.5 and deliveryQty 4 give 10.
        holder.binding.tvAmount.setText("Net Amnt: " + (isFreeItem(item) && item.getDiscountValueShow() == 0 ? Utils.getPriceFormat(0) : Utils.getPriceFormat(item.getItemRate() * item.getDeliveryQty())));
        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getTemporaryDiscount()));
        holder.binding.tvStockQty.setVisibility(View.GONE);
        //For type 2 invoices show the good/bad GRV holder
        if (tripVm.selectedInvoice != null) {
            // When no invoice is selected, the holder keeps whatever visibility the recycled view
            // last had.
            if (tripVm.selectedInvoice.getType() == 2) {
                holder.binding.holderChooseBadOrGood.setVisibility(View.VISIBLE);
            } else {
                holder.binding.holderChooseBadOrGood.setVisibility(View.GONE);
            }
        }

        // GRV amounts are shown as cartons/pieces derived from the stored piece totals; 27 good
        // pieces with itemFactor 12 show as 2/3.
        holder.binding.tvGrvBadQuantity.setText(getGrvBadQuantity(item));
        holder.binding.tvGrvGoodQuantity.setText(getGrvGoodQuantity(item));

        //let user set good grv PCS or Ctn Quantity
        holder.binding.holderGrvGoodQty.setOnClickListener(v -> {
            editGrvGoodQuantity(item, holder.getBindingAdapterPosition());
        });
        //let user set bad grv PCS or Ctn Quantity
        holder.binding.holderGrvBadQty.setOnClickListener(v -> {
            editGrvBadQuantity(item, holder.getBindingAdapterPosition());
        });


        // Free lines get freeColor. Paid lines get normalColor when either their total order
        // amount or their promotion id is 0, and focColor only when both are non-zero.
        if (isFreeItem(item)) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else {
            if (item.getTotalOrderAmount() == 0 || item.getPromId() == 0) {
                holder.binding.ivStatus.setBackgroundColor(normalColor);
            } else {
                holder.binding.ivStatus.setBackgroundColor(focColor);
            }
        }
        holder.onBind(item);
    }

    /**
     * Shows the stored ctn and pcs fields, which itemFactor() keeps in step with deliveryQty; a
     * null item shows 0/0.
     */
    private String getQuantity(OrderList item) {
        if (item != null) {
            return item.getCtn() + "/" + item.getPcs();
        }
        return "0/0";
    }

    private String getGrvGoodQuantity(OrderList item) {
        if (item != null) {
            return item.getDelvGoodGrvQty() / item.getItemFactor() + "/" + item.getDelvGoodGrvQty() % item.getItemFactor();
        }
        return "0/0";
    }

    private String getGrvBadQuantity(OrderList item) {
        if (item != null) {
            return item.getDelvBadGrvQty() / item.getItemFactor() + "/" + item.getDelvBadGrvQty() % item.getItemFactor();
        }
        return "0/0";
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Splits a piece total into whole cartons and leftover pieces and stores all three on the
     * item; 27 with factor 12 gives ctn 2, pcs 3 and deliveryQty 27. Nothing changes when the item
     * is null or its factor is not positive. Every row is rebound.
     */
    public void itemFactor(int delvQty, OrderList item) {
        if (item != null && item.getItemFactor() > 0) {
            int ctn = delvQty / item.getItemFactor();
            int pcs = delvQty % item.getItemFactor();
            item.setCtn(ctn);
            item.setPcs(pcs);
            item.setDeliveryQty(delvQty);
            notifyDataSetChanged();
        }
    }


    /**
     * Opens a non-cancelable carton/piece dialog, prefilled with the current ctn and pcs, from a
     * tap on the quantity text. On OK the total is ctn × itemFactor + pcs, so 1 carton and 4
     * pieces with factor 12 give 16. A total of exactly zero is refused, and the total may not
     * exceed invoiceQty; otherwise the dialog closes and the new total is applied.
     */
    private void editQuantity(OrderList item, int position) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtCtn = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcs = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        edtCtn.setText("" + item.getCtn());
        edtPcs.setText("" + item.getPcs());
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            int ctn = Utils.parseInt(Utils.getText(edtCtn));
            int pcs = Utils.parseInt(Utils.getText(edtPcs));
            int delvQty = (ctn * item.getItemFactor() + pcs);
            if (delvQty == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
            } else if (delvQty <= item.getInvoiceQty()) {
                dialog.dismiss();
                // temporaryDiscount keeps the line discount only when the full invoice quantity is
                // delivered; any partial quantity sets it to 0. Promotion lines report foc with
                // position 0 and leave the redraw to the host, while other lines rebind their own
                // row and report update.
                if (item.getPromId() > 0) {
                    itemFactor(delvQty, item);
                    if (item.getInvoiceQty() != delvQty)
                        item.setTemporaryDiscount(0);
                    else
                        item.setTemporaryDiscount(item.getDiscount());
                    listener.onClick(Action.foc, 0, item);
                } else {
                    itemFactor(delvQty, item);
                    if (item.getInvoiceQty() != delvQty)
                        item.setTemporaryDiscount(0);
                    else
                        item.setTemporaryDiscount(item.getDiscount());
                    notifyItemChanged(position);
                    listener.onClick(Action.update, position, item);
                }

                //grv_qty
                if (tripVm.selectedInvoice.getType() == 2) {
                    // On type 2 invoices a new delivery quantity resets the good/bad split to one
                    // side, dropping any split entered by hand.
                    updateGoodBadGrv(item);
                }
            } else {
                Utils.showToast(context, "Delivery quantity must be less than order quantity!!");
            }
        });
    }


    //let user set Good Grv Quantity

    private void editGrvGoodQuantity(OrderList item, int position) {


        // Lets the user enter the good returned quantity as cartons and pieces, prefilled from the
        // stored total. Bad is then set to the rest of deliveryQty, so good plus bad always equals
        // deliveryQty. For example, deliveryQty 30, factor 12 and an entry of 1 carton 5 pieces
        // give 17 good and 13 bad.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtCtn = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcs = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        int ctn = item.getDelvGoodGrvQty() / item.getItemFactor();
        int pcs = item.getDelvGoodGrvQty() % item.getItemFactor();

        edtCtn.setText("" + ctn);
        edtPcs.setText("" + pcs);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            int ctnAfter = Utils.parseInt(Utils.getText(edtCtn));
            int pcsAfter = Utils.parseInt(Utils.getText(edtPcs));

            int goodGrvQty = (ctnAfter * item.getItemFactor() + pcsAfter);
            // A negative total is refused; zero is accepted and moves the whole delivery to bad.
            if (goodGrvQty < 0) {
                Utils.showToast(context, "Please provide valid input");
            } else {
                if (goodGrvQty <= item.getDeliveryQty()) {
                    item.setDelvGoodGrvQty(goodGrvQty); //autoAdjust other field
                    item.setDelvBadGrvQty(item.getDeliveryQty() - goodGrvQty);
                    notifyItemChanged(position);
                } else {
                    Utils.showToast(context, "Qty can't be more than pcs: " + item.getDeliveryQty());
                }
            }

            // The dialog closes after OK even when the value was refused, so the user must reopen
            // it to retry.
            dialog.dismiss();
        });
    }

    private void editGrvBadQuantity(OrderList item, int position) {

        // Mirrors the good-GRV dialog: the bad total is entered and good becomes deliveryQty minus
        // it. For example, deliveryQty 30 and an entry of 0 cartons 7 pieces give 7 bad and 23
        // good.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtCtn = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcs = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        int ctn = item.getDelvBadGrvQty() / item.getItemFactor();
        int pcs = item.getDelvBadGrvQty() % item.getItemFactor();

        edtCtn.setText("" + ctn);
        edtPcs.setText("" + pcs);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            int ctnAfter = Utils.parseInt(Utils.getText(edtCtn));
            int pcsAfter = Utils.parseInt(Utils.getText(edtPcs));

            int badGrvQty = (ctnAfter * item.getItemFactor() + pcsAfter);
            if (badGrvQty < 0) {
                Utils.showToast(context, "Please provide valid input");
            } else {
                if (badGrvQty <= item.getDeliveryQty()) {
                    item.setDelvBadGrvQty(badGrvQty);
                    item.setDelvGoodGrvQty(item.getDeliveryQty() - badGrvQty); //autoAdjust other field
                    notifyItemChanged(position);
                } else {
                    Utils.showToast(context, "Qty can't be more than pcs: " + item.getDeliveryQty());
                }
            }

            dialog.dismiss();
        });
    }

    /**
     * A line with neither the free flag nor a promotion id; its quantity changes are reported as a
     * plain update.
     */
    private static boolean isNormalItem(OrderList item) {
        return item.isFree() == 0 && item.getPromId() == 0;
    }

    /**
     * Puts the whole delivery quantity on one side: all good when grvType is 2, all bad for any
     * other type.
     */
    private static void updateGoodBadGrv(OrderList invVanItem) {
        if (invVanItem.getGrvType() == 2) {
            invVanItem.setDelvGoodGrvQty(invVanItem.getDeliveryQty());
            invVanItem.setDelvBadGrvQty(0);
        } else {
            //update bad qty
            invVanItem.setDelvGoodGrvQty(0);
            invVanItem.setDelvBadGrvQty(invVanItem.getDeliveryQty());
        }
    }

    /**
     * Binds one row and wires its buttons; the gesture callbacks below all return false and
     * consume nothing.
     */
    public class Holder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {
        SwipSkuListItemBinding binding;
        GestureDetector mGesture;

        public Holder(SwipSkuListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mGesture = new GestureDetector(binding.getRoot().getContext(), this);
        }

        public void onBind(OrderList item) {
            // Adds one piece while deliveryQty is below invoiceQty, then recomputes ctn/pcs and
            // applies the same discount rule as the dialog. The action reported is foc for
            // promotion lines, discount for lines with a discount, and update otherwise; only the
            // update path rebinds the row here.
            binding.imgAdd.setOnClickListener(view -> {
                // Designation 14 is blocked from editing, as the toast states.
                if (user.getDesignationId() == 14) {
                    Utils.showToast(context, "Van Seller can not edit/delete any item!!");
                } else if (isFreeItem(item)) {
                    Utils.showToast(context, "You can not edit/delete this free item!!");
                } else {
                    if (item.getInvoiceQty() > item.getDeliveryQty()) {
                        item.setDeliveryQty(item.getDeliveryQty() + 1);
                        itemFactor(item.getDeliveryQty(), item);
                        if (item.getInvoiceQty() != item.getDeliveryQty())
                            item.setTemporaryDiscount(0);
                        else
                            item.setTemporaryDiscount(item.getDiscount());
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
                }

                //grv_qty
                if (tripVm.selectedInvoice.getType() == 2) {
                    // On type 2 invoices this reset runs after every tap, including taps refused
                    // above.
                    updateGoodBadGrv(item);
                }
            });
            binding.imgMinus.setOnClickListener(v -> {
                Log.e("PROMO11", "getPromId: " + item.getPromId());
                // Looks the line up by the holder's current adapter position rather than using the
                // item captured at bind time.
                if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                OrderList current = items.get(getBindingAdapterPosition());
                //van sellers can't edit or delete any item
                if (user.getDesignationId() == 14) {
                    Utils.showToast(context, "Van Seller can not edit/delete any item!!");
                } else if (isNormalItem(current)) {
                    // Normal lines are decremented and redrawn here; promotion lines are left for
                    // the host to redraw after the foc callback.
                    decrementItemQty(current);
                    notifyItemChanged(getBindingAdapterPosition());
                    listener.onClick(Action.update, 0, current);
                } else if (current.isFree() == 0 && current.getPromId() != 0) {
                    Log.e("PROMO11", "getPromId: " + current.getPromId());
                    //update deliveryqty
                    decrementItemQty(current);
                    Log.e("PROMO11", "getDeliveryQty2: " + current.getDeliveryQty());
                    listener.onClick(Action.foc, 0, current);
                } else {
                    //only free item cannot be edit or removed
                    Utils.showToast(context, "You can not edit/delete this free item!!");
                }

                //grv qty
                if (tripVm.selectedInvoice.getType() == 2) {
                    // Uses the item captured at bind time, the same object as current as long as
                    // the row has not moved since it was bound.
                    updateGoodBadGrv(item);
                }
            });
            binding.tvQuantity.setOnClickListener(v -> {
                if (user.getDesignationId() == 14) {
                    Utils.showToast(context, "Van Seller can not edit/delete any item!!");
                } else {
                    // Passes the position at tap time so the dialog rebinds the right row even if
                    // rows shifted after binding.
                    editQuantity(item, getBindingAdapterPosition());
                }
            });

            itemView.setOnClickListener(v -> {
                if (user.getDesignationId() == 14) {
                    Utils.showToast(context, "Van Seller can not edit/delete any item!!");
                    return;
                }
                // Free lines show a warning but still go on to the itemView callback; only
                // designation 14 stops it.
                if (isFreeItem(item)) {
                    Utils.showToast(context, "You can not edit/delete this free item");
                }
                listener.onClick(Action.itemView, getBindingAdapterPosition(), item);

            });
        }

        /**
         * Lowers deliveryQty by one but never below 1; at 1 only a toast is shown and nothing
         * changes, so a line cannot reach zero this way. ctn/pcs and temporaryDiscount are then
         * updated by the same rules as the plus button.
         */
        private void decrementItemQty(OrderList item) {
            Log.e("PROMO11", "getDeliveryQty: " + item.getDeliveryQty());
            if (item.getDeliveryQty() > 1) {
                item.setDeliveryQty(item.getDeliveryQty() - 1);
                itemFactor(item.getDeliveryQty(), item);

                // update discount
                if (item.getInvoiceQty() != item.getDeliveryQty()) {
                    item.setTemporaryDiscount(0);
                } else {
                    item.setTemporaryDiscount(item.getDiscount());
                }
            } else {
                Utils.showToast(context, "Quantity must be getter than 1");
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
     * Receives every change; pos is 0 for most foc and discount calls, and item is null for the
     * closing update from restoreItem.
     */
    public interface OnItemClickListener {
        void onClick(Action action, int pos, OrderList item);
    }

    /**
     * Tells the host what to recalculate: foc for promotion lines, discount for discounted lines,
     * update for plain quantity changes, itemView for row taps; delete is not sent by the code
     * here.
     */
    public enum Action {
        delete, itemView, update, foc, discount
    }

    /**
     * Free is decided here by the isFree flag, while onItemRemoved treats a zero itemRate as free.
     */
    private boolean isFreeItem(OrderList item) {
        return item.isFree() == 1;
    }

    /**
     * Drops every free line whose deliveryQty is 0, sending a removal notice for each.
     */
    public void onFreeItemRemoveIfQtyIsZero() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDeliveryQty() == 0 && isFreeItem(items.get(i))) {
                items.remove(i);
                this.notifyItemRemoved(i);
                // re-check the element that shifted into this index
                i--;
            }
        }
    }

    /**
     * Appends the id of each line with a positive promotion id, duplicates included, and returns
     * the shared list.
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


}
