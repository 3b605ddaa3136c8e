/*
 * A section of a department at a registered location.
 */
package com.norlavex.spro.businessObject;

import com.google.gson.annotations.SerializedName;

/**
 * dptId is read from the JSON key dpt_id, as the annotation tells Gson; id and name come from keys
 * of their own names, and an absent dpt_id leaves dptId at 0.
 */
public class LocationSectionM {
    private int id;
    private String name;
    @SerializedName("dpt_id") private int dptId;

    public LocationSectionM() {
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

    public int getDptId() {
        return dptId;
    }

    public void setDptId(int dptId) {
        this.dptId = dptId;
    }

}
