/*
 * One product line of an outlet's invoice in the outlet-wise delivery: what was ordered and is
 * delivered, its price and promotional discount, and, for a free item, the promotion's buy
 * and free quantities.
 */
package com.norlavex.spro.deliveryModule.outletWise.model;

import com.norlavex.spro.order.model.FocInfo;

/**
 * A mutable holder with no logic: each getter returns its field unchanged and each setter
 * overwrites it without any check. Nothing here keeps quantities, prices and amounts consistent
 * with one another. Built through the empty constructor, it starts with every String and focInfo
 * null, every number 0 and every flag false until the setters run.
 */
public class DeliveryInvoiceWiseItem {
    private int itemId;
    private String itemCode;
    private String itemName;
    private int itemFactor;
    /**
     * The stock quantity is kept as text while order and delivery quantities are ints. Comparing
     * them needs parsing by the caller, and a null or non-numeric value would fail there.
     */
    private String itemStockQty;
    private double unitPrice;
    private int orderQty;
    private int deliveryQty;
    /**
     * orderAmount and deliveryAmount are stored, not derived: changing orderQty, deliveryQty or
     * unitPrice does not update them. A caller that changes deliveryQty from 5 to 3 at unitPrice
     * 10.0 must itself set deliveryAmount from 50.0 to 30.0.
     */
    private double orderAmount;
    private double deliveryAmount;
    private double promotionalDiscount;
    private String promoId;
    /**
     * focInfo is held by reference. setFocInfo stores the given object itself, so later changes
     * made through either reference show in both.
     */
    private FocInfo focInfo;
    /**
     * This flag is read and written through isFOC and setFOC, which sit at the end of the class
     * rather than with the other accessors.
     */
    private boolean fOC;
    private boolean focConfirm;
    private boolean freeItem;
    private String freeItemCode;
    /**
     * The free-item and buy-limit values from here to discountPercent are Strings, unlike
     * unitPrice and the quantities above, so arithmetic on them needs parsing first.
     */
    private String freeItemQty;
    private String freeItemPrice;
    private String maxBuyQty;
    private String minBuyQty;
    private String discountPercent;
    /**
     * orderId and outletId are Strings, while parentId, tagId, groupId, dealerId and routeId are
     * ints that default to 0. A 0 in those fields cannot be told apart from a value that was never
     * set.
     */
    private String orderId;
    private String orderCode;
    private String outletId;
    private String outletName;
    private int parentId;
    private int tagId;
    private int groupId;
    private int dealerId;
    private int routeId;
    /**
     * Coordinates and time are free text; nothing here checks their format.
     */
    private String geoLat;
    private String geoLon;
    private String time;

    public DeliveryInvoiceWiseItem() {
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemFactor() {
        return itemFactor;
    }

    public void setItemFactor(int itemFactor) {
        this.itemFactor = itemFactor;
    }

    public String getItemStockQty() {
        return itemStockQty;
    }

    public void setItemStockQty(String itemStockQty) {
        this.itemStockQty = itemStockQty;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public int getDeliveryQty() {
        return deliveryQty;
    }

    /**
     * Accepts any int, including negative values or values above orderQty; no bound is enforced
     * here.
     */
    public void setDeliveryQty(int deliveryQty) {
        this.deliveryQty = deliveryQty;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public double getPromotionalDiscount() {
        return promotionalDiscount;
    }

    /**
     * The discount is a stored amount independent of discountPercent, and setting one leaves the
     * other as it was.
     */
    public void setPromotionalDiscount(double promotionalDiscount) {
        this.promotionalDiscount = promotionalDiscount;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public FocInfo getFocInfo() {
        return focInfo;
    }

    public void setFocInfo(FocInfo focInfo) {
        this.focInfo = focInfo;
    }

    /**
     * focConfirm is separate from fOC and freeItem. Neither setter touches the other flags, so a
     * line can be marked FOC without being confirmed.
     */
    public boolean isFocConfirm() {
        return focConfirm;
    }

    public void setFocConfirm(boolean focConfirm) {
        this.focConfirm = focConfirm;
    }

    public boolean isFreeItem() {
        return freeItem;
    }

    public void setFreeItem(boolean freeItem) {
        this.freeItem = freeItem;
    }

    public String getFreeItemCode() {
        return freeItemCode;
    }

    public void setFreeItemCode(String freeItemCode) {
        this.freeItemCode = freeItemCode;
    }

    public String getFreeItemQty() {
        return freeItemQty;
    }

    public void setFreeItemQty(String freeItemQty) {
        this.freeItemQty = freeItemQty;
    }

    public String getFreeItemPrice() {
        return freeItemPrice;
    }

    public void setFreeItemPrice(String freeItemPrice) {
        this.freeItemPrice = freeItemPrice;
    }

    public String getMaxBuyQty() {
        return maxBuyQty;
    }

    public void setMaxBuyQty(String maxBuyQty) {
        this.maxBuyQty = maxBuyQty;
    }

    public String getMinBuyQty() {
        return minBuyQty;
    }

    public void setMinBuyQty(String minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public String getGeoLon() {
        return geoLon;
    }

    public void setGeoLon(String geoLon) {
        this.geoLon = geoLon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Reads the fOC field. With the empty constructor this is false until setFOC is called.
     */
    public boolean isFOC() {
        return fOC;
    }

    public void setFOC(boolean fOC) {
        this.fOC = fOC;
    }
}
