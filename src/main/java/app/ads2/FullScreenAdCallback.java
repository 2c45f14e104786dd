package app.ads2;

import android.util.Log;

import app.adlisteners.AdDismissListener;

public final class FullScreenAdCallback extends android.support.v4.media.a {
    public final AdState owner;

    public FullScreenAdCallback(AdState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void r() {
        AdState owner = this.owner;
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }
        // The flag is static, so it is shared by every AdState; w sets it back to true.
        AdState.adShowing = false;
        Log.i("@@adds", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void t(q6.a error) {
        AdState owner = this.owner;
        // The listener hears about failure here just as it hears about dismissal in r, so callers
        // move on either way.
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }
        Log.i("@@adds", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public final void w() {
        AdState.adShowing = true;
    }
}
