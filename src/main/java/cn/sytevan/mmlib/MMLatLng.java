/*
 * Computes the great-circle distance in metres between two latitude/longitude points, treating the
 * Earth as a sphere.
 */
package cn.sytevan.mmlib;

/**
 * Distances between coordinates in decimal degrees.
 */
public class MMLatLng {

    /**
     * Mean Earth radius in metres; the distance scales linearly with it.
     */
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Great-circle distance in metres (haversine formula).
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // a is the haversine of the central angle, so asin(sqrt(a)) gives half that angle.
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
