/*
 * A single shared instance that prints a Throwable's stack trace and returns Unit. A non-Throwable
 * argument fails the cast.
 */
package app.edit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PrintStackTraceAction extends Lambda implements Function1 {

    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Throwable) obj).printStackTrace();
        return Unit.INSTANCE;
    }
}
