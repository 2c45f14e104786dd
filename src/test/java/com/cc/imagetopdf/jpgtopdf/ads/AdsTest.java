/*
 * Robolectric tests that drive MainActivity to check the interstitial, banner and exit-dialog ads
 * for an unpaid user and for a premium one. Each test begins from AppTestSupport.newProcess() and
 * then goOnline(), so ad code sees a Wi-Fi network that has internet capability. Ad loads finish
 * only when a test idles the main looper. That lets a test assert the loading state first and the
 * outcome after. The premium test calls setPremium before starting the activity, so MainActivity
 * starts with both subscription flags already set.
 */
package com.cc.imagetopdf.jpgtopdf.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.InterstitialAdManager;
import app.shared.AppState;
import app.subscription.AppUtils;

import com.cc.imagetopdf.jpgtopdf.AppTestSupport;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;

/** Ads go through the stand-ins: none blocks a flow, and none shows for a premium user. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void setPremium() {
        // What a subscription purchase leaves behind, set by the test itself.
        AppUtils.setSubscribed(true);
        AppUtils.setPremiumUser(true);
    }

    /** Online on Wi-Fi with internet (Robolectric's default network has no internet capability). */
    private static void goOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to the current active network, so any check of the active
        // network's capabilities sees internet over Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    private static void tapImageToPdf(MainActivity main) {
        // Selecting the tools tab first fills container1 with the tools layout, so the
        // image-to-PDF button exists there and can be clicked.
        main.binding.bottomNavigationView.setSelectedItemId(R.id.tools);
        main.binding.container1.findViewById(R.id.imgtopdf).performClick();
    }

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        goOnline();
    }

    @Test
    public void toolInterstitialWaitsForTheAdThenTheToolGoesOn() {
        MainActivity main = AppTestSupport.startMain();
        tapImageToPdf(main);
        // The tap raises a loading dialog and holds the tool's activity back, so nothing has been
        // started yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A second flow that asks while the ad loads goes on at once, and the first keeps its turn.
        int[] second = {0};
        InterstitialAdManager.Companion.getInstance().showAd(main, () -> second[0]++);
        assertEquals(1, second[0]);
        // Idling lets the pending ad load end, which closes the dialog and starts the tool. The
        // counter still reads 1, so the second flow's callback ran once only.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, second[0]);
    }

    @Test
    public void unpaidUserGetsTheBannerPlaceAndTheExitDialogsAdNeverHoldsIt() {
        MainActivity main = AppTestSupport.startMain();
        // An unpaid user keeps the banner's place visible.
        assertEquals(View.VISIBLE, main.binding.banner.getVisibility());

        // The exit dialog's native ad: loading while it loads, hidden once the load fails; the dialog stays usable.
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.loadingtext).getVisibility());
        // After idling, the native ad's load has ended in failure, so both the loading text and
        // the ad template are gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, exit.findViewById(R.id.loadingtext).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.adTemplate).getVisibility());
        // Cancel still works after the failed load and closes the dialog.
        exit.findViewById(R.id.cancel_exit).performClick();
        assertFalse(exit.isShowing());
    }

    @Test
    public void forAPremiumUserNoAdNorUpsellShows() {
        setPremium();
        // The current screen is marked as splash before start, and the next assertion checks that
        // no upsell activity was started from it.
        AppState.currentScreen = "splash";
        MainActivity main = AppTestSupport.startMain();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, main.binding.banner.getVisibility());

        tapImageToPdf(main);
        // No dialog may be showing, whether none was created or the latest one is already closed,
        // and the tool starts without any idling.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shadowOf(main).getNextStartedActivity());

        main.getOnBackPressedDispatcher().onBackPressed();
        // For a premium user the exit dialog shows no ad-loading text at all.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.loadingtext).getVisibility());
    }
}
