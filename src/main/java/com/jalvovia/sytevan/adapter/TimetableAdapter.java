/*
 * Builds a scrolling timetable for one station, way and schedule index read from the owning
 * fragment: one header row, then for each hour an hour row followed by its minute rows. The hour
 * list is fetched once in the constructor and not reloaded here, so showing another schedule needs
 * a new adapter. Item count, view type, binding and side-bar jumps all walk that same list with
 * the same arithmetic, so a change to one must be made in all of them. The header's schedule row
 * sends its clicks to the fragment, which also supplies the ids the header shows.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.station.TimetableFragment;
import com.jalvovia.sytevan.logic.LogicInfo;
import com.jalvovia.sytevan.logic.LogicTimetable;

import com.jalvovia.engine.metro.Way;

import com.jalvovia.engine.metro.Schedule;

import java.util.ArrayList;
import java.util.List;

public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TimetableFragment fragment;
    /**
     * Hours in display order; each entry's minute list gives the minute rows that follow its hour
     * row.
     */
    private final List<LogicTimetable.TimetableHour> timetableHourList;
    /**
     * Hour labels copied from timetableHourList in the same order, so an index here is also an
     * index into that list, which getSideBarPosition relies on.
     */
    private final List<String> sideBarList;

    /**
     * TYPE_NONE is only returned for a position past the last minute row, and it inflates an empty
     * placeholder layout.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_HOUR = 2;
    private static final int TYPE_MINUTE = 3;

    /**
     * Not static, so it can read the fragment's station, way and schedule index each time it
     * binds.
     */
    public class HeaderVH extends RecyclerView.ViewHolder {
        private final TextView station;
        private final TextView direction;
        private final RelativeLayout schedule;
        private final TextView scheduleName;

        private void initView() {
            station.setText(AppLang.getStationLang(fragment.stationId));
            Way way = MetroData.getWay(fragment.wayId);
            direction.setText(MMStr.format("%s | %s", AppLang.getLineLang(way.lineId), AppLang.getWayLang(way.id)));
            schedule.setOnClickListener(fragment);
            // The schedule index picks one of the way's schedule ids; if no schedule is found, the
            // name text keeps whatever it showed before.
            Schedule scheduleWay = LogicInfo.getSchedule(way.scheduleIds.get(fragment.scheduleIndex));
            if (scheduleWay != null) {
                scheduleName.setText(AppLang.getScheduleLang(scheduleWay));
            }
        }

        private HeaderVH(View view) {
            super(view);
            station = view.findViewById(R.id.timetable_header_station);
            direction = view.findViewById(R.id.timetable_header_direction);
            schedule = view.findViewById(R.id.timetable_header_schedule);
            scheduleName = view.findViewById(R.id.timetable_header_schedule_name);
        }
    }

    public static class HourVH extends RecyclerView.ViewHolder {
        private final TextView hour;

        public static void bindHour(HourVH vh, LogicTimetable.TimetableHour timetableHour) {
            vh.initView(timetableHour);
        }

        private void initView(LogicTimetable.TimetableHour timetableHour) {
            hour.setText(MetroData.formatText("FormatHour", timetableHour.mHour));
        }

        private HourVH(View view) {
            super(view);
            hour = view.findViewById(R.id.timetable_hour);
        }
    }

    public static class MinuteVH extends RecyclerView.ViewHolder {
        private final TextView minute1;
        private final TextView minute2;
        private final TextView minute3;
        private final TextView minute4;
        private final TextView minute5;
        private final TextView minute6;

        public static void bindMinute(MinuteVH vh, LogicTimetable.TimetableMinute timetableMinute) {
            vh.initView(timetableMinute);
        }

        /**
         * Each minute row fills six text cells, taken as they are from the six fields of one
         * TimetableMinute.
         */
        private void initView(LogicTimetable.TimetableMinute timetableMinute) {
            minute1.setText(timetableMinute.mMinute01);
            minute2.setText(timetableMinute.mMinute02);
            minute3.setText(timetableMinute.mMinute03);
            minute4.setText(timetableMinute.mMinute04);
            minute5.setText(timetableMinute.mMinute05);
            minute6.setText(timetableMinute.mMinute06);
        }

        private MinuteVH(View view) {
            super(view);
            minute1 = view.findViewById(R.id.timetable_minute_1);
            minute2 = view.findViewById(R.id.timetable_minute_2);
            minute3 = view.findViewById(R.id.timetable_minute_3);
            minute4 = view.findViewById(R.id.timetable_minute_4);
            minute5 = view.findViewById(R.id.timetable_minute_5);
            minute6 = view.findViewById(R.id.timetable_minute_6);
        }
    }

    public static class NoneVH extends RecyclerView.ViewHolder {
        private NoneVH(View view) {
            super(view);
        }
    }

    public TimetableAdapter(TimetableFragment fragment) {
        this.fragment = fragment;
        timetableHourList = LogicTimetable.searchTimetable(fragment.stationId, fragment.wayId, fragment.scheduleIndex);
        sideBarList = new ArrayList<>();
        for (LogicTimetable.TimetableHour hour : timetableHourList) {
            sideBarList.add(hour.mHour);
        }
    }

    @Override
    public int getItemCount() {
        // One header plus, for each hour, one hour row and one row per minute entry; minute counts
        // [2, 3] give 1 + (1 + 2) + (1 + 3) = 8.
        int count = 0;
        count++; // header
        for (int i = 0; i < timetableHourList.size(); i++) {
            count++; // hour
            count += timetableHourList.get(i).mMinuteList.size(); // minute
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // count is the offset after the header; each pass checks whether it lands on this hour's
        // row (0) or one of its minute rows (1..n), otherwise it skips 1 + n rows. With minute
        // counts [2, 3], position 5 gives count 4, which is past hour 0 (4 > 2), drops to 1, and
        // is a minute row of hour 1.
        int count = position - 1;
        for (int i = 0; i < timetableHourList.size(); i++) {
            if (count == 0) {
                return TYPE_HOUR;
            }
            if (count <= timetableHourList.get(i).mMinuteList.size()) {
                return TYPE_MINUTE;
            }
            count -= 1; // hour
            count -= timetableHourList.get(i).mMinuteList.size(); // minute
        }
        return TYPE_NONE;
    }

    public List<String> getSideBarList() {
        return sideBarList;
    }

    /**
     * Maps an hour label to its adapter position, or -1 if the label is absent. The first hour
     * maps to 0, the header, not to its own row at 1. Otherwise the result is 1 for the header
     * plus 1 + n for each earlier hour: with minute counts [2, 3], hour index 1 gives 1 + (1 + 2)
     * = 4.
     */
    public int getSideBarPosition(String hour) {
        int indexHour = sideBarList.indexOf(hour);
        if (indexHour == 0) {
            return 0;
        }
        if (indexHour > 0) {
            int position = 0;
            for (int i = 0; i < timetableHourList.size(); i++) {
                position += 1; // hour
                if (i == indexHour) {
                    return position;
                }
                position += timetableHourList.get(i).mMinuteList.size(); // minute
            }
            return position;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, matching getItemViewType, so the cast fits the holder created
        // for TYPE_HEADER.
        if (position == 0) {
            ((HeaderVH) holder).initView();
            return;
        }
        // Same walk as getItemViewType; a minute row at offset count binds minute entry count - 1
        // of that hour. A position past the end binds nothing, which fits the empty NoneVH.
        int count = position - 1;
        for (int i = 0; i < timetableHourList.size(); i++) {
            if (count == 0) {
                HourVH.bindHour((HourVH) holder, timetableHourList.get(i));
                return;
            }
            if (count <= timetableHourList.get(i).mMinuteList.size()) {
                MinuteVH.bindMinute((MinuteVH) holder, timetableHourList.get(i).mMinuteList.get(count - 1));
                return;
            }
            count -= 1; // hour
            count -= timetableHourList.get(i).mMinuteList.size(); // minute
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one layout per view type; any other type falls back to the empty NoneVH layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.list_timetable_header, parent, false);
            return new HeaderVH(view);
        }
        if (viewType == TYPE_HOUR) {
            View view = inflater.inflate(R.layout.list_timetable_hour, parent, false);
            return new HourVH(view);
        }
        if (viewType == TYPE_MINUTE) {
            View view = inflater.inflate(R.layout.list_timetable_minute, parent, false);
            return new MinuteVH(view);
        }
        View view = inflater.inflate(R.layout.list_item_none, parent, false);
        return new NoneVH(view);
    }
}
