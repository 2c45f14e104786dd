// Stand-in for Google User Messaging Platform consent (com.google.android.ump:user-messaging-platform, not served
// here): only the members the app calls. There is no consent server, so an update request fails as it would offline.
package com.google.android.ump;

/** The consent form shown to the user. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
