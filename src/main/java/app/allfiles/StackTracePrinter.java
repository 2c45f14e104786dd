package app.allfiles;

import core.Unit;
import functions.Function1;
import runtime.FunctionReference;
import runtime.Intrinsics;

/**
 * Function1 that calls printStackTrace on a Throwable. It throws on a null argument and always
 * returns Unit.
 */
public final class StackTracePrinter extends FunctionReference implements Function1 {
    /**
     * Holds no state, so this single shared instance serves every caller.
     */
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        super(Throwable.class, "printStackTrace", "printStackTrace()V");
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "p0");
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
