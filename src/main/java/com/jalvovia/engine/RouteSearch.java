package com.jalvovia.engine;

import com.jalvovia.engine.ui.UIRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * Route search on the timetables of the search day's schedule. Departing after a time, each way
 * through the network takes its earliest trains, then the latest ones that still make that
 * arrival; arriving by a time, the other way round. First and last trains search the whole day.
 */
public class RouteSearch {
    public List<UIRoute> searchRoute() {
        List<Journey> journeys = new ArrayList<>();
        String schedule = SearchEngine.scheduleId();
        // No parsed date, or no schedule runs on that weekday: no routes.
        if (schedule == null) {
            return new ArrayList<>();
        }
        // First and last train searches start from 0 or the unreachable end.
        int time = SearchEngine.serviceTime();
        for (Journey.Leg[] legs : SearchEngine.patterns()) {
            Journey j = new Journey(legs, schedule);
            boolean timed;
            if (SearchEngine.arriveBy()) {
                // The second pass starts from the first one's result, so a pattern is kept only if
                // both find trains.
                timed = j.backward(time) && j.forward(j.dep[0]);
            } else {
                timed = j.forward(time) && j.backward(j.arr[legs.length - 1]);
            }
            // a walk alone has no trains, so no first or last one
            if (timed && (j.rides > 0 || !SearchEngine.wholeDay())) {
                journeys.add(j);
            }
        }
        return SearchEngine.finish(journeys);
    }
}
