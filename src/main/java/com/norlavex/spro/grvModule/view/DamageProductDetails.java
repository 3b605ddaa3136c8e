/*
 * Shows one product for a damaged-goods (GRV) entry and collects a reason, a type and a quantity
 * from the user. init reads the product from the "data" JSON argument, fills the labels and
 * prepares both spinners. The spinners and the quantity check all write into one GrvOrder held by
 * the fragment. AddItem then copies the product, prices the order, wraps both in a new
 * GrvOrderProduct, passes it to the activity-scoped GrvOrderViewModel and pops back to the list.
 * The reason and type IDs are therefore whatever the spinners last set when Add is pressed.
 */
package com.norlavex.spro.grvModule.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.GrvOrderDao;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.databinding.FragmentGrvProductsDetailsBinding;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.List;

public class DamageProductDetails extends Fragment {
    private FragmentGrvProductsDetailsBinding binding;
    /**
     * Set only after a quantity from 1 to 999 passes validateQty.
     */
    private int quantity = 0;
    private Product item;
    private Context context;
    private List<String> damageReason = new ArrayList<>();
    private List<String> damageType = new ArrayList<>();
    private GrvOrderViewModel grvOrderViewModel;
    private GrvOrderProduct grvOrderProduct;
    /**
     * A fresh order for each view creation. It collects the reason ID, type ID and quantity before
     * AddItem hands it to the view model.
     */
    private GrvOrder grvOrder;
    private GrvOrderDao grvOrderDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGrvProductsDetailsBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Damage Product Details");
        }
        context = getContext();
        grvOrderDao = new GrvOrderDao(context);
        grvOrder = new GrvOrder();
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);
        // The "data" argument holds a GrvOrderProduct as JSON. Only its product is used here, both
        // for the labels and later for the unit price.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("data");
            Gson gson = new Gson();
            grvOrderProduct = gson.fromJson(json, GrvOrderProduct.class);
            item = grvOrderProduct.getProduct();
        }
        // Concatenating with "" turns numbers into text and prints a null field as "null" instead
        // of throwing.
        binding.txtItemCode.setText(item.getSkuCode() + "");
        binding.txtItemName.setText(item.getName() + "");
        binding.txtItemUnitPrice.setText(item.getPrice() + "");
        binding.txtItemCategory.setText(item.getCategory() + "");
        binding.txtItemFactor.setText(item.getItemFactor() + "");
        binding.spnDamageReason.getRoot().setHint("GRV Reason");
        binding.spnDamageType.getRoot().setHint("GRV Type");
        // Both spinners must be prepared before Add can be pressed, because each one writes its
        // default ID into grvOrder.
        prepareDamageReasonSpinner();
        prepareDamageTypeSpinner();
        binding.btnAdd.setOnClickListener(v -> {
            validateQty();
        });
    }

    public void prepareDamageReasonSpinner() {
        damageReason = grvOrderViewModel.getDamageReason();
        // The default is set before any selection, so a user who never touches the spinner still
        // submits reason ID 1.
        grvOrder.setDamageReasonId(1);
        if (!damageReason.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageReason);
            binding.spnDamageReason.autoComTv.setAdapter(adapter);
            binding.spnDamageReason.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                // Only the exact text "Product is Expired" maps to ID 1, and every other reason
                // maps to 2, so the ID depends on the label text and not on its position.
                if (damageReason.get(position).equals("Product is Expired")) {
                    grvOrder.setDamageReasonId(1);
                } else {
                    grvOrder.setDamageReasonId(2);
                }
            });
            // setText with filtering off shows the first entry without opening the dropdown. It
            // does not fire the item click listener, so the ID stays at the default set above.
            binding.spnDamageReason.autoComTv.setText(damageReason.get(0), false);
        }
    }

    private void prepareDamageTypeSpinner() {
        // The two type labels are fixed here rather than taken from the view model, and the
        // listener below maps "Used GRV" to 1 and the other label to 2.
        damageType.add("Used GRV");
        damageType.add("Intake GRV");
        grvOrder.setDamageTypeId(1);

        if (!damageType.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, damageType);
            binding.spnDamageType.autoComTv.setAdapter(adapter);
            binding.spnDamageType.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                if (damageType.get(position).equals("Used GRV")) {
                    grvOrder.setDamageTypeId(1);
                } else {
                    grvOrder.setDamageTypeId(2);
                }
            });
            binding.spnDamageType.autoComTv.setText(damageType.get(0), false);
        }
    }

    /**
     * A blank field shows an inline error, moves focus and returns false. Above 999 or exactly 0,
     * a toast is shown and nothing is added; a 0 also clears the field. Any other value is stored
     * and AddItem runs, for example 25. The click handler ignores the return value.
     */
    private boolean validateQty() {
        if (binding.edtItemQuantity.getText().toString().trim().isEmpty()) {
            binding.edtItemQuantity.setError("Enter Number Qty");
            requestFocus(binding.edtItemQuantity);
            return false;
        } else {
            String qty = binding.edtItemQuantity.getText().toString();
            int quantity;
            try {
                quantity = Integer.parseInt(qty);
            } catch (NumberFormatException e) {
                Utils.showToast(context, "Please Enter Valid Input !");
                return false;
            }
            if (quantity > 999) {
                Utils.showToast(context, "Can not add more than 999 Qty !");
            } else if (quantity == 0) {
                Utils.showToast(context, "Please Enter Valid Input !");
                binding.edtItemQuantity.setText("");
            } else {
                grvOrder.setQuantity(quantity);
                this.quantity = quantity;
                AddItem();
            }
        }
        return true;
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Copies only the product fields needed downstream into a new Product instead of passing the
     * parsed one on.
     */
    public void AddItem() {
        try {
            Product product = new Product();
            product.setId(item.getId());
            product.setSkuCode(item.getSkuCode());
            product.setName(item.getName());
            product.setCategory(item.getCategory());
            product.setPrice(item.getPrice());
            product.setItemFactor(item.getItemFactor());
            product.setRetailUnit(item.getRetailUnit());

            grvOrder.setProductId(product.getId());
            grvOrder.setQuantity(grvOrder.getQuantity());
            // The total is the quantity times the unit price of the parsed product. For example, 3
            // units at 12.5 give 37.5.
            grvOrder.setTotalPrice(grvOrder.getQuantity() * grvOrderProduct.getProduct().getPrice());
            grvOrder.setTagId(grvOrder.getId());
            grvOrder.setDamageTypeId(grvOrder.getDamageTypeId());
            grvOrder.setDamageReasonId(grvOrder.getDamageReasonId());

            // This local instance shadows the field. The parsed argument object is never sent
            // back, only this new picked wrapper.
            GrvOrderProduct grvOrderProduct = new GrvOrderProduct();
            grvOrderProduct.setPicked(true);
            grvOrderProduct.setProduct(product);
            grvOrderProduct.setGrvOrder(grvOrder);
            grvOrderViewModel.addItem(grvOrderProduct);
            Utils.showToast(context, "Item added successfully");
            // Going back happens only after addItem has returned, so the list screen sees the new
            // pick.
            goBack();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
