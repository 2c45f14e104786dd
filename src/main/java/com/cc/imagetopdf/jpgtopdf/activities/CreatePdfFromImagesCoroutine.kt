/*
 * Builds a PDF from a list of image URIs, one page per image that loads, and hands it to the
 * preview screen. Each URI is resolved to a file, decoded at reduced size by loadScaledJpeg,
 * re-encoded as JPEG at quality 100, fitted to the page and centred. After each image is placed,
 * the optional callback gets the progress on the main thread. Once the document is closed, the
 * main thread records the file in the document view model, starts FilePreviewActivity and finishes
 * this activity. Any other failure removes the partly written file.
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
import files.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

// Writes every image centred on its own page of a new PDF, then opens the preview screen
suspend fun SwapImageActivity.createPdfFromImages(
    outputPdfPath: String,
    pageSize: Rectangle,
    imageUris: List<Uri>,
    maxSize: Int,
    onPageProgress: ((Int, Int) -> Unit)? = null
) {
    var outputStream: FileOutputStream? = null
    try {
        Security.insertProviderAt(BouncyCastleProvider(), 1)
        val document = Document(pageSize)
        outputStream = FileOutputStream(outputPdfPath)
        val pdfWriter = PdfWriter.getInstance(document, outputStream)
        document.open()

        // currentPage counts input URIs, not pages written, so with three URIs where the second
        // fails the callback sees (1,3) then (3,3).
        var currentPage = 0
        val totalPages = imageUris.size

        for (uri in imageUris) {
            currentPage++
            try {
                val file = FileUtil.from(this@createPdfFromImages, uri)
                val imagePath = file.toString()

                val bitmap = loadScaledJpeg(imagePath, maxSize)
                if (bitmap == null) continue

                ByteArrayOutputStream().use { baos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val imageBuffer = baos.toByteArray()

                    val image = Image.getInstance(imageBuffer)

                    val pageWidth = document.pageSize.right - document.pageSize.left
                    val pageHeight = document.pageSize.top - document.pageSize.bottom
                    image.scaleToFit(pageWidth, pageHeight)

                    val scaledWidth = image.scaledWidth
                    val scaledHeight = image.scaledHeight

                    // The page size minus its edges gives the usable width and height. For an A4
                    // page of 595 by 842 points, an image fitted to 595 by 400 lands at x 0, y
                    // 221.
                    val x = (pageWidth - scaledWidth) / 2f
                    val y = if (scaledHeight > pageHeight) pageHeight - scaledHeight else (pageHeight - scaledHeight) / 2f

                    document.newPage()
                    image.setAbsolutePosition(x, y)
                    document.add(image)

                    // Report progress back to the caller on the main thread
                    withContext(Dispatchers.Main) {
                        onPageProgress?.invoke(currentPage, totalPages)
                    }
                }

            } catch (e: IOException) {
                // An IOException for one image only skips that image, while any other exception
                // reaches the outer catch and stops the whole PDF.
                Log.e("JordanPngTest", "createPdfFromImageUrisFixPage failed", e)
            }
        }

        document.close()
        pdfWriter.close()
        // Nulling the stream keeps the outer catch from deleting the finished PDF if the
        // main-thread steps below throw.
        outputStream = null
        withContext(Dispatchers.Main) { // switch to main thread for UI updates
            loadingDialog?.dismiss()
            val file = File(outputPdfPath)
            // The lists show the new PDF at once, as they do the other tools' results.
            AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file.nameWithoutExtension, file.path,
                file.parentFile?.name, file.lastModified(), file.length(), false, false))
            val intent = Intent(this@createPdfFromImages, FilePreviewActivity::class.java)
            intent.putExtra("file", file.toString())
            startActivity(intent)
            finish()
        }

    } catch (e: Exception) {
        Log.e("JordanPngTest", "createPdfFromImageUrisFixPage failed", e)
        outputStream?.let {
            runCatching { it.close() }
            File(outputPdfPath).delete()
        }
    }
    finally {
        // Dismissing here also covers the failure path, where the dialog would otherwise stay up.
        loadingDialog?.dismiss()
    }
}
