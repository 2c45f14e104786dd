/*
 * A Kotlin function object that behaves like a reference to Throwable.printStackTrace. invoke
 * casts its argument to Throwable, throws if it is null, prints the stack trace and returns Unit.
 * The shared INSTANCE can be reused wherever such a handler is needed.
 */
package app.allfiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StackTracePrinter extends FunctionReferenceImpl implements Function1 {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "p0");
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
