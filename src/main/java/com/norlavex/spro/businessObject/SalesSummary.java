/*
 * One day of a sales representative's sales: memos, visits, value, lines per call and the
 * red, green and gold outlet counts with their colours.
 */
package com.norlavex.spro.businessObject;

/**
 * Plain holder for one day's figures, with a getter and setter per field and no logic of its own;
 * nothing here computes one field from another.
 */
public class SalesSummary {
    /**
     * The date is kept as text and never parsed here.
     */
    private String date;
    /**
     * The three memo counts are separate fields; nothing keeps memo_qty equal to the other two
     * added up.
     */
    private int memo_qty;
    private int sr_memo_qty;
    private int manager_memo_qty;
    /**
     * SalesSummaryList.orderNetAmount sums this field across the summaries it holds.
     */
    private double invoiceAmount;
    private String visit_out;
    /**
     * A double, unlike the int counts, so it can hold fractions.
     */
    private double lpc;
    private int red_qty;
    /**
     * Colours are stored as the strings given; no parsing or check happens here.
     */
    private String red_color;
    private int green_qty;
    private String green_color;
    private int gold_qty;
    private String gold_color;

    public SalesSummary() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMemo_qty() {
        return memo_qty;
    }

    public void setMemo_qty(int memo_qty) {
        this.memo_qty = memo_qty;
    }

    public int getSr_memo_qty() {
        return sr_memo_qty;
    }

    public void setSr_memo_qty(int sr_memo_qty) {
        this.sr_memo_qty = sr_memo_qty;
    }

    public int getManager_memo_qty() {
        return manager_memo_qty;
    }

    public void setManager_memo_qty(int manager_memo_qty) {
        this.manager_memo_qty = manager_memo_qty;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getVisit_out() {
        return visit_out;
    }

    public void setVisit_out(String visit_out) {
        this.visit_out = visit_out;
    }

    public int getRed_qty() {
        return red_qty;
    }

    public void setRed_qty(int red_qty) {
        this.red_qty = red_qty;
    }

    public String getRed_color() {
        return red_color;
    }

    public void setRed_color(String red_color) {
        this.red_color = red_color;
    }

    public int getGreen_qty() {
        return green_qty;
    }

    public void setGreen_qty(int green_qty) {
        this.green_qty = green_qty;
    }

    public String getGreen_color() {
        return green_color;
    }

    public void setGreen_color(String green_color) {
        this.green_color = green_color;
    }

    public int getGold_qty() {
        return gold_qty;
    }

    public void setGold_qty(int gold_qty) {
        this.gold_qty = gold_qty;
    }

    public String getGold_color() {
        return gold_color;
    }

    public void setGold_color(String gold_color) {
        this.gold_color = gold_color;
    }

    /**
     * The accessors keep the field's lowercase name directly after get and set.
     */
    public double getlpc() {
        return lpc;
    }

    public void setlpc(double lpc) {
        this.lpc = lpc;
    }
}
