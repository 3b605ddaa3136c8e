/*
 * Holds one leave request, with its dates, day count, type, half-day times, reason, address,
 * status and attached images, and lets Android pass it as a Parcel. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them, so the two must change together. Images are
 * handled through their accessors and add.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsator.core.utils.Image;

import java.util.ArrayList;

public class LeaveData implements Parcelable {
    private String leaveId;
    private int empId;
    private String fromDate;
    private String toDate;
    /**
     * Held as a double, so fractional counts such as 0.5 can be stored and survive the Parcel
     * unchanged.
     */
    private double dayCount;
    private LeaveType leaveType;
    private boolean isHalfDay;
    private String startTime;
    private String endTime;
    private String reason;
    private String address;
    private int statusId;
    /**
     * Package-private and starts empty; setNoteImages replaces the reference, and add appends to
     * whichever list is held.
     */
    ArrayList<Image> noteImages = new ArrayList<>();

    public LeaveData() {

    }

    /**
     * Reads in the same order writeToParcel writes; leaveType is rebuilt with LeaveType's class
     * loader and comes back null if null was written.
     */
    protected LeaveData(Parcel in) {
        leaveId = in.readString();
        empId = in.readInt();
        fromDate = in.readString();
        toDate = in.readString();
        dayCount = in.readDouble();
        leaveType = in.readParcelable(LeaveType.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written for isHalfDay.
        isHalfDay = in.readByte() != 0;
        startTime = in.readString();
        endTime = in.readString();
        reason = in.readString();
        address = in.readString();
        statusId = in.readInt();
    }

    /**
     * Android reads this static field to rebuild LeaveData objects and arrays from a Parcel.
     */
    public static final Creator<LeaveData> CREATOR = new Creator<LeaveData>() {
        @Override
        public LeaveData createFromParcel(Parcel in) {
            return new LeaveData(in);
        }

        @Override
        public LeaveData[] newArray(int size) {
            return new LeaveData[size];
        }
    };

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public double getDayCount() {
        return dayCount;
    }

    public void setDayCount(double dayCount) {
        this.dayCount = dayCount;
    }

    public LeaveType getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(LeaveType leaveType) {
        this.leaveType = leaveType;
    }

    public boolean isHalfDay() {
        return isHalfDay;
    }

    public void setHalfDay(boolean halfDay) {
        isHalfDay = halfDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<Image> getNoteImages() {
        return noteImages;
    }

    /**
     * Stores the caller's list directly, so add and the caller then modify the same list; passing
     * null makes a later add throw NullPointerException.
     */
    public void setNoteImages(ArrayList<Image> noteImages) {
        this.noteImages = noteImages;
    }

    public void add(Image image) {
        noteImages.add(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leaveId);
        dest.writeInt(empId);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeDouble(dayCount);
        // flags is passed through so that LeaveType's own writeToParcel receives the same flags.
        dest.writeParcelable(leaveType, flags);
        dest.writeByte((byte) (isHalfDay ? 1 : 0));
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(reason);
        dest.writeString(address);
        dest.writeInt(statusId);
    }
}
