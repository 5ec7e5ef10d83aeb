package com.jalvovia.engine.ui;

import java.util.ArrayList;
import java.util.List;

/** One search result. Times are yyyyMMddHHmm; numbers are kept as the strings the app parses. */
public class UIRoute {
    public String number = "";
    public String depTime = "";
    public String arrTime = "";
    public String totalMinutes = "";
    public String transfer = "";
    /**
     * Sum of the legs' fares; a "0" leg adds nothing: 3 + 0 + 3 gives "6".
     */
    public String fare = "";
    public String distance = "";
    public List<UIDetail> detail = new ArrayList<>();
}
