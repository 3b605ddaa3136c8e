/*
 * A cash source of a cash-flow account, with its balance.
 */
package com.norlavex.spro.businessObject;

/**
 * A mutable holder of one source; nothing here recomputes the balance from movements.
 */
public class CashFlowSource {
    private int accountId;
    private int cashSourceId;
    private String cashSourceName;
    /**
     * Defaults to 0.0 and changes only through setBalance.
     */
    private double balance;

    public CashFlowSource() {
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getCashSourceId() {
        return cashSourceId;
    }

    public void setCashSourceId(int cashSourceId) {
        this.cashSourceId = cashSourceId;
    }

    public String getCashSourceName() {
        return cashSourceName;
    }

    public void setCashSourceName(String cashSourceName) {
        this.cashSourceName = cashSourceName;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Overwrites the balance; it does not add to it.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

}
