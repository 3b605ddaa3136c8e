/*
 * One opened outlet as the new-outlet report hands it to the map: code, name and position as the
 * report's text values.
 */
package com.norlavex.spro.mqr;

public class MQROutletDataPojo {

    private String outlet_code;
    private String outlet_name;
    private String outlet_lat;
    private String outlet_lon;

    public String getOutlet_code() {
        return outlet_code;
    }

    public void setOutlet_code(String outlet_code) {
        this.outlet_code = outlet_code;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public String getOutlet_lat() {
        return outlet_lat;
    }

    public void setOutlet_lat(String outlet_lat) {
        this.outlet_lat = outlet_lat;
    }

    public String getOutlet_lon() {
        return outlet_lon;
    }

    public void setOutlet_lon(String outlet_lon) {
        this.outlet_lon = outlet_lon;
    }
}
