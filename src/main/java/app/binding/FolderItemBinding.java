/*
 * Abstract binding for a folder row that holds the count format, expanded flag and folder, which a
 * subclass reads when binding and sets through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Album;

public abstract class FolderItemBinding extends ViewDataBinding {
    public String countFormat;
    public boolean expanded;
    public Album folder;

    public FolderItemBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setCountFormat(String countFormat);

    public abstract void setExpanded(boolean expanded);

    public abstract void setFolder(Album folder);
}
