/*
 * A reason the user can give for cancelling an order or a delivery.
 */
package com.norlavex.spro.businessObject;

public class OrderCancelReason {
    private int id;
    private String name;

    public OrderCancelReason(int id, String name) {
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
