/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps Region items in insertion order. The getter hands out the held list itself, so edits made
 * through it show here. setRegionArray empties that list and copies the given elements in, so the
 * argument list is not kept.
 */
public class RegionList {
    private ArrayList<Region> regionArray = new ArrayList<>();

    public RegionList() {
    }

    public ArrayList<Region> getRegionArray() {
        return regionArray;
    }

    public void setRegionArray(ArrayList<Region> regionArray) {
        this.regionArray.clear();
        this.regionArray.addAll(regionArray);
    }

    public void add(Region item) {
        regionArray.add(item);
    }

    public void clear() {
        regionArray.clear();
    }
}
