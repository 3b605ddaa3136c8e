/*
 * Shows order products as list rows and lets the user pick them and set carton and piece
 * quantities, writing every change straight into each item's attached Order. onBindViewHolder
 * fills a row from its OrderProduct, then Holder.onBind wires the click handlers. Those handlers
 * use insertOrder to give an unpicked item a one-carton order, itemFactor to split a total piece
 * count into cartons and pieces, and editQuantityNew to read cartons and pieces from a dialog.
 * Every handler changes the shared list's objects in place and then calls notifyItemChanged or
 * notifyDataSetChanged so the rows redraw from the new state.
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

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.RowOrderItemUaeBinding;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderProduct;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RequestProductsAdapter extends RecyclerView.Adapter<RequestProductsAdapter.Holder> {
    /**
     * setItems stores the caller's list as is, so changes made here to its OrderProduct objects
     * are seen by whoever passed the list in.
     */
    private List<OrderProduct> items = new ArrayList<>();
    private final Context context;
    /**
     * The colours are read once in the constructor and reused for the status strip of every row.
     */
    private final int colorPromo;
    private final int colorFOC;
    private final int colorNormal;


    public RequestProductsAdapter(Context context) {
        this.context = context;
        colorPromo = context.getResources().getColor(R.color.productive);
        colorFOC = context.getResources().getColor(R.color.nonProductive);
        colorNormal = context.getResources().getColor(R.color.cardNormal);
    }

    public void setItems(List<OrderProduct> items) {
        this.items = items;
        // A full refresh is used because the new list can differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderProduct item = items.get(position);
        holder.binding.textItemName.setText(item.getProduct().getName());
        holder.binding.textItemId.setText(item.getProduct().getSkuCode());

        // Shown as cartons/pieces, e.g. "2/3", or "0/0" while the item has no order.
        holder.binding.tvQuantity.setText(getQuantity(item));

        holder.binding.tvItemFactor.setText("Item factor " + item.getProduct().getItemFactor());
        holder.binding.tvRatePcs.setText(Utils.getPriceFormat(item.getProduct().getPrice()));
        // The carton rate is the piece price times pieces per carton, e.g. price 1.5 with item
        // factor 12 gives 18.
        holder.binding.tvRateCtn.setText(Utils.getPriceFormat(item.getProduct().getPrice() * item.getProduct().getItemFactor()));

        // When the product has no short image name, a fixed drawable resource id is loaded instead
        // of a URL.
        if (!item.getProduct().getImgShort().isEmpty())
            Glide.with(context).load(Config.getImageBaseUrl() + item.getProduct().getImgShort()).placeholder(R.drawable.attendance).circleCrop().into(holder.binding.ItemIcon);
        else
            Glide.with(context).load(R.drawable.product).circleCrop().into(holder.binding.ItemIcon);
        // Both check marks first follow the picked flag; the branches below may then override the
        // FOC check.
        holder.binding.ivCheck.setVisibility(item.isPicked() ? View.VISIBLE : View.GONE);
        holder.binding.ivCheckFoc.setVisibility(item.isPicked() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvDefaultDiscount.setText(item.getProduct().getDefaultDiscountPercent()>0 ? "" + item.getProduct().getDefaultDiscountPercent() + "%" : "");
        // A promo id wins over FOC info, so a product that has both is shown as a promo item.
        if (item.getProduct().getPromoId() > 0) {
            // promo item
            holder.binding.ivStatus.setBackgroundColor(colorPromo);
            holder.binding.tvFocInfo.setText("Special Promo");
            holder.binding.ivCheckFoc.setVisibility(View.GONE);
        } else if (item.getFocInfo() != null) {
            // check separately and set focinfo
            holder.binding.ivStatus.setBackgroundColor(colorFOC);
            // Builds "max-free,min-discount%" with the free item's name on a second line, e.g. max
            // 10, free 1, min 5, discount 2 gives "10-1,5-2%".
            String info = "" + item.getFocInfo().getMaxBuyQtn() + "-" + item.getFocInfo().getFreeItemQtn()
                    + "," + item.getFocInfo().getMinBuyQtn() + "-" + item.getFocInfo().getDiscountPercent() + "%"
                    + "\n" + item.getFocInfo().getFreeItemName();
            holder.binding.tvFocInfo.setText(info);
            if (item.isFocConfirm()) {
                holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
            } else if (!item.isFocConfirm() && item.getOrder() != null) {
                holder.binding.ivCheckFoc.setVisibility(View.VISIBLE);
            }
        } else {
            // no promo and no FOC
            holder.binding.ivStatus.setBackgroundColor(colorNormal);
            holder.binding.tvFocInfo.setText("");
            holder.binding.ivCheckFoc.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so they capture the item now shown in this
        // recycled row.
        holder.onBind(item);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowOrderItemUaeBinding binding = RowOrderItemUaeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    class Holder extends RecyclerView.ViewHolder {
        public RowOrderItemUaeBinding binding;

        public Holder(@NonNull RowOrderItemUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(OrderProduct item) {
            // The position is taken at bind time and reused by the handlers below when they ask
            // for a row refresh.
            int pos = getAdapterPosition();
            binding.imgAdd.setOnClickListener(v -> {
                // The first tap on plus creates a one-carton order; later taps add one piece and
                // split the new total into cartons and pieces again.
                if (item.getOrder() == null) {
                    insertOrder(item, pos);
                } else {
                    int quantity = item.getOrder().getQuantity() + 1;
                    itemFactor(quantity, item);
                    notifyItemChanged(pos);
                }
            });
            binding.imgMinus.setOnClickListener(v -> {
                // Minus stops at one piece; a change clears the promo discount and FOC
                // confirmation because they were set for the old quantity.
                if (item.getOrder() != null && item.getOrder().getQuantity() > 1) {
                    int qtn = item.getOrder().getQuantity() - 1;
                    item.getOrder().setQuantity(qtn);
                    item.getOrder().setTotalPrice(qtn * item.getProduct().getPrice());
                    itemFactor(qtn, item);
                    item.setFocConfirm(false);
                    item.getOrder().setPromoDisc(0);
                    notifyDataSetChanged();
                }
            });
            binding.getRoot().setOnClickListener(v -> {
                // An unpicked promo product opens the promotion screen with its promo id instead
                // of being added. An unpicked normal product gets a one-carton order. A picked
                // product is unpicked and loses its order.
                if (!item.isPicked()) {
                    if (item.getProduct().getPromoId() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("promoId", item.getProduct().getPromoId());
                        Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle);
                    } else {
                        insertOrder(item, pos);
                    }
                } else {
                    item.setPicked(false);
                    item.setOrder(null);
                    notifyDataSetChanged();
                }
            });
            binding.ItemIcon.setOnClickListener(v -> {
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("data", gson.toJson(item));
            });
            binding.tvQuantity.setOnClickListener(v -> {
                if (item.getOrder() == null) {
                    insertOrder(item, pos);
                }
                // insertOrder runs first when needed, so the dialog always has an order whose
                // carton and piece counts it can prefill.
                editQuantityNew(item,pos);
            });

        }
    }

    void insertOrder(OrderProduct orderProduct, int pos) {
        Order order = new Order();
        // A new order starts at exactly one carton, e.g. item factor 12 gives quantity 12, ctn 1,
        // pcs 0 and a total of 12 times the price.
        int qtn = orderProduct.getProduct().getItemFactor();
        order.setPcs(0);
        order.setCtn(1);
        order.setQuantity(qtn);
        order.setTotalPrice(order.getQuantity() * orderProduct.getProduct().getPrice());
        order.setProductId(orderProduct.getProduct().getId());
        orderProduct.setProduct(orderProduct.getProduct());
        orderProduct.setOrder(order);
        orderProduct.setPicked(true);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Edits the total piece quantity as one number; OK sets quantity and total from the parsed
     * text and clears FOC confirmation.
     */
    private void editQuantity(OrderProduct orderProduct, int pos) {
        Timber.e("HERE I AM");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity);
        dialog.show();
        dialog.setCancelable(false);

        EditText et = dialog.findViewById(R.id.edtQuantity);
        Button btnOK = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        et.setText("" + orderProduct.getOrder().getQuantity());

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOK.setOnClickListener(v -> {
            int qty = Utils.parseInt(et.getText().toString());
            orderProduct.getOrder().setQuantity(qty);
            orderProduct.getOrder().setTotalPrice(qty * orderProduct.getProduct().getPrice());
            orderProduct.setFocConfirm(false);
            dialog.dismiss();
            notifyDataSetChanged();
        });
    }

    /**
     * Needs the item to have an order already, since the fields are prefilled from its carton and
     * piece counts.
     */
    private void editQuantityNew(OrderProduct item, int pos) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quantity_fractor);
        dialog.show();
        dialog.setCancelable(false);

        EditText edtCtnQty = dialog.findViewById(R.id.edtCtnQty);
        EditText edtPcsQty = dialog.findViewById(R.id.edtPcsQty);
        Button btnOK = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        edtCtnQty.setText("" + item.getOrder().getCtn());
        edtPcsQty.setText("" + item.getOrder().getPcs());

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOK.setOnClickListener(v -> {
            int qtycartoon = Utils.parseInt(Utils.getText((edtCtnQty)));
            int qtycartoonpcs = Utils.parseInt(Utils.getText(edtPcsQty));
            // Loose pieces are added to cartons times the factor, e.g. 2 cartons and 3 pieces at
            // factor 12 give 27. itemFactor then normalises this, so 0 cartons and 30 pieces end
            // up as 2/6.
            int qty = (qtycartoon * item.getProduct().getItemFactor()) + qtycartoonpcs;
            // A zero total is rejected with a toast and the dialog stays open.
            if (qty == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
                return;
            }
            // Over the country's maximum, only a toast is shown and the dialog stays open for the
            // user to correct the values.
            if (qty > User.getInstance().appCountry.getOrderMaxQty()) {
                Utils.showToast(context, "Can not add more than " + User.getInstance().appCountry.getOrderMaxQty() + " Qty !");
            } else {
                itemFactor(qty, item);
                dialog.dismiss();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing when there is no product, when the item factor is zero or below (which also
     * guards the division), or when the item has no order. Otherwise it stores cartons as quantity
     * divided by the factor and pieces as the remainder, e.g. 27 at factor 12 gives 2 and 3. The
     * total becomes quantity times price, and promo discount and FOC confirmation are cleared.
     */
    public void itemFactor(int quantity, OrderProduct item) {
        if (item.getProduct() == null || item.getProduct().getItemFactor() <= 0)
            return;
        if (item.getOrder() != null) {
            int ctn = quantity / item.getProduct().getItemFactor();
            int pcs = quantity % item.getProduct().getItemFactor();

            item.getOrder().setCtn(ctn);
            item.getOrder().setPcs(pcs);
            item.getOrder().setQuantity(quantity);
            item.getOrder().setTotalPrice(quantity * item.getProduct().getPrice());
            item.getOrder().setPromoDisc(0);
            item.setFocConfirm(false);
        }
    }

    /**
     * Gives the cartons/pieces text shown in a row's quantity field.
     */
    String getQuantity(OrderProduct item) {
        if (item.getOrder() != null) {
            return item.getOrder().getCtn() + "/" + item.getOrder().getPcs();
        }
        return "0/0";
    }

}
