/*
 * Closes a dialog from a button press. Every action first hides the soft keyboard for
 * passwordInput when an InputMethodManager was given, then hands dialogLayout and a callback to
 * AppState.animateScaleOutAndRun. The action code only chooses which callback object is passed.
 * Action 0 passes DialogDismissAction1, which dismisses the dialog; action 1 passes
 * DismissDialogAction3, and any other value passes DismissDialogAction5.
 */
package app.pdf.password;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.shared.AppState;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Picks the callback branch in onClick; every value other than 0 and 1 takes the default
     * branch.
     */
    public final int action;
    public final Dialog dialog;
    public final InputMethodManager inputMethodManager;
    public final LinearLayout dialogLayout;
    public final EditText passwordInput;

    public DialogButtonClickListener(InputMethodManager inputMethodManager, EditText editText, LinearLayout linearLayout, Dialog dialog, int action) {
        this.action = action;
        this.inputMethodManager = inputMethodManager;
        this.passwordInput = editText;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Used only for its window token, which hideSoftInputFromWindow needs.
        View passwordInput = this.passwordInput;
        LinearLayout dialogLayout = this.dialogLayout;
        InputMethodManager manager = this.inputMethodManager;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                if (manager != null) {
                    manager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                }
                AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction1(dialog));
                return;
            case 1:
                if (manager != null) {
                    manager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                }
                AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogAction3(dialog));
                return;
            default:
                if (manager != null) {
                    manager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                }
                AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogAction5(dialog));
                return;
        }
    }
}
