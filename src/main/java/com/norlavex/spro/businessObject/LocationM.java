/*
 * A location (site of the location register) as the server lists it.
 */
package com.norlavex.spro.businessObject;

public class LocationM {
    private int id;
    private String name;

    public LocationM() {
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

}
