/*
 * Binds the item_image layout, whose one view is an ImageView, and takes no variables. mDirtyFlags
 * starts at -1; invalidateAll sets it to 1 and asks for a rebind. executeBindings only clears it
 * to 0, which is how hasPendingBindings reports that the rebind has run.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * Binding of item_image, a single image; it binds no variables.
 */
public final class ItemImageBinding extends ViewDataBinding {
    public final ImageView image;
    public long mDirtyFlags = -1L;

    public ItemImageBinding(View view, DataBindingComponent component) {
        super(component, view, 0);
        // One binding slot is mapped, and its first entry is the ImageView.
        image = (ImageView) mapBindings(component, view, 1, null, null)[0];
        image.setTag(null);
        // This tag lets DataBindingUtil find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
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
        // Every id is refused, as the layout has no variables to set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
