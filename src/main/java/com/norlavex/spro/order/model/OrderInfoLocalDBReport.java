/*
 * A row read from the old local order tables for display: an outlet (with its distance from
 * the user), a promotion's buy and free quantities, or an order line, depending on which
 * constructor built it.
 */
package com.norlavex.spro.order.model;

/**
 * Each constructor fills only its own group of fields, and every field it leaves out keeps the
 * Java default: a String getter of another group returns null, getId and getDistance return 0, and
 * isFOC returns false. No constructor sets orderType, skuCode, fOC or itemType, so they hold only
 * what their setters put in.
 */
public class OrderInfoLocalDBReport {
    private String outletId;
    private String outlet_Code;
    private String outletName;
    private String owner_Name;
    private String outLet_Mobile_Number;
    private String outlet_Address;
    private String lat;
    private String lon;
    /**
     * This is a float, while the position fields lat and lon are text. The eight-argument
     * constructor leaves it at 0, so a row built that way reads the same as an outlet at distance
     * zero until setDistance runs.
     */
    private float distance;
    private String orderType;
    /**
     * The promotion quantities, prices and percentage are kept as text, exactly as passed in.
     * Nothing here parses or checks them, so callers must convert them to numbers and handle null
     * or non-numeric text themselves.
     */
    private String max_buy_qty;
    private String min_buy_qyt;
    private String free_item_code;
    private String free_item_qty;
    private String free_item_price;
    private String discount_percente;
    /**
     * id is the only int in the order-line group; the other fields of that group are Strings.
     */
    private int id;
    private String p_ID;
    private String p_Name;
    private String p_Item;
    private String p_Qty;
    private String rate;
    private String p_Discount;
    private String sP_Discount;
    private String p_T_Price;
    private String item_Factor;
    private String tag_Item_ID;
    private String r_Unit;
    private String d_Unit;
    private String skuCode;
    private boolean fOC;
    private String itemType;

    /**
     * Outlet row without a distance. The promotion and order-line fields stay null, id stays 0 and
     * distance stays 0.
     */
    public OrderInfoLocalDBReport(String outletId, String outlet_Code, String outletName, String owner_Name, String outLet_Mobile_Number, String outlet_Address, String lat, String lon) {
        this.outletId = outletId;
        this.outlet_Code = outlet_Code;
        this.outletName = outletName;
        this.owner_Name = owner_Name;
        this.outLet_Mobile_Number = outLet_Mobile_Number;
        this.outlet_Address = outlet_Address;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Same outlet fields as the eight-argument constructor, plus the distance. Overloads are told
     * apart only by their argument count and the trailing float.
     */
    public OrderInfoLocalDBReport(String outletId, String outlet_Code, String outletName, String owner_Name, String outLet_Mobile_Number, String outlet_Address, String lat, String lon, float distance) {
        this.outletId = outletId;
        this.outlet_Code = outlet_Code;
        this.outletName = outletName;
        this.owner_Name = owner_Name;
        this.outLet_Mobile_Number = outLet_Mobile_Number;
        this.outlet_Address = outlet_Address;
        this.lat = lat;
        this.lon = lon;
        this.distance = distance;
    }

    /**
     * Promotion row built from six Strings. Every outlet and order-line field stays null, and
     * distance and id stay 0.
     */
    public OrderInfoLocalDBReport(String max_buy_qty, String min_buy_qyt, String free_item_code, String free_item_qty, String free_item_price, String discount_percente) {
        this.max_buy_qty = max_buy_qty;
        this.min_buy_qyt = min_buy_qyt;
        this.free_item_code = free_item_code;
        this.free_item_qty = free_item_qty;
        this.free_item_price = free_item_price;
        this.discount_percente = discount_percente;
    }

    /**
     * Order-line row. It is the only way to set p_ID, p_Name, p_Item, p_Qty, p_Discount,
     * sP_Discount, p_T_Price, r_Unit and d_Unit, because those fields have getters but no setters,
     * so they cannot change after construction.
     */
    public OrderInfoLocalDBReport(int id, String p_ID, String p_Name, String p_Item, String p_Qty, String rate, String p_Discount, String sP_Discount, String p_T_Price, String item_Factor, String tag_Item_ID, String r_Unit, String d_Unit) {
        this.id = id;
        this.p_ID = p_ID;
        this.p_Name = p_Name;
        this.p_Item = p_Item;
        this.p_Qty = p_Qty;
        this.rate = rate;
        this.p_Discount = p_Discount;
        this.sP_Discount = sP_Discount;
        this.p_T_Price = p_T_Price;
        this.item_Factor = item_Factor;
        this.tag_Item_ID = tag_Item_ID;
        this.r_Unit = r_Unit;
        this.d_Unit = d_Unit;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getOutlet_Code() {
        return outlet_Code;
    }

    public void setOutlet_Code(String outlet_Code) {
        this.outlet_Code = outlet_Code;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOwner_Name() {
        return owner_Name;
    }

    public void setOwner_Name(String owner_Name) {
        this.owner_Name = owner_Name;
    }

    public String getOutLet_Mobile_Number() {
        return outLet_Mobile_Number;
    }

    public void setOutLet_Mobile_Number(String outLet_Mobile_Number) {
        this.outLet_Mobile_Number = outLet_Mobile_Number;
    }

    public String getOutlet_Address() {
        return outlet_Address;
    }

    public void setOutlet_Address(String outlet_Address) {
        this.outlet_Address = outlet_Address;
    }

    /** The QR verify list shows the outlet's address, which the bank query stores here. */
    public String getMarket_name() {
        // It reads the same field as getOutlet_Address, so setOutlet_Address also changes what
        // this returns.
        return outlet_Address;
    }

    public String getMobile() {
        // This is a second name for getOutLet_Mobile_Number, and both read one field. Rows built
        // by the promotion or order-line constructors return null here.
        return outLet_Mobile_Number;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public float getDistance() {
        // Returns 0 unless the nine-argument constructor or setDistance supplied a value.
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMax_buy_qty() {
        return max_buy_qty;
    }

    public void setMax_buy_qty(String max_buy_qty) {
        this.max_buy_qty = max_buy_qty;
    }

    public String getMin_buy_qyt() {
        return min_buy_qyt;
    }

    public void setMin_buy_qyt(String min_buy_qyt) {
        this.min_buy_qyt = min_buy_qyt;
    }

    public String getFree_item_code() {
        return free_item_code;
    }

    public void setFree_item_code(String free_item_code) {
        this.free_item_code = free_item_code;
    }

    public String getFree_item_qty() {
        return free_item_qty;
    }

    public void setFree_item_qty(String free_item_qty) {
        this.free_item_qty = free_item_qty;
    }

    public String getFree_item_price() {
        return free_item_price;
    }

    public void setFree_item_price(String free_item_price) {
        this.free_item_price = free_item_price;
    }

    public String getDiscount_percente() {
        return discount_percente;
    }

    public void setDiscount_percente(String discount_percente) {
        this.discount_percente = discount_percente;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getItem_Factor() {
        return item_Factor;
    }

    public void setItem_Factor(String item_Factor) {
        this.item_Factor = item_Factor;
    }

    public String getTag_Item_ID() {
        return tag_Item_ID;
    }

    public void setTag_Item_ID(String tag_Item_ID) {
        this.tag_Item_ID = tag_Item_ID;
    }

    public String getSkuCode() {
        // Returns null until setSkuCode is called, because no constructor fills it.
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getP_ID() {
        // This getter and the others down to getD_Unit have no matching setter, so the values stay
        // as the order-line constructor set them, or null on rows built any other way.
        return p_ID;
    }

    public String getP_Name() {
        return p_Name;
    }

    public String getP_Item() {
        return p_Item;
    }

    public String getP_Qty() {
        return p_Qty;
    }

    public String getP_Discount() {
        return p_Discount;
    }

    public String getSP_Discount() {
        return sP_Discount;
    }

    public String getP_T_Price() {
        return p_T_Price;
    }

    public String getR_Unit() {
        return r_Unit;
    }

    public String getD_Unit() {
        return d_Unit;
    }

    public boolean isFOC() {
        // Returns false unless setFOC(true) has been called, because no constructor sets it.
        return fOC;
    }

    public void setFOC(boolean fOC) {
        this.fOC = fOC;
    }
}
