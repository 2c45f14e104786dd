/*
 * Handles the confirm button of the merge-name dialog. It rejects a name whose PDF already exists
 * in Documents/Image PDF or that is only spaces. Otherwise it closes the dialog, shows a
 * non-cancellable progress dialog stored on the activity, and launches MergeFilesCoroutine on the
 * main dispatcher with the paths of AppState.selectedFiles. Errors show as toasts and leave the
 * dialog open.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.shared.AppState;
import app.shared.MergeTask;
import app.ui.ToastHelper;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MergePdfClickListener implements View.OnClickListener {

    public final SelectedMergeFilesActivity activity;
    public final EditText nameField;
    public final Dialog dialog;

    public MergePdfClickListener(SelectedMergeFilesActivity activity, EditText nameField, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SelectedMergeFilesActivity selectedMergeFilesActivity = activity;
        EditText edt = nameField;
        Dialog dialog = this.dialog;
        boolean z = false;
        // The duplicate check uses the name without a typed .pdf, with .pdf appended; the merge task
        // below is given the same name.
        String TAG = AppState.cleanFileName(edt.getText().toString()).concat(".pdf");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory, "Documents");
        // The file is looked for only if the folder already existed; a folder created just now
        // holds no files, so z stays false.
        File file2 = new File(file, "Image PDF");
        if (!file.exists()) {
            file.mkdir();
        }
        if (!file2.exists()) {
            file2.mkdir();
        } else {
            File file3 = new File(file2, TAG);
            Log.d("NameCheck", "isPdfFileExists: " + TAG);
            Log.d("NameCheck", "isPdfFileExists: " + file3.exists());
            if (file3.isFile()) {
                z = true;
            }
        }
        if (z) {
            String errorMsg = selectedMergeFilesActivity.getString(R.string.file_with_same_name_already_exist);
            ToastHelper.show(5, selectedMergeFilesActivity, errorMsg);
        } else if (StringsKt.replace(edt.getText().toString(), " ", "", false).length() > 0) {
            dialog.dismiss();
            // The progress dialog is kept in the activity's field rather than in a local variable.
            selectedMergeFilesActivity.progressDialog = new ProgressDialog(selectedMergeFilesActivity);
            ProgressDialog progressDialog = selectedMergeFilesActivity.progressDialog;
            progressDialog.setMessage(selectedMergeFilesActivity.getString(R.string.processing));
            ProgressDialog progressDialog2 = selectedMergeFilesActivity.progressDialog;
            progressDialog2.setCancelable(false);
            dialog.dismiss();
            ProgressDialog progressDialog3 = selectedMergeFilesActivity.progressDialog;
            progressDialog3.show();
            // The merge name is the raw typed text with any trailing .pdf, in any letter case,
            // removed: "Report.PDF" becomes "Report", while "Report" stays as it is.
            String filename = edt.getText().toString();
            if (StringsKt.endsWith(filename, ".pdf", true)) {
                filename = StringsKt.substringBeforeLast(filename, ".", filename);
            }
            // The second element of each selected triple is taken as a file path, in selection
            // order, and passed to the coroutine as an array.
            ArrayList<Triple<Integer, String, String>> arrayList = AppState.selectedFiles;
            ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Triple<Integer, String, String> triple : arrayList) {
                String str = (String) triple.getSecond();
                arrayList2.add(str);
            }
            String[] strArr2 = arrayList2.toArray(new String[0]);
            // Unlike the mkdir calls above, mkdirs also creates any missing parent folders; the
            // path ends with a slash.
            String absolutePath = Environment.getExternalStorageDirectory().getPath() + "/Documents/Image PDF/";
            File file4 = new File(absolutePath);
            if (!file4.exists()) {
                file4.mkdirs();
            }
            MergeTask mergeTask = new MergeTask(filename, absolutePath, selectedMergeFilesActivity);
            // The merge is launched on the main dispatcher in a new scope, and actionType and
            // actionMessage are set at once, before it finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeFilesCoroutine(mergeTask, strArr2));
            AppState.actionType = "tool";
            String errorMsg2 = selectedMergeFilesActivity.getString(R.string.merge_pdf);
            AppState.actionMessage = errorMsg2;
        } else {
            String errorMsg3 = selectedMergeFilesActivity.getString(R.string.not_vald_name);
            ToastHelper.show(5, selectedMergeFilesActivity, errorMsg3);
        }
    }
}
