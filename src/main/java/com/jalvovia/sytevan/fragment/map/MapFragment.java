/*
 * Map tab with place search. Each text change in the toolbar search box starts an asynchronous
 * input-tip query limited to the configured city, and onGetInputtips filters the answers into
 * mTipList and rebuilds the list. Tapping a row hides the list, clears the map and zooms to a
 * marker for that tip. The map is set up lazily in onLazyInitView, together with the location
 * layer, nearby button and list, and is centred on the current city at zoom 12.
 */
package com.jalvovia.sytevan.fragment.map;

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
import com.jalvovia.engine.City;
import com.jalvovia.engine.DM;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.DefaultAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppPermission;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMStr;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseMapFragment implements
        RecyclerItemClickListener.OnItemClickListener,
        Inputtips.InputtipsListener
{

    public static MapFragment newInstance() {
        // 资料传递, 创建Fragment
        Bundle args = new Bundle();

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected RecyclerView mRecyclerView;
    /**
     * The last trimmed query sent; a new request goes out only when the trimmed text differs from
     * it.
     */
    protected String mSearchText = "";

    
    /**
     * Shared by onGetInputtips, refreshRecyclerView and onItemClick; row positions equal indexes
     * here because the adapter is rebuilt from this list in the same order.
     */
    List<Tip> mTipList = new ArrayList<>();
    
    protected Marker addTip(Tip tip) {
        // Needs a non-null point, which onGetInputtips guarantees by dropping tips that lack one.
        return addMarker(tip.getName(), tip.getAddress(), tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), null);
    }


    /**
     * [搜尋Event] 设定监听器
     * @return listener
     */
    protected SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Typing shows the list again after a tap has hidden it.
                mRecyclerView.setVisibility(View.VISIBLE);
                refreshSearchView(newText);
                // Returning false leaves the default handling to the SearchView.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                refreshSearchView(query);
                return false;
            }
        };
    }

    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        mRecyclerView.addOnScrollListener(getScrollListener());
    }


    /* Map (生命週期) */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedFromTab();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 载入 View
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Views are only looked up here; the map is not created until onLazyInitView, so mMap
        // stays null until then.
        mMapView = rootView.findViewById(R.id.frag_map_mv);
        mNearbyFab = rootView.findViewById(R.id.frag_map_fab);
        mRecyclerView = rootView.findViewById(R.id.frag_map_rv);

        // init Toolbar Search
        initToolbarSearch(rootView, false, DM.getL("HintMap"), getQueryTextListener());

        // return
        return rootView;
    }



    @Override
    public void onGetInputtips(List<Tip> tipList, int resultCode) {
        mTipList.clear();
        // Any failing code leaves the list empty, which clears the rows.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (tipList != null) {
                for (Tip tip : tipList) {
                    // Tips without a name or a point are skipped, since a row shows the name and a
                    // marker needs the point.
                    if (MMStr.isEmpty(tip.getName()) || tip.getPoint() == null) continue;
                    mTipList.add(tip);
                }
            }
        }

        refreshRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // 防越界
        if (position < 0) return;
        // Positions outside mTipList are ignored; for example, position 5 when 5 tips are held,
        // since the last index is 4.
        if (position > mTipList.size() - 1) return;


        hideSoftInput();

        // 隐藏RecyclerView
        mRecyclerView.setVisibility(View.INVISIBLE);

        // Map Clear. Create Marker, Zoom
        mMap.clear();
        // Clearing first leaves only this tip's marker, and the single-marker updateCamera zooms
        // to 17 on it.
        updateCamera(addTip(mTipList.get(position)));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // init
        initMap(savedInstanceState, MMCode.getTabSize(getContext()));
        // The location layer, button and change callback are all turned on for this tab.
        initLocation(true);
        initNearbyFab();
        initRecyclerView();

        City city = DM.gCity;
        // The first view centres on the current city at zoom 12.
        updateCamera(12, city.latitude, city.longitude);

        // 权限提示
        AppPermission.showPermission(_mActivity);
    }

    protected void refreshRecyclerView() {
        List<String> tipNameList = new ArrayList<>();
        for (Tip tip : mTipList) {
            tipNameList.add(tip.getName());
        }

        DefaultAdapter adapter = new DefaultAdapter(tipNameList);
        // A new adapter is set each time, so the rows always mirror mTipList.
        mRecyclerView.setAdapter(adapter);
    }

    protected void refreshSearchView(String s) {
        String search = s.trim();
        // Blank or whitespace-only input resets the remembered query, so typing the same text
        // again starts a fresh search.
        if (MMStr.isEmpty(search)) {
            // 忽略
            mSearchText = "";
            mTipList.clear();
            refreshRecyclerView();

        } else {
            // The same trimmed text as last time sends no request; for example, submitting "park "
            // after typing "park".
            if (!MMStr.equals(search, mSearchText)) {
                mSearchText = search;
                runTipSearch(search);
            }

        }
    }

    protected void runTipSearch(String search) {
        // 3rd Party
        InputtipsQuery inputTipsQuery = new InputtipsQuery(search, AppConfig.getCityCNName());
        // Results are restricted to the city given by AppConfig.getCityCNName.
        inputTipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(_mActivity, inputTipsQuery);
        inputTips.setInputtipsListener(this);
        // Asynchronous; the answers come back through onGetInputtips.
        inputTips.requestInputtipsAsyn();
    }
}
