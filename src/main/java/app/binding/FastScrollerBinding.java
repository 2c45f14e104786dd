/*
 * Binds a fast-scroller layout that has no variables. The public constructor maps six views using
 * the id table filled in the static block, and the private constructor casts them into the base
 * fields and marks the binding dirty. executeBindings only clears the dirty flag because nothing
 * is bound, and setVariable returns false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cc.imagetopdf.jpgtopdf.R;

public final class FastScrollerBinding extends BaseLayoutBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public FastScrollerBinding(View view, DataBindingComponent component) {
        // mapBindings has to run before super(), so its array is routed through a second
        // constructor; 6 is the number of view slots, indexes 0 to 5, with slot 0 the root.
        this(view, component, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped before the super constructor runs.
    private FastScrollerBinding(View view, DataBindingComponent component, Object[] views) {
        // Following sViewsWithIds, slot 5 (tv_bubble) becomes titleText, slot 4 (view_bubble)
        // contentFrame and slot 1 (view_scroller) footerFrame.
        super(component, view, (TextView) views[5], (FrameLayout) views[4], (FrameLayout) views[1]);
        // The two image views in slots 2 and 3 are cast but only held in locals.
        ImageView imageView1 = (ImageView) views[2];
        ImageView imageView2 = (ImageView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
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
            // A nonzero flag keeps hasPendingBindings true until executeBindings resets it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroller, 1);
        sViewsWithIds.put(R.id.iv_scroller_bg, 2);
        sViewsWithIds.put(R.id.iv_scroller_indicator, 3);
        sViewsWithIds.put(R.id.view_bubble, 4);
        sViewsWithIds.put(R.id.tv_bubble, 5);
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
