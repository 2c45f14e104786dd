/*
 * Handles the confirm click of a set-password dialog. It reads the entered text and asks the
 * adapter to validate it. A valid password starts a PasswordProtectTask in the adapter's coroutine
 * scope, handing it the item, the password, the dialog layout and the dialog. An invalid one shows
 * a toast asking for a password and leaves the dialog open.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import app.document.dao.DocumentInfo;
import app.ui.ToastHelper;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final EditText editText;
    public final AllDocumentAdapter adapter;
    public final DocumentInfo item;
    public final LinearLayout mainDialogLayout;
    public final Dialog dialog;

    public PasswordSubmitListener(Dialog dialog, EditText editText, LinearLayout mainDialogLayout, AllDocumentAdapter adapter, DocumentInfo item) {
        this.editText = editText;
        this.adapter = adapter;
        this.item = item;
        this.mainDialogLayout = mainDialogLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout mainDialogLayout = this.mainDialogLayout;
        AllDocumentAdapter adapter = this.adapter;
        DocumentInfo item = this.item;
        Dialog dialog = this.dialog;
        // The text is read once, and that same string is both validated and passed to the task.
        String password = this.editText.getText().toString();
        if (adapter.isValidInput(password)) {
            // The task gets the dialog and its layout, so the dialog stays open here.
            PasswordProtectTask task = new PasswordProtectTask(adapter, item, password, mainDialogLayout, dialog);
            // Launch the task in the adapter's coroutine scope
            BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        } else {
            Context context = adapter.context;
            // Only a toast is shown, so the user can type again in the same dialog.
            ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
        }
    }
}
