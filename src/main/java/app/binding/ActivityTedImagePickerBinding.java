/*
 * Pulls the picker screen's views and four included layouts out of one inflated tree, keeps nine
 * variables, and pushes them to the views in one pass. Each setter stores its value, sets that
 * variable's dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock. It updates only the views whose bits, or the 0x200 all-bit, are set, and then
 * runs the included bindings' own passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

import app.model.Album;
import picker.Selection;
import util.DensityUtils;

/**
 * Binding of activity_ted_image_picker. Its variables: query = the album count format, columnCount
 * = the Done button's background, selectionMode = the Done button shows only its icon, selection =
 * where the Done button sits, loading = the album drop-down is open, empty = the Done button is
 * shown, title = the Done button's text, maxCount = the Done button's text colour, folder = the
 * album shown.
 */
public final class ActivityTedImagePickerBinding extends HomeBinding {
    /**
     * Include table over 16 binding slots. Slot 1 holds the album drop-down (slot 5) and a done
     * button (slot 6); slot 2 holds another done button (slot 7); slot 3 holds the picker content
     * (slot 4).
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by plain id rather than by a binding tag, each given a fixed slot from 9 to 15.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: one per variable in the order of HomeBinding's fields, then 0x200 for all.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"layout_selected_album_drop_down", "layout_done_button"},
                new int[]{5, 6}, new int[]{R.layout.layout_selected_album_drop_down, R.layout.layout_done_button});
        sIncludes.setIncludes(2, new String[]{"layout_done_button"},
                new int[]{7}, new int[]{R.layout.layout_done_button});
        sIncludes.setIncludes(3, new String[]{"layout_ted_image_picker_content"},
                new int[]{4}, new int[]{R.layout.layout_ted_image_picker_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_album, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_toolbar_title, 11);
        sViewsWithIds.put(R.id.ad_layout, 12);
        sViewsWithIds.put(R.id.adTemplate, 13);
        sViewsWithIds.put(R.id.loadingtext, 14);
        sViewsWithIds.put(R.id.banner_container, 15);
    }

    public ActivityTedImagePickerBinding(View view, DataBindingComponent component) {
        // mapBindings walks the view tree once and returns the 16 slots that the private
        // constructor casts by index.
        this(view, component, mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTedImagePickerBinding(View view, DataBindingComponent component, Object[] views) {
        // The slot index decides each view's type here, so a slot number changed in the tables
        // above must change in this cast as well.
        super(component, view, (TemplateView) views[13], (ImageView) views[10], (DrawerLayout) views[0],
                (ImagePickerBinding) views[4], (FolderItemBinding) views[5], (TextView) views[11],
                (RecyclerView) views[9], (RecyclerView) views[8], (Toolbar) views[2], (ConstraintLayout) views[1],
                (ItemStateBinding) views[6], (TextView) views[14], (ItemStateBinding) views[7],
                (LinearLayout) views[12], (FrameLayout) views[15]);
        // Clears the tags that mapBindings used to find these views, leaving the tag free for
        // other use.
        drawerLayout.setTag(null);
        rootLayout.setTag(null);
        toolbar.setTag(null);
        ((FrameLayout) views[3]).setTag(null);
        imageList.setTag(null);
        // Registers the four included bindings as contained in this one so they take part in its
        // rebinds.
        setContainedBinding(imagePicker);
        setContainedBinding(folderItem);
        setContainedBinding(bottomBar);
        setContainedBinding(bottomSheet);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with the all-bit alone. Every branch in executeBindings tests
            // 0x200, so each one runs.
            mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so their views are reset in the same pass.
        imagePicker.invalidateAll();
        folderItem.invalidateAll();
        bottomBar.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock; any included binding with pending work also counts
            // as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return imagePicker.hasPendingBindings() || folderItem.hasPendingBindings()
                || bottomBar.hasPendingBindings() || bottomSheet.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imagePicker.setLifecycleOwner(lifecycleOwner);
        folderItem.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setQuery(String query) {
        this.query = query;
        markDirty(0x1L, BR.query);
    }

    @Override
    public final void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
        markDirty(0x2L, BR.columnCount);
    }

    @Override
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        markDirty(0x4L, BR.selectionMode);
    }

    @Override
    public final void setSelection(Selection selection) {
        this.selection = selection;
        markDirty(0x8L, BR.selection);
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        markDirty(0x10L, BR.loading);
    }

    @Override
    public final void setEmpty(boolean empty) {
        this.empty = empty;
        markDirty(0x20L, BR.empty);
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        markDirty(0x40L, BR.title);
    }

    @Override
    public final void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
        markDirty(0x80L, BR.maxCount);
    }

    @Override
    public final void setFolder(Album folder) {
        this.folder = folder;
        markDirty(0x100L, BR.folder);
    }

    private void markDirty(long flag, int variableId) {
        // OR-ing under the lock keeps bits set by other setters. requestRebind only schedules the
        // pass, so several setters called before it runs share one executeBindings.
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id, and an unknown id returns false without changing anything. A null
        // for selectionMode, loading or empty throws when the Boolean is unboxed.
        if (BR.query == variableId) {
            setQuery((String) variable);
        } else if (BR.columnCount == variableId) {
            setColumnCount((Integer) variable);
        } else if (BR.selectionMode == variableId) {
            setSelectionMode((Boolean) variable);
        } else if (BR.selection == variableId) {
            setSelection((Selection) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.empty == variableId) {
            setEmpty((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.maxCount == variableId) {
            setMaxCount((Integer) variable);
        } else if (BR.folder == variableId) {
            setFolder((Album) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits together means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setQuery only 0x1 is set, so only this branch passes and the drop-down
        // gets the new count format.
        if ((dirtyFlags & 0x201L) != 0L) {
            folderItem.setCountFormat(query);
        }
        // loading drives both the drop-down's expanded state and the image list's visibility.
        if ((dirtyFlags & 0x210L) != 0L) {
            folderItem.setExpanded(loading);
            imageList.setVisibility(DensityUtils.toVisibility(loading));
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            folderItem.setFolder(folder);
        }
        // columnCount is passed to both done buttons as their background resource.
        if ((dirtyFlags & 0x202L) != 0L) {
            bottomBar.setBackgroundResId(columnCount);
            bottomSheet.setBackgroundResId(columnCount);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            bottomBar.setSelected(selectionMode);
            bottomSheet.setSelected(selectionMode);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            bottomBar.setLabel(title);
            bottomSheet.setLabel(title);
        }
        // maxCount reaches both done buttons through setImageResId.
        if ((dirtyFlags & 0x280L) != 0L) {
            bottomBar.setImageResId(maxCount);
            bottomSheet.setImageResId(maxCount);
        }
        // Runs when empty (0x20) or selection (0x08) changes. With empty false, both buttons get
        // toVisibility(false) whatever selection is.
        if ((dirtyFlags & 0x228L) != 0L) {
            // The bottom button shows for BOTTOM, the toolbar one for TOP, both only while shown.
            bottomBar.getRoot().setVisibility(DensityUtils.toVisibility(empty && selection == Selection.BOTTOM));
            bottomSheet.getRoot().setVisibility(DensityUtils.toVisibility(empty && selection == Selection.TOP));
        }
        // The included bindings run their own passes last, after their variables above have been
        // set.
        executeBindingsOn(imagePicker);
        executeBindingsOn(folderItem);
        executeBindingsOn(bottomBar);
        executeBindingsOn(bottomSheet);
    }
}
