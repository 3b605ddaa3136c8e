/*
 * A stored promotion as the promotion list shows it: its id and name.
 */
package com.norlavex.spro.promotion;

public class Promotion {
    private String promoId;
    private String promoName;

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }
}
