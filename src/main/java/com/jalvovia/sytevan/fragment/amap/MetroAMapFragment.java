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

import q1.CityPosition;
import q1.MetroData;

import t1.StationDetail;
import t1.StationEntry;

import u1.GeoPoint;
import u1.LineSegment;

import d.MapSettings;

public class MetroAMapFragment extends BaseAMapFragment {
    public static MetroAMapFragment newInstance() {
        MetroData.ensureLoaded();

        Bundle bundle = new Bundle();
        MetroAMapFragment fragment = new MetroAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Draws one polyline per line segment from the shared point list, at width 6 (routes use 8).
     */
    private void showPath() {
        for (LineSegment lineSegment : MetroData.lines) {
            // Segments with startIndex >= endIndex are skipped, since they give fewer than two
            // points to draw.
            if (lineSegment.startIndex < lineSegment.endIndex) {
                // subList's end is exclusive, so +1 keeps the end point; e.g. indices 3..7 give
                // the 5 points 3,4,5,6,7.
                List<GeoPoint> pointList = MetroData.points.subList(lineSegment.startIndex, lineSegment.endIndex + 1);
                int color = LogicSearch.getLineColor(lineSegment.lineId); // 取线路颜色
                addPolyline(6, color, pointList);
            }
        }
    }

    /**
     * All stations go into one multi-point overlay with a shared icon rather than one marker each.
     */
    private void showStation() {
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        // Centres the icon on the coordinate.
        options.anchor(0.5f, 0.5f);
        MultiPointOverlay overlay = map.addMultiPointOverlay(options);
        List<MultiPointItem> markerList = new ArrayList<>();
        for (StationEntry stationEntry : MetroData.stations) {
            String title = AppLang.getStationLang(stationEntry.id);
            StationDetail stationDetail = MetroData.getStationDetail(stationEntry.id);
            // parseDouble throws if a stored coordinate is not a number, which aborts the whole
            // overlay.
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

        // initMap must run first: map is used by setMapType, the camera and both overlays below.
        initMap(savedInstanceState, MapSettings.getConfig(getContext()));
        if (AppConfig.checkLangCNTW()) {
            map.setMapType(5);
        }
        initLocation(false);
        initCloseFab(view);

        CityPosition position = MetroData.center;
        // Starts at zoom 11 over the city centre.
        updateCamera(11.0f, position.latitude, position.longitude);
        showPath();
        showStation();
        AppPermission.showLocation(_mActivity, null, null);
        return view;
    }
}
