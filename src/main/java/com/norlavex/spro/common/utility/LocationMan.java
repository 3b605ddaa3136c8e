/*
 * Requests one coarse, low-power location fix from the platform LocationManager and passes the
 * result to the caller's OnUpdateListener. The request is made as soon as init builds the object,
 * and the static field keeps the latest one referenced.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationMan {

    private static LocationMan locationMan;
    private final LocationListener listener;
    private final OnUpdateListener onUpdateListener;
    private final Context context;

    private LocationMan(Context context, OnUpdateListener onUpdateListener) {
        this.context = context;
        this.onUpdateListener = onUpdateListener;
        // The platform listener forwards each delivered location straight to the caller's
        // callback.
        listener = this.onUpdateListener::onUpdate;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_LOW);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_LOW);

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null looper delivers the callback on the calling thread's looper, so init must run on
        // a thread that has one; location permission must already be granted.
        locationManager.requestSingleUpdate(criteria, listener, null);
    }

    /**
     * Each call starts a new one-shot request and replaces the previous reference.
     */
    public static void init(Context context, OnUpdateListener onUpdateListener) {
        locationMan = new LocationMan(context, onUpdateListener);
    }

    public interface OnUpdateListener {
        void onUpdate(Location location);
    }

}
