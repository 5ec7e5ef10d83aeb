/*
 * Stand-in for Google's User Messaging Platform (the ad-consent SDK, com.google.android.ump, served
 * by no registry here): a consent service that answers that no consent form is required, so ads
 * may be requested and no form is ever shown.
 * com.google.android.ump.ConsentInformation: every update succeeds at once, privacy options are
 * not required and ads can be requested.
 */
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Answers at once and never fails; UMP answers later and may fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return true;
    }
}
