/*
 * Collections kept on the device through the app's content provider. A driver's collection at a
 * site of a trip (tblt_driver_collection) maps the amounts it settles to the site's invoices
 * (tblt_driver_collection_invoice_mapping); a collection entered on the collection screen
 * (tblt_collection) maps them likewise (tblt_collection_invoice_mapping). New rows wait for the
 * upload (is_synced 0).
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.Collection;
import com.norlavex.spro.businessObject.CollectionList;
import com.norlavex.spro.businessObject.CollectionType;
import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.db.DataContract;
import com.velsator.core.model.SalesMan;

import java.util.ArrayList;

/**
 * Reads and writes the collection tables through the ContentResolver given at construction.
 * driverCollections maps the COLUMNS projection by position into Collection objects with a minimal
 * Site. siteCollection narrows that to one trip, site and SR and attaches the invoice rows, while
 * collectionList(Trip) returns all of a trip's collections. Both entry methods insert one header
 * row, then mapping rows under the same collection id. Reads close their cursor, and they return
 * empty results when the query gives none.
 */
public class CollectionModel {
    static final Uri DRIVER_COLLECTION_URI = DataContract.getURI("tblt_driver_collection");
    static final Uri DRIVER_MAPPING_URI = DataContract.getURI("tblt_driver_collection_invoice_mapping");
    static final Uri COLLECTION_URI = DataContract.getURI("tblt_collection");
    static final Uri MAPPING_URI = DataContract.getURI("tblt_collection_invoice_mapping");
    /**
     * driverCollections reads these by index, 0 being collection_id and 8 payment_type, so
     * inserting or reordering a column shifts every read after it.
     */
    static final String[] COLUMNS = {"collection_id", "trip_id", "site_id", "site_name", "sr_id", "ou_id", "date", "amount", "payment_type"};
    /**
     * Every query and insert in this class uses this resolver; the caller supplies it.
     */
    ContentResolver contentResolver;

    public CollectionModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The driver's collection at the site for the salesman on the site's trip, with its invoices; null when none is made. */
    public Collection siteCollection(Site site, SalesMan salesMan) {
        // Ids are passed as strings: trip 17 and site 305 give arguments "17" and "305". The SR
        // argument is salesMan.getStuffId(), matched against sr_id.
        ArrayList<Collection> collections = driverCollections("trip_id = ? AND site_id = ? AND sr_id = ?",
                new String[]{String.valueOf(site.getTripId()), String.valueOf(site.getSiteId()), salesMan.getStuffId()});
        if (collections.isEmpty()) {
            return null;
        }
        // Rows come sorted by date ascending, so when several match, the earliest is the one
        // returned.
        Collection collection = collections.get(0);
        InvoiceList invoiceList = new InvoiceList();
        Cursor cursor = contentResolver.query(DRIVER_MAPPING_URI, new String[]{"invoice_code", "site_id", "date",
                "invoice_amount", "collected_amount", "transaction_type"}, "collection_id = ?", new String[]{collection.getCollectionId()}, null);
        // A null cursor skips the loop and leaves the invoice list empty, and the collection is
        // still returned.
        while (cursor != null && cursor.moveToNext()) {
            Invoice invoice = new Invoice();
            invoice.setInvoiceCode(cursor.getString(0));
            invoice.setSiteId(cursor.getInt(1));
            // The mapping projection has no site name, so every invoice takes the name of the site
            // passed in.
            invoice.setSiteName(site.getSiteName());
            invoice.setDate(cursor.getString(2));
            invoice.setInvoiceAmount(cursor.getDouble(3));
            invoice.setCollectedAmount(cursor.getDouble(4));
            invoice.setTransactionType(cursor.getInt(5));
            invoiceList.add(invoice);
        }
        if (cursor != null) {
            cursor.close();
        }
        collection.setInvoiceList(invoiceList);
        return collection;
    }

    /** The driver's collections on the trip. */
    public CollectionList collectionList(Trip trip) {
        CollectionList collectionList = new CollectionList();
        // Keeps driverCollections' date order; a trip with no rows yields an empty list.
        for (Collection collection : driverCollections("trip_id = ?", new String[]{String.valueOf(trip.getTripId())})) {
            collectionList.add(collection);
        }
        return collectionList;
    }

    /** The collections entered on the collection screen that are not uploaded yet. */
    public ArrayList<Collection> collectionList() {
        ArrayList<Collection> collections = new ArrayList<>();
        // Only three columns are read, so every other field of these Collection objects keeps its
        // default.
        Cursor cursor = contentResolver.query(COLLECTION_URI, new String[]{"collection_id", "site_id", "amount"},
                "is_synced = ?", new String[]{"0"}, null);
        while (cursor != null && cursor.moveToNext()) {
            Collection collection = new Collection();
            collection.setCollectionId(cursor.getString(0));
            collection.setSiteId(cursor.getInt(1));
            collection.setAmount(cursor.getDouble(2));
            collections.add(collection);
        }
        if (cursor != null) {
            cursor.close();
        }
        return collections;
    }

    /**
     * Saves a collection entered on the collection screen, with the amount set on each of the
     * invoices, its payment (cash, or a cheque with its bank) and synced state.
     */
    public void collectionEntry(Collection collection, InvoiceList invoiceList, int synced, CollectionType collectionType) {
        // The collection's own CollectionType carries the cheque details. The collectionType
        // parameter only supplies the id stored in collection_type.
        CollectionType paymentType = collection.getCollectionType();
        ContentValues values = new ContentValues();
        values.put("collection_id", collection.getCollectionId());
        values.put("emp_id", collection.getEmpId());
        values.put("sr_id", collection.getSrId());
        values.put("site_id", collection.getSiteId());
        values.put("outlet_id", collection.getOutletId());
        values.put("ou_id", collection.getOuId());
        values.put("date", collection.getDate());
        values.put("amount", collection.getAmount());
        values.put("allocation_amount", collection.getAllocationAmount());
        values.put("payment_type", collection.getPaymentType());
        values.put("collection_type", collectionType.getId());
        // Cheque number, cheque date and bank are written only when a bank is set; otherwise they
        // are absent from the inserted values.
        if (paymentType != null && paymentType.getBank() != null) {
            values.put("cheque_no", paymentType.getChequeNo());
            values.put("cheque_date", paymentType.getChequeDate());
            values.put("bank_id", paymentType.getBank().getId());
        }
        values.put("on_account_note", collection.getOnAccountNote());
        values.put("is_synced", synced);
        contentResolver.insert(COLLECTION_URI, values);
        for (Invoice invoice : invoiceList.getInvoiceArray()) {
            // Invoices with nothing collected, zero or negative, get no mapping row. Of three
            // invoices with 500, 0 and 120 collected, only two rows are written.
            if (invoice.getCollectedAmount() <= 0) {
                continue;
            }
            ContentValues line = new ContentValues();
            line.put("column_id", collection.getCollectionId());
            line.put("invoice_code", invoice.getInvoiceCode());
            line.put("payment_amount", invoice.getCollectedAmount());
            line.put("site_id", invoice.getSiteId());
            line.put("date", invoice.getDate());
            line.put("invoice_amount", invoice.getInvoiceAmount());
            line.put("collection_amount", invoice.getCollectionAmount());
            line.put("invoice_type", invoice.getInvoiceType());
            line.put("transaction_type", invoice.getTransactionType());
            // Each mapping row takes the header's synced flag, so a header and its lines share one
            // state.
            line.put("is_synced", synced);
            contentResolver.insert(MAPPING_URI, line);
        }
    }

    /** Saves the driver's collection at a site with the amount it settles on each invoice, to be uploaded. */
    public void driverCollectionEntry(Collection collection, InvoiceList invoiceList) {
        ContentValues values = new ContentValues();
        values.put("collection_id", collection.getCollectionId());
        values.put("trip_id", collection.getTripId());
        values.put("site_id", collection.getSiteId());
        // collection.getSite() must be set before saving, since its name is read here. The site id
        // itself comes from getSiteId().
        values.put("site_name", collection.getSite().getSiteName());
        values.put("sr_id", collection.getSrId());
        values.put("ou_id", collection.getOuId());
        values.put("date", collection.getDate());
        values.put("amount", collection.getAmount());
        values.put("payment_type", collection.getPaymentType());
        // Driver entries always start at 0, whereas collectionEntry's caller chooses the flag.
        values.put("is_synced", 0);
        contentResolver.insert(DRIVER_COLLECTION_URI, values);
        // Unlike collectionEntry, every invoice gets a row, including those with nothing
        // collected.
        for (Invoice invoice : invoiceList.getInvoiceArray()) {
            ContentValues line = new ContentValues();
            line.put("collection_id", collection.getCollectionId());
            line.put("invoice_code", invoice.getInvoiceCode());
            line.put("site_id", invoice.getSiteId());
            line.put("date", invoice.getDate());
            line.put("invoice_amount", invoice.getInvoiceAmount());
            line.put("collected_amount", invoice.getCollectedAmount());
            line.put("transaction_type", invoice.getTransactionType());
            line.put("is_synced", 0);
            contentResolver.insert(DRIVER_MAPPING_URI, line);
        }
    }

    private ArrayList<Collection> driverCollections(String selection, String[] args) {
        ArrayList<Collection> collections = new ArrayList<>();
        // Sorted by date ascending, which is the order siteCollection relies on when it picks the
        // first row.
        Cursor cursor = contentResolver.query(DRIVER_COLLECTION_URI, COLUMNS, selection, args, "date ASC");
        while (cursor != null && cursor.moveToNext()) {
            Collection collection = new Collection();
            collection.setCollectionId(cursor.getString(0));
            collection.setTripId(cursor.getInt(1));
            collection.setSiteId(cursor.getInt(2));
            // The Site built here holds only id and name, taken from the same row.
            Site site = new Site();
            site.setSiteId(cursor.getInt(2));
            site.setSiteName(cursor.getString(3));
            collection.setSite(site);
            collection.setSrId(cursor.getString(4));
            collection.setOuId(cursor.getInt(5));
            collection.setDate(cursor.getString(6));
            collection.setAmount(cursor.getDouble(7));
            collection.setPaymentType(cursor.getInt(8));
            collections.add(collection);
        }
        // The cursor is closed after the loop, once every row has been copied out.
        if (cursor != null) {
            cursor.close();
        }
        return collections;
    }
}
