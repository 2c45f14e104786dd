/*
 * Adapts a FilePathMatcherAlt, held as a Kotlin Function1, to java.util.function.Predicate by
 * invoking it and unboxing the Boolean result.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicateA implements Predicate {
    public final Function1 predicate;

    public FunctionPredicateA(FilePathMatcherAlt filePathMatcherAlt) {
        this.predicate = filePathMatcherAlt;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) predicate.invoke(obj)).booleanValue();
    }
}
