/*
 * Drives the Stations tab: it opens the station list, filters it, opens a station's info, follows
 * its map, exits and timetable links, and sets the Route tab's stations from the info header. The
 * list is read through helpers that scroll a position into view and settle before reading, because
 * findViewByPosition sees only rows that are laid out. Native graphics mode and the tall screen
 * qualifier give real layout sizes, so side bar taps and map centring produce fixed positions.
 * Steps depend on order: screens are pushed by taps and popped with back presses, and the final
 * check reads the stations set earlier.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.fragment.metro.SubMetroFragment;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.fragment.station.InfoTextFragment;
import com.jalvovia.sytevan.fragment.station.StationFragment;
import com.jalvovia.sytevan.fragment.station.TimetableFragment;
import com.jalvovia.sytevan.view.BottomBar;
import com.jalvovia.sytevan.view.MetroImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Stations tab on the bundled Shanghai data: list, station info and timetable. The screen is
 * tall enough to show the badges of two lines at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
public class StationTabTest {

    /**
     * Scrolling and then settling lays the row out. The result is still null if the list cannot
     * show that position.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * TestApp.texts joins a row's texts with "|", as the expected strings show.
     */
    private static String rowTexts(RecyclerView list, int position) {
        return TestApp.texts(row(list, position));
    }

    /**
     * The badge background is assumed to be a GradientDrawable with a colour set. Its colour
     * list's default colour is returned as ARGB.
     */
    private static int badgeColor(RecyclerView list, int position) {
        return ((GradientDrawable) row(list, position).findViewById(R.id.info_line_icon).getBackground()).getColor().getDefaultColor();
    }

    /** Touches the middle of a side bar, then returns the text of the first list row shown. */
    private static String sideBarMiddle(View sideBar, RecyclerView list) {
        // The row is read only after the tap has scrolled the list and been settled.
        TestApp.tap(sideBar, sideBar.getWidth() / 2f, sideBar.getHeight() / 2f);
        return rowTexts(list, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    private static void click(View view) {
        view.performClick();
        TestApp.settle();
    }

    @Test
    public void listInfoAndTimetable() {
        Activity main = TestApp.launch(2, 1);
        BottomBar tabs = main.findViewById(R.id.bottom_bar);
        // Bottom bar child 2 opens the Stations tab.
        click(tabs.getChildAt(2));
        View stations = TestApp.fragment(main, StationFragment.class).getView();
        RecyclerView list = stations.findViewById(R.id.station_recycler_view);
        View sideBar = stations.findViewById(R.id.station_side_bar);
        // three lines of 10, 9 and 9 stations (line.csv, link.csv), each under its title
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("Line 1", rowTexts(list, 0));
        assertEquals("Shanghai Railway Station|上海火车站", rowTexts(list, 1));
        // Position 21 is 1 + 10 + 1 + 9, which is the third title.
        assertEquals("Line 10", rowTexts(list, 21));
        // the side bar holds 1, 2 and 10: its middle is Line 2
        assertEquals("Line 2", sideBarMiddle(sideBar, list));

        ((SearchView) stations.findViewById(R.id.toolbar_search)).setQuery("square", true);
        TestApp.settle();
        // While a query is set the side bar is hidden, and only matching stations stay under their
        // line titles.
        assertEquals(View.INVISIBLE, sideBar.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Line 2", rowTexts(list, 2));
        TestApp.tapRow(list, 3);

        InfoFragment info = TestApp.fragment(main, InfoFragment.class);
        RecyclerView rows = info.getView().findViewById(R.id.info_recycler_view);
        assertEquals("People's Square|人民广场|From|To|Metro", rowTexts(rows, 0));
        assertEquals("Exits", rowTexts(rows, 1));
        // badges in the line colours of uno.csv
        assertEquals("1|Line 1|Timetable", rowTexts(rows, 7));
        // Rows 7 and 19 are the first rows of the two line sections. Each badge takes its line's
        // colour.
        assertEquals(0xFFE3002B, badgeColor(rows, 7));
        assertEquals(0xFF8CC220, badgeColor(rows, 19));
        // first and last trains at People's Square from time.csv
        assertEquals("For Shanghai Indoor Stadium", rowTexts(rows, 9));
        assertEquals("Weekday|05:37 ~ 23:04", rowTexts(rows, 10));
        assertEquals("Weekend/Holiday|06:07 ~ 23:01", rowTexts(rows, 11));
        assertEquals("Weekday|05:39 ~ 23:01", rowTexts(rows, 22));

        // These icons set the Route tab's departure and arrival, checked at the end of the test.
        click(row(rows, 0).findViewById(R.id.info_header_dep_icon));
        assertEquals("From: People's Square", ShadowToast.getTextOfLatestToast());
        click(row(rows, 0).findViewById(R.id.info_header_arr_icon));
        assertEquals("To: People's Square", ShadowToast.getTextOfLatestToast());

        click(row(rows, 0).findViewById(R.id.info_header_metro_icon));
        MetroImageView map = TestApp.fragment(main, SubMetroFragment.class).getView().findViewById(R.id.sub_metro_view);
        // Two frames let the map lay out and then centre.
        TestApp.frame(main);
        TestApp.frame(main);
        // 1:1 on People's Square (830,412); the map's top edge keeps the centre at y 450 here
        assertEquals(1f, map.getScale(), 0f);
        // x matches the station, but y is held at 450 instead of 412 by the map's top edge.
        assertEquals(new PointF(830f, 450f), map.getCenter());
        main.onBackPressed();
        TestApp.settle();

        // Row 1 is Exits and opens the text screen.
        TestApp.tapRow(rows, 1);
        assertEquals("People's Square|Shanghai Museum\nPeople's Park\nRaffles City\n\nTransfer Line 1/2/8\n\n",
                TestApp.texts(TestApp.fragment(main, InfoTextFragment.class).getView()));
        main.onBackPressed();
        TestApp.settle();

        // the split row before a line's first way opens nothing
        TestApp.tapRow(rows, 8);
        // No timetable screen is pushed for the split row.
        assertNull(TestApp.fragment(main, TimetableFragment.class));
        // Row 11 is the weekend row of the first direction, so the timetable opens on that
        // schedule.
        TestApp.tapRow(rows, 11);
        View timetable = TestApp.fragment(main, TimetableFragment.class).getView();
        RecyclerView hours = timetable.findViewById(R.id.timetable_recycler_view);
        assertEquals("People's Square|Line 1 | For Shanghai Indoor Stadium|Weekend/Holiday", rowTexts(hours, 0));
        assertEquals("07|13|19|25|31|37", rowTexts(hours, 2));
        click(timetable.findViewById(R.id.timetable_header_schedule));
        ListView schedules = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Dialog item 0 switches the timetable to the weekday schedule.
        schedules.performItemClick(schedules.getChildAt(0), 0, 0);
        TestApp.settle();
        // The list is read from the screen again after the switch.
        hours = timetable.findViewById(R.id.timetable_recycler_view);
        assertEquals("People's Square|Line 1 | For Shanghai Indoor Stadium|Weekday", rowTexts(hours, 0));
        // Row 1 is the hour heading and row 2 its minutes.
        assertEquals("5", rowTexts(hours, 1));
        assertEquals("37|43|49|55", rowTexts(hours, 2));
        // hours 5 to 23: the middle of the side bar is 14
        assertEquals("14", sideBarMiddle(timetable.findViewById(R.id.timetable_side_bar), hours));

        // Two back presses pop the timetable and the info screen, then bottom bar child 0 shows
        // the Route tab.
        main.onBackPressed();
        main.onBackPressed();
        TestApp.settle();
        click(tabs.getChildAt(0));
        assertEquals("People's Square", TestApp.texts(main.findViewById(R.id.search_dep_text)));
        assertEquals("People's Square", TestApp.texts(main.findViewById(R.id.search_arr_text)));
    }
}
