/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.MultiPointItem, one point of a MultiPointOverlay.
 */
package com.amap.api.maps.model;

public final class MultiPointItem {

    final LatLng latLng;
    String title;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
