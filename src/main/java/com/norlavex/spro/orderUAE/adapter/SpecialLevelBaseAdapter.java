/*
 * Lists the order lines flagged for special discount and lets the user set a special discount on
 * each line through a dialog. Tapping a row opens one of two dialogs, chosen by the user's country
 * id. One dialog takes a percentage or an amount applied in total, per carton or per piece. The
 * other takes the final payable amount and works back to the discount. Both dialogs check the
 * result against the order value and against cost according to the outlet's isOverPrice flag, then
 * write the discount, its percentage and the picked flag onto the shared OrderProduct and redraw
 * that row.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.DialogueSpecialDiscountOrderItalyBinding;
import com.norlavex.spro.databinding.RowSelectedItemSpecialUaeBinding;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;
import com.velsator.core.domain.model.CoreUser;

import java.util.ArrayList;
import java.util.List;

public class SpecialLevelBaseAdapter extends RecyclerView.Adapter<SpecialLevelBaseAdapter.Holder> {

    /**
     * Filled only by setItems; it is final, so the same list object is kept for the adapter's
     * whole life.
     */
    private final List<OrderProduct> items = new ArrayList<>();
    private final Context context;
    private final OrderUaeViewModel vm;
    private final CoreUser user;
    /**
     * Resolved once in the constructor for the row status strip: free when the order total is
     * zero, foc for FOC products, normal otherwise.
     */
    private final int normalColor, focColor, freeColor;

    public SpecialLevelBaseAdapter(Context context, OrderUaeViewModel vm, CoreUser user) {
        this.context = context;
        this.user = user;
        this.vm = vm;
        freeColor = ContextCompat.getColor(context, R.color.free);
        focColor = ContextCompat.getColor(context, R.color.nonProductive);
        normalColor = ContextCompat.getColor(context, R.color.cardNormal);
    }

    /**
     * Appends only products whose isSpecialDis() is 1 and never clears the list first, so a second
     * call adds to the rows already held.
     */
    public void setItems(List<OrderProduct> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProduct().isSpecialDis() == 1) {
                items.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(RowSelectedItemSpecialUaeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderProduct item = items.get(position);
        holder.binding.tvItemName.setText(item.getProduct().getName());
        holder.binding.tvItemCode.setText(item.getProduct().getSkuCode());
        // Shows carton and piece counts as "ctn/pcs"; for example, 3 cartons and 4 pieces give
        // "3/4".
        holder.binding.tvQuantity.setText(getQuantity(item));
        holder.binding.tvRate.setText(Utils.getPriceFormat(item.getProduct().getPrice()));
        holder.binding.tvGrossAmount.setText(Utils.getPriceFormat(item.getTotalPrice()));
        // The net amount comes from getNetAmountCount but is forced to 0 when the order total is
        // zero, which matches the free strip color below.
        holder.binding.tvAmount.setText(getNetAmount(item));
        holder.binding.tvItemFac.setText(context.getString(R.string.factor_tv, item.getProduct().getItemFactor()));
        holder.binding.tvPds.setText(Utils.getPriceFormat(item.getOrder().getSpecialDisc()));
        // The check mark appears on lines that a dialog has already saved a special discount to.
        holder.binding.ivCheck.setVisibility(item.isSpecialPicked() ? View.VISIBLE : View.GONE);
        // A zero order total takes precedence over the FOC flag when picking the strip color.
        if (item.getOrder().getTotalPrice() == 0) {
            holder.binding.ivStatus.setBackgroundColor(freeColor);
        } else {
            if (item.getProduct().isFoc()) {
                holder.binding.ivStatus.setBackgroundColor(focColor);
            } else {
                holder.binding.ivStatus.setBackgroundColor(normalColor);
            }
        }
        holder.onBind(item);
    }

    private String getGrossAmount(OrderProduct orderProduct) {
        double total = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity();
        final Order order = orderProduct.getOrder();
        total = total - (order != null ? (order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc()) : 0.0);
        return Utils.getPriceFormat(total);
    }

    @NonNull
    private String getNetAmount(OrderProduct orderProduct) {
        double total = getNetAmountCount(orderProduct);
        // A zero order total marks a free line, so the computed amount is replaced by 0 before
        // formatting.
        if (orderProduct.getOrder().getTotalPrice() == 0) total = 0;
        return Utils.getPriceFormat(total);
    }

    /**
     * Combines price × quantity, the GST percent, the VAT percent and the default, special and
     * promo discounts into one net figure for the row.
     */
    private double getNetAmountCount(OrderProduct orderProduct) {
        double amount = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity();
        double tax = amount * orderProduct.getProduct().getGstPercent() * 0.01;
        final Order order = orderProduct.getOrder();
        double discount = 0.0;
        if (order != null) {
            discount = (order.getDefaultDisc() + order.getSpecialDisc() + order.getPromoDisc());
        }
        double total = amount - discount;
        total = total + tax;
        total = amount + total * orderProduct.getProduct().getVatPercent() * 0.01;
        total = total + tax;
        total = total - discount;
        return total;
    }

    /**
     * Opens the percentage/amount dialog for one line; pos is the row to refresh after a
     * successful save. The dialog is not cancelable, so only Cancel or a successful OK closes it.
     */
    private void specialDiscount(OrderProduct orderProduct, int pos) {
        Dialog dialog = new Dialog(context, R.style.Dialog95Percent);
        dialog.setContentView(R.layout.dialog_special_discount_order_uar);
        dialog.show();
        dialog.setCancelable(false);
        EditText edtAmount = dialog.findViewById(R.id.edtAmount);
        EditText edtDiscount = dialog.findViewById(R.id.edtDiscount);
        SwitchCompat switchInTotal = dialog.findViewById(R.id.switchInTotal);
        SwitchCompat switchPerCtn = dialog.findViewById(R.id.switchPerCtn);
        SwitchCompat switchPerPcs = dialog.findViewById(R.id.switchPerPcs);
        // In-total is the default mode. The three switch listeners below keep at most one mode on,
        // so checking one switch clears the other two.
        switchInTotal.setChecked(true);
        switchInTotal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchPerCtn.setChecked(false);
                switchPerPcs.setChecked(false);
            }
        });
        switchPerCtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchInTotal.setChecked(false);
                switchPerPcs.setChecked(false);
            }
        });
        switchPerPcs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchInTotal.setChecked(false);
                switchPerCtn.setChecked(false);
            }
        });

        // Focusing either field wipes the other, so normally only one of percentage or amount
        // holds text when OK is pressed.
        edtAmount.setOnFocusChangeListener((v, hasFocus) -> {
            edtDiscount.setText("");
        });
        edtDiscount.setOnFocusChangeListener((v, hasFocus) -> {
            edtAmount.setText("");
        });
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            // An isOverPrice of 0 blocks discounts that bring the line to or below cost. A value
            // of 1 allows them but marks the product overpriced.
            int overPrice = vm.getSelectedOutlet().isOverPrice();
            // The discount base is the order total less the default and promo discounts; for
            // example, 220 − (15 + 5) = 200.
            double totalPrice = orderProduct.getOrder().getTotalPrice() - (orderProduct.getOrder().getDefaultDisc() + orderProduct.getOrder().getPromoDisc());
            boolean isPriceLessThanCost = false;
            double totalDiscount = 0.0;
            if (!Utils.getText(edtDiscount).isEmpty()) {
                double discount = Utils.parseDouble(Utils.getText(edtDiscount));
                // On the percentage path, entering 10 on a base of 200 gives a special discount of
                // 20, which is stored with the raw 10 as its percentage.
                totalDiscount = totalPrice * discount / 100;
                double costPrice = orderProduct.getProduct().getCostPrice() * orderProduct.getOrder().getQuantity();
                isPriceLessThanCost = (totalPrice - totalDiscount) <= costPrice;
                // The discount is compared with the base after the base is formatted and parsed
                // back, so the discount must be below the formatted value.
                if (Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice)) <= totalDiscount) {
                    Utils.showToast(context, context.getString(R.string.special_discount_should_not_be_greater_than_or_equal_to_order_amount));
                } else if (overPrice == 0 && costPrice > 0 && isPriceLessThanCost) {
                    Utils.showToast(context, context.getString(R.string.if_this_discount_is_applied_the_sales_amount_will_fall_below_the_cost_amount));
                } else {
                    // This is reached only when the discount is below the base. With a cost of 150
                    // and 200 − 20 = 180, the line stays above cost and overPriced becomes 0.
                    if (overPrice == 1 && costPrice > 0 && isPriceLessThanCost) {
                        orderProduct.getProduct().setOverPriced(1);
                    } else {
                        orderProduct.getProduct().setOverPriced(0);
                    }
                    orderProduct.getOrder().setSpecialDisc(totalDiscount);
                    orderProduct.getOrder().setSpecialDiscPercentage(discount);
                    orderProduct.setSpecialPicked(true);
                    Utils.log("Total Discount % :: " + totalDiscount);
                    notifyItemChanged(pos);
                    dialog.dismiss();
                }
            }

            // The amount path runs independently of the percentage path. A failed check shows a
            // toast and leaves the dialog open for another try.
            if (!Utils.getText(edtAmount).isEmpty()) {
                double discount = Utils.parseDouble(Utils.getText(edtAmount));
                // Per-carton mode multiplies the entered amount by cartons (quantity / itemFactor)
                // plus loose pcs as a fraction of itemFactor. Per-piece mode multiplies it by
                // quantity. In-total mode uses the amount as entered.
                if (switchPerCtn.isChecked()) {
                    double ctn = (double) (orderProduct.getOrder().getQuantity() / orderProduct.getProduct().getItemFactor());
                    double pcs = (double) orderProduct.getOrder().getPcs() / Double.parseDouble(String.valueOf(orderProduct.getProduct().getItemFactor()));
                    discount = discount * (ctn + pcs);
                } else if (switchPerPcs.isChecked()) {
                    double pcs = (double) orderProduct.getOrder().getQuantity();
                    discount = discount * pcs;
                }
                // The percentage is derived from the amount; for example, 30 on a base of 200
                // gives 15.
                double percentage = discount / totalPrice * 100;
                double costPrice = orderProduct.getProduct().getCostPrice() * orderProduct.getOrder().getQuantity();
                isPriceLessThanCost = (totalPrice - discount) <= costPrice;
                if (discount >= Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice))) {
                    Utils.showToast(context, context.getString(R.string.special_discount_amount_should_not_be_greater_than_or_equal_to_order_amount));
                } else if (overPrice == 0 && costPrice > 0 && isPriceLessThanCost) {
                    Utils.showToast(context, context.getString(R.string.if_this_discount_is_applied_the_sales_amount_will_fall_below_the_cost_amount));
                } else {
                    if (overPrice == 1 && costPrice > 0 && isPriceLessThanCost) {
                        orderProduct.getProduct().setOverPriced(1);
                    } else {
                        orderProduct.getProduct().setOverPriced(0);
                    }
                    orderProduct.getOrder().setSpecialDisc(discount);
                    orderProduct.getOrder().setSpecialDiscPercentage(percentage);
                    orderProduct.setSpecialPicked(true);
                    notifyItemChanged(pos);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the final-amount dialog, where the user types the payable amount they want and the
     * adapter derives the discount that produces it.
     */
    private void specialDiscountItaly(OrderProduct orderProduct, int pos) {
        Dialog dialog = new Dialog(context, R.style.Dialog95Percent);
        dialog.setContentView(R.layout.dialogue_special_discount_order_italy);
        dialog.show();
        dialog.setCancelable(false);

        DialogueSpecialDiscountOrderItalyBinding binding = DialogueSpecialDiscountOrderItalyBinding.bind(dialog.findViewById(R.id.root));

        binding.btnCancelFinalAmount.setOnClickListener(v -> {
            dialog.dismiss();
        });

        binding.etFinalPayableAmmountText.setOnFocusChangeListener((v, hasFocus) -> {
            binding.etFinalPayableAmmountText.setText("");
        });
        // The undiscounted payable is shown in the dialog and is the upper bound for the typed
        // amount.
        double netPayable = getNetPayableForItalyLocally(orderProduct);
        binding.txtNetPayableCount.setText(Utils.getPriceFormat(netPayable));

        binding.etFinalPayableAmmountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString().trim();

                if (!input.isEmpty()) {
                    double netPayAmount;
                    try {
                        netPayAmount = Double.parseDouble(input);
                    } catch (NumberFormatException e) {
                        binding.txtAfterAmountProvide.setVisibility(View.GONE);
                        return;
                    }

                    // In the live preview, an amount above the undiscounted payable is cleared and
                    // the breakdown is hidden. An amount equal to it still previews, but Save
                    // rejects it.
                    if (netPayAmount > netPayable) {
                        editable.clear();
                        binding.txtAfterAmountProvide.setVisibility(View.GONE);
                        return;
                    }
                    // values holds price × quantity, GST, VAT and the discount, in that order.
                    double[] values = getSpecialDiscountValues(orderProduct, netPayAmount);
                    double grossAfterDiscount = values[0];
                    double gstAmount = values[1];
                    double vatAmount = values[2];
                    double finalDiscountAmount = values[3];
                    String details = "Gross Amount: " + Utils.getPriceFormat(grossAfterDiscount)
                            + "\nGST Amount: " + Utils.getPriceFormat(gstAmount)
                            + "\nVAT Amount: " + Utils.getPriceFormat(vatAmount)
                            + "\nDiscount Amount: " + Utils.getPriceFormat(finalDiscountAmount);

                    binding.txtAfterAmountProvide.setText(details);
                    binding.txtAfterAmountProvide.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.btnSaveFinalAmount.setOnClickListener(v -> {
            String input = Utils.getText(binding.etFinalPayableAmmountText);
            if (input.isEmpty()) {
                Utils.showToast(context, "Please enter the final amount.");
            } else {
                double netPayAmount = Utils.parseDouble(input);

                // The typed amount must be strictly below the undiscounted payable, so saving
                // always applies some discount.
                if (netPayAmount >= netPayable) {
                    Utils.showToast(context, context.getString(R.string.special_discount_amount_should_not_be_greater_than_or_equal_to_order_amount));
                } else {
                    double[] values = getSpecialDiscountValues(orderProduct, netPayAmount);
                    double grossAfterDiscount = values[0];
                    double gstAmount = values[1];
                    double vatAmount = values[2];
                    double discountAmount = values[3];
                    // Rebuilds the payable from its parts, for example 50 + 5 + 2.5 = 57.5. The
                    // discount percentage is taken against the pre-tax gross: 5 / 50 × 100 = 10.
                    double finalPayable = grossAfterDiscount + gstAmount + vatAmount;
                    double discountPercent = (discountAmount / grossAfterDiscount) * 100;

                    int overPrice = vm.getSelectedOutlet().isOverPrice();
                    double costPrice = orderProduct.getProduct().getCostPrice() * orderProduct.getOrder().getQuantity();
                    // The cost check compares the pre-tax gross less the discount (50 − 5 =
                    // 45 in the example) with cost × quantity, using the same isOverPrice rule
                    // as the other dialog.
                    boolean isPriceLessThanCost = (grossAfterDiscount - discountAmount) <= costPrice;

                    if (discountAmount >= finalPayable) {
                        Utils.showToast(context, context.getString(R.string.special_discount_amount_should_not_be_greater_than_or_equal_to_order_amount));
                    } else if (overPrice == 0 && costPrice > 0 && isPriceLessThanCost) {
                        Utils.showToast(context, context.getString(R.string.if_this_discount_is_applied_the_sales_amount_will_fall_below_the_cost_amount));
                    } else {
                        if (overPrice == 1 && costPrice > 0 && isPriceLessThanCost) {
                            orderProduct.getProduct().setOverPriced(1);
                        } else {
                            orderProduct.getProduct().setOverPriced(0);
                        }
                        orderProduct.getOrder().setSpecialDisc(discountAmount);
                        orderProduct.getOrder().setSpecialDiscPercentage(discountPercent);
                        orderProduct.setSpecialPicked(true);

                        Utils.log("Italy Discount % :: " + discountPercent + " Amount :: " + discountAmount);
                        notifyItemChanged(pos);
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    // Works back from the wanted net payable to gross, GST, VAT and the discount that reaches it
    private double[] getSpecialDiscountValues(OrderProduct orderProduct, double netPayAmount) {
        // Example with price 10, quantity 5, GST 10%, VAT 5% and target 52.5: gross is 50 and GST
        // is 5. Then 52.5 / 1.05 = 50, so the discount is 55 − 50 = 5 and VAT is (50 − 5 + 5) ×
        // 0.05 = 2.5. Index 0 is always the undiscounted price × quantity.
        double price = orderProduct.getProduct().getPrice();
        double qty = orderProduct.getOrder().getQuantity();
        double grossAfterDiscount = price * qty;
        double gstPercent = orderProduct.getProduct().getGstPercent();
        double gstAmount = grossAfterDiscount * gstPercent * 0.01;
        double vatPercent = orderProduct.getProduct().getVatPercent();
        double vatMultiplier = 1 + vatPercent / 100.0;
        // VAT is divided out of the target first, so the discount is the amount that must come off
        // gross plus GST. A target above the undiscounted payable gives a negative discount.
        double discountAmount = (grossAfterDiscount + gstAmount) - netPayAmount / vatMultiplier;
        double vatAmount = ((grossAfterDiscount - discountAmount) + gstAmount) * (vatPercent / 100.0);

        Log.d("TestingTheValue", "grossAmount: " + grossAfterDiscount
                + " gstAmount: " + gstAmount
                + " vatPercent: " + vatPercent
                + " netPayAmount: " + netPayAmount
                + " discount: " + discountAmount);

        return new double[]{grossAfterDiscount, gstAmount, vatAmount, discountAmount};
    }

    /**
     * Computes the payable with no discount: price × quantity, plus VAT on (gross + GST), plus
     * GST. With the numbers above, 50 + 55 × 0.05 + 5 = 57.75. Feeding 57.75 to
     * getSpecialDiscountValues gives a discount of 0.
     */
    private double getNetPayableForItalyLocally(OrderProduct orderProduct) {
        double total = orderProduct.getProduct().getPrice() * orderProduct.getOrder().getQuantity();
        double tax = total * orderProduct.getProduct().getGstPercent() * 0.01;

        double t = (total + tax);
        double t2 = total + t * orderProduct.getProduct().getVatPercent() * 0.01 + tax;
        return t2;
    }

    /**
     * Returns true when any line has a positive special discount whose stored percentage exceeds
     * the line limit from User. It checks every line without stopping early and logs each one.
     */
    public boolean isSpecialDiscountBlockApplied() {
        boolean isSpecialDiscountApplied = false;

        for (OrderProduct product : items) {
            double sdAmount = product.getOrder().getSpecialDisc();
            double discountPercent = product.getOrder().getSpecialDiscPercentage();
            double allowedPercent = User.getInstance().getSpDiscPercentLine();

            Log.e("isSpecialDiscountBlock", "discountPercent: " + discountPercent);
            Log.e("isSpecialDiscountBlock", "allowedPercent: " + allowedPercent);

            if (sdAmount > 0 && discountPercent > allowedPercent) {
                isSpecialDiscountApplied = true;
            }
        }

        Log.e("isSpecialDiscountBlock", "isSpecialDiscountApplied: " + isSpecialDiscountApplied);

        return isSpecialDiscountApplied;
    }

    /**
     * Returns true at the first line with a positive special discount, and false when no line has
     * one or the list is empty.
     */
    public boolean isSpecialDiscountAppliedGiven() {
        for (OrderProduct product : items) {
            if (product.getOrder().getSpecialDisc() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    String getQuantity(OrderProduct orderProduct) {
        if (orderProduct.getOrder() != null) {
            return orderProduct.getOrder().getCtn() + "/" + orderProduct.getOrder().getPcs();
        }
        // Returns "0" only when the line has no order attached.
        return "0";
    }

    class Holder extends RecyclerView.ViewHolder {
        public RowSelectedItemSpecialUaeBinding binding;

        public Holder(RowSelectedItemSpecialUaeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(OrderProduct orderProduct) {
            binding.getRoot().setOnClickListener(v -> {
                // Once the view model reports the order as confirmed, taps do nothing, so
                // discounts can no longer be changed.
                if (Boolean.TRUE.equals(vm.isConfirmed().getValue())) return;
                // Country id 16 gets the final-amount dialog and every other id gets the
                // percentage/amount dialog. The position is read at tap time, so it matches the
                // row's current place.
                if (user.getCountryId() == Config.COUNTRY_ITALY) {
                    specialDiscountItaly(orderProduct, getBindingAdapterPosition());
                } else {
                    specialDiscount(orderProduct, getBindingAdapterPosition());
                }
            });
        }
    }
}
