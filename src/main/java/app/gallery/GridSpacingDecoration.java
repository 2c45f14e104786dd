/*
 * Adds spacing between the cells of a 3-column grid, using a gap of 8 pixels. getItemOffsets finds
 * each item's column from its adapter position. It then splits every gap so that one cell's right
 * offset plus the next cell's left offset equals spacing.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount = 3;
    public final int spacing = 8;
    public final boolean includeEdge = false;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0) {
            // The column is only correct if items fill rows from left to right and each item takes
            // one span.
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - (column * spacing / spanCount);
                outRect.right = ((column + 1) * spacing) / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
                return;
            }
            // Inner gaps only. For column 0 the offsets are left 0 and right 6, for column 1 left
            // 2 and right 3, and for column 2 left 5 and right 0. Each inner gap therefore sums to
            // 8: 6+2 and 3+5.
            outRect.left = (column * spacing) / spanCount;
            outRect.right = spacing - (((column + 1) * spacing) / spanCount);
            // Only rows after the first get top spacing, which leaves no gap above the grid.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
            return;
        }
        // A view with no adapter position, such as one being removed, gets zero offsets.
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
