// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served in a usable version
// here): only the members the app calls. There is no ad server, so every load fails as it would offline.
package com.google.android.gms.ads;

/** Events of a full-screen ad that is shown. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
