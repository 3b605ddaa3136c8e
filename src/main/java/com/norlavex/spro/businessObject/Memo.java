/*
 * A memo (order receipt) for printing: the order, outlet, dealer and sales representative, its
 * totals and its lines, with any market return lines.
 */
package com.norlavex.spro.businessObject;

/**
 * Collects the text and figures of one memo as plain fields with getters and setters and no
 * behaviour of its own. Most values, including grossAmount and totalDiscount, are held as
 * ready-made strings; netPayableAmount is the one double. The two line lists have no initial
 * value, so their getters return null until set. Their setters store the caller's objects rather
 * than copies. Unlike MarketReturn, the class does not implement Parcelable.
 */
public class Memo {
    private String title;
    private String orderId;
    private String orderDate;
    private String deliveryDate;
    private String dealerName;
    private String dealerMobile;
    private String groupName;
    private String outletId;
    private String outletName;
    private String outletAddress;
    /**
     * Held apart from outletName and outletAddress; nothing here copies one pair into the other.
     */
    private String printOutletName;
    private String printOutletAddress;
    private String outletOwnerName;
    private String outletMobile;
    private String stffId;
    private String srName;
    private String srMobile;
    /**
     * Held as text, so any arithmetic on it needs parsing first, and it is not tied to the line
     * lists.
     */
    private String grossAmount;
    private String totalDiscount;
    /**
     * The only numeric amount; it is not computed here from memoLineList or marketReturnLineList.
     */
    private double netPayableAmount;
    /**
     * Null until setMemoLineList is called.
     */
    private MemoLineList memoLineList;
    /**
     * Also null until set, so code that walks the return lines must check it first.
     */
    private MarketReturnLineList marketReturnLineList;

    public Memo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerMobile() {
        return dealerMobile;
    }

    public void setDealerMobile(String dealerMobile) {
        this.dealerMobile = dealerMobile;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getOutletAddress() {
        return outletAddress;
    }

    public void setOutletAddress(String outletAddress) {
        this.outletAddress = outletAddress;
    }

    public String getPrintOutletName() {
        return printOutletName;
    }

    public void setPrintOutletName(String printOutletName) {
        this.printOutletName = printOutletName;
    }

    public String getPrintOutletAddress() {
        return printOutletAddress;
    }

    public void setPrintOutletAddress(String printOutletAddress) {
        this.printOutletAddress = printOutletAddress;
    }

    public String getOutletOwnerName() {
        return outletOwnerName;
    }

    public void setOutletOwnerName(String outletOwnerName) {
        this.outletOwnerName = outletOwnerName;
    }

    public String getOutletMobile() {
        return outletMobile;
    }

    public void setOutletMobile(String outletMobile) {
        this.outletMobile = outletMobile;
    }

    public String getStffId() {
        return stffId;
    }

    public void setStffId(String stffId) {
        this.stffId = stffId;
    }

    public String getSrName() {
        return srName;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }

    public String getSrMobile() {
        return srMobile;
    }

    public void setSrMobile(String srMobile) {
        this.srMobile = srMobile;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getNetPayableAmount() {
        return netPayableAmount;
    }

    public void setNetPayableAmount(double netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public MemoLineList getMemoLineList() {
        return memoLineList;
    }

    /**
     * Stores the reference, so lines added to that list later appear in this memo.
     */
    public void setMemoLineList(MemoLineList memoLineList) {
        this.memoLineList = memoLineList;
    }

    public MarketReturnLineList getMarketReturnLineList() {
        return marketReturnLineList;
    }

    /**
     * Shares the given list object, so totals such as netAmount can be read from it directly.
     */
    public void setMarketReturnLineList(MarketReturnLineList marketReturnLineList) {
        this.marketReturnLineList = marketReturnLineList;
    }

}
