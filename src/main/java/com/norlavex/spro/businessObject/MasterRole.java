/*
 * A role shown with the number of people of that role on the map.
 */
package com.norlavex.spro.businessObject;

public class MasterRole {
    private String code;
    private String name;

    public MasterRole() {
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

    public String stringGen(int count) {
        return name + " (" + count + ")";
    }
}
