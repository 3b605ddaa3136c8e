/*
 * A reason for returning goods.
 */
package com.norlavex.spro.businessObject;

/**
 * Pairs a return reason's numeric id with its display name; the only constructor sets both, and
 * the setters can change them later.
 */
public class ReturnReason {
    private int id;
    private String name;

    public ReturnReason(int id, String name) {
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
