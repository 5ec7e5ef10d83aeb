/*
 * Shows a single station on a map, zoomed in on its coordinates. newInstance stores the station id
 * in the arguments bundle, and onCreateView reads it back. It then sets up the inherited map,
 * location, nearby and close buttons, and moves the camera to the station.
 */
package com.jalvovia.sytevan.fragment.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppPermission;

import cn.sytevan.mmlib.MMCode;

import com.jalvovia.engine.DM;
import com.jalvovia.engine.metro.SrcUNO;

public class StationAMapFragment extends BaseAMapFragment {
    private static final String ARG_STATION = "ARG_STATION";

    protected int mStationId;

    /**
     * Without arguments mStationId keeps its default of 0, and getInt also returns 0 if the key is
     * absent.
     */
    private void initArguments() {
        if (getArguments() == null) {
            return;
        }
        mStationId = getArguments().getInt(ARG_STATION);
    }

    public static StationAMapFragment newInstance(int stationId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_STATION, stationId);

        StationAMapFragment fragment = new StationAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Zooms to 17 on the station's parsed string coordinates; a malformed value throws
     * NumberFormatException.
     */
    private void showStation() {
        SrcUNO stationDetail = DM.getStationUNO(mStationId);
        updateCamera(17.0f,
                Double.parseDouble(stationDetail.latitude),
                Double.parseDouble(stationDetail.longitude));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initArguments();

        View view = inflater.inflate(R.layout.fragment_station_amap, container, false);
        mapView = view.findViewById(R.id.station_map_view);
        // nearbyFab is assigned before initNearbyFab runs. Unlike the other two map fragments,
        // this one does not call DM.loadPath() and reads only the station's SrcUNO.
        nearbyFab = view.findViewById(R.id.fab_nearby);

        initMap(savedInstanceState, MMCode.getFullSize(getContext()));
        initLocation(false);
        initNearbyFab();
        initCloseFab(view);

        showStation();
        AppPermission.showLocation(_mActivity, null, null);
        return view;
    }
}
