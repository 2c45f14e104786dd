/*
 * Handles the outcome of an interstitial load for InterstitialAdManager. Either outcome clears the
 * shared isAdLoading flag and cancels the owner's dialog if it is showing. A loaded ad gets a
 * FullScreenAdCallback and is shown on the stored activity. A failed load calls the dismiss
 * listener directly, since no full-screen events will follow.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import ads.AdDismissListener;
import ads.InterstitialAdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadHandler extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final InterstitialAdManager owner;

    public AdLoadHandler(InterstitialAdManager owner, FragmentActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd adValue) {
        InterstitialAdManager.isAdLoading = false;
        Activity activity = this.activity;
        InterstitialAdManager owner = this.owner;
        // Attached before show so that dismissal or a failed show reaches FullScreenAdCallback,
        // which then calls onDone.
        adValue.setFullScreenContentCallback(new FullScreenAdCallback(owner));
        Dialog dialog = owner.dialog;
        boolean tempBoolean = false;
        if (dialog != null && dialog.isShowing()) {
            tempBoolean = true;
        }
        // The dialog is cancelled only when it is present and showing, so the ad does not appear
        // beneath it.
        if (tempBoolean && (dialog = owner.dialog) != null) {
            dialog.cancel();
        }
        adValue.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        InterstitialAdManager.isAdLoading = false;
        InterstitialAdManager owner = this.owner;
        Dialog dialog = owner.dialog;
        boolean tempBoolean = false;
        if (dialog != null && dialog.isShowing()) {
            tempBoolean = true;
        }
        if (tempBoolean && (dialog = owner.dialog) != null) {
            dialog.cancel();
        }
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            // Ends the flow the same way a dismissal does, so the caller continues after a failed
            // load.
            listener.onDone();
        }
    }
}
