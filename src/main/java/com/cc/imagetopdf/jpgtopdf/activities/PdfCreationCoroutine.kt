/*
 * Builds a PDF from a list of image URIs, placing each image scaled and centred on its own page,
 * with optional AES-256 password protection. Each image is copied to a local file, loaded as a
 * bitmap limited by maxSize through the activity, recompressed to JPEG and added to the document,
 * with progress reported on the main thread. On success the file is recorded in the document list,
 * the preview screen opens and the calling activity finishes. The outputStream field is the state
 * shared between the success path and the cleanup in catch.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import app.document.dao.DocumentInfo
import app.shared.AppState
import app.ui.ToastHelper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.cc.imagetopdf.jpgtopdf.R
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import files.FileUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfCreationCoroutine(
    private val maxSize: Int,
    private val activity: SwapImageActivity,
    private val pageRect: Rectangle,
    private val outputPath: String,
    private val password: String?,
    private val imageUris: List<Uri>,
    private val progressCallback: ((Int, Int) -> Unit)?
) {
    /**
     * Holds the file stream only while the PDF is unfinished; it is cleared after a good close, so
     * cleanup never deletes a finished file.
     */
    private var outputStream: FileOutputStream? = null

    /**
     * Any exception other than a per-image IOException ends creation here: it is printed, the
     * partial file is removed, a toast reports it, the finally block dismisses the dialog, and no
     * preview is opened.
     */
    suspend fun invoke() = try {
        // Security.addProvider returns -1 and changes nothing when the provider is already
        // installed, so repeated runs do not stack providers.
        Security.addProvider(BouncyCastleProvider())
        val document = Document(pageRect)
        val writer = PdfWriter.getInstance(document, FileOutputStream(outputPath).also { outputStream = it })

        // 1. Password protection
        password?.let {
            // The password serves as both the user and the owner password, and only printing is
            // allowed, so "abc" is needed to open the file and grants no further rights.
            writer.setEncryption(
                it.toByteArray(),
                it.toByteArray(),
                PdfWriter.ALLOW_PRINTING,
                PdfWriter.ENCRYPTION_AES_256_V3
            )
        }

        document.open()

        val totalImages = imageUris.size
        var processed = 0

        // 2. Add images
        for (uri in imageUris) {
            // The counter goes up before the image is tried, so a failed image still counts; with
            // 3 images and the second failing, progress reads 1/3 and then 3/3.
            processed++
            try {
                val imagePath = FileUtil.from(activity, uri).toString()
                val scaledBitmap = activity.loadScaledJpeg(imagePath, maxSize)
                if (scaledBitmap != null) {
                    val bos = ByteArrayOutputStream()
                    // Quality 100 keeps the recompression close to the scaled bitmap.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)

                    val image = Image.getInstance(bos.toByteArray())
                    // scaleToFit keeps the aspect ratio while fitting the usable page width and
                    // height.
                    image.scaleToFit(
                        document.pageSize.right - document.pageSize.left,
                        document.pageSize.top - document.pageSize.bottom
                    )

                    // Centres the image; on a 595 x 842 page an image scaled to 595 x 400 gets x =
                    // 0 and y = (842 - 400) / 2 = 221.
                    val x = (document.pageSize.right - document.pageSize.left - image.scaledWidth) / 2
                    val y = if (image.scaledHeight > document.pageSize.top - document.pageSize.bottom)
                        (document.pageSize.top - document.pageSize.bottom - image.scaledHeight)
                    else
                        (document.pageSize.top - document.pageSize.bottom - image.scaledHeight) / 2

                    document.newPage()
                    image.setAbsolutePosition(x, y)
                    document.add(image)

                    // progress callback
                    withContext(Dispatchers.Main) {
                        progressCallback?.invoke(processed, totalImages)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The document is closed before the writer, so all pages are written out before the stream
        // is released.
        document.close()
        writer.close()
        outputStream = null

        withContext(Dispatchers.Main) {
            activity.loadingDialog?.dismiss()

            val file = File(outputPath)
            // The lists show the new PDF at once, as they do the other tools' results.
            AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file.nameWithoutExtension, file.path,
                file.parentFile?.name, file.lastModified(), file.length(), false, password != null))
            val intent = Intent(activity, FilePreviewActivity::class.java).apply {
                putExtra("file", file.toString())
            }
            activity.startActivity(intent)
            activity.finish()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        outputStream?.let {
            runCatching { it.close() }
            File(outputPath).delete()
        }
        // Cancellation is rethrown after the partial file is removed, so the coroutine still ends
        // as cancelled and no error toast is shown.
        if (e is CancellationException) throw e
        activity.runOnUiThread { ToastHelper.show(5, activity, activity.getString(R.string.error_occurred)) }
    } finally {
        // The dialog is dismissed on every exit path, including cancellation and after the success
        // path has already closed it.
        activity.loadingDialog?.dismiss()
    }
}
