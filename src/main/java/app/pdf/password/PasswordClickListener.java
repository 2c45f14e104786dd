/*
 * Confirm handler of a set-password dialog for one document. Input made only of spaces is rejected
 * with a toast. Otherwise it hides the keyboard, animates the dialog out and launches a
 * DocumentSetPasswordJob on the adapter's scope with the file, the typed password and the
 * document.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import app.ui.ToastHelper;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordClickListener implements View.OnClickListener {

    public final DocumentInfo document;
    public final EditText passwordInput;
    /**
     * Supplies the coroutine scope for the job and the context for the toast.
     */
    public final DocumentAdapter adapter;
    /**
     * May be null, in which case the keyboard is left as it is.
     */
    public final InputMethodManager inputMethodManager;
    public final  LinearLayout dialogLayout;
    public final Dialog dialog;

    public PasswordClickListener(DocumentInfo document, EditText passwordInput, DocumentAdapter adapter, InputMethodManager inputMethodManager, LinearLayout dialogLayout, Dialog dialog) {
        this.document = document;
        this.passwordInput = passwordInput;
        this.adapter = adapter;
        this.inputMethodManager = inputMethodManager;
        this.dialogLayout = dialogLayout;
        this.dialog =dialog ;
    }

    @Override
    public final void onClick(View it) {
        DocumentInfo document = this.document;
        EditText passwordInput = this.passwordInput;
        DocumentAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(document, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        File file = new File(document.path);

        String password = passwordInput.getText().toString();
        // Blank passwords (spaces only) are rejected
        if (StringsKt.replace(
                password, " ", "", false)
                .length() > 0
        ) {
            InputMethodManager inputMethodManager = this.inputMethodManager;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            }
            Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
            AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction2(dialog));
            // With default start the job is scheduled at once, so it runs alongside the closing
            // animation rather than after it.
            BuildersKt.launch(this$0.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentSetPasswordJob(this$0, file, password, document));
        } else {
            Context context = this$0.context;
            // Shows the please-enter-password message, and the dialog stays open for another try.
            ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
        }
    }
}
