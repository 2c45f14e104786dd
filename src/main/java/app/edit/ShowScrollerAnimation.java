/*
 * Slides the scroller's footerFrame to the right when it is not already INVISIBLE, animating
 * translationX from 0 to the frame's width over 400 ms. It stores the animator on the scroller and
 * attaches HideScrollerListener, which hides the frame and clears that field when the slide ends
 * or is cancelled. The Boolean argument is cast but not used.
 */
package app.edit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.binding.BaseLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ShowScrollerAnimation extends Lambda implements Function1 {

    public final FastScroller scroller;

    public ShowScrollerAnimation(FastScroller fastScroller) {
        super(1);
        this.scroller = fastScroller;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        FastScroller scroller = this.scroller;
        BaseLayoutBinding binding = scroller.binding;
        if (binding != null) {
            // An INVISIBLE footer starts no new slide. Any other visibility, GONE included, starts
            // one.
            if (binding.footerFrame.getVisibility() != View.INVISIBLE) {
                binding = scroller.binding;
                if (binding != null) {
                    // Slides the footer out by its own width, then hides it.
                    float[] values = new float[2];
                    values[0] = 0.0F;
                    View view = binding.footerFrame;
                    int width = view.getWidth();
                    // For example, a 48-pixel-wide footer moves from translationX 0 to 48, one
                    // full width right of its laid-out place.
                    values[1] = width;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
                    animator.addListener(new HideScrollerListener(scroller));
                    animator.setDuration(400L);
                    // Stored before start, so the field holds the running animator until the
                    // listener clears it.
                    scroller.animator = animator;
                    animator.start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
