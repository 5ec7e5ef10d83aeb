/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.MyLocationStyle, how the user's location is shown. There is no location
 * source, so the style is taken and changes nothing.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

    /** Shows the location and follows it without moving it to the centre. */
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
