package app.pdf.password

import android.app.ProgressDialog
import android.os.Build
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.MyAppVariables
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Adds a password to a favorite's PDF, marks the file protected in the shared lists and redraws
 * the adapter.
 */
internal class FavoritesSetPasswordJob(
    private val adapter: FavoritesAdapter,
    private val file: File,
    private val password: String,
    private val fileItem: DocumentInfo
) {

    /**
     * Call from the main thread, because it shows a dialog and notifies the adapter. Only the
     * encryption runs on Dispatchers.IO.
     */
    suspend fun run() {
        val progressDialog = ProgressDialog(adapter.context).apply {
            setMessage(adapter.context.getString(R.string.processing))
            // The dialog cannot be cancelled, so each result branch must dismiss it itself.
            setCancelable(false)
            show()
        }

        val success = withContext(Dispatchers.IO) {
            AddPasswordFavoritesTask(adapter, file.toString(), password) {}.run()
        }

        if (success) {
            he.a.b(4, adapter.context, adapter.context.getString(R.string.password_set_successfully))
            progressDialog.dismiss()
            fileItem.apply { isFavorite = true }

            // Built after encryption, so lastModified and length describe the protected file. The
            // final true is the protected flag.
            val fileModel = AllFileModel(file.hashCode(), eg.a.t0(file), file.path, file.lastModified(), file.length(), true)
            // Exactly one of the two blocks runs: this one below API 24, the next one from API 24
            // up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // removeIf is only available from API 24, so remove through the iterators
                val unlockedIterator = MyAppVariables.UnlockedFileList.iterator()
                while (unlockedIterator.hasNext()) {
                    // Entries match by title, so every same-titled entry is dropped and one copy
                    // ends up at index 0.
                    if (unlockedIterator.next().title == eg.a.t0(file)) {
                        unlockedIterator.remove()
                    }
                }
                MyAppVariables.recentUnlockedFiles.add(0, fileModel)
                val allIterator = MyAppVariables.AllFileList.iterator()
                while (allIterator.hasNext()) {
                    if (allIterator.next().title == eg.a.t0(file)) {
                        allIterator.remove()
                    }
                }
                MyAppVariables.AllFileList.add(0, fileModel)
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                MyAppVariables.UnlockedFileList.removeIf { it.title == eg.a.t0(file) }
                MyAppVariables.AllFileList.removeIf { it.title == eg.a.t0(file) }
                MyAppVariables.recentUnlockedFiles.add(0, fileModel)
                MyAppVariables.AllFileList.add(0, fileModel)
            }

            MyAppVariables.documentViewModel().updateIsProtectedByPath(fileItem.path, true)
            adapter.notifyDataSetChanged()
        } else {
            progressDialog.dismiss()
            he.a.b(5, adapter.context, adapter.context.getString(R.string.set_password_failed))
        }
    }
}
