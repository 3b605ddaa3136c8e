/*
 * A kind of merchandising work.
 */
package com.norlavex.spro.businessObject;

/**
 * Plain mutable holder with a no-argument constructor and one getter and setter per field; id
 * reads 0 and name and code read null until set.
 */
public class MerchandiseWorkType {
    private int id;
    private String name;
    private String code;

    public MerchandiseWorkType() {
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

}
