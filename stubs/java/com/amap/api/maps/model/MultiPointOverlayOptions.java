/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.MultiPointOverlayOptions, the icon and anchor shared by all points of a
 * MultiPointOverlay.
 */
package com.amap.api.maps.model;

public final class MultiPointOverlayOptions {

    BitmapDescriptor icon;
    float anchorU;
    float anchorV;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
