/*
 * Holds final references to an item's thumbnail image, top and bottom cards and nested
 * RecyclerView, each assigned once in the constructor from views the caller has already found.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder {
    public final ImageView thumbnail;
    public final CardView topCard;
    public final CardView bottomCard;
    public final RecyclerView recyclerView;

    public ItemViewHolder(RelativeLayout root, ImageView thumbnail, CardView topCard, CardView bottomCard, RecyclerView recyclerView) {
        this.thumbnail = thumbnail;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.recyclerView = recyclerView;
    }
}
