/*
 * Handles the confirm click of a rename dialog. It validates the entered name, builds "<name>.pdf"
 * in the old file's folder and renames the file on disk. On success it records the new path on the
 * adapter, updates the stored document through the view model, patches the first matching entry in
 * each of three shared file lists, then updates the item and animates the dialog out. Invalid
 * input, a missing source, an existing target or a failed rename each show a toast and leave the
 * dialog open.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.Iterator;

import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoViewModel;
import app.shared.AllFileModel;
import app.shared.AppState;
import app.ui.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class RenameClickListener implements View.OnClickListener {
    public final AllDocumentAdapter adapter;
    public final EditText editText;
    public final DocumentInfo item;
    public final LinearLayout mainDialogLayout;
    public final Dialog dialog;

    public RenameClickListener(Dialog dialog, EditText editText, LinearLayout mainDialogLayout, AllDocumentAdapter adapter, DocumentInfo item) {
        this.adapter = adapter;
        this.editText = editText;
        this.item = item;
        this.mainDialogLayout = mainDialogLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AllDocumentAdapter adapter = this.adapter;
        DocumentInfo item = this.item;
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        boolean valid = adapter.isValidInput(editText.getText().toString());
        Context context = adapter.context;
        if (valid) {
            String oldPath = item.path;
            String input = editText.getText().toString();
            // Strip an existing ".pdf" ending before appending it again
            String newName = (StringsKt.endsWith(input, ".pdf", true) ? StringsKt.dropLast(input, 4) : input).concat(".pdf");
            File oldFile = new File(oldPath);
            // Trimming comes after ".pdf" is added, so only outer spaces go: " notes " becomes "
            // notes .pdf", then "notes .pdf".
            String trimmedName = StringsKt.trim((CharSequence) newName).toString();
            // Keeps the file in its folder. If the old path has no parent, getParent is null and
            // the new name resolves against the working directory.
            File newFile = new File(oldFile.getParent(), trimmedName);
            // The unchanged name closes the dialog, as there is nothing to rename.
            if (newFile.equals(oldFile)) {
                AppState.animateScaleOutAndRun(mainDialogLayout, new DismissAndRefreshAction(dialog, adapter));
                return;
            }
            boolean renamed;
            // The checks run in order: the source must exist, the target must not exist, then
            // renameTo must report success.
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    ToastHelper.show(5, context, context.getString(R.string.file_with_same_name_already_exist));
                    renamed = false;
                } else if (oldFile.renameTo(newFile)) {
                    // Written here and read back at the end of onClick, where it becomes
                    // item.path.
                    adapter.newFilePath = newFile.getPath();
                    DocumentInfoViewModel viewModel = AppState.documentViewModel();
                    String oldTitle = FilesKt.getNameWithoutExtension(oldFile);
                    String newTitle = FilesKt.getNameWithoutExtension(newFile);
                    // Titles are names without extension; "dir/Report.pdf" gives "Report".
                    viewModel.updateDocument(oldTitle, newTitle, newFile.getPath());
                    // Rebuilt from oldPath, so the list lookups compare against File's normalized
                    // form of the old path.
                    File previousFile = new File(oldPath.toString());

                    // Only the first entry whose path equals the old path is updated. If nothing
                    // matches, the list is left unchanged.
                    Iterator<AllFileModel> allIterator = AppState.allFiles.iterator();
                    Object allFound;
                    do {
                        if (!allIterator.hasNext()) {
                            allFound = null;
                            break;
                        }
                        allFound = allIterator.next();
                    } while (!Intrinsics.areEqual(((AllFileModel) allFound).path, previousFile.getPath()));
                    AllFileModel allMatch = (AllFileModel) allFound;
                    if (allMatch != null) {
                        allMatch.title = FilesKt.getNameWithoutExtension(newFile);
                    }
                    if (allMatch != null) {
                        allMatch.path = newFile.getPath();
                    }

                    // The same first-match search and update, now on recentFiles.
                    Iterator<AllFileModel> recentIterator = AppState.recentFiles.iterator();
                    Object recentFound;
                    do {
                        if (!recentIterator.hasNext()) {
                            recentFound = null;
                            break;
                        }
                        recentFound = recentIterator.next();
                    } while (!Intrinsics.areEqual(((AllFileModel) recentFound).path, previousFile.getPath()));
                    AllFileModel recentMatch = (AllFileModel) recentFound;
                    if (recentMatch != null) {
                        recentMatch.title = FilesKt.getNameWithoutExtension(newFile);
                    }
                    if (recentMatch != null) {
                        recentMatch.path = newFile.getPath();
                    }

                    // Repeated for lockedFiles. A file that is absent from any list is simply
                    // skipped there.
                    Iterator<AllFileModel> bookmarkIterator = AppState.lockedFiles.iterator();
                    Object bookmarkFound;
                    do {
                        if (!bookmarkIterator.hasNext()) {
                            bookmarkFound = null;
                            break;
                        }
                        bookmarkFound = bookmarkIterator.next();
                    } while (!Intrinsics.areEqual(((AllFileModel) bookmarkFound).path, previousFile.getPath()));
                    AllFileModel bookmarkMatch = (AllFileModel) bookmarkFound;
                    if (bookmarkMatch != null) {
                        bookmarkMatch.title = FilesKt.getNameWithoutExtension(newFile);
                    }
                    if (bookmarkMatch != null) {
                        bookmarkMatch.path = newFile.getPath();
                    }
                    renamed = true;
                } else {
                    // renameTo signals failure by returning false rather than throwing, and that
                    // case lands here.
                    ToastHelper.show(5, context, context.getString(R.string.file_renaming_failed));
                    renamed = false;
                }
            } else {
                ToastHelper.show(5, context, context.getString(R.string.file_not_found));
                renamed = false;
            }
            if (renamed) {
                // The path comes from adapter.newFilePath. The title is the raw entered text with
                // a trailing ".pdf" of any case removed and no trimming, so "Report.PDF" gives
                // "Report".
                item.path = adapter.newFilePath;
                String enteredName = editText.getText().toString();
                item.title = StringsKt.endsWith(enteredName, ".pdf", true) ? StringsKt.dropLast(enteredName, 4) : enteredName;
                AppState.animateScaleOutAndRun(mainDialogLayout, new DismissAndRefreshAction(dialog, adapter));
            }
        } else {
            // An invalid name leaves the dialog open for another try.
            ToastHelper.show(5, context, context.getString(R.string.not_vald_name));
        }
    }
}
