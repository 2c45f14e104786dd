package app.shared;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.x_2;

import gg.j_2;

/**
 * h ignores the display metrics, so it returns 0.2 at every screen density.
 */
public final class SlowSmoothScroller extends x_2 {
	@Override
	public final float h(DisplayMetrics displayMetrics) {
		j_2.f(displayMetrics, "displayMetrics");
		return 0.2f;
	}

	@Override
	public final int j() {
		return -1;
	}

	protected SlowSmoothScroller() {
		super(null);
	}
}
