/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Owns one ArrayList. add appends without checking for an equal Price, and setPriceArray clears
 * and then copies, so the getter returns the same list object on every call.
 */
public class PriceList {
    private ArrayList<Price> priceArray = new ArrayList<>();

    public PriceList() {
    }

    public ArrayList<Price> getPriceArray() {
        return priceArray;
    }

    public void setPriceArray(ArrayList<Price> priceArray) {
        this.priceArray.clear();
        this.priceArray.addAll(priceArray);
    }

    public void add(Price item) {
        priceArray.add(item);
    }

    public void clear() {
        priceArray.clear();
    }
}
