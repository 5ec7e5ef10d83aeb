package com.jalvovia.sytevan.logic;

import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMLatLng;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.adapter.SectionAdapter;
import com.jalvovia.sytevan.app.AppLang;

import model.Line;
import model.Station;
import model.StationItem;

import java.util.ArrayList;
import java.util.List;

public class LogicStation {

    /**
     * Mode 2 (two-line rows) is used only when a sub-language is set. Line id Integer.MAX_VALUE
     * marks the nearby section and Integer.MIN_VALUE marks history. pLineList and pStationList
     * must be parallel lists.
     */
    public static SectionAdapter getAdapter(List<Line> pLineList, List<List<StationItem>> pStationList, double pDouble1, double pDouble2) {
        boolean bNoFavorite = MMStr.isEmpty(MetroData.language.subLanguage);
        int iMode = 1;

        if (!bNoFavorite) {
            iMode = 2;
        }

        SectionAdapter adapter = new SectionAdapter(iMode);

        for (int i = 0; i < pLineList.size(); i++) {
            Line line = pLineList.get(i);
            String strLineTitle;

            if (line.id == Integer.MAX_VALUE) {
                strLineTitle = MetroData.getText("NearbyStation");
            } else {
                if (line.id == Integer.MIN_VALUE) {
                    strLineTitle = MetroData.getText("History");
                } else {
                    strLineTitle = AppLang.getLineLang(line.id);
                }
            }

            adapter.addSection(strLineTitle);

            for (StationItem oItem : pStationList.get(i)) {
                String strStationName = AppLang.getStationLang(oItem.id);

                if (bNoFavorite) {
                    adapter.addRow(strStationName);
                    continue;
                }

                // Nearby rows show the straight-line distance in whole metres from the given
                // point, cast down by truncation, e.g. 312.8 becomes "312 m".
                if (line.id == Integer.MAX_VALUE) {
                    Station oStationData = MetroData.getStation(oItem.id);

                    double dist1 = pDouble1;
                    double dist2 = pDouble2;
                    double dist3 = Double.parseDouble(oStationData.latitude);
                    double dist4 = Double.parseDouble(oStationData.longitude);
                    String strLiteStationInfo = (int) MMLatLng.getDistance(dist1, dist2, dist3, dist4) + " m";

                    adapter.addRow(strStationName, strLiteStationInfo);
                } else {
                    String strStationInfo = AppLang.getStationSubLang(oItem.id);

                    adapter.addRow(strStationName, strStationInfo);
                }
            }
        }

        return adapter;
    }

    /**
     * "<;>" separates sections and "<n>" separates lines within a section. Every section,
     * including the last, ends with a blank line.
     */
    public static SpannableStringBuilder getInfoText(String pStation) {
        SpannableStringBuilder strXML = new SpannableStringBuilder();
        int intXML = 16;
        String[] dataXML = MMStr.split(pStation, "<;>");

        for (String strSection : dataXML) {
            String[] lines = MMStr.split(strSection, "<n>");

            for (int j = 0; j < lines.length; j++) {
                String strLine = lines[j];

                if (j == 0) {
                    MMCode.appendSpannableString(strXML, strLine, intXML, null);
                } else {
                    MMCode.appendSpannableString(strXML, "\n", intXML, null);
                    MMCode.appendSpannableString(strXML, strLine, intXML, null);
                }
            }

            MMCode.appendSpannableString(strXML, "\n\n", intXML, null);
        }

        return strXML;
    }

    /**
     * Skips stations whose coordinates are blank or "0", or that LogicMap rejects with -1.0. It
     * then sorts by distance and keeps at most the 4 closest.
     */
    public static List<StationItem> getNearbyStation(double pDouble1, double pDouble2) {
        List<StationItem> nearbyList = new ArrayList<>();
        List<Station> stationList = new ArrayList<>();

        for (Station oStation : MetroData.stationList) {
            if (MMStr.isEmpty(oStation.latitude) || MMStr.equals("0", oStation.latitude)) {
                continue;
            }

            if (MMStr.isEmpty(oStation.longitude) || MMStr.equals("0", oStation.longitude)) {
                continue;
            }

            if (LogicMap.calcDistance(pDouble1, pDouble2, Double.parseDouble(oStation.latitude), Double.parseDouble(oStation.longitude)) == -1.0) {
                continue;
            }

            stationList.add(oStation);
        }

        // The distance is recomputed on each comparison; it is not cached.
        stationList.sort((p1, p2) -> {
            double doubleXML11 = MMLatLng.getDistance(pDouble1, pDouble2, Double.parseDouble(p1.latitude), Double.parseDouble(p1.longitude));
            double doubleXML12 = MMLatLng.getDistance(pDouble1, pDouble2, Double.parseDouble(p2.latitude), Double.parseDouble(p2.longitude));

            return Double.compare(doubleXML11, doubleXML12);
        });

        for (Station station : stationList) {
            nearbyList.add(MetroData.getStationItem(station.id));

            if (nearbyList.size() >= 4) {
                break;
            }
        }

        return nearbyList;
    }

    /**
     * Maps a flat list position to its section and row. Returns null for positions such as section
     * headers, where either index is negative.
     */
    public static StationItem getStation(SectionAdapter pAdapter, List<List<StationItem>> pStationList, int pIndex) {
        int intSection = pAdapter.getSectionIndex(pIndex);
        int intRow = pAdapter.getRowIndex(pIndex);

        if (intSection < 0 || intRow < 0) {
            return null;
        }

        return pStationList.get(intSection).get(intRow);
    }

    public static SectionAdapter getStationAdapter(List<Line> pLineList, List<List<StationItem>> pStationList) {
        boolean bNoFavorite = MMStr.isEmpty(MetroData.language.subLanguage);
        int iMode = 1;

        if (!bNoFavorite) {
            iMode = 2;
        }

        SectionAdapter adapter = new SectionAdapter(iMode);

        for (int i = 0; i < pLineList.size(); i++) {
            Line oLine = pLineList.get(i);

            String strLineTitle = AppLang.getLineLang(oLine.id);

            adapter.addSection(strLineTitle);

            for (StationItem oItem : pStationList.get(i)) {
                String strStationName = AppLang.getStationLang(oItem.id);

                if (bNoFavorite) {
                    adapter.addRow(strStationName);
                    continue;
                }

                String strStationInfo = AppLang.getStationSubLang(oItem.id);

                adapter.addRow(strStationName, strStationInfo);
            }
        }

        return adapter;
    }

    /**
     * Fills the output lists in parallel with the input, keeping only lines that have at least one
     * match. An empty key copies everything. The key is not lower-cased here, so the caller must
     * pass it lower-case to match the lower-cased names.
     */
    public static void searchLineStation(String pKey, List<Line> pRefLineList, List<List<StationItem>> pRefStationList, List<Line> pOutLineList, List<List<StationItem>> pOutStationList) {
        pOutLineList.clear();
        pOutStationList.clear();

        if (MMStr.isEmpty(pKey)) {
            pOutLineList.addAll(pRefLineList);
            pOutStationList.addAll(pRefStationList);

            return;
        }

        for (int i = 0; i < pRefLineList.size(); i++) {
            Line oLine = pRefLineList.get(i);
            List<StationItem> gList = pRefStationList.get(i);
            List<StationItem> hList = new ArrayList<>();

            for (StationItem oItem : gList) {
                String strStationName = AppLang.getUnoSearchLang(oItem.searchKey).toLowerCase();

                if (strStationName.contains(pKey)) {
                    hList.add(oItem);
                }
            }

            if (!hList.isEmpty()) {
                pOutLineList.add(oLine);
                pOutStationList.add(hList);
            }
        }
    }

}
