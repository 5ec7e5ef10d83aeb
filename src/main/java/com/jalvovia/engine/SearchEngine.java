package com.jalvovia.engine;

/** The search request: the search id that LogicSearch.getSID builds. */
public final class SearchEngine {
    public static boolean pathMode;

    private SearchEngine() {
    }

    public static void setSearchId(String sid) {
    }
}
