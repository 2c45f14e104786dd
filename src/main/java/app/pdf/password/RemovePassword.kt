/*
 * Removes a PDF's password from the Home list after checking it, showing a non-cancelable progress
 * dialog during the work. A wrong password only shows a toast and keeps the edit dialog open. A
 * correct one animates the dialog out, runs HomeRemovePasswordJob on the IO dispatcher and, on
 * success, clears the file's protected flag in fileOperations. RemovePasswordContinuation wraps
 * the call as a suspend block so it can be handed to a coroutine launch.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeAdapter.removePassword(
    fileItem: DocumentInfo,
    password: String,
    dialogLayout: LinearLayout,
    dialog: Dialog
) {
    // Each exit path dismisses this dialog: the wrong-password return, the inner finally and the
    // outer catch.
    val progressDialog = ProgressDialog(context).apply {
        setMessage(context.getString(R.string.processing))
        setCancelable(false)
        show()
    }

    try {
        // The check comes before the edit dialog is closed, so a wrong password returns early and
        // leaves that dialog open for another try.
        val isPasswordCorrect = checkPassword(fileItem.path, password)
        if (!isPasswordCorrect) {
            progressDialog.dismiss()
            ToastHelper.show(5,context, context.getString(R.string.wrong_password))
            return
        }
        val wasPreviouslyProtected = AppState.passwordFlag
        AppState.animateScaleOutAndRun(dialogLayout)  {
            dialog.dismiss()
        }
        progressDialog.setMessage(context.getString(R.string.processing))
        try {
            // The job's Boolean result comes back to the calling context, so the toasts and the
            // flag update below run after the IO work has finished.
            val success = withContext(Dispatchers.IO) {
                HomeRemovePasswordJob(
                adapter = this@removePassword,
                inputPath = fileItem.path,
                password = password,
                callback = { progress ->
                    Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")
                },
                context = context
            ).run()
            }
            if (success) {
                fileOperations.setProtected(fileItem.path, false)
                ToastHelper.show(4,context, context.getString(R.string.unlocked_successfully))
            } else {
                ToastHelper.show(5,context, context.getString(R.string.failed_to_unlock))
            }
        } finally {
            progressDialog.dismiss()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        progressDialog.dismiss()
        ToastHelper.show(5,context, context.getString(R.string.failed_to_unlock))
    }
}

/**
 * Launch block of the Home remove-password dialog (UnlockDocumentListener): runs removePassword in
 * the scope it is launched in.
 */
class RemovePasswordContinuation(
    private val adapter: HomeAdapter,
    private val fileItem: DocumentInfo,
    private val password: String,
    private val dialogLayout: LinearLayout,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call simply runs in whatever scope launches this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = adapter.removePassword(fileItem, password, dialogLayout, dialog)
}
