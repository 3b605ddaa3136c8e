/*
 * A delivery trip: its vehicle, driver, status and how many orders and returns it carries.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passed between Android components as a Parcel; all nine fields are written and read in one fixed
 * order shared by writeToParcel and the Parcel constructor.
 */
public class Trip implements Parcelable {
    private int tripId;
    private String tripCode;
    /**
     * Kept as text exactly as set; nothing here parses or checks the date format.
     */
    private String date;
    /**
     * TripList treats 20 as the open trip, returning it from eotTrip and true from isTripOpen.
     */
    private int statusId;
    private String vehicleName;
    private String driverName;
    /**
     * The three counts are stored as set; nothing here checks that pendingOrderCount stays within
     * orderCount.
     */
    private int orderCount;
    private int pendingOrderCount;
    private int grvCount;

    public Trip() {
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPendingOrderCount() {
        return pendingOrderCount;
    }

    public void setPendingOrderCount(int pendingOrderCount) {
        this.pendingOrderCount = pendingOrderCount;
    }

    public int getGrvCount() {
        return grvCount;
    }

    public void setGrvCount(int grvCount) {
        this.grvCount = grvCount;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: id, code, date, status,
     * vehicle, driver, then the three counts; a new field must go in at the same place on both
     * sides.
     */
    protected Trip(Parcel in) {
        tripId = in.readInt();
        tripCode = in.readString();
        date = in.readString();
        statusId = in.readInt();
        vehicleName = in.readString();
        driverName = in.readString();
        orderCount = in.readInt();
        pendingOrderCount = in.readInt();
        grvCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tripId);
        dest.writeString(tripCode);
        dest.writeString(date);
        dest.writeInt(statusId);
        dest.writeString(vehicleName);
        dest.writeString(driverName);
        dest.writeInt(orderCount);
        dest.writeInt(pendingOrderCount);
        dest.writeInt(grvCount);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this public static CREATOR to rebuild Trip objects; createFromParcel calls the
     * protected Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };
}
