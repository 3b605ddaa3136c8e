/*
 * One product loaded on a trip: the confirmed, issued, delivered and stock quantities in pieces.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The carton and piece helpers split confirmQty and stockQty by packSize; issuedPcs and
 * deliveredQty have no such split.
 */
public class TripItem implements Parcelable {
    private int tripId;
    private int productId;
    private String productCode;
    private String productName;
    private int packSize;
    private int confirmQty;
    private int issuedPcs;
    private int deliveredQty;
    private int stockQty;
    /**
     * Set per product by TripItemList.itemSelected and read by TripItemList.isAllSelected.
     */
    private boolean checked;

    public TripItem() {
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPackSize() {
        return packSize;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public int getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(int confirmQty) {
        this.confirmQty = confirmQty;
    }

    public int getIssuedPcs() {
        return issuedPcs;
    }

    public void setIssuedPcs(int issuedPcs) {
        this.issuedPcs = issuedPcs;
    }

    public int getDeliveredQty() {
        return deliveredQty;
    }

    public void setDeliveredQty(int deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Whole cartons by integer division: with packSize 12 and confirmQty 30 this gives 2; a
     * packSize of 0 or less gives 0 instead of dividing by zero.
     */
    public int confirmCtn() {
        return packSize > 0 ? confirmQty / packSize : 0;
    }

    /**
     * Pieces left over after whole cartons: 30 % 12 is 6, so 30 pieces show as 2 cartons and 6
     * pieces; with no positive packSize every piece counts as loose.
     */
    public int confirmPcs() {
        return packSize > 0 ? confirmQty % packSize : confirmQty;
    }

    /**
     * Same split as confirmCtn, applied to stockQty.
     */
    public int stockCtn() {
        return packSize > 0 ? stockQty / packSize : 0;
    }

    public int stockPcs() {
        return packSize > 0 ? stockQty % packSize : stockQty;
    }

    /**
     * Reads ten values in writeToParcel's order, the ints and strings first and checked last as a
     * byte, where any nonzero byte means true.
     */
    protected TripItem(Parcel in) {
        tripId = in.readInt();
        productId = in.readInt();
        productCode = in.readString();
        productName = in.readString();
        packSize = in.readInt();
        confirmQty = in.readInt();
        issuedPcs = in.readInt();
        deliveredQty = in.readInt();
        stockQty = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tripId);
        dest.writeInt(productId);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeInt(packSize);
        dest.writeInt(confirmQty);
        dest.writeInt(issuedPcs);
        dest.writeInt(deliveredQty);
        dest.writeInt(stockQty);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR that Android uses to rebuild TripItem objects through the Parcel
     * constructor; newArray returns an array of nulls.
     */
    public static final Creator<TripItem> CREATOR = new Creator<TripItem>() {
        @Override
        public TripItem createFromParcel(Parcel in) {
            return new TripItem(in);
        }

        @Override
        public TripItem[] newArray(int size) {
            return new TripItem[size];
        }
    };
}
