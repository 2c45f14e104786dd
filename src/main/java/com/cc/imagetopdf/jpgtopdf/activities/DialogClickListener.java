/*
 * Closes a dialog with an animation when one of its buttons is clicked: onClick passes the
 * dialog's layout and a small action wrapping the dialog to AppState.animateScaleOutAndRun. The
 * action code picks which wrapper is used. The layout, dialog and code are fixed at construction,
 * so one instance serves one button.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {


    public final LinearLayout dialogLayout;
    public final Dialog dialog;
    /**
     * Chooses the branch in onClick; 1 hands over a DismissDialogAction, while 0, 2 and every
     * other value hand over a DialogDismissAction.
     */
    public final int action;

    public DialogClickListener(LinearLayout linearLayout, Dialog dialog, int i) {
        this.action = i;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0, 1 or 2 is the cancel of DigitalSignatureActivity's save dialog, which only closes it.
        switch (this.action) {
            case 0:
                // These Kotlin runtime checks throw if the layout or dialog is null, so a listener
                // built with a null argument fails on its first click, not at construction.
                Intrinsics.checkNotNullParameter(this.dialogLayout, "$dialogLayout");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                AppState.animateScaleOutAndRun(this.dialogLayout, new DialogDismissAction(this.dialog));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullExpressionValue(this.dialogLayout, "dialogLayout");
                AppState.animateScaleOutAndRun(this.dialogLayout, new DismissDialogAction(this.dialog));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullExpressionValue(this.dialogLayout, "dialogLayout");
                AppState.animateScaleOutAndRun(this.dialogLayout, new DialogDismissAction(this.dialog));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialogLayout, "$dialogLayout");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                AppState.animateScaleOutAndRun(this.dialogLayout, new DialogDismissAction(this.dialog));
                return;
        }
    }
}
