package com.jalvovia.engine.metro;

/** One named object (station, line, direction, walk, system): names, search text, colour, position. */
public class SrcUNO {
    /**
     * Every field starts as empty text, so an unset value reads as "" rather than null.
     */
    public String id = "";
    public String nameA = "";
    public String nameCN = "";
    public String nameTW = "";
    public String nameJA = "";
    public String searchText = "";
    public String title = "";
    public String iconText = "";
    public String color = "";
    public String latitude = "";
    public String longitude = "";
    public String x = "";
    public String y = "";
}
