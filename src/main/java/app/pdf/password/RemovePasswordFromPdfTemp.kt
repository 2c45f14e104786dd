/*
 * Writes a copy of a password-protected PDF to the adapter's temp path using PdfReader and
 * PdfStamper, with no encryption set on the stamper. It then points adapter.currentFilePath at
 * that copy and leaves the input file in place. It returns true on success. On failure it logs,
 * shows a toast on the main thread and returns false.
 */
package app.pdf.password

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemovePasswordFromPdfTemp(private val adapter: DocumentAdapter, private val inputPath: String, private val password: String, private val onProgress: ((Int) -> Unit)? = null, private val context: Context) {

    suspend operator fun invoke(): Boolean {
        try {
            val tempFilePath = adapter.tempPdfPath()

            try {
                // A wrong password makes the reader throw, which the catch below turns into a
                // false result.
                val creator = PdfReader(
                    inputPath,
                    password.toByteArray()
                )

                val tempFile = File(tempFilePath)
                try {
                    tempFile.outputStream().use { fileOutputStream ->
                        val writer = PdfStamper(creator, fileOutputStream)

                        writer.close()
                    }
                } finally {
                    // The reader is closed after the stamper has finished writing, even if writing
                    // failed.
                    creator.close()
                }

                // Set the processed file as current file path without renaming
                adapter.currentFilePath = tempFilePath

                // Progress is reported once, at 100, with no intermediate values.
                onProgress?.invoke(100)
                return true
            } catch (e: Exception) {
                Log.e("RemovePasswordBilal", "Error removing password from PDF", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT).show()
                }
            }

            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
