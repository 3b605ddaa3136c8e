/*
 * One product line of a printed memo.
 */
package com.norlavex.spro.businessObject;

/**
 * Holds one printed memo line as strings only. Quantity, rate, discount and amount arrive already
 * formatted. Nothing here checks them or derives amount from qty and rate.
 */
public class MemoLine {
    private String itemName;
    private String skuPrintName;
    /**
     * Stored as text, so a caller must parse it before calculating with it.
     */
    private String qty;
    private String rate;
    private String discount;
    private String amount;

    public MemoLine() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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
