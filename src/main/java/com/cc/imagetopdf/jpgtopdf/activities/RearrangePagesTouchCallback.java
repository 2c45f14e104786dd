package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pagelist.PageReorderAdapter;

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
        // Removing then inserting at to is the move that notifyItemMoved shows, so the images list
        // keeps the order the user sees, also when a step of the grid spans a whole row.
        pageReorderAdapter.images.add(to, pageReorderAdapter.images.remove(from));
        pageReorderAdapter.notifyItemMoved(from, to);
        // true tells ItemTouchHelper that the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
