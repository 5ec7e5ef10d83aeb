/*
 * Shows a ranking list built from the fetched data and lets the user switch the ranking type from
 * a single-choice dialog. A tapped row opens that row's route-map image URL. onCreateView wires
 * the views, builds an adapter and then triggers the fetch. The onResponseData override rebuilds
 * the adapter once the fetch finishes, whether it succeeded or failed.
 */
package com.jalvovia.sytevan.fragment.setting.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.engine.DM;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.RankAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.logic.LogicApp;
import com.jalvovia.sytevan.logic.LogicRank;
import com.jalvovia.sytevan.model.RankCity;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import java.util.Date;

public class RankFragment extends BaseRankFragment implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener {

    private RecyclerView recyclerView;
    private RankAdapter adapter;

    /**
     * Ranking type chosen in the dialog; it starts at 0 and takes the dialog's selected index.
     */
    public int rankType = 0;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
    }

    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        // initBase has to run here so the HTTP client exists before onCreateView calls callData.
        fragment.initBase();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshRecyclerView() {
        // A fresh RankAdapter is created from this fragment on every refresh, instead of the old
        // one being updated.
        adapter = new RankAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tool_right) {
            CharSequence[] itemArray = LogicRank.getAllRankName();
            // -1 leaves no item pre-selected in the dialog.
            int checkedItem = -1;
            MMMsg.getAlert(_mActivity, "", null)
                    .setSingleChoiceItems(itemArray, checkedItem, (di, which) -> {
                        if (rankType >= 0 && rankType <= 3) {
                            rankType = which;
                            refreshRecyclerView();
                        }
                        di.dismiss();
                    })
                    .setNegativeButton(DM.getL("Cancel"), null)
                    .show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.bx_fl_setting_rank, container, false);

        recyclerView = v.findViewById(R.id.recycler_view);
        v.findViewById(R.id.iv_tool_right).setOnClickListener(this);

        initToolbarTitle(v, true, DM.getL("SettingRank"));

        initRecyclerView();
        refreshRecyclerView();

        // Fetches only while data is still empty, so a later view creation reuses data already
        // loaded.
        callData(DM.getL("MsgChecking"));

        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps that arrive before an adapter exists, or at a position with no ranking row, are
        // ignored.
        if (adapter == null) return;

        RankCity rankItem = adapter.getRankCity(position);
        if (rankItem == null) return;

        // The URL is built from the row's metro key and the current language key, and today's
        // year-month-day is appended as a query so the address changes each day.
        String url = MMStr.format("https://metro-app.example/app/metro/routemap_%s_%s.png", rankItem.metro, LogicApp.getCurLangKey4()) + "?v=" + MMDate.toYMD(new Date());
        MMCode.openURL(_mActivity, url);
    }

    @Override
    public void onResponseData() {
        // Runs after both success and failure, so the list is always rebuilt from whatever data
        // holds.
        refreshRecyclerView();
    }

}
