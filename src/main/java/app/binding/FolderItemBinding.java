package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.Folder;

/**
 * Item binding whose variables are a count format, an expanded flag and the folder shown.
 */
public abstract class FolderItemBinding extends ViewDataBinding {
    public String countFormat;
    public boolean expanded;
    public Folder folder;

    public FolderItemBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setCountFormat(String countFormat);

    public abstract void setExpanded(boolean expanded);

    public abstract void setFolder(Folder folder);
}
