/*
 * Pairs one GRV order row with the product it refers to, plus a picked flag, a payment type and an
 * item order history. DamageProductDetails reads an instance from JSON with Gson, takes its
 * product, and builds a fresh instance that it sends to the view model as a picked item. Getters
 * and setters only, with no checks, so any field may be null or zero.
 */
package com.norlavex.spro.grvModule.model;

import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.grvModuleUAE.model.ItemOrderHistory;
import com.velsator.core.promoRecal.model.Product;

public class GrvOrderProduct {
    private GrvOrder grvOrder;
    private Product  product;
    /**
     * The accessor pair is isPicked/setPicked. DamageProductDetails sets this to true on every
     * item it adds.
     */
    private boolean  isPicked;
    private int      paymentType;
    private ItemOrderHistory itemOrderHistory;

    public GrvOrder getGrvOrder() {
        return grvOrder;
    }

    public void setGrvOrder(GrvOrder grvOrder) {
        this.grvOrder = grvOrder;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public ItemOrderHistory getItemOrderHistory() {
        return itemOrderHistory;
    }

    public void setItemOrderHistory(ItemOrderHistory itemOrderHistory) {
        this.itemOrderHistory = itemOrderHistory;
    }

}
