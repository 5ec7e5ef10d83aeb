package com.jalvovia.engine;

import com.jalvovia.engine.ui.UIRoute;

import java.util.ArrayList;
import java.util.List;

/** Route search by run times alone, for data without timetables. */
public class PathSearch {
    public List<UIRoute> searchPath() {
        return new ArrayList<>();
    }
}
