/*
 * Holds the damage products picked for a GRV in a MutableLiveData shared by fragments of one
 * activity, and loads catalog data and damage reasons through GrvOrderDao. init must run before
 * the other methods, because it creates the DAO and the LiveData; it only does so once per
 * instance. Mutators change the current list in place and post it back, so getValue shows the
 * change at once while observers receive it later on the main thread. Rows are linked by GrvOrder
 * id and tagId, so removing or updating a row also drops the rows tagged to it.
 */
package com.norlavex.spro.grvModuleUAE.viewModel;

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
import java.util.Calendar;
import java.util.List;

public class GrvOrderUaeViewModel extends ViewModel {

    /**
     * Category names with "All" at index 0; init replaces this instance.
     */
    public MutableLiveData<List<String>> categoryString = new MutableLiveData<>();

    private MutableLiveData<List<GrvOrderProduct>> grvOrdersLD;
    private List<GrvOrderProduct> items;
    private GrvOrderDao grvOrderDao;

    private boolean fromNewOrderModule;
    /**
     * Prevents a second init call from wiping the picked list when another fragment calls it
     * again.
     */
    private boolean isInitialized = false;

    protected User user;

    public void init(Context context) {
        if (isInitialized) {
            return;
        }
        items = new ArrayList<>();
        user = new User(context);
        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }
        grvOrderDao = new GrvOrderDao(context);
        // The empty list is posted asynchronously, so getValue can still return null right after
        // init; every reader therefore checks for null.
        grvOrdersLD.postValue(new ArrayList<>());
        categoryString = new MutableLiveData<>();
        setCategoryValues();
        isInitialized = true;
    }

    /**
     * The id is one more than the highest id in the list. Example: with ids 1, 2 and 3, the new
     * row gets id 4.
     */
    public int addItem(GrvOrderProduct grvOrderProduct) {
        List<GrvOrderProduct> products = grvOrdersLD.getValue();
        if (products == null) {
            products = new ArrayList<>();
        }
        int id = 1;
        for (GrvOrderProduct product : products) {
            id = Math.max(id, product.getGrvOrder().getId() + 1);
        }
        grvOrderProduct.getGrvOrder().setId(id);
        products.add(grvOrderProduct);
        grvOrdersLD.postValue(products);
        return id;
    }

    /**
     * Matches by product id only, so a product counts as added whatever its quantity or reason.
     */
    public boolean isAlreadyAdded(GrvOrderProduct grvOrderProduct) {
        List<GrvOrderProduct> products = grvOrdersLD.getValue();
        if (products == null) {
            products = new ArrayList<>();
        }
        for (GrvOrderProduct product : products) {
            if (product.getProduct().getId() == grvOrderProduct.getProduct().getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the row with this id and any row whose tagId points to it. The decrement keeps the
     * next element from being skipped after the list shifts.
     */
    public void removeItem(int id) {
        List<GrvOrderProduct> products = grvOrdersLD.getValue();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                GrvOrderProduct product = products.get(i);
                if (product.getGrvOrder().getId() == id || product.getGrvOrder().getTagId() == id) {
                    products.remove(i);
                    i--;
                }
            }
            grvOrdersLD.postValue(products);
        }
    }

    /**
     * Creates an empty LiveData if init has not run yet, so observers can attach early.
     */
    public LiveData<List<GrvOrderProduct>> getGrvOrdersLD() {
        if (grvOrdersLD == null) {
            grvOrdersLD = new MutableLiveData<>();
        }
        return grvOrdersLD;
    }

    /**
     * Gross is the sum of line totals and discount is promo plus special; GST and VAT are both set
     * to zero, so payable is gross minus discount. Example: line totals 50 and 30, promo 2,
     * special 1 give payable 77.
     */
    public OrderInfo calculateOrderInfo() {
        List<GrvOrderProduct> products = grvOrdersLD.getValue();
        if (products == null) {
            return new OrderInfo();
        }

        double _totalDisc = 0;
        double _totalSplDisc = 0;
        double _grossDisc = 0;
        int _totalItems = 0;

        for (GrvOrderProduct orderProduct : products) {
            _grossDisc += orderProduct.getGrvOrder().getTotalPrice();    //gross total of item as amount
            _totalSplDisc += orderProduct.getGrvOrder().getSpecialDisc();

            _totalDisc += orderProduct.getGrvOrder().getPromoDisc();

            _totalItems += orderProduct.getGrvOrder().getQuantity();
        }
        double _totalDiscount = 0 + _totalDisc + _totalSplDisc;
        double _regularVat = (_grossDisc * 0) / 100;
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGross(_grossDisc);
        orderInfo.setGst(0.0);
        orderInfo.setVat(_regularVat);
        orderInfo.setDiscount(_totalDiscount);
        orderInfo.setPayable(_grossDisc - _totalDiscount + 0 + _regularVat);
        orderInfo.setQty(_totalItems);
        return orderInfo;
    }

    /**
     * Re-posts the same list object so observers rerun after in-place edits.
     */
    public void updateOrders() {
        List<GrvOrderProduct> productList;
        if (grvOrdersLD == null || grvOrdersLD.getValue() == null) {
            Calendar.getInstance();
            productList = grvOrdersLD.getValue();
        } else {
            productList = grvOrdersLD.getValue();
        }
        grvOrdersLD.postValue(productList);
    }

    /**
     * Swaps in the new GrvOrder for the row with the same id, removes the rows tagged to that id,
     * and appends the product if no row matched.
     */
    public void updateOrder(GrvOrderProduct grvOrderProduct) {
        List<GrvOrderProduct> products = grvOrdersLD.getValue();
        if (products != null) {
            boolean found = false;
            for (int i = 0; i < products.size(); i++) {
                GrvOrderProduct product = products.get(i);
                if (product.getGrvOrder().getId() == grvOrderProduct.getGrvOrder().getId()) {
                    product.setGrvOrder(grvOrderProduct.getGrvOrder());
                    found = true;
                } else if (product.getGrvOrder().getTagId() == grvOrderProduct.getGrvOrder().getId()) {
                    products.remove(product);
                    i--;
                }
            }

            if (!found) {
                products.add(grvOrderProduct);
            }

            grvOrdersLD.postValue(products);
        }
    }

    /**
     * Marks catalog items that are already picked and gives them the picked row's GrvOrder object
     * itself, so edits made on the catalog screen show up in the picked list. Only the first match
     * is used.
     */
    public List<GrvOrderProduct> fetchItems(String category) {
        items = grvOrderDao.getItemsByCategory(category);
        if (grvOrdersLD.getValue() != null){
            for (GrvOrderProduct item : items) {
                for (GrvOrderProduct pick : grvOrdersLD.getValue()) {
                    if (pick.getProduct().getId() == item.getProduct().getId()) {
                        item.setPicked(true);
                        item.setGrvOrder(pick.getGrvOrder());
                        break;
                    }
                }
            }
        }

        Log.e("VAT_ISSUE", "fetchItems: "+new Gson().toJson(items));
        return items;
    }

    /**
     * "All" is inserted first so it becomes the default choice; the list is delivered through
     * categoryString.
     */
    public void setCategoryValues() {
        List<String> categoriesString = grvOrderDao.getProductCategoryList();
        categoriesString.add(0, "All");
        categoryString.postValue(categoriesString);
    }

    /**
     * Same list as setCategoryValues, but returned directly instead of posted.
     */
    public List<String> getCategories() {
        List<String> categoriesString = grvOrderDao.getProductCategoryList();
        categoriesString.add(0, "All");
        return categoriesString;
    }

    public List<String> getDamageReason() {
        return grvOrderDao.GetDamageReasonList();
    }

    /**
     * Set by the screen that opens the flow; DamageSelectedFragment reads it to choose where to
     * navigate after submit.
     */
    public boolean isFromNewOrderModule() {
        return fromNewOrderModule;
    }

    public void setFromNewOrderModule(boolean fromNewOrderModule) {
        this.fromNewOrderModule = fromNewOrderModule;
    }
}
