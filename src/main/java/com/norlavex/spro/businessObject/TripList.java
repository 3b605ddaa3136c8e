/*
 * An in-memory list of Trip objects in insertion order. setTripArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class TripList {
    private ArrayList<Trip> tripArray = new ArrayList<>();

    public TripList() {
    }

    public ArrayList<Trip> getTripArray() {
        return tripArray;
    }

    public void setTripArray(ArrayList<Trip> tripArray) {
        this.tripArray.clear();
        this.tripArray.addAll(tripArray);
    }

    public void add(Trip item) {
        tripArray.add(item);
    }

    public void clear() {
        tripArray.clear();
    }

    /** The trip that is at the end-of-trip stage (status 31), or the first trip when none is. */
    public Trip eotTrip() {
        for (Trip trip : tripArray) {
            if (trip.getStatusId() == EOT_STATUS) return trip;
        }
        return tripArray.isEmpty() ? null : tripArray.get(0);
    }

    /** True when some trip is still open, that is, received and not yet at end of trip. */
    public boolean isTripOpen() {
        for (Trip trip : tripArray) {
            if (trip.getStatusId() == OPEN_STATUS) return true;
        }
        return false;
    }

    private static final int OPEN_STATUS = 5;
    private static final int EOT_STATUS = 31;
}
