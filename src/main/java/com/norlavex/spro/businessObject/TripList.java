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

    /** The trip on the road (status 20), whose end the driver asks for, or the first trip when none is. */
    public Trip eotTrip() {
        for (Trip trip : tripArray) {
            if (trip.getStatusId() == OPEN_STATUS) return trip;
        }
        return tripArray.isEmpty() ? null : tripArray.get(0);
    }

    /** True when some trip is still open, that is, its items collected (status 20) and its end not yet asked. */
    public boolean isTripOpen() {
        for (Trip trip : tripArray) {
            if (trip.getStatusId() == OPEN_STATUS) return true;
        }
        return false;
    }

    private static final int OPEN_STATUS = 20;
}
