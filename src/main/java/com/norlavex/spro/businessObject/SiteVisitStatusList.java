/*
 * An in-memory list of SiteVisitStatus objects in insertion order. setSiteVisitStatusArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;

public class SiteVisitStatusList {
    private ArrayList<SiteVisitStatus> siteVisitStatusArray = new ArrayList<>();

    public SiteVisitStatusList() {
    }

    public ArrayList<SiteVisitStatus> getSiteVisitStatusArray() {
        return siteVisitStatusArray;
    }

    public void setSiteVisitStatusArray(ArrayList<SiteVisitStatus> siteVisitStatusArray) {
        this.siteVisitStatusArray.clear();
        this.siteVisitStatusArray.addAll(siteVisitStatusArray);
    }

    public void add(SiteVisitStatus item) {
        siteVisitStatusArray.add(item);
    }

    public void clear() {
        siteVisitStatusArray.clear();
    }

    public void sortById() {
        Collections.sort(siteVisitStatusArray, (a, b) -> Integer.compare(a.getStatusId(), b.getStatusId()));
    }
}
