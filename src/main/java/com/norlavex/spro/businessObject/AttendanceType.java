/*
 * A kind of attendance entry (start work, end work ...) and whether it may be given now.
 */
package com.norlavex.spro.businessObject;

/**
 * A mutable holder whose enable flag is stored as given; nothing here decides when an entry may be
 * given.
 */
public class AttendanceType {
    private int typeId;
    private int id;
    private int oseq;
    private String name;
    private String code;
    /**
     * Set only through the constructor or setEnable; it defaults to false.
     */
    private boolean enable;

    public AttendanceType() {
    }

    /**
     * Leaves id and oseq at 0; set them separately if needed.
     */
    public AttendanceType(int typeId, String name, String code, boolean enable) {
        this.typeId = typeId;
        this.name = name;
        this.code = code;
        this.enable = enable;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOseq() {
        return oseq;
    }

    public void setOseq(int oseq) {
        this.oseq = oseq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored flag only; it is not derived from any other field.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
