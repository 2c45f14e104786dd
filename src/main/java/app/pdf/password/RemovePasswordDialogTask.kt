/*
 * Checks a password and then removes it from a document in the All files list. The task shows a
 * non-cancelable progress dialog and validates the password through the adapter. On a match it
 * animates the entry dialog away and runs the removal on the IO dispatcher. On success it clears
 * the protected flag on the item and in the view model, then registers the file and refreshes the
 * adapter. PasswordProtectTask wraps the task as a suspend function of a CoroutineScope so it can
 * be given to a launch call.
 */
package app.pdf.password

import android.app.Dialog
import android.app.ProgressDialog
import android.util.Log
import android.widget.LinearLayout
import app.document.dao.DocumentInfo
import app.shared.AppState
import com.cc.imagetopdf.jpgtopdf.R
import app.ui.ToastHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * invoke creates and shows dialogs, so it has to start on the main thread; dialogLayout is
 * animated out before dialog is dismissed.
 */
class RemovePasswordDialogTask(private val adapter: AllDocumentAdapter, private val fileItem: DocumentInfo, private val password: String, private val dialogLayout: LinearLayout, private val dialog: Dialog) {

    suspend operator fun invoke() {
        val progressDialog = ProgressDialog(adapter.context)
        progressDialog.setMessage(adapter.context.getString(R.string.processing))
        progressDialog.setCancelable(false)
        progressDialog.show()

        // Unlike the removal, checkPassword runs on the caller's dispatcher.
        try {
            // Validate the password
            if (adapter.checkPassword(fileItem.path, password)) {
                // Password is correct, now remove it
                AppState.animateScaleOutAndRun(dialogLayout) {
                    dialog.dismiss()
                }
                progressDialog.setMessage(adapter.context.getString(R.string.processing))
                try {
                // The progress callback only logs; the progress dialog keeps its fixed message.
                val result = withContext(Dispatchers.IO) {
             adapter. removePasswordFromPDF(
                    fileItem.path,
                    password,
                    { progress ->
                        Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")
                    },
                     adapter.context
                )
            }

                // On a false result the item keeps isProtected set, so the list still shows it as
                // locked.
                if (result) {
                    // Password removed successfully
                    val newFile = File(fileItem.path)

                    // Update the item to show it's unlocked
                    fileItem.isProtected = false
                    // Clearing the flag both on the shared DocumentInfo and in the view model
                    // keyed by path keeps the two views of the document in step.
                    AppState.documentViewModel().setProtected(fileItem.path, false)

                    // Register the new file
                    adapter.registerFile(newFile)

                    // Refresh the list to show the updated state
                    adapter.refresh()

                    ToastHelper.showToast(4, adapter.context, adapter.context.getString(R.string.unlocked_successfully))
                } else {
                    // Toast kind 4 is used for success and 5 for every failure in this task.
                    ToastHelper.showToast(5, adapter.context, adapter.context.getString(R.string.failed_to_unlock))
                }

                } finally {
                progressDialog.dismiss()
                }

            } else {
                // Wrong password
                progressDialog.dismiss()
                ToastHelper.showToast(5, adapter.context, adapter.context.getString(R.string.wrong_password))
            }
        } catch (e: Exception) {
            // An exception from checkPassword is printed and reported by toast.
            e.printStackTrace()
            // Exceptions from the removal also reach this handler after the inner finally has
            // already dismissed the progress dialog.
            progressDialog.dismiss()
            ToastHelper.showToast(5, adapter.context, adapter.context.getString(R.string.failed_to_unlock))
        }
    }
}

/**
 * Launch block of the All files remove-password dialog (PasswordSubmitListener): runs
 * RemovePasswordDialogTask in the scope it is launched in.
 */
class PasswordProtectTask(
    private val adapter: AllDocumentAdapter,
    private val fileItem: DocumentInfo,
    private val password: String,
    private val dialogLayout: LinearLayout,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; each call builds a new RemovePasswordDialogTask from the
     * stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = RemovePasswordDialogTask(adapter, fileItem, password, dialogLayout, dialog)()
}
