/*
 * A delivery challan of a sales representative for printing: its title, dates, totals and lines.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * A mutable holder of header fields plus the lines, which add appends to.
 */
public class Challan {
    private String title;
    private String srId;
    /**
     * Dates are free strings; nothing here checks that the delivery date follows the order date.
     */
    private String orderDate;
    private String deliveryDate;
    /**
     * Totals are strings and are not computed from the lines, so they change only through their
     * setters.
     */
    private String totalAmount;
    private String totalDisAmount;
    /**
     * Starts as an empty list, so add works without calling the setter first.
     */
    private ChallanLineList challanLineList = new ChallanLineList();

    public Challan() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalDisAmount() {
        return totalDisAmount;
    }

    public void setTotalDisAmount(String totalDisAmount) {
        this.totalDisAmount = totalDisAmount;
    }

    /**
     * Returns the held list object itself, so changes made through it change this challan.
     */
    public ChallanLineList getChallanLineList() {
        return challanLineList;
    }

    /**
     * Replaces the held list object with the given one; later add calls go to that object, and
     * passing null makes add throw a NullPointerException.
     */
    public void setChallanLineList(ChallanLineList challanLineList) {
        this.challanLineList = challanLineList;
    }

    /**
     * Delegates to whichever list is currently held.
     */
    public void add(ChallanLine line) {
        challanLineList.add(line);
    }
}
