/*
 * A product category filter.
 */
package com.norlavex.spro.businessObject;

/**
 * A mutable holder of an id and a name; id is 0 and name is null until set.
 */
public class Category {
    private int id;
    private String name;

    public Category() {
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
