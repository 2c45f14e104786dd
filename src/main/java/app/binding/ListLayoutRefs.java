/*
 * Holds direct references to the views of a list screen: paired linear layouts, two images, a
 * RecyclerView, four cards, a container and a label. The constructor sets each final field once.
 * Nothing else here touches the views, so all behaviour belongs to the code that reads these
 * fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutRefs {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView recyclerView;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final RelativeLayout containerLayout;
    public final TextView labelView;

    /**
     * Arguments are matched to fields by position, so a caller that swaps two arguments of the
     * same type, such as the four cards, gets the wrong views with no error.
     */
    public ListLayoutRefs(RelativeLayout root, LinearLayout top, LinearLayout bottom,
                                  ImageView primary, ImageView secondary, LinearLayout left, LinearLayout right,
                                  RecyclerView recycler, CardView first, CardView second,
                                  CardView third, CardView fourth, RelativeLayout container, TextView label) {
        this.topLayout = top;
        this.bottomLayout = bottom;
        this.primaryImage = primary;
        this.secondaryImage = secondary;
        this.leftLayout = left;
        this.rightLayout = right;
        this.recyclerView = recycler;
        this.firstCard = first;
        this.secondCard = second;
        this.thirdCard = third;
        this.fourthCard = fourth;
        this.containerLayout = container;
        this.labelView = label;
    }
}
