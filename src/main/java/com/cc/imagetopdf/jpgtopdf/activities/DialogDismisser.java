/*
 * Kotlin zero-argument function object that dismisses the captured dialog when invoked and returns
 * Unit; super(0) records its arity of zero.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismisser extends Lambda implements Function0 {
    public final Dialog $dialog;

    public DialogDismisser(Dialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
