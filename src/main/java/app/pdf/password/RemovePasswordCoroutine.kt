/*
 * Removes the password from one PDF row of the merge list and reports the outcome. run shows a
 * non-cancelable progress dialog, proves the password by opening the file with PdfReader, and then
 * runs MergeRemovePasswordJob on Dispatchers.IO. On success it appends the row to
 * AppState.selectedFiles, passes that list to the merge listener, closes the password dialog and
 * redraws the adapter. A wrong password or a failure ends with a toast instead, and every exit
 * dismisses the progress dialog.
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
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed straight to launch; the
 * constructor carries the row and dialog so run needs no arguments.
 */
class RemovePasswordCoroutine(
    private val host: MergeFileAdapter,
    private val fileItem: DocumentInfo,
    private val password: String,
    private val position: Int,
    private val dialogLayout: LinearLayout,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {

    /** Launch entry (UnlockClickListener launches this object in the merge adapter's scope). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val context = host.context

        val progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.processing))
            setCancelable(false)
            show()
        }

        // The PdfReader check runs on whatever dispatcher launched this coroutine; only the
        // removal job is moved to Dispatchers.IO.
        try {

            // Password check
            val isPasswordCorrect = try {
                // Opening the document with the password is the check itself. Only
                // BadPasswordException means a wrong password. Other failures go to the outer
                // catch, which logs, closes the progress dialog and shows a failure message.
                PdfReader(
                    fileItem.path,
                    password.toByteArray(Charsets.UTF_8)
                ).close()

                true
            } catch (e: BadPasswordException) {
                false
            }

            if (!isPasswordCorrect) {
                progressDialog.dismiss()
                ToastHelper.showToast(
                    5,
                    context,
                    context.getString(R.string.wrong_password)
                )
                // Returning here skips the inner finally, so the dismiss above is the only one on
                // this path.
                return
            }

            Log.d("Google", "RemovePasswordFunction: onPassword Correct")

            progressDialog.setMessage(context.getString(R.string.processing))

            try {
                val result = withContext(Dispatchers.IO) {
                    MergeRemovePasswordJob(
                        adapter = host,
                        fileName = fileItem.path,
                        pdfContent = password,
                        progressCallback = { progress ->
                            Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")
                        },
                        context = context
                    ).run()
                }

                Log.d("Google", "RemovePasswordFunction: onProtected Select on success or false")

                if (result) {

                    Log.d("Google", "RemovePasswordFunction: onProtected Select on success")

                    // apply adds the row's position, the adapter's current filter and the title to
                    // the shared list, and returns that same list for the listener.
                    val selectedList = AppState.selectedFiles.apply {
                        add(Triple(position, host.filter, fileItem.title))
                    }

                    host.mergeListener.onPurchasesQueried(selectedList)

                    // Dismissal of the password dialog is passed to animateScaleOutAndRun as its
                    // callback.
                    AppState.animateScaleOutAndRun(dialogLayout) {
                        dialog.dismiss()
                    }

                    ToastHelper.showToast(
                        4,
                        context,
                        context.getString(R.string.unlocked_successfully)
                    )

                    progressDialog.dismiss()

                    host.notifyDataSetChanged()

                } else {

                    Log.d("Google", "RemovePasswordFunction: onProtected Select on Failed")

                    progressDialog.dismiss()

                    ToastHelper.showToast(
                        5,
                        context,
                        context.getString(R.string.failed_to_unlock)
                    )
                }
            } finally {
                // Runs after both branches and also when the job throws, so the progress dialog
                // closes before the outer catch runs.
                Log.d("Google", "RemovePasswordFunction: onProtected Select on success")

                progressDialog.dismiss()
            }

        } catch (e: Exception) {
            // Catches check failures other than a wrong password, and anything the job throws, and
            // shows the same failure toast as a false result.
            e.printStackTrace()
            progressDialog.dismiss()
            ToastHelper.showToast(
                5,
                context,
                context.getString(R.string.failed_to_unlock)
            )
        }
    }
}
