/*
 * Removes a PDF's password by opening it with PdfReader and the given password and writing a copy
 * through a PdfStamper with no encryption set to the adapter's temp path. That copy then replaces
 * the original under the same name. The original is moved aside to a temp backup in its folder
 * first and restored if the replacement fails. True and a progress of 100 come only from a
 * successful replacement. Any other error yields false.
 */
package app.pdf.password

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal class HomeRemovePasswordJob(
    private val adapter: HomeAdapter,
    private val inputPath: String,
    private val password: String,
    private val callback: ((progress: Int) -> Unit)? = null,
    private val context: Context
) {

    suspend fun run(): Boolean = try {
        // If getting the temp path throws, only the outer catch runs, so false comes back with no
        // toast.
        val outputPath = adapter.getTempPath()
        try {
            // A wrong password makes the reader throw, which the inner catch turns into a logged
            // error and a failure toast.
            val pdfCreator = PdfReader(inputPath, password.toByteArray(Charsets.UTF_8))
            try {
                FileOutputStream(outputPath).use { outputStream ->
                    val pdfWriter = PdfStamper(pdfCreator, outputStream)
                    pdfWriter.close()
                }
            } finally {
                pdfCreator.close()
            }

            val originalFile = File(inputPath)
            val fileName = originalFile.name
            val parentDir = originalFile.parentFile
            val backupFile = File.createTempFile("orig", ".tmp", parentDir)

            // deleted is true only when the original existed and was moved onto the backup; if
            // not, the unused backup is removed and false is returned.
            val deleted = try {
                if (originalFile.exists()) originalFile.renameTo(backupFile) else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!deleted) backupFile.delete()

            if (deleted) {
                // The original comes back when the rename fails or throws.
                var renamed = false
                try {
                    renamed = adapter.renameFile(outputPath, fileName, parentDir)
                } finally {
                    // Runs even if renameFile throws, so the original is moved back from the
                    // backup before the exception reaches the inner catch.
                    if (renamed) backupFile.delete() else backupFile.renameTo(originalFile)
                }
                if (renamed) {
                    callback?.invoke(100)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e("RemovePasswordSam", "Error removing password from PDF", e)
            // The toast is posted on the main thread because run may be called from a background
            // dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT).show()
            }
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
