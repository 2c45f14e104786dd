/*
 * Follows a shown interstitial for InterstitialAdManager. The static adShowing flag is set when
 * the ad appears and cleared when it is dismissed. Both a dismissal and a failed show call the
 * owner's dismiss listener's onDone, so the caller resumes either way.
 */
package app.ads2;

import android.util.Log;

import ads.AdDismissListener;
import ads.InterstitialAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;

    public FullScreenAdCallback(InterstitialAdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdManager owner = this.owner;
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDone();
        }
        // Cleared after the listener runs, so onDone still sees adShowing as true.
        InterstitialAdManager.adShowing = false;
        Log.i("@@adds", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        InterstitialAdManager owner = this.owner;
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDone();
        }
        // adShowing is left unchanged on this path.
        Log.i("@@adds", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        InterstitialAdManager.adShowing = true;
    }
}
