/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class IOMDataList {
    private ArrayList<IOMData> iomDataArray = new ArrayList<>();

    public IOMDataList() {
    }

    /**
     * Returns the held list, not a copy.
     */
    public ArrayList<IOMData> getIomDataArray() {
        return iomDataArray;
    }

    /**
     * Clears before copying, so the argument's elements replace the old ones and later changes to
     * the argument are not seen; null throws NullPointerException after the clear.
     */
    public void setIomDataArray(ArrayList<IOMData> iomDataArray) {
        this.iomDataArray.clear();
        this.iomDataArray.addAll(iomDataArray);
    }

    public void add(IOMData item) {
        iomDataArray.add(item);
    }

    public void clear() {
        iomDataArray.clear();
    }
}
