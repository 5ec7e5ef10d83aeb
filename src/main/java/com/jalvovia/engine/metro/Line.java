package com.jalvovia.engine.metro;

import java.util.ArrayList;
import java.util.List;

/** A line: its UNO and its stations in order. */
public class Line {
    /**
     * MetroData.getLine looks lines up by list position, so id should equal it.
     */
    public int id;
    public String unoId;
    public List<Integer> stationIds = new ArrayList<>();

    public Line(int id, String unoId) {
        this.id = id;
        this.unoId = unoId;
    }
}
