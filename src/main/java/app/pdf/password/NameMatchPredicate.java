/*
 * Predicate for filtering Triples. invoke casts its argument to Triple, rejects null, and returns
 * true only when getThird() equals the name given to the constructor.
 */
package app.pdf.password;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class NameMatchPredicate extends Lambda implements Function1 {
    public final String name;

    public NameMatchPredicate(String str) {
        super(1);
        this.name = str;
    }

    @Override
	public final Object invoke(Object obj) {
		Triple it = (Triple) obj;
		Intrinsics.checkNotNullParameter(it, "it");
		String name = this.name;
		return Intrinsics.areEqual(it.getThird(), name);
	}
}
