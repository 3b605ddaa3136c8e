/*
 * The outlets of the QR verify screen in insertion order, with a search that keeps the rows whose
 * code, name, owner, mobile or address contains the text, ignoring case.
 */
package com.norlavex.spro.order.model;

import java.util.ArrayList;
import java.util.Locale;

public class QROutletVerifyDatalistPojo {
    private ArrayList<QROutletVerifyDataRowPojo> searchRowArray = new ArrayList<>();

    public ArrayList<QROutletVerifyDataRowPojo> getSearchRowArray() {
        return searchRowArray;
    }

    /** Refills the list in place, so an adapter holding it sees the new rows. */
    public void setSearchRowArray(ArrayList<QROutletVerifyDataRowPojo> rows) {
        ArrayList<QROutletVerifyDataRowPojo> copy = new ArrayList<>(rows);
        searchRowArray.clear();
        searchRowArray.addAll(copy);
    }

    public void add(QROutletVerifyDataRowPojo row) {
        searchRowArray.add(row);
    }

    public void clear() {
        searchRowArray.clear();
    }

    public ArrayList<QROutletVerifyDataRowPojo> filterSearchRowByText(String text) {
        String key = text == null ? "" : text.toLowerCase(Locale.ROOT);
        ArrayList<QROutletVerifyDataRowPojo> result = new ArrayList<>();
        for (QROutletVerifyDataRowPojo row : searchRowArray) {
            String all = row.getOutlet_code() + row.getOutlet_name() + row.getOutlet_owner()
                    + row.getOutlet_mobile() + row.getOutlet_address();
            if (all.toLowerCase(Locale.ROOT).contains(key)) result.add(row);
        }
        return result;
    }
}
