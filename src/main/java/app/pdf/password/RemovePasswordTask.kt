/*
 * Removes the password from a favourite PDF in a fixed order: show a progress dialog, check the
 * password, close the input dialog, run FavoritesRemovePasswordJob on the IO dispatcher, then
 * update the item, the view model, the shared lists and the rows. RemovePasswordTask wraps this
 * extension as a suspend block that takes a CoroutineScope, so a dialog listener can launch it.
 */
package app.pdf.password

import android.app.Dialog
import android.app.ProgressDialog
import android.util.Log
import android.widget.LinearLayout
import app.document.dao.DocumentInfo
import app.shared.AppState
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FavoritesAdapter.removePasswordTask(
    item: DocumentInfo,
    password: String,
    newLayout: LinearLayout,
    dialog: Dialog
) {

    val progressDialog = ProgressDialog(context)
    progressDialog.setMessage(context.getString(R.string.processing)) // Initial message
    progressDialog.setCancelable(false)
    progressDialog.show()

    try {
        val isPasswordCorrect = checkPassword(item.path,password)
        // On a wrong password the input dialog stays open, because it is only dismissed after the
        // check passes.
        if (!isPasswordCorrect) {
            // Handle wrong password case
            progressDialog.dismiss()
            ToastHelper.showToast(5, context, context.getString(R.string.wrong_password))
            return
        }

        AppState.animateScaleOutAndRun(newLayout) {
            dialog.dismiss()
        }

        progressDialog.setMessage(context.getString(R.string.processing)) // Initial message
        try {
            // Perform the operation in a background coroutine
            val success = withContext(Dispatchers.IO) {
                FavoritesRemovePasswordJob(this@removePasswordTask, item.path, password, { progress ->
                    Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")
                }, context).run()
            }

            // The item, the view model and the AppState lists are all updated before
            // notifyDataSetChanged, so the redrawn rows pick the unlocked icon from isProtected.
            if (success) {
                val newFile = File(item.path)
                item.isProtected = false

                AppState.documentViewModel().setProtected(item.path, false)

                FavoritesAdapter.addFileToLists(this@removePasswordTask, newFile)
                notifyDataSetChanged()

                ToastHelper.showToast(4, context, context.getString(R.string.unlocked_successfully))
            } else {

                ToastHelper.showToast(5, context, context.getString(R.string.failed_to_unlock))
            }
        } finally {
            progressDialog.dismiss()
        }
    } catch (e:Exception){
        e.printStackTrace()
        progressDialog.dismiss()
        ToastHelper.showToast(5, context, context.getString(R.string.failed_to_unlock))
    }
}

/**
 * Launch block of the Favourites remove-password dialog (ProtectDocumentListener): runs
 * removePasswordTask in the scope it is launched in.
 */
class RemovePasswordTask(
    private val adapter: FavoritesAdapter,
    private val item: DocumentInfo,
    private val password: String,
    private val newLayout: LinearLayout,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The body runs in the launching coroutine's context, which
     * must be the main thread, because it creates dialogs and updates views outside withContext.
     */
    override suspend fun invoke(scope: CoroutineScope) = adapter.removePasswordTask(item, password, newLayout, dialog)
}
