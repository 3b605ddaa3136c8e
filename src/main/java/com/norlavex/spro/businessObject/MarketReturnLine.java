/*
 * One product line of a market return (GRV). Quantities are in pieces and ctnPrice is per carton;
 * the discount ratio is the share of the delivered amount given as discount, and gst (excise) and
 * vat are percentages.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import com.norlavex.spro.common.utility.Maths;

/**
 * Holds one product line of a market return and derives its money figures from the delivered
 * amount. The chain runs deliveryDiscountAmount, exciseDuty, totalAmountWithExcise, vatAmount,
 * fraction and totalAmountWithRoundFraction. Each method calls the earlier ones afresh, so nothing
 * is cached and a setter change shows at once. Only qtyDelivered and totalAmountDelivered feed
 * these figures; qtyOrdered, totalAmount and ctnPrice take no part. Parcel support writes and
 * reads the fields in one fixed order.
 */
public class MarketReturnLine implements Parcelable {
    private int id;
    private String returnId;
    private int tripId;
    private int productId;
    private String productName;
    private SKU sku;
    /**
     * Pieces per carton. A value of zero or less makes ctn report 0 and pcs report the whole
     * delivered count.
     */
    private int ctnSize;
    private double ctnPrice;
    private int qtyOrdered;
    private int qtyDelivered;
    private double totalAmount;
    private double totalAmountDelivered;
    /**
     * Applied as a plain multiplier, so 0.05 means five percent.
     */
    private double discountRatio;
    private double gst;
    private double vat;
    private String vatRefNo;
    private int returnType;

    public MarketReturnLine() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public SKU getSku() {
        return sku;
    }

    public void setSku(SKU sku) {
        this.sku = sku;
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

    public int getQtyOrdered() {
        return qtyOrdered;
    }

    public void setQtyOrdered(int qtyOrdered) {
        this.qtyOrdered = qtyOrdered;
    }

    public int getQtyDelivered() {
        return qtyDelivered;
    }

    public void setQtyDelivered(int qtyDelivered) {
        this.qtyDelivered = qtyDelivered;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmountDelivered() {
        return totalAmountDelivered;
    }

    public void setTotalAmountDelivered(double totalAmountDelivered) {
        this.totalAmountDelivered = totalAmountDelivered;
    }

    public double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(double discountRatio) {
        this.discountRatio = discountRatio;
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

    public String getVatRefNo() {
        return vatRefNo;
    }

    public void setVatRefNo(String vatRefNo) {
        this.vatRefNo = vatRefNo;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    /**
     * Returns the same value as getGst.
     */
    public double getGSTRate() {
        return gst;
    }

    /**
     * Whole cartons in the delivered pieces, by integer division: 25 pieces with ctnSize 12 give
     * 2.
     */
    public int ctn() {
        return ctnSize > 0 ? qtyDelivered / ctnSize : 0;
    }

    /**
     * Pieces left over after the whole cartons: 25 with ctnSize 12 gives 1, and with ctnSize 0 all
     * 25 are reported as pieces.
     */
    public int pcs() {
        return ctnSize > 0 ? qtyDelivered % ctnSize : qtyDelivered;
    }

    /**
     * The discount is taken on the delivered amount: 1000 at ratio 0.05 gives 50.
     */
    public double deliveryDiscountAmount() {
        return totalAmountDelivered * discountRatio;
    }

    /**
     * Excise is charged on the amount after discount: (1000 - 50) * 10 / 100 = 95 when gst is 10.
     */
    public double exciseDuty() {
        return (totalAmountDelivered - deliveryDiscountAmount()) * gst / 100;
    }

    /**
     * Continuing the example, 1000 - 50 + 95 = 1045.
     */
    public double totalAmountWithExcise() {
        return totalAmountDelivered - deliveryDiscountAmount() + exciseDuty();
    }

    /**
     * VAT is taken on the amount that already includes excise, so the excise is taxed too: 1045 *
     * 5 / 100 = 52.25 when vat is 5.
     */
    public double vatAmount() {
        return totalAmountWithExcise() * vat / 100;
    }

    /** What rounding the line's payable to two places adds or takes away. */
    public double fraction() {
        // net is recomputed from both methods on every call rather than stored, so it follows the
        // current fields.
        double net = totalAmountWithExcise() + vatAmount();
        return Maths.round(net, 2) - net;
    }

    /**
     * Adding fraction gives back the value from Maths.round(net, 2), since net + (rounded - net)
     * leaves the rounded figure, up to floating-point error.
     */
    public double totalAmountWithRoundFraction() {
        return totalAmountWithExcise() + vatAmount() + fraction();
    }

    /**
     * Reads in the same order as writeToParcel; both sides must change together, or later fields
     * pick up the wrong values.
     */
    protected MarketReturnLine(Parcel in) {
        id = in.readInt();
        returnId = in.readString();
        tripId = in.readInt();
        productId = in.readInt();
        productName = in.readString();
        // sku is a nested Parcelable and is read with SKU's class loader.
        sku = in.readParcelable(SKU.class.getClassLoader());
        ctnSize = in.readInt();
        ctnPrice = in.readDouble();
        qtyOrdered = in.readInt();
        qtyDelivered = in.readInt();
        totalAmount = in.readDouble();
        totalAmountDelivered = in.readDouble();
        discountRatio = in.readDouble();
        gst = in.readDouble();
        vat = in.readDouble();
        vatRefNo = in.readString();
        returnType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(returnId);
        dest.writeInt(tripId);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeParcelable(sku, flags);
        dest.writeInt(ctnSize);
        dest.writeDouble(ctnPrice);
        dest.writeInt(qtyOrdered);
        dest.writeInt(qtyDelivered);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalAmountDelivered);
        dest.writeDouble(discountRatio);
        dest.writeDouble(gst);
        dest.writeDouble(vat);
        dest.writeString(vatRefNo);
        dest.writeInt(returnType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MarketReturnLineList passes this to createTypedArrayList to rebuild each line.
     */
    public static final Creator<MarketReturnLine> CREATOR = new Creator<MarketReturnLine>() {
        @Override
        public MarketReturnLine createFromParcel(Parcel in) {
            return new MarketReturnLine(in);
        }

        @Override
        public MarketReturnLine[] newArray(int size) {
            return new MarketReturnLine[size];
        }
    };
}
