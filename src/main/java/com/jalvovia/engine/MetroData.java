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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The loaded city: texts, the network and its timetables (file formats: Loader). */
public final class MetroData {
    public static List<String> langCodeList = new ArrayList<>();
    public static List<String> langNameList = new ArrayList<>();
    public static Language language = new Language();
    public static City city = new City();

    public static List<Line> lines = new ArrayList<>();
    /** Station index records; the same list as DM.gStationList. */
    public static List<Station> station2s = DM.gStationList;
    /** Station UNO records, aligned with station2s by station id. */
    public static List<SrcUNO> stations = new ArrayList<>();
    public static List<Way> ways = new ArrayList<>();
    public static List<Link> links = new ArrayList<>();
    public static List<Schedule> schedules = new ArrayList<>();

    // Texts ("code:key" -> text), read from mmPath on first use, so that they answer before init.
    private static final Map<String, String> texts = new HashMap<>();
    /**
     * Text folder used until init sets one, so getText works before any city is loaded.
     */
    private static String mmPath = "v202005";
    private static String cityPath = "";
    private static boolean textsLoaded;
    private static boolean dataLoaded;
    private static boolean infoLoaded;

    // The search's view of the data, filled by Loader.
    static final Map<String, SrcUNO> unoMap = new HashMap<>();
    static final Map<String, Station> stationMap = new HashMap<>();
    /** Per way id: cumulative meters and run minutes at each station of the way. */
    static final List<List<Integer>> wayMeters = new ArrayList<>();
    static final List<List<Integer>> wayMinutes = new ArrayList<>();
    /** Per way id: its Links by station position (the last station has none). */
    static final List<List<Link>> wayLinks = new ArrayList<>();
    /** Per way id: the ScheduleTime list that the Links index. */
    static final List<List<ScheduleTime>> scheduleTimes = new ArrayList<>();
    /** "wayId:scheduleId" -> [station position][train] minutes. */
    static final Map<String, int[][]> trips = new HashMap<>();
    static final Map<String, String> scheduleDays = new HashMap<>();
    static final Map<String, Integer> scheduleSlots = new HashMap<>();
    /** "stationId:fromLineId:toLineId" -> minutes. */
    static final Map<String, Integer> transfers = new HashMap<>();
    /** {fromStationId, toStationId, minutes, meters, newFare}. */
    static final List<int[]> walks = new ArrayList<>();
    /** {meters, fare}, ascending. */
    static final List<String[]> fares = new ArrayList<>();
    static final Map<String, StationInfo> infos = new HashMap<>();

    private MetroData() {
    }

    /** Loads the texts and the network of cityPath ("" = no data: empty lists, texts only). */
    public static void init(String city, String lang, String mmPath, String cityPath) {
        // Set before loadTexts below, which reads both paths.
        MetroData.mmPath = mmPath;
        MetroData.cityPath = cityPath;
        lines.clear();
        // This also empties DM.gStationList, as it is the same list.
        station2s.clear();
        stations.clear();
        ways.clear();
        links.clear();
        schedules.clear();
        for (Map<?, ?> map : new Map<?, ?>[]{unoMap, stationMap, trips, scheduleDays, scheduleSlots, transfers, infos}) {
            map.clear();
        }
        for (List<?> list : new List<?>[]{wayMeters, wayMinutes, wayLinks, scheduleTimes, walks, fares,
                DM.gPathLatLngList, DM.gPathRailList}) {
            list.clear();
        }
        // Cleared so that the next loadData or prepare call reads the new city instead of
        // returning at once.
        dataLoaded = false;
        infoLoaded = false;
        DM.pathLoaded = false;
        SearchEngine.clear();

        // Forces loadTexts to read again from the new paths; otherwise it loads only once.
        textsLoaded = false;
        loadTexts();
        language = new Language();
        language.code = lang;
        language.mainLang = lang;
        // Without a MainLang text, mainLang stays the code and subLang keeps Language's default.
        if (texts.containsKey(lang + ":MainLang")) {
            language.mainLang = texts.get(lang + ":MainLang");
            language.subLang = texts.get(lang + ":SubLang");
        }
        Loader.loadCity(cityPath, city);
    }

    private static void loadTexts() {
        if (textsLoaded) {
            return;
        }
        // Set before loading, so a load that throws is not tried again until init clears the flag.
        textsLoaded = true;
        texts.clear();
        langCodeList.clear();
        langNameList.clear();
        // The language list comes from text.csv only; lang.csv below adds texts but no languages.
        langCodeList.addAll(Loader.loadTexts(mmPath, "text.csv", texts));
        for (String code : langCodeList) {
            // Uses text, not getText, so a missing name is empty rather than the key.
            langNameList.add(text(code, "LangName"));
        }
        Loader.loadTexts(cityPath, "lang.csv", texts);
    }

    /** Schedules, timetables and fares; idempotent. */
    public static void loadData() {
        if (!dataLoaded) {
            dataLoaded = true;
            Loader.loadData(cityPath);
        }
    }

    /** Station info; idempotent. */
    public static void prepare() {
        if (!infoLoaded) {
            infoLoaded = true;
            Loader.loadInfo(cityPath);
        }
    }

    static String getCityPath() {
        return cityPath;
    }

    public static void resetSearch() {
        SearchEngine.clear();
    }

    private static String text(String code, String key) {
        String text = texts.get(code + ":" + key);
        // A missing text and an empty one both come back as "" and fall through to the next
        // language.
        return text == null ? "" : text;
    }

    /** The text of the app language, else English, else the key itself. */
    public static String getText(String key) {
        loadTexts();
        String text = text(language.code, key);
        if (text.isEmpty()) {
            text = text("en", key);
        }
        return text.isEmpty() ? key : text;
    }

    public static String getCNText(String key) {
        loadTexts();
        String text = text("cn", key);
        return text.isEmpty() ? getText(key) : text;
    }

    /** The text with its "%s" replaced by arg. */
    public static String formatText(String key, String arg) {
        return fill(getText(key), arg);
    }

    /** The text with its first "%s" replaced by arg1 and the second by arg2. */
    public static String formatTextPair(String key, String arg1, String arg2) {
        // Each fill searches from the start, so a "%s" inside arg1 is the one arg2 replaces: "%s
        // to %s" with "a%s" and "b" gives "ab to %s".
        return fill(fill(getText(key), arg1), arg2);
    }

    private static String fill(String text, String arg) {
        int i = text.indexOf("%s");
        // Only the first "%s" is replaced; a null arg leaves it empty, and a text without "%s"
        // drops arg.
        return i < 0 ? text : text.substring(0, i) + (arg == null ? "" : arg) + text.substring(i + 2);
    }

    /** The loaded city when its key is asked, else null. */
    public static City getCity(String key) {
        return city.key.equals(key) ? city : null;
    }

    public static SrcUNO getUno(String unoId) {
        return unoId == null ? null : unoMap.get(unoId);
    }

    public static SrcUNO getStationUNO(int stationId) {
        // Station ids are list positions; anything out of range gives null.
        return stationId >= 0 && stationId < stations.size() ? stations.get(stationId) : null;
    }

    public static SrcUNO getLineUNO(int lineId) {
        Line line = getLine(lineId);
        return line == null ? null : getUno(line.unoId);
    }

    public static Station getStation(int stationId) {
        return stationId >= 0 && stationId < station2s.size() ? station2s.get(stationId) : null;
    }

    public static Station getStation(String unoId) {
        return unoId == null ? null : stationMap.get(unoId);
    }

    public static Line getLine(int lineId) {
        return lineId >= 0 && lineId < lines.size() ? lines.get(lineId) : null;
    }

    public static Way getWay(int wayId) {
        return wayId >= 0 && wayId < ways.size() ? ways.get(wayId) : null;
    }

    public static ScheduleTime getScheduleTime(int wayId, int index) {
        // Reads the timetables on first use, so callers need not call loadData.
        loadData();
        if (wayId < 0 || wayId >= scheduleTimes.size()) {
            return null;
        }
        List<ScheduleTime> list = scheduleTimes.get(wayId);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The station's info in the app language, else English, else an empty one. */
    public static StationInfo getStationInfo(int stationId) {
        // Reads station info on first use.
        prepare();
        StationInfo info = infos.get(stationId + ":" + language.code);
        if (info == null) {
            info = infos.get(stationId + ":en");
        }
        // A fresh empty info each time; nothing is stored for the station.
        return info == null ? new StationInfo() : info;
    }
}
