/*
 * Writes a list of bitmaps into a PDF with OpenPDF, one page per bitmap, each page 1000 units wide
 * and as tall as the bitmap's aspect ratio needs. Each bitmap is scaled, JPEG-compressed at the
 * given quality and centered on its page, and the page count done is reported on the main thread.
 * After the file is closed, the main thread dismisses the activity's progress dialog, records the
 * document, opens FilePreviewActivity on it and finishes the activity. If anything fails outside
 * the per-bitmap handler, a partly written file is deleted.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import app.document.dao.DocumentInfo
import app.shared.AppState
import android.graphics.Bitmap
import android.content.Intent
import android.util.Log
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createPdfFromBitmapsAutoWidth(rearangePagesActivity: RearangePagesActivity,filePath: String,bitmaps: List<Bitmap>,quality:Int,onProgress: ((Int, Int) -> Unit)?) { var outputStream: FileOutputStream? = null; try {
    Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Creating PDF document")
    val document = Document()
    outputStream = FileOutputStream(filePath)
    val writer = PdfWriter.getInstance(document, outputStream)

    document.open()

    var item = 0
    var progress = 0
    val total = bitmaps.size
    Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Before loop")
    // A bitmap that throws is logged and skipped, so the PDF can have fewer pages than the list,
    // and no progress is reported for that bitmap.
    bitmaps.forEachIndexed { index, bitmap ->
        try {
            Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Processing bitmap $index")
            val targetWidth = 1000
            // For a 2000x3000 bitmap, ratio is 0.5 and targetHeight is 1500, which keeps the
            // aspect ratio.
            val ratio = targetWidth / bitmap.width.toFloat()
            val targetHeight = (bitmap.height * ratio).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
            val stream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            val image = Image.getInstance(stream.toByteArray())
            // Because the scaled width is already 1000, this works out to the scaled height, for
            // example 1500.
            val pageHeight = scaledBitmap.height * (1000 / scaledBitmap.width.toFloat())
            // The new size is set before newPage so that the page created next uses it.
            document.setPageSize(Rectangle(0f, 0f, 1000f, pageHeight))
            document.pageSize.apply {
                // Center the image on the page
                val xOffset = (right - left - (image.right - image.left)) / 2
                val yOffset = (top - bottom - (image.top - image.bottom)) / 2
                document.newPage()
                Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Adding page")
                image.setAbsolutePosition(xOffset, yOffset)
                document.add(image)
                // progress holds the count of pages added, so after the third bitmap this reports
                // 3 of total.
                if(index+1>progress)
                {
                    try {
                        progress=index+1
                        item = progress
                        // The progress callback runs on the main thread so that it can update
                        // views.
                        withContext(Dispatchers.Main)
                        {
                            onProgress?.invoke(item,total)
                            Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Updating progress $item / $total")
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Bilal34", "createPdfFromBitmapsAutoWidth: Error processing bitmap $index - ${e.message}")
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Bilal34", "createPdfFromBitmapsAutoWidth: Error processing bitmap $index - ${e.message}")
        }
    }

    document.close()
    writer.close()
    // Clearing the stream once the PDF is complete stops the catch block from deleting a finished
    // file if a later step fails.
    outputStream = null
    withContext(Dispatchers.Main) {
        Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: Dismissing progress dialog")
        rearangePagesActivity.progressDialog?.dismiss()
        val file = File(filePath)
        // The lists show the new PDF at once, as they do the other tools' results.
        AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file.nameWithoutExtension, file.path,
            file.parentFile?.name, file.lastModified(), file.length(), false, false))
        Log.d("Bilal34", "createPdfFromBitmapsAutoWidth: File path - $file")
        val intent = Intent(rearangePagesActivity, FilePreviewActivity::class.java)
        intent.putExtra("file", file.toString())
        rearangePagesActivity.startActivity(intent)
        rearangePagesActivity.finish()
    }
} catch (e: Exception) {
    e.printStackTrace()
    Log.e("Bilal34", "createPdfFromBitmapsAutoWidth: Error creating PDF - ${e.message}")
    // A non-null stream means the failure came before the file was finished, so the stream is
    // closed and the partial file removed.
    outputStream?.let {
        runCatching { it.close() }
        File(filePath).delete()
    }
} finally {
    // This also runs after success, where the dialog was already dismissed inside the main-thread
    // block.
    rearangePagesActivity.progressDialog?.dismiss()
} }
