package com.cc.imagetopdf.jpgtopdf.activities;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import campaigns.CachedStore;
import campaigns.StoreValue;
*/

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import deferred.Deferred;
*/

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Handles one item by kind. Kinds 0 and 1 forward the item to a Function1. Any other kind expects
 * a CachedStore in value and a StoreValue as the item.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object value;

    public ResultConsumer(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                Function1 mainCallback = (Function1) value;
                // Reading the static field makes sure the class is initialized
                int mainFlags = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainCallback, "$tmp0");
                mainCallback.invoke(obj);
                return;
            case 1:
                Function1 scrollerCallback = (Function1) value;
                int scrollerInit = FastScroller.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scrollerCallback, "$tmp0");
                scrollerCallback.invoke(obj);
                return;
            default:
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                CachedStore cachedStore = (CachedStore) value;
                StoreValue storeValue = (StoreValue) obj;
                StoreValue emptyValue = CachedStore.EMPTY;
                // Throws NullPointerException here if the store is null, before the cached field
                // is written.
                cachedStore.getClass();
                cachedStore.cached = Deferred.of(storeValue);
                */
                return;
        }
    }
}
