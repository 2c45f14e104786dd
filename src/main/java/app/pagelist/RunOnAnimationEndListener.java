/*
 * An animator listener that runs a stored no-argument callback when an animation ends. All other
 * animator events fall through to AnimatorListenerAdapter's empty defaults.
 */
package app.pagelist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOnAnimationEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;

    public RunOnAnimationEndListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.invoke();
    }
}
