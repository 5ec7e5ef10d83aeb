/*
 * Turns a found UIRoute into display pieces for the route screen: a "departure → arrival" title, a
 * styled subtitle with travel time, transfers, fare and a detail label, and the list of map points
 * along the route. Stations are resolved through MetroData and converted to points by LogicMetro.
 */
package com.jalvovia.sytevan.logic;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.app.AppLang;

import java.util.ArrayList;
import java.util.List;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

public class LogicEngine {

    /**
     * Produces "<time>  <Transfer>: <count>  <Fare>: <currency><fare>". totalMinutes must be a
     * decimal integer string, or Integer.parseInt throws NumberFormatException.
     */
    private static String getRouteCost(UIRoute route) {
        if (null != route) {
            return MMStr.format("%s%s%s%s%s",
                    LogicSearch.toHMLang(Integer.parseInt(route.totalMinutes)),
                    "  ",
                    MMStr.format("%s%s%s%s", MetroData.getText("Transfer"), ":", " ", MetroData.formatText("FormatTransfer", route.transfer)),
                    "  ",
                    MMStr.format("%s%s%s%s%s", MetroData.getText("Fare"), ":", " ", MetroData.city.currency, route.fare)
            );
        }
        return "";
    }

    /**
     * Uses the departure of the first segment and the arrival of the last segment; a null route or
     * an empty detail list gives "".
     */
    public static String getRouteMain(UIRoute route) {
        String result = "";
        if (null != route && null != route.detail && !route.detail.isEmpty()) {
            UIDetail routeSegmentFirst = route.detail.get(0);
            UIDetail routeSegmentLast = route.detail.get(route.detail.size() - 1);
            result = MMStr.format("%s %s %s",
                    AppLang.getUnoLang(routeSegmentFirst.depSta), "→", AppLang.getUnoLang(routeSegmentLast.arvSta));
        }
        return result;
    }

    /**
     * Unlike getRouteMain, this requires route.detail to be non-null. The first segment's
     * departure is added once, then each segment adds its staList followed by its arrival.
     * Example: segments A,[B],C and C,[D],E give A,B,C,D,E, because a later segment's departure is
     * not added again.
     */
    public static java.util.List<PointF> getRoutePath(UIRoute route) {
        List<PointF> result = new ArrayList<>();
        if (null != route) {
            for (int k = 0; k < route.detail.size(); k++) {
                UIDetail routeSegment = route.detail.get(k);
                if (k == 0) {
                    PointF point = LogicMetro.getPoint(MetroData.getStation(routeSegment.depSta));
                    result.add(point);
                }
                for (int j = 0; j < routeSegment.staList.size(); j++) {
                    PointF point = LogicMetro.getPoint(MetroData.getStation(routeSegment.staList.get(j)));
                    result.add(point);
                }
                PointF point = LogicMetro.getPoint(MetroData.getStation(routeSegment.arvSta));
                result.add(point);
            }
        }
        return result;
    }

    public static android.text.SpannableStringBuilder getRouteSub(UIRoute route) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (null != route) {
            // The grey cost text and the blue RouteDetail label are both size 15, separated by two
            // unstyled spaces; a null route gives an empty builder.
            MMCode.appendSpannableString(spannableStringBuilder, getRouteCost(route), 15, Color.rgb(112, 112, 112));
            MMCode.appendSpannableString(spannableStringBuilder, "  ", 15, null);
            MMCode.appendSpannableString(spannableStringBuilder, MetroData.getText("RouteDetail"), 15, Color.rgb(0, 122, 255));
        }
        return spannableStringBuilder;
    }
}
