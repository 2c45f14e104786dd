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

import adapters.FileListAdapter;
import adapters.ItemRenameDismissAction;
import database.FileItem;
import kotlin.jvm.internal.Intrinsics;
import utils.FileModel;
import utils.MyAppVariables;

/**
 * actionType 0 deletes a file. Then owner is the path String, callbackTarget the
 * SaveSplitFileActivity and extra a Context. Any other value renames an item. Then owner is a
 * FileListAdapter, callbackTarget an EditText and extra a FileItem.
 */
public final class FileActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final KeyEvent.Callback callbackTarget;
    public final Object extra;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;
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
        // Stays file_not_found unless a later step replaces it, so the missing-file branches show
        // this message.
        int messageId = R.string.file_not_found;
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
                    if (file.exists()) {
                        if (file.delete()) {
                            // Runs only after delete() succeeded. Below API 24, each iterator
                            // removes every entry whose name matches, not just the first.
                            if (Build.VERSION.SDK_INT < 24) {
                                Iterator<FileModel> lockedIterator = MyAppVariables.LockedFileList.iterator();
                                while (lockedIterator.hasNext()) {
                                    FileModel next = lockedIterator.next();
                                    if (Intrinsics.areEqual(next.name, eg.a.t0(file))) {
                                        lockedIterator.remove();
                                    }
                                }
                                Iterator<FileModel> unlockedIterator = MyAppVariables.UnlockedFileList.iterator();
                                while (unlockedIterator.hasNext()) {
                                    FileModel next = unlockedIterator.next();
                                    if (Intrinsics.areEqual(next.name, eg.a.t0(file))) {
                                        unlockedIterator.remove();
                                    }
                                }
                                Iterator<FileModel> allIterator = MyAppVariables.AllFileList.iterator();
                                while (allIterator.hasNext()) {
                                    FileModel next = allIterator.next();
                                    if (Intrinsics.areEqual(next.name, eg.a.t0(file))) {
                                        allIterator.remove();
                                    }
                                }
                            }
                            // Collection.removeIf is available from API 24 on.
                            if (Build.VERSION.SDK_INT > 23) {
                                // Same removal by name for API 24 and above. The two SDK checks
                                // are exclusive, so each list is cleaned once.
                                ArrayList<FileModel> lockedFiles = MyAppVariables.LockedFileList;
                                LockedNameMatcher lockedMatcher = new LockedNameMatcher(file);
                                lockedFiles.removeIf(new PredicateAdapter(lockedMatcher, 0));
                                ArrayList<FileModel> unlockedFiles = MyAppVariables.UnlockedFileList;
                                UnlockedNameMatcher unlockedMatcher = new UnlockedNameMatcher(file);
                                unlockedFiles.removeIf(new FilterPredicate(unlockedMatcher, 0));
                                ArrayList<FileModel> allFiles = MyAppVariables.AllFileList;
                                AllNameMatcher allMatcher = new AllNameMatcher(file);
                                allFiles.removeIf(new MatchPredicate(allMatcher, 0));
                            }
                            // The screen is left only after a successful delete. The dialog is
                            // dismissed afterwards on every path, including failures.
                            activity.onBackPressed();
                        } else {
                            messageId = R.string.file_could_not_deleted;
                            he.a.b(5, context, activity.getString(messageId));
                        }
                    } else {
                        he.a.b(5, context, activity.getString(messageId));
                    }
                    boolean initialized = MyAppVariables.initialized;
                    MyAppVariables.dismissDialogLayout(dialogLayout, new DeleteDismissAction(dialog));
                    return;
                }
            default:
                {
                    FileListAdapter adapter = (FileListAdapter) owner;
                    EditText editText = (EditText) callbackTarget;
                    FileItem item = (FileItem) extra;
                    // An invalid name shows not_vald_name and leaves the dialog open.
                    boolean validName = adapter.isValidFileName(editText.getText().toString());
                    Context context = adapter.context;
                    if (validName) {
                        String itemPath = item.path;
                        String typedName = editText.getText().toString();
                        // As with the rename dialog, the result always ends in ".pdf".
                        String fileName = (ng.i.d0(typedName, ".pdf", true) ? ng.n_2.G0(typedName) : typedName).concat(".pdf");
                        File file = new File(itemPath);
                        String trimmedName = ng.m_2.F0(fileName).toString();
                        File newFile = new File(file.getParent(), trimmedName);
                        // Here the dialog is dismissed only on a successful rename. A missing
                        // file, an existing target or a failed rename shows a message and keeps it
                        // open.
                        if (file.exists()) {
                            if (newFile.exists()) {
                                messageId = R.string.file_with_same_name_already_exist;
                                he.a.b(5, context, context.getString(messageId));
                            } else if (file.renameTo(newFile)) {
                                String oldName = eg.a.t0(file);
                                String newName = eg.a.t0(newFile);
                                String newPath = newFile.getPath();
                                // Only the database row is renamed, keyed by the old name. The
                                // in-memory file lists are not touched in this branch.
                                adapter.fileDao.renameFile(oldName, newName, newPath);
                                renamed = true;
                            } else {
                                messageId = R.string.file_renaming_failed;
                                he.a.b(5, context, context.getString(messageId));
                            }
                        } else {
                            he.a.b(5, context, context.getString(messageId));
                        }
                        if (renamed) {
                            boolean initialized = MyAppVariables.initialized;
                            MyAppVariables.dismissDialogLayout(dialogLayout, new ItemRenameDismissAction(dialog));
                        }
                    } else {
                        he.a.b(5, context, context.getString(R.string.not_vald_name));
                    }
                    return;
                }
        }
    }
}
