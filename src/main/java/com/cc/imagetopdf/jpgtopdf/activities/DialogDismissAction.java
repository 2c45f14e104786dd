/*
 * Zero-argument Kotlin function object that dismisses the dialog given to its constructor and
 * returns Unit, so it can be passed wherever a Function0 is expected.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function0 {
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override 
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
