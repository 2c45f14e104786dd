/*
 * Data binding implementation for the picker content layout. It keeps two variables, the list of
 * picked image uris and the selection mode, and pushes them into views when executeBindings runs.
 * Each setter stores its value, sets a dirty bit under the object lock, notifies observers and
 * requests a rebind. executeBindings reads and clears the bits in one locked step and updates only
 * the views whose inputs changed. invalidateAll sets the all bit, which forces both updates on the
 * next pass.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import app.edit.BaseListAdapter;
import picker.SelectionMode;
import util.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Binding of layout_ted_image_picker_content: the grid with its fast scroller, and above it the
 * strip of selected images, shown in multi-select mode and filled from imageUris.
 */
public final class LayoutTedImagePickerContentBinding extends ImagePickerBinding {
    /**
     * Maps view ids that carry no binding tag to their slot in the array that mapBindings returns;
     * the three views go to slots 3 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 imageUris, 0x2 pickerState, 0x4 all.
    public long mDirtyFlags = -1L;
    /**
     * Read in executeBindings. Null compares unequal to MULTI, so the visibility helper receives
     * false.
     */
    public SelectionMode pickerState;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_media, 3);
        sViewsWithIds.put(R.id.rv_media, 4);
        sViewsWithIds.put(R.id.fast_scroller, 5);
    }

    public LayoutTedImagePickerContentBinding(View view, DataBindingComponent component) {
        // Six slots: the root at 0, two tagged views at 1 and 2, and the three id-mapped views at
        // 3 to 5.
        this(view, component, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private LayoutTedImagePickerContentBinding(View view, DataBindingComponent component, Object[] views) {
        super(component, view, (FrameLayout) views[3], (FastScroller) views[5], (RecyclerView) views[4],
                (RecyclerView) views[2], (FrameLayout) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        // Clears the binding tags that mapBindings matched on, then stores this binding on the
        // root so it can be found from the view.
        bottomContainer.setTag(null);
        folderList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with the all bit, so the first executeBindings
        // applies both variables.
        invalidateAll();
    }

    @Override
    public final void setImageUris(ArrayList imageUris) {
        this.imageUris = imageUris;
        synchronized (this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // bits, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUris);
        requestRebind();
    }

    @Override
    public final void setPickerState(SelectionMode state) {
        this.pickerState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pickerState);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters and returns false for any id this
        // layout does not declare.
        if (BR.imageUris == variableId) {
            setImageUris((ArrayList) variable);
        } else if (BR.pickerState == variableId) {
            setPickerState((SelectionMode) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change needs handling.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step; anything set after this point waits for the next
            // pass.
            mDirtyFlags = 0L;
        }
        // 0x6 is the pickerState bit 0x2 plus the all bit 0x4. For example, after only
        // setImageUris (0x1), 0x1 & 0x6 is 0, so the visibility is left unchanged.
        if ((dirtyFlags & 0x6L) != 0L) {
            bottomContainer.setVisibility(DensityUtils.toVisibility(pickerState == SelectionMode.MULTI));
        }
        // 0x5 is the imageUris bit plus the all bit. The list goes only to an adapter of type
        // BaseListAdapter, so if no such adapter is set yet nothing is submitted until a later
        // change. A null imageUris submits an empty list.
        if ((dirtyFlags & 0x5L) != 0L && folderList.getAdapter() instanceof BaseListAdapter) {
            ((BaseListAdapter<Uri, ?>) folderList.getAdapter()).submitList(
                    imageUris != null ? imageUris : Collections.<Uri>emptyList(), true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits, because 0x4 alone already triggers both updates.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
