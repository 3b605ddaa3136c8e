/*
 * A department of a company at a registered location.
 */
package com.norlavex.spro.businessObject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON key company_id onto companyId through the annotation, while id and name use
 * their own names; a missing company_id leaves companyId at 0.
 */
public class LocationDptM {
    private int id;
    private String name;
    @SerializedName("company_id") private int companyId;

    public LocationDptM() {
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

}
