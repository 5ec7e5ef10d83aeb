/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.FormError, the error a form or update step reports. This service never
 * fails, so it makes none.
 */
package com.google.android.ump;

public final class FormError {

    private FormError() {
    }
}
