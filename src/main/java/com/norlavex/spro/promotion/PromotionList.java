/*
 * An in-memory list of Promotion objects in the order they were added.
 */
package com.norlavex.spro.promotion;

import java.util.ArrayList;

public class PromotionList {
    private ArrayList<Promotion> promotionArray = new ArrayList<>();

    public ArrayList<Promotion> getPromotionArray() {
        return promotionArray;
    }

    public void add(Promotion item) {
        promotionArray.add(item);
    }
}
