/*
 * Checks the main screen that an agreed returning user reaches: a bottom bar of four tabs, the
 * last titled More, with the search fragment shown and the metro, station and settings fragments
 * hidden.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jalvovia.sytevan.fragment.metro.MetroFragment;
import com.jalvovia.sytevan.fragment.search.SearchFragment;
import com.jalvovia.sytevan.fragment.setting.SettingFragment;
import com.jalvovia.sytevan.fragment.station.StationFragment;
import com.jalvovia.sytevan.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreedUserReachesTheFourTabs() {
        Activity main = TestApp.launch(2, 1);

        assertTrue(main instanceof MainActivity);
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        // Each bar child is one tab item, whose child 0 is the icon and child 1 the title text
        // view.
        assertEquals(4, bar.getChildCount());
        assertEquals("More", ((TextView) ((android.view.ViewGroup) bar.getChildAt(3)).getChildAt(1)).getText().toString());
        assertFalse(TestApp.fragment(main, SearchFragment.class).isHidden());
        assertTrue(TestApp.fragment(main, MetroFragment.class).isHidden());
        assertTrue(TestApp.fragment(main, StationFragment.class).isHidden());
        assertTrue(TestApp.fragment(main, SettingFragment.class).isHidden());
    }
}
