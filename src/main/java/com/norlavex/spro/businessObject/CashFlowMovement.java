/*
 * One cash movement entered by the user.
 */
package com.norlavex.spro.businessObject;

/**
 * A mutable record of one movement; no setter validates its input.
 */
public class CashFlowMovement {
    /**
     * The four ids default to 0 until set; nothing here checks that they refer to existing
     * accounts, move types, sources or cash types.
     */
    private int accountId;
    private int cashMoveId;
    private int cashSourceId;
    private int cashTypeId;
    /**
     * date is a free string with no enforced format; date and note are null until set.
     */
    private String date;
    private String note;
    /**
     * Stored as a double, so decimal amounts can be inexact in binary; for example, 0.1 + 0.2 is
     * not exactly 0.3.
     */
    private double amount;

    public CashFlowMovement() {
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

    public int getCashSourceId() {
        return cashSourceId;
    }

    public void setCashSourceId(int cashSourceId) {
        this.cashSourceId = cashSourceId;
    }

    public int getCashTypeId() {
        return cashTypeId;
    }

    public void setCashTypeId(int cashTypeId) {
        this.cashTypeId = cashTypeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Accepts any double, including negative and zero; the sign is not interpreted here.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

}
