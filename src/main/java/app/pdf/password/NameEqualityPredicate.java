/*
 * Kotlin one-argument predicate over a Triple. It returns true when the Triple's third component
 * equals the stored name, using Intrinsics.areEqual, so two nulls also count as equal.
 */
package app.pdf.password;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class NameEqualityPredicate extends Lambda implements Function1 {
    public final String name;

    public NameEqualityPredicate(String str) {
        super(1);
        this.name = str;
    }

    @Override
	public final Object invoke(Object obj) {
		Triple entry = (Triple) obj;
		Intrinsics.checkNotNullParameter(entry, "it");
		return Intrinsics.areEqual(entry.getThird(), this.name);
	}
}
