// Stand-in for Google UMP's UserMessagingPlatform, as on an offline device: status stays UNKNOWN, updates fail with a network FormError, no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation OFFLINE = new ConsentInformation() {
        @Override
        public int getConsentStatus() {
            return ConsentStatus.UNKNOWN;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // This always fails. The real method asks the consent server for the status.
            post(() -> onFailure.onConsentInfoUpdateFailure(new FormError(2, "No internet connection.")));
        }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return OFFLINE;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // This stub calls back with no error and never shows a form, unlike the real method, which
        // shows one when consent is required.
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
