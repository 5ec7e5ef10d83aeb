package com.jalvovia.engine.metro;

/** Exit, facility and floor texts (with <;> and <n> markup) or URLs of a station. */
public class StationInfo {
    /**
     * Stays empty when the station has no exit text, never null.
     */
    public String exitText = "";
    public String exitUrl = "";
    public String facilityText = "";
    public String facilityUrl = "";
    public String floorUrl = "";
}
