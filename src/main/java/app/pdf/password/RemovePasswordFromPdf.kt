/*
 * Rewrites a password-protected PDF into a temp file with PdfReader and PdfStamper, then swaps it
 * in under the original file name. Both the AllDocumentAdapter extension and RemovePasswordFromPdf
 * follow the same steps and differ only in the adapter helpers they use for the temp path and the
 * final move. The original is first renamed to a backup in its own directory. It is deleted once
 * the new file is in place, and renamed back if the move fails or throws. Success reports progress
 * 100 and returns true. Errors are logged with a failure toast on the main thread, and every other
 * outcome returns false.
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

suspend fun AllDocumentAdapter.removePasswordFromPDF(
    inputPath: String, password: String, onProgress: ((Int) -> Unit)?, context: Context
): Boolean {
    return try {

        // Writing to a separate path first keeps the original untouched if opening or stamping
        // fails.
        val outputPath = getTempProtectedPath()

        try {
            // The password is passed as bytes in the platform default charset. Any failure to open
            // or stamp skips the swap and lands in the catch that shows the toast.
            val pdfCreator = PdfReader(inputPath, password.toByteArray())
            try {
                // Closing the stamper writes the output, and use then closes the stream even if
                // that write throws.
                FileOutputStream(outputPath).use { out ->
                    PdfStamper(pdfCreator, out).apply {
                        close()
                    }
                }
            } finally {
                // The reader is closed even when stamping throws.
                pdfCreator.close()
            }


            val currentFile = File(inputPath)

            val originalFileName = currentFile.name
            // The backup sits in the same directory as the original, so freeing the original name
            // is a rename within one folder.
            val backupFile = File.createTempFile("orig", null, currentFile.parentFile)

            val isDeleted = try {
                // The original is moved aside so the output can take its exact name in the same
                // directory. A failed move returns false and leaves the temporary file.
                currentFile.exists() && currentFile.renameTo(backupFile)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            }
            // A failed move leaves an empty temp file, which is removed here.
            if (!isDeleted) backupFile.delete()

            if (isDeleted) {
                val outputFileName = originalFileName

                var isMoved = false
                try {
                    // This places the stamped output under the original file name in the
                    // original's folder.
                    isMoved = moveFile(
                        downloadDir = outputPath,
                        destinationName = outputFileName,
                        destinationDir = currentFile.parentFile,
                    )
                } finally {
                    // Running in finally means a throw from moveFile still puts the backup back
                    // under the original name.
                    if (isMoved) backupFile.delete() else backupFile.renameTo(currentFile)
                }

                if (isMoved) {
                    // Progress goes straight to 100; no intermediate values are reported.
                    onProgress?.invoke(100)
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("RemovePasswordLog", "Error removing password from PDF", e)
            // Toast needs the main thread, so the switch lets this function be called from IO.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    context.getString(R.string.failed_to_unlock),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // This is reached when the original is missing, the backup rename fails or the move
        // returns false, and in those cases no toast is shown.
        false
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * A callable object that performs the same temp-write and swap as removePasswordFromPDF, using
 * tempPdfPath and renameFileSafely on a DocumentAdapter. onProgress is optional and receives only
 * 100.
 */
class RemovePasswordFromPdf(private val adapter: DocumentAdapter, private val inputPath: String, private val password: String, private val onProgress: ((Int) -> Unit)? = null, private val context: Context) {

    suspend operator fun invoke(): Boolean {
        try {
            val tempFilePath = adapter.tempPdfPath()

            try {
                val creator = PdfReader(
                    inputPath,
                    password.toByteArray()
                )

                val tempFile = File(tempFilePath)
                try {
                    val fileOutputStream = tempFile.outputStream()
                    fileOutputStream.use {
                        val writer = PdfStamper(creator, fileOutputStream)

                        writer.close()
                    }
                } finally {
                    // The reader is closed whether or not writing succeeds.
                    creator.close()
                }
                val originalFile = File(inputPath)
                val fileName = originalFile.name
                val backupFile = File.createTempFile("orig", null, originalFile.parentFile)

                // The original is moved aside before the rename. A missing file or a failed move
                // returns false and leaves the temp output in place.
                val deleted = try {
                    if (originalFile.exists()) originalFile.renameTo(backupFile) else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!deleted) backupFile.delete()
                // If the rename fails, the original is put back and the call returns false.
                if (deleted) {
                    var renamed = false
                    try {
                        // On success this leaves the temp output at the original name in the
                        // original's folder.
                        renamed = adapter.renameFileSafely(tempFilePath, fileName, originalFile.parentFile)
                    } finally {
                        // Restoring in finally also covers an exception thrown by
                        // renameFileSafely.
                        if (renamed) backupFile.delete() else backupFile.renameTo(originalFile)
                    }

                    if (renamed) {
                        onProgress?.invoke(100)
                        return true
                    }
                }
            } catch (e: Exception) {
                Log.e("RemovePasswordBilal", "Error removing password from PDF", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT).show()
                }
            }

            // This covers a missing original, a failed backup rename and a false result from the
            // rename, none of which show a toast.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
