package com.jalvovia.engine.metro;

import java.util.ArrayList;
import java.util.List;

/** One direction of a line: its stations in running order and the schedules it runs on. */
public class Way {
    public int id;
    public int lineId;
    public String unoId = "";
    /**
     * Running order; a line's stationIds equal those of its first way.
     */
    public List<Integer> stationIds = new ArrayList<>();
    public List<String> scheduleIds = new ArrayList<>();
}
