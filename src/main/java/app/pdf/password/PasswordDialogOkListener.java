/*
 * Handles the OK button of a password dialog opened from a DocumentAdapter row. If the typed text
 * has any character other than a space, it hides the keyboard and launches
 * DocumentAdapter.RemovePasswordCoroutine in the owner's scope. That coroutine gets the item, the
 * text, the dialog views and the row position. Otherwise it only shows a please-enter-password
 * toast and leaves the dialog open.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;
import com.cc.imagetopdf.jpgtopdf.R;
import app.ui.ToastHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordDialogOkListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DocumentInfo item;
    public final InputMethodManager inputMethodManager;
    public final EditText passwordInput;
    public final int position;
    public final LinearLayout dialogLayout;
    public final DocumentAdapter owner;

    public PasswordDialogOkListener(EditText editText, DocumentAdapter documentAdapter, InputMethodManager inputMethodManager, DocumentInfo item, LinearLayout linearLayout, int position, Dialog dialog) {
        passwordInput = editText;
        owner = documentAdapter;
        this.inputMethodManager = inputMethodManager;
        this.item = item;
        dialogLayout = linearLayout;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout dialogLayout = this.dialogLayout;
        int position = this.position;
        DocumentAdapter owner = this.owner;
        DocumentInfo item = this.item;
        Dialog dialog = this.dialog;
        EditText passwordInput = this.passwordInput;
        String passwordText = passwordInput.getText().toString();
        // A password made only of spaces counts as empty
        if (StringsKt.replace(passwordText, " ", "", false).length() > 0) {
            InputMethodManager manager = inputMethodManager;
            if (manager != null) {
                manager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            }
            // An empty extra context and the default start schedule the coroutine at once in
            // owner.scope.
            BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentAdapter.RemovePasswordCoroutine(owner, item, passwordText, dialogLayout, position, dialog));
            return;
        }
        Context context = owner.context;
        ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
    }
}
