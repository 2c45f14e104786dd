package app.allfiles;

import androidx.lifecycle.v_2;

import fg.l_2;

import gg.f_2;
import gg.j_2;

/**
 * Adapts a DocumentListUpdater to the observer interface v_2, forwarding each delivered value to
 * it.
 */
public final class LiveDataObserver implements v_2, f_2 {
   public final l_2 function;

   public LiveDataObserver(DocumentListUpdater updater) {
      this.function = (l_2)updater;
   }

   @Override
   public final l_2 a() {
      return this.function;
   }

   /**
    * Each value is passed on unchanged. Any cast and any failure happen in DocumentListUpdater.
    */
   @Override
   public final void b(Object value) {
      this.function.b(value);
   }

   /**
    * Equality depends only on the wrapped function. Two wrappers around the same updater count as
    * the same observer.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof v_2 && other instanceof f_2) {
         same = j_2.a(this.function, ((f_2)other).a());
      } else {
         same = false;
      }

      return same;
   }

   /**
    * Kept consistent with equals by hashing the wrapped function alone.
    */
   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
