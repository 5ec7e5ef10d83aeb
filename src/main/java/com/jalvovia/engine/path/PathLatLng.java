package com.jalvovia.engine.path;

/** A geographic point of a line's track. */
public class PathLatLng {
    /**
     * Degrees; matches the station UNO's latitude text to four decimals.
     */
    public double latitude;
    public double longitude;

    public PathLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
