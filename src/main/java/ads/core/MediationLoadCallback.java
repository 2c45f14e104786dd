package ads.core;

import com.google.android.gms.ads.AdError;

/**
 * Callback for the result of loading a mediated ad.
 */
public interface MediationLoadCallback<
        MediationAdT, MediationAdCallbackT> {

    /**
     * Called when the ad failed to load; the AdError parameter describes the error.
     */
    void onFailure(AdError error);
}
