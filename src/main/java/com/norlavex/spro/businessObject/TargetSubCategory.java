/*
 * A sub-category of a target.
 */
package com.norlavex.spro.businessObject;

public class TargetSubCategory {
    private int subCategoryId;
    private String subCategoryName;

    public TargetSubCategory() {
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

}
