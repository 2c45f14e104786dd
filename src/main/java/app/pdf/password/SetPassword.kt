/*
 * Encrypts a PDF through addPasswordToPdf on the IO dispatcher while a non-cancelable progress
 * dialog is shown. On success it marks the DocumentInfo as protected and replaces entries with the
 * same title in the shared AppState lists with a new front entry. It then records the protected
 * state by path in the document view model and refreshes the adapter. On failure it only dismisses
 * the dialog and shows a toast. LockFileTask wraps the call as a suspend block for a coroutine
 * launch.
 */
package app.pdf.password

import android.app.ProgressDialog
import android.os.Build
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import com.cc.imagetopdf.jpgtopdf.R
import app.ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun AllDocumentAdapter.setPassword(file: File, password: String, fileItem: DocumentInfo) {
    val progressDialog = ProgressDialog(context).apply {
        setMessage(context.getString(R.string.processing))
        setCancelable(false)
        show()
    }

    // Progress values from addPasswordToPdf are received but ignored.
    val success = withContext(Dispatchers.IO) {
        addPasswordToPdf(file.toString(), password) { progress ->

        }
    }

    if (success) {
        ToastHelper.show(4,context, context.getString(R.string.password_set_successfully))

        progressDialog.dismiss()
        fileItem.isProtected = true
        // The model is built after encryption, so it carries the file's new size and modification
        // time.
        val fileModel = AllFileModel(
            file.hashCode(), file.nameWithoutExtension,
            file.path, file.lastModified(),
            file.length(), true
        )
        // removeIf only exists from API 24 (N). Older versions remove items by iterator instead.
        // The two version checks are disjoint and together cover every SDK level, so exactly one
        // branch runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val iteratorUnlocked = AppState.unlockedFiles.iterator()
            while (iteratorUnlocked.hasNext()) {
                val item = iteratorUnlocked.next()
                // Matching is by title alone. For /docs/scan.pdf, every unlocked entry titled
                // "scan" is removed, including a same-named file in another folder.
                if (item.title == file.nameWithoutExtension) iteratorUnlocked.remove()
            }
            // Inserting at index 0 puts the newly locked file first in the list.
            AppState.recentFiles.add(0, fileModel)

            val iteratorAll = AppState.allFiles.iterator()
            while (iteratorAll.hasNext()) {
                val item = iteratorAll.next()
                if (item.title == file.nameWithoutExtension) iteratorAll.remove()
            }
            AppState.allFiles.add(0, fileModel)
        }

        // API >= 24
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            AppState.unlockedFiles.removeIf { it.title == file.nameWithoutExtension }
            AppState.allFiles.removeIf { it.title == file.nameWithoutExtension }

            AppState.recentFiles.add(0, fileModel)
            AppState.allFiles.add(0, fileModel)

        }
        // The view model stores the protected state by path, and refresh() then redraws the list
        // with the updated shared lists.
        AppState.documentViewModel().setProtected(fileItem.path, true)
        refresh()

    } else {
        progressDialog.dismiss()
        ToastHelper.show(5,context, context.getString(R.string.set_password_failed))
    }
}

/**
 * Launch block of the All files set-password dialog (DialogConfirmClickListener): runs setPassword
 * in the scope it is launched in.
 */
class LockFileTask(
    private val adapter: AllDocumentAdapter,
    private val file: File,
    private val password: String,
    private val fileItem: DocumentInfo
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; setPassword runs in the scope that launches this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = adapter.setPassword(file, password, fileItem)
}
