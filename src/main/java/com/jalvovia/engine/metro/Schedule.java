package com.jalvovia.engine.metro;

/** A service day type (weekday, holiday ...): names and the slot flags ("1" = uses that slot). */
public class Schedule {
    public String id = "";
    public String nameA = "";
    public String nameCN = "";
    public String nameTW = "";
    public String nameJA = "";
    /**
     * One flag per slot 0-9, matching the ten index ranges of Link.
     */
    public String flag0 = "", flag1 = "", flag2 = "", flag3 = "", flag4 = "";
    public String flag5 = "", flag6 = "", flag7 = "", flag8 = "", flag9 = "";
}
