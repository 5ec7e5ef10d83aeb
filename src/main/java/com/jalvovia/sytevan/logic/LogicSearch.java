/*
 * Formats metro search results for display and sharing, and runs the search itself. Most methods
 * read shared state in AppLogic: the departure and arrival stations, search time, type and option,
 * the result list and the selected route index. runSearch records history, builds a search id from
 * that state, and then runs either the path or the route engine. The display helpers take a
 * UIRoute or its UIDetail legs and build styled text through MMCode.appendSpannableString and
 * localised names from AppLang and MetroData. getRoute, getRouteStopList, getRouteTransferList and
 * getShareMessage read AppLogic.routeList at routeIndex, so they need a filled list and an index
 * that is in range.
 */
package com.jalvovia.sytevan.logic;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMConvert;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.engine.PathSearch;
import com.jalvovia.engine.RouteSearch;
import com.jalvovia.engine.SearchEngine;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;

import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

public class LogicSearch {

    /**
     * Falls back to a fixed RGB color when the line record has no color string; any other string
     * goes to Color.parseColor, which throws if it cannot parse it.
     */
    public static int getLineColor(String unoLineID) {
        SrcUNO oLine = MetroData.getUno(unoLineID);

        if (MMStr.isEmpty(oLine.color)) {
            return Color.argb(255, 59, 89, 152);
        }

        return Color.parseColor(oLine.color);
    }

    /**
     * Builds two lines of text: the departure→arrival names at size 16, then the search date at
     * size 14, using the year-month-day pattern (pSpace false).
     */
    public static SpannableStringBuilder getResultTitle() {
        SpannableStringBuilder title = new SpannableStringBuilder();
        int titleSize = 16;
        int dateSize = 14;
        String depArr = getStationDepArr();
        String date = getSearchDate(false);

        MMCode.appendSpannableString(title, depArr, titleSize, null);
        MMCode.appendSpannableString(title, "\n", titleSize, null);
        MMCode.appendSpannableString(title, date, dateSize, null);

        return title;
    }

    public static UIRoute getRoute() {
        return getRoute(AppLogic.routeIndex);
    }

    public static UIRoute getRoute(int pIndex) {
        return AppLogic.routeList.get(pIndex);
    }

    /**
     * Builds one line of transfer count, fare with currency, and distance. With pBest set, the
     * transfer text is highlighted when no listed route has fewer transfers (option 3), and the
     * fare is highlighted when none is cheaper (option 2).
     */
    public static SpannableStringBuilder getRouteCost(UIRoute pRoute, Boolean pBest) {
        int fontSize = 16;
        String separator = ":" + " ";
        String transferLabel;
        String transferText;
        String fareLabel;
        Integer transferColor = null;
        Integer fareColor = null;
        Integer bestColor = Color.parseColor("#FF6F00");

        if (pBest && isBestRoute(pRoute, 3)) {
            transferColor = bestColor;
        }

        transferLabel = MetroData.getText("Transfer");
        transferText = MetroData.formatText("FormatTransfer", pRoute.transfer);
        fareLabel = MetroData.getText("Fare");

        if (pBest && isBestRoute(pRoute, 2)) {
            fareColor = bestColor;
        }

        SpannableStringBuilder cost = new SpannableStringBuilder();

        MMCode.appendSpannableString(cost, transferLabel, fontSize, null);
        MMCode.appendSpannableString(cost, separator, fontSize, null);
        MMCode.appendSpannableString(cost, transferText, fontSize, transferColor);
        MMCode.appendSpannableString(cost, "  ", fontSize, null);
        MMCode.appendSpannableString(cost, fareLabel, fontSize, null);
        MMCode.appendSpannableString(cost, separator, fontSize, null);
        MMCode.appendSpannableString(cost, MetroData.city.currency, fontSize, fareColor);
        MMCode.appendSpannableString(cost, pRoute.fare, fontSize, fareColor);
        MMCode.appendSpannableString(cost, "  ", fontSize, null);
        // The distance string must parse as an integer; MMConvert.toKM formats it.
        MMCode.appendSpannableString(cost, MMConvert.toKM(Integer.parseInt(pRoute.distance)), fontSize, null);

        return cost;
    }

    /**
     * Builds the line name, an optional direction line, and a grey line of ride time and distance
     * for one leg.
     */
    public static SpannableStringBuilder getRouteLineInfo(UIDetail pDetail) {
        int lineSize = 16;
        int infoSize = 14;
        int greyColor = Color.parseColor("#616161");
        SpannableStringBuilder info = new SpannableStringBuilder();

        MMCode.appendSpannableString(info, AppLang.getUnoLang(pDetail.line), lineSize, null);

        String direction = AppLang.getUnoLang(pDetail.direction);

        if (!MMStr.isEmpty(direction)) {
            MMCode.appendSpannableString(info, "\n", infoSize, null);
            MMCode.appendSpannableString(info, direction, infoSize, null);
        }

        MMCode.appendSpannableString(info, "\n", infoSize, null);

        // Ride time is the minute gap between the leg's departure and arrival; for example, 75
        // minutes renders through toHMLang as 1 hour 15 minutes.
        int intTime = MMDate.minuteBetween(MMDate.fromYMDHM(pDetail.depTime), MMDate.fromYMDHM(pDetail.arrTime));

        MMCode.appendSpannableString(info, toHMLang(intTime) + "  |  " + MMConvert.toKM(Integer.parseInt(pDetail.distance)), infoSize, greyColor);

        return info;
    }

    /**
     * Lists only the change points: each leg after the first starts at a transfer station, so
     * three legs render as dep→A→B→arr.
     */
    public static SpannableStringBuilder getRouteStation(UIRoute pRoute) {
        int fontSize = 14;
        int greyColor = Color.parseColor("#616161");
        String arrow = "\u2192";
        String depLabel;
        String transferStation;
        String arrLabel;
        SpannableStringBuilder stations = new SpannableStringBuilder();

        depLabel = MetroData.getText("ShortDep");
        MMCode.appendSpannableString(stations, depLabel, fontSize, greyColor);
        MMCode.appendSpannableString(stations, arrow, fontSize, greyColor);

        for (int i = 1; i < pRoute.detail.size(); i++) {
            transferStation = pRoute.detail.get(i).depSta;
            MMCode.appendSpannableString(stations, AppLang.getUnoLang(transferStation), fontSize, greyColor);
            MMCode.appendSpannableString(stations, arrow, fontSize, greyColor);
        }

        arrLabel = MetroData.getText("ShortArr");
        MMCode.appendSpannableString(stations, arrLabel, fontSize, greyColor);

        return stations;
    }

    /**
     * Flattens the selected route into every stop in order.
     */
    public static List<Station> getRouteStopList() {
        List<Station> stopList = new ArrayList<>();
        UIRoute oRoute = getRoute();

        for (int i = 0; i < oRoute.detail.size(); i++) {
            UIDetail oDetail = oRoute.detail.get(i);

            // Each leg adds its boarding station and then its intermediate stations. Only the last
            // leg adds its end station, because every earlier leg ends where the next one boards,
            // and adding it would list that station twice.
            stopList.add(MetroData.getStation(oDetail.depSta));

            for (int j = 0; j < oDetail.staList.size(); j++) {
                String strStation = oDetail.staList.get(j);

                stopList.add(MetroData.getStation(strStation));
            }

            if (i == oRoute.detail.size() - 1) {
                stopList.add(MetroData.getStation(oDetail.arvSta));
            }
        }

        return stopList;
    }

    /**
     * Shows the departure and arrival clock times and the total duration in parentheses; arrival
     * is highlighted when no listed route arrives earlier.
     */
    public static SpannableStringBuilder getRouteTime(UIRoute pRoute, Boolean pBest) {
        int fontSize = 20;
        Integer arrColor = null;
        Integer bestColor = Color.parseColor("#FF6F00");

        if (pBest && isBestRoute(pRoute, 1)) {
            arrColor = bestColor;
        }

        String arrow = MMStr.format("%s%s%s", " ", "\u2192", " ");
        String depTime = toHMColon(pRoute.depTime);
        SpannableStringBuilder time = new SpannableStringBuilder();

        MMCode.appendSpannableString(time, depTime, fontSize, null);
        MMCode.appendSpannableString(time, arrow, fontSize, null);
        MMCode.appendSpannableString(time, toHMColon(pRoute.arrTime), fontSize, arrColor);
        MMCode.appendSpannableString(time, "  ", fontSize, null);
        MMCode.appendSpannableString(time, MMStr.format("(%s)", toHMLang(Integer.parseInt(pRoute.totalMinutes))), 14, null);

        return time;
    }

    public static String getRouteTitle() {
        return MetroData.formatText("FormatRoute", getRoute().number);
    }

    /**
     * Returns the boarding station of every leg after the first; a one-leg route gives an empty
     * list.
     */
    public static List<Station> getRouteTransferList() {
        List<Station> transferList = new ArrayList<>();
        UIRoute oRoute = getRoute();

        for (int i = 1; i < oRoute.detail.size(); i++) {
            transferList.add(MetroData.getStation(oRoute.detail.get(i).depSta));
        }

        return transferList;
    }

    /**
     * Builds the search id by joining the city id, search time as yyyyMMddHHmm, departure id,
     * arrival id and a mode code, then upper-casing the result.
     */
    private static String getSID() {
        String unoSystemID = MetroData.city.id;
        String yyyyMMddHHmm = MMDate.toYMDHM(AppLogic.searchTime);
        String strDep = AppLogic.searchDep.id;
        String strArr = AppLogic.searchArr.id;
        int intType = AppLogic.searchType;
        int intOption = AppLogic.searchOption;
        String strMode = "";

        // The mode code depends on searchType and on whether searchOption is 0. Type 4 produces
        // the same codes as type 0, and any other type leaves the mode empty.
        if (intType == 0) {
            if (intOption == 0) {
                strMode = "V001";
            } else {
                strMode = "V002";
            }
        } else if (intType == 1) {
            if (intOption == 0) {
                strMode = "V011";
            } else {
                strMode = "V012";
            }
        } else if (intType == 2) {
            if (intOption == 0) {
                strMode = "V021";
            } else {
                strMode = "V022";
            }
        } else if (intType == 3) {
            if (intOption == 0) {
                strMode = "V031";
            } else {
                strMode = "V032";
            }
        } else if (intType == 4) {
            if (intOption == 0) {
                strMode = "V001";
            } else {
                strMode = "V002";
            }
        }

        return MMStr.format("%s%s%s%s%s", unoSystemID, yyyyMMddHHmm, strDep, strArr, strMode).toUpperCase();
    }

    /**
     * pSpace picks the shorter month-day pattern. With no search time, the date and time parts are
     * empty but the type label is still appended.
     */
    public static String getSearchDate(boolean pSpace) {
        String strDate = "";
        String strTime = "";

        if (AppLogic.searchTime != null) {
            String strDatePattern = MetroData.getText(pSpace ? "FormatMD" : "FormatYMD");

            strDate = MMDate.toFormat(AppLogic.searchTime, strDatePattern);
            strTime = MMDate.toHMColon(AppLogic.searchTime);
        }

        // Types 0 and 4 are both labelled as departure searches. First-train and last-train
        // searches (types 2 and 3) show only the date, because their time is not user-chosen.
        if (AppLogic.searchType == 0 || AppLogic.searchType == 4) {
            return MMStr.format("%s %s %s", strDate, strTime, MetroData.getText("SearchTypeDep"));
        } else if (AppLogic.searchType == 1) {
            return MMStr.format("%s %s %s", strDate, strTime, MetroData.getText("SearchTypeArr"));
        } else if (AppLogic.searchType == 2) {
            return MMStr.format("%s %s", strDate, MetroData.getText("SearchTypeFirst"));
        } else if (AppLogic.searchType == 3) {
            return MMStr.format("%s %s", strDate, MetroData.getText("SearchTypeLast"));
        } else {
            return "";
        }
    }

    /**
     * Builds plain share text: a header, the route's departure date, then boarding station, time
     * range and line for each leg, the final station, a separator and the cost line.
     */
    public static String getShareMessage() {
        List<String> lines = new ArrayList<>();

        lines.add("SyteVan");

        UIRoute oRoute = getRoute();
        Date depDate = MMDate.fromYMDHM(oRoute.depTime);
        String dateText = MMDate.toFormat(depDate, MetroData.getText("FormatYMD"));

        lines.add(dateText);

        for (int i = 0; i < oRoute.detail.size(); i++) {
            UIDetail oDetail = oRoute.detail.get(i);
            String boardLine = MMStr.format("\u25a0%s", AppLang.getUnoLang(oDetail.depSta));

            lines.add(boardLine);

            String timeLine = MMStr.format("\u2193 %s--%s", toHMColon(oDetail.depTime), toHMColon(oDetail.arrTime));

            lines.add(timeLine);

            // The direction goes in parentheses; when the localised direction is empty, the line
            // name is used alone so no empty "()" appears.
            String lineLine = MMStr.format("\u2193 %s(%s)", AppLang.getUnoLang(oDetail.line), AppLang.getUnoLang(oDetail.direction));

            if (MMStr.isEmpty(AppLang.getUnoLang(oDetail.direction))) {
                lineLine = MMStr.format("\u2193 %s", AppLang.getUnoLang(oDetail.line));
            }

            lines.add(lineLine);
        }

        // The final station comes from the searched arrival station, not from the last leg.
        String lastLine = MMStr.format("\u25a0%s", AppLang.getUnoLang(AppLogic.searchArr.id));

        lines.add(lastLine);
        lines.add("---");

        // pBest is false because highlight colors do not survive toString anyway.
        SpannableStringBuilder cost = getRouteCost(oRoute, false);

        lines.add(cost.toString());

        return MMStr.join(lines, "\n");
    }

    public static String getShareTitle() {
        return MMStr.format("[MetroMan]%s", getStationDepArr());
    }

    private static String getStationDepArr() {
        String strDep = AppLang.getUnoLang(AppLogic.searchDep.id);
        String strArr = AppLang.getUnoLang(AppLogic.searchArr.id);

        return MMStr.format("%s%s%s", strDep, AppLogic.getLangSplit("\u2192", true, true), strArr);
    }

    /**
     * A route is best for an option unless some listed route is strictly better, so ties all count
     * as best. For example, with fares 3, 4 and 3, both 3-fare routes are best. Option 1 compares
     * arrival time, 2 fare and 3 transfers; any other option returns true.
     */
    private static boolean isBestRoute(UIRoute pRoute, int pOption) {
        for (int i = 0; i < AppLogic.routeList.size(); i++) {
            UIRoute oRoute = AppLogic.routeList.get(i);

            if (pOption == 1) {
                if (Long.parseLong(oRoute.arrTime) < Long.parseLong(pRoute.arrTime)) {
                    return false;
                }
            } else if (pOption == 2) {
                if (Double.parseDouble(oRoute.fare) < Double.parseDouble(pRoute.fare)) {
                    return false;
                }
            } else if (pOption == 3) {
                if (Integer.parseInt(oRoute.transfer) < Integer.parseInt(pRoute.transfer)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * An index outside the legs counts as not free rather than throwing.
     */
    public static boolean isEmptyFare(UIRoute pRoute, int pIndex) {
        if (pIndex < 0 || pIndex > pRoute.detail.size() - 1) {
            return false;
        }

        return isEmptyFare(pRoute.detail.get(pIndex));
    }

    public static boolean isEmptyFare(UIDetail pDetail) {
        return MMStr.equals(pDetail.fare, "0");
    }

    /**
     * Reports whether the leg after pIndex is free. A free walking leg is looked through to the
     * leg after it. For example, with legs [train, walk fare 0, train fare 0] and pIndex 0, the
     * result is isEmptyFare(2), which is true. A walking leg with a fare, or a free walk that is
     * the final leg, gives false.
     */
    public static boolean isEmptyFareNext(UIRoute pRoute, int pIndex) {
        if (isLastDetail(pRoute, pIndex)) {
            return false;
        }

        int nextIndex = pIndex + 1;

        if (isWalkLine(pRoute, nextIndex)) {
            if (isEmptyFare(pRoute, nextIndex)) {
                if (isLastDetail(pRoute, nextIndex)) {
                    return false;
                }

                return isEmptyFare(pRoute, pIndex + 2);
            }

            return false;
        }

        return isEmptyFare(pRoute, pIndex + 1);
    }

    public static boolean isFirstRoute() {
        return AppLogic.routeIndex == 0;
    }

    private static boolean isLastDetail(UIRoute pRoute, int pIndex) {
        return pIndex == pRoute.detail.size() - 1;
    }

    public static boolean isLastRoute() {
        return AppLogic.routeIndex == AppLogic.routeList.size() - 1;
    }

    public static boolean isWalkLine(UIRoute pRoute, int pIndex) {
        if (pIndex < 0 || pIndex > pRoute.detail.size() - 1) {
            return false;
        }

        return isWalkLine(pRoute.detail.get(pIndex));
    }

    /**
     * A walking leg is recognised by "WL" in characters 2–3 of its line id; a line id shorter than
     * four characters makes substring throw.
     */
    public static boolean isWalkLine(UIDetail pDetail) {
        return MMStr.equals(pDetail.line.substring(2, 4), "WL");
    }

    /**
     * Adds both stations to the history and saves the search settings before the search runs.
     */
    public static List<UIRoute> runSearch() {
        AppConfig.addHistoryStation(AppLogic.searchDep.id);
        AppConfig.addHistoryStation(AppLogic.searchArr.id);
        AppConfig.saveSearchLogic();
        // Search state is reset and the new id is set before either engine is built, so the search
        // runs against this query's id.
        MetroData.resetSearch();

        SearchEngine.setSearchId(getSID());

        List<UIRoute> routeList;

        // SearchEngine.pathMode decides which engine runs. The caller receives the list; this
        // method does not store it in AppLogic.
        if (SearchEngine.pathMode) {
            PathSearch oSearch = new PathSearch();

            routeList = oSearch.searchPath();
        } else {
            RouteSearch oSearch = new RouteSearch();

            routeList = oSearch.searchRoute();
        }

        return routeList;
    }

    public static String toHMColon(String pDateTime) {
        return MMDate.toHMColon(MMDate.fromYMDHM(pDateTime));
    }

    /**
     * Splits minutes into hours and minutes and picks a format that omits zero parts: 75 gives the
     * HM format with 1 and 15, 60 gives H with 1, 45 gives M with 45, and 0 gives an empty string.
     */
    public static String toHMLang(int pMin) {
        int hours = pMin / 60;
        int minutes = pMin % 60;

        if (hours != 0 && minutes != 0) {
            return MetroData.formatTextPair("FormatCostHM", String.valueOf(hours), String.valueOf(minutes));
        } else {
            if (hours != 0) {
                return MetroData.formatText("FormatCostH", String.valueOf(hours));
            } else {
                if (minutes != 0) {
                    return MetroData.formatText("FormatCostM", String.valueOf(minutes));
                } else {
                    return "";
                }
            }
        }
    }

}
