package com.jalvovia.engine.metro;

/** A station on a way: per schedule slot, the range of that way's times that depart here (-1 = none). */
public class Link {
    public int stationId;
    public int wayId;
    /**
     * Ten slots, one per Schedule flag; a slot outside 0-9 throws.
     */
    public int[] startIndex = new int[10];
    public int[] endIndex = new int[10];

    public int getStartIndex(int slot) {
        return startIndex[slot];
    }

    public int getEndIndex(int slot) {
        return endIndex[slot];
    }
}
