/*
 * Holds direct references to the views of one item layout: an image, three text views, a container
 * and a nested RecyclerView. The constructor sets them once and callers read them through final
 * fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutRefs {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView captionView;
    public final RelativeLayout containerLayout;
    public final TextView footerView;
    public final RecyclerView listView;

    public ItemLayoutRefs(RelativeLayout root, ImageView image, TextView title, TextView caption, RelativeLayout container, TextView footer, RecyclerView recycler) {
        this.imageView = image;
        this.titleView = title;
        this.captionView = caption;
        this.containerLayout = container;
        this.footerView = footer;
        this.listView = recycler;
    }
}
