package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.util.Log;

public final class SplashAdCallback extends android.support.v4.media.a {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void t(ads.ShowError adError)
    {
        // The shared interstitial is cleared when it fails to show.
        app.shared.AppState.interstitialAd = null;
    }

    @Override
    public final void r()
    {
        // Opens the next screen once the ad has been closed.
        Log.d("QuillInt657", "onAdDismissedFullScreenContent: ");

        // When paused, MainActivity starts and the splash is not finished. Otherwise
        // PermissionActivity starts and the splash finishes.
        if (activity.isPaused){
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
        // The shared ad is cleared after every dismissal.
        app.shared.AppState.interstitialAd=null;

    }

    @Override
    public final void q()
    {
    }

    @Override
    public final void u()
    {
    }

    @Override
    public final void w()
    {
    }
}
