/*
 * The trail of people a manager has opened on the dashboards, and the date those dashboards show.
 * Opening someone already on the trail goes back to them, dropping the entries after them.
 */
package com.norlavex.spro.common.utility;

import com.velsator.core.model.SalesMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SessionDashHistory {
    private static final ArrayList<SalesMan> salesManArrayList = new ArrayList<>();
    private static String date = null;

    public static void add(SalesMan salesMan) {
        for (int i = 0; i < salesManArrayList.size(); i++) {
            if (salesManArrayList.get(i).getEmployId() == salesMan.getEmployId()) {
                while (salesManArrayList.size() > i) salesManArrayList.remove(salesManArrayList.size() - 1);
                break;
            }
        }
        salesManArrayList.add(salesMan);
    }

    public static ArrayList<SalesMan> getSalesManArrayList() {
        return salesManArrayList;
    }

    public static void clear() {
        salesManArrayList.clear();
        date = null;
    }

    /** The chosen date (yyyy-MM-dd), today when none was chosen. */
    public static String getDate() {
        if (date == null) return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return date;
    }

    public static void setDate(String newDate) {
        date = newDate;
    }
}
