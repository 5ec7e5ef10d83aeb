/*
 * Provides a map tab with a search box. Typed keywords fetch AMap input tips limited to the
 * configured city, and their names are listed in a RecyclerView. Tapping a row clears the map,
 * drops a marker for that tip and zooms to it. Views are bound in onCreateView, but the map,
 * location, nearby button and list are set up in onLazyInitView, which then centers on DM.gCity at
 * zoom 12. tipList is the shared state: the tip callback fills it, the adapter shows names in the
 * same order, and click positions index back into it.
 */
package com.jalvovia.sytevan.fragment.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.DefaultAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppPermission;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMStr;

import java.util.ArrayList;
import java.util.List;

import com.jalvovia.engine.City;
import com.jalvovia.engine.DM;

public class AMapFragment extends BaseAMapFragment implements RecyclerItemClickListener.OnItemClickListener, Inputtips.InputtipsListener {
    protected RecyclerView recyclerView;
    protected String searchText = "";
    /**
     * Holds only tips that have a name and a point, so addTip never has to handle a missing point.
     */
    List<Tip> tipList = new ArrayList<>();

    public static AMapFragment newInstance() {
        Bundle args = new Bundle();
        AMapFragment fragment = new AMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null icon gives AMap's default marker with its default anchor.
     */
    protected Marker addTip(Tip tip) {
        return addMarker(
                tip.getName(),
                tip.getAddress(),
                tip.getPoint().getLatitude(),
                tip.getPoint().getLongitude(),
                null);
    }

    protected SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke goes through refreshSearchView, which skips a request when the
                // trimmed text has not changed, and the list is shown again after a row click hid
                // it.
                refreshSearchView(s);
                _mActivity.runOnUiThread(() -> recyclerView.setVisibility(View.VISIBLE));
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                hideSoftKeyboard();
                // A submit after typing the same text starts no new search, because searchText
                // already matches.
                refreshSearchView(s);
                return false;
            }
        };
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        recyclerView.addOnScrollListener(getScrollListener());
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedFromTab();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        mapView = view.findViewById(R.id.mapView);
        nearbyFab = view.findViewById(R.id.fabNearby);
        recyclerView = view.findViewById(R.id.recyclerView);
        initToolbarSearch(view, false, DM.getL("HintSearch"), getQueryTextListener());
        return view;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Cleared before rCode is checked, so a failed request empties the list instead of leaving
        // stale tips; a tip with an empty name or no point is dropped, so three results with one
        // unnamed leave two rows.
        tipList.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (list != null) {
                for (Tip tip : list) {
                    if (MMStr.isEmpty(tip.getName()) || (tip.getPoint() == null)) {
                        continue;
                    }
                    tipList.add(tip);
                }
            }
        }
        refreshRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a position from an older list, since tipList may have been replaced after
        // the adapter was set.
        if ((position >= 0) && (position < tipList.size())) {
            hideSoftKeyboard();
            recyclerView.setVisibility(View.INVISIBLE);
            // Clearing removes earlier markers, including nearby search results, before the chosen
            // tip is shown.
            map.clear();
            updateCamera(addTip(tipList.get(position)));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The map must be created here before initLocation, initNearbyFab and updateCamera, which
        // all use the map field.
        initMap(savedInstanceState, MMCode.getTabSize(getContext()));
        initLocation(true);
        initNearbyFab();
        initRecyclerView();

        City defCenter = DM.gCity;

        // Zoom 12 around the default city is the starting view until the user searches or locates.
        updateCamera(12, defCenter.latitude, defCenter.longitude);
        AppPermission.runLocation(_mActivity, null, null);
    }

    protected void refreshRecyclerView() {
        List<String> dataList = new ArrayList<>();
        for (Tip tip : tipList) {
            dataList.add(tip.getName());
        }
        // The adapter gets its own copy of the names, and the swap is posted to the UI thread
        // because this may run from a search callback.
        _mActivity.runOnUiThread(() -> recyclerView.setAdapter(new DefaultAdapter(dataList)));
    }

    protected void refreshSearchView(String s) {
        // Whitespace-only input trims to empty and clears the list; "cafe " after "cafe" trims to
        // the same text and sends no request.
        String search = s.trim();
        if (MMStr.isEmpty(search)) {
            searchText = "";
            tipList.clear();
            refreshRecyclerView();
        } else if (!MMStr.equals(search, searchText)) {
            searchText = search;
            runTipSearch(search);
        }
    }

    protected void runTipSearch(String keyword) {
        InputtipsQuery query = new InputtipsQuery(keyword, AppConfig.getCityCNName());
        // Limits tips to the city name from AppConfig, so places outside it are not suggested.
        query.setCityLimit(true);
        Inputtips inputtips = new Inputtips(_mActivity, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }
}
