/*
 * A sales order of a site with its lines, company, amounts and status.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one sales order with its site, status, dates, money amounts, organisation unit,
 * sub-depot and line list, and passes between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor, reached through CREATOR, must keep the same field order. The nested
 * site, organisation unit and line list go through readParcelable with their own class loaders,
 * while the sub-depot goes through Java serialization. getSrFullDetails and filterOrderIdLike
 * derive display text and a search match from the stored fields.
 */
public class SalesOrder implements Parcelable {
    /**
     * Kept as text, so filterOrderIdLike can match any part of it.
     */
    private String orderId;
    private String srId;
    private String srName;
    private String srNumber;
    private int siteId;
    private String siteName;
    private String siteCode;
    /**
     * Kept apart from siteId, siteName and siteCode; no code here keeps the object and those three
     * fields in step.
     */
    private Site site;
    private int statusId;
    private String status;
    /**
     * Dates are plain strings; no parsing or format check happens here.
     */
    private String date;
    private String deliveryDate;
    private double orderAmount;
    private double dueAmount;
    private double invoiceAmount;
    private double deliveryAmount;
    private double orderVatAmount;
    private double orderExciseAmount;
    private double orderDiscountAmount;
    /**
     * Stored as given; nothing here sums the other amounts or the line list into it.
     */
    private double totalAmount;
    private int ouId;
    private int typeId;
    private String depo;
    private String vatNumber;
    /**
     * isManagerMemo returns this value unchanged, and that method's comment treats 1 as a
     * manager's memo.
     */
    private int managerMemo;
    private OrganizationUnit organizationUnit;
    /**
     * SubDepot is passed to writeSerializable, so it is Serializable and goes through Java
     * serialization rather than the Parcelable path.
     */
    private SubDepot subDepot;
    /**
     * Starts as an empty list, so getSalesOrderLineList does not return null for a new order.
     * setSalesOrderLineList can still put null here, and the Parcel constructor replaces the list
     * with whatever the parcel holds.
     */
    private SalesOrderLineList salesOrderLineList = new SalesOrderLineList();

    public SalesOrder() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getSrName() {
        return srName;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }

    public String getSrNumber() {
        return srNumber;
    }

    public void setSrNumber(String srNumber) {
        this.srNumber = srNumber;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public double getOrderVatAmount() {
        return orderVatAmount;
    }

    public void setOrderVatAmount(double orderVatAmount) {
        this.orderVatAmount = orderVatAmount;
    }

    public double getOrderExciseAmount() {
        return orderExciseAmount;
    }

    public void setOrderExciseAmount(double orderExciseAmount) {
        this.orderExciseAmount = orderExciseAmount;
    }

    public double getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(double orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDepo() {
        return depo;
    }

    public void setDepo(String depo) {
        this.depo = depo;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public void setManagerMemo(int managerMemo) {
        this.managerMemo = managerMemo;
    }

    public OrganizationUnit getOrganizationUnit() {
        return organizationUnit;
    }

    public void setOrganizationUnit(OrganizationUnit organizationUnit) {
        this.organizationUnit = organizationUnit;
    }

    public SubDepot getSubDepot() {
        return subDepot;
    }

    public void setSubDepot(SubDepot subDepot) {
        this.subDepot = subDepot;
    }

    public SalesOrderLineList getSalesOrderLineList() {
        return salesOrderLineList;
    }

    /**
     * Stores the given list object itself rather than copying its lines, so later changes the
     * caller makes show up in this order.
     */
    public void setSalesOrderLineList(SalesOrderLineList salesOrderLineList) {
        this.salesOrderLineList = salesOrderLineList;
    }

    /** 1 for a memo the manager made. */
    public int isManagerMemo() {
        return managerMemo;
    }

    /** The order id as the print URLs name it. */
    public String getSalesOrderID() {
        return orderId;
    }

    /** The SR details a delivery screen sets; when none are set they are built from the SR fields. */
    private String srFullDetails;

    public void setSrFullDetails(String srFullDetails) {
        this.srFullDetails = srFullDetails;
    }

    /**
     * Returns the stored text whenever it is non-null, even if empty. Otherwise it joins srId and
     * srName with a hyphen and adds srNumber in brackets when srNumber is non-empty. For srId
     * "12", srName "North" and srNumber "017" it gives "12-North (017)"; with srNumber null it
     * gives "12-North". A null srId or srName appears as the text null.
     */
    public String getSrFullDetails() {
        if (srFullDetails != null) return srFullDetails;
        return srId + "-" + srName + (srNumber == null || srNumber.isEmpty() ? "" : " (" + srNumber + ")");
    }

    /** True when the order id contains the text, ignoring case. */
    public boolean filterOrderIdLike(String text) {
        // A null or empty search text matches every order, so an empty search box lists all of
        // them.
        if (text == null || text.isEmpty()) return true;
        // Both sides are lowercased before contains, so "ab" matches the order id "SO-AB12"; an
        // order with a null id never matches a non-empty text.
        return orderId != null && orderId.toLowerCase().contains(text.toLowerCase());
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Strings, ints and doubles
     * carry no type marks, so reading one out of step shifts every later value.
     */
    protected SalesOrder(Parcel in) {
        orderId = in.readString();
        srId = in.readString();
        srName = in.readString();
        srNumber = in.readString();
        siteId = in.readInt();
        siteName = in.readString();
        siteCode = in.readString();
        site = in.readParcelable(Site.class.getClassLoader());
        statusId = in.readInt();
        status = in.readString();
        date = in.readString();
        deliveryDate = in.readString();
        orderAmount = in.readDouble();
        dueAmount = in.readDouble();
        invoiceAmount = in.readDouble();
        deliveryAmount = in.readDouble();
        orderVatAmount = in.readDouble();
        orderExciseAmount = in.readDouble();
        orderDiscountAmount = in.readDouble();
        totalAmount = in.readDouble();
        ouId = in.readInt();
        typeId = in.readInt();
        depo = in.readString();
        vatNumber = in.readString();
        managerMemo = in.readInt();
        organizationUnit = in.readParcelable(OrganizationUnit.class.getClassLoader());
        // The cast matches writeSerializable on the write side; a SubDepot written as null is read
        // back as null.
        subDepot = (SubDepot) in.readSerializable();
        // Replaces the empty list set at construction; if the writer's list was null, this field
        // becomes null too.
        salesOrderLineList = in.readParcelable(SalesOrderLineList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(srId);
        dest.writeString(srName);
        dest.writeString(srNumber);
        dest.writeInt(siteId);
        dest.writeString(siteName);
        dest.writeString(siteCode);
        // A null site is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(site, flags);
        dest.writeInt(statusId);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(deliveryDate);
        dest.writeDouble(orderAmount);
        dest.writeDouble(dueAmount);
        dest.writeDouble(invoiceAmount);
        dest.writeDouble(deliveryAmount);
        dest.writeDouble(orderVatAmount);
        dest.writeDouble(orderExciseAmount);
        dest.writeDouble(orderDiscountAmount);
        dest.writeDouble(totalAmount);
        dest.writeInt(ouId);
        dest.writeInt(typeId);
        dest.writeString(depo);
        dest.writeString(vatNumber);
        dest.writeInt(managerMemo);
        dest.writeParcelable(organizationUnit, flags);
        dest.writeSerializable(subDepot);
        dest.writeParcelable(salesOrderLineList, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild SalesOrder objects, and arrays of them,
     * from a parcel.
     */
    public static final Creator<SalesOrder> CREATOR = new Creator<SalesOrder>() {
        @Override
        public SalesOrder createFromParcel(Parcel in) {
            return new SalesOrder(in);
        }

        @Override
        public SalesOrder[] newArray(int size) {
            return new SalesOrder[size];
        }
    };
}
