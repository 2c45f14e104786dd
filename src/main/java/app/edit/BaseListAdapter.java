/*
 * A RecyclerView adapter that puts headerCount header rows before data items held in one
 * ArrayList, so an adapter position is an item index shifted by headerCount. Subclasses only
 * supply createViewHolder for the two view types. onCreateViewHolder attaches the optional click
 * listener, and onBindViewHolder binds item rows only. submitList replaces the items and then
 * either dispatches the diff, with positions moved past the headers, or refreshes every row.
 */
package app.edit;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<D, VH extends BindingViewHolder<? extends ViewDataBinding, D>>
        extends RecyclerView.Adapter {

    /**
     * Every position below this count is a header, and getItem subtracts it to index into items.
     */
    public final int headerCount;

    public enum ViewType {HEADER, ITEM}

    /**
     * Read only when a holder is created, so holders made while this is null get no click
     * listener.
     */
    public ItemClickListener<D> differ;
    /**
     * Holds the data items only, without header rows; submitList clears and refills this same
     * list.
     */
    public final ArrayList items;

    public BaseListAdapter() {
        this(0);
    }

    public BaseListAdapter(int headerCount) {
        this.headerCount = headerCount;

        items = new ArrayList();
    }

    // Item count including the header rows.
    @Override
    public final int getItemCount() {
        // For example, 1 header and 5 items give 6 rows.
        return items.size() + headerCount;
    }

    // View type of a position: header rows first, then items.
    @Override
    public final int getItemViewType(int position) {
        // HEADER has ordinal 0 and ITEM ordinal 1; onCreateViewHolder maps the value back through
        // ViewType.values().
        return (position < headerCount ? ViewType.HEADER : ViewType.ITEM).ordinal();
    }

    // Binds the item at the position; header rows are not bound.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // Ordinal 1 is ITEM, so only positions at or past headerCount reach bind.
        if ((position < headerCount ? ViewType.HEADER : ViewType.ITEM).ordinal() == 1) {
            viewHolder.bind(getItem(position));
        }
    }

    public final D getItem(int position) {
        // With 2 headers, position 2 reads items.get(0). The position must be at least
        // headerCount, or the index is negative and get throws.
        return (D) items.get(position - headerCount);
    }

    // Creates the holder for the view type and attaches the click listener, if one is set.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder = createViewHolder((RecyclerView) parent, ViewType.values()[viewType]);
        ItemClickListener<D> listener = differ;
        if (listener != null)
            viewHolder.itemView.setOnClickListener(new EditImageClickListener(viewHolder, this, listener, 0));
        return viewHolder;
    }

    // Forwards to the holder's onRecycled hook.
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        viewHolder.onRecycled();
    }

    // Replaces the items, then either dispatches the computed diff or refreshes everything.
    public final void submitList(List<? extends D> items, boolean scrollToTop) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The diff has to be computed before the clear below. ListDiffCallback keeps this.items
        // itself as its old list, so clearing first would compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll((Collection) items);
        if (scrollToTop) {
            // DiffUtil reports positions within items, so each forwarded call adds headerCount.
            // For example, an insert at item 0 with 2 headers is reported at position 2.
            final AdapterListUpdateCallback callback = new AdapterListUpdateCallback(this);
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    callback.onInserted(position + headerCount, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    callback.onRemoved(position + headerCount, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    callback.onMoved(fromPosition + headerCount, toPosition + headerCount);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    callback.onChanged(position + headerCount, count, payload);
                }
            });
        } else
            notifyDataSetChanged();
    }

    /**
     * Called by onCreateViewHolder with the type decoded from getItemViewType's ordinal.
     */
    public abstract BindingViewHolder createViewHolder(RecyclerView parent, BaseListAdapter.ViewType viewType);

    public interface ItemClickListener<D> {
        void onItemClick(int position, Object item);

        void onItemsCleared();
    }
}
