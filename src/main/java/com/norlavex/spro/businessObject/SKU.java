/*
 * A product (stock keeping unit) with its carton size, prices, taxes and stock.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one product's identity, carton size, prices, tax percentages, stock counts and discount,
 * and can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must list the same fields in the same order.
 * SalesOrderLine uses the carton size to split piece counts into cartons, and uses the gst and vat
 * percentages to charge excise and VAT on a line's discounted amount.
 */
public class SKU implements Parcelable {
    private int skuId;
    private String skuCode;
    private String skuName;
    private String skuBarCode;
    private String skuImage;
    private String skuIcon;
    /**
     * Pieces per carton. SalesOrderLine divides piece quantities by it and treats a value of zero
     * or below as no carton size, counting everything as loose pieces.
     */
    private int ctnSize;
    private double ctnPrice;
    private double grvPrice;
    private double netAmount;
    /**
     * Percentage that SalesOrderLine.exciseDuty applies to a line's discounted amount, so 10 means
     * 10 percent.
     */
    private double gst;
    /**
     * Percentage that SalesOrderLine.vatAmount applies to the discounted amount plus excise.
     */
    private double vat;
    private int companyId;
    private int subCategoryId;
    private String subCategoryName;
    private String priceName;
    /**
     * Compared with a line's ordered pieces in SalesOrderLine.isStockAvailable; an order equal to
     * the stock still counts as available.
     */
    private int stockQty;
    private int badQty;
    private String discountId;
    private double discountParentage;
    /**
     * SalesOrderLine.targetCtn and targetPcs split its target quantity into cartons and pieces; a
     * null target counts as zero there.
     */
    private TargetValue targetValue;

    public SKU() {
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuIcon() {
        return skuIcon;
    }

    public void setSkuIcon(String skuIcon) {
        this.skuIcon = skuIcon;
    }

    public int getCtnSize() {
        return ctnSize;
    }

    public void setCtnSize(int ctnSize) {
        this.ctnSize = ctnSize;
    }

    public double getCtnPrice() {
        return ctnPrice;
    }

    public void setCtnPrice(double ctnPrice) {
        this.ctnPrice = ctnPrice;
    }

    public double getGrvPrice() {
        return grvPrice;
    }

    public void setGrvPrice(double grvPrice) {
        this.grvPrice = grvPrice;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public double getGst() {
        return gst;
    }

    public void setGst(double gst) {
        this.gst = gst;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    public int getBadQty() {
        return badQty;
    }

    public void setBadQty(int badQty) {
        this.badQty = badQty;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    /**
     * Stored as given; no code here checks its range or applies it to a price.
     */
    public double getDiscountParentage() {
        return discountParentage;
    }

    public void setDiscountParentage(double discountParentage) {
        this.discountParentage = discountParentage;
    }

    public TargetValue getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(TargetValue targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Reads the twenty values in exactly the order writeToParcel writes them. Ints, doubles and
     * strings carry no type marks in the parcel, so a read that falls out of step takes the wrong
     * bytes instead of failing.
     */
    protected SKU(Parcel in) {
        skuId = in.readInt();
        skuCode = in.readString();
        skuName = in.readString();
        skuBarCode = in.readString();
        skuImage = in.readString();
        skuIcon = in.readString();
        ctnSize = in.readInt();
        ctnPrice = in.readDouble();
        grvPrice = in.readDouble();
        netAmount = in.readDouble();
        gst = in.readDouble();
        vat = in.readDouble();
        companyId = in.readInt();
        subCategoryId = in.readInt();
        subCategoryName = in.readString();
        priceName = in.readString();
        stockQty = in.readInt();
        badQty = in.readInt();
        discountId = in.readString();
        discountParentage = in.readDouble();
    }

    /**
     * Any new field must be added both here and in the Parcel constructor at the same position, or
     * every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(skuId);
        dest.writeString(skuCode);
        dest.writeString(skuName);
        dest.writeString(skuBarCode);
        dest.writeString(skuImage);
        dest.writeString(skuIcon);
        dest.writeInt(ctnSize);
        dest.writeDouble(ctnPrice);
        dest.writeDouble(grvPrice);
        dest.writeDouble(netAmount);
        dest.writeDouble(gst);
        dest.writeDouble(vat);
        dest.writeInt(companyId);
        dest.writeInt(subCategoryId);
        dest.writeString(subCategoryName);
        dest.writeString(priceName);
        dest.writeInt(stockQty);
        dest.writeInt(badQty);
        dest.writeString(discountId);
        dest.writeDouble(discountParentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild SKU objects, and arrays of them, from a
     * parcel.
     */
    public static final Creator<SKU> CREATOR = new Creator<SKU>() {
        @Override
        public SKU createFromParcel(Parcel in) {
            return new SKU(in);
        }

        @Override
        public SKU[] newArray(int size) {
            return new SKU[size];
        }
    };
}
