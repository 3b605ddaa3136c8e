/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds one ArrayList for its lifetime. setObjectArray clears it and then copies in the argument's
 * elements in order, and getObjectArray returns the held list, not a copy.
 */
public class ObjList {
    private ArrayList<Obj> objectArray = new ArrayList<>();

    public ObjList() {
    }

    public ArrayList<Obj> getObjectArray() {
        return objectArray;
    }

    public void setObjectArray(ArrayList<Obj> objectArray) {
        this.objectArray.clear();
        this.objectArray.addAll(objectArray);
    }

    public void add(Obj item) {
        objectArray.add(item);
    }

    public void clear() {
        objectArray.clear();
    }
}
