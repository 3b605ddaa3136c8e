/*
 * Shows one van-sales promotion (its name, slabs, offer and free product) and builds one input row
 * per promoted product, where the user enters a quantity in cartons and pieces. Two
 * activity-scoped view models are shared with the rest of the screen flow. The promotion model is
 * initialised from the fragment arguments and given the order model. Each quantity edit is checked
 * against that product's stock and pushed into the promotion model. The add button asks the
 * promotion model to apply the quantities and, when stock also covers the free items, refreshes
 * the order model's orders and leaves the screen.
 */
package com.norlavex.spro.vanSales.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentPromotionBinding;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;
import com.norlavex.spro.vanSales.viewmodel.PromotionVanSalesViewModel;
import com.velsator.core.promoRecal.model.Product;

public class PromotionVanSalesFragment extends Fragment {
    private FragmentPromotionBinding binding;
    private OrderVanSalesViewModel orderVM;
    private PromotionVanSalesViewModel promoVM;

    /**
     * Written by whichever quantity field changed last, so one flag covers all rows. It is true
     * when that row's total exceeded stock, and the add button reads it only to choose its failure
     * toast.
     */
    private boolean isStockIssue = false;

    public PromotionVanSalesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPromotionBinding.inflate(inflater, container, false);
        // init must run first, because prepareProducts reads the product list from the promotion
        // model that init obtains and initialises.
        init();
        prepareProducts();
        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Promotion");
        }

        // Both models are scoped to the activity, so they outlive this fragment's view and hold
        // the same instances other fragments of that activity see.
        promoVM = new ViewModelProvider(requireActivity()).get(PromotionVanSalesViewModel.class);
        orderVM = new ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel.class);
        orderVM.setState(4);

        // Without arguments, init is skipped and the labels below show whatever promotion the
        // shared model already holds.
        if (getArguments() != null) {
            int promoId = getArguments().getInt("promoId");
            int tag = getArguments().getInt("tag");

            promoVM.init(getContext(), promoId, tag, orderVM);
        }

        binding.tvPromoName.setText(String.format("Promotion: %s (%s)",
                promoVM.promotion.getName(), promoVM.promotion.getQualifierCategory()));
        binding.tvSlabTitle.setText(String.format("Slab (%s)", promoVM.promotion.getQualifierOn()));
        binding.tvSlab.setText(promoVM.getSlabsInfo());

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed
        // even if the fragment instance is kept.
        promoVM.getOfferInfo().observe(getViewLifecycleOwner(), s -> binding.tvOffer.setText(s));

        promoVM.getFreeProductInfo().observe(getViewLifecycleOwner(), s -> binding.tvProductName.setText(s));

        binding.btnAdd.setOnClickListener(view -> {
            // An empty input is rejected before onAdd is tried, so that case always gets the "No
            // order to insert." toast.
            if (promoVM.isNoInputGiven()) {
                Utils.showToast(getContext(), "No order to insert.");
                return;
            }
            if (promoVM.onAdd()) {
                // If this check fails, the screen stays open and the orders are not refreshed
                // here.
                if (promoVM.isStockAvailableWithFreeItem(requireContext())) {
                    orderVM.updateOrders();
                    Utils.showToast(getContext(), "Successfully added");
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            } else {
                if (isStockIssue){
                    Utils.showToast(getContext(), "You are trying to insert more than your available stock!!");
                } else{
                    Utils.showToast(getContext(), "No order to insert.");
                }

            }
        });
    }


    private void prepareProducts() {
        for (Product product : promoVM.getPromoProducts()) {
            product.getName();
            product.getId();

            // The row is inflated with the container's layout params but not attached; it is added
            // only after both watchers are wired, at the end of the loop.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.row_buy_item, binding.layBuyItem, false);

            TextView tvItem = layout.findViewById(R.id.tvItem);
            EditText edtQuantityCrt = layout.findViewById(R.id.edtQuantityCrt);
            EditText edtQuantityPcs = layout.findViewById(R.id.edtQuantityPcs);

            // The shown price is per carton, the unit price times the item factor. For example,
            // price 12.5 with factor 24 gives 300.0. Stock is shown as cartons-pieces, so 50
            // pieces with factor 24 reads "2-2".
            String price = Utils.getPriceFormat(product.getPrice() * Double.parseDouble(String.valueOf(product.getItemFactor())));
            tvItem.setText(product.getName() + "-\nCRT: " + price + "\nStock: " +
                    (product.getStockQty()/product.getItemFactor()) + "-" + (product.getStockQty()%product.getItemFactor()));

            edtQuantityCrt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty or null carton field counts as 0, and so does an empty pieces
                    // field. Clearing one box therefore still validates the other box's value.
                    String crtText = editable != null && !editable.toString().isEmpty() ?
                            editable.toString() : "0";
                    String pcsText = edtQuantityPcs.getText().toString();
                    pcsText = pcsText.isEmpty() ? "0" : pcsText;

                    int pcs = Integer.parseInt(pcsText);
                    int crt = Integer.parseInt(crtText);

                    // The total in pieces is factor × cartons + pieces. With factor 24, 2 cartons
                    // and 3 pieces the total is 51, which exceeds a stock of 50 and takes the
                    // error branch.
                    if (product.getItemFactor() * crt + pcs > product.getStockQty()) {
                        Utils.showToast(requireContext(), "Stock not available");
                        edtQuantityCrt.setError("Stock not available");
                        edtQuantityPcs.setError("Stock not available");
                        // The product's order is reset to zero instead of keeping the last valid
                        // value, so the model never holds a quantity above stock.
                        promoVM.updateOrder(product, 0, 0);
                        isStockIssue = true;

                    } else {
                        // Both fields' errors are cleared together, because an error set from
                        // either field is shown on both.
                        promoVM.updateOrder(product, crt, pcs);
                        edtQuantityCrt.setError(null);
                        edtQuantityPcs.setError(null);
                        isStockIssue = false;
                    }
                }
            });

            // This mirrors the carton watcher, with the roles swapped: it reads the carton field
            // and takes the pieces from the edited text.
            edtQuantityPcs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null) {
                        String crtText = edtQuantityCrt.getText().toString();
                        crtText = crtText.isEmpty() ? "0" : crtText;
                        String pcsText = editable.toString();

                        int crt = Integer.parseInt(crtText);
                        int pcs = (pcsText.isEmpty()) ? 0 : Integer.parseInt(editable.toString());

                        if (product.getItemFactor() * crt + pcs > product.getStockQty()) {
                            Utils.showToast(requireContext(), "Stock not available");
                            edtQuantityCrt.setError("Stock not available");
                            edtQuantityPcs.setError("Stock not available");
                            promoVM.updateOrder(product, 0, 0);
                            isStockIssue = true;
                        } else {
                            promoVM.updateOrder(product, crt, pcs);
                            edtQuantityCrt.setError(null);
                            edtQuantityPcs.setError(null);
                            isStockIssue = false;
                        }
                    }
                }
            });

            // Rows are appended in the order the promotion model returns its products.
            binding.layBuyItem.addView(layout);
        }
    }

    /**
     * Builds the same label text as the rows above, but shows the stock as a raw piece count
     * instead of cartons-pieces.
     */
    private String prepareName(Product product, TextView tv) {
        String prcz = Utils.getPriceFormat(product.getPrice() * Double.parseDouble(String.valueOf(product.getItemFactor())));
        return product.getName() + "-\nCRT: " + prcz + "\nStock: " + product.getStockQty();
    }
}
