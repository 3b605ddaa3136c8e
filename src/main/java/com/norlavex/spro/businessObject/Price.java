/*
 * A price list.
 */
package com.norlavex.spro.businessObject;

/**
 * Both fields are Strings, so ids compare as text: "7" and "07" are different ids, and neither is
 * parsed.
 */
public class Price {
    private String priceId;
    private String priceName;

    public Price() {
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

}
