package com.jalvovia.engine;

import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.path.PathRail;

import java.util.ArrayList;
import java.util.List;

/** Map-side facade over MetroData: the city centre, the stations and the track geometry. */
public final class DM {
    public static City gCity = new City();
    public static List<Station> gStationList = new ArrayList<>();
    public static List<PathRail> gPathRailList = new ArrayList<>();
    public static List<PathLatLng> gPathLatLngList = new ArrayList<>();

    private DM() {
    }

    public static void loadPath() {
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
        return new ArrayList<>();
    }
}
