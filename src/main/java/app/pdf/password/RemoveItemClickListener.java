package app.pdf.password;

import android.os.Build;
import android.view.View;

import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.activities.FunctionPredicateB;
import com.cc.imagetopdf.jpgtopdf.activities.FunctionPredicateC;
import com.cc.imagetopdf.jpgtopdf.activities.JobListHelpersKt;

import gg.j_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Removes one selected item and every queued entry with the same path.
 */
public final class RemoveItemClickListener implements View.OnClickListener {
	public final int position;
	public final SelectedMergeAdapter adapter;

	public RemoveItemClickListener(SelectedMergeAdapter selectedMergeAdapter, int position) {
		this.adapter = selectedMergeAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		SelectedMergeAdapter adapter = this.adapter;
		j_2.f(adapter, "this$0");
		ArrayList<uf.f_2<Integer, String, String>> arrayList = adapter.selectedItems;
		int position = this.position;
		// The path is read before removal, because remove() shifts the later items down.
		String path = arrayList.get(position).u;
		arrayList.remove(position);
		// The listener receives the list with the item already removed.
		adapter.itemMergeListener.onMergeListChanged(arrayList);
		// Drop every queued entry that belongs to the removed path.
		ArrayList<uf.f_2<Integer, String, String>> positionPathList = AppState.positionPathList;
		NameMatchPredicate namePredicate = new NameMatchPredicate(path);
		JobListHelpersKt.removeMatching(positionPathList, new FunctionPredicateB(namePredicate, 3));
		// Both branches remove entries whose u equals the path.
		if (Build.VERSION.SDK_INT > 23) {
			NameEqualityPredicate nameEqualityPredicate = new NameEqualityPredicate(path);
			androidx.emoji2.text.t_2.g(positionPathList, new FunctionPredicateC(nameEqualityPredicate, 3));
		} else {
			Iterator<uf.f_2<Integer, String, String>> iterator = positionPathList.iterator();
			j_2.e(iterator, "positionpathList.iterator()");
			// Removing through the iterator avoids ConcurrentModificationException while the list
			// is being walked.
			while (iterator.hasNext()) {
				uf.f_2<Integer, String, String> entry = iterator.next();
				j_2.e(entry, "iterator.next()");
				if (j_2.a(entry.u, path)) {
					iterator.remove();
				}
			}
		}
		// Runs only after both lists are updated.
		adapter.d();
	}
}
