package com.jalvovia.engine;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Link;
import com.jalvovia.engine.metro.Schedule;
import com.jalvovia.engine.metro.ScheduleTime;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.metro.StationInfo;
import com.jalvovia.engine.metro.Way;

import java.util.ArrayList;
import java.util.List;

/** The loaded city: texts, the network and its timetables (API skeleton; the engine issue fills it). */
public final class MetroData {
    public static List<String> langCodeList = new ArrayList<>();
    public static List<String> langNameList = new ArrayList<>();
    public static Language language = new Language();
    public static City city = new City();

    public static List<Line> lines = new ArrayList<>();
    /** Station index records; the same list as DM.gStationList. */
    public static List<Station> station2s = new ArrayList<>();
    /** Station UNO records, aligned with station2s by station id. */
    public static List<SrcUNO> stations = new ArrayList<>();
    public static List<Way> ways = new ArrayList<>();
    public static List<Link> links = new ArrayList<>();
    public static List<Schedule> schedules = new ArrayList<>();

    private MetroData() {
    }

    public static void init(String city, String lang, String mmPath, String cityPath) {
    }

    public static void loadData() {
    }

    public static void prepare() {
    }

    public static void resetSearch() {
    }

    public static String getText(String key) {
        return key;
    }

    public static String getCNText(String key) {
        return key;
    }

    public static String formatText(String key, String arg) {
        return key;
    }

    public static String formatTextPair(String key, String arg1, String arg2) {
        return key;
    }

    public static City getCity(String key) {
        return null;
    }

    public static SrcUNO getUno(String unoId) {
        return null;
    }

    public static SrcUNO getStationUNO(int stationId) {
        return null;
    }

    public static SrcUNO getLineUNO(int lineId) {
        return null;
    }

    public static Station getStation(int stationId) {
        return null;
    }

    public static Station getStation(String unoId) {
        return null;
    }

    public static Line getLine(int lineId) {
        return null;
    }

    public static Way getWay(int wayId) {
        return null;
    }

    public static ScheduleTime getScheduleTime(int wayId, int index) {
        return null;
    }

    public static StationInfo getStationInfo(int stationId) {
        return new StationInfo();
    }
}
