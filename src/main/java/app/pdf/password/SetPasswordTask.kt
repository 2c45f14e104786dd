/*
 * Adds a password to a PDF for HomeAdapter. It shows a progress dialog and runs
 * AddPasswordToPdfCoroutine on the IO dispatcher. On success it marks the document protected
 * through fileOperations, and either way it shows a toast with the result. SetPasswordTask wraps
 * this as a suspend block that takes a CoroutineScope.
 */
package app.pdf.password

import android.app.ProgressDialog
import android.util.Log
import app.document.dao.DocumentInfo
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun HomeAdapter.setPasswordTask(
    inputFile: File,
    password: String,
    item: DocumentInfo
) {

    val progressDialog = ProgressDialog(context)
    progressDialog.setMessage(context.getString(R.string.processing)) // Initial message
    progressDialog.setCancelable(false)
    progressDialog.show()
    // Perform the operation in a background coroutine
    val success = withContext(Dispatchers.IO) {
        // The job's result is cast to Boolean, so any other result throws ClassCastException.
        AddPasswordToPdfCoroutine(this@setPasswordTask, inputFile.toString(), password, {
        }, null).invokeSuspend(Unit) as Boolean
    }

    if (success) {
        fileOperations.setProtected(item.path,true)
        ToastHelper.showToast(4, context, context.getString(R.string.password_set_successfully))
        progressDialog.dismiss()
        Log.d("Jordan582", "SetPasswordFunction: FileLocked")
    } else {
        progressDialog.dismiss()
        ToastHelper.showToast(5, context, context.getString(R.string.set_password_failed))
    }
}

/**
 * Launch block of the Home set-password dialog (RenameConfirmListener): runs setPasswordTask in the
 * scope it is launched in.
 */
class SetPasswordTask(
    private val adapter: HomeAdapter,
    private val inputFile: File,
    private val password: String,
    private val item: DocumentInfo
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The launch must be on the main thread, because the task
     * shows dialogs and toasts outside withContext.
     */
    override suspend fun invoke(scope: CoroutineScope) = adapter.setPasswordTask(inputFile, password, item)
}
