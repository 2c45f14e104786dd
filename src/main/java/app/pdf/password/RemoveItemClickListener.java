/*
 * Click handler for one row of the SelectedMergeAdapter. It removes the entry at its captured
 * position from selectedItems and reports the shortened list to itemMergeListener. It then purges
 * entries with the same path from the shared AppState.selectedFiles and redraws the whole list.
 */
package app.pdf.password;

import android.os.Build;
import android.view.View;

import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.activities.FunctionPredicateB;
import com.cc.imagetopdf.jpgtopdf.activities.FunctionPredicateC;
import com.cc.imagetopdf.jpgtopdf.activities.JobListHelpersKt;


import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

public final class RemoveItemClickListener implements View.OnClickListener {
	/**
	 * Captured when the listener was built and must still be a valid index into selectedItems at
	 * click time; otherwise get and remove throw.
	 */
	public final int position;
	public final SelectedMergeAdapter adapter;

	public RemoveItemClickListener(SelectedMergeAdapter selectedMergeAdapter, int position) {
		this.adapter = selectedMergeAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		SelectedMergeAdapter adapter = this.adapter;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		ArrayList<Triple<Integer, String, String>> arrayList = adapter.selectedItems;
		int position = this.position;
		// The path is read before removal, because remove shifts every later entry down one place.
		String path = arrayList.get(position).getThird();
		arrayList.remove(position);
		adapter.itemMergeListener.onPurchasesRestored(arrayList);
		// Drop every queued entry that belongs to the removed path.
		ArrayList<Triple<Integer, String, String>> positionPathList = AppState.selectedFiles;
		NameMatchPredicate namePredicate = new NameMatchPredicate(path);
		JobListHelpersKt.removeMatching(positionPathList, new FunctionPredicateB(namePredicate, 3));
		// Collection.removeIf exists only from API 24, so older devices use the loop below. That
		// loop removes through the iterator, which avoids a ConcurrentModificationException, and
		// drops each entry whose third element equals path.
		if (Build.VERSION.SDK_INT > 23) {
			NameEqualityPredicate nameEqualityPredicate = new NameEqualityPredicate(path);
			positionPathList.removeIf(new FunctionPredicateC(nameEqualityPredicate, 3));
		} else {
			Iterator<Triple<Integer, String, String>> iterator = positionPathList.iterator();
			Intrinsics.checkNotNullExpressionValue(iterator, "positionpathList.iterator()");
			while (iterator.hasNext()) {
				Triple<Integer, String, String> entry = iterator.next();
				Intrinsics.checkNotNullExpressionValue(entry, "iterator.next()");
				if (Intrinsics.areEqual(entry.getThird(), path)) {
					iterator.remove();
				}
			}
		}
		// Every row is rebound rather than only the removed one being announced.
		adapter.notifyDataSetChanged();
	}
}
