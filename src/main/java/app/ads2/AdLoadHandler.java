package app.ads2;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.p_2;

import app.adlisteners.AdDismissListener;

public final class AdLoadHandler extends a7.b_2 {
    public final Activity activity;
    public final AdState owner;

    public AdLoadHandler(AdState owner, p_2 activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void v(Object ad) {
        a7.a adValue = (a7.a) ad;
        Activity activity = this.activity;
        AdState owner = this.owner;
        // The callback is attached before e is called, so it is in place before the ad gets the
        // activity.
        adValue.c(new FullScreenAdCallback(owner));
        Dialog dialog = owner.dialog;
        boolean tempBoolean = false;
        // The dialog is cancelled only while it is showing; a null or already hidden dialog is
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            tempBoolean = true;
        }
        if (tempBoolean && (dialog = owner.dialog) != null) {
            dialog.cancel();
        }
        adValue.e(activity);
    }

    @Override
    public final void s(q6.j_2 adError) {
        AdState owner = this.owner;
        Dialog dialog = owner.dialog;
        boolean tempBoolean = false;
        if (dialog != null && dialog.isShowing()) {
            tempBoolean = true;
        }
        if (tempBoolean && (dialog = owner.dialog) != null) {
            dialog.cancel();
        }
        // On failure no callback was attached, so the listener is told here directly.
        AdDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
