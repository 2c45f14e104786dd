/*
 * Decides whether ads may be loaded and fills a screen's native ad slots. loadNativeAd first
 * checks AppUtils.shouldShowAds and then isNetworkAvailable; if either fails, every view is
 * hidden. Otherwise the loading text shows until the AdLoader calls back, either putting one ad
 * into both templates or hiding everything on a load error. hide is the shared exit for both
 * failure paths.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.subscription.AppUtils;

/** Native ads in the app's dialogs and screens, and the network check the ads use. */
public final class AdUtils {
    private AdUtils() {
    }

    /**
     * True only when the active network reports the INTERNET capability. With no active network
     * the capabilities come back null and the result is false. The capability is what the network
     * declares, not a tested connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Loads a native ad into the templates while the loading text shows; a paying user, no network or a
     * failed load hides them all.
     */
    public static void loadNativeAd(Activity activity, TextView loadingText, TemplateView smallTemplate,
            TemplateView mediumTemplate, String adUnitId) {
        if (!AppUtils.shouldShowAds(activity) || !isNetworkAvailable(activity)) {
            hide(loadingText, smallTemplate, mediumTemplate);
            return;
        }
        loadingText.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    // The callback can arrive after the screen is gone; the ad is then destroyed
                    // and no view is touched.
                    if (activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    loadingText.setVisibility(View.GONE);
                    smallTemplate.setNativeAd(nativeAd);
                    smallTemplate.setVisibility(View.VISIBLE);
                    mediumTemplate.setNativeAd(nativeAd);
                    mediumTemplate.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        hide(loadingText, smallTemplate, mediumTemplate);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void hide(View... views) {
        for (View view : views) {
            // Null entries are skipped, so a slot that is null does not stop the others from being
            // hidden.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
