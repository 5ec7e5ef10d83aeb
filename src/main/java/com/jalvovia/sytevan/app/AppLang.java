/*
 * Resolves the display names of metro lines, stations, ways, schedules and UNO records into the
 * configured languages. Public lookups by index or id go through MetroData to get a SrcUNO, then
 * through the main, sub or city helpers. Each helper picks one of four name variants via
 * getBaseLang, using a language code read from MetroData: language.mainLang for main names,
 * language.subLang for secondary names, and city.lang for city names. The private SrcUNO helpers
 * return an empty string for a null record. getUnoSearchLang joins these names with "|" into one
 * searchable string.
 */
package com.jalvovia.sytevan.app;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;

import com.jalvovia.engine.metro.SrcUNO;

import com.jalvovia.engine.metro.Schedule;

public class AppLang {

    // Picks the text for the given language code, falling back to the default text
    private static String getBaseLang(String lang, String A, String CN, String TW, String JA) {
        // The codes "cn", "ja" and "tw" select their own variant; any other code, such as "en",
        // gets the A variant.
        switch (lang) {
            case "cn":
                return CN;
            case "ja":
                return JA;
            case "tw":
                return TW;
            default:
                return A;
        }
    }

    private static String getCityLang(SrcUNO station) {
        // A null record yields "" instead of failing.
        return (station == null) ? "" : getCityLang(station.nameA, station.nameCN, station.nameTW, station.nameJA);
    }

    public static String getLineLang(int lineIndex) {
        return getUnoLang(MetroData.getLine(lineIndex).unoId);
    }

    private static String getMainLang(SrcUNO station) {
        return (station == null) ? "" : getMainLang(station.nameA, station.nameCN, station.nameTW, station.nameJA);
    }

    public static String getScheduleLang(Schedule schedule) {
        // Schedules carry their own name variants, so they bypass SrcUNO and go straight to the
        // main language.
        return getBaseLang(MetroData.language.mainLang, schedule.nameA, schedule.nameCN, schedule.nameTW, schedule.nameJA);
    }

    public static String getStationLang(int stationIndex) {
        return getUnoLang(MetroData.getStation(stationIndex).unoId);
    }

    public static String getStationSubLang(int stationIndex) {
        return getUnoSubLang(MetroData.getStation(stationIndex).unoId);
    }

    private static String getSubLang(SrcUNO station) {
        return (station == null) ? "" : getSubLang(station.nameA, station.nameCN, station.nameTW, station.nameJA);
    }

    public static String getUnoLang(SrcUNO uno) {
        return getMainLang(uno);
    }

    public static String getUnoSearchLang(String unoId) {
        SrcUNO uno = MetroData.getUno(unoId);
        // With main name "X", no sub language, city name "Y" and nameA "Z", this gives "X||Y|Z";
        // the empty sub slot is kept, so there are always four fields.
        String search = MMStr.format("%s|%s|%s|%s", getMainLang(uno),
                getSubLang(uno), getCityLang(uno), uno.nameA);
        // Only when the app language is "cn" are searchText and title appended, as two more
        // pipe-separated fields.
        if ("cn".equals(AppConfig.cAppLang))
            search = MMStr.format("%s|%s|%s", search, uno.searchText, uno.title);
        return search;
    }

    public static String getUnoSubLang(SrcUNO uno) {
        return getSubLang(uno);
    }

    public static String getWayLang(int wayId) {
        return getUnoLang(MetroData.getWay(wayId).unoId);
    }

    public static String getUnoLang(String unoId) {
        return getUnoLang(MetroData.getUno(unoId));
    }

    public static String getUnoSubLang(String unoId) {
        return getUnoSubLang(MetroData.getUno(unoId));
    }

    private static String getCityLang(String cityA, String cityCN, String cityTW, String cityJA) {
        // City names follow the city's own language code, not the user's main language.
        return getBaseLang(MetroData.city.lang, cityA, cityCN, cityTW, cityJA);
    }

    private static String getMainLang(String mainA, String mainCN, String mainTW, String mainJA) {
        return getBaseLang(MetroData.language.mainLang, mainA, mainCN, mainTW, mainJA);
    }

    private static String getSubLang(String subA, String subCN, String subTW, String subJA) {
        // With no sub language configured, this returns "" whatever the four variants hold.
        return MMStr.isEmpty(MetroData.language.subLang) ? "" : getBaseLang(MetroData.language.subLang, subA, subCN, subTW, subJA);
    }
}
