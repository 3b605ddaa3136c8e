/*
 * A cash-flow account with the movement types and cash sources that belong to it.
 */
package com.norlavex.spro.businessObject;

/**
 * Groups an account's movement types and sources. Nothing here checks that their accountId matches
 * this account's.
 */
public class CashFlowAccount {
    private int accountId;
    private String accountName;
    /**
     * Both lists have no initializer, so they are null until set, and callers must check before
     * reading them.
     */
    private CashFlowMoveTypeList cashFlowMoveTypeList;
    private CashFlowSourceList cashFlowSourceList;

    /**
     * Leaves accountId 0 and every other field null.
     */
    public CashFlowAccount() {
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public CashFlowMoveTypeList getCashFlowMoveTypeList() {
        return cashFlowMoveTypeList;
    }

    public void setCashFlowMoveTypeList(CashFlowMoveTypeList cashFlowMoveTypeList) {
        this.cashFlowMoveTypeList = cashFlowMoveTypeList;
    }

    public CashFlowSourceList getCashFlowSourceList() {
        return cashFlowSourceList;
    }

    public void setCashFlowSourceList(CashFlowSourceList cashFlowSourceList) {
        this.cashFlowSourceList = cashFlowSourceList;
    }

}
