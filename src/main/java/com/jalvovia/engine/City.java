package com.jalvovia.engine;

/** A metro system (city): its UNO id, local language, currency symbol and centre. */
public class City {
    /**
     * Every string defaults to "", so a city without city.csv gives "" and never null.
     */
    public String key = "";
    public String id = "";
    public String lang = "";
    public String currency = "";
    public double latitude;
    public double longitude;
}
