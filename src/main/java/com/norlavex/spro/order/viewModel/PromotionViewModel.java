/*
 * Runs a promotion screen for one order line. init loads the promotion, its slabs and its
 * qualifying products, and creates one blank Order per product with an ID from the shared
 * OrderViewModel. Each quantity edit goes through updateOrder, which totals price and quantity
 * across all orders and passes them to updateOfferInfo. That method picks a slab and either counts
 * free products or spreads a discount over the priced orders, then posts a message through
 * LiveData. onAdd then swaps the original order line for the promotion's orders. init must run
 * first, because it creates the DAO, lists and LiveData every other method uses.
 */
package com.norlavex.spro.order.viewModel;

import android.content.Context;
import android.util.Log;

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
import java.util.List;
import java.util.Locale;

public class PromotionViewModel extends ViewModel {

    private List<OrderProduct> orderProducts;
    private int orderId;
    private int promoId;
    /**
     * Product ID from the latest "foc" offer update; onAdd sets it as the free order's tag before
     * the shared tag replaces it.
     */
    private int parentProductId;
    private MutableLiveData<String> offerInfo;
    private MutableLiveData<String> freeProductInfo;
    private List<PromoSlab> slabs;
    private OrderDao orderDao;
    public Promotion promotion;
    /**
     * Working orders, one per promo product in the same order as orderProducts; onAdd may append
     * one free-product order.
     */
    private List<Order> orders;
    /**
     * Gets a product ID each time updateOfferInfo applies a "foc" slab, so repeated edits add the
     * same ID again.
     */
    private final ArrayList<Integer> tagIdList = new ArrayList<>();
    /**
     * Gets an order's ID each time updateOrder changes that order, so edits repeat IDs; onAdd
     * hands the list to the free-product order.
     */
    private final ArrayList<Integer> tagOrderIdList = new ArrayList<>();
    /**
     * Free count from the last "foc" offer update; onAdd creates the free order only when this is
     * above zero.
     */
    public int freeProductQuantity;

    private OrderViewModel orderViewModel;

    /**
     * Needs a working OrderViewModel, because order IDs come from its getUID and onAdd later edits
     * its items.
     */
    public void init(Context context, int promoId, int orderId, OrderViewModel orderViewModel) {
        orderDao = new OrderDao(context);
        this.promoId = promoId;
        this.orderId = orderId;
        this.orderViewModel=orderViewModel;
        orderProducts = new ArrayList<>();
        slabs = new ArrayList<>();
        orders = new ArrayList<>();
        offerInfo = new MutableLiveData<>();
        freeProductInfo = new MutableLiveData<>();
        // Starts the offer text empty, so observers show nothing until a slab applies.
        offerInfo.postValue("");
        promotion = orderDao.getPromotion(promoId);
        orderProducts = orderDao.getPromoProducts2(promoId);
        slabs = orderDao.getPromoSlabs(promoId);

        // Each order gets only an ID and a product ID here; updateOrder fills in quantity and
        // total price later.
        for (OrderProduct product : orderProducts) {
            Order order = new Order();
            order.setId(orderViewModel.getUID());
            order.setProductId(product.getProduct().getId());
            orders.add(order);
        }
        int productId = orderDao.getFreeProductId(promoId);

        // A positive ID means a free product is set up; the message still flags it when the
        // product itself cannot be loaded.
        if (productId > 0) {

            Product product = orderDao.getProduct(productId);
            Log.e("CRASH000","productId: "+productId);
            if(product==null){
                freeProductInfo.postValue("Free product not found. Please contact with the concern.\n" +
                        "Free Product Id: "+productId+"\n" +
                        "Promo Id: "+promoId);
            }else
                freeProductInfo.postValue("Free product: " + product.getName());
        } else {
            // With no free product ID, only "foc" promotions report a problem; every other
            // category shows an empty line.
            if(promotion.getQualifierCategory().equals("foc")){
                freeProductInfo.postValue("Free product not found. Please contact with the concern.\n" +
                        "Promo Id: "+promoId);
            }else
                freeProductInfo.postValue("");
        }

        Utils.log("promo id: " + promoId);

    }


    public List<OrderProduct> getPromoProducts() {
        return orderProducts;
    }

    public LiveData<String> getOfferInfo() {
        return offerInfo;
    }

    public LiveData<String> getFreeProductInfo() {
        return freeProductInfo;
    }

    private int getFinalQuantity(int qty) {

        int total = 0;

        while (true) {
            PromoSlab slab = null;
            for (PromoSlab s : slabs) {
                if (qty >= s.getFromQuantity()) {
                    total = total + s.getQuantity();
                    qty = qty - s.getFromQuantity();
                    slab = s;
                    break;
                }
            }
            if (slab == null)
                break;
        }
        return total;
    }

    /**
     * Builds one text line per slab. The label comes from the category and discount type, and each
     * line starts with the quantity wording before some categories replace it. For example, a
     * "foc" slab with fromQuantity 10, quantity 2, fromAmount 0 and qualifierOn "CRT" gives "Buy
     * 10 CRT products / 2 free items". "foc_value" promotions always keep the quantity wording.
     */
    public String getSlabsInfo() {
        String info = "";

        StringBuilder stringBuilder = new StringBuilder();
        String discount = "";
        String category = promotion.getQualifierCategory();
        Log.e("PROMO_CHECK","category: "+category);
        switch (promotion.getQualifierCategory()){
            case "foc":
                discount = "free items";
                break;
            case "discount":
                if(promotion.getDiscountType().equals("percent")){
                    discount = "percent discount";
                }else if(promotion.getDiscountType().equals("amount")){
                    discount = "discount";
                }
                break;
            case "value":
                if(promotion.getDiscountType().equals("amount")){
                    discount = "discount";
                }else if(promotion.getDiscountType().equals("percent")){
                    discount = "percent discount";
                }
                break;
            case "foc_value":
                if(promotion.getDiscountType().equals("percent")){
                    discount = "percent discount";
                }else if(promotion.getDiscountType().equals("amount")){
                    discount = "discount";
                }
        }

        for (PromoSlab slab : slabs) {
            info = String.format(Locale.US, "Buy " + slab.getFromQuantity() + " " + promotion.getQualifierOn() + " products / " + slab.getQuantity() + " " + discount);

            // Amount wording replaces the quantity wording only for "foc" slabs with a positive
            // fromAmount and for every "value" slab.
            if ((promotion.getQualifierCategory().equals("foc")  && slab.getFromAmount()>0)) {
                info = String.format(Locale.US, "Buy " + slab.getFromAmount() + " " + User.getInstance().appCountry.getCurrency() + " / get " + slab.getDiscount() + " " + discount);
            } else if (promotion.getQualifierCategory().equals("value")){
                info = String.format(Locale.US, "Buy more than " + slab.getFromAmount() + " " + User.getInstance().appCountry.getCurrency() + " / get " + slab.getDiscount() + " " + discount);
            }else if(promotion.getQualifierCategory().equals("discount")){
                if(promotion.getDiscountType().equals("amount"))
                    info = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getToAmount() + " " + discount);
                else if(promotion.getDiscountType().equals("percent")) {
                    info = String.format(Locale.US, "Buy more than " + slab.getFromQuantity() + " / get " + slab.getDiscount() + " " + discount);
                }
            }

            stringBuilder.append(info);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }


    /**
     * Chooses the label from the discount type alone, where "0" means free items. A slab with
     * fromQuantity 5 and quantity 1 under type "0" reads "Buy 5 products / 1 free items".
     */
    public String getSlabsInfoOld() {

        StringBuilder stringBuilder = new StringBuilder();
        String info = "";
        String pfmt = "";
        Log.e("PROMO_DIS_TYPE","getSlabsInfo: "+promotion.getDiscountType());
        switch (promotion.getDiscountType()) {
            case "percent":
                pfmt = "percent discount";
                break;
            case "amount":
                pfmt = "discount";
                break;
            case "0":
                pfmt = "free items";
                break;
        }

        Log.e("SLAB", "getSlabsInfo: "+slabs.size() );
        Log.e("SLAB", "getSlabsInfo: "+new Gson().toJson(slabs) );
        Log.e("SLAB", "getQualifierCategory: "+promotion.getQualifierCategory() );

        for (PromoSlab slab : slabs) {
            info = String.format(Locale.US, "Buy %d products / %d "+pfmt, slab.getFromQuantity(), slab.getQuantity());
            if (promotion.getQualifierCategory().equals("foc") && slab.getFromAmount()>0) {
                info = String.format(Locale.US, "Buy %.0f %s / get %.0f "+pfmt, slab.getFromAmount(), promotion.getQualifierOn(), slab.getDiscount());
            } else if (promotion.getQualifierCategory().equals("value")) {
                info = String.format(Locale.US, "Buy more than %.0f / get %.0f "+pfmt, slab.getFromAmount(), slab.getDiscount());
            }
            stringBuilder.append(info);

            stringBuilder.append("\n");


        }

        return stringBuilder.toString();
    }

    /**
     * Takes the totals that updateOrder summed over all orders. If no slab matches the quantity,
     * it clears the offer text, free count and discount shares, then returns.
     */
    void updateOfferInfo(Product product, final int quantity, final double amount) {

        String type = promotion.getQualifierCategory();
        PromoSlab mainSlab = getApprSlabByQnt(quantity);

        if (mainSlab == null) {
            freeProductQuantity = 0;
            updateDiscount(amount, 0);
            offerInfo.postValue("");
            return;
        }

        PromoSlab valueSlab = getApprSlab(amount);

        Log.e("CATEGORY","updateOfferInfo: "+type);
        // Quantity-based free goods count each full multiple of the threshold. For a total
        // quantity of 25 with fromQuantity 10 and slab quantity 2, this gives 25/10 = 2, times 2,
        // so 4 free products.
        if (type.equals("foc") && mainSlab.getFromQuantity() > 0) {
            parentProductId = product.getId();

            tagIdList.add(product.getId());

            freeProductQuantity = 0;

            freeProductQuantity = (quantity/mainSlab.getFromQuantity())*mainSlab.getQuantity();
            offerInfo.postValue(freeProductQuantity + " products will be added");
        } else if (type.equals("foc") && mainSlab.getFromQuantity() == 0) {

            if (slabs != null && slabs.size() > 0) {
                parentProductId = product.getId();

                tagIdList.add(product.getId());

                freeProductQuantity = 0;
                if(valueSlab!=null)
                    freeProductQuantity = ((int) amount/(int) valueSlab.getFromAmount());
                offerInfo.postValue(freeProductQuantity + " products will be added");
            }

        }
        else if (type.equals("discount")) {
            mainSlab = getApprSlabByQnt(quantity);
            double discount = 0.0;

            if (mainSlab != null) {
                if(promotion.getDiscountType().equals("percent")) {
                    discount = amount * mainSlab.getDiscount() / 100.0f;
                    Utils.log(amount+":"+mainSlab.getQuantity());
                }else if(promotion.getDiscountType().equals("amount")){
                    discount = (quantity/mainSlab.getFromQuantity())* mainSlab.getToAmount();
                }else{
                    if(promotion.getDiscountType().equals("amount")){
                        discount = (quantity/mainSlab.getFromQuantity())* mainSlab.getToAmount();
                    }
                }
            }

            // The discount is spread over the orders even when it is 0, which clears an earlier
            // share once no slab applies.
            updateDiscount(amount, discount);
            offerInfo.postValue("You will get discount" + Utils.getPriceFormat(discount));

        }
        else if (type.equals("value")) {

            if (slabs != null && slabs.size() > 0) {

                valueSlab = getApprSlab(amount);
                double discount = 0.0;
                if (valueSlab != null) {
                    if (promotion.getDiscountType().equals("percent")) {
                        discount = (amount * valueSlab.getDiscount()) / 100.0f;
                    } else {
                        if (promotion.getDiscountType().equals("amount"))
                            discount = ((int) amount / (int) valueSlab.getFromAmount()) * valueSlab.getDiscount();
                    }
                }
                updateDiscount(amount, discount);
                offerInfo.postValue("You will get discount" + Utils.getPriceFormat(discount));
            }
        }
    }

    /**
     * Returns the first slab in list order whose fromAmount the amount reaches, or null if none.
     * It gives the highest tier only when slabs are listed from the highest threshold down.
     */
    private PromoSlab getApprSlab(double amount) {
        PromoSlab mainSlab = null;

        for (PromoSlab s : slabs) {
            if (amount >= s.getFromAmount()) {
                mainSlab = s;
                break;
            }
        }
        return mainSlab;
    }

    /**
     * Works like getApprSlab but compares against fromQuantity; a slab with fromQuantity 0 matches
     * any quantity.
     */
    private PromoSlab getApprSlabByQnt(double quantity) {
        PromoSlab mainSlab = null;

        for (PromoSlab s : slabs) {
            if (quantity >= s.getFromQuantity()) {
                mainSlab = s;
                break;
            }
        }
        return mainSlab;
    }

    /**
     * Commits the promotion to the order: it adds the free-product order if there is one, removes
     * the original line, and adds every order with quantity under one new tag. Returns true if at
     * least one item was added.
     */
    public boolean onAdd() {

        int productId = orderDao.getFreeProductId(promoId);

        boolean fp=false;
        Log.e("PROMO_TYPE","onAdd: "+promotion.getQualifierCategory());
        Log.e("PROMO_TYPE","onAdd: foc");

        if (promotion.getQualifierCategory().equals("foc") && freeProductQuantity > 0 && orderDao.getProduct(productId) != null) {
            Log.e("PROMO_TYPE","onAdd: inside if");
            Order order = new Order();
            order.setId(orderViewModel.getUID());
            order.setProductId(productId);
            order.setTagId(parentProductId);
            order.setTagIdList(tagIdList);
            order.setQuantity(freeProductQuantity);
            order.setSpecialPromo(true);
            order.setSpecialPromoQty(freeProductQuantity);

            order.setTagOrderIdList(tagOrderIdList);
            order.setPromoRef(promoId);
            // Carton-based promotions give the free quantity in cartons
            if(promotion.getQualifierOn().equals("CRT")) {
                Product product = orderDao.getProduct(productId);
                order.setQuantity(freeProductQuantity * product.getItemFactor());
                order.setSpecialPromoQty(freeProductQuantity * product.getItemFactor());
            }

            // A zero price keeps the carton conversion in the loop below from applying a second
            // time to this free order.
            order.setTotalPrice(0);
            orders.add(order);
        }

        Log.e("PROMO_TYPE","onAdd: outside if");
        // The original line is removed before the promotion's items are added, so the order never
        // holds both.
        orderViewModel.removeItem(orderId);
        // One new ID tags every added order as a group and replaces any tag set earlier, including
        // the parent product tag on the free order.
        int gTagId = orderViewModel.getUID();
        for (Order order : orders) {
            Log.e("PROMO_TYPE","onAdd: inside loop: orders: "+new Gson().toJson(order));
            // Products left at zero quantity are skipped, so only those the user filled in, plus
            // the free order, are added.
            if (order.getQuantity() > 0) {
                Log.e("PROMO_TYPE","onAdd: inside qty>0");
                Product product = orderDao.getProduct(order.getProductId());
                product.setPromoId(promoId);
                // Priced carton orders hold carton counts until now. For example, 3 cartons with
                // itemFactor 24 become 72 units.
                if (order.getTotalPrice() > 0 && promotion.getQualifierOn().equals("CRT")) {
                    Log.e("PROMO_TYPE","onAdd: inside QUALIFIER_ON_CARTOON: "+promotion.getQualifierOn());
                    order.setQuantity(order.getQuantity() * product.getItemFactor());
                }

                order.setTagId(gTagId);
                order.setPromoRef(promoId);
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setOrder(order);
                orderProduct.setProduct(product);
                orderProduct.setPicked(true);
                orderProduct.setSpecialPicked(true);
                Log.e("TTEESSTT", "onAdd: special picked" );
                orderViewModel.addItem(orderProduct);
                if(!fp)
                    fp = true;
            }
        }

        return fp;
    }

    /**
     * Splits the discount in proportion to each priced order's share of the total. Orders of 600
     * and 400 with a total of 1000 and a discount of 100 get 60 and 40. Orders without a price
     * keep their earlier share.
     */
    private void updateDiscount(double amount, double discount) {

        for (Order o : orders) {

            if (o.getTotalPrice() > 0) {
                // Spread the discount in proportion to each order's share of the total
                double _discount = o.getTotalPrice() / amount * discount;
                o.setPromoDisc(_discount);
                o.setPromoRef(promoId);
            }

        }
    }

    /**
     * Sets quantity and price on the order matching the product, then sums every order, including
     * unchanged ones. With price 50 and quantity 4, that order totals 200 and adds 200 to the
     * running amount, alongside the other orders' current totals.
     */
    public void updateOrder(Product product, int quantity) {

        double ingPrice = 0;
        int totalQuantity = 0;

        for (Order order : orders) {

            if (order.getProductId() == product.getId()) {
                order.setQuantity(quantity);
                order.setTotalPrice(product.getPrice() * quantity);
                tagOrderIdList.add(order.getId());
            }
            ingPrice += order.getTotalPrice();
            totalQuantity = totalQuantity + order.getQuantity();
        }

        // Marks the product as a special promotion item before the offer is worked out again from
        // the new totals.
        product.setSpecialPromo(true);
        updateOfferInfo(product, totalQuantity, ingPrice);
    }

}
