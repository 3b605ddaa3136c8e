/*
 * Holds one row of the tbl_info table as plain strings: position, item name and code, unit, price,
 * carton and piece quantities, and rate. DataHelper builds these objects from cursor rows and
 * reads them back through the getters when it inserts.
 */
package com.norlavex.spro.orderUAE;

public class BuildingInfo {

    /**
     * Every field is a package-private string, including numeric-looking ones such as position and
     * price, so any parsing is left to callers.
     */
    String position, Item_Name, Item_Code, Unit, Dp_Price, cartoon, rate,  pics;

    /**
     * Leaves every field null until the setters are called.
     */
    public BuildingInfo() {
    }

    /**
     * Argument order must match the order in which DataHelper.getData passes column values:
     * position, name, code, unit, price, carton, rate, pics.
     */
    public BuildingInfo(String position, String item_Name, String item_Code, String unit,
                        String dp_Price, String cartoon, String rate, String pics) {
        this.position = position;
        Item_Name = item_Name;
        Item_Code = item_Code;
        Unit = unit;
        Dp_Price = dp_Price;
        this.cartoon = cartoon;
        this.rate = rate;
        this.pics = pics;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getCartoon() {
        return cartoon;
    }

    public void setCartoon(String cartoon) {
        this.cartoon = cartoon;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * The output leaves out rate and pics, so two objects that differ only in those fields print
     * the same.
     */
    @Override
    public String toString() {
        return "BuildingInfo{" +
                "position='" + position + '\'' +
                ", Item_Name='" + Item_Name + '\'' +
                ", Item_Code='" + Item_Code + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Dp_Price='" + Dp_Price + '\'' +
                ", cartoon='" + cartoon + '\'' +
                '}';
    }
}
