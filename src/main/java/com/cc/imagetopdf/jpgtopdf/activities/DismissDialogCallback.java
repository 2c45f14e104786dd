/*
 * Lets a Kotlin Function0 close a Dialog. Each invoke calls dismiss on the held dialog and returns
 * Unit.INSTANCE to the caller.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogCallback(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
