/*
 * Adapts a one-argument Kotlin function, here a DocumentListUpdater, to a LiveData Observer,
 * passing each emitted value straight to it. Equality and hashing follow the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
package app.allfiles;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public LiveDataObserver(DocumentListUpdater updater) {
      this.function = (Function1)updater;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Only another function-backed Observer can match, and only when both wrap equal functions.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Uses the function's hash, so equal wrappers hash alike.
      return this.function.hashCode();
   }
}
