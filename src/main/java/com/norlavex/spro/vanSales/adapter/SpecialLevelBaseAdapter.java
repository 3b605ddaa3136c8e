/*
 * Lists only lines whose product has isSpecialDis() equal to 1, showing quantity, rate, net
 * amount, special discount and a picked check. Tapping a row opens a dialog that sets the special
 * discount as a percent or an amount, unless the view model reports the order confirmed. The
 * discount must stay strictly below the line's net base. Results are written straight into the
 * shared OrderProduct and the row is redrawn; no callback is fired.
 */
package com.norlavex.spro.vanSales.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowSelectedItemSpecialUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialLevelBaseAdapter extends RecyclerView.Adapter<SpecialLevelBaseAdapter.Holder>{
    private final Context context;
    private final List<OrderProduct> items = new ArrayList<>();
    private final OrderVanSalesViewModel vm;
    /**
     * Resolved once in the constructor from the given context.
     */
    private final int freeColor, normalColor, focColor;

    public SpecialLevelBaseAdapter(Context context, OrderVanSalesViewModel vm) {
        this.context = context;
        this.vm = vm;
        freeColor = ContextCompat.getColor(context, R.color.free);
        focColor = ContextCompat.getColor(context, R.color.nonProductive);
        normalColor = ContextCompat.getColor(context, R.color.cardNormal);
    }
    /**
     * Appends the matching lines to the existing list; earlier contents stay.
     */
    public void setItems(List<OrderProduct> items) {
        for(int i=0;i<items.size();i++){
            if(items.get(i).getProduct().isSpecialDis() == 1) {
                this.items.add(items.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int pos) {
        OrderProduct item = items.get(pos);
        holder.binding.tvItemName.setText(item.getProduct().getName());
        holder.binding.tvItemCode.setText(item.getProduct().getSkuCode());
        holder.binding.tvQuantity.setText(getQuantity(item));
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getProduct().getPrice()));
        holder.binding.tvAmount.setText(getNetAmount(item));
        holder.binding.tvItemFac.setText("Item Factor "+ item.getProduct().getItemFactor());
        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getOrder().getSpecialDisc()));
        // The check shows only after a special discount has been applied.
        holder.binding.ivCheck.setVisibility(item.isSpecialPicked() ? View.VISIBLE : View.GONE);
        // A zero total marks a free line first, then an FOC product, else normal.
        if (item.getOrder().getTotalPrice() == 0)
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        else if (item.getProduct().isFoc())
            holder.binding.ivStatus.setBackgroundColor(focColor);
        else
            holder.binding.ivStatus.setBackgroundColor(normalColor);

        holder.onBind(item);
    }

    /**
     * Net is price × quantity, e.g. 2.5 × 4 = 10; free lines show 0.
     */
    private String getNetAmount(OrderProduct item) {
        double netAmt = item.getProduct().getPrice() * item.getOrder().getQuantity();
        netAmt = item.getOrder().getTotalPrice() == 0 ? 0 : netAmt;
        return Utils.getPriceFormat(netAmt);
    }

    private void specialDiscount(OrderProduct item, int pos) {

        Dialog quantityDialog = new Dialog(context);
        quantityDialog.setContentView(R.layout.dialog_special_discount);
        quantityDialog.show();
        quantityDialog.setCancelable(false);

        EditText etAmount = quantityDialog.findViewById(R.id.edtAmount);
        EditText etDiscount = quantityDialog.findViewById(R.id.edtDiscount);
        // Focusing one field clears the other, so normally only one input holds text.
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
                    .getTotalPrice() - (item.getOrder().getDefaultDisc()+item.getOrder().getPromoDisc()));
            if (!Utils.getText(etDiscount).isEmpty() && Utils.getText(etDiscount).length() > 0) {
                double discountPer = Utils.parseDouble(Utils.getText(etDiscount));
                // Percent path with no per-user cap: 100% of 90 gives 90, which equals the base
                // and is rejected, while 50% gives 45 and is accepted.
                double discountAmount = (amount * discountPer / 100);
                if (amount <= discountAmount) {
                    Utils.showToast(context, "Special discount % should not be greater than or equal to order amount.");
                } else {
                    item.getOrder().setSpecialDisc(discountAmount);
                    item.setSpecialPicked(true);
                    Utils.log("Total Discount % :: " + discountAmount);
                    notifyItemChanged(pos);
                    quantityDialog.dismiss();
                }
            }
            if (!Utils.getText(etAmount).isEmpty()) {
                double discount = Utils.parseDouble(Utils.getText(etAmount));
                Utils.log("AM: " +amount+ ":" + discount);
                // The amount must be strictly below the base, so 90 on a base of 90 is rejected.
                if (discount >= amount) {
                    Utils.showToast(context, "Special discount amount should not be greater than or equal to order amount.");
                } else {
                    item.getOrder().setSpecialDisc(discount);
                    item.setSpecialPicked(true);
                    Utils.log("Total Discount amount :: " + discount);
                    notifyItemChanged(pos);
                    quantityDialog.dismiss();
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowSelectedItemSpecialUaeBinding binding = RowSelectedItemSpecialUaeBinding.inflate(
                LayoutInflater.from(context), viewGroup, false);
        return new Holder(binding);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no list.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        public RowSelectedItemSpecialUaeBinding binding;
        public Holder(RowSelectedItemSpecialUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(OrderProduct item) {
            getAdapterPosition();
            binding.getRoot().setOnClickListener(view -> {
                // Once the view model reports the order as confirmed, taps are ignored.
                if(vm.isConfirmed().getValue())
                    return;
                specialDiscount(item, getAdapterPosition());
            });
        }
    }
    /**
     * Formats cartons/pieces, e.g. "2/3"; it returns "0" when there is no order.
     */
    String getQuantity(OrderProduct item){
        if(item.getOrder() != null)
            return item.getOrder().getCtn()+"/"+item.getOrder().getPcs();
        else
            return "0";
    }
}
