/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.model.BitmapDescriptor, the image of a marker or point: a bitmap, or a
 * drawable resource id (0 when it is a bitmap).
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
