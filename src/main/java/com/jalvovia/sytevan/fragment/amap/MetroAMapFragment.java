/*
 * Shows the whole metro network on a map. newInstance loads path data into DM. onCreateView then
 * sets up the inherited map, centres it on the current city, draws each rail line as a coloured
 * polyline and places all stations on one multi-point overlay. Drawing reads only the shared DM
 * globals (gPathRailList, gPathLatLngList, gStationList, gCity), so they must be filled before the
 * view is created.
 */
package com.jalvovia.sytevan.fragment.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppPermission;
import com.jalvovia.sytevan.logic.LogicSearch;

import java.util.ArrayList;
import java.util.List;

import cn.sytevan.mmlib.MMCode;

import com.jalvovia.engine.City;
import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.path.PathRail;

public class MetroAMapFragment extends BaseAMapFragment {
    /**
     * Calls DM.loadPath() before building the fragment so the path lists read later in
     * onCreateView are loaded; the arguments bundle is left empty.
     */
    public static MetroAMapFragment newInstance() {
        DM.loadPath();

        Bundle bundle = new Bundle();
        MetroAMapFragment fragment = new MetroAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each PathRail names an inclusive index range into the shared point list, while subList's end
     * is exclusive, hence pathEnd + 1: pathStart 10 and pathEnd 14 give points 10 to 14, five in
     * all. Rails with pathStart >= pathEnd are skipped, so no polyline with fewer than two points
     * is drawn.
     */
    private void showPath() {
        for (PathRail lineSegment : DM.gPathRailList) {
            if (lineSegment.pathStart < lineSegment.pathEnd) {
                List<PathLatLng> pointList = DM.gPathLatLngList.subList(lineSegment.pathStart, lineSegment.pathEnd + 1);
                int color = LogicSearch.getLineColor(lineSegment.lineUno); // 取线路颜色
                addPolyline(6, color, pointList);
            }
        }
    }

    /**
     * Puts every station on one overlay instead of one marker each, and the 0.5/0.5 anchor centres
     * the icon on the coordinate. Coordinates are stored as strings and parsed, so a malformed
     * value throws NumberFormatException.
     */
    private void showStation() {
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        options.anchor(0.5f, 0.5f);
        MultiPointOverlay overlay = map.addMultiPointOverlay(options);
        List<MultiPointItem> markerList = new ArrayList<>();
        for (Station stationEntry : DM.gStationList) {
            String title = AppLang.getStationLang(stationEntry.id);
            SrcUNO stationDetail = DM.getStationUNO(stationEntry.id);
            double latitude = Double.parseDouble(stationDetail.latitude);
            double longitude = Double.parseDouble(stationDetail.longitude);
            MultiPointItem item = new MultiPointItem(new LatLng(latitude, longitude));
            item.setTitle(title);
            markerList.add(item);
        }
        overlay.setItems(markerList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_metro_amap, container, false);
        mapView = view.findViewById(R.id.metro_map_view);

        initMap(savedInstanceState, MMCode.getFullSize(getContext()));
        if (AppConfig.checkLangCNTW()) {
            map.setMapType(5);
        }
        initLocation(false);
        initCloseFab(view);

        City city = DM.gCity;
        // Starts at zoom 11 over the city's centre, then draws lines before stations.
        updateCamera(11.0f, city.latitude, city.longitude);
        showPath();
        showStation();
        AppPermission.showLocation(_mActivity, null, null);
        return view;
    }
}
