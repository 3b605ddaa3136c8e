/*
 * The picker's and the driver's trips kept on the device through the app's content provider:
 * tblt_picker_trip holds the trips a picker verifies, tblt_trip the trips a driver runs. Each row
 * carries the trip's status (a picker trip is verified at 31; a driver's trip is taken at 20 once
 * its items are collected and asked to end at 5). A status change marks the row unsynced
 * (is_synced 0) for the next upload.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripList;
import com.norlavex.spro.common.db.DataContract;

public class TripModel {
    static final Uri TRIP_URI = DataContract.getURI("tblt_trip");
    static final Uri PICKER_TRIP_URI = DataContract.getURI("tblt_picker_trip");
    static final Uri ORDER_URI = DataContract.getURI("tblt_driver_sales_order");
    static final Uri RETURN_URI = DataContract.getURI("tblt_driver_return_order");
    ContentResolver contentResolver;

    public TripModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The driver's trips, latest first, each with its order, pending order (23) and return counts. */
    public TripList getTrips() {
        TripList tripList = read(TRIP_URI);
        for (Trip trip : tripList.getTripArray()) {
            String[] args = {String.valueOf(trip.getTripId())};
            trip.setOrderCount(count(contentResolver, ORDER_URI, "trip_id = ?", args));
            trip.setPendingOrderCount(count(contentResolver, ORDER_URI, "trip_id = ? AND status_id = 23", args));
            trip.setGrvCount(count(contentResolver, RETURN_URI, "trip_id = ?", args));
        }
        return tripList;
    }

    /** The trips waiting for the picker, latest first. */
    public TripList getPickerTrips() {
        return read(PICKER_TRIP_URI);
    }

    public void driverTripStatusChange(Trip trip, int statusId) {
        statusChange(TRIP_URI, trip, statusId);
    }

    public void pickerTripStatusChange(Trip trip, int statusId) {
        statusChange(PICKER_TRIP_URI, trip, statusId);
    }

    private void statusChange(Uri uri, Trip trip, int statusId) {
        ContentValues values = new ContentValues();
        values.put("status_id", statusId);
        values.put("is_synced", 0);
        contentResolver.update(uri, values, "trip_id = ?", new String[]{String.valueOf(trip.getTripId())});
    }

    private TripList read(Uri uri) {
        TripList tripList = new TripList();
        Cursor cursor = contentResolver.query(uri,
                new String[]{"trip_id", "trip_code", "date", "status_id", "vehicle_name", "driver_name"},
                null, null, "date DESC, trip_id DESC");
        if (cursor == null) {
            return tripList;
        }
        while (cursor.moveToNext()) {
            Trip trip = new Trip();
            trip.setTripId(cursor.getInt(0));
            trip.setTripCode(cursor.getString(1));
            trip.setDate(cursor.getString(2));
            trip.setStatusId(cursor.getInt(3));
            trip.setVehicleName(cursor.getString(4));
            trip.setDriverName(cursor.getString(5));
            tripList.add(trip);
        }
        cursor.close();
        return tripList;
    }

    /** How many rows of the table match the selection. */
    static int count(ContentResolver contentResolver, Uri uri, String selection, String[] args) {
        Cursor cursor = contentResolver.query(uri, new String[]{"COUNT(*)"}, selection, args, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }
}
