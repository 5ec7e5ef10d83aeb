/*
 * Builds sectioned list adapters of lines and their stations, nearby-station lists, and station
 * info text. pLineList and pStationList are parallel lists: entry i of the station list holds the
 * stations shown under line i, and every method here indexes them together. When MetroData has a
 * sub-language, rows get a second text (the sub-language name, or a distance for the nearby
 * section); otherwise rows are single-text. searchLineStation filters the parallel lists and keeps
 * them aligned, and getStation maps an adapter position back into them.
 */
package com.jalvovia.sytevan.logic;

import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMLatLng;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.adapter.SectionAdapter;
import com.jalvovia.sytevan.app.AppLang;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.List;

public class LogicStation {

    public static SectionAdapter getAdapter(List<Line> pLineList, List<List<Station>> pStationList, double pLatitude, double pLongitude) {
        boolean noSubLang = MMStr.isEmpty(MetroData.language.subLang);
        // The adapter mode is 1 for single-text rows and 2 for rows that also carry a second text.
        int iMode = 1;

        if (!noSubLang) {
            iMode = 2;
        }

        SectionAdapter adapter = new SectionAdapter(iMode);

        for (int i = 0; i < pLineList.size(); i++) {
            Line line = pLineList.get(i);
            String strLineTitle;

            // Integer.MAX_VALUE and Integer.MIN_VALUE are marker line ids for the nearby section
            // and the history section; real lines take their localised names.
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

            for (Station oItem : pStationList.get(i)) {
                String strStationName = AppLang.getStationLang(oItem.id);

                if (noSubLang) {
                    adapter.addRow(strStationName);
                    continue;
                }

                // In the nearby section the second text is the distance from the given point,
                // truncated to an integer and labelled " m". Without a sub-language, nearby rows
                // show only the name.
                if (line.id == Integer.MAX_VALUE) {
                    SrcUNO oStationData = MetroData.getStationUNO(oItem.id);

                    String strLiteStationInfo = (int) MMLatLng.getDistance(pLatitude, pLongitude, Double.parseDouble(oStationData.latitude), Double.parseDouble(oStationData.longitude)) + " m";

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
     * Splits on "<;>" into sections and on "<n>" into lines, and ends every section, the last
     * included, with a blank line. For example, "A<n>B<;>C" becomes "A\nB\n\nC\n\n".
     */
    public static SpannableStringBuilder getInfoText(String pStation) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        int fontSize = 16;
        String[] sections = MMStr.split(pStation, "<;>");

        for (String strSection : sections) {
            String[] lines = MMStr.split(strSection, "<n>");

            for (int j = 0; j < lines.length; j++) {
                String strLine = lines[j];

                if (j == 0) {
                    MMCode.appendSpannableString(text, strLine, fontSize, null);
                } else {
                    MMCode.appendSpannableString(text, "\n", fontSize, null);
                    MMCode.appendSpannableString(text, strLine, fontSize, null);
                }
            }

            MMCode.appendSpannableString(text, "\n\n", fontSize, null);
        }

        return text;
    }

    /**
     * Returns at most the four closest stations that have coordinates.
     */
    public static List<Station> getNearbyStation(double pLatitude, double pLongitude) {
        List<Station> nearbyList = new ArrayList<>();
        List<SrcUNO> stationList = new ArrayList<>();

        for (SrcUNO oStation : MetroData.stations) {
            // Stations whose latitude or longitude is empty or "0" are skipped; this also keeps
            // the parseDouble calls in the comparator below from failing.
            if (MMStr.isEmpty(oStation.latitude) || MMStr.equals("0", oStation.latitude)) {
                continue;
            }

            if (MMStr.isEmpty(oStation.longitude) || MMStr.equals("0", oStation.longitude)) {
                continue;
            }

            // Stations for which LogicMap.calcDistance returns -1.0 are also excluded.
            if (LogicMap.calcDistance(pLatitude, pLongitude, Double.parseDouble(oStation.latitude), Double.parseDouble(oStation.longitude)) == -1.0) {
                continue;
            }

            stationList.add(oStation);
        }

        // Sorts ascending by distance, recomputing both distances on every comparison.
        stationList.sort((p1, p2) -> {
            double dist1 = MMLatLng.getDistance(pLatitude, pLongitude, Double.parseDouble(p1.latitude), Double.parseDouble(p1.longitude));
            double dist2 = MMLatLng.getDistance(pLatitude, pLongitude, Double.parseDouble(p2.latitude), Double.parseDouble(p2.longitude));

            return Double.compare(dist1, dist2);
        });

        for (SrcUNO station : stationList) {
            nearbyList.add(MetroData.getStation(station.id));

            if (nearbyList.size() >= 4) {
                break;
            }
        }

        return nearbyList;
    }

    /**
     * Converts a flat adapter position into a section and row of pStationList, and returns null
     * when the adapter reports a negative section or row.
     */
    public static Station getStation(SectionAdapter pAdapter, List<List<Station>> pStationList, int pIndex) {
        int intSection = pAdapter.getSectionIndex(pIndex);
        int intRow = pAdapter.getRowIndex(pIndex);

        if (intSection < 0 || intRow < 0) {
            return null;
        }

        return pStationList.get(intSection).get(intRow);
    }

    /**
     * Same as getAdapter but without the marker sections: every section title is a line name, and
     * the second text is always the sub-language name.
     */
    public static SectionAdapter getStationAdapter(List<Line> pLineList, List<List<Station>> pStationList) {
        boolean noSubLang = MMStr.isEmpty(MetroData.language.subLang);
        int iMode = 1;

        if (!noSubLang) {
            iMode = 2;
        }

        SectionAdapter adapter = new SectionAdapter(iMode);

        for (int i = 0; i < pLineList.size(); i++) {
            Line oLine = pLineList.get(i);

            String strLineTitle = AppLang.getLineLang(oLine.id);

            adapter.addSection(strLineTitle);

            for (Station oItem : pStationList.get(i)) {
                String strStationName = AppLang.getStationLang(oItem.id);

                if (noSubLang) {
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
     * Fills the output lists from the reference lists and clears them first so repeated calls do
     * not accumulate results.
     */
    public static void searchLineStation(String pKey, List<Line> pRefLineList, List<List<Station>> pRefStationList, List<Line> pOutLineList, List<List<Station>> pOutStationList) {
        pOutLineList.clear();
        pOutStationList.clear();

        // An empty key copies every line and station list unfiltered.
        if (MMStr.isEmpty(pKey)) {
            pOutLineList.addAll(pRefLineList);
            pOutStationList.addAll(pRefStationList);

            return;
        }

        for (int i = 0; i < pRefLineList.size(); i++) {
            Line oLine = pRefLineList.get(i);
            List<Station> stations = pRefStationList.get(i);
            List<Station> matches = new ArrayList<>();

            for (Station oItem : stations) {
                // The station's search name is lowercased, but pKey is compared as given, so a key
                // containing upper-case letters matches nothing.
                String strStationName = AppLang.getUnoSearchLang(oItem.unoId).toLowerCase();

                if (strStationName.contains(pKey)) {
                    matches.add(oItem);
                }
            }

            // Lines with no matching station are dropped from both outputs together, so the output
            // lists stay index-aligned.
            if (!matches.isEmpty()) {
                pOutLineList.add(oLine);
                pOutStationList.add(matches);
            }
        }
    }

}
