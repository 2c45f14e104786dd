/*
 * Handles the confirm button of two file dialogs, and actionType chooses which: 0 deletes a split
 * PDF and leaves SaveSplitFileActivity, and any other value renames a document listed by
 * HomeAdapter. A delete removes the file from disk first. Then matching entries are dropped from
 * the three AppState lists and the database record is removed by path. The rename builds and
 * checks the new name the same way as the split-file rename. It updates only the database through
 * adapter.fileOperations and closes the dialog only after a successful rename.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.document.dao.DocumentInfo;
import app.pdf.password.HomeAdapter;
import app.shared.AllFileModel;
import app.shared.AppState;
import app.ui.ToastHelper;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileActionClickListener implements View.OnClickListener {
    /**
     * For 0, owner, callbackTarget and extra are a file path String, the SaveSplitFileActivity and
     * a Context. Otherwise they are a HomeAdapter, the name EditText and the DocumentInfo.
     */
    public final Object owner;
    public final KeyEvent.Callback callbackTarget;
    public final Object extra;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;
    /**
     * 0 selects delete; any other value selects rename.
     */
    public final int actionType;

    public FileActionClickListener(Object owner, KeyEvent.Callback callbackTarget, Object extra, LinearLayout dialogLayout, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.callbackTarget = callbackTarget;
        this.extra = extra;
        this.dialogLayout = dialogLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        LinearLayout dialogLayout = this.dialogLayout;
        // messageId starts as file_not_found, so the branches that find no file show that message
        // without setting it.
        int messageId = R.string.file_not_found;
        // Only a successful rename sets renamed, and it decides whether the rename branch closes
        // the dialog.
        boolean renamed = false;
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        KeyEvent.Callback callbackTarget = this.callbackTarget;
        Object owner = this.owner;
        switch (actionType) {
            case 0:
                {
                    String filePath = (String) owner;
                    SaveSplitFileActivity activity = (SaveSplitFileActivity) callbackTarget;
                    Context context = (Context) extra;
                    int requestCode = SaveSplitFileActivity.REQUEST_CODE;
                    File file = new File(filePath);
                    // The file must exist and delete() must return true before any list or
                    // database entry is touched. A missing file or failed delete leaves them as
                    // they are.
                    if (file.exists()) {
                        if (file.delete()) {
                            // Before API 24, each list is walked with an explicit Iterator and
                            // entries are removed through it, which avoids
                            // ConcurrentModificationException. Matching is by title against the
                            // base name, so deleting scan.pdf removes every entry titled "scan".
                            if (Build.VERSION.SDK_INT < 24) {
                                Iterator<AllFileModel> lockedIterator = AppState.lockedFiles.iterator();
                                while (lockedIterator.hasNext()) {
                                    AllFileModel next = lockedIterator.next();
                                    if (Intrinsics.areEqual(next.title, FilesKt.getNameWithoutExtension(file))) {
                                        lockedIterator.remove();
                                    }
                                }
                                Iterator<AllFileModel> unlockedIterator = AppState.unlockedFiles.iterator();
                                while (unlockedIterator.hasNext()) {
                                    AllFileModel next = unlockedIterator.next();
                                    if (Intrinsics.areEqual(next.title, FilesKt.getNameWithoutExtension(file))) {
                                        unlockedIterator.remove();
                                    }
                                }
                                Iterator<AllFileModel> allIterator = AppState.allFiles.iterator();
                                while (allIterator.hasNext()) {
                                    AllFileModel next = allIterator.next();
                                    if (Intrinsics.areEqual(next.title, FilesKt.getNameWithoutExtension(file))) {
                                        allIterator.remove();
                                    }
                                }
                            }
                            // Collection.removeIf is available from API 24 on.
                            if (Build.VERSION.SDK_INT > 23) {
                                ArrayList<AllFileModel> lockedFiles = AppState.lockedFiles;
                                FileEqualityMatcher lockedMatcher = new FileEqualityMatcher(file);
                                lockedFiles.removeIf(new FunctionPredicateA(lockedMatcher, 0));
                                ArrayList<AllFileModel> unlockedFiles = AppState.unlockedFiles;
                                FileTitleMatcher unlockedMatcher = new FileTitleMatcher(file);
                                unlockedFiles.removeIf(new FunctionPredicateB(unlockedMatcher, 0));
                                ArrayList<AllFileModel> allFiles = AppState.allFiles;
                                SameFileFunction allMatcher = new SameFileFunction(file);
                                allFiles.removeIf(new FunctionPredicateC(allMatcher, 0));
                            }
                            // On both API paths the database record is removed by full path, after
                            // the lists.
                            AppState.documentViewModel().deleteDocumentInfoByPath(file.getPath());
                            // Leaving the activity follows only a successful delete.
                            activity.onBackPressed();
                        } else {
                            messageId = R.string.file_could_not_deleted;
                            ToastHelper.show(5, context, activity.getString(messageId));
                        }
                    } else {
                        ToastHelper.show(5, context, activity.getString(messageId));
                    }
                    // Reached after success, a failed delete or a missing file, so in this branch
                    // the dialog closes after every confirm.
                    AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                    return;
                }
            default:
                {
                    HomeAdapter adapter = (HomeAdapter) owner;
                    EditText editText = (EditText) callbackTarget;
                    DocumentInfo item = (DocumentInfo) extra;
                    // A blank name is rejected with not_vald_name and the dialog stays open.
                    boolean validName = AppState.isNotBlank(editText.getText().toString());
                    Context context = adapter.context;
                    if (validName) {
                        String itemPath = item.path;
                        String typedName = editText.getText().toString();
                        // As in the split-file rename, cleanFileName's result gets ".pdf" appended
                        // and is then trimmed, and the new file stays in the same directory.
                        String fileName = AppState.cleanFileName(typedName).concat(".pdf");
                        File file = new File(itemPath);
                        String trimmedName = StringsKt.trim((CharSequence) fileName).toString();
                        File newFile = new File(file.getParent(), trimmedName);
                        // The unchanged name closes the dialog, as there is nothing to rename.
                        if (newFile.equals(file)) {
                            AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                            return;
                        }
                        // Errors here show a toast and leave the dialog open, so the user can
                        // correct the name and confirm again.
                        if (file.exists()) {
                            if (newFile.exists()) {
                                messageId = R.string.file_with_same_name_already_exist;
                                ToastHelper.show(5, context, context.getString(messageId));
                            } else if (file.renameTo(newFile)) {
                                String oldName = FilesKt.getNameWithoutExtension(file);
                                String newName = FilesKt.getNameWithoutExtension(newFile);
                                String newPath = newFile.getPath();
                                // adapter.fileOperations gets the base names without extension and
                                // the new full path. For example, a.pdf renamed to b.pdf passes
                                // "a" and "b".
                                adapter.fileOperations.updateDocument(oldName, newName, newPath);
                                renamed = true;
                            } else {
                                messageId = R.string.file_renaming_failed;
                                ToastHelper.show(5, context, context.getString(messageId));
                            }
                        } else {
                            ToastHelper.show(5, context, context.getString(messageId));
                        }
                        if (renamed) {
                            AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction(dialog));
                        }
                    } else {
                        ToastHelper.show(5, context, context.getString(R.string.not_vald_name));
                    }
                    return;
                }
        }
    }
}
