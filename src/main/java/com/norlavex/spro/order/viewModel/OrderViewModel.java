/*
 * Holds the order being built as a LiveData list of product lines, and provides the edits and
 * totals the order screen performs on it. init must run first, because it creates the user, the
 * DAO, the live data and the stock map that almost every other method uses. Lines are keyed by
 * order id. Free-item and promo lines point back to a parent line through its tag id, and tag id
 * −1 marks an invoice-level free line. The add, update and remove methods keep these links in step
 * and then post the same list back. Totals, special discounts, invoice promotions and the FOC
 * dialog all read and rewrite the promo and special discount fields on that shared list, so the
 * order in which they are called changes the final payable.
 */
package com.norlavex.spro.order.viewModel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every method that reads ordersLD, orderDao or user assumes init(Context) has already run.
 */
public class OrderViewModel extends ViewModel {

    protected User user;
    private OrderDao orderDao;
    private MutableLiveData<List<OrderProduct>> ordersLD;
    private List<OrderProduct> focusItems;
    private List<OrderProduct> items;
    /**
     * Counter behind getUID. Starting at 0 makes the first generated id 101.
     */
    private int orderUId = 0;
    /**
     * Set only by calculateInvoicePromo. getApprSlab, getApprSlabByQnt and distributeDiscount
     * dereference it without a check, so they must run after that call has found a promotion.
     */
    private Promotion invoicePromo;
    private MutableLiveData<Boolean> mConfirm;
    private Outlet selectedOutlet;
    private int orderTypeCode;
    private int state;
    private String note;
    private boolean isInitialized = false;
    public boolean checkStock;
    /**
     * Maps product id to stock quantity. It is built only when the DAO returns a non-null stock
     * list and stays null otherwise.
     */
    private HashMap<Integer, Integer> stockQuantityHashMap;
    /**
     * This field and the next three hold the intermediate results of dialogAskForFOC. The dialog
     * callback reads totalDiscount from the field at tap time.
     */
    double discount = 0;
    int freeItemQtn = 0;
    double modifiedFreeItemPrice = 0;
    double totalDiscount = 0;
    public int isFromPlanner = 0;
    public boolean triggerForExit = false;


    /**
     * Resets the view model for a new order. It replaces the lists, the DAO and both LiveData
     * objects, so any observer attached before a second call keeps watching the old objects.
     */
    public void init(Context context) {

        items = new ArrayList<>();
        focusItems = new ArrayList<>();
        user = new User(context);
        ordersLD = new MutableLiveData<>();

        Log.d("checkStock", user.getCheckStock().toString());

        // Stock checking is on only when the user's setting equals exactly 1.
        setCheckStock(user.getCheckStock() == 1);

        orderDao = new OrderDao(context);
        mConfirm = new MutableLiveData<>();
        // Confirmation starts false; onConfirm switches it to true.
        mConfirm.postValue(false);

        List<OrderProduct> dummy = new ArrayList<>();
        // postValue is asynchronous. Until the main thread dispatches it, getValue still returns
        // null, and the methods that read the list return early or start a new one.
        ordersLD.postValue(dummy);
        focusItems = orderDao.getFocusItems();

        note = "";

        List<Product> stockProduct = orderDao.getStockProduct();

        // With a null stock list the map stays null, and getStockQuantityHashMap would then throw
        // a NullPointerException.
        if(stockProduct != null){
            stockQuantityHashMap = new HashMap<>();

            for(Product product : stockProduct){
                // If the same product id appears twice, the later product's quantity overwrites
                // the earlier one.
                stockQuantityHashMap.put(product.getId(), product.getStockQty());
            }
        }

        // Lets callers tell whether init has already run, so they need not rebuild the order.
        isInitialized = true;
    }


    public boolean isInitialized() {
        return isInitialized;
    }

    public void setSrId(int srId) {
        user.setSrId(srId);
    }

    /**
     * Returns null for a product id that has no stock entry, so a caller that unboxes the result
     * to int must handle that case.
     */
    public Integer getStockQuantityHashMap(int key) {
        return stockQuantityHashMap.get(key);
    }

    public int getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(int orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Outlet getSelectedOutlet() {
        return selectedOutlet;
    }

    public void setSelectedOutlet(Outlet selectedOutlet) {
        this.selectedOutlet = selectedOutlet;
    }

    /**
     * Reloads the focus items from the DAO on every call. It then copies the order, the picked
     * flag and the FOC confirmation from any matching line already in the order, so the list
     * reflects what has been picked.
     */
    public List<OrderProduct> getFocusItems() {
        focusItems = orderDao.getFocusItems();
        if (ordersLD.getValue() != null) {
            for (OrderProduct focusItem : focusItems) {
                for (OrderProduct orderItem : ordersLD.getValue()) {
                    // Lines without a product cannot be matched by product id and are skipped on
                    // either side.
                    if (orderItem.getProduct() == null || focusItem.getProduct() == null) continue;
                    if (orderItem.getProduct().getId() == focusItem.getProduct().getId()) {
                        focusItem.setPicked(true);
                        focusItem.setOrder(orderItem.getOrder());
                        focusItem.setFocConfirm(orderItem.isFocConfirm());
                        // Only the first order line with the same product id is copied. If a
                        // product has both a paid line and a free line, whichever comes first in
                        // the order list wins.
                        break;
                    }
                }
            }
        }
        return focusItems;
    }

    /**
     * The empty category code asks the DAO for the uncategorised item list. Unlike getOrderItems,
     * these items are not marked as picked or sorted.
     */
    public List<OrderProduct> getItems() {
        items = orderDao.getItemsByCategory("");
        return items;
    }

    /**
     * Creates the LiveData lazily, so observers can attach even before init. init replaces it
     * afterwards.
     */
    public LiveData<List<OrderProduct>> getOrdersLD() {
        if (ordersLD == null) {
            ordersLD = new MutableLiveData<>();
        }
        return ordersLD;
    }

    /**
     * Sums gross and both discount kinds over every line and builds the payable. Example: lines
     * priced 100 and 50 with promo 10 and special 5 give gross 150 and discount 15. For country id
     * 6, gst is 10.5 and payable is 145.5.
     */
    public OrderInfo calculateOrderInfo() {

        final List<OrderProduct> list = ordersLD.getValue();
        // Returns an empty OrderInfo when no list has been dispatched yet.
        if (list == null) {
            return new OrderInfo();
        }

        double gst;
        double vat;

        double gross = 0;
        double discount = 0;
        double specialDisc = 0;
        double promoDisc = 0;

        for (OrderProduct orderProduct : list) {
            gross += orderProduct.getTotalPrice();
            // Every line must carry a non-null Order here, or the loop throws.
            specialDisc += orderProduct.getOrder().getSpecialDisc();
            promoDisc += orderProduct.getOrder().getPromoDisc();
        }
        discount = promoDisc + specialDisc;

        // GST is 7% of gross, before discounts, and applies only when the user's country id equals
        // 6. Every other country gets zero.
        if (user.getCountryId() == Config.COUNTRY_SINGAPORE) {
            gst = 0.07 * gross;
        } else {
            gst = 0;
        }

        // The factor of 0 makes vat evaluate to zero for any finite amounts, so payable is
        // effectively gross minus discount plus gst.
        vat = (gross + gst - discount) * 0 / 100;

        double payable = gross - discount + gst + vat;

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGross(gross);
        orderInfo.setGst(gst);
        orderInfo.setVat(vat);
        orderInfo.setDiscount(discount);
        orderInfo.setPayable(payable);

        return orderInfo;
    }

    public boolean isCheckStock() {
        return checkStock;
    }

    public void setCheckStock(boolean checkStock) {
        this.checkStock = checkStock;
    }

    /**
     * Builds a plain-text summary: outlet name, paid lines, free lines, then gross, discount and
     * payable from calculateOrderInfo. It returns an empty string when no list has been
     * dispatched.
     */
    public String getSmsBody() {
        OrderInfo info = calculateOrderInfo();
        List<OrderProduct> orderList = ordersLD.getValue();
        StringBuilder freeProductBuilder = new StringBuilder();
        StringBuilder itemProductBuilder = new StringBuilder();
        StringBuilder smsBuilder = new StringBuilder();

        if (orderList != null) {
            for (OrderProduct aL : orderList) {
                // A line counts as paid only when its order total price is above zero. Zero-priced
                // lines, such as the FOC and invoice free items, go under "Free Item".
                if (aL.getOrder().getTotalPrice() > 0.0d) {
                    itemProductBuilder.append(aL.getProduct().getName()).append(" - ").append(aL.getOrder().getQuantity()).append("\n");
                } else {
                    freeProductBuilder.append(aL.getProduct().getName()).append(" - ").append(aL.getOrder().getQuantity()).append("\n");
                }
            }
            // selectedOutlet is dereferenced here, so an outlet must be selected whenever the list
            // exists.
            smsBuilder.append(selectedOutlet.getName()).append("\nItem - Qty: \n").append(itemProductBuilder)
                    .append("\nFree Item: \n").append(freeProductBuilder)
                    .append("\nGross: ").append(Utils.getPriceFormat(info.getGross()))
                    .append("\nDiscount: ").append(Utils.getPriceFormat(info.getDiscount()))
                    .append("\nPayable: ").append(Utils.getPriceFormat(info.getPayable()));
        }
        return smsBuilder.toString();
    }

    public Product getProduct(int productId) {
        return orderDao.getProduct(productId);
    }

    /**
     * Merges an edited line into the order. The line with the same order id takes over the
     * incoming Order. Lines tagged to that id, and every invoice free line (tag −1), are dropped.
     * If no line matched, the incoming product is appended. The same list instance is posted back.
     */
    public void updateOrder(OrderProduct orderProduct, Boolean isFromPlanner) {
        final List<OrderProduct> list = ordersLD.getValue();
        Log.e("ytriwgfkjb", "list: " + new Gson().toJson(list));
        if (list == null) {
            return;
        }
        boolean isFind = false;
        for (int i = 0; i < list.size(); i++) {

            final OrderProduct orderProduct1 = list.get(i);

            // Every line visited loses its special discount, so any special discount must be
            // applied again through onSpecialDiscount after an update.
            orderProduct1.getOrder().setSpecialDisc(0.0);
            Log.e("updateOrder", "updateOrder: " + new Gson().toJson(orderProduct1));

            Log.e("task2", "op_id: " + orderProduct1.getOrder().getId());
            Log.e("task2", "orderProduct_id: " + orderProduct.getOrder().getId());
            Log.e("task2", "op_tag_id: " + orderProduct1.getOrder().getTagId());
            Log.e("task2", "op_is_sp_picked: " + orderProduct1.isSpecialPicked());
            Log.e("task2", "op_is_sp_promo: " + orderProduct1.getOrder().isSpecialPromo());

            // Planner path only. A special-promo line that lists the updated id among its tag
            // order ids is removed. The i-- keeps the next element from being skipped.
            if (isFromPlanner && Objects.requireNonNull(orderProduct1.getOrder()).getTagOrderIdList() != null && Objects.requireNonNull(orderProduct1.getOrder().getTagOrderIdList()).size() > 0) {
                Log.e("getTagIdList", "removeItem: " + orderProduct1.getOrder().getTagOrderIdList().toString());
                Log.e("getTagIdList", "id: " + orderProduct1.getOrder().getId());
                Log.e("getTagIdList", "oppp: " + new Gson().toJson(orderProduct1));

                if (orderProduct1.isSpecialPicked() && orderProduct1.getOrder().isSpecialPromo()) {
                    for (int k = 0; k < orderProduct1.getOrder().getTagOrderIdList().size(); k++) {
                        Log.e("getTagIdList", "removing1111: " + orderProduct1.getOrder().getTagOrderIdList().get(k));
                        Log.e("getTagIdList", "removing11112: " + orderProduct.getOrder().getId());
                        if (orderProduct1.getOrder().getTagOrderIdList().get(k) == orderProduct.getOrder().getId()) {
                            list.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }

            // Matching id: the stored line adopts the incoming Order object. promoRef uses the
            // product's promo id when it is positive and the FOC promo id otherwise. For example,
            // promoId 0 and focPromoId 12 gives 12.
            if (orderProduct1.getOrder().getId() == orderProduct.getOrder().getId()) {
                orderProduct1.setOrder(orderProduct.getOrder());
                orderProduct1.getOrder().setPromoDisc(orderProduct.getOrder().getPromoDisc());
                int promoId = orderProduct.getProduct().getPromoId() > 0 ? orderProduct.getProduct().getPromoId() : orderProduct.getProduct().getFocPromoId();
                orderProduct1.getOrder().setPromoRef(promoId);
                orderProduct1.setFocConfirm(orderProduct.isFocConfirm());
                isFind = true;
            } else if (orderProduct1.getOrder().getTagId() == orderProduct.getOrder().getId()) {
                list.remove(orderProduct1);
                i--;
            } else if (orderProduct1.getOrder().getTagId() == -1) {
                list.remove(orderProduct1);
                i--;
            }
        }

        // A line that is new to the order is appended with its FOC confirmation reset, so
        // isNeedFocConfirm will ask about it again.
        if (!isFind) {
            orderProduct.setFocConfirm(false);
            list.add(orderProduct);
        }
        ordersLD.postValue(list);
    }

    /**
     * Produces ids spaced by 100: the first call gives 101, the second 201. The FOC dialog gives a
     * free child the parent id + 1, so the space between generated ids holds those child ids.
     */
    public int getUID() {
        orderUId += 1;
        return (orderUId * 100) + 1;
    }

    // Remove item, and any of its children
    public void removeItem(OrderProduct orderProduct, Boolean isFromPlanner) {
        // Removes the line with this order id and every line tagged to it. On the planner path it
        // also removes special-promo lines that reference the id in their tag order id list.
        int oId = orderProduct.getOrder().getId();
        List<OrderProduct> list = ordersLD.getValue();
        if (list == null)
            return;

        outer:
        for (int i = 0; i < list.size(); i++) {
            OrderProduct op = list.get(i);

            // Only evaluated when called from the planner. The tag list is read through
            // requireNonNull, so a line with a null Order throws here.
            if (isFromPlanner && Objects.requireNonNull(op.getOrder()).getTagOrderIdList() != null && Objects.requireNonNull(op.getOrder().getTagOrderIdList()).size() > 0) {
                Log.e("getTagIdList", "removeItem: " + op.getOrder().getTagOrderIdList().toString());
                Log.e("getTagIdList", "id: " + op.getOrder().getId());
                Log.e("getTagIdList", "oppp: " + new Gson().toJson(op));
                if (op.isSpecialPicked() && op.getOrder().isSpecialPromo()) {
                    for (int k = 0; k < op.getOrder().getTagOrderIdList().size(); k++) {
                        Log.e("getTagIdList", "removing1111: " + op.getOrder().getTagOrderIdList().get(k));
                        Log.e("getTagIdList", "removing11112: " + orderProduct.getOrder().getId());
                        if (op.getOrder().getTagOrderIdList().get(k) == orderProduct.getOrder().getId()) {
                            list.remove(i);
                            i--;
                            continue outer;
                        }
                    }
                }
            }

            Log.e("CHCHCH", "removeItem: " + op.getOrder().getId() + ":" + op.getOrder().getTagId());
            // Direct match on the removed line's own id. The i-- keeps the loop on the element
            // that has shifted into this index.
            if (op.getOrder().getId() == oId) {
                list.remove(i);
                i--;
                Utils.log("Remove: " + op.getOrder().getId() + ":" + op.getOrder().getTagId());
            } else if (op.getOrder().getTagId() != 0 && op.getOrder().getTagId() == oId) {
                list.remove(i);
                i--;
                Utils.log("Remove: " + op.getOrder().getId() + ":" + op.getOrder().getTagId());
            }
        }
        // Posts the mutated list so observers redraw and totals can be recalculated.
        ordersLD.postValue(list);
    }

    /**
     * Same removal as the overload above, but it always checks special-promo tag order id lists,
     * whatever the caller's origin.
     */
    public void removeItem(int orderId) {
        List<OrderProduct> list = ordersLD.getValue();
        if (list == null)
            return;

        outer:
        for (int i = 0; i < list.size(); i++) {
            OrderProduct op = list.get(i);

            // Unlike the planner overload, this check is not guarded by a flag.
            if (Objects.requireNonNull(op.getOrder()).getTagOrderIdList() != null && Objects.requireNonNull(op.getOrder().getTagOrderIdList()).size() > 0) {
                Log.e("getTagIdList", "removeItem: " + op.getOrder().getTagOrderIdList().toString());
                Log.e("getTagIdList", "id: " + op.getOrder().getId());
                Log.e("getTagIdList", "oppp: " + new Gson().toJson(op));
                if (op.isSpecialPicked() && op.getOrder().isSpecialPromo()) {
                    for (int k = 0; k < op.getOrder().getTagOrderIdList().size(); k++) {
                        Log.e("getTagIdList", "removing1111: " + op.getOrder().getTagOrderIdList().get(k));
                        Log.e("getTagIdList", "removing11112: " + orderId);
                        if (op.getOrder().getTagOrderIdList().get(k) == orderId) {
                            list.remove(i);
                            i--;
                            continue outer;
                        }
                    }
                }
            }

            // Removes the line itself. Children whose tag id equals orderId are caught in the next
            // branch.
            if (op.getOrder().getId() == orderId) {
                list.remove(i);
                i--;
                Utils.log("Remove: " + op.getOrder().getId() + ":" + op.getOrder().getTagId());
            } else if (op.getOrder().getTagId() != 0 && op.getOrder().getTagId() == orderId) {
                list.remove(i);
                i--;
                Utils.log("Remove: " + op.getOrder().getId() + ":" + op.getOrder().getTagId());
            }
        }
        ordersLD.postValue(list);
    }

    /**
     * Marks the parent line as FOC-confirmed and drops only its zero-priced children, so paid
     * lines tagged to it stay in the order.
     */
    public void removeFreeItems(int orderId) {
        List<OrderProduct> list = ordersLD.getValue();
        if (list == null)
            return;

        // size is tracked by hand and decremented together with i, so the loop bound follows the
        // removals.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OrderProduct op = list.get(i);
            if (op.getOrder() != null && op.getOrder().getId() == orderId) {
                op.setFocConfirm(true);
            } else if (op.getOrder() != null && op.getOrder().getTotalPrice() == 0 && op.getOrder().getTagId() == orderId) {
                list.remove(i);
                i--;
                size--;
            }
            // Posted on each iteration. Pending postValue calls coalesce, so observers receive the
            // final list, and nothing is posted when the list is empty.
            ordersLD.postValue(list);
        }
    }

    /**
     * Appends a line and returns its order id. A preset non-zero id is kept; otherwise getUID
     * supplies one. When no list has been dispatched yet, a new list is started. There is no
     * duplicate check, so adding the same product twice creates two lines.
     */
    public int addItem(OrderProduct orderProduct) {
        List<OrderProduct> list = ordersLD.getValue();

        if (list == null) {
            list = new ArrayList<>();
        }

        int uId = orderProduct.getOrder().getId();
        if (uId == 0) {
            uId = getUID();
        }
        orderProduct.getOrder().setId(uId);

        list.add(orderProduct);
        ordersLD.postValue(list);

        return uId;
    }

    /**
     * Opens the FOC dialog for the first eligible line whose FOC is not yet confirmed and returns
     * true. The caller can call again after the choice to handle the next line, so only one dialog
     * is open at a time. Lines without FOC info are skipped.
     */
    public boolean isNeedFocConfirm(Context context) {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            for (OrderProduct item : orders) {
                if (item.getFocInfo() == null) {
                    continue;
                }
                if (isFocEligible(item) && !item.isFocConfirm()) {
                    dialogAskForFOC(item, context);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Because the two checks are joined by OR, reaching the smaller of the min and max buy
     * quantities is enough. With min 6 and max 12, a quantity of 6 is eligible. getFocInfo must be
     * non-null.
     */
    public boolean isFocEligible(OrderProduct orderProduct) {

        int quantity = orderProduct.getOrder().getQuantity();

        if (quantity >= orderProduct.getFocInfo().getMaxBuyQtn() || quantity >= orderProduct.getFocInfo().getMinBuyQtn()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the outlet against the route id currently stored for the user.
     */
    public boolean isExistOutlet(String outletId) {
        return orderDao.isOutletInRoute(outletId, user.getRouteId());
    }

    /**
     * Reposts the current list, or an empty one, so observers refresh after in-place changes, such
     * as a value promotion that produced no discount.
     */
    public void updateOrders() {
        List<OrderProduct> list = ordersLD != null && ordersLD.getValue() != null ? ordersLD.getValue(): new ArrayList<>();
        ordersLD.postValue(list);
    }


    /**
     * Loads one category's items, marks those already in the order as picked (as getFocusItems
     * does), then sorts the list in place before returning it.
     */
    public List<OrderProduct> getOrderItems(String categoryCode) {

        items = orderDao.getItemsByCategory(categoryCode);

        Log.e("ALL_PRODUCTS", "getOrderItems: " + new Gson().toJson(items));


        if (items != null && !items.isEmpty()) {
            if (ordersLD.getValue() != null) {
                for (OrderProduct focusItem : items) {
                    for (OrderProduct orderItem : ordersLD.getValue()) {
                        if (orderItem.getProduct() == null || focusItem.getProduct() == null)
                            continue;
                        if (orderItem.getProduct().getId() == focusItem.getProduct().getId()) {
                            focusItem.setPicked(true);
                            focusItem.setOrder(orderItem.getOrder());
                            focusItem.setFocConfirm(orderItem.isFocConfirm());
                            break;
                        }
                    }
                }
            }

            // Define custom ordering for item tags in a Map
            Map<String, Integer> tagOrder = new HashMap<>();
            // Sort priority: CBS first, then MOS, then BOTTOM. Any other tag, including an empty
            // or null one, gets 3 and sorts last.
            tagOrder.put("CBS", 0);
            tagOrder.put("MOS", 1);
            tagOrder.put("BOTTOM", 2);

            Collections.sort(items, (orderProduct1, orderProduct2) -> {
                // Extract ItemTag or fallback for null products
                String tag1 = orderProduct1.getProduct() != null ? orderProduct1.getProduct().getItemTag() : "";
                String tag2 = orderProduct2.getProduct() != null ? orderProduct2.getProduct().getItemTag() : "";

                // Get priority from tagOrder or use the last index (3) for unknown tags
                Integer priority1 = tagOrder.getOrDefault(tag1, 3);
                Integer priority2 = tagOrder.getOrDefault(tag2, 3);

                // Compare by priority
                int tagCompare = priority1.compareTo(priority2);
                if (tagCompare != 0) {
                    return tagCompare;
                }

                // Compare by Order ID when the tag priorities are equal
                boolean order1Exists = orderProduct1.getOrder() != null;
                boolean order2Exists = orderProduct2.getOrder() != null;

                if (order1Exists && order2Exists) {
                    // Within the same tag, lines sort by order id. For example, two CBS items with
                    // order ids 101 and 201 keep that order.
                    return Integer.compare(orderProduct1.getOrder().getId(), orderProduct2.getOrder().getId());
                } else if (order1Exists) {
                    return -1; // Products with orders are sorted before those without
                } else if (order2Exists) {
                    return 1;
                }

                // Compare by Product ID if both lack Orders
                return Integer.compare(
                        orderProduct1.getProduct() != null ? orderProduct1.getProduct().getId() : -1,
                        orderProduct2.getProduct() != null ? orderProduct2.getProduct().getId() : -1
                );
            });
        }

        return items;
    }

    /**
     * Returns the first slab, in DAO order, whose from amount the total reaches, so the DAO's
     * ordering decides which slab wins. With slabs listed as [1000, 500], a total of 700 picks the
     * 500 slab, and a total of 1200 picks the 1000 slab.
     */
    private PromoSlab getApprSlab(double total) {
        List<PromoSlab> slabs = orderDao.getPromoSlabs(invoicePromo.getPromoId());
        for (PromoSlab prs : slabs) {
            if (total >= prs.getFromAmount()) {
                return prs;
            }
        }
        return null;
    }


    // not using for now
    private PromoSlab getApprSlabByQnt(double totalQnt) {
        List<PromoSlab> slabs = orderDao.getPromoSlabs(invoicePromo.getPromoId());
        for (PromoSlab prs : slabs) {
            if (totalQnt >= prs.getFromQuantity()) {
                return prs;
            }
        }
        return null;
    }

    /**
     * Adds up the discounts of every slab the total reaches, not just the highest one, and
     * truncates the running sum to int at each step. Example: slabs from 500 (2.5) and from 1000
     * (5) with a total of 1200 give (int)2.5 = 2, then (int)(2 + 5) = 7.
     */
    private double getInvoiceDiscount(Promotion promo, double total) {
        int discount = 0;
        List<PromoSlab> slabs = orderDao.getInvoiceSlabs(promo.getPromoId());
        for (PromoSlab prs : slabs) {
            if (total >= prs.getFromAmount()) {
                discount = (int) (discount + prs.getDiscount());
            }
        }
        return discount;
    }

    /**
     * True whenever the DAO reports any invoice promotion. Unlike calculateInvoicePromo, it does
     * not store it in invoicePromo.
     */
    public boolean isInvoicePromo() {
        return orderDao.getInvoicePromotion() != null;
    }

    /**
     * Applies a special discount capped by the user's SPDP percentage. In amount mode, example
     * total 1000, SPDP 5, discount 40: the cap is 50, percent is 0.04, and a paid line with a
     * total price of 600 gets 24. In percent mode, discount 3 gives flatDiscount 30, which is
     * shared over paid lines in proportion to their total price.
     */
    public void onSpecialDiscount(Context context, double discount, boolean isPercent) {
        List<OrderProduct> list = ordersLD.getValue();
        if (list == null) {
            return;
        }
        double total = getTotalPrice();
        if (!isPercent) {
            // The cap compares against catalogue quantity times price from getTotalPrice, while
            // the share below uses each line's stored total price.
            if (discount <= total * user.getSPDP().floatValue() * 0.01) {
                double percent = discount / total;
                for (OrderProduct op : list) {
                    if (op.getOrder().getTotalPrice() > 0) {
                        double specialDisc = percent * op.getOrder().getTotalPrice();
                        op.getOrder().setSpecialDisc(specialDisc);
                    }
                }
            } else {
                // A rejected discount only shows a toast. The list and existing special discounts
                // are left as they are.
                Utils.showToast(context, "You are not allowed to give more than " + user.getSPDP() + "%");
                return;
            }
        } else {
            if (discount <= user.getSPDP().floatValue()) {
                double flatDiscount = total * discount * 0.01;
                for (OrderProduct op : list) {
                    if (Objects.requireNonNull(op.getOrder()).getTotalPrice() > 0) {
                        op.getOrder().setSpecialDisc(flatDiscount / total * op.getOrder().getTotalPrice());
                    }
                }
            } else {
                Utils.showToast(context, "You are not allowed to give more than " + user.getSPDP() + "%");
                return;
            }
        }
        ordersLD.postValue(list);
    }

    /**
     * Sums quantity times catalogue price over paid lines only, so free lines (zero total price)
     * never inflate the base. Returns 0 when no list has been dispatched.
     */
    private double getTotalPrice() {
        List<OrderProduct> list = ordersLD.getValue();
        if (list != null) {
            double total = 0;
            for (OrderProduct op : list) {
                if (op.getOrder().getTotalPrice() > 0) {
                    total += op.getOrder().getQuantity() * op.getProduct().getPrice();
                }
            }
            return total;
        }
        return 0;
    }


    /**
     * Applies the DAO's invoice promotion and returns true only when something was added. For the
     * value type, the slab discount is spread across the lines. For the FOC type, the old invoice
     * free line is replaced by a new one. Each value-mode call adds to the existing promo
     * discounts, so repeated calls accumulate.
     */
    public boolean calculateInvoicePromo() {

        invoicePromo = orderDao.getInvoicePromotion();
        if (invoicePromo == null)
            return false;

        double discount;
        double totalAmount = getTotalPrice();

        if (invoicePromo.getQualifierCategory().equals("value")) {
            discount = getInvoiceDiscount(invoicePromo, totalAmount);
            if (discount > 0) {
                distributeDiscount(totalAmount, discount);
                return true;
            } else {
                // A value promotion with no qualifying slab still reposts the list, so observers
                // refresh.
                updateOrders();
            }
        } else if (invoicePromo.getQualifierCategory().equals("foc")) {
            List<OrderProduct> list = ordersLD.getValue();
            if (list != null) {
                // Clears any previous invoice free line (tag −1) before choosing a slab, so
                // repeated calls do not stack free lines.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    OrderProduct op = list.get(i);
                    if (op.getOrder().getTagId() == -1) {
                        list.remove(op);
                        i--;
                        size--;
                    }
                }
                // Posted before the new free line is added. An early return below therefore still
                // leaves the old free line removed.
                ordersLD.postValue(list);
            }
            PromoSlab slab = getApprSlab(totalAmount);
            if (slab != null) {
                int freePStartID = orderDao.getFreeProductId(invoicePromo.getPromoId());
                // The slab's discount is used as a free quantity, truncated to int. For example,
                // 2.9 gives 2 units.
                int discountedValue = (int) slab.getDiscount();
                if (discountedValue > 0) {
                    Order freeOrder = new Order();
                    freeOrder.setProductId(freePStartID);
                    freeOrder.setTagId(-1);
                    freeOrder.setQuantity(discountedValue);
                    Product freeProduct = orderDao.getProduct(freePStartID);
                    if (freeProduct == null) {
                        Utils.log("Free item not found!!");
                        // A missing free product aborts with false, after the old invoice free
                        // line has already been removed.
                        return false;
                    }
                    if (invoicePromo.getQualifierOn().equals("CRT")) {
                        // When the promotion qualifies on "CRT", the quantity is multiplied by the
                        // free product's item factor. For example, 2 with a factor of 12 gives 24.
                        freeOrder.setQuantity(discountedValue * freeProduct.getItemFactor());
                    }
                    freeOrder.setTotalPrice(0);
                    OrderProduct freeProductOrder = new OrderProduct();
                    freeProductOrder.setOrder(freeOrder);
                    freeProductOrder.setProduct(freeProduct);
                    // Tag −1 marks this as an invoice-level line, which updateOrder and the next
                    // call here remove again.
                    list.add(freeProductOrder);
                    ordersLD.postValue(list);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits an invoice discount over paid lines in proportion to quantity times price, and adds
     * each share to the line's existing promo discount.
     */
    private void distributeDiscount(double totalAmount, double discount) {
        List<OrderProduct> list = ordersLD.getValue();
        if (list != null) {
            if (invoicePromo.getDiscountType().equals("percent")) {
                // A percent discount becomes an amount first. For example, 5% of 2000 is 100. A
                // line with quantity 10 at 50 (500) then receives 100 / 2000 × 500 = 25.
                discount = (discount / 100) * totalAmount;
            }
            for (OrderProduct op : list) {
                if (op.getOrder().getTotalPrice() > 0) {
                    double promoDisc = op.getOrder().getPromoDisc();
                    double currentDisc = discount / totalAmount * op.getOrder().getQuantity() * op.getProduct().getPrice();
                    op.getOrder().setPromoDisc(promoDisc + currentDisc);
                }
            }
            ordersLD.postValue(list);
        }
    }


    public List<Outlet> getOutlets(String searchKey) {
        return orderDao.getOutlets(searchKey);
    }

    /**
     * Computes each route outlet's distance from the given point. When the user's allowed distance
     * is non-zero, it keeps only outlets within that distance; 0 disables the filter. The result
     * is sorted nearest first.
     */
    public List<Outlet> getOutlets(double lat, double lng, int routeId) {
        List<Outlet> outlets = orderDao.getOutletsByRoute(routeId);
        Log.e("getOutlets1122", "outlets.size: " + outlets.size());
        Log.e("getOutlets1122", "routeId: " + routeId);
        List<Outlet> outletList = new ArrayList<>();
        int allowedDis = user.getDistance();
        for (Outlet outlet : outlets) {
            // calculateDistance stores the distance on the outlet object, so the filter and the
            // sort below both read that stored value.
            outlet.calculateDistance(lat, lng);
            if (allowedDis != 0) {
                if (outlet.getDistance() <= allowedDis) {
                    outletList.add(outlet);
                }
            } else {
                outletList.add(outlet);
            }
        }
        Collections.sort(outletList, (a1, a2) -> Double.valueOf(a1.getDistance()).compareTo(a2.getDistance()));
        return outletList;
    }

    public List<Outlet> getOutlets(int routeId) {
        return orderDao.getOutletsByRoute(routeId);
    }

    public List<Outlet> getAllOutlets() {
        return orderDao.getAllOutlets();
    }

    public Outlet getOutlet(int id) {
        return orderDao.getOutlet(id);
    }

    public Outlet getOutlet(String code) {
        return orderDao.getOutlet(code);
    }

    /**
     * state changes immediately, while observers of isConfirmed see true only after postValue is
     * dispatched.
     */
    public void onConfirm() {
        mConfirm.postValue(true);
        state = 3;
    }

    public LiveData<Boolean> isConfirmed() {
        return mConfirm;
    }

    /**
     * Inserts "All" at the front of the DAO's list, modifying that list in place, so it must be
     * non-null and modifiable.
     */
    public List<String> getCategories() {
        List<String> list = orderDao.getProductCategoryList();
        list.add(0, "All");
        return list;
    }

    /**
     * Works out the FOC options and shows the choice dialog. When the free item is the ordered
     * product itself, example max 10, min 5, free 2, price 12, qty 27, no promo discount: free
     * units = 27/10 × 2 = 4, rest = 7, restPrice = 0.2 × 7 = 1.4, modified price = 120/12 = 10,
     * discount = 14, totalDiscount = 14 + 40 = 54.
     */
    public void dialogAskForFOC(OrderProduct orderProduct, Context context) {
        Log.e("dialogAskForFOC", "dialogAskForFOC: " + new Gson().toJson(orderProduct));
        if (orderProduct.getProduct().getId() == orderProduct.getFocInfo().getFreeItemId()) {

            int orderQty = orderProduct.getOrder().getQuantity();
            int minQtn = orderProduct.getFocInfo().getMinBuyQtn();
            int maxQtn = orderProduct.getFocInfo().getMaxBuyQtn();
            int freeQtn = orderProduct.getFocInfo().getFreeItemQtn();
            double pricePerPiece = orderProduct.getProduct().getPrice();
            double freePricePerPiece = orderProduct.getFocInfo().getFreeItemPrice();

            Log.e("dialogAskForFOC", "getFocInfo: " + orderProduct.getFocInfo());

            if (orderProduct.getOrder().isSpecialPromo()) {
                // For a special-promo line, the special promo quantity is excluded before the
                // division. Integer division means a maxQtn of 0 throws ArithmeticException.
                freeItemQtn = ((orderQty - orderProduct.getOrder().getSpecialPromoQty()) / maxQtn) * freeQtn;

                // When no full buy block remains, the user is told and no dialog opens.
                if (freeItemQtn == 0) {
                    Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                freeItemQtn = (orderQty / maxQtn) * freeQtn;
            }

            Log.e("dialogAskForFOC", "freeItemQtn: " + freeItemQtn);


            int rest = (orderProduct.getOrder().isSpecialPromo() ? orderQty - orderProduct.getOrder().getSpecialPromoQty() : orderQty) % maxQtn;

            Log.e("dialogAskForFOC", "rest: " + rest);

            double restPrice = (double) freeQtn / maxQtn * rest;


            Log.e("dialogAskForFOC", "freeItemQtnRst: " + restPrice);
            modifiedFreeItemPrice = (maxQtn * pricePerPiece) / (maxQtn + freeQtn);

            Log.e("dialogAskForFOC", "modifiedFreeItemPrice: " + modifiedFreeItemPrice);

            Utils.log("dialogAskForFOC:MOD: " + modifiedFreeItemPrice + ":" + freePricePerPiece + ":" + restPrice);

            Log.e("dialogAskForFOC", "rest: " + rest);
            Log.e("dialogAskForFOC", "min: " + minQtn);

            // The remainder earns a partial discount only when it reaches the minimum buy
            // quantity. Any existing promo discount is then added on top.
            discount = rest >= minQtn ? (restPrice * modifiedFreeItemPrice) : 0;

            discount += orderProduct.getOrder().getPromoDisc();

            totalDiscount = discount + (freeItemQtn * modifiedFreeItemPrice);

        } else {

            int orderQty = orderProduct.getOrder().getQuantity();
            int freeQtn = orderProduct.getFocInfo().getFreeItemQtn();
            double freePricePerPiece = orderProduct.getFocInfo().getFreeItemPrice();
            int maxQtn = orderProduct.getFocInfo().getMaxBuyQtn();
            int focFreeQtn = orderProduct.getFocInfo().getFreeItemQtn();

            Log.e("dialogAskForFOC", "getFocInfo: " + orderProduct.getFocInfo());

            if (orderProduct.getOrder().isSpecialPromo()) {
                // Different free product: the free units scale with full buy blocks, and
                // totalDiscount below values those free units at the free item price,
                // plus any existing promo discount.
                freeItemQtn = ((orderQty - orderProduct.getOrder().getSpecialPromoQty()) / maxQtn) * focFreeQtn;
                if (freeItemQtn == 0) {
                    Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                freeItemQtn = (orderQty / maxQtn) * focFreeQtn;
            }

            totalDiscount = (freeItemQtn * freePricePerPiece);

            totalDiscount += orderProduct.getOrder().getPromoDisc();
            discount = orderProduct.getOrder().getPromoDisc();
        }

        Log.e("DISCOUNT_ERROR", "dialogAskForFOC: " + discount);

        // Copied into effectively final locals for the callback. Case 3 instead reads the
        // totalDiscount field when the button is tapped.
        int freeItem = freeItemQtn;
        double disc = discount;

        DialogManager.build(context)
                .setTitle(orderProduct.getProduct().getName())
                .setContent("Free item : " + freeItemQtn + " pcs and discount : " + Utils.getPriceFormat(discount) + "\nOr\nTotal discount :" + Utils.getPriceFormat(totalDiscount))
                .setPositiveTitle("Free")
                .setNeutralTitle("Flat Rate")
                .setNegativeTitle("No")
                .setCancelable(false)
                .show(which -> {
                    Boolean isFromPlanner = false;
                    // Case 2 removes free children and clears the promo discount. Case 3 removes
                    // free children and applies totalDiscount as the promo discount. Both mark the
                    // line confirmed and merge it through updateOrder.
                    switch (which) {
                        case 2:
                            removeFreeItems(orderProduct.getOrder().getId());
                            orderProduct.setFocConfirm(true);
                            orderProduct.getOrder().setPromoDisc(0);
                            updateOrder(orderProduct, isFromPlanner);
                            break;
                        case 3:
                            removeFreeItems(orderProduct.getOrder().getId());
                            orderProduct.getOrder().setPromoDisc(totalDiscount);
                            orderProduct.setFocConfirm(true);
                            updateOrder(orderProduct, isFromPlanner);
                            break;
                        // Case 1 takes the free items: it removes the line and its children, then
                        // adds it back with the remainder discount and a new free child line.
                        case 1:

                            // Here To add free items
                            removeItem(orderProduct, isFromPlanner);

                            orderProduct.getOrder().setPromoDisc(disc);

                            orderProduct.setFocConfirm(true);
                            // addItem keeps the existing non-zero id. A parent with id 101 stays
                            // 101 and tags itself 101, and its free line gets id 102, tagged 101.
                            int UID = addItem(orderProduct);
                            orderProduct.getOrder().setTagId(UID);
                            if (freeItem > 0) {
                                Order newOrder = new Order();

                                newOrder.setQuantity(freeItem);
                                newOrder.setTotalPrice(0);
                                newOrder.setId(UID + 1);
                                newOrder.setTagId(UID);
                                newOrder.setProductId(orderProduct.getFocInfo().getFreeItemId());

                                Log.e("PROMO_MOD_1", "getFreeItemId: "+orderProduct.getFocInfo().getFreeItemId());
                                Log.e("PROMO_MOD_1", "getPromoId: "+orderProduct.getProduct().getPromoId());
                                Log.e("PROMO_MOD_1", "getFocPromoId: "+orderProduct.getProduct().getFocPromoId());


                                // The free line carries the same promo reference rule as
                                // updateOrder: the promo id when it is positive, otherwise the FOC
                                // promo id.
                                int promoId = orderProduct.getProduct().getPromoId() > 0 ? orderProduct.getProduct().getPromoId() : orderProduct.getProduct().getFocPromoId();
                                newOrder.setPromoRef(promoId);
                                OrderProduct freeOrderProduct = new OrderProduct();
                                freeOrderProduct.setOrder(newOrder);


                                // A missing free product shows an error dialog and stops, leaving
                                // the parent already added without its free line.
                                if (getProduct(newOrder.getProductId()) == null) {
                                    ExtensionsKt.showCustomDialogJava(context, 2, "Error", "Free product not found. Please contact with the concern.\nPromo Id: " + orderProduct.getProduct().getFocPromoId() + ", Free Item Id: " + orderProduct.getFocInfo().getFreeItemId(), false, "Ok", "", false, null, () -> {
                                    }, () -> {
                                    });
                                    return;
                                }

                                freeOrderProduct.setProduct(getProduct(newOrder.getProductId()));
                                freeOrderProduct.setPicked(true);
                                Log.e("PROMO_MOD_1", "getProduct: " + getProduct(newOrder.getProductId()));

                                // Splits the free quantity into cartons and pieces by item factor.
                                // For example, 30 with a factor of 12 gives 2 ctn and 6 pcs. A
                                // factor of 0 throws ArithmeticException.
                                int getCtn = newOrder.getQuantity() / freeOrderProduct.getProduct().getItemFactor();
                                int getPcs = newOrder.getQuantity() % freeOrderProduct.getProduct().getItemFactor();

                                freeOrderProduct.getOrder().setCtn(getCtn);
                                freeOrderProduct.getOrder().setPcs(getPcs);

                                // The child keeps its preset id UID + 1, because addItem only
                                // generates an id when the id is 0.
                                addItem(freeOrderProduct);
                            }

                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Writes the new stock quantities through the DAO. An empty list is ignored. The in-memory map
     * built in init is not rebuilt here, so getStockQuantityHashMap keeps returning the values
     * loaded at init.
     */
    public void updateStock(List<Product> stockList) {

        if (stockList.isEmpty()) {
            return;
        }

        orderDao.updateStockQuantity(stockList);

    }

    /**
     * Clears the outlet. getSmsBody needs one set again before the order list is summarised.
     */
    public void clearSelectedOutlet() {
        setSelectedOutlet(null);
    }


}
