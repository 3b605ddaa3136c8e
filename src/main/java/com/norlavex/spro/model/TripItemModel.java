/*
 * The products loaded on trips, kept on the device through the app's content provider: the
 * picker's trip items (tblt_picker_trip_details), the driver's trip items with what has been
 * delivered of them (tblt_driver_trip_details) and the returned goods the driver has collected on
 * a trip (tblt_driver_trip_grv_details). Quantities are in pieces.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripItem;
import com.norlavex.spro.businessObject.TripItemList;
import com.norlavex.spro.common.db.DataContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TripItemModel {
    static final Uri PICKER_ITEM_URI = DataContract.getURI("tblt_picker_trip_details");
    static final Uri DRIVER_ITEM_URI = DataContract.getURI("tblt_driver_trip_details");
    static final Uri GRV_ITEM_URI = DataContract.getURI("tblt_driver_trip_grv_details");
    ContentResolver contentResolver;

    public TripItemModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The picker trip's items with the issued and the confirmed quantities. */
    public TripItemList getTripDetails(Trip trip) {
        TripItemList tripItemList = new TripItemList();
        Cursor cursor = contentResolver.query(PICKER_ITEM_URI,
                new String[]{"trip_id", "product_id", "product_code", "product_name", "ctn_size", "issued_qty", "confirm_qty"},
                "trip_id = ?", new String[]{String.valueOf(trip.getTripId())}, "product_name ASC");
        if (cursor == null) {
            return tripItemList;
        }
        while (cursor.moveToNext()) {
            TripItem tripItem = item(cursor);
            tripItem.setIssuedPcs(cursor.getInt(5));
            tripItem.setConfirmQty(cursor.getInt(6));
            tripItemList.add(tripItem);
        }
        cursor.close();
        return tripItemList;
    }

    /** Saves the quantities the picker confirmed, to be uploaded. */
    public void pickerVerify(TripItemList tripItemList) {
        for (TripItem tripItem : tripItemList.getTripItemArray()) {
            ContentValues values = new ContentValues();
            values.put("confirm_qty", tripItem.getConfirmQty());
            values.put("is_synced", 0);
            contentResolver.update(PICKER_ITEM_URI, values, "trip_id = ? AND product_id = ?",
                    new String[]{String.valueOf(tripItem.getTripId()), String.valueOf(tripItem.getProductId())});
        }
    }

    /** The driver trip's items; the stock still on the vehicle is the confirmed less the delivered quantity. */
    public TripItemList getDriverTripDetails(int tripId) {
        TripItemList tripItemList = new TripItemList();
        Cursor cursor = contentResolver.query(DRIVER_ITEM_URI,
                new String[]{"trip_id", "product_id", "product_code", "product_name", "ctn_size", "issued_qty", "confirm_qty", "delivered_qty"},
                "trip_id = ?", new String[]{String.valueOf(tripId)}, "product_name ASC");
        if (cursor == null) {
            return tripItemList;
        }
        while (cursor.moveToNext()) {
            TripItem tripItem = item(cursor);
            tripItem.setIssuedPcs(cursor.getInt(5));
            tripItem.setConfirmQty(cursor.getInt(6));
            tripItem.setDeliveredQty(cursor.getInt(7));
            tripItem.setStockQty(cursor.getInt(6) - cursor.getInt(7));
            tripItemList.add(tripItem);
        }
        cursor.close();
        return tripItemList;
    }

    /** The returned goods collected on the trip, one item per product over its return types. */
    public TripItemList getDriverTripGrvDetails(int tripId) {
        TripItemList tripItemList = new TripItemList();
        Cursor cursor = contentResolver.query(GRV_ITEM_URI,
                new String[]{"trip_id", "product_code", "product_code", "product_name", "ctn_size", "collected_qty"},
                "trip_id = ?", new String[]{String.valueOf(tripId)}, "product_name ASC");
        if (cursor == null) {
            return tripItemList;
        }
        Map<Integer, TripItem> items = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            TripItem tripItem = items.get(cursor.getInt(1));
            if (tripItem == null) {
                tripItem = item(cursor);
                items.put(tripItem.getProductId(), tripItem);
            }
            tripItem.setStockQty(tripItem.getStockQty() + cursor.getInt(5));
            tripItem.setConfirmQty(tripItem.getStockQty());
            tripItem.setDeliveredQty(tripItem.getStockQty());
        }
        cursor.close();
        tripItemList.setTripItemArray(new ArrayList<>(items.values()));
        return tripItemList;
    }

    /** Adds the delivered pieces of a product to the trip's delivered quantity. */
    public void addDelivered(int tripId, int productId, int qty) {
        Cursor cursor = contentResolver.query(DRIVER_ITEM_URI, new String[]{"delivered_qty"},
                "trip_id = ? AND product_id = ?", new String[]{String.valueOf(tripId), String.valueOf(productId)}, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("delivered_qty", cursor.getInt(0) + qty);
            contentResolver.update(DRIVER_ITEM_URI, values, "trip_id = ? AND product_id = ?",
                    new String[]{String.valueOf(tripId), String.valueOf(productId)});
        }
        cursor.close();
    }

    private TripItem item(Cursor cursor) {
        TripItem tripItem = new TripItem();
        tripItem.setTripId(cursor.getInt(0));
        tripItem.setProductId(cursor.getInt(1));
        tripItem.setProductCode(cursor.getString(2));
        tripItem.setProductName(cursor.getString(3));
        tripItem.setPackSize(cursor.getInt(4));
        return tripItem;
    }
}
