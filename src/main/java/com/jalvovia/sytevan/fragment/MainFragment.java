/*
 * Hosts the four tab screens below a bottom bar and switches between them by showing one child
 * fragment and hiding the previous one. The view and bottom bar are set up in onCreateView, and
 * the child fragments are created or found in onActivityCreated. The tab constants are the indices
 * shared by the bar items, the fragments array and the root fragment load, so these three must
 * keep the same order. On recreation, children already held by the fragment manager are reused
 * rather than added again.
 */
package com.jalvovia.sytevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.metro.MetroFragment;
import com.jalvovia.sytevan.fragment.search.SearchFragment;
import com.jalvovia.sytevan.fragment.setting.SettingFragment;
import com.jalvovia.sytevan.fragment.station.StationFragment;
import com.jalvovia.sytevan.view.BottomBar;
import com.jalvovia.sytevan.view.BottomBarItem;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment {

    private BottomBar bottomBar;

    /**
     * Must match the order in which initBottomBar adds items, since the bar reports positions that
     * index fragments.
     */
    private static final int TAB_SEARCH  = 0;
    private static final int TAB_METRO   = 1;
    private static final int TAB_STATION = 2;
    private static final int TAB_SETTING = 3;

    private static final int TAB_FIRST = TAB_SEARCH;

    /**
     * One root fragment per tab, filled by initFragment and read by the tab listener.
     */
    private final SupportFragment[] fragments = new SupportFragment[4];

    // New Instance
    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Lifecycle
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Init Views
        bottomBar = view.findViewById(R.id.bottom_bar);

        // Init Components
        initBottomBar();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initFragment();
    }

    // Initialization
    private void initBottomBar() {
        bottomBar.addItem(new BottomBarItem(_mActivity, R.drawable.ic_tab_route, MetroData.getText("TabRoute")))
                .addItem(new BottomBarItem(_mActivity, R.drawable.ic_tab_metro, MetroData.getText("TabMetro")))
                .addItem(new BottomBarItem(_mActivity, R.drawable.ic_tab_stations, MetroData.getText("TabStation")))
                .addItem(new BottomBarItem(_mActivity, R.drawable.ic_tab_more, MetroData.getText("TabSetting")));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the fragment at the newly selected index and hides the one at the previous
                // index.
                showHideFragment(fragments[position], fragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        // Starts on the search tab, the same tab passed as the visible one to
        // loadMultipleRootFragment.
        bottomBar.setCurrentItem(TAB_FIRST);
    }

    private void initFragment() {
        // Finding a SearchFragment is taken to mean that all four children already exist, for
        // example after the fragment manager restores them.
        if (findChildFragment(SearchFragment.class) == null) {
            fragments[TAB_SEARCH]  = SearchFragment.newInstance();
            fragments[TAB_METRO]   = MetroFragment.newInstance();
            fragments[TAB_STATION] = StationFragment.newInstance();
            fragments[TAB_SETTING] = SettingFragment.newInstance();

            // Adds all four fragments to tab_container, with TAB_SEARCH as the one shown.
            loadMultipleRootFragment(R.id.tab_container, TAB_SEARCH, fragments);
        }
        else {
            // Fragments already exist; fetch the existing instances
            fragments[TAB_SEARCH]  = findChildFragment(SearchFragment.class);
            fragments[TAB_METRO]   = findChildFragment(MetroFragment.class);
            fragments[TAB_STATION] = findChildFragment(StationFragment.class);
            fragments[TAB_SETTING] = findChildFragment(SettingFragment.class);
        }
    }
}
