/*
 * One outlet of the outlet bank as a list row shows it: id, code, name, owner, contact,
 * address, position and its distance from the user in metres.
 */
package com.norlavex.spro.order.model;

/**
 * This class has only the default constructor. Every String field starts null and outlet_distance
 * starts at 0.0, so a row shows null text for any setter that was never called.
 */
public class OutletBankDataRowPojo {
    private String outlet_id;
    private String outlet_code;
    private String outlet_name;
    private String outlet_mobile;
    private String outlet_address;
    private String outlet_owner;
    /**
     * The distance is a double and can be compared or sorted directly. The position, by contrast,
     * stays as text.
     */
    private double outlet_distance;
    /**
     * Latitude and longitude are stored as the text they were given. A caller that needs a map
     * position must parse them and handle null or malformed values.
     */
    private String outlet_lat;
    private String outlet_lon;

    public String getOutlet_id() { return outlet_id; }
    public void setOutlet_id(String outlet_id) { this.outlet_id = outlet_id; }
    public String getOutlet_code() { return outlet_code; }
    public void setOutlet_code(String outlet_code) { this.outlet_code = outlet_code; }
    public String getOutlet_name() { return outlet_name; }
    public void setOutlet_name(String outlet_name) { this.outlet_name = outlet_name; }
    public String getOutlet_mobile() { return outlet_mobile; }
    public void setOutlet_mobile(String outlet_mobile) { this.outlet_mobile = outlet_mobile; }
    public String getOutlet_address() { return outlet_address; }
    public void setOutlet_address(String outlet_address) { this.outlet_address = outlet_address; }
    public String getOutlet_owner() { return outlet_owner; }
    public void setOutlet_owner(String outlet_owner) { this.outlet_owner = outlet_owner; }
    public double getOutlet_distance() { return outlet_distance; }
    public void setOutlet_distance(double outlet_distance) { this.outlet_distance = outlet_distance; }
    public String getOutlet_lat() { return outlet_lat; }
    public void setOutlet_lat(String outlet_lat) { this.outlet_lat = outlet_lat; }
    public String getOutlet_lon() { return outlet_lon; }
    public void setOutlet_lon(String outlet_lon) { this.outlet_lon = outlet_lon; }
}
