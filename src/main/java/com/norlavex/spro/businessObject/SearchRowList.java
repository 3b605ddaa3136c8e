/*
 * An in-memory list of SearchRow objects in insertion order. setSearchRowArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class SearchRowList {
    private ArrayList<SearchRow> searchRowArray = new ArrayList<>();

    public SearchRowList() {
    }

    public ArrayList<SearchRow> getSearchRowArray() {
        return searchRowArray;
    }

    public void setSearchRowArray(ArrayList<SearchRow> searchRowArray) {
        this.searchRowArray.clear();
        this.searchRowArray.addAll(searchRowArray);
    }

    public void add(SearchRow item) {
        searchRowArray.add(item);
    }

    public void clear() {
        searchRowArray.clear();
    }

    /** The rows whose text contains the query, ignoring case. */
    public ArrayList<SearchRow> filterSearchRowByText(String text) {
        ArrayList<SearchRow> result = new ArrayList<>();
        String key = text == null ? "" : text.toLowerCase();
        for (SearchRow row : searchRowArray) {
            if (row.filterSearchRowLike(key)) result.add(row);
        }
        return result;
    }
}
