package com.jalvovia.engine.path;

/** A line's track: the inclusive range of DM.gPathLatLngList it covers. */
public class PathRail {
    /**
     * Both ends inclusive: 10..13 covers four points.
     */
    public int pathStart;
    public int pathEnd;
    public String lineUno = "";
}
