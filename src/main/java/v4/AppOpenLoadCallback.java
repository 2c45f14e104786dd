/*
 * Receives the outcome of an app-open ad load. A loaded ad and the time it arrived are stored on
 * the manager; a failed load is only logged.
 */
package v4;

import android.util.Log;

import com.cc.imagetopdf.jpgtopdf.adutils.ads.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Stores a loaded app-open ad with its load time, which AppOpenManager.isAdAvailable ages.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // The time is in epoch milliseconds, the value the manager uses to judge the ad's age.
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the manager's current ad and load time are left as they were.
        Log.d("OpenBil", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
