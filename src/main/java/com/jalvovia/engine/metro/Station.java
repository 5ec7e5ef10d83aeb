package com.jalvovia.engine.metro;

/** A station by index, pointing at its UNO record. */
public class Station {
    public int id;
    /**
     * Key passed to MetroData.getUno; starts empty.
     */
    public String unoId = "";
}
