/*
 * Holds app-wide static state for route results, the current search (departure, arrival, time,
 * type, option) and the per-line station lists, and rebuilds it from AppConfig and MetroData in
 * reset. It also supplies language-aware helpers. These cover word spacing that depends on
 * checkLangCNTWJAKO, comparing station names and matching search terms through AppLang, and
 * relaunching the app after saving a new city or language. Because reset reads MetroData and
 * AppConfig, the state reflects whatever they hold at the moment of the call.
 */
package com.jalvovia.sytevan.app;

import android.app.Activity;
import android.content.Intent;

import cn.sytevan.mmlib.MMIO;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.model.PlanCity;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;

import com.jalvovia.engine.ui.UIRoute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppLogic {

    public static List<UIRoute> routeList = new ArrayList<>();
    /**
     * Integer.MIN_VALUE marks that no route is selected; resetRoute puts it back.
     */
    public static int routeIndex = Integer.MIN_VALUE;
    public static boolean routeFromMetro;

    public static PlanCity planCity;
    public static SrcUNO searchDep;
    public static SrcUNO searchArr;
    public static Date searchTime;
    public static int searchType;
    public static int searchOption;

    public static List<Line> lineList = new ArrayList<>();
    /**
     * Parallel to lineList and lineTitleList: entry i holds the stations of lineList.get(i).
     */
    public static List<List<Station>> lineStationList = new ArrayList<>();
    public static List<String> lineTitleList = new ArrayList<>();

    public static int compareStationNames(Station a, Station b) {
        return compareStationLangs(a, b);
    }

    public static String getLangSpace() {
        // When checkLangCNTWJAKO is true, no space is used; for example, getLangSplit("to", true,
        // true) gives " to " in other languages and "to" in those.
        return AppConfig.checkLangCNTWJAKO() ? "" : " ";
    }

    public static String getLangSplit(String text, Boolean addSpaceL, Boolean addSpaceR) {
        return MMStr.format("%s%s%s", addSpaceL ? getLangSpace() : "", text,
                addSpaceR ? getLangSpace() : "");
    }

    private static int compareStationLangs(Station a, Station b) {
        // Orders stations by their main-language names with case ignored, so sortStations follows
        // the displayed names.
        return AppLang.getStationLang(a.id).compareToIgnoreCase(AppLang.getStationLang(b.id));
    }

    public static boolean matchUno(String unoId, String searchTerm) {
        // Only the candidate text is lowercased; searchTerm is used as given, so uppercase letters
        // in it never match.
        return AppLang.getUnoSearchLang(unoId).toLowerCase().contains(searchTerm);
    }

    public static void reset() {
        resetSearch();
        resetRoute();
        resetStation();
    }

    private static void resetRoute() {
        routeFromMetro = false;
        routeList.clear();
        routeIndex = Integer.MIN_VALUE;
    }

    private static void resetSearch() {
        searchDep = MetroData.getUno(AppConfig.cSearchDep);
        searchArr = MetroData.getUno(AppConfig.cSearchArr);
        // A stored value of 0 means no time was chosen, and it becomes null.
        searchTime = AppConfig.cSearchTime == 0 ? null : new Date(AppConfig.cSearchTime);
        searchType = AppConfig.cSearchType;
        searchOption = AppConfig.cSearchOption;
    }

    private static void resetStation() {
        lineList.clear();
        lineTitleList.clear();
        for (Line line : MetroData.lines) {
            SrcUNO lineUno = MetroData.getUno(line.unoId);
            // Lines whose UNO has no title are left out of both lists, which keeps the indexes
            // aligned.
            if (MMStr.isEmpty(lineUno.title))
                continue;
            lineList.add(line);
            lineTitleList.add(lineUno.title);
        }
        lineStationList.clear();
        for (Line line : lineList) {
            List<Station> stationList = new ArrayList<>();
            for (int stationIndex : line.stationIds) {
                Station station = MetroData.getStation(stationIndex);
                // A station that appears twice on a line is kept once, at its first position;
                // station ids [3, 5, 3] give [3, 5].
                if (!stationList.contains(station))
                    stationList.add(station);
            }
            lineStationList.add(stationList);
        }
    }

    public static void restart(Activity activity, String newCity, String newLang) {
        // A null or empty newCity leaves the city unchanged; a new city also clears the stored
        // search.
        if (!MMStr.isEmpty(newCity)) {
            AppConfig.cAppCity = newCity;
            AppConfig.saveApp(true);
            AppConfig.clearSearch();
        }
        if (!MMStr.isEmpty(newLang)) {
            AppConfig.cAppLang = newLang;
            AppConfig.saveApp(true);
        }
        MMIO.reset();
        restartApp(activity);
    }

    public static void restartApp(Activity activity) {
        String packageName = activity.getBaseContext().getPackageName();
        Intent launchIntent = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // These flags clear the existing task, so the launch activity starts fresh in a new task.
        if (launchIntent != null)
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(launchIntent);
        // Ending the process means that all static state, both here and in MetroData, is rebuilt
        // by the relaunched app.
        System.exit(0);
    }

    public static void sortStations(List<Station> stationList) {
        // Sorts the given list in place.
        stationList.sort(AppLogic::compareStationNames);
    }
}
