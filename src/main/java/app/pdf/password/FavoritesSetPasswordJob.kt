package app.pdf.password

import android.app.ProgressDialog
import android.os.Build
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Adds a password to the PDF at file by running AddPasswordFavoritesTask on the IO dispatcher
 * behind a non-cancelable progress dialog. The result is then handled back on the calling context.
 * On success it marks fileItem protected, rebuilds the shared AppState entries for the file, flags
 * its path in the document view model and refreshes the adapter. It does not navigate anywhere. On
 * failure it dismisses the dialog and shows an error toast.
 */
internal class FavoritesSetPasswordJob(
    private val adapter: FavoritesAdapter,
    private val file: File,
    private val password: String,
    private val fileItem: DocumentInfo
) : suspend (CoroutineScope) -> Unit {

    /** The confirm button's listener hands the job to BuildersKt.launch, which calls this. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val progressDialog = ProgressDialog(adapter.context).apply {
            setMessage(adapter.context.getString(R.string.processing))
            setCancelable(false)
            show()
        }

        val success = withContext(Dispatchers.IO) {
            // The task's invokeSuspend result is cast to Boolean, so a non-Boolean result throws a
            // ClassCastException rather than counting as failure.
            AddPasswordFavoritesTask(adapter, file.toString(), password, {}, null).invokeSuspend(Unit) as Boolean
        }

        if (success) {
            ToastHelper.show(4, adapter.context, adapter.context.getString(R.string.password_set_successfully))
            progressDialog.dismiss()
            // fileItem is flagged here so the notifyDataSetChanged at the end redraws this row as
            // protected.
            fileItem.apply { isProtected = true }

            // Built after encryption, so lastModified and length reflect the protected file.
            val fileModel = AllFileModel(file.hashCode(), file.nameWithoutExtension, file.path, file.lastModified(), file.length(), true)
            // Below N (API 24) takes this branch and above M (API 23) takes the next, so exactly
            // one of the two runs on any device.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // removeIf is only available from API 24, so remove through the iterators
                val unlockedIterator = AppState.unlockedFiles.iterator()
                while (unlockedIterator.hasNext()) {
                    // Entries are matched by title only, so /a/scan.pdf also removes an entry
                    // titled scan that comes from another folder.
                    if (unlockedIterator.next().title == file.nameWithoutExtension) {
                        unlockedIterator.remove()
                    }
                }
                // recentFiles only gains the model at its head, with no earlier entry for the file
                // taken out.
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
            adapter.notifyDataSetChanged()
        } else {
            progressDialog.dismiss()
            ToastHelper.show(5, adapter.context, adapter.context.getString(R.string.set_password_failed))
        }
    }
}
