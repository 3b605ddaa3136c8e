/*
 * A phone book entry (a person or a group) notes can be shared with.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so entries can be passed between Android components. group marks an entry as a
 * group, and PhoneBookList.getGroupList collects the codes of such entries.
 */
public class PhoneBook implements Parcelable {
    private int phoneBookId;
    private String phoneBookName;
    private String phoneBookCode;
    private boolean group;

    public PhoneBook() {
    }

    public int getPhoneBookId() {
        return phoneBookId;
    }

    public void setPhoneBookId(int phoneBookId) {
        this.phoneBookId = phoneBookId;
    }

    public String getPhoneBookName() {
        return phoneBookName;
    }

    public void setPhoneBookName(String phoneBookName) {
        this.phoneBookName = phoneBookName;
    }

    public String getPhoneBookCode() {
        return phoneBookCode;
    }

    public void setPhoneBookCode(String phoneBookCode) {
        this.phoneBookCode = phoneBookCode;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * Reads in the same order writeToParcel writes: an int, two strings, then one byte.
     */
    protected PhoneBook(Parcel in) {
        phoneBookId = in.readInt();
        phoneBookName = in.readString();
        phoneBookCode = in.readString();
        // The boolean travels as a byte, so any nonzero byte reads back as true.
        group = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phoneBookId);
        dest.writeString(phoneBookName);
        dest.writeString(phoneBookCode);
        // Writes 1 for true and 0 for false, the values the constructor above decodes.
        dest.writeByte((byte) (group ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be public, static and named CREATOR for Android to rebuild PhoneBook objects from a
     * parcel.
     */
    public static final Creator<PhoneBook> CREATOR = new Creator<PhoneBook>() {
        @Override
        public PhoneBook createFromParcel(Parcel in) {
            return new PhoneBook(in);
        }

        @Override
        public PhoneBook[] newArray(int size) {
            return new PhoneBook[size];
        }
    };
}
