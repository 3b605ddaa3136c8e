/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds sources in insertion order; duplicates are kept.
 */
public class CashFlowSourceList {
    private ArrayList<CashFlowSource> cashFlowSourceArray = new ArrayList<>();

    public CashFlowSourceList() {
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public ArrayList<CashFlowSource> getCashFlowSourceArray() {
        return cashFlowSourceArray;
    }

    /**
     * Replaces the contents with a copy of the given elements in the same order.
     */
    public void setCashFlowSourceArray(ArrayList<CashFlowSource> cashFlowSourceArray) {
        this.cashFlowSourceArray.clear();
        this.cashFlowSourceArray.addAll(cashFlowSourceArray);
    }

    public void add(CashFlowSource item) {
        cashFlowSourceArray.add(item);
    }

    public void clear() {
        cashFlowSourceArray.clear();
    }
}
