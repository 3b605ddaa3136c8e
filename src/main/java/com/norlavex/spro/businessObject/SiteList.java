/*
 * An in-memory list of Site objects in insertion order. setSiteArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SiteList {
    private ArrayList<Site> siteArray = new ArrayList<>();

    public SiteList() {
    }

    public ArrayList<Site> getSiteArray() {
        return siteArray;
    }

    public void setSiteArray(ArrayList<Site> siteArray) {
        this.siteArray.clear();
        this.siteArray.addAll(siteArray);
    }

    public void add(Site item) {
        siteArray.add(item);
    }

    public void clear() {
        siteArray.clear();
    }

    /** The sites whose name, code or id contains the text, ignoring case. */
    public ArrayList<Site> filterSiteByText(String text) {
        ArrayList<Site> result = new ArrayList<>();
        String key = text == null ? "" : text.toLowerCase();
        for (Site site : siteArray) {
            if ((site.getSiteName() != null && site.getSiteName().toLowerCase().contains(key))
                    || (site.getSiteCode() != null && site.getSiteCode().toLowerCase().contains(key))
                    || String.valueOf(site.getSiteId()).contains(key)) {
                result.add(site);
            }
        }
        return result;
    }

    public void sortById() {
        Collections.sort(siteArray, (a, b) -> Integer.compare(a.getSiteId(), b.getSiteId()));
    }

    public void remove(int siteId) {
        Iterator<Site> iterator = siteArray.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSiteId() == siteId) iterator.remove();
        }
    }

    /** How many sites take the given payment type ("cash" or "credit"). */
    public int filterSiteByType(String type) {
        int count = 0;
        for (Site site : siteArray) {
            if (type.equalsIgnoreCase(site.getCollectionType())) count++;
        }
        return count;
    }

    /** How many sites of the given payment type already have a collection in the list. */
    public int filterCashCollected(String type, CollectionList collectionList) {
        int count = 0;
        for (Site site : siteArray) {
            if (type.equalsIgnoreCase(site.getCollectionType()) && collectionList.hasSite(site.getSiteId())) count++;
        }
        return count;
    }

    /** True when every cash site has a collection in the list. */
    public boolean cashCollected(CollectionList collectionList) {
        return filterCashCollected("cash", collectionList) == filterSiteByType("cash");
    }

    /** The sites nearest first from the given site's position. */
    public ArrayList<Site> shortByDistance(Site from) {
        ArrayList<Site> result = new ArrayList<>(siteArray);
        if (from == null || from.getLocation() == null) return result;
        final double lat = from.getLocation().getLatitude();
        final double lon = from.getLocation().getLongitude();
        Collections.sort(result, (a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        return result;
    }

    private static double distance(Site site, double lat, double lon) {
        if (site.getLocation() == null) return Double.MAX_VALUE;
        float[] result = new float[1];
        android.location.Location.distanceBetween(lat, lon, site.getLocation().getLatitude(), site.getLocation().getLongitude(), result);
        return result[0];
    }
}
