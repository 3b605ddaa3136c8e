/*
 * An in-memory list of LeaveType objects in insertion order. setLeaveTypeArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;

public class LeaveTypeList {
    private ArrayList<LeaveType> leaveTypeArray = new ArrayList<>();

    public LeaveTypeList() {
    }

    public ArrayList<LeaveType> getLeaveTypeArray() {
        return leaveTypeArray;
    }

    public void setLeaveTypeArray(ArrayList<LeaveType> leaveTypeArray) {
        this.leaveTypeArray.clear();
        this.leaveTypeArray.addAll(leaveTypeArray);
    }

    public void add(LeaveType item) {
        leaveTypeArray.add(item);
    }

    public void clear() {
        leaveTypeArray.clear();
    }

    public void sortById() {
        Collections.sort(leaveTypeArray, (a, b) -> Integer.compare(a.getId(), b.getId()));
    }
}
