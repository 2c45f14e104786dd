/*
 * Handles the rename dialog's confirm tap for one list entry. It first checks the cleaned name
 * plus ".pdf" against files in Documents/Image PDF on external storage. It then rejects a blank
 * name, and then rejects a name that another entry in the adapter's items already has. Only a name
 * that passes all three checks is written to the entry at position, after which the list is
 * refreshed and the dialog animated out and dismissed. Each rejection shows a toast instead and
 * leaves the dialog open.
 */
package app.pagelist;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.shared.AppState;
import app.shared.SplitDataModel;
import com.cc.imagetopdf.jpgtopdf.R;
import app.ui.ToastHelper;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

public final class RenameConfirmClickListener implements View.OnClickListener {
    public final PageListAdapter owner;
    public final EditText nameInput;
    public final int position;
    public final LinearLayout dialogView;
    public RenameConfirmClickListener(PageListAdapter owner, EditText nameInput, int position, LinearLayout dialogView) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.position = position;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View view) {
        PageListAdapter owner = this.owner;
        boolean ready = AppState.isReady;
        // This name feeds only the on-disk check; the name stored on the entry is built separately
        // below.
        String concat = AppState.cleanFileName(nameInput.getText().toString()).concat(".pdf");

        File file = new File(Environment.getExternalStorageDirectory(), "Documents");
        File file2 = new File(file, "Image PDF");
        if (!file.exists()) {
            file.mkdir();
        }
        // Stays false when the folder had to be created, because a new folder holds no files.
        boolean isFile = false;
        if (!file2.exists()) {
            file2.mkdir();
        } else {
            File file3 = new File(file2, concat);
            StringBuilder sb2 = new StringBuilder("isPdfFileExists: ");
            sb2.append(concat);
            Log.d("NameCheck", sb2.toString());
            Log.d("NameCheck", "isPdfFileExists: " + file3.exists());
            isFile = file3.isFile();
        }
        Context context = owner.context;
        String string;
        int toastType;
        if (isFile) {
            string = context.getString(R.string.file_with_same_name_already_exist);
            toastType = 5;
        } else if (StringsKt.replace(nameInput.getText().toString(), " ", "", false).length() == 0) {
            string = context.getString(R.string.enter_file_name);
            toastType = 2;
        } else {
            String enteredName = nameInput.getText().toString();
            if (StringsKt.endsWith(enteredName, ".pdf", true)) {
                enteredName = AppState.cleanFileName(enteredName);
            }
            String concat2 = enteredName.concat(".pdf");
            boolean nameTaken = false;
            // The scan covers every item, including the one being renamed, so re-confirming an
            // entry's current name counts as taken.
            Iterator<SplitDataModel> it = owner.items.iterator();
            while (true) {
                if (!(it.hasNext())) {
                    break;
                }
                if (Objects.equals(it.next().filename, concat2)) {
                    nameTaken = true;
                    break;
                }
            }
            if (!nameTaken) {
                owner.items.get(this.position).filename = concat2;
                owner.refreshList();
                AppState.animateScaleOutAndRun(dialogView, new DismissDialogAction(owner));
                return;
            }
            string = context.getString(R.string.file_with_same_name_already_exist);
            toastType = 5;
        }
        ToastHelper.show(toastType, context, string);
    }
}
