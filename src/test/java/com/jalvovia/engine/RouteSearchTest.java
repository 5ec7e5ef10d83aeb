/*
 * Runs searches end to end on the bundled Shanghai data: search() builds the id the way the app
 * does, resets MetroData's search state, passes the id to SearchEngine and then runs PathSearch or
 * RouteSearch according to pathMode. The tests cover single-line and transfer routes, fares across
 * a walk, the two orderings, dominance pruning, arrive-by, first and last trains, searches with no
 * route, and the path mode used when there are no timetables.
 */
package com.jalvovia.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.sytevan.mmlib.MMIO;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Searches driven as LogicSearch.runSearch drives them, on the bundled Shanghai data.
 * 2024-01-08 is a Monday (weekday schedule), 2024-01-13 a Saturday (holiday schedule).
 * Stations: SHST0004 People's Square, SHST0006 Shaanxi South Road, SHST0007 Changshu Road,
 * SHST0009 Xujiahui, SHST0016 Lujiazui, SHST0020 Shanghai Library, SHST0023 Yuyuan Garden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteSearchTest {

    @Before
    public void setUp() {
        MMIO.init(RuntimeEnvironment.getApplication());
        // Every test loads the city again because MetroData keeps static state between tests.
        MetroData.init("sh", "en", "v202005", "v202005/sh/20240101");
    }

    /** As LogicSearch.getSID and runSearch: type 4 (now) sends the codes of type 0. */
    private static List<UIRoute> search(String yyyyMMddHHmm, String dep, String arr, int type, int option) {
        MetroData.resetSearch();
        // Type 4 ("now") is sent as type 0, and the last digit is option + 1: type 1 with option 0
        // gives "V011".
        String mode = "V0" + (type == 4 ? 0 : type) + (option + 1);
        SearchEngine.setSearchId((MetroData.city.id + yyyyMMddHHmm + dep + arr + mode).toUpperCase());
        return SearchEngine.pathMode ? new PathSearch().searchPath() : new RouteSearch().searchRoute();
    }

    private static String hm(String yyyyMMddHHmm) {
        // Takes the HHmm part of a yyyyMMddHHmm string.
        return yyyyMMddHHmm.substring(8);
    }

    private static String nextMinute(String yyyyMMddHHmm) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        // Adding 60000 ms to the parsed time moves correctly across hour and day boundaries.
        return format.format(new Date(format.parse(yyyyMMddHHmm).getTime() + 60000));
    }

    @Test
    public void routeOnOneLine() {
        // Xujiahui to People's Square on Line 1: the first train at or after 10:00 and its stops
        UIRoute route = search("202401081000", "SHST0009", "SHST0004", 0, 0).get(0);
        assertEquals("0", route.transfer);
        assertEquals(1, route.detail.size());
        UIDetail leg = route.detail.get(0);
        assertEquals("SHLN0001", leg.line);
        assertEquals("SHWY0002", leg.direction);
        assertEquals("SHST0009", leg.depSta);
        assertEquals("SHST0004", leg.arvSta);
        assertEquals(4, leg.staList.size());
        assertEquals(leg.staList.size(), leg.stopTimes.size());
        // The first leg must leave within five minutes of 10:00.
        assertTrue(hm(leg.depTime).compareTo("1000") >= 0 && hm(leg.depTime).compareTo("1005") <= 0);
        assertEquals(String.valueOf(Integer.parseInt(hm(leg.arrTime)) - Integer.parseInt(hm(leg.depTime))), route.totalMinutes);
        // The "now" type gives the same kind of search as depart-after.
        assertFalse(search("202401081000", "SHST0009", "SHST0004", 4, 0).isEmpty());
    }

    @Test
    public void routeWithATransferAndItsFare() {
        // Changshu Road (Line 1) to Yuyuan Garden (Line 10): change at Shaanxi South Road, one fare
        UIRoute route = search("202401081000", "SHST0007", "SHST0023", 0, 0).get(0);
        assertEquals("1", route.transfer);
        UIDetail first = route.detail.get(0);
        UIDetail second = route.detail.get(1);
        assertEquals("SHST0006", first.arvSta);
        assertEquals("SHST0006", second.depSta);
        assertEquals("SHLN0010", second.line);
        assertEquals("SHST0023", second.arvSta);
        // 3 minutes to change lines at Shaanxi South Road
        assertTrue(Long.parseLong(second.depTime) - Long.parseLong(first.arrTime) >= 3);
        // Connected rides share one fare: the first leg carries all of it and the second carries
        // none.
        assertEquals("0", second.fare);
        assertEquals(route.fare, first.fare);
        // The route distance is the sum of the leg distances.
        assertEquals(String.valueOf(Integer.parseInt(first.distance) + Integer.parseInt(second.distance)), route.distance);
    }

    @Test
    public void aWalkStartsANewFare() {
        // Shanghai Railway Station to Laoximen at 12:45: Line 1, a walk from Huangpi South Road to
        // Xintiandi and Line 10 on two fares arrive first (13:08), then Lines 1 and 10 on one fare (4 yuan)
        List<UIRoute> routes = search("202401081245", "SHST0001", "SHST0022", 0, 0);
        // The two-fare walking route arrives first, so it sorts first; the one-fare route comes
        // second.
        assertEquals("4", routes.get(1).fare);
        UIRoute walking = routes.get(0);
        assertEquals("6", walking.fare);
        UIDetail walk = walking.detail.get(1);
        // A walk leg's line is the walk UNO, with WL at characters 2 to 3.
        assertEquals("WL", walk.line.substring(2, 4));
        assertEquals("0", walk.fare);
        // The walk starts the moment the first ride arrives, and each side of it pays its own
        // fare: 3 + 3 = 6.
        assertEquals(walking.detail.get(0).arrTime, walk.depTime);
        assertEquals("3", walking.detail.get(0).fare);
        assertEquals("3", walking.detail.get(2).fare);
    }

    @Test
    public void theTwoOrdersGiveDifferentFirstRoutes() {
        // at 08:00 two changes (Line 10, Line 1, Line 2) arrive before one change (Line 10, Line 2)
        List<UIRoute> fastest = search("202401080800", "SHST0020", "SHST0016", 0, 0);
        List<UIRoute> fewest = search("202401080800", "SHST0020", "SHST0016", 0, 1);
        assertEquals("2", fastest.get(0).transfer);
        assertEquals("1", fewest.get(0).transfer);
        assertTrue(Long.parseLong(fastest.get(0).arrTime) < Long.parseLong(fewest.get(0).arrTime));
        // Both orders keep the same set of routes and differ only in how they sort it.
        assertEquals(fastest.size(), fewest.size());
        assertEquals("SHST0016", fastest.get(0).detail.get(2).arvSta);
    }

    @Test
    public void aLaterDetourLosesToTheNextDirectTrain() {
        // Century Avenue to Jing'an Temple at 15:02: 15:05 -> 15:18 on Line 2; the detour 15:11 -> 15:54
        // (3 transfers, ¥5) loses to the next Line 2 train 15:11 -> 15:24
        List<UIRoute> routes = search("202401081502", "SHST0018", "SHST0013", 0, 0);
        // The 15:18 arrival beats the later direct train, which has the same transfers and fare,
        // and the detour, which arrives later with more transfers and a higher fare, so only one
        // route is left.
        assertEquals(1, routes.size());
        assertEquals("202401081518", routes.get(0).arrTime);
    }

    @Test
    public void arriveBy() throws ParseException {
        List<UIRoute> routes = search("202401081000", "SHST0009", "SHST0016", 1, 0);
        assertFalse(routes.isEmpty());
        for (UIRoute route : routes) {
            // Every route arrives by 10:00, and the first one leaves latest.
            assertTrue(Long.parseLong(route.arrTime) <= 202401081000L);
            assertTrue(Long.parseLong(route.depTime) <= Long.parseLong(routes.get(0).depTime));
        }
        // a later train would arrive after 10:00
        List<UIRoute> after = search(nextMinute(routes.get(0).depTime), "SHST0009", "SHST0016", 0, 0);
        assertTrue(Long.parseLong(after.get(0).arrTime) > 202401081000L);
    }

    @Test
    public void firstTrainByTheDaysSchedule() {
        // the weekday schedule starts at 05:30, the holiday schedule at 06:00 (Xujiahui: +4 min)
        assertEquals("202401080534", search("202401081500", "SHST0009", "SHST0016", 2, 0).get(0).depTime);
        assertEquals("202401130604", search("202401131500", "SHST0009", "SHST0016", 2, 0).get(0).depTime);
    }

    @Test
    public void lastTrain() throws ParseException {
        UIRoute last = search("202401080900", "SHST0009", "SHST0016", 3, 0).get(0);
        assertTrue(hm(last.depTime).compareTo("2200") > 0);
        // a minute later no train makes it to Lujiazui that day
        assertTrue(search(nextMinute(last.depTime), "SHST0009", "SHST0016", 0, 0).isEmpty());
    }

    @Test
    public void noRoute() {
        // Same station at both ends, an unknown station, and a time too late for any train all
        // give an empty list; 23:50 is after 03:00, so it stays on the same service day.
        assertTrue(search("202401081000", "SHST0009", "SHST0009", 0, 0).isEmpty());
        assertTrue(search("202401081000", "SHST0009", "SHST9999", 0, 0).isEmpty());
        assertTrue(search("202401082350", "SHST0009", "SHST0016", 0, 0).isEmpty());
    }

    @Test
    public void pathSearchByRunTimes() {
        // no timetables: leave at 10:00 sharp; 3 + 3 (change) + 5 + 4 (change) + 5 minutes
        MetroData.resetSearch();
        SearchEngine.setSearchId("SHSY0001202401081000SHST0020SHST0016V001");
        // Timetables are loaded, so pathMode is off, yet PathSearch still runs on run times and
        // leaves at exactly 10:00: 3 + 3 + 5 + 4 + 5 = 20 minutes.
        assertFalse(SearchEngine.pathMode);
        UIRoute route = new PathSearch().searchPath().get(0);
        assertEquals("202401081000", route.depTime);
        assertEquals("202401081020", route.arrTime);
        assertEquals("2", route.transfer);
        // Loading without a city path leaves no trips, so the next id turns path mode on.
        MetroData.init("sh", "en", "v202005", "");
        SearchEngine.setSearchId("SHSY0001202401081000SHST0020SHST0016V001");
        assertTrue(SearchEngine.pathMode);
    }
}
