/*
 * Handles the confirm click of an unlock-password dialog before page selection. It checks the
 * entered password against the file through the adapter. If it is correct, it decrypts the file to
 * a fresh temp path, opens SelectPagesActivity on that copy, marks the row selected and refreshes
 * the list. A wrong password or a failed unlock shows a toast. In every case the dialog layout is
 * animated out and the dialog dismissed afterwards.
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
import com.cc.imagetopdf.jpgtopdf.activities.SelectPagesActivity;

import app.shared.AppState;
import app.ui.ToastHelper;

public final class UnlockSelectPagesClickListener implements View.OnClickListener {
    public final String filePath;
    public final FileListAdapter adapter;
    public final EditText editText;
    public final int position;
    public final LinearLayout mainDialogLayout;
    public final Dialog dialog;

    public UnlockSelectPagesClickListener(String filePath, FileListAdapter adapter, EditText editText, int position, LinearLayout mainDialogLayout, Dialog dialog) {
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
        // The password is checked before any temp file is made, so a wrong entry writes nothing.
        boolean correct = adapter.isPasswordCorrect(fileUri, editText.getText().toString());
        Context context = adapter.context;
        int messageId;
        if (correct) {
            // A new temp path is stored on the adapter before unlocking and is what the activity
            // later receives.
            Uri.parse(adapter.tempFilePath = FileListAdapter.getRenameTempPath());
            String source = uri.toString();
            // The entered text is read again here and passed as the password for the decryption.
            if (FileListAdapter.unlockPdf(source, adapter.tempFilePath, editText.getText().toString())) {
                Intent intent = new Intent(context, SelectPagesActivity.class);
                intent.putExtra("split", adapter.tempFilePath);
                context.startActivity(intent);
                // The selection and refresh happen only after the activity is started, so failed
                // unlocks leave the list as it was.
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
        // Runs on every path, so a wrong password also closes the dialog instead of allowing a
        // retry.
        AppState.animateScaleOutAndRun(mainDialogLayout, new DismissDialogCallback2(dialog));
    }
}
