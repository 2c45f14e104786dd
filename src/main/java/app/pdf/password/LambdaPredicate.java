/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate so it can be used with Java collection
 * APIs.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class LambdaPredicate implements Predicate {
    public final int i;
    public final Function1 function;

    public LambdaPredicate(Function1 function, int i) {
        this.i = i;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Every case makes the same call, so i never changes the result. The function must return
        // a Boolean: null fails on unboxing, and any other type fails the cast.
        switch (i) {
            case 0:
                return (Boolean) function.invoke(obj);
            case 1:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
