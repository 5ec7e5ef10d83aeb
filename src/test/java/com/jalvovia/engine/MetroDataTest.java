/*
 * Robolectric tests that load the bundled Shanghai data through MetroData.init and check the
 * network counts, UNO names and positions, first and last times per schedule, station info and
 * texts with their language fallbacks, a load with no data, and the rail path between two
 * stations. MetroData state is static, so each test calls init itself with the language it needs;
 * setUp hands MMIO the application before any MetroData call.
 */
package com.jalvovia.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.sytevan.mmlib.MMIO;

import com.jalvovia.engine.metro.Link;
import com.jalvovia.engine.metro.Schedule;
import com.jalvovia.engine.path.PathLatLng;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bundled city, its timetables and info, the texts and their fallbacks, as AppData.reset loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetroDataTest {
    /**
     * The data path passed as init's fourth argument.
     */
    static final String CITY = "v202005/sh/20240101";

    @Before
    public void setUp() {
        MMIO.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadsTheBundledNetwork() {
        MetroData.init("sh", "en", "v202005", CITY);
        assertEquals(3, MetroData.lines.size());
        assertEquals(25, MetroData.station2s.size());
        assertEquals(6, MetroData.ways.size());
        assertEquals("SHSY0001", MetroData.city.id);
        assertEquals("cn", MetroData.city.lang);
        // People's Square (station 3) is on Lines 1 and 2; its UNO carries the names and map position
        assertEquals("People's Square", MetroData.getStationUNO(3).nameA);
        assertEquals("人民广场", MetroData.getUno(MetroData.getStation(3).unoId).nameCN);
        // Station 3 lies on both of the first two lines, which makes it a transfer station.
        assertTrue(MetroData.lines.get(0).stationIds.contains(3) && MetroData.lines.get(1).stationIds.contains(3));
        assertEquals("#E3002B", MetroData.getLineUNO(0).color);
        // The map x is held as a string, so it is parsed before checking that it is positive.
        assertTrue(Integer.parseInt(MetroData.getStationUNO(3).x) > 0);
        // a line's stations are those of its first way; the terminal of a way has no departures
        assertEquals(MetroData.ways.get(0).stationIds, MetroData.lines.get(0).stationIds);
        assertNull(linkOf(9, 0));
    }

    @Test
    public void stationTimesPerSchedule() {
        MetroData.init("sh", "en", "v202005", CITY);
        MetroData.loadData();
        MetroData.prepare();
        // The links are read only after this second loadData, so the times below come from data
        // loaded after prepare.
        MetroData.loadData();
        // Line 1 towards Shanghai Indoor Stadium (way 0) at People's Square, as LogicInfo reads it
        Link link = linkOf(3, 0);
        assertEquals("05:37 ~ 23:04", firstLast(link, "WD"));
        assertEquals("06:07 ~ 23:01", firstLast(link, "HD"));
        // Way 0 runs under both schedules, weekday first.
        assertEquals(Arrays.asList("WD", "HD"), MetroData.getWay(0).scheduleIds);
    }

    @Test
    public void stationInfoInTheAppLanguageElseEnglish() {
        MetroData.init("sh", "cn", "v202005", CITY);
        assertTrue(MetroData.getStationInfo(3).exitText.startsWith("上海博物馆<n>"));
        MetroData.init("sh", "ja", "v202005", CITY);
        // With no Japanese exit text, station info falls back to English; station 0 has none at
        // all and gives an empty string.
        assertTrue(MetroData.getStationInfo(3).exitText.startsWith("Shanghai Museum<n>"));
        assertEquals("", MetroData.getStationInfo(0).exitText);
    }

    @Test
    public void textsInTwoLanguagesWithFallbacks() {
        MetroData.init("sh", "cn", "v202005", CITY);
        assertEquals("上海", MetroData.getText("AppSH"));
        assertEquals("路线3", MetroData.formatText("FormatRoute", "3"));
        assertEquals("1小时5分钟", MetroData.formatTextPair("FormatCostHM", "1", "5"));
        // In Chinese no second language is shown, while in English the second language is Chinese.
        assertEquals("", MetroData.language.subLang);
        // PolicyActivity's fixed spans fall on the two link words
        String comment = MetroData.getText("PolicyComment");
        // The two link words sit at fixed offsets, so any change to the wording moves the spans
        // PolicyActivity puts on them.
        assertEquals("《服务条款》《隐私政策》", comment.substring(13, 19) + comment.substring(20, 26));
        MetroData.init("sh", "en", "v202005", CITY);
        assertEquals("Route 3", MetroData.formatText("FormatRoute", "3"));
        assertEquals("上海", MetroData.getCNText("AppSH"));
        comment = MetroData.getText("PolicyComment");
        assertEquals("[User Agreement][Privacy Policy]", comment.substring(31, 47) + comment.substring(52, 68));
        assertEquals("cn", MetroData.language.subLang);
        // An unknown key comes back as the key itself.
        assertEquals("NoSuchKey", MetroData.getText("NoSuchKey"));
        assertEquals(11, MetroData.langCodeList.size());
        // Codes and names are parallel lists, matched by index.
        assertEquals("日本語", MetroData.langNameList.get(MetroData.langCodeList.indexOf("ja")));
    }

    @Test
    public void missingLanguageColumnFallsBackToEnglish() {
        // the texts have no Korean column cells; the city names A columns for it
        MetroData.init("sh", "ko", "v202005", CITY);
        // Plain texts fall back to English, while the city name comes from its own Korean column.
        assertEquals("Fewest transfers", MetroData.getText("SearchOptionTransfer"));
        assertEquals("상하이", MetroData.getText("AppSH"));
        assertEquals("en", MetroData.language.mainLang);
        assertEquals("ko", MetroData.language.code);
    }

    @Test
    public void noDataLeavesEmptyListsAndAnswersTexts() {
        MetroData.init("sh", "en", "v202005", CITY);
        MetroData.init("sh", "cn", "v202005", "");
        // Loading without a city path leaves every list empty, but texts still answer in the
        // chosen language.
        assertTrue(MetroData.lines.isEmpty() && MetroData.station2s.isEmpty() && DM.gStationList.isEmpty());
        assertNull(MetroData.getUno("SHST0004"));
        assertEquals("首班车", MetroData.getText("SearchTypeFirst"));
        assertEquals("cn", MetroData.language.mainLang);
        DM.loadPath();
        // Path loading and path lookup both come back empty here instead of failing.
        assertTrue(DM.gPathRailList.isEmpty());
        assertTrue(DM.getPathLatLngList("SHLN0001", "SHST0004", "SHST0001").isEmpty());
    }

    @Test
    public void pathBetweenTwoStationsOfALine() {
        MetroData.init("sh", "en", "v202005", CITY);
        DM.loadPath();
        // Loading twice still gives three rails, one per line, so a repeated load does not add to
        // the list.
        DM.loadPath();
        assertEquals(3, DM.gPathRailList.size());
        // People's Square back to Shanghai Railway Station on Line 1: four points, in travel order
        List<PathLatLng> path = DM.getPathLatLngList("SHLN0001", "SHST0004", "SHST0001");
        assertEquals(4, path.size());
        // Path points are doubles and the UNO latitude is a string, so the point is formatted to
        // four decimals before comparing. The first point is the departure and the last is the
        // arrival, even though the trip runs against the station order.
        assertEquals(MetroData.getStationUNO(3).latitude, String.format("%.4f", path.get(0).latitude));
        assertEquals(MetroData.getStationUNO(0).latitude, String.format("%.4f", path.get(3).latitude));
    }

    /**
     * The first link of the station on the way, or null when the way has no departures there.
     */
    private static Link linkOf(int stationId, int wayId) {
        for (Link link : MetroData.links) {
            if (link.stationId == stationId && link.wayId == wayId) {
                return link;
            }
        }
        return null;
    }

    private static String firstLast(Link link, String scheduleId) {
        for (Schedule schedule : MetroData.schedules) {
            if (schedule.id.equals(scheduleId)) {
                // flag0 "1" reads slot 0 and anything else reads slot 1. Hours are taken modulo
                // 24, so a time past midnight such as minute 1445 prints as 00:05.
                int slot = "1".equals(schedule.flag0) ? 0 : 1;
                int first = MetroData.getScheduleTime(link.wayId, link.getStartIndex(slot)).minutes;
                int last = MetroData.getScheduleTime(link.wayId, link.getEndIndex(slot)).minutes;
                return String.format("%02d:%02d ~ %02d:%02d", first / 60 % 24, first % 60, last / 60 % 24, last % 60);
            }
        }
        return null;
    }
}
