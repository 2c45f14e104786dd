/*
 * Handles three kinds of click in one class; the action code decides how the four untyped payloads
 * are cast and what runs. Action 0 and the default branch switch a password field between two
 * input types, flipping a flag on DocumentAdapter or FileListAdapter respectively. Action 1
 * confirms a delete from a FavoritesAdapter. It deletes the file, drops entries with that path
 * from AppState's locked, unlocked and all-file lists and from the document store, updates the
 * adapter, and reports failures by toast. Payloads must match each branch's casts, or onClick
 * throws ClassCastException.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;
import app.shared.AllFileModel;
import app.shared.AppState;
import com.cc.imagetopdf.jpgtopdf.R;
import app.ui.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select their own branches and any other value takes the default; the value fixes
     * which types the payloads must have.
     */
    public final int action;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    public final Object payload4;

    public ItemActionClickListener(Object payload1, Object payload2, Object payload3, Object payload4, int action) {
        this.action = action;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.payload3 = payload3;
        this.payload4 = payload4;
    }

    @Override
    public final void onClick(View input) {
        int act = this.action;
        // Kept when the flag turns on; each toggle branch switches it to 0x81 when the flag turns
        // off.
        int inputType = 0x91;
        Object payload4 = this.payload4;
        Object payload3 = this.payload3;
        Object payload2 = this.payload2;
        Object payload1 = this.payload1;

        switch (act) {
            case 0: {
                DocumentAdapter adapter = (DocumentAdapter) payload1;
                ImageView toggleIcon = (ImageView) payload2;
                EditText passwordInput = (EditText) payload3;
                Typeface typeface = (Typeface) payload4;
                // ^= flips the flag and yields the new value: a false flag becomes true, the icon
                // is selected and 0x91 is applied.
                if (adapter.hasPendingSelection ^= true) {
                    toggleIcon.setSelected(true);
                } else {
                    toggleIcon.setSelected(false);
                    inputType = 0x81;
                }
                passwordInput.setInputType(inputType);
                // Applied after setInputType so the given typeface is the one that stays, then the
                // cursor goes back to the end of the text.
                passwordInput.setTypeface(typeface);
                passwordInput.setSelection(passwordInput.getText().length());
                return;
            }
            case 1: {
                LinearLayout dialogLayout = (LinearLayout) payload1;
                DocumentInfo item = (DocumentInfo) payload2;
                FavoritesAdapter adapter = (FavoritesAdapter) payload3;
                Dialog dialog = (Dialog) payload4;
                // The first dismissal callback is handed over before any file work;
                // DialogDismissAction8 is handed over again at the end.
                AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction2(dialog));
                File file = new File(item.path);
                int messageRes;
                Context context;
                // A missing file and a failed delete each show a toast and leave the lists, the
                // store and the adapter unchanged.
                if (file.exists()) {
                    if (file.delete()) {
                        // Collection.removeIf is only available from API 24
                        if (Build.VERSION.SDK_INT < 24) {
                            // Removes every entry, not only the first, whose path equals
                            // file.getPath().
                            Iterator<AllFileModel> lockedIterator = AppState.lockedFiles.iterator();
                            while (lockedIterator.hasNext()) {
                                AllFileModel model = lockedIterator.next();
                                if (Intrinsics.areEqual(model.path, file.getPath())) {
                                    lockedIterator.remove();
                                }
                            }
                            Iterator<AllFileModel> unlockedIterator = AppState.unlockedFiles.iterator();
                            while (unlockedIterator.hasNext()) {
                                AllFileModel model = unlockedIterator.next();
                                if (Intrinsics.areEqual(model.path, file.getPath())) {
                                    unlockedIterator.remove();
                                }
                            }
                            Iterator<AllFileModel> allIterator = AppState.allFiles.iterator();
                            while (allIterator.hasNext()) {
                                AllFileModel model = allIterator.next();
                                if (Intrinsics.areEqual(model.path, file.getPath())) {
                                    allIterator.remove();
                                }
                            }
                        }
                        // The two SDK checks are complementary, so exactly one removal path runs.
                        // For unlockedFiles and allFiles, the shown matchers compare model.path
                        // with file.getPath() null-safely.
                        if (Build.VERSION.SDK_INT > 23) {
                            ArrayList<AllFileModel> lockedFiles = AppState.lockedFiles;
                            FilePathMatcher lockedMatcher = new FilePathMatcher(file);
                            lockedFiles.removeIf(new FunctionPredicate(lockedMatcher, 2));
                            ArrayList<AllFileModel> unlockedFiles = AppState.unlockedFiles;
                            FilePathMatcher2 unlockedMatcher = new FilePathMatcher2(file);
                            unlockedFiles.removeIf(new SwitchPredicate(unlockedMatcher, 2));
                            ArrayList<AllFileModel> allFiles = AppState.allFiles;
                            FilePathMatcherB allMatcher = new FilePathMatcherB(file);
                            allFiles.removeIf(new LambdaPredicate(allMatcher, 2));
                        }
                        // The stored document entry is removed using item.path as given.
                        AppState.documentViewModel().deleteDocumentInfoByPath(item.path);
                        adapter.favlist.remove(item);
                        // The listener receives the size after removal, so three favourites report
                        // 2.
                        adapter.checkSizeListener.onIndexChanged(adapter.favlist.size());
                        adapter.notifyDataSetChanged();
                    } else {
                        messageRes = R.string.file_could_not_deleted;
                        context = adapter.context;
                        ToastHelper.show(5, context, context.getString(messageRes));
                    }
                } else {
                    messageRes = R.string.file_not_found;
                    context = adapter.context;
                    ToastHelper.show(5, context, context.getString(messageRes));
                }
                // Runs after every outcome of the delete branch, toasts included.
                AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction8(dialog));
                return;
            }
            default: {
                // The payload order is the same as in action 0; only the adapter type differs.
                FileListAdapter adapter = (FileListAdapter) payload1;
                ImageView toggleIcon = (ImageView) payload2;
                EditText passwordInput = (EditText) payload3;
                Typeface typeface = (Typeface) payload4;
                // Same toggle as action 0, on FileListAdapter's flag, with 0x81 as the hidden
                // type.
                if (adapter.passwordVisible ^= true) {
                    toggleIcon.setSelected(true);
                } else {
                    toggleIcon.setSelected(false);
                    inputType = 0x81;
                }
                passwordInput.setInputType(inputType);
                passwordInput.setTypeface(typeface);
                passwordInput.setSelection(passwordInput.getText().length());
                return;
            }
        }
    }
}
