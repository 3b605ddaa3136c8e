/*
 * A location being registered: its code, name, where it sits in the location, company,
 * department, section and type tree, and the GPS fix and address where it was taken.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable holder filled by setters; the five ids pick one entry at each level of the tree and stay
 * 0 until set, which formValidate treats as no choice made.
 */
public class LocationDetailsM {
    private int id;
    private String code;
    /**
     * latestCode is a separate String from code and is not checked by formValidate.
     */
    private String latestCode;
    private String name;
    private int locationId;
    private int companyId;
    private int dptId;
    private int sectionId;
    private int typeId;
    /**
     * lat and lon start at 0.0 and are not checked by formValidate, so a form without a GPS fix
     * still passes.
     */
    private double lat;
    private double lon;
    private String address;
    private String time;
    /**
     * sync is a bare int starting at 0; nothing in this class reads or changes it besides its
     * accessors.
     */
    private int sync;

    public LocationDetailsM() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLatestCode() {
        return latestCode;
    }

    public void setLatestCode(String latestCode) {
        this.latestCode = latestCode;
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDptId() {
        return dptId;
    }

    public void setDptId(int dptId) {
        this.dptId = dptId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    /** Registering needs a scanned code, a name and a choice at every level of the tree. */
    public boolean formValidate() {
        // Null checks run before isEmpty, so an unset code or name gives false instead of
        // throwing. Only emptiness is tested, so a name of a single space passes. Each id must be
        // above 0: with everything filled but sectionId left at 0, the && chain stops there and
        // the result is false. address and time are not checked.
        return code != null && !code.isEmpty() && name != null && !name.isEmpty()
                && locationId > 0 && companyId > 0 && dptId > 0 && sectionId > 0 && typeId > 0;
    }
}
