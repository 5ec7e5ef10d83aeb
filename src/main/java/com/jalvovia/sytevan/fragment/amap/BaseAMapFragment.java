/*
 * Provides shared AMap helpers for map fragments. initMap must run after a subclass binds mapView:
 * it creates the map, turns off zoom, scale, compass, rotate and tilt controls, stores the size
 * used for bounds fitting, and loads four marker icons. Other helpers build markers from POIs,
 * metro stations or raw coordinates, draw polylines, and move the camera to a point, to one marker
 * at zoom 17, or to the bounds of several markers. The nearby button lists stations, found locally
 * around the camera target, or four POI categories searched through AMap and answered in
 * onPoiSearched. Lifecycle calls are forwarded to mapView when it exists.
 */
package com.jalvovia.sytevan.fragment.amap;

import android.location.Location;
import android.os.Bundle;
import android.util.Size;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppCache;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicMap;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMLog;
import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import java.util.ArrayList;
import java.util.List;

import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathLatLng;

public class BaseAMapFragment extends BaseFragment implements AMap.OnMyLocationChangeListener, PoiSearchV2.OnPoiSearchListener {
    protected AMap map;
    protected BitmapDescriptor mapIconArr;
    protected BitmapDescriptor mapIconDep;
    protected BitmapDescriptor mapIconStop;
    protected BitmapDescriptor mapIconTransfer;
    /**
     * Set by initMap; updateCamera with several markers reads it, so it must be set before any
     * bounds fit.
     */
    protected Size mapSize;
    protected MapView mapView;
    protected FloatingActionButton nearbyFab;

    protected Marker addMarker(String title, String snippet, double latitude, double longitude, BitmapDescriptor icon) {
        return addMarker(getMarkerOptions(title, snippet, latitude, longitude, icon));
    }

    /**
     * Searches around the current camera target, not the user's location, so panning the map
     * changes the search area.
     */
    protected void runPoiSearch(int type) {
        LatLng latLng = map.getCameraPosition().target;
        runPoiSearch(type, latLng.latitude, latLng.longitude);
    }

    protected void updateCamera(float zoom, double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        map.moveCamera(cameraUpdate);
    }

    protected Marker addMarker(MarkerOptions options) {
        return map.addMarker(options);
    }

    /**
     * Searches a 2000 m circle, asks for page 0 with a page size of 10, and delivers results to
     * onPoiSearched; errors thrown while building the search are only logged, so no callback
     * follows.
     */
    protected void runPoiSearch(int type, double latitude, double longitude) {
        try {
            PoiSearchV2.SearchBound searchBound =
                    new PoiSearchV2.SearchBound(
                            new LatLonPoint(latitude, longitude), 2000, true);
            // Empty keyword and city leave the category from LogicMap as the only filter.
            PoiSearchV2.Query query = new PoiSearchV2.Query("", LogicMap.getNearbySearchKey(type), "");
            query.setPageSize(10);
            query.setPageNum(0);
            PoiSearchV2 poiSearchV2 = new PoiSearchV2(_mActivity, query);
            poiSearchV2.setOnPoiSearchListener(this);
            poiSearchV2.setBound(searchBound);
            poiSearchV2.searchPOIAsyn();
        } catch (Exception e) {
            MMLog.exception(e);
        }
    }

    protected void updateCamera(LatLngBounds bounds, int width, int height, int padding) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        map.moveCamera(cameraUpdate);
    }

    protected void updateCamera(Marker marker) {
        // Zoom 17 gives a close street-level view of a single marker.
        updateCamera(17, marker.getPosition().latitude, marker.getPosition().longitude);
    }

    protected void updateCamera(List<Marker> markerList) {
        // An empty list leaves the camera where it is; one marker zooms to it, and two or more are
        // fitted into view.
        if (markerList.size() == 1) {
            updateCamera(markerList.get(0));
        } else if (markerList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markerList) {
                builder.include(marker.getPosition());
            }
            // Requires mapSize from initMap; the padding keeps edge markers away from the map
            // border.
            updateCamera(builder.build(), mapSize.getWidth(), mapSize.getHeight(), getPadding());
        }
    }

    protected Marker addPoi(PoiItemV2 poi) {
        return addMarker(
                poi.getTitle(),
                poi.getSnippet(),
                poi.getLatLonPoint().getLatitude(),
                poi.getLatLonPoint().getLongitude(),
                null);
    }

    protected List<Marker> addPoiList(List<PoiItemV2> list) {
        List<Marker> markerList = new ArrayList<>();
        for (PoiItemV2 poi : list) {
            markerList.add(addPoi(poi));
        }
        return markerList;
    }

    protected void addPolyline(int width, int color, List<PathLatLng> points) {
        PolylineOptions options = getPolylineOptions(width, color, points);
        map.addPolyline(options);
    }

    protected Marker addStation(Station station) {
        String name = AppLang.getStationLang(station.id);
        SrcUNO info = DM.getStationUNO(station.id);

        // Station coordinates are stored as strings; text that is not a number makes parseDouble
        // throw NumberFormatException.
        return addMarker(
                name,
                null,
                Double.parseDouble(info.latitude),
                Double.parseDouble(info.longitude),
                null);
    }

    protected List<Marker> addStationList(List<Station> list) {
        List<Marker> markerList = new ArrayList<>();
        for (Station station : list) {
            markerList.add(addStation(station));
        }
        return markerList;
    }

    protected MarkerOptions getMarkerOptions(String title, String snippet, double lat, double lng, BitmapDescriptor icon) {
        MarkerOptions options = new MarkerOptions();
        // Empty titles and snippets are left unset, so no empty text is shown on the marker.
        if (!MMStr.isEmpty(title)) {
            options.title(title);
        }
        if (!MMStr.isEmpty(snippet)) {
            options.snippet(snippet);
        }
        options.position(new LatLng(lat, lng));

        if (null != icon) {
            // Custom icons are anchored at their center so the image sits on the point; without an
            // icon the default anchor stays.
            options.icon(icon).anchor(0.5F, 0.5F);
        }
        return options;
    }

    protected int getPadding() {
        // Padding is 10% of screen width, e.g. 1080 px wide gives 108 px.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
    }

    protected PolylineOptions getPolylineOptions(int width, int color, List<PathLatLng> points) {
        PolylineOptions options = new PolylineOptions();
        options.width(width);
        options.color(color);
        // Points are added in list order, which sets the drawing order of the line.
        for (PathLatLng point : points) {
            options.add(new LatLng(point.latitude, point.longitude));
        }
        return options;
    }

    protected void initIcon() {
        mapIconDep = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(this.getResources(), R.drawable.ic_map_dep));
        mapIconArr = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(this.getResources(), R.drawable.ic_map_arr));
        mapIconStop = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(this.getResources(), R.drawable.ic_map_stop));
        mapIconTransfer = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(this.getResources(), R.drawable.ic_map_transfer));
    }

    protected void initLocation(boolean enableLocation) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A location update every 3000 ms.
        myLocationStyle.interval(3000);
        myLocationStyle.myLocationType(0);
        map.setMyLocationStyle(myLocationStyle);

        // When false, only the style is set; no location button, layer or updates are enabled.
        if (enableLocation) {
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.setMyLocationEnabled(true);
            map.setOnMyLocationChangeListener(this);
        }
    }

    protected void initMap(Bundle bundle, Size size) {
        // Both Chinese variants map to "zh-CN"; any other language uses English search results.
        ServiceSettings.getInstance().setLanguage(AppConfig.checkLangCNTW() ? "zh-CN" : "en");
        // The MapView must get onCreate with the saved state before its map is read and
        // configured.
        mapView.onCreate(bundle);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        this.mapSize = size;
        initIcon();
    }

    protected void initNearbyFab() {
        nearbyFab.setOnClickListener(
                v -> {
                    String title = DM.getL("Nearby");
                    CharSequence[] items = {
                            DM.getL("Station"),
                            LogicMap.getNearbyLangText(0),
                            LogicMap.getNearbyLangText(1),
                            LogicMap.getNearbyLangText(2),
                            LogicMap.getNearbyLangText(3)
                    };
                    MMMsg.getAlert(_mActivity, title, null)
                            .setSingleChoiceItems(
                                    items,
                                    -1,
                                    (di, position) -> {
                                        // The map is cleared before either branch, so only the new
                                        // results stay visible.
                                        map.clear();
                                        // first item is stations, the rest are POI categories
                                        if (position == 0) {
                                            List<Station> list = LogicMap.getNearbyStation(
                                                    map.getCameraPosition().target.latitude,
                                                    map.getCameraPosition().target.longitude);
                                            // With no stations nearby, the map stays empty and
                                            // only a toast explains why.
                                            if (list.isEmpty()) {
                                                MMMsg.showLongToast(_mActivity, DM.getL("MsgLocateNone"));
                                            } else {
                                                updateCamera(addStationList(list));
                                            }
                                        } else {
                                            // Items 1 to 4 become POI categories 0 to 3, matching
                                            // the getNearbyLangText indexes used for their labels.
                                            runPoiSearch(position - 1);
                                        }
                                        di.dismiss();
                                    })
                            .setNegativeButton(DM.getL("Cancel"), null)
                            .show();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is bound only when a subclass creates its view, so lifecycle calls may arrive
        // while it is still null.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (null != location) {
            MMLog.debug(MMStr.format("%f, %f", location.getLatitude(), location.getLongitude()));
            // Each fix is cached so other parts of the app can read the last known position.
            AppCache.saveLocation(location);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int rCode) {
        List<PoiItemV2> list = new ArrayList<>();
        // A failed code, a null result and a null list are all handled like an empty result and
        // lead to the failure toast.
        if ((rCode == AMapException.CODE_AMAP_SUCCESS) && (null != result) && (null != result.getPois())) {
            list.addAll(result.getPois());
        }
        if (list.isEmpty()) {
            MMMsg.showLongToast(_mActivity, DM.getL("MsgNearbyFailure"));
        } else {
            List<Marker> markerList = addPoiList(list);
            // Markers are added first; the camera move is posted to the UI thread because this
            // callback may not run on it.
            _mActivity.runOnUiThread(() -> updateCamera(markerList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
