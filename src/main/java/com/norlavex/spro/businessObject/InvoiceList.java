/*
 * Holds an ordered list of Invoice entries and computes totals, filters and bulk collection
 * updates over it. The sums pick entries by transactionType and ignore values other than 1 and 2.
 * The collection methods change the held Invoice objects in place, so anyone else holding those
 * objects sees the new amounts and statuses. The list crosses Android components as a Parcel of
 * typed Invoice entries.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class InvoiceList implements Parcelable {
    /**
     * Returns the live internal list, so changes made through it change this holder.
     */
    public ArrayList<Invoice> getInvoiceArray() {
        return invoiceArray;
    }

    /**
     * Clears the held list and copies the given elements into it, so later changes to the caller's
     * list do not reach this holder; the Invoice objects themselves are shared.
     */
    public void setInvoiceArray(ArrayList<Invoice> invoiceArray) {
        this.invoiceArray.clear();
        for (Invoice invoice : invoiceArray) {
            this.invoiceArray.add(invoice);
        }
    }

    public void add(Invoice invoice) {
        invoiceArray.add(invoice);
    }

    private ArrayList<Invoice> invoiceArray = new ArrayList<>();

    // transaction type 2 marks a negative (credit) entry
    public double negativeAmount() {
        double amount = 0.0;
        Invoice ds;
        for (Iterator iterator = invoiceArray.iterator(); iterator.hasNext(); ) {
            ds = (Invoice) iterator.next();
            if (ds.getTransactionType() == 2) {

                amount += ds.getInvoiceAmount();

            }
        }
        return amount;
    }

    /**
     * Uses the same filter as negativeAmount but sums collectedAmount instead of invoiceAmount.
     */
    public double collectedNegativeAmount() {
        double amount = 0.0;
        Invoice ds;
        for (Iterator iterator = invoiceArray.iterator(); iterator.hasNext(); ) {
            ds = (Invoice) iterator.next();
            if (ds.getTransactionType() == 2) {

                amount += ds.getCollectedAmount();

            }
        }
        return amount;

    }

    // transaction type 1 marks a positive (invoice) entry
    public double positiveAmount() {
        double amount = 0.0;
        Invoice ds;
        for (Iterator iterator = invoiceArray.iterator(); iterator.hasNext(); ) {
            ds = (Invoice) iterator.next();
            if (ds.getTransactionType() == 1) {

                amount += ds.getInvoiceAmount();

            }
        }
        return amount;
    }

    public double collectedPositiveAmount() {
        double amount = 0.0;
        Invoice ds;
        for (Iterator iterator = invoiceArray.iterator(); iterator.hasNext(); ) {
            ds = (Invoice) iterator.next();
            if (ds.getTransactionType() == 1) {

                amount += ds.getCollectedAmount();

            }
        }
        return amount;
    }

    public double netAmount() {
        // For positive entries of 500 and 200 and one negative entry of 100, this returns 600.
        return positiveAmount() - negativeAmount();
    }

    public double dmCreditAmount() {
        // Net invoiced minus net collected. With positive 500, negative 100, collected positive
        // 300 and collected negative 50, the result is 400 - 250 = 150.
        return positiveAmount() - negativeAmount() - (collectedPositiveAmount() - collectedNegativeAmount());
    }

    protected InvoiceList(Parcel in) {
        // Replaces the initial empty list with one rebuilt by Invoice.CREATOR, in the order
        // writeTypedList wrote it.
        invoiceArray = in.createTypedArrayList(Invoice.CREATOR);
    }

    public static final Creator<InvoiceList> CREATOR = new Creator<InvoiceList>() {
        @Override
        public InvoiceList createFromParcel(Parcel in) {
            return new InvoiceList(in);
        }

        @Override
        public InvoiceList[] newArray(int size) {
            return new InvoiceList[size];
        }
    };

    /**
     * Returns a new list holding the same Invoice objects whose filterInvoiceLike matches; an
     * empty filter matches every entry.
     */
    public ArrayList<Invoice> filterInvoiceByText(String filter) {
        ArrayList<Invoice> invoices = new ArrayList<>();
        for (Invoice invoice : invoiceArray) {
            if (invoice.filterInvoiceLike(filter)) {
                invoices.add(invoice);
            }

        }
        return invoices;
    }

    /**
     * Sets only collectedAmount, leaving collectionAmount and statusId untouched, on every entry
     * equal to the given one by invoiceCode.
     */
    public void amountCollected(Invoice invoice, double amount) {
        for (Invoice dataset : invoiceArray) {
            if (dataset.equals(invoice)) {

                dataset.setCollectedAmount(amount);

            }
        }

    }

    /**
     * Marks every entry as fully collected with status 26, whatever its transactionType.
     */
    public void fullAppllyedCollection() {
        for (Invoice dataset : invoiceArray) {

            dataset.setCollectionAmount(dataset.getInvoiceAmount());
            dataset.setCollectedAmount(dataset.getInvoiceAmount());
            dataset.setStatusId(26);

        }

    }

    // spreads the amount over positive invoices in order: 26 fully paid, 30 partially paid
    public void partialCollection(double amount) {
        // Resets every entry first, so entries not reached below end at zero with status 7; this
        // includes all type 2 entries.
        removeCollection();
        for (Invoice dataset : invoiceArray) {
            if (dataset.getTransactionType() == 1 && amount > 0.0) {
                if (amount >= dataset.getInvoiceAmount()) {

                    dataset.setCollectionAmount(dataset.getInvoiceAmount());
                    dataset.setCollectedAmount(dataset.getInvoiceAmount());
                    dataset.setStatusId(26);
                    amount -= dataset.getInvoiceAmount();
                } else {

                    dataset.setCollectionAmount(amount);
                    dataset.setCollectedAmount(amount);
                    dataset.setStatusId(30);
                    // Subtracting the full invoice amount here drives amount below zero, so no
                    // later entry receives anything. Example: amount 150 over type 1 invoices of
                    // 100, 80 and 50. The first gets 100 and status 26, the second gets 50 and
                    // status 30, amount becomes -30, and the third stays at status 7.
                    amount -= dataset.getInvoiceAmount();
                }

            }
        }

    }

    public void removeCollection() {
        for (Invoice dataset : invoiceArray) {

            dataset.setCollectedAmount((double) 0);
            dataset.setCollectionAmount((double) 0);
            dataset.setStatusId(7);

        }
    }

    public void changeStatus(Invoice invoice, int status) {
        for (Invoice dataset : invoiceArray) {
            if (dataset.equals(invoice)) {

                dataset.setStatusId(status);
            }
        }

    }

    public InvoiceList() {

    }

    /**
     * Counts entries whose statusId equals status; returns zero for an empty list.
     */
    public int getByStatus(int status) {
        int n = 0;
        for (Invoice invoice : invoiceArray) {
            if (invoice.getStatusId() == status) {
                n++;
            }
        }
        return n;
    }

    /**
     * Builds a comma-separated list of quoted codes with no comma after the last. Codes A and B
     * give 'A','B', an empty list gives an empty string, and a null code becomes 'null'.
     */
    public String getInvoiceString() {
        int count = 1;
        String invoiceCodes = "";
        for (Invoice invoice : invoiceArray) {
            if (invoiceArray.size() == count) {
                invoiceCodes = invoiceCodes + "'" + invoice.getInvoiceCode() + "'";
            } else {
                invoiceCodes = invoiceCodes + "'" + invoice.getInvoiceCode() + "',";
            }
            count++;
        }
        return invoiceCodes;
    }

    public void clear() {
        invoiceArray.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each Invoice through its own writeToParcel, matching createTypedArrayList in the
        // Parcel constructor.
        dest.writeTypedList(invoiceArray);
    }
}
