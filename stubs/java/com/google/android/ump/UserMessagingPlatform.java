/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.UserMessagingPlatform: the consent information, and the forms, which
 * here report at once that they were dismissed without an error.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /**
     * Reports a dismissal with no error at once; the real SDK may first load and show a form.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
