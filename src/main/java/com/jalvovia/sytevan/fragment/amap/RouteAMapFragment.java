package com.jalvovia.sytevan.fragment.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppPermission;
import com.jalvovia.sytevan.logic.LogicSearch;

import java.util.ArrayList;
import java.util.List;

import q1.MetroData;

import t1.StationDetail;

import u1.GeoPoint;

import x1.Route;
import x1.RouteLeg;

import d.MapSettings;

public class RouteAMapFragment extends BaseAMapFragment {
    public static RouteAMapFragment newInstance() {
        MetroData.ensureLoaded();

        Bundle bundle = new Bundle();
        RouteAMapFragment fragment = new RouteAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private final List<PathDepArr> pathDepArrList = new ArrayList<>();
    private final List<PathStation> pathStationList = new ArrayList<>();

    /**
     * One departure-to-arrival hop between two adjacent stations on a leg's line, with its drawn
     * points.
     */
    private class PathDepArr {
        private final int color;
        private final List<GeoPoint> pathList;

        static GeoPoint firstPoint(PathDepArr pathDepArr) {
            return pathDepArr.getFirstPath();
        }

        static GeoPoint lastPoint(PathDepArr pathDepArr) {
            return pathDepArr.getLastPath();
        }

        static void draw(PathDepArr pathDepArr) {
            pathDepArr.drawPath();
        }

        static void connect(PathDepArr now, PathDepArr last) {
            now.drawConnect(last);
        }

        /**
         * After this the point list always holds at least two points, either from path data or
         * from the two station coordinates.
         */
        private PathDepArr(String lineId, String stationNow, String stationNext) {
            color = LogicSearch.getLineColor(lineId); // 取线路颜色
            pathList = MetroData.getPath(lineId, stationNow, stationNext);
            if (pathList.isEmpty()) {
                // 没有路径数据时，用两站坐标直接连线
                StationDetail depDetail = MetroData.getStationDetail(stationNow);
                StationDetail arrDetail = MetroData.getStationDetail(stationNext);
                pathList.add(new GeoPoint(
                        Double.parseDouble(depDetail.latitude),
                        Double.parseDouble(depDetail.longitude)));
                pathList.add(new GeoPoint(
                        Double.parseDouble(arrDetail.latitude),
                        Double.parseDouble(arrDetail.longitude)));
            }
        }

        private GeoPoint getFirstPath() {
            if (pathList.isEmpty()) {
                return null;
            }
            return pathList.get(0);
        }

        private GeoPoint getLastPath() {
            if (pathList.isEmpty()) {
                return null;
            }
            return pathList.get(pathList.size() - 1);
        }

        private void drawPath() {
            addPolyline(8, color, pathList);
        }

        /**
         * Fills the gap when the previous hop does not end where this one starts, e.g. at a
         * transfer. The bridge takes this hop's colour.
         */
        private void drawConnect(PathDepArr lastPathDepArr) {
            if (lastPathDepArr == null) {
                return;
            }
            // Null only if a list is empty; then no bridge is drawn.
            GeoPoint lastPoint = lastPathDepArr.getLastPath();
            GeoPoint nextPoint = getFirstPath();
            if (lastPoint != null && nextPoint != null) {
                // 上一段终点与本段起点不重合时，补画连接线
                if (lastPoint.latitude != nextPoint.latitude
                        || lastPoint.longitude != nextPoint.longitude) {
                    List<GeoPoint> points = new ArrayList<>();
                    points.add(lastPoint);
                    points.add(nextPoint);
                    addPolyline(8, color, points);
                }
            }
        }
    }

    private class PathStation {
        private final String title;
        private final double latitude;
        private final double longitude;
        private final BitmapDescriptor icon;

        static Marker toMarker(PathStation pathStation) {
            return pathStation.drawStation();
        }

        private PathStation(String stationId, double latitude, double longitude, BitmapDescriptor icon) {
            this.title = AppLang.getStationLang(MetroData.getStationEntry(stationId).id);
            this.latitude = latitude;
            this.longitude = longitude;
            this.icon = icon;
        }

        private Marker drawStation() {
            return addMarker(title, null, latitude, longitude, icon);
        }
    }

    /**
     * Builds every hop before drawing, and showStation reads pathDepArrList, so this must run
     * first.
     */
    private void showPath() {
        Route route = LogicSearch.getRoute();
        for (int indexLeg = 0; indexLeg < route.legs.size(); indexLeg++) {
            RouteLeg routeLeg = route.legs.get(indexLeg);
            // A leg with n stops gives n+2 stations and so n+1 hops; e.g. from A via B, C to D
            // yields hops A-B, B-C, C-D.
            List<String> legStation = new ArrayList<>();
            legStation.add(routeLeg.from);
            legStation.addAll(routeLeg.stops);
            legStation.add(routeLeg.to);

            for (int indexStation = 0; indexStation < legStation.size() - 1; indexStation++) {
                String stationNow = legStation.get(indexStation);
                String stationNext = legStation.get(indexStation + 1);
                PathDepArr pathDepArr = new PathDepArr(routeLeg.lineId, stationNow, stationNext);
                pathDepArrList.add(pathDepArr);
            }
        }

        // Each bridge is drawn before its hop, so the hop's line is drawn over the bridge.
        for (int index = 0; index < pathDepArrList.size(); index++) {
            PathDepArr pathDepArr = pathDepArrList.get(index);
            if (index != 0) {
                PathDepArr.connect(pathDepArr, pathDepArrList.get(index - 1));
            }
            PathDepArr.draw(pathDepArr);
        }
    }

    /**
     * Walks pathDepArrList in the same order showPath filled it: per leg, one hop per stop plus
     * one final hop. If the counts differ from showPath's, the index points at the wrong hop or
     * runs past the list.
     */
    private void showStation() {
        Route route = LogicSearch.getRoute();
        int indexPathDepArr = 0;
        for (int indexLeg = 0; indexLeg < route.legs.size(); indexLeg++) {
            RouteLeg routeLeg = route.legs.get(indexLeg);

            if (indexLeg == 0) {
                // 出发站取第一段路径的起点
                GeoPoint depPoint = PathDepArr.firstPoint(pathDepArrList.get(indexPathDepArr));
                if (depPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.from, depPoint.latitude, depPoint.longitude, mapIconDep);
                    pathStationList.add(pathStation);
                }
            }

            for (int indexStation = 0; indexStation < routeLeg.stops.size(); indexStation++) {
                // A stop sits at the end of the hop that arrives at it; e.g. with hops A-B, B-C,
                // C-D, stop B uses the end of A-B.
                GeoPoint pointStop = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (pointStop != null) {
                    PathStation stopFetch = new PathStation(routeLeg.stops.get(indexStation), pointStop.latitude, pointStop.longitude, mapIconStop);
                    pathStationList.add(stopFetch);
                }
                indexPathDepArr++;
            }

            if (indexLeg == route.legs.size() - 1) {
                // 最后一段的终点为到达站，其余为换乘站
                GeoPoint arrPoint = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (arrPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.to, arrPoint.latitude, arrPoint.longitude, mapIconArr);
                    pathStationList.add(pathStation);
                }
            } else {
                // An intermediate leg's end station is a transfer and gets the transfer icon.
                GeoPoint nextPoint = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (nextPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.to, nextPoint.latitude, nextPoint.longitude, mapIconTransfer);
                    pathStationList.add(pathStation);
                }
            }
            // Moves past the leg's final hop, so the next leg starts at its own first hop.
            indexPathDepArr++;
        }

        List<Marker> markerList = new ArrayList<>();
        for (PathStation pathStation : pathStationList) {
            markerList.add(PathStation.toMarker(pathStation));
        }
        // Frames the camera around every marker placed, including departure, stops, transfers and
        // arrival.
        updateCamera(markerList); // 镜头定位到全部站标识
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_route_amap, container, false);
        mapView = view.findViewById(R.id.route_map_view);

        initMap(savedInstanceState, MapSettings.getConfig(getContext()));
        if (AppConfig.checkLangCNTW()) {
            map.setMapType(5);
        }
        initLocation(false);
        initCloseFab(view);

        showPath();
        showStation();
        AppPermission.showLocation(_mActivity, null, null);
        return view;
    }
}
