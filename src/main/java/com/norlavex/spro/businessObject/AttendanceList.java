/*
 * An in-memory list of Attendance objects in insertion order. setAttendanceArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class AttendanceList {
    private ArrayList<Attendance> attendanceArray = new ArrayList<>();

    public AttendanceList() {
    }

    public ArrayList<Attendance> getAttendanceArray() {
        return attendanceArray;
    }

    public void setAttendanceArray(ArrayList<Attendance> attendanceArray) {
        if (attendanceArray == this.attendanceArray) return;
        this.attendanceArray.clear();
        this.attendanceArray.addAll(attendanceArray);
    }

    public void add(Attendance item) {
        attendanceArray.add(item);
    }

    public void clear() {
        attendanceArray.clear();
    }

    /** True while no attendance has been given yet. */
    public boolean isFirstAtt() {
        return attendanceArray.isEmpty();
    }

    /** The attendances of people with the given role. */
    public ArrayList<Attendance> getFilteredAttendanceArray(int roleId) {
        ArrayList<Attendance> result = new ArrayList<>();
        for (Attendance attendance : attendanceArray) {
            if (attendance.getRoleId() == roleId) result.add(attendance);
        }
        return result;
    }
}
