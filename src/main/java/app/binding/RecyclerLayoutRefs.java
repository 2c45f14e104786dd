/*
 * Holds direct references to a layout's root, RecyclerView, image and content layout; the
 * constructor assigns them once into final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutRefs {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final LinearLayout contentLayout;

    public RecyclerLayoutRefs(LinearLayout root, RecyclerView list, ImageView image, LinearLayout content) {
        this.rootLayout = root;
        this.recyclerView = list;
        this.imageView = image;
        this.contentLayout = content;
    }
}
