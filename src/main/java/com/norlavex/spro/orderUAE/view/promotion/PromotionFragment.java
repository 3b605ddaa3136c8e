/*
 * Shows a single promotion and lets the user enter carton and piece quantities for each of its
 * qualifying products, then adds the result to the shared order. onCreateView runs init first and
 * then prepareProducts. init reads promoId and tag from the arguments and passes them to
 * PromotionUAEViewModel.init along with the shared OrderUaeViewModel, then fills the labels and
 * observes the offer and free-product texts. prepareProducts builds one input row per promo
 * product; every edit is checked against stock and written to promoVM.updateOrder. isStockIssue
 * keeps the result of the latest edit so updateOrder can pick its message.
 */
package com.norlavex.spro.orderUAE.view.promotion;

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

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentPromotionBinding;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;
import com.norlavex.spro.orderUAE.viewModel.PromotionUAEViewModel;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.utils.ExtensionsKt;

import java.util.Locale;

public class PromotionFragment extends Fragment {

    private FragmentPromotionBinding binding;
    private PromotionUAEViewModel promoVM;
    private OrderUaeViewModel orderVM;
    private boolean isStockIssue = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPromotionBinding.inflate(inflater, container, false);
        // prepareProducts reads promoVM.getPromoProducts(), so the view model must be set up by
        // init first.
        init();
        prepareProducts();
        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null) getActivity().setTitle("Promotion");

        promoVM = new ViewModelProvider(requireActivity()).get(PromotionUAEViewModel.class);
        orderVM = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        // Sets state 4 on the shared order view model.
        orderVM.setState(4);

        // promoVM.init runs only when arguments exist; the lines below read promoVM.promotion
        // either way.
        if (getArguments() != null) {
            int promoId = getArguments().getInt("promoId");
            int tag = getArguments().getInt("tag");
            promoVM.init(getContext(), promoId, tag, orderVM);

            Log.e("CRASH000", "promoId: " + promoId);
            Log.e("CRASH000", "promoId: " + promoId);
        }

        binding.tvPromoName.setText(String.format("Promotion: %s (%s)", promoVM.promotion.getName(), promoVM.promotion.getQualifierCategory()));
        binding.tvSlabTitle.setText("Slabs");
        binding.tvSlab.setText(promoVM.getSlabsInfo());

        promoVM.getOfferInfo().observe(getViewLifecycleOwner(), s -> binding.tvOffer.setText(s));
        promoVM.getFreeProductInfo().observe(getViewLifecycleOwner(), s -> {

            // Free-product text containing "not found" in any case opens an error dialog that is
            // given popToBack as a callback. Any other text is shown as the free product's name.
            if (s.toLowerCase(Locale.ENGLISH).contains("not found")){
                ExtensionsKt.showCustomDialogJava(requireContext(), 2, "Error", s, false, "Ok","", false, null, this::popToBack, () -> {});
            }else {
                binding.tvProductName.setText(s);
            }

        });

        binding.btnAdd.setOnClickListener(view -> updateOrder());

    }

    /**
     * Goes back through the back-press dispatcher, so any registered back callbacks run.
     */
    private void popToBack() {
        if(getActivity() != null)
            getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void prepareProducts() {
        for(Product p :promoVM.getPromoProducts()) {

            EditText edtQuantityCrt, edtQuantityPcs;
            TextView tvItem;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_buy_item, binding.layBuyItem, false);
            tvItem = view.findViewById(R.id.tvItem);
            edtQuantityCrt = view.findViewById(R.id.edtQuantityCrt);
            edtQuantityPcs = view.findViewById(R.id.edtQuantityPcs);

            // Carton price is the unit price times the item factor. For example, a unit price of
            // 2.5 with factor 12 gives 30.0.
            double crtPrice = p.getPrice() * Double.parseDouble(String.valueOf(p.getItemFactor()));
            String priceCrt = Utils.getPriceFormat(crtPrice);

            // Stock is shown as cartons-pieces using division and remainder by the item factor.
            // For example, stock 30 with factor 12 shows 2-6.
            tvItem.setText(p.getName()+"-\nCRT: "+ priceCrt+"\nStock: "+p.getStockQty()/p.getItemFactor()+"-"+p.getStockQty()%p.getItemFactor());


            edtQuantityCrt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    int crt, pcs, qty;
                    String crtText = "0";

                    if(editable != null &&!editable.toString().isEmpty()){
                        crtText = editable.toString();
                    }

                    String pcsText = edtQuantityPcs.getText().toString();
                    pcsText = !pcsText.isEmpty()?pcsText:"0";
                    pcs = Integer.parseInt(pcsText);
                    crt = Integer.parseInt(crtText);

                    // Both fields are combined into pieces, and an empty field counts as 0. For
                    // example, 2 cartons and 3 pieces with factor 12 give 27.
                    qty = crt*p.getItemFactor()+pcs;

                    // Over stock, both fields are flagged and the product's quantity in the view
                    // model is reset to 0 and 0. Otherwise the entered amounts are stored and the
                    // errors are cleared.
                    if (qty>p.getStockQty()){
                        Utils.showToast(requireContext(), "Stock not available");
                        edtQuantityCrt.setError("Stock not available");
                        edtQuantityPcs.setError("Stock not available");
                        promoVM.updateOrder(p, 0, 0);
                        isStockIssue = true;
                    }else {
                        promoVM.updateOrder(p, crt, pcs);
                        edtQuantityCrt.setError(null);
                        edtQuantityPcs.setError(null);
                        isStockIssue = false;
                    }
                }
            });
            // Mirrors the carton watcher, but here the trigger is the pieces field and the cartons
            // are read from the other field.
            edtQuantityPcs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    int crt, pcs, qty;

                    if(editable != null){
                        String crtText = edtQuantityCrt.getText().toString();
                        crtText = !crtText.isEmpty()?crtText:"0";
                        crt = Integer.parseInt(crtText);

                        pcs = !editable.toString().isEmpty()?Integer.parseInt(editable.toString()):0;

                        qty = crt*p.getItemFactor()+pcs;

                        if (qty>p.getStockQty()){
                            Utils.showToast(requireContext(), "Stock not available");
                            edtQuantityCrt.setError("Stock not available");
                            edtQuantityPcs.setError("Stock not available");
                            promoVM.updateOrder(p, 0, 0);
                            isStockIssue = true;
                        }else {
                            promoVM.updateOrder(p, crt, pcs);
                            edtQuantityCrt.setError(null);
                            edtQuantityPcs.setError(null);
                            isStockIssue = false;
                        }

                    }
                }
            });

            // Rows are inflated without attaching so they take layBuyItem's layout params, then
            // added here one per product.
            binding.layBuyItem.addView(view);
        }
    }

    /**
     * The order is committed only when there is input, onAdd returns true and
     * isStockAvailableWithFreeItem passes. On success the shared orders are updated and the screen
     * goes back. If onAdd returns false, the message depends on whether the latest edit exceeded
     * stock.
     */
    private void updateOrder() {
        if(promoVM.isNoInputGiven()){
            Utils.showToast(getContext(), "No order to insert.");
            return;
        }

        if(promoVM.onAdd()){

            if(promoVM.isStockAvailableWithFreeItem(requireContext())) {

                orderVM.updateOrders("promo: updateOrder");
                Utils.showToast(getContext(), "Successfully added");

                if(getActivity() != null)
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
            }

        }else {
            if (isStockIssue){
                Utils.showToast(getContext(), "You are trying to insert more than your available stock!!");
            }else {
                Utils.showToast(getContext(), "No order to insert.");
            }
        }
    }

}
