/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.ConsentDebugSettings, the test geography and test devices of a debug
 * build. The answer here is the same everywhere, so they change nothing.
 */
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
