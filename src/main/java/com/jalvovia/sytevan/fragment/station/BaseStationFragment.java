/*
 * Shared base for station list screens. It keeps full lists of line titles, lines and per-line
 * stations, filters them by search text into mLineList and mLineStationList, and rebuilds a
 * sectioned RecyclerView adapter from the filtered lists. A side bar of line titles jumps to a
 * section and is visible only while the search text is empty. The full lists must be filled, for
 * example by showHistory, before initSideBar reads mAllLineTitle. Tapped stations are passed to
 * selectStation.
 */
package com.jalvovia.sytevan.fragment.station;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.adapter.SectionAdapter;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicStation;

import cn.sytevan.mmlib.MMConvert;
import cn.sytevan.mmlib.MMStr;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点列表基类
 */
public class BaseStationFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    protected RecyclerView mRecyclerView;
    protected WaveSideBar mSideBar;

    /**
     * Full, unfiltered lists; showHistory appends to all three in step.
     */
    protected List<String> mAllLineTitle = new ArrayList<>();
    protected List<Line> mAllLine = new ArrayList<>();
    protected List<List<Station>> mAllLineStation = new ArrayList<>();

    protected String mSearchText = "";

    protected SectionAdapter mAdapter;
    /**
     * Filtered lists the adapter is built from; each new search replaces them with new lists.
     */
    protected List<Line> mLineList = new ArrayList<>();
    protected List<List<Station>> mLineStationList = new ArrayList<>();

    /**
     * Passed to LogicStation.getAdapter together with the filtered lists on every refresh.
     */
    protected double mLatitude = 0;
    protected double mLongitude = 0;

    protected SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String searchText) {
                refreshSearchView(searchText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String searchText) {
                refreshSearchView(searchText);
                return false;
            }
        };
    }

    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        mRecyclerView.addOnScrollListener(getScrollListener());
    }

    protected void initSideBar() {
        mSideBar.setIndexItems(MMConvert.toArray(mAllLineTitle));
        mSideBar.setOnSelectIndexItemListener(title -> {
            // The title's position in the full list is used as the section number; a title not in
            // the list gives -1 and nothing happens.
            int section = mAllLineTitle.indexOf(title);
            if (section >= 0) {
                int position = mAdapter.getSectionPosition(section);

                // An offset of 0 puts the section's first row at the very top, instead of just
                // scrolling it into view.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // Closes the keyboard first, so tapping a result also ends typing.
        hideSoftInput();

        // Adapter positions count section rows, so LogicStation maps the position back to a
        // station; a null result means the tap does nothing.
        Station metroItem = LogicStation.getStation(mAdapter, mLineStationList, position);
        if (metroItem != null)
            selectStation(metroItem);
    }

    protected void refreshRecyclerView() {
        mAdapter = LogicStation.getAdapter(mLineList, mLineStationList, mLatitude, mLongitude);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void refreshSearchView(String searchText) {
        // Normalised so that " Abc " and "abc" count as the same search.
        searchText = searchText.trim().toLowerCase();

        // A repeated non-empty query skips the rebuild and only syncs the side bar, while an empty
        // query is always rebuilt.
        if (!MMStr.isEmpty(searchText) && MMStr.equals(searchText, mSearchText)) {
            refreshSideBar();
            return;
        }

        mSearchText = searchText;
        // New lists that searchLineStation fills as output parameters.
        mLineList = new ArrayList<>();
        mLineStationList = new ArrayList<>();

        LogicStation.searchLineStation(searchText, mAllLine, mAllLineStation, mLineList, mLineStationList);
        refreshRecyclerView();
        refreshSideBar();
    }

    protected void refreshSideBar() {
        if (MMStr.isEmpty(mSearchText)) {
            mSideBar.setVisibility(View.VISIBLE);
        }
        else {
            mSideBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hook for tapped stations; it does nothing here.
     */
    protected void selectStation(Station station) {

    }

    /**
     * With linePage true and a non-empty history, a "#" entry with the line id Integer.MIN_VALUE
     * is added before the app-wide lines. Nothing is cleared first, so a second call adds every
     * entry again.
     */
    protected void showHistory(Boolean linePage) {
        if (linePage) {
            List<Station> stationList = AppConfig.getHistoryStationList();
            if (stationList.size() > 0) {
                mAllLineTitle.add("#");
                mAllLine.add(new Line(Integer.MIN_VALUE, "#"));
                mAllLineStation.add(stationList);
            }
        }

        mAllLineTitle.addAll(AppLogic.lineTitleList);
        mAllLine.addAll(AppLogic.lineList);
        mAllLineStation.addAll(AppLogic.lineStationList);
    }
}
