/*
 * Holds the list of damage products picked during one activity session in a LiveData. It offers
 * add, remove, update and totals over that list, plus lookups through GrvOrderDao. init must run
 * before the list and DAO methods, because it creates the list holder, the DAO and the User. Most
 * mutators edit the current list object in place and then post it back, so readers calling
 * getValue see a change before the post is delivered. An item whose tagId equals another item's id
 * is treated as tied to it and is removed along with it.
 */
package com.norlavex.spro.grvModule.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norlavex.spro.common.db.dao.GrvOrderDao;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.order.model.OrderInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GrvOrderViewModel extends ViewModel {

    private MutableLiveData<List<GrvOrderProduct>> grvOrdersLD;

    private GrvOrderDao grvOrderDao;
    protected User user;
    private List<GrvOrderProduct> items;
    /**
     * Set by callers. The fragment resets this flag and executedOnce after a submission started
     * from the new-order module.
     */
    private boolean fromNewOrderModule;
    private boolean executedOnce;

    public GrvOrderViewModel() {
        fromNewOrderModule = false;
        executedOnce = false;
    }

    public void init(Context context) {
        items = new ArrayList<>();

        user = new User(context);

        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }
        grvOrderDao = new GrvOrderDao(context);

        // postValue delivers later on the main thread, so getValue can still be null right after
        // init; addItem copes with that case.
        grvOrdersLD.postValue(new ArrayList<>());
    }

    public int addItem(GrvOrderProduct grvOrderItem) {

        List<GrvOrderProduct> grvOrderList = grvOrdersLD.getValue();

        if (grvOrderList == null) {
            grvOrderList = new ArrayList<>();
        }

        // Ids are one more than the largest id in the list, so an item added to a list holding
        // ids 1 and 3 gets 4.
        int id = 1;
        for (GrvOrderProduct existingItem : grvOrderList) {
            int existingId = existingItem.getGrvOrder().getId();
            if (existingId >= id) {
                id = existingId + 1;
            }
        }
        grvOrderItem.getGrvOrder().setId(id);

        grvOrderList.add(grvOrderItem);
        grvOrdersLD.postValue(grvOrderList);

        return id;
    }

    public void removeItem(int id) {
        List<GrvOrderProduct> grvOrderList = grvOrdersLD.getValue();
        if (grvOrderList != null) {
            for (int i = 0; i < grvOrderList.size(); i++) {
                GrvOrderProduct grvOrderItem = grvOrderList.get(i);
                // Matches the item itself or any item tagged with its id. The i-- makes up for the
                // shift after remove, so the next element is not skipped.
                if (grvOrderItem.getGrvOrder().getId() == id || grvOrderItem.getGrvOrder().getTagId() == id) {
                    grvOrderList.remove(i);
                    i--;
                }
            }
            grvOrdersLD.postValue(grvOrderList);
        }
    }

    public LiveData<List<GrvOrderProduct>> getGrvOrdersLD() {
        // Created lazily so observers can attach even before init has run.
        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }
        return grvOrdersLD;
    }

    public OrderInfo calculateOrderInfo() {
        List<GrvOrderProduct> grvOrderList = grvOrdersLD.getValue();

        if (grvOrderList == null) {
            return new OrderInfo();
        }

        // vatRate and gstRate stay 0, so vat and gst are 0 and payable is gross minus the special
        // and promo discounts. For example, totals of 100 and 50 with a special discount of 5 give
        // gross 150, discount 5 and payable 145.
        double gross = 0, vatRate = 0, gstRate = 0, discount = 0, totalDisc = 0, payable;
        int totalQty = 0;

        for (GrvOrderProduct grvOrderItem : grvOrderList) {
            gross = gross + grvOrderItem.getGrvOrder().getTotalPrice();
            totalDisc = totalDisc + grvOrderItem.getGrvOrder().getSpecialDisc();
            totalDisc = totalDisc + grvOrderItem.getGrvOrder().getPromoDisc();
            totalQty += (grvOrderItem.getGrvOrder().getQuantity());
        }

        discount = totalDisc + gstRate;

        double vat = gross * vatRate / 100;
        double gst = gross * gstRate / 100;

        payable = gross - discount + gst + vat;

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGross(gross);
        orderInfo.setGst(gst);
        orderInfo.setVat(vat);
        orderInfo.setDiscount(discount);
        orderInfo.setPayable(payable);
        orderInfo.setQty(totalQty);
        return orderInfo;
    }

    public void updateOrders() {
        List<GrvOrderProduct> grvOrders;
        // Re-posts the same list so that observers run again after an item inside it has changed.
        if (grvOrdersLD != null && grvOrdersLD.getValue() != null) {
            grvOrders = grvOrdersLD.getValue();
        } else {
            Calendar.getInstance();
            grvOrders = grvOrdersLD.getValue();
        }
        grvOrdersLD.postValue(grvOrders);
    }

    public void updateOrder(GrvOrderProduct grvOrderItem) {
        List<GrvOrderProduct> grvOrderList = grvOrdersLD.getValue();

        if (grvOrderList != null) {
            boolean exist = false;
            for (int i = 0; i < grvOrderList.size(); i++) {
                GrvOrderProduct orderItem = grvOrderList.get(i);
                // A matching id replaces that entry's GrvOrder, and entries tagged with the id are
                // dropped. If no id matched, the item is appended; the list object stays the same.
                if (orderItem.getGrvOrder().getId() == grvOrderItem.getGrvOrder().getId()) {
                    exist = true;
                    orderItem.setGrvOrder(grvOrderItem.getGrvOrder());
                } else {
                    int id = grvOrderItem.getGrvOrder().getId();
                    if (orderItem.getGrvOrder().getTagId() == id) {
                        grvOrderList.remove(orderItem);
                        i--;
                    }
                }
            }

            if (!exist) {
                grvOrderList.add(grvOrderItem);
            }

            grvOrdersLD.postValue(grvOrderList);
        }
    }

    /**
     * Loads one category's products and marks those already picked, matched by product id. Each
     * match shares the picked entry's GrvOrder object, so an edit to one shows in the other.
     */
    public List<GrvOrderProduct> fetchItems(String category) {
        items = grvOrderDao.getItemsByCategory(category);

        if (grvOrdersLD.getValue() != null) {
            for (GrvOrderProduct item : items) {
                for (GrvOrderProduct grvOrderItem : grvOrdersLD.getValue()) {
                    if (grvOrderItem.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setGrvOrder(grvOrderItem.getGrvOrder());
                        break;
                    }
                }
            }
        }

        return items;
    }

    public List<String> getCategories() {
        List<String> returnItems = grvOrderDao.getProductCategoryList();
        // "All" is placed first, ahead of the DAO's categories.
        returnItems.add(0, "All");
        return returnItems;
    }

    public List<String> getDamageReason()
    {
        return grvOrderDao.GetDamageReasonList();
    };

    public boolean isFromNewOrderModule() {
        return fromNewOrderModule;
    }

    public void setFromNewOrderModule(boolean fromNewOrderModule) {
        this.fromNewOrderModule = fromNewOrderModule;
    }

    public boolean isExecutedOnce() {
        return executedOnce;
    }

    public void setExecutedOnce(boolean executedOnce) {
        this.executedOnce = executedOnce;
    }

    public void clearSelectedItems() {
        // Unlike the postValue calls above, setValue updates at once and must be called on the
        // main thread.
        grvOrdersLD.setValue(new ArrayList<>());
    }
}
