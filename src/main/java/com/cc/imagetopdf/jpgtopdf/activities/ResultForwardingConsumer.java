/*
 * RxJava Consumer that passes each accepted value to one Kotlin Function1. Every actionType, 0, 1
 * or any other, calls the callback once with the value and returns.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ResultForwardingConsumer implements Consumer {

    /**
     * The callback's return value is ignored on every path.
     */
    public final Function1 callback;
    public final int actionType;

    public ResultForwardingConsumer(Function1 callback, int actionType) {
        this.actionType = actionType;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        int actionType = this.actionType;
        Function1 callback = this.callback;
        switch (actionType) {
            case 0:
                int flags = MainActivity.NO_FLAGS;
                callback.invoke(value);
                return;
            case 1:
                int requestCode = TedImagePickerActivity.REQUEST_CODE;
                callback.invoke(value);
                return;
            default:
                int state = FastScroller.DEFAULT_STATE;
                callback.invoke(value);
                return;
        }
    }
}
