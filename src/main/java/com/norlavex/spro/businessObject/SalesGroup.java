/*
 * A sales group (product group) the user works for.
 */
package com.norlavex.spro.businessObject;

/**
 * Holds a sales group's numeric id, display name and code, each read through a getter. The
 * no-argument constructor leaves the id 0 and the strings null.
 */
public class SalesGroup {
    private int id;
    private String name;
    private String code;

    public SalesGroup() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

}
