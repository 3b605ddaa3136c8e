/*
 * A bank a cheque can be drawn on, as chosen in the collection screens.
 */
package com.norlavex.spro.businessObject;

public class Bank {
    private int id;
    private String name;

    public Bank(int id, String name) {
        this.id = id;
        this.name = name;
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
