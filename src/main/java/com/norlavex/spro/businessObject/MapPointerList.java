/*
 * An in-memory list of MapPointer objects in insertion order. setMapPointerArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class MapPointerList {
    private ArrayList<MapPointer> mapPointerArray = new ArrayList<>();

    public MapPointerList() {
    }

    public ArrayList<MapPointer> getMapPointerArray() {
        return mapPointerArray;
    }

    public void setMapPointerArray(ArrayList<MapPointer> mapPointerArray) {
        if (this.mapPointerArray == mapPointerArray) return;
        this.mapPointerArray.clear();
        this.mapPointerArray.addAll(mapPointerArray);
    }

    public void add(MapPointer item) {
        mapPointerArray.add(item);
    }

    public void clear() {
        mapPointerArray.clear();
    }

    public int countByType(int type) {
        int count = 0;
        for (MapPointer pointer : mapPointerArray) {
            if (pointer.getType() == type) count++;
        }
        return count;
    }

    public int countByTypeName(String typeName) {
        int count = 0;
        for (MapPointer pointer : mapPointerArray) {
            if (typeName != null && typeName.equalsIgnoreCase(pointer.getTypeName())) count++;
        }
        return count;
    }

    /** The pointers whose name, user name or mobile contains the text, ignoring case. */
    public ArrayList<MapPointer> filterMapPointerByText(String text) {
        ArrayList<MapPointer> result = new ArrayList<>();
        String key = text == null ? "" : text.toLowerCase();
        for (MapPointer pointer : mapPointerArray) {
            if ((pointer.getSiteName() != null && pointer.getSiteName().toLowerCase().contains(key))
                    || (pointer.getUserName() != null && pointer.getUserName().toLowerCase().contains(key))
                    || (pointer.getMobile() != null && pointer.getMobile().contains(key))) {
                result.add(pointer);
            }
        }
        return result;
    }
}
