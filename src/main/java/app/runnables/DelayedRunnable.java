package app.runnables;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Raises the soft keyboard for a dialog's text field. Callers post it with a delay so that it runs
 * once the dialog is shown (kind 1: the Home rename dialog, owner its HomeAdapter).
 */
public final class DelayedRunnable implements Runnable {
    public final EditText field;

    public DelayedRunnable(Object owner, int kind, EditText field) {
        this.field = field;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
