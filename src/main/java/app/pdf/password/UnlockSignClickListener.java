/*
 * Handles the confirm click of an unlock-password dialog before signing. It checks the entered
 * password through the adapter. If it is correct, it decrypts the file into a new temp path held
 * on the adapter and opens DigitalSignatureActivity on that copy. It then marks the row selected
 * and refreshes the list. A wrong password or a failed unlock shows a toast. Whatever the outcome,
 * the dialog layout is animated out and then DismissDialogCallback runs with the dialog.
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
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;

import java.io.File;

import app.shared.AppState;
import app.ui.ToastHelper;

public final class UnlockSignClickListener implements View.OnClickListener {
    public final String filePath;
    public final FileListAdapter adapter;
    public final EditText editText;
    public final int position;
    public final LinearLayout mainDialogLayout;
    public final Dialog dialog;

    public UnlockSignClickListener(String filePath, FileListAdapter adapter, EditText editText, int position, LinearLayout mainDialogLayout, Dialog dialog) {
        this.filePath = filePath;
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
        this.mainDialogLayout = mainDialogLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        Dialog dialog = this.dialog;
        Uri uri = Uri.parse(filePath);
        String fileUri = uri.toString();
        EditText editText = this.editText;
        // The check runs first, so a wrong password never creates a temp file.
        boolean correct = adapter.isPasswordCorrect(fileUri, editText.getText().toString());
        Context context = adapter.context;
        int messageId;
        if (correct) {
            // The temp path is kept on the adapter, and both the file name and the URI below are
            // built from it.
            Uri.parse(adapter.tempFilePath = FileListAdapter.getRenameTempPath());
            String source = uri.toString();
            if (FileListAdapter.unlockPdf(source, adapter.tempFilePath, editText.getText().toString())) {
                File unlockedFile = new File(adapter.tempFilePath);
                // The activity gets a file-scheme URI string of the unlocked copy, not the
                // original path.
                Uri unlockedUri = Uri.fromFile(new File(adapter.tempFilePath));
                String unlockedUriString = unlockedUri.toString();
                Intent intent = new Intent(context, DigitalSignatureActivity.class);
                intent.putExtra("file_data", unlockedUriString);
                // The name is that of the temp copy, so it reflects the generated temp name rather
                // than the source file's.
                intent.putExtra("file_name", unlockedFile.getName());
                context.startActivity(intent);
                // Selection and refresh follow only a successful unlock and launch.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            } else {
                messageId = R.string.failed_to_unlock;
                ToastHelper.show(5, context, context.getString(messageId));
            }
        } else {
            messageId = R.string.wrong_password;
            ToastHelper.show(5, context, context.getString(messageId));
        }
        // Reached on every outcome, including a wrong password, so the user must reopen the dialog
        // to try again.
        AppState.animateScaleOutAndRun(mainDialogLayout, new DismissDialogCallback(dialog));
    }
}
