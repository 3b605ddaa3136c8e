/*
 * Order-entry list for van sales. Each row shows a product's stock split into cartons and pieces
 * by its item factor, piece and carton prices, default discount and promo or FOC details, and lets
 * the user add, remove or resize an order line. Holder.onBind wires all clicks. Adding goes
 * through insertOrder, which builds an Order and registers it with vm.addItem. Every quantity
 * change goes through itemFactor, which recomputes cartons, pieces, total and discount and calls
 * vm.updateOrder. Edits stop once vm.isConfirmed() is true, quantities are capped at stock, and
 * promo-only products send the user to the promotion screen instead.
 */
package com.norlavex.spro.vanSales.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowOrderItemUaeBinding;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapterVanSales extends RecyclerView.Adapter<ProductsAdapterVanSales.Holder> {
    private List<OrderProduct> items = new ArrayList<>();
    private final Context context;
    private final int colorPromo;
    private final int colorFOC;
    private final int colorNormal;
    private final OrderVanSalesViewModel vm;

    public ProductsAdapterVanSales(Context context, OrderVanSalesViewModel vm) {
        this.context = context;
        this.vm = vm;
        colorPromo = context.getResources().getColor(R.color.productive);
        colorFOC = context.getResources().getColor(R.color.nonProductive);
        colorNormal = context.getResources().getColor(R.color.cardNormal);
    }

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


        holder.binding.tvItemFactor.setText(context.getString(R.string.factor_tv, orderProduct.getProduct().getItemFactor()));
        // Stock is held in pieces; integer division and remainder by itemFactor give whole cartons
        // and loose pieces, e.g. stock 27 with factor 12 shows 2 cartons and 3 pieces. itemFactor
        // must not be 0 here or the division throws ArithmeticException.
        int ctnQty = orderProduct.getProduct().getStockQty() / orderProduct.getProduct().getItemFactor();
        int pcsQty = orderProduct.getProduct().getStockQty() % orderProduct.getProduct().getItemFactor();
        holder.binding.tvItemInStock.setText(context.getString(R.string.stock_tv, ctnQty, pcsQty));


        holder.binding.tvRatePcs.setText(Utils.getPriceFormat((orderProduct.getProduct().getPrice())));
        // Carton price is piece price times itemFactor, e.g. 1.50 × 12 = 18.00.
        holder.binding.tvRateCtn.setText(Utils.getPriceFormat(orderProduct.getProduct().getPrice() * orderProduct.getProduct().getItemFactor()));
        // imgShort must be non-null here, since isEmpty is called on it directly.
        if (!orderProduct.getProduct().getImgShort().isEmpty()) {
            Glide.with(context).load(Config.getImageBaseUrl() + orderProduct.getProduct().getImgShort()).placeholder(R.drawable.attendance).circleCrop().into(holder.binding.ItemIcon);
        } else {
            Glide.with(context).load(R.drawable.product_details).circleCrop().into(holder.binding.ItemIcon);
        }
        holder.binding.ivCheck.setVisibility(orderProduct.isPicked() ? View.VISIBLE : View.GONE);
        // A picked row starts with the FOC tick visible; the promo and FOC branches below may then
        // hide it.
        holder.binding.ivCheckFoc.setVisibility(orderProduct.isPicked() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvDefaultDiscount.setText(orderProduct.getProduct().getDefaultDiscountPercent() > 0.0 ? (orderProduct.getProduct().getDefaultDiscountPercent() + "%") : "");
        // Promo wins over FOC: a product with promoId > 0 gets the promo colour and no FOC tick
        // even if it is also flagged FOC.
        if (orderProduct.getProduct().getPromoId() > 0) {
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setText(context.getString(R.string.special_promo));
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else if (orderProduct.getProduct().isFoc()) {
            holder.binding.ivStatus.setBackgroundColor(colorFOC);
            // The FOC text reads "maxBuy-freeQty,minBuy-discount%" on the first line and the free
            // item's name on the second.
            String sb = orderProduct.getFocInfo().getMaxBuyQtn() + "-" + orderProduct.getFocInfo().getFreeItemQtn() + "," + orderProduct.getFocInfo().getMinBuyQtn() + "-" + orderProduct.getFocInfo().getDiscountPercent() + "%" + "\n" +
                    orderProduct.getFocInfo().getFreeItemName();
            holder.binding.tvFocInfo.setText(sb);

            // Once FOC is confirmed the tick is hidden. While unconfirmed it is shown only if the
            // product already has an order; otherwise it keeps the visibility set earlier.
            if (orderProduct.isFocConfirm()) holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            else {
                if (!orderProduct.isFocConfirm() && orderProduct.getOrder() != null) {
                    holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
                }
            }


        } else {
            holder.binding.ivStatus.setBackgroundColor(colorNormal);
            holder.binding.tvFocInfo.setText("");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }
        holder.onBind(orderProduct);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOrderItemUaeBinding binding = RowOrderItemUaeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    class Holder extends RecyclerView.ViewHolder {

        public RowOrderItemUaeBinding binding;

        public Holder(RowOrderItemUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(OrderProduct orderProduct) {
            // The position is taken once at bind time and reused by every listener below for
            // notifyItemChanged.
            int position = getAbsoluteAdapterPosition();

            binding.imgAdd.setOnClickListener(v -> {
                // Promo-only products (a promo id but no default discount) cannot be incremented
                // here; the tap opens the promotion screen with the promoId instead.
                if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", orderProduct.getProduct().getPromoId());
                    Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle);
                } else {
                    // Once the order is confirmed, nothing in the row changes quantities.
                    if (vm.isConfirmed().getValue()) return;

                    if (orderProduct.getOrder() == null) insertOrder(orderProduct, position);
                    else {
                        // Plus adds one piece, not one carton, and refuses with a toast to go past
                        // stockQty.
                        int quantity = orderProduct.getOrder().getQuantity() + 1;
                        if (quantity > orderProduct.getProduct().getStockQty()) {
                            Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
                            return;
                        }
                        itemFactor(quantity, orderProduct, position);
                    }
                }
            });

            binding.imgMinus.setOnClickListener(v1 -> {
                if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promoId", orderProduct.getProduct().getPromoId());
                    Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle);
                } else {
                    if (vm.isConfirmed().getValue()) return;

                    // Minus stops at 1; taking a product down to zero means tapping the row to
                    // unpick it.
                    if (orderProduct.getOrder() != null && orderProduct.getOrder().getQuantity() > 1) {
                        int quantity = orderProduct.getOrder().getQuantity() - 1;
                        itemFactor(quantity, orderProduct, position);
                    }
                }
            });


            // A row tap toggles the product. An unpicked product is added: if it has both a promo
            // and a default discount, a dialog first asks which to use. A picked product is
            // removed from the view model and loses its order.
            binding.getRoot().setOnClickListener(v -> {
                if (vm.isConfirmed().getValue()) return;
                if (!orderProduct.isPicked()) {
                    if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() > 0) {
                        DialogManager.build(context).setContent(context.getString(R.string.which_one_do_you_want_to_take)).setPositiveTitle(context.getString(R.string.discount)).setNegativeTitle(context.getString(R.string.promo)).show(which -> {
                            // which == 1 takes the discount path by adding to the order like the
                            // plus button; any other answer opens the promotion screen.
                            if (which == 1) {
                                if (orderProduct.getOrder() == null) insertOrder(orderProduct, position);
                                else {
                                    int quantity = orderProduct.getOrder().getQuantity() + 1;
                                    if (quantity > orderProduct.getProduct().getStockQty()) {
                                        Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
                                        return;
                                    }
                                    itemFactor(quantity, orderProduct, position);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("promoId", orderProduct.getProduct().getPromoId());
                                Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle);
                            }
                        });
                    } else if (orderProduct.getProduct().getPromoId() > 0 && orderProduct.getProduct().getDefaultDiscountPercent() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("promoId", orderProduct.getProduct().getPromoId());
                        Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle);
                    } else {
                        insertOrder(orderProduct, position);
                    }
                } else {
                    orderProduct.setPicked(false);
                    // removeItem needs the order's id and tagId, so it has to run before
                    // setOrder(null) clears them.
                    vm.removeItem(orderProduct.getOrder().getId(), orderProduct.getOrder().getTagId());
                    orderProduct.setOrder(null);
                    notifyDataSetChanged();
                }
            });

            binding.ItemIcon.setOnClickListener(v -> {
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("data", gson.toJson(orderProduct));
            });

            // Tapping the quantity box creates an order first if there is none, then opens the
            // carton/piece editor. With zero stock it shows a toast and opens no dialog.
            binding.holderQty.setOnClickListener(v -> {
                if (vm.isConfirmed().getValue()) return;
                if (orderProduct.getOrder() == null) insertOrder(orderProduct, position);
                if (orderProduct.getProduct().getStockQty() == 0) {
                    Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
                    return;
                }
                editQuantity(orderProduct, position);
            });

            binding.ivCheckFoc.setOnClickListener(v -> {
                if (vm.isConfirmed().getValue()) return;
                // FOC is confirmed only when vm.isFocEligible approves. The flag is set before the
                // dialog so the redraw hides the FOC tick.
                if (vm.isFocEligible(orderProduct)) {
                    orderProduct.setFocConfirm(true);
                    vm.dialogAskForFOC(orderProduct, context);
                    notifyDataSetChanged();

                } else {
                    Utils.showToast(context, context.getString(R.string.not_applicable_for_that_amount));
                }
            });
        }
    }

    /**
     * Dialog prefilled with the current cartons and pieces, or 0 and 0 without an order. On OK the
     * total is ctn × itemFactor + pcs, e.g. 2 cartons and 5 pieces with factor 12 give 29. Zero,
     * or more than stock, is rejected with a toast and the dialog stays open.
     */
    private void editQuantity(OrderProduct orderProduct, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        dialog.setCancelable(false);

        EditText ctnText = dialog.findViewById(R.id.edtCtnQty);
        EditText pcsText = dialog.findViewById(R.id.edtPcsQty);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        if (orderProduct.getOrder() == null) {
            ctnText.setText("0");
            pcsText.setText("0");
        } else {
            ctnText.setText(orderProduct.getOrder().getCtn() + "");
            pcsText.setText(orderProduct.getOrder().getPcs() + "");
        }

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            int ctn = Utils.parseInt(Utils.getText(ctnText));
            int pcs = Utils.parseInt(Utils.getText(pcsText));

            int quantity = (ctn * orderProduct.getProduct().getItemFactor() + pcs);
            if (quantity == 0) {
                Utils.showToast(context, context.getString(R.string.please_enter_valid_input));
            } else if (quantity > orderProduct.getProduct().getStockQty()) {
                Utils.showToast(context, context.getString(R.string.can_not_add_more_than, orderProduct.getProduct().getStockQty()));
            } else {
                itemFactor(quantity, orderProduct, position);
                dialog.dismiss();
                notifyDataSetChanged();
                vm.updateOrder(orderProduct);
            }
        });
    }

    /**
     * Adds one full carton (itemFactor pieces) by default. If stock is smaller than a carton it
     * takes all stock as loose pieces and warns the user, e.g. factor 12 with stock 7 gives 0
     * cartons and 7 pieces. Zero stock aborts without adding anything.
     */
    void insertOrder(OrderProduct orderProduct, int position) {
        Order order = new Order();
        if (Math.min(orderProduct.getProduct().getItemFactor(), orderProduct.getProduct().getStockQty()) > User.getInstance().appCountry.getOrderMaxQty()) {
            Utils.showToast(context, context.getString(R.string.can_not_add_more_than, User.getInstance().appCountry.getOrderMaxQty()));
            return;
        }
        int ctn = 1 / orderProduct.getProduct().getItemFactor();
        int pcs = 1 % orderProduct.getProduct().getItemFactor();
        int quantity = orderProduct.getProduct().getItemFactor();
        if (orderProduct.getProduct().getStockQty() == 0) {
            Utils.showToast(context, context.getString(R.string.no_stock_available));
            return;
        } else if (quantity > orderProduct.getProduct().getStockQty()) {
            order.setPcs(orderProduct.getProduct().getStockQty());
            order.setCtn(0);
            order.setQuantity(orderProduct.getProduct().getStockQty());
            Utils.showToast(context, context.getString(R.string.have_qty_pcs_in_stock_only_for_this_product, orderProduct.getProduct().getStockQty()));
        } else {
            order.setPcs(0);
            order.setCtn(1);
            order.setQuantity(quantity);

        }

        // Total is quantity times piece price, and the default discount is that percent of the
        // total, e.g. 12 × 2.00 = 24.00 at 5% gives 1.20.
        order.setTotalPrice(order.getQuantity() * orderProduct.getProduct().getPrice());
        double defaultDiscount = order.getTotalPrice() * orderProduct.getProduct().getDefaultDiscountPercent() / 100;

        order.setProductId(orderProduct.getProduct().getId());
        order.setDefaultDisc(defaultDiscount);

        // The order is attached and marked picked before vm.addItem. The id it returns is stored
        // on the order so later removeItem and updateOrder calls can find it.
        orderProduct.setOrder(order);
        orderProduct.setPicked(true);

        int orderId = vm.addItem(orderProduct);

        orderProduct.getOrder().setId(orderId);
        notifyItemChanged(position);
        Utils.log("orderID: " + orderId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Recomputes an existing order line for a new piece quantity, e.g. 29 with factor 12 gives 2
     * cartons and 5 pieces. It does nothing when the product is null, the factor is not positive,
     * or there is no order. It clears the promo discount and FOC confirmation, so FOC has to be
     * confirmed again after any quantity change, then saves through vm.updateOrder and redraws the
     * row.
     */
    public void itemFactor(int quantity, OrderProduct products, int position) {

        if (products.getProduct() != null && products.getProduct().getItemFactor() > 0) {
            if (products.getOrder() != null) {
                int ctn = quantity / products.getProduct().getItemFactor();
                int pcs = quantity % products.getProduct().getItemFactor();

                products.getOrder().setCtn(ctn);
                products.getOrder().setPcs(pcs);

                products.getOrder().setQuantity(quantity);
                products.getOrder().setTotalPrice(quantity * products.getProduct().getPrice());
                double discount = products.getTotalPrice() * products.getProduct().getDefaultDiscountPercent() / 100;
                products.getOrder().setDefaultDisc(discount);
                products.getOrder().setPromoDisc(0.0);

                products.setFocConfirm(false);
                vm.updateOrder(products);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns "ctn/pcs" for the current order, or "0/0" when the product has no order yet.
     */
    String getQuantity(OrderProduct product) {
        if (product.getOrder() != null) {
            return product.getOrder().getCtn() + "/" + product.getOrder().getPcs();
        }
        return "0/0";
    }
}
