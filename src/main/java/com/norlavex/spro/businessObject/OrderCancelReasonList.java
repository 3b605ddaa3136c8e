/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * The list is created once and never reassigned. The getter returns it directly, and the setter
 * clears it before copying, so passing the getter's own result leaves it empty.
 */
public class OrderCancelReasonList {
    private ArrayList<OrderCancelReason> orderCancelReasonArray = new ArrayList<>();

    public OrderCancelReasonList() {
    }

    public ArrayList<OrderCancelReason> getOrderCancelReasonArray() {
        return orderCancelReasonArray;
    }

    public void setOrderCancelReasonArray(ArrayList<OrderCancelReason> orderCancelReasonArray) {
        this.orderCancelReasonArray.clear();
        this.orderCancelReasonArray.addAll(orderCancelReasonArray);
    }

    /**
     * Appends without checking for duplicates or null.
     */
    public void add(OrderCancelReason item) {
        orderCancelReasonArray.add(item);
    }

    public void clear() {
        orderCancelReasonArray.clear();
    }
}
