/*
 * Turns a list of image Uris into a PDF file with one page per image, then records it in the
 * document list and opens a preview. createPdf fetches each bitmap on the IO dispatcher and scales
 * it through the activity. It then JPEG-encodes the bitmap, sizes a page to match it, and draws it
 * centered on that page. Progress and the final UI steps run on the main dispatcher. The output
 * stream reference doubles as a flag: a failure deletes the half-written file only while that
 * reference is still set.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import app.document.dao.DocumentInfo
import app.shared.AppState
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * targetWidth is passed only to CompressImageCoroutine, and pageCallback receives the reported
 * page number and the total count of Uris.
 */
class AutoWidthPdfCreator(
    private val targetWidth: Int,
    private val activity: SwapImageActivity,
    private val outputPath: String,
    private val imageUris: List<Uri>,
    private val pageCallback: ((Int, Int) -> Unit)?

) {

    /**
     * Must be called from a coroutine; it switches dispatchers itself, so the caller's dispatcher
     * does not matter.
     */
    suspend fun createPdf() {
        // Stays non-null from opening until the writer is closed, so the outer catch deletes the
        // file only if writing did not complete.
        var outputStream: FileOutputStream? = null
        try {
            val document = Document()
            outputStream = FileOutputStream(outputPath)
            // The writer binds the document to the stream, and open() must come before any page or
            // image is added.
            val pdfWriter = PdfWriter.getInstance(document, outputStream)
            document.open()
            //creating the PDF pages using a loop
            Log.d(
                "AlexAutoCreationDocument",
                "createPdfFromImageUrisAutoWidth: opening document"
            )
            val pageNumberRef = Ref.IntRef()
            val totalFiles = imageUris.size
            var processedImages = 0
            var pageCount = 0

            // Each image has its own try, so one failing Uri is skipped and the rest still become
            // pages.
            for ((i, imageUri) in imageUris.withIndex()) {
                try {
                    Log.d(
                        "AlexAutoCreationDocument",
                        "createPdfFromImageUrisAutoWidth: try document"
                    )
                    //getting the bitmap image
                    val bitmap =
                        withContext(
                            Dispatchers.IO,
                            CompressImageCoroutine(
                                targetWidth,
                                activity,
                                imageUri,
                                activity,
                                null
                            ) as suspend CoroutineScope.() -> Bitmap?
                        )

                    // A null bitmap adds no page and reports no progress.
                    if (bitmap != null) {
                        Log.d(
                            "AlexAutoCreationDocument",
                            "createPdfFromImageUrisAutoWidth: image bitmap is not null"
                        )
                        //Desired width for the PDF pages
                        val desiredWidth = 1000
                        //getting the scaled bitmap
                        val scaledBitmap = activity.scaleToWidth1000(bitmap)
                        Log.d(
                            "AlexAutoCreationDocument",
                            "createPdfFromImageUrisAutoWidth: scaled Bitmap"
                        )

                        // Compress the scaled bitmap as JPEG
                        val stream = ByteArrayOutputStream()
                        // Quality 100 keeps JPEG loss at its minimum for the embedded image.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

                        //adding the scaled bitmap to pdf page
                        val img = Image.getInstance(stream.toByteArray())
                        //taking the image aspects ration
                        val imgWidth = scaledBitmap.width.toFloat()
                        val imgHeight = scaledBitmap.height.toFloat()
                        //setting the page size according to image width and height
                        val pageWidth = desiredWidth.toFloat()
                        // Height keeps the scaled bitmap's aspect ratio at a fixed 1000 width; for
                        // example, a 500x750 bitmap gives 1000/500*750 = 1500.
                        val pageHeight = pageWidth / imgWidth * imgHeight
                        val pageSize = Rectangle(0f, 0f, pageWidth, pageHeight)
                        // A new page size takes effect at the next newPage(), which is why it is
                        // set before that call.
                        document.setPageSize(pageSize)

                        //Center the image horizontally and vertically
                        val x = (document.pageSize.right - document.pageSize.left - (img.right - img.left)) / 2
                        val y = (document.pageSize.top - document.pageSize.bottom - (img.top - img.bottom)) / 2

                        //setting the next page to empty preparing it for drawing
                        Log.d(
                            "AlexAutoCreationDocument",
                            "createPdfFromImageUrisAutoWidth: creating Document new page"
                        )
                        document.newPage()
                        //set absolute position of image
                        img.setAbsolutePosition(x, y)
                        //adding image on pdf page
                        document.add(img)
                        //reporting progress only when the page count grows
                        processedImages = i + 1
                        // processedImages is i + 1, so it grows with every added page and the
                        // check always passes. If image 2 fails, image 3 is still reported as page
                        // 3 of the total.
                        if (processedImages>pageCount) {
                            pageNumberRef.element = processedImages
                            pageCount= processedImages
                            withContext(Dispatchers.Main) {
                                pageCallback?.invoke(pageNumberRef.element, totalFiles)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The error is logged and swallowed, and the loop moves on to the next Uri.
                    e.printStackTrace()
                    Log.d(
                        "AlexAutoCreationDocument",
                        "createPdfFromImageUrisAutoWidth: exception" + e.message
                    )
                }
            }

            //closing the document after adding all the pages
            document.close()
            // The document is closed before the writer so the final page and trailer are written
            // out first.
            pdfWriter.close()
            // From here on, a later failure keeps the finished PDF instead of deleting it.
            outputStream = null

            //dismissing the dialog and opening the file preview on the main thread
            withContext(Dispatchers.Main) {
                activity.loadingDialog?.dismiss()
                // length() and lastModified() are read after closing, so they describe the
                // completed file.
                val file_preview = File(outputPath)
                // The lists show the new PDF at once, as they do the other tools' results.
                AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file_preview.nameWithoutExtension, file_preview.path,
                    file_preview.parentFile?.name, file_preview.lastModified(), file_preview.length(), false, false))
                // The preview gets the path under the "file" extra, and finish() removes this
                // activity from the back stack.
                val previewIntent = Intent(activity, FilePreviewActivity::class.java)
                previewIntent.putExtra("file", file_preview.toString())
                activity.startActivity(previewIntent)
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Closes quietly so a second failure cannot mask the first, then removes the partial
            // file.
            outputStream?.let {
                runCatching { it.close() }
                File(outputPath).delete()
            }
        } finally {
            // Dismisses on the error path as well; on success the dialog is dismissed a second
            // time here.
            activity. loadingDialog?.dismiss()
        }
    }
}
