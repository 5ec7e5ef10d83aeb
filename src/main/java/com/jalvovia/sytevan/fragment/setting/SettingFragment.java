/*
 * Builds the More tab: row titles come from MetroData.getText for each key in ROW_KEYS,
 * DefaultAdapter shows them, and RecyclerItemClickListener sends each tap back to this fragment's
 * onItemClick. Back presses and visibility go to BaseFragment helpers.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.DefaultAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.setting.plan.PlanFragment;
import com.jalvovia.sytevan.fragment.setting.rank.RankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The More tab: language, metro plans, city rank and privacy, each row opening its screen over
 * the tabs.
 */
public class SettingFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Row order; onItemClick opens the screen of the same index.
     */
    private static final String[] ROW_KEYS = {"SettingLang", "SettingMetroPlan", "SettingRank", "Privacy"};

    private RecyclerView recyclerView;

    public static SettingFragment newInstance() {
        // An empty Bundle; nothing is passed in.
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        recyclerView = view.findViewById(R.id.setting_recycler_view);

        initToolbarTitle(view, false, MetroData.getText("TabSetting"));

        // Titles are read in the current app language each time the view is created; a key with no
        // text in that language or in English shows as the key itself.
        List<String> rows = new ArrayList<>();
        for (String key : ROW_KEYS) {
            rows.add(MetroData.getText(key));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Registered on the RecyclerView that this call has just inflated, so listeners don't pile
        // up when the view is rebuilt.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        recyclerView.setAdapter(new DefaultAdapter(rows));
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any other position, including RecyclerView.NO_POSITION (-1), is ignored.
        if (position == 0) {
            startFromTab(LangFragment.newInstance());
        } else if (position == 1) {
            startFromTab(PlanFragment.newInstance());
        } else if (position == 2) {
            startFromTab(RankFragment.newInstance());
        } else if (position == 3) {
            startFromTab(PrivacyFragment.newInstance());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The returned flag tells the Fragmentation library whether the back press was consumed.
        return onBackPressedFromTab();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // onSupportVisible runs each time this tab becomes visible again, including after a return
        // from a screen pushed over the tabs, so the background is reapplied then.
        updateWindowBackground(true);
    }
}
