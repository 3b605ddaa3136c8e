/*
 * The default discount applied to a site's orders.
 */
package com.norlavex.spro.businessObject;

public class DefaultDiscount {
    private String discountId;

    public DefaultDiscount() {
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

}
