/*
 * An in-memory list of SalesSummary objects in insertion order. setOrderArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class SalesSummaryList {
    private ArrayList<SalesSummary> orderArray = new ArrayList<>();

    public SalesSummaryList() {
    }

    public ArrayList<SalesSummary> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(ArrayList<SalesSummary> orderArray) {
        this.orderArray.clear();
        this.orderArray.addAll(orderArray);
    }

    public void add(SalesSummary item) {
        orderArray.add(item);
    }

    public void clear() {
        orderArray.clear();
    }

    public double orderNetAmount() {
        double total = 0;
        for (SalesSummary summary : orderArray) total += summary.getInvoiceAmount();
        return total;
    }
}
