package app.edit;

import androidx.recyclerview.widget.q_2;

import gg.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Both comparison callbacks below use the same equality test, so two positions match only when
 * their items are equal.
 */
public final class ListDiffCallback<D> extends q_2.b_2 {

    public final List<D> oldList;
    public final List<D> newList;

    /**
     * Both lists are kept by reference, not copied, so the diff must be computed before either
     * list is changed.
     */
    public ListDiffCallback(ArrayList oldList, List newList) {
        Intrinsics.f(oldList, "oldList");
        Intrinsics.f(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    // Compares the items at both positions by equality.
    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return Intrinsics.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    // Compares the items at both positions by equality.
    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        return Intrinsics.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    // Size of the new list.
    @Override
    public final int d() {
        return newList.size();
    }

    // Size of the old list.
    @Override
    public final int e() {
        return oldList.size();
    }
}
