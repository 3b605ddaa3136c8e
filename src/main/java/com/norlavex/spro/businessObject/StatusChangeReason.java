/*
 * A reason for changing the status of a return order.
 */
package com.norlavex.spro.businessObject;

public class StatusChangeReason {
    private int id;
    private String name;

    public StatusChangeReason(int id, String name) {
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
