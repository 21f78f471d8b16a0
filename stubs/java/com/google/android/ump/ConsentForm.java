// Stand-in for Google UMP's ConsentForm: holds the form-dismissed callback type.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
