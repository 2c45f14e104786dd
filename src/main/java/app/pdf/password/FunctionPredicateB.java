/*
 * Exposes a FileNameMatcher as a java.util.function.Predicate: test invokes it and unboxes the
 * Boolean it returns.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicateB implements Predicate {
    public final Function1 predicate;

    public FunctionPredicateB(FileNameMatcher fileNameMatcher) {
        this.predicate = fileNameMatcher;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) predicate.invoke(obj)).booleanValue();
    }
}
