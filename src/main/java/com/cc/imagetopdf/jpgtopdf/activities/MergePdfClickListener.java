package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.shared.AppState;
import app.shared.MergeTask;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Merges the files in AppState.selectedFiles into one PDF under Documents/Image PDF, using the
 * name typed into the dialog.
 */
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
        // The duplicate check uses the cleaned name with .pdf appended, but the merge task below
        // is given the raw text.
        String TAG = AppState.cleanFileName(edt.getText().toString()).concat(".pdf");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory, "Documents");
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
            // A directory with the same name does not count as taken; only a regular file does.
            if (file3.isFile()) {
                z = true;
            }
        }
        if (z) {
            String errorMsg = selectedMergeFilesActivity.getString(R.string.file_with_same_name_already_exist);
            he.a.b(5, selectedMergeFilesActivity, errorMsg);
        } else if (ng.i.h0(edt.getText().toString(), " ", "").length() > 0) {
            dialog.dismiss();
            selectedMergeFilesActivity.progressDialog = new ProgressDialog(selectedMergeFilesActivity);
            ProgressDialog progressDialog = selectedMergeFilesActivity.progressDialog;
            progressDialog.setMessage(selectedMergeFilesActivity.getString(R.string.processing));
            ProgressDialog progressDialog2 = selectedMergeFilesActivity.progressDialog;
            // The progress dialog cannot be cancelled, so the user cannot back out while the merge
            // runs.
            progressDialog2.setCancelable(false);
            dialog.dismiss();
            ProgressDialog progressDialog3 = selectedMergeFilesActivity.progressDialog;
            progressDialog3.show();
            String filename = edt.getText().toString();
            if (ng.i.d0(filename, ".pdf", true)) {
                filename = ng.n_2.G0(filename);
            }
            ArrayList<uf.f_2<Integer, String, String>> arrayList = AppState.selectedFiles;
            // The list is sized from the selection, and only each entry's t field, the path
            // string, goes to the merge.
            ArrayList<String> arrayList2 = new ArrayList<>(vf.h_2.H(arrayList));
            for (uf.f_2<Integer, String, String> triple : arrayList) {
                String str = (String) triple.t;
                arrayList2.add(str);
            }
            String[] strArr2 = arrayList2.toArray(new String[0]);
            // Unlike the per-level mkdir calls above, mkdirs creates both folders at once. The
            // trailing slash makes this a directory prefix for the task.
            String absolutePath = Environment.getExternalStorageDirectory().getPath() + "/Documents/Image PDF/";
            File file4 = new File(absolutePath);
            if (!file4.exists()) {
                file4.mkdirs();
            }
            MergeTask mergeTask = new MergeTask(filename, absolutePath, selectedMergeFilesActivity);
            ka.b_2.r(og.y_2.a(rg.n_2.a), null, new MergeFilesCoroutine(mergeTask, strArr2, null), 3);
            // The action message is set as soon as the merge is launched, not when it completes.
            AppState.actionType = "tool";
            String errorMsg2 = selectedMergeFilesActivity.getString(R.string.merge_pdf);
            AppState.actionMessage = errorMsg2;
        } else {
            String errorMsg3 = selectedMergeFilesActivity.getString(R.string.not_vald_name);
            he.a.b(5, selectedMergeFilesActivity, errorMsg3);
        }
    }
}
