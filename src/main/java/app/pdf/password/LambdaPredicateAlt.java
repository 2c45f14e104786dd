/*
 * Lets a Kotlin Function1 act as a java.util.function.Predicate.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class LambdaPredicateAlt implements Predicate {
    public final int i;
    public final Function1 function;

    public LambdaPredicateAlt(Function1 function, int i) {
        this.i = i;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches call the function the same way, so i has no effect on the result. A null
        // or non-Boolean return throws when it is cast and unboxed.
        switch (i) {
            case 0:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
