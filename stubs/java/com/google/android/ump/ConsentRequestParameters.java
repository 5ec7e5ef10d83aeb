/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.ConsentRequestParameters, the parameters of a consent update; the
 * default ones are the only ones made.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
