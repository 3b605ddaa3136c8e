/*
 * Holds one search result row, filled from JSON by Gson through the SerializedName keys, that can
 * be passed between Android components as a Parcelable. Rows can be text-filtered with
 * filterSearchRowLike and sorted by trnId through compareTo. Parcelling writes a fixed sequence of
 * fields and the Parcel constructor reads them back in that same sequence.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchRow implements Parcelable, Comparable<SearchRow>{

    /**
     * Gson fills each field from the JSON key named in its annotation, so renaming a Java field
     * does not change the key it reads.
     */
    @SerializedName("trn_id")
    private int trnId;
    @SerializedName("trn_name")
    private String trnName;
    @SerializedName("owner")
    private String owner;
    @SerializedName("trn_code")
    private String trnCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("lat")
    private double geoLat;
    @SerializedName("lon")
    private double geoLon;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("Outlet_Address")
    private String address;

    public SearchRow() {
    }

    public int getTrnId() {
        return trnId;
    }

    public void setTrnId(int trnId) {
        this.trnId = trnId;
    }

    public String getTrnName() {
        return trnName;
    }

    public void setTrnName(String trnName) {
        this.trnName = trnName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTrnCode() {
        return trnCode;
    }

    public void setTrnCode(String trnCode) {
        this.trnCode = trnCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public double getGeoLon() {
        return geoLon;
    }

    public void setGeoLon(double geoLon) {
        this.geoLon = geoLon;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, four strings, two doubles,
     * int, two strings. Adding a field means changing both methods in the same position.
     */
    protected SearchRow(Parcel in) {
        trnId = in.readInt();
        trnName = in.readString();
        owner = in.readString();
        trnCode = in.readString();
        mobile = in.readString();
        geoLat = in.readDouble();
        geoLon = in.readDouble();
        typeId = in.readInt();
        typeName = in.readString();
        address = in.readString();

    }

    public static final Creator<SearchRow> CREATOR = new Creator<SearchRow>() {
        @Override
        public SearchRow createFromParcel(Parcel in) {
            return new SearchRow(in);
        }

        @Override
        public SearchRow[] newArray(int size) {
            return new SearchRow[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static Creator<SearchRow> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trnId);
        dest.writeString(trnName);
        dest.writeString(owner);
        dest.writeString(trnCode);
        dest.writeString(mobile);
        dest.writeDouble(geoLat);
        dest.writeDouble(geoLon);
        dest.writeInt(typeId);
        dest.writeString(typeName);
        dest.writeString(address);

    }

    /**
     * Joins trnId, name, mobile, code and type name with no separator, then does a
     * case-insensitive substring test. For example, 12, "Shop", "017", "A1" and "Retail" become
     * "12Shop017A1Retail", so "shop0" matches across two fields. A null field adds the text
     * "null", while owner and address are never searched.
     */
    public boolean filterSearchRowLike(String filterText) {

        String allPropertyVal = trnId + trnName + mobile + trnCode + typeName;
        return allPropertyVal.toLowerCase().contains(filterText.toLowerCase());
    }


    /**
     * Returns the difference of the ids: 5 compared with 9 gives -4, so the row with id 5 sorts
     * first.
     */
    @Override
    public int compareTo(SearchRow s) {
        /* For Ascending order*/
        return this.trnId - s.getTrnId();
    }
}
