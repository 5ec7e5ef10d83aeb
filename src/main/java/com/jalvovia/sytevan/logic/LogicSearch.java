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

/**
 * Helpers that turn the current search state and the stored route list into display text, share
 * text and stop lists; most read the static state held in AppLogic.
 */
public class LogicSearch {

    /**
     * Falls back to an opaque blue, argb(255, 59, 89, 152), when the line has no colour; a
     * non-empty colour must be in a form Color.parseColor accepts, or it throws
     * IllegalArgumentException.
     */
    public static int getLineColor(String unoLineID) {
        SrcUNO oLine = MetroData.getUno(unoLineID);

        if (MMStr.isEmpty(oLine.color)) {
            return Color.argb(255, 59, 89, 152);
        }

        return Color.parseColor(oLine.color);
    }

    /**
     * Two lines: departure and arrival names at size 16, then the search date at size 14 without
     * the space-saving month-day form.
     */
    public static SpannableStringBuilder getResultTitle() {
        SpannableStringBuilder strXML = new SpannableStringBuilder();
        int intXML = 16;
        int intXML2 = 14;
        String strXML2 = getStationDepArr();
        String strXML3 = getSearchDate(false);

        MMCode.appendSpannableString(strXML, strXML2, intXML, null);
        MMCode.appendSpannableString(strXML, "\n", intXML, null);
        MMCode.appendSpannableString(strXML, strXML3, intXML2, null);

        return strXML;
    }

    public static UIRoute getRoute() {
        return getRoute(AppLogic.routeIndex);
    }

    /**
     * Throws if pIndex is outside AppLogic.routeList; no bounds check is made here.
     */
    public static UIRoute getRoute(int pIndex) {
        return AppLogic.routeList.get(pIndex);
    }

    /**
     * Transfer count and fare are painted orange only when pBest is set and no route in the list
     * beats this one on that measure; ties still count as best. pBest must not be null, since it
     * is unboxed.
     */
    public static SpannableStringBuilder getRouteCost(UIRoute pRoute, Boolean pBest) {
        int intXML = 16;
        String strXML = ":" + " ";
        String strXML2;
        String strXML3;
        String strXML4;
        Integer intXMLTransfer = null;
        Integer intXMLFare = null;
        Integer intXMLBest = Color.parseColor("#FF6F00");

        if (pBest && isBestRoute(pRoute, 3)) {
            intXMLTransfer = intXMLBest;
        }

        strXML2 = MetroData.getText("Transfer");
        strXML3 = MetroData.formatText("FormatTransfer", pRoute.transfer);
        strXML4 = MetroData.getText("Fare");

        if (pBest && isBestRoute(pRoute, 2)) {
            intXMLFare = intXMLBest;
        }

        SpannableStringBuilder strXML5 = new SpannableStringBuilder();

        MMCode.appendSpannableString(strXML5, strXML2, intXML, null);
        MMCode.appendSpannableString(strXML5, strXML, intXML, null);
        MMCode.appendSpannableString(strXML5, strXML3, intXML, intXMLTransfer);
        MMCode.appendSpannableString(strXML5, "  ", intXML, null);
        MMCode.appendSpannableString(strXML5, strXML4, intXML, null);
        MMCode.appendSpannableString(strXML5, strXML, intXML, null);
        MMCode.appendSpannableString(strXML5, MetroData.city.currency, intXML, intXMLFare);
        MMCode.appendSpannableString(strXML5, pRoute.fare, intXML, intXMLFare);
        MMCode.appendSpannableString(strXML5, "  ", intXML, null);
        // distance is parsed as an integer string, so a blank or decimal value throws
        // NumberFormatException.
        MMCode.appendSpannableString(strXML5, MMConvert.toKM(Integer.parseInt(pRoute.distance)), intXML, null);

        return strXML5;
    }

    public static SpannableStringBuilder getRouteLineInfo(UIDetail pDetail) {
        int intXML = 16;
        int intXML2 = 14;
        int intXMLStr = Color.parseColor("#616161");
        SpannableStringBuilder strXML = new SpannableStringBuilder();

        MMCode.appendSpannableString(strXML, AppLang.getUnoLang(pDetail.line), intXML, null);

        String strXMLStr = AppLang.getUnoLang(pDetail.direction);

        if (!MMStr.isEmpty(strXMLStr)) {
            MMCode.appendSpannableString(strXML, "\n", intXML2, null);
            MMCode.appendSpannableString(strXML, strXMLStr, intXML2, null);
        }

        MMCode.appendSpannableString(strXML, "\n", intXML2, null);

        // Ride time in whole minutes between the segment's departure and arrival, both in the form
        // MMDate.fromYMDHM reads.
        int intTime = MMDate.minuteBetween(MMDate.fromYMDHM(pDetail.depTime), MMDate.fromYMDHM(pDetail.arrTime));

        MMCode.appendSpannableString(strXML, toHMLang(intTime) + "  |  " + MMConvert.toKM(Integer.parseInt(pDetail.distance)), intXML2, intXMLStr);

        return strXML;
    }

    /**
     * Builds a "Dep→A→B→Arr" chain. Segment 0 is skipped, because its departure is the trip start
     * already shown as "ShortDep"; each later segment's departure station is a transfer point.
     */
    public static SpannableStringBuilder getRouteStation(UIRoute pRoute) {
        int intXML = 14;
        int intXMLStr = Color.parseColor("#616161");
        String strXMLStr = "\u2192";
        String strXML;
        String strXML2;
        String strXML3;
        SpannableStringBuilder str = new SpannableStringBuilder();

        strXML = MetroData.getText("ShortDep");
        MMCode.appendSpannableString(str, strXML, intXML, intXMLStr);
        MMCode.appendSpannableString(str, strXMLStr, intXML, intXMLStr);

        for (int i = 1; i < pRoute.detail.size(); i++) {
            strXML2 = pRoute.detail.get(i).depSta;
            MMCode.appendSpannableString(str, AppLang.getUnoLang(strXML2), intXML, intXMLStr);
            MMCode.appendSpannableString(str, strXMLStr, intXML, intXMLStr);
        }

        strXML3 = MetroData.getText("ShortArr");
        MMCode.appendSpannableString(str, strXML3, intXML, intXMLStr);

        return str;
    }

    /**
     * Flattens the route into a stop sequence: each segment's departure station, then its
     * intermediate stops. The arrival station is added only after the last segment, because every
     * earlier segment's arrival is the next segment's departure and would otherwise appear twice.
     */
    public static List<Station> getRouteStopList() {
        List<Station> stopList = new ArrayList<>();
        UIRoute oRoute = getRoute();

        for (int i = 0; i < oRoute.detail.size(); i++) {
            UIDetail oDetail = oRoute.detail.get(i);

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
     * The arrival time is highlighted when this route arrives no later than every other route.
     * totalMinutes must be an integer string.
     */
    public static SpannableStringBuilder getRouteTime(UIRoute pRoute, Boolean pBest) {
        int intXML = 20;
        Integer intXMLTotal = null;
        Integer intXMLTime = Color.parseColor("#FF6F00");

        if (pBest && isBestRoute(pRoute, 1)) {
            intXMLTotal = intXMLTime;
        }

        String str = MMStr.format("%s%s%s", " ", "\u2192", " ");
        String strXML = toHMColon(pRoute.depTime);
        SpannableStringBuilder strXMLTime2 = new SpannableStringBuilder();

        MMCode.appendSpannableString(strXMLTime2, strXML, intXML, null);
        MMCode.appendSpannableString(strXMLTime2, str, intXML, null);
        MMCode.appendSpannableString(strXMLTime2, toHMColon(pRoute.arrTime), intXML, intXMLTotal);
        MMCode.appendSpannableString(strXMLTime2, "  ", intXML, null);
        // The duration is drawn smaller (14) than the times (20).
        MMCode.appendSpannableString(strXMLTime2, MMStr.format("(%s)", toHMLang(Integer.parseInt(pRoute.totalMinutes))), 14, null);

        return strXMLTime2;
    }

    public static String getRouteTitle() {
        return MetroData.formatText("FormatRoute", getRoute().number);
    }

    /**
     * Transfer stations are the departures of every segment after the first, so a one-segment
     * route yields an empty list.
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
     * The search ID joins system id, search time, departure, arrival and a mode code, then
     * upper-cases the result. Types 0 and 4 share codes; any other type leaves the mode empty. Any
     * option other than 0 maps to the second code.
     */
    private static String getSID() {
        String unoSystemID = MetroData.city.id;
        String yyyyMMddHHmm = MMDate.toYMDHM(AppLogic.searchTime);
        String strDep = AppLogic.searchDep.id;
        String strArr = AppLogic.searchArr.id;
        int intType = AppLogic.searchType;
        int intOption = AppLogic.searchOption;
        String strMode = "";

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

    public static String getSearchDate(boolean pSpace) {
        String strDate = "";
        String strTime = "";

        // With no search time, the date and time parts stay empty, but the type label is still
        // appended.
        if (AppLogic.searchTime != null) {
            String strDatePattern = MetroData.getText(pSpace ? "FormatMD" : "FormatYMD");

            strDate = MMDate.toFormat(AppLogic.searchTime, strDatePattern);
            strTime = MMDate.toHMColon(AppLogic.searchTime);
        }

        // Types 2 and 3 carry no clock time, only the date plus a label. Types 0 and 4 show the
        // same departure label.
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

    public static String getShareMessage() {
        List<String> listXML = new ArrayList<>();

        listXML.add("SyteVan");

        UIRoute oRoute = getRoute();
        Date dateXML = MMDate.fromYMDHM(oRoute.depTime);
        String dateXML2 = MMDate.toFormat(dateXML, MetroData.getText("FormatYMD"));

        listXML.add(dateXML2);

        // Each segment adds three lines: a boarding station, a time range, and the line with its
        // direction in brackets. The direction part is dropped when it has no text.
        for (int i = 0; i < oRoute.detail.size(); i++) {
            UIDetail oDetail = oRoute.detail.get(i);
            String strXML = MMStr.format("\u25a0%s", AppLang.getUnoLang(oDetail.depSta));

            listXML.add(strXML);

            String strXMLTime = MMStr.format("\u2193 %s--%s", toHMColon(oDetail.depTime), toHMColon(oDetail.arrTime));

            listXML.add(strXMLTime);

            String strXMLLineName = MMStr.format("\u2193 %s(%s)", AppLang.getUnoLang(oDetail.line), AppLang.getUnoLang(oDetail.direction));

            if (MMStr.isEmpty(AppLang.getUnoLang(oDetail.direction))) {
                strXMLLineName = MMStr.format("\u2193 %s", AppLang.getUnoLang(oDetail.line));
            }

            listXML.add(strXMLLineName);
        }

        // The final stop comes from the search arrival rather than from the route, so both are
        // assumed to match.
        String strXMLLast = MMStr.format("\u25a0%s", AppLang.getUnoLang(AppLogic.searchArr.id));

        listXML.add(strXMLLast);
        listXML.add("---");

        // Highlighting is off here because only the plain text is kept.
        SpannableStringBuilder spanXML = getRouteCost(oRoute, false);

        listXML.add(spanXML.toString());

        return MMStr.join(listXML, "\n");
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
     * Returns true when no route in AppLogic.routeList is strictly better on the chosen measure: 1
     * is earlier arrival, 2 is lower fare, 3 is fewer transfers. Any other option always gives
     * true. The route itself is also in the list, but it never beats itself.
     */
    private static boolean isBestRoute(UIRoute pRoute, int pOption) {
        for (int i = 0; i < AppLogic.routeList.size(); i++) {
            UIRoute oRoute = AppLogic.routeList.get(i);

            if (pOption == 1) {
                // arrTime is compared as a number; this orders correctly only because the YMDHM
                // form has fixed width, e.g. 202401011230 < 202401011305.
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
     * An index out of range counts as "not empty fare" rather than throwing.
     */
    public static boolean isEmptyFare(UIRoute pRoute, int pIndex) {
        if (pIndex < 0 || pIndex > pRoute.detail.size() - 1) {
            return false;
        }

        UIDetail intXML = pRoute.detail.get(pIndex);

        return isEmptyFare(intXML);
    }

    public static boolean isEmptyFare(UIDetail pDetail) {
        return MMStr.equals(pDetail.fare, "0");
    }

    /**
     * Checks whether the next riding segment has a zero fare. A walking segment in between is
     * looked past only if the walk itself is zero-fare and is not the last segment. A walk that
     * has a fare gives false.
     */
    public static boolean isEmptyFareNext(UIRoute pRoute, int pIndex) {
        if (isLastDetail(pRoute, pIndex)) {
            return false;
        }

        int intXML = pIndex + 1;

        if (isWalkLine(pRoute, intXML)) {
            if (isEmptyFare(pRoute, intXML)) {
                if (isLastDetail(pRoute, intXML)) {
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

        UIDetail intXML = pRoute.detail.get(pIndex);

        return isWalkLine(intXML);
    }

    public static boolean isWalkLine(UIDetail pDetail) {
        // Walking lines are marked by "WL" in characters 2–3 of the line id; an id shorter than 4
        // characters throws StringIndexOutOfBoundsException.
        return MMStr.equals(pDetail.line.substring(2, 4), "WL");
    }

    /**
     * History and search settings are saved and the engine is reset before the ID is set, so each
     * search starts from fresh engine state. The engine mode flag picks between path and route
     * search.
     */
    public static List<UIRoute> runSearch() {
        AppConfig.addHistoryStation(AppLogic.searchDep.id);
        AppConfig.addHistoryStation(AppLogic.searchArr.id);
        AppConfig.saveSearchLogic();
        MetroData.resetSearch();

        String sid = getSID();

        SearchEngine.setSearchId(sid);

        List<UIRoute> routeList;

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
        Date dateXML = MMDate.fromYMDHM(pDateTime);

        return MMDate.toHMColon(dateXML);
    }

    /**
     * Splits minutes into hours and remainder, e.g. 135 becomes "2h" and "15m" as a pair, 120
     * becomes hours only, and 0 gives an empty string.
     */
    public static String toHMLang(int pMin) {
        int hourXML = pMin / 60;
        int minXML = pMin % 60;

        if (hourXML != 0 && minXML != 0) {
            return MetroData.formatTextPair("FormatCostHM", String.valueOf(hourXML), String.valueOf(minXML));
        } else {
            if (hourXML != 0) {
                return MetroData.formatText("FormatCostH", String.valueOf(hourXML));
            } else {
                if (minXML != 0) {
                    return MetroData.formatText("FormatCostM", String.valueOf(minXML));
                } else {
                    return "";
                }
            }
        }
    }

}
