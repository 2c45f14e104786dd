package ads;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Hides the banner's "loading" text once the banner has loaded or failed. */
public final class BannerAdListener extends AdListener {
    private final TextView loadingText;

    public BannerAdListener(TextView loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public void onAdLoaded() {
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadingText.setVisibility(View.GONE);
    }
}
