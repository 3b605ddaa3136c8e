/*
 * An IOM (or FL) request: the dates and hours it covers and why.
 */
package com.norlavex.spro.businessObject;

/**
 * Plain holder filled by setters; it keeps two identifiers, the int id and the String iomId, and
 * nothing here links them.
 */
public class IOMData {
    private int id;
    private String iomId;
    private int empId;
    /**
     * Dates and times are held as text in whatever format they were set; nothing here parses them
     * or checks that fromDate comes before toDate.
     */
    private String fromDate;
    private String toDate;
    /**
     * A double, so it can hold a part day such as 0.5; it is stored as set and never computed from
     * fromDate and toDate here.
     */
    private double dayCount;
    private String startTime;
    private String endTime;
    private String reason;
    /**
     * statusId is a bare int whose values are not defined in this class; it starts at 0.
     */
    private int statusId;

    public IOMData() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIomId() {
        return iomId;
    }

    public void setIomId(String iomId) {
        this.iomId = iomId;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public double getDayCount() {
        return dayCount;
    }

    public void setDayCount(double dayCount) {
        this.dayCount = dayCount;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

}
