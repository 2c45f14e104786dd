/*
 * Builds a PDF from a list of image URIs, one page per image, and encrypts it when a password is
 * given, using that password as both user and owner password. Each URI is resolved to a file path,
 * loaded and rescaled through the activity, re-encoded as JPEG and placed centered on a page sized
 * to it. Progress callbacks and all UI work run on the Main dispatcher. Once every page is
 * written, the file is recorded as a DocumentInfo and shown in FilePreviewActivity, and the
 * calling activity finishes.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import app.document.dao.DocumentInfo
import app.shared.AppState
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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

class CreatePdfWithPassCoroutine(
    private val targetWidth: Int,
    private val activity: SwapImageActivity,
    private val outputPath: String,
    private val password: String?,
    private val imageUris: List<Uri>,
    private val onProgress: ((Int, Int) -> Unit)? = null
) {
    suspend fun createPdf() {
        try {
            Security.addProvider(BouncyCastleProvider())
            // Declared outside the inner try so the catch below can still close the file stream
            // when writing fails part way.
            var out: FileOutputStream? = null
            try {
                val document = Document()
                val writer = PdfWriter.getInstance(document, FileOutputStream(outputPath).also { out = it })

                // A null password leaves the PDF unencrypted; setEncryption has to be called
                // before document.open().
                password?.let {
                    val userPass = it.toByteArray()
                    val ownerPass = it.toByteArray()
                    // permission flags, then encryption type
                    writer.setEncryption(
                        userPass,
                        ownerPass,
                        2052,
                        2
                    )
                }

                document.open()

                // The total counts every URI, including skipped ones, so progress reports can have
                // gaps.
                val totalImages = imageUris.size
                imageUris.forEachIndexed { index, uri ->
                    try {
                        val imagePath = FileUtil.from(activity, uri).toString()
                        // A null bitmap skips this URI with no page and no progress call.
                        val bmp = activity.loadScaledJpeg(imagePath, targetWidth) ?: return@forEachIndexed
                        val scaledBitmap = activity.scaleToWidth1000(bmp)

                        val stream = ByteArrayOutputStream()
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val j2Image = Image.getInstance(stream.toByteArray())

                        val imageWidth = 1000f
                        // The page is always 1000 points wide and its height keeps the aspect
                        // ratio: an 800x600 bitmap gives a 1000 x 750 page.
                        val imageHeight = scaledBitmap.height * (imageWidth / scaledBitmap.width)

                        // The new size applies to the page opened by newPage() below, so it must
                        // be set first.
                        document.setPageSize(Rectangle(0f, 0f, imageWidth, imageHeight))

                        val pageSize = document.pageSize
                        val pageWidth = pageSize.right - pageSize.left
                        val pageHeight = pageSize.top - pageSize.bottom
                        val j2imageWidth = j2Image.right - j2Image.left
                        val j2imageHeight = j2Image.top - j2Image.bottom

                        // center the image on the page
                        val x = (pageWidth - j2imageWidth) / 2
                        // An image exactly the page size gets x = y = 0, and a larger one gets
                        // negative offsets.
                        val y = (pageHeight - j2imageHeight) / 2

                        document.newPage()
                        j2Image.setAbsolutePosition(x, y)
                        document.add(j2Image)

                        // index + 1 makes the first finished image report 1 of the total.
                        withContext(Dispatchers.Main) { onProgress?.invoke(index + 1, totalImages) }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }

                document.close()
                writer.close()

                withContext(Dispatchers.Main) {
                    activity.loadingDialog?.dismiss()
                    val file = File(outputPath)
                    // The lists show the new PDF at once, as they do the other tools' results.
                    AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file.nameWithoutExtension, file.path,
                        file.parentFile?.name, file.lastModified(), file.length(), false, password != null))
                    val intent = Intent(activity, FilePreviewActivity::class.java)
                    intent.putExtra("file", file.toString())
                    activity.startActivity(intent)
                    activity.finish()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                runCatching { out?.close() }
            }
        } finally {
            // Runs on every path, so the dialog closes even after an error.
            activity.loadingDialog?.dismiss()
        }
    }
}
