/*
 * The lines of one market return and its totals.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import com.norlavex.spro.common.utility.Maths;
import java.util.ArrayList;

/**
 * Holds the lines of one market return and sums their derived amounts. Each total walks the whole
 * list and calls the line's own methods on every call. netAmount combines the four sums. The list
 * is passed as a Parcelable typed list of MarketReturnLine.
 */
public class MarketReturnLineList implements Parcelable {
    private ArrayList<MarketReturnLine> marketReturnLineArray = new ArrayList<>();

    public MarketReturnLineList() {
    }

    public ArrayList<MarketReturnLine> getMarketReturnLineArray() {
        return marketReturnLineArray;
    }

    /**
     * Copies the given elements in. The identity check returns early because clearing the held
     * list first would empty the very list being copied from.
     */
    public void setMarketReturnLineArray(ArrayList<MarketReturnLine> lines) {
        if (lines == marketReturnLineArray) return;
        marketReturnLineArray.clear();
        marketReturnLineArray.addAll(lines);
    }

    public void add(MarketReturnLine line) {
        marketReturnLineArray.add(line);
    }

    public void clear() {
        marketReturnLineArray.clear();
    }

    /**
     * Sum of the delivered amounts; an empty list gives 0.
     */
    public double grossAmount() {
        double total = 0;
        for (MarketReturnLine line : marketReturnLineArray) total += line.getTotalAmountDelivered();
        return total;
    }

    public double discountAmount() {
        double total = 0;
        for (MarketReturnLine line : marketReturnLineArray) total += line.deliveryDiscountAmount();
        return total;
    }

    public double totalExciseDuty() {
        double total = 0;
        for (MarketReturnLine line : marketReturnLineArray) total += line.exciseDuty();
        return total;
    }

    public double totalVatAmount() {
        double total = 0;
        for (MarketReturnLine line : marketReturnLineArray) total += line.vatAmount();
        return total;
    }

    /**
     * Per line this equals totalAmountWithExcise plus vatAmount, without the line's rounding
     * fraction. With one line from the earlier example: 1000 - 50 + 95 + 52.25 = 1097.25.
     */
    public double netAmount() {
        return grossAmount() - discountAmount() + totalExciseDuty() + totalVatAmount();
    }

    /**
     * Returns the whole net amount passed through Maths.round with the requested digits, not a
     * difference.
     */
    public double netAmountFraction(int roundDigit) {
        return Maths.round(netAmount(), roundDigit);
    }

    /**
     * The list the Parcel creates replaces the default empty one.
     */
    protected MarketReturnLineList(Parcel in) {
        marketReturnLineArray = in.createTypedArrayList(MarketReturnLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(marketReturnLineArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MarketReturnLineList> CREATOR = new Creator<MarketReturnLineList>() {
        @Override
        public MarketReturnLineList createFromParcel(Parcel in) {
            return new MarketReturnLineList(in);
        }

        @Override
        public MarketReturnLineList[] newArray(int size) {
            return new MarketReturnLineList[size];
        }
    };
}
