/*
 * Manages one app-open ad for the whole process. The constructor registers it for activity
 * lifecycle callbacks, which keep currentActivity on the latest started or resumed activity, and
 * for process lifecycle events. On process ON_PAUSE it requests a new ad, unless an unexpired one
 * is held or a subscription, interstitial, reward, banner, native or dialog flag blocks it. On
 * ON_START an unexpired ad gets its full-screen callback, and a show task goes to the main thread
 * if none of those flags is set.
 */
package com.cc.imagetopdf.jpgtopdf.adutils.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cc.imagetopdf.jpgtopdf.MyApplication;

import java.util.Date;

import ads.InterstitialAdManager;
import app.shared.AppState;
import app.subscription.AppUtils;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

import v4.AppOpenAdShowTask;
import v4.AppOpenFullScreenCallback;
import v4.AppOpenLoadCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Never assigned in this class; isAdAvailable needs it non-null and paired with a recent
     * loadTime.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so one flag is shared by every instance; onStart skips the show path while it is
     * true.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last load. Left at 0, now minus 0 far exceeds the limit, so an ad
     * without a fresh loadTime is never shown.
     */
    public long loadTime = 0L;

    public Activity currentActivity;
    public final MyApplication application;

    /**
     * Registration happens here, so the manager must exist before activities start, or
     * currentActivity stays null until the next start or resume.
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        synchronized (this) {
            if (!isStarted) {
                isStarted = true;
            }
        }

        // An ad that is present but past the age limit is neither shown here nor replaced until
        // the next ON_PAUSE.
        if(!isShowingAd && isAdAvailable()){
            Log.d("OpenBil", "Will show ad.");
            AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);

            // The callback is attached before the blocking flags are checked, so it stays on the
            // ad even when the show is skipped.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            Log.d("OpenBil", "showAdIfAvailable: "+currentActivity.toString());
            Log.d("OpenBil", "showAdIfAvailable: "+currentActivity);


            if(!AppUtils.isSubscribed()&& !InterstitialAdManager.isAdLoading&&!InterstitialAdManager.adShowing&&!AppState.isRewardShowing&&!AppState.isBannerShowing&&!AppState.isNativeShowing&& !AppState.isDialogShowing){

                          // A zero delay still defers the show until the current main-looper
                          // message has finished.
                          new Handler(Looper.getMainLooper()).postDelayed(new AppOpenAdShowTask(this), 0);

            }else{
                Log.d("'OpenBil'", "StoppingOpenAd");
            }

        }else {
            Log.d("OpenBil", "showAdIfAvailable: Fetching on Start");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPaused() {
        Log.d("OpenBil", "onPaused: ");
        // Have unused ad, no need to fetch another.
        if (isAdAvailable() || AppUtils.isSubscribed()|| InterstitialAdManager.isAdLoading|| InterstitialAdManager.adShowing ||AppState.isRewardShowing || AppState.isBannerShowing || AppState.isNativeShowing|| AppState.isDialogShowing  ) {
            Log.d("OpenBil", "fetchAd: StopFetching Ad");
            return;
        }
        // Create a new ad
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous; its result arrives through AppOpenLoadCallback, which holds
        // this manager.
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumed() {
        Log.d("OpenBil", "onResumed: ");
    }



    public boolean isStarted = false;

    /**
     * Check if ad exists and can be shown.
     */
    public final boolean isAdAvailable() {
        // A loaded ad stays usable for four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /** ActivityLifecycleCallback methods. */

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
            // Both started and resumed overwrite the reference, so it follows the most recent
            // foreground activity.
            currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
            currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference on every destroy, whichever activity was destroyed.
        currentActivity = null;
    }

}
