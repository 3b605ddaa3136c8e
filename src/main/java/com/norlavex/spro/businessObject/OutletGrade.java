/*
 * A grade of outlet.
 */
package com.norlavex.spro.businessObject;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a member changes
 * the derived id and breaks reading earlier serialized copies.
 */
public class OutletGrade implements java.io.Serializable {
    private int id;
    private String gradeName;

    public OutletGrade() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

}
