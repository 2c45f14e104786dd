package app.edit;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import gg.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Positions start with headerCount header rows, followed by the items. Adapter position p maps to
 * items index p - headerCount.
 */
public abstract class BaseListAdapter<D, VH extends BindingViewHolder<? extends ViewDataBinding, D>>
        extends RecyclerView.e_2 {

    public final int headerCount;

    public enum ViewType {HEADER, ITEM}

    /**
     * Read only when a holder is created, so setting it later does not reach holders that already
     * exist.
     */
    public ItemClickListener<D> differ;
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
    public final int a() {
        return items.size() + headerCount;
    }

    // View type of a position: header rows first, then items.
    @Override
    public final int c(int position) {
        return (position < headerCount ? ViewType.HEADER : ViewType.ITEM).ordinal();
    }

    // Binds the item at the position; header rows are not bound.
    @Override
    public final void f(RecyclerView.c0_2 holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // Ordinal 1 is ITEM. Header rows never reach bind.
        if ((position < headerCount ? ViewType.HEADER : ViewType.ITEM).ordinal() == 1) {
            viewHolder.bind(getItem(position));
        }
    }

    public final D getItem(int position) {
        // Expects an item position. A header position gives a negative index, and ArrayList.get
        // then throws.
        return (D) items.get(position - headerCount);
    }

    // Creates the holder for the view type and attaches the click listener, if one is set.
    @Override
    public final RecyclerView.c0_2 g(RecyclerView parent, int viewType) {
        Intrinsics.f(parent, "parent");
        // viewType is the ordinal produced by c, so it always indexes ViewType.values().
        RecyclerView.c0_2 viewHolder = createViewHolder(parent, ViewType.values()[viewType]);
        ItemClickListener<D> listener = differ;
        if (listener != null)
            viewHolder.a_4.setOnClickListener(new EditImageClickListener(viewHolder, this, listener, 0));
        return viewHolder;
    }

    // Forwards to the holder's onRecycled hook.
    @Override
    public final void h(RecyclerView.c0_2 holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.f(viewHolder, "holder");
        viewHolder.onRecycled();
    }

    // Replaces the items, then either dispatches the computed diff or refreshes everything.
    public final void submitList(List<? extends D> items, boolean scrollToTop) {
        Intrinsics.f(items, "items");
        // Must run before the clear below, because the callback holds this.items by reference.
        q_2.d_2 diffResult = q_2.a(new ListDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll((Collection) items);
        // The flag only chooses how the change is reported. The items are replaced either way.
        if (scrollToTop)
            diffResult.a(new AdapterListUpdateCallback(this));
        else
            d();
    }

    public abstract BindingViewHolder createViewHolder(RecyclerView parent, BaseListAdapter.ViewType viewType);

    public interface ItemClickListener<D> {
        void onItemClick(int position, Object item);

        void onItemsCleared();
    }
}
