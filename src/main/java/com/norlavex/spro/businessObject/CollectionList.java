/*
 * An in-memory list of Collection objects in insertion order. setCollectionArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class CollectionList {
    private ArrayList<Collection> collectionArray = new ArrayList<>();

    public CollectionList() {
    }

    public ArrayList<Collection> getCollectionArray() {
        return collectionArray;
    }

    public void setCollectionArray(ArrayList<Collection> collectionArray) {
        this.collectionArray.clear();
        this.collectionArray.addAll(collectionArray);
    }

    public void add(Collection item) {
        collectionArray.add(item);
    }

    public void clear() {
        collectionArray.clear();
    }

    public double netTotalAmount() {
        double total = 0;
        for (Collection collection : collectionArray) total += collection.getAmount();
        return total;
    }

    /** True when some collection in the list was made at the site. */
    public boolean hasSite(int siteId) {
        for (Collection collection : collectionArray) {
            if (collection.getSiteId() == siteId || (collection.getSite() != null && collection.getSite().getSiteId() == siteId)) return true;
        }
        return false;
    }
}
