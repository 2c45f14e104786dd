/*
 * Copies every page of each input PDF, in the given order, into one new file with PdfCopy on the
 * IO dispatcher, and records that file in the document database. The copy step returns only a
 * success flag. The screen work that follows runs back on the caller's dispatcher: it closes the
 * progress dialog, then opens the preview or shows an error toast.
 */
package app.shared

import android.content.Intent
import app.document.dao.DocumentInfo
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity
import com.cc.imagetopdf.jpgtopdf.activities.SelectedMergeFilesActivity
import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfCopy
import com.lowagie.text.pdf.PdfReader
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merges PDFs, in the order given, into directory/fileName.pdf, lists the new file and opens it in
 * FilePreviewActivity. MergePdfClickListener builds it and launches createMergedPdf on the main
 * thread; the copying runs on the IO dispatcher.
 */
class MergeTask(
    private val fileName: String,
    private val directory: String,
    private val activity: SelectedMergeFilesActivity
) {
    suspend fun merge(paths: Array<String>) {
        val outputFile = File(directory, "$fileName.pdf")
        // withContext returns the block's last value, so merged is true only when the whole copy
        // and the database insert finished.
        val merged = withContext(Dispatchers.IO) {
            // Kept outside the try so the catch can close the stream before deleting the file.
            var out: FileOutputStream? = null
            try {
                val document = Document()
                val stream = FileOutputStream(outputFile)
                out = stream
                val copy = PdfCopy(document, stream)
                document.open()
                for (path in paths) {
                    val reader = PdfReader(path)
                    try {
                        // Pages are numbered from 1: a three-page PDF gives 1..3, and a PDF with
                        // no pages gives an empty range.
                        for (page in 1..reader.numberOfPages) {
                            copy.addPage(copy.getImportedPage(reader, page))
                        }
                        // Releases the copy's hold on this reader's data before the reader is
                        // closed in the finally block.
                        copy.freeReader(reader)
                    } finally {
                        reader.close()
                    }
                }
                // Closing the document finishes the file, so lastModified and length below read
                // the final values.
                document.close()
                // The insert is inside the try, so if it fails the written file is deleted too.
                AppState.documentViewModel().insertDocumentInfo(
                    DocumentInfo(
                        outputFile.nameWithoutExtension, outputFile.path, outputFile.parentFile?.name,
                        outputFile.lastModified(), outputFile.length(), false, false
                    )
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { out?.close() }
                // A half-written file is not left behind.
                outputFile.delete()
                false
            }
        }
        // The dialog is dismissed before either outcome, so it never stays open.
        activity.progressDialog?.dismiss()
        if (merged) {
            val intent = Intent(activity, FilePreviewActivity::class.java)
            intent.putExtra("file", outputFile.path)
            activity.startActivity(intent)
            activity.finish()
        } else {
            // Kind 5 gives a long toast.
            ToastHelper.show(5, activity, activity.getString(R.string.merge_failed))
        }
    }
}
