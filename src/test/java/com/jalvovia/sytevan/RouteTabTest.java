/*
 * Drives the Route tab end to end under Robolectric: it picks stations through the station picker,
 * sets a time on the Time screen, runs a search, then checks the result list, the route detail,
 * sharing, the map and station info. The helpers pair each click or tap with TestApp.settle, so
 * every assertion sees the screen after its pending work has run. Each test launches its own
 * activity and shares nothing with the others. Within a test the order matters. The search
 * screen's view is fetched once and reused after pushed screens are popped with back presses.
 * Searches also leave history that later steps read.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.fragment.metro.SubMetroFragment;
import com.jalvovia.sytevan.fragment.search.ResultFragment;
import com.jalvovia.sytevan.fragment.search.RouteFragment;
import com.jalvovia.sytevan.fragment.search.SearchFragment;
import com.jalvovia.sytevan.fragment.search.TimeFragment;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.fragment.station.SubStationFragment;
import com.jalvovia.sytevan.view.MetroImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Route tab as a returning user who agreed drives it, on the bundled Shanghai data.
 * 2026-04-01 (the first day the time picker offers) is a Wednesday: weekday schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTabTest {

    /**
     * Settling after the click lets the caller read the resulting text, toast or fragment at once.
     * The id must exist under root, or findViewById yields null and this throws.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestApp.settle();
    }

    /**
     * The view with that id is assumed to be a TextView. Any other type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps every toast shown, so this returns the newest one even if an earlier
     * assertion already read it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible view with that id in a list's rows. */
    private static View shown(RecyclerView list, int id) {
        // Only rows currently attached as children are searched, so rows scrolled off screen are
        // missed. The first visible match wins, and hidden or gone copies in other rows are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) return view;
        }
        // Failing here instead of returning null makes the test report which id was absent.
        throw new AssertionError("no visible view " + id);
    }

    /** Opens the station picker from that field of the Route tab. */
    private static SubStationFragment picker(Activity main, View search, int field) {
        click(search, field);
        return TestApp.fragment(main, SubStationFragment.class);
    }

    /** Picks the first station that the search box finds in the picker opened from that field. */
    private static SubStationFragment pick(Activity main, View search, int field, String query) {
        SubStationFragment picker = picker(main, search, field);
        ((SearchView) picker.getView().findViewById(R.id.toolbar_search)).setQuery(query, true);
        TestApp.settle();
        // Row 0 of the filtered list holds a heading, so row 1 is the first matching station.
        TestApp.tapRow(picker.recyclerView, 1);
        return picker;
    }

    /** Opens the Time screen, picks the type, the day (index from 2026-04-01) and the time, Done. */
    private static void time(Activity main, View search, int type, int day, int hour, int minute) {
        // The Time screen is opened from the search screen and returns to it on Done.
        click(search, R.id.search_time);
        View screen = TestApp.fragment(main, TimeFragment.class).getView();
        // The type radio is clicked before the pickers are set.
        click(screen, type);
        // The picker's first three children are taken as day, hour and minute, in that order.
        ViewGroup picker = screen.findViewById(R.id.time_picker);
        ((NumberPicker) picker.getChildAt(0)).setValue(day);
        ((NumberPicker) picker.getChildAt(1)).setValue(hour);
        ((NumberPicker) picker.getChildAt(2)).setValue(minute);
        // Done closes the Time screen, so the caller then reads the updated time field on the
        // search screen.
        click(screen, R.id.time_done);
    }

    /**
     * Reads adapter position 1, which the assertions treat as the first route. findViewByPosition
     * returns null if that row is not laid out.
     */
    private static String firstRoute(Activity main, int id) {
        RecyclerView list = TestApp.fragment(main, ResultFragment.class).getView().findViewById(R.id.result_recycler_view);
        return text(list.getLayoutManager().findViewByPosition(1), id);
    }

    @Test
    public void searchARouteAndOpenIt() {
        Activity main = TestApp.launch(2, 1);
        View search = TestApp.fragment(main, SearchFragment.class).getView();
        // With no stations chosen, searching only toasts, asking for the departure first.
        click(search, R.id.search_search);
        assertEquals("Choose a departure station", toast());

        // departure through the search box
        assertEquals(View.INVISIBLE, pick(main, search, R.id.search_dep, "library").sideBar.getVisibility());
        assertEquals("Shanghai Library", text(search, R.id.search_dep_text));
        click(search, R.id.search_search);
        assertEquals("Choose an arrival station", toast());

        // arrival through the side index: its middle item of 1, 2, 10 jumps to Line 2 (after the
        // header and 10 stations of Line 1); Lujiazui is its 7th station
        SubStationFragment arr = picker(main, search, R.id.search_arr);
        View bar = arr.sideBar;
        // A DOWN and an UP at the bar's centre, with the same timestamp, act as a tap on its
        // middle label.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        TestApp.settle();
        assertEquals(11, ((LinearLayoutManager) arr.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        TestApp.tapRow(arr.recyclerView, 18);
        assertEquals("Lujiazui", text(search, R.id.search_arr_text));
        // Switch swaps the two fields. The second switch below restores the original order before
        // the time is set.
        click(search, R.id.search_switch);
        assertEquals("Lujiazui", text(search, R.id.search_dep_text));
        assertEquals("Shanghai Library", text(search, R.id.search_arr_text));
        click(search, R.id.search_switch);

        // Day index 0 at 08:00, Depart type.
        time(main, search, R.id.time_dep_radio, 0, 8, 0);
        assertEquals("04-01 08:00 Depart", text(search, R.id.search_time_text));

        // 08:03 Line 10 to Shaanxi South Road, Line 1 to People's Square, Line 2: 2.3 + 3.3 + 3.6 km;
        // or Line 10 to Nanjing East Road and Line 2: 8.3 + 2.1 km; both 6-16 km: 4 yuan
        click(search, R.id.search_search);
        // The toolbar title joins both stations and the full date with the chosen time type.
        View result = TestApp.fragment(main, ResultFragment.class).getView();
        assertEquals("Shanghai Library → Lujiazui\n2026-04-01 08:00 Depart", text(result, R.id.toolbar_title));
        assertEquals("08:03 → 08:25  (22 min)", firstRoute(main, R.id.result_time));
        assertEquals("Transfers: 2  Fare: ¥4  9.1 km", firstRoute(main, R.id.result_cost));
        // The transfer sort puts the one-transfer route first (8.3 + 2.1 = 10.4 km), even though
        // it takes 26 min against 22.
        click(result, R.id.result_transfer_radio);
        assertEquals("08:03 → 08:29  (26 min)", firstRoute(main, R.id.result_time));
        assertEquals("Transfers: 1  Fare: ¥4  10.4 km", firstRoute(main, R.id.result_cost));

        TestApp.tapRow(result.findViewById(R.id.result_recycler_view), 1);
        View route = TestApp.fragment(main, RouteFragment.class).getView();
        RecyclerView rows = route.findViewById(R.id.route_recycler_view);
        assertEquals("Route 1", text(route, R.id.toolbar_title));
        // header, departure, Line 10, Nanjing East Road, Line 2, arrival, footer; then the 4 stops
        assertEquals(7, rows.getAdapter().getItemCount());
        // Opening a line's times inserts its four intermediate stops, raising the count from 7 to
        // 11.
        shown(rows, R.id.route_line_time_open).performClick();
        TestApp.settle();
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("Shaanxi South Road", text(rows.getLayoutManager().findViewByPosition(3), R.id.route_stop_info));
        assertEquals("08:06", text(rows.getLayoutManager().findViewByPosition(3), R.id.route_stop_time));
        // Closing removes the inserted stops again, back to 7.
        shown(rows, R.id.route_line_time_close).performClick();
        TestApp.settle();
        assertEquals(7, rows.getAdapter().getItemCount());
        // The header's prev and next buttons live inside the list rows, which is why the clicks go
        // through rows. They step between results and retitle the screen.
        click(rows, R.id.route_header_next);
        assertEquals("Route 2", text(route, R.id.toolbar_title));
        click(rows, R.id.route_header_prev);
        assertEquals("Route 1", text(route, R.id.toolbar_title));

        // Each pass reopens the share dialog, picks item 0 and then item 1, and records the
        // started activity. getNextStartedActivity consumes it, so each pass sees only its own
        // intent.
        Intent[] shared = new Intent[2];
        for (int item = 0; item < 2; item++) {
            click(route, R.id.toolbar_button);
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(choices.getChildAt(item), item, item);
            TestApp.settle();
            shared[item] = shadowOf(main).getNextStartedActivity();
        }
        // Item 0 sends an SMS with the route in sms_body. Item 1 wraps a mailto intent under
        // EXTRA_INTENT.
        assertEquals("vnd.android-dir/mms-sms", shared[0].getType());
        assertTrue(shared[0].getStringExtra("sms_body").startsWith("SyteVan\n2026-04-01\n■Shanghai Library\n↓ 08:03--08:21\n"
                + "↓ Line 10(For North Sichuan Road)\n■Nanjing East Road\n↓ 08:26--08:29\n"));
        Intent mail = shared[1].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getData().toString().startsWith("mailto:?subject=[MetroMan]Shanghai Library → Lujiazui&body=SyteVan\n"));

        // the map opens on the route: drawn once, it centres on the route's middle (x 475 to 1183)
        click(rows, R.id.route_header_metro);
        MetroImageView map = TestApp.fragment(main, SubMetroFragment.class).getView().findViewById(R.id.sub_metro_view);
        // The map centres only once it has been drawn, so the decor view is drawn into an
        // offscreen bitmap until it reports ready. The loop stops after five tries.
        for (int i = 0; i < 5 && !map.isReady(); i++) {
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
            TestApp.settle();
        }
        // 829 is the midpoint of 475 and 1183, checked with a 1 px tolerance.
        assertEquals(829f, map.getCenter().x, 1f);
        main.onBackPressed();
        TestApp.settle();
        assertNull(TestApp.fragment(main, SubMetroFragment.class));
        // Position 1 of the route rows is the departure station. Its info opens that station's
        // screen.
        click(rows.getLayoutManager().findViewByPosition(1), R.id.route_station_layout_info);
        assertEquals("Shanghai Library", text(TestApp.fragment(main, InfoFragment.class).getView(), R.id.info_header_main));

        // the search stored both stations: the picker lists them first, newest first
        for (int i = 0; i < 3; i++) {
            // Three back presses pop info, route and result, returning to the search screen.
            main.onBackPressed();
            TestApp.settle();
        }
        // Row 0 of the picker is the History heading. Tapping row 1 sets the departure to the
        // newest stored station, which matches the current arrival.
        SubStationFragment history = picker(main, search, R.id.search_dep);
        assertEquals("History", ((TextView) history.recyclerView.getLayoutManager().findViewByPosition(0)).getText().toString());
        TestApp.tapRow(history.recyclerView, 1);
        click(search, R.id.search_search);
        assertEquals("Departure and arrival are the same station", toast());

        click(search, R.id.search_time);
        // The Time screen's toolbar button resets the choice to Now without using the pickers.
        click(TestApp.fragment(main, TimeFragment.class).getView(), R.id.toolbar_button);
        assertEquals("Now", text(search, R.id.search_time_text));
    }

    @Test
    public void theOtherTimeTypes() {
        // Xujiahui to Lujiazui: Line 1 and Line 2, changing at People's Square (7.35 + 3.61 km)
        Activity main = TestApp.launch(2, 1);
        // The search view is fetched once and reused on every pass, since the passes below always
        // return to it.
        View search = TestApp.fragment(main, SearchFragment.class).getView();
        pick(main, search, R.id.search_dep, "xujia");
        pick(main, search, R.id.search_arr, "lujia");
        // Types, days, field texts and first times are parallel arrays indexed by pass. Day index
        // 3 falls on a Saturday, so that pass uses the weekend schedule.
        int[] types = {R.id.time_arr_radio, R.id.time_first_radio, R.id.time_last_radio};
        // arrive by 10:00, the weekday's first train, Saturday 2026-04-04's last train
        int[] days = {0, 0, 3};
        String[] fields = {"04-01 10:00 Arrive", "04-01 First train", "04-04 Last train"};
        String[] firsts = {"09:34 → 09:59  (25 min)", "05:34 → 05:56  (22 min)", "22:38 → 23:06  (28 min)"};
        for (int i = 0; i < 3; i++) {
            // 10:00 is passed on every pass. The first-train and last-train fields show no time,
            // so it only affects the Arrive pass.
            time(main, search, types[i], days[i], 10, 0);
            assertEquals(fields[i], text(search, R.id.search_time_text));
            click(search, R.id.search_search);
            assertEquals(firsts[i], firstRoute(main, R.id.result_time));
            // Every pass finds the same one-transfer route, so the cost line never changes.
            assertEquals("Transfers: 1  Fare: ¥4  11.0 km", firstRoute(main, R.id.result_cost));
            // Back pops the result screen so the next pass starts from search.
            main.onBackPressed();
            TestApp.settle();
        }
        // no train leaves after 23:50
        time(main, search, R.id.time_dep_radio, 0, 23, 50);
        // A departure at 23:50 finds nothing, and the search only toasts.
        click(search, R.id.search_search);
        assertEquals("No route found", toast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Activity main = TestApp.launch(2, 1);
        // The first back press warns and keeps the activity. A second press within the window
        // finishes it.
        main.onBackPressed();
        assertEquals("Press again to exit", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
