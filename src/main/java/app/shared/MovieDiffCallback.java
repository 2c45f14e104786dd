/*
 * Diff rules for string lists: an item keeps its identity and contents only while the strings are
 * equal, so an edited string counts as a removal plus an insertion.
 */
package app.shared;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDiffCallback extends DiffUtil.ItemCallback<String> {
	@Override
	public final boolean areContentsTheSame(String oldItem, String newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}

	@Override
	public final boolean areItemsTheSame(String oldItem, String newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
