/*
 * Lists stations grouped by line, with a search box and a side bar of line titles. onCreateView
 * only inflates the layout and installs the search toolbar; onLazyInitView later copies titles,
 * lines and station lists from AppLogic, wires the list and side bar, and runs an empty search to
 * fill the result lists. Each query change or submit reruns the search through LogicStation,
 * rebuilds the adapter and hides the side bar while a query is active. Tapping a station opens
 * InfoFragment from the tab with FROM_STATION.
 */
package com.jalvovia.sytevan.fragment.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMConvert;
import cn.sytevan.mmlib.MMStr;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.adapter.SectionAdapter;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicStation;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.List;

public class StationFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Last trimmed, lower-cased query; "" means no filter and keeps the side bar visible.
     */
    public String searchText = "";
    public SectionAdapter adapter;
    public List<String> allLineTitle = new ArrayList<>();
    /**
     * The all* lists hold full copies from AppLogic and are the search input; lineList and
     * lineStationList receive the results and back the adapter.
     */
    public List<Line> allLine = new ArrayList<>(), lineList = new ArrayList<>();
    public List<List<Station>> allLineStation = new ArrayList<>(), lineStationList = new ArrayList<>();
    private RecyclerView recyclerView;
    private WaveSideBar sideBar;

    /**
     * Maps a side-bar title to its index in allLineTitle, then to the adapter position of that
     * section, and scrolls it to the top with offset 0; an unknown title is ignored.
     */
    private void scrollToTitle(String s) {
        int sectionIndex = allLineTitle.indexOf(s);
        if (sectionIndex >= 0) {
            int pos = adapter.getSectionPosition(sectionIndex);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
            }
        }
    }

    public static void scrollToSectionTitle(StationFragment stationFragment, String s) {
        stationFragment.scrollToTitle(s);
    }

    public static StationFragment newInstance() {
        Bundle args = new Bundle();
        StationFragment fragment = new StationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedFromTab();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        recyclerView = view.findViewById(R.id.station_recycler_view);
        sideBar = view.findViewById(R.id.station_side_bar);

        initToolbarSearch(view, false, MetroData.getText("HintStation"), getQueryTextListener());

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters: the all* lists must be filled before the side bar takes its titles and
        // before the first search reads them.
        initData();
        initRecyclerView();
        initSideBar();

        refreshSearchView("");
    }

    public SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                refreshSearchView(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftKeyboard();
                refreshSearchView(query);
                return false;
            }
        };
    }

    /**
     * addAll appends, so calling this twice would duplicate every line and title; here it is
     * called from onLazyInitView.
     */
    public void initData() {
        allLineTitle.addAll(AppLogic.lineTitleList);
        allLine.addAll(AppLogic.lineList);
        allLineStation.addAll(AppLogic.lineStationList);
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        recyclerView.addOnScrollListener(getScrollListener());
    }

    public void initSideBar() {
        sideBar.setIndexItems(MMConvert.toArray(allLineTitle));
        sideBar.setOnSelectIndexItemListener(index -> scrollToTitle(index));
    }

    public void refreshSearchView(String s) {
        String query = s.trim().toLowerCase();

        // An empty query always reruns the search, which lets the initial "" call fill the lists
        // even though searchText already starts as "". Example: after "ab", typing "ab " trims to
        // "ab" and is skipped, but the side bar is still refreshed.
        if (MMStr.isEmpty(query) || !MMStr.equals(query, searchText)) {
            searchText = query;
            LogicStation.searchLineStation(query, allLine, allLineStation, lineList, lineStationList);
            refreshRecyclerView();
        }
        refreshSideBar();
    }

    public void refreshRecyclerView() {
        // A new adapter replaces the old one on every search; scrollToTitle and onItemClick use
        // whichever is current.
        adapter = LogicStation.getStationAdapter(lineList, lineStationList);
        recyclerView.setAdapter(adapter);
    }

    public void refreshSideBar() {
        // INVISIBLE hides the bar but keeps its layout space.
        sideBar.setVisibility(MMStr.isEmpty(searchText) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        hideSoftKeyboard();
        // The position is resolved through the current adapter and result lists; a null result
        // opens nothing.
        Station station = LogicStation.getStation(adapter, lineStationList, position);
        if (station != null) {
            startFromTab(InfoFragment.newInstance(station.id, InfoFragment.FROM_STATION));
        }
    }

}
