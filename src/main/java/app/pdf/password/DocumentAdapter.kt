/*
 * Shows a list of DocumentInfo entries as grid cards with name, scaled size, parent folder name
 * and date, and sends a tapped entry either straight to page rearrangement or through a password
 * dialog. For protected files, the dialog's OK listener launches RemovePasswordCoroutine in scope.
 * That coroutine checks the password with PdfReader on the IO dispatcher, then branches on
 * AppState.selectedTool: "rearange" and "print" call RemovePasswordFromPdfTemp and pass
 * currentFilePath on, while "unlock" calls RemovePasswordFromPdf and opens FilePreviewActivity.
 * selectedPosition links binding and the coroutine: setting it to finish and calling
 * notifyDataSetChanged redraws the selection marks.
 */
package app.pdf.password

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.ImageExtractionCallback
import callbacks.ItemCallback
import app.document.dao.DocumentInfo
import app.shared.AppState
import app.shared.ItemDiffCallback
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity
import com.cc.imagetopdf.jpgtopdf.activities.RearangePagesActivity
import com.cc.imagetopdf.jpgtopdf.activities.VisibilityToggleListener
import app.ui.ToastHelper
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat

/**
 * context is used for toasts, dialogs, assets, system services and starting activities.
 * reorderClick receives the unlocked copy in the "rearange" flow.
 */
class DocumentAdapter(
    @JvmField
    val context: Context,
    scope: LifecycleCoroutineScope,
    val documentListener: ImageExtractionCallback,
    val reorderClick: ItemCallback
): ListAdapter<DocumentInfo, DocumentAdapter.ViewHolder>(ItemDiffCallback()) {

    @JvmField
    val scope: CoroutineScope = scope
    /**
     * Starts empty. The "rearange" and "print" branches read it after a successful temp unlock, as
     * the path to hand on or to print.
     */
    var currentFilePath = ""
    /**
     * -1 matches no adapter position, because positions start at 0. So until something sets it,
     * every card is bound as unselected.
     */
    var selectedPosition = -1
    @JvmField
    var hasPendingSelection = false

    /**
     * Each call yields the same absolute path inside a "Image PDF TEMP" folder under the public
     * Downloads directory, so all callers share one temp file location.
     */
    fun tempPdfPath(): String {
        val appFolder =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Image PDF TEMP")
        if (!appFolder.exists()) {
            // mkdir creates only this single level below Downloads. The path is returned whether
            // or not the folder could be made.
            appFolder.mkdir()
        }
        val tempFile = File(appFolder, "temp_pass_protected.pdf")
        return tempFile.absolutePath
    }

    // Function to rename the file safely with validation
    fun renameFileSafely(oldFilePath: String, newName: String, parentDir: File): Boolean {
        // Returns false with a toast when the source is missing or the target already exists.
        // Otherwise it returns File.renameTo's own result, which can also be false, and that case
        // shows no toast.
        val oldFile = File(oldFilePath)

        // Check if the old file exists
        if (!oldFile.exists()) {
            Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
            return false
        }

        // The new file is resolved against parentDir, not against the old file's directory, so the
        // file can move folders as well as change its name.
        val newFile = File(parentDir, newName)

        if (newFile.exists()) {
            Toast.makeText(context, context.getString(R.string.file_with_same_name_already_exist), Toast.LENGTH_SHORT).show()
            return false
        } else {
            return oldFile.renameTo(newFile)
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is taken from the ListAdapter's current list at the position being bound.
        val File = getItem(position)

        // Outside "rearange", only the selected card shows its checkbox; the others use INVISIBLE,
        // so they keep their layout space. In "rearange" the select icon is always shown, and
        // selection is carried by the isSelected state of the icon and the card layout instead.
        if ( !( AppState.selectedTool == "rearange")) {
            val isSelected = selectedPosition == position
            holder.checkboxView.visibility = if (isSelected) VISIBLE else INVISIBLE
        }else{
            holder.checkboxSelectedView.visibility = VISIBLE
            holder.checkboxSelectedView.isSelected = selectedPosition == position
            holder.pdfLayout.isSelected = selectedPosition == position
        }

        // If the path has no parent, parentName is null and the folder text ends up empty.
        val parentPath = java.io.File(File.path).getParentFile()
        val parentName = parentPath?.getName()
        val uri = Uri.parse(File.path)
        val path = Uri.parse(Uri.encode(uri.toString()))

        holder.nameText.text = File.title

        val bytes = File.size

        // Each step divides by the next power of 1024 and prints the result with one decimal.
        // For example, 2048 gives 2.0 and is shown as "2.0 KB", and 5,242,880 gives 5.0 and is
        // shown as "5.0 MB". Negative values fall into the first branch and are printed as bytes.
        val sizeText = when {
            bytes < 0 -> bytes.toDouble().presentOperation() + " byte"
            // The KB branch covers everything below 1,048,576, so sizes under 1024 bytes still
            // read as KB; for example, 512 gives "0.5 KB". String.format uses the default locale,
            // so the decimal mark can be a comma.
            bytes < 1_048_576L -> String.format("%.1f", bytes / 1024.0) + " KB"
            bytes < 1_048_576L * 1024 -> String.format("%.1f", bytes / 1_048_576.0) + " MB"
            bytes < 1_048_576L * 1024 * 1024 -> String.format("%.1f", bytes / 1_073_741_824.0) + " GB"
            bytes < 1_048_576L * 1024 * 1024 * 1024 -> String.format("%.1f", bytes / 1_099_511_627_776.0) + " TB"
            // 1_048_576L times 1024 four times is 2^60, which still fits in a Long; anything at or
            // above it falls to the EB branch.
            bytes < 1_048_576L * 1024 * 1024 * 1024 * 1024 -> String.format("%.1f", bytes / 1_125_899_906_842_624.0) + " PB"
            else -> String.format("%.1f", bytes / 1_152_921_504_606_846_976.0) + " EB"
        }

        holder.sizeText.text = sizeText

        holder.dirText.text = parentName

        // The pattern prints an abbreviated month, a two-digit day and a four-digit year in the
        // default locale. The Long timestamp is formatted as epoch milliseconds.
        val sdf = SimpleDateFormat("MMM-dd-yyyy")
        holder.dateText.text = sdf.format(File.timestamp)
        // The listener captures the position at bind time, together with the entry and this
        // adapter.
        holder.itemView.setOnClickListener(FileMenuClickListener(this,File,position))
        // The thumbnail's selected state mirrors the protection flag, so a state-based drawable
        // can mark locked files.
        holder.thumbView.isSelected = File.isProtected

    }




    /**
     * finish is carried through the dialog unchanged. After a successful unlock it becomes
     * selectedPosition and the position given to reorderClick.
     */
    fun onItemClicked(file: DocumentInfo,finish : Int) {
            // When isProtected is set, the password dialog opens first. Otherwise the path goes
            // straight to RearangePagesActivity under the "split" extra.
            if (file.isProtected) {
                showRenameDialog(file, finish)
            } else {
                val intent = Intent(context, RearangePagesActivity::class.java)
                intent.putExtra("split", file.path)
                context.startActivity(intent)
            }
    }

    fun showRenameDialog(file: DocumentInfo, finish : Int) {
        // Builds a dialog 85% of the screen width; for example, a 1080-pixel-wide display gives
        // 918 pixels. The OK listener receives the keyboard manager, the input field, the layout,
        // finish and the dialog itself, so it can hide the keyboard and close the dialog on its
        // own.
        val renameDialog = Dialog(context)
        renameDialog.setContentView(R.layout.delpass_dalog)
        renameDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogW = renameDialog.window
        val lp = dialogW?.attributes
        lp?.width = (AppState.appContext().resources.displayMetrics.widthPixels * 0.85).toInt()
        dialogW?.attributes = lp

        val rename = renameDialog.findViewById<CardView>(R.id.rename)
        val cancelrename = renameDialog.findViewById<CardView>(R.id.cancel_rename)
        val edtName = renameDialog.findViewById<EditText>(R.id.rename_edt)

        val clearname = renameDialog.findViewById<ImageView>(R.id.clear_name)
        val alphaintreg = renameDialog.findViewById<LinearLayout>(R.id.rename_lay_view)

        val typeFaceMedium = Typeface.createFromAsset(context.assets, "fonts/Inter_medium.ttf")



        // Focus goes to the input before the keyboard is forced open, so typed text lands in
        // edtName.
        edtName.requestFocus()
        edtName.isCursorVisible = true
        val imm = renameDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)




        clearname.setOnClickListener(VisibilityToggleListener(this@DocumentAdapter, clearname, edtName, typeFaceMedium, 1))

        rename.setOnClickListener(PasswordDialogOkListener(edtName, this, imm, file, alphaintreg, finish,renameDialog))

        cancelrename.setOnClickListener(
            DialogButtonClickListener(
                imm,
                edtName,
                alphaintreg,
                renameDialog,
                0
            )
        )



        renameDialog.window?.decorView?.let { dialogwindow ->
            AppState.animateScaleIn(dialogwindow)
            AppState.animateFadeIn(dialogwindow)
        }
        renameDialog.show()
    }
    /**
     * Opens the PDF with the UTF-8 bytes of the password on the IO dispatcher and closes it at
     * once; true means the reader opened. Only BadPasswordException maps to false. Other failures,
     * such as a missing file, propagate to removePasswordCoroutine's outer catch, which shows
     * failed_to_unlock.
     */
    suspend fun checkPassword(filePath: String, password: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                PdfReader(filePath, password.toByteArray(Charsets.UTF_8)).close()
                true
            }
        } catch (e: BadPasswordException) {
            false
        }
    }
    /**
     * Runs removePasswordCoroutine; PasswordDialogOkListener hands it to BuildersKt.launch in the
     * adapter's scope.
     */
    class RemovePasswordCoroutine(
        private val adapter: DocumentAdapter, private val file: DocumentInfo, private val password: String,
        private val alphaintreg: LinearLayout, private val finish: Int, private val renameDialog: Dialog
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The passed scope is ignored; all the work runs in the adapter's method on the adapter's
         * state.
         */
        override suspend fun invoke(scope: CoroutineScope) =
            adapter.removePasswordCoroutine(file, password, alphaintreg, finish, renameDialog)
    }

    suspend fun removePasswordCoroutine(file: DocumentInfo, password: String, alphaintreg :LinearLayout,finish : Int,renameDialog : Dialog){
        // A non-cancelable progress dialog covers the whole check-and-unlock sequence. The
        // wrong-password path, each tool branch's finally block and the outer catch each dismiss
        // it.
        val passwordDialog = ProgressDialog(context)
        passwordDialog.setMessage(context.getString(R.string.processing))
        passwordDialog.setCancelable(false)
        passwordDialog.show()
        try {

            // On a wrong password, only the progress dialog closes and the password dialog stays
            // open, so the user can try again.
            val isCorrect = checkPassword(file.path, password)

            if (isCorrect) {
                AppState.afterRemovePasswordProcessing
                // After a correct password, the password dialog is dismissed once the scale-out
                // animation of alphaintreg has run.
                AppState.animateScaleOutAndRun(alphaintreg) {
                    renameDialog.dismiss()
                }

                passwordDialog.setMessage(context.getString(R.string.processing))
                if (AppState.selectedTool == "rearange") {
                    // The temp unlock runs on IO. On success, a DocumentInfo is built around
                    // currentFilePath with zero numbers and false flags and passed with finish to
                    // reorderClick.onItemAdded; then every row is rebound. The finally block
                    // closes the progress dialog even if the unlock throws, and the exception then
                    // reaches the outer catch.
                    try {
                        val removePassword = withContext(Dispatchers.IO) {
                            RemovePasswordFromPdfTemp(this@DocumentAdapter, file.path, password, { progress ->  Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")}, context)()
                        }
                        if (removePassword) {
                            val commonDoc = DocumentInfo("", currentFilePath, "Image PDF", 0L, 0L, false, false)
                            reorderClick.onItemAdded(commonDoc, finish)
                            selectedPosition = finish

                            notifyDataSetChanged()
                        } else {
                            ToastHelper.show(5, context, context.getString(R.string.failed_to_unlock))

                        }
                    } finally {
                        passwordDialog.dismiss()
                    }

                }

                // Uses the same temp unlock as "rearange". A failure to start printing is only
                // logged, so the selection update after it still happens.
                if (AppState.selectedTool == "print") {
                    try {
                        val removePassword = withContext(Dispatchers.IO) {
                            RemovePasswordFromPdfTemp(this@DocumentAdapter, file.path, password, { progress ->  Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")}, context)()
                        }
                        if (removePassword) {
                            Log.d("RemovePasswordProgress", "RemovePasswordFunction: $removePassword")
                            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val jobName = "Document"
                            val pdfFilePath = currentFilePath

                            try {
                                printManager.print(
                                    jobName,
                                    PdfPrintAdapter(pdfFilePath),
                                    PrintAttributes.Builder().build()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            selectedPosition = finish

                            notifyDataSetChanged()
                        } else {
                            ToastHelper.show(5, context, context.getString(R.string.failed_to_unlock))

                        }
                    } finally {
                        passwordDialog.dismiss()
                    }

                }

                // Unlike the other branches, this calls RemovePasswordFromPdf. On success it marks
                // the file unprotected in the view model, sets the AppState action fields, and
                // opens FilePreviewActivity on the original path.
                if (AppState.selectedTool == "unlock") {
                    try {
                        val removePassword = withContext(Dispatchers.IO) {
                            RemovePasswordFromPdf(this@DocumentAdapter, file.path, password, { progress ->  Log.d("RemovePasswordProgress", "RemovePasswordFunction: $progress")}, context)()
                        }
                        Log.d("RemovePasswordProgress", "RemovePasswordFunction success: $removePassword")

                        if (removePassword == false){
                            ToastHelper.show(5, context, context.getString(R.string.failed_to_unlock))
                        }else {
                            AppState.documentViewModel.setProtected(file.path, false)
                            AppState.actionMessage = context.getString(R.string.unlock_pdf)

                            AppState.actionType = "tool"
                            val intent = Intent(context, FilePreviewActivity::class.java)
                            intent.putExtra("file", file.path)
                            context.startActivity(intent)
                            ToastHelper.show(
                                4,
                                context,
                                context.getString(R.string.unlocked_successfully)
                            )

                        }
                    } finally {
                        passwordDialog.dismiss()
                    }
                }


            } else {
                passwordDialog.dismiss()
                ToastHelper.show(5, context, context.getString(R.string.wrong_password))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            passwordDialog.dismiss()
            renameDialog.dismiss()
            ToastHelper.show(5, context, context.getString(R.string.failed_to_unlock))
        }

    }

    /**
     * Each inflated card looks up its views once here, so binding does not repeat findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pdfLayout: RelativeLayout = itemView.findViewById(R.id.file_pdf)
        val checkboxView: ImageView = itemView.findViewById(R.id.ic_checkbox)
        val checkboxSelectedView: ImageView = itemView.findViewById(R.id.ic_checkboxselect)
        val nameText: TextView = itemView.findViewById(R.id.name_tv)
        val thumbView: ImageView = itemView.findViewById(R.id.thumb)

        val sizeText: TextView = itemView.findViewById(R.id.file_size_tv)
        val dateText: TextView = itemView.findViewById(R.id.modified_date_tv)
        val dirText: TextView = itemView.findViewById(R.id.dire_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_tools,  parent, false)

        return ViewHolder(view)
    }

    /**
     * Scales by powers of 1000 with K, M or G suffixes; for example, 2500.0 gives "2.5K". In this
     * class it is reached only for negative sizes, which always take the first branch.
     */
    fun Double.presentOperation(): String {
        return when {
            this < 1_000.0 -> String.format("%.1f", this)
            this < 1_000_000.0 -> String.format("%.1fK", this / 1_000.0)
            this < 1_000_000_000.0 -> String.format("%.1fM", this / 1_000_000.0)
            else -> String.format("%.1fG", this / 1_000_000_000.0)
        }
    }
}
