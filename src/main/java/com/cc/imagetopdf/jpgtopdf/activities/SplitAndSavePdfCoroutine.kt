/*
 * Writes each split group of page bitmaps into its own PDF file inside dire, then records that
 * file both in the document database and in the activity's documents list. After each file the
 * dialog's progress bar and percent text move on, and those views are touched only on the main
 * dispatcher. Once the loop ends, the dialog closes and SaveSplitFileActivity starts with
 * documents as the "splitlist" extra.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ProgressBar
import android.widget.TextView
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfWriter
import com.cc.imagetopdf.jpgtopdf.R
import app.document.dao.DocumentInfo
import app.shared.AppState
import app.shared.SplitDataModel
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun SplitPdfActivity.createAndSavePdf(
    list: ArrayList<SplitDataModel>,
    dire: File,
    dialog: Dialog
) {
    // Only IOException is caught. In that case the dialog is dismissed, a toast tells of it and no
    // navigation happens; other exceptions propagate.
    try {
        var counter = 0
        var i = 0
        for (model in list) {
            // i is incremented before the file is written, so it is the 1-based number of the file
            // in progress and later gives that file's percentage.
            i++
            val file = File(dire, model.filename)
            FileOutputStream(file).use { fileOutputStream ->
                val document = Document()
                // The writer must be bound to the stream before open(), or the document has
                // nowhere to write its pages.
                PdfWriter.getInstance(document, fileOutputStream)
                document.open()
                // The path and name pair is added as soon as the document opens, before its pages
                // are written.
                documents.add(Pair(file.path, file.name))
                for (bitmap in model.images) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Each bitmap is re-encoded as PNG bytes so Image.getInstance can read it; PNG
                    // is lossless, so the quality of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val imageData = Image.getInstance(byteArrayOutputStream.toByteArray())
                    imageData.alignment = Image.MIDDLE
                    // A page drawn at its own size is as large as the page it goes on, so it is scaled
                    // into the area inside the margins; otherwise its right and bottom edges are cut.
                    imageData.scaleToFit(
                        document.pageSize.width - document.leftMargin() - document.rightMargin(),
                        document.pageSize.height - document.topMargin() - document.bottomMargin()
                    )
                    document.add(imageData)
                }
                // Closing the document finishes the PDF, and the use block then closes the stream,
                // so the length and lastModified read below describe the finished file.
                document.close()
                fileOutputStream.close()
            }
            val title = file.nameWithoutExtension
            val path = file.path
            val fileSize = file.length()
            val lastModified = file.lastModified()
            val m = file.parentFile.name
            // The name of the file's parent folder, which is dire, is stored next to the title,
            // path, time and size.
            val documentInfo = DocumentInfo(title, path, m, lastModified, fileSize, false, false)

            AppState.documentViewModel().insertDocumentInfo(documentInfo)
            // This is an integer percentage. With 3 files it goes 1*100/3 = 33, then 66, then 100,
            // so the last file always gives 100; an empty list never reaches this division.
            val progress = i * 100 / list.size
            withContext(Dispatchers.Main) {
                val progressBar = dialog.findViewById<ProgressBar>(R.id.customProgressBar)
                val progressText = dialog.findViewById<TextView>(R.id.customProgressText)
                progressBar.progress = progress
                progressText.text = progress.toString() + "%"
                counter++
            }
        }
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            val intent = Intent(
                this@createAndSavePdf,
                SaveSplitFileActivity::class.java
            )
            intent.putExtra("splitlist", documents)
            startActivity(intent)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            ToastHelper.show(5, this@createAndSavePdf, getString(R.string.error_occurred))
        }
    }
}
