/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds banks in insertion order; duplicates are kept.
 */
public class BankList {
    private ArrayList<Bank> bankArray = new ArrayList<>();

    public BankList() {
    }

    public ArrayList<Bank> getBankArray() {
        return bankArray;
    }

    /**
     * Replaces the contents with a copy of the given elements in the same order.
     */
    public void setBankArray(ArrayList<Bank> bankArray) {
        this.bankArray.clear();
        this.bankArray.addAll(bankArray);
    }

    public void add(Bank item) {
        bankArray.add(item);
    }

    public void clear() {
        bankArray.clear();
    }
}
