/*
 * A kind of leave (casual, sick, earned ...), with the code the leave request carries.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a numeric id, a code and a display name; LeaveTypeList.sortById orders by the id alone,
 * and since the sort is stable, two types with the same id keep their earlier relative order.
 */
public class LeaveType implements Parcelable {
    private int id;
    private String code;
    private String name;

    public LeaveType() {
    }

    /**
     * Sets all three fields at once; the no-argument constructor instead leaves id at 0 and code
     * and name null.
     */
    public LeaveType(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads id, code and name in the same order writeToParcel writes them; changing the order on
     * one side only would put the code into name and the name into code.
     */
    protected LeaveType(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaveType> CREATOR = new Creator<LeaveType>() {
        @Override
        public LeaveType createFromParcel(Parcel in) {
            return new LeaveType(in);
        }

        @Override
        public LeaveType[] newArray(int size) {
            return new LeaveType[size];
        }
    };
}
