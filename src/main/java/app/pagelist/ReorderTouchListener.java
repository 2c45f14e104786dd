/*
 * Reports a reorder row's page to the adapter's BitmapCallback as soon as a finger goes down on
 * it. It passes the holder's current position and the bitmap at that position.
 */
package app.pagelist;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

public final class ReorderTouchListener implements View.OnTouchListener {
    public final PageReorderAdapter adapter;
    public final PageReorderAdapter.ReorderViewHolder holder;
    public ReorderTouchListener(PageReorderAdapter adapter, PageReorderAdapter.ReorderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PageReorderAdapter adapter = this.adapter;
        PageReorderAdapter.ReorderViewHolder viewHolder = this.holder;
        // ACTION_DOWN
        if (motionEvent.getActionMasked() == 0) {
            int position = viewHolder.getAdapterPosition();
            Bitmap bitmap = adapter.images.get(viewHolder.getAdapterPosition());
            adapter.listener.onBitmapUpdated(position, bitmap);
        }
        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs.
        return false;
    }
}
