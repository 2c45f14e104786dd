/*
 * Binds a folder header row from three variables: a count format string, an expanded flag and an
 * Album. Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, then recomputes only the text, visibility and
 * arrow icon whose inputs changed. The name and visibility come from the folder, the count text is
 * the folder's image total with thousands grouping put into the format, and the arrow follows the
 * expanded flag.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.R;

import app.model.Album;
import app.model.ImageItem;

import kotlin.jvm.internal.Intrinsics;

import util.DensityUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public final class FolderHeaderBinding extends FolderItemBinding {
    public long dirtyFlags = -1L;
    public final TextView folderNameText;
    public final TextView imageCountText;
    public final ImageView arrowIcon;
    public final LinearLayout rootLayout;

    public FolderHeaderBinding(View view, DataBindingComponent component) {
        // Four views are mapped with no id table: slot 0 is the root layout, slots 1 and 2 the
        // name and count texts, slot 3 the arrow.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    // Receives the views mapped before the super constructor runs.
    private FolderHeaderBinding(View view, DataBindingComponent component, Object[] views) {
        super(view, component);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        folderNameText = (TextView) views[1];
        folderNameText.setTag(null);
        imageCountText = (TextView) views[2];
        imageCountText.setTag(null);
        arrowIcon = (ImageView) views[3];
        arrowIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = countFormat, 2 = expanded, 4 = folder, 8 = full rebind.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and resetting under the lock means a setter that runs during this pass sets
            // a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String countFormat = this.countFormat;
        boolean expanded = this.expanded;
        Album folder = this.folder;
        boolean hasFolder = false;
        String imageCount;
        String folderName;
        // 0xd is bits 1, 4 and 8, so the count string is rebuilt when the format, the folder or a
        // full rebind is pending; with format "%s images" and 1234 images it gives "1,234 images"
        // in an English locale.
        if ((flags & 0xdL) != 0L) {
            List<ImageItem> images;
            if (folder != null) {
                images = folder.images;
            } else {
                images = null;
            }
            // A null folder or null image list counts as 0 images.
            int imageTotal = images != null ? images.size() : 0;
            // A null countFormat throws here, so the format has to be set before any pass with bit
            // 1, 4 or 8, including the first pass after invalidateAll.
            Intrinsics.checkNotNullParameter(countFormat, "imageCountFormat");
            imageCount = String.format(countFormat, Arrays.copyOf(new Object[]{new DecimalFormat("#,###").format(Integer.valueOf(imageTotal))}, 1));
            Intrinsics.checkNotNullExpressionValue(imageCount, "format(format, *args)");
            // 0xc is bits 4 and 8: the name and hasFolder are read only when the folder changed or
            // on a full rebind, otherwise the name stays null.
            if ((flags & 0xcL) != 0L) {
                folderName = folder != null ? folder.name : null;
                if (folder != null) {
                    hasFolder = true;
                }
            } else {
                folderName = null;
            }
        } else {
            imageCount = null;
            folderName = null;
        }
        // 0xa is bits 2 and 8, so the arrow drawable is chosen again only when expanded changed or
        // on a full rebind.
        long expandedFlags = flags & 0xaL;
        Drawable arrowDrawable;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                flags |= expanded ? 32L : 16L;
            }
            Context context;
            int drawableId;
            // Expanded shows the up arrow, collapsed the down arrow.
            if (expanded) {
                context = arrowIcon.getContext();
                drawableId = R.drawable.ic_arrow_drop_up_black_24dp;
            } else {
                context = arrowIcon.getContext();
                drawableId = R.drawable.ic_arrow_drop_down_black_24dp;
            }
            arrowDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            arrowDrawable = null;
        }

        // The same masks decide which views are written, so views whose inputs did not change keep
        // their current values.
        if ((12L & flags) != 0L) {
            // Visibility follows hasFolder, which stays false when no folder is set.
            this.rootLayout.setVisibility(DensityUtils.toVisibility(hasFolder));
            TextViewBindingAdapter.setText(this.folderNameText, folderName);
        }

        if ((flags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.imageCountText, imageCount);
        }

        if ((flags & 10L) != 0L) {
            this.arrowIcon.setImageDrawable(arrowDrawable);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask in executeBindings includes it, so the next
            // pass recomputes all three views.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final void setCountFormat(String countFormat) {
        this.countFormat = countFormat;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.countFormat);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.expanded);
        requestRebind();
    }

    @Override
    public final void setFolder(Album folder) {
        this.folder = folder;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.folder);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatch is by BR id; a value of the wrong type fails the cast, a null expanded value
        // throws on unboxing, and an unknown id returns false with nothing changed.
        if (BR.countFormat == variableId) {
            setCountFormat((String) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.folder == variableId) {
            setFolder((Album) variable);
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
