/*
 * Draws the route returned by LogicSearch.getRoute() on the map. showPath splits each leg into
 * station-to-station hops (PathDepArr), each holding its polyline points and line color, and draws
 * them along with short connector segments. showStation then walks the same legs in the same order
 * to place departure, stop, transfer and arrival markers at hop endpoints, and hands all markers
 * to updateCamera. onCreateView sets up the map, then calls showPath before showStation, because
 * the markers read the hop list that showPath fills.
 */
package com.jalvovia.sytevan.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppPermission;
import com.jalvovia.sytevan.logic.LogicSearch;

import cn.sytevan.mmlib.MMCode;

import java.util.ArrayList;
import java.util.List;

public class RouteMapFragment extends BaseMapFragment {
    private List<PathDepArr> mPathDepArrList = new ArrayList<>();
    private List<PathStation> mPathStationList = new ArrayList<>();

    public static RouteMapFragment newInstance() {
        // DM.loadPath runs here, before onCreateView builds any PathDepArr, which reads
        // DM.getPathLatLngList.
        DM.loadPath();
        Bundle args = new Bundle();
        RouteMapFragment fragment = new RouteMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before showStation, which reads mPathDepArrList.
     */
    private void showPath() {
        // Clearing both lists first keeps hops from an earlier call from shifting the indexes that
        // showStation relies on.
        mPathDepArrList.clear();
        mPathStationList.clear();
        UIRoute routeInfo = LogicSearch.getRoute();
        for (int j = 0; j < routeInfo.detail.size(); j++) {
            UIDetail detail = routeInfo.detail.get(j);
            // A leg with depSta A, staList [B, C] and arvSta D gives names A, B, C, D and three
            // hops: A-B, B-C and C-D. Each leg yields staList.size() + 1 hops.
            List<String> names = new ArrayList<>();
            names.add(detail.depSta);
            names.addAll(detail.staList);
            names.add(detail.arvSta);
            for (int k = 0; k < names.size() - 1; k++) {
                PathDepArr pathDepArr = new PathDepArr(
                        detail.line,
                        names.get(k),
                        names.get(k + 1));
                mPathDepArrList.add(pathDepArr);
            }
        }
        for (int i = 0; i < mPathDepArrList.size(); i++) {
            PathDepArr da = mPathDepArrList.get(i);
            // Every hop after the first gets a connector from the previous hop's last point to its
            // own first point, drawn before its own path. This bridges gaps such as two lines'
            // paths ending at different coordinates at a transfer.
            if (i != 0) {
                da.drawConnect(mPathDepArrList.get(i - 1));
            }
            da.drawPath();
        }
    }

    /**
     * Walks the hops in the same order showPath built them: hopIndex indexes mPathDepArrList and must
     * advance once per hop, or markers land on the wrong coordinates or the index runs past the
     * end.
     */
    private void showStation() {
        UIRoute routeInfo = LogicSearch.getRoute();

        // Trace with legs of 2 and 0 intermediate stops: leg 0 puts its stops at the ends of hops
        // 0 and 1 and its transfer at the end of hop 2, leaving hopIndex 3; leg 1 puts its arrival
        // at the end of hop 3.
        int hopIndex = 0;
        for (int j = 0; j < routeInfo.detail.size(); j++) {
            PathLatLng pathLatLng;
            PathStation pathStation;

            UIDetail detail = routeInfo.detail.get(j);

            // Only the first leg gets a departure marker. Each later leg starts where the previous
            // leg's transfer marker already sits.
            if (j == 0) {
                //Dep
                pathLatLng = mPathDepArrList.get(hopIndex).getFirstPath();
                if (pathLatLng != null) {
                    pathStation = new PathStation(detail.depSta,
                            pathLatLng.latitude, pathLatLng.longitude,
                            mMapIconDep);
                    mPathStationList.add(pathStation);
                }
            }
            //Stop
            for (int i = 0; i < detail.staList.size(); i++) {
                // An intermediate stop is placed at the last point of the hop that ends at it.
                pathLatLng = mPathDepArrList.get(hopIndex).getLastPath();
                if (pathLatLng != null) {
                    pathStation = new PathStation(detail.staList.get(i),
                            pathLatLng.latitude, pathLatLng.longitude,
                            mMapIconStop);
                    mPathStationList.add(pathStation);
                }
                hopIndex++;
            }
            // The last leg's end station uses the arrival icon. Every other leg's end uses the
            // transfer icon, at the end of that leg's final hop.
            if (j == routeInfo.detail.size() - 1) {
                //Arr
                pathLatLng = mPathDepArrList.get(hopIndex).getLastPath();
                if (pathLatLng != null) {
                    pathStation = new PathStation(detail.arvSta,
                            pathLatLng.latitude, pathLatLng.longitude,
                            mMapIconArr);
                    mPathStationList.add(pathStation);
                }
            } else {
                //Transfer
                pathLatLng = mPathDepArrList.get(hopIndex).getLastPath();
                if (pathLatLng != null) {
                    pathStation = new PathStation(detail.arvSta,
                            pathLatLng.latitude, pathLatLng.longitude,
                            mMapIconTransfer);
                    mPathStationList.add(pathStation);
                }
            }
            // Steps past the leg's last hop, so hopIndex points at the first hop of the next leg.
            hopIndex++;
        }

        List<Marker> markerList = new ArrayList<>();
        for (PathStation pathStation : mPathStationList) {
            markerList.add(pathStation.drawStation());
        }

        // Every marker drawn above, in route order, is passed to updateCamera.
        updateCamera(markerList);
    }

    /**
     * One map marker. Its title is the localized station name, found by resolving staName through
     * DM.getStation(...).id and then AppLang.
     */
    private class PathStation {
        private String mTitle;
        private double mLatitude;
        private double mLongitude;
        private BitmapDescriptor mIcon;

        private PathStation(String staName, double mLatitude, double mLongitude, BitmapDescriptor mIcon) {
            this.mTitle = AppLang.getStationLang(DM.getStation(staName).id);
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.mIcon = mIcon;
        }

        private Marker drawStation() {
            return addMarker(
                    mTitle,
                    null,
                    mLatitude,
                    mLongitude,
                    mIcon);
        }
    }

    /**
     * One hop between two adjacent stations on a line. If DM returns no points for the hop, the
     * list falls back to a straight two-point segment between the two stations' SrcUNO
     * coordinates. Parsing those coordinate strings throws NumberFormatException if they are not
     * numbers.
     */
    private class PathDepArr {
        private int mColor;
        private List<PathLatLng> mPathList;

        private PathDepArr(String line, String depStaName, String arvStaName) {
            mColor = LogicSearch.getLineColor(line);
            mPathList = DM.getPathLatLngList(line, depStaName, arvStaName);
            if (mPathList.isEmpty()) {
                SrcUNO depUNO = DM.getSrcUNO(depStaName);
                SrcUNO arvUNO = DM.getSrcUNO(arvStaName);
                mPathList.add(new PathLatLng(Double.parseDouble(depUNO.latitude), Double.parseDouble(depUNO.longitude)));
                mPathList.add(new PathLatLng(Double.parseDouble(arvUNO.latitude), Double.parseDouble(arvUNO.longitude)));
            }
        }

        /**
         * Draws a width-8 segment in this hop's color from the previous hop's end to this hop's
         * start. It draws nothing when there is no previous hop, an endpoint is missing, or the
         * coordinates are exactly equal. Because the check uses exact double equality, points that
         * are only very close still get a segment.
         */
        private void drawConnect(PathDepArr pathDAPrev) {
            if (pathDAPrev == null) {
                return;
            }

            PathLatLng pathPrevLast = pathDAPrev.getLastPath();
            PathLatLng pathCurrFirst = getFirstPath();
            if (pathPrevLast == null || pathCurrFirst == null) {
                return;
            }

            if (pathPrevLast.latitude == pathCurrFirst.latitude
                    && pathPrevLast.longitude == pathCurrFirst.longitude) {
                return;
            }

            List<PathLatLng> pathLatLngList = new ArrayList<>();
            pathLatLngList.add(pathPrevLast);
            pathLatLngList.add(pathCurrFirst);
            addPolyline(
                    8,
                    mColor,
                    pathLatLngList);
        }

        private void drawPath() {
            addPolyline(
                    8,
                    mColor,
                    mPathList);
        }

        /**
         * Returns null when the hop has no points. Callers check for null before using the result.
         */
        private PathLatLng getFirstPath() {
            return mPathList.size() > 0 ? mPathList.get(0) : null;
        }

        private PathLatLng getLastPath() {
            return mPathList.size() > 0 ? mPathList.get(mPathList.size() - 1) : null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_route_map, container, false);

        mMapView = v.findViewById(R.id.mapview);
        // The map is initialized before showPath and showStation draw onto it.
        initMap(savedInstanceState, MMCode.getFullSize(this.getContext()));
        if (AppConfig.checkLangCNTW()) {
            mMap.setMapType(5);
        }

        initLocation(false);
        initCloseFab(v);

        // showPath has to come first: showStation indexes mPathDepArrList, which showPath fills.
        showPath();
        showStation();

        AppPermission.showPermission(_mActivity);
        return v;
    }

}
