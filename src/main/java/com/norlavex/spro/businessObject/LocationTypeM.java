/*
 * A type of registered location.
 */
package com.norlavex.spro.businessObject;

public class LocationTypeM {
    private int id;
    private String name;

    public LocationTypeM() {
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

    /**
     * Returns the bare name, so anything that shows this object by calling toString shows just the
     * name; with no name set it returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
