/*
 * Robolectric UI tests of the Metro tab on the bundled Shanghai map. They open the tab, tap map
 * points given in image coordinates, pick From, To or Timetable in the station dialog, and check
 * the result bar, the route details, the no-route toast, the line and station list that fits the
 * map, and taps away from any station. The search type and time are seeded in shared preferences
 * before launch, or set on AppLogic, so results do not depend on the clock.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.metro.MetroFragment;
import com.jalvovia.sytevan.fragment.search.RouteFragment;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.view.BottomBar;
import com.jalvovia.sytevan.view.MetroImageView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Metro tab on the bundled Shanghai map (station x/y from uno.csv). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetroTabTest {

    /**
     * Set by openMetroTab, which every test calls first.
     */
    private Activity main;
    private View metro;
    private MetroImageView map;

    private void openMetroTab() {
        main = TestApp.launch(2, 1);
        ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        TestApp.settle();
        metro = TestApp.fragment(main, MetroFragment.class).getView();
        map = metro.findViewById(R.id.metro_view);
        TestApp.frame(main);
    }

    /** Taps the map at a point of the map image; returns the station dialog, or null. */
    private AlertDialog tapMap(float x, float y) {
        // Resetting first stops an earlier dialog from being returned; with no new dialog the
        // result is null.
        ShadowDialog.reset();
        // Converting image coordinates to view coordinates keeps the taps correct at any zoom or
        // offset.
        PointF point = map.sourceToViewCoord(x, y);
        TestApp.tap(map, point.x, point.y);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Checks the dialog title and then clicks the item at the given index: 0 is From, 1 is To and
     * 2 is Timetable.
     */
    private static void choose(AlertDialog dialog, String station, int item) {
        assertEquals(station, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        TestApp.settle();
    }

    @Test
    public void tapRouteSearchAndTimetable() {
        // a returning user whose last search departs on a Monday at 10:00
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("KEY_SEARCH_TYPE_202401", 0)
                .putLong("KEY_SEARCH_TIME_202401", new GregorianCalendar(2026, Calendar.DECEMBER, 14, 10, 0).getTimeInMillis()).commit();
        openMetroTab();
        // The map image is 1600 units wide, the space every tap point uses.
        assertEquals(1600, map.getSWidth());

        // beside Xujiahui (420,881): From; beside Lujiazui (1183,358): To
        AlertDialog dialog = tapMap(425, 876);
        assertEquals("From", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals("Timetable", dialog.getListView().getAdapter().getItem(2).toString());
        choose(dialog, "Xujiahui", 0);
        choose(tapMap(1180, 362), "Lujiazui", 1);
        View result = metro.findViewById(R.id.metro_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        // Line 1 10:04 -> People's Square 10:16, 4 min change, Line 2 10:24 -> 10:29; 10960 m: ¥4
        assertEquals("Xujiahui → Lujiazui|25 min  Transfers: 1  Fare: ¥4  Details", TestApp.texts(result));

        result.findViewById(R.id.metro_result_info).performClick();
        TestApp.settle();
        assertTrue(TestApp.fragment(main, RouteFragment.class).isVisible());
        main.onBackPressed();
        TestApp.settle();
        // at 23:55 a third station as To finds no route: the bar no longer shows the last pair's
        AppLogic.searchTime = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 23, 55).getTime();
        choose(tapMap(830, 412), "People's Square", 1);
        assertEquals("No route found", ShadowToast.getTextOfLatestToast());
        // When no route is found, the bar hides instead of keeping the earlier pair's route.
        assertEquals(View.INVISIBLE, result.getVisibility());
        AppLogic.searchTime = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 10, 0).getTime();
        choose(tapMap(1180, 362), "Lujiazui", 1);
        result.findViewById(R.id.metro_result_close).performClick();
        TestApp.settle();
        assertEquals(View.INVISIBLE, result.getVisibility());
        // Closing the bar also clears its text.
        assertEquals("", ((TextView) result.findViewById(R.id.metro_result_main)).getText().toString());

        SearchView search = metro.findViewById(R.id.toolbar_search);
        RecyclerView list = metro.findViewById(R.id.metro_recycler_view);
        search.setQuery("1", true);
        TestApp.settle();
        assertEquals("Line 1|Line 10", TestApp.texts(list));
        TestApp.tapRow(list, 0);
        TestApp.frame(main);
        // fitted to Line 1: the middle of its stations, x 415..836, y 221..1005
        assertEquals(new PointF(625.5f, 613f), map.getCenter());
        search.setQuery("xujia", true);
        TestApp.settle();
        assertEquals("Xujiahui", TestApp.texts(list));
        TestApp.tapRow(list, 0);
        TestApp.frame(main);
        assertEquals(1f, map.getScale(), 0f);
        // A station pick centres the map on that station at scale 1.
        assertEquals(new PointF(420f, 881f), map.getCenter());

        choose(tapMap(420, 881), "Xujiahui", 2);
        InfoFragment info = TestApp.fragment(main, InfoFragment.class);
        // Station ids are zero-based, one below the UNO number: Xujiahui is SHST0009 and id 8.
        assertEquals(8, info.stationId);
        assertEquals(InfoFragment.FROM_METRO, info.from);
    }

    @Test
    public void tapsAwayFromStationsSameEndsAndClearedSearch() {
        openMetroTab();
        // more than 28 map units from every station
        assertNull(tapMap(100, 100));

        // the same station as both ends leaves only the arrival: no search, no result
        choose(tapMap(830, 412), "People's Square", 0);
        choose(tapMap(830, 412), "People's Square", 1);
        // The same station as both ends runs no search, so neither a result nor a toast appears.
        assertEquals(View.INVISIBLE, metro.findViewById(R.id.metro_result).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // a cleared search leaves the map uncovered
        SearchView search = metro.findViewById(R.id.toolbar_search);
        search.setQuery("square", false);
        TestApp.settle();
        search.setQuery("", false);
        TestApp.settle();
        // Clearing the query collapses the list to zero height.
        assertEquals(0, metro.findViewById(R.id.metro_recycler_view).getHeight());
    }
}
