/*
 * Shows the departure timetable of one station in one direction under one schedule, with a side
 * bar whose entries jump to matching rows. The station, way and schedule index come in through
 * newInstance arguments and are kept as public fields on the fragment. The fragment passes itself
 * to each TimetableAdapter it creates. Tapping the schedule header opens a single-choice dialog;
 * picking an entry stores the new schedule index and rebuilds the adapter and the side bar.
 */
package com.jalvovia.sytevan.fragment.station;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMConvert;
import cn.sytevan.mmlib.MMMsg;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.TimetableAdapter;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicInfo;

import com.jalvovia.engine.metro.Schedule;

import java.util.ArrayList;
import java.util.List;

public class TimetableFragment extends BaseFragment implements View.OnClickListener {

    public static final String PARAM_STATION = "PARAM_STATION";
    public static final String PARAM_WAY = "PARAM_WAY";
    public static final String PARAM_SCHEDULE = "PARAM_SCHEDULE";

    protected TimetableAdapter adapter;

    private RecyclerView recyclerView;
    private WaveSideBar sideBar;

    /**
     * Read from the arguments before the first adapter is built; without arguments all three stay
     * 0.
     */
    public int stationId;
    public int wayId;
    public int scheduleIndex;

    private void initArguments() {
        if (null == getArguments()) {
            return;
        }
        stationId = getArguments().getInt(PARAM_STATION);
        wayId = getArguments().getInt(PARAM_WAY);
        scheduleIndex = getArguments().getInt(PARAM_SCHEDULE);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    public void initSideBar() {
        // The side bar entries come from the adapter, so initSideBar has to run again every time
        // the adapter is replaced.
        final String[] indexItems = MMConvert.toArray(adapter.getSideBarList());
        sideBar.setIndexItems(indexItems);
        sideBar.setOnSelectIndexItemListener(this::scrollToSideBarEntry);
    }

    /**
     * which is the row picked in the dialog list and is stored unchanged as scheduleIndex; the
     * list is rebuilt before the dialog is dismissed.
     */
    private void onScheduleChosen(DialogInterface dialogInterface, int which) {
        scheduleIndex = which;
        refreshRecyclerView();
        dialogInterface.dismiss();
    }

    public static TimetableFragment newInstance(int stationId, int wayId, int scheduleIndex) {
        Bundle args = new Bundle();
        args.putInt(PARAM_STATION, stationId);
        args.putInt(PARAM_WAY, wayId);
        args.putInt(PARAM_SCHEDULE, scheduleIndex);
        TimetableFragment fragment = new TimetableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshRecyclerView() {
        // A fresh adapter is created on each refresh instead of updating the old one, and the side
        // bar is rebuilt right after so its entries match the new rows.
        adapter = new TimetableAdapter(this);
        recyclerView.setAdapter(adapter);
        initSideBar();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.timetable_header_schedule) {
            ArrayList<String> langList = new ArrayList<>();
            // Each schedule id of the current way is turned into a display label, and ids that
            // LogicInfo.getSchedule cannot resolve are skipped, so the dialog may list fewer
            // entries than scheduleIds holds.
            List<String> scheduleList = MetroData.getWay(wayId).scheduleIds;
            for (String scheduleId : scheduleList) {
                Schedule sch = LogicInfo.getSchedule(scheduleId);
                if (null != sch) {
                    langList.add(AppLang.getScheduleLang(sch));
                }
            }
            // The checked index is -1, so no entry starts selected; Cancel has no listener and
            // just closes the dialog.
            MMMsg.getAlert(_mActivity, MetroData.getText("Timetable"), null)
                    .setSingleChoiceItems(MMConvert.toArray(langList), -1, this::onScheduleChosen)
                    .setNegativeButton(MetroData.getText("Cancel"), null)
                    .show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 初始化
        initArguments();

        // 视图
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        recyclerView = view.findViewById(R.id.timetable_recycler_view);
        sideBar = view.findViewById(R.id.timetable_side_bar);

        // 初始化
        initToolbarTitle(view, true, MetroData.getText("Timetable"));
        // The layout manager has to be in place before refreshRecyclerView, because
        // scrollToSideBarEntry casts it back to LinearLayoutManager.
        initRecyclerView();

        // 更新
        refreshRecyclerView();

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // 背景
        updateWindowBackground(false);
    }

    private void scrollToSideBarEntry(String entry) {
        // A negative position means the adapter has no row for the entry, and the scroll is
        // skipped.
        int position = adapter.getSideBarPosition(entry);
        if (position >= 0) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != manager) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
