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

import adapters.LockFileTask;
import adapters.PasswordDismissAction;
import adapters.PasswordFileAdapter;
import database.FileDao;
import database.FileItem;
import databinding.ActivitySaveSplitFileBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.FileModel;
import utils.MyAppVariables;

/**
 * actionType selects the branch and fixes the types. With 0, owner is a SaveSplitFileActivity,
 * subject a Uri and extra a Context, and the click renames the file. With any other value, owner
 * is a FileItem, subject a PasswordFileAdapter and extra an InputMethodManager or null, and the
 * click locks the file with a password.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object subject;
    public final EditText input;
    public final Object extra;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;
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
                    // When this check fails, only the not_vald_name message is shown and the
                    // dialog stays open.
                    if (ng.i.h0(input.getText().toString(), " ", "").length() > 0) {
                        String typedName = input.getText().toString();
                        // The new name always ends in ".pdf". A name that the d0 check matches is
                        // passed through G0 first.
                        String fileName = (ng.i.d0(typedName, ".pdf", true) ? ng.n_2.G0(typedName) : typedName).concat(".pdf");
                        String path = fileUri.getPath();
                        File file;
                        if (path != null) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                        String trimmedName = ng.m_2.F0(fileName).toString();
                        String parent = file.getParent();
                        File newFile = new File(parent, trimmedName);
                        int messageId;
                        // A missing source, an existing target and a failed rename each show a
                        // message. In all three cases, and on success, the dialog is still
                        // dismissed further down.
                        if (file.exists()) {
                            if (newFile.exists()) {
                                messageId = R.string.file_with_same_name_already_exist;
                                he.a.b(5, context, activity.getString(messageId));
                            } else if (file.renameTo(newFile)) {
                                // After a successful rename, the screen text, fileName and
                                // filePath are updated first. Then the three in-memory lists and
                                // the database follow, all looked up by the old name from
                                // eg.a.t0(file).
                                ActivitySaveSplitFileBinding binding = activity.binding;
                                String displayName = eg.a.t0(newFile);
                                binding.fileNameText.setText(displayName);
                                String name = newFile.getName();
                                activity.fileName = name;
                                String newPath = newFile.getPath();
                                activity.filePath = newPath;
                                Log.d("SamRenameModel", "RenameFileInDataModel: ".concat(eg.a.t0(file)));
                                // Entries are matched by name, not path, and only the first match
                                // in each list is renamed. A later entry with the same name keeps
                                // its old name and path.
                                Iterator<FileModel> allIterator = MyAppVariables.AllFileList.iterator();
                                FileModel allFile = null;
                                while (allIterator.hasNext()) {
                                    FileModel next = allIterator.next();
                                    if (Intrinsics.areEqual(next.name, eg.a.t0(file))) {
                                        allFile = next;
                                        break;
                                    }
                                }
                                Log.d("SamRenameModel",
                                        new StringBuilder("RenameFileInDataModel: ").append(allFile != null ? allFile.name : null)
                                        .toString());
                                if (allFile != null) {
                                    allFile.name = eg.a.t0(newFile);
                                }
                                if (allFile != null) {
                                    allFile.path = newFile.getPath();
                                }
                                Log.d("SamRenameModel",
                                        new StringBuilder("RenameFileInDataModel: ").append(allFile != null ? allFile.name : null)
                                        .toString());
                                Iterator<FileModel> lockedIterator = MyAppVariables.LockedFileList.iterator();
                                FileModel lockedFile = null;
                                while (lockedIterator.hasNext()) {
                                    FileModel next = lockedIterator.next();
                                    if (Intrinsics.areEqual(next.name, eg.a.t0(file))) {
                                        lockedFile = next;
                                        break;
                                    }
                                }
                                if (lockedFile != null) {
                                    lockedFile.name = eg.a.t0(newFile);
                                }
                                if (lockedFile != null) {
                                    lockedFile.path = newFile.getPath();
                                }
                                FileModel unlockedFile = null;
                                for (FileModel model : MyAppVariables.UnlockedFileList) {
                                    if (Intrinsics.areEqual(model.name, eg.a.t0(file))) {
                                        unlockedFile = model;
                                        break;
                                    }
                                }
                                if (unlockedFile != null) {
                                    unlockedFile.name = eg.a.t0(newFile);
                                }
                                if (unlockedFile != null) {
                                    unlockedFile.path = newFile.getPath();
                                }
                                FileDao fileDao = MyAppVariables.getFileDao();
                                String oldName = eg.a.t0(file);
                                String newName = eg.a.t0(newFile);
                                String renamedPath = newFile.getPath();
                                // The database row is also found by the old name, not the path.
                                fileDao.renameFile(oldName, newName, renamedPath);
                            } else {
                                messageId = R.string.file_renaming_failed;
                                he.a.b(5, context, activity.getString(messageId));
                            }
                        } else {
                            messageId = R.string.file_not_found;
                            he.a.b(5, context, activity.getString(messageId));
                        }
                        boolean initialized = MyAppVariables.initialized;
                        MyAppVariables.dismissDialogLayout(dialogLayout, new RenameDismissAction(dialog));
                    } else {
                        he.a.b(5, context, activity.getString(R.string.not_vald_name));
                    }
                    return;
                }
            default:
                {
                    FileItem item = (FileItem) owner;
                    PasswordFileAdapter adapter = (PasswordFileAdapter) subject;
                    InputMethodManager inputMethodManager = (InputMethodManager) extra;
                    String itemPath = item.path;
                    File file = new File(itemPath);
                    String password = input.getText().toString();
                    // A rejected password shows a message and leaves the dialog open.
                    if (adapter.isValidPassword(password)) {
                        // A null manager is allowed. The keyboard is then left as it is.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        }
                        boolean initialized = MyAppVariables.initialized;
                        MyAppVariables.dismissDialogLayout(dialogLayout, new PasswordDismissAction(dialog));
                        LockFileTask task = new LockFileTask(adapter, file, password, item, null);
                        // The dialog dismissal starts before the lock work is handed over with
                        // adapter.scope.
                        ka.b_2.r(adapter.scope, null, task, 3);
                    } else {
                        Context context = adapter.context;
                        he.a.b(5, context, context.getString(R.string.please_enter_password));
                    }
                    return;
                }
        }
    }
}
