/*
 * Closes a dialog on click by scaling its layout out and then dismissing the dialog through
 * DialogDismissAction, and every kind value does the same.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import app.pdf.password.DialogDismissAction;
import app.shared.AppState;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final Dialog dialog;
    public final int kind;

    public DismissDialogClickListener(LinearLayout layout, Dialog dialog, int i) {
        this.kind = i;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same action, so kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
                AppState.animateScaleOutAndRun(this.layout, new DialogDismissAction(this.dialog));
                return;
            default:
                AppState.animateScaleOutAndRun(this.layout, new DialogDismissAction(this.dialog));
        }
    }
}
