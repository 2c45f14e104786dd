// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served in a usable version
// here): only the members the app calls. There is no ad server, so every load fails as it would offline.
package com.google.android.gms.ads;

/** The error a failed load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load meets here: the ad server cannot be reached. */
    static LoadAdError noAdServer() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error: no ad server can be reached",
                MobileAds.ERROR_DOMAIN);
    }
}
