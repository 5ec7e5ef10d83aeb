package com.jalvovia.sytevan.fragment.metro;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicEngine;
import com.jalvovia.sytevan.logic.LogicMetro;
import com.jalvovia.sytevan.logic.LogicSearch;
import com.jalvovia.sytevan.view.MetroImageView;

import com.jalvovia.engine.metro.Station;

import java.util.List;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

// This is the sub metro fragment of the SyteVan app, it can do the following two things:
//   1. display the route given by LogicSearch's current route
//   2. display the station given in the input station id parameter
public class SubMetroFragment extends BaseFragment {
    // the constants that get stored in the first metro type argument
    // it is used to determine whether only one station is displayed or a route is displayed
    public static final int TYPE_ROUTE = 1;
    /**
     * The argument is read with getInt, so any other value, including the 0 default, draws neither
     * mode.
     */
    public static final int TYPE_STATION = 2;

    // the constants for handling arguments
    private static final String ARG_METRO_TYPE = "ARG_METRO_TYPE";
    private static final String ARG_STATION = "ARG_STATION";

    // the integer value that stores metro type, default value is 0
    private int metroType;

    // The metro map view that displays the metro map
    protected MetroImageView metroView;

    // the station to show in station mode
    private Station station;

    // init the arguments
    private void initArguments() {
        if (getArguments() != null) {
            metroType = getArguments().getInt(ARG_METRO_TYPE);
            if (metroType == TYPE_STATION) {
                // The station id is stored only for TYPE_STATION; other types leave station null.
                station = MetroData.getStation(getArguments().getInt(ARG_STATION));
            }
        }
    }

    // get a new instance of the sub metro fragment
    public static SubMetroFragment newInstance(int type, Integer stationID) {
        Bundle args = new Bundle();
        args.putInt(ARG_METRO_TYPE, type);
        // stationID is unboxed here, so TYPE_STATION with a null id throws.
        if (type == TYPE_STATION) args.putInt(ARG_STATION, stationID);
        SubMetroFragment fragment = new SubMetroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // refresh the metro type, this function is only called in the end of on create view
    // it reads the metro type and plot corresponding things in the metro view
    private void refreshMetroType() {
        if (metroType == TYPE_ROUTE) {
            UIRoute route = LogicSearch.getRoute();
            // A missing or empty route draws nothing, since the first and last segments give the
            // endpoints.
            if (route != null && route.detail != null && !route.detail.isEmpty()) {
                List<PointF> routePoints = LogicEngine.getRoutePath(route);
                UIDetail firstSeg = route.detail.get(0);
                // The last segment supplies the arrival station, the first the departure.
                UIDetail lastSeg = route.detail.get(route.detail.size() - 1);
                Station depStation = MetroData.getStation(firstSeg.depSta);
                Station arrStation = MetroData.getStation(lastSeg.arvSta);
                PointF depPoint = LogicMetro.getPoint(depStation);
                PointF arrPoint = LogicMetro.getPoint(arrStation);
                List<PointF> transPoints = LogicMetro.getPoints(LogicSearch.getRouteTransferList());
                // Drawing waits for onReady because the image was just set and markers cannot be
                // placed before the view is ready; the points are computed now and captured.
                metroView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                    @Override
                    public void onReady() {
                        metroView.showRoute(routePoints, depPoint, arrPoint, transPoints);
                    }
                    @Override
                    public void onImageLoaded() {}
                    @Override
                    public void onPreviewLoadError(Exception e) {}
                    @Override
                    public void onImageLoadError(Exception e) {}
                    @Override
                    public void onTileLoadError(Exception e) {}
                    @Override
                    public void onPreviewReleased() {}
                });
            }
        }
        else if (metroType == TYPE_STATION) {
            // Run with the station read in initArguments, which stays null if the arguments held
            // no station.
            PointF point = LogicMetro.getPoint(station);
            metroView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                @Override
                public void onReady() {
                    metroView.showStation(point);
                }
                @Override
                public void onImageLoaded() {}
                @Override
                public void onPreviewLoadError(Exception e) {}
                @Override
                public void onImageLoadError(Exception e) {}
                @Override
                public void onTileLoadError(Exception e) {}
                @Override
                public void onPreviewReleased() {}
            });
        }
    }

    // init the image view of the whole metro network
    public void initMetroView() {
        // set the minimum scale type
        metroView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // set the image to sub sampling scale image view
        metroView.setImage(LogicMetro.getMetroMap());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must be read before refreshMetroType picks a mode.
        initArguments();
        View rv = inflater.inflate(R.layout.fragment_metro_sub, container, false);
        metroView = rv.findViewById(R.id.sub_metro_view);
        // init metro map view
        initMetroView();
        // init close button
        initCloseFab(rv);
        // refresh the metro type
        refreshMetroType();
        return rv;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }
}
