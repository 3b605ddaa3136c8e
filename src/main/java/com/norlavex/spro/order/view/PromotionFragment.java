/*
 * Builds the screen for one promotion: its name, slab list, free product and offer text, plus a
 * quantity row for each product that qualifies. init binds PromotionViewModel and OrderViewModel
 * at activity scope, hands the promo id and tag to promoVM.init, and observes the free product and
 * offer LiveData. prepareProductsNew then inflates one row per promo product, and each row's text
 * watcher pushes the typed quantity into promoVM.updateOrder. The Add button asks promoVM.onAdd to
 * insert the orders, and on success refreshes OrderViewModel and goes back.
 */
package com.norlavex.spro.order.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentPromotionBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.order.viewModel.OrderViewModel;
import com.norlavex.spro.order.viewModel.PromotionViewModel;
import com.velsator.core.utils.ExtensionsKt;

import java.util.Locale;

public class PromotionFragment extends Fragment {

    private FragmentPromotionBinding binding;

    private PromotionViewModel promoVM;
    private OrderViewModel orderVM;

    public PromotionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPromotionBinding.inflate(inflater, container, false);
        init();
        prepareProductsNew();
        return binding.getRoot();
    }

    private void init() {
        // Both ViewModels are scoped to the activity, so their state is shared with other
        // fragments and survives this view. Without arguments, promoVM keeps whatever promotion it
        // already held.
        promoVM = new ViewModelProvider(requireActivity()).get(PromotionViewModel.class);
        orderVM = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        orderVM.setState(4);
        if (getArguments() != null) {
            int promoId = getArguments().getInt("promoId");
            int tag = getArguments().getInt("tag");
            // promoVM.init must run before the promotion fields below are read and before
            // prepareProductsNew lists the products.
            promoVM.init(getContext(), promoId, tag, orderVM);
        }
        // Initialize UI
        binding.tvPromoName.setText(String.format(getString(R.string.promotion_s_s), promoVM.promotion.getName(), promoVM.promotion.getQualifierCategory()));
        binding.tvSlabTitle.setText(String.format(getString(R.string.slab_s), promoVM.promotion.getQualifierOn()));
        binding.tvSlab.setText(promoVM.getSlabsInfo());
        // Show free product
        promoVM.getFreeProductInfo().observe(getViewLifecycleOwner(), info -> {
            // Any info text containing "not found", in any letter case, is treated as a missing
            // free product. An error dialog is shown whose OK action leaves the screen.
            if (info.toLowerCase(Locale.ENGLISH).contains("not found")) {
                ExtensionsKt.showCustomDialogJava(requireContext(), 2, getString(R.string.error), info, false, getString(R.string.ok), "",
                        false, null,
                        () -> {
                            if (getActivity() != null) {
                                getActivity().getOnBackPressedDispatcher().onBackPressed();
                            }
                        },
                        () -> {}
                );
            } else {
                binding.tvProductName.setText(info);
            }

        });
        // The offer text is updated whenever promoVM publishes a new value, for as long as this
        // view lives.
        promoVM.getOfferInfo().observe(getViewLifecycleOwner(), offerStr -> {
            binding.tvOffer.setText(offerStr);
        });


        binding.btnAdd.setOnClickListener(v -> {
            // onAdd returns false when there is nothing to insert. In that case a toast is shown
            // and the screen stays open.
            if (promoVM.onAdd()) {
                orderVM.updateOrders();
                Utils.showToast(getContext(), getString(R.string.successfully_added));
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            } else {
                Utils.showToast(getContext(), getString(R.string.no_order_to_insert));
            }
        });
    }


    private void prepareProductsNew() {
        for (OrderProduct orderProduct : promoVM.getPromoProducts()) {
            orderProduct.getProduct().getName();
            orderProduct.getProduct().getId();
            // Each row is inflated into layBuyItem without attaching it, then added explicitly at
            // the end of the loop body.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_buy_item, binding.layBuyItem, false);
            TextView tvItem = view.findViewById(R.id.tvItem);
            EditText edtQuantityCrt = view.findViewById(R.id.edtQuantityCrt);
            edtQuantityCrt.setHint("");
            EditText edtQuantityPcs = view.findViewById(R.id.edtQuantityPcs);
            // Only the carton field is used. The pieces field is hidden, so each typed number is
            // passed on as a single quantity.
            edtQuantityPcs.setVisibility(View.GONE);
            TextView tvFocInfo = view.findViewById(R.id.tvFocInfo);
            tvItem.setText(orderProduct.getProduct().getName());
            // The offer line is shown only when FOC info exists, formatted as
            // max-free,min-discount% followed by the free item name on a new line.
            if (orderProduct.getFocInfo() != null) {
                tvFocInfo.setText(orderProduct.getFocInfo().getMaxBuyQtn() + "-" + orderProduct.getFocInfo().getFreeItemQtn() + ","
                        + orderProduct.getFocInfo().getMinBuyQtn() + "-" + orderProduct.getFocInfo().getDiscountPercent() + "%" + "\n"
                        + orderProduct.getFocInfo().getFreeItemName());
            }
            edtQuantityCrt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) return;
                    int qty = 0;
                    // An empty field counts as 0, so clearing a row sends quantity 0 to
                    // promoVM.updateOrder for that product.
                    if (!s.toString().isEmpty()) {
                        qty = Integer.parseInt(s.toString());
                    }
                    Log.e("QQTTYY", "afterTextChanged: " + qty);
                    Log.e("QQTTYY", "orderProduct.getProduct(): " + new Gson().toJson(orderProduct.getProduct()));
                    promoVM.updateOrder(orderProduct.getProduct(), qty);
                }
            });
            binding.layBuyItem.addView(view);
        }
    }
}
