/*
 * Binds the order-taking product list for the UAE order screen, one OrderProduct per row. A
 * product's Order stays null until the row is picked; it then holds the quantity and totals. Row
 * taps, the plus and minus buttons and the quantity dialog create or change that Order. Each
 * change is reported to OrderUaeViewModel through addItem, updateOrder or removeItem, and then the
 * row is rebound. The row's status colour shows promotion, FOC or a normal item. FOC rows show
 * slab details and a check mark that asks the view model to apply FOC. Quantity editing and FOC
 * confirmation are ignored once the view model reports the order as confirmed.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.Global;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowOrderItemBinding;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.UAEGetFOCSlabActivity;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OrderItemUAEAdapter extends RecyclerView.Adapter<OrderItemUAEAdapter.Holder> {
    private final Context context;
    private List<OrderProduct> items = new ArrayList<>();
    private final OrderDao db;
    private final OrderUaeViewModel vm;
    private final int colorPromo, colorFOC, colorNormal, roundNumber;
    private final User user;


    public OrderItemUAEAdapter(Context context, OrderUaeViewModel vm) {
        this.context = context;
        this.vm = vm;
        db = new OrderDao(context);
        User user = new User(context);
        this.roundNumber = user.appCountry.getRoundDigit();
        colorPromo = context.getResources().getColor(R.color.productive);
        colorFOC = context.getResources().getColor(R.color.nonProductive);
        colorNormal = context.getResources().getColor(R.color.cardNormal);
        this.user = new User(context);
    }

    public void setItems(List<OrderProduct> items) {
        // The caller's list is kept by reference, not copied, and the whole list is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    private String formatCurrency(double amount) {
        return String.format(Locale.getDefault(), Global.CURRENCY_SYM_UAE + "%." + roundNumber + "f", amount);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowOrderItemBinding rowOrderItemBinding = RowOrderItemBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new Holder(rowOrderItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderProduct product = items.get(position);
        holder.binding.textItemName.setText(product.getProduct().getSkuCode() + " - " + product.getProduct().getName());
        // getQuantity shows "0" for rows that have no Order yet.
        holder.binding.tvQuantity.setText(getQuantity(product));
        holder.binding.tvRate.setText(Utils.getPriceFormat(product.getProduct().getPrice()));
        holder.binding.tvFocInfo.setVisibility(View.GONE);
        // getImgShort must not be null. A non-empty name is appended to the image base URL, with a
        // placeholder shown while it loads.
        if (!product.getProduct().getImgShort().isEmpty()) {
            Glide.with(context)
                    .load(Config.getImageBaseUrl() + product.getProduct().getImgShort())
                    .placeholder(R.drawable.attendance)
                    .circleCrop()
                    .into(holder.binding.ItemIcon);
        } else {
            // default drawable for items without an image
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.product))
                    .circleCrop()
                    .into(holder.binding.ItemIcon);
        }
        // The FOC check starts out following the picked state and uses INVISIBLE, so it keeps its
        // layout space. The FOC branch below may override it.
        holder.binding.ivCheck.setVisibility(product.isPicked() ? View.VISIBLE : View.GONE);
        holder.binding.ivCheckFoc.setVisibility(product.isPicked() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvDefaultDiscount.setText(product.getProduct().getDefaultDiscountPercent() > 0.0 ? product.getProduct().getDefaultDiscountPercent() + "%" : "");

        // A promotion id takes priority over the FOC flag, so a product with both is coloured as a
        // promotion and shows no FOC text.
        if (product.getProduct().getPromoId() > 0) {
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
        } else if (product.getProduct().isFoc()) {
            holder.binding.ivStatus.setBackgroundColor(colorFOC);
            // FOC products must carry FocInfo, or requireNonNull throws. With max 10, free 1, min
            // 5 and discount 3 the text reads "10-1,5-3%", followed by the free item's name on a
            // new line.
            String focInfo = Objects.requireNonNull(product.getFocInfo()).getMaxBuyQtn() + "-" + product.getFocInfo().getFreeItemQtn() + "," + product.getFocInfo().getMinBuyQtn() + "-" + product.getFocInfo().getDiscountPercent() + "%" + "\n" + product.getFocInfo().getFreeItemName();
            holder.binding.tvFocInfo.setText(focInfo);

            // A confirmed FOC hides the check mark. An unconfirmed one with an Order shows it. An
            // unconfirmed one without an Order keeps the visibility set from the picked state
            // above.
            if (product.isFocConfirm()) {
                holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            } else if (!product.isFocConfirm() && product.getOrder() != null) {
                holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the FOC text and check mark here matters because row views are recycled
            // from FOC rows.
            holder.binding.ivStatus.setBackgroundColor(colorNormal);
            holder.binding.tvFocInfo.setText("");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached last, after the row's visuals are set for this product.
        holder.onBind(product);
    }

    /**
     * Creates the first Order for a product: quantity 1 and a total equal to the unit price. The
     * default discount is percent × 0.01 × price, so 5% of 20.0 gives 1.0. One getUId value serves
     * as both tag id and id. The view model is handed the product before the Order is attached and
     * the product is marked picked.
     */
    void insertOrder(OrderProduct product, int position) {
        int id = db.getUId();
        double defaultDisc = (product.getProduct().getDefaultDiscountPercent() * 0.01D) * product.getProduct().getPrice();
        Order order = new Order();
        order.setQuantity(1);
        order.setTotalPrice(order.getQuantity() * product.getProduct().getPrice());
        order.setProductId(product.getProduct().getId());
        order.setDefaultDisc(defaultDisc);
        order.setTagId(id);
        order.setId(id);
        // The unique id is the employee id joined as text to the current milliseconds, so employee
        // 42 at 1000 ms gives "421000".
        order.setUId("" + user.getEmpId() + System.currentTimeMillis());
        vm.addItem(product);
        product.setOrder(order);
        product.setPicked(true);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expects product to already have an Order; the quantity tap creates one first if needed. The
     * dialog can't be cancelled by back or an outside touch, so only OK or Cancel closes it.
     */
    private void editQuantity(final OrderProduct product, final int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity);
        dialog.show();
        dialog.setCancelable(false);

        EditText text = dialog.findViewById(R.id.edtQuantity);
        Button buttonOk = dialog.findViewById(R.id.btnOk);
        Button buttonCancel = dialog.findViewById(R.id.btnCancel);
        text.setText("" + product.getOrder().getQuantity());

        buttonCancel.setOnClickListener(view -> dialog.dismiss());

        buttonOk.setOnClickListener(view -> {
            // The quantity is set from the typed text. As in the plus and minus paths, the total
            // price is recalculated, the promotion discount zeroed and FOC confirmation cleared.
            int quantity;
            try {
                quantity = Integer.parseInt(text.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (quantity < 1) {
                return;
            }
            product.getOrder().setQuantity(quantity);
            product.getOrder().setTotalPrice(product.getProduct().getPrice() * quantity);
            product.getOrder().setPromoDisc(0);
            product.setFocConfirm(false);
            dialog.dismiss();
            notifyItemChanged(position);
            vm.updateOrder(product);
        });
    }

    String getQuantity(OrderProduct product) {
        if (product.getOrder() != null) {
            return "" + product.getOrder().getQuantity();
        }
        return "0";
    }

    class Holder extends RecyclerView.ViewHolder {
        public RowOrderItemBinding binding;

        public Holder(@NonNull RowOrderItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void onBind(OrderProduct product) {
            // The position is captured once per bind. Every bind replaces all listeners, so they
            // use the position from the latest bind.
            int position = getAdapterPosition();
            binding.imgAdd.setOnClickListener(view -> {
                if (product.getOrder() == null) {
                    insertOrder(product, position);
                } else {
                    // Any change in quantity recalculates the total as price × quantity (2.5 × 3 =
                    // 7.5). It also zeroes the promotion discount and clears FOC confirmation, so
                    // FOC has to be confirmed again.
                    int quantity = product.getOrder().getQuantity() + 1;
                    product.getOrder().setQuantity(quantity);
                    product.getOrder().setTotalPrice(product.getProduct().getPrice() * quantity);
                    product.getOrder().setPromoDisc(0);
                    product.setFocConfirm(false);
                    vm.updateOrder(product);
                    notifyItemChanged(position);
                }
            });
            binding.imgMinus.setOnClickListener(view -> {
                // Minus stops at 1. Removing an item happens by tapping the row, not through this
                // button.
                if (product.getOrder() != null && product.getOrder().getQuantity() > 1) {
                    int quantity = product.getOrder().getQuantity() - 1;
                    product.getOrder().setQuantity(quantity);
                    product.getOrder().setTotalPrice(product.getProduct().getPrice() * quantity);
                    product.getOrder().setPromoDisc(0);
                    product.setFocConfirm(false);
                    vm.updateOrder(product);
                    notifyItemChanged(position);
                }
            });
            itemView.setOnClickListener(view -> {
                // Tapping an unpicked promotion item opens the FOC slab screen only when the
                // promotion's qualifier category is exactly "foc". Any other category does
                // nothing, and the item isn't picked here.
                if (!product.isPicked()) {
                    if (product.getProduct().getPromoId() > 0) {
                        String eligibility = db.getPromotion(product.getProduct().getPromoId()).getQualifierCategory();
                        // only FOC promotions open the slab screen
                        if (eligibility.equals("foc")) {
                            Intent i_get_foc = new Intent(context, UAEGetFOCSlabActivity.class);
                            i_get_foc.putExtra("code", product.getProduct().getSkuCode());
                            i_get_foc.putExtra("name", product.getProduct().getName());
                            i_get_foc.putExtra("Item_Promotion_Id", "" + product.getProduct().getPromoId());
                            i_get_foc.putExtra("price", "" + product.getProduct().getPrice());
                            i_get_foc.putExtra("category", product.getProduct().getCategory());
                            // GST and VAT are always passed as "0.0", and numbers go across as
                            // strings.
                            i_get_foc.putExtra("Gst", "0.0");
                            i_get_foc.putExtra("Vat", "0.0");
                            i_get_foc.putExtra("item_factor", "" + product.getProduct().getItemFactor());
                            context.startActivity(i_get_foc);
                        }
                    } else {
                        // Non-promotion items are picked at once with an Order of quantity 1.
                        product.setPicked(true);
                        insertOrder(product, position);
                    }
                } else {
                    // A picked product is expected to have an Order, whose id is used to remove it
                    // from the view model before the Order is cleared.
                    product.setPicked(false);
                    notifyItemChanged(position);
                    vm.removeItem(product.getOrder().getId());
                    product.setOrder(null);
                }
            });
            binding.ItemIcon.setOnClickListener(view -> {
            });
            binding.tvQuantity.setOnClickListener(view -> {
                // Once the view model reports the order as confirmed, quantity editing is blocked.
                if (vm.isConfirmed().getValue()) {
                    return;
                }
                // Tapping the quantity on an unpicked row first creates an Order, so the dialog
                // always has a quantity to show.
                if (product.getOrder() == null) {
                    insertOrder(product, position);
                }
                editQuantity(product, position);
            });
            binding.ivCheckFoc.setOnClickListener(view -> {
                if (vm.isConfirmed().getValue()) {
                    return;
                }
                // The view model decides eligibility. On success the product is marked
                // FOC-confirmed before the dialog opens, and every row is rebound, not just this
                // one.
                boolean isEligible = vm.isFocEligible(product);
                if (isEligible) {
                    product.setFocConfirm(true);
                    vm.dialogAskForFOC(product, context);
                    notifyDataSetChanged();
                } else {
                    Utils.showToast(context, context.getString(R.string.not_applicable_for_that_amount));
                }
            });
        }

    }
}
