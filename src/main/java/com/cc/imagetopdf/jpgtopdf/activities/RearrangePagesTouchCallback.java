package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pagelist.PageReorderAdapter;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drag-to-reorder for the page list of RearangePagesActivity. The adapter is read from the
 * activity on each move, not kept here.
 */
public final class RearrangePagesTouchCallback extends ItemTouchHelper.Callback {
    public final RearangePagesActivity activity;

    public RearrangePagesTouchCallback(RearangePagesActivity rearangePagesActivity) {
        this.activity = rearangePagesActivity;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag allowed in all four directions, swiping disabled
        return 983055;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PageReorderAdapter pageReorderAdapter = this.activity.rearangePagesAdapter;
        // Throws if the activity has not created its adapter yet.
        if (pageReorderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rearangePagesAdapter");
            throw null;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Swapping the two positions keeps the images list in the same order the user sees. A long
        // drag arrives as a series of single swaps. The same from/to pair is passed on next.
        Collections.swap(pageReorderAdapter.images, from, to);
        pageReorderAdapter.notifyItemMoved(from, to);
        // true tells ItemTouchHelper that the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
