/*
 * Applies one sales promotion to a van-sales order. init loads the promotion, its products and its
 * slabs through OrderDao, and creates one working Order per promo product. Each updateOrder call
 * sets a product's quantities and reruns updateOfferInfo, which picks a calculation from the
 * promotion's qualifier category, discount type and qualifier unit. The calculation then writes
 * per-order discounts (promoDisc), or a free-item count, and posts the offer text.
 * isStockAvailableWithFreeItem and onAdd then hand the finished lines to the parent
 * OrderVanSalesViewModel. All methods share the orders list, the slabs, freeProductQuantity and
 * gRemainingQty, so init must run before anything else.
 */
package com.norlavex.spro.vanSales.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.Global;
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

public class PromotionVanSalesViewModel extends ViewModel {
    /**
     * Key for every DAO lookup in this model. It is also the value stamped as both promoRef and
     * tagId on each order handed to the parent order model.
     */
    private int promoId;
    /**
     * Free units earned under a foc promotion, set by updateOfferInfo and cleared when the stock
     * check fails. While it is zero, isAdded adds no free order and isStockAvailableWithFreeItem
     * skips its stock check.
     */
    private int freeProductQuantity;
    public int tagId;
    /**
     * Receives the edited product's id on every foc recalculation, so editing one product several
     * times adds its id several times. The list is attached to the free order in isAdded.
     */
    private final ArrayList<Integer> tagIdList = new ArrayList<>();
    /**
     * Passed with promoId to the parent's removeItem before this promotion's lines are added
     * again.
     */
    private int orderId;
    /**
     * Parent order model. It receives the finished OrderProduct lines, and its removal by promo
     * ref is used when stock runs short.
     */
    private OrderVanSalesViewModel orderVm;
    private List<Product> products;
    /**
     * The order in which the DAO returns slabs matters. Every lookup and greedy loop here walks
     * the slabs front to back, so the first slab whose threshold is reached wins.
     */
    private List<PromoSlab> slabs;
    /**
     * Working lines for the promotion: one per promo product from init, matched by product id.
     * isAdded appends the free item, and removeItemsWithPromoRef replaces the whole list.
     */
    private List<Order> orders;
    /**
     * Quantity or amount left over by the last slab calculation that sets it. Methods that take
     * everything in one slab leave 0 or the full total here instead.
     */
    public double gRemainingQty = 0.0;
    /**
     * Text for the current offer, rewritten by each updateOfferInfo call.
     */
    private MutableLiveData<String> offerInfo;
    /**
     * Holds the free product's name, a not-found note with its id, or an empty string when the
     * promotion has no free product.
     */
    private MutableLiveData<String> freeProductInfo;
    private MutableLiveData<Product> freeProductGetInfo;
    private OrderDao orderDao;

    /**
     * Loaded in init and read by almost every method. Its qualifier category, discount type and
     * qualifier unit choose which calculation runs, so init must run first.
     */
    public Promotion promotion;


    /**
     * Must be called before any other method. It creates the DAO and fresh containers, loads the
     * promotion, products and slabs, and seeds one Order per product carrying only the product id
     * so later edits can find it.
     */
    public void init(Context context, int promoId, int orderId, OrderVanSalesViewModel orderVm) {
        orderDao = new OrderDao(context);
        this.promoId = promoId;
        this.orderId = orderId;
        this.orderVm = orderVm;

        // New containers on each call mean a second init discards earlier quantities instead of
        // merging with them.
        products = new ArrayList<>();
        slabs = new ArrayList<>();
        orders = new ArrayList<>();
        offerInfo = new MutableLiveData<>();
        freeProductInfo = new MutableLiveData<>();

        // postValue delivers on the main thread later, so observers may briefly still see the
        // previous value.
        offerInfo.postValue("");

        // The DAO reads replace the lists just created, so products, slabs and promotion reflect
        // the database as it was at init time only.
        promotion = orderDao.getPromotion(promoId);
        products = orderDao.getPromoProducts(promoId);
        slabs = orderDao.getPromoSlabs(promoId);

        // Each placeholder starts with only its product id. It counts as unpriced until
        // updateOrder fills in quantity and price.
        for (Product product : products) {
            Order order = new Order();
            order.setProductId(product.getId());
            orders.add(order);
        }

        // A positive id means a free product is configured; zero or less clears the free-product
        // text.
        int freeProductId = orderDao.getFreeProductId(promoId);
        if (freeProductId > 0) {
            Product freeProduct = orderDao.getProduct(freeProductId);
            if (freeProduct != null) {
                freeProductInfo.postValue("Free product: " + freeProduct.getName());
            } else {
                freeProductInfo.postValue("Free product not found. Free product id: " + freeProductId);
            }
        } else {
            freeProductInfo.postValue("");
        }
    }

    /**
     * Returns whether at least one line reached the parent order model; all the work happens in
     * isAdded.
     */
    public boolean onAdd() {

        return isAdded();
    }

    /**
     * Rebuilds this promotion's lines in the parent model. For a foc promotion with earned units
     * it first appends the free item; then it removes the promotion's old lines and adds every
     * order with a positive quantity, split into cartons and pieces. A free order left by an
     * earlier call is removed first, so only the current one is pushed.
     */
    private boolean isAdded() {

        if (promotion.getQualifierCategory().equals("foc")) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order old = orders.get(i);
                if (old.getPromoRef() == promoId && old.getTotalPrice() == 0 && old.getQuantity() > 0) {
                    orders.remove(i);
                }
            }
        }
        if (promotion.getQualifierCategory().equals("foc") && freeProductQuantity > 0) {
            // The free product id and its display flag are read from the DAO again here rather
            // than kept from init.
            int freeProductId = orderDao.getFreeProductId(promoId);

            int freeItemDiscountValueShow = orderDao.getFreeProductDiscountValueShow(promoId);

            Order freeProduct = new Order();
            freeProduct.setProductId(freeProductId);
            // Tag and promo ref both carry promoId, so the free line has the same promo reference
            // that the loop below sets on the paid lines.
            freeProduct.setTagId(promoId);
            freeProduct.setPromoRef(promoId);
            freeProduct.setTagIdList(tagIdList);
            // This first quantity is overwritten below once the unit conversion is done.
            freeProduct.setQuantity(freeProductQuantity);
            freeProduct.setFreeItemDiscountValueShow(freeItemDiscountValueShow);

            Product freeItem = orderDao.getProduct(freeProductId);
            if (freeItem == null) {
                return false;
            }


            int freeItemQty = freeProductQuantity;
            // Free units are counted in the qualifier unit and stored in pieces. Example: 2 free
            // cartons of an item with factor 12 become 24 pieces; for a pieces qualifier the count
            // is used as is.
            if (promotion.getQualifierOn().equals("CRT")) {
                freeItemQty = freeProductQuantity * freeItem.getItemFactor();
            }
            Log.e("distribute", "freeItemQty: " + freeItemQty);
            freeProduct.setQuantity(freeItemQty);
            // A zero price keeps the free order out of every loop that only looks at priced
            // orders, such as isNoInputGiven and most discount distributors.
            freeProduct.setTotalPrice(0);
            orders.add(freeProduct);
            // When the flag is 1, the value of the free goods (quantity times unit price) is
            // spread as a discount over all orders, the free one included. For example, 24 free
            // pieces at 10 give 240 to spread.
            if (freeItemDiscountValueShow == 1) {
                distributeDiscountValueToAllOrdersWithPromoItem(freeItemQty * freeItem.getPrice());
            }
        }

        // Clearing the promotion's earlier lines first keeps a repeated add from listing them
        // twice in the parent.
        orderVm.removeItem(orderId, promoId);

        boolean added = false;
        // Unlike the discount loops, this one also picks up the free order, because only quantity
        // is checked.
        for (Order order : orders) {
            if (order.getQuantity() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                // The product object read from the DAO is tagged with the promotion before it is
                // paired with its order.
                product.setPromoId(promoId);
                order.setPromoRef(promoId);
                order.setTagId(promoId);

                // The piece count is split into whole cartons and leftover pieces. For example, 27
                // pieces with factor 12 give 2 cartons and 3 pieces; with a factor of 1 or less,
                // cartons stay 0 and all 27 stay as pieces.
                int ctn = 0;
                int pcs = order.getQuantity();
                if (product.getItemFactor() > 1) { // factor > 1 so item has ctn and pcs
                    ctn = pcs / product.getItemFactor();
                }
                if (product.getItemFactor() > 1) {
                    pcs = pcs % product.getItemFactor();
                }
                order.setCtn(ctn);
                order.setPcs(pcs);

                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setOrder(order);
                orderProduct.setProduct(product);
                orderProduct.setPicked(true);
                orderVm.addItem(orderProduct);
                if (!added)
                    added = true;
            }
        }

        return added;
    }

    /**
     * True when no order has both a positive price and a positive quantity. The free order never
     * counts because its price is 0, and an empty list returns true.
     */
    public boolean isNoInputGiven() {
        for (Order order : orders) {
            if (order.getTotalPrice() > 0 && order.getQuantity() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs only once free units are earned. Quantities are summed per product, so a product both
     * bought and given free is checked as one total: 20 bought plus 4 free against a stock of 22
     * fails. On the first shortfall it drops the lines with that promo ref, shows a toast and
     * returns false; otherwise it returns true.
     */
    public boolean isStockAvailableWithFreeItem(Context context) {
        if (freeProductQuantity > 0) {
            // combineOrders builds new Order objects, so the checks below never change the working
            // orders.
            for (Order order : combineOrders(orders)) {
                if (order.getQuantity() > 0) {
                    Product product = orderDao.getProduct(order.getProductId());
                    if (order.getQuantity() > product.getStockQty()) {

                        // The lines are removed before returning false, so the caller gets back a
                        // model already cleared of those lines.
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
     * Builds one new Order per product id, holding the summed quantity and the first-seen promo
     * ref. HashMap iteration gives the result in no fixed order, so callers must not rely on the
     * input order.
     */
    private List<Order> combineOrders(List<Order> ordersToBeCombined) {
        Map<Integer, List<Integer>> productIdToQuantityToPromoRefMap = getProductIdToQuantityToPromoRefMap(ordersToBeCombined);
        List<Order> combinedList = new ArrayList<>();

        for (Map.Entry<Integer, List<Integer>> entry : productIdToQuantityToPromoRefMap.entrySet()) {
            Order order = new Order();
            order.setProductId(entry.getKey());
            // Index 0 is the summed quantity and index 1 the promo ref, as built by the map
            // helper.
            List<Integer> integerList = entry.getValue();
            order.setQuantity(integerList.get(0));
            order.setPromoRef(integerList.get(1));
            combinedList.add(order);
        }

        return combinedList;
    }

    // value list: [0] = summed quantity, [1] = promo ref of the first order for the product
    private static Map<Integer, List<Integer>> getProductIdToQuantityToPromoRefMap(List<Order> ordersToBeCombined) {
        Map<Integer, List<Integer>> productIdToQuantityToPromoRefMap = new HashMap<>();

        for (Order order : ordersToBeCombined) {
            int productId = order.getProductId();
            int quantity = order.getQuantity();
            int promoRef = order.getPromoRef();
            // The first order for a product fixes the promo ref; later ones only add to the
            // quantity. For example, quantities 20 and 4 for one product give [24, first ref].
            if (!productIdToQuantityToPromoRefMap.containsKey(productId)) {
                List<Integer> integerList = new ArrayList<>();
                integerList.add(quantity);
                integerList.add(promoRef);
                productIdToQuantityToPromoRefMap.put(productId, integerList);
            } else {
                List<Integer> integerList = productIdToQuantityToPromoRefMap.get(productId);
                int qty = integerList.get(0) + quantity;
                integerList.set(0, qty);
            }
        }
        return productIdToQuantityToPromoRefMap;
    }


    /**
     * Removes the promo ref's lines from the parent, then resets quantity, counts, price and
     * discount on the priced orders carrying that ref and keeps orders with any other ref as they
     * are; the earned free count is cleared. Checkout rows are removed by this model's promoId,
     * not by the argument.
     */
    private void removeItemsWithPromoRef(int promoRef) {
        List<Order> ordersTemp = new ArrayList<>();
        orderVm.removeItemByPromoRef(promoRef);
        // Of the orders with that ref, only those with a nonzero total price survive, so the free
        // order, priced at 0, is always dropped from the list.
        for (Order order : orders) {
            if (order.getPromoRef() == promoRef && order.getTotalPrice() != 0) {
                order.setQuantity(0);
                order.setCtn(0);
                order.setPcs(0);
                order.setTotalPrice(0);
                order.setPromoDisc(0);
                ordersTemp.add(order);
            } else if (order.getPromoRef() != promoRef) {
                ordersTemp.add(order);
            }
        }
        this.orders = ordersTemp;
        freeProductQuantity = 0;

        orderDao.removeItemCheckoutByPromoId(promoId);
    }

    /**
     * Sums quantity per product id: orders (5, qty 3), (5, qty 2) and (7, qty 1) give {5=5, 7=1}.
     */
    private static Map<Integer, Integer> getIntegerIntegerMap(List<Order> orders) {
        Map<Integer, Integer> productIdToQuantityMap = new HashMap<>();
        for (Order order : orders) {
            int productId = order.getProductId();
            int quantity = order.getQuantity();
            Integer i = productIdToQuantityMap.get(productId);
            if (i == null) {
                productIdToQuantityMap.put(productId, quantity);
            } else {
                productIdToQuantityMap.put(productId, i + quantity);
            }
        }
        return productIdToQuantityMap;
    }

    public List<PromoSlab> getSlabs() {
        return slabs;
    }

    /**
     * Builds one text line per slab. The label depends on category and discount type, and stays
     * empty for an unknown category or type. The default wording, such as 'Buy 10 CRT products / 1
     * free items', is built for every slab and replaced below for some categories.
     */
    public String getSlabsInfo() {
        StringBuilder sb = new StringBuilder();

        Log.e("DISCOUNT_TYPE", "getSlabsInfo: " + promotion.getDiscountType());

        String category = promotion.getQualifierCategory();
        Log.e("PROMOTION_UAE", "category: " + category);
        String type = "";
        switch (category) {
            case "value":
                if (promotion.getDiscountType().equals("amount"))
                    type = "discount";
                else if (promotion.getDiscountType().equals("percent"))
                    type = "percent discount";
                break;
            case "discount":
                if (promotion.getDiscountType().equals("percent"))
                    type = "percent discount" + "/" + promotion.getQualifierOn();
                else if (promotion.getDiscountType().equals("amount"))
                    type = "discount" + "/" + promotion.getQualifierOn();
                break;
            case "foc":
                type = "free items";
                break;
            case "foc_value":
                if (promotion.getDiscountType().equals("percent"))
                    type = "percent discount";
                else if (promotion.getDiscountType().equals("amount"))
                    type = "discount";
                break;
        }
        for (PromoSlab slab : slabs) {
            // Only foc slabs without a from-amount, and foc_value slabs, keep this default
            // wording; the branches below replace it for the other cases.
            String format = String.format(Locale.US, "Buy " + slab.getFromQuantity() + " " + promotion.getQualifierOn() + " products / " + slab.getQuantity() + " " + type);
            // A foc slab with a positive from-amount is shown as an amount threshold, with the
            // slab discount as the number of free items.
            if (promotion.getQualifierCategory().equals("foc") && slab.getFromAmount() > 0) {
                format = String.format(Locale.US, "Buy " + slab.getFromAmount() + " " + promotion.getQualifierOn() + " / get " + slab.getDiscount() + " " + type);
            } else if (promotion.getQualifierCategory().equals("value")) {
                // Value slabs show their from-amount threshold and the slab discount.
                format = String.format(Locale.US, "Buy more than " + slab.getFromAmount() + " / get " + slab.getDiscount() + " " + type);
            } else if (promotion.getQualifierCategory().equals("discount")) {
                // For an amount discount, the value shown is the slab's to-amount. It is the same
                // field the quantity-based amount calculations multiply by the quantity.
                if (promotion.getDiscountType().equals("amount"))
                    format = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getToAmount() + " " + type);
                else
                    format = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getDiscount() + " " + type);
            }
            sb.append(format);
            sb.append("\n");
        }
        return sb.toString();
    }

    public List<Product> getPromoProducts() {
        return products;
    }

    /**
     * Queried from the DAO on every call rather than kept from init.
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
     * Sets quantity, cartons, pieces and price on every order for the product. Example: 2 cartons
     * and 3 pieces with factor 12 and price 10 give quantity 27 and total price 270. The offer is
     * then recomputed for the whole promotion, not just this product.
     */
    public void updateOrder(Product product, int ctn, int pcs) {
        Log.e("TEST109", "initial qty: " + ctn);
        for (Order order : orders) {
            // Every order with this product id is updated, so two entries for one product would
            // both receive the same figures.
            if (order.getProductId() == product.getId()) {
                order.setQuantity(pcs + ctn * product.getItemFactor());
                order.setCtn(ctn);
                order.setPcs(pcs);
                order.setTotalPrice(ctn * product.getItemFactor() * product.getPrice() + pcs * product.getPrice());
            }
        }
        updateOfferInfo(product);
    }

    /**
     * Dispatches on the qualifier category, writes the per-order discounts or the free quantity,
     * and posts the offer text. Each discount branch builds its message by summing promoDisc over
     * priced orders, so the text shows what the calculators distributed rather than what they
     * returned.
     */
    void updateOfferInfo(Product product) {

        int finalQuantity = 0;
        double discount;

        String category = promotion.getQualifierCategory();
        Log.e("PROMOTION_UAE", "category: " + category);

        switch (category) {
            case "value":
                Log.e("VL_TEST", "updateOfferInfo: " + promotion.getDiscountType());
                // The amount calculator already distributes its result. Distributing the same
                // amount again sets the same promoDisc values, because each order's discount is
                // overwritten, not added to.
                if (promotion.getDiscountType().equals("amount")) {
                    discount = getFinalDiscountAmountForValueType();
                    Log.e("distribute", "discount: " + discount);
                    distributeDiscountValueToAllOrders(discount);
                } else if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForValueType();
                }

                // Orders with no price keep whatever promoDisc they had and are left out of the
                // total.
                double totalPrice = 0;
                for (Order order : orders) {
                    if (order.getTotalPrice() > 0) {
                        totalPrice += order.getPromoDisc();
                    }
                }
                // The currency symbol always comes from Global.CURRENCY_SYM_BD.
                offerInfo.postValue(String.format("You will get discount %.2f" + Global.CURRENCY_SYM_BD, totalPrice));
                break;
            case "discount":
                // Percent discounts use quantity slabs. Amount discounts choose between the carton
                // and piece methods, but both of those methods read the qualifier again to pick
                // their unit.
                if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForQtyType();
                    double totalPrice1 = 0;
                    for (Order order : orders) {
                        if (order.getTotalPrice() > 0) {
                            totalPrice1 += order.getPromoDisc();
                        }
                    }
                    offerInfo.postValue(String.format("You will get discount %.2f" + Global.CURRENCY_SYM_BD, totalPrice1));
                } else if (promotion.getDiscountType().equals("amount")) {
                    if (promotion.getQualifierOn().equals("CRT")) {
                        discount = getFinalDiscountAmountForCtn();
                    } else {
                        discount = getFinalDiscountAmountForPcs();
                    }

                    Log.e("distribute", "discount: " + discount);
                    double totalPrice1 = 0;
                    for (Order order : orders) {
                        if (order.getTotalPrice() > 0) {
                            totalPrice1 += order.getPromoDisc();
                        }
                    }
                    offerInfo.postValue(String.format("You will get discount %.2f" + Global.CURRENCY_SYM_BD, totalPrice1));
                } else {
                    // Any other discount type leaves earlier promoDisc values in place, so the
                    // posted text reflects the last distribution.
                    discount = 0;
                }
                Log.e("TEST110", "discount: " + discount);

                break;
            case "foc":
                // Fractional totals, which come from pieces counted as parts of a carton, are
                // truncated by the int cast, so 3.8 free units become 3.
                if (promotion.getQualifierOn().equals("CRT")) {
                    finalQuantity = (int) getFreeDiscountItemForCrtFoc();
                } else {
                    finalQuantity = (int) getFreeDiscountItemForPcsFoc();
                }
                // Stored for isAdded and the stock check, which only act when it is positive.
                freeProductQuantity = finalQuantity;
                tagIdList.add(product.getId());
                offerInfo.postValue(finalQuantity + " products will be added");
                break;
            case "foc_value":

                // foc_value posts a money discount like the discount category, but its percent
                // path uses a single slab on whole units and its amount path adds the slab
                // quantity per multiple.
                if (promotion.getDiscountType().equals("percent")) {
                    discount = getDiscountPercentageForQtyTypeFoc();
                } else if (promotion.getDiscountType().equals("amount")) {
                    if (promotion.getQualifierOn().equals("CRT")) {
                        discount = getFreeDiscountAmountForCrtFoc();
                    } else {
                        discount = getFreeDiscountAmountForPcsFoc();
                    }

                } else {
                    discount = 0;
                }

                Log.e("distribute", "discount: " + discount);
                double totalPrice1 = 0;
                for (Order order : orders) {
                    if (order.getTotalPrice() > 0) {
                        totalPrice1 += order.getPromoDisc();
                    }
                }
                offerInfo.postValue(String.format("You will get discount %.2f" + Global.CURRENCY_SYM_BD, totalPrice1));

                break;
        }
    }

    /**
     * Writes the discount to the first priced order of the product only, then stops. Other orders
     * for the same product are untouched.
     */
    private void updateDiscount(int productId, double discount, double remainingQty) {
        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                order.setPromoDisc(discount);
                break;
            }
        }
    }

    // repeatedly applies the first slab the remaining quantity reaches, until none applies
    private int getFinalQuantity(int quantity) {
        int finalQuantity = 0;

        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));
        Log.e("TEST109", "slab size: " + slabs.size());

        // The slab scan restarts from the front after each match, so the first slab is always
        // tried again before any later one.
        while (true) {
            PromoSlab slab = null;

            for (PromoSlab s : slabs) {
                Log.e("TEST109", "slab: " + new Gson().toJson(s));
                // Example with slabs [from 10 give 2, from 5 give 1] and quantity 23: the first
                // slab matches (2, leaving 13), matches again (4, leaving 3), then nothing fits,
                // so the result is 4.
                if (quantity >= s.getFromQuantity()) {
                    finalQuantity += s.getQuantity();
                    quantity = quantity - s.getFromQuantity();
                    slab = s;
                    break;
                }
            }
            if (slab == null) {
                break;
            }
        }

        return finalQuantity;
    }

    /**
     * Same first-match loop as the int version, fed with the promotion total in its qualifier
     * unit: cartons plus pieces as fractions of a carton, or pieces plus cartons converted to
     * pieces.
     */
    private int getFinalQuantity() {
        double quantity;
        if (promotion.getQualifierOn().equals("CRT")) {
            quantity = getTotalCtn() + getTotalPcsInCtn();
        } else {
            quantity = getTotalPcs() + getTotalCtnInPcs();
        }
        int finalQuantity = 0;

        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));
        Log.e("TEST109", "slab size: " + slabs.size());

        while (true) {
            PromoSlab slab = null;

            for (PromoSlab s : slabs) {
                Log.e("TEST109", "slab: " + new Gson().toJson(s));
                if (quantity >= s.getFromQuantity()) {
                    finalQuantity += s.getQuantity();
                    quantity = quantity - s.getFromQuantity();
                    slab = s;
                    break;
                }
            }
            if (slab == null) {
                break;
            }
        }

        return finalQuantity;
    }

    /**
     * Greedy free-quantity count in cartons. Each slab in turn takes as many whole multiples of
     * its from-quantity as fit and grants its slab quantity per multiple; the remainder passes to
     * the next slab and finally to gRemainingQty.
     */
    private double getFreeDiscountItemForCrtFoc() {
        double finalQuantity = 0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());
        double remainingQty = getTotalCtn() + getTotalPcsInCtn();

        // The remainingQty check at the top of each slab stops the scan once an exact multiple has
        // used everything.
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            int slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            // Example with 13 cartons and slabs [from 5 give 2, from 2 give 1]: the first slab
            // takes 2 multiples for 4 free and leaves 3; the second takes 1 multiple for 1 free
            // and leaves 1. The result is 5, with gRemainingQty 1.
            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                // An exact multiple uses up everything and ends this slab; with remainingQty at 0,
                // the next slab's check ends the outer loop too.
                if (remainingQty % slabFromQty == 0) {
                    finalQuantity += result * slabDiscountPercentage;
                    remainingQty = 0;
                    break;
                } else if (result != 0) {

                    finalQuantity += result * slabDiscountPercentage;
                    remainingQty = remainingQty - ((double)result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);

                }
                // After one subtraction the remainder is always below this slab's from-quantity,
                // so the inner loop runs at most once per slab. A quantity already below it adds
                // nothing.
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        gRemainingQty = remainingQty;
        return finalQuantity;

    }

    /**
     * Same greedy count as the carton version, with the total in pieces: loose pieces plus cartons
     * times their factor.
     */
    private double getFreeDiscountItemForPcsFoc() {
        double finalQuantity = 0;
        double remainingQty = getTotalPcs() + getTotalCtnInPcs();
        double selectedQuantity = remainingQty;
        Log.e("freeDiscountItemForPcs", "selectedQuantity: " + selectedQuantity);

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("freeDiscountItemForPcs", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("freeDiscountItemForPcs", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    finalQuantity += result * slabDiscountPercentage;
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    finalQuantity += (result * slabDiscountPercentage);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("freeDiscountItemForPcs", "tempInput: " + remainingQty);
                    Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        gRemainingQty = remainingQty;

        return finalQuantity;

    }

    /**
     * Counts slab multiples for a quantity supplied by the caller. Each multiple adds 1, not the
     * slab quantity, so 13 with slabs from 5 and from 2 gives 3. gRemainingQty is left as it was.
     */
    public double getFreeDiscountItemForCrtFoc(double remainingQty) {
        double finalQuantity = 0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());

        for (PromoSlab slab : slabs) {

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    finalQuantity += result;
                    remainingQty = 0;
                    break;
                } else if (result != 0) {

                    finalQuantity += result;
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);

                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        return finalQuantity;

    }

    /**
     * Greedy free quantity for a piece count passed in. It uses the same steps as the private
     * piece version but leaves gRemainingQty unchanged.
     */
    public double getFreeDiscountItemForPcsFoc(double remainingQty) {
        double finalQuantity = 0;

        double selectedQuantity = remainingQty;
        Log.e("freeDiscountItemForPcs", "selectedQuantity: " + selectedQuantity);

        for (PromoSlab slab : slabs) {

            if (remainingQty == 0) {
                break;
            }
            Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("freeDiscountItemForPcs", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("freeDiscountItemForPcs", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    finalQuantity += result * slabDiscountPercentage;
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    finalQuantity += (result * slabDiscountPercentage);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("freeDiscountItemForPcs", "tempInput: " + remainingQty);
                    Log.e("freeDiscountItemForPcs", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        return finalQuantity;

    }

    /**
     * Greedy amount discount over the total price: each slab's from-amount is the step, and its
     * discount is added per whole step. With a total of 2500 and slabs [from 1000 give 50, from
     * 300 give 10], it adds 100, leaves 500, adds 10 and leaves 200, for 110. The remainder goes
     * to gRemainingQty; nothing is distributed.
     */
    private double getFinalDiscountAmountForValueTypeOld() {
        double remainingQty = getTotalPrice();
        double totalDiscountAmount = 0;

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromAmount();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += result * slabDiscountPercentage;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += result * slabDiscountPercentage;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);

                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;

        gRemainingQty = remainingQty;
        return finalDiscountAmount;
    }

    /**
     * Value discount from the first slab whose from-amount the total reaches, scaled to the total:
     * discount times total over from-amount. A total of 2500 with a slab from 1000 giving 50
     * yields 125. If no slab is reached the result is 0, which is still distributed and clears the
     * priced orders' discounts.
     */
    private double getFinalDiscountAmountForValueType() {
        double totalPrice = getTotalPrice();
        PromoSlab slab = getAppropriateSlabByAmnt(totalPrice);

        double totalDiscountAmount = 0;

        if (slab != null) {
            totalDiscountAmount += ((slab.getDiscount() * totalPrice) / slab.getFromAmount());
        }

        double finalDiscountAmount = totalDiscountAmount;
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        // gRemainingQty holds the whole total here, since the scaled discount covers all of it.
        gRemainingQty = totalPrice;
        Log.e("getDiscountPercentage", "getFinalDiscountAmountForValueType: " + finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Greedy percent discount over the total price: each whole step of a slab's from-amount earns
     * the slab percentage on that step. With 2500 and a slab from 1000 at 5 percent, two steps
     * earn 100 and 500 passes on to the next slab. The result is distributed and the remainder
     * kept in gRemainingQty.
     */
    private double getDiscountPercentageForValueTypeOld() {
        double totalDiscountAmount = 0;
        double totalDiscountFactor = 0;

        double remainingQty = getTotalPrice();

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromAmount();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += remainingQty * (slabDiscountPercentage / 100);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (((slabFromQty * result) * (slabDiscountPercentage / 100)));
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        gRemainingQty = remainingQty;
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Percent discount on the whole total, from the first slab whose from-amount is reached: 2500
     * with a slab from 1000 at 5 percent gives 125. The amount is distributed over priced orders,
     * and gRemainingQty keeps the total.
     */
    private double getDiscountPercentageForValueType() {
        double totalPrice = getTotalPrice();
        PromoSlab slab = getAppropriateSlabByAmnt(totalPrice);

        double totalDiscountAmount = 0;

        if (slab != null) {
            totalDiscountAmount += (totalPrice * (slab.getDiscount() / 100));
        }

        double finalDiscountAmount = totalDiscountAmount;
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        gRemainingQty = totalPrice;
        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + finalDiscountAmount);

        return finalDiscountAmount;
    }

    /**
     * Same greedy steps as getFinalDiscountAmountForValueTypeOld, applied to an amount passed in.
     * It neither distributes the result nor touches gRemainingQty.
     */
    public double getFinalDiscountAmountForValueType(double remainingQty) {
        double totalDiscountAmount = 0;

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromAmount();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += result * slabDiscountPercentage;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += result * slabDiscountPercentage;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);

                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;

        return finalDiscountAmount;
    }

    /**
     * Greedy steps of getDiscountPercentageForValueTypeOld for an amount passed in. It distributes
     * the result but leaves gRemainingQty unchanged.
     */
    public double getDiscountPercentageForValueType(double remainingQty) {
        double totalDiscountAmount = 0;
        double totalDiscountFactor = 0;

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromAmount();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += remainingQty * (slabDiscountPercentage / 100);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += (((slabFromQty * result) * (slabDiscountPercentage / 100)));
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Greedy money amount for foc_value in cartons: each whole multiple of a slab's from-quantity
     * adds the slab quantity as money. With 13 cartons and slabs [from 5 give 20, from 2 give 5],
     * it adds 40, then 5, leaving 1 carton. The total is shared out by carton count.
     */
    private double getFreeDiscountAmountForCrtFoc() {
        double totalDiscountAmount = 0;
        double remainingQty = getTotalCtn() + getTotalPcsInCtn();
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    remainingQty = 0;

                    break;
                } else if (result != 0) {

                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);

                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Piece-based twin of the carton version. Steps are counted in pieces, but the distribution
     * that follows still shares the amount by each order's carton count.
     */
    private double getFreeDiscountAmountForPcsFoc() {
        double totalDiscountAmount = 0;
        double remainingQty = getTotalPcs() + getTotalCtnInPcs();

        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);

            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;

        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Same steps as the private carton version for a quantity passed in. It also updates
     * gRemainingQty and distributes the result.
     */
    public double getFreeDiscountAmountForCrtFoc(double remainingQty) {
        double totalDiscountAmount = 0;
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    remainingQty = 0;

                    break;
                } else if (result != 0) {

                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Same steps as the private piece version for a quantity passed in. It also updates
     * gRemainingQty and distributes the result.
     */
    public double getFreeDiscountAmountForPcsFoc(double remainingQty) {
        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * result;
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - ((double) result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;

        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * The unit comes from the qualifier rather than the method name, and the total is truncated to
     * whole units: 2 cartons and 6 pieces at factor 12 count as 2. The first slab whose
     * from-quantity is reached multiplies its to-amount by the whole quantity.
     */
    private double getFinalDiscountAmountForCtn() {
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn());

        double totalDiscountAmount = 0;
        int remainingQty;
        if (promotion.getQualifierOn().equals("CRT")) {
            remainingQty = (int) ((int) getTotalCtn() + getTotalPcsInCtn());
        } else {
            remainingQty = (int) ((int) getTotalPcs() + getTotalCtnInPcs());
        }

        for (int i = 0; i< slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST210", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST210", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getToAmount();
            Log.e("TEST210", "slabDiscountPercentage: " + slabDiscountPercentage);
            // the first slab reached gives the per-unit amount for the whole quantity
            if (remainingQty >= slabFromQty) {
                // Example: with slabs [from 10 at 3, from 5 at 2] and 7 units, the first slab is
                // skipped and the second gives 14; remainingQty then becomes 0 and stops the scan.
                totalDiscountAmount += slabDiscountPercentage * remainingQty;

                remainingQty = 0;
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        // Nothing is left over in this scheme, so gRemainingQty is always 0 here.
        gRemainingQty = 0;

        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Same steps and result as the carton method above, including taking the unit from the
     * qualifier.
     */
    private double getFinalDiscountAmountForPcs() {
        double totalDiscountAmount = 0;
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn());

        int remainingQty;
        if (promotion.getQualifierOn().equals("CRT")) {
            remainingQty = (int) ((int) getTotalCtn() + getTotalPcsInCtn());
        } else {
            remainingQty = (int) ((int) getTotalPcs()+ getTotalCtnInPcs());
        }

        for (int i = 0; i< slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingQty == 0) {
                break;
            }

            Log.e("TEST210", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST210", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getToAmount();
            Log.e("TEST210", "slabDiscountPercentage: " + slabDiscountPercentage);
            if (remainingQty >= slabFromQty) {
                totalDiscountAmount += slabDiscountPercentage * remainingQty;

                remainingQty = 0;
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = 0;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Greedy amount in which the slab quantity is a rate per unit covered. 13 cartons with slabs
     * [from 5 at 2, from 2 at 1] give 10 times 2, then 2 times 1, for 22, with 1 carton left in
     * gRemainingQty.
     */
    private double getFinalDiscountAmountForCtn2() {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());

        double remainingQty = getTotalCtn() + getTotalPcsInCtn();
        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    // On an exact multiple the rate applies to the whole remainder, which equals
                    // result times from-quantity, so both branches price the covered units the
                    // same way.
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Piece version of the per-unit rate calculation; the amount is still shared out by carton
     * count.
     */
    private double getFinalDiscountAmountForPcs2() {
        double totalDiscountAmount = 0;
        double remainingQty = getTotalPcs() + getTotalCtnInPcs();

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;

        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Per-unit rate calculation for a quantity passed in, with the same steps as
     * getFinalDiscountAmountForCtn2. It sets gRemainingQty and distributes the result.
     */
    public double getFinalDiscountAmountForCtn(double remainingQty) {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());

        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Same per-unit rate steps for a piece quantity passed in; the result is still shared out by
     * carton count.
     */
    public double getFinalDiscountAmountForPcs(double remainingQty) {
        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Identical in steps and effect to the quantity overload of getFinalDiscountAmountForCtn.
     */
    public double getFinalDiscountAmountForCtn2(double remainingQty) {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn());

        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;
        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;
    }

    /**
     * Identical in steps and effect to the quantity overload of getFinalDiscountAmountForPcs.
     */
    public double getFinalDiscountAmountForPcs2(double remainingQty) {
        double totalDiscountAmount = 0;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("TEST110", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("TEST110", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("TEST110", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("TEST110", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty;
                    Log.e("TEST110", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += slabDiscountPercentage * (result * slabFromQty);
                    Log.e("TEST110", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (result * slabFromQty);
                    Log.e("TEST110", "tempInput: " + remainingQty);
                    Log.e("TEST110", "remainingQty: " + remainingQty);
                }

                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        gRemainingQty = remainingQty;

        distributeDiscountAmountToAllOrders(finalDiscountAmount);
        return finalDiscountAmount;

    }

    /**
     * Percent discount for one product. Its own quantity, in the qualifier unit, is stepped
     * greedily through the slabs, with the slab quantity read as a percentage. Each step earns
     * averagePrice times from-quantity times that percentage: price 100, 12 units and a slab from
     * 5 at 10 percent give two steps worth 100, with 2 units left. Only that product's first
     * priced order receives the result.
     */
    private double getDiscountPercentage(Product product, double averagePrice) {

        double totalDiscountAmount = 0;
        double totalDiscountFactor = 0;
        double remainingQty;

        if (promotion.getQualifierOn().equals("CRT")) {
            remainingQty = getSelectedQuantityInCtn(product.getId());
        } else {
            remainingQty = getSelectedQuantityInPcs(product.getId());
        }

        Log.e("getDiscountPercentage", "getAverageCtnPrice: " + averagePrice);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountAmount += averagePrice * slabFromQty * (slabDiscountPercentage / 100) * result;
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    totalDiscountAmount += averagePrice * slabFromQty * (slabDiscountPercentage / 100) * result;
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += result;
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        double finalDiscountAmount = totalDiscountAmount;
        Log.e("getDiscountPercentage", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        updateDiscount(product.getId(), finalDiscountAmount, remainingQty);

        return finalDiscountAmount;

    }

    /**
     * Quantity-tier percent discount. Each slab step is recorded as a 'units,percent;' entry while
     * the covered units are summed. The priced share is the total price times covered units over
     * selected units, and each entry takes its part of that at its percentage. With 13 units, a
     * total of 1300 and slabs [from 5 at 10, from 2 at 5]: 12 units are covered, the share is
     * 1200, and 100 plus 10 gives 110 to distribute. It returns the share, not the discount.
     */
    public double getDiscountPercentageForQtyType() {
        double totalDiscountAmount = 0;
        double totalDiscountFactor = 0;
        double remainingQty;
        // entries of "quantity,percentage;" per matched slab
        String percentageSplitter = "";

        if (promotion.getQualifierOn().equals("CRT")) {
            remainingQty = getTotalCtn() + getTotalPcsInCtn();
        } else {
            remainingQty = getTotalPcs() + getTotalCtnInPcs();
        }
        double selectedQuantity = remainingQty;
        for (int i = 0; i < slabs.size(); i++) {
            PromoSlab slab = slabs.get(i);
            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            // This method reads the percentage from the slab discount, while its quantity overload
            // reads the slab quantity.
            double slabDiscountPercentage = slab.getDiscount();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountFactor += (result * slabFromQty);
                    percentageSplitter += (result * slabFromQty) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "appendText: " + (result * slabFromQty) + "," + slabDiscountPercentage + ";");
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    percentageSplitter += (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount0: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        // Assumes an even price per unit: the covered fraction of the selected quantity is applied
        // to the total price.
        double averageCtnPrice = getTotalPrice() * totalDiscountFactor / selectedQuantity;


        double finalDiscountAmount = 0;
        // With no slab reached there are no entries, so the discount stays 0; it is still
        // distributed, which clears the priced orders' discounts.
        if (!percentageSplitter.isEmpty()) {
            // String.split drops the trailing empty piece after the last ';', so every part holds
            // exactly two numbers.
            String[] splitArray = percentageSplitter.split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));
            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentage", "percentage: " + percentage);

                double discount = ((factor / totalDiscountFactor) * averageCtnPrice) * (percentage / 100);
                finalDiscountAmount += discount;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        gRemainingQty = remainingQty;

        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + averageCtnPrice);

        return averageCtnPrice;

    }

    /**
     * Same entry and share computation for a quantity passed in, with the percentage taken from
     * the slab quantity. gRemainingQty is left alone.
     */
    public double getDiscountPercentageForQtyType(double remainingQty) {
        double totalDiscountAmount = 0;
        double totalDiscountFactor = 0;
        String percentageSplitter = "";

        double selectedQuantity = remainingQty;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountFactor += (result * slabFromQty);
                    percentageSplitter += (result * slabFromQty) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "appendText: " + (result * slabFromQty) + "," + slabDiscountPercentage + ";");
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: " + totalDiscountAmount);
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    percentageSplitter += (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: " + totalDiscountAmount);
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount0: " + totalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        double averageCtnPrice = getTotalPrice() * totalDiscountFactor / selectedQuantity;


        double finalDiscountAmount = 0;
        if (!percentageSplitter.isEmpty()) {
            String[] splitArray = percentageSplitter.split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));
            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentae", "percentage: " + percentage);

                double discount = ((factor / totalDiscountFactor) * averageCtnPrice) * (percentage / 100);
                finalDiscountAmount += discount;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + averageCtnPrice);

        return averageCtnPrice;

    }

    /**
     * The first slab whose from-quantity the whole-unit total reaches sets the percentage, read
     * from the slab quantity. The discount is that percentage of the price share of the whole
     * units. With 2 cartons and 6 pieces at factor 12 (2.5), a total of 3000 and a slab from 2 at
     * 10 percent: 3000 times 2 over 2.5, times 0.10, gives 240. It returns this discount.
     */
    public double getDiscountPercentageForQtyTypeFoc() {
        double remainingQty;
        double selectedQuantity;
        if (promotion.getQualifierOn().equals("CRT")) {
            remainingQty = getTotalCtn() + getTotalPcsInCtn();
            selectedQuantity = getTotalCtn() + getTotalPcsInCtn();
        } else {
            remainingQty = getTotalPcs() + getTotalCtnInPcs();
            selectedQuantity = getTotalPcs() + getTotalCtnInPcs();
        }

        double averageCtnPrice = 0;
        // The int cast drops fractional cartons or pieces, so only full units qualify for a slab.
        double wholeQuantity = (int) remainingQty;
        PromoSlab slab = getAppropriateSlabByQnt(wholeQuantity);

        double totalDiscountAmount = 0;

        if (slab != null) {
            double slabDiscountPercentage = slab.getQuantity();
            totalDiscountAmount = getTotalPrice() * wholeQuantity / selectedQuantity * slabDiscountPercentage / 100.0;
        }

        double finalDiscountAmount = totalDiscountAmount;
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        gRemainingQty = 0;
        averageCtnPrice = totalDiscountAmount;
        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + averageCtnPrice);
        return averageCtnPrice;
    }

    /**
     * Greedy entry version of the foc_value percent discount for a quantity passed in. It follows
     * the steps of the quantity overload of getDiscountPercentageForQtyType, with the percentage
     * from the slab quantity; it distributes the result and returns the priced share.
     */
    public double getDiscountPercentageForQtyTypeFoc(double remainingQty) {
        double totalDiscountFactor = 0;
        String percentageSplitter = "";

        double selectedQuantity = remainingQty;

        for (PromoSlab slab : slabs) {
            if (remainingQty == 0) {
                break;
            }
            Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
            double slabFromQty = slab.getFromQuantity();
            Log.e("getDiscountPercentage", "slabFromQty: " + slabFromQty);
            double slabDiscountPercentage = slab.getQuantity();
            Log.e("getDiscountPercentage", "slabDiscountPercentage: " + slabDiscountPercentage);

            while (true) {
                double calculate = remainingQty / slabFromQty;
                int result = (int) calculate;
                Log.e("getDiscountPercentage", "result: " + result);
                if (remainingQty % slabFromQty == 0) {
                    totalDiscountFactor += (result * slabFromQty);
                    percentageSplitter += (result * slabFromQty) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "appendText: " + (result * slabFromQty) + "," + slabDiscountPercentage + ";");
                    Log.e("getDiscountPercentage", "percentageSplitter: " + percentageSplitter);
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: 0.0");
                    remainingQty = 0;
                    break;
                } else if (result != 0) {
                    percentageSplitter += (slabFromQty * result) + "," + slabDiscountPercentage + ";";
                    Log.e("getDiscountPercentage", "totalDiscountAmount2: 0.0");
                    remainingQty = remainingQty - (slabFromQty * result);
                    Log.e("getDiscountPercentage", "tempInput: " + remainingQty);
                    totalDiscountFactor += (slabFromQty * result);
                    Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
                }
                if (remainingQty < slabFromQty) {
                    break;
                }
            }
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount0: 0.0");
        Log.e("getDiscountPercentage", "totalDiscountFactor: " + totalDiscountFactor);
        Log.e("getDiscountPercentage", "remainingQty: " + remainingQty);
        double averageCtnPrice = getTotalPrice() * totalDiscountFactor / selectedQuantity;


        double finalDiscountAmount = 0;
        if (!percentageSplitter.isEmpty()) {
            String[] splitArray = percentageSplitter.split(";");
            Log.e("getDiscountPercentage", "splitArray: " + new Gson().toJson(splitArray));
            for (String s : splitArray) {
                String[] splitArray2 = s.split(",");
                Log.e("getDiscountPercentage", "splitArray2: " + new Gson().toJson(splitArray2));
                double factor = Double.parseDouble(splitArray2[0]);
                Log.e("getDiscountPercentage", "factor: " + factor);
                double percentage = Double.parseDouble(splitArray2[1]);
                Log.e("getDiscountPercentae", "percentage: " + percentage);

                double discount = ((factor / totalDiscountFactor) * averageCtnPrice) * (percentage / 100);
                finalDiscountAmount += discount;
                Log.e("getDiscountPercentage", "finalDiscountAmount: " + finalDiscountAmount);
            }
        }
        distributeDiscountValueToAllOrders(finalDiscountAmount);
        Log.e("getDiscountPercentage", "totalDiscountAmount1: " + averageCtnPrice);

        return averageCtnPrice;

    }

    // splits the discount over priced orders in proportion to their total price
    private void distributeDiscountValueToAllOrders(double totalDiscountAmount) {
        // totalQuantity and each order's qty are only logged; the share itself is computed from
        // prices.
        double totalQuantity = getTotalCtn() + getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                double qty = order.getCtn() * product.getItemFactor() + order.getPcs();
                Log.e("distribute", "getItemFactor: " + product.getItemFactor());
                Log.e("distribute", "qty: " + qty);
                Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
                Log.e("distribute", "totalQuantity: " + totalQuantity);
                Log.e("distribute", "getTotalPrice: " + order.getTotalPrice());
                // Example: priced orders of 600 and 400 with a discount of 50 get 30 and 20.
                // getTotalPrice is recomputed for each order and covers every order's cartons and
                // pieces; unpriced orders keep their old discount.
                double orderDiscount = (order.getTotalPrice() / getTotalPrice()) * totalDiscountAmount;
                Log.e("distribute", "discount: " + orderDiscount);
                order.setPromoDisc(orderDiscount);
            }
        }
    }


    /**
     * Shares the discount over every order, by quantity times unit price over the same sum. For
     * example, 240 bought and 240 free with a discount of 240 give 120 each. An order with no
     * quantity gets 0.
     */
    private void distributeDiscountValueToAllOrdersWithPromoItem(double totalDiscountAmount) {
        Log.e("distribute", "-----------START--------------");
        double totalQuantity = getTotalQuantityWithFreeItem();
        Log.e("distribute", "getItemFactor: " + new Gson().toJson(orders));
        Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
        Log.e("distribute", "getTotalPrice: " + getTotalPriceWithFreeItem());
        Log.e("distribute", "totalQuantity: " + totalQuantity);
        Log.e("distribute", "-------------------------");
        // There is no price filter here, so the free order receives a share as well.
        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            double qty = order.getQuantity();
            Log.e("distribute", "getItemFactor: " + product.getItemFactor());
            Log.e("distribute", "qty: " + qty);
            Log.e("distribute", "product.getPrice(): " + product.getPrice());
            double orderTotalPrice = qty * product.getPrice();
            Log.e("distribute", "orderPrice: " + orderTotalPrice);
            double orderDiscount = (orderTotalPrice / getTotalPriceWithFreeItem()) * totalDiscountAmount;
            Log.e("distribute", "discount: " + orderDiscount);
            order.setPromoDisc(orderDiscount);

        }
        Log.e("distribute", "-----------END--------------");

    }

    /**
     * Returns the first slab whose from-quantity the value reaches, or null if none. If slabs are
     * listed high to low, this is the highest tier met.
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
     * Amount counterpart of the quantity lookup: returns the first slab whose from-amount is
     * reached, or null.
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
     * Shares finalDiscountAmount by each priced order's total price over the given divisor, and
     * stamps promoId as each order's promo ref.
     */
    private void updateDiscount(double totalQuantity, double finalDiscountAmount) {
        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                order.setPromoDisc((order.getTotalPrice() / totalQuantity) * finalDiscountAmount);
                order.setPromoRef(promoId);
            }
        }
    }

    // splits the discount over priced orders in proportion to their quantity in cartons
    private void distributeDiscountAmountToAllOrders(double totalDiscountAmount) {
        double totalQuantity = getTotalCtn() + getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                // Each order's quantity is counted in cartons, with loose pieces as fractions of a
                // carton.
                double qty = order.getCtn() + (order.getPcs() / (Double.parseDouble(String.valueOf(product.getItemFactor()))));
                Log.e("distribute", "qty: " + qty);
                Log.e("distribute", "totalDiscountAmount: " + totalDiscountAmount);
                Log.e("distribute", "totalQuantity: " + totalQuantity);
                // Example: an order of 2 cartons and one of 1 carton plus 6 pieces at factor 12
                // (1.5) make a total of 3.5, so a discount of 70 becomes 40 and 30.
                double discount = (qty / totalQuantity) * totalDiscountAmount;
                Log.e("distribute", "discount: " + discount);

                order.setPromoDisc(discount);
            }
        }
    }

    /**
     * Takes each order's proportional share of selectedQty off its carton count, then shares
     * discountPercent over what is left. The divisor totalQuantity sums only loose pieces
     * converted to cartons, across all orders.
     */
    private void distributeDiscountPercentageToAllOrders(double discountPercent, double totalDiscountFactor, double selectedQty) {

        double totalQuantity = getTotalPcsInCtn();

        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                double qty = (order.getCtn() + (order.getPcs() / (Double.parseDouble(String.valueOf(product.getItemFactor())))));

                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: qty: " + qty);
                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: totalDiscountFactor: " + totalDiscountFactor);
                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: totalQuantity: " + totalQuantity);

                double qtyAfterFree = (qty - ((qty / totalQuantity) * selectedQty));
                double discount = (qtyAfterFree / (totalQuantity - selectedQty)) * discountPercent;

                order.setPromoDisc(discount);
            }
        }
    }

    /**
     * Price comes from cartons and pieces rather than the quantity field: 2 cartons at factor 12
     * plus 3 pieces at price 10 give 270. The sum is formatted by
     * Utils.getPriceFormatWithoutSymbol and parsed back, so that formatter must return a plain
     * number or parseDouble throws.
     */
    public double getTotalPrice() {
        double totalPrice = 0;

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalPrice += (order.getCtn() * product.getItemFactor() * product.getPrice());
            totalPrice += (order.getPcs() * product.getPrice());
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice));
    }
    /**
     * Uses the quantity field, so the free order, which has a quantity but a zero total price,
     * adds its value here.
     */
    public double getTotalPriceWithFreeItem() {
        double totalPrice = 0;

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalPrice += (order.getQuantity() * product.getPrice());

        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalPrice));
    }

    /**
     * Raw sum of carton counts; loose pieces are ignored.
     */
    public double getTotalCtn() {
        double ctn = 0;

        for (Order order : orders) {
            Log.e("TEST110", "order.getCtn(): " + order.getCtn());
            ctn += (order.getCtn());
        }

        return ctn;
    }

    /**
     * Raw sum of loose pieces; cartons are ignored.
     */
    public double getTotalPcs() {
        double pcs = 0;

        for (Order order : orders) {
            pcs += (order.getPcs());
        }

        return pcs;
    }

    /**
     * Piece equivalent of all cartons: 2 cartons at factor 12 add 24.
     */
    public double getTotalCtnInPcs() {
        double ctn = 0;

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            ctn += (order.getCtn() * (Double.parseDouble(String.valueOf(product.getItemFactor()))));
        }

        return ctn;
    }

    /**
     * Carton equivalent of the loose pieces, kept as a fraction: 6 pieces at factor 12 add 0.5.
     * The conversion to double keeps the division from truncating.
     */
    public double getTotalPcsInCtn() {
        double pcs = 0;

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            pcs += (order.getPcs() / (Double.parseDouble(String.valueOf(product.getItemFactor()))));
            Log.e("TEST110", "order.getPcs(): " + (order.getPcs() / (Double.parseDouble(String.valueOf(product.getItemFactor())))));
        }

        return pcs;
    }

    /**
     * Carton quantity of the last priced order for the product. Values are assigned, not summed,
     * and the result is 0 if nothing matches.
     */
    public double getSelectedQuantityInCtn(int productId) {
        double qtyInCtn = 0;

        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                qtyInCtn = (order.getCtn() + (order.getPcs() / (Double.parseDouble(String.valueOf(product.getItemFactor())))));
            }
        }

        return qtyInCtn;
    }

    /**
     * Piece quantity of the last priced order for the product, or 0 if nothing matches.
     */
    public double getSelectedQuantityInPcs(int productId) {
        double qtyInPcs = 0;

        for (Order order : orders) {
            if (order.getProductId() == productId && order.getTotalPrice() > 0) {
                Product product = orderDao.getProduct(order.getProductId());
                qtyInPcs = ((order.getCtn() * product.getItemFactor()) + order.getPcs());
            }
        }

        return qtyInPcs;
    }

    /**
     * Sum of the quantity fields, in pieces, over all orders, the free one included.
     */
    public double getTotalQuantityWithFreeItem() {
        double qty = 0;

        for (Order order : orders) {
            qty += order.getQuantity();
        }

        return qty;
    }

    /**
     * Unweighted mean carton price over priced orders. Items at 10 with factor 12 and at 5 with
     * factor 24 both cost 120 a carton, so the mean is 120. With no priced order, 0.0 is divided
     * by 0 and the result is NaN.
     */
    public double getAverageCtnPrice() {
        double averageCtnPrice = 0;
        double totalCtnPrice = 0;
        Log.e("getDiscountPercentage", "orders size" + orders.size());
        int productWithPriceSize = 0;
        for (Order order : orders) {
            if (order.getTotalPrice() > 0) {
                productWithPriceSize++;
                Product product = orderDao.getProduct(order.getProductId());
                totalCtnPrice += (product.getPrice() * product.getItemFactor());
            }
        }

        averageCtnPrice = totalCtnPrice / productWithPriceSize;
        return averageCtnPrice;
    }

    /**
     * Unweighted mean unit price over all orders, priced or not; an empty list gives NaN.
     */
    public double getAveragePcsPrice() {
        double averagePcsPrice = 0;
        double totalPcsPrice = 0;

        for (Order order : orders) {
            Product product = orderDao.getProduct(order.getProductId());
            totalPcsPrice += (product.getPrice());
        }

        averagePcsPrice = totalPcsPrice / orders.size();
        return averagePcsPrice;
    }

    /**
     * Sum of every slab's quantity, regardless of what was ordered: slabs granting 2 and 1 give 3.
     */
    public int getFinalDiscount() {
        int finalQuantity = 0;

        Log.e("TEST109", "slab: " + new Gson().toJson(slabs));
        Log.e("TEST109", "slab size: " + slabs.size());

        for (PromoSlab s : slabs) {
            Log.e("TEST109", "slab: " + new Gson().toJson(s));
            finalQuantity += s.getQuantity();
        }

        return finalQuantity;
    }
}
