/*
 * One click handler class for two password dialogs; the constructor used sets kind and decides
 * what firstArg and secondArg hold. Kind 0, from the merge screen, checks that the typed password
 * is not blank and launches RemovePasswordCoroutine on the merge adapter's scope with the item,
 * password, position, layout and dialog; otherwise it shows a toast asking for a password. Kind 1,
 * from FileListAdapter, verifies the password, unlocks the file to a fresh temporary path and
 * opens ExtractImageActivity on that copy. After each of its outcomes it animates the layout out
 * and dismisses the dialog.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ExtractImageActivity;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ToastHelper;
import kotlin.text.StringsKt;

public final class UnlockClickListener implements View.OnClickListener {
    public final EditText passwordField;
    public final int kind;
    /**
     * Row position; kind 0 hands it to the coroutine and kind 1 stores it as the adapter's
     * selectedPosition after a successful unlock.
     */
    public final int position;
    /**
     * MergeFileAdapter for kind 0; the file path string for kind 1.
     */
    public final Object firstArg;
    /**
     * DocumentInfo for kind 0; FileListAdapter for kind 1.
     */
    public final Object secondArg;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;

    public UnlockClickListener(EditText editText, MergeFileAdapter mergeFileAdapter, DocumentInfo documentInfo, int i, LinearLayout linearLayout, Dialog dialog) {
        this.kind = 0;
        this.passwordField = editText;
        this.firstArg = mergeFileAdapter;
        this.secondArg = documentInfo;
        this.position = i;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                MergeFileAdapter mergeFileAdapter = (MergeFileAdapter) this.firstArg;
                Intrinsics.checkNotNullParameter(mergeFileAdapter, "this$0");
                DocumentInfo documentInfo = (DocumentInfo) this.secondArg;
                Intrinsics.checkNotNullParameter(documentInfo, "$item");
                int i = this.position;
                LinearLayout linearLayout = this.dialogLayout;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String string = this.passwordField.getText().toString();
                // Only spaces are stripped for the check, so "   " is rejected while "a b" passes
                // and is sent with its spaces kept.
                if (StringsKt.replace(string, " ", "", false).length() > 0) {
                    // In this branch the dialog is not closed here; the coroutine receives the
                    // layout and dialog.
                    BuildersKt.launch(mergeFileAdapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePasswordCoroutine(mergeFileAdapter, documentInfo, string, i, linearLayout, dialog));
                } else {
                    Context context = mergeFileAdapter.context;
                    ToastHelper.showToast(5, context, context.getString(R.string.please_enter_password));
                }
                break;
            default:
                String str = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(str, "$filepath");
                FileListAdapter fileListAdapter = (FileListAdapter) this.secondArg;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Uri uri = Uri.parse(str);
                String strBoolean = uri.toString();
                Intrinsics.checkNotNullExpressionValue(strBoolean, "file.toString()");
                // Checked first; the temporary path is only requested after a correct password.
                if (fileListAdapter.isPasswordCorrect(strBoolean, this.passwordField.getText().toString())) {
                    String renameTempPath = FileListAdapter.getRenameTempPath();
                    // Stored on the adapter before unlocking so the same path is both the unlock
                    // target and the "split" extra for the activity.
                    fileListAdapter.tempFilePath = renameTempPath;
                    Uri.parse(renameTempPath);
                    String strBoolean2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(strBoolean2, "file.toString()");
                    if (FileListAdapter.unlockPdf(strBoolean2, fileListAdapter.tempFilePath, this.passwordField.getText().toString())) {
                        Intent intent = new Intent(fileListAdapter.context, (Class<?>) ExtractImageActivity.class);
                        intent.putExtra("split", fileListAdapter.tempFilePath);
                        fileListAdapter.context.startActivity(intent);
                        // Selection and refresh happen only when the unlock succeeded.
                        fileListAdapter.selectedPosition = this.position;
                        fileListAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showToast(5, fileListAdapter.context, fileListAdapter.context.getString(R.string.failed_to_unlock));
                    }
                } else {
                    ToastHelper.showToast(5, fileListAdapter.context, fileListAdapter.context.getString(R.string.wrong_password));
                }
                // Reached after success and after both failure toasts, so kind 1 closes the dialog
                // in each of these cases.
                LinearLayout linearLayout2 = this.dialogLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "dialogLayout");
                AppState.animateScaleOutAndRun(linearLayout2, new DialogDismissAction2(dialog));
                break;
        }
    }

    /**
     * Kind 1 constructor; its argument order differs from the kind 0 constructor, with the path
     * first and the field third.
     */
    public UnlockClickListener(String str, FileListAdapter fileListAdapter, EditText editText, int i, LinearLayout linearLayout, Dialog dialog) {
        this.kind = 1;
        this.firstArg = str;
        this.secondArg = fileListAdapter;
        this.passwordField = editText;
        this.position = i;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }
}
