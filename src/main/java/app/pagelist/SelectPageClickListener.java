/*
 * Toggles a page's selection when its row is tapped. It flips the checkbox view's selected state
 * and tells the adapter's BitmapCallback which way the selection went.
 */
package app.pagelist;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import callbacks.BitmapCallback;

public final class SelectPageClickListener implements View.OnClickListener {
    public final SinglePageAdapter.SinglePageViewHolder holder;
    public final SinglePageAdapter adapter;
    public final int position;
    public final Bitmap image;
    public SelectPageClickListener(SinglePageAdapter.SinglePageViewHolder holder, SinglePageAdapter adapter, int position, Bitmap image) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        SinglePageAdapter.SinglePageViewHolder viewHolder = this.holder;
        SinglePageAdapter adapter = this.adapter;
        Bitmap bitmap = this.image;
        ImageView imageView = viewHolder.checkBox;
        // The callback follows the new state: becoming selected calls onBitmapUpdated, and
        // becoming unselected calls onBitmapLoaded, each with this row's bound position and
        // bitmap.
        boolean select = !imageView.isSelected();
        int i = this.position;
        BitmapCallback bitmapCallback = adapter.listener;
        if (select) {
            bitmapCallback.onBitmapUpdated(i, bitmap);
        } else {
            bitmapCallback.onBitmapLoaded(i, bitmap);
        }
        imageView.setSelected(select);
    }
}
