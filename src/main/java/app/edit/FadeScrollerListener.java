/*
 * An animator listener that makes the fast scroller's contentFrame INVISIBLE when an animation
 * ends or is cancelled. It reads the scroller's binding at callback time, so the binding must be
 * set by then. If the binding is still null, Kotlin's uninitialized-property exception is thrown.
 */
package app.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import app.binding.BaseLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FadeScrollerListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;


    public FadeScrollerListener(FastScroller fastScroller) {
        super();
        this.scroller = fastScroller;

    }

    /**
     * A cancelled Android animator also reports its end, so this state is set again by
     * onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        BaseLayoutBinding binding = scroller.binding;
        if (binding != null) {
            // INVISIBLE rather than GONE keeps the frame's space in the layout.
            binding.contentFrame.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        BaseLayoutBinding binding = scroller.binding;
        if (binding != null) {
            binding.contentFrame.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
