/*
 * A company at a registered location.
 */
package com.norlavex.spro.businessObject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills id and name from keys of the same names and locationId from the key location_id, as
 * the annotation directs; if that key is absent, locationId stays 0.
 */
public class LocationCompanyM {
    private int id;
    private String name;
    @SerializedName("location_id") private int locationId;

    public LocationCompanyM() {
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

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

}
