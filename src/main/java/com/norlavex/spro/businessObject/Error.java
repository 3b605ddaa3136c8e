/*
 * An error to be logged with the user's id.
 */
package com.norlavex.spro.businessObject;

public class Error {
    private String error;
    private int srId;

    public Error() {
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getSrId() {
        return srId;
    }

    public void setSrId(int srId) {
        this.srId = srId;
    }

}
