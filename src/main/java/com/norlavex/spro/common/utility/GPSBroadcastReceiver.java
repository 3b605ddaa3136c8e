/*
 * Receives location update broadcasts and stores location points for the logged-in employee, at
 * most one per configured interval. Each broadcast with the expected action and a location result
 * has its locations checked against the time of the last save kept in MapPointerSetting. A point
 * that passes is reverse-geocoded, saved through GPSTrackerModel with the current date, time and
 * country, and becomes the new reference time and coordinates.
 */
package com.norlavex.spro.common.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.norlavex.spro.model.GPSTrackerModel;
import com.velsator.core.utils.ExtensionsKt;

import java.util.List;

public class GPSBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_PROCESS_UPDATES =
            "com.norlavex.spro.action.PROCESS_UPDATES";
    GPSTrackerModel gpsTrackerModel;
    MapPointerSetting mapPointerSetting;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The helpers are recreated on every broadcast, so each call reads the current stored
        // session and settings.
        gpsTrackerModel = new GPSTrackerModel(context);
        mapPointerSetting = new MapPointerSetting(context);
        user = new User(context);

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    // Logged whenever a result exists, even when no employee is signed in.
                    Utils.log("GPS Receiver: "+result.getLastLocation().toString());
                }
                // An employee id of 0 skips saving entirely.
                if (result != null && user.getEmpId()!=0 ) {
                    List<Location> locations = result.getLocations();
                    for (Location location : locations) {
                        // A location is saved only when the seconds since the last stored save
                        // exceed the user's location interval.
                        if (SSCalendar.secTimeDifference(SSCalendar.getCurrentTimeStamp(), mapPointerSetting.getDatetime()) > user.getLocationInterval()) {
                            ExtensionsKt.getGeoAddress(context,location,(address) -> {
                                gpsTrackerModel.saveGPS(user.getEmpId(), SSCalendar.getCurrentDate(), location.getLatitude(),
                                        location.getLongitude(),SSCalendar.getCurrentTimeStamp(),user.getCountryId(),address);

                                // Updated inside the geocoding callback, so the interval is
                                // measured from the moment of the save.
                                mapPointerSetting.setDatetime(SSCalendar.getCurrentTimeStamp());
                                mapPointerSetting.setLat(""+location.getLatitude());
                                mapPointerSetting.setLon(""+location.getLongitude());

                                return null;
                            });
                        }
                    }
                }
            }
        }

    }

    User user;
}
