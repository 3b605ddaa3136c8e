/*
 * Shows a list of OrderProduct rows for an order screen and turns taps on a row into changes to
 * that product's attached Order. setItems supplies the list. onBindViewHolder fills each row with
 * name, SKU, carton/piece quantity, stock, prices and a promo, FOC or normal colour band, then
 * Holder.onBind attaches the click handlers. Taps either open the promotion screen or go through
 * insertOrder, itemFactor, editQuantityNew and removeItemFromSelection. These change the Order,
 * push it to OrderUaeViewModel, redraw the row and call ProductInterface.onCalculateTotalCount so
 * the host can recompute totals.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowOrderItemUaeBinding;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.interfaces.ProductInterface;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductsUaeAdapter extends  RecyclerView.Adapter<ProductsUaeAdapter.Holder>{
    private final Context context;
    private final OrderUaeViewModel vm;
    /**
     * The row status colours are read once in the constructor, so binding a row does no resource
     * lookups.
     */
    private final int colorPromo;
    private final int colorFOC;
    private final int colorNormal;
    private final int lastCheckedPosition = -1;
    /**
     * setItems stores the caller's list reference as given, and replaceItem writes into that same
     * list.
     */
    private List<OrderProduct> items = new ArrayList<>();
    /**
     * The host callback, used to open a product image and to recompute totals after a quantity
     * change.
     */
    ProductInterface productInterface;

    public ProductsUaeAdapter(Context context, OrderUaeViewModel vm, ProductInterface productInterface) {
        this.context = context;
        this.vm = vm;
        this.colorPromo = context.getResources().getColor(R.color.nonProductive);
        this.colorFOC = context.getResources().getColor(R.color.productive);
        this.colorNormal = context.getResources().getColor(R.color.cardNormal);
        this.productInterface = productInterface;
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    public void setItems(List<OrderProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderProduct orderProduct = items.get(position);

        holder.binding.textItemName.setText(orderProduct.getProduct().getName());
        holder.binding.textItemId.setText(orderProduct.getProduct().getSkuCode());
        holder.binding.tvQuantity.setText(getQuantity(orderProduct));
        holder.binding.tvItemFactor.setText(String.valueOf(orderProduct.getProduct().getItemFactor()));
        // Stock is held in pieces, and dividing by the item factor splits it into whole cartons
        // and leftover pieces: stock 50 with factor 12 shows "Stock: 4-2".
        int ctn = orderProduct.getProduct().getStockQty() / orderProduct.getProduct().getItemFactor();
        int pcs = orderProduct.getProduct().getStockQty() % orderProduct.getProduct().getItemFactor();
        holder.binding.tvItemInStock.setText("Stock: " + ctn + "-" + pcs);
        holder.binding.tvRatePcs.setText(Utils.getPriceFormat(orderProduct.getProduct().getPrice()));

        // The carton rate is the unit price times the item factor, so 2.50 with factor 12 shows
        // 30.00.
        holder.binding.tvRateCtn.setText(Utils.getPriceFormat(orderProduct.getProduct().getPrice()*orderProduct.getProduct().getItemFactor()));

        // A product with an image path loads it from Config's base URL with a circular crop.
        // Otherwise the value used as the placeholder is loaded directly, so a recycled row never
        // keeps the previous product's picture. getImgShort must not be null.
        if (!orderProduct.getProduct().getImgShort().isEmpty()) {
            Glide.with(context)
                    .load(Config.getImageBaseUrl() + orderProduct.getProduct().getImgShort())
                    .placeholder(R.drawable.product)
                    .circleCrop()
                    .into(holder.binding.ItemIcon);
        } else {
            Glide.with(context).load(Integer.valueOf(R.drawable.product))
                    .circleCrop()
                    .into(holder.binding.ItemIcon);
        }

        // Both check marks start from the picked flag, and the promo and FOC branches below may
        // then override ivCheckFoc.
        holder.binding.ivCheck.setVisibility(orderProduct.isPicked() ? View.VISIBLE : View.GONE);
        holder.binding.ivCheckFoc.setVisibility(orderProduct.isPicked() ? View.VISIBLE : View.INVISIBLE);

        // The default discount text appears only when the percent is positive, so 5 gives "5%".
        // Otherwise the text is cleared so a recycled row keeps no old value.
        holder.binding.tvDefaultDiscount.setText(orderProduct.getProduct().getDefaultDiscountPercent()> 0 ? orderProduct.getProduct().getDefaultDiscountPercent() + "%" : "");
        // A promo id takes priority over FOC: the row gets the promo colour and the FOC check is
        // hidden, whatever isFoc returns.
        if (orderProduct.getProduct().getPromoId() > 0) {
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setText(context.getString(R.string.special_promo));
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else {
            if (orderProduct.getProduct().isFoc()) {
                holder.binding.ivStatus.setBackgroundColor(colorFOC);
                // The FOC summary reads maxBuy-free, then minBuy-discount%, with the free item
                // name on a second line.
                String discountInfo = orderProduct.getFocInfo().getMaxBuyQtn() + "-" + orderProduct.getFocInfo().getFreeItemQtn() + "," +
                        orderProduct.getFocInfo().getMinBuyQtn() + "-" + orderProduct.getFocInfo().getDiscountPercent() + "%\n" +
                        orderProduct.getFocInfo().getFreeItemName();
                holder.binding.tvFocInfo.setText(discountInfo);
                // A confirmed FOC hides the check but keeps its space. An unconfirmed FOC shows
                // the check only when an Order exists; otherwise the picked-based visibility set
                // above stays.
                if (orderProduct.isFocConfirm()) {
                    holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
                } else {
                    if (!orderProduct.isFocConfirm() && orderProduct.getOrder() != null) {
                        holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.binding.ivStatus.setBackgroundColor(colorNormal);
                holder.binding.tvFocInfo.setText("");
                holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are rebound on every bind because they capture this row's OrderProduct; kept
        // listeners would act on a product shown earlier.
        holder.onBind(orderProduct);

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and passes false, so RecyclerView itself attaches
        // the row view.
        RowOrderItemUaeBinding binding = RowOrderItemUaeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public RowOrderItemUaeBinding binding;

        public Holder(RowOrderItemUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Installs all the row click handlers. Positions are read with getAbsoluteAdapterPosition
         * when the click happens, not at bind time, so they stay right after items move.
         */
        public void onBind(OrderProduct product) {

            binding.imgAdd.setOnClickListener(view -> {
                // A promo product with no default discount is never edited here. It opens the
                // promotion screen with the promo id and, when an Order exists, its tag id.
                if (product.getProduct().getPromoId() > 0 && product.getProduct().getDefaultDiscountPercent() == 0) {
                    Bundle args = new Bundle();
                    args.putInt("promoId", product.getProduct().getPromoId());
                    if (product.getOrder() != null) {
                        args.putInt("tag", product.getOrder().getTagId());
                    }
                    Navigation.findNavController(itemView).navigate(R.id.navToPromotion, args);
                } else {
                    // Boolean.TRUE.equals treats a null confirmed value as not confirmed, so
                    // adding stays allowed.
                    if (Boolean.TRUE.equals(vm.isConfirmed().getValue())) {
                        return;
                    }
                    if (product.getOrder() == null) {
                        insertOrder(product, getAbsoluteAdapterPosition());
                    } else {
                        User user = User.getInstance();
                        // Each plus step adds the minimum order quantity, or 1 when none is set,
                        // so quantity 6 with MOQ 6 becomes 12. The new total is checked first
                        // against the country maximum and then against stock, and exceeding either
                        // shows a toast and stops.
                        int minBuyQuantity = product.getProduct().getMinOrderQty() == 0 ? 1 : product.getProduct().getMinOrderQty();
                        int totalQuantity = product.getOrder().getQuantity() + minBuyQuantity;
                        if (totalQuantity > user.appCountry.getOrderMaxQty()) {
                            Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                            return;
                        } else if (totalQuantity > product.getProduct().getStockQty()) {
                            Utils.showToast(context, context.getString(R.string.can_not_add_more_than, product.getProduct().getStockQty()));
                            return;
                        }
                        // itemFactor stores the new total split into cartons and pieces and saves
                        // it.
                        itemFactor(totalQuantity, product, getAbsoluteAdapterPosition());
                    }
                }
            });

            // Minus mirrors plus: promo-only products open the promotion screen, and otherwise the
            // quantity drops by the MOQ, or by 1 when no MOQ is set.
            binding.imgMinus.setOnClickListener(view -> {
                if (Objects.requireNonNull(product.getProduct()).getPromoId() > 0 && product.getProduct().getDefaultDiscountPercent() == 0) {
                    Bundle args = new Bundle();
                    args.putInt("promoId", product.getProduct().getPromoId());
                    if (product.getOrder() != null) {
                        args.putInt("tag", product.getOrder().getTagId());
                    }
                    Navigation.findNavController(itemView).navigate(R.id.navToPromotion, args);
                } else {
                    if (Boolean.TRUE.equals(Objects.requireNonNull(vm.isConfirmed()).getValue())) return;
                    if (product.getOrder() != null) {
                        // Minus never removes the item. At a quantity of 1 or less, or when the
                        // step would leave 0 or less, nothing happens; the item is removed by
                        // tapping the row.
                        if (product.getOrder().getQuantity() > 1) {
                            int minBuyQuantity = product.getProduct().getMinOrderQty();
                            boolean isMinBuyQuantityNonZero = minBuyQuantity != 0;
                            int quantity = isMinBuyQuantityNonZero ? minBuyQuantity : 1;
                            int totalQuantity = product.getOrder().getQuantity() - quantity;
                            if (totalQuantity > 0) itemFactor(totalQuantity, product, getAbsoluteAdapterPosition());
                        }
                    }
                }
            });


            // A row tap toggles selection: an unpicked product is added or sent to promotions, and
            // a picked one is removed together with its Order.
            binding.getRoot().setOnClickListener(v -> {
                if (Boolean.TRUE.equals(vm.isConfirmed().getValue())) {
                    return;
                }
                if (!product.isPicked()) {
                    if (Objects.requireNonNull(product.getProduct()).getPromoId() > 0 && product.getProduct().getDefaultDiscountPercent() > 0) {
                        // A product with both a promo and a default discount asks the user to
                        // choose. Callback position 1 takes the discount path, which adds the item
                        // or raises it by one piece; any other position opens promotions without a
                        // tag.
                        DialogManager.build(context)
                                .setContent("Which one do you want to take?")
                                .setPositiveTitle("Discount").setNegativeTitle("Promo")
                                .show(position -> {
                                    if (position == 1) {
                                        if (product.getOrder() == null) {
                                            insertOrder(product, getAbsoluteAdapterPosition());
                                        } else {
                                            // This path steps by a single piece, unlike the plus
                                            // button, which steps by the MOQ, but it applies the
                                            // same maximum and stock checks.
                                            int totalQuantity = product.getOrder().getQuantity() + 1;
                                            if (totalQuantity > User.getInstance().appCountry.getOrderMaxQty()) {
                                                Utils.showToast(context, "Can not add more than " + User.getInstance().appCountry.getOrderMaxQty() + " Qty !");
                                                return;
                                            } else if (totalQuantity > product.getProduct().getStockQty()) {
                                                Utils.showToast(context, "Can not add more than " + product.getProduct().getStockQty() + " Qty !");
                                                return;
                                            }
                                            itemFactor(totalQuantity, product, getAbsoluteAdapterPosition());
                                        }
                                    } else {
                                        Bundle args = new Bundle();
                                        args.putInt("promoId", product.getProduct().getPromoId());
                                        Navigation.findNavController(itemView).navigate(R.id.navToPromotion, args);
                                    }
                                });
                    } else if (product.getProduct().getPromoId() > 0 && product.getProduct().getDefaultDiscountPercent() == 0) {
                        Bundle args = new Bundle();
                        args.putInt("promoId", product.getProduct().getPromoId());
                        Navigation.findNavController(itemView).navigate(R.id.navToPromotion, args);
                    } else {
                        // A product with no promo is added with insertOrder's starting quantity.
                        insertOrder(product, getAbsoluteAdapterPosition());
                    }
                } else {
                    removeItemFromSelection(product, getAbsoluteAdapterPosition());
                }
            });
            // An image tap looks up the item by its binding position at click time and hands it to
            // the host.
            binding.ItemIcon.setOnClickListener(v-> productInterface.onProductImageClick(items.get(getBindingAdapterPosition())));

            // The quantity box sends promo-only products to promotions. For other products it
            // first creates an Order if there is none, so the dialog can prefill and itemFactor
            // can save.
            binding.holderQty.setOnClickListener(clickListener -> {
                if (product.getProduct().getPromoId() > 0 && product.getProduct().getDefaultDiscountPercent() == 0) {
                    Bundle args = new Bundle();
                    args.putInt("promoId", product.getProduct().getPromoId());
                    Navigation.findNavController(itemView).navigate(R.id.navToPromotion, args);
                } else {
                    if (Boolean.TRUE.equals(vm.isConfirmed().getValue())) {
                        return;
                    }
                    if (product.getOrder() == null) {
                        insertOrder(product, getAbsoluteAdapterPosition());
                    }
                    editQuantityNew(product, getAbsoluteAdapterPosition());
                }
            });
            // When the view model finds the product eligible, this marks FOC confirmed, lets the
            // view model show its FOC dialog and redraws all rows. Otherwise a toast says the
            // amount does not qualify.
            binding.ivCheckFoc.setOnClickListener(l -> {
                if (Boolean.TRUE.equals(vm.isConfirmed().getValue())) {
                    return;
                }
                if (vm.isFocEligible(product)) {
                    product.setFocConfirm(true);
                    vm.dialogAskForFOC(product,context);
                    notifyDataSetChanged();
                } else {
                    Utils.showToast(context, context.getString(R.string.not_applicable_for_that_amount));
                }

            });
        }
    }

    /**
     * Creates the first Order for a product. It starts with one carton when the item factor is at
     * least the MOQ, or exactly the MOQ split into cartons and pieces. It then sets the total
     * price and default discount, registers the product with the view model and stores the
     * returned id on the Order.
     */
    void insertOrder(OrderProduct orderProduct, int position) {
        Order orderItem = new Order();
        int buyQtn = orderProduct.getProduct().getItemFactor();

        int minOrderQty = orderProduct.getProduct().getMinOrderQty();
        if (orderProduct.getProduct().getStockQty() > 0) {
            if(minOrderQty > User.getInstance().appCountry.getOrderMaxQty()){
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                return;
            }else if (minOrderQty > orderProduct.getProduct().getStockQty()){
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
                return;
            }
            if (buyQtn >= minOrderQty) {
                //if item factor is greater or equal to minOrderQty
                if (buyQtn > orderProduct.getProduct().getStockQty()) {
                    orderItem.setPcs(orderProduct.getProduct().getStockQty());
                    orderItem.setCtn(0);
                    orderItem.setQuantity(orderProduct.getProduct().getStockQty());
                    Utils.showToast(context,"Have " + orderProduct.getProduct().getStockQty() +" Qty(Pcs) in stock only for this product!");
                } else {
                    orderItem.setPcs(0);
                    orderItem.setCtn(1);
                    orderItem.setQuantity(buyQtn);
                }

            } else {//If item factor is smaller than minOrderQty
                // With MOQ 30 and factor 12, the order becomes 2 cartons and 6 pieces, a quantity
                // of 30.
                int ctn = minOrderQty / orderProduct.getProduct().getItemFactor();
                int pcs = minOrderQty % orderProduct.getProduct().getItemFactor();
                orderItem.setPcs(pcs);
                orderItem.setCtn(ctn);
                orderItem.setQuantity(minOrderQty);
            }
            orderItem.setTotalPrice(orderItem.getQuantity() * orderProduct.getProduct().getPrice());
            Log.e("setTotalPrice", "order.getQuantity(): " + orderItem.getQuantity());
            Log.e("setTotalPrice", "orderProduct.getProduct().getPrice(): " + orderProduct.getProduct().getPrice());
            Log.e("setTotalPrice", "setTotalPrice: " + orderProduct.getProduct().getPrice());
            // The default discount is stored as an amount, total times percent over 100, so 120.0
            // at 5% gives 6.0.
            double discPct = (orderItem.getTotalPrice() * orderProduct.getProduct().getDefaultDiscountPercent()) / 100;
            orderItem.setProductId(orderProduct.getProduct().getId());
            orderItem.setDefaultDisc(discPct);
            // The Order and the picked flag are set before addItem so the view model gets the
            // complete product. The returned id is what removeItemFromSelection later passes to
            // removeItem.
            orderProduct.setOrder(orderItem);
            orderProduct.setPicked(true);
            int id = vm.addItem(orderProduct);
            orderProduct.getOrder().setId(id);
            notifyItemChanged(position);
            productInterface.onCalculateTotalCount();
        } else {
            Utils.showToast(context,"Out of stock");
        }

    }

    /**
     * Opens a non-cancellable dialog for cartons and pieces, prefilled from the current Order or
     * 0/0. On OK the input becomes pieces and is checked in order: non-zero, in stock, a multiple
     * of the MOQ (or 1), within stock, within the country maximum. Any failure shows a toast and
     * leaves the dialog open.
     */
    private void editQuantityNew(OrderProduct orderProduct, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        if (orderProduct.getOrder() != null) {
            edtCtnQty.setText(orderProduct.getOrder().getCtn() + "");
            edtPcsQty.setText(orderProduct.getOrder().getPcs() + "");
        } else {
            edtCtnQty.setText("0");
            edtPcsQty.setText("0");
        }
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(view -> {
            int ctn = Utils.parseInt(Utils.getText(edtCtnQty));
            int pcs = Utils.parseInt(Utils.getText(edtPcsQty));
            // With factor 12, 2 cartons and 3 pieces give 27 pieces. With MOQ 6 the remainder is
            // 3, so the toast asks for 3 more.
            int totalBuyQtn = ctn * orderProduct.getProduct().getItemFactor() + pcs;
            int moq = orderProduct.getProduct().getMinOrderQty();
            int minBuyQty = moq == 0 ? 1 : moq;
            int remaining = totalBuyQtn % minBuyQty;

            if (totalBuyQtn == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
                return;
            }
            if (orderProduct.getProduct().getStockQty() <= 0) {
                Utils.showToast(context, context.getString(R.string.out_of_stock));
                return;
            }
            if (remaining != 0) {
                Utils.showToast(context, context.getString(R.string.please_add, (minBuyQty - remaining)));
                return;
            }
            if (totalBuyQtn > orderProduct.getProduct().getStockQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than_, orderProduct.getProduct().getStockQty()));
                return;
            }
            if (totalBuyQtn > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
                return;
            }
            // After itemFactor has saved the split, the dialog closes, every row is redrawn and
            // the order goes to the view model once more.
            itemFactor(totalBuyQtn, orderProduct, position);
            dialog.dismiss();
            notifyDataSetChanged();
            vm.updateOrder(orderProduct);
        });
    }


    /**
     * The central quantity setter. It splits a piece total into cartons and pieces, recomputes the
     * total price and default discount, resets the promo discount to 0 and FOC confirmation to
     * false, then saves through the view model and refreshes the row and totals. Without a
     * product, a positive item factor and an existing Order it does nothing, so the Order must be
     * created first by insertOrder.
     */
    public void itemFactor(int totalBuyQtn, OrderProduct orderProduct, int position) {
        if (orderProduct.getProduct() != null && orderProduct.getProduct().getItemFactor() > 0 && orderProduct.getOrder() != null) {
            // With factor 12, 27 pieces become 2 cartons and 3 pieces.
            int ctn = totalBuyQtn / orderProduct.getProduct().getItemFactor();
            int pcs = totalBuyQtn % orderProduct.getProduct().getItemFactor();
            orderProduct.getOrder().setCtn(ctn);
            orderProduct.getOrder().setPcs(pcs);
            orderProduct.getOrder().setQuantity(totalBuyQtn);
            orderProduct.getOrder().setTotalPrice(totalBuyQtn * orderProduct.getProduct().getPrice());
            double discPct = (orderProduct.getTotalPrice() * orderProduct.getProduct().getDefaultDiscountPercent()) / 100;
            orderProduct.getOrder().setDefaultDisc(discPct);
            orderProduct.getOrder().setPromoDisc(0);
            // Clearing the confirmation means the FOC check has to be confirmed again after any
            // quantity change.
            orderProduct.setFocConfirm(false);
            vm.updateOrder(orderProduct);
            notifyItemChanged(position);
            productInterface.onCalculateTotalCount();
        }
    }

    /**
     * Returns cartons/pieces, such as "2/3", or "0/0" when there is no Order.
     */
    String getQuantity(OrderProduct orderProduct) {
        return orderProduct.getOrder() != null ?
                orderProduct.getOrder().getCtn() + "/" + orderProduct.getOrder().getPcs() : "0/0";
    }

    /**
     * Unpicks the product, removes its Order from the view model by id, then detaches it. The id
     * has to be read before setOrder(null), and the Order must not be null.
     */
    private void removeItemFromSelection(OrderProduct product, int position) {
        product.setPicked(false);
        vm.removeItem(product.getOrder().getId());
        product.setOrder(null);
        notifyItemChanged(position);
        productInterface.onCalculateTotalCount();
    }

    /**
     * Swaps one row's data in place and redraws only that row. lastIndexFocused must be a valid
     * index into the current list.
     */
    public void replaceItem(OrderProduct query, int lastIndexFocused) {
        items.set(lastIndexFocused, query);
        notifyItemChanged(lastIndexFocused);
    }
}
