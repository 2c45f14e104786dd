/*
 * Kotlin Function0 that dismisses the dialog captured at construction when invoked; invoke must
 * return an object, so it returns Unit.INSTANCE.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissCallback extends Lambda implements Function0 {
    public final Dialog dialog;

    public DialogDismissCallback(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override 
    public final Object invoke() {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
