/*
 * One product line of a sales order. Quantities are in pieces and the rate is per piece; the
 * order, confirm and delivery stages each carry their default, promotional (FOC) and special
 * discount amounts. Excise (sku gst) and VAT (sku vat) are percentages charged on the delivered
 * amount.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import com.norlavex.spro.common.utility.Maths;

/**
 * Holds one product line of an order and derives its display and money values from the fields on
 * each call rather than caching them. Piece counts are split into whole cartons and leftover
 * pieces using the linked SKU's carton size. The delivered pieces times the rate, less the three
 * delivery-stage discounts, form the base for excise and then VAT, and netFractionAmount adds
 * these up. Stored totals such as totalDeliveryAmount and netAmount are separate fields that these
 * methods neither read nor update.
 */
public class SalesOrderLine implements Parcelable {
    private int id;
    private int itemId;
    /**
     * Supplies the carton size, tax percentages, stock and target for the derived methods. When it
     * is null they treat the carton size, taxes and target as zero and the stock as unavailable.
     */
    private SKU sku;
    private int orderQty;
    private int confirmQty;
    private int deliveryQty;
    /**
     * Per-piece price used by grossAmount. The ctnPrice field beside it is stored but not used in
     * any calculation here.
     */
    private double rate;
    private double ctnPrice;
    private double defOrderDiscount;
    private double focOrderDiscount;
    private double spOrderDiscount;
    /**
     * The confirm-stage discounts are stored and parcelled, but no calculation here reads them.
     */
    private double defConfirmDiscount;
    private double focConfirmDiscount;
    private double spConfirmDiscount;
    private double defDeliveryDiscount;
    private double focDeliveryDiscount;
    private double spDeliveryDiscount;
    private double totalOrderAmount;
    private double totalDeliveryAmount;
    private double total_Item_Price;
    private double netAmount;
    private double discountValueShow;
    private String promoRef;
    private int orderTypeId;
    private String type;
    /**
     * A UI flag carried through the parcel as one byte, 1 for true.
     */
    private boolean selected;

    public SalesOrderLine() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public SKU getSku() {
        return sku;
    }

    public void setSku(SKU sku) {
        this.sku = sku;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public int getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(int confirmQty) {
        this.confirmQty = confirmQty;
    }

    public int getDeliveryQty() {
        return deliveryQty;
    }

    public void setDeliveryQty(int deliveryQty) {
        this.deliveryQty = deliveryQty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getCtnPrice() {
        return ctnPrice;
    }

    public void setCtnPrice(double ctnPrice) {
        this.ctnPrice = ctnPrice;
    }

    public double getDefOrderDiscount() {
        return defOrderDiscount;
    }

    public void setDefOrderDiscount(double defOrderDiscount) {
        this.defOrderDiscount = defOrderDiscount;
    }

    public double getFocOrderDiscount() {
        return focOrderDiscount;
    }

    public void setFocOrderDiscount(double focOrderDiscount) {
        this.focOrderDiscount = focOrderDiscount;
    }

    public double getSpOrderDiscount() {
        return spOrderDiscount;
    }

    public void setSpOrderDiscount(double spOrderDiscount) {
        this.spOrderDiscount = spOrderDiscount;
    }

    public double getDefConfirmDiscount() {
        return defConfirmDiscount;
    }

    public void setDefConfirmDiscount(double defConfirmDiscount) {
        this.defConfirmDiscount = defConfirmDiscount;
    }

    public double getFocConfirmDiscount() {
        return focConfirmDiscount;
    }

    public void setFocConfirmDiscount(double focConfirmDiscount) {
        this.focConfirmDiscount = focConfirmDiscount;
    }

    public double getSpConfirmDiscount() {
        return spConfirmDiscount;
    }

    public void setSpConfirmDiscount(double spConfirmDiscount) {
        this.spConfirmDiscount = spConfirmDiscount;
    }

    public double getDefDeliveryDiscount() {
        return defDeliveryDiscount;
    }

    public void setDefDeliveryDiscount(double defDeliveryDiscount) {
        this.defDeliveryDiscount = defDeliveryDiscount;
    }

    public double getFocDeliveryDiscount() {
        return focDeliveryDiscount;
    }

    public void setFocDeliveryDiscount(double focDeliveryDiscount) {
        this.focDeliveryDiscount = focDeliveryDiscount;
    }

    public double getSpDeliveryDiscount() {
        return spDeliveryDiscount;
    }

    public void setSpDeliveryDiscount(double spDeliveryDiscount) {
        this.spDeliveryDiscount = spDeliveryDiscount;
    }

    public double getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(double totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public double getTotalDeliveryAmount() {
        return totalDeliveryAmount;
    }

    public void setTotalDeliveryAmount(double totalDeliveryAmount) {
        this.totalDeliveryAmount = totalDeliveryAmount;
    }

    public double getTotal_Item_Price() {
        return total_Item_Price;
    }

    public void setTotal_Item_Price(double total_Item_Price) {
        this.total_Item_Price = total_Item_Price;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public double getDiscountValueShow() {
        return discountValueShow;
    }

    public void setDiscountValueShow(double discountValueShow) {
        this.discountValueShow = discountValueShow;
    }

    public String getPromoRef() {
        return promoRef;
    }

    public void setPromoRef(String promoRef) {
        this.promoRef = promoRef;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Zero when no SKU is linked, which the callers below treat as no carton split.
     */
    private int ctnSize() {
        return sku == null ? 0 : sku.getCtnSize();
    }

    /**
     * Whole cartons in the delivered pieces, by integer division: with 12 per carton and 30
     * delivered this gives 2, and pcs gives the remaining 6. Without a positive carton size
     * everything counts as pieces, so ctn is 0 and pcs is the full quantity.
     */
    public int ctn() {
        return ctnSize() > 0 ? deliveryQty / ctnSize() : 0;
    }

    public int pcs() {
        return ctnSize() > 0 ? deliveryQty % ctnSize() : deliveryQty;
    }

    /**
     * Splits the ordered pieces the same way ctn and pcs split the delivered ones.
     */
    public int orderCtn() {
        return ctnSize() > 0 ? orderQty / ctnSize() : 0;
    }

    public int orderPcs() {
        return ctnSize() > 0 ? orderQty % ctnSize() : orderQty;
    }

    /**
     * Zero when the SKU or its target value is missing, so the target split then shows 0 cartons
     * and 0 pieces.
     */
    private int targetQty() {
        return sku == null || sku.getTargetValue() == null ? 0 : sku.getTargetValue().getTargetQty();
    }

    public int targetCtn() {
        return ctnSize() > 0 ? targetQty() / ctnSize() : 0;
    }

    public int targetPcs() {
        return ctnSize() > 0 ? targetQty() % ctnSize() : targetQty();
    }

    /** Delivered pieces times the rate, before any discount. */
    public double grossAmount() {
        return deliveryQty * rate;
    }

    /** The discount given on delivery: default, promotional and special together. */
    public double totalDiscount() {
        return defDeliveryDiscount + focDeliveryDiscount + spDeliveryDiscount;
    }

    /**
     * Returns exactly totalDiscount; both names give the same delivery-stage sum.
     */
    public double totalDisocunt() {
        return totalDiscount();
    }

    /**
     * Sums the three order-stage discounts; no amount method here uses it.
     */
    public double orderDiscount() {
        return defOrderDiscount + focOrderDiscount + spOrderDiscount;
    }

    /**
     * No lower bound is applied: discounts larger than the gross amount give a negative base,
     * which the tax methods then scale.
     */
    public double totalAmountWithDisc() {
        return grossAmount() - totalDiscount();
    }

    /**
     * Excise is the sku gst percentage of the discounted amount. For example, 10 pieces at 5 with
     * a discount of 5 give 45, and a gst of 10 gives 4.5.
     */
    public double exciseDuty() {
        return sku == null ? 0 : totalAmountWithDisc() * sku.getGst() / 100;
    }

    /**
     * VAT is charged on the discounted amount plus excise, so the excise is taxed too. Continuing
     * the example, a vat of 15 gives (45 + 4.5) * 15 / 100 = 7.425.
     */
    public double vatAmount() {
        return sku == null ? 0 : (totalAmountWithDisc() + exciseDuty()) * sku.getVat() / 100;
    }

    /** The VAT as printed on an invoice: rounded to two places per line. */
    public double vatAmountForPreviewInvoice() {
        // Rounds only the VAT figure. netFractionAmount rounds its own sum built from the
        // unrounded VAT, so the printed VAT and the net can differ by a cent from a sum of rounded
        // parts.
        return Maths.round(vatAmount(), 2);
    }

    /** The line's payable amount (after discount, with excise and VAT) rounded to two places. */
    public double netFractionAmount() {
        // Sums the discounted amount, excise and unrounded VAT before a single rounding; for the
        // example that is 45 + 4.5 + 7.425 = 56.925 before Maths.round.
        return Maths.round(totalAmountWithDisc() + exciseDuty() + vatAmount(), 2);
    }

    public boolean isStockAvailable() {
        // Compares the stock with the ordered pieces, not the delivered ones. Equal counts count
        // as available, and a line with no SKU never does.
        return sku != null && sku.getStockQty() >= orderQty;
    }

    /**
     * Reads every field in the order writeToParcel writes it, reading the nested SKU through its
     * own CREATOR with the SKU class loader.
     */
    protected SalesOrderLine(Parcel in) {
        id = in.readInt();
        itemId = in.readInt();
        sku = in.readParcelable(SKU.class.getClassLoader());
        orderQty = in.readInt();
        confirmQty = in.readInt();
        deliveryQty = in.readInt();
        rate = in.readDouble();
        ctnPrice = in.readDouble();
        defOrderDiscount = in.readDouble();
        focOrderDiscount = in.readDouble();
        spOrderDiscount = in.readDouble();
        defConfirmDiscount = in.readDouble();
        focConfirmDiscount = in.readDouble();
        spConfirmDiscount = in.readDouble();
        defDeliveryDiscount = in.readDouble();
        focDeliveryDiscount = in.readDouble();
        spDeliveryDiscount = in.readDouble();
        totalOrderAmount = in.readDouble();
        totalDeliveryAmount = in.readDouble();
        total_Item_Price = in.readDouble();
        netAmount = in.readDouble();
        discountValueShow = in.readDouble();
        promoRef = in.readString();
        orderTypeId = in.readInt();
        type = in.readString();
        // Any nonzero byte reads as selected, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(itemId);
        // The SKU is written as a nested Parcelable; a null SKU comes back as null.
        dest.writeParcelable(sku, flags);
        dest.writeInt(orderQty);
        dest.writeInt(confirmQty);
        dest.writeInt(deliveryQty);
        dest.writeDouble(rate);
        dest.writeDouble(ctnPrice);
        dest.writeDouble(defOrderDiscount);
        dest.writeDouble(focOrderDiscount);
        dest.writeDouble(spOrderDiscount);
        dest.writeDouble(defConfirmDiscount);
        dest.writeDouble(focConfirmDiscount);
        dest.writeDouble(spConfirmDiscount);
        dest.writeDouble(defDeliveryDiscount);
        dest.writeDouble(focDeliveryDiscount);
        dest.writeDouble(spDeliveryDiscount);
        dest.writeDouble(totalOrderAmount);
        dest.writeDouble(totalDeliveryAmount);
        dest.writeDouble(total_Item_Price);
        dest.writeDouble(netAmount);
        dest.writeDouble(discountValueShow);
        dest.writeString(promoRef);
        dest.writeInt(orderTypeId);
        dest.writeString(type);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild lines, and arrays of lines, from a
     * parcel.
     */
    public static final Creator<SalesOrderLine> CREATOR = new Creator<SalesOrderLine>() {
        @Override
        public SalesOrderLine createFromParcel(Parcel in) {
            return new SalesOrderLine(in);
        }

        @Override
        public SalesOrderLine[] newArray(int size) {
            return new SalesOrderLine[size];
        }
    };
}
