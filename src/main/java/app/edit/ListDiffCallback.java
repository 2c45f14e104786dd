package app.edit;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Both comparison callbacks below use the same equality test, so two positions match only when
 * their items are equal.
 */
public final class ListDiffCallback<D> extends DiffUtil.Callback {

    public final List<D> oldList;
    public final List<D> newList;

    /**
     * Both lists are kept by reference, not copied, so the diff must be computed before either
     * list is changed.
     */
    public ListDiffCallback(ArrayList oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    // Compares the items at both positions by equality.
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    // Compares the items at both positions by equality.
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
}
