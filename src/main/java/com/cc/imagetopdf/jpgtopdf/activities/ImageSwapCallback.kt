/*
 * Lets the user drag items in any of the four directions to reorder them, with swiping disabled. A
 * dragged row is dimmed to half opacity and restored when it is released. Each move mirrors the
 * reorder in the shared selectedImages list, logs an analytics event and notifies the adapter.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.shared.MovieAdapter

class ImageSwapCallback(private val activity: SwapImageActivity) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val myAdapter = recyclerView.getAdapter() as MovieAdapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // The item is read from the adapter's current list, then removed at from and reinserted at
        // to in selectedImages, so moving 0 to 2 turns [a,b,c] into [b,c,a].
        val movie: String = myAdapter.differ.currentList.get(from)
        SwapImageActivity.selectedImages.removeAt(from)
        SwapImageActivity.selectedImages.add(to, element=movie)
        activity.logAnalyticsEvent(activity, "Image-"+ "Swaped")
        myAdapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }

    }
}
