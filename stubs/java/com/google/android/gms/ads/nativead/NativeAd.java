// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served in a usable version
// here): only the members the app calls. There is no ad server, so every load fails as it would offline.
package com.google.android.gms.ads.nativead;

/** A native ad's assets. No ad is ever loaded here, so no instance reaches the app. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
