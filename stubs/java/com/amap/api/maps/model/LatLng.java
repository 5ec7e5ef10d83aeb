/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.LatLng, a point in degrees.
 */
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
