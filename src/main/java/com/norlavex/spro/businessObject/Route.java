/*
 * A sales route: its id, code, name, the weekday it is run, how often a week and its base.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one route and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The nested base goes through readParcelable with Base's
 * class loader.
 */
public class Route implements Parcelable {
    private int routeId;
    private String routeCode;
    private String routeName;
    private String dayName;
    private int frequency;
    private Base base;

    public Route() {
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public Base getBase() {
        return base;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them. Swapping two reads of the
     * same type, such as routeCode and routeName, would silently mix the values rather than fail.
     */
    protected Route(Parcel in) {
        routeId = in.readInt();
        routeCode = in.readString();
        routeName = in.readString();
        dayName = in.readString();
        frequency = in.readInt();
        base = in.readParcelable(Base.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(routeId);
        dest.writeString(routeCode);
        dest.writeString(routeName);
        dest.writeString(dayName);
        dest.writeInt(frequency);
        // Base is written as a nested Parcelable, so a null base is written as a null marker and
        // read back as null.
        dest.writeParcelable(base, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Route objects, and arrays of them,
     * from a parcel.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
