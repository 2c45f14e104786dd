package app.pdf.password;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import uf.f_2;

/**
 * Yields a Boolean: true when entry.u equals name. areEqual returns true when both are null.
 */
public final class NameEqualityPredicate extends Lambda implements Function1 {
    public final String name;

    public NameEqualityPredicate(String str) {
        super(1);
        this.name = str;
    }

    @Override
	public final Object invoke(Object obj) {
		f_2 entry = (f_2) obj;
		Intrinsics.checkNotNullParameter(entry, "it");
		return Intrinsics.areEqual(entry.u, this.name);
	}
}
