package com.jalvovia.engine;

import com.jalvovia.engine.ui.UIRoute;

import java.util.ArrayList;
import java.util.List;

/** Route search on the timetables. */
public class RouteSearch {
    public List<UIRoute> searchRoute() {
        return new ArrayList<>();
    }
}
