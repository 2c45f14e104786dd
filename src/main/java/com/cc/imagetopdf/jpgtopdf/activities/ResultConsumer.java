package com.cc.imagetopdf.jpgtopdf.activities;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Handles one item by kind. Kinds 0 and 1 forward the item to a Function1. The other kind was a
 * piece of the in-app messaging library merged into this class; it does nothing here.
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
                return;
        }
    }
}
