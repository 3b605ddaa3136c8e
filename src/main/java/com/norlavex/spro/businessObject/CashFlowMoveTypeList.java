/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds movement types in insertion order; duplicates are kept.
 */
public class CashFlowMoveTypeList {
    private ArrayList<CashFlowMoveType> cashFlowMoveTypeArray = new ArrayList<>();

    public CashFlowMoveTypeList() {
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public ArrayList<CashFlowMoveType> getCashFlowMoveTypeArray() {
        return cashFlowMoveTypeArray;
    }

    /**
     * Replaces the contents with a copy of the given elements in the same order.
     */
    public void setCashFlowMoveTypeArray(ArrayList<CashFlowMoveType> cashFlowMoveTypeArray) {
        this.cashFlowMoveTypeArray.clear();
        this.cashFlowMoveTypeArray.addAll(cashFlowMoveTypeArray);
    }

    public void add(CashFlowMoveType item) {
        cashFlowMoveTypeArray.add(item);
    }

    public void clear() {
        cashFlowMoveTypeArray.clear();
    }
}
