/*
 * Stand-in for the AMap 3D map SDK (the newest served com.amap.api:3dmap, 8.0.0, lacks the
 * MapsInitializer privacy calls the app makes and draws through native GL; nothing is drawn here):
 * com.amap.api.maps.MapView, a plain view holding its AMap. The lifecycle calls the fragments
 * pass on have no renderer to drive.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
