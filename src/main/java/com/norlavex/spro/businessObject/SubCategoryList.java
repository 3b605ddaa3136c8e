/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds SubCategory objects in insertion order; getSubCategoryArray returns the held list itself,
 * so edits through it change this object.
 */
public class SubCategoryList {
    private ArrayList<SubCategory> subCategoryArray = new ArrayList<>();

    public SubCategoryList() {
    }

    public ArrayList<SubCategory> getSubCategoryArray() {
        return subCategoryArray;
    }

    /**
     * Clears first and then copies the given elements in, keeping the same list instance that
     * earlier getter callers already hold.
     */
    public void setSubCategoryArray(ArrayList<SubCategory> subCategoryArray) {
        this.subCategoryArray.clear();
        this.subCategoryArray.addAll(subCategoryArray);
    }

    public void add(SubCategory item) {
        subCategoryArray.add(item);
    }

    public void clear() {
        subCategoryArray.clear();
    }
}
