/*
 * Lets the user pick a departure or arrival station from metro lines grouped into sections, with a
 * search box and a side bar for jumping between sections. When the view is created, initData
 * builds the unfiltered lists once. After that, refreshSearchView filters them into lineList and
 * lineStationList and rebuilds the adapter from those filtered lists. A tap resolves the station
 * through the adapter, stores its UNO in AppLogic.searchDep or AppLogic.searchArr depending on the
 * from argument, and pops the fragment.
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
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicStation;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.List;

public class SubStationFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    public static final String PARAM_FROM = "PARAM_FROM";

    public static final int FROM_DEP = 0;
    public static final int FROM_ARR = 1;

    public WaveSideBar sideBar;
    public RecyclerView recyclerView;

    /**
     * initData appends to these three lists together, so index i in each refers to the same
     * section; the side bar titles come from allLineTitle.
     */
    public List<String> allLineTitle = new ArrayList<>();
    public List<Line> allLine = new ArrayList<>();
    public List<List<Station>> allLineStation = new ArrayList<>();

    /**
     * Holds FROM_DEP or FROM_ARR once initArguments has read it; it stays null when the fragment
     * was created without arguments.
     */
    private Integer from;

    /**
     * Filtered output that LogicStation.searchLineStation writes on each search; the adapter is
     * built from it and onItemClick resolves taps against it.
     */
    public List<Line> lineList = new ArrayList<>();
    public List<List<Station>> lineStationList = new ArrayList<>();
    public SectionAdapter adapter;
    /**
     * Passed unchanged into LogicStation.getAdapter; nothing in this class assigns them, so they
     * keep the value 0 unless set from outside.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Last query that was applied, already trimmed and lower-cased; while it is empty the side bar
     * is visible.
     */
    public String searchText = "";

    private void initArguments() {
        if (null == getArguments()) {
            return;
        }
        from = getArguments().getInt(PARAM_FROM);
    }

    public static SubStationFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(PARAM_FROM, from);
        SubStationFragment fragment = new SubStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both callbacks feed the raw text into refreshSearchView, which does the normalising;
     * returning false leaves the SearchView's own default handling in place.
     */
    public SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                refreshSearchView(newText);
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
     * If there is any station history, it becomes a leading "#" section ahead of every line from
     * AppLogic, so "#" is also the first side bar entry.
     */
    public void initData() {
        List<Station> historyList = AppConfig.getHistoryStationList();
        if (!historyList.isEmpty()) {
            allLineTitle.add("#");
            allLine.add(new Line(Integer.MIN_VALUE, "#"));
            allLineStation.add(historyList);
        }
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
        // The side bar entries are the section titles in section order, which scrollToSectionTitle
        // relies on to map an entry back to a section index.
        String[] indexItems = MMConvert.toArray(allLineTitle);
        sideBar.setIndexItems(indexItems);
        sideBar.setOnSelectIndexItemListener(this::scrollToSectionTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 初始化
        initArguments();

        // 视图
        View view = inflater.inflate(R.layout.fragment_station_sub, container, false);
        recyclerView = view.findViewById(R.id.sub_station_recycler_view);
        sideBar = view.findViewById(R.id.sub_station_side_bar);

        // 初始化
        initToolbarSearch(view, true, MetroData.getText("HintStation"), getQueryTextListener());
        // Order matters: initData must fill allLineTitle before initSideBar reads it, and
        // initRecyclerView must attach the layout manager before refreshSearchView sets the first
        // adapter.
        initData();
        initRecyclerView();
        initSideBar();
        refreshSearchView("");

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // 背景
        updateWindowBackground(false);
    }

    @Override
    public void onItemClick(View view, final int position) {
        hideSoftKeyboard();
        // The adapter position is mapped back to a Station through the filtered lineStationList; a
        // null result, such as a tap on a section header, leaves the screen open.
        Station sta = LogicStation.getStation(adapter, lineStationList, position);
        if (null != sta) {
            if (from == FROM_DEP) {
                AppLogic.searchDep = MetroData.getStationUNO(sta.id);
            } else if (from == FROM_ARR) {
                AppLogic.searchArr = MetroData.getStationUNO(sta.id);
            }
            pop();
        }
    }

    public void refreshSearchView(String search) {
        search = search.trim().toLowerCase();
        // An empty query always re-runs the search, while a non-empty one re-runs only when it
        // changed. Example: "Ab " after "ab" trims and lower-cases to "ab", so the list is not
        // rebuilt. The side bar visibility is refreshed either way.
        if (MMStr.isEmpty(search) || !MMStr.equals(search, searchText)) {
            searchText = search;
            LogicStation.searchLineStation(search, allLine, allLineStation, lineList, lineStationList);
            refreshRecyclerView();
        }
        refreshSideBar();
    }

    public void refreshRecyclerView() {
        adapter = LogicStation.getAdapter(lineList, lineStationList, latitude, longitude);
        recyclerView.setAdapter(adapter);
    }

    public void refreshSideBar() {
        sideBar.setVisibility(MMStr.isEmpty(searchText) ? View.VISIBLE : View.INVISIBLE);
    }

    private void scrollToSectionTitle(String title) {
        // The title's position in allLineTitle serves as the section number, and the adapter turns
        // it into a row position that is scrolled to the top with a 0 offset.
        int section = allLineTitle.indexOf(title);
        if (section >= 0) {
            int position = adapter.getSectionPosition(section);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != manager) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
