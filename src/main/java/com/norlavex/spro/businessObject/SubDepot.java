/*
 * A sub depot (delivery point) of an order.
 */
package com.norlavex.spro.businessObject;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class structure;
 * adding or changing fields alters it, and copies serialized before the change can no longer be
 * read.
 */
public class SubDepot implements java.io.Serializable {
    private int subDepotId;
    private String subDepotName;

    public SubDepot() {
    }

    public int getSubDepotId() {
        return subDepotId;
    }

    public void setSubDepotId(int subDepotId) {
        this.subDepotId = subDepotId;
    }

    public String getSubDepotName() {
        return subDepotName;
    }

    public void setSubDepotName(String subDepotName) {
        this.subDepotName = subDepotName;
    }

}
