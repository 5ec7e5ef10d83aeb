/*
 * Keeps one shared User Messaging Platform consent object for the app, so every caller reads the
 * same consent state. The single instance is created on first use. gatherConsent refreshes the
 * consent information and, when that succeeds, loads and shows the consent form only if one is
 * required. Whether ads may be requested and whether a privacy options entry is needed are then
 * read from that same state.
 */
package com.jalvovia.sytevan;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;
import android.content.Context;

public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Lazily creates the single instance; only the context from the first call is used, and later
     * contexts are ignored.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener completeListener) {
        new ConsentDebugSettings.Builder(activity).setDebugGeography(1).addTestDeviceHashedId("B3EEABB8EE11C2BE770B684D95219ECB").build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The success callback chains into the form, which reports back through the same listener
        // method; the failure callback passes the update error straight to it, so callers handle
        // both outcomes in one place.
        consentInformation.requestConsentInfoUpdate(
                activity, params, () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, completeListener::consentGatheringComplete), completeListener::consentGatheringComplete);
    }

    public boolean isPrivacyOptionsRequired() {
        // Only REQUIRED yields true; any other status, including one not yet known, yields false.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
