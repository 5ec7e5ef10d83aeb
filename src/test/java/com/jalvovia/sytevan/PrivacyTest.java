/*
 * Checks where a launch leads by the stored privacy choice and launch count. A first install sees
 * the privacy page, where agreeing stores 2 and opens the tabs. Disagreeing stores 3 and opens the
 * restricted screen, which can return to the privacy page. Returning users skip the page according
 * to their stored value.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvovia.sytevan.app.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void firstStartAsksForConsentAndAgreeOpensTheTabs() {
        Activity privacy = TestApp.launch(0, 0);
        assertTrue(privacy instanceof PrivacyActivity);

        TextView description = privacy.findViewById(R.id.privacy_description);
        // The description must carry two clickable links, and the second must open the terms page
        // as a view intent.
        ClickableSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(description);
        Intent terms = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.app-vendor.example/terms", terms.getDataString());

        // Agree stores choice 2 and starts the main screen, which follow builds.
        privacy.findViewById(R.id.privacy_agree).performClick();
        assertTrue(TestApp.follow(privacy) instanceof MainActivity);
        assertEquals(2, AppConfig.getAppPrivacy());
    }

    @Test
    public void disagreeingLeadsToRestrictedModeAndBack() {
        Activity privacy = TestApp.launch(0, 0);
        privacy.findViewById(R.id.privacy_disagree).performClick();
        // Disagree first asks for confirmation, and the negative button gives it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Activity restricted = TestApp.follow(privacy);
        assertTrue(restricted instanceof RestrictedActivity);
        assertEquals(3, AppConfig.getAppPrivacy());

        // restricted_metro opens a web page through a view intent, while restricted_full goes back
        // to the privacy page to choose again.
        restricted.findViewById(R.id.restricted_metro).performClick();
        assertEquals("https://www.app-vendor.example/maps", shadowOf(restricted).getNextStartedActivity().getDataString());
        restricted.findViewById(R.id.restricted_full).performClick();
        assertTrue(TestApp.follow(restricted) instanceof PrivacyActivity);
    }

    @Test
    public void returningUsersGoWhereTheirStoredChoiceSays() {
        // Stored choices 1 and 3 with earlier launches go straight to the main and restricted
        // screens.
        assertTrue(TestApp.launch(1, 3) instanceof MainActivity);
        assertTrue(TestApp.launch(3, 3) instanceof RestrictedActivity);
        // An install from before the privacy page (launched, never asked) counts as agreed.
        assertTrue(TestApp.launch(0, 1) instanceof MainActivity);
        // The stored 0 reads back as 1 after that launch.
        assertEquals(1, AppConfig.getAppPrivacy());
    }
}
