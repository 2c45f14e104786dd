/*
 * Cancel-style click listener for a dialog with a text field. It hides the soft keyboard using the
 * field's window token, then scales the dialog's root layout out through AppState, with
 * DialogDismissAction8 wrapping the dialog as the follow-up. A null InputMethodManager only skips
 * the keyboard step. A null dialog throws before the keyboard is touched, and a null layout throws
 * after it is hidden.
 */
package app.pdf.password;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardDismissListener implements View.OnClickListener {
    public final InputMethodManager inputManager;
    public final EditText editText;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;

    public HideKeyboardDismissListener(InputMethodManager inputMethodManager, EditText editText, LinearLayout linearLayout, Dialog dialog) {
        this.inputManager = inputMethodManager;
        this.editText = editText;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
		final Dialog $dialog = this.dialog;
		Intrinsics.checkNotNullParameter($dialog, "$dialog");
		if (inputManager != null) {
		    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		boolean animationEnabled = AppState.dialogAnimationEnabled;
		Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
		AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction8($dialog));
	}
}
