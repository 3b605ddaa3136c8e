/*
 * One attendance day of an employee: when work started and ended, where and with which photo,
 * and why the day counts as leave, holiday or IOM.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * A mutable holder with a no-argument constructor and plain getters and setters. No setter
 * validates or converts its value.
 */
public class Attendance {
    /**
     * Compared for equality by AttendanceList.getFilteredAttendanceArray. Defaults to 0 until set.
     */
    private int roleId;
    private String name;
    private String userName;
    private Employee employee;
    private AttendanceType attendanceType;
    /**
     * date, dateTime, startTime and endTime are free strings; nothing here enforces a format or
     * checks that the end comes after the start.
     */
    private String date;
    private String dateTime;
    private String startTime;
    private String endTime;
    private String status;
    /**
     * processStatus and processStatusId are stored independently; setting one does not update the
     * other.
     */
    private String processStatus;
    private int processStatusId;
    /**
     * The leave, holiday and IOM reasons are separate fields. Nothing here stops more than one of
     * them being set for the same day.
     */
    private String leaveReason;
    private String holidayReason;
    private String iomReason;
    private String offDay;
    /**
     * rout_id and rout_name are set separately and are not checked against each other.
     */
    private String rout_id;
    private String rout_name;
    private String picture;
    private String attendanceImage;
    /**
     * Starts as an empty list rather than null, so callers can add images without setting it
     * first.
     */
    private ArrayList<String> attendanceImageArray = new ArrayList<>();
    /**
     * Null until set; the no-argument constructor leaves every object field null.
     */
    private SSLocation ssLocation;

    public Attendance() {
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public AttendanceType getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public int getProcessStatusId() {
        return processStatusId;
    }

    public void setProcessStatusId(int processStatusId) {
        this.processStatusId = processStatusId;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getHolidayReason() {
        return holidayReason;
    }

    public void setHolidayReason(String holidayReason) {
        this.holidayReason = holidayReason;
    }

    public String getIomReason() {
        return iomReason;
    }

    public void setIomReason(String iomReason) {
        this.iomReason = iomReason;
    }

    public String getOffDay() {
        return offDay;
    }

    public void setOffDay(String offDay) {
        this.offDay = offDay;
    }

    public String getRout_id() {
        return rout_id;
    }

    public void setRout_id(String rout_id) {
        this.rout_id = rout_id;
    }

    public String getRout_name() {
        return rout_name;
    }

    public void setRout_name(String rout_name) {
        this.rout_name = rout_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAttendanceImage() {
        return attendanceImage;
    }

    public void setAttendanceImage(String attendanceImage) {
        this.attendanceImage = attendanceImage;
    }

    /**
     * Returns the held list itself, so changes made through it change this attendance.
     */
    public ArrayList<String> getAttendanceImageArray() {
        return attendanceImageArray;
    }

    /**
     * Stores the given reference without copying, so later changes by the caller show through.
     * Passing null replaces the empty default with null.
     */
    public void setAttendanceImageArray(ArrayList<String> attendanceImageArray) {
        this.attendanceImageArray = attendanceImageArray;
    }

    public SSLocation getSsLocation() {
        return ssLocation;
    }

    public void setSsLocation(SSLocation ssLocation) {
        this.ssLocation = ssLocation;
    }

}
