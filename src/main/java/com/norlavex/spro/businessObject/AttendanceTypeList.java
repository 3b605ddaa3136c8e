/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Wraps one list that is never replaced; both setter and clear change its contents in place.
 */
public class AttendanceTypeList {
    private ArrayList<AttendanceType> attendanceTypeArray = new ArrayList<>();

    public AttendanceTypeList() {
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public ArrayList<AttendanceType> getAttendanceTypeArray() {
        return attendanceTypeArray;
    }

    /**
     * Copies the elements in order, so later changes to the caller's list do not affect this one.
     */
    public void setAttendanceTypeArray(ArrayList<AttendanceType> attendanceTypeArray) {
        this.attendanceTypeArray.clear();
        this.attendanceTypeArray.addAll(attendanceTypeArray);
    }

    public void add(AttendanceType item) {
        attendanceTypeArray.add(item);
    }

    public void clear() {
        attendanceTypeArray.clear();
    }
}
