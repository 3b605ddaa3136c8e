/*
 * The orders a driver delivers on a trip, kept on the device through the app's content provider
 * (tblt_driver_sales_order, one row per order with its site). An order waits for delivery at
 * status 23; it is delivered at 11 or closed undelivered with a reason at 8. Read through the
 * provider's grouped paths, the orders give the trip's salesmen and sites with their delivery
 * progress; the returns (tblt_driver_return_order) and collections (tblt_driver_collection) of the
 * trip complete that progress.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.businessObject.SalesRepresentativeList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.db.DataContract;
import com.velsator.core.model.SalesMan;

public class SalesOrderModel {
    /**
     * Plain order table, one row per order: orders() reads it and salesOrderStatusChange() writes
     * it, both keyed by trip, salesman, site or order_id columns.
     */
    static final Uri ORDER_URI = DataContract.getURI("tblt_driver_sales_order");
    /**
     * The three grouped paths are always queried with COUNT(*) and SUM aggregates, so each row
     * they return stands for one salesman, one salesman and site pair, or one site, not one order.
     */
    static final Uri ORDER_BY_SR_URI = DataContract.getURI("tblt_driver_sales_order_group_by_sr");
    static final Uri ORDER_BY_SR_SITE_URI = DataContract.getURI("tblt_driver_sales_order_group_by_sr_site");
    static final Uri ORDER_BY_SITE_URI = DataContract.getURI("tblt_driver_sales_order_group_by_site");
    static final Uri RETURN_URI = DataContract.getURI("tblt_driver_return_order");
    static final Uri COLLECTION_URI = DataContract.getURI("tblt_driver_collection");
    /**
     * orders() reads these columns by position, 0 to 12, so adding, removing or reordering a name
     * here shifts every getter there.
     */
    static final String[] ORDER_COLUMNS = {"order_id", "sr_id", "sr_name", "sr_mobile", "site_id", "site_name",
            "site_code", "status_id", "date", "delivery_date", "order_amount", "delivery_amount", "ou_id"};
    /**
     * Index 11 is the number of orders in the group and index 12 counts those no longer waiting at
     * status 23 (delivered or closed). Example: 5 orders with 2 still at 23 give 5 and 3; sites()
     * reads both by position.
     */
    static final String[] SITE_COLUMNS = {"site_id", "site_code", "site_name", "site_address", "site_mobile",
            "site_vat_trn", "collection_type", "lat", "lon", "trip_id", "sr_id", "COUNT(*)",
            "SUM(CASE WHEN status_id = 23 THEN 0 ELSE 1 END)"};
    /**
     * Shared by every query here and passed to the static TripModel.count calls for the return and
     * collection counts.
     */
    ContentResolver contentResolver;

    public SalesOrderModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The salesmen whose orders the trip carries, each with its delivered and returned counts. */
    public SalesRepresentativeList tripSalesMan(Trip trip) {
        SalesRepresentativeList salesRepresentativeList = new SalesRepresentativeList();
        // Same aggregate pair as SITE_COLUMNS, read at indexes 3 and 4: all orders of the salesman
        // on the trip, and those past status 23.
        Cursor cursor = contentResolver.query(ORDER_BY_SR_URI, new String[]{"sr_id", "sr_name", "sr_mobile", "COUNT(*)",
                        "SUM(CASE WHEN status_id = 23 THEN 0 ELSE 1 END)"},
                "trip_id = ?", new String[]{String.valueOf(trip.getTripId())}, "sr_name ASC");
        // No cursor from the provider yields an empty list rather than null.
        if (cursor == null) {
            return salesRepresentativeList;
        }
        while (cursor.moveToNext()) {
            SalesMan salesMan = new SalesMan();
            salesMan.setStuffId(cursor.getString(0));
            salesMan.setName(cursor.getString(1));
            salesMan.setMobile(cursor.getString(2));
            salesMan.setOrderCount(cursor.getInt(3));
            salesMan.setDeliveredCount(cursor.getInt(4));
            // One argument pair serves both return counts; the second only adds status_id <> 23,
            // so a return counts as delivered once it leaves 23. Each salesman row costs two more
            // queries.
            String[] args = {String.valueOf(trip.getTripId()), salesMan.getStuffId()};
            salesMan.setGrvOrderCount(TripModel.count(contentResolver, RETURN_URI, "trip_id = ? AND sr_id = ?", args));
            salesMan.setGrvDeliveredCount(TripModel.count(contentResolver, RETURN_URI, "trip_id = ? AND sr_id = ? AND status_id <> 23", args));
            salesRepresentativeList.add(salesMan);
        }
        cursor.close();
        return salesRepresentativeList;
    }

    /** The sites the salesman's orders go to on the trip. */
    public SiteList getSiteListByTripSalesMan(Trip trip, SalesMan salesMan) {
        // Only this path makes sites() narrow the return counts to the salesman as well as the
        // trip and site.
        return sites(ORDER_BY_SR_SITE_URI, "trip_id = ? AND sr_id = ?",
                new String[]{String.valueOf(trip.getTripId()), salesMan.getStuffId()});
    }

    /** The trip's sites with their order, return and collection progress. */
    public SiteList getSiteListByTripStatus(Trip trip) {
        return sites(ORDER_BY_SITE_URI, "trip_id = ?", new String[]{String.valueOf(trip.getTripId())});
    }

    /** The trip's sites with their positions, for the map. */
    public SiteList getSiteListByTripMap(Trip trip) {
        // Positions come from the lat and lon columns that sites() reads for every grouping, so
        // the status list already carries them.
        return getSiteListByTripStatus(trip);
    }

    public SalesOrderList getSlesOrder(Trip trip) {
        // Ordered newest date first, with ties broken by ascending order_id.
        return orders("trip_id = ?", new String[]{String.valueOf(trip.getTripId())});
    }

    public SalesOrderList getSlesOrderByTripSalesManSite(int tripId, String srId, int siteId) {
        return orders("trip_id = ? AND sr_id = ? AND site_id = ?",
                new String[]{String.valueOf(tripId), srId, String.valueOf(siteId)});
    }

    /** Delivered (11) or closed undelivered (8) with the delivered amount, to be uploaded. */
    public void salesOrderStatusChange(SalesOrder salesOrder, int statusId, double deliveryAmount, int reasonId) {
        ContentValues values = new ContentValues();
        // reason_id is written on every change, also for a delivery, so callers pass a value even
        // when no reason applies. is_synced 0 marks the row for the next upload.
        values.put("status_id", statusId);
        values.put("delivery_amount", deliveryAmount);
        values.put("reason_id", reasonId);
        values.put("is_synced", 0);
        // Matches by order_id only; if no row has that id the update changes nothing and reports
        // nothing here.
        contentResolver.update(ORDER_URI, values, "order_id = ?", new String[]{salesOrder.getOrderId()});
    }

    private SalesOrderList orders(String selection, String[] args) {
        SalesOrderList salesOrderList = new SalesOrderList();
        // Every order list shares this sort, so the two callers differ only in their selection.
        Cursor cursor = contentResolver.query(ORDER_URI, ORDER_COLUMNS, selection, args, "date DESC, order_id ASC");
        if (cursor == null) {
            return salesOrderList;
        }
        while (cursor.moveToNext()) {
            SalesOrder salesOrder = new SalesOrder();
            salesOrder.setOrderId(cursor.getString(0));
            salesOrder.setSrId(cursor.getString(1));
            salesOrder.setSrName(cursor.getString(2));
            salesOrder.setSrNumber(cursor.getString(3));
            salesOrder.setSiteId(cursor.getInt(4));
            salesOrder.setSiteName(cursor.getString(5));
            salesOrder.setSiteCode(cursor.getString(6));
            salesOrder.setStatusId(cursor.getInt(7));
            salesOrder.setDate(cursor.getString(8));
            salesOrder.setDeliveryDate(cursor.getString(9));
            salesOrder.setOrderAmount(cursor.getDouble(10));
            salesOrder.setDeliveryAmount(cursor.getDouble(11));
            salesOrder.setOuId(cursor.getInt(12));
            salesOrderList.add(salesOrder);
        }
        cursor.close();
        return salesOrderList;
    }

    private SiteList sites(Uri groupedUri, String selection, String[] args) {
        SiteList siteList = new SiteList();
        // groupedUri decides the grouping; each site row then costs three more count queries, two
        // for returns and one for collections.
        Cursor cursor = contentResolver.query(groupedUri, SITE_COLUMNS, selection, args, "site_name ASC");
        if (cursor == null) {
            return siteList;
        }
        while (cursor.moveToNext()) {
            Site site = new Site();
            site.setSiteId(cursor.getInt(0));
            site.setSiteCode(cursor.getString(1));
            site.setSiteName(cursor.getString(2));
            site.setAddress(cursor.getString(3));
            site.setMobile2(cursor.getString(4));
            site.setVatTrnNumber(cursor.getString(5));
            site.setCollectionType(cursor.getString(6));
            site.setLocation(new SSLocation(cursor.getDouble(7), cursor.getDouble(8)));
            site.setTripId(cursor.getInt(9));
            site.setSrId(cursor.getString(10));
            site.setOrderCount(cursor.getInt(11));
            site.setDeliveredCount(cursor.getInt(12));
            // Built from the row's own trip_id and site_id, not from the caller's arguments.
            String[] siteArgs = {String.valueOf(site.getTripId()), String.valueOf(site.getSiteId())};
            String grvSelection = "trip_id = ? AND site_id = ?";
            String[] grvArgs = siteArgs;
            // Example: returns on trip 3 at site 7 from salesman A (2) and B (1) count 3 on the
            // by-site path, but 2 on A's row of the salesman and site path.
            if (ORDER_BY_SR_SITE_URI.equals(groupedUri)) {
                grvSelection += " AND sr_id = ?";
                grvArgs = new String[]{siteArgs[0], siteArgs[1], site.getSrId()};
            }
            site.setGrvOrderCount(TripModel.count(contentResolver, RETURN_URI, grvSelection, grvArgs));
            // The status clause is appended to whichever selection was chosen, so its arguments
            // stay the same.
            site.setGrvDeliveryCount(TripModel.count(contentResolver, RETURN_URI, grvSelection + " AND status_id <> 23", grvArgs));
            // Collections are never narrowed by salesman: any collection row for the trip and site
            // marks every row of that site as collected.
            site.setCollectionStatus(TripModel.count(contentResolver, COLLECTION_URI, "trip_id = ? AND site_id = ?", siteArgs) > 0);
            siteList.add(site);
        }
        cursor.close();
        return siteList;
    }
}
