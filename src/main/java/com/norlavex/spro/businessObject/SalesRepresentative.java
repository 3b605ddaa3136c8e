/*
 * A sales representative as the dashboards and collection screens show them.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * Holds one sales representative's identity, role, place and sales figures as plain fields with a
 * getter and setter each, and can turn itself into JSON with Gson or pass itself between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel move the same eighteen
 * fields in the same order, and must keep doing so for a parcelled copy to match the original. The
 * no-argument constructor leaves numbers at 0 and strings null until setters or the Parcel reader
 * fill them.
 */
public class SalesRepresentative implements Parcelable {
    private int employId;
    private String stuffId;
    private int empCode;
    private String name;
    private String shortName;
    private String mobile;
    private int roleId;
    private String roleName;
    private String region;
    private int countryId;
    private int ouId;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String attendanceTime;
    /**
     * The amount fields are independent doubles; nothing here derives one from another or compares
     * them with totalTarget.
     */
    private double orderAmount;
    private double totalTarget;
    private double mtdOrder;
    private double mtdDelivery;
    private double lastMonthMTDDelivery;
    private double lastYearMTDDelivery;

    public SalesRepresentative() {
    }

    public int getEmployId() {
        return employId;
    }

    public void setEmployId(int employId) {
        this.employId = employId;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getTotalTarget() {
        return totalTarget;
    }

    public void setTotalTarget(double totalTarget) {
        this.totalTarget = totalTarget;
    }

    public double getMtdOrder() {
        return mtdOrder;
    }

    public void setMtdOrder(double mtdOrder) {
        this.mtdOrder = mtdOrder;
    }

    public double getMtdDelivery() {
        return mtdDelivery;
    }

    public void setMtdDelivery(double mtdDelivery) {
        this.mtdDelivery = mtdDelivery;
    }

    public double getLastMonthMTDDelivery() {
        return lastMonthMTDDelivery;
    }

    public void setLastMonthMTDDelivery(double lastMonthMTDDelivery) {
        this.lastMonthMTDDelivery = lastMonthMTDDelivery;
    }

    public double getLastYearMTDDelivery() {
        return lastYearMTDDelivery;
    }

    public void setLastYearMTDDelivery(double lastYearMTDDelivery) {
        this.lastYearMTDDelivery = lastYearMTDDelivery;
    }

    public String toJson() {
        // Gson serialises the declared fields by reflection under their field names, so renaming a
        // field changes the JSON keys; by default it throws IllegalArgumentException if any of the
        // doubles is NaN or infinite.
        return new Gson().toJson(this);
    }

    protected SalesRepresentative(Parcel in) {
        // Reads in exactly the order writeToParcel writes; adding, removing or moving a field on
        // one side without the other shifts every later value.
        employId = in.readInt();
        // readString gives back null when null was written, so unset text fields survive the round
        // trip.
        stuffId = in.readString();
        empCode = in.readInt();
        name = in.readString();
        shortName = in.readString();
        mobile = in.readString();
        roleId = in.readInt();
        roleName = in.readString();
        region = in.readString();
        countryId = in.readInt();
        ouId = in.readInt();
        attendanceTime = in.readString();
        // Doubles come back bit for bit, so amounts are not rounded by parcelling.
        orderAmount = in.readDouble();
        totalTarget = in.readDouble();
        mtdOrder = in.readDouble();
        mtdDelivery = in.readDouble();
        lastMonthMTDDelivery = in.readDouble();
        lastYearMTDDelivery = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used, as no field is itself a Parcelable.
        dest.writeInt(employId);
        dest.writeString(stuffId);
        dest.writeInt(empCode);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(mobile);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeString(region);
        dest.writeInt(countryId);
        dest.writeInt(ouId);
        dest.writeString(attendanceTime);
        dest.writeDouble(orderAmount);
        dest.writeDouble(totalTarget);
        dest.writeDouble(mtdOrder);
        dest.writeDouble(mtdDelivery);
        dest.writeDouble(lastMonthMTDDelivery);
        dest.writeDouble(lastYearMTDDelivery);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a parcel and to size
     * arrays of it.
     */
    public static final Creator<SalesRepresentative> CREATOR = new Creator<SalesRepresentative>() {
        @Override
        public SalesRepresentative createFromParcel(Parcel in) {
            return new SalesRepresentative(in);
        }

        @Override
        public SalesRepresentative[] newArray(int size) {
            return new SalesRepresentative[size];
        }
    };
}
