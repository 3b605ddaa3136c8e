/*
 * A status a site visit can end with.
 */
package com.norlavex.spro.businessObject;

/**
 * Plain mutable bean built with the no-argument constructor and filled through setters; statusId
 * starts at 0 and statusName at null until set.
 */
public class SiteVisitStatus {
    private int statusId;
    private String statusName;

    public SiteVisitStatus() {
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

}
