/*
 * A kind of cash movement of a cash-flow account.
 */
package com.norlavex.spro.businessObject;

/**
 * A mutable holder of four plain values, all 0 or null until set.
 */
public class CashFlowMoveType {
    /**
     * accountId is a plain int; nothing here checks it against any account.
     */
    private int accountId;
    private int cashMoveId;
    private String cashMoveName;
    /**
     * Stored independently of cashMoveId; the pair is not validated.
     */
    private int cashTypeId;

    public CashFlowMoveType() {
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getCashMoveId() {
        return cashMoveId;
    }

    public void setCashMoveId(int cashMoveId) {
        this.cashMoveId = cashMoveId;
    }

    public String getCashMoveName() {
        return cashMoveName;
    }

    public void setCashMoveName(String cashMoveName) {
        this.cashMoveName = cashMoveName;
    }

    public int getCashTypeId() {
        return cashTypeId;
    }

    public void setCashTypeId(int cashTypeId) {
        this.cashTypeId = cashTypeId;
    }

}
