/*
 * Handles full-screen events for the splash interstitial ad. A failure to show follows the same
 * path as a dismissal, moving on from SplashActivity, and both paths clear
 * AppState.interstitialAd. The click, impression and shown events do nothing.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        // The ad is cleared before delegating, so a failed show then navigates the same way a
        // dismissal does.
        app.shared.AppState.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        // Opens the next screen once the ad has been closed.
        Log.d("QuillInt657", "onAdDismissedFullScreenContent: ");

        // A paused splash starts MainActivity without finishing; otherwise it opens
        // PermissionActivity and finishes itself, so Back does not return to it.
        if (activity.isPaused()){
            Intent intent= new Intent(activity,
                    MainActivity.class);
            activity.startActivity(intent);
        }else {
            Intent intent= new Intent(activity,
                    PermissionActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        boolean ready = app.shared.AppState.adsReady;
        app.shared.AppState.interstitialAd=null;

    }

    @Override
    public final void onAdClicked()
    {
    }

    @Override
    public final void onAdImpression()
    {
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
    }
}
