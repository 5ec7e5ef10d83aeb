/*
 * Builds an hour-by-hour timetable for one station on one way under one of the way's schedules.
 * getTime collects the minute-of-day values of the schedule times that the station's link covers.
 * searchTimetable groups those values into TimetableHour entries, and each entry splits its
 * minutes into rows of six held in TimetableMinute.
 */
package com.jalvovia.sytevan.logic;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;

import com.jalvovia.engine.metro.Link;
import com.jalvovia.engine.metro.ScheduleTime;

import java.util.ArrayList;
import java.util.List;

public class LogicTimetable {

    /**
     * Returns an empty list when the schedule cannot be resolved, the station has no link on the
     * way, or the link has no range for that schedule.
     */
    private static List<Integer> getTime(int pStationId, int pWayId, int pScheduleIndex) {
        List<Integer> result = new ArrayList<>();
        // pScheduleIndex selects a schedule id from the way's scheduleIds; LogicInfo resolves it
        // to the index that the link ranges use.
        int intSchedule = LogicInfo.getScheduleIndex(LogicInfo.getSchedule(MetroData.getWay(pWayId).scheduleIds.get(pScheduleIndex)));

        if (intSchedule == -1) {
            return result;
        }

        Link oLink = LogicInfo.getLink(pStationId, pWayId);

        if (oLink == null) {
            return result;
        }

        int intScheduleStart = oLink.getStartIndex(intSchedule);
        int intScheduleEnd = oLink.getEndIndex(intSchedule);

        if (intScheduleStart == -1 || intScheduleEnd == -1) {
            return result;
        }

        // The link's start and end indexes are both inclusive, and entries with no schedule time
        // are skipped.
        for (int i = intScheduleStart; i <= intScheduleEnd; i++) {
            ScheduleTime oTime = MetroData.getScheduleTime(pWayId, i);

            if (oTime == null) {
                continue;
            }

            result.add(oTime.minutes);
        }

        return result;
    }

    /**
     * Hours are keyed in first-seen order, not sorted. Minutes past midnight wrap into the hour
     * keys: 330 gives "5" and "30", and 1500 gives "1" and "00", the same hour key as 60.
     */
    public static List<TimetableHour> searchTimetable(int pStationId, int pWayId, int pScheduleIndex) {
        List<TimetableHour> hourList = new ArrayList<>();
        List<Integer> timeList = getTime(pStationId, pWayId, pScheduleIndex);
        List<String> hourKeys = new ArrayList<>();
        List<List<String>> minutesByHour = new ArrayList<>();

        for (int time : timeList) {
            String strHour = MMStr.format("%d", time / 60 % 24);
            String strMinute = MMStr.format("%02d", time % 60);

            if (!hourKeys.contains(strHour)) {
                hourKeys.add(strHour);
                minutesByHour.add(new ArrayList<>());
            }

            List<String> minutes = minutesByHour.get(hourKeys.indexOf(strHour));

            minutes.add(strMinute);
        }

        for (int i = 0; i < hourKeys.size(); i++) {
            String strHour = hourKeys.get(i);
            List<String> minutes = minutesByHour.get(i);

            hourList.add(new TimetableHour(strHour, minutes));
        }

        return hourList;
    }

    /**
     * One hour of a timetable, holding its minutes as rows of six.
     */
    public static class TimetableHour {
        public String mHour;
        public List<TimetableMinute> mMinuteList = new ArrayList<>();

        public TimetableHour(String pHour, List<String> pMinuteList) {
            mHour = pHour;

            // The row count is the minute count divided by six and rounded up, so 13 minutes give
            // 3 rows.
            int intSize = pMinuteList.size() / 6 + (pMinuteList.size() % 6 == 0 ? 0 : 1);

            for (int i = 0; i < intSize; i++) {
                TimetableMinute item = new TimetableMinute(pMinuteList, i);

                mMinuteList.add(item);
            }
        }
    }

    /**
     * One timetable row of up to six minute strings; unused slots stay empty strings.
     */
    public static class TimetableMinute {
        public String mMinute01 = "";
        public String mMinute02 = "";
        public String mMinute03 = "";
        public String mMinute04 = "";
        public String mMinute05 = "";
        public String mMinute06 = "";

        public TimetableMinute(List<String> pMinuteList, int pIndex) {
            // Row pIndex covers list positions pIndex*6 through pIndex*6+5. For example, in a
            // 13-item list row 2 fills only the first slot, with item 12.
            pIndex = pIndex * 6;

            if (pIndex < pMinuteList.size()) {
                mMinute01 = pMinuteList.get(pIndex);
            }

            if (pIndex + 1 < pMinuteList.size()) {
                mMinute02 = pMinuteList.get(pIndex + 1);
            }

            if (pIndex + 2 < pMinuteList.size()) {
                mMinute03 = pMinuteList.get(pIndex + 2);
            }

            if (pIndex + 3 < pMinuteList.size()) {
                mMinute04 = pMinuteList.get(pIndex + 3);
            }

            if (pIndex + 4 < pMinuteList.size()) {
                mMinute05 = pMinuteList.get(pIndex + 4);
            }

            if (pIndex + 5 < pMinuteList.size()) {
                mMinute06 = pMinuteList.get(pIndex + 5);
            }
        }
    }

}
