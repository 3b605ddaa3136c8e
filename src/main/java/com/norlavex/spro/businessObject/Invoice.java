/*
 * Carries one invoice or credit entry with its amounts, codes, site and status, and lets Android
 * pass it between components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because the Parcel holds no field names. InvoiceList changes the
 * collection fields and statusId of many instances at once. notPaidAmount, filterInvoiceLike and
 * equals give the per-entry views that list relies on.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavex.spro.common.utility.Maths;

import java.util.Objects;

public class Invoice implements Parcelable {
    private int ouId;
    private String srId;
    private int empCode;
    private String date;
    private String invoiceCode;
    /**
     * Face value of the entry; InvoiceList sums it per transaction type and uses it as the ceiling
     * when spreading a payment.
     */
    private double invoiceAmount;
    /**
     * notPaidAmount subtracts this from invoiceAmount. InvoiceList's bulk methods set it together
     * with collectedAmount, but amountCollected changes only collectedAmount, so the two can
     * differ.
     */
    private double collectionAmount;
    private String invoiceType;
    private int siteId;
    private int tripId;
    private String note;
    /**
     * InvoiceList counts 1 as a positive entry and 2 as a negative one; any other value is left
     * out of every sum.
     */
    private int transactionType;
    /**
     * InvoiceList writes 7 when clearing collections and 26 or 30 when applying them.
     */
    private int statusId;
    private String vatInvoiceNumber;
    private int limitType;
    private int limitDay;
    private Site site;
    private int outletId;
    private String siteName;
    private double collectedAmount;
    private boolean isChecked;

    /**
     * Fields not given here keep Java defaults: zero amounts and ids, null strings and site, and
     * false for isChecked.
     */
    public Invoice(String date, String invoiceCode, double invoiceAmount) {
        this.date = date;
        this.invoiceCode = invoiceCode;
        this.invoiceAmount = invoiceAmount;
    }

    public Invoice() {

    }

    /**
     * Reads in the exact order writeToParcel writes, which differs from the field declaration
     * order; a new field must be added at the same position in both methods.
     */
    protected Invoice(Parcel in) {
        ouId = in.readInt();
        srId = in.readString();
        empCode = in.readInt();
        date = in.readString();
        note = in.readString();
        siteId = in.readInt();
        outletId = in.readInt();
        siteName = in.readString();
        tripId = in.readInt();
        invoiceCode = in.readString();
        vatInvoiceNumber = in.readString();
        invoiceAmount = in.readDouble();
        collectionAmount = in.readDouble();
        collectedAmount = in.readDouble();
        invoiceType = in.readString();
        transactionType = in.readInt();
        statusId = in.readInt();
        isChecked = in.readByte() != 0;
        limitType = in.readInt();
        limitDay = in.readInt();
        // The site is rebuilt with Site's own class loader; a null site written by writeParcelable
        // comes back as null.
        site = in.readParcelable(Site.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild Invoice objects and arrays from a Parcel.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    /**
     * Joins the searchable fields into one string and does a case-insensitive substring test. Null
     * fields become the text null, and siteId appears in decimal form, so filter 12 matches site
     * 1234 as well as invoice code X12. A null filterString throws NullPointerException.
     */
    public boolean filterInvoiceLike(String filterString) {
        return (invoiceCode + " " + date + "/"
                + siteId + "/"
                + note + "/" + vatInvoiceNumber + "/"
                + invoiceType + "/" + srId + "/" + siteName
                ).toLowerCase().contains(filterString.toLowerCase());
    }

    public String getVatInvoiceNumber() {
        return this.vatInvoiceNumber;
    }

    public void setVatInvoiceNumber(String vatInvoiceNumber) {
        this.vatInvoiceNumber = vatInvoiceNumber;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public double getCollectedAmount() {
        return collectedAmount;
    }


    public void setCollectedAmount(double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(double collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * Outstanding balance: for invoiceAmount 100 and collectionAmount 40 it passes 60 and 2 to
     * Maths.round. collectedAmount plays no part here.
     */
    public double notPaidAmount() {
        return Maths.round(invoiceAmount - collectionAmount, 2);
    }

    /**
     * Two entries are equal when their invoiceCode values are equal, including when both are null.
     * InvoiceList uses this to find the entries that amountCollected and changeStatus update, so
     * every entry sharing a code is changed.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Invoice) && Objects.equals(this.invoiceCode, ((Invoice) o).getInvoiceCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ouId);
        dest.writeString(srId);
        dest.writeInt(empCode);
        dest.writeString(date);
        dest.writeString(note);
        dest.writeInt(siteId);
        dest.writeInt(outletId);
        dest.writeString(siteName);
        dest.writeInt(tripId);
        dest.writeString(invoiceCode);
        dest.writeString(vatInvoiceNumber);
        dest.writeDouble(invoiceAmount);
        dest.writeDouble(collectionAmount);
        dest.writeDouble(collectedAmount);
        dest.writeString(invoiceType);
        dest.writeInt(transactionType);
        dest.writeInt(statusId);
        // The flag travels as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(limitType);
        dest.writeInt(limitDay);
        // Written last so that it matches the final readParcelable in the Parcel constructor.
        dest.writeParcelable(site, flags);
    }
}
