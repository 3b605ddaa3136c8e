/*
 * A market return (GRV) of a site, with its lines and the company it is credited by.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one market return of a site as plain fields plus its lines, and lets it be passed between
 * Android components as a Parcelable. The no-argument constructor leaves every field at its
 * default except the line list, which starts empty. The Parcel constructor and writeToParcel move
 * the same fields in the same order. CREATOR lets Parcel.readParcelable and
 * Parcel.createTypedArrayList (as MarketReturnList uses it) rebuild instances. No totals are kept
 * here; they come from the MarketReturnLineList.
 */
public class MarketReturn implements Parcelable {
    private String returnId;
    private String localReturnId;
    private int returnOrderId;
    private String srId;
    private String srName;
    private int siteId;
    private String siteName;
    private int tripId;
    private int statusId;
    private String status;
    private String date;
    private String deliveryDate;
    private String vatTRN;
    private String vatNumber;
    /**
     * ouId and organizationUnit are set separately, and changing one leaves the other as it was.
     */
    private int ouId;
    private OrganizationUnit organizationUnit;
    /**
     * Starts as an empty list so the getter returns a list on a new object; the setter and the
     * Parcel constructor replace this reference with whatever they are given.
     */
    private MarketReturnLineList marketReturnLineList = new MarketReturnLineList();

    public MarketReturn() {
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getLocalReturnId() {
        return localReturnId;
    }

    public void setLocalReturnId(String localReturnId) {
        this.localReturnId = localReturnId;
    }

    public int getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(int returnOrderId) {
        this.returnOrderId = returnOrderId;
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

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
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

    public String getVatTRN() {
        return vatTRN;
    }

    public void setVatTRN(String vatTRN) {
        this.vatTRN = vatTRN;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    public OrganizationUnit getOrganizationUnit() {
        return organizationUnit;
    }

    public void setOrganizationUnit(OrganizationUnit organizationUnit) {
        this.organizationUnit = organizationUnit;
    }

    public MarketReturnLineList getMarketReturnLineList() {
        return marketReturnLineList;
    }

    /**
     * Stores the given reference, not a copy, so later changes made through the caller's list show
     * up here, and a null argument is kept as null.
     */
    public void setMarketReturnLineList(MarketReturnLineList marketReturnLineList) {
        this.marketReturnLineList = marketReturnLineList;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so adding, removing or reordering a field on one side without the other shifts every later
     * value into the wrong field.
     */
    protected MarketReturn(Parcel in) {
        returnId = in.readString();
        localReturnId = in.readString();
        returnOrderId = in.readInt();
        srId = in.readString();
        srName = in.readString();
        siteId = in.readInt();
        siteName = in.readString();
        tripId = in.readInt();
        statusId = in.readInt();
        status = in.readString();
        date = in.readString();
        deliveryDate = in.readString();
        vatTRN = in.readString();
        vatNumber = in.readString();
        ouId = in.readInt();
        // Each nested object is read with its own class's loader so that its CREATOR can be found.
        organizationUnit = in.readParcelable(OrganizationUnit.class.getClassLoader());
        marketReturnLineList = in.readParcelable(MarketReturnLineList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnId);
        dest.writeString(localReturnId);
        dest.writeInt(returnOrderId);
        dest.writeString(srId);
        dest.writeString(srName);
        dest.writeInt(siteId);
        dest.writeString(siteName);
        dest.writeInt(tripId);
        dest.writeInt(statusId);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(deliveryDate);
        dest.writeString(vatTRN);
        dest.writeString(vatNumber);
        dest.writeInt(ouId);
        // The flags received here are passed on unchanged to both nested Parcelables.
        dest.writeParcelable(organizationUnit, flags);
        dest.writeParcelable(marketReturnLineList, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild MarketReturn objects; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<MarketReturn> CREATOR = new Creator<MarketReturn>() {
        @Override
        public MarketReturn createFromParcel(Parcel in) {
            return new MarketReturn(in);
        }

        @Override
        public MarketReturn[] newArray(int size) {
            return new MarketReturn[size];
        }
    };
}
