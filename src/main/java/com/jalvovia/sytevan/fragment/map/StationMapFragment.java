/*
 * Shows one station on the map. The fragment arguments carry a station id and a nearby type, which
 * onCreateView reads before setting up the map, location and buttons. showStation then centers the
 * camera on the station at zoom 17. When the nearby type is zero or more, it also runs a POI
 * search around the station's coordinates.
 */
package com.jalvovia.sytevan.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppPermission;

import cn.sytevan.mmlib.MMCode;

public class StationMapFragment extends BaseMapFragment {
    private static final String ARG_NEARBY = "ARG_NEARBY";
    private static final String ARG_STATION = "ARG_STATION";

    protected int mNearbyType;
    protected int mStationId;

    private void initArguments() {
        // With no arguments both fields keep their default of 0. That means station id 0 and
        // nearby type 0, which does trigger the POI search.
        if (getArguments() == null) return;
        mStationId = getArguments().getInt(ARG_STATION);
        mNearbyType = getArguments().getInt(ARG_NEARBY);
    }

    public static StationMapFragment newInstance(int staId, int nearbyType) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATION, staId);
        args.putInt(ARG_NEARBY, nearbyType);
        StationMapFragment fragment = new StationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showStation() {
        SrcUNO srcUNO = DM.getStationUNO(mStationId);
        // The coordinates are stored as strings, and malformed values throw NumberFormatException
        // here.
        double srcLat = Double.parseDouble(srcUNO.latitude);
        double srcLng = Double.parseDouble(srcUNO.longitude);
        updateCamera(
                17.0F,
                srcLat,
                srcLng);

        // A negative nearby type means only the station is shown. Any value of zero or more is
        // passed on as the POI search type.
        if (mNearbyType >= 0) {
            runPoiSearch(mNearbyType, srcLat, srcLng);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must be read before showStation uses mStationId and mNearbyType.
        initArguments();

        View v = inflater.inflate(R.layout.fragment_station_map, container, false);

        mMapView = v.findViewById(R.id.station_mapview);
        // mNearbyFab is assigned before initNearbyFab, which sets it up.
        mNearbyFab = v.findViewById(R.id.fab_nearby);
        initMap(savedInstanceState, MMCode.getFullSize(this.getContext()));

        initLocation(false);
        initNearbyFab();
        initCloseFab(v);

        showStation();

        AppPermission.showPermission(_mActivity);
        return v;
    }

}
