package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdLoadHandler;
import app.subscription.AppUtils;

/**
 * Shows an interstitial before a tool goes on. While the ad loads a dialog waits; when the ad is closed, fails
 * to load or fails to show, the listener goes on (AdLoadHandler, FullScreenAdCallback). Paying users and
 * offline devices go on at once.
 */
public final class InterstitialAdManager {
    public static final Companion Companion = new Companion();
    static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /** True while an interstitial is on screen. */
    public static boolean adShowing;
    /** True while an interstitial is being loaded. */
    public static boolean isAdLoading;
    private static InterstitialAdManager instance;

    public Dialog dialog;
    public AdDismissListener dismissListener;

    public static final class Companion {
        public InterstitialAdManager getInstance() {
            if (instance == null) {
                instance = new InterstitialAdManager();
            }
            return instance;
        }
    }

    public void showAd(Activity activity, AdDismissListener listener) {
        if (!AppUtils.shouldShowAds(activity) || !AdUtils.isNetworkAvailable(activity) || adShowing || isAdLoading) {
            listener.onDone();
            return;
        }
        // Kept only for the ad shown here, so a call while another ad loads or shows leaves that
        // flow's listener in place.
        dismissListener = listener;
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        isAdLoading = true;
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AdLoadHandler(this, (FragmentActivity) activity));
    }
}
