/*
 * A grade of outlet.
 */
package com.norlavex.spro.businessObject;

public class OutletGrade {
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
