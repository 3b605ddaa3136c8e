/*
 * An outlet (site) with its owner, contact, tax and route details, where it is and what has been
 * done there on the current trip.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.norlavex.spro.common.utility.Maths;

/**
 * Carries one outlet's identity, owner and contact text, tax and registration numbers, visit and
 * order state, two positions and its route, category and grade, mostly as plain fields with
 * getters and setters. Two methods derive something: distanceText formats how far currentLocation
 * reports being away, and formValidate decides whether the record has the fields needed for
 * saving. The Parcel constructor and writeToParcel move every field in one matching order, nesting
 * the positions and route as Parcelables and the category and grade as Serializables.
 */
public class Site implements Parcelable {
    /**
     * An int id beside the text siteCode; neither is checked for uniqueness here.
     */
    private int siteId;
    private String siteCode;
    private String siteName;
    private String siteLnName;
    private String address;
    private String lnAddress;
    private String mapAddress;
    private String ownerName;
    private String ownerLnName;
    private String ownerMobile;
    private String mobile2;
    private String email;
    private String regNo;
    private String houseNo;
    private String vatTrnNumber;
    /**
     * Kept as text; no fixed set of values is checked here, and the same holds for status.
     */
    private String collectionType;
    private String status;
    private String lastVisit;
    /**
     * Held as a String here, while SalesRepresentative keeps its ids as ints.
     */
    private String srId;
    private String siteImage;
    private String endTime;
    private int marketId;
    private int tripId;
    /**
     * Four flags; verified and visited each have both an is and a get accessor returning the same
     * value.
     */
    private boolean verified;
    private boolean visited;
    private boolean productive;
    private boolean collectionStatus;
    /**
     * Order and return counts are stored as given; nothing here keeps delivered counts at or below
     * ordered counts.
     */
    private int orderCount;
    private int deliveredCount;
    private int grvOrderCount;
    private int grvDeliveryCount;
    /**
     * The site's own saved position; formValidate requires it to be non-null.
     */
    private SSLocation location;
    /**
     * Separate from location; distanceText reads only this one and takes the distance it reports,
     * computing nothing from location.
     */
    private SSLocation currentLocation;
    /**
     * Travels inside the Site's parcel through writeParcelable.
     */
    private Route siteRoute;
    /**
     * Written to the parcel with writeSerializable rather than as Parcelables, like outletGrade.
     */
    private OutletCategory outletCategory;
    private OutletGrade outletGrade;

    public Site() {
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteLnName() {
        return siteLnName;
    }

    public void setSiteLnName(String siteLnName) {
        this.siteLnName = siteLnName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLnAddress() {
        return lnAddress;
    }

    public void setLnAddress(String lnAddress) {
        this.lnAddress = lnAddress;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerLnName() {
        return ownerLnName;
    }

    public void setOwnerLnName(String ownerLnName) {
        this.ownerLnName = ownerLnName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getVatTrnNumber() {
        return vatTrnNumber;
    }

    public void setVatTrnNumber(String vatTrnNumber) {
        this.vatTrnNumber = vatTrnNumber;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getSiteImage() {
        return siteImage;
    }

    public void setSiteImage(String siteImage) {
        this.siteImage = siteImage;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Returns the same field as isVerified.
     */
    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVisited() {
        return visited;
    }

    /**
     * Returns the same field as isVisited.
     */
    public boolean getVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isProductive() {
        return productive;
    }

    public void setProductive(boolean productive) {
        this.productive = productive;
    }

    public boolean isCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(boolean collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getGrvOrderCount() {
        return grvOrderCount;
    }

    public void setGrvOrderCount(int grvOrderCount) {
        this.grvOrderCount = grvOrderCount;
    }

    public int getGrvDeliveryCount() {
        return grvDeliveryCount;
    }

    public void setGrvDeliveryCount(int grvDeliveryCount) {
        this.grvDeliveryCount = grvDeliveryCount;
    }

    public SSLocation getLocation() {
        return location;
    }

    public void setLocation(SSLocation location) {
        this.location = location;
    }

    public SSLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(SSLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public Route getSiteRoute() {
        return siteRoute;
    }

    public void setSiteRoute(Route siteRoute) {
        this.siteRoute = siteRoute;
    }

    public OutletCategory getOutletCategory() {
        return outletCategory;
    }

    public void setOutletCategory(OutletCategory outletCategory) {
        this.outletCategory = outletCategory;
    }

    public OutletGrade getOutletGrade() {
        return outletGrade;
    }

    public void setOutletGrade(OutletGrade outletGrade) {
        this.outletGrade = outletGrade;
    }

    /** The distance of the current position from the site, as "1.25 KM". */
    public String distanceText() {
        // Without a current position the text is empty rather than a zero distance.
        if (currentLocation == null) return "";
        // Divides getDistance() by 1000 before rounding to two places with Maths.round, then
        // appends a space and KM; how ties round is decided by Maths.round.
        return Maths.round(currentLocation.getDistance() / 1000, 2) + " KM";
    }

    /** A site can be saved once it has a position, a name, an address, an owner and a mobile. */
    public boolean formValidate() {
        // TextUtils.isEmpty counts only null and zero-length text as empty, so a name made of
        // spaces passes; email, the second mobile and all other fields are optional for this
        // check.
        return location != null
                && !TextUtils.isEmpty(siteName)
                && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(ownerName)
                && !TextUtils.isEmpty(ownerMobile);
    }

    /**
     * Must read in the exact order writeToParcel writes, including endTime coming after siteRoute
     * rather than with the other strings; moving a field on one side only misreads every value
     * after it.
     */
    protected Site(Parcel in) {
        siteId = in.readInt();
        siteCode = in.readString();
        siteName = in.readString();
        siteLnName = in.readString();
        address = in.readString();
        lnAddress = in.readString();
        mapAddress = in.readString();
        ownerName = in.readString();
        ownerLnName = in.readString();
        ownerMobile = in.readString();
        mobile2 = in.readString();
        email = in.readString();
        regNo = in.readString();
        houseNo = in.readString();
        vatTrnNumber = in.readString();
        collectionType = in.readString();
        status = in.readString();
        lastVisit = in.readString();
        srId = in.readString();
        siteImage = in.readString();
        marketId = in.readInt();
        tripId = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        verified = in.readByte() != 0;
        visited = in.readByte() != 0;
        productive = in.readByte() != 0;
        collectionStatus = in.readByte() != 0;
        orderCount = in.readInt();
        deliveredCount = in.readInt();
        grvOrderCount = in.readInt();
        grvDeliveryCount = in.readInt();
        // readParcelable uses SSLocation's class loader to find its CREATOR; a null written by
        // writeParcelable comes back as null.
        location = in.readParcelable(SSLocation.class.getClassLoader());
        currentLocation = in.readParcelable(SSLocation.class.getClassLoader());
        siteRoute = in.readParcelable(Route.class.getClassLoader());
        endTime = in.readString();
        // readSerializable returns a Serializable, so the result is cast back; a null written
        // comes back null.
        outletCategory = (OutletCategory) in.readSerializable();
        outletGrade = (OutletGrade) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order up to grvDeliveryCount, then the nested objects, with
        // endTime placed between siteRoute and the category.
        dest.writeInt(siteId);
        dest.writeString(siteCode);
        dest.writeString(siteName);
        dest.writeString(siteLnName);
        dest.writeString(address);
        dest.writeString(lnAddress);
        dest.writeString(mapAddress);
        dest.writeString(ownerName);
        dest.writeString(ownerLnName);
        dest.writeString(ownerMobile);
        dest.writeString(mobile2);
        dest.writeString(email);
        dest.writeString(regNo);
        dest.writeString(houseNo);
        dest.writeString(vatTrnNumber);
        dest.writeString(collectionType);
        dest.writeString(status);
        dest.writeString(lastVisit);
        dest.writeString(srId);
        dest.writeString(siteImage);
        dest.writeInt(marketId);
        dest.writeInt(tripId);
        // Written as 1 or 0 so the reader's non-zero test restores the flag.
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (visited ? 1 : 0));
        dest.writeByte((byte) (productive ? 1 : 0));
        dest.writeByte((byte) (collectionStatus ? 1 : 0));
        dest.writeInt(orderCount);
        dest.writeInt(deliveredCount);
        dest.writeInt(grvOrderCount);
        dest.writeInt(grvDeliveryCount);
        // The same flags are passed on to the nested objects' own writeToParcel.
        dest.writeParcelable(location, flags);
        dest.writeParcelable(currentLocation, flags);
        dest.writeParcelable(siteRoute, flags);
        dest.writeString(endTime);
        dest.writeSerializable(outletCategory);
        dest.writeSerializable(outletGrade);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a Site from a parcel and to size arrays of
     * Site.
     */
    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            // Builds the Site through the Parcel constructor, which fills every field.
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
}
