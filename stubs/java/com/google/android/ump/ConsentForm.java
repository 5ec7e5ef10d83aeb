/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.ConsentForm: only its dismissal listener is used.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** error is null when the form step ended without an error. */
        void onConsentFormDismissed(FormError error);
    }
}
