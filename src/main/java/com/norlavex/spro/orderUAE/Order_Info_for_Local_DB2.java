/*
 * A row of the old UAE promotion tables: a buy item and its free item with their quantities and
 * unit factors, or a buy item with its category, name, factor and price.
 */
package com.norlavex.spro.orderUAE;

/**
 * Two constructors fill different fields; both set buy_Item_Code and buy_Unit_Factor, and every
 * field the chosen constructor leaves out stays null until a setter fills it.
 */
public class Order_Info_for_Local_DB2 {
    /**
     * Every value is held as a String, quantities, factors and price included, so callers parse
     * them before any arithmetic.
     */
    private String buy_Item_Code;
    private String buy_P_Qty;
    private String free_P_ID;
    private String free_P_Qty;
    private String buy_Unit_Factor;
    private String free_Unit_Factor;
    private String buy_Item_Category;
    private String buy_Item_Name;
    private String buy_Item_Price;

    /**
     * The six-argument form for a buy item and its free item; category, name and price stay null.
     */
    public Order_Info_for_Local_DB2(String buy_Item_Code, String buy_P_Qty, String free_P_ID, String free_P_Qty, String buy_Unit_Factor, String free_Unit_Factor) {
        this.buy_Item_Code = buy_Item_Code;
        this.buy_P_Qty = buy_P_Qty;
        this.free_P_ID = free_P_ID;
        this.free_P_Qty = free_P_Qty;
        this.buy_Unit_Factor = buy_Unit_Factor;
        this.free_Unit_Factor = free_Unit_Factor;
    }

    /**
     * The five-argument form for a buy item with its details; quantities, free item id and free
     * unit factor stay null. All its parameters are Strings, so passing factor and price in the
     * wrong order still compiles.
     */
    public Order_Info_for_Local_DB2(String buy_Item_Code, String buy_Item_Category, String buy_Item_Name, String buy_Unit_Factor, String buy_Item_Price) {
        this.buy_Item_Code = buy_Item_Code;
        this.buy_Item_Category = buy_Item_Category;
        this.buy_Item_Name = buy_Item_Name;
        this.buy_Unit_Factor = buy_Unit_Factor;
        this.buy_Item_Price = buy_Item_Price;
    }

    public String getBuy_Item_Code() {
        return buy_Item_Code;
    }

    public void setBuy_Item_Code(String buy_Item_Code) {
        this.buy_Item_Code = buy_Item_Code;
    }

    public String getBuy_P_Qty() {
        return buy_P_Qty;
    }

    public void setBuy_P_Qty(String buy_P_Qty) {
        this.buy_P_Qty = buy_P_Qty;
    }

    public String getFree_P_ID() {
        return free_P_ID;
    }

    public void setFree_P_ID(String free_P_ID) {
        this.free_P_ID = free_P_ID;
    }

    public String getFree_P_Qty() {
        return free_P_Qty;
    }

    public void setFree_P_Qty(String free_P_Qty) {
        this.free_P_Qty = free_P_Qty;
    }

    public String getBuy_Unit_Factor() {
        return buy_Unit_Factor;
    }

    public void setBuy_Unit_Factor(String buy_Unit_Factor) {
        this.buy_Unit_Factor = buy_Unit_Factor;
    }

    /**
     * The value set here is read back only through getFree_Unit_Facto.
     */
    public void setFree_Unit_Factor(String free_Unit_Factor) {
        this.free_Unit_Factor = free_Unit_Factor;
    }

    public String getBuy_Item_Category() {
        return buy_Item_Category;
    }

    public void setBuy_Item_Category(String buy_Item_Category) {
        this.buy_Item_Category = buy_Item_Category;
    }

    public String getBuy_Item_Name() {
        return buy_Item_Name;
    }

    public void setBuy_Item_Name(String buy_Item_Name) {
        this.buy_Item_Name = buy_Item_Name;
    }

    public String getBuy_Item_Price() {
        return buy_Item_Price;
    }

    public void setBuy_Item_Price(String buy_Item_Price) {
        this.buy_Item_Price = buy_Item_Price;
    }

    /**
     * The getter for free_Unit_Factor is named getFree_Unit_Facto; callers must use that name.
     */
    public String getFree_Unit_Facto() {
        return free_Unit_Factor;
    }
}
