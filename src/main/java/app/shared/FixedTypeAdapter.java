package app.shared;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * getVerticalSnapPreference() always returns SNAP_TO_START (-1): the target row ends at the top.
 */
public final class FixedTypeAdapter extends LinearSmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public FixedTypeAdapter(Context context) {
        super(context);
    }
}
