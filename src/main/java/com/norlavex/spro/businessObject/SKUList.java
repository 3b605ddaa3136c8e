/*
 * An in-memory list of SKU objects in insertion order. setSkuArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;

public class SKUList {
    private ArrayList<SKU> skuArray = new ArrayList<>();

    public SKUList() {
    }

    public ArrayList<SKU> getSkuArray() {
        return skuArray;
    }

    public void setSkuArray(ArrayList<SKU> skuArray) {
        this.skuArray.clear();
        this.skuArray.addAll(skuArray);
    }

    public void add(SKU item) {
        skuArray.add(item);
    }

    public void clear() {
        skuArray.clear();
    }

    /** The SKUs whose name or code contains the text, ignoring case. */
    public ArrayList<SKU> filterSKUByText(String text) {
        ArrayList<SKU> result = new ArrayList<>();
        String key = text == null ? "" : text.toLowerCase();
        for (SKU sku : skuArray) {
            if ((sku.getSkuName() != null && sku.getSkuName().toLowerCase().contains(key))
                    || (sku.getSkuCode() != null && sku.getSkuCode().toLowerCase().contains(key))) {
                result.add(sku);
            }
        }
        return result;
    }

    /** Same as filterSKUByText; the inventory screen searches SKUs with this name. */
    public ArrayList<SKU> filterSiteByText(String text) {
        return filterSKUByText(text);
    }

    public void sortById() {
        Collections.sort(skuArray, (a, b) -> Integer.compare(a.getSkuId(), b.getSkuId()));
    }
}
