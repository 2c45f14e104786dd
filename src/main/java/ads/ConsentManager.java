package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/** Asks for the user's ad consent (showing the form where the law requires one) and starts the ads SDK once allowed. */
public final class ConsentManager {
    private static final String TAG = "ConsentManager";
    private final Activity activity;
    private final ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public void gatherConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage());
                    }
                    initializeAds();
                }),
                formError -> Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage()));
        // Consent given in an earlier session allows ads at once.
        initializeAds();
    }

    private void initializeAds() {
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(activity);
        }
    }
}
