/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds StatusChangeReason objects in insertion order; the list exists from construction, so the
 * getter never returns null, and it returns that same list, so edits through it change this
 * object.
 */
public class StatusChangeReasonList {
    private ArrayList<StatusChangeReason> statusChangeReasonArray = new ArrayList<>();

    public StatusChangeReasonList() {
    }

    public ArrayList<StatusChangeReason> getStatusChangeReasonArray() {
        return statusChangeReasonArray;
    }

    /**
     * Clears the held list and then copies in the given elements, so later changes to the argument
     * list do not reach this object.
     */
    public void setStatusChangeReasonArray(ArrayList<StatusChangeReason> statusChangeReasonArray) {
        this.statusChangeReasonArray.clear();
        this.statusChangeReasonArray.addAll(statusChangeReasonArray);
    }

    public void add(StatusChangeReason item) {
        statusChangeReasonArray.add(item);
    }

    public void clear() {
        statusChangeReasonArray.clear();
    }
}
