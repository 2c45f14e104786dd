/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, forwarding each accepted item to the function
 * and ignoring its return value. The branches differ only in the static field each reads before
 * the call.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FunctionConsumerB implements Consumer {
    /**
     * 0 picks the first branch; any other value takes the default branch.
     */
    public final int kind;
    /**
     * Checked for null on every accept, which throws instead of invoking when it is null.
     */
    public final Function1 function;

    public FunctionConsumerB(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List<String> list = SwapImageActivity.selectedImages;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                // Reading the static field makes sure the class is initialized
                int i = TedImagePickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
