package app.shared;

import androidx.recyclerview.widget.q_2;

import gg.j_2;

/**
 * Both checks use string equality, so one path means one item with unchanged content.
 */
public final class MovieDiffCallback extends q_2.e_2<String> {
	@Override
	public final boolean a(String oldItem, String newItem) {
		return j_2.a(oldItem, newItem);
	}

	@Override
	public final boolean b(String oldItem, String newItem) {
		return j_2.a(oldItem, newItem);
	}
}
