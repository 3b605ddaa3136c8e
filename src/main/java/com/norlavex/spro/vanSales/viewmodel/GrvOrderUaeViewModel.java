/*
 * Holds the GRV products the user has selected in a LiveData list shared across screens, and
 * offers the operations that add, remove, update and total them. init must be called first to
 * create the list, the user and the DAO; getGrvOrdersLD can also create a bare LiveData if it is
 * called earlier. Each change either mutates the held list in place and re-posts it, or appends to
 * it, so observers receive the same list object again. Catalogue lookups go through GrvOrderDao,
 * and fetchItems merges the catalogue with the current selection.
 */
package com.norlavex.spro.vanSales.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norlavex.spro.common.db.dao.GrvOrderDao;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.order.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class GrvOrderUaeViewModel extends ViewModel {
    private GrvOrderDao grvOrderDao;
    private List<GrvOrderProduct> items;
    private MutableLiveData<List<GrvOrderProduct>> grvOrdersLD;
    protected User user;

    public void init(Context context) {
        items = new ArrayList<>();
        user = new User(context);
        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }
        grvOrderDao = new GrvOrderDao(context);
        // Posting an empty list gives observers a non-null starting value once the post is
        // delivered.
        grvOrdersLD.postValue(new ArrayList<>());
    }

    public int addItem(GrvOrderProduct item) {
        List<GrvOrderProduct> orders = this.grvOrdersLD.getValue();
        if (orders == null) {
            orders = new ArrayList<>();
        }
        // Ids are one more than the highest id in the list: ids 1, 2 and 3 give the new item id 4.
        int id = 1;
        for (GrvOrderProduct order : orders) {
            id = Math.max(id, order.getGrvOrder().getId() + 1);
        }
        item.getGrvOrder().setId(id);
        orders.add(item);
        grvOrdersLD.postValue(orders);
        return id;
    }

    /**
     * Removes the item with this id and any item whose tag id equals it, so linked entries go with
     * their parent.
     */
    public void removeItem(int id) {
        List<GrvOrderProduct> orders = this.grvOrdersLD.getValue();

        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                GrvOrderProduct order = orders.get(i);
                if (order.getGrvOrder().getId() == id || order.getGrvOrder().getTagId() == id) {
                    orders.remove(i);
                    // Stepping i back after a removal makes the loop recheck the element that
                    // moved into this index.
                    i--;
                }
            }

            grvOrdersLD.postValue(orders);
        }
    }

    /**
     * Creates the LiveData if init has not run yet, so callers never get null.
     */
    public LiveData<List<GrvOrderProduct>> getGrvOrdersLD() {
        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }

        return grvOrdersLD;
    }

    /**
     * Totals the selection: gross is the sum of totalPrice and discount is promo plus special
     * discounts; lines of 50 and 30 with promo 5 and special 2 give gross 80, discount 7 and
     * payable 73.
     */
    public OrderInfo calculateOrderInfo() {
        List<GrvOrderProduct> orders = this.grvOrdersLD.getValue();
        if (orders == null) return new OrderInfo();

        double grossAmount = 0.00, discountAmount = 0.00, vatAmount, gstAmount = 0.00, payableAmount = 0.00, promoDisc = 0.00, specialDisc = 0.00;
        int totalQuantity = 0;

        for (GrvOrderProduct order : orders) {
            grossAmount += order.getGrvOrder().getTotalPrice();
            specialDisc += order.getGrvOrder().getSpecialDisc();
            promoDisc += order.getGrvOrder().getPromoDisc();
            totalQuantity += order.getGrvOrder().getQuantity();
        }

        discountAmount += promoDisc + gstAmount + specialDisc;

        // The rate is 0.00, so VAT is always 0 here, and GST stays 0 as initialised.
        vatAmount = grossAmount * (0.00) / 100;
        payableAmount = grossAmount - discountAmount + gstAmount + vatAmount;

        OrderInfo info = new OrderInfo();
        info.setGross(grossAmount);
        info.setGst(gstAmount);
        info.setVat(vatAmount);
        info.setDiscount(discountAmount);
        info.setPayable(payableAmount);
        info.setQty(totalQuantity);

        return info;
    }

    public void updateOrders() {
        List<GrvOrderProduct> orders = grvOrdersLD.getValue();
        Log.e("GRV", "updateOrders: " + new Gson().toJson(orders));
        // Re-posts the current list unchanged, so observers such as the fragment's adapter and
        // totals refresh.
        grvOrdersLD.postValue(orders);
    }

    /**
     * Replaces the GrvOrder of the entry with the same id, drops entries tagged with that id, and
     * appends the item if no id matched; does nothing while the list is null.
     */
    public void updateOrder(GrvOrderProduct item) {
        List<GrvOrderProduct> orders = this.grvOrdersLD.getValue();

        if (orders != null) {
            boolean found = false;
            for (int i = 0; i < orders.size(); i++) {
                GrvOrderProduct order = orders.get(i);
                if (order.getGrvOrder().getId() == item.getGrvOrder().getId()) {
                    order.setGrvOrder(item.getGrvOrder());
                    found = true;
                } else if (order.getGrvOrder().getTagId() == item.getGrvOrder().getId()) {
                    orders.remove(order);
                    i--;
                }
            }

            if (!found) {
                orders.add(item);
            }

            grvOrdersLD.postValue(orders);
        }
    }

    /**
     * Loads the catalogue for a category and marks products already selected as picked, sharing
     * the selected item's GrvOrder so both views show the same quantities.
     */
    public List<GrvOrderProduct> fetchItems(String category) {
        this.items = grvOrderDao.getItemsByCategory(category);

        List<GrvOrderProduct> selectedItems = grvOrdersLD.getValue();
        if (selectedItems != null) {
            for (GrvOrderProduct item : items) {
                for (GrvOrderProduct selectedItem : selectedItems) {
                    if (selectedItem.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setGrvOrder(selectedItem.getGrvOrder());
                        break;
                    }
                }
            }
        }

        return items;
    }

    public List<String> getCategories() {
        List<String> categories = grvOrderDao.getProductCategoryList();
        // Puts "All" first so it appears as the default choice ahead of the DAO's categories.
        categories.add(0,"All");
        return categories;
    }

    public List<String> getDamageReason() {
        return grvOrderDao.GetDamageReasonList();
    }

    /**
     * Matches by product id, not by GRV order id, so a product can be in the selection at most
     * once when callers check this first.
     */
    public boolean isAlreadyAdded(GrvOrderProduct item) {
        List<GrvOrderProduct> orders = this.grvOrdersLD.getValue();

        if (orders == null) orders = new ArrayList<>();
        for (GrvOrderProduct order : orders) {
            if (order.getProduct().getId() == item.getProduct().getId()) {
                return true;
            }
        }

        return false;
    }
}
