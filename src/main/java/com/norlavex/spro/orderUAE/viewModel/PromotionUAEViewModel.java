/*
 * Drives the entry screen for one promotion. It loads the promotion, its qualifying products and
 * its slab table through OrderDao, and keeps one Order per product. As carton and piece counts are
 * entered, it works out either a free-item count or a money discount, spreads that discount over
 * the orders as promoDisc, and posts a summary through LiveData. On add, the orders with a
 * quantity are pushed into OrderUaeViewModel. init must run before any other call; updateOrder
 * then drives updateOfferInfo, and onAdd or the stock check come last. All steps share the orders
 * list, freeProductQuantity, tagIdList and gRemainingQty.
 */
package com.norlavex.spro.orderUAE.viewModel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.order.model.OrderProduct;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PromotionUAEViewModel extends ViewModel {

    /**
     * Loaded in init and read without a null check. Its qualifier category ("foc", "value",
     * "discount", "foc_value"), discount type ("amount", "percent") and qualifierOn ("CRT" or
     * anything else) pick every branch below.
     */
    public Promotion promotion;

    /**
     * The promotion's qualifying products from OrderDao; init builds one Order for each, in the
     * same order.
     */
    private List<Product> products;
    /**
     * Slab table for the promotion. Every slab walk and both getAppropriateSlab methods visit it
     * in list order, so the order OrderDao returns decides which tier matches first.
     */
    private List<PromoSlab> slabs;

    /**
     * Working order lines. updateOrder fills in quantities, isAdded appends the free-item line,
     * and removeItemsWithPromoRef replaces the whole list.
     */
    private List<Order> orders;

    /**
     * Summary text for the current input, posted by updateOfferInfo; init posts an empty string so
     * observers start blank.
     */
    private MutableLiveData<String> offerInfo;
    /**
     * Free-product text posted once by init: either the free product's name, an error message, or
     * an empty string.
     */
    private MutableLiveData<String> freeProductInfo;

    private OrderDao orderDao;
    /**
     * Promotion id, written onto each pushed order as tagId and promoRef, and used for every
     * promotion lookup in OrderDao.
     */
    private int promoId;

    /**
     * Entry in orderVm that isAdded removes before it adds the promotion's orders back.
     */
    private int orderId;
    private OrderUaeViewModel orderVm;


    /**
     * Every "foc" recalculation appends the edited product's id, so one product can appear several
     * times; the list is attached to the free-item order.
     */
    private final ArrayList<Integer> tagIdList = new ArrayList<>();


    public int tagId;


    /**
     * Free items earned, set in the "foc" branch of updateOfferInfo and cleared when the stock
     * check fails. When it is zero, isAdded adds no free line and the stock check passes at once.
     */
    private int freeProductQuantity;

    /**
     * Input left over after the latest slab walk, in cartons, pieces or money depending on the
     * method that wrote it. Several methods overwrite it and some set it to 0.
     */
    public double gRemainingQty = 0;

    /**
     * OrderDao is created before any lookup, and both LiveData objects exist before anything is
     * posted to them. The free-product lookup comes after the orders are built, so the early
     * return below still leaves a usable order list. postValue hands each value to the main
     * thread, so observers see the text later, not during this call.
     */
    public void init(Context context, int promoId, int orderId, OrderUaeViewModel orderVm) {

        orderDao = new OrderDao(context);

        this.promoId = promoId;
        this.orderId = orderId;
        this.orderVm = orderVm;
        products = new ArrayList<>();
        slabs = new ArrayList<>();
        orders = new ArrayList<>();

        offerInfo = new MutableLiveData<>();
        freeProductInfo = new MutableLiveData<>();

        offerInfo.postValue("");

        promotion = orderDao.getPromotion(promoId);
        products = orderDao.getPromoProducts(promoId);
        slabs = orderDao.getPromoSlabs(promoId);
        Log.e("TEST109110", "init");
        // Each Order starts with only a product id. Its quantity, carton, piece and price values
        // stay at the Order defaults until updateOrder fills them in.
        for (Product product : products) {
            Order order = new Order();
            Log.e("promo_issue", "getId_item: " + product.getId());
            order.setProductId(product.getId());
            orders.add(order);
        }
        int freeProductId = orderDao.getFreeProductId(promoId);
        // A positive free-product id must resolve to a product. If it does not, the message shows
        // the id, promo name and code, and the name post below is skipped.
        if (freeProductId > 0) {
            Product product = orderDao.getProduct(freeProductId);
            Log.e("CRASH000", "productId: " + freeProductId);
            if (product == null) {
                freeProductInfo.postValue("<html><body><p><strong style='color:red;'>Free product not found.</strong> Please contact with the concern.</p>" +
                        "<p><strong>Free Product ID:</strong> " + freeProductId + "<br><strong>Promo Name:</strong> " + promotion.getName() + "<br><strong>Promo Code:</strong> " + promotion.getPromoCode() + "</p>" +
                        "</body></html>");
                return;
            }
            freeProductInfo.postValue("Free product: " + product.getName());
        } else {
            // With no free-product id, only the "foc" category is treated as an error. The other
            // categories give discounts, not items, so they post an empty string.
            if (promotion.getQualifierCategory().equals("foc")) {
                freeProductInfo.postValue("Free product not found. Please contact with the concern.\nPromo Code: " + promotion.getPromoCode());
            } else {
                freeProductInfo.postValue("");
            }
        }

    }

    /**
     * Returns true when at least one order with a positive quantity was handed to orderVm.
     */
    public boolean onAdd() {
        return isAdded();
    }


    /**
     * For "foc" promotions with earned free items, a zero-price free order is appended to orders
     * first, replacing the one left by an earlier call. Then the orderVm entry for orderId is removed, and every
     * order with a positive quantity is split into cartons and pieces and added to orderVm as a
     * picked OrderProduct tagged with promoId.
     */
    private boolean isAdded() {
        if (promotion.getQualifierCategory().equals("foc")) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order old = orders.get(i);
                if (old.getPromoRef() == promoId && old.getTotalPrice() == 0 && old.getQuantity() > 0) {
                    orders.remove(i);
                }
            }
            if (freeProductQuantity > 0) {
                int freeProductId = orderDao.getFreeProductId(promoId);
                Log.e("TEST109110", "promoId: " + promoId);
                Log.e("TEST109110", "freeProductId: " + freeProductId);
                int freeItemDiscountValueShow = orderDao.getFreeProductDiscountValueShow(promoId);
                Order order = new Order();
                order.setProductId(freeProductId);
                order.setTagId(promoId);
                order.setPromoRef(promoId);
                order.setTagIdList(tagIdList);
                order.setFreeItemDiscountValueShow(freeItemDiscountValueShow);
                Product product = orderDao.getProduct(freeProductId);
                if (product == null) {
                    return false;
                }

                // freeProductQuantity counts in the promotion's qualifier unit, while order
                // quantities are in pieces. For "CRT" it is multiplied by the item factor: 2 free
                // cartons with factor 12 give 24 pieces.
                int quantity = freeProductQuantity;


                if (promotion.getQualifierOn().equals("CRT")) {
                    quantity *= product.getItemFactor();
                }

                order.setQuantity(quantity);
                order.setTotalPrice(0);
                orders.add(order);

                // When the flag is 1, the free goods' value is spread as promoDisc over all
                // orders, including the free line just appended. For example, 24 pieces at price
                // 0.5 give 12.
                if (freeItemDiscountValueShow == 1) {
                    distributeDiscountValueToAllOrdersWithPromoItem(product.getPrice() * quantity);
                }
                Log.e("TEST109110", "orders.size after free item added: " + orders.size());
            }
        }

        Log.e("TEST109110", "orders.size: " + orders.size());
        Log.e("TEST109110", "orderId: " + orderId);
        // The removal comes before the loop so the promotion's lines are added back under their
        // new state rather than alongside the old entry.
        orderVm.removeItem(orderId);


        Log.e("TEST109110", "orders.size: " + orders.size());

        Log.e("TEST109110", "---------------------------------------");
        Log.e("TEST109110", "orders: " + new Gson().toJson(orders));

        boolean isPromoApplied = false;

        // Orders left at quantity 0 from init are skipped, so products the user never touched are
        // not pushed.
        for (Order order : orders) {
            if (order.getQuantity() > 0) {
                Log.e("TEST109110", "order.getProductId(): " + order.getProductId());
                // The product is fetched again for each order, and promoId is written onto it
                // before it is wrapped in the OrderProduct.
                Product product = orderDao.getProduct(order.getProductId());
                product.setPromoId(promoId);
                order.setPromoRef(promoId);
                order.setTagId(promoId);

                int quantity = order.getQuantity();
                int ctn = 0;

                // Splits pieces into whole cartons plus loose pieces. For example, 30 pieces with
                // factor 12 give 2 cartons and 6 pieces. A factor of 1 or less leaves all 30 as
                // pieces and 0 cartons.
                if (product.getItemFactor() > 1) {
                    ctn = quantity / product.getItemFactor();
                }

                int pcs;
                if (product.getItemFactor() > 1) {
                    pcs = quantity % product.getItemFactor();
                } else {
                    pcs = quantity;
                }
                order.setCtn(ctn);
                order.setPcs(pcs);
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setOrder(order);
                orderProduct.setProduct(product);
                orderProduct.setPicked(true);
                orderVm.addItem(orderProduct);
                if (!isPromoApplied) {
                    isPromoApplied = true;
                }
            }
        }

        return isPromoApplied;
    }

    /**
     * True until some order has both a positive price and a positive quantity. Free lines always
     * have price 0, so they never count as input.
     */
    public boolean isNoInputGiven() {
        boolean noInputGiven = true;
        for (Order order : orders) {
            if (order.getTotalPrice() > 0 && order.getQuantity() > 0) {
                noInputGiven = false;
                break;
            }
        }
        return noInputGiven;
    }

    /**
     * Checks stock only when free items were earned. Lines of the same product are merged first,
     * so bought and free units are checked together: 10 bought plus 2 free against a stock of 11
     * fails. On the first shortfall it clears the promotion's items, shows a toast and returns
     * false.
     */
    public boolean isStockAvailableWithFreeItem(Context context) {
        if (freeProductQuantity > 0) {
            for (Order order : combineOrders(orders)) {
                if (order.getQuantity() > 0) {
                    Product product = orderDao.getProduct(order.getProductId());
                    if (order.getQuantity() > product.getStockQty()) {
                        removeItemsWithPromoRef(order.getPromoRef());
                        Toast.makeText(context, product.getName() + " item quantity is more than it's available stock!!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Builds one synthetic Order per product id, carrying the summed quantity and the promoRef of
     * the first line seen. The result is in HashMap iteration order, not the order of the input
     * list.
     */
    private List<Order> combineOrders(List<Order> orders) {
        Map<Integer, List<Integer>> integerIntegerMap = getProductIdToQuantityToPromoRefMap(orders);
        List<Order> modifiedOrderList = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> mapEntry : integerIntegerMap.entrySet()) {
            Order newOrders = new Order();
            newOrders.setProductId(mapEntry.getKey());
            List<Integer> value = mapEntry.getValue();
            newOrders.setQuantity(value.get(0));
            newOrders.setPromoRef(value.get(1));
            modifiedOrderList.add(newOrders);
        }
        return modifiedOrderList;
    }


    /**
     * Clears this promoRef in orderVm and the checkout rows for promoId in OrderDao. It then
     * resets quantity, counts, price and discount on the lines that carry this promoRef and a
     * non-zero price, and keeps lines with any other promoRef as they are. Free lines are dropped
     * from orders and the earned free count is cleared.
     */
    private void removeItemsWithPromoRef(int promoRef) {
        List<Order> modifiedOrder = new ArrayList<>();
        orderVm.removeItemByPromoRef(promoRef);
        for (Order order : orders) {
            Log.e("TEST109110", "removing: " + order.getTotalPrice());
            if (order.getPromoRef() == promoRef && order.getTotalPrice() != 0.0) {
                order.setQuantity(0);
                order.setCtn(0);
                order.setPcs(0);
                order.setTotalPrice(0);
                order.setPromoDisc(0);
                modifiedOrder.add(order);
            } else if (order.getPromoRef() != promoRef) {
                modifiedOrder.add(order);
            }
        }
        orders = modifiedOrder;
        freeProductQuantity = 0;
        orderDao.removeItemCheckoutByPromoId(promoId);
        Log.e("removeItems124", "orders: " + orders.size());
    }

    /**
     * Sums quantity per product id: lines of product 5 with 12 and 3 pieces give 5 → 15.
     */
    private static Map<Integer, Integer> getIntegerIntegerMap(List<Order> myList) {
        Map<Integer, Integer> resultMap = new HashMap<>();

        for (Order myObject : myList) {
            int key = myObject.getProductId();
            int value = myObject.getQuantity();
            int promoRef = myObject.getPromoRef();
            Integer currentSum = resultMap.get(key);
            if (currentSum == null) {
                resultMap.put(key, value);
            } else {
                resultMap.put(key, currentSum + value);
            }
        }

        return resultMap;
    }

    /**
     * Maps each product id to [summed quantity, promoRef]. The promoRef comes from the first line
     * of that product; later lines only add to the quantity at index 0.
     */
    private static Map<Integer, List<Integer>> getProductIdToQuantityToPromoRefMap(List<Order> myList) {
        Map<Integer, List<Integer>> resultMap = new HashMap<>();

        for (Order myObject : myList) {
            int key = myObject.getProductId();
            int value = myObject.getQuantity();
            int promoRef = myObject.getPromoRef();
            if (!resultMap.containsKey(key)) {
                List<Integer> values = new ArrayList<>();
                values.add(value);
                values.add(promoRef);
                resultMap.put(key, values);
            } else {
                List<Integer> values = resultMap.get(key);
                values.set(0, values.get(0) + value);
            }
        }

        return resultMap;
    }

    public List<PromoSlab> getSlabs() {
        return slabs;
    }

    /**
     * Builds one text line per slab. The unit word comes from the category and discount type, and
     * unknown values give an empty word. A "foc" slab with fromQuantity 10, quantity 1 and
     * qualifierOn CRT reads "Buy 10 CRT products / 1 free items". Money-based slabs use fromAmount
     * with the user's currency instead. A null category throws from the switch.
     */
    public String getSlabsInfo() {
        StringBuilder info = new StringBuilder();

        String offerText = "percent discount";
        String category = promotion.getQualifierCategory();
        Log.e("PROMO_CHECK", "category: " + category);
        switch (category) {
            case "foc":
                offerText = "free items";
                break;
            case "value":
                if (promotion.getDiscountType().equals("amount")) {
                    offerText = "discount";
                } else if (promotion.getDiscountType().equals("percent")) {
                    offerText = "percent discount";
                } else {
                    offerText = "";
                }

                break;
            case "discount":
                if (promotion.getDiscountType().equals("percent")) {
                    offerText = "percent discount/" + promotion.getQualifierOn();
                } else if (promotion.getDiscountType().equals("amount")) {
                    offerText = "discount/" + promotion.getQualifierOn();
                } else {
                    offerText = "";
                }
                break;

            case "foc_value":
                if (promotion.getDiscountType().equals("percent")) {
                    offerText = "percent discount";
                } else if (promotion.getDiscountType().equals("amount")) {
                    offerText = "discount";
                } else {
                    offerText = "";
                }
                break;

            default:
                offerText = "";
                break;
        }

        for (PromoSlab slab : slabs) {
            String promoInfo = String.format(Locale.US, "Buy " + slab.getFromQuantity() + " " + promotion.getQualifierOn() + " products / " + slab.getQuantity() + " " + offerText);
            // A "foc" slab with a money threshold replaces the quantity wording. "value" always
            // uses fromAmount, and "discount" uses toAmount for fixed amounts or discount for
            // percentages.
            if (promotion.getQualifierCategory().equals("foc") && slab.getFromAmount() > 0) {
                promoInfo = String.format(Locale.US, "Buy " + slab.getFromAmount() + " " + User.getInstance().appCountry.getCurrency() + " / get " + slab.getDiscount() + " " + offerText);
            } else if (promotion.getQualifierCategory().equals("value")) {
                promoInfo = String.format(Locale.US, "Buy more than " + slab.getFromAmount() + " " + User.getInstance().appCountry.getCurrency() + " / get " + slab.getDiscount() + " " + offerText);
            } else if (promotion.getQualifierCategory().equals("discount")) {
                if (promotion.getDiscountType().equals("amount")) {
                    promoInfo = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getToAmount() + " " + offerText);
                } else if (promotion.getDiscountType().equals("percent")) {
                    promoInfo = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getDiscount() + " " + offerText);
                }
            }

            info.append(promoInfo);
            info.append("\n");
        }

        return info.toString();
    }

    public List<Product> getPromoProducts() {
        Log.e("promo_products", "getPromoProducts: " + new Gson().toJson(products));
        return products;
    }

    /**
     * Queries OrderDao on every call; nothing is cached.
     */
    public List<Product> getFreeProducts() {
        return orderDao.getFreeProducts(promoId);
    }

    public LiveData<String> getOfferInfo() {
        return offerInfo;
    }

    public LiveData<String> getFreeProductInfo() {
        return freeProductInfo;
    }

    /**
     * Stores the input in pieces plus its piece-price total. With 2 cartons, 3 pieces, factor 12
     * and price 1.5, the quantity is 2×12+3 = 27 and the total is 36+4.5 = 40.5. Every line with
     * this product id is updated, and the discount is then recalculated for the whole basket.
     */
    public void updateOrder(Product product, int ctnQty, int pcsQty) {
        Log.e("TEST109", "initial qty: " + ctnQty);
        Log.e("TEST109", "initial pcs: " + pcsQty);

        Log.e("TEST109", "initial product: " + new Gson().toJson(product));
        Log.e("TEST109", "initial orders: " + new Gson().toJson(orders));

        for (Order order : orders) {
            if (order.getProductId() == product.getId()) {
                order.setQuantity(ctnQty * product.getItemFactor() + pcsQty);
                order.setCtn(ctnQty);
                order.setPcs(pcsQty);
                order.setTotalPrice((ctnQty * product.getPrice() * product.getItemFactor()) + (pcsQty * product.getPrice()));
            }
        }

        updateOfferInfo(product);
    }

    /**
     * Recomputes the promotion result for the whole basket after one product changed. Each
     * category branch calls a slab calculation that writes promoDisc or freeProductQuantity, then
     * posts a summary. An unknown category posts nothing and leaves earlier values in place.
     */
    void updateOfferInfo(Product product) {
        double discount = 0;
        String category = promotion.getQualifierCategory();
        Log.e("PROMOTION_UAE", "category: " + category);
        switch (category) {
            case "foc":
                // The "foc" branch needs at least one slab. If the first slab has a money
                // threshold, the total price is walked; otherwise the carton or piece total is
                // walked, chosen by qualifierOn. The double result is truncated to a whole item
                // count.
                if (slabs != null && slabs.size() > 0) {
                    if (slabs.get(0).getFromAmount() > 0) {
                        freeProductQuantity = 0;
                        freeProductQuantity = (int) getFreeDiscountItemForAmount();
                    } else {
                        if (promotion.getQualifierOn().equals("CRT")) {
                            freeProductQuantity = (int) getFreeDiscountItemForCrtFoc();
                        } else {
                            freeProductQuantity = (int) getFreeDiscountItemForPcsFoc();
                        }
                    }
                    tagIdList.add(product.getId());

                    offerInfo.postValue(freeProductQuantity + " products will be added" + "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice());

                }
                break;

            case "value":
                Log.e("VL_TEST", "updateOfferInfo: " + promotion.getDiscountType());
                // Both calls below spread their discount into the orders' promoDisc. The text then
                // shows the sum of promoDisc over priced lines, not the returned value. Any other
                // discount type skips recalculation and shows the promoDisc already stored.
                if (promotion.getDiscountType().equals("amount")) {
                    discount = getFinalDiscountAmountForValueType();
                    Log.e("distribute", "discount: " + discount);
                    distributeDiscountValueToAllOrders(discount);
                } else if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForValueType();
                }
                discount = 0;
                for (Order order : orders) {
                    if (order.getTotalPrice() > 0) {
                        discount += order.getPromoDisc();
                    }
                }

                // "%.2f" is formatted with the device's default locale, so the decimal separator
                // follows the device settings; the currency symbol is appended after it.
                offerInfo.postValue(String.format("You will get discount %.2f" + User.getInstance().getCurrencySymbol(), discount) + "\n\nOrder Details:\n" + "Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice());

                break;

            case "discount":
                // For percentages, getDiscountPercentageForQtyType writes the weighted discount
                // into promoDisc, and the summed promoDisc is what the text shows. For fixed
                // amounts, the carton or piece method is chosen by qualifierOn, and each one
                // spreads its amount by carton share.
                if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForQtyType();
                    double totalPromoDisc = 0;
                    for (Order order : orders) {
                        if (order.getTotalPrice() > 0) {
                            totalPromoDisc += order.getPromoDisc();
                        }
                    }

                    offerInfo.postValue(String.format("You will get discount %.2f" + User.getInstance().getCurrencySymbol(), totalPromoDisc) + "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice());
                } else if (promotion.getDiscountType().equals("amount")) {
                    if (promotion.getQualifierOn().equals("CRT")) {
                        discount = getFinalDiscountAmountForCtn();
                    } else {
                        discount = getFinalDiscountAmountForPcs();
                    }
                    Log.e("distribute", "discount: " + discount);
                    double totalPromoDisc = 0;
                    for (Order order : orders) {
                        if (order.getTotalPrice() > 0) {
                            totalPromoDisc += order.getPromoDisc();
                        }
                    }

                    offerInfo.postValue(String.format("You will get discount %.2f" + User.getInstance().getCurrencySymbol(), totalPromoDisc) + "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice());
                }

                Log.e("TEST110", "discount: " + discount);
                break;

            case "foc_value":
                // "foc_value" maps percentages to the single-slab percentage method and amounts to
                // the free-amount walks; the text again shows the summed promoDisc.
                if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForQtyTypeFoc();
                } else if (promotion.getDiscountType().equals("amount")) {
                    if (promotion.getQualifierOn().equals("CRT")) {
                        discount = getFreeDiscountAmountForCrtFoc();
                    } else {
                        discount = getFreeDiscountAmountForPcsFoc();
                    }
                }
                Log.e("distribute", "discount: " + discount);
                discount = 0;
                for (Order order : orders) {
                    if (order.getTotalPrice() > 0) {
                        discount += order.getPromoDisc();
                    }
                }

                offerInfo.postValue(String.format("You will get discount %.2f" + User.getInstance().getCurrencySymbol(), discount) + "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice());
                break;
        }
    }

    /**
     * Writes the discount onto the first priced line of the product and stops, so a second line of
     * the same product keeps its old promoDisc.
     */
    private void updateDiscount(int productId, double discount, double remainingInput) {
        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                order.setPromoDisc(discount);
                break;
            }
        }
    }

    /**
     * Input 27 with slabs [10→2, 5→1] runs 10, 10, 5 and returns 5, with 2 left over. fromQuantity
     * must be positive: a slab with 0 or less would match on every pass and the loop would never
     * end.
     */
    private int getFinalQuantity(int selectedQuantity) {
        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));
        Log.e("TEST109", "slab size: " + slabs.size());
        int totalDiscountQuantity = 0;
        // Apply the first matching slab, then restart from the first slab until none matches
        while (true) {
            PromoSlab tempSlab = null;
            for (PromoSlab slab : slabs) {
                Log.e("TEST109", "slab: " + new Gson().toJson(slab));
                if (selectedQuantity >= slab.getFromQuantity()) {
                    totalDiscountQuantity += slab.getQuantity();
                    selectedQuantity -= slab.getFromQuantity();
                    tempSlab = slab;
                    break;
                }
            }
            if (tempSlab == null) {
                break;
            }
        }

        return totalDiscountQuantity;
    }

    /**
     * Same repeated walk over the basket total: cartons plus pieces divided by the factor for
     * "CRT", otherwise pieces plus cartons times the factor. The total can be fractional, for
     * example 2 cartons and 6 pieces with factor 12 give 2.5.
     */
    private int getFinalQuantity() {
        double remainingInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            remainingInput = getTotalCtn() + getTotalPcsInCtn();
        } else {
            remainingInput = getTotalPcs() + getTotalCtnInPcs();
        }

        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));

        Log.e("TEST109", "slab size: " + slabs.size());
        int totalDiscountQuantity = 0;
        // Apply the first matching slab, then restart from the first slab until none matches
        while (true) {
            PromoSlab tempSlab = null;
            for (PromoSlab slab : slabs) {
                Log.e("TEST109", "slab: " + new Gson().toJson(slab));
                if (remainingInput >= slab.getFromQuantity()) {
                    totalDiscountQuantity += slab.getQuantity();
                    remainingInput -= slab.getFromQuantity();
                    tempSlab = slab;
                    break;
                }
            }
            if (tempSlab == null) {
                break;
            }
        }

        return totalDiscountQuantity;
    }

    /**
     * Walks slabs in list order over the carton total. Each slab takes as many whole multiples of
     * fromQuantity as fit and adds multiples × slab quantity free items. With slabs [10→2, 3→1]
     * and 25 cartons: slab 1 takes 2, giving 4 items and 5 left; slab 2 takes 1, giving 5 items
     * and 2 left. The 2 is stored in gRemainingQty.
     */
    private double getFreeDiscountItemForCrtFoc() {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        double remainingInput = getTotalCtn() + getTotalPcsInCtn();
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            // After one subtraction the remainder is below fromQuantity, so the do-while body runs
            // once per slab. An exact fit consumes everything, and the zero check on the next slab
            // then stops the walk.
            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        return totalDiscountAmount;
    }

    /**
     * Same walk over the basket's price total, using fromAmount and the slab's discount as the
     * free-item count. With fromAmount 100, discount 1 and a total of 250, it returns 2 and leaves
     * 50 in gRemainingQty.
     */
    private double getFreeDiscountItemForAmount() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPrice();
        Log.e("freeDiscountItemForPcs", "selectedQuantity: " + remainingInput);


        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromAmount();
            Log.e("freeDiscountItemForPcs", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("freeDiscountItemForPcs", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput -= (result * slabFromQty);
                    Log.e("freeDiscountItemForPcs", "tempInput: " + remainingInput);
                    Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        return totalDiscountAmount;
    }

    /**
     * Same walk over the piece total. Cartons count as itemFactor pieces each, and slab quantity
     * is the free-item count per step.
     */
    private double getFreeDiscountItemForPcsFoc() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPcs() + getTotalCtnInPcs();
        Log.e("freeDiscountItemForPcs", "selectedQuantity: " + remainingInput);
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("freeDiscountItemForPcs", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("freeDiscountItemForPcs", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput -= (result * slabFromQty);
                    Log.e("freeDiscountItemForPcs", "tempInput: " + remainingInput);
                    Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        return totalDiscountAmount;
    }

    /**
     * Walks a caller-given carton amount. Each step adds the number of multiples only, not
     * multiples × slab quantity, so 25 against slab [10→2] gives 2. gRemainingQty and orders are
     * left untouched.
     */
    public double getFreeDiscountItemForCrtFoc(double remainingInput) {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);
            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += result;
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (double) result;
                    remainingInput -= (result * slabFromQty);

                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        return totalDiscountAmount;
    }

    /**
     * Caller-given piece total with the same multiples × slab quantity rule as the private pieces
     * walk. gRemainingQty is not written.
     */
    public double getFreeDiscountItemForPcsFoc(double remainingInput) {
        double totalDiscountAmount = 0.0;
        Log.e("freeDiscountItemForPcs", "selectedQuantity: " + remainingInput);
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("freeDiscountItemForPcs", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("freeDiscountItemForPcs", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    remainingInput -= (result * slabFromQty);
                    Log.e("freeDiscountItemForPcs", "tempInput: " + remainingInput);
                    Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        return totalDiscountAmount;
    }

    /**
     * Money walk over the total price. Each whole multiple of fromAmount earns the slab's discount
     * as a flat amount: slab 100→5 and a total of 250 give 10 with 50 left. It stores the leftover
     * but spreads nothing into orders.
     */
    private double getFinalDiscountAmountForValueTypeOld() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPrice();
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromAmount();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (slabDiscountPercentage * result);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (slabDiscountPercentage * result);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        return totalDiscountAmount;
    }

    /**
     * Uses the first slab whose fromAmount the total reaches and scales its discount linearly:
     * slab 100→5 and a total of 250 give 5 × 250 / 100 = 12.5. With no slab reached it spreads 0,
     * which resets promoDisc on every priced line.
     */
    private double getFinalDiscountAmountForValueType() {
        double remainingInput = getTotalPrice();
        double totalDiscountAmount = 0.0;
        PromoSlab appropriateSlabByAmnt = getAppropriateSlabByAmnt(remainingInput);

        if (appropriateSlabByAmnt != null) {
            totalDiscountAmount += (appropriateSlabByAmnt.getDiscount() * remainingInput) / appropriateSlabByAmnt.getFromAmount();
        }

        distributeDiscountValueToAllOrders(totalDiscountAmount);


        // Here gRemainingQty receives the whole basket total, since this method consumes nothing.
        gRemainingQty = remainingInput;

        Log.e("getDiscountPercentage", "getFinalDiscountAmountForValueType: " + totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Percentage walk over the total price. On a partial fit it discounts the covered amount: slab
     * 100 at 10% and a total of 250 add 0.10 × 200 = 20 and leave 50. On an exact fit it adds
     * remaining × rate × multiples instead. The result is spread over orders by price share.
     */
    private double getDiscountPercentageForValueTypeOld() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPrice();

        double totalDiscountFactor = 0.0;

        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromAmount();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * (slabDiscountPercentage / 100)) * result;
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);

                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((slabDiscountPercentage / 100) * (result * slabFromQty));
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);


        gRemainingQty = remainingInput;


        distributeDiscountValueToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Takes the first slab whose fromAmount the total reaches and applies its percentage to the
     * entire total: 10% on 250 gives 25, which is spread by price share. If no slab is reached, 0
     * is spread.
     */
    private double getDiscountPercentageForValueType() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPrice();
        PromoSlab appropriateSlabByAmnt = getAppropriateSlabByAmnt(remainingInput);

        if (appropriateSlabByAmnt != null) {
            totalDiscountAmount += (appropriateSlabByAmnt.getDiscount() / 100.0) * remainingInput;
        }

        distributeDiscountValueToAllOrders(totalDiscountAmount);


        gRemainingQty = remainingInput;

        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Caller-given money amount, walked with a flat discount per whole multiple of fromAmount.
     * Neither orders nor gRemainingQty are changed.
     */
    public double getFinalDiscountAmountForValueType(double remainingInput) {
        double totalDiscountAmount = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromAmount();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (slabDiscountPercentage * result);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (slabDiscountPercentage * result);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        return totalDiscountAmount;
    }

    /**
     * Caller-given amount walked with the percentage rules of
     * getDiscountPercentageForValueTypeOld; the result is spread into the current orders by price
     * share.
     */
    public double getDiscountPercentageForValueType(double remainingInput) {
        double totalDiscountAmount = 0.0;

        double totalDiscountFactor = 0.0;

        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromAmount();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * (slabDiscountPercentage / 100)) * result;
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);

                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((slabDiscountPercentage / 100) * (result * slabFromQty));
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);


        distributeDiscountValueToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Carton walk where slab quantity is a flat money amount per whole multiple. With slab 5→3 and
     * 12 cartons it returns 6 with 2 left. The amount is spread by each line's carton-equivalent
     * share.
     */
    private double getFreeDiscountAmountForCrtFoc() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalCtn() + getTotalPcsInCtn();
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Piece-based form of getFreeDiscountAmountForCrtFoc: same flat amount per whole multiple,
     * spread by carton-equivalent share.
     */
    private double getFreeDiscountAmountForPcsFoc() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPcs() + getTotalCtnInPcs();
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Takes the quantity from the caller but, unlike the other caller-input walks, still writes
     * gRemainingQty and spreads the amount into orders.
     */
    public double getFreeDiscountAmountForCrtFoc(double remainingInput) {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);
            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }


        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Caller-given piece amount; writes gRemainingQty and spreads the flat amount by
     * carton-equivalent share.
     */
    public double getFreeDiscountAmountForPcsFoc(double remainingInput) {
        double totalDiscountAmount = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (result * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Picks the unit from qualifierOn and truncates the total to an int. The first slab whose
     * fromQuantity is reached sets the amount to toAmount × the whole total. For example, 7.5
     * cartons become 7, and slab 5 with toAmount 2 gives 14. Zeroing remainingInput stops at that
     * slab.
     */
    private double getFinalDiscountAmountForCtn() {
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn());
        double totalInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            totalInput = getTotalCtn() + getTotalPcsInCtn();
        } else {
            totalInput = getTotalPcs() + getTotalCtnInPcs();
        }
        int remainingInput = (int) totalInput;

        double totalDiscountAmount = 0.0;
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST210", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST210", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getToAmount();
            Log.e("TEST210", "slabDiscountPercentage: " + slabDiscountPercentage);


            if (remainingInput >= slabFromQty) {
                totalDiscountAmount = (slabDiscountPercentage * remainingInput);
                remainingInput = 0;
            }
        }

        gRemainingQty = 0;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Same computation as getFinalDiscountAmountForCtn, including its own qualifierOn check. The
     * carton/piece choice in updateOfferInfo therefore gives the same amount for the same basket.
     */
    private double getFinalDiscountAmountForPcs() {
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn());
        double totalInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            totalInput = getTotalCtn() + getTotalPcsInCtn();
        } else {
            totalInput = getTotalPcs() + getTotalCtnInPcs();
        }
        int remainingInput = (int) totalInput;
        double totalDiscountAmount = 0.0;
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST210", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST210", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getToAmount();
            Log.e("TEST210", "slabDiscountPercentage: " + slabDiscountPercentage);


            if (remainingInput >= slabFromQty) {
                totalDiscountAmount = (slabDiscountPercentage * remainingInput);
                remainingInput = 0;
            }
        }

        gRemainingQty = 0;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Rate-per-unit walk over cartons: covered quantity × slab quantity. With slab 5 at rate 2 and
     * 12 cartons it covers 10 and gives 20, leaving 2. An exact fit charges the full remainder at
     * that rate.
     */
    private double getFinalDiscountAmountForCtn2() {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        double remainingInput = getTotalCtn() + getTotalPcsInCtn();
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Piece-based form of the rate-per-unit walk in getFinalDiscountAmountForCtn2.
     */
    private double getFinalDiscountAmountForPcs2() {
        double totalDiscountAmount = 0.0;
        double remainingInput = getTotalPcs() + getTotalCtnInPcs();

        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Caller-given quantity with the rate-per-unit walk. It still writes gRemainingQty and spreads
     * the amount by carton-equivalent share.
     */
    public double getFinalDiscountAmountForCtn(double remainingInput) {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);

                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);

        return totalDiscountAmount;
    }

    /**
     * Caller-given piece quantity with the same rate-per-unit walk, gRemainingQty write and
     * spreading as getFinalDiscountAmountForCtn(double).
     */
    public double getFinalDiscountAmountForPcs(double remainingInput) {
        double totalDiscountAmount = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);
            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {

                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);

                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Same body as getFinalDiscountAmountForCtn(double).
     */
    public double getFinalDiscountAmountForCtn2(double remainingInput) {
        double totalDiscountAmount = 0.0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);

                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Same body as getFinalDiscountAmountForPcs(double).
     */
    public double getFinalDiscountAmountForPcs2(double remainingInput) {
        double totalDiscountAmount = 0.0;

        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("TEST110", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += (remainingInput * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += ((result * slabFromQty) * slabDiscountPercentage);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingInput);
                    Log.e("TEST110", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        gRemainingQty = remainingInput;

        distributeDiscountAmountToAllOrders(totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Walks one product's own quantity, in cartons or pieces per qualifierOn. Each multiple adds
     * averageCtnPrice × fromQuantity × slab quantity / 100. With an average of 60, slab 5 at 10
     * and 12 units, that gives 60 × 5 × 0.1 × 2 = 60. The result is stored on that product's first
     * priced line.
     */
    private double getDiscountPercentage(Product product, double averageCtnPrice) {
        double totalDiscountAmount = 0.0;
        double remainingInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            remainingInput = getSelectedQuantityInCtn(product.getId());
        } else {
            remainingInput = getSelectedQuantityInPcs(product.getId());
        }

        Log.e("getDiscountPercentage", "getAverageCtnPrice: " + averageCtnPrice);
        double totalDiscountFactor = 0.0;
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountAmount += averageCtnPrice * slabFromQty * (slabDiscountPercentage / 100) * result;
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += averageCtnPrice * slabFromQty * (slabDiscountPercentage / 100) * result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);

        updateDiscount(product.getId(), totalDiscountAmount, remainingInput);

        return totalDiscountAmount;
    }

    /**
     * Walks the basket total and records how much each slab covers at its discount percentage. The
     * price of the covered share is then split by those entries. The returned value is that
     * covered price, while the weighted discount is what gets spread into promoDisc. With no
     * quantity the entries stay empty, so 0 is spread.
     */
    public double getDiscountPercentageForQtyType() {
        double totalDiscountAmount = 0.0;
        double remainingInput;

        // Entries of "coveredQuantity,percentage;" for each slab application
        StringBuilder percentageSplitter = new StringBuilder();

        double totalInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            totalInput = getTotalCtn() + getTotalPcsInCtn();
        } else {
            totalInput = getTotalPcs() + getTotalCtnInPcs();
        }
        remainingInput = totalInput;

        double totalDiscountFactor = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    // Records covered quantity and percentage as text. With 12 cartons and slabs
                    // [5 at 10%, 2 at 5%], the entries become "10.0,10.0;2.0,5.0;" and the total
                    // covered is 12.
                    totalDiscountFactor += (slabFromQty * result);
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "appendText: " + appendText);
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        double finalDiscountAmount = 0.0;
        Log.e("getDiscountPercentage", "totalDiscountAmount0: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);


        // Price of the covered share of the basket. With a price total of 1200 and all 12 units
        // covered, this is 1200.
        totalDiscountAmount = (getTotalPrice() * totalDiscountFactor) / totalInput;


        // Each entry gets its fraction of the covered price at its own rate: 10/12 × 1200 × 10% +
        // 2/12 × 1200 × 5% = 100 + 10 = 110, which is then spread by price share.
        if (!percentageSplitter.toString().isEmpty()) {
            String[] splitArray = percentageSplitter.toString().split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));

            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentage", "percentage: " + percentage);
                finalDiscountAmount += (factor / totalDiscountFactor) * totalDiscountAmount * percentage / 100;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }


        distributeDiscountValueToAllOrders(finalDiscountAmount);

        // Leftover quantity that matched no slab; in the example above it is 0.
        gRemainingQty = remainingInput;


        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Caller-given form of the weighted percentage split. It reads the percentage from slab
     * quantity rather than slab discount, spreads the weighted result into the current orders and
     * does not write gRemainingQty.
     */
    public double getDiscountPercentageForQtyType(double remainingInput) {
        double totalDiscountAmount = 0.0;
        double totalInput = remainingInput;

        StringBuilder percentageSplitter = new StringBuilder();

        double totalDiscountFactor = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountFactor += (slabFromQty * result);
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "appendText: " + appendText);
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        double finalDiscountAmount = 0.0;
        Log.e("getDiscountPercentage", "totalDiscountAmount0: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);


        totalDiscountAmount = (getTotalPrice() * totalDiscountFactor) / totalInput;


        if (!percentageSplitter.toString().isEmpty()) {
            String[] splitArray = percentageSplitter.toString().split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));

            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentae", "percentage: " + percentage);
                finalDiscountAmount += (factor / totalDiscountFactor) * totalDiscountAmount * percentage / 100;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }


        distributeDiscountValueToAllOrders(finalDiscountAmount);


        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Truncates the basket total to whole units and applies the first slab whose fromQuantity it
     * reaches, with slab quantity read as a percentage of the whole-unit price share. With 7.5
     * cartons, a price total of 750 and slab 5 at 10: 750 × 7 / 7.5 × 10% = 70, which is spread by
     * price share.
     */
    public double getDiscountPercentageForQtyTypeFoc() {
        double totalDiscountAmount = 0.0;
        double remainingInput;

        double totalInput;
        if (promotion.getQualifierOn().equals("CRT")) {
            totalInput = getTotalCtn() + getTotalPcsInCtn();
            remainingInput = getTotalCtn() + getTotalPcsInCtn();
        } else {
            totalInput = getTotalPcs() + getTotalCtnInPcs();
            remainingInput = getTotalPcs() + getTotalCtnInPcs();
        }
        remainingInput = (int) remainingInput;

        PromoSlab appropriateSlabByQnt = getAppropriateSlabByQnt(remainingInput);
        if (appropriateSlabByQnt != null) {
            double slabDiscountPercentage = appropriateSlabByQnt.getQuantity();
            totalDiscountAmount = (getTotalPrice() * remainingInput / totalInput) * slabDiscountPercentage / 100;
        }

        distributeDiscountValueToAllOrders(totalDiscountAmount);
        gRemainingQty = 0;

        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Same body as getDiscountPercentageForQtyType(double), with slab quantity as the percentage.
     */
    public double getDiscountPercentageForQtyTypeFoc(double remainingInput) {
        double totalDiscountAmount = 0.0;
        double totalInput = remainingInput;

        StringBuilder percentageSplitter = new StringBuilder();

        double totalDiscountFactor = 0.0;
        for (PromoSlab slab : slabs) {
            if (remainingInput == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            do {
                int result = (int) (remainingInput / slabFromQty);
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingInput % slabFromQty == 0) {
                    totalDiscountFactor += (slabFromQty * result);
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "appendText: " + appendText);
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingInput = 0;
                    break;
                } else if (result != 0) {
                    String appendText = (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    percentageSplitter.append(appendText);
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);

                    remainingInput -= (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingInput);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);
                }
            } while (remainingInput >= slabFromQty);
        }

        double finalDiscountAmount = 0.0;
        Log.e("getDiscountPercentage", "totalDiscountAmount0: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingInput);


        totalDiscountAmount = (getTotalPrice() * totalDiscountFactor) / totalInput;


        if (!percentageSplitter.toString().isEmpty()) {
            String[] splitArray = percentageSplitter.toString().split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));

            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentae", "percentage: " + percentage);
                finalDiscountAmount += (factor / totalDiscountFactor) * totalDiscountAmount * percentage / 100;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }


        distributeDiscountValueToAllOrders(finalDiscountAmount);


        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
        return totalDiscountAmount;
    }

    /**
     * Gives each priced line its price share of the discount: lines of 300 and 100 out of 400 with
     * a discount of 40 get 30 and 10. Lines with a zero price keep whatever promoDisc they had.
     * The basket total is recomputed from OrderDao on every pass.
     */
    private void distributeDiscountValueToAllOrders(double totalDiscountAmount) {
        double totalQuantity = getTotalCtn() + getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {

                Product product = orderDao.getProduct(order.getProductId());
                double qty = (order.getCtn() * product.getItemFactor()) + Double.parseDouble(String.valueOf(order.getPcs()));

                Log.e("distribute", "getItemFactor: " + product.getItemFactor());
                Log.e("distribute", "qty: " + qty);
                Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
                Log.e("distribute", "totalQuantity: " + totalQuantity);
                Log.e("distribute", "getTotalPrice: " + order.getTotalPrice());

                double discount = (order.getTotalPrice() / getTotalPrice()) * totalDiscountAmount;
                Log.e("distribute", "discount: " + discount);
                order.setPromoDisc(discount);
            }
        }
    }

    /**
     * Covers every line, including the free line and untouched lines, weighting by quantity ×
     * price over the total with the free item. Bought 24 pieces at 1 and free 12 at 1 with a
     * discount of 12 give 8 and 4; lines with zero quantity get 0.
     */
    private void distributeDiscountValueToAllOrdersWithPromoItem(double totalDiscountAmount) {
        Log.e("distribute", "-----------START--------------");
        double totalQuantity = getTotalQuantityWithFreeItem();

        Log.e("distribute", "getItemFactor: " + new Gson().toJson(orders));
        Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("distribute", "getTotalPrice: " + getTotalPriceWithFreeItem());
        Log.e("distribute", "totalQuantity: " + totalQuantity);
        Log.e("distribute", "-------------------------");

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            double qty = order.getQuantity();

            Log.e("distribute", "getItemFactor: " + product.getItemFactor());
            Log.e("distribute", "qty: " + qty);
            Log.e("distribute", "product.getPrice(): " + product.getPrice());

            double orderPrice = qty * product.getPrice();

            Log.e("distribute", "orderPrice: " + orderPrice);


            double discount = (orderPrice / getTotalPriceWithFreeItem()) * totalDiscountAmount;
            Log.e("distribute", "discount: " + discount);
            order.setPromoDisc(discount);
        }
        Log.e("distribute", "-----------END--------------");
    }

    /**
     * Sum of all lines' quantities in pieces, free line included.
     */
    public double getTotalQuantityWithFreeItem() {
        double totalQuantity = 0;
        for (Order order : orders) {
            totalQuantity += order.getQuantity();
        }

        return totalQuantity;
    }

    /**
     * Values every line, free line included, at the product price. The total goes through Utils
     * price formatting and is parsed back, so it is rounded the same way as displayed prices.
     */
    public double getTotalPriceWithFreeItem() {
        double totalPrice = 0;
        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalPrice += order.getQuantity() * product.getPrice();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice));
    }

    /**
     * Returns the first slab in list order whose fromQuantity the quantity reaches, or null if
     * none. With ascending slabs, the lowest tier therefore wins.
     */
    private PromoSlab getAppropriateSlabByQnt(double quantity) {
        for (PromoSlab slab : slabs) {
            if (quantity >= slab.getFromQuantity()) {
                return slab;
            }
        }
        return null;
    }

    /**
     * Returns the first slab in list order whose fromAmount the amount reaches, or null if none.
     */
    private PromoSlab getAppropriateSlabByAmnt(double amount) {
        for (PromoSlab slab : slabs) {
            if (amount >= slab.getFromAmount()) {
                return slab;
            }
        }
        return null;
    }

    /**
     * Splits the discount by price share against a caller-given total and tags each priced line
     * with promoId.
     */
    private void updateDiscount(double totalAmount, double totalDiscountAmount) {
        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                order.setPromoDisc((order.getTotalPrice() / totalAmount) * totalDiscountAmount);
                order.setPromoRef(promoId);
            }
        }
    }

    /**
     * Splits by carton-equivalent share. With factor 12, a line with 2 cartons and 6 pieces counts
     * as 2.5 and a line with 1.5 cartons as 1.5; a discount of 20 over 4 gives 12.5 and 7.5. The
     * parse to double makes pieces / factor a fractional division: 6/12 gives 0.5, not 0.
     */
    private void distributeDiscountAmountToAllOrders(double totalDiscountAmount) {
        double totalQuantity = getTotalCtn() + getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {

                Product product = orderDao.getProduct(order.getProductId());
                double qty = order.getCtn() + (Double.parseDouble(String.valueOf(order.getPcs())) / Double.parseDouble(String.valueOf(product.getItemFactor())));

                Log.e("distribute", "qty: " + qty);
                Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
                Log.e("distribute", "totalQuantity: " + totalQuantity);

                double discount = (qty / totalQuantity) * totalDiscountAmount;
                Log.e("distribute", "discount: " + discount);
                order.setPromoDisc(discount);
            }
        }
    }

    /**
     * Removes a proportional part of the given leftover from each line before sharing. With a
     * basket of 4 cartons and a leftover of 1, a line of 2.5 keeps 1.875 and gets 1.875/3 of the
     * discount. The parameter shadows the field of the same name.
     */
    private void distributeDiscountPercentageToAllOrders(double totalDiscountAmount, double totalDiscountFactor, double gRemainingQty) {
        double totalQuantity = getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {

                Product product = orderDao.getProduct(order.getProductId());
                double qty = order.getCtn() + (Double.parseDouble(String.valueOf(order.getPcs())) / Double.parseDouble(String.valueOf(product.getItemFactor())));

                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: qty: " + qty);
                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: totalDiscountFactor: " + totalDiscountFactor);
                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: totalQuantity: " + totalQuantity);

                double discountQuantity = (qty / totalQuantity * gRemainingQty);

                double discount = (qty - discountQuantity) / (totalQuantity - gRemainingQty) * totalDiscountAmount;

                order.setPromoDisc(discount);
            }
        }
    }

    /**
     * Prices every line from its carton and piece counts at the current product price, then rounds
     * through Utils formatting. Once isAdded has split the free line into cartons and pieces, that
     * line is included as well.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalPrice += (order.getCtn() * product.getItemFactor()) * product.getPrice() + order.getPcs() * product.getPrice();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice));
    }

    public double getTotalCtn() {
        double totalQty = 0;
        for (Order order : orders) {
            Log.e("TEST110", "order.getCtn(): " + order.getCtn());
            totalQty += order.getCtn();
        }

        return totalQty;
    }

    public double getTotalPcs() {
        double totalQty = 0;
        for (Order order : orders) {
            totalQty += order.getPcs();
        }

        return totalQty;
    }

    /**
     * Cartons converted to pieces per line with that product's item factor.
     */
    public double getTotalCtnInPcs() {
        double totalQty = 0;
        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalQty += (order.getCtn() * Double.parseDouble(String.valueOf(product.getItemFactor())));
        }

        return totalQty;
    }

    /**
     * Pieces converted to fractional cartons per line; 6 pieces with factor 12 add 0.5.
     */
    public double getTotalPcsInCtn() {
        double totalQty = 0;
        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalQty += ((Double.parseDouble(String.valueOf(order.getPcs())) / Double.parseDouble(String.valueOf(product.getItemFactor()))));
            Log.e("TEST110", "order.getPcs(): " + (Double.parseDouble(String.valueOf(order.getPcs())) / Double.parseDouble(String.valueOf(product.getItemFactor()))));
        }

        return totalQty;
    }

    /**
     * The last priced line of the product wins, because each match overwrites rather than adds;
     * the result is in cartons.
     */
    public double getSelectedQuantityInCtn(int productId) {
        double selectedQuantity = 0;
        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                selectedQuantity = order.getCtn() + (Double.parseDouble(String.valueOf(order.getPcs())) / Double.parseDouble(String.valueOf(product.getItemFactor())));
            }
        }

        return selectedQuantity;
    }

    /**
     * Same last-match rule as getSelectedQuantityInCtn, in pieces.
     */
    public double getSelectedQuantityInPcs(int productId) {
        double selectedQuantity = 0;
        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                selectedQuantity = (order.getCtn() * product.getItemFactor()) + order.getPcs();
            }
        }

        return selectedQuantity;
    }

    public double getTotalPcsQuantity() {
        double totalQuantity = 0;
        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                totalQuantity += order.getPcs();
            }
        }

        return totalQuantity;
    }

    /**
     * Unweighted mean carton price (price × factor) over priced lines: carton prices of 60 and 40
     * give 50 whatever the quantities. With no priced line it divides 0.0 by 0 and yields NaN.
     */
    public double getAverageCtnPrice() {
        Log.e("getDiscountPercentage", "orders size" + orders.size());
        double totalPrice = 0;
        int isZero = 0;
        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                isZero++;
                Product product = orderDao.getProduct(order.getProductId());
                double price = product.getPrice() * product.getItemFactor();
                totalPrice += price;
            }
        }
        return totalPrice / isZero;
    }

    /**
     * Mean piece price over all lines, priced or not; an empty orders list yields NaN.
     */
    public double getAveragePcsPrice() {
        double totalPrice = 0;

        for (Order order : orders) {
            totalPrice += orderDao.getProduct(order.getProductId()).getPrice();
        }
        return totalPrice / orders.size();
    }

    /**
     * Adds up slab quantity over every slab, whatever the current input.
     */
    public int getFinalDiscount() {
        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));
        Log.e("TEST109", "slab size: " + slabs.size());
        int totalDiscountQuantity = 0;
        for (PromoSlab slab : slabs) {
            Log.e("TEST109", "slab: " + new Gson().toJson(slab));
            totalDiscountQuantity += slab.getQuantity();
        }

        return totalDiscountQuantity;
    }

}
