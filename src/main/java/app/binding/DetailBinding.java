/*
 * Abstract data-binding base for a layout that shows one album. It keeps four view references
 * passed in by the generated subclass, plus three bound variables: a visibility flag, an Album and
 * a title. The subclass setters store these variables and later push them into the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Album;

public abstract class DetailBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout frameLayout;

    public boolean isVisible;
    public Album item;
    public String title;

    /**
     * Passing 0 to super means the binding watches no observable fields.
     */
    public DetailBinding(Object scope, View view, ImageView iconImage, TextView titleView, TextView subtitleView, FrameLayout frameLayout) {
        super(scope, view, 0);
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.frameLayout = frameLayout;
    }

    public abstract void setVisible(boolean visible);
    public abstract void setItem(Album item);
    public abstract void setTitle(String title);
}
