/*
 * One product line of a delivery challan as the server sends it for printing.
 */
package com.norlavex.spro.businessObject;

/**
 * Quantity, rate, discount and amount are all kept as Strings exactly as set, so nothing here
 * parses or rounds them or checks that amount agrees with qty, rate and discount; the printed text
 * is whatever the caller stored.
 */
public class ChallanLine {
    private String productName;
    private String skuPrintName;
    private String qty;
    private String rate;
    private String discount;
    private String amount;

    /**
     * The no-argument constructor leaves all six fields null until their setters are called.
     */
    public ChallanLine() {
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuPrintName() {
        return skuPrintName;
    }

    public void setSkuPrintName(String skuPrintName) {
        this.skuPrintName = skuPrintName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
