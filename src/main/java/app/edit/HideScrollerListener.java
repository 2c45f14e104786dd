/*
 * An animator listener that ShowScrollerAnimation attaches to the footer slide. When the slide
 * ends or is cancelled, it makes footerFrame INVISIBLE and clears the animator field that
 * ShowScrollerAnimation set before starting it.
 */
package app.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import app.binding.BaseLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideScrollerListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;

    public HideScrollerListener(FastScroller fastScroller) {
        super();
        this.scroller = fastScroller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        FastScroller scroller = this.scroller;
        BaseLayoutBinding binding = scroller.binding;
        if (binding != null) {
            binding.footerFrame.setVisibility(View.INVISIBLE);
            // Releases the animator reference on both cancel and end, so the field does not keep a
            // stopped animator.
            scroller.animator = null;
        } else {
            // A null binding means the scroller's binding was never set. This call always throws,
            // so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        FastScroller scroller = this.scroller;
        BaseLayoutBinding binding = scroller.binding;
        if (binding != null) {
            binding.footerFrame.setVisibility(View.INVISIBLE);
            scroller.animator = null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
