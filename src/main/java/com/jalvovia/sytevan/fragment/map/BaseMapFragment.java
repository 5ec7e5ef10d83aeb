/*
 * Wraps an AMap MapView for map screens. Subclasses assign mMapView (and mNearbyFab when they use
 * it), then call initMap, which fetches the map, sets the languages and controls, stores the size
 * used for fitting, and loads the marker icons. Helpers turn POIs, stations and path points into
 * markers and polylines, and updateCamera frames whatever markers were added. The nearby button
 * clears the map, then either places nearby stations at once or starts an asynchronous POI search
 * whose results return through onPoiSearched. Lifecycle calls reach the MapView only after initMap
 * has set mMap.
 */
package com.jalvovia.sytevan.fragment.map;

import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicMap;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import java.util.ArrayList;
import java.util.List;

/**
 * Map基本
 */
public class BaseMapFragment extends BaseFragment implements
        AMap.OnMyLocationChangeListener,
        PoiSearch.OnPoiSearchListener
{

    /**
     * Set only by initMap and null before it; the lifecycle overrides test it so that no MapView
     * call happens before setup.
     */
    protected AMap mMap;
    protected BitmapDescriptor mMapIconArr;
    protected BitmapDescriptor mMapIconDep;
    protected BitmapDescriptor mMapIconStop;
    protected BitmapDescriptor mMapIconTransfer;
    /**
     * Width and height used to fit several markers into view; initMap must store it before
     * updateCamera receives more than one marker.
     */
    protected Size mMapSize;
    protected MapView mMapView;
    protected FloatingActionButton mNearbyFab;


    protected Marker addMarker(String name, String title, double latitude, double longitude, BitmapDescriptor icon) {
        return addMarker(getMarkerOptions(name, title, latitude, longitude, icon));
    }

    protected Marker addMarker(MarkerOptions markerOptions) {
        return mMap.addMarker(markerOptions);
    }

    protected Polyline addPolyline(List<PathLatLng> pathLatLngList) {
        // Uses width 8 and the pale red rgb(255,102,102) that the next overload supplies.
        return addPolyline(8, pathLatLngList);
    }

    protected Polyline addPolyline(int width, List<PathLatLng> pathLatLngList) {
        return addPolyline(width, Color.rgb(255, 102, 102), pathLatLngList);
    }

    protected Polyline addPolyline(int width, int color, List<PathLatLng> pathLatLngList) {
        PolylineOptions polylineOptions = getPolylineOptions(width, color, pathLatLngList);
        return mMap.addPolyline(polylineOptions);
    }

    /**
     * 执行Nearby搜索
     * @param index Nearby索引
     */
    protected void runPoiSearch(int index) {
        // Searches around the current camera centre, not around the user's location.
        LatLng target = mMap.getCameraPosition().target;
        runPoiSearch(index, target.latitude, target.longitude);
    }

    protected void runPoiSearch(int index, double latitude, double longitude) {
        try {

            LatLonPoint searchLatLonPoint = new LatLonPoint(latitude, longitude);
            // A circular bound of radius 2000 metres around the point, with the flag set so
            // results are ordered by distance.
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(searchLatLonPoint, 2000, true);
            // Keyword and city are empty, so only the category from
            // LogicMap.getNearbySearchKey(index) narrows the query.
            PoiSearch.Query searchQuery = new PoiSearch.Query("", LogicMap.getNearbySearchKey(index), "");
            // Only the first page, holding up to 20 results, is requested; later pages are never
            // fetched.
            searchQuery.setPageSize(20);
            searchQuery.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(_mActivity, searchQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(searchBound);
            // Returns at once; results arrive later in onPoiSearched because this fragment is the
            // listener.
            poiSearch.searchPOIAsyn();

        } catch (Exception e) {

            // A failure here only prints the trace, so no callback and no toast follow, and a map
            // the caller cleared stays empty.
            e.printStackTrace();

        }
    }

    protected void updateCamera(double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mMap.moveCamera(cameraUpdate);
    }

    protected void updateCamera(float zoom, double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        mMap.moveCamera(cameraUpdate);
    }

    protected void updateCamera(LatLngBounds latLngBounds, int width, int height, int padding) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding);
        mMap.moveCamera(cameraUpdate);
    }

    protected void updateCamera(Marker marker) {
        // A single marker is centred at the fixed zoom 17 instead of being fitted.
        updateCamera(17, marker.getPosition().latitude, marker.getPosition().longitude);
    }

    protected void updateCamera(List<Marker> markerList) {
        // An empty list matches neither branch, so the camera does not move.
        if (markerList.size() == 1) {
            updateCamera(markerList.get(0));
        } else if (markerList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markerList) {
                // Each position widens the box; for example, markers at (31.20,121.40) and
                // (31.25,121.50) give a box with those two corners.
                builder.include(marker.getPosition());
            }

            // Update邊界 (LatLngBounds, Width, Height, Padding)
            updateCamera(builder.build(), mMapSize.getWidth(), mMapSize.getHeight(), getPadding());
        }
    }


    /* Poi */
    protected Marker addPoi(PoiItem poiItem) {
        // The POI title becomes the marker title and its snippet the marker snippet; the null icon
        // gives the default marker.
        return addMarker(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), null);
    }

    protected List<Marker> addPoiList(List<PoiItem> poiItemList) {
        List<Marker> markerList = new ArrayList<>();
        for (PoiItem poiItem : poiItemList) {
            markerList.add(addPoi(poiItem));
        }

        return markerList;
    }


    /* Station */
    protected Marker addStation(Station station, BitmapDescriptor icon) {
        String stationName = AppLang.getStationLang(station.id);
        SrcUNO src = DM.getStationUNO(station.id);

        // Coordinates are held as strings and parsed here; a non-numeric value throws
        // NumberFormatException out of this call and out of addStationList.
        return addMarker(stationName, null, Double.parseDouble(src.latitude), Double.parseDouble(src.longitude), icon);
    }


    protected List<Marker> addStationList(List<Station> stationList, BitmapDescriptor icon) {
        List<Marker> markerList = new ArrayList<>();
        for (Station station : stationList) {
            markerList.add(addStation(station, icon));
        }

        return markerList;
    }


    /* getXXXXOptions() */
    protected MarkerOptions getMarkerOptions(String name, String title, double latitude, double longitude, BitmapDescriptor icon) {
        MarkerOptions markerOptions = new MarkerOptions();
        // An empty name or title leaves that field unset.
        if (!MMStr.isEmpty(name)) {
            markerOptions.title(name);
        }
        if (!MMStr.isEmpty(title)) {
            markerOptions.snippet(title);
        }

        markerOptions.position(new LatLng(latitude, longitude));
        // A custom icon is centred on the point with anchor 0.5,0.5; with no icon, the default
        // marker and its default anchor are kept.
        if (icon != null) {
            markerOptions.icon(icon).anchor(0.5f, 0.5f);
        }

        return markerOptions;
    }


    protected int getPadding() {
        // Padding is a tenth of the screen width; for example, a screen 1080 pixels wide gives
        // 108.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
    }



    protected PolylineOptions getPolylineOptions(int width, int color, List<PathLatLng> latLngList) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(width);
        polylineOptions.color(color);
        // Points are added in list order, which is the order in which the line is drawn.
        for (PathLatLng l : latLngList) {
            polylineOptions.add(new LatLng(l.latitude, l.longitude));
        }

        return polylineOptions;
    }

    /**
     * Decodes the four drawables into descriptors; it needs getResources, so it runs from initMap
     * while the fragment is attached.
     */
    protected void initIcon() {
        // ICON
        mMapIconDep = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(getResources(), R.drawable.map_marker_dep));
        mMapIconArr = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(getResources(), R.drawable.map_marker_arr));
        mMapIconStop = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(getResources(), R.drawable.map_marker_stop));
        mMapIconTransfer = BitmapDescriptorFactory.fromBitmap(MMCode.getBitmap(getResources(), R.drawable.map_marker_transfer));
    }


    /**
     * The location style is always applied. Only when enableLocation is true are the location button, the
     * location layer and change callbacks turned on. Updates come every 2000 ms, and the camera
     * does not follow the position.
     */
    protected void initLocation(boolean enableLocation) {
        // 位置風格
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);

        mMap.setMyLocationStyle(myLocationStyle);

        if (enableLocation) {

            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.setMyLocationEnabled(true);
            mMap.setOnMyLocationChangeListener(this);
        
        }
    }


    protected void initMap(Bundle savedInstanceState, Size size) {
        // Search services (POI and tips) take a hyphenated language tag, while the map language
        // below takes an underscore form; both follow the same language check.
        com.amap.api.services.core.ServiceSettings.getInstance().setLanguage(AppConfig.checkLangCNTW() ? "zh-CN" : "en");

        // MapView, AMap
        mMapView.onCreate(savedInstanceState);
        // The MapView receives onCreate before its map is fetched, and every other helper here
        // draws on the AMap instance obtained from it.
        mMap = mMapView.getMap();

        mMap.setMapLanguage(AppConfig.checkLangCNTW() ? "zh_cn" : "en");

        // Gesture
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setScaleControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        // Rotation and tilt are turned off, which keeps the map north-up and flat.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);

        // MapSize, Icon
        mMapSize = size;
        // Icons are built last, once mMapSize is stored for any later multi-marker updateCamera.
        initIcon();
    }


    protected void initNearbyFab() {
        // Nearby FAB
        mNearbyFab.setOnClickListener(view -> {
            // Item 0 is the station search and items 1 to 4 stand for nearby indexes 0 to 3.
            String title = DM.getL("Nearby");
            CharSequence[] itemArr = new CharSequence[]{DM.getL("Station"), LogicMap.getNearbyLangText(0), LogicMap.getNearbyLangText(1), LogicMap.getNearbyLangText(2), LogicMap.getNearbyLangText(3)};

            // AlertDialog
            MMMsg.getAlert(_mActivity, title, null)
                    .setSingleChoiceItems(itemArr, -1, (dialogInterface, i) -> {
                        // Markers and lines from earlier choices are removed before either branch
                        // runs; no item starts checked, because the checked index is -1.
                        mMap.clear();

                        // Any item other than 0 calls runPoiSearch(i - 1); for example, item 2
                        // uses nearby index 1.
                        if (i == 0) {
                            // Station
                            List<Station> stationList = LogicMap.getNearbyStation(mMap.getCameraPosition().target.latitude, mMap.getCameraPosition().target.longitude);
                            // Stations come from LogicMap around the camera centre; when none are
                            // found, a toast is shown and the map stays cleared.
                            if (stationList.isEmpty()) {
                                MMMsg.showLongToast(_mActivity, DM.getL("MsgLocateNone"));
                            } else {
                                // Station markers use the default icon because null is passed.
                                updateCamera(addStationList(stationList, null));
                            }
                        } else {
                            // Poi
                            runPoiSearch(i - 1);
                        }

                        // The dialog closes right after the choice, while a POI search may still
                        // be running.
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(DM.getL("Cancel"), null)
                    .show();
        });
    }

    /* Map (生命週期) */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMap is set only in initMap, so a fragment whose map was never set up does not forward
        // to the MapView.
        if (mMap != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onMyLocationChange(Location location) { }

    @Override
    public void onPause() {
        super.onPause();
        if (mMap != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) { }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // A failing code, a null result or a null list all leave poiList empty, which shows a
        // toast instead of moving the camera.
        List<PoiItem> poiList = new ArrayList<>();
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois() != null) {
                poiList.addAll(poiResult.getPois());
            }
        }

        if (poiList.size() == 0) {
            MMMsg.showLongToast(_mActivity, DM.getL("MsgNearbyFailure"));
        } else {
            // Adds a default marker for each POI and frames them all: one result zooms to 17, and
            // several are fitted into the bounds.
            updateCamera(addPoiList(poiList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMap != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMap != null) {
            // MapView state goes into the same bundle that initMap later passes to onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }
}
