/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula on a spherical Earth of radius 6371 km. It converts degrees to radians first and
 * kilometres to metres last.
 */
package com.norlavex.spro.common.utility;

public class LocationUtils {

    private static final double EARTH_RADIUS_KM = 6371;

    // Calculate the distance between two coordinates given in degrees,
    // returns distance in meters.
    public static double calculateDistance(double lat1Deg, double lon1Deg, double lat2Deg, double lon2Deg) {

        double lat1Rad = toRadians(lat1Deg);
        double lon1Rad = toRadians(lon1Deg);
        double lat2Rad = toRadians(lat2Deg);
        double lon2Rad = toRadians(lon2Deg);

        // a is the haversine of the central angle; for example, one degree of longitude apart on
        // the equator gives c ≈ 0.01745 rad, about 111195 m.
        double a = Math.pow(Math.sin((lat2Rad - lat1Rad)/2), 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin((lon2Rad - lon1Rad)/2), 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        double distance = EARTH_RADIUS_KM * c;

        // Kilometres to Metres
        return (distance * 1000);
    }

    // Convert an angle in degrees to radians
    private static double toRadians(double angleDeg){
        return (angleDeg * Math.PI / 180);
    }
}
