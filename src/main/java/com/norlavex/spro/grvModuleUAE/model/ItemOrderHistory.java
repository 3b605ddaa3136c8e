/*
 * One earlier order of an item (GetItemOrderHistory): the order it came from and the quantity,
 * rate, discount ratio and tax percents a return against that order uses.
 */
package com.norlavex.spro.grvModuleUAE.model;

public class ItemOrderHistory {
    private String orderId;
    private String orderCode;
    private int orderQty;
    private double price;
    private double gstPercent;
    private double vatPercent;
    private double discountRatio;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }

    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }

    public int getOrderQty() { return orderQty; }
    public void setOrderQty(int orderQty) { this.orderQty = orderQty; }

    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }

    public double getGstPercent() { return gstPercent; }
    public void setGstPercent(double gstPercent) { this.gstPercent = gstPercent; }

    public double getVatPercent() { return vatPercent; }
    public void setVatPercent(double vatPercent) { this.vatPercent = vatPercent; }

    public double getDiscountRatio() { return discountRatio; }
    public void setDiscountRatio(double discountRatio) { this.discountRatio = discountRatio; }
}
