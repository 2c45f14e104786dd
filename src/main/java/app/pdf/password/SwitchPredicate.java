/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by unboxing its Boolean result. Both
 * branches of the mode switch make the same call, so mode does not change the outcome.
 * ItemActionClickListener builds it with mode 2.
 */
package app.pdf.password;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class SwitchPredicate implements Predicate {
    public final int mode;
    public final Function1 predicate;

    public SwitchPredicate(Function1 value, int mode) {
        this.mode = mode;
        this.predicate = value;
    }

    @Override
    public final boolean test(Object obj) {
        int mode = this.mode;
        Function1 predicate = this.predicate;
        switch (mode) {
            case 0: {
                return ((Boolean) predicate.invoke(obj)).booleanValue();
            }
            default: {
                return ((Boolean) predicate.invoke(obj)).booleanValue();
            }
        }
    }
}
