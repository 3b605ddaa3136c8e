/*
 * Loads every collection-invoice row whose column_id equals the given value into an InvoiceList,
 * one Invoice per row, mapping the eight projected columns by position.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.common.db.DataContract;

public class CollectionInvoiceModel {
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public CollectionInvoiceModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public InvoiceList collectionInvoice(String columnId) {

        InvoiceList invoiceList = new InvoiceList();
        String[] projection = {
                "invoice_code",
                "payment_amount",
                "site_id",
                "date",
                "invoice_amount",
                "collection_amount",
                "invoice_type",
                "transaction_type"

        };
        // columnId is already a String and is bound as an argument; a null columnId becomes the
        // text "null" through String.valueOf.
        Cursor cursor = contentResolver.query(DataContract.CollectionInvoiceEntry.CONTENT_URI, projection,
                "column_id=?",
                new String[]{String.valueOf(columnId)}, null);
        if (cursor.moveToFirst()) {
            do {
                Invoice invoice = new Invoice();
                invoice.setInvoiceCode(cursor.getString(0));
                // payment_amount goes to setCollectedAmount, while collection_amount (column 5)
                // goes to setCollectionAmount, so the two similarly named fields hold different
                // columns.
                invoice.setCollectedAmount(cursor.getDouble(1));
                invoice.setSiteId(cursor.getInt(2));
                invoice.setDate(cursor.getString(3));
                invoice.setInvoiceAmount(cursor.getDouble(4));
                invoice.setCollectionAmount(cursor.getDouble(5));
                invoice.setInvoiceType(cursor.getString(6));
                // transaction_type is read as an int, while invoice_type stays a string.
                invoice.setTransactionType(cursor.getInt(7));
                invoiceList.add(invoice);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return  invoiceList;

    }

}
