/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps memo lines in insertion order, and the getter hands out the held list itself.
 */
public class MemoLineList {
    private ArrayList<MemoLine> memoLineArray = new ArrayList<>();

    public MemoLineList() {
    }

    public ArrayList<MemoLine> getMemoLineArray() {
        return memoLineArray;
    }

    /**
     * Replaces the contents by copying in the given elements, keeping the same held list object.
     */
    public void setMemoLineArray(ArrayList<MemoLine> memoLineArray) {
        this.memoLineArray.clear();
        this.memoLineArray.addAll(memoLineArray);
    }

    public void add(MemoLine item) {
        memoLineArray.add(item);
    }

    public void clear() {
        memoLineArray.clear();
    }
}
