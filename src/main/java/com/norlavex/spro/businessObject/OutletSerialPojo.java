/*
 * An outlet and its position in the visiting order.
 */
package com.norlavex.spro.businessObject;

/**
 * Every field, including the id and the serial, is a String, so comparing serials as text puts
 * "10" before "9"; parse them to numbers before ordering by them.
 */
public class OutletSerialPojo {
    private String outlet_id;
    private String outlet_code;
    private String outlet_name;
    /**
     * Stored as given with no check that it holds a number; defaults to null.
     */
    private String serial;

    public OutletSerialPojo() {
    }

    public String getOutlet_id() {
        return outlet_id;
    }

    public void setOutlet_id(String outlet_id) {
        this.outlet_id = outlet_id;
    }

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

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

}
