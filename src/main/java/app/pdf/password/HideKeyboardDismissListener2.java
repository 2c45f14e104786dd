/*
 * Click handler that closes the merge screen's password dialog. It hides the soft keyboard opened
 * for the input field, then hands the dialog layout to AppState.animateScaleOutAndRun together
 * with a DismissDialogAction7 that refreshes the merge adapter and dismisses the dialog.
 */
package app.pdf.password;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardDismissListener2 implements View.OnClickListener {
    public final InputMethodManager inputMethodManager;
    public final EditText inputField;
    public final LinearLayout dialogLayout;
    public final MergeFileAdapter adapter;
    public final Dialog dialog;

    public HideKeyboardDismissListener2(InputMethodManager inputMethodManager, EditText editText, LinearLayout linearLayout, MergeFileAdapter mergeFileAdapter, Dialog dialog) {
        this.inputMethodManager = inputMethodManager;
        this.inputField = editText;
        this.dialogLayout = linearLayout;
        this.adapter = mergeFileAdapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MergeFileAdapter mergeFileAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(mergeFileAdapter, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // The manager may be null, in which case the keyboard step is skipped but the dialog still
        // closes.
        if (inputMethodManager != null) {
            // Uses the input field's window token, so the keyboard bound to that window is the one
            // hidden; flag 0 requests no special hide behavior.
            inputMethodManager.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        }
        LinearLayout linearLayout = this.dialogLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "dialogLayout");
        AppState.animateScaleOutAndRun(linearLayout, new DismissDialogAction7(mergeFileAdapter, dialog));
    }
}
