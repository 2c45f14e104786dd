/*
 * Adapts a Kotlin one-argument function that returns Boolean to java.util.function.Predicate, so
 * it can be handed to Java APIs. Both mode branches call the function the same way, so mode does
 * not change the result.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate implements Predicate {
    public final int mode;
    public final Function1 function;

    public FunctionPredicate(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj){
        boolean result;
        switch (mode) {
            case 0:
                Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A null or non-Boolean result throws when it is cast or unboxed.
                result =  ((Boolean) tmp0.invoke(obj)).booleanValue();
                return result;
            default:
                Function1 predicateFunction = this.function;
                Intrinsics.checkNotNullParameter(predicateFunction, "$tmp0");
                result = ((Boolean) predicateFunction.invoke(obj)).booleanValue();
                return result;
        }
    }
}
