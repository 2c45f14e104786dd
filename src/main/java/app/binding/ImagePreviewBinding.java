/*
 * Abstract binding for a zoomable image preview that keeps the backZoom image view and a
 * gesture-driven GestureImageView, with no observable fields tracked by the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class ImagePreviewBinding extends ViewDataBinding {
    public final ImageView backZoom;
    public final GestureImageView mediaImage;

    public ImagePreviewBinding(Object component, View view, ImageView backZoom, GestureImageView mediaImage) {
        super(component, view, 0);
        this.backZoom = backZoom;
        this.mediaImage = mediaImage;
    }

}
