/*
 * Holds a depot id and name and lets Android pass them between components as a Parcel.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDepot implements Parcelable {
    private int depotId;
    private String depotName;

    public MainDepot() {

    }

    /**
     * Reads depotId and then depotName, the same order writeToParcel writes them; reordering one
     * side alone shifts every value read.
     */
    protected MainDepot(Parcel in) {
        depotId = in.readInt();
        depotName = in.readString();
    }

    /**
     * Android reads this static field to rebuild MainDepot objects and arrays.
     */
    public static final Creator<MainDepot> CREATOR = new Creator<MainDepot>() {
        @Override
        public MainDepot createFromParcel(Parcel in) {
            return new MainDepot(in);
        }

        @Override
        public MainDepot[] newArray(int size) {
            return new MainDepot[size];
        }
    };

    public int getDepotId() {
        return this.depotId;
    }

    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(depotId);
        dest.writeString(depotName);
    }
}
