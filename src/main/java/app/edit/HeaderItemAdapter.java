/*
 * Maps the two view types to two factory methods: header rows get createHeaderViewHolder, and item
 * rows get createItemViewHolder. BaseListAdapter handles positions, binding and list updates. The
 * nested CameraViewHolder inflates the camera layout and binds nothing, which suits header rows
 * because BaseListAdapter never binds them.
 */
package app.edit;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import app.gallery.MediaGridAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class HeaderItemAdapter<D> extends BaseListAdapter<D, BindingViewHolder<? extends ViewDataBinding, D>> {

    /**
     * Copy of the header count that is also passed to the base constructor.
     */
    public final int headerItemCount;

    public HeaderItemAdapter(int headerCount) {
        super(headerCount);
        this.headerItemCount = headerCount;
    }

    public abstract MediaGridAdapter.CameraViewHolder createHeaderViewHolder(RecyclerView parent);

    public abstract MediaGridAdapter.MediaViewHolder createItemViewHolder(RecyclerView parent);

    @Override
    public final BindingViewHolder createViewHolder(RecyclerView parent, ViewType viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        // Ordinal 0 is HEADER and 1 is ITEM. The null check above and the enum's two constants
        // leave the default branch unreachable.
        switch (viewType.ordinal()) {
            case 0: {
                return createHeaderViewHolder(parent);
            }
            case 1: {
                return createItemViewHolder(parent);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public class CameraViewHolder<B extends ViewDataBinding> extends BindingViewHolder<B, D> {
        public CameraViewHolder(RecyclerView parent) {
            super(parent, R.layout.item_gallery_camera);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        /**
         * Empty because nothing in this row depends on the item.
         */
        @Override
        public final void bind(D item) {
        }
    }
}
