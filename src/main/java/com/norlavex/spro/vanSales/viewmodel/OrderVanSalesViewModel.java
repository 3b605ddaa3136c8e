/*
 * Holds the state of one van-sales order screen. The picked order lines live in a LiveData list
 * that almost every method reads, changes in place and posts again, so observers redraw after each
 * change. Product lists loaded from OrderDao get picked flags and quantities by matching product
 * ids against that list. Invoice promotions, special discounts and free-of-charge offers write
 * discounts back onto the lines, or add zero-priced free lines tagged to the line that earned
 * them, and calculateOrderInfo totals the result. One of the init overloads must run before any
 * other call, because they create the DAO, the LiveData objects and the lists the rest depends on.
 */
package com.norlavex.spro.vanSales.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.MyApp;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.deliveryModuleUAE.model.VanSellerPendingResponse;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.vanSales.model.VanTrip;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OrderVanSalesViewModel extends ViewModel {
    protected User user;
    private OrderDao orderDao;
    private Outlet selectedOutlet;
    private MutableLiveData<List<OrderProduct>> ordersLD;
    /**
     * Starts at 0. Both setFinalized(true) and onConfirm set it to 1, and nothing here sets it
     * back.
     */
    private int state;
    private boolean isFinalized, isSubmitted;
    /**
     * Holds the last product list loaded from the DAO. Each category fetch overwrites it.
     */
    private List<OrderProduct> items;
    private List<OrderProduct> focusItems;
    private MutableLiveData<Boolean> mConfirm;
    /**
     * Cached by getInvoiceInfo and calculateInvoicePromo. distributeDiscount reads it, so one of
     * those two must run first.
     */
    private Promotion invoicePromo;
    /**
     * Only the trip overload of init opens this handle. getOutlets(double, double) dereferences
     * it.
     */
    private DBHandler db;
    /**
     * Product ids of damage items toggled by addRemoveDamageItem. getDamageItems uses them to mark
     * products as picked.
     */
    private List<Integer> selectedDamageIds;
    private VanTrip trip;

    /**
     * This overload never sets db or trip. After it, getOutlets(double, double) has no handler to
     * read visit status from, and getTrip returns null.
     */
    public void init(Context context) {
        items = new ArrayList<>();
        focusItems = new ArrayList<>();
        user = new User(context);
        ordersLD = new MutableLiveData<>();
        orderDao = new OrderDao(context);
        mConfirm = new MutableLiveData<>();
        // postValue is delivered later on the main thread, so getValue can still return null right
        // after init. The order methods check for null for that reason.
        mConfirm.postValue(false);
        ordersLD.postValue(new ArrayList<>());
        selectedDamageIds = new ArrayList<>();
        // Replaces the empty list created above with the DAO's focus items.
        focusItems = orderDao.getFocusItems();
        isFinalized=false;
        isSubmitted=false;
    }
    /**
     * Same setup as the other overload, but it also opens the database handler and keeps the trip
     * for getTrip.
     */
    public void init(Context context,VanTrip trip) {
        items = new ArrayList<>();
        db = DBHandler.open(context);
        focusItems = new ArrayList<>();
        user = new User(context);
        ordersLD = new MutableLiveData<>();
        orderDao = new OrderDao(context);
        mConfirm = new MutableLiveData<>();
        mConfirm.postValue(false);
        ordersLD.postValue(new ArrayList<>());
        selectedDamageIds = new ArrayList<>();
        focusItems = orderDao.getFocusItems();
        isFinalized=false;
        isSubmitted=false;
        this.trip = trip;
    }

    public VanTrip getTrip(){
        return this.trip;
    }

    public void fetchPendingCollectionAndDelivery(Context context,final Callback<VanSellerPendingResponse> callback) {
        // When offline it shows a toast and returns without ever calling the callback.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        // Show progress dialog
        DialogManager.showProgressDialog(context);
        // The request uses the user name and country id of the shared User instance, not the user
        // field set in init.
        ApiInterface.Companion.create().fetchVanSellerPendingCollection(
                User.getInstance().getUserName(),
                User.getInstance().getCountryId())
                .enqueue(new Callback<VanSellerPendingResponse>() {

                    @Override
                    public void onResponse(Call<VanSellerPendingResponse> call, Response<VanSellerPendingResponse> response) {
                        DialogManager.hideProgressDialog();
                        try {
                            // A null body, such as from an error status, only hides the dialog.
                            // The caller's callback is never invoked, and onFailure only logs.
                            if(response.body()!=null) {
                                // Passes the body on in a fresh success Response, so the caller
                                // does not see the original status or headers.
                                callback.onResponse(call, Response.success(response.body()));
                            }
                        } catch (Exception e) {
                            Timber.e("fetchTrip: failed: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<VanSellerPendingResponse> call, Throwable t) {
                        DialogManager.hideProgressDialog();
                        Timber.e("fetchTrip: failed: " + t.getMessage());
                    }
                });
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Outlet getSelectedOutlet() {
        return selectedOutlet;
    }

    public void setSelectedOutlet(Outlet outlet) {
        this.selectedOutlet = outlet;
    }

    public boolean isFinalized() {
        return isFinalized;
    }

    /**
     * Passing false clears the flag but leaves state as it was.
     */
    public void setFinalized(boolean finalized) {
        isFinalized = finalized;
        if (finalized){
            state = 1;
        }
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    /**
     * Reloads focus items on every call, then matches them to order lines by product id. A matched
     * item shares the line's Order object, so edits made through the item change the order line.
     */
    public List<OrderProduct> getFocusItems() {
        focusItems = orderDao.getFocusItems();
        // set picked flag and order qtn
        if (ordersLD.getValue() != null) {
            for (OrderProduct item : focusItems) {
                for (OrderProduct model : ordersLD.getValue()) {
                    if (model.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setOrder(model.getOrder());
                        break;
                    }
                }
            }
        }
        return focusItems;
    }

    public List<OrderProduct> getItems(String category) {
        items = orderDao.getItemsByCategory(category);
        return items;
    }

    /**
     * Creates the LiveData lazily in case init has not run. A list is only present after a post.
     */
    public LiveData<List<OrderProduct>> getOrdersLD() {
        if (ordersLD == null) {
            ordersLD = new MutableLiveData<>();
        }
        return ordersLD;
    }

    /**
     * Sums each line's fields. Discount is promo plus special, and payable is gross minus discount
     * plus GST and VAT. Example: gross 100, promo 5, special 3, VAT 4.6, GST 0 gives discount 8
     * and payable 96.6. With no list it returns a blank OrderInfo.
     */
    public OrderInfo calculateOrderInfo() {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders == null) {
            return new OrderInfo();
        }
        double gross = 0.0, discount = 0.0, payable = 0.0, promo = 0.0, specialDiscount = 0.0, vat = 0.0, gst = 0.0;

        for (OrderProduct order : orders) {
            gross += order.getOrder().getTotalPrice();
            specialDiscount += order.getOrder().getSpecialDisc();
            promo += order.getOrder().getPromoDisc();
            vat += order.getOrder().getVat();
            gst += order.getOrder().getGst();
        }

        discount = promo + specialDiscount;
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGross(gross);
        orderInfo.setGst(gst);
        orderInfo.setVat(vat);
        orderInfo.setDiscount(discount);
        payable = gross - discount + gst + vat;
        orderInfo.setPayable(payable);
        return orderInfo;
    }

    /**
     * Lines with a positive total price are listed as items and zero-priced lines as free items.
     * selectedOutlet must be set whenever the order list exists. With no list the result is an
     * empty string.
     */
    public String getSmsBody() {
        OrderInfo orderInfo = calculateOrderInfo();
        List<OrderProduct> orders = ordersLD.getValue();
        StringBuilder items = new StringBuilder();
        StringBuilder freeItems = new StringBuilder();
        StringBuilder sb = new StringBuilder();

        if (orders != null) {
            for (OrderProduct order : orders) {
                if (order.getOrder().getTotalPrice() > 0) {
                    items.append(order.getProduct().getName()).append(" - ");
                    items.append(order.getOrder().getQuantity()).append("\n");
                } else {
                    freeItems.append(order.getProduct().getName()).append(" - ");
                    freeItems.append(order.getOrder().getQuantity()).append("\n");
                }
            }
            sb.append(selectedOutlet.getName()).append("\n");
            sb.append("Item - Qty: ").append("\n").append(items);
            sb.append("\nFree Item: ").append("\n").append(freeItems);
            sb.append("\nGross: ").append(Utils.getPriceFormat(orderInfo.getGross()));
            sb.append("\nDiscount: ").append(Utils.getPriceFormat(orderInfo.getDiscount()));
            sb.append("\nPayable: ").append(Utils.getPriceFormat(orderInfo.getPayable()));
        }

        return sb.toString();
    }

    public Product getProduct(int productId) {
        return orderDao.getProduct(productId);
    }

    /**
     * Changes the posted list in place and posts the same reference again, which notifies
     * observers.
     */
    public void updateOrder(OrderProduct newOrder) {
        List<OrderProduct> orders = ordersLD.getValue();

        if (orders != null) {
            boolean isFound = false;
            for (int i = 0; i < orders.size(); i++) {
                OrderProduct order = orders.get(i);
                // Clears the special discount on every line it visits, so any discount from
                // onSpecialDiscount has to be applied again after an update.
                order.getOrder().setSpecialDisc(0);
                if (order.getOrder().getId() == newOrder.getOrder().getId()) {
                    order.setOrder(newOrder.getOrder());
                    order.getOrder().setPromoDisc(newOrder.getOrder().getPromoDisc());
                    order.setFocConfirm(newOrder.isFocConfirm());
                    isFound = true;
                } else if (order.getOrder().getTagId() != 0 && order.getOrder().getTagId() == newOrder.getOrder().getTagId()) {
                    orders.remove(order);
                    i--;
                }
            }
            // When no line has the same id, the new line is appended with its free-of-charge
            // confirmation cleared, so isNeedFocConfirm will ask about it.
            if (!isFound) {
                newOrder.setFocConfirm(false);
                orders.add(newOrder);
            }

            ordersLD.postValue(orders);
        }
    }

    /**
     * Returns the list size plus one, for example 4 when three lines exist. This can differ from
     * the id addItem assigns, which follows the last line's id.
     */
    public int getUID() {
        List<OrderProduct> orders = ordersLD.getValue();
        int id = 1;
        if (orders != null) {
            id = orders.size() + 1;
        }

        return id;
    }

    /**
     * Removes the line with this id plus every line carrying the same non-zero tag, such as free
     * lines tied to it. A tagId of 0 removes only the id match.
     */
    public void removeItem(int orderId, int tagId) {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                OrderProduct order = orders.get(i);
                if (order.getOrder().getId() == orderId) {
                    orders.remove(i);
                    i--;
                } else if (tagId != 0 && order.getOrder().getTagId() != 0 && order.getOrder().getTagId() == tagId) {
                    orders.remove(i);
                    i--;
                }
            }
            ordersLD.postValue(orders);
        }
    }

    /**
     * Builds a new list rather than changing the old one. Lines whose Order is null are also left
     * out.
     */
    public void removeItemByPromoRef(int promoRef) {
        Log.e("removeItemByPromoRef","promoRef: " + promoRef);
        if (ordersLD!=null && ordersLD.getValue()!=null) {
            List<OrderProduct> orders = ordersLD.getValue();
            List<OrderProduct> filteredObjects =  new ArrayList<>();
            for (OrderProduct order : orders) {
                Log.e("removeItemByPromoRef", "order.getOrder().getPromoRef(): " + order.getOrder().getPromoRef());
                if (order.getOrder()!=null && order.getOrder().getPromoRef() != promoRef) {
                    filteredObjects.add(order);
                }
            }
            ordersLD.postValue(filteredObjects);
        }
    }

    /**
     * The new id is one more than the last line's id, not the list size. For example, lines with
     * ids 2 and 5 give 6. A missing Order is created so the id can be set.
     */
    public int addItem(OrderProduct orderProduct) {
        List<OrderProduct> orders = ordersLD.getValue();
        int id = 1;
        // If the list was never posted, a new one is created and posted. A second call before
        // delivery would still see null.
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (orders.size() > 0) {
            id = orders.get(orders.size() - 1).getOrder().getId() + 1;
        }
        if (orderProduct.getOrder() == null) {
            orderProduct.setOrder(new Order());
        }
        orderProduct.getOrder().setId(id);

        orders.add(orderProduct);

        ordersLD.postValue(orders);

        return id;
    }

    /**
     * Toggles a product id: it is added if absent and removed otherwise. Only one copy is ever
     * kept.
     */
    public void addRemoveDamageItem(OrderProduct orderProduct) {
        if (!selectedDamageIds.contains(orderProduct.getProduct().getId())) {
            selectedDamageIds.add(orderProduct.getProduct().getId());
        } else {
            for (int i = 0; i < selectedDamageIds.size(); i++) {
                if (orderProduct.getProduct().getId() == selectedDamageIds.get(i)) {
                    selectedDamageIds.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Stops at the first eligible line that is not yet confirmed and opens its dialog. It returns
     * true so the caller waits, and the dialog result later changes the lines through updateOrder
     * or addItem.
     */
    public boolean isNeedFocConfirm(Context context) {
        List<OrderProduct> orders = ordersLD.getValue();
        boolean isNeedFocConfirm = false;
        if (orders != null) {
            for (OrderProduct order : orders) {
                if (order.getFocInfo() != null && isFocEligible(order) && !order.isFocConfirm()) {
                    dialogAskForFOC(order, context);
                    isNeedFocConfirm = true;
                    break;
                }
            }
        }
        return isNeedFocConfirm;
    }

    /**
     * Returns true when the quantity reaches either the max or the min buy quantity.
     */
    public boolean isFocEligible(OrderProduct order) {
        if (order.getFocInfo() == null) {
            return false;
        }
        int qty = order.getOrder().getQuantity();
        return qty >= order.getFocInfo().getMaxBuyQtn() || qty >= order.getFocInfo().getMinBuyQtn();
    }

    /**
     * Posts the current list again, or an empty one when none is present, so observers refresh.
     */
    public void updateOrders() {

        List<OrderProduct> orders;
        if (ordersLD != null && ordersLD.getValue() != null) {
            orders = ordersLD.getValue();
        } else {
            orders = new ArrayList<>();
        }

        ordersLD.postValue(orders);

    }

    /**
     * Sorts the DAO items by their Order id. It then attaches the Order of the matching order line
     * by product id, along with the picked flag and the confirmation.
     */
    public List<OrderProduct> getOrderItems(String category) {
        items = orderDao.getItemsByCategory(category);
        if (items != null && !items.isEmpty()) {
            Collections.sort(items, (s1, s2) -> {
                if (s1.getOrder() != null && s2.getOrder() != null) {
                    return s1.getOrder().getId() - s2.getOrder().getId(); // ascending
                }
                return -1;
            });
        }

        // set picked flag and order qtn
        if (ordersLD.getValue() != null) {
            for (OrderProduct item : items) {
                for (OrderProduct model : ordersLD.getValue()) {
                    if (model.getProduct() != null && item.getProduct() != null && model.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setOrder(model.getOrder());
                        item.setFocConfirm(model.isFocConfirm());
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Same matching as getOrderItems, but with no sort, no null checks on products, and no
     * confirmation copied.
     */
    public List<OrderProduct> fetchItems(String category) {
        items = orderDao.getItemsByCategory(category);
        // set picked flag and order qtn
        if (ordersLD.getValue() != null) {
            for (OrderProduct item : items) {
                for (OrderProduct model : ordersLD.getValue()) {
                    if (model.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setOrder(model.getOrder());
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Marks products whose ids were toggled into selectedDamageIds. Their quantities are left
     * unchanged.
     */
    public List<OrderProduct> getDamageItems(String category) {
        items = orderDao.getItemsByCategory(category);
        for (OrderProduct item : items) {
            if (selectedDamageIds.contains(item.getProduct().getId())) {
                item.setPicked(true);
            }
        }
        return items;
    }

    /**
     * Adds up the discount of every slab whose from-amount the price reaches, so slabs stack, and
     * truncates to int at each step. Example: slabs at 500 with 2 and at 1000 with 3, with a price
     * of 1200, give 5. For free-of-charge promos the same number is used as a quantity.
     */
    private double getInvoiceDiscount(Promotion promo, double orderPrice) {
        int discount = 0;
        List<PromoSlab> slabs = orderDao.getInvoiceSlabs(promo.getPromoId());
        for (PromoSlab slab : slabs) {
            if (orderPrice >= slab.getFromAmount()) {
                discount = (int) (discount + slab.getDiscount());
            }
        }
        return discount;
    }

    public boolean isInvoicePromo() {
        return orderDao.getInvoicePromotion() != null;
    }

    /**
     * The check compares against getTotalPrice, which is quantity times product price for paid
     * lines. Each paid line receives the same share of its own total price. Example: total 1000
     * and discount 50 give 5%, so a 400 line gets 20.
     */
    public void onSpecialDiscount(Context context, double discount) {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            double totalPrice = getTotalPrice();
            // The check is strict, so a discount of exactly 7% of the total is rejected as well.
            if (discount < totalPrice * .07) {
                double specialDiscPercent = discount / totalPrice;
                for (OrderProduct order : orders) {
                    if (order.getOrder().getTotalPrice() > 0) {
                        double get = order.getOrder().getTotalPrice() * specialDiscPercent;
                        order.getOrder().setSpecialDisc(get);
                    }
                }
                ordersLD.postValue(orders);
            } else {
                Utils.showToast(context, "You are not allowed to give more than 7% discount");
            }
        }
    }

    /**
     * Skips zero-priced free lines and uses the product's list price rather than the stored total
     * price.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            for (OrderProduct model : orders) {
                if (model.getOrder().getTotalPrice() > 0) {
                    totalPrice += model.getOrder().getQuantity() * model.getProduct().getPrice();
                }
            }
        }
        return totalPrice;
    }

    /**
     * Builds display text only, without changing any lines. It returns an empty string when there
     * is no promotion or the slabs give nothing.
     */
    public String getInvoiceInfo() {
        invoicePromo = orderDao.getInvoicePromotion();
        String info = "";
        if (invoicePromo != null) {
            double amount = getTotalPrice();
            if (invoicePromo.getQualifierCategory().equals("value")) {
                double discount = getInvoiceDiscount(invoicePromo, amount);

                if (discount > 0) {
                    if (invoicePromo.getDiscountType().equals("percent")) {
                        // Example: a discount of 5 on an amount of 2000 shows 5% together with the
                        // formatted value of 100.
                        info = discount + "%, " + Utils.getPriceFormat((discount / 100) * amount);
                    } else {
                        info = Utils.getPriceFormat(discount);
                    }
                }

            } else if (invoicePromo.getQualifierCategory().equals("foc")) {
                int productId = orderDao.getFreeProductId(invoicePromo.getPromoId());
                Product product = orderDao.getProduct(productId);
                int qty = (int) getInvoiceDiscount(invoicePromo, amount);
                if (qty > 0) {
                    info = "free product " + product.getName() + ", " + qty + " qty";
                }
            }
        }
        return info;
    }

    /**
     * For value promotions, the slab discount is spread across paid lines. For free-of-charge
     * promotions, one zero-priced free line is added, tagged with the promo id.
     */
    public boolean calculateInvoicePromo() {
        boolean isPromoApplied = false;
        invoicePromo = orderDao.getInvoicePromotion();
        if (invoicePromo != null) {
            double amount = getTotalPrice();

            if (invoicePromo.getQualifierCategory().equals("value")) {
                double discount = getInvoiceDiscount(invoicePromo, amount);

                if (discount > 0) {
                    distributeDiscount(amount, discount);
                    isPromoApplied = true;
                } else {
                    Utils.showToast(MyApp.context, "No discount");
                }
            } else if (invoicePromo.getQualifierCategory().equals("foc")) {
                List<OrderProduct> orders = ordersLD.getValue();
                if (orders!=null) {
                    // Removes free lines left by an earlier run of this promotion, so repeated
                    // calls do not add duplicates.
                    for (Iterator<OrderProduct> iterator = orders.iterator(); iterator.hasNext(); ) {
                        OrderProduct order = iterator.next();
                        if (order.getOrder().getTagId() == invoicePromo.getPromoId()) {
                            iterator.remove();
                        }
                    }
                    ordersLD.postValue(orders);
                }
                int productId = orderDao.getFreeProductId(invoicePromo.getPromoId());
                // Here the slab result is a free quantity rather than money.
                int qty = (int) getInvoiceDiscount(invoicePromo, amount);
                if (qty > 0) {
                    Order order = new Order();
                    order.setProductId(productId);
                    order.setTagId(invoicePromo.getPromoId());
                    order.setPromoRef(invoicePromo.getPromoId());
                    order.setQuantity(qty);
                    Product product = orderDao.getProduct(productId);
                    // "CRT" qualifies on cartons, so convert to pieces
                    if (invoicePromo.getQualifierOn().equals("CRT")) {
                        // Example: 2 cartons with an item factor of 24 give 48 pieces.
                        order.setQuantity(qty * product.getItemFactor());
                    }

                    // A zero total price marks the line as free. getTotalPrice and the SMS text
                    // rely on that to tell free lines apart.
                    order.setTotalPrice(0);

                    OrderProduct orderProduct = new OrderProduct();
                    orderProduct.setOrder(order);
                    orderProduct.setProduct(product);
                    // addItem gives the free line the next id, so it shares none with another line.
                    addItem(orderProduct);
                    isPromoApplied = true;
                }

            }
        } else {
            Utils.showToast(MyApp.context, "No Invoice Discount");
        }

        return isPromoApplied;
    }

    /**
     * Percent promotions are first turned into an amount. Each paid line then gets the share that
     * its quantity times price makes up of the total.
     */
    private void distributeDiscount(double totalPrice, double discount) {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            if (invoicePromo.getDiscountType().equals("percent")) {
                discount = (discount * totalPrice * .01);
            }
            for (OrderProduct model : orders) {
                if (model.getOrder().getTotalPrice() > 0) {
                    // Example: 5% of 2000 is 100. A line with 10 units at 40 (400) gets 100 / 2000
                    // × 400 = 20.
                    double promoDisc = discount / totalPrice * model.getOrder().getQuantity() * model.getProduct().getPrice();
                    model.getOrder().setPromoDisc(promoDisc);
                    model.getOrder().setPromoRef(invoicePromo.getPromoId());
                }
            }
            Utils.showToast(MyApp.context, "You have received " + Utils.getPriceFormat(discount) + " discount");
            ordersLD.postValue(orders);
        }
    }

    public List<Outlet> getOutlets(String category) {
        return orderDao.getOutlets(category);
    }

    /**
     * Computes each outlet's distance from the given point and keeps the ones inside the user's
     * radius, where a radius of 0 keeps all. It tags each kept outlet with its visit status and
     * sorts them nearest first.
     */
    public List<Outlet> getOutlets(double currLat,double currLng) {

        List<Outlet> outlets = orderDao.getOutlets();

        Log.e("OUTLET", "getOutlets: " + new Gson().toJson(outlets));

        List<Outlet> items = new ArrayList<>();
        int mRadius = user.getDistance();
        for (Outlet outlet : outlets) {
            outlet.calculateDistance(currLat, currLng);
            if (mRadius==0 || (outlet.getDistance() <= mRadius)) {
                outlet.setStatus(db.get_Visited(""+outlet.getId()));
                items.add(outlet);

            }
        }

        Collections.sort(items, (s1, s2) -> Double.valueOf(s1.getDistance()).compareTo(Double.valueOf(s2.getDistance())));

        return items;
    }

    public Outlet getOutlet(int outletId) {
        return orderDao.getOutlet(outletId);
    }

    /**
     * Sets the same state value as a finalized order and posts true to the confirmation observers.
     */
    public void onConfirm() {
        mConfirm.postValue(true);
        state = 1;
    }

    public LiveData<Boolean> isConfirmed() {
        return mConfirm;
    }

    /**
     * Inserts "All" at the front of the list the DAO returned, so the list must be modifiable.
     */
    public List<String> getCategories() {
        List<String> categories = orderDao.getProductCategoryList();
        categories.add(0, "All");
        return categories;
    }

    /**
     * Works out two offers for one line: free pieces plus a partial discount on the remainder, or
     * one flat discount with no free pieces. The price per unit is adjusted so that the free
     * pieces are counted in.
     */
    public void dialogAskForFOC(OrderProduct model, Context context) {
        int qty = model.getOrder().getQuantity();

        int maxBuyQty = model.getFocInfo().getMaxBuyQtn();
        int minBuyQty = model.getFocInfo().getMinBuyQtn();
        int free = model.getFocInfo().getFreeItemQtn();
        double price = model.getProduct().getPrice();
        double itemPrice = model.getFocInfo().getFreeItemPrice();
        model.getFocInfo().getDiscountPercent();

        // Example: quantity 25, max buy 10, min buy 5, free 1 and price 11 give 2 free pieces and
        // a remainder of 5. chosePrice is 10 × 11 / 11 = 10, the partial discount is 5 / 10 × 10 =
        // 5, and the total discount is 2 × 10 + 5 = 25.
        int freeQty = qty / maxBuyQty * (model.getFocInfo().getFreeItemQtn());
        int mod = qty % maxBuyQty;
        double chosePrice = maxBuyQty * price / (float) (maxBuyQty + free);

        Utils.log("MOD: " + chosePrice + ":" + itemPrice);
        // The remainder only earns a discount once it reaches the min buy quantity.
        double actualDiscount = mod >= minBuyQty ? (((float) mod / (float) maxBuyQty) * chosePrice) : 0;
        double totalDiscount = freeQty * chosePrice + actualDiscount;

        DialogManager.build(context).setTitle(model.getProduct().getName())
                .setContent("Free item : " + freeQty + " pcs and discount : " + Utils.getPriceFormat(actualDiscount)
                        + "\nOr\n" + "Total discount :" + Utils.getPriceFormat(totalDiscount)).setPositiveTitle("Free")
                .setNeutralTitle("Flat Rate").setNegativeTitle("No").setCancelable(false).show(status -> {

            // 1: free items with partial discount, 2: no promo, 3: total discount without free items
            if (status == 2) {
                // No promo: drops the line's free lines, clears its promo discount and marks it as
                // confirmed.
                removeFreeItems(model.getOrder().getId());
                model.setFocConfirm(true);
                model.getOrder().setPromoDisc(0);
                updateOrder(model);
            } else if (status == 3) {
                // Flat rate: drops the free lines and puts the whole discount on the paid line
                // instead.
                removeFreeItems(model.getOrder().getId());
                model.getOrder().setPromoDisc(totalDiscount);
                model.setFocConfirm(true);
                updateOrder(model);
            } else if (status == 1) {
                // Free option: removes the line and its tagged group, then adds it back at the end
                // with a new id. The tag is cleared so the line is not removed along with its own
                // free line.
                removeItem(model.getOrder().getId(), model.getOrder().getTagId());
                model.getOrder().setPromoDisc(actualDiscount);
                model.setFocConfirm(true);
                model.getOrder().setTagId(0);

                int uid = addItem(model);
                if (freeQty > 0) {
                    Order order = new Order();
                    order.setQuantity(freeQty);
                    order.setTotalPrice(0);
                    // addItem overwrites this id with the last id plus one, which is uid + 1. The
                    // tag uid ties the free line to its paid line, so removeItem and
                    // removeFreeItems can find it later.
                    order.setId(uid + 1);
                    order.setTagId(uid);
                    order.setProductId(model.getFocInfo().getFreeItemId());
                    OrderProduct newModel = new OrderProduct();
                    newModel.setOrder(order);
                    newModel.setProduct(getProduct(order.getProductId()));
                    newModel.setPicked(true);
                    addItem(newModel);
                }

            }
        });
    }

    /**
     * Marks the line with this id as confirmed and removes the zero-priced lines tagged with it.
     * The list is posted again on each pass of the loop.
     */
    public void removeFreeItems(int uid) {
        List<OrderProduct> orders = ordersLD.getValue();
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                OrderProduct order = orders.get(i);
                if (order.getOrder() != null && order.getOrder().getId() == uid) {
                    order.setFocConfirm(true);
                } else {
                    if (order.getOrder() != null && order.getOrder().getTotalPrice() == 0 && order.getOrder().getTagId() == uid) {
                        orders.remove(i);
                        i--;
                    }
                }
                ordersLD.postValue(orders);
            }

        }
    }
    public String getVisited(int out){
        return orderDao.getVisitedInfo(out);
    }
    public String getCollectionInfo(int out){
        return orderDao.getCollectionInfo(out);
    }

}
