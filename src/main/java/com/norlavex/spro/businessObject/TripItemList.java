/*
 * An in-memory list of TripItem objects in insertion order. setTripItemArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class TripItemList {
    private ArrayList<TripItem> tripItemArray = new ArrayList<>();

    public TripItemList() {
    }

    public ArrayList<TripItem> getTripItemArray() {
        return tripItemArray;
    }

    public void setTripItemArray(ArrayList<TripItem> tripItemArray) {
        this.tripItemArray.clear();
        this.tripItemArray.addAll(tripItemArray);
    }

    public void add(TripItem item) {
        tripItemArray.add(item);
    }

    public void clear() {
        tripItemArray.clear();
    }

    public void itemSelected(TripItem tripItem, Boolean checked) {
        for (TripItem item : tripItemArray) {
            if (item.getProductId() == tripItem.getProductId()) item.setChecked(checked);
        }
    }

    public boolean isAllSelected() {
        for (TripItem item : tripItemArray) {
            if (!item.isChecked()) return false;
        }
        return true;
    }
}
