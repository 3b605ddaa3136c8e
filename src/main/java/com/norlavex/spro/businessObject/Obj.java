/*
 * A coded choice read from the server (id, name, code).
 */
package com.norlavex.spro.businessObject;

/**
 * Defines no equals or hashCode, so two Obj values with the same id, name and code count as
 * different objects.
 */
public class Obj {
    private int id;
    private String name;
    private String code;
    /**
     * Extra text slot that the three-argument constructor does not fill.
     */
    private String data1;

    public Obj() {
    }

    /**
     * Sets three of the four fields; data1 stays null until setData1 is called.
     */
    public Obj(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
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

    public void setCode(String code) {
        this.code = code;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

}
