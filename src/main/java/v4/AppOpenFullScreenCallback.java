/*
 * Keeps a static flag on AppOpenManager in step with whether the app-open ad is on screen. The
 * manager's ad reference is cleared once the ad is closed or fails to show.
 */
package v4;

import com.cc.imagetopdf.jpgtopdf.adutils.ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps AppOpenManager.isShowingAd in step with the app-open ad; a shown or failed ad is used up.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // With the reference cleared, AppOpenAdShowTask shows nothing until a new ad has been
        // loaded.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show also resets the flag, so it does not stay true with no ad on screen.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }
}
