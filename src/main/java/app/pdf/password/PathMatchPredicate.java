/*
 * One-argument predicate that casts its argument to a Triple and returns true when the third
 * element equals the stored document's title; two nulls also count as equal.
 */
package app.pdf.password;

import app.document.dao.DocumentInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class PathMatchPredicate extends Lambda implements Function1 {
	public final DocumentInfo item;

	public PathMatchPredicate(DocumentInfo item) {
		super(1);
		this.item = item;
	}

	@Override
	public final Object invoke(Object value) {
		Triple pair = (Triple) value;
		Intrinsics.checkNotNullParameter(pair, "pair");
		return Boolean.valueOf(Intrinsics.areEqual(pair.getThird(), this.item.title));
	}
}
