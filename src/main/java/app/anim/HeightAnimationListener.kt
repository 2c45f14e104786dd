/*
 * Resizes a view on each animation frame by copying the animated Int into its layout height.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

public class HeightAnimationListener(view: FrameLayout) : ValueAnimator.AnimatorUpdateListener {
	val view: View = view

	// Applies the animated value as the view's height.
	override fun onAnimationUpdate(animation: ValueAnimator) {
		val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
		// The animator must produce Int values, and without requestLayout the new height is not
		// applied.
		layoutParams.height = animation.getAnimatedValue() as Int
		view.requestLayout()
	}
}
