/*
 * The lines of one sales order and the totals printed on its memo and invoice. Order totals use
 * ordered quantities and order discounts; the other totals use delivered quantities and delivery
 * discounts. Lines of order type 2 are returns (GRV), all others are invoiced.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import com.norlavex.spro.common.utility.Maths;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the lines of one order in a single list and works out every total by summing per-line
 * values on each call, so nothing is cached and each total reflects the lines as they stand at
 * that moment. netAmount combines four of the delivery-side sums and orderNetAmount combines the
 * two order-side sums. The inv and grv methods share one loop that splits lines on whether their
 * order type equals GRV_TYPE. freeItemInRatio and removeFreeNotOrder change the held lines in
 * place, so totals read afterwards see their results.
 */
public class SalesOrderLineList implements Parcelable {
    /**
     * The getter returns this list itself, so lines a caller adds or removes through it show up in
     * every total.
     */
    private ArrayList<SalesOrderLine> salesOrderLineArray = new ArrayList<>();

    public SalesOrderLineList() {
    }

    public ArrayList<SalesOrderLine> getSalesOrderLineArray() {
        return salesOrderLineArray;
    }

    public void setSalesOrderLineArray(ArrayList<SalesOrderLine> lines) {
        // Without this guard, passing the held list would clear it before addAll reads from it,
        // leaving it empty.
        if (lines == salesOrderLineArray) return;
        salesOrderLineArray.clear();
        // The elements are copied into the held list, so later changes to the caller's list don't
        // reach it, though the line objects themselves are shared; a null argument fails here
        // after the list has already been cleared.
        salesOrderLineArray.addAll(lines);
    }

    public void add(SalesOrderLine line) {
        salesOrderLineArray.add(line);
    }

    public void clear() {
        salesOrderLineArray.clear();
    }

    public double grossAmount() {
        double total = 0;
        // An empty list gives 0 here and in every other sum.
        for (SalesOrderLine line : salesOrderLineArray) total += line.grossAmount();
        return total;
    }

    public double grossDiscount() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.totalDiscount();
        return total;
    }

    public double totalExciseDuty() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.exciseDuty();
        return total;
    }

    public double totalVatAmount() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.vatAmount();
        return total;
    }

    public double totalVatAmountPrintPreview() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.vatAmountForPreviewInvoice();
        return total;
    }

    /** Gross less discount, with excise and VAT. */
    public double netAmount() {
        // Example: gross 1000, discount 100, excise 20 and VAT 135 give 1000 - 100 + 20 + 135 =
        // 1055; the print-preview VAT sum is not used here.
        return grossAmount() - grossDiscount() + totalExciseDuty() + totalVatAmount();
    }

    public double netAmountFraction(int roundDigit) {
        return Maths.round(netAmount(), roundDigit);
    }

    public double orderGrossAmount() {
        double total = 0;
        // Ordered quantity times rate, whatever was delivered: 12 ordered at 2.5 adds 30.
        for (SalesOrderLine line : salesOrderLineArray) total += line.getOrderQty() * line.getRate();
        return total;
    }

    public double orderGrossDiscount() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.orderDiscount();
        return total;
    }

    public double orderNetAmount() {
        return orderGrossAmount() - orderGrossDiscount();
    }

    private double orderAmountOfType(boolean grv, boolean net) {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) {
            // Each line goes into exactly one group: with grv false every order type other than
            // GRV_TYPE counts, so invOrderAmount plus grvOrderAmount equals getTotalOrderAmount
            // summed over all lines.
            if ((line.getOrderTypeId() == GRV_TYPE) == grv) {
                total += net ? line.getNetAmount() : line.getTotalOrderAmount();
            }
        }
        return total;
    }

    public double invOrderAmount() {
        return orderAmountOfType(false, false);
    }

    public double invNetAmount() {
        return orderAmountOfType(false, true);
    }

    public double grvOrderAmount() {
        return orderAmountOfType(true, false);
    }

    public double grvNetAmount() {
        return orderAmountOfType(true, true);
    }

    /** The special discount given on the order's lines. */
    public double specialAmount() {
        double total = 0;
        for (SalesOrderLine line : salesOrderLineArray) total += line.getSpOrderDiscount();
        return total;
    }

    /** The lines whose product name or code contains the text, ignoring case. */
    public ArrayList<SalesOrderLine> filterByText(String text) {
        ArrayList<SalesOrderLine> result = new ArrayList<>();
        // A null query is searched as an empty string.
        String key = text == null ? "" : text.toLowerCase();
        for (SalesOrderLine line : salesOrderLineArray) {
            // Lines with no SKU never match, and a null name or code is skipped rather than
            // compared.
            SKU sku = line.getSku();
            if (sku != null && ((sku.getSkuName() != null && sku.getSkuName().toLowerCase().contains(key))
                    || (sku.getSkuCode() != null && sku.getSkuCode().toLowerCase().contains(key)))) {
                result.add(line);
            }
        }
        return result;
    }

    /**
     * Free lines (rate 0) that share the given line's promotion get a delivery quantity in the
     * same ratio to their order quantity as the given line's delivery is to its order.
     */
    public void freeItemInRatio(SalesOrderLine salesOrderLine) {
        // Returning when the given line ordered nothing also keeps the division below from
        // dividing by zero.
        if (salesOrderLine.getPromoRef() == null || salesOrderLine.getPromoRef().isEmpty() || salesOrderLine.getOrderQty() == 0) return;
        for (SalesOrderLine line : salesOrderLineArray) {
            if (line != salesOrderLine && line.getRate() == 0 && salesOrderLine.getPromoRef().equals(line.getPromoRef())) {
                // Multiplies before dividing: a paid line ordered 10 and delivered 5 gives a free
                // line ordered 2 a delivery of 2 * 5 / 10 = 1.
                line.setDeliveryQty(line.getOrderQty() * salesOrderLine.getDeliveryQty() / salesOrderLine.getOrderQty());
            }
        }
    }

    /** Drops free lines (rate 0) whose paid line is no longer delivered. */
    public void removeFreeNotOrder() {
        // Iterator.remove avoids the ConcurrentModificationException that removing through the
        // list inside a for-each loop would raise.
        Iterator<SalesOrderLine> iterator = salesOrderLineArray.iterator();
        while (iterator.hasNext()) {
            SalesOrderLine line = iterator.next();
            // Only the line itself is tested and no other line is looked at, so any zero-rate line
            // with zero delivery is dropped.
            if (line.getRate() == 0 && line.getDeliveryQty() == 0) iterator.remove();
        }
    }

    private static final int GRV_TYPE = 2;

    protected SalesOrderLineList(Parcel in) {
        // Replaces the initial empty list with one read in the order writeToParcel wrote it.
        salesOrderLineArray = in.createTypedArrayList(SalesOrderLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(salesOrderLineArray);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<SalesOrderLineList> CREATOR = new Creator<SalesOrderLineList>() {
        @Override
        public SalesOrderLineList createFromParcel(Parcel in) {
            return new SalesOrderLineList(in);
        }

        @Override
        public SalesOrderLineList[] newArray(int size) {
            return new SalesOrderLineList[size];
        }
    };
}
