/*
 * Smooth scroller that moves at a fixed 0.2 ms per pixel whatever the screen density, so 1000
 * pixels take 200 ms. It stops with the target's top aligned to the list's start, since -1 is
 * SNAP_TO_START.
 */
package app.shared;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SlowSmoothScroller extends LinearSmoothScroller {
	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
		return 0.2f;
	}

	@Override
	public final int getVerticalSnapPreference() {
		return -1;
	}

	public SlowSmoothScroller(Context context) {
		super(context);
	}
}
