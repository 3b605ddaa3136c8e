/*
 * The invoices of a driver's trip, kept on the device through the app's content provider
 * (tblt_site_invoice): sales invoices (transaction type 1) and the credit notes of delivered
 * returns (type 2). An invoice is open until a collection is made for its site (status 0, or 20
 * for a credit note); the collection leaves it fully paid (26), partly paid (30) or unpaid (7).
 * What a cash site leaves unpaid is the driver's credit, approved at status 2.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnLineList;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.velsator.core.model.SalesMan;

public class InvoiceModel {
    static final Uri INVOICE_URI = DataContract.getURI("tblt_site_invoice");
    static final String[] COLUMNS = {"invoice_code", "trip_id", "site_id", "site_name", "sr_id", "ou_id", "date",
            "invoice_amount", "collection_amount", "invoice_type", "transaction_type", "status_id", "vat_invoice_number"};
    ContentResolver contentResolver;

    public InvoiceModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The site's open invoices and credit notes of the trip for the salesman. */
    public InvoiceList getSiteInvoice(int siteId, int tripId, SalesMan salesMan) {
        return invoices("site_id = ? AND trip_id = ? AND sr_id = ? AND status_id IN (0, 20)",
                new String[]{String.valueOf(siteId), String.valueOf(tripId), salesMan.getStuffId()});
    }

    /** The trip's invoices that cash sites left unpaid, or partly paid, as the driver's credit. */
    public InvoiceList dmCreditInvoiceList(int tripId) {
        return invoices("trip_id = ? AND transaction_type = 1 AND status_id IN (2, 7, 30)",
                new String[]{String.valueOf(tripId)});
    }

    /** A credit note for the delivered return, set against the site's invoices at collection. */
    public void saveReturnInvoice(MarketReturn marketReturn, MarketReturnLineList lines, User user, int statusId) {
        save(marketReturn.getReturnId(), marketReturn.getTripId(), marketReturn.getSiteId(), marketReturn.getSiteName(),
                marketReturn.getSrId(), marketReturn.getOuId(), lines.netAmountFraction(user.appCountry.getRoundDigit()), 2, statusId);
    }

    /** The sales invoice of a delivered order. */
    public void saveInvoice(SalesOrder salesOrder, int tripId, SalesOrderLineList lines, User user) {
        save(salesOrder.getOrderId(), tripId, salesOrder.getSiteId(), salesOrder.getSiteName(), salesOrder.getSrId(),
                salesOrder.getOuId(), lines.netAmountFraction(user.appCountry.getRoundDigit()), 1, 0);
    }

    /** Writes each invoice's collected amount and status after a collection, to be uploaded. */
    public void updateCollection(InvoiceList invoiceList) {
        for (Invoice invoice : invoiceList.getInvoiceArray()) {
            ContentValues values = new ContentValues();
            values.put("collection_amount", invoice.getCollectedAmount());
            values.put("status_id", invoice.getStatusId());
            values.put("is_synced", 0);
            contentResolver.update(INVOICE_URI, values, "invoice_code = ?", new String[]{invoice.getInvoiceCode()});
        }
    }

    private void save(String code, int tripId, int siteId, String siteName, String srId, int ouId, double amount,
                      int transactionType, int statusId) {
        ContentValues values = new ContentValues();
        values.put("invoice_code", code);
        values.put("trip_id", tripId);
        values.put("site_id", siteId);
        values.put("site_name", siteName);
        values.put("sr_id", srId);
        values.put("ou_id", ouId);
        values.put("date", SSCalendar.getCurrentDate());
        values.put("invoice_amount", amount);
        values.put("collection_amount", 0);
        values.put("transaction_type", transactionType);
        values.put("status_id", statusId);
        values.put("is_synced", 0);
        contentResolver.insert(INVOICE_URI, values);
    }

    private InvoiceList invoices(String selection, String[] args) {
        InvoiceList invoiceList = new InvoiceList();
        Cursor cursor = contentResolver.query(INVOICE_URI, COLUMNS, selection, args, "date ASC, invoice_code ASC");
        if (cursor == null) {
            return invoiceList;
        }
        while (cursor.moveToNext()) {
            Invoice invoice = new Invoice();
            invoice.setInvoiceCode(cursor.getString(0));
            invoice.setTripId(cursor.getInt(1));
            invoice.setSiteId(cursor.getInt(2));
            invoice.setSiteName(cursor.getString(3));
            invoice.setSrId(cursor.getString(4));
            invoice.setOuId(cursor.getInt(5));
            invoice.setDate(cursor.getString(6));
            invoice.setInvoiceAmount(cursor.getDouble(7));
            invoice.setCollectedAmount(cursor.getDouble(8));
            invoice.setInvoiceType(cursor.getString(9));
            invoice.setTransactionType(cursor.getInt(10));
            invoice.setStatusId(cursor.getInt(11));
            invoice.setVatInvoiceNumber(cursor.getString(12));
            invoiceList.add(invoice);
        }
        cursor.close();
        return invoiceList;
    }
}
