package com.jalvovia.sytevan.fragment.metro;

import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.DefaultAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.search.RouteFragment;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.logic.LogicEngine;
import com.jalvovia.sytevan.logic.LogicMetro;
import com.jalvovia.sytevan.logic.LogicSearch;
import com.jalvovia.sytevan.view.MetroImageView;
import com.jalvovia.sytevan.view.MetroResultView;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.jalvovia.engine.ui.UIRoute;

// Fragment showing the whole metro map, it can do the following things:
//   1. support station search and line search
//   2. show the selected line or station on the map
//   3. support departure and arrival station selection on the map and route search between them
public class MetroFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener,
        View.OnClickListener {

    // the views of the metro frame
    private MetroImageView metroView;
    /**
     * Hidden until a route search succeeds; close and clear return it to INVISIBLE with a null
     * route.
     */
    private MetroResultView resultView;
    private RecyclerView recyclerView;

    // vars related to searching
    private String searchText = "";
    /**
     * Search results, lines first and stations after, so a recycler position below lineList.size()
     * is a line and the rest index stationList.
     */
    private List<Line> lineList = new ArrayList<>();
    private List<Station> stationList = new ArrayList<>();

    // vars related to route specification
    private Station depStation;
    private Station arrStation;

    // the static inner listener class for handling station dialog's item click
    private static class StationChoiceListener implements DialogInterface.OnClickListener {
        private MetroFragment fragment;
        private Station station;
        StationChoiceListener(MetroFragment fragment, Station station) {
            this.fragment = fragment;
            this.station = station;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.handleStationChoice(station, dialog, which);
        }
    }

    // clear all the map view
    // called by resultView's button listener and fragment active
    private void clearMetroView() {
        // Both ends are dropped together so the next tap starts a fresh pair instead of reusing a
        // stale endpoint.
        depStation = null;
        arrStation = null;
        metroView.clear();
    }

    // clear the result view
    // called by fragment active and resultView's button listener
    private void clearResultView() {
        resultView.setVisibility(View.INVISIBLE);
        resultView.refreshView(null);
    }

    // get the gesture detector listener for the image view's touch listener
    private GestureDetector.SimpleOnGestureListener getGestureListener() {
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            // when the image view is double tapped
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                // Returning false leaves double taps to the map view's own handling.
                return false;
            }
            @Override
            // when the image view is being long pressed
            public void onLongPress(@NonNull MotionEvent event) {}
            @Override
            // when the image view is single tapped
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                // check if the image view is ready
                if (metroView.isReady()) {
                    // convert the screen touch point to the map image point
                    PointF point = metroView.viewToSourceCoord(event.getX(), event.getY());
                    // The conversion can yield null, so no station lookup is made then.
                    if (point != null) {
                        // get the nearest station to the point
                        Station station = LogicMetro.getNearestStation(point);
                        if (station != null) {
                            // open station dialog to let the user select action
                            showStationDialog(station);
                        }
                    }
                }
                // Always consumed, even when the map is not ready or no station is near, so the
                // tap goes no further.
                return true;
            }
        };
    }

    // get the query text listener for search view's query text listener
    private androidx.appcompat.widget.SearchView.OnQueryTextListener getQueryTextListener() {
        return new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            // when the search view is changed
            public boolean onQueryTextChange(String newText) {
                // show the recycler view and refresh it
                recyclerView.setVisibility(View.VISIBLE);
                refreshSearchView(newText);
                // Returning false lets the search view keep its default handling while the list
                // updates on every keystroke.
                return false;
            }
            @Override
            // when the search view is committed
            public boolean onQueryTextSubmit(String query) {
                // hide the keyboard and refresh the view
                hideSoftKeyboard();
                refreshSearchView(query);
                return false;
            }
        };
    }

    // get the touch listener for image view
    private View.OnTouchListener getTouchListener() {
        // create a gesture detector of the fragment
        GestureDetector gestureDetector = new GestureDetector(_mActivity, getGestureListener());
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // when there is any view touch, hide keyboard
                hideSoftKeyboard();
                // Called so click semantics are kept for a view that has a custom touch listener.
                v.performClick();
                return gestureDetector.onTouchEvent(event);
            }
        };
    }

    // handle the choice when user selects station dialog's item, chosen can be depart, arrive or info button
    private void handleStationChoice(Station station, DialogInterface dialog, int which) {
        // The indexes follow the order of the dialog items built in showStationDialog: 0 Dep, 1
        // Arr, 2 Timetable.
        switch (which) {
            case 0: {
                // set the departure station
                showMetroDep(station);
                break;
            }
            case 1: {
                // set the arrival station
                showMetroArr(station);
                break;
            }
            case 2: {
                // go to the info fragment
                startFromTab(InfoFragment.newInstance(station.id, InfoFragment.FROM_METRO));
                break;
            }
            default: break;
        }
        // dismiss the dialog
        dialog.dismiss();
    }

    // init the image view of the whole metro network
    private void initMetroView() {
        // set the minimum scale type
        metroView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // set the image to sub sampling scale image view
        metroView.setImage(LogicMetro.getMetroMap());
        // set the touch listener for the image view
        metroView.setOnTouchListener(getTouchListener());
    }

    // init the recycler view
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        // Item clicks are sent to onItemClick with the flat position across lines and stations.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        recyclerView.addOnScrollListener(getScrollListener());
    }

    // init the result view
    private void initResultView() {
        resultView.initView(this);
        resultView.setVisibility(View.INVISIBLE);
        resultView.refreshView(null);
    }

    // create a new instance of metro fragment
    public static MetroFragment newInstance() {
        Bundle args = new Bundle();
        MetroFragment fragment = new MetroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // refresh the recycler view
    private void refreshRecyclerView() {
        ArrayList<String> list = new ArrayList<>();
        // The order must match onItemClick: lines fill positions 0 to lineList.size()-1, then
        // stations follow.
        for (Line line : lineList) list.add(AppLang.getUnoLang(line.unoId));
        for (Station station : stationList) list.add(AppLang.getUnoLang(station.unoId));
        recyclerView.setAdapter(new DefaultAdapter(list));
    }

    // refresh the search view by calcing the list of line and station based on the string
    private void refreshSearchView(String str) {
        // The input is normalised before comparing, so "Abc " and "abc" give the same search and
        // trigger no refresh.
        String temp = str.trim().toLowerCase();
        // Unchanged text skips both lookups and the adapter rebuild.
        if (!MMStr.equals(temp, searchText)) {
            searchText = temp;
            lineList = LogicMetro.searchLine(searchText);
            stationList = LogicMetro.searchStation(searchText);
            refreshRecyclerView();
        }
    }

    // show arrival station
    private void showMetroArr(Station station) {
        if (station != null) {
            arrStation = station;
            // Comparison is by id, so two distinct objects for the same station still count as the
            // same one.
            if (depStation != null && depStation.id == station.id) {
                depStation = null;
            }
            // Redraws whatever pair exists: one end gives a marker, both ends run a full search.
            showMetroRoute();
        }
    }

    // show departure station
    private void showMetroDep(Station station) {
        if (station != null) {
            depStation = station;
            if (arrStation != null && arrStation.id == station.id) {
                arrStation = null;
            }
            showMetroRoute();
        }
    }

    // show the input line
    private void showMetroLine(Line line) {
        if (line != null) {
            List<PointF> points = LogicMetro.getPoints(line);
            // A line without points leaves the current drawing untouched.
            if (!points.isEmpty()) metroView.showLine(points);
        }
    }

    // show the route between the departure and arrival stations
    private void showMetroRoute() {
        // With no endpoints the map is cleared; with one, only that marker is drawn, with no path
        // and no transfers.
        if (depStation == null) {
            if (arrStation == null) {
                metroView.clear();
            }
            else {
                PointF arrPoint = LogicMetro.getPoint(arrStation);
                metroView.showRoute(null, null, arrPoint, null);
            }
        }
        else if (arrStation == null) {
            PointF depPoint = LogicMetro.getPoint(depStation);
            metroView.showRoute(null, depPoint, null, null);
        }
        else {
            // search the network from departure to arrival
            AppLogic.searchDep = MetroData.getUno(depStation.unoId);
            AppLogic.searchArr = MetroData.getUno(arrStation.unoId);
            // for search type 4, search from the current time
            if (AppLogic.searchType == 4) {
                AppLogic.searchTime = new Date();
            }
            AppLogic.routeList = LogicSearch.runSearch();
            if (AppLogic.routeList != null && !AppLogic.routeList.isEmpty()) {
                // The first route is made current before LogicSearch.getRoute and
                // getRouteTransferList read it.
                AppLogic.routeIndex = 0;
                UIRoute route = LogicSearch.getRoute();
                List<PointF> routePoints = LogicEngine.getRoutePath(route);
                PointF depPoint = LogicMetro.getPoint(depStation);
                PointF arrPoint = LogicMetro.getPoint(arrStation);
                List<PointF> transPoints = LogicMetro.getPoints(LogicSearch.getRouteTransferList());
                metroView.showRoute(routePoints, depPoint, arrPoint, transPoints);
                resultView.setVisibility(View.VISIBLE);
                resultView.refreshView(route);
            }
            else {
                // With no result both endpoints stay marked, and the result view is cleared.
                PointF depPoint = LogicMetro.getPoint(depStation);
                PointF arrPoint = LogicMetro.getPoint(arrStation);
                metroView.showRoute(null, depPoint, arrPoint, null);
                clearResultView();
                showMsg(MetroData.getText("MsgNoneResult"));
            }
        }
    }

    // show current selected station
    private void showMetroStation(Station station) {
        if (station != null) {
            PointF point = LogicMetro.getPoint(station);
            metroView.showStation(point);
        }
    }

    // show current selected station's dialog
    private void showStationDialog(Station station) {
        String title = AppLang.getStationLang(station.id);
        CharSequence[] items = new CharSequence[] { MetroData.getText("Dep"), MetroData.getText("Arr") ,
                MetroData.getText("Timetable") };
        MMMsg.getAlert(_mActivity, title, null)
                // set the item list and click listener
                .setSingleChoiceItems(items, -1,
                        new StationChoiceListener(this, station))
                // set the negative button
                .setNegativeButton(MetroData.getText("Cancel"), null)
                // show the dialog
                .show();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedFromTab();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.metro_result_close) {
            // clear metro view when close button is clicked
            clearMetroView();
            clearResultView();
        }
        else if (v.getId() == R.id.metro_result_info) {
            // go to route fragment when info button is clicked
            AppLogic.routeFromMetro = true;
            startFromTab(RouteFragment.newInstance());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rv = inflater.inflate(R.layout.fragment_metro, container, false);
        // init variables
        metroView = rv.findViewById(R.id.metro_view);
        resultView = rv.findViewById(R.id.metro_result);
        recyclerView = rv.findViewById(R.id.metro_recycler_view);
        // init search view
        initToolbarSearch(rv, false, MetroData.getText("HintMetro"), getQueryTextListener());
        return rv;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // when user item on recyclerview
        hideSoftKeyboard();
        // set recycler view invisible
        recyclerView.setVisibility(View.INVISIBLE);
        // Positions past both lists are ignored.
        if (pos < lineList.size()) showMetroLine(lineList.get(pos));
        else if (pos < lineList.size() + stationList.size()) showMetroStation(stationList.get(pos - lineList.size()));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // init metro map view
        initMetroView();
        // init result view
        initResultView();
        // init recycler view
        initRecyclerView();
        // refresh search view
        refreshSearchView("");
        // refresh recycler view
        refreshRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(true);
        // if the departure or arrival station has changed, need to clear everything
        if (depStation != null && arrStation != null && AppLogic.searchDep != null
                && AppLogic.searchArr != null) {
            if (!depStation.unoId.equals(AppLogic.searchDep.id)
                    || !arrStation.unoId.equals(AppLogic.searchArr.id)) {
                clearMetroView();
                clearResultView();
            }
        }
    }
}
