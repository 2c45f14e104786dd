/*
 * Binding for a card layout that has no bound variables. mapBindings locates the card root and the
 * two id-only views. The binding marks itself dirty once and clears the flag on the first
 * executeBindings, so it never writes to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.imagetopdf.jpgtopdf.R;

public final class MovieItemBindingImpl
extends MovieItemBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids have no binding tags; listing them here lets mapBindings put them in slots 1
        // and 2, with the root card in slot 0.
        sViewsWithIds.put(R.id.ivMovie, 1);
        sViewsWithIds.put(R.id.delete, 2);

    }

    public MovieItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    private MovieItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        mDirtyFlags = -1;
        ((CardView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x1, so hasPendingBindings reports true until the first
        // rebind runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind, because no variable feeds any view.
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
