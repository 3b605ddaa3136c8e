/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds bases in insertion order; duplicates are kept.
 */
public class BaseList {
    private ArrayList<Base> baseArray = new ArrayList<>();

    public BaseList() {
    }

    public ArrayList<Base> getBaseArray() {
        return baseArray;
    }

    /**
     * Replaces the contents with a copy of the given elements in the same order.
     */
    public void setBaseArray(ArrayList<Base> baseArray) {
        this.baseArray.clear();
        this.baseArray.addAll(baseArray);
    }

    public void add(Base item) {
        baseArray.add(item);
    }

    public void clear() {
        baseArray.clear();
    }
}
