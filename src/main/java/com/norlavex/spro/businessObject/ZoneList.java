/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds Zone objects in insertion order; getZoneArray returns the held list itself, and
 * setZoneArray clears it and copies in the given elements.
 */
public class ZoneList {
    private ArrayList<Zone> zoneArray = new ArrayList<>();

    public ZoneList() {
    }

    public ArrayList<Zone> getZoneArray() {
        return zoneArray;
    }

    public void setZoneArray(ArrayList<Zone> zoneArray) {
        this.zoneArray.clear();
        this.zoneArray.addAll(zoneArray);
    }

    public void add(Zone item) {
        zoneArray.add(item);
    }

    public void clear() {
        zoneArray.clear();
    }
}
