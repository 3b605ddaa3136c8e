/*
 * Money collected from an outlet: the amount, how it was paid, the invoices it settles and the
 * photos taken of it.
 */
package com.norlavex.spro.businessObject;

import com.velsator.core.utils.Image;
import java.util.ArrayList;

/**
 * A mutable holder filled through setters; only invoiceList and images start non-null, every other
 * reference field starts null and every number starts at 0.
 */
public class Collection {
    private String collectionId;
    private int empId;
    private String srId;
    /**
     * siteId and site are set independently and nothing keeps them equal; CollectionList.hasSite
     * accepts a match on either one.
     */
    private int siteId;
    private Site site;
    private int outletId;
    private String outletName;
    private int tripId;
    private int ouId;
    private String date;
    /**
     * amount and allocationAmount are separate values and no code here relates one to the other;
     * CollectionList.netTotalAmount sums amount only.
     */
    private double amount;
    private double allocationAmount;
    /**
     * paymentType is a plain int while collectionType is a full object; the two are not linked in
     * this class.
     */
    private int paymentType;
    private CollectionType collectionType;
    private String onAccountNote;
    /**
     * Starts as an empty InvoiceList, so getInvoiceList returns a usable list until setInvoiceList
     * replaces it, or returns null if null was passed there.
     */
    private InvoiceList invoiceList = new InvoiceList();
    /**
     * There is no setter for images; addImage appends to this list, and getImages returns this
     * same list, so changes a caller makes to it change the collection.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public Collection() {
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAllocationAmount() {
        return allocationAmount;
    }

    public void setAllocationAmount(double allocationAmount) {
        this.allocationAmount = allocationAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    public String getOnAccountNote() {
        return onAccountNote;
    }

    public void setOnAccountNote(String onAccountNote) {
        this.onAccountNote = onAccountNote;
    }

    public InvoiceList getInvoiceList() {
        return invoiceList;
    }

    /**
     * Stores the given reference itself, so later changes through either reference are seen by
     * both.
     */
    public void setInvoiceList(InvoiceList invoiceList) {
        this.invoiceList = invoiceList;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        images.add(image);
    }
}
