/*
 * Keeps the album layout in step with its three variables. Each setter stores the value, sets one
 * dirty bit and requests a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. The dirty word is read and written under the instance lock,
 * so setters and the rebind pass see a consistent set of bits.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.imagetopdf.jpgtopdf.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.imagepicker.util.BindingAdapters;

import app.model.Album;
import util.DensityUtils;

public final class DetailBindingImpl
extends DetailBinding  {

    /**
     * Gives a view that has an id but no binding tag slot 5 of the bindings array, so mapBindings
     * still finds it; the constructor hands it on as frameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout contentFrame;
    public final ImageView thumbnailImage;
    // Dirty bits: 0x1 visibility, 0x2 item, 0x4 title, 0x8 everything.
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_image, 5);

    }

    public DetailBindingImpl(View view, DataBindingComponent scope) {
        // Six slots: slot 0 is the root, slots 1 to 4 are the tagged views, and slot 5 is the
        // id-only view above.
        this(scope, view, ViewDataBinding.mapBindings(scope, view, 6, null, sViewsWithIds));
    }
    private DetailBindingImpl(DataBindingComponent scope, View view, Object[] bindings) {
        super(scope, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[5]);
        mDirtyFlags = -1;
        iconImage.setTag(null);
        contentFrame = (FrameLayout) bindings[0]; contentFrame.setTag(null);
        thumbnailImage = (ImageView) bindings[2]; thumbnailImage.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Forces a first full bind: invalidateAll replaces the flags with 0x8, and every mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during the view updates
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        boolean visible = this.isVisible;
        Album item = this.item;
        String title = this.title;
        String itemName = null;
        Uri itemUri = null;
        // Each mask pairs one variable's bit with the all bit 0x8. After only setItem the word is
        // 0x2: 0x2 & 0xa updates the icon and subtitle, while 0x9 and 0xc skip the other views.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            itemName = item.name;
            itemUri = item.uri;
        }
        // With a null item, loadImage gets a null Uri and the subtitle is set to null text.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadImage(iconImage, itemUri);
            TextViewBindingAdapter.setText(subtitleView, itemName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            thumbnailImage.setVisibility(DensityUtils.toVisibility(visible));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(Album item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void setVisible(boolean visible) {
        this.isVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((Album) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
