package com.jalvovia.engine.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a route. line/direction/depSta/arvSta are UNO ids (a walk has WL at line[2..4]);
 * staList holds the stops between depSta and arvSta with their times in stopTimes; fare is "0"
 * when no new fare starts on this leg; expandCount is the UI's count of stops shown.
 */
public class UIDetail {
    public String line = "";
    public String direction = "";
    public String depSta = "";
    public String arvSta = "";
    /**
     * Times are yyyyMMddHHmm, as in UIRoute.
     */
    public String depTime = "";
    public String arrTime = "";
    public String distance = "";
    public String fare = "";
    public String expandCount = "0";
    public List<String> staList = new ArrayList<>();
    /**
     * Same length as staList: stopTimes.get(i) is the time at staList.get(i).
     */
    public List<String> stopTimes = new ArrayList<>();
}
