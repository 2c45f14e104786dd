/*
 * Data binding for the movie_card layout with no variables. It maps the three image views by id
 * and keeps a single dirty bit that executeBindings just clears, since there is nothing to push
 * into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * MovieCardBinding for movie_card; no variables are bound.
 */
public final class MovieCardBindingImpl extends MovieCardBinding {
    /**
     * Slots 1 to 3 receive the three image views, and slot 0 is the CardView root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMovie, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }

    public MovieCardBindingImpl(View view, DataBindingComponent component) {
        // Four slots: the root plus the three id-mapped views.
        this(view, component, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private MovieCardBindingImpl(View view, DataBindingComponent component, Object[] views) {
        super(component, view, (ImageView) views[1], (ImageView) views[2], (ImageView) views[3]);
        ((CardView) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the one dirty bit and schedules a pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no variables, so a pass only resets the flag that hasPendingBindings
            // reports.
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
