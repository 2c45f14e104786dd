/*
 * Dismisses the dialog it was constructed with and returns Unit, for callers that expect a Kotlin
 * no-argument callback.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction2 extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogAction2(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
