/*
 * Abstract data-binding base whose only content is one image view, with no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    public SingleImageBinding(Object scope, View view, ImageView image) {
        super(scope, view, 0);
        this.imageView = image;
    }
}
