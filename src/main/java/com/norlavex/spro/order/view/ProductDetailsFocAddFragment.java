/*
 * Shows one product passed in as JSON, lets the user add a typed quantity to the shared order, and
 * then offers a free-item or discount deal read from the local database. onCreateView runs init
 * first, which parses the argument bundle and wires the views, and then Get_FOC_Data, which needs
 * the parsed product and loads the offer fields. Adding an item saves the order through
 * OrderViewModel. After that, showDialog compares the quantity with the stored max and min buy
 * quantities to choose between dialogAskForFOC, showDiscountDialog and goBack. The offer fields
 * are state shared by these methods: Get_FOC_Data sets them and the dialogs read them.
 */
package com.norlavex.spro.order.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.databinding.FragmentProductDetailsFocAddBinding;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.order.viewModel.OrderViewModel;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;

public class ProductDetailsFocAddFragment extends Fragment {
    public User user;
    public ArrayList<String> Price_List = new ArrayList<>();
    private FragmentProductDetailsFocAddBinding binding;
    private Context context;
    private DBHandler db;
    private OrderViewModel orderViewModel;
    private Product product;
    private OrderProduct orderProduct;
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.textViewAddedFactor.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                binding.textViewAddedFactor.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Offer rows for this product. After Get_FOC_Data, only the last row's values remain in the
     * fields below.
     */
    private ArrayList<OrderInfoLocalDBReport> Get_All_FOC_Details_Data;
    /**
     * These offer fields are reset to zero and then reloaded by Get_FOC_Data. showDialog and
     * dialogAskForFOC divide and multiply by them, so they must be loaded before an item is added.
     */
    private int max_qty = 0;
    private int min_qty = 0;
    private int free_item_code = 0;
    private int Free_item_qty = 0;
    private float free_item_price_New = 0.0F;
    private float free_item_price = 0.0F;
    private float discount_percente = 0.0F;
    /**
     * True when at least one offer row exists. Choosing the free item in dialogAskForFOC clears it
     * again.
     */
    private boolean check_foc = false;

    private String free_Item_Name;
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.textViewAddedFactor.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field hides the hint. Otherwise the hint shows the typed amount split into
            // cartons and pieces of product.getItemFactor().
            if (s.length() == 0) {
                binding.textViewAddedFactor.setVisibility(View.GONE);
            } else {
                binding.textViewAddedFactor.setText("");
                String qty = binding.edtQuantity.getText().toString();
                int typedQty = Utils.parseInt(qty);
                int factor = product.getItemFactor();

                // Below one factor, the raw text is echoed. Exactly one factor gives 1 carton and
                // 0 pieces. Above it, a factor of 12 with 30 typed gives 2 cartons and 6 pieces.
                if (typedQty < product.getItemFactor()) {
                    binding.textViewAddedFactor.setText(getString(R.string.you_type, qty));
                } else if (typedQty == factor) {
                    int pcs = typedQty % factor;
                    if (pcs == 0) {
                        int ctn = (int) Math.floor((float) typedQty / factor);
                        binding.textViewAddedFactor.setText(getString(R.string.you_type_ctn_pcs, ctn, pcs));
                    }
                } else {
                    // typedQty / factor is already integer division, so floor does not change the
                    // result.
                    int crt = (int) Math.floor(typedQty / factor);
                    int pcs = typedQty % factor;
                    binding.textViewAddedFactor.setText(getString(R.string.you_type_ctn_pcs, crt, pcs));
                }

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductDetailsFocAddBinding.inflate(inflater, container, false); // Initialize binding
        init();
        Get_FOC_Data("" + product.getId());
        return binding.getRoot();
    }

    void init() {
        if (getActivity() != null) getActivity().setTitle("Item");
        context = getContext();
        user = new User(context);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        int maxQty = user.appCountry.getOrderMaxQty();
        // maxQty is used as a character count, so it caps how many digits can be typed, not the
        // numeric value.
        binding.edtQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxQty)});
        binding.buttonAddItem.setGravity(Gravity.CENTER);
        binding.buttonCheckFoc.setVisibility(View.INVISIBLE);
        binding.buttonCheckFoc.setText("Old Price");
        db = DBHandler.open(context);
        Bundle bundle = getArguments();

        // The "data" argument must be present, because product is read from it and used
        // immediately below.
        if (bundle != null) {
            // Handle the passed data here
            String productJson = bundle.getString("data");
            orderProduct = new Gson().fromJson(productJson, OrderProduct.class);
            product = orderProduct.getProduct();
        }

        binding.tvCode.setText(product.getSkuCode());
        binding.tvName.setText(product.getName());
        binding.textViewPrice1.setText("" + product.getPrice());
        binding.tvCategory.setText(product.getCategory());
        binding.tvFactor.setText("" + product.getItemFactor());

        binding.buttonAddItem.setOnClickListener(view -> {
            String Item_Qty = binding.edtQuantity.getText().toString();
            // Free-item tag rows for this product are deleted on every click, even when the
            // quantity is empty and nothing gets added.
            db.delete_FREE_Item_FOC_Tag_Data("" + product.getId());
            if (!Item_Qty.equals("")) {
                addItem();
            } else {

                Utils.showToast(context, "Item Qty Or Carton Qty Empty!");
            }

        });

        binding.edtQuantity.addTextChangedListener(Item_Qty_Watcher);
    }

    public void Get_FOC_Data(String Code) {

        Utils.log("Product ID: " + Code);

        // Everything is reset first, so a product without offer rows does not keep values from an
        // earlier call.
        check_foc = false;
        max_qty = 0;
        min_qty = 0;
        free_item_code = 0;
        Free_item_qty = 0;
        free_item_price_New = 0.0F;
        discount_percente = 0.0F;
        free_item_price = 0.0F;

        Get_All_FOC_Details_Data = db.Get_all_Foc_Details(Code);
        int foc_len = Get_All_FOC_Details_Data.size();
        if (foc_len > 0) {
            check_foc = true;
            // Each row overwrites the same fields, so the last row wins. For example, max 10,
            // price 50 and free 2 give free_item_price = 500 / 12 ≈ 41.67, which spreads the price
            // over the bought plus free pieces.
            for (int x1 = 0; x1 < foc_len; ++x1) {
                max_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getMax_buy_qty());
                min_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getMin_buy_qyt());
                free_item_code = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getFree_item_code());
                Free_item_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getFree_item_qty());
                free_item_price_New = Float.parseFloat(Get_All_FOC_Details_Data.get(x1).getFree_item_price());
                String Discount_percente = Get_All_FOC_Details_Data.get(x1).getDiscount_percente();
                discount_percente = Float.parseFloat(Discount_percente);

                // The range is displayed as max-min, and the offer as free quantity/discount text.
                binding.textViewFOCRange.setText("" + max_qty + "-" + min_qty);
                binding.textViewGetOffer.setText("" + Free_item_qty + "/" + Discount_percente);
                free_item_price = (max_qty * free_item_price_New) / (max_qty + Free_item_qty);

            }
            // With no free item code, the method returns before the name lookup.
            if (free_item_code == 0) {
                return;
            }
            free_Item_Name = db.Get_FOC_Item_Name(free_item_code);
            if (free_Item_Name.equals("")) {

            }
        } else {
            // With no offer rows, the add button and piece layout are hidden, so addItem and
            // showDialog cannot be reached from the button while max_qty is zero.
            binding.buttonCheckFoc.setVisibility(View.GONE);
            binding.buttonAddItem.setVisibility(View.GONE);
            binding.layPcs.setVisibility(View.GONE);
        }

    }

    public void addItem() {
        String qty = binding.edtQuantity.getText().toString();
        int quantity = Utils.parseInt(qty);
        try {
            int maxQty = user.appCountry.getOrderMaxQty();

            // Quantities below 1 or above 999 are rejected with a toast. The upper message reports
            // maxQty, the digit limit from the country settings.
            if (quantity < 1) {
                Utils.showToast(context, "Item  Quantity 0 !!!!!!");

            } else if (quantity > 999) {
                String message = "You can not add more than " + maxQty + " digit Qty !!! ";
                Utils.showToast(context, message);
            } else {

                // An order already attached to the product is reused and updated. Otherwise a new
                // one gets its id from OrderViewModel and a UId built from the employee id plus
                // the current time.
                Order order = orderProduct.getOrder();
                if (order == null) {
                    order = new Order();
                    order.setId(orderViewModel.getUID());
                    order.setUId("" + user.getEmpId() + System.currentTimeMillis());
                }
                order.setQuantity(quantity);
                // The total is price times quantity. The promo discount is reset to 0, so an
                // earlier discount is dropped before the dialogs pick a new one.
                order.setTotalPrice(product.getPrice() * quantity);
                order.setPromoDisc(0.0F);
                orderProduct.setOrder(order);
                orderProduct.setProduct(product);
                orderProduct.setPicked(true);
                orderViewModel.updateOrder(orderProduct, true);
                // The button stays disabled until the success dialog is answered, where showDialog
                // re-enables it. This blocks a second add in the meantime.
                binding.buttonAddItem.setEnabled(false);
                try {
                    binding.edtQuantity.setText("");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                showDialog(orderProduct);


            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the success dialog is closed and picks the offer path from the saved quantity.
     * For example, with quantity 25, max 10 and min 5, the quotient is 2 and the remainder is 5.
     * That equals min_qty, so the Percentage1 branch runs.
     */
    void showDialog(OrderProduct orderProduct) {
        DialogManager.build(context).setTitle("Information").setPositiveTitle("Ok").setContent("Item added successfully").show(which -> {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            float remainder = orderProduct.getOrder().getQuantity() % max_qty;
            int quotient = orderProduct.getOrder().getQuantity() / max_qty;

            if (orderProduct.getOrder().getQuantity() >= max_qty) {
                // Multiplying by 100 and dividing by 100f leaves the value unchanged apart from
                // the float conversion. Free 2, price 41.67 and quotient 2 give about 166.67.
                float sameFOC = Free_item_qty * free_item_price * quotient * 100 / 100f;
                if (remainder > min_qty) {
                    float Percentage = ((free_item_price / max_qty) * remainder);
                    if (check_foc) {
                        dialogAskForFOC("" + orderProduct.getProduct().getId(), sameFOC, Percentage, quotient);
                    } else {
                        goBack();
                    }
                } else if (remainder == min_qty) {
                    float Percentage1 = ((free_item_price * Free_item_qty) * discount_percente) / 100f;
                    if (check_foc) {
                        dialogAskForFOC("" + orderProduct.getProduct().getId(), sameFOC, Percentage1, quotient);
                    } else {
                        goBack();
                    }
                } else {
                    // A remainder below min_qty still offers the whole-carton free items, with
                    // zero flat discount.
                    if (check_foc) {
                        dialogAskForFOC("" + orderProduct.getProduct().getId(), sameFOC, 0f, quotient);
                    } else {
                        check_foc = false;
                    }
                }
            } else if (orderProduct.getOrder().getQuantity() > min_qty && orderProduct.getOrder().getQuantity() < max_qty) {
                float percentage = (free_item_price * Free_item_qty) * orderProduct.getOrder().getQuantity() / max_qty;
                showDiscountDialog("" + orderProduct.getProduct().getId(), "" + percentage, "" + orderViewModel.getSelectedOutlet().getId());
            } else if (orderProduct.getOrder().getQuantity() == min_qty) {
                float percentage2 = (free_item_price * Free_item_qty) * discount_percente / 100f;
                showDiscountDialog("" + orderProduct.getProduct().getId(), "" + percentage2, "" + orderViewModel.getSelectedOutlet().getId());
            } else {
                goBack();
            }
            binding.buttonAddItem.setEnabled(true);
        });
    }

    /**
     * Orders are refreshed before leaving, so the previous screen sees the saved item.
     */
    void goBack() {
        orderViewModel.updateOrders();
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * The discount arrives as text and is parsed back. Only answer 1 applies it as the promo
     * discount, saves and closes. Any other answer closes the dialog and stays on this screen.
     */
    void showDiscountDialog(String productId, String discount, String customerId) {
        double disc = Utils.parseDouble(discount);
        DialogManager.build(context).setTitle("Confirmation").setContent("You will get discount " + Utils.getPriceFormat(disc) + "\nDo you want it?").setPositiveTitle("Yes").setNegativeTitle("No").show(which -> {
            if (which == 1) {
                orderProduct.getOrder().setPromoDisc(disc);
                orderViewModel.updateOrder(orderProduct, true);
                goBack();
            }
        });
    }

    void dialogAskForFOC(String productID, float freeFOCAmount, float flatRateDisc, int caton) {
        // The free pieces scale with whole cartons. For example, free 2 and caton 2 give 4 pieces.
        // totalAmount is the free-item value plus the flat discount, offered as one combined
        // discount.
        int qty = Free_item_qty * caton;
        float totalAmount = freeFOCAmount + flatRateDisc;
        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("You will get FOC item qty:" + qty + " pcs and discount Amt:" + flatRateDisc + "\nOr total discount Amt :" + Utils.getDigitFigure(totalAmount) + "\nPick any one below")
                .setPositiveTitle("Free")
                .setNeutralTitle("Flat Rate")
                .setNegativeTitle("No")
                .show(which -> {
                    switch (which) {
                        // Adds a separate zero-price order for the free product. It is tagged with
                        // the bought order's id through setTagId and carries flatRateDisc as its
                        // promo discount.
                        case 1: {
                            String FOC_Item_ID = "" + free_item_code;
                            db.Check_Get_Free_Item_Rate(FOC_Item_ID);
                            Product product = orderViewModel.getProduct(free_item_code);
                            check_foc = false;

                            Order order = new Order();
                            order.setProductId(product.getId());
                            order.setSpecialDisc(0d);
                            order.setTotalPrice(0d);
                            order.setTagId(orderProduct.getOrder().getId());
                            order.setPromoDisc(flatRateDisc);
                            order.setQuantity(qty);

                            // This local orderProduct shadows the field, so the bought item's
                            // order is left unchanged here.
                            OrderProduct orderProduct = new OrderProduct();
                            orderProduct.setOrder(order);
                            orderProduct.setProduct(product);

                            orderViewModel.addItem(orderProduct);
                            goBack();
                            break;

                        }
                        // Leaves the order exactly as addItem saved it, without a free item or
                        // discount.
                        case 2: {
                            goBack();
                            break;
                        }
                        // Puts the combined amount on the bought item as its promo discount, and
                        // adds no free item.
                        case 3: {
                            orderProduct.getOrder().setPromoDisc(totalAmount);
                            orderViewModel.updateOrder(orderProduct, true);
                            goBack();
                            break;
                        }
                    }
                });
    }


}
