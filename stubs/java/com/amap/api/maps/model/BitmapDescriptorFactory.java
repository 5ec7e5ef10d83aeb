/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.BitmapDescriptorFactory.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
