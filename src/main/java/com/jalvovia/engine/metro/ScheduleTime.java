package com.jalvovia.engine.metro;

/** A departure time, in minutes after midnight (may pass 1440). */
public class ScheduleTime {
    /**
     * Minutes past 1440 wrap onto the next day: 1500 reads as 01:00, hours being minutes / 60 %
     * 24.
     */
    public int minutes;
}
