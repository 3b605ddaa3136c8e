/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps elements in insertion order and never sorts them by serial. setOutletListArray clears the
 * held list and then copies in the argument's elements, and the getter returns that list itself.
 */
public class OutletSerialList {
    private ArrayList<OutletSerialPojo> outletListArray = new ArrayList<>();

    public OutletSerialList() {
    }

    public ArrayList<OutletSerialPojo> getOutletListArray() {
        return outletListArray;
    }

    public void setOutletListArray(ArrayList<OutletSerialPojo> outletListArray) {
        this.outletListArray.clear();
        this.outletListArray.addAll(outletListArray);
    }

    public void add(OutletSerialPojo item) {
        outletListArray.add(item);
    }

    public void clear() {
        outletListArray.clear();
    }
}
