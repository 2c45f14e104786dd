/*
 * Binding for a card holding a single image, with no bound variables. mapBindings places the root
 * card in slot 0 and the id-only image in slot 1. The binding marks itself dirty once and clears
 * the flag on the first executeBindings without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.imagetopdf.jpgtopdf.R;

public final class SingleImageBindingImpl
extends SingleImageBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id has no binding tag, so it is mapped to slot 1 of the two-slot bindings array.
        sViewsWithIds.put(R.id.iv_image, 1);

    }

    public SingleImageBindingImpl(View view, DataBindingComponent scope) {
        this(scope, view, ViewDataBinding.mapBindings(scope, view, 2, null, sViewsWithIds));
    }
    private SingleImageBindingImpl(DataBindingComponent scope, View view, Object[] bindings) {
        // Slot 1 is the id-mapped image, which becomes the base class's imageView.
        super(scope, view, (ImageView) bindings[1]);
        mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1, so hasPendingBindings is true until the first rebind clears them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
