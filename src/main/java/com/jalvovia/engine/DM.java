/*
 * Keeps the loaded city and track geometry in shared static lists and answers map queries by
 * delegating to MetroData. Track points load lazily on first use through Loader. getPathLatLngList
 * then takes the first rail of a line, snaps both stations to its nearest points, and slices the
 * shared point list between them. The slice is reversed when the trip runs against point order.
 */
package com.jalvovia.engine;

import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.path.PathRail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Map-side facade over MetroData: the city centre, the stations and the track geometry. */
public final class DM {
    public static City gCity = new City();
    public static List<Station> gStationList = new ArrayList<>();
    public static List<PathRail> gPathRailList = new ArrayList<>();
    public static List<PathLatLng> gPathLatLngList = new ArrayList<>();

    /**
     * Set before loading, so an empty or missing path.csv is not read again; Loader appends to the
     * shared lists, so a second read would duplicate points.
     */
    static boolean pathLoaded;

    private DM() {
    }

    /** Reads the city's path.csv once; without it the lists stay empty. */
    public static void loadPath() {
        if (!pathLoaded) {
            pathLoaded = true;
            Loader.loadPath(MetroData.getCityPath());
        }
    }

    public static String getL(String key) {
        return MetroData.getText(key);
    }

    public static SrcUNO getStationUNO(int stationId) {
        return MetroData.getStationUNO(stationId);
    }

    public static SrcUNO getSrcUNO(String unoId) {
        return MetroData.getUno(unoId);
    }

    public static Station getStation(String unoId) {
        return MetroData.getStation(unoId);
    }

    /** The track between two stations of a line, as a new list the caller may change. */
    public static List<PathLatLng> getPathLatLngList(String lineUno, String depUno, String arrUno) {
        List<PathLatLng> list = new ArrayList<>();
        loadPath();
        for (PathRail rail : gPathRailList) {
            if (!rail.lineUno.equals(lineUno)) {
                continue;
            }
            int dep = nearest(rail, MetroData.getUno(depUno));
            int arr = nearest(rail, MetroData.getUno(arrUno));
            // Only the first rail of the line is tried, and an unknown station UNO leaves the
            // result empty.
            if (dep < 0 || arr < 0) {
                break;
            }
            // The +1 makes the slice include both ends: dep 12 and arr 8 copy points 8..12, and
            // the reversal below turns them into 12..8.
            list.addAll(gPathLatLngList.subList(Math.min(dep, arr), Math.max(dep, arr) + 1));
            if (dep > arr) {
                Collections.reverse(list);
            }
            break;
        }
        return list;
    }

    /** The index of the rail's point nearest to the UNO's position, or -1. */
    private static int nearest(PathRail rail, SrcUNO uno) {
        if (uno == null) {
            return -1;
        }
        double lat = Loader.toDouble(uno.latitude);
        double lng = Loader.toDouble(uno.longitude);
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = rail.pathStart; i <= rail.pathEnd; i++) {
            PathLatLng p = gPathLatLngList.get(i);
            // Squared difference in degrees, enough to rank points without a square root or the
            // haversine distance.
            double d = (p.latitude - lat) * (p.latitude - lat) + (p.longitude - lng) * (p.longitude - lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }
}
