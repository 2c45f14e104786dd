package app.pdf.password

import android.app.ProgressDialog
import android.os.Build
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import com.cc.imagetopdf.jpgtopdf.R
import he.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shows a non-cancelable progress dialog, then encrypts on the IO dispatcher. The progress
 * callback is ignored, so only the dialog signals work in progress.
 */
suspend fun AllDocumentAdapter.setPassword(file: File, password: String, fileItem: DocumentInfo) {
    val progressDialog = ProgressDialog(context).apply {
        setMessage(context.getString(R.string.processing))
        setCancelable(false)
        show()
    }

    val success = withContext(Dispatchers.IO) {
        addPasswordToPdf(file.toString(), password) { progress ->

        }
    }

    if (success) {
        ToastHelper.show(4,context, context.getString(R.string.password_set_successfully))

        progressDialog.dismiss()
        fileItem.isFavorite = true
        val fileModel = AllFileModel(
            id = file.hashCode(), title = eg.a.t0(file),
            path = file.path, lastModifiedTime = file.lastModified(),
            length = file.length(), isSelected = true
        )
        // Exactly one branch runs: below 24 (N) uses explicit iterators, and above 23 (M) uses
        // removeIf. Both drop entries whose title matches the file, then put the new model first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val iteratorUnlocked = AppState.unlockedFileList.iterator()
            while (iteratorUnlocked.hasNext()) {
                val item = iteratorUnlocked.next()
                if (item.title == eg.a.t0(file)) iteratorUnlocked.remove()
            }
            // recentFileList is only prepended to, never filtered by title.
            AppState.recentFileList.add(0, fileModel)

            val iteratorAll = AppState.allFileList.iterator()
            while (iteratorAll.hasNext()) {
                val item = iteratorAll.next()
                if (item.title == eg.a.t0(file)) iteratorAll.remove()
            }
            AppState.allFileList.add(0, fileModel)
        }

        // API >= 24
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            AppState.unlockedFileList.removeIf { it.title == eg.a.t0(file) }
            AppState.allFileList.removeIf { it.title == eg.a.t0(file) }

            AppState.recentFileList.add(0, fileModel)
            AppState.allFileList.add(0, fileModel)

        }
        // Marked protected before refresh() so the redrawn list shows the new state.
        AppState.documentViewModel().setProtected(fileItem.path, true)
        refresh()

    } else {
        progressDialog.dismiss()
        ToastHelper.show(5,context, context.getString(R.string.set_password_failed))
    }
}
