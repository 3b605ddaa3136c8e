/*
 * A category of outlet.
 */
package com.norlavex.spro.businessObject;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class's members,
 * and changing them stops earlier serialized copies from reading back.
 */
public class OutletCategory implements java.io.Serializable {
    private int id;
    private String categoryName;

    public OutletCategory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

}
