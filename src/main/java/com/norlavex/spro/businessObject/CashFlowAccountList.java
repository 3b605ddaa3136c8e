/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds accounts in insertion order; duplicates are kept and nothing is keyed by accountId.
 */
public class CashFlowAccountList {
    private ArrayList<CashFlowAccount> cashFlowAccountArray = new ArrayList<>();

    public CashFlowAccountList() {
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public ArrayList<CashFlowAccount> getCashFlowAccountArray() {
        return cashFlowAccountArray;
    }

    /**
     * Replaces the contents with a copy of the given elements in the same order.
     */
    public void setCashFlowAccountArray(ArrayList<CashFlowAccount> cashFlowAccountArray) {
        this.cashFlowAccountArray.clear();
        this.cashFlowAccountArray.addAll(cashFlowAccountArray);
    }

    public void add(CashFlowAccount item) {
        cashFlowAccountArray.add(item);
    }

    public void clear() {
        cashFlowAccountArray.clear();
    }
}
