/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Owns one ArrayList for its whole life, so anyone holding the getter's result sees every later
 * add, clear or set.
 */
public class MerchandiseWorkTypeList {
    private ArrayList<MerchandiseWorkType> merchandiseWorkTypeArray = new ArrayList<>();

    public MerchandiseWorkTypeList() {
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<MerchandiseWorkType> getMerchandiseWorkTypeArray() {
        return merchandiseWorkTypeArray;
    }

    /**
     * Clears first and then copies, so passing the getter's own list leaves this list empty.
     */
    public void setMerchandiseWorkTypeArray(ArrayList<MerchandiseWorkType> merchandiseWorkTypeArray) {
        this.merchandiseWorkTypeArray.clear();
        this.merchandiseWorkTypeArray.addAll(merchandiseWorkTypeArray);
    }

    public void add(MerchandiseWorkType item) {
        merchandiseWorkTypeArray.add(item);
    }

    public void clear() {
        merchandiseWorkTypeArray.clear();
    }
}
