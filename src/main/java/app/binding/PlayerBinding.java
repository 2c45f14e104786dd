/*
 * Abstract data-binding base for a player layout. It keeps a thumbnail and a container view, plus
 * seven bound variables: play, mute and controls flags, an ImageItem, a SelectionMode, a URL and a
 * position. The subclass setters store these and push them into the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.ImageItem;
import picker.SelectionMode;

public abstract class PlayerBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final FrameLayout playerContainer;

    /**
     * These fields only hold the last value passed to the matching setter; changing them directly
     * does not mark the binding dirty.
     */
    public boolean playing;
    public boolean muted;
    public boolean showControls;
    public ImageItem item;
    public SelectionMode state;
    public String url;
    public int position;

    public PlayerBinding(Object scope, View view, ImageView thumb, FrameLayout container) {
        super(scope, view, 0);
        this.thumbnail = thumb;
        this.playerContainer = container;
    }

    public abstract void setPlaying(boolean playing);
    public abstract void setMuted(boolean muted);
    public abstract void setShowControls(boolean show);
    public abstract void setItem(ImageItem item);
    public abstract void setState(SelectionMode state);
    public abstract void setUrl(String url);
    public abstract void setPosition(int pos);
}
