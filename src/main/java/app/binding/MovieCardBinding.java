package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of movie_card, one picked image on the arrange screen: the image, its crop button and
 * its remove button.
 */
public abstract class MovieCardBinding extends ViewDataBinding {
    public final ImageView movieImage;
    public final ImageView editButton;
    public final ImageView actionButton;

    public MovieCardBinding(Object bindingComponent, View root, ImageView movieImage, ImageView editButton, ImageView actionButton) {
        super(bindingComponent, root, 0);
        this.movieImage = movieImage;
        this.editButton = editButton;
        this.actionButton = actionButton;
    }
}
