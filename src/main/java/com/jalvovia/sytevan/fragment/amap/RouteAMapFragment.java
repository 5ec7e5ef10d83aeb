/*
 * Draws one searched route on a map. showPath splits each leg of LogicSearch.getRoute() into
 * station-to-station segments, draws them in the line's colour and bridges any gap between
 * consecutive segments. showStation then reuses the endpoints of those same segments to place
 * departure, stop, transfer and arrival markers, and fits the camera to them. showStation indexes
 * pathDepArrList directly, so showPath must run first, as onCreateView does. Both lists are
 * cleared at the start of showPath, so a repeat call rebuilds them rather than adding duplicates.
 */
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

import cn.sytevan.mmlib.MMCode;

import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

public class RouteAMapFragment extends BaseAMapFragment {
    /**
     * Loads path data through DM.loadPath() so the segment lookups in showPath can find stored
     * coordinates.
     */
    public static RouteAMapFragment newInstance() {
        DM.loadPath();

        Bundle bundle = new Bundle();
        RouteAMapFragment fragment = new RouteAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Segments in travel order across all legs; a leg with n intermediate stations contributes n +
     * 1 entries.
     */
    private final List<PathDepArr> pathDepArrList = new ArrayList<>();
    /**
     * Markers built by showStation, in the same travel order.
     */
    private final List<PathStation> pathStationList = new ArrayList<>();

    /**
     * One drawable segment between two adjacent stations on one line; the static helpers only
     * forward to the instance methods.
     */
    private class PathDepArr {
        private final int color;
        private final List<PathLatLng> pathList;

        static PathLatLng firstPoint(PathDepArr pathDepArr) {
            return pathDepArr.getFirstPath();
        }

        static PathLatLng lastPoint(PathDepArr pathDepArr) {
            return pathDepArr.getLastPath();
        }

        static void draw(PathDepArr pathDepArr) {
            pathDepArr.drawPath();
        }

        static void connect(PathDepArr now, PathDepArr last) {
            now.drawConnect(last);
        }

        /**
         * Colour comes from the line id. After the fallback below the list cannot be empty, so
         * getFirstPath and getLastPath return non-null for any segment built here.
         */
        private PathDepArr(String lineId, String stationNow, String stationNext) {
            color = LogicSearch.getLineColor(lineId); // 取线路颜色
            pathList = DM.getPathLatLngList(lineId, stationNow, stationNext);
            if (pathList.isEmpty()) {
                // 没有路径数据时，用两站坐标直接连线
                SrcUNO depDetail = DM.getSrcUNO(stationNow);
                SrcUNO arrDetail = DM.getSrcUNO(stationNext);
                pathList.add(new PathLatLng(
                        Double.parseDouble(depDetail.latitude),
                        Double.parseDouble(depDetail.longitude)));
                pathList.add(new PathLatLng(
                        Double.parseDouble(arrDetail.latitude),
                        Double.parseDouble(arrDetail.longitude)));
            }
        }

        private PathLatLng getFirstPath() {
            if (pathList.isEmpty()) {
                return null;
            }
            return pathList.get(0);
        }

        private PathLatLng getLastPath() {
            if (pathList.isEmpty()) {
                return null;
            }
            return pathList.get(pathList.size() - 1);
        }

        private void drawPath() {
            addPolyline(8, color, pathList);
        }

        /**
         * Compares the doubles exactly, so any difference at all adds a two-point line drawn at
         * width 8 in this segment's colour. For example, a previous end at (31.20, 121.40) and
         * this start at (31.21, 121.40) get joined. A null previous segment draws nothing.
         */
        private void drawConnect(PathDepArr lastPathDepArr) {
            if (lastPathDepArr == null) {
                return;
            }
            PathLatLng lastPoint = lastPathDepArr.getLastPath();
            PathLatLng nextPoint = getFirstPath();
            if (lastPoint != null && nextPoint != null) {
                // 上一段终点与本段起点不重合时，补画连接线
                if (lastPoint.latitude != nextPoint.latitude
                        || lastPoint.longitude != nextPoint.longitude) {
                    List<PathLatLng> points = new ArrayList<>();
                    points.add(lastPoint);
                    points.add(nextPoint);
                    addPolyline(8, color, points);
                }
            }
        }
    }

    /**
     * A marker to place: the station title in the current language, plus the coordinate and icon
     * chosen by showStation.
     */
    private class PathStation {
        private final String title;
        private final double latitude;
        private final double longitude;
        private final BitmapDescriptor icon;

        static Marker toMarker(PathStation pathStation) {
            return pathStation.drawStation();
        }

        private PathStation(String stationId, double latitude, double longitude, BitmapDescriptor icon) {
            this.title = AppLang.getStationLang(DM.getStation(stationId).id);
            this.latitude = latitude;
            this.longitude = longitude;
            this.icon = icon;
        }

        private Marker drawStation() {
            return addMarker(title, null, latitude, longitude, icon);
        }
    }

    /**
     * Every leg becomes the station chain depSta, staList..., arvSta, and each adjacent pair
     * becomes one segment. A leg with staList [s1, s2] gives [dep, s1, s2, arv] and three
     * segments.
     */
    private void showPath() {
        pathDepArrList.clear();
        pathStationList.clear();
        UIRoute route = LogicSearch.getRoute();
        for (int indexLeg = 0; indexLeg < route.detail.size(); indexLeg++) {
            UIDetail routeLeg = route.detail.get(indexLeg);
            List<String> legStation = new ArrayList<>();
            legStation.add(routeLeg.depSta);
            legStation.addAll(routeLeg.staList);
            legStation.add(routeLeg.arvSta);

            for (int indexStation = 0; indexStation < legStation.size() - 1; indexStation++) {
                String stationNow = legStation.get(indexStation);
                String stationNext = legStation.get(indexStation + 1);
                PathDepArr pathDepArr = new PathDepArr(routeLeg.line, stationNow, stationNext);
                pathDepArrList.add(pathDepArr);
            }
        }

        // Draws in order, and each segment after the first is first joined to the one before it,
        // across leg boundaries too, so the drawn route has no gaps.
        for (int index = 0; index < pathDepArrList.size(); index++) {
            PathDepArr pathDepArr = pathDepArrList.get(index);
            if (index != 0) {
                PathDepArr.connect(pathDepArr, pathDepArrList.get(index - 1));
            }
            PathDepArr.draw(pathDepArr);
        }
    }

    /**
     * Walks pathDepArrList with one running index that must stay in step with how showPath built
     * the list. For a leg whose staList is [s1, s2] and whose first segment is at index 3, s1 sits
     * at the end of segment 3, s2 at the end of 4 and the leg's arvSta at the end of 5. The index
     * then finishes at 6, the next leg's first segment. Markers take segment endpoints instead of
     * station records, so they line up with the drawn path.
     */
    private void showStation() {
        UIRoute route = LogicSearch.getRoute();
        int indexPathDepArr = 0;
        for (int indexLeg = 0; indexLeg < route.detail.size(); indexLeg++) {
            UIDetail routeLeg = route.detail.get(indexLeg);

            if (indexLeg == 0) {
                // 出发站取第一段路径的起点
                PathLatLng depPoint = PathDepArr.firstPoint(pathDepArrList.get(indexPathDepArr));
                if (depPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.depSta, depPoint.latitude, depPoint.longitude, mapIconDep);
                    pathStationList.add(pathStation);
                }
            }

            for (int indexStation = 0; indexStation < routeLeg.staList.size(); indexStation++) {
                PathLatLng pointStop = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (pointStop != null) {
                    PathStation stopFetch = new PathStation(routeLeg.staList.get(indexStation), pointStop.latitude, pointStop.longitude, mapIconStop);
                    pathStationList.add(stopFetch);
                }
                indexPathDepArr++;
            }

            if (indexLeg == route.detail.size() - 1) {
                // 最后一段的终点为到达站，其余为换乘站
                PathLatLng arrPoint = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (arrPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.arvSta, arrPoint.latitude, arrPoint.longitude, mapIconArr);
                    pathStationList.add(pathStation);
                }
            } else {
                // A transfer station takes the end of this leg's last segment, not the next leg's
                // start; drawConnect already covers any gap between the two.
                PathLatLng nextPoint = PathDepArr.lastPoint(pathDepArrList.get(indexPathDepArr));
                if (nextPoint != null) {
                    PathStation pathStation = new PathStation(routeLeg.arvSta, nextPoint.latitude, nextPoint.longitude, mapIconTransfer);
                    pathStationList.add(pathStation);
                }
            }
            indexPathDepArr++;
        }

        // Adds every marker to the map first, because the camera fit needs the Marker objects that
        // addMarker returns.
        List<Marker> markerList = new ArrayList<>();
        for (PathStation pathStation : pathStationList) {
            markerList.add(PathStation.toMarker(pathStation));
        }
        updateCamera(markerList); // 镜头定位到全部站标识
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_route_amap, container, false);
        mapView = view.findViewById(R.id.route_map_view);

        // mapView is taken from the layout before initMap. The map type switches only when
        // AppConfig.checkLangCNTW() is true. No fixed camera is set here, since showStation fits
        // the camera to the markers.
        initMap(savedInstanceState, MMCode.getFullSize(getContext()));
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
