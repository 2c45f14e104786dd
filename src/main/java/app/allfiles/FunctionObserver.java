/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to the
 * wrapped callback. Equality and hashCode follow the delegate, so two adapters that wrap equal
 * callbacks compare equal.
 */
package app.allfiles;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FunctionObserver(DocumentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged( Object p0) {
        callback.invoke(p0);
    }


    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // An observer that is not also a FunctionAdapter is never equal, because it has no
        // delegate to compare.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter))  {
            equal = false;
        } else {
            equal = Intrinsics.areEqual(callback, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
