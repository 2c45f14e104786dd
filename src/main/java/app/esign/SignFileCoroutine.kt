package app.esign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Toast
import cd.h0_2 as Rectangle
import cd.q_2 as Image
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import com.google.android.gms.internal.ads.e_2 as SignatureDigest
import gd.a as ByteArraySource
import gd.o_2 as StreamBytes
import id.c1_2 as PdfPage
import id.c3_2 as PdfSigner
import id.n3_2 as PdfWriterOptions
import id.t2_2 as PdfCreator
import id.v0_2 as PdfOverContent
import id.y1_2 as PdfElementType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.PrivateKey
import java.io.ByteArrayOutputStream
import ka.b_2 as Coroutines
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sd.d_2 as DetachedSigner
import sd.h_2 as PrivateKeySigner

/**
 * Writes every element of the activity's PDF data into file, as a signature field when key
 * material is set and as a stamped image otherwise, then finishes the activity with the result.
 */
class SignFileCoroutine(
    private val activity: DigitalSignatureActivity,
    private val file: File) {

    suspend fun invokeSuspend() {

        // Looper.prepare throws if the thread already has a Looper, hence the check.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        // The progress view is touched only on the main thread.
        withContext(Dispatchers.Main) {
            activity.showProgress(true)
        }

        try {
            // A null pdfData throws here and ends in the catch below, which deletes the output and
            // returns RESULT_CANCELED.
            val pdfDocumentData = activity.pdfData!!
            val inputStream = pdfDocumentData.inputStream
            val openFile = FileOutputStream(file)

            // The whole stream is read into memory before the reader is built.
            val source = try {
                ByteArraySource(StreamBytes.b(inputStream))
            } finally {
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                    // the bytes are already read, a failed close is ignored
                }
            }

            var signer: PdfSigner? = null

            val pdfReader = PdfCreator(source, PdfWriterOptions().apply {
                b = false
            })

            val pagesSize = pdfDocumentData.pageCount
            for (i in 0 until pagesSize) {

                val pageNumber = i + 1

                // size of the page taken from its media box
                val pageRefs = pdfReader.h
                val page = PdfCreator.m(pageRefs.a(pageNumber)) as PdfPage
                pageRefs.d(pageNumber)

                val pageSize = PdfCreator.g(page.f0(PdfElementType.E3))

                val count = pdfDocumentData.getPage(i)!!.elements.size

                for (j in 0 until count) {
                    val element = pdfDocumentData.getPage(i)!!.elements[j]
                    val rect = element.rect

                    // Type 2 elements are re-rendered from their holder view; other types use
                    // their stored bitmap.
                    val bitmap: Bitmap? = if (element.type == 2) {

                        val view: View? = element.holder?.view
                        val cropMatrix = element.holder?.imageView?.getToViewCoordinatesMatrix()

                        val viewCanvas = Coroutines.createElementView(activity, element, cropMatrix)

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

                    val alias = activity.keyAlias
                    val password = activity.keyPassword
                    val privateKeyStore = activity.keyStore

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value has no effect and transparency is
                    // kept.
                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    // The bitmap is recycled once its bytes are taken and must not be drawn
                    // afterwards.
                    bitmap.recycle()

                    val image = Image.C(byteArray)

                    if (alias != null && privateKeyStore != null && password != null) {

                        val charArray = password.toCharArray()
                        val key: PrivateKey = privateKeyStore.getKey(alias, charArray) as PrivateKey
                        val certificateChain = privateKeyStore.getCertificateChain(alias)

                        // The signer is built once and shared by all pages, so the first element
                        // decides which constructor builds it.
                        if (signer == null) {
                            signer = PdfSigner.b(pdfReader, openFile)
                        }

                        // With pageSize.v - pageSize.t = 800 and a 200x50 rect at left 100, top
                        // 100, the field spans (100, 650) to (300, 700).
                        signer.c.d(
                                Rectangle(
                                    rect!!.left,
                                    pageSize.v - pageSize.t - (rect.top + rect.height()),
                                    rect.left + rect.width(),
                                    rect.height() + (pageSize.v - pageSize.t - (rect.top + rect.height()))
                                ),
                                pageNumber,
                                "sig$j"
                            )
                        signer.c.u_3 = 4
                        signer.c.k = image
                        DetachedSigner.a(signer.c, SignatureDigest(), PrivateKeySigner(key), certificateChain)

                    } else {

                        if (signer == null) {
                            signer = PdfSigner(pdfReader, openFile, '\u0000')
                        }

                        val content: PdfOverContent = signer.a_4.d0(pageNumber)

                        image.P = -1
                        image.I(rect!!.width(), rect.height())
                        image.Q =
                            ((rect.left - (image.U - rect.width()) / 2))
                        image.R =
                            ((pageSize.v - pageSize.t - (rect.top + rect.height())))

                        content.f(image)
                    }

                }
            }

            // When no element exists, signer stays null and the file opened above is closed empty.
            signer?.a()

            pdfReader.c()

            withContext(Dispatchers.IO) {
                openFile.close()

                val intent = Intent(activity, FilePreviewActivity::class.java)

                intent.putExtra("file", file.toString())

                activity.startActivity(intent)
                activity.finish()
                Toast.makeText(activity, "Signatured", Toast.LENGTH_LONG).show()
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            // A partial output file is removed so no broken PDF is left behind.
            if(file.exists()) {
               file.delete()
            }
            withContext(Dispatchers.Main) {
                val data = Intent()
                data.putExtra("file_error", exception.message)
                activity.setResult(Activity.RESULT_CANCELED, data)

                activity.showProgress(false)
                activity.finish()
            }

            // Returning here keeps success() from overwriting the canceled result.
            return
        }

        withContext(Dispatchers.Main) {
            success()
        }
    }

    fun success() {
        val nameFile = Intent()
        nameFile.putExtra("file_name", file.path)
        activity.setResult(Activity.RESULT_OK, nameFile)
        activity.showProgress(false)
        activity.finish()
    }

}
