/*
 * A damaged-goods return (GRV) line or header as the GRV screens build it: the product, quantity
 * and damage kind and reason, and for the header the outlet, dealer, route, company, where it was
 * taken and the party's GRV number and date, and the line's discounts and GST.
 */
package com.norlavex.spro.dataStore;

/**
 * Every field is a private value behind its own getter and setter, and no setter checks, converts
 * or derives anything; quantity is not tied to ctn, pcs or factor, and totalPrice is not tied to
 * price, the discounts, vat or gst. Each field holds whatever was last set, so code that fills a
 * GrvOrder must keep these values consistent itself.
 */
public class GrvOrder {
    private int id;
    /**
     * A String id kept separately from the int id; it stays null until setuId is called.
     */
    private String uId;
    private int tagId;
    private int productId;
    /**
     * Stored as given; changing ctn, pcs or factor does not change quantity, and changing quantity
     * does not change them.
     */
    private int quantity;
    private int ctn;
    private int pcs;
    private double price;
    private int factor;
    /**
     * Not recomputed when price, quantity or a discount changes.
     */
    private double totalPrice;
    private int damageTypeId;
    private int damageReasonId;
    private String expDate;
    private int dealerId;
    private String dealerName;
    private int routeId;
    private int groupId;
    private int srId;
    private int outletId;
    private String outletName;
    private String outletMobile;
    private int organizationId;
    private String userLocation;
    /**
     * lat and lon start at 0.0, so a GrvOrder whose location was never set reports 0.0 for both.
     */
    private double lat;
    private double lon;
    private double outletDistance;
    private int itemPriceListId;
    private String grvNumber;
    private String grvDate;
    /**
     * A boolean, so it starts false and its getter is isVatReference, not getVatReference.
     */
    private boolean vatReference;
    private String createdAt;
    private String deliveryDate;
    private String orderTime;
    /**
     * orderTypeId, addToWishList and sync are ints, so they hold any int a caller sets; nothing
     * here limits them to particular values.
     */
    private int orderTypeId;
    private int addToWishList;
    /**
     * vat and vatPercent are stored separately, and neither is computed from the other.
     */
    private double vat;
    private double vatPercent;
    private double promoDisc;
    private double specialDisc;
    private double defaultDisc;
    private double gst;
    private int sync;

    /**
     * The empty constructor leaves int and double fields at 0 or 0.0, vatReference false and every
     * String field null, so code that reads text fields before setting them must allow for null.
     */
    public GrvOrder() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * The accessors keep the field's lowercase u, getuId and setuId rather than getUId, so code
     * that finds them by name must use this spelling.
     */
    public String getuId() { return uId; }
    public void setuId(String uId) { this.uId = uId; }
    public int getTagId() { return tagId; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public int getProductId() { return productId; }
    public void setProductId(int productId) { this.productId = productId; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public int getCtn() { return ctn; }
    public void setCtn(int ctn) { this.ctn = ctn; }
    public int getPcs() { return pcs; }
    public void setPcs(int pcs) { this.pcs = pcs; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getFactor() { return factor; }
    public void setFactor(int factor) { this.factor = factor; }
    /**
     * Returns the stored total as set, not price times quantity.
     */
    public double getTotalPrice() { return totalPrice; }
    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    public int getDamageTypeId() { return damageTypeId; }
    public void setDamageTypeId(int damageTypeId) { this.damageTypeId = damageTypeId; }
    public int getDamageReasonId() { return damageReasonId; }
    public void setDamageReasonId(int damageReasonId) { this.damageReasonId = damageReasonId; }
    public String getExpDate() { return expDate; }
    public void setExpDate(String expDate) { this.expDate = expDate; }
    public int getDealerId() { return dealerId; }
    public void setDealerId(int dealerId) { this.dealerId = dealerId; }
    public String getDealerName() { return dealerName; }
    public void setDealerName(String dealerName) { this.dealerName = dealerName; }
    public int getRouteId() { return routeId; }
    public void setRouteId(int routeId) { this.routeId = routeId; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public int getSrId() { return srId; }
    public void setSrId(int srId) { this.srId = srId; }
    public int getOutletId() { return outletId; }
    public void setOutletId(int outletId) { this.outletId = outletId; }
    public String getOutletName() { return outletName; }
    public void setOutletName(String outletName) { this.outletName = outletName; }
    public String getOutletMobile() { return outletMobile; }
    public void setOutletMobile(String outletMobile) { this.outletMobile = outletMobile; }
    public int getOrganizationId() { return organizationId; }
    public void setOrganizationId(int organizationId) { this.organizationId = organizationId; }
    public String getUserLocation() { return userLocation; }
    public void setUserLocation(String userLocation) { this.userLocation = userLocation; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getOutletDistance() { return outletDistance; }
    public void setOutletDistance(double outletDistance) { this.outletDistance = outletDistance; }
    public int getItemPriceListId() { return itemPriceListId; }
    public void setItemPriceListId(int itemPriceListId) { this.itemPriceListId = itemPriceListId; }
    public String getGrvNumber() { return grvNumber; }
    public void setGrvNumber(String grvNumber) { this.grvNumber = grvNumber; }
    public String getGrvDate() { return grvDate; }
    public void setGrvDate(String grvDate) { this.grvDate = grvDate; }
    public boolean isVatReference() { return vatReference; }
    public void setVatReference(boolean vatReference) { this.vatReference = vatReference; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public String getDeliveryDate() { return deliveryDate; }
    public void setDeliveryDate(String deliveryDate) { this.deliveryDate = deliveryDate; }
    public String getOrderTime() { return orderTime; }
    public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
    public int getOrderTypeId() { return orderTypeId; }
    public void setOrderTypeId(int orderTypeId) { this.orderTypeId = orderTypeId; }
    public int getAddToWishList() { return addToWishList; }
    public void setAddToWishList(int addToWishList) { this.addToWishList = addToWishList; }
    public double getVat() { return vat; }
    public void setVat(double vat) { this.vat = vat; }
    public double getVatPercent() { return vatPercent; }
    public void setVatPercent(double vatPercent) { this.vatPercent = vatPercent; }
    /**
     * Only returns and stores the int; nothing in this class changes sync.
     */
    public int getSync() { return sync; }
    public void setSync(int sync) { this.sync = sync; }
    /**
     * promoDisc, specialDisc and defaultDisc are kept as three separate values; nothing here
     * combines them or applies them to price or totalPrice.
     */
    public double getPromoDisc() { return promoDisc; }
    public void setPromoDisc(double promoDisc) { this.promoDisc = promoDisc; }
    public double getSpecialDisc() { return specialDisc; }
    public void setSpecialDisc(double specialDisc) { this.specialDisc = specialDisc; }
    public double getDefaultDisc() { return defaultDisc; }
    public void setDefaultDisc(double defaultDisc) { this.defaultDisc = defaultDisc; }
    /**
     * gst is stored apart from vat and vatPercent, and no getter here combines them.
     */
    public double getGst() { return gst; }
    public void setGst(double gst) { this.gst = gst; }
}
