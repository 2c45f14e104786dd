/*
 * Handles the confirm button of two dialogs, and actionType chooses which: 0 renames a split PDF
 * shown by SaveSplitFileActivity, and any other value locks a document with a password. The
 * untyped fields are cast per branch. For 0 they are the activity, the file Uri and a Context.
 * Otherwise they are a DocumentInfo, its AllDocumentAdapter and an InputMethodManager that may be
 * null. A successful rename changes the file on disk first, then the activity's fields, the three
 * AppState lists and the document database. Once the input passes its check, both branches close
 * the dialog through AppState.animateScaleOutAndRun with a DialogDismissAction.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.Iterator;

import com.cc.imagetopdf.jpgtopdf.databinding.ActivitySaveSplitFileBinding;

import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoViewModel;
import app.pdf.password.AllDocumentAdapter;
import app.pdf.password.LockFileTask;
import app.shared.AllFileModel;
import app.shared.AppState;
import app.ui.ToastHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogConfirmClickListener implements View.OnClickListener {
    /**
     * owner, subject and extra are typed Object because their types depend on actionType. A
     * mismatched combination fails with ClassCastException at the casts in onClick.
     */
    public final Object owner;
    public final Object subject;
    public final EditText input;
    public final Object extra;
    /**
     * dialogLayout is the view that is scale-animated out before the dialog is dismissed.
     */
    public final LinearLayout dialogLayout;
    public final Dialog dialog;
    /**
     * 0 selects the rename branch; every other value selects the password-lock branch.
     */
    public final int actionType;

    public DialogConfirmClickListener(Object owner, EditText input, Object subject, Object extra, LinearLayout dialogLayout, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.input = input;
        this.subject = subject;
        this.extra = extra;
        this.dialogLayout = dialogLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        LinearLayout dialogLayout = this.dialogLayout;
        EditText input = this.input;
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        Object subject = this.subject;
        Object owner = this.owner;
        switch (actionType) {
            case 0:
                {
                    SaveSplitFileActivity activity = (SaveSplitFileActivity) owner;
                    Uri fileUri = (Uri) subject;
                    Context context = (Context) extra;
                    int requestCode = SaveSplitFileActivity.REQUEST_CODE;
                    // Only plain spaces are removed for this check, so "  " is rejected with
                    // not_vald_name, while "a b" or a name made only of tabs passes.
                    if (StringsKt.replace(input.getText().toString(), " ", "", false).length() > 0) {
                        String typedName = input.getText().toString();
                        // The new name always ends in ".pdf". A name that already ends in ".pdf" is
                        // passed through AppState.cleanFileName first.
                        String fileName = AppState.cleanFileName(typedName).concat(".pdf");
                        // The Uri's path part is used directly as a local file path.
                        String path = fileUri.getPath();
                        File file;
                        if (path != null) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                        // Because ".pdf" is already appended, trim can strip only leading
                        // whitespace. A space before the suffix, as in "report .pdf", stays.
                        String trimmedName = StringsKt.trim((CharSequence) fileName).toString();
                        String parent = file.getParent();
                        // The renamed file stays in the same directory as the original.
                        File newFile = new File(parent, trimmedName);
                        // The unchanged name closes the dialog, as there is nothing to rename.
                        if (newFile.equals(file)) {
                            AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                            return;
                        }
                        int messageId;
                        // The checks run in order: the source must exist, the target must not
                        // exist, then renameTo must return true. Each failure shows its own toast,
                        // and the dialog still closes below.
                        if (file.exists()) {
                            if (newFile.exists()) {
                                messageId = R.string.file_with_same_name_already_exist;
                                ToastHelper.show(5, context, activity.getString(messageId));
                            } else if (file.renameTo(newFile)) {
                                // After a successful rename, the screen text, fileName and
                                // filePath are updated first. Then the three in-memory lists,
                                // looked up by the old path, and the database, looked up by the
                                // old name from FilesKt.getNameWithoutExtension(file), follow.
                                ActivitySaveSplitFileBinding binding = activity.binding;
                                String displayName = FilesKt.getNameWithoutExtension(newFile);
                                binding.fileNameText.setText(displayName);
                                String name = newFile.getName();
                                activity.singleFileName = name;
                                String newPath = newFile.getPath();
                                activity.singleFilePath = newPath;
                                // onFileRenamed receives the old path, the new path and the new
                                // name with its extension.
                                activity.onFileRenamed(file.getPath(), newPath, name);
                                Log.d("SamRenameModel", "RenameFileInDataModel: ".concat(FilesKt.getNameWithoutExtension(file)));
                                // Entries are matched by path, and only the first match in each
                                // list is renamed.
                                Iterator<AllFileModel> allIterator = AppState.allFiles.iterator();
                                AllFileModel allFile = null;
                                while (allIterator.hasNext()) {
                                    AllFileModel next = allIterator.next();
                                    if (Intrinsics.areEqual(next.path, file.getPath())) {
                                        allFile = next;
                                        break;
                                    }
                                }
                                Log.d("SamRenameModel",
                                        new StringBuilder("RenameFileInDataModel: ").append(allFile != null ? allFile.title : null)
                                        .toString());
                                if (allFile != null) {
                                    allFile.title = FilesKt.getNameWithoutExtension(newFile);
                                }
                                if (allFile != null) {
                                    allFile.path = newFile.getPath();
                                }
                                Log.d("SamRenameModel",
                                        new StringBuilder("RenameFileInDataModel: ").append(allFile != null ? allFile.title : null)
                                        .toString());
                                Iterator<AllFileModel> lockedIterator = AppState.lockedFiles.iterator();
                                AllFileModel lockedFile = null;
                                while (lockedIterator.hasNext()) {
                                    AllFileModel next = lockedIterator.next();
                                    if (Intrinsics.areEqual(next.path, file.getPath())) {
                                        lockedFile = next;
                                        break;
                                    }
                                }
                                if (lockedFile != null) {
                                    lockedFile.title = FilesKt.getNameWithoutExtension(newFile);
                                }
                                if (lockedFile != null) {
                                    lockedFile.path = newFile.getPath();
                                }
                                AllFileModel unlockedFile = null;
                                for (AllFileModel model : AppState.unlockedFiles) {
                                    if (Intrinsics.areEqual(model.path, file.getPath())) {
                                        unlockedFile = model;
                                        break;
                                    }
                                }
                                if (unlockedFile != null) {
                                    unlockedFile.title = FilesKt.getNameWithoutExtension(newFile);
                                }
                                if (unlockedFile != null) {
                                    unlockedFile.path = newFile.getPath();
                                }
                                // Names passed here have no extension. For example, renaming a.pdf
                                // to b.pdf passes "a", "b" and the full new path.
                                DocumentInfoViewModel fileDao = AppState.documentViewModel();
                                String oldName = FilesKt.getNameWithoutExtension(file);
                                String newName = FilesKt.getNameWithoutExtension(newFile);
                                String renamedPath = newFile.getPath();
                                fileDao.updateDocument(oldName, newName, renamedPath);
                            } else {
                                messageId = R.string.file_renaming_failed;
                                ToastHelper.show(5, context, activity.getString(messageId));
                            }
                        } else {
                            messageId = R.string.file_not_found;
                            ToastHelper.show(5, context, activity.getString(messageId));
                        }
                        // Reached after every outcome for a non-blank name: success, an existing
                        // target, a failed rename or a missing source.
                        AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                    } else {
                        // A blank name leaves the dialog open so the user can type again.
                        ToastHelper.show(5, context, activity.getString(R.string.not_vald_name));
                    }
                    return;
                }
            default:
                {
                    // In the lock branch, owner is the DocumentInfo to lock, subject is its
                    // AllDocumentAdapter and extra is an InputMethodManager that may be null.
                    DocumentInfo item = (DocumentInfo) owner;
                    AllDocumentAdapter adapter = (AllDocumentAdapter) subject;
                    InputMethodManager inputMethodManager = (InputMethodManager) extra;
                    String itemPath = item.path;
                    File file = new File(itemPath);
                    String password = input.getText().toString();
                    // Only a non-blank password starts the lock. Otherwise a toast asks for one
                    // and the dialog stays open.
                    if (AppState.isNotBlank(password)) {
                        // The keyboard is hidden before the dialog animates away, using the input
                        // field's window token.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        }
                        AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                        // LockFileTask gets the adapter, file, password and item. It is launched
                        // in adapter.scope with an empty context, so it runs on whatever
                        // dispatcher that scope carries.
                        LockFileTask task = new LockFileTask(adapter, file, password, item);
                        BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    } else {
                        Context context = adapter.context;
                        ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
                    }
                    return;
                }
        }
    }
}
