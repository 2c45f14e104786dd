/*
 * Writes a PDF to the given file with the screen's placed elements drawn onto its pages, and signs
 * it when the screen holds a key store, alias and password. invokeSuspend reads the source bytes,
 * walks every page and element of the screen's document model, turns each element into PNG bytes
 * and feeds them to one stamper that either carries a visible signature or only stamps images. The
 * PDF work runs on the calling dispatcher, while progress, results and the file preview switch to
 * the main thread. On any exception the partial output is deleted and the screen finishes
 * cancelled; otherwise success() finishes it with the path.
 */
package app.esign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.document.dao.DocumentInfo
import app.shared.AppState
import com.lowagie.text.Rectangle
import com.lowagie.text.Image
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import com.lowagie.text.pdf.PdfDictionary as PdfPage
import com.lowagie.text.pdf.PdfStamper as PdfSigner
import com.lowagie.text.pdf.PdfReader as PdfCreator
import com.lowagie.text.pdf.PdfContentByte as PdfOverContent
import com.lowagie.text.pdf.PdfName as PdfElementType
import com.lowagie.text.pdf.PdfSignatureAppearance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.PrivateKey
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Produces the output for one DigitalSignatureActivity, which provides the document model, the key
 * material and the progress display, and which this class finishes in both outcomes.
 */
class SignFileCoroutine(
    private val activity: DigitalSignatureActivity,
    private val file: File) {

    /**
     * Must be called from a coroutine; each UI step switches to Dispatchers.Main, and only one of
     * the two finish paths runs, because the catch block returns before success() is reached.
     */
    suspend fun invokeSuspend() {

        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        withContext(Dispatchers.Main) {
            activity.showProgress(true)
        }

        // Declared outside the try so the catch block can close whatever was opened before the
        // failure.
        var openedFile: FileOutputStream? = null
        var openedReader: PdfCreator? = null

        try {
            val pdfDocumentData = activity.pdfData!!
            val inputStream = pdfDocumentData.inputStream
            val openFile = FileOutputStream(file)
            openedFile = openFile

            // The whole source is loaded into memory because the reader below is built from the
            // byte array.
            val source = try {
                inputStream!!.readBytes()
            } finally {
                try {
                    inputStream!!.close()
                } catch (ignored: IOException) {
                    // the bytes are already read, a failed close is ignored
                }
            }

            var signer: PdfSigner? = null

            val pdfReader = PdfCreator(source)
            openedReader = pdfReader

            val pagesSize = pdfDocumentData.pageCount
            for (i in 0 until pagesSize) {

                // The model counts pages from 0, the reader from 1.
                val pageNumber = i + 1

                // size of the page taken from its media box
                val page = PdfCreator.getPdfObject(pdfReader.getPageOrigRef(pageNumber)) as PdfPage
                // Only the page dictionary already fetched is used afterwards, so the reader's
                // cached copy of the page can be released.
                pdfReader.releasePage(pageNumber)

                val pageSize = PdfCreator.getNormalizedRectangle(page.getAsArray(PdfElementType.MEDIABOX))

                val count = pdfDocumentData.getPage(i)!!.elements.size

                for (j in 0 until count) {
                    val element = pdfDocumentData.getPage(i)!!.elements[j]
                    val rect = element.rect

                    // Elements of type 2 are rendered from their live view at its current
                    // on-screen size; every other type uses its stored bitmap.
                    val bitmap: Bitmap? = if (element.type == 2) {

                        val view: View? = element.holder?.elementView

                        val viewCanvas = view

                        // the element view is drawn into a bitmap of the holder's size
                        Bitmap.createBitmap(
                            view!!.width,
                            view.height,
                            Bitmap.Config.ARGB_8888
                        )
                            .also { bitmap -> viewCanvas!!.draw(Canvas(bitmap)) }
                    } else {
                        element.bitmap
                    }

                    val alias = activity.certificateAlias
                    val password = activity.certificatePassword
                    val privateKeyStore = activity.keyStore

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The quality value has no effect for PNG, which is lossless; the PNG bytes
                    // are all that is kept, since the bitmap is recycled right after and must not
                    // be drawn again.
                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    bitmap.recycle()

                    val image = Image.getInstance(byteArray)

                    // A stamper holds one signature field, so with key material the first element
                    // becomes it and the later ones are stamped into the same signed revision.
                    if (alias != null && privateKeyStore != null && password != null && signer == null) {

                        val charArray = password.toCharArray()
                        val key: PrivateKey = privateKeyStore.getKey(alias, charArray) as PrivateKey
                        val certificateChain = privateKeyStore.getCertificateChain(alias)

                        if (signer == null) {
                            // The stamper is made for signing and writes straight into the output
                            // stream; the null version character keeps the source PDF's version.
                            signer = PdfSigner.createSignature(pdfReader, openFile, '\u0000')
                        }

                        // Element rectangles are measured down from the page top, PDF coordinates
                        // up from the bottom, so y is flipped with the page height: on a page 842
                        // high, a rect with top 100 and height 50 gives a box from y 692 to 742.
                        // The field name carries the element index j.
                        signer.signatureAppearance.setVisibleSignature(
                                Rectangle(
                                    rect!!.left,
                                    pageSize.top - pageSize.bottom - (rect.top + rect.height()),
                                    rect.left + rect.width(),
                                    rect.height() + (pageSize.top - pageSize.bottom - (rect.top + rect.height()))
                                ),
                                pageNumber,
                                "sig$j"
                            )
                        signer.signatureAppearance.setRender(PdfSignatureAppearance.SignatureRenderGraphic)
                        signer.signatureAppearance.setSignatureGraphic(image)
                        // The detached PKCS#7 signature is computed when the stamper closes.
                        signer.signatureAppearance.setCrypto(key, certificateChain, null, PdfSignatureAppearance.VERISIGN_SIGNED)

                    } else {

                        if (signer == null) {
                            // A plain stamper with no signature field, used when any piece of key
                            // material is missing.
                            signer = PdfSigner(pdfReader, openFile, '\u0000')
                        }

                        val content: PdfOverContent = signer.getOverContent(pageNumber)

                        image.border = Rectangle.UNDEFINED
                        // After scaleAbsolute the scaled width equals rect.width(), so the
                        // centring term below is zero and the image starts at rect.left; its y
                        // uses the same flip as the signature box.
                        image.scaleAbsolute(rect!!.width(), rect.height())
                        image.setAbsolutePosition(
                            ((rect.left - (image.scaledWidth - rect.width()) / 2)),
                            ((pageSize.top - pageSize.bottom - (rect.top + rect.height()))))

                        content.addImage(image)
                    }

                }
            }

            // When no element exists, an unchanged copy of the document is written.
            (signer ?: PdfSigner(pdfReader, openFile)).close()

            pdfReader.close()

            // The preview and the toast need the main thread; success() below finishes the screen.
            withContext(Dispatchers.Main) {
                // Closed before the file's length and modification time are read for the record,
                // so both describe the finished file.
                openFile.close()
                // The lists show the signed PDF at once, as they do the other tools' results.
                AppState.documentViewModel().insertDocumentInfo(DocumentInfo(file.nameWithoutExtension, file.path,
                    file.parentFile?.name, file.lastModified(), file.length(), false, false))

                val intent = Intent(activity, FilePreviewActivity::class.java)

                intent.putExtra("file", file.toString())

                activity.startActivity(intent)
                Toast.makeText(activity, "Signatured", Toast.LENGTH_LONG).show()
            }

        } catch (exception: Exception) {
            // Any failure ends here, including a missing pdfData or input stream, a key that is
            // not a PrivateKey, or an error from the PDF library.
            exception.printStackTrace()
            try {
                openedFile?.close()
            } catch (ignored: IOException) {
                // the output is deleted below, a failed close is ignored
            }
            openedReader?.close()
            // The partial output is removed so no half-written PDF is left behind.
            if(file.exists()) {
               file.delete()
            }
            withContext(Dispatchers.Main) {
                val data = Intent()
                // The caller gets the exception message under "file_error" together with
                // RESULT_CANCELED; the message may be null.
                data.putExtra("file_error", exception.message)
                activity.setResult(Activity.RESULT_CANCELED, data)

                activity.showProgress(false)
                activity.finish()
            }

            return
        }

        withContext(Dispatchers.Main) {
            success()
        }
    }

    /**
     * Reports the written path under "file_name" with RESULT_OK and closes the screen;
     * invokeSuspend calls it on the main thread after the preview has been started.
     */
    fun success() {
        val nameFile = Intent()
        nameFile.putExtra("file_name", file.path)
        activity.setResult(Activity.RESULT_OK, nameFile)
        activity.showProgress(false)
        activity.finish()
    }

}
