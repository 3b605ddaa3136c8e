/*
 * An in-memory list of MarketReturn objects in insertion order. setMarketReturnArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Holds market returns in insertion order and can be passed between Android components as a
 * Parcelable typed list. The setter copies elements into the held list. The getter hands out that
 * list itself, so edits made through it change this object.
 */
public class MarketReturnList implements Parcelable {
    private ArrayList<MarketReturn> marketReturnArray = new ArrayList<>();

    public MarketReturnList() {
    }

    public ArrayList<MarketReturn> getMarketReturnArray() {
        return marketReturnArray;
    }

    public void setMarketReturnArray(ArrayList<MarketReturn> marketReturnArray) {
        // Returns early when given its own list, since clearing first would leave nothing to copy.
        if (marketReturnArray == this.marketReturnArray) return;
        this.marketReturnArray.clear();
        this.marketReturnArray.addAll(marketReturnArray);
    }

    public void add(MarketReturn item) {
        marketReturnArray.add(item);
    }

    public void clear() {
        marketReturnArray.clear();
    }

    /**
     * Counts the returns whose statusId equals the argument. The list is left unchanged, and an
     * empty list gives 0.
     */
    public int filterReturnOrderCountByStatusId(int statusId) {
        int count = 0;
        for (MarketReturn marketReturn : marketReturnArray) {
            if (marketReturn.getStatusId() == statusId) count++;
        }
        return count;
    }

    /**
     * The list read from the Parcel replaces the default empty one.
     */
    protected MarketReturnList(Parcel in) {
        marketReturnArray = in.createTypedArrayList(MarketReturn.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(marketReturnArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MarketReturnList> CREATOR = new Creator<MarketReturnList>() {
        @Override
        public MarketReturnList createFromParcel(Parcel in) {
            return new MarketReturnList(in);
        }

        @Override
        public MarketReturnList[] newArray(int size) {
            return new MarketReturnList[size];
        }
    };
}
