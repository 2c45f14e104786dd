/*
 * Removes password protection from one PDF by opening it with a password and writing it back out,
 * through a stamper with no encryption settings, to a temporary path. That path is then recorded
 * on the adapter. run() must be called from a coroutine. On success it reports 100 to the optional
 * progress callback and returns true; on any exception it returns false.
 */
package app.pdf.password

import android.content.Context
import android.util.Log
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeRemovePasswordJob(
    private val adapter: MergeFileAdapter,
    private val fileName: String,
    private val pdfContent: String,
    private val progressCallback: ((Int) -> Unit)?,
    private val context: Context
) {
    suspend fun run(): Boolean =
        try {
            // 1. Build the temporary output path
            val destPdf: String = MergeFileAdapter.buildTempPdfPath(adapter, fileName)
            try {
                // 2. Open the document with the password and attach a writer to the output file
                val pdfCreator = PdfReader(fileName, pdfContent.toByteArray())
                try {
                    FileOutputStream(destPdf).use { outputStream ->
                        val writer = PdfStamper(pdfCreator, outputStream)

                        // 3. Write the output
                        writer.close()
                    }
                } finally {
                    // 4. Finish
                    pdfCreator.close()
                }
                // 5. Remember the output path
                adapter.filter = destPdf
                progressCallback?.invoke(100)
                true
            } catch (e: Exception) {
                Log.e("RemovePasswordSam", "Error removing password from PDF", e)
                // Toasts need a Looper thread, so the toast is shown on the main dispatcher.
                withContext(Dispatchers.Main) {
                    FailedUnlockToastTask(context).run()
                }
                false
            }
        } catch (e: Exception) {
            // Catches failures outside the inner block, such as building the temporary path. These
            // return false without showing a toast.
            e.printStackTrace()
            false
        }
}
