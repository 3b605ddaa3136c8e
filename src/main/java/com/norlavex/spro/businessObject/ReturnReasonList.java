/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps ReturnReason items in insertion order. The getter returns the held list itself, so edits
 * through it show here. setReturnReasonArray instead empties that list and copies in the given
 * elements, so the argument list is not shared.
 */
public class ReturnReasonList {
    private ArrayList<ReturnReason> returnReasonArray = new ArrayList<>();

    public ReturnReasonList() {
    }

    public ArrayList<ReturnReason> getReturnReasonArray() {
        return returnReasonArray;
    }

    public void setReturnReasonArray(ArrayList<ReturnReason> returnReasonArray) {
        this.returnReasonArray.clear();
        this.returnReasonArray.addAll(returnReasonArray);
    }

    public void add(ReturnReason item) {
        returnReasonArray.add(item);
    }

    public void clear() {
        returnReasonArray.clear();
    }
}
