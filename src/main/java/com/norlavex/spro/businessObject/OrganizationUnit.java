/*
 * A company (organization unit) that invoices are issued in the name of.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so a unit can be passed between Android components; its fields travel as one int
 * followed by eight strings.
 */
public class OrganizationUnit implements Parcelable {
    private int id;
    private String name;
    private String invoiceTitle;
    private String address;
    private String vatNumber;
    private String exciseNumber;
    private String taxInvoiceNo;
    private String mobileNo;
    private String email;

    /**
     * Leaves id at 0 and every string null. OrganizationUnitList.filterWithId sets some of these
     * to empty strings but leaves taxInvoiceNo, mobileNo and email null.
     */
    public OrganizationUnit() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getExciseNumber() {
        return exciseNumber;
    }

    public void setExciseNumber(String exciseNumber) {
        this.exciseNumber = exciseNumber;
    }

    public String getTaxInvoiceNo() {
        return taxInvoiceNo;
    }

    public void setTaxInvoiceNo(String taxInvoiceNo) {
        this.taxInvoiceNo = taxInvoiceNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering one side alone shifts each later value into the wrong field.
     */
    protected OrganizationUnit(Parcel in) {
        id = in.readInt();
        name = in.readString();
        invoiceTitle = in.readString();
        address = in.readString();
        vatNumber = in.readString();
        exciseNumber = in.readString();
        taxInvoiceNo = in.readString();
        mobileNo = in.readString();
        email = in.readString();
    }

    /**
     * flags is unused. Parcel.writeString accepts null, so unset strings come back as null after
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(invoiceTitle);
        dest.writeString(address);
        dest.writeString(vatNumber);
        dest.writeString(exciseNumber);
        dest.writeString(taxInvoiceNo);
        dest.writeString(mobileNo);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<OrganizationUnit> CREATOR = new Creator<OrganizationUnit>() {
        @Override
        public OrganizationUnit createFromParcel(Parcel in) {
            return new OrganizationUnit(in);
        }

        @Override
        public OrganizationUnit[] newArray(int size) {
            // Only allocates the array; its slots start null and the caller fills them.
            return new OrganizationUnit[size];
        }
    };
}
