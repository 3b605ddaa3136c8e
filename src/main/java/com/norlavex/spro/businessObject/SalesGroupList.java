/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps SalesGroup items in the order they were added. getSalesGroupArray returns the held list
 * itself, so changes made through it show here. setSalesGroupArray empties that list and copies
 * the given elements in, instead of keeping the argument.
 */
public class SalesGroupList {
    private ArrayList<SalesGroup> salesGroupArray = new ArrayList<>();

    public SalesGroupList() {
    }

    public ArrayList<SalesGroup> getSalesGroupArray() {
        return salesGroupArray;
    }

    public void setSalesGroupArray(ArrayList<SalesGroup> salesGroupArray) {
        this.salesGroupArray.clear();
        this.salesGroupArray.addAll(salesGroupArray);
    }

    public void add(SalesGroup item) {
        salesGroupArray.add(item);
    }

    public void clear() {
        salesGroupArray.clear();
    }
}
