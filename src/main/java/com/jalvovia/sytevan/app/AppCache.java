/*
 * Holds the device's last known coordinates in static fields shared across the process and
 * measures the distance from them to a station. A location of exactly 0, 0 counts as no location,
 * and getDistance then returns INVALID_DISTANCE (0) without measuring.
 */
package com.jalvovia.sytevan.app;

import android.location.Location;

import cn.sytevan.mmlib.MMLatLng;

public class AppCache {
    public static final double INVALID_DISTANCE = 0;

    public static boolean showAlert = true;

    public static double latitude;
    public static double longitude;

    public static boolean isValidLocation() {
        return latitude != 0 || longitude != 0;
    }

    public static void saveLocation(double latitude, double longitude) {
        AppCache.latitude = latitude;
        AppCache.longitude = longitude;
    }

    /**
     * A null Location leaves the stored coordinates unchanged.
     */
    public static void saveLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public static double getDistance(double latitudeStation, double longitudeStation) {
        if (isValidLocation()) {
            return MMLatLng.getDistance(
                    latitudeStation, longitudeStation,
                    latitude, longitude);
        }
        return INVALID_DISTANCE;
    }
}
