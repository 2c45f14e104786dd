/*
 * Adds a password to the PDF at file by running AddPasswordDocumentTask on the IO dispatcher while
 * a non-cancelable progress dialog is shown. The result is then handled back on the calling
 * context. On success it drops the file from unlockedFiles, puts a fresh model at the head of
 * allFiles and recentFiles, flags its path in the document view model and opens
 * FilePreviewActivity on it. On failure it only dismisses the dialog and shows an error toast.
 */
package app.pdf.password

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Sets a password on a PDF for DocumentAdapter.
 */
class DocumentSetPasswordJob(
    private val adapter: DocumentAdapter,
    private val file: File,
    private val password: String,
    private val fileItem: DocumentInfo
) : suspend (CoroutineScope) -> Unit {
    /** The confirm button's listener hands the job to BuildersKt.launch, which calls this. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Main logic to add password to PDF, update state, and navigate.
     */
    suspend fun run() {
        val progressDialog = ProgressDialog(adapter.context).apply {
            setMessage(adapter.context.getString(R.string.processing))
            setCancelable(false)
            show()
        }
        // The task's invokeSuspend result is cast to Boolean, so a non-Boolean result throws a
        // ClassCastException here rather than taking the failure branch.
        val success = withContext(Dispatchers.IO) {
            AddPasswordDocumentTask(adapter, file.toString(), password, {}, null).invokeSuspend(Unit) as Boolean
        }
        if (success) {
            ToastHelper.show(4, adapter.context, adapter.context.getString(R.string.password_set_successfully))
            progressDialog.dismiss()
            // The model is built after encryption, so lastModified and length describe the
            // protected file on disk.
            val fileModel = AllFileModel(file.hashCode(), file.nameWithoutExtension, file.path, file.lastModified(), file.length(), true)
            // Below N (API 24) takes this branch and above M (API 23) takes the next one, so
            // exactly one runs: API 23 runs only this, API 24 only the next.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // removeIf is only available from API 24, so remove through the iterators
                val unlockedIterator = AppState.unlockedFiles.iterator()
                while (unlockedIterator.hasNext()) {
                    // Matching is by title alone: for /x/report.pdf every entry titled report is
                    // removed, including one for a same-named file in another folder.
                    if (unlockedIterator.next().title == file.nameWithoutExtension) {
                        unlockedIterator.remove()
                    }
                }
                // recentFiles gets the model prepended without any earlier entry for the file
                // being removed.
                AppState.recentFiles.add(0, fileModel)
                val allIterator = AppState.allFiles.iterator()
                while (allIterator.hasNext()) {
                    if (allIterator.next().title == file.nameWithoutExtension) {
                        allIterator.remove()
                    }
                }
                AppState.allFiles.add(0, fileModel)
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                AppState.unlockedFiles.removeIf { it.title == file.nameWithoutExtension }
                AppState.allFiles.removeIf { it.title == file.nameWithoutExtension }
                AppState.recentFiles.add(0, fileModel)
                AppState.allFiles.add(0, fileModel)
            }
            AppState.documentViewModel().setProtected(fileItem.path, true)
            // Both AppState fields are set before startActivity, so they already hold these values
            // when the preview activity starts.
            AppState.actionMessage = adapter.context.getString(R.string.lock_pdf)
            AppState.actionType = "tool"
            adapter.context.startActivity(Intent(adapter.context, FilePreviewActivity::class.java).apply {
                putExtra("file", fileItem.path)
            })
        } else {
            progressDialog.dismiss()
            ToastHelper.show(5, adapter.context, adapter.context.getString(R.string.set_password_failed))
        }
    }

}
