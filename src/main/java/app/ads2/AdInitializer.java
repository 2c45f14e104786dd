/*
 * Stores the Activity's "AdmobPref" preferences in the static AdPrefs holder when constructed;
 * loadAds then runs InitTask on a new single-thread executor. InitTask copies the first ad unit id
 * into AdPrefs.adUnitId and calls the listener's onInitialized. That callback runs on the
 * executor's background thread, not on the thread that called loadAds.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;

import ads.AdInitListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdInitializer {

    public final AdInitListener listener;
    public final String[] adUnitIds;

    public AdInitializer(Activity context, String[] adUnitIds, AdInitListener listener) {
        Intrinsics.checkNotNullParameter(context, "activity");
        this.adUnitIds = adUnitIds;
        this.listener = listener;
        SharedPreferences prefs = context.getSharedPreferences("AdmobPref", 0);
        // Static, so each new AdInitializer replaces the store that every reader in the package
        // sees.
        AdPrefs.prefs = prefs;
        if (prefs != null) {
            prefs.edit();
        }
    }

    public final class InitTask implements Runnable {
        @Override
        public final void run() {
            AdInitializer initializer = AdInitializer.this;

            // A missing first id leaves the stored ad unit id unchanged.
            try {
                // String.valueOf on a null element stores the text "null" rather than throwing.
                AdPrefs.adUnitId = String.valueOf(initializer.adUnitIds[0]);
            } catch (Exception e) {}

            // Reached even when the id copy failed, so callers are always told initialization
            // finished.
            initializer.listener.onInitialized();
        }
    }

    public final void loadAds() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");

        InitTask initTask = new InitTask();
        executor.execute(initTask);
        // shutdown still lets the already queued initTask run, and the thread ends once it
        // completes.
        executor.shutdown();
    }

}
