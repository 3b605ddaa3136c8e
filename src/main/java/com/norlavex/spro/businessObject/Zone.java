/*
 * A zone or sub-category choice in the coverage screens.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable bean with two constructors: the empty one leaves id at 0 and both strings null, and the
 * three-argument one sets all fields at once.
 */
public class Zone {
    private int id;
    private String code;
    private String name;

    public Zone() {
    }

    /**
     * Stores the given values as they are, with no check for null strings or repeated ids.
     */
    public Zone(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
