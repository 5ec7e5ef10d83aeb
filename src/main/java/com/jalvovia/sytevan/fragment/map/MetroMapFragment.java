/*
 * Full-screen map of the metro network. newInstance loads the path data first; onCreateView then
 * sets up the map right away without the location layer and centres it on the current city at zoom
 * 11. Each rail is drawn as a coloured polyline and all stations as one multi-point overlay.
 */
package com.jalvovia.sytevan.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.jalvovia.engine.City;
import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathRail;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppPermission;
import com.jalvovia.sytevan.logic.LogicSearch;

import cn.sytevan.mmlib.MMCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Metro Map
 */
public class MetroMapFragment extends BaseMapFragment
{
    public static MetroMapFragment newInstance() {
        // 资料载入, Metro
        DM.loadPath();

        // 资料传递, 创建Fragment
        Bundle args = new Bundle();

        // Path data is loaded before the fragment exists, so showPath can read the rail and point
        // lists in onCreateView.
        MetroMapFragment fragment = new MetroMapFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showPath() {
        for (PathRail rail : DM.gPathRailList) {
            // Only rails with pathStart below pathEnd are drawn; subList excludes its end, so the
            // +1 keeps the last point, e.g. start 10 and end 14 draw points 10 through 14.
            if (rail.pathStart < rail.pathEnd) {
                // Width 6, in the line's own colour from LogicSearch.
                addPolyline(6, LogicSearch.getLineColor(rail.lineUno), DM.gPathLatLngList.subList(rail.pathStart, rail.pathEnd + 1));
            }
        }
    }

    private void showStation() {
        // All stations share one overlay with one centred icon, instead of a marker each.
        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_point_station));
        multiPointOverlayOptions.anchor(0.5f, 0.5f);
        MultiPointOverlay multiPointOverlay = mMap.addMultiPointOverlay(multiPointOverlayOptions);

        List<MultiPointItem> multiPointItemList = new ArrayList<>();
        for (Station station : DM.gStationList) {
            String stationName = AppLang.getStationLang(station.id);
            SrcUNO src = DM.getStationUNO(station.id);

            // Coordinates are parsed from strings; a non-numeric value throws and stops the view
            // from being built.
            MultiPointItem multiPointItem = new MultiPointItem(new LatLng(Double.parseDouble(src.latitude), Double.parseDouble(src.longitude)));

            multiPointItem.setTitle(stationName);
            multiPointItemList.add(multiPointItem);
        }

        // Items are handed over together after the loop.
        multiPointOverlay.setItems(multiPointItemList);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 载入 View
        View rootView = inflater.inflate(R.layout.fragment_metro_map, container, false);
        mMapView = rootView.findViewById(R.id.frag_metromap_mv);

        // init
        initMap(savedInstanceState, MMCode.getFullSize(getContext()));

        // The map type changes only when the Chinese-language check passes.
        if (AppConfig.checkLangCNTW()) {
            mMap.setMapType(5);
        }

        // Only the location style is applied here, with no button, layer or updates.
        initLocation(false);
        initCloseFab(rootView);

        City city = DM.gCity;
        updateCamera(11, city.latitude, city.longitude);

        // Rails are drawn before the station overlay is added.
        showPath();
        showStation();

        // 权限提示
        AppPermission.showPermission(_mActivity);

        return rootView;
    }
}
