/*
 * Runs SplashActivity under Robolectric to check four things: its launch counter, its timed exit
 * when there is no network, its exit after a pause and resume, and its exit when an ad fails to
 * show. Timing comes from idling the main looper for set durations, and started intents are read
 * from the activity's shadow. The state read back is AppState's static interstitial flag and the
 * "pdfint" preference.
 */
package com.cc.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.PermissionActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SplashAdCallback;
import com.google.android.gms.ads.AdError;
import com.cc.imagetopdf.jpgtopdf.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.shared.AppState;

/** The splash's rules: the launch counter that flags interstitials, and the way on without a network, after a pause and past an ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    @Test
    public void launchCounterFlagsTheInterstitialOnLaunchesTwoThreeFiveAndSeven() {
        StringBuilder flagged = new StringBuilder();
        for (int launch = 1; launch <= 8; launch++) {
            // Each launch only creates and destroys the activity, so the counter and the flag
            // change without it ever being started or resumed.
            Robolectric.buildActivity(SplashActivity.class).create().destroy();
            // The flag is static and read after each launch; launch 4 must read false right after
            // flagged launch 3, so a launch can clear the flag as well as raise it.
            if (AppState.showInterstitialFlag) {
                flagged.append(launch).append(' ');
            }
        }
        assertEquals("2 3 5 7 ", flagged.toString());
        // Eight launches leave the stored counter at 9.
        assertEquals(9, RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).getInt("pdfint", 0));
    }

    @Test
    public void withoutANetworkTheSplashOpensMainActivityAfter400MsWithoutScanning() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Nothing has started at 350 ms and MainActivity has started by 450 ms, so the delay falls
        // between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // No rows were indexed, so this path skips the PDF scan.
        assertTrue(AppTestSupport.rows().isEmpty());
    }

    @Test
    public void aSplashLeftBeforeItsTimeOpensMainActivityOnlyWhenTheUserIsBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        // Five seconds while paused is well past that delay, yet nothing starts; on resume
        // MainActivity starts at once, with no further idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anAdThatFailsToShowLetsTheSplashGoOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The callback is built by hand and told that the ad failed, so no ad is ever loaded; the
        // splash then goes on to PermissionActivity rather than MainActivity.
        new SplashAdCallback(splash).onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
