package com.jalvovia.sytevan;

import U0.a_2;
import U0.b_2;
import U0.c;
import U0.d_2;
import U0.e_2;
import U0.f_2;

import android.app.Activity;
import android.content.Context;

/**
 * Process-wide singleton so every caller shares one consent information object.
 */
public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    private final c consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = f_2.a(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Not synchronized, so this assumes calls come from the main thread; the first caller's
        // context is the one kept.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.c();
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener completeListener) {
        // The built settings object is discarded here; the consent request below is made with a
        // separate default parameter object.
        new a_2.a_3(activity).c(1).a("B3EEABB8EE11C2BE770B684D95219ECB").b();
        d_2 params = new d_2.a_2().a();
        // The completion listener runs once, either after the form step or directly on a request
        // failure.
        consentInformation.a(
                activity, params, () -> f_2.b(activity, completeListener::consentGatheringComplete), completeListener::consentGatheringComplete);
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.b() == c.c_2.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, b_2.a_2 onConsentFormDismissedListener) {
        f_2.c(activity, onConsentFormDismissedListener);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(e_2 error);
    }
}
