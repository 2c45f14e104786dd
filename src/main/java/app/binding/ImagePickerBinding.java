/*
 * Abstract binding for an image picker layout, holding empty-state and bottom frames, a fast
 * scroller and image and folder lists, with abstract setters for the image URI list and selection
 * state.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import picker.SelectionMode;

import java.util.ArrayList;
import java.util.List;

public abstract class ImagePickerBinding extends ViewDataBinding {
    public final FrameLayout emptyContainer;
    public final FastScroller scroller;
    public final RecyclerView imageList;
    public final RecyclerView folderList;
    public final FrameLayout bottomContainer;

    public List<Uri> imageUris;

    public ImagePickerBinding(Object component, View root, FrameLayout emptyContainer, FastScroller scroller,
        RecyclerView imageList, RecyclerView folderList, FrameLayout bottomContainer) {
        // Zero observable local fields are tracked for this layout.
        super(component, root, 0);

        this.emptyContainer = emptyContainer;
        this.scroller = scroller;
        this.imageList = imageList;
        this.folderList = folderList;
        this.bottomContainer = bottomContainer;
    }

    /**
     * The parameter is a raw ArrayList, so the element type is not checked at compile time against
     * the List of Uri field.
     */
    public abstract void setImageUris(ArrayList imageUris);

    public abstract void setPickerState(SelectionMode state);
}
