/*
 * Drives the More tab of the main screen, where a tap on the fourth bottom-bar item shows the
 * settings list; its rows open the language and privacy pages. Choosing a language must store its
 * code, end the process and restart at EntryActivity in that language. A privacy choice made in
 * settings must survive that restart. Each test starts as a returning user who agreed (privacy 2,
 * one earlier launch).
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.fragment.setting.LangFragment;
import com.jalvovia.sytevan.fragment.setting.PrivacyFragment;
import com.jalvovia.sytevan.fragment.setting.SettingFragment;
import com.jalvovia.sytevan.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * Child 3 of the bar is the fourth tab, More; the settle lets the settings fragment show
     * before its list row is tapped.
     */
    private static void openMoreRow(Activity main, int row) {
        ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        TestApp.settle();
        TestApp.tapRow(TestApp.fragment(main, SettingFragment.class).getView().findViewById(R.id.setting_recycler_view), row);
    }

    /** Picks the language at that row of the language list; true when the app restarted. */
    private static boolean chooseLanguage(Activity main, int row) {
        // Row 0 of the settings list opens the language list.
        openMoreRow(main, 0);
        RecyclerView languages = TestApp.fragment(main, LangFragment.class).getView().findViewById(R.id.lang_recycler_view);
        // The tap ends in a blocked System.exit, so exits reports the restart instead of the test
        // JVM stopping.
        return TestApp.exits(() -> TestApp.tapRow(languages, row));
    }

    @Test
    public void languageChangeRestartsInThatLanguage() {
        Activity main = TestApp.launch(2, 1);
        // Row 3 of the language list must store "ja", as the next check shows.
        assertTrue(chooseLanguage(main, 3));

        assertEquals("ja", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("KEY_APP_LANG_202401", ""));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is built and followed to the main screen, whose first tab title must
        // now be in Japanese.
        Activity again = TestApp.follow(Robolectric.buildActivity(EntryActivity.class, restart).setup().get());
        TextView routeTab = (TextView) ((android.view.ViewGroup) ((BottomBar) again.findViewById(R.id.bottom_bar)).getChildAt(0)).getChildAt(1);
        assertEquals("ルート", routeTab.getText().toString());
    }

    @Test
    public void privacyChoiceInSettingsHoldsThroughALanguageChange() {
        Activity main = TestApp.launch(2, 1);
        openMoreRow(main, 3);
        TestApp.fragment(main, PrivacyFragment.class).getView().findViewById(R.id.privacy_fragment_disagree).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button confirms disagreeing; the choice is stored as 3, and the toast says
        // it needs a restart.
        TestApp.settle();
        assertEquals(main.getString(R.string.privacy_need_restart), ShadowToast.getTextOfLatestToast());
        assertEquals(3, AppConfig.getAppPrivacy());

        // Back closes the privacy page before the language change is made.
        main.onBackPressed();
        TestApp.settle();
        assertTrue(chooseLanguage(main, 1));
        // The stored 3 must still hold after the restart.
        assertEquals(3, AppConfig.getAppPrivacy());
    }
}
