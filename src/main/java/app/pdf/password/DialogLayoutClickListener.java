/*
 * Click listener that scales a dialog's root layout out through AppState.animateScaleOutAndRun and
 * hands it a dismiss action for the dialog. Type 0 passes DismissDialogHook and every other type
 * passes DialogDismissAction4. Both wrap the same dialog, so the branches differ only in which
 * action class is used.
 */
package app.pdf.password;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class DialogLayoutClickListener implements View.OnClickListener {
    public final int type;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;

    public DialogLayoutClickListener(LinearLayout linearLayout, Dialog dialog, int i) {
        this.type = i;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
		switch (type) {
		    case 0:
				final Dialog $dialog = this.dialog;
				// A null dialog or layout throws here, before any animation starts.
				Intrinsics.checkNotNullParameter($dialog, "$dialog");
		        boolean animationEnabled = AppState.dialogAnimationEnabled;
		        Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialoglay");
		        AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogHook($dialog));
		        return;
		    default:
                final Dialog $dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter($dialog2, "$dialog");
                boolean animationEnabled2 = AppState.dialogAnimationEnabled;
                Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
                AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction4($dialog2));
                return;
		}
	}
}
