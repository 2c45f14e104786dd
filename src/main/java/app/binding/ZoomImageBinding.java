/*
 * Binds the zoomable preview layout, which has no variables. The public constructor maps three
 * views through the id table built in the static block, and the private one hands slots 1 and 2 to
 * the base class and marks the binding dirty. executeBindings only clears the dirty flag, and
 * setVariable returns false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.alexvasilkov.gestures.views.GestureImageView;

import com.cc.imagetopdf.jpgtopdf.R;

public final class ZoomImageBinding extends ImagePreviewBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public ZoomImageBinding(View view, DataBindingComponent component) {
        // 3 is the slot count; slot 0 is the root layout, which is not in the id table.
        this(view, component, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped before the super constructor runs.
    private ZoomImageBinding(View view, DataBindingComponent component, Object[] views) {
        // Slot 1 holds back_zoom and slot 2 iv_media, matching the indexes in sViewsWithIds.
        super(component, view, (ImageView) views[1], (GestureImageView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        // Tagging the root with this binding lets data binding return this same instance when
        // asked for the binding of this view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until the next executeBindings resets
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_zoom, 1);
        sViewsWithIds.put(R.id.iv_media, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
