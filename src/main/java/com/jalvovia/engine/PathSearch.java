package com.jalvovia.engine;

import com.jalvovia.engine.ui.UIRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * Route search by run times alone, for data without timetables (SearchEngine.pathMode): each ride
 * leaves as soon as the traveller is on the platform. With no trains to look up, first and last
 * train search depart after and arrive by the given time.
 */
public class PathSearch {
    public List<UIRoute> searchPath() {
        List<Journey> journeys = new ArrayList<>();
        for (Journey.Leg[] legs : SearchEngine.patterns()) {
            // No schedule is passed, as this data has no timetables to read.
            Journey j = new Journey(legs, null);
            if (SearchEngine.arriveBy()) {
                j.backward(SearchEngine.time());
            } else {
                j.forward(SearchEngine.time());
            }
            // Every pattern is kept, whatever forward or backward returns; finish picks the
            // routes.
            journeys.add(j);
        }
        return SearchEngine.finish(journeys);
    }
}
