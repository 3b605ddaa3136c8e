/*
 * An in-memory list of MarketReturn objects in insertion order. setMarketReturnArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class MarketReturnList {
    private ArrayList<MarketReturn> marketReturnArray = new ArrayList<>();

    public MarketReturnList() {
    }

    public ArrayList<MarketReturn> getMarketReturnArray() {
        return marketReturnArray;
    }

    public void setMarketReturnArray(ArrayList<MarketReturn> marketReturnArray) {
        this.marketReturnArray.clear();
        this.marketReturnArray.addAll(marketReturnArray);
    }

    public void add(MarketReturn item) {
        marketReturnArray.add(item);
    }

    public void clear() {
        marketReturnArray.clear();
    }

    public int filterReturnOrderCountByStatusId(int statusId) {
        int count = 0;
        for (MarketReturn marketReturn : marketReturnArray) {
            if (marketReturn.getStatusId() == statusId) count++;
        }
        return count;
    }
}
