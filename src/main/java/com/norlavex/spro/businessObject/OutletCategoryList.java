/*
 * An in-memory list of OutletCategory objects in insertion order. setOutletCategoryArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;

public class OutletCategoryList {
    private ArrayList<OutletCategory> outletCategoryArray = new ArrayList<>();

    public OutletCategoryList() {
    }

    public ArrayList<OutletCategory> getOutletCategoryArray() {
        return outletCategoryArray;
    }

    public void setOutletCategoryArray(ArrayList<OutletCategory> outletCategoryArray) {
        this.outletCategoryArray.clear();
        this.outletCategoryArray.addAll(outletCategoryArray);
    }

    public void add(OutletCategory item) {
        outletCategoryArray.add(item);
    }

    public void clear() {
        outletCategoryArray.clear();
    }

    public void sortById() {
        Collections.sort(outletCategoryArray, (a, b) -> Integer.compare(a.getId(), b.getId()));
    }
}
