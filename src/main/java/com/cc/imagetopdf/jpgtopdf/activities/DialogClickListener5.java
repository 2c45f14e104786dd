/*
 * Click handler that null-checks its captured dialog, activity and layout. It then passes the
 * layout and a MainActivity.ExitDialog.ExitDialogConfirmAction built from the dialog and activity
 * to AppState.animateScaleOutAndRun.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener5 implements View.OnClickListener {
    public final CardView dialogLayout;

    public final Dialog dialog;

    public final MainActivity activity;

    public DialogClickListener5(CardView dialogLayout, Dialog dialog, MainActivity activity) {
        this.dialogLayout = dialogLayout;

        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {

        // Each check throws NullPointerException on a null capture before any animation starts.
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        Intrinsics.checkNotNullExpressionValue(this.dialogLayout, "dialogLayout");
        AppState.animateScaleOutAndRun(this.dialogLayout, new MainActivity.ExitDialog.ExitDialogConfirmAction(this.dialog, this.activity));
    }

}
