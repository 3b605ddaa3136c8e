/*
 * Holds one item's details as strings, all set through the constructor, plus a selected flag that
 * only its setter changes. Each field has a getter and a setter, and toString prints every field.
 */
package com.norlavex.spro.orderUAE;

public class SpecialLevelClass {
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String Item_Name;
    String Item_Code;
String Unit;
String Unit_1;
String Dp_Price;
String cartoon;
String rate;
/**
 * This flag is not set in the constructor, so every new instance starts as false until setSelected
 * is called.
 */
private boolean selected;

    public SpecialLevelClass(String item_name, String item_code, String unit, String unit_1, String dp_Price, String cartoon, String rate) {
        Item_Name = item_name;
        Item_Code = item_code;
        Unit = unit;
        Unit_1 = unit_1;
        Dp_Price = dp_Price;
        this.cartoon = cartoon;
        this.rate=rate;
    }

    public String getUnit_1() {
        return Unit_1;
    }

    public void setUnit_1(String unit_1) {
        Unit_1 = unit_1;
    }


    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getItem_Name() {
        return Item_Name;
    }

    public void setItem_Name(String item_Name) {
        Item_Name = item_Name;
    }

    public String getItem_Code() {
        return Item_Code;
    }

    public void setItem_Code(String item_Code) {
        Item_Code = item_Code;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getDp_Price() {
        return Dp_Price;
    }

    public void setDp_Price(String dp_Price) {
        Dp_Price = dp_Price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCartoon() {
        return cartoon;
    }

    public void setCartoon(String cartoon) {
        this.cartoon = cartoon;
    }

    /**
     * Prints every field, including selected, with string values in single quotes; a null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "SpecialLevelClass{" +
                "Item_Name='" + Item_Name + '\'' +
                ", Item_Code='" + Item_Code + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Unit_1='" + Unit_1 + '\'' +
                ", Dp_Price='" + Dp_Price + '\'' +
                ", selected=" + selected +
                ", cartoon='" + cartoon + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}
