/*
 * A GPS position (latitude, longitude) and, when known, its distance in metres from a site.
 */
package com.norlavex.spro.businessObject;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a latitude and longitude, an optional distance value, and optionally the Android Location
 * it came from. distance(Location) measures the metres from this point to another position and
 * does not store the result; the distance field holds only what a caller or constructor set. The
 * parcel carries latitude, longitude and the distance field, written and read in that order.
 */
public class SSLocation implements Parcelable {
    private double latitude;
    private double longitude;
    private double distance;
    /** The fix this position was taken from, when it was built from one. */
    private Location location;

    public SSLocation() {
    }

    public SSLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SSLocation(double latitude, double longitude, double distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Copies the coordinates out of the given Location and keeps the object too. A null argument
     * throws here, because its getters are called.
     */
    public SSLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /** The distance in metres from this position to the given fix. */
    public double distance(Location location) {
        // Location.distanceBetween fills result[0] with the distance in metres as a float, which
        // is widened to double on return. The given Location must not be null.
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), result);
        return result[0];
    }

    /**
     * Reads the three doubles in the order writeToParcel writes them.
     */
    protected SSLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        distance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSLocation> CREATOR = new Creator<SSLocation>() {
        @Override
        public SSLocation createFromParcel(Parcel in) {
            return new SSLocation(in);
        }

        @Override
        public SSLocation[] newArray(int size) {
            return new SSLocation[size];
        }
    };
}
